package com.zalnono.f1.config

import com.google.gson.annotations.SerializedName

class ConfigModel {

  data class Config(
    @SerializedName("CD_SYSTEM_ID")
    val cdSystemId: String,
    @SerializedName("CHROMECAST")
    val chromecast: Chromecast
  ) {

    data class CSG(
      val amazonFireTablet: DeviceConfiguration,
      @SerializedName("amazonFireStick")
      val amazonFireStick: DeviceConfiguration,
      @SerializedName("amazonFireTV")
      val amazonTvDevice: DeviceConfiguration,
      val androidMobile: DeviceConfiguration,
      val androidTablet: DeviceConfiguration,
      val androidTV: DeviceConfiguration
    ) {

      data class DeviceConfiguration(
        val distributionChannel: String,
        val deviceType: Int,
        val physicalDeviceType: Int,
        val cdSystemId: String,
        val csgApiKey: String,
        val userApiKey: String,
        val externalBillType: Int
      )
    }

    data class Chromecast(
      @SerializedName("RECEIVER_APPLICATION_ID")
      val receiverApplicationId: String,
      @SerializedName("MESSAGE_NAMESPACE")
      val messageNamespace: String
    )

    /**
     * Defaults apply only when a no-argument constructor path is used; Gson on a Kotlin data class
     * can leave missing fields null or zero rather than these values.
     */
    data class CmpApps(
      val enabled: Boolean = true,
      @SerializedName("accountID")
      val accountId: Int = 0,
      val propertyId: Int = 0,
      val propertyName: String = "",
      @SerializedName("privacyManagerID")
      val privacyManagerId: Int = 0
    ) {

      companion object {

        const val CMP_FALLBACK_VALUE = true
      }
    }

    companion object

    /**
     * Both intervals are in milliseconds, chosen by whether DR mode is active.
     */
    data class DrMode(
      @SerializedName("ENDPOINT")
      val endPoint: String,
      @SerializedName("NORMAL_MODE_REQUEST_INTERVAL_MILLIS")
      val normalDelayMillis: Long,
      @SerializedName("DR_MODE_REQUEST_INTERVAL_MILLIS")
      val inDrModeDelayMillis: Long,
      @SerializedName("LOGIN_PANIC_MODE_TOGGLE")
      val isLoginPanicMode: Boolean
    )
  }
}
