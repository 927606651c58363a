/*
 * Wires the front text and the card container of a frame-card tile into
 * FrameCardAdapter.ViewHolder, and nulls both on unbind. The constructor checks each view's class,
 * and a second unbind throws.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;

public class FrameCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FrameCardAdapter.ViewHolder target;

  public FrameCardAdapter$ViewHolder_ViewBinding(FrameCardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvFront = Utils.findRequiredViewAsType(source, R.id.tvFront, "field 'tvFront'", TextView.class);
    // The rlFrameCard id must resolve to a CardView, because the adapter calls
    // setCardBackgroundColor on it.
    target.rlFrameCard = Utils.findRequiredViewAsType(source, R.id.rlFrameCard, "field 'rlFrameCard'", CardView.class);
  }

  @Override
  public void unbind() {
    FrameCardAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind, because target was already nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFront = null;
    target.rlFrameCard = null;
  }
}
