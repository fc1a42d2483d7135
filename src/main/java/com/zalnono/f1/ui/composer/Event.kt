package com.zalnono.f1.ui.composer

import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail
import com.zalnono.f1.ui.composer.State.IDLE

/**
 * Event used by RailsNavigationViewModel to represent success, error or loading states of the
 * operation that is in progress. Every logic inside that view model should produce this Event
 * and consumer should react to those states.
 */
data class Event(
    val state: State = IDLE,
    val item: ContentItem = ContentItem(),
    val rail: Rail = Rail()
)
