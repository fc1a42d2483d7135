package com.zalnono.f1.ui.player

import android.view.MotionEvent
import kotlin.math.abs

private const val DRAG_THRESHOLD = 20
private const val TAP_UP_THRESHOLD = 50

fun MotionEvent.isOutsideTrayBounds(bounds: TrayBounds): Boolean {
    // Strict bounds, so a touch exactly on the top or bottom edge counts as outside the tray.
    return !(y > bounds.top && y < bounds.bottom)
}

fun MotionEvent.isMovingVertically(lastX: Float, lastY: Float): Boolean {
    // Ties, including no movement at all, count as horizontal.
    return abs(lastX - x) < abs(lastY - y)
}

fun MotionEvent.isInTapUpRange(x: Float, y: Float): Boolean {
    return abs(this.x - x) < TAP_UP_THRESHOLD && abs(this.y - y) < TAP_UP_THRESHOLD
}

fun MotionEvent.isDragOverThreshold(lastY: Float): Boolean {
    return abs(lastY - y) > DRAG_THRESHOLD
}
