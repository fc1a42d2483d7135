/*
 * Defines the analytics contract for video playback: an implementation supplies a Bitmovin
 * `AnalyticsConfig` and turns content, driver and play information into an `AnalyticsMetadata`
 * record. `CastSender` tells the builder which sender the metadata is for. `MetadataKey` holds the
 * string keys used for metadata entries. The companion wraps an already-built key/value map in a
 * JSON message for cast receivers, so building the metadata comes before sending it.
 */
package com.zalnono.f1.analytics.interactors.video

import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.ContentPlayInfo
import com.zalnono.f1.model.DriverInfo
import com.bitmovin.analytics.api.AnalyticsConfig
import com.google.gson.Gson

interface BitmovinAnalyticsInteractor {

    val bitmovinAnalyticsConfig: AnalyticsConfig

    /**
     * isMultiview defaults to false, so single-player callers can leave it out.
     */
    fun buildAnalyticsMetadata(
        contentItem: ContentItem,
        driverInfo: DriverInfo?,
        additionalTitle: String,
        contentPlayInfo: ContentPlayInfo,
        reportingName: String?,
        isLive: Boolean,
        castSender: CastSender,
        isMultiview: Boolean = false
    ): AnalyticsMetadata

    /**
     * Only the first seven fields are required. Each `customData` slot defaults to null, and
     * `config` defaults to a one-entry map with `enabled` set to true, so every instance built
     * without `config` carries that flag.
     */
    data class AnalyticsMetadata(
        val castAnalyticsKey: String,
        val title: String,
        val customUserId: String?,
        val videoId: String,
        val isLive: Boolean,
        val cdnProvider: String,
        val experimentName: String,
        val customData1: String?  = null,
        val customData2: String?  = null,
        val customData3: String?  = null,
        val customData4: String?  = null,
        val customData5: String?  = null,
        val customData6: String?  = null,
        val customData7: String?  = null,
        val customData8: String?  = null,
        val customData9: String?  = null,
        val customData10: String?  = null,
        val customData11: String?  = null,
        val customData12: String?  = null,
        val customData13: String?  = null,
        val customData14: String?  = null,
        val config: Map<String, Boolean> = mapOf("enabled" to true)
    )

    /**
     * Passed into `buildAnalyticsMetadata`, so one builder can produce metadata for either sender.
     */
    enum class CastSender{
        BITMOVIN,
        TILED_MEDIA
    }

    /**
     * Each constant carries its wire key. `CAST_ANALYTICS_KEY` maps to `key` rather than to its
     * property name, and the entries after `CUSTOM_DATA_14` have no matching field in
     * `AnalyticsMetadata`.
     */
    enum class MetadataKey(val key: String) {
        USER_ID("userId"),
        CAST_ANALYTICS_KEY("key"),
        TITLE("title"),
        VIDEO_ID("videoId"),
        IS_LIVE("isLive"),
        CDN_PROVIDER("cdnProvider"),
        EXPERIMENT_NAME("experimentName"),
        CUSTOM_DATA_1("customData1"),
        CUSTOM_DATA_2("customData2"),
        CUSTOM_DATA_3("customData3"),
        CUSTOM_DATA_4("customData4"),
        CUSTOM_DATA_5("customData5"),
        CUSTOM_DATA_6("customData6"),
        CUSTOM_DATA_7("customData7"),
        CUSTOM_DATA_8("customData8"),
        CUSTOM_DATA_9("customData9"),
        CUSTOM_DATA_10("customData10"),
        CUSTOM_DATA_11("customData11"),
        CUSTOM_DATA_12("customData12"),
        CUSTOM_DATA_13("customData13"),
        CUSTOM_DATA_14("customData14"),
        SESSION_IDENTIFIER("sessionIdentifier"),
        SUB_TYPE("subType"),
        SEASON("season"),
        GRAND_PRIX("grandPrix"),
        SERIES("series"),
        ENTITLEMENT("entitlement"),
        ACTIVE_GRID_TILES("activeGridTiles"),
        CHANNEL_SWITCHER("channelSwitcher"),
        TILE_1_VIDEO("tile1Video"),
        TILE_2_VIDEO("tile2Video"),
        TILE_3_VIDEO("tile3Video"),
        TILE_4_VIDEO("tile4Video"),
        ACTIVE_LAYOUT("activeLayout"),
        SUBSCRIBER_ID("subscriberId"),
        SESSION_ID("sessionId"),
        STREAM_TYPE("streamType"),
        CDN("cdn"),
        VIDEO_TYPE("videoType"),
        DEVICE_PLATFORM("devicePlatform"),
        MULTIVIEW("multiview"),
        STEERING_RESPONSE("steeringResponse"),
        APP_LANGUAGE("appLanguage"),
        CHANNEL("channel"),
    }

    companion object {
        /**
         * Nests the map two levels deep. For example, `mapOf("title" to "Race")` becomes
         * `{"type":"METADATA","data":{"action":"ANALYTICS_CONFIG_RECEIVED","config":{"title":"Race"}}}`.
         */
        fun createCastConfigMessage(metadata: Map<String, Any?>): String {
            val castMessage = mapOf(
                "type" to "METADATA",
                "data" to mapOf(
                    "action" to "ANALYTICS_CONFIG_RECEIVED",
                    "config" to metadata
                )
            )
            // Gson serialises the nested maps as JSON objects in their insertion order.
            return Gson().toJson(castMessage).toString()
        }
    }
}
