/*
 * Abstract binding for the function introduction details screen, holding the included public
 * header and three text views.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityFunctionIntroductionDetailsBinding extends ViewDataBinding {

    public final LayoutPublicHeaderBinding publicHeader;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView contentText;

    /**
     * Parameters come in content, time, title order, the reverse of the field order, so callers
     * must pass the views that way; the count of 1 reserves observed field 0 for the header.
     */
    public ActivityFunctionIntroductionDetailsBinding(Object _bindingComponent, View _root, LayoutPublicHeaderBinding publicHeader
            , TextView contentText, TextView timeText, TextView titleText) {
        super(_bindingComponent, _root, 1);
        this.publicHeader = publicHeader;
        this.titleText = titleText;
        this.timeText = timeText;
        this.contentText = contentText;
    }
}
