/*
 * Binds CapsuleCommentFragment's rvComments, tvNoComments and tvTitle and sends a debounced tap on
 * ivBack to the fragment's onClick, which pops the back stack; unbind reverses this and throws if
 * repeated.
 */
package com.solrivo.ui.capsule;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrivo.R;

public class CapsuleCommentFragment_ViewBinding implements Unbinder {
  private CapsuleCommentFragment target;

  /**
   * ivBack has no fragment field; this reference lets unbind remove its listener.
   */
  private View viewIvBack;

  /**
   * Each lookup is required, so the layout must hold all four ids with the listed view classes.
   */
  public CapsuleCommentFragment_ViewBinding(final CapsuleCommentFragment target, View source) {
    this.target = target;

    View view;
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rvComments, "field 'rvComments'", RecyclerView.class);
    target.tvNoComments = Utils.findRequiredViewAsType(source, R.id.tvNoComments, "field 'tvNoComments'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling the target first makes a second unbind throw.
    CapsuleCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComments = null;
    target.tvNoComments = null;
    target.tvTitle = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
