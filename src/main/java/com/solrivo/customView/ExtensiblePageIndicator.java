/*
 * Draws one rounded mark per adapter page of a ViewPager and shows the selected page's mark three
 * dots wide and darker. initViewPager must be called first; until then, or while the pager has no
 * adapter, the view measures zero wide and draws nothing. The page count is read afresh on each
 * measure and draw, and page selections from the pager set the highlighted index and trigger a
 * redraw.
 */
package com.solrivo.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of the ViewPager given to initViewPager, centred in the view. The
 * current page's dot is stretched into a wider, darker bar.
 */
public class ExtensiblePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private static final int DOT_COLOR = 0xFFBDBDBD;
    private static final int SELECTED_COLOR = 0xFF424242;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float dotSize;
    private final float gap;
    private ViewPager viewPager;
    private int selected;

    public ExtensiblePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotSize = 6 * density;
        gap = 6 * density;
    }

    public void initViewPager(ViewPager pager) {
        // Unregisters from any earlier pager, so a replaced pager no longer moves the highlight.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        selected = pager.getCurrentItem();
        // A layout pass is needed because the page count sets the measured width.
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    private float selectedWidth() {
        return dotSize * 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        // Example: 4 pages at density 2 give dotSize and gap of 12 px, so width = 3 × 24 + 36 =
        // 108 px before padding.
        float width = count == 0 ? 0 : (count - 1) * (dotSize + gap) + selectedWidth();
        setMeasuredDimension(resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(dotSize) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        if (count == 0) {
            return;
        }
        float total = (count - 1) * (dotSize + gap) + selectedWidth();
        // Centring uses the full view width and ignores padding, so equal left and right padding
        // keeps the row centred.
        float x = (getWidth() - total) / 2f;
        float top = (getHeight() - dotSize) / 2f;
        for (int i = 0; i < count; i++) {
            float width = i == selected ? selectedWidth() : dotSize;
            paint.setColor(i == selected ? SELECTED_COLOR : DOT_COLOR);
            rect.set(x, top, x + width, top + dotSize);
            // A corner radius of half the dot height makes plain dots circles and the selected bar
            // a pill.
            canvas.drawRoundRect(rect, dotSize / 2f, dotSize / 2f, paint);
            x += width + gap;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only the selected index is tracked, and scroll offsets are ignored, so the bar jumps to
        // the new page rather than sliding.
        selected = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
