/*
 * Holds the feedback screen's uploadFlag, a LiveData that starts at false and that the activity's
 * run sets to true.
 */
package com.qx.shootingplus.ui.setting;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public class ProblemFeedbackViewModel extends ViewModel {
    public final MutableLiveData<Boolean> uploadFlag = new MutableLiveData<>(Boolean.FALSE);

    public ProblemFeedbackViewModel() {
        new MutableLiveData<>(new ArrayList<>());
    }
}
