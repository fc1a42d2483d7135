/*
 * Wraps a Metadata value, which defaults to a default-constructed Metadata, so the class needs no
 * arguments.
 */
package com.zalnono.f1.net.model.content.page

data class MeetingMetadata(
    val metadata: Metadata = Metadata()
)
