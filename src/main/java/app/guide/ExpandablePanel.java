/*
 * Builds one FrameLayout overlay inside the anchor view and swaps its content for each step. The
 * owner sets the public fields, listens on the anchor's layout, and calls show() once
 * layoutMessage arrives. show() can be called again after currentStep changes to redraw. dismiss()
 * detaches the overlay, so the next show() builds a fresh one and reads interceptEnabled again.
 */
package app.guide;

import android.app.Activity;
import android.graphics.Color;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.List;

/**
 * The guide overlay laid over an anchor view. Once the anchor has been laid out it hands
 * layoutMessage on (the owner then fills the steps and shows it); show() lays the tip of the
 * current step over the anchor, dismiss() takes it away.
 */
public class ExpandablePanel implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Read only when the overlay is created, so a change takes effect after the next dismiss and
     * show.
     */
    public boolean interceptEnabled;
    public boolean autoRemove;
    public boolean nextMode;
    public boolean previousMode;
    public boolean maskEnabled;
    public boolean showing;
    public Activity activity;
    public List<GuideStep> points;
    public View anchorView;
    /**
     * A template message whose copy is sent on the first layout; null means nobody is told.
     */
    public Message layoutMessage;
    public GuideStep currentStep;
    private FrameLayout infoLayout;

    public View getInfoLayout() {
        return infoLayout;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first makes this fire only once, even though layouts keep happening.
        anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (layoutMessage != null) {
            // obtain copies the template, so layoutMessage itself stays unsent and can be reused;
            // it must have a target handler.
            Message.obtain(layoutMessage).sendToTarget();
        }
    }

    public void show() {
        // Nothing is drawn without steps, or when the anchor cannot hold children because it is
        // not a ViewGroup.
        if (points == null || points.isEmpty() || !(anchorView instanceof ViewGroup)) {
            return;
        }
        // The first step is the default; a step set by the owner beforehand is kept.
        if (currentStep == null) {
            currentStep = points.get(0);
        }
        // The overlay is added once and reused across steps, so repeated show() calls do not stack
        // layers.
        if (infoLayout == null) {
            infoLayout = new FrameLayout(activity);
            // the overlay takes every touch when it intercepts, so only its tip buttons act
            infoLayout.setClickable(interceptEnabled);
            ((ViewGroup) anchorView).addView(infoLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The mask is a semi-opaque black; otherwise the overlay is fully transparent.
        infoLayout.setBackgroundColor(maskEnabled ? 0xCC000000 : Color.TRANSPARENT);
        // Clearing first leaves only the current step's tip inside the overlay.
        infoLayout.removeAllViews();
        LayoutInflater.from(activity).inflate(currentStep.layoutId, infoLayout, true);
        showing = true;
    }

    public void dismiss() {
        if (infoLayout != null && infoLayout.getParent() != null) {
            ((ViewGroup) infoLayout.getParent()).removeView(infoLayout);
        }
        // Nulled even when already detached, so show() always re-adds a new overlay.
        infoLayout = null;
        showing = false;
    }

    // the step highlight over this overlay, made on first use once show() has laid it
    public com.qx.shootingplus.ui.view.hightlight.HighLightView highLightView;

    public com.qx.shootingplus.ui.view.hightlight.HighLightView getHighLightView() {
        // Made only while showing; before the first show() this returns null, and once made it is
        // kept across dismiss().
        if (highLightView == null && showing) {
            highLightView = new com.qx.shootingplus.ui.view.hightlight.HighLightView(this);
        }
        return highLightView;
    }
}
