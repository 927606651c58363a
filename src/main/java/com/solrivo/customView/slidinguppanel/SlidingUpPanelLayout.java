/*
 * Lays out a main child that fills the height above the collapsed header, and a panel child whose
 * top follows slideOffset from 0 (only the header shows at the bottom) to 1 (the whole panel is
 * up). Touch handling chooses between a tap and a drag from where the finger went down. Drags that
 * start on the header move the panel, releases snap it to the nearer end, and taps toggle the
 * panel or reach the fade listener. slideTo notifies slide listeners of each offset, changeState
 * notifies them of each real state change, and setPanelState does both.
 */
package com.solrivo.customView.slidinguppanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout of exactly two children: the main content, and a panel that slides up over it from the
 * bottom. Collapsed, only the panel's header (its first child, or the whole panel if it has no
 * children) shows below the main content; expanded, the whole panel shows. Dragging the header
 * moves the panel and a tap on it toggles the panel. While the panel is up, the main content is
 * dimmed, and a tap on the dimmed part goes to the fade click listener.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    /**
     * DRAGGING is entered only from touch moves, and setPanelState refuses it.
     */
    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    /**
     * The highest alpha of the black dim over the main content, reached at offset 1.
     */
    private static final int FADE_ALPHA = 0x99;

    private final List<PanelSlideListener> slideListeners = new ArrayList<>();
    private final Paint fadePaint = new Paint();
    private final int touchSlop;
    private View.OnClickListener fadeOnClickListener;
    private PanelState panelState = PanelState.COLLAPSED;
    /** 0 when collapsed, 1 when expanded. */
    private float slideOffset;
    /**
     * Touch state is captured on ACTION_DOWN by both the intercept and touch handlers, so a drag
     * is measured from where the finger landed.
     */
    private float downY;
    private float downOffset;
    private boolean downOnHeader;
    private boolean dragging;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        slideListeners.add(listener);
    }

    public void setFadeOnClickListener(View.OnClickListener listener) {
        fadeOnClickListener = listener;
    }

    /**
     * Jumps straight to the end offset without animation.
     */
    public void setPanelState(PanelState state) {
        if (state == PanelState.DRAGGING) {
            return;
        }
        slideTo(state == PanelState.EXPANDED ? 1f : 0f);
        changeState(state);
    }

    private View panel() {
        // Index 0 is the main content and index 1 the panel, so both children must exist before
        // measuring.
        return getChildAt(1);
    }

    private int headerHeight() {
        View panel = panel();
        if (panel instanceof ViewGroup && ((ViewGroup) panel).getChildCount() > 0) {
            return ((ViewGroup) panel).getChildAt(0).getMeasuredHeight();
        }
        return panel.getMeasuredHeight();
    }

    private int panelTop() {
        // Example: a 1000 px layout with a 600 px panel and a 100 px header gives range 500; at
        // offset 0.5 the top is 1000 − 100 − 250 = 650.
        int range = panel().getMeasuredHeight() - headerHeight();
        return getMeasuredHeight() - headerHeight() - Math.round(slideOffset * range);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        View panel = panel();
        // The panel is as wide as the layout and takes its height from its own layout params,
        // bounded by the layout height.
        panel.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), 0, panel.getLayoutParams().height));
        // The main child is measured after the panel because its height subtracts the header
        // height read from the panel's measurement.
        getChildAt(0).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, height - headerHeight()), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View main = getChildAt(0);
        main.layout(0, 0, main.getMeasuredWidth(), main.getMeasuredHeight());
        View panel = panel();
        int top = panelTop();
        panel.layout(0, top, panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (slideOffset > 0) {
            // Alpha goes in the top byte with zero colour channels, which gives translucent black;
            // at offset 0.5 the alpha is round(153 × 0.5) = 77.
            fadePaint.setColor(Math.round(FADE_ALPHA * slideOffset) << 24);
            // Only the area above the panel's top is dimmed.
            canvas.drawRect(0, 0, getWidth(), panelTop(), fadePaint);
        }
    }

    private void slideTo(float offset) {
        // Clamped to 0..1; a layout is requested because onLayout places the panel from this
        // offset.
        slideOffset = Math.max(0f, Math.min(1f, offset));
        requestLayout();
        invalidate();
        for (PanelSlideListener listener : slideListeners) {
            listener.onPanelSlide(panel(), slideOffset);
        }
    }

    private void changeState(PanelState state) {
        // Repeated states are dropped, so the many DRAGGING calls during one drag notify listeners
        // only once.
        if (state == panelState) {
            return;
        }
        PanelState previous = panelState;
        panelState = state;
        for (PanelSlideListener listener : slideListeners) {
            listener.onPanelStateChanged(panel(), previous, state);
        }
    }

    private boolean onHeader(float y) {
        int top = panelTop();
        return y >= top && y <= top + headerHeight();
    }

    private boolean onFade(float y) {
        // The fade area exists only while the panel is at least partly up.
        return slideOffset > 0 && y < panelTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downOffset = slideOffset;
                downOnHeader = onHeader(downY);
                dragging = false;
                // Taps on the dimmed content are for the fade listener, not for the content.
                return onFade(downY);
            case MotionEvent.ACTION_MOVE:
                // Takes the gesture from the children once a press on the header moves past the
                // touch slop; a header press that has not yet moved that far stays with them.
                return downOnHeader && Math.abs(ev.getY() - downY) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downOffset = slideOffset;
                downOnHeader = onHeader(downY);
                dragging = false;
                // Claiming the down keeps the rest of the gesture coming here; a press elsewhere
                // is passed on.
                return downOnHeader || onFade(downY);
            case MotionEvent.ACTION_MOVE:
                // Once dragging has begun, small moves keep the panel following the finger.
                if (downOnHeader && (dragging || Math.abs(ev.getY() - downY) > touchSlop)) {
                    dragging = true;
                    // At least 1 avoids dividing by zero when the panel is no taller than its
                    // header.
                    int range = Math.max(1, panel().getMeasuredHeight() - headerHeight());
                    // Upward moves raise the offset: with a range of 500, a finger 100 px above
                    // its down point from offset 0 gives 0.2.
                    slideTo(downOffset + (downY - ev.getY()) / range);
                    changeState(PanelState.DRAGGING);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Release snaps to the nearer end; 0.6 expands and 0.4 collapses.
                    setPanelState(slideOffset >= 0.5f ? PanelState.EXPANDED : PanelState.COLLAPSED);
                } else if (downOnHeader) {
                    // A tap toggles from the last settled state.
                    setPanelState(panelState == PanelState.EXPANDED ? PanelState.COLLAPSED : PanelState.EXPANDED);
                } else if (onFade(downY) && fadeOnClickListener != null) {
                    fadeOnClickListener.onClick(this);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A cancelled drag snaps like a release but never counts as a tap.
                    setPanelState(slideOffset >= 0.5f ? PanelState.EXPANDED : PanelState.COLLAPSED);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
