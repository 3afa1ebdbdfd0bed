/*
 * Defines a base listener for view pointer events whose hooks do nothing by default, plus two
 * factories that adapt a callback into such a listener. The adapters forward every event to the
 * callback and also report the begin and end of each gesture to LifecycleTracker under the
 * holder's lifecycle id. Either argument may be null.
 */
package com.lorradex.view.listener;

import android.view.View;

import com.lorradex.annotation.ModuleVersion;
import com.lorradex.callback.ExtendedViewEventCallback;
import com.lorradex.callback.ViewEventCallback;
import com.lorradex.lifecycle.LifecycleHolder;
import com.lorradex.tracker.LifecycleTracker;

/**
 * view 事件
 */
@ModuleVersion(version = {0, 1, 45, 21})
public abstract class ViewEventListener {
    // Default hooks are empty, so subclasses override only the events they need.
    public void onBegin(View view,int ptrType){

    }
    public void onEnd(View view,int ptrType){
        
    }

    public void onMove(View view,float offsetX,float offsetY){

    }
    public void onEvent(View view,String name,int eventId){
        
    }
    // Begin and end are tracked and then forwarded, while move and named events are only
    // forwarded. A null lifecycle skips tracking, and a null callback drops forwarding.
    public static ViewEventListener wrap(LifecycleHolder lifecycle,ViewEventCallback listener){
        return new ViewEventListener() {
            @Override
            public void onBegin(View view, int ptrType) {
                // The id is read on every call rather than captured at wrap time, so it reflects
                // the holder's current id.
                if(lifecycle != null)LifecycleTracker.onEventBegin(lifecycle.getLifecycleId());
                if(listener != null)listener.onBegin(view, ptrType);
            }

            @Override
            public void onEvent(View view, String name, int eventId) {
                if(listener != null)listener.onEvent(view, name, eventId);
            }

            @Override
            public void onMove(View view, float offsetX, float offsetY) {
                if(listener != null)listener.onMove(view, offsetX, offsetY);
            }

            @Override
            public void onEnd(View view, int ptrType) {
                // End is reported with false before the callback runs.
                if(lifecycle != null)LifecycleTracker.onEventEnd(lifecycle.getLifecycleId(), false);
                if(listener != null)listener.onEnd(view, ptrType);
            }
        };
    }
    // Same behaviour as the other overload; which one is used depends on the static type of the
    // callback argument.
    public static ViewEventListener wrap(LifecycleHolder lifecycle,ExtendedViewEventCallback listener){
        return new ViewEventListener() {
            @Override
            public void onBegin(View view, int ptrType) {
                if(lifecycle != null)LifecycleTracker.onEventBegin(lifecycle.getLifecycleId());
                if(listener != null)listener.onBegin(view, ptrType);
            }

            @Override
            public void onEvent(View view, String name, int eventId) {
                if(listener != null)listener.onEvent(view, name, eventId);
            }

            @Override
            public void onMove(View view, float offsetX, float offsetY) {
                if(listener != null)listener.onMove(view, offsetX, offsetY);
            }

            @Override
            public void onEnd(View view, int ptrType) {
                if(lifecycle != null)LifecycleTracker.onEventEnd(lifecycle.getLifecycleId(), false);
                if(listener != null)listener.onEnd(view, ptrType);
            }
        };
    }
    
    
}
