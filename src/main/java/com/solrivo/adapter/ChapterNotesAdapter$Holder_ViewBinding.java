/*
 * Copies the five views of a notes row into the fields of ChapterNotesAdapter.Holder and clears
 * them again on unbind. The constructor runs once per row from ButterKnife.bind. unbind can run
 * once; a second call throws because target is already null.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;

public class ChapterNotesAdapter$Holder_ViewBinding implements Unbinder {
  private ChapterNotesAdapter.Holder target;

  public ChapterNotesAdapter$Holder_ViewBinding(ChapterNotesAdapter.Holder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws an IllegalStateException quoting the field
    // text when the row is created.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvNotesTitle = Utils.findRequiredViewAsType(source, R.id.tvNotesTitle, "field 'tvNotesTitle'", TextView.class);
    target.tvNotesDes = Utils.findRequiredViewAsType(source, R.id.tvNotesDes, "field 'tvNotesDes'", TextView.class);
    target.ivGoTo = Utils.findRequiredViewAsType(source, R.id.ivGoTo, "field 'ivGoTo'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChapterNotesAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvNotesTitle = null;
    target.tvNotesDes = null;
    target.ivGoTo = null;
    target.mainLayout = null;
  }
}
