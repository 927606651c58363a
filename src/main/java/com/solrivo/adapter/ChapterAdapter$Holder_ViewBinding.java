/*
 * Wires the views of one chapter list row to the public fields of ChapterAdapter.Holder, and later
 * releases them. ButterKnife.bind, called from the Holder constructor, finds this class by its
 * name and runs its constructor, which copies each view found in the inflated row into the
 * matching field. unbind reverses that by nulling the same fields. The only state is the target
 * reference, which is set once in the constructor and cleared on the first unbind.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;
import com.solrivo.customView.RoundCornerProgressBar;

public class ChapterAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private ChapterAdapter.Holder target;

  /**
   * Each lookup searches the row by id and casts the view to the given class.
   * Utils.findRequiredViewAsType throws an IllegalStateException quoting the field text if the id
   * is absent or the view has another type. So a layout change that drops or retypes one of these
   * ids fails as soon as a row is created, not when the field is first used.
   */
  public ChapterAdapter$Holder_ViewBinding(ChapterAdapter.Holder target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.tvChapterDuration = Utils.findRequiredViewAsType(source, R.id.tvChapterDuration, "field 'tvChapterDuration'", TextView.class);
    target.tvChapterName = Utils.findRequiredViewAsType(source, R.id.tvChapterName, "field 'tvChapterName'", TextView.class);
    target.donePercentage = Utils.findRequiredViewAsType(source, R.id.donePercentage, "field 'donePercentage'", TextView.class);
    target.fabTest = Utils.findRequiredViewAsType(source, R.id.fabTest, "field 'fabTest'", LinearLayout.class);
    target.tvTestCount = Utils.findRequiredViewAsType(source, R.id.tvTestCount, "field 'tvTestCount'", TextView.class);
    target.fabNotes = Utils.findRequiredViewAsType(source, R.id.fabNotes, "field 'fabNotes'", LinearLayout.class);
    target.fabPerformance = Utils.findRequiredViewAsType(source, R.id.fabPerformance, "field 'fabPerformance'", LinearLayout.class);
    target.fabFlashCard = Utils.findRequiredViewAsType(source, R.id.fabFlashCard, "field 'fabFlashCard'", LinearLayout.class);
    target.tvCardCount = Utils.findRequiredViewAsType(source, R.id.tvCardCount, "field 'tvCardCount'", TextView.class);
    target.fabCloud = Utils.findRequiredViewAsType(source, R.id.fabCloud, "field 'fabCloud'", LinearLayout.class);
    target.tvCloudCount = Utils.findRequiredViewAsType(source, R.id.tvCloudCount, "field 'tvCloudCount'", TextView.class);
    target.tvFaqCount = Utils.findRequiredViewAsType(source, R.id.tvFaqCount, "field 'tvFaqCount'", TextView.class);
    target.fabFaq = Utils.findRequiredViewAsType(source, R.id.fabFaq, "field 'fabFaq'", LinearLayout.class);
    target.fabVideo = Utils.findRequiredViewAsType(source, R.id.fabVideo, "field 'fabVideo'", LinearLayout.class);
    target.tvVideoCount = Utils.findRequiredViewAsType(source, R.id.tvVideoCount, "field 'tvVideoCount'", TextView.class);
    target.ivLocked = Utils.findRequiredViewAsType(source, R.id.ivLocked, "field 'ivLocked'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RoundCornerProgressBar.class);
    target.hsvOptions = Utils.findRequiredViewAsType(source, R.id.hsvOptions, "field 'hsvOptions'", HorizontalScrollView.class);
    target.viewLayout = Utils.findRequiredViewAsType(source, R.id.viewLayout, "field 'viewLayout'", LinearLayout.class);
    target.tvViews = Utils.findRequiredViewAsType(source, R.id.tvViews, "field 'tvViews'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before any view field is nulled, so a repeat call
    // hits the check and throws instead of nulling again.
    ChapterAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, releasing the row's views. A field
    // added to one of these two lists has to be added to the other.
    target.mainLayout = null;
    target.tvChapterDuration = null;
    target.tvChapterName = null;
    target.donePercentage = null;
    target.fabTest = null;
    target.tvTestCount = null;
    target.fabNotes = null;
    target.fabPerformance = null;
    target.fabFlashCard = null;
    target.tvCardCount = null;
    target.fabCloud = null;
    target.tvCloudCount = null;
    target.tvFaqCount = null;
    target.fabFaq = null;
    target.fabVideo = null;
    target.tvVideoCount = null;
    target.ivLocked = null;
    target.progressBar = null;
    target.hsvOptions = null;
    target.viewLayout = null;
    target.tvViews = null;
  }
}
