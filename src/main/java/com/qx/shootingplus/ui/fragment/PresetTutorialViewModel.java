/*
 * Holds the tutorial items as LiveData, starting from an empty ArrayList rather than null.
 */
package com.qx.shootingplus.ui.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * UI层 - 预设教程页面ViewModel
 */

public class PresetTutorialViewModel extends ViewModel {
    public final MutableLiveData items = new MutableLiveData<>(new ArrayList<>());
}
