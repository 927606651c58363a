/*
 * Binds MockTestVo items to row_mock_test rows, showing the title and a lock label chosen from two
 * ids on the item. A tap on the row goes to OnModelPaperClickListener with the position, the item,
 * R.id.mainLayout as click type and the row's Holder. The Holder gives the listener direct access
 * to that row's views. Any exception while binding is logged and not rethrown.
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
import com.solrivo.database.MockTestVo;

import java.util.List;

/**
 * Model papers: title, and the lock of a paper the user may not open (an ad can unlock it when it
 * has a reward id, otherwise it is premium).
 */
public class ModelPaperTestAdapter extends RecyclerView.Adapter<ModelPaperTestAdapter.Holder> {
    private List<MockTestVo> list;
    private Context context;
    private final OnModelPaperClickListener listener;

    public ModelPaperTestAdapter(Context context, List<MockTestVo> list, OnModelPaperClickListener listener) {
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
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_mock_test, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        try {
            MockTestVo mockTestVo = list.get(position);
            holder.tvTitle.setText(mockTestVo.getTitle());
            // A positive model paper id hides the label; otherwise the label shows and its text
            // depends on the reward id. Example: model paper 0 with reward 5 gives the ad-lock
            // text, and both 0 give the premium text.
            if (mockTestVo.getModelPaperSysId() > 0) {
                holder.tvLockState.setVisibility(View.GONE);
            } else {
                holder.tvLockState.setVisibility(View.VISIBLE);
                holder.tvLockState.setText(mockTestVo.getRewardSysId() > 0 ? R.string.row_ad_lock : R.string.row_premium_lock);
            }
            // The holder passed here is the same object whose bindClick runs, handed on so the
            // listener receives it.
            holder.bindClick(position, mockTestVo, holder);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    public interface OnModelPaperClickListener {
        /**
         * clickType is R.id.mainLayout for every call this adapter makes.
         */
        void onModelPaperItemClick(int position, MockTestVo mockTestVo, int clickType, Holder holder);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.mainLayout)
        public LinearLayout mainLayout;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvLockState)
        public TextView tvLockState;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindClick(final int position, final MockTestVo mockTestVo, final Holder holder) {
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onModelPaperItemClick(position, mockTestVo, R.id.mainLayout, holder);
                }
            });
        }
    }
}
