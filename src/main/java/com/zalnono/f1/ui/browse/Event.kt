/*
 * Pairs a browse navigation State with its item or rail; by default it is IDLE with empty models.
 */
package com.zalnono.f1.ui.browse

import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail
import com.zalnono.f1.ui.browse.State.IDLE

data class Event(val state: State = IDLE, val item: ContentItem = ContentItem(), val rail: Rail = Rail()) {
}
