/*
 * Wires the six views of a capsule row into FrameCapsuleAdapter.Holder, and clears them later. The
 * constructor finds each id in source and checks its widget class. unbind() nulls every field and
 * the target, and throws if it is called a second time.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;

public class FrameCapsuleAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard there uses this to detect a repeated call.
   */
  private FrameCapsuleAdapter.Holder target;

  public FrameCapsuleAdapter$Holder_ViewBinding(FrameCapsuleAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup fails if item_frame_capsule has no view with this id or the view has a different
    // class.
    target.tvTopics = Utils.findRequiredViewAsType(source, R.id.tvTopics, "field 'tvTopics'", TextView.class);
    target.tvCards = Utils.findRequiredViewAsType(source, R.id.tvCards, "field 'tvCards'", TextView.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tvTest, "field 'tvTest'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FrameCapsuleAdapter.Holder target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopics = null;
    target.tvCards = null;
    target.tvTest = null;
    target.tvTitle = null;
    target.cb1 = null;
    target.mainLayout = null;
  }
}
