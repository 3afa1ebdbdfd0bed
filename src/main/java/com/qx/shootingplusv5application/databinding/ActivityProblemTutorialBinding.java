/*
 * Holds the problem tutorial screen's views, namely top and bottom constraint layouts, two images,
 * an included all-read header binding, the tutorial RecyclerView and title and subtitle texts,
 * each final and set once by the constructor. It also declares a data holder variable with an
 * abstract setter for subclasses to implement.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ProblemTutorialActivityHolder;

public abstract class ActivityProblemTutorialBinding extends ViewDataBinding {
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;
    /**
     * A nested binding for the included all-read header, a different type from the public header
     * used on other screens.
     */
    public final LayoutAllReadPublicHeaderBinding layoutAllReadHeader;
    public final RecyclerView tutorialList;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Starts null and is not final; the abstract setData below is declared to supply it.
     */
    public ProblemTutorialActivityHolder mData;

    public ActivityProblemTutorialBinding(Object _bindingComponent,
                                          View _root,
                                          ConstraintLayout topLayout,
                                          ConstraintLayout bottomLayout,
                                          ImageView firstImgPic,
                                          ImageView secondImgPic,
                                          LayoutAllReadPublicHeaderBinding layoutAllReadHeader, RecyclerView recyclerView,
                                          TextView textTitle,
                                          TextView textSubtitle) {
        // Reserves one observed local field slot for this binding.
        super(_bindingComponent, _root, 1);

        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.firstImage = firstImgPic;
        this.secondImage = secondImgPic;
        this.layoutAllReadHeader = layoutAllReadHeader;
        this.tutorialList = recyclerView;
        this.titleText = textTitle;
        this.subtitleText = textSubtitle;
    }

    /**
     * Abstract, so each concrete subclass decides how the holder is stored and rebound.
     */
    abstract public void setData(ProblemTutorialActivityHolder data);
}
