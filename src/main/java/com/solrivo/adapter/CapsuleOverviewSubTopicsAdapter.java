/*
 * Shows one topic's sub-topics as a numbered list, with a title and an icon chosen by resource
 * type on each row, and reports row taps to the listener passed in. The parent topic's id and list
 * position are fixed for each adapter instance and are sent back with every tap, so the listener
 * knows which topic the sub-topic belongs to. Rows are read from the list given at construction,
 * which is kept by reference.
 */
package com.solrivo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrivo.R;
import com.solrivo.vo.CapsuleSubTopicVo;

import java.util.List;

public class CapsuleOverviewSubTopicsAdapter extends RecyclerView.Adapter<CapsuleOverviewSubTopicsAdapter.ViewHolder> {

    private OnSubTopicsClickListener listener;
    private List<CapsuleSubTopicVo> list;
    /**
     * topicSysId and topicPosition identify the parent topic, and the inner ViewHolder reads them
     * directly when a row is clicked.
     */
    private final long topicSysId;
    private int topicPosition;
    private Context context;

    public CapsuleOverviewSubTopicsAdapter(Context context, long topicSysId,
                                           List<CapsuleSubTopicVo> list,
                                           OnSubTopicsClickListener listener,
                                           int topicPosition) {
        this.list = list;
        this.topicSysId = topicSysId;
        this.listener = listener;
        this.context = context;
        this.topicPosition = topicPosition;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        CapsuleSubTopicVo item = list.get(position);
        // Numbering starts at one: position 0 shows "1." and position 4 shows "5.".
        holder.tvTopicNum.setText((position + 1) + ".");
        holder.tvTopicTitle.setText(item.getTitle());

        // Icon by resource type: 1 notes, 2 video, 3 cards, 4 test
        switch (item.getResType()) {
            // A type outside 1 to 4 matches no case, so the icon is left unchanged.
            case 1:
                holder.ivContent.setImageDrawable(context.getResources().getDrawable(R.drawable.notes_menu));
                break;
            case 2:
                holder.ivContent.setImageDrawable(context.getResources().getDrawable(R.drawable.video_menu));
                break;
            case 3:
                holder.ivContent.setImageDrawable(context.getResources().getDrawable(R.drawable.card_menu));
                break;
            case 4:
                holder.ivContent.setImageDrawable(context.getResources().getDrawable(R.drawable.test_menu));
                break;
        }

        // Setting the click handler on every bind replaces the one left by the row's previous
        // item. A recycled row therefore reports its current item and position.
        holder.bind(list.get(position), listener, position);
    }

    public CapsuleOverviewSubTopicsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.capsule_overview_subtopics_item, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * This is an inner, non-static class so its click handler can read the adapter's topicSysId
     * and topicPosition.
     */
    public class ViewHolder extends  RecyclerView.ViewHolder {

        @BindView(R.id.mainLayout) protected RelativeLayout mainLayout;
        @BindView(R.id.tvTopicNum) protected TextView tvTopicNum;
        @BindView(R.id.tvTopicTitle) protected TextView tvTopicTitle;
        @BindView(R.id.ivContent) protected ImageView ivContent;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the inflated row, and the fields stay null until
            // this runs.
            ButterKnife.bind(this, view);
        }

        public void bind( final CapsuleSubTopicVo item, final OnSubTopicsClickListener listener, final int pos) {
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    // The id argument tells the listener which view was tapped, and here it is
                    // always mainLayout.
                    listener.onSubTopicClick(topicSysId, item, pos, topicPosition,R.id.mainLayout);
                }
            });
        }
    }

    /**
     * The listener receives the parent topic's id and position along with the sub-topic, its
     * position in this list, and the tapped view's id.
     */
    public interface OnSubTopicsClickListener {
        void onSubTopicClick(long topicSysId, CapsuleSubTopicVo subTopicVo, int pos, int topicPosition, int id);
    }
}
