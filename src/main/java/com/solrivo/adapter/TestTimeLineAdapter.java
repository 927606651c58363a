/*
 * Shows the tests taken, one row per entry, with the test's name and date. The review mark is
 * visible only when the entry says a review is available. onBindViewHolder also calls
 * scrollEndListener.scrollEnd(position, 0) whenever the row being bound is the last one in the
 * list. It hands the row's position and entry to the holder, so a tap on the row reaches
 * OnTimelineClickListener. An exception during a bind is logged rather than thrown.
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
import com.solrivo.database.TestTimelineVo;
import com.solrivo.listener.ScrollEndListener;

import java.util.List;

/**
 * The tests the user took: name, date, and a "Review" mark when a review can be opened. Binding
 * the last row reports scrollEnd, which pages the timeline.
 */
public class TestTimeLineAdapter extends RecyclerView.Adapter<TestTimeLineAdapter.Holder> {
    /**
     * Held by reference. Entries the caller appends become rows after a change notification, and
     * the new last row fires scrollEnd in turn.
     */
    private List<TestTimelineVo> list;
    private Context context;
    private final OnTimelineClickListener listener;
    private final ScrollEndListener scrollEndListener;

    public TestTimeLineAdapter(Context context, List<TestTimelineVo> list, OnTimelineClickListener listener,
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
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_test_timeline, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        try {
            TestTimelineVo timelineVo = list.get(position);
            holder.tvTestName.setText(timelineVo.getTestName());
            holder.tvTestDate.setText(timelineVo.getTestDate());
            holder.tvReview.setVisibility(timelineVo.isReviewAvailable() ? View.VISIBLE : View.GONE);
            // Example: with 20 entries, binding position 19 calls scrollEnd(19, 0). The call can
            // fire again each time that last row is bound again.
            if (list.size() - 1 == position) {
                // The second argument is always 0 here.
                scrollEndListener.scrollEnd(position, 0);
            }
            // The click handler is set again on every bind, so a reused holder reports the entry
            // it now shows, not the one it showed before.
            holder.bindClick(position, timelineVo);
        } catch (Exception e) {
            // Views set before the failure keep their new values. The others keep whatever the
            // holder showed last.
            CommonCustomLog.error(e);
        }
    }

    public interface OnTimelineClickListener {
        void onTimelineItemClick(int position, TestTimelineVo vo);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.mainLayout)
        public LinearLayout mainLayout;
        @BindView(R.id.tvTestName)
        public TextView tvTestName;
        @BindView(R.id.tvTestDate)
        public TextView tvTestDate;
        @BindView(R.id.tvReview)
        public TextView tvReview;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindClick(final int position, final TestTimelineVo timelineVo) {
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTimelineItemClick(position, timelineVo);
                }
            });
        }
    }
}
