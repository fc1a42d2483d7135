package com.zalnono.f1.config

import com.google.gson.annotations.SerializedName

class ConfigModel {
    class Config(
        @SerializedName("BITMOVIN")
        private val bitmovin: Bitmovin
    ) {
        /**
         * Mirrors the "BITMOVIN" config block as Gson reads it. Gson sets fields reflectively, so
         * a missing key leaves a non-null property such as playerKey null despite its Kotlin type.
         */
        data class Bitmovin(
            @SerializedName("PLAYBACK_OFFSET")
            val playbackOffset: PlaybackOffset,
            @SerializedName("FORWARD_DURATION")
            val forwardDuration: Double,
            @SerializedName("PLAYER_KEY")
            val playerKey: String,
            @SerializedName("ANALYTICS_KEY")
            val analyticsKey: String,
            @SerializedName("trickplay")
            val trickPlay: TrickPlay?
        ) {

            /**
             * Each nested class is keyed by one of WIF, OBC or OTHER and holds Ints for the other
             * two only, so no entry pairs a key with itself.
             */
            data class PlaybackOffset(
                @SerializedName("WIF")
                val wif: Wif,
                @SerializedName("OBC")
                val obc: Obc,
                @SerializedName("OTHER")
                val other: Other
            ) {

                data class Obc(
                    @SerializedName("WIF")
                    val wif: Int,
                    @SerializedName("OTHER")
                    val other: Int
                )

                data class Other(
                    @SerializedName("WIF")
                    val wif: Int,
                    @SerializedName("OBC")
                    val obc: Int
                )

                data class Wif(
                    @SerializedName("OBC")
                    val obc: Int,
                    @SerializedName("OTHER")
                    val other: Int
                )
            }

            /**
             * Nullable because the "trickplay" key may be absent; callers must handle null.
             */
            data class TrickPlay(
                @SerializedName("enableOnLive")
                val enableOnLive: Boolean,
                @SerializedName("enableOnPvod")
                val enableOnPvod: Boolean,
                @SerializedName("enableOnFer")
                val enableOnFer: Boolean
            )
        }
    }
}
