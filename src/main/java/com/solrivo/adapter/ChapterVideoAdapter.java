/*
 * Binds VideoVo items to rows. Each row gets its title and a one-line status built from the item's
 * done, bookmark and like flags. A tap on the row layout passes the position and item to
 * OnVideoClickListener. context supplies the status strings. The list is held by reference and
 * read on every getItemCount and bind call.
 */
package com.solrivo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrivo.R;
import com.solrivo.vo.VideoVo;

import java.util.List;

/**
 * Lists a chapter's videos: the title and the user's done, bookmark and like state.
 */
public class ChapterVideoAdapter extends RecyclerView.Adapter<ChapterVideoAdapter.Holder> {
    private final Context context;
    private final List<VideoVo> list;
    private final OnVideoClickListener listener;

    public ChapterVideoAdapter(Context context, List<VideoVo> list, OnVideoClickListener listener) {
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
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chapter_video, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final VideoVo vo = list.get(position);
        holder.tvVideoTitle.setText(vo.getTitle());
        // A flag counts only when it equals 1, and the done and bookmark parts are each followed
        // by two spaces. Example: done 1, bookmark 0 and like 1 give the done text, two spaces,
        // then the liked text.
        StringBuilder state = new StringBuilder();
        if (vo.getDoneStatus() == 1)
            state.append(context.getString(R.string.done)).append("  ");
        if (vo.getBookmarkStatus() == 1)
            state.append(context.getString(R.string.filter_bookmarked)).append("  ");
        if (vo.getLikeStatus() == 1)
            state.append(context.getString(R.string.liked));
        // trim drops the trailing separator left when like is not set, and an item with no flag
        // set gets an empty status.
        holder.tvVideoState.setText(state.toString().trim());
        // The listener is replaced on each bind, so it reports the position and item of the latest
        // bind.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onVideoClick(position, vo);
            }
        });
    }

    public class Holder extends RecyclerView.ViewHolder {
        /**
         * Package-private, so the binding class in the same package can assign it.
         */
        @BindView(R.id.mainLayout)
        RelativeLayout mainLayout;
        @BindView(R.id.tvVideoTitle)
        TextView tvVideoTitle;
        @BindView(R.id.tvVideoState)
        TextView tvVideoState;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnVideoClickListener {
        void onVideoClick(int position, VideoVo vo);
    }
}
