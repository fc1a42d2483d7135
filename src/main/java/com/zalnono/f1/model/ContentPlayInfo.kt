package com.zalnono.f1.model

import timber.log.Timber

/**
 * A model class that holds information needed for playing content.
 */
data class ContentPlayInfo(
    val manifestUrl: String,
    val laUrl: String? = null,
    val streamType: String? = null,
    var channelId: String? = null,
    val upNextJitter: Long = 0L,
    val pipelineVersion: Long = 0L,
    val tmeJson: String? = null,
    val contentId: String? = null,
    val cdnType: String? = null,
    val channelViewMode: ChannelViewMode
) {

    /**
     * Not a constructor parameter, so copy() starts with an empty map and equals() ignores it.
     */
    val metadata = mutableMapOf<String, String>()

    /**
     * An enum class that holds information of channel view mode.
     * It can be either MULTI_VIEW or SINGLE_VIEW
     */
    enum class ChannelViewMode {

        MULTI_VIEW,
        SINGLE_VIEW;

        companion object {
            private const val CHANNEL_MULTI_VIEW = "MULTI"
            private const val CHANNEL_SINGLE_VIEW = "SWITCHER"

            /**
             * Get the suitable [ChannelViewMode] by channel in the String value
             * @param channel in String value
             * @return suitable [ChannelViewMode]
             */
            fun of(channel: String?): ChannelViewMode {
                // Null and unknown values fall through to SINGLE_VIEW, with a warning logged.
                if ((channel ?: "").equals(CHANNEL_SINGLE_VIEW, ignoreCase = true)) {
                    return SINGLE_VIEW
                }

                if ((channel ?: "").equals(CHANNEL_MULTI_VIEW, ignoreCase = true)) {
                    return MULTI_VIEW
                }

                Timber.w("Unknown channel view mode: $channel, defaulting to $SINGLE_VIEW")
                return SINGLE_VIEW
            }
        }
    }

    /**
     * Clones the current instance of the class.
     */
    fun clone(): ContentPlayInfo {
        // copy() leaves metadata empty; entries are copied into the clone's own map, so later
        // changes to either map do not affect the other.
        return this.copy().apply {
            metadata.putAll(this@ContentPlayInfo.metadata)
        }
    }

}
