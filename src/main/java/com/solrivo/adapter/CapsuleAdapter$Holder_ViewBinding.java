/*
 * Fills the six view fields of a CapsuleAdapter row holder from its inflated row layout, and sets
 * them back to null on unbind.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;

public class CapsuleAdapter$Holder_ViewBinding implements Unbinder {
  private CapsuleAdapter.Holder target;

  public CapsuleAdapter$Holder_ViewBinding(CapsuleAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup finds the view by id inside the row and checks its class. A missing id or a view
    // of another type stops construction with an exception that names the field, so the layout and
    // the holder's fields must change together.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCounts = Utils.findRequiredViewAsType(source, R.id.tvCounts, "field 'tvCounts'", TextView.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", TextView.class);
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btnComment, "field 'btnComment'", TextView.class);
    target.btnBuyNow = Utils.findRequiredViewAsType(source, R.id.btnBuyNow, "field 'btnBuyNow'", TextView.class);
  }

  @Override
  public void unbind() {
    CapsuleAdapter.Holder target = this.target;
    // unbind may run only once: the target is forgotten below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.tvTitle = null;
    target.tvCounts = null;
    target.btnLike = null;
    target.btnComment = null;
    target.btnBuyNow = null;
  }
}
