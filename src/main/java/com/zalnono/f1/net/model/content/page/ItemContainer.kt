package com.zalnono.f1.net.model.content.page

import com.zalnono.f1.net.model.content.User

/**
 * One item of a rail. Event items (a meeting's sessions) carry their own items in events, with the
 * series name and short name of the event.
 */
data class ItemContainer(
    val id: String = "",
    val actions: List<Action>? = null,
    val metadata: Metadata? = null,
    val uiMetadata: UiMetadata? = null,
    val user: User? = null,
    val events: List<ItemContainer>? = null,
    val eventName: String? = null,
    val eventShortName: String = "",
    val coverageStartTimestamp: Long = 0
)
