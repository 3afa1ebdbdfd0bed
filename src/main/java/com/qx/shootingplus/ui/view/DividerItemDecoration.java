/*
 * Draws a horizontal divider under each visible RecyclerView item: getItemOffsets reserves
 * dividerHeight below every item and onDraw fills that gap with dividerPaint.
 */
package com.qx.shootingplus.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * No constructor sets the fields, so the paint and sizes must be assigned before the list draws.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public int dividerHeight;
    public Paint dividerPaint;
    public int dividerPadding;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        rect.bottom = this.dividerHeight;
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDraw(canvas, recyclerView, state);
        int childCount = recyclerView.getChildCount();
        int paddingLeft = recyclerView.getPaddingLeft() + this.dividerPadding;
        // With width 1080, no list padding and dividerPadding 16, the divider runs from x 16 to
        // 1064.
        int width = (recyclerView.getWidth() - recyclerView.getPaddingRight()) - this.dividerPadding;
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            canvas.drawRect(paddingLeft, childAt.getBottom(), width, childAt.getBottom() + this.dividerHeight, this.dividerPaint);
        }
    }
}
