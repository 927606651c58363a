/*
 * Shows one capsule as a short list of mixed rows. Each CapsuleOverviewVo carries its own row
 * type, which getItemViewType reads to pick a layout and onBindViewHolder reads again to pick what
 * to fill. Header and status rows are filled from the vo's plain fields. Topics and tests rows
 * each build a fresh nested adapter over the vo's sub-list and pass it the listeners given here,
 * so taps in the nested lists never come through this adapter. The list is held by reference and
 * never changed here.
 */
package com.solrivo.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.vo.CapsuleOverviewVo;

import java.util.List;

/**
 * The rows of one capsule, by item type: 61 header (title, progress, study time, counts, views),
 * 62 status (intro, like, comments, buy), 63 topics and 64 tests (each a nested list). Status
 * buttons go to listener with the tapped view's id; the nested lists report to their own
 * listeners.
 */
public class CapsuleOverviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values must match what each vo returns from getItemType; 63, 64 and any unknown value
     * all share the list layout.
     */
    private static final int TYPE_HEADER = 61, TYPE_STATUS = 62, TYPE_TOPICS = 63, TYPE_TESTS = 64;

    /**
     * The caller's list, which must not be null, because getItemCount reads it directly.
     */
    private List<CapsuleOverviewVo> list;
    private Context context;
    private final OnOverviewClickListener listener;
    /**
     * This adapter never calls these three listeners; it only passes them to the nested adapters
     * it builds in onBindViewHolder.
     */
    private final CapsuleOverviewSubTopicsAdapter.OnSubTopicsClickListener subTopicsListener;
    private final CapsuleOverviewTopicsAdapter.OnTopicsClickListener topicsListener;
    private final CapsuleTestAdapter.OnTestClickListener testListener;

    public CapsuleOverviewAdapter(Context context, List<CapsuleOverviewVo> list, OnOverviewClickListener listener,
                                  CapsuleOverviewSubTopicsAdapter.OnSubTopicsClickListener subTopicsListener,
                                  CapsuleOverviewTopicsAdapter.OnTopicsClickListener topicsListener,
                                  CapsuleTestAdapter.OnTestClickListener testListener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.subTopicsListener = subTopicsListener;
        this.topicsListener = topicsListener;
        this.testListener = testListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the data, not from the position, so the same position can change
        // layout after the list is replaced and notified.
        return list.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderHolder(inflater.inflate(R.layout.row_capsule_overview_header, parent, false));
            case TYPE_STATUS:
                return new StatusHolder(inflater.inflate(R.layout.row_capsule_overview_status, parent, false));
            // Any type other than 61 or 62 gets the list layout, unknown values included;
            // onBindViewHolder then fills nothing for an unknown type, so that row stays as it was
            // inflated.
            default:
                return new ListHolder(inflater.inflate(R.layout.row_capsule_overview_list, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            CapsuleOverviewVo vo = list.get(position);
            // Switches on the vo's own type again, so each case's cast matches the holder created
            // for that type; a mismatch would throw ClassCastException, which the catch below
            // logs.
            switch (vo.getItemType()) {
                case TYPE_HEADER: {
                    HeaderHolder holder = (HeaderHolder) viewHolder;
                    holder.tvCapsuleTitle.setText(vo.getCapsuleTitle());
                    // The raw percentage goes to the bar, which matches the text only while the
                    // bar's maximum is 100.
                    holder.progressBar.setProgress(vo.getDonePercentage());
                    holder.tvDonePercentage.setText(vo.getDonePercentage() + "%");
                    // The "" + value form turns numbers into text for the string resource's
                    // arguments; for example, a study time of 90 becomes "90".
                    holder.tvStudyTime.setText(context.getString(R.string.row_study_time, "" + vo.getStudyTime()));
                    holder.tvCounts.setText(context.getString(R.string.row_capsule_counts, "" + vo.getTotalCard(),
                            "" + vo.getTotalVideo(), "" + vo.getTotalWriteUp(), "" + vo.getTotalTest()));
                    holder.tvViewCount.setText(context.getString(R.string.row_views, "" + vo.getViewCount()));
                    break;
                }
                case TYPE_STATUS: {
                    StatusHolder holder = (StatusHolder) viewHolder;
                    // The intro is markup, and Html.fromHtml turns its tags into styled text
                    // before it is shown.
                    holder.tvCapsuleIntro.setText(Html.fromHtml(vo.getCapsuleIntro()));
                    // Both branches set the text and the color, so a recycled status row never
                    // keeps the other like state.
                    if (vo.getLikeStatus()) {
                        holder.btnLike.setText(context.getString(R.string.row_liked_count, vo.getLikeCount()));
                        holder.btnLike.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    } else {
                        holder.btnLike.setText(context.getString(R.string.row_like_count, vo.getLikeCount()));
                        holder.btnLike.setTextColor(context.getResources().getColor(R.color.grey_level_9));
                    }
                    holder.btnComment.setText(context.getString(R.string.row_comments_count, vo.getCommentCount()));
                    // Hidden with GONE once the capsule is subscribed, so no space is left for the
                    // button.
                    holder.btnBuyNow.setVisibility(vo.getIsSubscribed() ? View.GONE : View.VISIBLE);
                    // Handlers are set again on every bind and capture this bind's position and
                    // vo.
                    holder.bindClick(position, vo);
                    break;
                }
                case TYPE_TOPICS: {
                    ListHolder holder = (ListHolder) viewHolder;
                    holder.tvListTitle.setText(R.string.row_topics);
                    // A new layout manager and a new adapter are built on every bind, so rebinding
                    // rebuilds the nested list from vo.getTopics() and starts it afresh.
                    holder.rvList.setLayoutManager(new LinearLayoutManager(context));
                    // Turned off so the nested list does not scroll by itself inside the outer
                    // list, which handles the scrolling.
                    holder.rvList.setNestedScrollingEnabled(false);
                    holder.rvList.setAdapter(new CapsuleOverviewTopicsAdapter(context, vo.getTopics(), topicsListener, subTopicsListener));
                    break;
                }
                case TYPE_TESTS: {
                    ListHolder holder = (ListHolder) viewHolder;
                    holder.tvListTitle.setText(R.string.row_tests);
                    holder.rvList.setLayoutManager(new LinearLayoutManager(context));
                    holder.rvList.setNestedScrollingEnabled(false);
                    // The tests row sends its taps straight to testListener through its own
                    // CapsuleTestAdapter.
                    holder.rvList.setAdapter(new CapsuleTestAdapter(context, vo.getTest(), testListener));
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure while binding is logged, and the row is left partly filled.
            CommonCustomLog.error(e);
        }
    }

    public interface OnOverviewClickListener {
        /**
         * viewId is btnLike, btnComment or btnBuyNow; only the status row calls this, never the
         * header or the list rows.
         */
        void onOverviewClick(CapsuleOverviewVo vo, int position, int viewId);
    }

    /**
     * Display only: no click handlers are set on the header.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCapsuleTitle)
        public TextView tvCapsuleTitle;
        @BindView(R.id.progressBar)
        public ProgressBar progressBar;
        @BindView(R.id.tvDonePercentage)
        public TextView tvDonePercentage;
        @BindView(R.id.tvStudyTime)
        public TextView tvStudyTime;
        @BindView(R.id.tvCounts)
        public TextView tvCounts;
        @BindView(R.id.tvViewCount)
        public TextView tvViewCount;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class StatusHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCapsuleIntro)
        public TextView tvCapsuleIntro;
        @BindView(R.id.btnLike)
        public TextView btnLike;
        @BindView(R.id.btnComment)
        public TextView btnComment;
        @BindView(R.id.btnBuyNow)
        public TextView btnBuyNow;

        public StatusHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindClick(final int position, final CapsuleOverviewVo vo) {
            btnLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onOverviewClick(vo, position, R.id.btnLike);
                }
            });
            btnComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onOverviewClick(vo, position, R.id.btnComment);
                }
            });
            btnBuyNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onOverviewClick(vo, position, R.id.btnBuyNow);
                }
            });
        }
    }

    /**
     * Shared by the topics and tests rows; onBindViewHolder sets its title and nested adapter
     * according to the type.
     */
    public class ListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvListTitle)
        public TextView tvListTitle;
        @BindView(R.id.rvList)
        public RecyclerView rvList;

        public ListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
