/*
 * Describes one content item parsed from JSON with Gson, with actions, metadata and its extra
 * streams, user and live status as nested data classes. Every constructor parameter has a default,
 * so Kotlin generates a no-argument constructor, and fields missing from the JSON keep these
 * defaults.
 */
package com.zalnono.f1.net.model.content

import com.google.gson.annotations.SerializedName

/**
 * Empty lists and default nested objects let callers read any path that the JSON omits.
 */
data class Container(
    val actions: List<Action> = listOf(),
    val metadata: Metadata = Metadata(),
    val user: User = User(),
    val liveNow: LiveNow = LiveNow()
) {
    data class Action(
        val targetType: String = "",
        val uri: String = ""
    )

    /**
     * Missing values show up as zero or empty strings, except videoType, genres and externalId,
     * which stay null.
     */
    data class Metadata(
        val contentId: Long = 0,
        val duration: Long = 0,
        val emfAttributes: EmfAttributes = EmfAttributes(),
        val locked: Boolean = false,
        val longDescription: String = "",
        val objectSubtype: String = "",
        val objectType: String = "",
        val pictureUrl: String = "",
        val title: String = "",
        val uiDuration: String = "",
        val contentSubtype: String = "",
        val additionalStreams: List<AdditionalStream> = listOf(),
        val videoType: String? = null,
        val genres: List<String>? = null,
        val externalId: String? = null
    ) {

        data class AdditionalStream(
            val racingNumber: Int = 0,
            val title: String = "",
            val teamName: String = "",
            val type: String = "",
            val playbackUrl: String = "",
            val hex: String = "",
            val channelId: Long = 0L,
            val default: Boolean = false,
            val reportingName: String? = null,
            val audioDefault: String = ""
        )
    }

    // The "enabled" value is kept untyped
    data class LiveNow(
        @SerializedName("enabled")
        val deviceToggle: Any = Any(),
        val url: String = ""
    )
}
