package com.zalnono.f1.config

import com.google.gson.annotations.SerializedName

// Remote configuration models: update settings with upgrade switches, and the video API version,
// which hold their data and defaults.
class ConfigModel(
    @SerializedName("CONFIG")
    var config: Config? = null,
) {
    /**
     * Both fields are non-null and have no defaults, so a payload missing VERSION or UPDATE still
     * parses through Gson's reflective path, leaving null in these fields despite the types.
     */
    class Config(
        @SerializedName("VERSION")
        private val version: String,
        @SerializedName("UPDATE")
        private val update: Update,
    ) {
        data class Update(
            val upgradeKillSwitch: UpgradeSwitch,
            val upgradeNotificationSwitch: UpgradeSwitch,
        ){
            /**
             * Every field defaults to an empty string and is nullable: a key absent from the JSON
             * or sent as null stays null after Gson parsing, so callers must handle both null and
             * empty.
             */
            data class UpgradeSwitch(
                val alertMessageENG: String? = "",
                val alertMessageGER: String? = "",
                val alertMessageFRE: String? = "",
                val alertMessageSPA: String? = "",
                val alertMessageDUT: String? = "",
                val alertMessagePOR: String? = "",
                val alertMessageJPN: String? = "",

                val alertTitleENG: String? = "",
                val alertTitleGER: String? = "",
                val alertTitleFRE: String? = "",
                val alertTitleSPA: String? = "",
                val alertTitleDUT: String? = "",
                val alertTitlePOR: String? = "",
                val alertTitleJPN: String? = "",

                val androidDownloadUrl: String? = "",
                val amazonDownloadUrl: String? = "",
                val androidMinVersion: String? = "",
            )
        }
        /**
         * The "3.0" default applies only when constructed in Kotlin; Gson bypasses it.
         */
        data class VideoApi(
            val version: String = "3.0",
        )
    }
}
