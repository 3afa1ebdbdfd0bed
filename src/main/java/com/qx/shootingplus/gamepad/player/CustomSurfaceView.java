/*
 * Subclasses SurfaceView without adding behavior: each constructor only forwards its arguments to
 * the matching SurfaceView constructor, so it acts exactly like a plain SurfaceView.
 */
package com.qx.shootingplus.gamepad.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * The surface the first game-introduction popup (window_game_introduce_layout) draws its video on.
 */
public class CustomSurfaceView extends SurfaceView {

    public CustomSurfaceView(Context context) {
        super(context);
    }

    /**
     * Android layout inflation calls this two-argument constructor when the view is declared in
     * XML.
     */
    public CustomSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
