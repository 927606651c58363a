/*
 * Lists the cards of one history day inside that day's row. Each card's title is rendered from
 * HTML, and its type label is shown only when the card's category is 22. The outer adapter builds
 * a new instance on each bind of a day row. It passes in the day, the cards it read for that day,
 * the day's row position and the shared card-tap listener. Every card bind reattaches a click
 * handler that reports all four to the listener.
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
import com.solrivo.database.TLHistoryCardVo;
import com.solrivo.database.TodayLearningHistoryVo;

import java.util.List;

/**
 * The cards of one history day: title, marked "Short note" for category 22. A tap reports the day,
 * the card, the day's row and the card's row.
 */
public class TodayLearningHistoryInnerAdapter extends RecyclerView.Adapter<TodayLearningHistoryInnerAdapter.Holder> {
    /**
     * Fixed for this instance, so every card tap here reports the same day.
     */
    private TodayLearningHistoryVo historyVo;
    private List<TLHistoryCardVo> list;
    private Context context;
    /**
     * The day row's position when the outer adapter built this instance.
     */
    private final int historyPosition;
    private final OnTodayLearningCardClickListener listener;

    public TodayLearningHistoryInnerAdapter(Context context, TodayLearningHistoryVo historyVo, List<TLHistoryCardVo> list,
                                            int historyPosition, OnTodayLearningCardClickListener listener) {
        this.context = context;
        this.historyVo = historyVo;
        this.list = list;
        this.historyPosition = historyPosition;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_today_learning_history_card, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        try {
            TLHistoryCardVo cardVo = list.get(position);
            // Tags in the title are parsed rather than shown. For example, "<b>Cell</b>" appears
            // as a bold "Cell".
            holder.tvCardTitle.setText(Html.fromHtml(cardVo.getCardTitle()));
            // Category 22 shows the label. Any other value, for example 21, sets GONE, so the
            // label takes no space.
            holder.tvCardType.setVisibility(cardVo.getCategoryType() == 22 ? View.VISIBLE : View.GONE);
            holder.bindClick(position, cardVo);
        } catch (Exception e) {
            // The failing row keeps whatever title and label its holder last showed.
            CommonCustomLog.error(e);
        }
    }

    public interface OnTodayLearningCardClickListener {
        void onTodayLearningCardClick(TodayLearningHistoryVo todayLearningHistoryVo, TLHistoryCardVo cardVo,
                                      int historyPosition, int clickPosition);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.mainLayout)
        public LinearLayout mainLayout;
        @BindView(R.id.tvCardTitle)
        public TextView tvCardTitle;
        @BindView(R.id.tvCardType)
        public TextView tvCardType;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindClick(final int position, final TLHistoryCardVo cardVo) {
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: tapping the third card in the second day's row reports
                    // historyPosition 1 and clickPosition 2.
                    listener.onTodayLearningCardClick(historyVo, cardVo, historyPosition, position);
                }
            });
        }
    }
}
