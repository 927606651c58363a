/*
 * Clips the image to a circle centred in the view whose diameter is the shorter side. The path is
 * rebuilt on each draw, so it always follows the current size.
 */
package com.solrivo.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that shows its image inside the largest circle that fits the view. */
public class CircularImageView extends AppCompatImageView {

    private final Path circle = new Path();

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circle.reset();
        // Example: a 200 × 100 view gets radius 50 centred at (100, 50), so 50 px are cut from
        // each side.
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        int saved = canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        // Restoring to the saved count lifts the clip, so drawing after the image is not cut to
        // the circle.
        canvas.restoreToCount(saved);
    }
}
