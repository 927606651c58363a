/*
 * Binds the row layout, the title and the lock-state text of a CapsuleTestAdapter row holder, and
 * sets them back to null on unbind.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;

public class CapsuleTestAdapter$Holder_ViewBinding implements Unbinder {
  private CapsuleTestAdapter.Holder target;

  public CapsuleTestAdapter$Holder_ViewBinding(CapsuleTestAdapter.Holder target, View source) {
    this.target = target;

    // Each view must exist under its id with a matching class; otherwise construction throws an
    // exception that names the field.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvLockState = Utils.findRequiredViewAsType(source, R.id.tvLockState, "field 'tvLockState'", TextView.class);
  }

  @Override
  public void unbind() {
    CapsuleTestAdapter.Holder target = this.target;
    // Unbinding twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.tvTitle = null;
    target.tvLockState = null;
  }
}
