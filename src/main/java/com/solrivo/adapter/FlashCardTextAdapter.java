/*
 * Lists flash cards by title, and tints a bookmark icon and a completion icon by each card's
 * status. onCreateViewHolder inflates one row per card. onBindViewHolder sets the trimmed title,
 * tints both icons, and calls the ScrollEndListener when it binds the last position. It then
 * attaches a tap handler that reports the card, its position and the mainLayout id to
 * OnCardItemClickListener.
 */
package com.solrivo.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrivo.R;
import com.solrivo.listener.ScrollEndListener;
import com.solrivo.vo.FlashCardVo;

import java.util.Collections;
import java.util.List;

public class FlashCardTextAdapter extends RecyclerView.Adapter<FlashCardTextAdapter.ViewHolder> {

    private final ScrollEndListener scrollEndListener;
    /**
     * Replaced by the constructor argument and kept by reference, not copied.
     */
    private List<FlashCardVo> list = Collections.emptyList();
    private Context context;
    private OnCardItemClickListener listener;

    public FlashCardTextAdapter(List<FlashCardVo> list, Context context, OnCardItemClickListener listener, ScrollEndListener scrollEndListener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
        this.scrollEndListener = scrollEndListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        FlashCardVo model = list.get(position);

        // The title must not be null, or trim() throws. Leading and trailing whitespace is dropped
        // before display.
        holder.tvCardName.setText(model.getCardTitle().trim());

        // Only a bookmark status of exactly 1 gets the primary color; any other value is grey.
        // MULTIPLY mixes the color with the icon's own pixels.
        if (model.getBookmarkeStatus() == 1) {
            holder.ivItemBookmark.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        } else {
            holder.ivItemBookmark.setColorFilter(ContextCompat.getColor(context, R.color.grey_level8), PorterDuff.Mode.MULTIPLY);
        }

        // This test runs the other way round: only a done status of 0 is grey, and any nonzero
        // value gets the primary color.
        if (model.getDoneStatus() == 0) {
            holder.ivItemComplete.setColorFilter(ContextCompat.getColor(context, R.color.grey_level8), PorterDuff.Mode.MULTIPLY);
        } else {
            holder.ivItemComplete.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }

        // Fires each time the last row is bound, including rebinds after scrolling back, so the
        // listener can get the same position more than once. For example, with 5 cards it fires at
        // position 4. The second argument is always 0 here.
        if (list.size() - 1 == position) {
            scrollEndListener.scrollEnd(position, 0);
        }

        // Re-attached on every bind so the handler captures the current card and position.
        holder.bind(list.get(position), listener, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View instance = inflater.inflate(R.layout.flash_card_text_item, parent, false);
        return new ViewHolder(instance);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCardName)
        TextView tvCardName;
        @BindView(R.id.ivItemComplete)
        AppCompatImageView ivItemComplete;
        @BindView(R.id.ivItemBookmark)
        AppCompatImageView ivItemBookmark;
        @BindView(R.id.mainLayout)
        RelativeLayout mainLayout;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

        public void bind(final FlashCardVo item, final OnCardItemClickListener listener, final int pos) {
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view id is passed along so that one callback can tell which view was
                    // tapped.
                    listener.onCardItemClick(item, pos, R.id.mainLayout);
                }
            });

        }

    }

    public interface OnCardItemClickListener {
        void onCardItemClick(FlashCardVo item, int position, int id);
    }
}
