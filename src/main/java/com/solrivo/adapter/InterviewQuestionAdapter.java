/*
 * Binds InterviewQuestionsVo items to question rows. Question and answer are rendered from HTML,
 * the answer's visibility follows the item's expanded flag, and the done and bookmark buttons
 * switch text and color with the item's state. The adapter never changes that state itself.
 * Handling each tap is left to OnFaqItemClickListener. Binding the last position calls
 * ScrollEndListener.scrollEnd with request code 0, and exceptions while binding are logged, not
 * rethrown.
 */
package com.solrivo.adapter;

import android.content.Context;
import android.text.Html;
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
import com.solrivo.database.InterviewQuestionsVo;
import com.solrivo.listener.ScrollEndListener;

import java.util.List;

/**
 * FAQ / interview questions. The question opens and closes its answer; the done and bookmark
 * buttons show their state. Every tap goes to the listener with the tapped view's id, and binding
 * the last row reports scrollEnd, which pages the list.
 */
public class InterviewQuestionAdapter extends RecyclerView.Adapter<InterviewQuestionAdapter.Holder> {
    private List<InterviewQuestionsVo> list;
    private Context context;
    private final OnFaqItemClickListener listener;
    private final ScrollEndListener scrollEndListener;

    public InterviewQuestionAdapter(Context context, List<InterviewQuestionsVo> list, OnFaqItemClickListener listener,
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
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_interview_question, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        try {
            InterviewQuestionsVo questionVo = list.get(position);
            // The answer text is set on every bind whether or not it is shown, so expanding a row
            // needs only a change of isExpanded and a rebind.
            holder.tvQuestion.setText(Html.fromHtml(questionVo.getQuestion()));
            holder.tvAnswer.setText(Html.fromHtml(questionVo.getAnswer()));
            holder.tvAnswer.setVisibility(questionVo.isExpanded() ? View.VISIBLE : View.GONE);
            // doneStatus is compared with 1, so any other value shows the mark-done text in grey;
            // the bookmark status is a boolean.
            if (questionVo.getDoneStatus() == 1) {
                holder.btnDone.setText(R.string.done);
                holder.btnDone.setTextColor(context.getResources().getColor(R.color.done_green));
            } else {
                holder.btnDone.setText(R.string.row_mark_done);
                holder.btnDone.setTextColor(context.getResources().getColor(R.color.grey_level_9));
            }
            if (questionVo.getBookmarkStatus()) {
                holder.btnBookmark.setText(R.string.row_bookmarked);
                holder.btnBookmark.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            } else {
                holder.btnBookmark.setText(R.string.row_bookmark);
                holder.btnBookmark.setTextColor(context.getResources().getColor(R.color.grey_level_9));
            }
            // Fires on every bind of the last position, not once, so a rebind of that row, for
            // example after notifyDataSetChanged, reports it again. Example: with 20 items,
            // binding position 19 calls scrollEnd(19, 0). An empty list binds nothing and never
            // reports.
            if (list.size() - 1 == position) {
                scrollEndListener.scrollEnd(position, 0);
            }
            holder.bindClick(position, questionVo);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    /**
     * viewId is R.id.expendLayout, R.id.btnDone or R.id.btnBookmark, telling the listener which
     * control was tapped.
     */
    public interface OnFaqItemClickListener {
        void onFaqItemClick(int position, InterviewQuestionsVo questionVo, int viewId);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.expendLayout)
        public LinearLayout expendLayout;
        @BindView(R.id.tvQuestion)
        public TextView tvQuestion;
        @BindView(R.id.tvAnswer)
        public TextView tvAnswer;
        @BindView(R.id.btnDone)
        public TextView btnDone;
        @BindView(R.id.btnBookmark)
        public TextView btnBookmark;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets a fresh listener on each of the three views at every bind, replacing those left
         * from the row's previous item. A tap therefore reports the item and position of the
         * latest bind.
         */
        public void bindClick(final int position, final InterviewQuestionsVo questionVo) {
            expendLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onFaqItemClick(position, questionVo, R.id.expendLayout);
                }
            });
            btnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onFaqItemClick(position, questionVo, R.id.btnDone);
                }
            });
            btnBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onFaqItemClick(position, questionVo, R.id.btnBookmark);
                }
            });
        }
    }
}
