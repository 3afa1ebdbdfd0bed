/*
 * Takes the step list, the mode and the current step from an ExpandablePanel once, at
 * construction, then moves through that list by index. Each move clears the panel's info layout,
 * sets the panel's currentStep and calls show.
 */
package com.qx.shootingplus.ui.view.hightlight;

import android.view.View;
import android.view.ViewGroup;

import app.guide.ExpandablePanel;
import app.guide.GuideStep;

import java.util.List;

/**
 * The highlight of the guide overlay's steps: it walks the controller's step list and lays the tip
 * of the current step over the anchor through the controller.
 */
public class HighLightView {
    public final ExpandablePanel controller;
    /**
     * The panel's own list object, so steps added or removed there are seen here.
     */
    public final List steps;
    public final boolean nextMode;
    public int currentIndex;
    public GuideStep currentStep;

    public HighLightView(ExpandablePanel controller) {
        this.controller = controller;
        this.steps = controller.points;
        this.nextMode = controller.nextMode;
        this.currentStep = controller.currentStep;
        // -1 when the current step is not in the list.
        this.currentIndex = steps.indexOf(currentStep);
    }

    /** Steps one highlight forward; on the last step the guide is dismissed instead. */
    public void showNext() {
        if (!nextMode) {
            throw new IllegalArgumentException("only for isNext mode,please invoke enableNext() first");
        }
        // With three steps, index 1 moves to 2 and index 2 dismisses the guide, while index -1
        // reaches 0 through the increment. With an empty list, size - 1 is -1, so index -1 matches
        // it and the guide is dismissed.
        if (currentIndex < -1 || currentIndex > steps.size() - 1) {
            currentIndex = 0;
        } else if (currentIndex == steps.size() - 1) {
            controller.dismiss();
            return;
        } else {
            currentIndex++;
        }
        currentStep = (GuideStep) steps.get(currentIndex);
        // Clears the previous step's views before show runs for the new step.
        removeAllViews();
        addHighLight(currentStep);
    }

    public void removeAllViews() {
        View infoLayout = controller.getInfoLayout();
        if (infoLayout != null) {
            ((ViewGroup) infoLayout).removeAllViews();
        }
    }

    public void addHighLight(GuideStep step) {
        controller.currentStep = step;
        controller.show();
    }

    /** The window position of the current step's target view (x, y). */
    public int[] getCurentViewPosInfo() {
        int[] location = new int[2];
        if (currentStep != null && currentStep.target != null) {
            // The location stays {0, 0} when there is no step or the step has no target.
            currentStep.target.getLocationInWindow(location);
        }
        return location;
    }
}
