/*
 * Binds the intro text and the like, comment and buy buttons of the overview status row, and sets
 * them back to null on unbind. The buttons are looked up as TextViews, so the layout must give
 * TextViews or subclasses of them.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;

public class CapsuleOverviewAdapter$StatusHolder_ViewBinding implements Unbinder {
  private CapsuleOverviewAdapter.StatusHolder target;

  public CapsuleOverviewAdapter$StatusHolder_ViewBinding(CapsuleOverviewAdapter.StatusHolder target, View source) {
    this.target = target;

    // Each id must exist in the status row layout, or construction throws with the field's name.
    target.tvCapsuleIntro = Utils.findRequiredViewAsType(source, R.id.tvCapsuleIntro, "field 'tvCapsuleIntro'", TextView.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", TextView.class);
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btnComment, "field 'btnComment'", TextView.class);
    target.btnBuyNow = Utils.findRequiredViewAsType(source, R.id.btnBuyNow, "field 'btnBuyNow'", TextView.class);
  }

  @Override
  public void unbind() {
    CapsuleOverviewAdapter.StatusHolder target = this.target;
    // A cleared binding cannot be unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCapsuleIntro = null;
    target.btnLike = null;
    target.btnComment = null;
    target.btnBuyNow = null;
  }
}
