/*
 * Binds UserQuizCommentVo items to rows with the writer's name, the comment and a like count whose
 * wording and color follow whether the user liked it. The adapter keeps a reference to the
 * caller's list and only reads each item's liked flag and count. Nothing here changes them, so a
 * tap shows a new count only once the caller updates the item and the row is bound again.
 * Exceptions while binding are logged and not rethrown.
 */
package com.solrivo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.database.UserQuizCommentVo;
import com.solrivo.listener.ScrollEndListener;

import java.util.List;

/**
 * Quiz answers: who wrote it, the answer, and its like count (highlighted when the user liked
 * it). Tapping the like count reports the comment with this adapter's request code; binding the
 * last row reports scrollEnd with the same code.
 */
public class QuizCommentAdapter extends RecyclerView.Adapter<QuizCommentAdapter.Holder> {
    private List<UserQuizCommentVo> list;
    private Context context;
    private final OnQuizCommentItemClickListener listener;
    private final ScrollEndListener scrollEndListener;
    private final int reqCode;

    public QuizCommentAdapter(Context context, List<UserQuizCommentVo> list, OnQuizCommentItemClickListener listener,
                              ScrollEndListener scrollEndListener, int reqCode) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.scrollEndListener = scrollEndListener;
        this.reqCode = reqCode;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_quiz_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        try {
            UserQuizCommentVo commentVo = list.get(position);
            holder.tvUserName.setText(commentVo.getUserName());
            holder.tvComment.setText(commentVo.getComment());
            // The count is a format argument to one of two string resources. Example: a count of 3
            // formats row_liked_count in the primary color when the user liked the comment, and
            // row_like_count in grey when not.
            if (commentVo.getIsUserLikedComment()) {
                holder.tvLikeCount.setText(context.getString(R.string.row_liked_count, commentVo.getLikeCount()));
                holder.tvLikeCount.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            } else {
                holder.tvLikeCount.setText(context.getString(R.string.row_like_count, commentVo.getLikeCount()));
                holder.tvLikeCount.setTextColor(context.getResources().getColor(R.color.grey_level_9));
            }
            // Fires on each bind of the last position, rebinds included. Example: with 15
            // comments, binding position 14 calls scrollEnd(14, reqCode).
            if (list.size() - 1 == position) {
                scrollEndListener.scrollEnd(position, reqCode);
            }
            holder.bindClick(position, commentVo);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    public interface OnQuizCommentItemClickListener {
        /**
         * requestCode is the reqCode given to this adapter's constructor.
         */
        void onQuizCommentItemClick(int position, UserQuizCommentVo quizCommentVo, int requestCode);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvUserName)
        public TextView tvUserName;
        @BindView(R.id.tvComment)
        public TextView tvComment;
        @BindView(R.id.tvLikeCount)
        public TextView tvLikeCount;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only tvLikeCount gets a listener, so taps on the name or comment do nothing; the
         * listener is replaced on each bind.
         */
        public void bindClick(final int position, final UserQuizCommentVo commentVo) {
            tvLikeCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onQuizCommentItemClick(position, commentVo, reqCode);
                }
            });
        }
    }
}
