/*
 * Binds and releases the twelve view fields of TechUpdatesAdapter.Holder, covering both the news
 * part and the event part of a row. The constructor finds each id inside the row's root view,
 * checks its type and writes the view into the holder. unbind sets the same fields to null. A
 * second unbind throws IllegalStateException because target is already cleared.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;

public class TechUpdatesAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  private TechUpdatesAdapter.Holder target;

  public TechUpdatesAdapter$Holder_ViewBinding(TechUpdatesAdapter.Holder target, View source) {
    this.target = target;

    // Each id must exist in source with the stated type, or findRequiredViewAsType throws naming
    // the field. The layout must therefore contain both the news and event views, even though a
    // row shows only one of them.
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tvNewsTitle, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsDescription = Utils.findRequiredViewAsType(source, R.id.tvNewsDescription, "field 'tvNewsDescription'", TextView.class);
    target.tvEventTitle = Utils.findRequiredViewAsType(source, R.id.tvEventTitle, "field 'tvEventTitle'", TextView.class);
    target.tvEventDate = Utils.findRequiredViewAsType(source, R.id.tvEventDate, "field 'tvEventDate'", TextView.class);
    target.tvEventDestination = Utils.findRequiredViewAsType(source, R.id.tvEventDestination, "field 'tvEventDestination'", TextView.class);
    target.tvNewsLocation = Utils.findRequiredViewAsType(source, R.id.tvNewsLocation, "field 'tvNewsLocation'", TextView.class);
    target.newsLayout = Utils.findRequiredViewAsType(source, R.id.newsLayout, "field 'newsLayout'", RelativeLayout.class);
    target.eventLayout = Utils.findRequiredViewAsType(source, R.id.eventLayout, "field 'eventLayout'", RelativeLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.ivEvent = Utils.findRequiredViewAsType(source, R.id.ivEvent, "field 'ivEvent'", ImageView.class);
    target.animator = Utils.findRequiredViewAsType(source, R.id.animator, "field 'animator'", ViewAnimator.class);
  }

  @Override
  public void unbind() {
    TechUpdatesAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the guard above rejects any later call.
    this.target = null;

    target.tvNewsTitle = null;
    target.tvNewsDescription = null;
    target.tvEventTitle = null;
    target.tvEventDate = null;
    target.tvEventDestination = null;
    target.tvNewsLocation = null;
    target.newsLayout = null;
    target.eventLayout = null;
    target.contentLayout = null;
    target.mainLayout = null;
    target.ivEvent = null;
    target.animator = null;
  }
}
