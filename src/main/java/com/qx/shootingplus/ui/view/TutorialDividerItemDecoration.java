/*
 * Reserves dividerHeight pixels below every RecyclerView item and paints a filled bar in that gap
 * between the list's left and right padding. The size and colour resources are resolved once, in
 * the constructor.
 */
package com.qx.shootingplus.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TutorialDividerItemDecoration extends RecyclerView.ItemDecoration {
    public final int dividerHeight;
    public final Paint dividerPaint;

    public TutorialDividerItemDecoration(Context context, int dividerHeightResId, int dividerColorResId) {
        //获取自定义的高度尺寸值
        dividerHeight = context.getResources().getDimensionPixelSize(dividerHeightResId);
        //获取自定义的颜色值
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(dividerColorResId, null));
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //设置每项View的边距，在每项下方预留出dividerHeight的空间
        outRect.left = 0;
        outRect.right = 0;
        // Every item gets the gap, the last one included, and the top offset is left as the
        // superclass sets it.
        outRect.bottom = dividerHeight;
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        //分割线从RecyclerView的左内边距绘制到右内边距
        final int desLeft = parent.getPaddingLeft();
        final int desRight = parent.getWidth() - parent.getPaddingRight();
        // Only children currently attached to the RecyclerView are visited, and each bar starts at
        // its child's bottom edge, filling the gap reserved in getItemOffsets.
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View view = parent.getChildAt(i);
            //分割线的起点坐标
            final int desTop = view.getBottom();
            canvas.drawRect(desLeft, desTop, desRight, desTop + dividerHeight, dividerPaint);
        }
    }
}
