/*
 * Describes a JSON payload as Gson-bound data classes: a top-level object with version, channel,
 * content metadata, tile size and a list of feeds, each feed carrying its URL, identifiers and
 * per-language audio and subtitle track names. Every field is nullable, so a key absent from the
 * JSON yields null rather than an error.
 */
package com.zalnono.f1.net.model.play

import com.google.gson.annotations.SerializedName

data class Tme(
    @SerializedName("advanced")
    val advanced: Advanced?,
    @SerializedName("feeds")
    val feeds: List<Feed>?,
    @SerializedName("metadata")
    val metadata: Metadata?,
    @SerializedName("version")
    val version: Int?,
    @SerializedName("channel")
    val channel: String?) {

    data class Advanced(
        @SerializedName("tile_size")
        val tileSize: TileSize?) {

        data class TileSize(
            @SerializedName("height")
            val height: Int?,
            @SerializedName("width")
            val width: Int?)
    }

    data class Feed(
        @SerializedName("audio_track_names")
        val audioTrackNames: AudioTrackNames?,
        @SerializedName("encoder_id")
        val encoderId: String?,
        @SerializedName("metadata")
        val metadata: Metadata?,
        @SerializedName("subtitle_track_names")
        val subtitleTrackNames: SubtitleTrackNames?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("uuid")
        val uuid: String?) {

        /**
         * Only the eng and spa keys are mapped; Gson skips any other language keys in this object.
         */
        data class AudioTrackNames(
            @SerializedName("eng")
            val eng: String?,
            @SerializedName("spa")
            val spa: String?
        )

        /**
         * Shadows the outer Tme.Metadata inside Feed, so Feed.metadata reads channel_id while
         * Tme.metadata reads content_id.
         */
        data class Metadata(
            @SerializedName("channel_id")
            val channelId: Int?
        )

        data class SubtitleTrackNames(
            @SerializedName("eng_subtitle")
            val engSubtitle: String?,
            @SerializedName("spa_subtitle")
            val spaSubtitle: String?
        )
    }

    data class Metadata(
        @SerializedName("content_id")
        val contentId: Int?
    )
}
