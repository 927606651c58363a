/*
 * Links ChapterFragment's annotated view fields and its click handler to views in the inflated
 * layout. The constructor looks up four required views by id and type, failing at once if one is
 * missing or of another type, and sends clicks on ivDrawer to onClick. unbind clears those fields
 * and the listener and may run once; a second call throws IllegalStateException.
 */
package com.solrivo.ui.kc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrivo.R;

public class ChapterFragment_ViewBinding implements Unbinder {
  private ChapterFragment target;

  private View viewIvDrawer;

  @UiThread
  public ChapterFragment_ViewBinding(final ChapterFragment target, View source) {
    this.target = target;

    View view;
    target.verticalRc = Utils.findRequiredViewAsType(source, R.id.verticalRc, "field 'verticalRc'", RecyclerView.class);
    target.tvNoFeed = Utils.findRequiredViewAsType(source, R.id.tvNoFeed, "field 'tvNoFeed'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivDrawer, "method 'onClick'");
    viewIvDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails at the null check above.
    this.target = null;

    target.verticalRc = null;
    target.tvNoFeed = null;
    target.tvTitle = null;
    target.swipeRefresh = null;

    viewIvDrawer.setOnClickListener(null);
    viewIvDrawer = null;
  }
}
