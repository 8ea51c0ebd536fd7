/*
 * Draws a grey divider under every visible row of a RecyclerView. getItemOffsets reserves a gap of
 * size pixels below each row, and onDraw paints a rectangle of the same height into that gap under
 * each attached child.
 */
package com.obnovio.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin grey line under each row of a vertical list.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    protected final Paint paint = new Paint();
    /**
     * Divider thickness in pixels is one density-independent pixel, rounded and never below 1. At
     * density 2.75 it is 3, and at 0.75 it is 1.
     */
    protected final int size;

    public DividerDecoration(Context context) {
        paint.setColor(Color.parseColor("#DDDDDD"));
        size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom inset is set, so rows sit size pixels apart and nothing is reserved at
        // the sides.
        outRect.set(0, 0, 0, size);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
        }
    }
}
