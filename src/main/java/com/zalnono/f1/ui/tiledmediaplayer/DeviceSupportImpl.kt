/*
 * Decides whether the device may run the multiview tiled player and keeps the answer for later
 * reads. checkSupportWith builds a signature string and looks for device capabilities saved under
 * it; if found, they are evaluated again, otherwise the device is probed through the Activity and
 * the probe is saved before evaluation. Evaluation runs four rules (SDK capability, low RAM, API
 * level, UHD device list), and all of them must pass. Every evaluation fills checkResult and
 * isDeviceSupported and sends one analytics event. With a null Activity and nothing saved,
 * isDeviceSupported is set to the default and checkResult is left as it was.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import androidx.core.performance.DefaultDevicePerformance
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.extension.isTvDevice
import com.zalnono.f1.repository.PreferencesManager
import com.evnono.clearvrplayer.EvnonoPlayer
import timber.log.Timber

/**
 * Each rule returns a pair of its success flag and a failure message, and the message is null when
 * the rule passes.
 */
private typealias ValidationRuleFailureMessage = String?
private typealias IsValidationRuleSuccess = Boolean

class DeviceSupportImpl(
    private val prefs: PreferencesManager,
    private val config: DeviceSupportConfig,
    private val analyticsSender: AnalyticsSender,
    private val deviceInfo: DeviceInfo,
) : DeviceSupportDelegate {
    companion object {
        private const val IS_SUPPORTED_DEFAULT = true // by default multi-view player should be allowed
        /**
         * This value is both the codec the SDK is asked about and a part of the signature, so
         * changing it stops earlier saved capabilities from matching.
         */
        private const val MIME_TYPE = "video/hevc"
    }

    /**
     * Assigned only on the cached and probed paths, never in the null-Activity branch.
     */
    private var _checkResult: DeviceCapabilitiesCheckResult? = null
    override val checkResult: DeviceCapabilitiesCheckResult?
        get() = _checkResult

    /**
     * Stays null until checkSupportWith has returned through one of its paths, and
     * isDeviceSupported exposes it as is.
     */
    private var isSupported: Boolean? = null

    override suspend fun checkSupportWith(activity: Activity?) {
        // The signature is the key for the saved-capabilities lookup, so it is computed before
        // anything else.
        val deviceSignature = createDeviceSignature(config)

        // Any exception thrown in this block is logged and falls through to a fresh probe. That
        // covers reading preferences, evaluating the rules and sending analytics.
        try {
            val deviceCapabilities = prefs.getDeviceCapabilities(deviceSignature)
            if (deviceCapabilities != null) {
                // The saved entry holds raw capabilities rather than a verdict. Settings left out
                // of the signature (minimum API level, low-RAM switch, UHD list) therefore take
                // effect without probing again.
                val isDeviceSupported = isSupported(deviceCapabilities)
                Timber.d(
                    "Device with signature `${deviceCapabilities.deviceSignature}` is already checked and device is supported: " +
                        "`$isDeviceSupported` for a given config: $config and capabilities: $deviceCapabilities.",
                )
                isSupported = isDeviceSupported
                reportDeviceSupportQueried(analyticsSender, true, isDeviceSupported, deviceCapabilities)
                _checkResult =
                    DeviceCapabilitiesCheckResult(
                        isFromCache = true,
                        deviceSignature = deviceSignature,
                        isSupported = isDeviceSupported,
                        isSupportedByTmSdk = deviceCapabilities.isSupportedByTmSdk,
                    )
                // Returning here skips the probe, the save and the overwrite below.
                return
            }
        } catch (e: Exception) {
            Timber.e(e, "Error while retrieving device support.")
        }

        // Without an Activity the device cannot be probed, so nothing is saved, no analytics event
        // is sent, and checkResult keeps its previous value.
        if (activity == null) {
            isSupported = IS_SUPPORTED_DEFAULT
            Timber.w(
                "Activity is null. Device with signature `$deviceSignature` can't be checked " +
                    "and multiview support is set to `$isSupported` by default.",
            )
            return
        }

        Timber.d("Device with signature `$deviceSignature` is not checked yet. Checking device support for a given config: $config.")
        val deviceCapabilities = createDeviceCapabilities(activity)
        val isDeviceSupported = isSupported(deviceCapabilities)
        Timber.d(
            "Device with signature `$deviceSignature` is checked and is supported: `$isDeviceSupported` for a given config: $config " +
                "and capabilities: $deviceCapabilities.",
        )
        // Saved before reporting, so a later call with the same signature takes the cached path
        // even if a step after this one throws.
        prefs.saveDeviceCapabilities(deviceCapabilities)
        reportDeviceSupportQueried(analyticsSender, false, isDeviceSupported, deviceCapabilities)
        _checkResult =
            DeviceCapabilitiesCheckResult(
                isFromCache = false,
                deviceSignature = deviceSignature,
                isSupported = isDeviceSupported,
                isSupportedByTmSdk = deviceCapabilities.isSupportedByTmSdk,
            )
        isSupported = isDeviceSupported
    }

    /**
     * With SDK_INT 33 and a 3840x2160 config at 50 fps, the result reads 33-<player
     * version>-video/hevc-3840-2160-50-<property hash>. A change in any of these parts misses the
     * saved entry and forces a new probe.
     */
    private fun createDeviceSignature(config: DeviceSupportConfig): String {
        val apiLevel = Build.VERSION.SDK_INT
        val tmPlayerVersion = EvnonoPlayer.getVersion()
        val deviceCapabilitiesSignatureHash = DeviceCapabilities::class.getPropertySignatureHash()
        return "$apiLevel-$tmPlayerVersion-$MIME_TYPE-${config.playbackMinWidth}-" +
            "${config.playbackMinHeight}-${config.playbackMinFrameRate}-$deviceCapabilitiesSignatureHash"
    }

    /**
     * Computes the signature again so that the stored capabilities carry the same key that
     * checkSupportWith looks up.
     */
    private suspend fun createDeviceCapabilities(activity: Activity): DeviceCapabilities {
        val deviceSignature = createDeviceSignature(config)
        val isDeviceSupportedByTmSdk = isDeviceSupportedByTmSdk(activity)
        val mediaPerformanceClass = mediaPerformanceClass
        val isLowRamDevice = isLowRamDevice(activity)
        val apiLevel = Build.VERSION.SDK_INT
        return DeviceCapabilities(
            deviceSignature = deviceSignature,
            isSupportedByTmSdk = isDeviceSupportedByTmSdk,
            mediaPerformanceClass = mediaPerformanceClass,
            isLowRamDevice = isLowRamDevice,
            apiLevel = apiLevel,
        )
    }

    /**
     * Asks the tiled player whether it can decode the configured minimum width, height and frame
     * rate in HEVC. The Widevine L1 flag is set from whether the device is a TV.
     */
    private suspend fun isDeviceSupportedByTmSdk(activity: Activity): Boolean {
        return TiledPlayer.isDeviceCapableOf(
            activity = activity,
            mimeType = MIME_TYPE,
            width = config.playbackMinWidth,
            height = config.playbackMinHeight,
            frameRate = config.playbackMinFrameRate,
            isWidevineL1 = deviceInfo.isTvDevice(),
        )
    }

    /**
     * The cast assumes that the activity service is an ActivityManager.
     */
    private fun isLowRamDevice(activity: Activity): Boolean {
        val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return activityManager.isLowRamDevice
    }

    /**
     * Media performance class of the device, computed once on first use.
     */
    private val mediaPerformanceClass: Int by lazy {
        DefaultDevicePerformance().mediaPerformanceClass
    }

    override fun isDeviceSupported(): Boolean? {
        return isSupported
    }

    /**
     * All rules run without stopping at the first failure, so every reason is logged. For example,
     * a low-RAM device with the switch on and API 28 against a minimum of 29 yields two messages
     * and returns false.
     */
    private fun isSupported(capabilities: DeviceCapabilities): Boolean {
        val validationRules: List<() -> Pair<IsValidationRuleSuccess, ValidationRuleFailureMessage>> =
            listOf(
                { validateTmSdkSupport(capabilities) },
                { validateLowRamDeviceSupport(capabilities) },
                { validateApiLevelSupport(capabilities) },
                { validateIsUhdSupportedDevice(capabilities) },
            )

        val validationFailureMessages =
            validationRules.mapNotNull { rule ->
                val result = rule()
                if (!result.isSupported()) {
                    // A failed rule without a message still counts as a failure through this
                    // placeholder text.
                    result.getFailureMessage()?.let { "-> $it" } ?: "Rule failure message not set"
                } else null
            }

        val isSupported = validationFailureMessages.isEmpty()
        if (!isSupported) {
            logValidationFailureMessages(validationFailureMessages)
        }

        return isSupported
    }

    /**
     * Writes one debug entry with one line per failed rule.
     */
    private fun logValidationFailureMessages(messages: List<String>) {
        val validationFailureMessages =
            StringBuilder("Device multiview capabilities is not supported because of:\n").apply {
                messages.forEach { append("$it\n") }
            }
        Timber.d(validationFailureMessages.toString())
    }

    /**
     * Support is confirmed by TM SDK.
     */
    private fun validateTmSdkSupport(capabilities: DeviceCapabilities): Pair<IsValidationRuleSuccess, ValidationRuleFailureMessage> {
        // Passes or fails exactly as the SDK probe stored in the capabilities.
        with(capabilities) {
            return isSupportedByTmSdk to
                if (isSupportedByTmSdk) {
                    null
                } else {
                    """Device with signature $deviceSignature is not supported. Device is not capable for defined playback, width: `${config.playbackMinWidth}`, height: `${config.playbackMinHeight}`, frame rate: `${config.playbackMinFrameRate}`."""
                }
        }
    }

    private fun validateIsUhdSupportedDevice(
        capabilities: DeviceCapabilities
    ): Pair<IsValidationRuleSuccess, ValidationRuleFailureMessage> {
        // An empty list places no restriction. Otherwise brand and product must both match,
        // ignoring case, so "Google" matches "google".
        val supportedDevices = config.uhdDevices
        val isSupported =
            supportedDevices.isEmpty() ||
                supportedDevices.any { uhdSupportedDevice ->
                    uhdSupportedDevice.brand.equals(capabilities.brand, ignoreCase = true) &&
                        uhdSupportedDevice.product.equals(capabilities.product, ignoreCase = true)
                }
        val message =
            if (isSupported) null
            else "Device with brand `${capabilities.brand}` and product `${capabilities.product}` is not supported for UHD playback. " +
                "Supported devices: $supportedDevices."
        return isSupported to message
    }

    private fun validateLowRamDeviceSupport(
        capabilities: DeviceCapabilities
    ): Pair<IsValidationRuleSuccess, ValidationRuleFailureMessage> {
        // Fails only when the device is low RAM and the config disables such devices. With the
        // switch off, low-RAM devices pass.
        val isSupported = !(capabilities.isLowRamDevice && config.isPlaybackDisabledOnLowRamDevices)
        val message =
            if (isSupported) null
            else "Device with signature ${capabilities.deviceSignature} is not supported. Low RAM devices are disabled by config."
        return isSupported to message
    }

    private fun validateApiLevelSupport(
        capabilities: DeviceCapabilities
    ): Pair<IsValidationRuleSuccess, ValidationRuleFailureMessage> {
        // The check is inclusive: API 29 against a minimum of 29 passes.
        val isSupported = capabilities.apiLevel >= config.playbackMinApiLevel
        val message =
            if (isSupported) null
            else "Device with signature ${capabilities.deviceSignature} is not supported. " +
                "API level `${capabilities.apiLevel}` is lower than `${config.playbackMinApiLevel}`."
        return isSupported to message
    }

    private fun reportDeviceSupportQueried(
        analyticsSender: AnalyticsSender,
        isFromCache: Boolean,
        isSupportedByApp: Boolean,
        capabilities: DeviceCapabilities,
    ) {
        // Reports the app's overall verdict next to the raw SDK result and the probed values,
        // flagged by whether they came from the saved entry.
        analyticsSender.sendEvent(
            AppEvents.DeviceSupportQueried(
                isFromCache = isFromCache,
                signature = capabilities.deviceSignature,
                isSupported = isSupportedByApp,
                isSupportedByTmSdk = capabilities.isSupportedByTmSdk,
                mediaPerformanceClass = capabilities.mediaPerformanceClass,
                isLowRamDevice = capabilities.isLowRamDevice,
            ),
        )
    }
}
