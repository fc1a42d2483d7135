package com.zalnono.f1.config

import com.google.gson.annotations.SerializedName

class ConfigModel(
)
{
    class Config(
        @SerializedName("NEW_RELIC")
        val newRelic: NewRelic)
    {
        /**
         * No parameter has a default, so a missing key is not filled from here, and Gson leaves
         * false or 0 instead.
         */
        data class PlayResume(
            @SerializedName("enabled") val isEnabled: Boolean,
            @SerializedName("heartbeat") val heartBeatInterval: Long,
            @SerializedName("minResumeSeconds") val minResumeSeconds: Long
        )

        /**
         * Declared as var, so it can be changed after parsing, unlike the other flags.
         */
        data class PersistentId(
            @SerializedName("enabled")
            var isEnabled: Boolean = true,
        )

        /**
         * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson
         * can call, and any key missing from the JSON keeps the value given here.
         */
        data class PinPairing(
            @SerializedName("enabled")
            val isEnabled: Boolean = true,
            @SerializedName("displayedURL")
            val displayedUrl: String = "pairing.example/tv",
            @SerializedName("QRCodeURL")
            val qrCodeUrl: String = "https://tv.pairing.example/tv",
            @SerializedName("limits")
            val limits: Limits = Limits(),
            @SerializedName("imageURLs")
            val imageUrls: ImageUrls  = ImageUrls(),
            @SerializedName("newRelic")
            val newRelic: NewRelic = NewRelic(),
            @SerializedName("rendezvousRegisterDeviceEndpoint")
            val registerEndPoint: String = "/v1/account/Subscriber/RegisterDeviceWithPin",
        ) {

            /**
             * The two refresh values are in minutes and the status check is in milliseconds. The
             * default of 10000L is a 10-second poll.
             */
            data class Limits(
                @SerializedName("rendezvousRefreshIntervalMinutes")
                val refreshIntervalMinutes: Int = 60,
                @SerializedName("rendezvousRefreshLimitIntervalMinutes")
                val refreshLimitIntervalMinutes: Int = 60,
                @SerializedName("rendezvousStatusCheckIntervalMS")
                val checkIntervalMillis: Long = 10000L,
                @SerializedName("rendezvousRefreshLimitCount")
                val refreshLimitCount: Int = 10
            )

            data class ImageUrls(
                @SerializedName("pinPairingSmartTVLandingPageImageURL")
                val tvLandingImageUrl: String =
                        "https://media.pairing.example/image/upload/c_fill,h_1080,q_auto,w_1920/" +
                        "StreamTV/Furniture/Feature/PinAndPair/landingPage.png",
                @SerializedName("pinPairingSmartTVLoadingPageImageURL")
                val tvLoadingImageUrl: String =
                        "https://media.pairing.example/image/upload/c_fill,h_1080,q_auto,w_1920/" +
                        "StreamTV/Furniture/Feature/PinAndPair/loadingPage.png",
                @SerializedName("pinPairingSmartTVWelcomePageImageURL")
                val tvWelcomeImageUrl: String =
                    "https://media.pairing.example/image/upload/c_fill,h_1080,q_auto,w_1920/" +
                    "StreamTV/Furniture/Feature/PinAndPair/welcomePage.png"
            )

            // Whether pin polling is logged to New Relic
            data class NewRelic(
                @SerializedName("PinAndPairPollCodeLogsEnabled")
                val newRelicPollCodeLogsEnabled: Boolean = false
            )

            /**
             * These constants repeat the constructor defaults above. A change to one place must be
             * made in the other, or the two fallback paths will disagree.
             */
            object Fallback {
                const val ENABLED = true
                const val DISPLAYED_URL = "pairing.example/tv"
                const val QR_CODE_URL = "https://tv.pairing.example/tv"
                const val LANDING_IMAGE_URL =
                    "https://media.pairing.example/image/upload/c_fill,h_1080,q_auto,w_1920/" +
                            "StreamTV/Furniture/Feature/PinAndPair/landingPage.png"

                const val LOADING_IMAGE_URL =
                    "https://media.pairing.example/image/upload/c_fill,h_1080,q_auto,w_1920/" +
                            "StreamTV/Furniture/Feature/PinAndPair/loadingPage.png"
                const val WELCOME_IMAGE_URL =
                    "https://media.pairing.example/image/upload/c_fill,h_1080,q_auto,w_1920/" +
                            "StreamTV/Furniture/Feature/PinAndPair/welcomePage.png"

                const val LOGS_ENABLED = false
                const val REFRESH_INTERVAL_MINUTES = 60
                const val REFRESH_LIMIT_INTERVAL_MINUTES = 60
                // Milliseconds, matching checkIntervalMillis and not the minute-based values
                // beside it.
                const val CHECK_INTERVAL_MILLIS = 10000L
                const val REFRESH_LIMIT_COUNT = 10
                const val REGISTER_END_POINT = "/v1/account/Subscriber/RegisterDeviceWithPin"
            }
        }
    }
}
