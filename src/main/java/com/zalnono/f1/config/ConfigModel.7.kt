package com.zalnono.f1.config

import com.google.gson.annotations.SerializedName

class ConfigModel {
    class Config(
        @SerializedName("GA")  private val ga : GA,
        @SerializedName("FIREBASE") private val firebase : Firebase
    ) {
        companion object

        /**
         * Every parameter has a default, so Kotlin generates a no-argument constructor and the
         * defaults act as fallbacks when these fields are absent.
         */
        data class LiveNow(
            val enabled: Boolean = false,
            @SerializedName("banner_timeout_seconds") val bannerTimeoutSeconds: Int = BANNER_TIMEOUT_FALLBACK,
        ) {
            companion object {
                /**
                 * The banner timeout in seconds, used when the config omits
                 * banner_timeout_seconds.
                 */
                const val BANNER_TIMEOUT_FALLBACK = 7
            }
        }

        /**
         * Holds location default values
         */
        data class LocationDefaults(
            val groupId: Int = GROUP_ID_FALLBACK,
            val entitlement: String = ENTITLEMENT_FALLBACK,
            val userCountry: String = USER_COUNTRY_FALLBACK
        ) {
            /**
             * These are the values used when the matching location fields are absent from the
             * config.
             */
            companion object {
                const val GROUP_ID_FALLBACK = 90
                const val ENTITLEMENT_FALLBACK = "VIP"
                const val USER_COUNTRY_FALLBACK = "Not Applicable"
            }
        }

        /**
         * Nullable with a null default, so callers can tell "not configured" apart from an
         * explicit false.
         */
        data class MaintenanceMode(
            @SerializedName("enabled") val isEnabled: Boolean? = null,
        )

        data class EmailVerification (
            @SerializedName("enabled") val isEnabled: Boolean,
            @SerializedName("reminderInHours") val reminderInHours: Double,
            @SerializedName("forceReminderInMinutes") val forceReminderInMinutes: Long = 240,
        )

        data class EnhanceLogin(
            val enabled : Boolean
        )

        data class GA(
            val gtmId: String
        )

        data class Firebase(
            @SerializedName("PLATFORM_AMAZON_TV") val amazonTvPlatformName: String?,
            @SerializedName("PLATFORM_ANDROID_TV") val androidTvPlatformName: String?,
            @SerializedName("PLATFORM_ANDROID") val androidPlatformName: String?
        )

        data class NewRelic(
            @SerializedName("TOKEN") val token: String,
            val ingestLicense: String?,
            val accountId: String?,
            val endpoint: String?
        )

        /**
         * This is a var, so the enabled state can be changed after parsing. It defaults to true.
         */
        data class MyList(
            @SerializedName("enabled") var isEnabled : Boolean = true
        )

        data class PasswordRulesConfigModel(
            val rules: List<PasswordRuleConfigModel>
        ) {
            /**
             * Each rule pairs a regex pattern with a dictionary key under a name.
             */
            data class PasswordRuleConfigModel(
                val name: String,
                val regex: String,
                val dictionaryKey: String
            )
        }
    }
}
