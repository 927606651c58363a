/*
 * Binds PerfChapterVo items to rows from row_dashboard_chapter_status. One integer percentage is
 * drawn twice: as the progress bar's value and as text. The adapter takes no listener and attaches
 * no click handlers. Any exception while binding a row is logged through CommonCustomLog and not
 * rethrown.
 */
package com.solrivo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.database.PerfChapterVo;

import java.util.List;

/**
 * Shows each chapter's completion on the chapter performance page: name, bar and percentage.
 * Rows are not clickable.
 */
public class DashboardChapterStatusAdapater extends RecyclerView.Adapter<DashboardChapterStatusAdapater.Holder> {
    private List<PerfChapterVo> list;
    private Context context;

    public DashboardChapterStatusAdapater(Context context, List<PerfChapterVo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_dashboard_chapter_status, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        try {
            PerfChapterVo perfChapterVo = list.get(position);
            holder.tvChapterName.setText(perfChapterVo.getChapterName());
            // The bar draws the value against its maximum, which the layout defines, while the
            // text below shows the raw number.
            holder.progressBar.setProgress(perfChapterVo.getChapterCompletePercentage());
            // Example: 45 becomes the text "45%".
            holder.tvDonePercentage.setText(perfChapterVo.getChapterCompletePercentage() + "%");
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvChapterName)
        public TextView tvChapterName;
        @BindView(R.id.progressBar)
        public ProgressBar progressBar;
        @BindView(R.id.tvDonePercentage)
        public TextView tvDonePercentage;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
