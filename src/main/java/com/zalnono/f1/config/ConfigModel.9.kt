/*
 * Describes the app's remote configuration as data classes that Gson maps from JSON, where each
 * @SerializedName gives the JSON key a property reads. ConfigModel is the root, player settings
 * nest under Config.Player, and experiment flags sit in Experiment.
 */
package com.zalnono.f1.config

import com.google.gson.annotations.SerializedName

data class ConfigModel(

    @SerializedName("environment")
    val environment: String,

    @SerializedName("chromecastAppId")
    val chromecastAppId: String,

    @SerializedName("BITMOVIN")
    val bitmovin: Bitmovin,

    @SerializedName("AWS_CUSTOM")
    val awsCustom: AwsCustom,

    @SerializedName("IMAGE_CDN")
    val imageCdn: String,

    @SerializedName("player")
    val player: Config.Player,

    @SerializedName("experiments")
    val experiments: Experiment,

) {

    /**
     * The bitmovin and player fields here are private, so ConfigModel.player uses the nested
     * Player type rather than a Config.
     */
    data class Config(
        @SerializedName("BITMOVIN")
        private val bitmovin: Bitmovin,

        @SerializedName("player")
        private val player: Player
    ) {
        companion object

        data class Player(
            @SerializedName("tm")
            val evnono: Evnono,
            @SerializedName("bm")
            val bitmovin: Bitmovin
        ) {
            companion object {
                /**
                 * The ten-second fallback is a Long to match bufferingTimeoutSec.
                 */
                const val DEFAULT_BUFFERING_TIMEOUT_SEC = 10L
            }

            data class Bitmovin(
                @SerializedName("bufferingTimeout")
                val bufferingTimeoutSec: Long,
                val inactivityTimeoutMinutes: Int = 0
            )

            /**
             * Defaults such as isPipEnabled = true come only from the Kotlin constructor. This
             * class has no no-arg constructor, so Gson bypasses the constructor and a missing key
             * leaves null (or 0 for the Int), and readers must handle that.
             */
            data class Evnono(
                val license: String,
                @SerializedName("bufferingTimeout")
                val bufferingTimeoutSec: Long,
                @SerializedName("driver20ItemGridEnabled")
                val isDriver20ItemGridEnabled: Boolean,
                val isDeviceDetectionEnabled: Boolean? = true,
                val deviceSupport: DeviceSupport? = null,
                val uhdSupport: List<Device>? = null,
                val inactivityTimeoutMinutes: Int = 0,
                @SerializedName("pipEnabled")
                val isPipEnabled: Boolean? = true,
            ) {
                /**
                 * Every limit is nullable, so each check on size, frame rate, API level or low-RAM
                 * exclusion must handle an absent value.
                 */
                data class DeviceSupport(
                    val width: Int?,
                    val height: Int?,
                    val frameRate: Int?,
                    val androidApiMinVersion: Int?,
                    val areLowRamDevicesExcluded: Boolean?
                )

                /**
                 * In uhdSupport, each entry pairs a brand with a product, and either may be null.
                 */
                data class Device(
                    val brand: String?,
                    val product: String?
                )
            }

        }

        data class PresentationChannel(
            @SerializedName("hintOverlayEnabled")
            val hintOverlayEnabled: Boolean
        )
    }

    // ============================================
    // Experiments
    // ============================================

    data class Experiment(

        @SerializedName("enableConfigurableClockInGuide")
        val enableConfigurableClockInGuide: Boolean,
        @SerializedName("enableGroupButtonForCompanionChannel")
        val enableGroupButtonForCompanionChannel: Boolean

    )
}
