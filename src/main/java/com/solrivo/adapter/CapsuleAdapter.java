/*
 * Drives one RecyclerView of capsule rows from a list that it holds by reference, so the caller
 * changes that list and notifies the adapter itself. Each bind reads its AllCapsuleVo afresh and
 * attaches the four click handlers again, because a recycled holder still carries the texts and
 * handlers of the row it showed before. Taps and the end-of-list signal only call out, and the two
 * listeners passed in decide what to do with them.
 */
package com.solrivo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.database.AllCapsuleVo;
import com.solrivo.listener.ScrollEndListener;

import java.util.List;

/**
 * Capsules: title, topic/card/test counts, like (highlighted when liked) and comment buttons, and
 * a buy button while the user has not bought the capsule. Every tap goes to the listener with the
 * tapped view's id; binding the last row reports scrollEnd, which pages the list.
 */
public class CapsuleAdapter extends RecyclerView.Adapter<CapsuleAdapter.Holder> {
    /**
     * The caller's own list, not a copy; getItemCount and binding read it directly, so it must not
     * be null.
     */
    private List<AllCapsuleVo> list;
    /**
     * Used for string and color resources while binding.
     */
    private Context context;
    private final OnCapsuleItemClickListener listener;
    private final ScrollEndListener scrollEndListener;

    public CapsuleAdapter(Context context, List<AllCapsuleVo> list, OnCapsuleItemClickListener listener,
                          ScrollEndListener scrollEndListener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.scrollEndListener = scrollEndListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching it, because RecyclerView attaches the row
        // itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_capsule, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        try {
            AllCapsuleVo capsuleVo = list.get(position);
            holder.tvTitle.setText(capsuleVo.getTitle());
            // The plural is used above 1, as in FrameCapsuleAdapter: "1 Topic · 3 Cards · 2 Tests".
            holder.tvCounts.setText((capsuleVo.getTopicCount() > 1 ? capsuleVo.getTopicCount() + " Topics" : capsuleVo.getTopicCount() + " Topic")
                    + " · " + (capsuleVo.getCardsCount() > 1 ? capsuleVo.getCardsCount() + " Cards" : capsuleVo.getCardsCount() + " Card")
                    + " · " + (capsuleVo.getTestCount() > 1 ? capsuleVo.getTestCount() + " Tests" : capsuleVo.getTestCount() + " Test"));
            // Liked and unliked rows both show the count, with different texts and colors. Both
            // branches set the color, so a recycled row never keeps the other state's color.
            if (capsuleVo.getLikeStatus()) {
                holder.btnLike.setText(context.getString(R.string.row_liked_count, capsuleVo.getLikeCount()));
                holder.btnLike.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            } else {
                holder.btnLike.setText(context.getString(R.string.row_like_count, capsuleVo.getLikeCount()));
                holder.btnLike.setTextColor(context.getResources().getColor(R.color.grey_level_9));
            }
            // GONE rather than INVISIBLE, so the row closes the gap where the button was once the
            // capsule is subscribed.
            holder.btnBuyNow.setVisibility(capsuleVo.getIsSubscribed() ? View.GONE : View.VISIBLE);
            // Fires each time the last row is bound, including rebinds and scrolling back to it,
            // always with 0 as the second argument; with a one-item list it fires on first
            // display, so the listener must cope with repeated calls.
            if (list.size() - 1 == position) {
                scrollEndListener.scrollEnd(position, 0);
            }
            // Handlers are set on every bind and capture this bind's position and item; if rows
            // move without a rebind, the captured position is out of date.
            holder.bindClick(position, capsuleVo);
        } catch (Exception e) {
            // A failure anywhere above is logged, and the row keeps whatever the recycled holder
            // showed last.
            CommonCustomLog.error(e);
        }
    }

    /**
     * actionId is the id of the tapped view: mainLayout, btnLike, btnComment or btnBuyNow.
     */
    public interface OnCapsuleItemClickListener {
        void onCapsuleItemClick(int position, AllCapsuleVo capsuleVo, int actionId);
    }

    /**
     * An inner, non-static class, so its click handlers can reach the adapter's listener.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.mainLayout)
        public LinearLayout mainLayout;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvCounts)
        public TextView tvCounts;
        @BindView(R.id.btnLike)
        public TextView btnLike;
        @BindView(R.id.btnComment)
        public TextView btnComment;
        @BindView(R.id.btnBuyNow)
        public TextView btnBuyNow;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindClick(final int position, final AllCapsuleVo capsuleVo) {
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCapsuleItemClick(position, capsuleVo, R.id.mainLayout);
                }
            });
            btnLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCapsuleItemClick(position, capsuleVo, R.id.btnLike);
                }
            });
            btnComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCapsuleItemClick(position, capsuleVo, R.id.btnComment);
                }
            });
            btnBuyNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCapsuleItemClick(position, capsuleVo, R.id.btnBuyNow);
                }
            });
        }
    }
}
