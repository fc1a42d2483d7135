/*
 * Sends the device's capability check result to New Relic through EvnonoPlayer, and stops sending
 * once a report is under way or has succeeded. reportIfRequired returns early if a report is
 * already under way or done, or if the config flag is off. Otherwise it turns
 * deviceSupport.checkResult into string custom data, marks itself reported, and passes the New
 * Relic account, licence and endpoint from Configuration. The handler clears the flag on
 * interruption or failure, so a later call tries again; after success every call is a no-op for
 * this scoped instance.
 */
package com.zalnono.f1.analytics.evnono

import android.app.Activity
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.di.TvScope
import com.zalnono.f1.ui.tiledmediaplayer.DeviceSupport
import com.evnono.clearvrenums.TelemetryIPSignallingType
import com.evnono.clearvrparameters.NewRelicTelemetryConfig
import com.evnono.clearvrplayer.PlayerFailureEvent
import com.evnono.clearvrplayer.PlayerRequestHandler
import com.evnono.clearvrplayer.EvnonoPlayer
import javax.inject.Inject
import timber.log.Timber

@TvScope
class DeviceCapabilitiesAnalytics @Inject constructor(
    private val config: Configuration,
    private val deviceSupport: DeviceSupport
) {

    /**
     * Set before the send starts, so calls made before the handler answers return early;
     * onInterrupted and onFailure reset it to allow a retry.
     */
    private var isReported = false

    fun reportIfRequired(activity: Activity) {
        if (isReported || !config.isEvnoNoDeviceDetectionEnabled) return

        val diagnosisReportData = getCapabilitiesCustomData()
        // With no check result the flag stays false, so a later call can still report once
        // checkResult is set.
        if (diagnosisReportData == null) {
            Timber.d("Can't report Device capabilities to New Relic. CustomData is missing!")
            return
        }

        isReported = true

        EvnonoPlayer.sendDeviceCapabilitiesToNewRelicAnalytics(
            activity,
            NewRelicTelemetryConfig(
                config.evnoNoNewRelicAccountId,
                config.evnoNoNewRelicLicence,
                config.evnoNoNewRelicEndpoint,
                TelemetryIPSignallingType.FULL
            ),
            diagnosisReportData,
            object : PlayerRequestHandler {
                override fun onSuccess() = Timber.d("Device capabilities reported to New Relic")
                override fun onInterrupted() {
                    Timber.d("Device capabilities reporting interrupted")
                    isReported = false
                }

                override fun onFailure(event: PlayerFailureEvent) {
                    Timber.e("Device capabilities reporting failed: $event")
                    isReported = false
                }
            }
        )
    }

    /**
     * Returns null until deviceSupport has a check result; interpolated fields become their string
     * form because every map value is a String.
     */
    private fun getCapabilitiesCustomData(): HashMap<String, String>? {
        val detectionResult = deviceSupport.checkResult ?: return null

        return hashMapOf(
            "retrievedFromCache" to "${detectionResult.isFromCache}",
            "hvecCheckKey" to detectionResult.deviceSignature,
            "supported" to "${detectionResult.isSupported}",
            "deviceSupportAPIResult" to "${detectionResult.isSupportedByTmSdk}",
            "androidProduct" to detectionResult.androidProduct,
            "androidBrand" to detectionResult.androidBrand
        )
    }
}
