/*
 * Lists capsules with a title and their topic, card and test counts, hiding any count that is
 * zero. onBindViewHolder fills the row and calls the ScrollEndListener when it binds the last
 * position. It then attaches a tap handler that reports the position, the capsule and the
 * mainLayout id to OnCapsuleItemClickListener. Any exception during binding is logged through
 * CommonCustomLog and not rethrown.
 */
package com.solrivo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.database.AllCapsuleVo;
import com.solrivo.listener.ScrollEndListener;

import java.io.Serializable;
import java.util.List;

public class FrameCapsuleAdapter extends RecyclerView.Adapter<FrameCapsuleAdapter.Holder> implements Serializable {

    /**
     * Kept by reference; changes made by the caller show up after the next notify.
     */
    private List<AllCapsuleVo> list;
    private final OnCapsuleItemClickListener listener;
    private final ScrollEndListener scrollEndListener;

    public FrameCapsuleAdapter(Context context, List<AllCapsuleVo> list, OnCapsuleItemClickListener listener,
                               ScrollEndListener scrollEndListener) {
        this.list = list;
        this.listener = listener;
        this.scrollEndListener = scrollEndListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The item id is just the position, so ids follow rows, not capsules. When items shift, the
     * same capsule gets a new id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // The whole bind is wrapped, so an exception such as a null title is logged and swallowed.
        // The row then keeps whatever its views held from earlier binds after the step that
        // failed.
        try {
            AllCapsuleVo allCapsuleVo = list.get(position);
            // A count of 0 or less hides its label, so the "0 Topic" text set below is never
            // visible.
            holder.tvTopics.setVisibility(allCapsuleVo.getTopicCount() > 0 ? View.VISIBLE : View.GONE);
            holder.tvCards.setVisibility(allCapsuleVo.getCardsCount() > 0 ? View.VISIBLE : View.GONE);
            holder.tvTest.setVisibility(allCapsuleVo.getTestCount() > 0 ? View.VISIBLE : View.GONE);
            // Singular or plural is chosen by the count: 1 gives "1 Topic" and 3 gives "3 Topics".
            // The same rule applies to cards and tests below.
            holder.tvTopics.setText(allCapsuleVo.getTopicCount() > 1 ? allCapsuleVo.getTopicCount() + " Topics" :
                    allCapsuleVo.getTopicCount() + " Topic");
            holder.tvCards.setText(allCapsuleVo.getCardsCount() > 1 ? allCapsuleVo.getCardsCount() + " Cards" :
                    allCapsuleVo.getCardsCount() + " Card");
            holder.tvTest.setText(allCapsuleVo.getTestCount() > 1 ? allCapsuleVo.getTestCount() + " Tests" :
                    allCapsuleVo.getTestCount() + " Test");
            holder.tvTitle.setText(allCapsuleVo.getTitle());
            // Fires on every bind of the last row, with 0 as the second argument. For example, 8
            // capsules trigger it at position 7.
            if (list.size() - 1 == position) {
                scrollEndListener.scrollEnd(position, 0);
            }
            // Called last, so if an earlier step throws, the row keeps the click handler from its
            // previous bind.
            holder.bindClick(position, list.get(position));
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame_capsule, parent, false));
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTopics)
        public TextView tvTopics;
        @BindView(R.id.tvCards)
        public TextView tvCards;
        @BindView(R.id.tvTest)
        public TextView tvTest;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.cb1)
        public CheckBox cb1;
        @BindView(R.id.mainLayout)
        public LinearLayout mainLayout;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The captured pos and capsule stay as they were at bind time until the row is bound
         * again.
         */
        public void bindClick(final int pos, final AllCapsuleVo capsule) {
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCapsuleItemClick(pos, capsule, R.id.mainLayout);
                }
            });
        }
    }


    public interface OnCapsuleItemClickListener {
        void onCapsuleItemClick(int pos, AllCapsuleVo capsule, int id);
    }
}
