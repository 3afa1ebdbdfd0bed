/*
 * An immutable step: position is read only through getPosition, and target and layoutId are fixed
 * at construction.
 */
package app.guide;

import android.view.View;

/**
 * One step of the guide overlay: the view it points at and the tip layout shown beside it.
 */
public final class GuideStep {
    private final int position;
    public final View target;
    /**
     * The layout resource that ExpandablePanel.show inflates into the overlay for this step.
     */
    public final int layoutId;

    public GuideStep(int position, View target, int layoutId) {
        this.position = position;
        this.target = target;
        this.layoutId = layoutId;
    }

    public int getPosition() {
        return position;
    }
}
