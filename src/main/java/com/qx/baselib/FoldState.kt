/*
 * Each posture carries a fixed value, 0 to 2, that matches its ordinal.
 */
package com.qx.baselib

/**
 * 折叠状态: the posture of a foldable screen as FoldStateCollector reports it; value is what
 * WindowManagerConfig.foldState holds (0 unknown or not foldable, 1 half opened, 2 flat).
 */
enum class FoldState(val value: Int) {
    UNKNOWN(0),
    HALF_OPENED(1),
    FLAT(2)
}
