/*
 * Wraps one Metadata for each entry in LiveNowResponse.Polling.items, defaulting to empty
 * Metadata.
 */
package com.zalnono.f1.net.model.play

data class Item(
    val metadata: Metadata = Metadata(),
)
