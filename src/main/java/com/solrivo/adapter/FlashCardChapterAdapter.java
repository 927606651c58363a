/*
 * Shows flash-card chapters in a RecyclerView, one row per element of the given list. Each row
 * shows the total card count, the done and bookmark counts, a progress bar and, for locked
 * chapters, a lock icon. onCreateViewHolder inflates the row layout and the holder binds its views
 * through ButterKnife. onBindViewHolder fills the row from the chapter at that position and then
 * hands the click handler to the holder. Taps on the card layout go to the OnImageClickListener
 * given to the constructor, with the chapter and its position. The list is kept by reference, so
 * the caller must tell the adapter whenever it changes the list.
 */
package com.solrivo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrivo.R;
import com.solrivo.customView.RoundCornerProgressBar;
import com.solrivo.database.FlashCardChaptersVo;

import java.util.Collections;
import java.util.List;

public class FlashCardChapterAdapter extends RecyclerView.Adapter<FlashCardChapterAdapter.ViewHolder> {

    /**
     * The empty-list default is always replaced in the constructor; if null were passed in,
     * getItemCount would throw.
     */
    private List<FlashCardChaptersVo> list = Collections.emptyList();
    private Context context;
    private OnImageClickListener listener;

    /**
     * context is only used to load the lock drawables during binding.
     */
    public FlashCardChapterAdapter(List<FlashCardChaptersVo> list, Context context, OnImageClickListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        FlashCardChaptersVo model = list.get(position);
        // Appending an empty string turns the count into a String, so the text overload of setText
        // is used.
        holder.tvCardsCount.setText(model.getTotalCards() + "");
        // A count of 0 or 1 gets the singular label. For example, 1 shows " Card" and 3 shows
        // "Cards".
        holder.tvTotalCardTitle.setText(model.getTotalCards() > 1 ? "Cards" : " Card");
        holder.tvChapterNum.setText(model.getTitle());
        // Rows are recycled, so the done section is hidden on every bind and shown again below
        // only when the chapter has done cards. Without this reset, a reused row could keep an
        // earlier chapter's count.
        holder.cardDoneLayout.setVisibility(View.GONE);
        // A positive chapter system id means the chapter is open and the lock icon is hidden; zero
        // or a negative id shows it.
        holder.ivLocked.setVisibility(model.getChaptSysId() > 0 ? View.GONE : View.VISIBLE);

        // For a chapter id of zero, the reward id picks the icon: reward 0 shows the premium
        // drawable, and a positive reward shows the ads_lock drawable.
        if (model.getChaptSysId() == 0 && model.getRewardSysId() == 0) {
            holder.ivLocked.setImageDrawable(context.getResources().getDrawable(R.drawable.premium));
        } else if (model.getChaptSysId() == 0 && model.getRewardSysId() > 0) {
            holder.ivLocked.setImageDrawable(context.getResources().getDrawable(R.drawable.ads_lock));
        }

        if (model.getDoneCards() > 0) {
            holder.cardDoneLayout.setVisibility(View.VISIBLE);
            holder.tvDoneCardCount.setText(model.getDoneCards() + "");
        }

        // Same reset-then-show pattern as the done section, for the same reason of recycled rows.
        holder.bookmarkLayout.setVisibility(View.GONE);
        if (model.getBookmarkCards() > 0) {
            holder.bookmarkLayout.setVisibility(View.VISIBLE);
            holder.tvBookmarkCardCount.setText(model.getBookmarkCards() + "");
        }
        // The bar and the text label are both fed from the same done percentage, so they always
        // agree. For example, 40 shows "40%".
        holder.progressBar.setProgress(model.getDonePercentage());
        holder.donePercentage.setText(model.getDonePercentage() + "%");
        // Re-attached on every bind, so the handler captures this chapter and position rather than
        // those from an earlier use of the row.
        holder.bind(list.get(position), listener, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With attachToRoot false, the parent only supplies the layout params; RecyclerView adds
        // the row itself.
        View instance = inflater.inflate(R.layout.flash_card_home_item, parent, false);
        return new ViewHolder(instance);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardLayout)
        public RelativeLayout cardLayout;
        @BindView(R.id.tvChapterNum)
        public TextView tvChapterNum;
        @BindView(R.id.tvCardsCount)
        public TextView tvCardsCount;
        @BindView(R.id.tvTotalCardTitle)
        public TextView tvTotalCardTitle;
        @BindView(R.id.cardDoneLayout)
        public LinearLayout cardDoneLayout;
        @BindView(R.id.tvDoneCardCount)
        public TextView tvDoneCardCount;
        @BindView(R.id.bookmarkLayout)
        public LinearLayout bookmarkLayout;
        @BindView(R.id.tvBookmarkCardCount)
        public TextView tvBookmarkCardCount;
        @BindView(R.id.donePercentage)
        public TextView donePercentage;
        @BindView(R.id.progressBar)
        public RoundCornerProgressBar progressBar;
        @BindView(R.id.ivLocked)
        public ImageView ivLocked;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

        /**
         * Replaces any earlier click listener on cardLayout. The captured pos is the position at
         * bind time and is only refreshed by the next bind.
         */
        public void bind(final FlashCardChaptersVo item, final OnImageClickListener listener, final int pos) {
            cardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls the listener that the adapter passed in; if it is null, the tap throws
                    // here.
                    listener.onImageClick(item, pos);
                }
            });
        }
    }

    public interface OnImageClickListener {
        void onImageClick(FlashCardChaptersVo item, int position);
    }
}
