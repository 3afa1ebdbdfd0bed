/*
 * Turns each window layout update into a fold state and passes it on to the given live data, but
 * only when it differs from the value last stored on the owning WindowManagerConfig, which holds
 * the remembered state.
 */
package com.qx.baselib

import androidx.activity.ComponentActivity
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 折叠状态
 */
class FoldStateCollector(private val owner: WindowManagerConfig, val textStateFoldChanged: ProtectedUnPeekLiveData<Int>, val activity: ComponentActivity) :
    FlowCollector<WindowLayoutInfo> {
    /**
     * The first FoldingFeature in displayFeatures decides the state; any other state, or no
     * folding feature at all, gives UNKNOWN.
     */
    override suspend fun emit(value: WindowLayoutInfo) {
        //获取当前的折叠屏状态
        val curFoldState = value.displayFeatures.firstNotNullOfOrNull {
            (it as? FoldingFeature)?.let {
                when (it.state) {
                    FoldingFeature.State.FLAT -> {
                        FoldState.FLAT

                    }

                    FoldingFeature.State.HALF_OPENED -> {
                        FoldState.HALF_OPENED
                    }

                    else -> {
                        FoldState.UNKNOWN
                    }
                }
            }
        } ?: FoldState.UNKNOWN
        //状态与之前不同时才更新并通知
        if (curFoldState.value != owner.foldState) {
            // The live data is set before owner.foldState, so both hold the new value when the log
            // line runs; a repeated state sends nothing.
            textStateFoldChanged.value = curFoldState.value
            owner.foldState = curFoldState.value

            println("折叠屏状态变化 = ${owner.foldState}, act = ${activity::class.java.simpleName}")
        }

    }

}
