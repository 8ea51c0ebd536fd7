/*
 * Extends the list divider to grids. Each cell reserves size pixels below and to its right. The
 * parent's onDraw paints the bottom strip, and this class adds a vertical strip on the right of
 * every child.
 */
package com.obnovio.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Thin grey lines between the cells of a grid: under each cell and on its right.
 */
public class GridDividerDecoration extends DividerDecoration {

    public GridDividerDecoration(Context context) {
        super(context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The strip runs down to getBottom() + size, so it also fills the corner square where
            // the bottom and right gaps meet.
            canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom() + size, paint);
        }
    }
}
