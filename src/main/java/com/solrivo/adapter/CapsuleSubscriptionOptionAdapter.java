/*
 * Shows subscription products as tappable rows with a tier icon, title, billing period and price.
 * When a discount exists, it shows the full price struck through. Rows are bound from the product
 * list kept by reference. A tap on a row's squreLayout passes its position and product to the
 * listener.
 */
package com.solrivo.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrivo.R;
import com.solrivo.database.SubscriptionProductVo;

import java.util.List;

public class CapsuleSubscriptionOptionAdapter extends RecyclerView.Adapter<CapsuleSubscriptionOptionAdapter.ViewHolder> {

    private OnSubscriptionItemClickListener listener;
    private List<SubscriptionProductVo> data;
    private Context context;

    public CapsuleSubscriptionOptionAdapter(Context context, List<SubscriptionProductVo> data,
                                            OnSubscriptionItemClickListener listener) {
        this.data = data;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubscriptionProductVo vo = data.get(position);

        // Unknown titles fall back to the basic icon
        switch (vo.getTitle()) {
            // Switching on a String dereferences it, so a null title throws a
            // NullPointerException.
            case "Basic":
            default:
                holder.ivSubType.setImageDrawable(context.getResources().getDrawable(R.drawable.subcription_basic));
                break;
            case "Standard":
                holder.ivSubType.setImageDrawable(context.getResources().getDrawable(R.drawable.subcription_intermediate));
                break;
            case "Premium":
                holder.ivSubType.setImageDrawable(context.getResources().getDrawable(R.drawable.subcription_advanced));
                break;
        }

        holder.tvTitle.setText(vo.getTitle());

        // The layout is hidden by default so that a row recycled from a discounted product does
        // not keep showing an old price.
        holder.actualPriceLayout.setVisibility(View.GONE);
        if (vo.getDiscountedPrice() > 0) {

            holder.actualPriceLayout.setVisibility(View.VISIBLE);
            // The span covers the whole string because spanText is built from text alone. If the
            // price prints as 499, characters 0 to 3 are struck out.
            String text = vo.getActualPrice() + "";

            Spannable spanText = new SpannableStringBuilder(text);
            spanText.setSpan(new StrikethroughSpan(),
                    spanText.length() - text.length(), spanText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.tvActualPrice.setText(spanText, TextView.BufferType.EDITABLE);
        }

        // The main price shows the discounted price when it is above zero and the actual price
        // otherwise: a discount of 0 with an actual price of 299 shows 299.
        holder.tvDiscountPrice.setText("" + (vo.getDiscountedPrice() > 0 ? vo.getDiscountedPrice() : vo.getActualPrice()));
        // The plural is used only above one: 1 gives "1 Month", 12 gives "12 Months", and 0 or
        // negative values get the singular.
        holder.tvPeriod.setText(vo.getPeriod() > 1 ? vo.getPeriod() + " Months" : vo.getPeriod() + " Month");
        holder.bindClick(position, vo);
    }

    @Override
    public CapsuleSubscriptionOptionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.capsule_subscription_option_item, parent, false);
        return new ViewHolder(itemView);
    }


    /**
     * This is an inner class so the click handler can reach the adapter's listener field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.squreLayout)
        protected RelativeLayout squreLayout;
        @BindView(R.id.tvTitle)
        protected TextView tvTitle;
        @BindView(R.id.tvPeriod)
        protected TextView tvPeriod;
        @BindView(R.id.ivSubType)
        protected AppCompatImageView ivSubType;
        @BindView(R.id.tvActualPrice)
        protected TextView tvActualPrice;
        @BindView(R.id.tvDiscountPrice)
        protected TextView tvDiscountPrice;
        @BindView(R.id.actualPriceLayout)
        protected RelativeLayout actualPriceLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Called on every bind so the handler always carries the row's current position and
         * product, not those of the item the view was first created for.
         */
        public void bindClick(final int pos, final SubscriptionProductVo product) {
            squreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onSubscriptionItemClick(pos, product);
                }
            });
        }
    }


    public interface OnSubscriptionItemClickListener {
        void onSubscriptionItemClick(int position, SubscriptionProductVo product);
    }
}
