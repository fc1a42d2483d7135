/*
 * Collects shared string constants in a companion object, so code refers to one compile-time
 * spelling of each key or value instead of repeating literals.
 */
package com.zalnono.f1.interactors.playback

class ChromecastMessage {
    companion object {
        const val AUDIO_TRACK_LABEL = "audioTrackLabel"
        const val TYPE = "type"
        const val CONFIG = "config"
        const val DATA = "data"
        const val CONTENT_LANGUAGE_LABEL = "CONTENT_LANGUAGE_LABEL"
        const val ANALYTICS_CONFIG_RECEIVED = "ANALYTICS_CONFIG_RECEIVED"
        const val METADATA = "METADATA"
        const val ACTION = "action"
    }
}
