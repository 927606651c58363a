/*
 * Shows a list of chapters as chapter_item rows and reports taps back to the caller.
 * onCreateViewHolder inflates a row and builds a Holder, whose constructor binds its views.
 * onBindViewHolder then fills that row from the VUnivChapterVo at the given position, sets the
 * visibility of the lock icon, duration, view count and six feature buttons, and finally calls
 * bindClick. Each tap reaches the OnChapterClickListener given to the constructor, along with the
 * position, the chapter, a view id naming what was tapped, and the holder. The list is held by
 * reference, so the caller changes it directly and notifies the adapter.
 */
package com.solrivo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.Utils.Util;
import com.solrivo.customView.RoundCornerProgressBar;
import com.solrivo.database.VUnivChapterVo;

import java.io.Serializable;
import java.util.List;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.Holder> implements Serializable {
    /**
     * Held by reference, not copied. getItemCount and every bind read it directly, so a null list
     * fails on the first getItemCount call.
     */
    private List<VUnivChapterVo> list;
    private Context context;
    /**
     * Receives every tap. It must be non-null, because each click handler calls it without a
     * check.
     */
    private final OnChapterClickListener listener;

    public ChapterAdapter(Context context, List<VUnivChapterVo> list, OnChapterClickListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The id is the position itself, so it identifies a slot, not a chapter. A chapter that moves
     * gets a new id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ChapterAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The
        // parent's layout params are still applied to the inflated root.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chapter_item, parent, false);
        return new ChapterAdapter.Holder(itemView);
    }

    @Override
    public void onBindViewHolder(final ChapterAdapter.Holder holder, final int position) {
        // Any exception while binding a row is logged and swallowed. The row then keeps whatever
        // was set before the failure, possibly values from the chapter it showed earlier.
        try {
            final VUnivChapterVo chaptersVo = list.get(position);

            // The lock icon shows only when both ids are 0; for example, chaptSysId 0 with
            // rewardSysId 5 hides it. Both branches set visibility because rows are reused and
            // would otherwise keep the previous chapter's state.
            if (chaptersVo.getChaptSysId() == 0 && chaptersVo.getRewardSysId() == 0) {
                holder.ivLocked.setVisibility(View.VISIBLE);
            } else {
                holder.ivLocked.setVisibility(View.GONE);
            }

            // "Card" is used for exactly one and "Cards" otherwise, e.g. 1 gives "1 Card" and 12
            // gives "12 Cards". For 0 or less the text is cleared.
            if (chaptersVo.getTotalCards() > 0) {
                if (chaptersVo.getTotalCards() == 1) {
                    holder.tvCardCount.setText(chaptersVo.getTotalCards() + " Card");
                } else {
                    holder.tvCardCount.setText(chaptersVo.getTotalCards() + " Cards");
                }
            } else {
                holder.tvCardCount.setText("");
            }

            // Same rule as cards: 1 gives "1 FAQ" and 3 gives "3 FAQs". For 0 or less the text is
            // cleared.
            if (chaptersVo.getTotalFaq() > 0) {
                if (chaptersVo.getTotalFaq() == 1) {
                    holder.tvFaqCount.setText(chaptersVo.getTotalFaq() + " FAQ");
                } else {
                    holder.tvFaqCount.setText(chaptersVo.getTotalFaq() + " FAQs");
                }
            } else {
                holder.tvFaqCount.setText("");
            }

            // Hidden first and shown only for a positive time, so a reused row never keeps an
            // earlier duration. For example, 90 is passed to Util.convertMinToHours, while 0
            // leaves the view gone.
            holder.tvChapterDuration.setVisibility(View.GONE);
            if(chaptersVo.getStudyTimeInMin()>0){
                holder.tvChapterDuration.setVisibility(View.VISIBLE);
                holder.tvChapterDuration.setText(Util.convertMinToHours(chaptersVo.getStudyTimeInMin()));
            }
            holder.tvChapterName.setText(chaptersVo.getTitle());
            // The same percentage feeds both the label and the bar; for example, 40 shows "40%"
            // and sets progress 40.
            holder.donePercentage.setText(chaptersVo.getDonePercentage() + "%");
            holder.progressBar.setProgress(chaptersVo.getDonePercentage());

            // The count is shown as plain digits, and the whole view group is hidden at 0 or less.
            if (chaptersVo.getViewCount() > 0) {
                holder.viewLayout.setVisibility(View.VISIBLE);
                holder.tvViews.setText("" + chaptersVo.getViewCount());
            } else {
                holder.viewLayout.setVisibility(View.GONE);
            }

            // Each feature button follows its own flag, independent of the counts set above. For
            // example, an FAQ count of 3 with isFaqAvailable false still hides fabFaq.
            holder.fabFaq.setVisibility(chaptersVo.isFaqAvailable() ? View.VISIBLE : View.GONE);
            holder.fabFlashCard.setVisibility(chaptersVo.isFlashCardAvailable() ? View.VISIBLE : View.GONE);
            holder.fabTest.setVisibility(chaptersVo.isTestAvailable() ? View.VISIBLE : View.GONE);
            holder.fabNotes.setVisibility(chaptersVo.isNotesAvailable() ? View.VISIBLE : View.GONE);
            holder.fabCloud.setVisibility(chaptersVo.isWordCloud() ? View.VISIBLE : View.GONE);
            holder.fabVideo.setVisibility(chaptersVo.isVideosAvailable() ? View.VISIBLE : View.GONE);

            // Listeners are set last and on every bind, replacing those left from the row's
            // previous chapter.
            holder.bindClick(position, chaptersVo, holder);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    /**
     * clickType is an R.id value naming the view that was tapped. The holder is passed so the
     * receiver can reach the row's views.
     */
    public interface OnChapterClickListener {
        void onChapterItemClick(int position, VUnivChapterVo chaptersVo, int clickType, Holder holder);
    }

    /**
     * Non-static so that its click handlers can reach the adapter's listener field.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.mainLayout)
        public RelativeLayout mainLayout;
        @BindView(R.id.tvChapterDuration)
        public TextView tvChapterDuration;
        @BindView(R.id.tvChapterName)
        public TextView tvChapterName;
        @BindView(R.id.donePercentage)
        public TextView donePercentage;
        @BindView(R.id.fabTest)
        public LinearLayout fabTest;
        @BindView(R.id.tvTestCount)
        public TextView tvTestCount;
        @BindView(R.id.fabNotes)
        public LinearLayout fabNotes;
        @BindView(R.id.fabPerformance)
        public LinearLayout fabPerformance;
        @BindView(R.id.fabFlashCard)
        public LinearLayout fabFlashCard;
        @BindView(R.id.tvCardCount)
        public TextView tvCardCount;
        @BindView(R.id.fabCloud)
        public LinearLayout fabCloud;
        @BindView(R.id.tvCloudCount)
        public TextView tvCloudCount;
        @BindView(R.id.tvFaqCount)
        public TextView tvFaqCount;
        @BindView(R.id.fabFaq)
        public LinearLayout fabFaq;
        @BindView(R.id.fabVideo)
        public LinearLayout fabVideo;
        @BindView(R.id.tvVideoCount)
        public TextView tvVideoCount;
        @BindView(R.id.ivLocked)
        public ImageView ivLocked;
        @BindView(R.id.progressBar)
        public RoundCornerProgressBar progressBar;
        @BindView(R.id.hsvOptions)
        public HorizontalScrollView hsvOptions;
        @BindView(R.id.viewLayout)
        public LinearLayout viewLayout;
        @BindView(R.id.tvViews)
        public TextView tvViews;

        public Holder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. Every field stays null until this returns.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Position and chapter are captured at bind time, so a tap reports the values from the
         * last bind, not the row's current adapter position.
         */
        public void bindClick(final int position, final VUnivChapterVo chaptersVo, final Holder holder) {
            tvChapterName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onChapterItemClick(position, chaptersVo, R.id.tvChapterName, holder);
                }
            });
            fabCloud.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onChapterItemClick(position, chaptersVo, R.id.fabCloud, holder);
                }
            });
            fabFaq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onChapterItemClick(position, chaptersVo, R.id.fabFaq, holder);
                }
            });
            fabVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onChapterItemClick(position, chaptersVo, R.id.fabVideo, holder);
                }
            });
            fabFlashCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onChapterItemClick(position, chaptersVo, R.id.fabFlashCard, holder);
                }
            });
            fabTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onChapterItemClick(position, chaptersVo, R.id.fabTest, holder);
                }
            });
            fabPerformance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onChapterItemClick(position, chaptersVo, R.id.fabPerformance, holder);
                }
            });
            fabNotes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onChapterItemClick(position, chaptersVo, R.id.fabNotes, holder);
                }
            });
            // A tap on the row body reports R.id.ivTopics as the click type, not the id of
            // mainLayout. Receivers must compare against that id.
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onChapterItemClick(position, chaptersVo, R.id.ivTopics, holder);
                }
            });
        }
    }
}
