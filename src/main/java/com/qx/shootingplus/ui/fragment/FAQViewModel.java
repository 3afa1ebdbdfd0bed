/*
 * Holds the FAQ list as LiveData whose first value is an empty list, not null.
 */
package com.qx.shootingplus.ui.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public class FAQViewModel extends ViewModel {
    public final MutableLiveData list = new MutableLiveData<>(new ArrayList());

}
