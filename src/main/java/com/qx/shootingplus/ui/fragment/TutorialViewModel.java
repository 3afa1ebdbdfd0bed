/*
 * Holds the tutorial's selected tab index, starting at the first tab, 0.
 */
package com.qx.shootingplus.ui.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class TutorialViewModel extends ViewModel {

    public final MutableLiveData<Integer> selectedTab = new MutableLiveData<>(0);
}
