package com.solrivo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.database.TLHistoryCardVo;
import com.solrivo.database.TodayLearningHistoryVo;
import com.solrivo.listener.ScrollEndListener;

import java.util.List;

/**
 * Today's-learning history: one row per day, its date over a nested list of that day's cards.
 * Card taps go to the inner adapter's listener; binding the last row reports scrollEnd with the
 * request code given here.
 */
public class TodayLearningHistoryAdapter extends RecyclerView.Adapter<TodayLearningHistoryAdapter.Holder> {
    private List<TodayLearningHistoryVo> list;
    private Context context;
    private final TodayLearningHistoryInnerAdapter.OnTodayLearningCardClickListener listener;
    private final int reqCode;
    private final ScrollEndListener scrollEndListener;

    public TodayLearningHistoryAdapter(Context context, List<TodayLearningHistoryVo> list,
                                       TodayLearningHistoryInnerAdapter.OnTodayLearningCardClickListener listener,
                                       int reqCode, ScrollEndListener scrollEndListener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.reqCode = reqCode;
        this.scrollEndListener = scrollEndListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_today_learning_history, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        try {
            TodayLearningHistoryVo historyVo = list.get(position);
            holder.tvDate.setText(historyVo.getTodayLearningDate());
            // The list comes from the table, where the cards are stored apart (the cards list is
            // not a column), so the day's cards are read back by its id.
            List<TLHistoryCardVo> cards = TLHistoryCardVo.find(TLHistoryCardVo.class, "TODAY_LEARNING_SYS_ID = ?",
                    "" + historyVo.getTodayLearningSysId());
            holder.rvCards.setLayoutManager(new LinearLayoutManager(context));
            holder.rvCards.setNestedScrollingEnabled(false);
            holder.rvCards.setAdapter(new TodayLearningHistoryInnerAdapter(context, historyVo, cards, position, listener));
            if (list.size() - 1 == position) {
                scrollEndListener.scrollEnd(position, reqCode);
            }
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDate)
        public TextView tvDate;
        @BindView(R.id.rvCards)
        public RecyclerView rvCards;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
