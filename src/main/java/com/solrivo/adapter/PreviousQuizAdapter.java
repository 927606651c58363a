/*
 * Binds PreviousQuizVo items to rows. Each label is built from a string resource and the quiz id,
 * and each row's colors follow the item's selected flag. reqCode is passed unchanged as the second
 * argument of every scrollEnd report. Taps reach OnPreviousQuizItemClickListener with the position
 * and item, and the adapter never changes the selected flag itself. Exceptions during binding are
 * logged and not rethrown.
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
import com.solrivo.database.PreviousQuizVo;
import com.solrivo.listener.ScrollEndListener;

import java.util.List;

/**
 * The strip of previous quizzes, "Quiz 12" each, with the quiz on screen highlighted. Binding the
 * last row reports scrollEnd with the request code given here, which pages the strip.
 */
public class PreviousQuizAdapter extends RecyclerView.Adapter<PreviousQuizAdapter.Holder> {
    private List<PreviousQuizVo> list;
    private Context context;
    private final OnPreviousQuizItemClickListener listener;
    private final ScrollEndListener scrollEndListener;
    /**
     * Fixed for the adapter's lifetime and used only in scrollEnd.
     */
    private final int reqCode;

    public PreviousQuizAdapter(Context context, List<PreviousQuizVo> list, OnPreviousQuizItemClickListener listener,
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
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_previous_quiz, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        try {
            PreviousQuizVo quizVo = list.get(position);
            // The same title the quiz screen shows for the quiz on screen.
            holder.tvQuizName.setText(context.getString(R.string.quiz) + " " + quizVo.getQuizSysId());
            // The selected row inverts the colors: primary background with white text, while the
            // other rows have a white background with primary text.
            if (quizVo.isSelected()) {
                holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                holder.tvQuizName.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.tvQuizName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }
            // Runs on every bind of the last position, rebinds included. Example: with 8 items,
            // binding position 7 calls scrollEnd(7, reqCode); an empty list never calls it.
            if (list.size() - 1 == position) {
                scrollEndListener.scrollEnd(position, reqCode);
            }
            holder.bindClick(position, quizVo);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    public interface OnPreviousQuizItemClickListener {
        void onPreviousQuizItemClick(int position, PreviousQuizVo previousQuizVo);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.mainLayout)
        public LinearLayout mainLayout;
        @BindView(R.id.tvQuizName)
        public TextView tvQuizName;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The click listener is replaced at each bind, so it reports the latest bound position and
         * item.
         */
        public void bindClick(final int position, final PreviousQuizVo quizVo) {
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPreviousQuizItemClick(position, quizVo);
                }
            });
        }
    }
}
