/*
 * Fills a history-card holder's row layout, title and type label from its inflated row, looking up
 * each view by id and reporting the field name if a view is missing. unbind nulls all three
 * fields.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;

public class TodayLearningHistoryInnerAdapter$Holder_ViewBinding implements Unbinder {
  private TodayLearningHistoryInnerAdapter.Holder target;

  public TodayLearningHistoryInnerAdapter$Holder_ViewBinding(TodayLearningHistoryInnerAdapter.Holder target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tvCardTitle, "field 'tvCardTitle'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tvCardType, "field 'tvCardType'", TextView.class);
  }

  @Override
  public void unbind() {
    TodayLearningHistoryInnerAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is single-use. After this line, calling unbind again throws
    // IllegalStateException.
    this.target = null;

    target.mainLayout = null;
    target.tvCardTitle = null;
    target.tvCardType = null;
  }
}
