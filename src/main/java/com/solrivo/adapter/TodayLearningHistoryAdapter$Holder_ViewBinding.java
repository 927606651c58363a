/*
 * Fills a history-day holder's date text and nested card list from its inflated row, looking up
 * each view by id. unbind nulls both fields and refuses to run twice.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;

public class TodayLearningHistoryAdapter$Holder_ViewBinding implements Unbinder {
  private TodayLearningHistoryAdapter.Holder target;

  public TodayLearningHistoryAdapter$Holder_ViewBinding(TodayLearningHistoryAdapter.Holder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.rvCards = Utils.findRequiredViewAsType(source, R.id.rvCards, "field 'rvCards'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TodayLearningHistoryAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.tvDate = null;
    target.rvCards = null;
  }
}
