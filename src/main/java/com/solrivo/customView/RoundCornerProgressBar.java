/*
 * Draws a horizontal bar whose filled share matches a percentage set through setProgress, which
 * clamps the value and triggers a redraw. The height defaults to 6 dp unless the layout fixes it,
 * and the width follows the layout. The track is drawn first and the progress bar on top of it.
 */
package com.solrivo.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar for a percentage (0 to 100), drawn as a rounded grey track with the
 * done part in green over it. Values outside 0 to 100 are clamped.
 */
public class RoundCornerProgressBar extends View {

    private static final float MAX = 100f;
    private static final int TRACK_COLOR = 0xFFE0E0E0;
    private static final int PROGRESS_COLOR = 0xFF2E7D32;
    private static final int DEFAULT_HEIGHT_DP = 6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        // Example: 130 is stored as 100 and -5 as 0.
        this.progress = Math.max(0f, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(DEFAULT_HEIGHT_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height makes both ends fully round.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(TRACK_COLOR);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // At zero nothing is drawn over the track.
        if (progress > 0) {
            // Reuses the track rect and moves only its right edge; at 40 on a 300 px view the bar
            // ends at 120 px.
            rect.right = getWidth() * progress / MAX;
            paint.setColor(PROGRESS_COLOR);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
