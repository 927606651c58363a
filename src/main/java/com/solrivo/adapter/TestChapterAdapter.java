package com.solrivo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.database.TestChapterVo;

import java.util.List;

/**
 * Chapters to pick for a practice test: name, a check mark for the picked ones, and the lock of a
 * chapter the user may not open (an ad can unlock it when it has a reward id, otherwise it is
 * premium). The fragment toggles the pick on a tap.
 */
public class TestChapterAdapter extends RecyclerView.Adapter<TestChapterAdapter.Holder> {
    private List<TestChapterVo> list;
    private Context context;
    private final OnChapterClickListener listener;

    public TestChapterAdapter(Context context, List<TestChapterVo> list, OnChapterClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_test_chapter, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        try {
            TestChapterVo chapterVo = list.get(position);
            holder.tvChapterName.setText(chapterVo.getTitle());
            holder.cbSelected.setChecked(chapterVo.isSelected());
            holder.mainLayout.setBackgroundColor(context.getResources().getColor(
                    chapterVo.isSelected() ? R.color.row_selected_bg : R.color.white));
            // Same rule as the fragment's tap: an id opens, a reward id offers an ad, neither is
            // premium.
            if (chapterVo.getChaptSysId() > 0) {
                holder.tvLockState.setVisibility(View.GONE);
            } else {
                holder.tvLockState.setVisibility(View.VISIBLE);
                holder.tvLockState.setText(chapterVo.getRewardSysId() > 0 ? R.string.row_ad_lock : R.string.row_premium_lock);
            }
            holder.bindClick(position, chapterVo, holder);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    public interface OnChapterClickListener {
        void onChapterItemClick(int position, TestChapterVo chapterVo, int clickType, Holder holder);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.mainLayout)
        public LinearLayout mainLayout;
        @BindView(R.id.cbSelected)
        public CheckBox cbSelected;
        @BindView(R.id.tvChapterName)
        public TextView tvChapterName;
        @BindView(R.id.tvLockState)
        public TextView tvLockState;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindClick(final int position, final TestChapterVo chapterVo, final Holder holder) {
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onChapterItemClick(position, chapterVo, R.id.mainLayout, holder);
                }
            });
        }
    }
}
