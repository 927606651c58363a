/*
 * Binds the title text and the nested RecyclerView that the topics and tests rows of the capsule
 * overview share, and sets them back to null on unbind.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;

public class CapsuleOverviewAdapter$ListHolder_ViewBinding implements Unbinder {
  private CapsuleOverviewAdapter.ListHolder target;

  public CapsuleOverviewAdapter$ListHolder_ViewBinding(CapsuleOverviewAdapter.ListHolder target, View source) {
    this.target = target;

    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tvListTitle, "field 'tvListTitle'", TextView.class);
    // The nested list must be a RecyclerView in the layout, or the lookup throws.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CapsuleOverviewAdapter.ListHolder target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvListTitle = null;
    target.rvList = null;
  }
}
