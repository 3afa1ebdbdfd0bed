/*
 * Paints the view with a solid white rounded-rectangle background whose top-left and top-right
 * corner radii come from XML attributes, while both bottom corners stay square. Every constructor
 * funnels into applyRoundedBackground, which reads the attributes when they are present and then
 * builds and installs the drawable.
 */
package com.qx.shootingplus.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.qx.shootingplusv5application.R;

public class CustomRoundedCornerView extends View {
    /**
     * Radius in pixels for both axes of the top-left corner; it stays 0 when the view is created
     * without attributes.
     */
    public int topLeftRadius;
    public int topRightRadius;

    public CustomRoundedCornerView(Context context) {
        super(context);
        applyRoundedBackground(null, 0);
    }

    public CustomRoundedCornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyRoundedBackground(attrs, 0);
    }

    public CustomRoundedCornerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyRoundedBackground(attrs, defStyleAttr);
    }

    /**
     * With null attrs the fields keep their current values, so assigning the radius fields and
     * calling this again with null rebuilds the background from them.
     */
    public final void applyRoundedBackground(AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomRoundedCornerView, defStyleAttr, 0);
            topLeftRadius = a.getDimensionPixelSize(R.styleable.CustomRoundedCornerView_topLeftRadius, 0);
            topRightRadius = a.getDimensionPixelSize(R.styleable.CustomRoundedCornerView_topRightRadius, 0);
            a.recycle();
        }

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(getResources().getColor(android.R.color.white)); // 设置你需要的颜色
        gradientDrawable.setCornerRadius(0);
        // The array holds x,y radius pairs for top-left, top-right, bottom-right and bottom-left,
        // and it replaces the single radius set just above; a topLeftRadius of 12 px gives {12,12,
        // r,r, 0,0, 0,0}.
        gradientDrawable.setCornerRadii(new float[] {
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                0, 0,
                0, 0
        });

        setBackground(gradientDrawable);
    }
}
