/*
 * Shows comments as comments_item_layout rows with no tap handling. Each bind sets the user name,
 * the comment text, a formatted time and the user's photo. The context given to the constructor is
 * used by every bind for drawables and image loading, so it must be non-null.
 */
package com.solrivo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.Utils.Util;
import com.solrivo.customView.CircularImageView;
import com.solrivo.vo.CommentsVo;

import java.io.Serializable;
import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.Holder> implements Serializable {
    private List<CommentsVo> list;
    private Context context;

    public CommentsAdapter(Context context, List<CommentsVo> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public CommentsAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.comments_item_layout, parent, false);
        return new CommentsAdapter.Holder(itemView);
    }

    @Override
    public void onBindViewHolder(final CommentsAdapter.Holder holder, final int position) {
        // Any failure is logged, and the row keeps whatever was already set.
        try {
            CommentsVo commentsVo = list.get(position);
            holder.tvUserName.setText(commentsVo.getUsername());
            holder.tvComments.setText(commentsVo.getUsercomment());
            holder.tvCommentTime.setText(Util.convertDateFormat(commentsVo.getFeedtimestr()));
            // A null or empty photo string takes the else branch, which sets no_image explicitly
            // because reused rows would otherwise keep the previous commenter's photo. Otherwise,
            // the value goes through Util.getProperImageUrl and is loaded into ivUser, with the
            // row's animator and the no_image drawable passed along.
            if (commentsVo.getUserphoto() != null && commentsVo.getUserphoto().length() > 0) {
                String url = Util.getProperImageUrl(commentsVo.getUserphoto());
                Util.imageWithPicasso(holder.ivUser, url, context, holder.animator, true, false,context.getResources().getDrawable(R.drawable.no_image),0);
            } else
                holder.ivUser.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));

        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    /**
     * Holds only views; with no click binding, these rows just display data.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvUserName)
        public TextView tvUserName;
        @BindView(R.id.ivPhoto)
        public CircularImageView ivUser;
        @BindView(R.id.ivAnimator)
        public ViewAnimator animator;
        @BindView(R.id.tvComments)
        public TextView tvComments;
        @BindView(R.id.tvCommentTime)
        public TextView tvCommentTime;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
