/*
 * Starts fold-state tracking for an activity: register launches a main-thread coroutine that,
 * while the activity is at least CREATED, collects its window layout info through a
 * FoldStateCollector that writes into this instance's foldState.
 */
package com.qx.baselib

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.window.layout.WindowInfoTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WindowManagerConfig {
    /**
     * The last fold state value reported by FoldStateCollector; it starts at 0 and each new
     * reading is compared against it.
     */
    var foldState: Int = 0                  //折叠屏状态

    fun register(activity: ComponentActivity, textStateFoldChanged: ProtectedUnPeekLiveData<Int>) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                WindowInfoTracker.getOrCreate(activity)
                    .windowLayoutInfo(activity)
                    .collect(FoldStateCollector(this@WindowManagerConfig, textStateFoldChanged, activity))
            }
        }
    }

    companion object {
        val DEFAULT = WindowManagerConfig()
    }
}
