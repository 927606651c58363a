/*
 * Shows a list of MockTestVo items as rows inflated from row_mock_test. Each row has the item's
 * title and a lock label that appears when the item's model paper id is zero or less. The adapter
 * keeps a reference to the caller's list, and getItemCount reads its size on every call.
 * onBindViewHolder fills the Holder's views, then has the Holder attach a click handler. That
 * handler forwards the item, its position and the clicked view's id to OnTestClickListener. Any
 * exception while binding is logged through CommonCustomLog and not rethrown.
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
 * A capsule's tests: title, and "Premium" on a test the user may not open (id 0).
 */
public class CapsuleTestAdapter extends RecyclerView.Adapter<CapsuleTestAdapter.Holder> {
    private List<MockTestVo> list;
    private Context context;
    private final OnTestClickListener listener;

    public CapsuleTestAdapter(Context context, List<MockTestVo> list, OnTestClickListener listener) {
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
            // The label text is the same for every row; only its visibility, set next, depends on
            // the item.
            holder.tvLockState.setText(R.string.row_premium_lock);
            // Example: id 7 hides the label; id 0 or a negative id shows it.
            holder.tvLockState.setVisibility(mockTestVo.getModelPaperSysId() > 0 ? View.GONE : View.VISIBLE);
            holder.bindClick(position, mockTestVo);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    /**
     * Receives the tapped item, the position captured when the row was bound, and R.id.mainLayout,
     * the only view this adapter makes clickable.
     */
    public interface OnTestClickListener {
        void onTestClick(MockTestVo mockTestVo, int position, int id);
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

        public void bindClick(final int position, final MockTestVo mockTestVo) {
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTestClick(mockTestVo, position, R.id.mainLayout);
                }
            });
        }
    }
}
