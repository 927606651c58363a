/*
 * Shows the user name of each entry in the given list, one per row, with no click handling. The
 * list is held by reference, so it changes only through the caller, followed by a change
 * notification. Each row is inflated once per holder and rebound with the name at its position.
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
import com.solrivo.vo.UserFeedAcoloVo;

import java.util.List;

/**
 * The users who liked (gave acolo to) a comment, one name a row. Read-only.
 */
public class UserFeedAcoloAdapter extends RecyclerView.Adapter<UserFeedAcoloAdapter.Holder> {
    private List<UserFeedAcoloVo> list;
    private Context context;

    public UserFeedAcoloAdapter(Context context, List<UserFeedAcoloVo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_user_feed_acolo, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        try {
            // An exception here, for example from a null entry, is logged, and the row keeps the
            // name it showed before.
            holder.tvUserName.setText(list.get(position).getUserName());
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvUserName)
        public TextView tvUserName;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
