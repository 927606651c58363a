package com.solrivo.customView.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager that moves to the next page every delay milliseconds once startAutoScroll is called,
 * going back to the first page after the last. The scroll factor makes these automatic page
 * changes slide that many times slower than ViewPager's own animation; swipes keep their speed.
 */
public class AutoScrollViewPager extends ViewPager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int delayMillis;
    private double scrollFactor = 1;
    private boolean autoScrolling;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                autoScrolling = true;
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
                autoScrolling = false;
            }
            handler.postDelayed(this, delayMillis);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        useFactorScroller(context);
    }

    public void setScrollFactor(double scrollFactor) {
        this.scrollFactor = scrollFactor;
    }

    public void startAutoScroll(int delayMillis) {
        this.delayMillis = delayMillis;
        handler.removeCallbacks(nextPage);
        handler.postDelayed(nextPage, delayMillis);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (delayMillis > 0) {
            startAutoScroll(delayMillis);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    /**
     * ViewPager slides pages with its private Scroller; it is replaced by one that stretches the
     * duration of automatic page changes by the scroll factor.
     */
    private void useFactorScroller(Context context) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new Scroller(context, new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, autoScrolling ? (int) (duration * scrollFactor) : duration);
                }
            });
        } catch (ReflectiveOperationException e) {
            // Without the field the pages still change, at ViewPager's own speed.
        }
    }
}
