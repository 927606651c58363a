/*
 * Binds the seven view fields of a subscription option row to views in the inflated layout and
 * releases them on unbind. These fields are the tappable square, title, period, type icon, both
 * prices and the layout holding the struck-out price. The constructor does every lookup, and
 * unbind nulls each field and may run only once.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;

public class CapsuleSubscriptionOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CapsuleSubscriptionOptionAdapter.ViewHolder target;

  public CapsuleSubscriptionOptionAdapter$ViewHolder_ViewBinding(
      CapsuleSubscriptionOptionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected class, and the
    // icon must be an AppCompatImageView.
    target.squreLayout = Utils.findRequiredViewAsType(source, R.id.squreLayout, "field 'squreLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
    target.ivSubType = Utils.findRequiredViewAsType(source, R.id.ivSubType, "field 'ivSubType'", AppCompatImageView.class);
    target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.tvActualPrice, "field 'tvActualPrice'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tvDiscountPrice, "field 'tvDiscountPrice'", TextView.class);
    target.actualPriceLayout = Utils.findRequiredViewAsType(source, R.id.actualPriceLayout, "field 'actualPriceLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CapsuleSubscriptionOptionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail the null check above.
    this.target = null;

    target.squreLayout = null;
    target.tvTitle = null;
    target.tvPeriod = null;
    target.ivSubType = null;
    target.tvActualPrice = null;
    target.tvDiscountPrice = null;
    target.actualPriceLayout = null;
  }
}
