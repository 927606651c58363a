/*
 * Lists topics as rows showing a number, title, badge and percentage progress bar, each with an
 * optional nested list of sub-topics. Each bind first resets the arrow and nested list to
 * collapsed. It then builds a fresh CapsuleOverviewSubTopicsAdapter when the topic has sub-topics,
 * and reveals it when the item's isExpend flag is set. Taps on the row or the arrow go to the
 * topic listener with the tapped view's id. Taps inside the nested list go to the sub-topic
 * listener handed to each child adapter.
 */
package com.solrivo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.customView.RoundCornerProgressBar;
import com.solrivo.vo.CapsuleOverviewTopicVo;
import com.solrivo.vo.CapsuleSubTopicVo;

import java.util.List;

public class CapsuleOverviewTopicsAdapter extends RecyclerView.Adapter<CapsuleOverviewTopicsAdapter.ViewHolder> {

    private OnTopicsClickListener listener;
    /**
     * This adapter's own rows never call it; it is only passed on to every nested sub-topic
     * adapter.
     */
    private CapsuleOverviewSubTopicsAdapter.OnSubTopicsClickListener subTopicListener;
    private List<CapsuleOverviewTopicVo> list;
    private Context context;

    public CapsuleOverviewTopicsAdapter(Context context, List<CapsuleOverviewTopicVo> list,
                                        OnTopicsClickListener listener,
                                        CapsuleOverviewSubTopicsAdapter.OnSubTopicsClickListener subTopicListener) {
        this.list = list;
        this.listener = listener;
        this.subTopicListener = subTopicListener;
        this.context = context;
    }


    /**
     * Gives the nested list a vertical LinearLayoutManager and a new adapter for this topic's
     * sub-topics. Any exception is logged rather than thrown, so binding the row carries on.
     */
    private void setTopicRecyclerView(long topicSysId, CapsuleOverviewTopicsAdapter.ViewHolder holder,
                                      List<CapsuleSubTopicVo> subTopicList, int topicPosition) {

        try {
            holder.rvSubtopic.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(context);
            holder.rvSubtopic.setLayoutManager(llm);

            CapsuleOverviewSubTopicsAdapter subTopicsAdapter = new CapsuleOverviewSubTopicsAdapter(context,
                    topicSysId,
                    subTopicList,
                    subTopicListener, topicPosition);
            holder.rvSubtopic.setAdapter(subTopicsAdapter);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        CapsuleOverviewTopicVo item = list.get(position);
        // A non-zero topic id hides both badges. With a topic id of 0, a reward id of 0 shows
        // ivPreminum and any other reward id shows ivLocked.
        if (item.getTopicSysId() == 0) {
            if (item.getRewardSysId() == 0) {
                holder.ivLocked.setVisibility(View.GONE);
                holder.ivPreminum.setVisibility(View.VISIBLE);
            } else {
                holder.ivLocked.setVisibility(View.VISIBLE);
                holder.ivPreminum.setVisibility(View.GONE);
            }
        } else {
            holder.ivLocked.setVisibility(View.GONE);
            holder.ivPreminum.setVisibility(View.GONE);
        }
        holder.tvChapterNum.setText((position+1)+"");
        holder.tvTopicTitle.setText(item.getTopicTitle());

        int progress = 0;
        // This is an integer percentage that truncates: 7 of 12 points gives 700 / 12 = 58. A zero
        // total or zero earned keeps it at 0, which also avoids dividing by zero.
        if (item.getTotalLearningPoint() > 0 && item.getEarnedPoint() > 0) {
            progress = item.getEarnedPoint() * 100 / item.getTotalLearningPoint();
        }

        holder.progressBar.setProgress(progress);
        holder.tvProgressCount.setText(progress+"%");

        // The row is reset to collapsed first because the holder may be recycled from an expanded
        // row. Clearing the adapter drops the previous topic's sub-topics.
        holder.ivExpand.setRotation(90f);
        holder.ivExpand.setVisibility(View.GONE);
        holder.rvSubtopic.setVisibility(View.GONE);
        holder.rvSubtopic.setAdapter(null);

        // getSubTopic() is dereferenced here, so it must return a list and not null.
        if (item.getSubTopic().size() > 0) {
            holder.ivExpand.setVisibility(View.VISIBLE);
            setTopicRecyclerView(item.getTopicSysId(), holder, item.getSubTopic(), position);
        }

        // The expanded state is kept on the item, not the view, so it survives recycling. The
        // arrow turns from 90 to 180 degrees when the list is open.
        if (item.isExpend()) {
            holder.rvSubtopic.setVisibility(View.VISIBLE);
            holder.ivExpand.setRotation(180f);
        }

        holder.bind(list.get(position), listener, position);
    }

    public CapsuleOverviewTopicsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.capsule_overview_topics_item, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends  RecyclerView.ViewHolder {

        @BindView(R.id.mainLayout) protected RelativeLayout mainLayout;
        @BindView(R.id.tvChapterNum) protected TextView tvChapterNum;
        @BindView(R.id.tvTopicTitle) protected TextView tvTopicTitle;
        @BindView(R.id.progressBar) public RoundCornerProgressBar progressBar;
        @BindView(R.id.tvProgressCount) public TextView tvProgressCount;
        @BindView(R.id.ivExpand) public ImageView ivExpand;
        @BindView(R.id.ivLocked) public ImageView ivLocked;
        @BindView(R.id.ivPreminum) public ImageView ivPreminum;
        @BindView(R.id.rvSubtopic) public RecyclerView rvSubtopic;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Both handlers pass the same item and position, and the id (mainLayout or ivExpand) lets
         * the listener tell a row tap from an arrow tap.
         */
        public void bind( final CapsuleOverviewTopicVo item, final OnTopicsClickListener listener, final int pos) {
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    listener.onTopicClick(item, pos,R.id.mainLayout);
                }
            });

            ivExpand.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    listener.onTopicClick(item, pos,R.id.ivExpand);
                }
            });
        }
    }

    public interface OnTopicsClickListener {
        void onTopicClick(CapsuleOverviewTopicVo topicVo, int pos, int id);
    }
}
