/*
 * Callback that receives a RefreshLayout with both its old and new RefreshState, so a listener can
 * react to a specific transition.
 */
package app.refresh;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface RefreshStateListener {
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
