/*
 * Binds MenuVo entries to rows, each showing its normal icon and name, styled by the entry's
 * selected flag. Selection lives in the MenuVo objects of the list passed to the constructor. So
 * unselectAllItem changes the caller's own items and then redraws every row. Exceptions while
 * binding a row are logged and not rethrown.
 */
package com.solrivo.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.vo.MenuVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the side-menu entries: icon and name, with the selected entry highlighted. A tap only
 * reports the entry; the activity moves the selection with unselectAllItem.
 */
public class MenuItemAdapter extends RecyclerView.Adapter<MenuItemAdapter.Holder> {
    private List<MenuVo> list;
    private Context context;
    private final OnItemClickListener listener;

    /**
     * Takes an ArrayList but stores it as a List. The adapter changes the items' selected flags
     * but never adds or removes entries.
     */
    public MenuItemAdapter(Context context, ArrayList<MenuVo> list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Marks only the entry at position as selected and redraws the menu.
     */
    public void unselectAllItem(int position) {
        // Example: with four entries and position 2, entries 0, 1 and 3 become unselected and
        // entry 2 selected. A position outside 0 to size minus one leaves every entry unselected.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(i == position);
        }
        // Redraws all rows, since both the old and the new selected row need restyling and the old
        // one is not tracked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        try {
            MenuVo menuVo = list.get(position);
            // The normal icon is used whether or not the entry is selected; only background, text
            // color and weight mark the selection.
            holder.ivMenuIcon.setImageDrawable(menuVo.getMenuIconNormal());
            holder.tvMenuName.setText(menuVo.getFirstName());
            // Both states are set on every bind, so a recycled row never keeps another's highlight.
            if (menuVo.isSelected()) {
                holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.row_selected_bg));
                holder.tvMenuName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                // A null typeface makes TextView use the default family in the given style, so any
                // family set in the layout is replaced.
                holder.tvMenuName.setTypeface(null, Typeface.BOLD);
            } else {
                holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.tvMenuName.setTextColor(context.getResources().getColor(R.color.text_dark));
                holder.tvMenuName.setTypeface(null, Typeface.NORMAL);
            }
            holder.bindClick(position, menuVo);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, MenuVo menuVo);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.mainLayout)
        public LinearLayout mainLayout;
        @BindView(R.id.ivMenuIcon)
        public ImageView ivMenuIcon;
        @BindView(R.id.tvMenuName)
        public TextView tvMenuName;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The listener reports the position captured at this bind and is replaced the next time
         * the row is bound.
         */
        public void bindClick(final int position, final MenuVo menuVo) {
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, menuVo);
                }
            });
        }
    }
}
