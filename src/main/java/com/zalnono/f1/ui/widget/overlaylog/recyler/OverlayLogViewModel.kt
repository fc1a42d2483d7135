/*
 * Immutable data for one log row; onClick defaults to doing nothing.
 */
package com.zalnono.f1.ui.widget.overlaylog.recyler

data class OverlayLogViewModel(
    val id: Long,
    val priority: Int,
    val timeStr: String,
    val tag: String,
    val message: String,
    val onClick: () -> Unit = {},
)
