/*
 * Builds one swipeable page for each entry in the list the caller passes in. Each page gets a type
 * label chosen from the entry's type code and a title taken from the entry. The ViewPager reads
 * the count, creates pages through instantiateItem and drops them through destroyItem. Because the
 * key returned for a page is the page view itself, isViewFromObject only compares identity. A tap
 * on a page calls the listener given at construction with that page's position, entry and type.
 */
package com.solrivo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.solrivo.R;
import com.solrivo.database.UserRecommandVo;

import java.util.List;

/**
 * One page per recommendation: its kind and its title. Tapping a page reports the item with its
 * recommendation type.
 */
public class RecommandPagerAdapter extends PagerAdapter {

    /**
     * Receives page taps. The third argument is the value of userRecommandVo.getReconType(), read
     * when the tap happens.
     */
    public interface OnRecommandItemClickListener {
        void onRecommandItemClick(int position, UserRecommandVo userRecommandVo, int recommandType);
    }

    private final OnRecommandItemClickListener listener;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Held by reference, not copied. getCount reads its size on every call, so the caller's later
     * changes to the list appear only once the pager is told its data changed.
     */
    private List<UserRecommandVo> userRecommandVoList;

    public RecommandPagerAdapter(List<UserRecommandVo> userRecommandVoList, Context mContext, OnRecommandItemClickListener listener) {
        this.userRecommandVoList = userRecommandVoList;
        this.mContext = mContext;
        this.listener = listener;
        // Fetched once from the context and reused for every page that is inflated.
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return userRecommandVoList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the inflated view as the page's key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final UserRecommandVo userRecommandVo = userRecommandVoList.get(position);
        // attachToRoot is false, so the page is not yet in the container. The explicit addView
        // below attaches it.
        View itemView = mLayoutInflater.inflate(R.layout.row_recommand_page, container, false);
        TextView tvRecommandType = itemView.findViewById(R.id.tvRecommandType);
        TextView tvRecommandTitle = itemView.findViewById(R.id.tvRecommandTitle);
        // The types are the ones DashboardFragment opens: 101 test, 102 cards, 103 write-up,
        // 105 capsule, 106 videos.
        switch (userRecommandVo.getReconType()) {
            case 101:
                tvRecommandType.setText(R.string.row_recommand_test);
                break;
            case 102:
                tvRecommandType.setText(R.string.flash_cards);
                break;
            case 103:
                tvRecommandType.setText(R.string.row_recommand_write_up);
                break;
            case 105:
                tvRecommandType.setText(R.string.row_recommand_capsule);
                break;
            case 106:
                tvRecommandType.setText(R.string.videos);
                break;
            // Any code not listed above, for example 104 or 0, falls back to the generic
            // recommended label.
            default:
                tvRecommandType.setText(R.string.recommended);
                break;
        }
        tvRecommandTitle.setText(userRecommandVo.getTitle());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position and userRecommandVo are the values captured when this page was created.
                listener.onRecommandItemClick(position, userRecommandVo, userRecommandVo.getReconType());
            }
        });
        // The PagerAdapter contract makes instantiateItem add the view itself. Without this line
        // the page would stay blank.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the page view, so removing it detaches exactly the view that instantiateItem
        // added.
        container.removeView((View) object);
    }
}
