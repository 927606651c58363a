/*
 * Connects ChapterVideoAdapter.Holder's fields to views in a row. The constructor looks each view
 * up by id in the given source view and casts it, and unbind sets those fields back to null.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;

/**
 * Binds ChapterVideoAdapter.Holder's three fields from row_chapter_video.
 */
public class ChapterVideoAdapter$Holder_ViewBinding implements Unbinder {
  private ChapterVideoAdapter.Holder target;

  public ChapterVideoAdapter$Holder_ViewBinding(ChapterVideoAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, when the id is absent from source or the view
    // has another class, so a layout that drops an id breaks when the holder is built.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tvVideoTitle, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoState = Utils.findRequiredViewAsType(source, R.id.tvVideoState, "field 'tvVideoState'", TextView.class);
  }

  @Override
  public void unbind() {
    ChapterVideoAdapter.Holder target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.tvVideoTitle = null;
    target.tvVideoState = null;
  }
}
