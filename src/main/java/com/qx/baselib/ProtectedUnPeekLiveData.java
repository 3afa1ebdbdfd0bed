package com.qx.baselib;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A LiveData for events: an observer gets only the values set after it started observing, never
 * the last value from before (no "peek" at old state when a screen is re-created).
 */
public class ProtectedUnPeekLiveData<T> extends MutableLiveData<T> {
    private int version = 0;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, skipOlder(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(skipOlder(observer));
    }

    private Observer<T> skipOlder(Observer<? super T> observer) {
        final int startVersion = version;
        return value -> {
            if (version > startVersion) {
                observer.onChanged(value);
            }
        };
    }
}
