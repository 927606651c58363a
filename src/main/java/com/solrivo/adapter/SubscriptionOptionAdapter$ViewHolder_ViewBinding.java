/*
 * Binds and releases the eight view fields of SubscriptionOptionAdapter.ViewHolder. The
 * constructor looks up each view by id inside the row's root view, checks its type and stores it
 * in the holder. unbind later sets every one of those fields to null. unbind may run only once,
 * because a second call finds target already cleared and throws.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;

public class SubscriptionOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind clears it, and unbind uses the null
   * value to detect a repeated call.
   */
  private SubscriptionOptionAdapter.ViewHolder target;

  public SubscriptionOptionAdapter$ViewHolder_ViewBinding(SubscriptionOptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent from source or the
    // view has another type. The subscription_option_item layout and the holder fields must
    // therefore stay in step.
    target.squreLayout = Utils.findRequiredViewAsType(source, R.id.squreLayout, "field 'squreLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
    target.ivSubType = Utils.findRequiredViewAsType(source, R.id.ivSubType, "field 'ivSubType'", AppCompatImageView.class);
    target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.tvActualPrice, "field 'tvActualPrice'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tvDiscountPrice, "field 'tvDiscountPrice'", TextView.class);
    target.actualPriceLayout = Utils.findRequiredViewAsType(source, R.id.actualPriceLayout, "field 'actualPriceLayout'", RelativeLayout.class);
    target.pricePeriodLayout = Utils.findRequiredViewAsType(source, R.id.pricePeriodLayout, "field 'pricePeriodLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SubscriptionOptionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the guard above rejects any later unbind call.
    this.target = null;

    target.squreLayout = null;
    target.tvTitle = null;
    target.tvPeriod = null;
    target.ivSubType = null;
    target.tvActualPrice = null;
    target.tvDiscountPrice = null;
    target.actualPriceLayout = null;
    target.pricePeriodLayout = null;
  }
}
