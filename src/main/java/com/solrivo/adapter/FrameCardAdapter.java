/*
 * Shows flash cards as tiles, grey when selected and primary-colored with white text otherwise.
 * The three colors are resolved once in the constructor, so binding does not look them up for each
 * row. A tap reports ClickEvents.FRAME_CARD and the position to OnUserClicked. The adapter never
 * changes selection itself, so the receiver must update isSelected and notify the adapter for the
 * tile to restyle.
 */
package com.solrivo.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrivo.R;
import com.solrivo.Utils.ClickEvents;
import com.solrivo.listener.OnUserClicked;
import com.solrivo.vo.FlashCardVo;

import java.util.Collections;
import java.util.List;

public class FrameCardAdapter extends RecyclerView.Adapter<FrameCardAdapter.ViewHolder> {

    /**
     * Resolved color ints, fixed for the adapter's lifetime; a change of theme needs a new
     * adapter.
     */
    private final int colorPrimary;
    private final int grey5;
    private final int grey8;
    private List<FlashCardVo> list = Collections.emptyList();
    private OnUserClicked listener;

    public FrameCardAdapter(List<FlashCardVo> list, Context context, OnUserClicked listener) {
        this.list = list;
        this.listener = listener;
        colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
        grey5 = ContextCompat.getColor(context, R.color.grey_level5);
        grey8 = ContextCompat.getColor(context, R.color.grey_level8);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * TargetApi(21) only silences lint's API-level checks for this method; it does not stop the
     * method from running on older devices.
     */
    @TargetApi(21)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        FlashCardVo model = list.get(position);
        holder.tvFront.setText(model.getCardTitle());
        // Both branches always set a color, so a recycled tile never keeps its old look. Selected
        // gives a grey5 background with grey8 text; otherwise it is colorPrimary with white text.
        holder.rlFrameCard.setCardBackgroundColor(model.isSelected() ? grey5 : colorPrimary);
        holder.tvFront.setTextColor(model.isSelected() ? grey8 : Color.WHITE);
        holder.bind(listener, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View instance = inflater.inflate(R.layout.item_frame_card, parent, false);
        return new ViewHolder(instance);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvFront)
        public TextView tvFront;
        @BindView(R.id.rlFrameCard)
        public CardView rlFrameCard;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

        /**
         * Replaces any earlier click listener on the card; pos is the position at bind time.
         */
        public void bind(final OnUserClicked listener, final int pos) {
            rlFrameCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No card object is passed, only the position, so the receiver must look up
                    // the card in its own list.
                    listener.onItemClick(ClickEvents.FRAME_CARD, pos, null);
                }
            });

        }

    }

    public interface OnImageClickListener {
        void onImageClick(FlashCardVo item, int position);
    }
}
