/*
 * Pairs a swipe state with the direction a swipe should settle toward.
 */
package com.zalnono.f1.ui.player

import com.zalnono.f1.ui.player.UpNextSwipeAssistant.SwipeDirection
import com.zalnono.f1.ui.player.UpNextSwipeAssistant.SwipeState

internal data class UpNextSwipeState(
    val state: SwipeState,
    val settleDirection: SwipeDirection
)
