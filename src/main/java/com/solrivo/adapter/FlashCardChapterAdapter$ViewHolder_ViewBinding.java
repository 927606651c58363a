/*
 * Wires the views of one chapter row into the public fields of FlashCardChapterAdapter.ViewHolder,
 * and clears them again later. The constructor looks up each view by its id inside the given root
 * view and checks that it has the expected widget class. unbind() sets every field and the stored
 * target to null, so the holder no longer refers to its views. The object is meant to be built
 * once and unbound at most once: a second unbind throws.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;
import com.solrivo.customView.RoundCornerProgressBar;

public class FlashCardChapterAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is what marks the binding as already
   * cleared.
   */
  private FlashCardChapterAdapter.ViewHolder target;

  public FlashCardChapterAdapter$ViewHolder_ViewBinding(FlashCardChapterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from source or the view has the
    // wrong class. The quoted field name only serves to make that failure message readable.
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.cardLayout, "field 'cardLayout'", RelativeLayout.class);
    target.tvChapterNum = Utils.findRequiredViewAsType(source, R.id.tvChapterNum, "field 'tvChapterNum'", TextView.class);
    target.tvCardsCount = Utils.findRequiredViewAsType(source, R.id.tvCardsCount, "field 'tvCardsCount'", TextView.class);
    target.tvTotalCardTitle = Utils.findRequiredViewAsType(source, R.id.tvTotalCardTitle, "field 'tvTotalCardTitle'", TextView.class);
    target.cardDoneLayout = Utils.findRequiredViewAsType(source, R.id.cardDoneLayout, "field 'cardDoneLayout'", LinearLayout.class);
    target.tvDoneCardCount = Utils.findRequiredViewAsType(source, R.id.tvDoneCardCount, "field 'tvDoneCardCount'", TextView.class);
    target.bookmarkLayout = Utils.findRequiredViewAsType(source, R.id.bookmarkLayout, "field 'bookmarkLayout'", LinearLayout.class);
    target.tvBookmarkCardCount = Utils.findRequiredViewAsType(source, R.id.tvBookmarkCardCount, "field 'tvBookmarkCardCount'", TextView.class);
    target.donePercentage = Utils.findRequiredViewAsType(source, R.id.donePercentage, "field 'donePercentage'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RoundCornerProgressBar.class);
    target.ivLocked = Utils.findRequiredViewAsType(source, R.id.ivLocked, "field 'ivLocked'", ImageView.class);
  }

  @Override
  public void unbind() {
    FlashCardChapterAdapter.ViewHolder target = this.target;
    // Because the first unbind nulls target, a repeated call lands here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the guard above catches any later call even if
    // clearing the fields were to fail.
    this.target = null;

    target.cardLayout = null;
    target.tvChapterNum = null;
    target.tvCardsCount = null;
    target.tvTotalCardTitle = null;
    target.cardDoneLayout = null;
    target.tvDoneCardCount = null;
    target.bookmarkLayout = null;
    target.tvBookmarkCardCount = null;
    target.donePercentage = null;
    target.progressBar = null;
    target.ivLocked = null;
  }
}
