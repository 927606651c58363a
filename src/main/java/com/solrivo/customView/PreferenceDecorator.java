package com.solrivo.customView;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves the same space (in dp) on every side of each item, so a grid shows even gaps. */
public class PreferenceDecorator extends RecyclerView.ItemDecoration {

    private final int space;

    public PreferenceDecorator(Context context, int spaceDp) {
        space = Math.round(spaceDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
