/*
 * Shows subscription products as RecyclerView rows and reports taps back to the caller.
 * onCreateViewHolder inflates subscription_option_item, and the ViewHolder gets its views through
 * ButterKnife. onBindViewHolder picks artwork by product title, fills the price and period text,
 * and attaches a click handler. That handler passes the row's position and product to the
 * OnSubscriptionItemClickListener given at construction. The adapter keeps a reference to the
 * caller's list rather than a copy, so getItemCount reflects that list as it is when asked.
 */
package com.solrivo.adapter;

import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

public class SubscriptionOptionAdapter extends RecyclerView.Adapter<SubscriptionOptionAdapter.ViewHolder> {

    private Context context;
    /**
     * Read directly by getItemCount and onBindViewHolder, so it must not be null.
     */
    private List<SubscriptionProductVo> data;
    private OnSubscriptionItemClickListener listener;

    public SubscriptionOptionAdapter(Context context, List<SubscriptionProductVo> data, OnSubscriptionItemClickListener listener) {
        this.data = data;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final SubscriptionProductVo productVo = data.get(position);

        // The title chooses the artwork pair. Basic, Standard and Premium each get their own
        // bottom image and top background, and any other title falls back to the Basic pair. The
        // match is exact and case-sensitive, so "basic" takes the default branch, and a null title
        // makes the string switch throw NullPointerException.
        switch (productVo.getTitle()) {
            case "Basic":

                holder.ivSubType.setImageDrawable(context.getResources().getDrawable(R.drawable.subscription_basic_bottom));
                // setBackground exists only from API 16 (JELLY_BEAN). Older devices get the same
                // drawable through the deprecated setBackgroundDrawable. The same split repeats in
                // each case below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.pricePeriodLayout.setBackground(context.getResources().getDrawable(R.drawable.subscription_basic_top));
                } else {
                    holder.pricePeriodLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.subscription_basic_top));
                }

                break;
            case "Standard":

                holder.ivSubType.setImageDrawable(context.getResources().getDrawable(R.drawable.subscription_medium_bottom));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.pricePeriodLayout.setBackground(context.getResources().getDrawable(R.drawable.subscription_medium_top));
                } else {
                    holder.pricePeriodLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.subscription_medium_top));
                }

                break;
            case "Premium":

                holder.ivSubType.setImageDrawable(context.getResources().getDrawable(R.drawable.subscription_high_bottom));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.pricePeriodLayout.setBackground(context.getResources().getDrawable(R.drawable.subscription_high_top));
                } else {
                    holder.pricePeriodLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.subscription_high_top));
                }
                break;
            default:

                holder.ivSubType.setImageDrawable(context.getResources().getDrawable(R.drawable.subscription_basic_bottom));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.pricePeriodLayout.setBackground(context.getResources().getDrawable(R.drawable.subscription_basic_top));
                } else {
                    holder.pricePeriodLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.subscription_basic_top));
                }
                break;
        }

        holder.tvTitle.setText(productVo.getTitle());

        // Hidden first because holders are recycled. A row that earlier showed a discount would
        // otherwise keep its struck-through price.
        holder.actualPriceLayout.setVisibility(View.GONE);
        if (productVo.getDiscountedPrice() > 0) {
            holder.actualPriceLayout.setVisibility(View.VISIBLE);
            // The builder holds only price, so length() - price.length() is 0 and the
            // strikethrough covers the whole text. For example, an actual price of 499 shows as
            // 499 struck through.
            String price = "" + productVo.getActualPrice();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(price);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableStringBuilder.setSpan(strikethroughSpan, spannableStringBuilder.length() - price.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvActualPrice.setText(spannableStringBuilder, TextView.BufferType.EDITABLE);
        }

        // The large price is the discounted price when it is above zero, else the actual price.
        // With actual 499 and discounted 399 it shows 399, with 499 struck through in the layout
        // above; with discounted 0 it shows 499 and the struck layout stays hidden.
        holder.tvDiscountPrice.setText((productVo.getDiscountedPrice() > 0 ? productVo.getDiscountedPrice() : productVo.getActualPrice()) + "");

        // A period of 1 reads "1 Month" and 3 reads "3 Months". Zero or a negative value also gets
        // the singular "Month".
        holder.tvPeriod.setText(productVo.getPeriod() > 1 ? (productVo.getPeriod() + " Months") : (productVo.getPeriod() + " Month"));

        // Set again on every bind so the handler carries this row's position and product,
        // replacing the handler left by the holder's previous item.
        holder.bindClick(position, productVo);

    }

    @Override
    public SubscriptionOptionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subscription_option_item, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Holds one row's views. ButterKnife.bind in the constructor fills the annotated fields
     * through the matching _ViewBinding class, so every field is set before onBindViewHolder runs.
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
        @BindView(R.id.pricePeriodLayout)
        protected RelativeLayout pricePeriodLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(ViewHolder.this, itemView);

        }

        /**
         * Only taps on squreLayout reach the listener. The position passed is the one captured at
         * bind time, not one read when the tap happens.
         */
        public void bindClick(final int position, final SubscriptionProductVo subscriptionProductVo) {


            squreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onSubscriptionItemClick(position, subscriptionProductVo);
                }
            });


        }
    }

    /**
     * Receives the tapped row's position and its product.
     */
    public interface OnSubscriptionItemClickListener {
        void onSubscriptionItemClick(int position, SubscriptionProductVo subscriptionVo);
    }

}
