/*
 * Shows a mixed feed of tech news and events in a RecyclerView. Each row is inflated from
 * tech_events_item and holds both a news section and an event section. onBindViewHolder shows one
 * section according to the item's display type, then fills the title, location and either the date
 * and image or the HTML description. Taps on the content area go to OnFeedsClickListener with the
 * position and item. Binding the last position calls ScrollEndListener. Any exception during a
 * bind is logged and swallowed, which leaves that row only partly filled.
 */
package com.solrivo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.Utils.Util;
import com.solrivo.database.TechUpdateEventsVo;
import com.solrivo.listener.ScrollEndListener;

import java.io.Serializable;
import java.util.List;
import java.util.Random;

public class TechUpdatesAdapter extends RecyclerView.Adapter<TechUpdatesAdapter.Holder> implements Serializable {

    private Context context;

    private List<TechUpdateEventsVo> list;

    /**
     * Receives content-area taps; shared by every holder through the inner class.
     */
    private final OnFeedsClickListener listener;


    /**
     * Called from onBindViewHolder each time the last position is bound.
     */
    private final ScrollEndListener scrollEndListener;
    /**
     * Backgrounds from which each row picks one. If the list is empty, nextInt(0) throws, and the
     * catch in onBindViewHolder logs it and skips the rest of that row.
     */
    private List<Drawable> bgArray;


    public TechUpdatesAdapter(Context context, List<TechUpdateEventsVo> list, OnFeedsClickListener listener, ScrollEndListener scrollEndListener, List<Drawable> bgArray) {
        this.list = list;
        this.context = context;
        this.listener = listener;
        this.scrollEndListener = scrollEndListener;
        this.bgArray = bgArray;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so an id moves with the position rather than staying with an
        // item when the list changes.
        return position;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        try {
            TechUpdateEventsVo techUpdateEventsVo = list.get(position);
            // A new Random pick happens on every bind, so the same item can get a different
            // background when its row is rebound.
            holder.mainLayout.setBackgroundDrawable(bgArray.get(new Random().nextInt(bgArray.size())));

            // Display type 1 shows the event section, and every other value shows the news
            // section. Both visibilities are set each time because a recycled holder may have
            // shown the other kind.
            if (techUpdateEventsVo.getDisplaytype() == 1) {
                holder.eventLayout.setVisibility(View.VISIBLE);
                holder.newsLayout.setVisibility(View.GONE);
                holder.tvEventTitle.setText(techUpdateEventsVo.getNewstitle());

                // Joins the non-blank parts of city, state and country with ", " in that order:
                // city "", state "B", country "C" gives "B, C". When all three are blank the final
                // branch sets empty text. A null part counts as blank.
                if (techUpdateEventsVo.getCity().trim().length() > 0 && techUpdateEventsVo.getState().trim().length() > 0 && techUpdateEventsVo.getCountry().trim().length() > 0) {
                    holder.tvEventDestination.setText(techUpdateEventsVo.getCity().trim() + ", " + techUpdateEventsVo.getState().trim() + ", " + techUpdateEventsVo.getCountry().trim());
                } else if (techUpdateEventsVo.getCity().trim().length() > 0 && techUpdateEventsVo.getState().trim().length() > 0) {
                    holder.tvEventDestination.setText(techUpdateEventsVo.getCity().trim() + ", " + techUpdateEventsVo.getState().trim());
                } else if (techUpdateEventsVo.getCity().trim().length() > 0 && techUpdateEventsVo.getCountry().trim().length() > 0) {
                    holder.tvEventDestination.setText(techUpdateEventsVo.getCity().trim() + ", " + techUpdateEventsVo.getCountry().trim());
                } else if (techUpdateEventsVo.getState().trim().length() > 0 && techUpdateEventsVo.getCountry().trim().length() > 0) {
                    holder.tvEventDestination.setText(techUpdateEventsVo.getState().trim() + ", " + techUpdateEventsVo.getCountry().trim());
                } else if (techUpdateEventsVo.getCountry().trim().length() > 0) {
                    holder.tvEventDestination.setText(techUpdateEventsVo.getCountry().trim());
                } else if (techUpdateEventsVo.getState().trim().length() > 0) {
                    holder.tvEventDestination.setText(techUpdateEventsVo.getState().trim());
                } else {
                    holder.tvEventDestination.setText(techUpdateEventsVo.getCity().trim());
                }

                // Items of type 1 that are not events get an empty date, so a recycled row does
                // not keep an earlier date.
                if (techUpdateEventsVo.isEvent()) {
                    // When the start date's year formats as "1970", only the end date is shown, as
                    // dd MMM yyyy. Otherwise the text is the start day and month, " - ", and then
                    // the end date with its year. Both strings are read in the "dd MMM yyyy HH:mm"
                    // pattern.
                    if (Util.convertDateFormat(techUpdateEventsVo.getEventstartdatestr(), "dd MMM yyyy HH:mm", "yyyy").equalsIgnoreCase("1970")) {
                        holder.tvEventDate.setText(Util.convertDateFormat(techUpdateEventsVo.getEventenddatestr(), "dd MMM yyyy HH:mm", "dd MMM yyyy"));
                    } else {
                        holder.tvEventDate.setText(Util.convertDateFormat(techUpdateEventsVo.getEventstartdatestr(), "dd MMM yyyy HH:mm", "dd MMM") + " - " + Util.convertDateFormat(techUpdateEventsVo.getEventenddatestr(), "dd MMM yyyy HH:mm", "dd MMM yyyy"));
                    }
                } else {
                    holder.tvEventDate.setText("");
                }

                // Loads newsimage into ivEvent through Util.imageWithPicasso, passing the holder's
                // animator and the default_banner drawable along with the other arguments.
                Util.imageWithPicasso(holder.ivEvent, techUpdateEventsVo.getNewsimage(), context, holder.animator, true, false, context.getResources().getDrawable(R.drawable.default_banner), 0);

            } else {
                holder.eventLayout.setVisibility(View.GONE);
                holder.newsLayout.setVisibility(View.VISIBLE);

                holder.tvNewsTitle.setText(techUpdateEventsVo.getNewstitle());
                // The details are parsed as HTML, so markup renders as styled text instead of
                // appearing literally.
                holder.tvNewsDescription.setText(Html.fromHtml(techUpdateEventsVo.getNewsdetails()));

                // Uses the same city/state/country joining as the event destination above, written
                // to the news location view instead.
                if (techUpdateEventsVo.getCity().trim().length() > 0 && techUpdateEventsVo.getState().trim().length() > 0 && techUpdateEventsVo.getCountry().trim().length() > 0) {
                    holder.tvNewsLocation.setText(techUpdateEventsVo.getCity().trim() + ", " + techUpdateEventsVo.getState().trim() + ", " + techUpdateEventsVo.getCountry().trim());
                } else if (techUpdateEventsVo.getCity().trim().length() > 0 && techUpdateEventsVo.getState().trim().length() > 0) {
                    holder.tvNewsLocation.setText(techUpdateEventsVo.getCity().trim() + ", " + techUpdateEventsVo.getState().trim());
                } else if (techUpdateEventsVo.getCity().trim().length() > 0 && techUpdateEventsVo.getCountry().trim().length() > 0) {
                    holder.tvNewsLocation.setText(techUpdateEventsVo.getCity().trim() + ", " + techUpdateEventsVo.getCountry().trim());
                } else if (techUpdateEventsVo.getState().trim().length() > 0 && techUpdateEventsVo.getCountry().trim().length() > 0) {
                    holder.tvNewsLocation.setText(techUpdateEventsVo.getState().trim() + ", " + techUpdateEventsVo.getCountry().trim());
                } else if (techUpdateEventsVo.getCountry().trim().length() > 0) {
                    holder.tvNewsLocation.setText(techUpdateEventsVo.getCountry().trim());
                } else if (techUpdateEventsVo.getState().trim().length() > 0) {
                    holder.tvNewsLocation.setText(techUpdateEventsVo.getState().trim());
                } else {
                    holder.tvNewsLocation.setText(techUpdateEventsVo.getCity().trim());
                }

            }

            // Re-attached on every bind so the tap reports this row's position and item, not those
            // of the holder's previous item.
            holder.bindClick(position, techUpdateEventsVo);

            // last item bound: notify that the list end was reached
            if (list.size() - 1 == position) {
                // Fires on every bind of the final position, so it can run more than once for the
                // same list. The second argument is always 0 here.
                scrollEndListener.scrollEnd(position, 0);
            }

        } catch (Exception e) {
            // Catching here keeps one failing item from stopping the list. The row keeps whatever
            // was set before the exception, which may include content from its previous item.
            CommonCustomLog.error(e);
        }

    }

    @Override
    public TechUpdatesAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tech_events_item, parent, false);

        return new Holder(view);
    }


    /**
     * Holds both the news and the event views of one row. ButterKnife.bind fills the annotated
     * fields in the constructor through TechUpdatesAdapter$Holder_ViewBinding.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvNewsTitle)
        public TextView tvNewsTitle;
        @BindView(R.id.tvNewsDescription)
        public TextView tvNewsDescription;
        @BindView(R.id.tvEventTitle)
        public TextView tvEventTitle;
        @BindView(R.id.tvEventDate)
        public TextView tvEventDate;
        @BindView(R.id.tvEventDestination)
        public TextView tvEventDestination;
        @BindView(R.id.tvNewsLocation)
        public TextView tvNewsLocation;
        @BindView(R.id.newsLayout)
        public RelativeLayout newsLayout;
        @BindView(R.id.eventLayout)
        public RelativeLayout eventLayout;
        @BindView(R.id.contentLayout)
        public RelativeLayout contentLayout;
        @BindView(R.id.mainLayout)
        public RelativeLayout mainLayout;
        @BindView(R.id.ivEvent)
        public ImageView ivEvent;
        @BindView(R.id.animator)
        public ViewAnimator animator;

        public Holder(View itemView) {
            super(itemView);

            ButterKnife.bind(Holder.this, itemView);

        }

        /**
         * Reports R.id.contentLayout as viewId so the listener can tell which view was tapped. The
         * position is the one captured at bind time.
         */
        public void bindClick(final int position, final TechUpdateEventsVo feedsVo) {


            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onFeedsItemClick(position, feedsVo, R.id.contentLayout);
                }
            });


        }
    }

    /**
     * Receives the tapped position, the item and the id of the tapped view.
     */
    public interface OnFeedsClickListener {
        void onFeedsItemClick(int position, TechUpdateEventsVo techUpdateEventsVos, int viewId);
    }

}
