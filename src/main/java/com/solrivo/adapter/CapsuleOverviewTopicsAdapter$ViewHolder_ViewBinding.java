/*
 * Binds the nine view fields of a topic row to views in the inflated row layout and clears them on
 * unbind. These fields include a progress bar and a nested sub-topic list. All lookups happen once
 * in the constructor, and unbind nulls the same fields and can succeed only once.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;
import com.solrivo.customView.RoundCornerProgressBar;

public class CapsuleOverviewTopicsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CapsuleOverviewTopicsAdapter.ViewHolder target;

  public CapsuleOverviewTopicsAdapter$ViewHolder_ViewBinding(
      CapsuleOverviewTopicsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required and type-checked, so the row layout must have each id with a view
    // of the declared class. The nested list must be a RecyclerView and the progress bar a
    // RoundCornerProgressBar.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.tvChapterNum = Utils.findRequiredViewAsType(source, R.id.tvChapterNum, "field 'tvChapterNum'", TextView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RoundCornerProgressBar.class);
    target.tvProgressCount = Utils.findRequiredViewAsType(source, R.id.tvProgressCount, "field 'tvProgressCount'", TextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.ivExpand, "field 'ivExpand'", ImageView.class);
    target.ivLocked = Utils.findRequiredViewAsType(source, R.id.ivLocked, "field 'ivLocked'", ImageView.class);
    target.ivPreminum = Utils.findRequiredViewAsType(source, R.id.ivPreminum, "field 'ivPreminum'", ImageView.class);
    target.rvSubtopic = Utils.findRequiredViewAsType(source, R.id.rvSubtopic, "field 'rvSubtopic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CapsuleOverviewTopicsAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a repeated call is rejected with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.tvChapterNum = null;
    target.tvTopicTitle = null;
    target.progressBar = null;
    target.tvProgressCount = null;
    target.ivExpand = null;
    target.ivLocked = null;
    target.ivPreminum = null;
    target.rvSubtopic = null;
  }
}
