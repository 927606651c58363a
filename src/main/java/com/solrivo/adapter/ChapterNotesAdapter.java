/*
 * Lists chapter notes as my_notes_item rows: it fills the title and text, forwards row taps to an
 * OnNoteClickListener, and signals a ScrollEndListener when the last row is bound.
 * onCreateViewHolder inflates a row and binds a Holder; onBindViewHolder fills it and sets its tap
 * handler. The list is held by reference, so items the caller adds show up once the adapter is
 * notified.
 */
package com.solrivo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.listener.ScrollEndListener;
import com.solrivo.vo.ChapterNotesVo;

import java.io.Serializable;
import java.util.List;

public class ChapterNotesAdapter extends RecyclerView.Adapter<ChapterNotesAdapter.Holder> implements Serializable {
    private List<ChapterNotesVo> list;
    private final OnNoteClickListener listener;
    private final ScrollEndListener scrollEndListener;

    public ChapterNotesAdapter(Context context, List<ChapterNotesVo> list, OnNoteClickListener listener, ScrollEndListener scrollEndListener) {
        this.list = list;
        this.listener = listener;
        this.scrollEndListener = scrollEndListener;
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
    public ChapterNotesAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_notes_item, parent, false);
        return new ChapterNotesAdapter.Holder(itemView);
    }

    @Override
    public void onBindViewHolder(final ChapterNotesAdapter.Holder holder, final int position) {
        // Errors are logged and swallowed. A bad note leaves its row partly filled and, if it is
        // the last row, the scroll-end call is skipped.
        try {
            final ChapterNotesVo noteVo = list.get(position);
            holder.tvNotesTitle.setText(noteVo.getNoteTitle());
            holder.tvNotesDes.setText(noteVo.getWriteUpHTML());
            holder.bindClick(position, noteVo, holder);

            // Fires on every bind of the last position. For example, with 10 notes, each bind of
            // position 9 calls scrollEnd(9, 0), and scrolling back to the end after that row was
            // recycled fires it again, so the receiver must handle repeats.
            if (list.size() - 1 == position) {
                scrollEndListener.scrollEnd(position, 0);
            }
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    public interface OnNoteClickListener {
        void onNoteItemClick(int position, ChapterNotesVo noteVo, int clickType, Holder holder);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDate)
        public TextView tvDate;
        @BindView(R.id.tvNotesTitle)
        public TextView tvNotesTitle;
        @BindView(R.id.tvNotesDes)
        public TextView tvNotesDes;
        @BindView(R.id.ivGoTo)
        public ImageView ivGoTo;
        @BindView(R.id.mainLayout)
        public RelativeLayout mainLayout;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindClick(final int position, final ChapterNotesVo noteVo, final Holder holder) {
            // Only the row body takes taps, and it reports R.id.tvNotesTitle as clickType. The
            // position and note reported are those from the last bind.
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onNoteItemClick(position, noteVo, R.id.tvNotesTitle, holder);
                }
            });
        }
    }
}
