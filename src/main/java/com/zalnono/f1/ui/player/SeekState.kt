package com.zalnono.f1.ui.player

/**
 * State model for video seeking operations.
 */
data class SeekState(
    val isSeeking: Boolean = false,
    val isDirectionForward: Boolean = true,
    val seekToPosition: Double = 0.0
)
