/*
 * Applies scheme-specific properties to a newly created FrameworkMediaDrm: the preferred Widevine
 * security level, or the Nagra operator vault. Exceptions from setting a property never escape.
 * The Widevine path reports them as a WarningCallback warning, and the Nagra path passes a message
 * to the supplied callback. DrmProvider calls these methods right after creating the MediaDrm and
 * before returning it.
 */
package com.bitmovin.player.core.drm3

import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import com.bitmovin.player.api.drm.NagraConnectConfig
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.core.diagnostics.WarningCallback
import com.bitmovin.player.core.diagnostics.WarningCode

object DrmConfigurator {

    fun applyWidevineConfig(frameworkMediaDrm: FrameworkMediaDrm, widevineConfig: WidevineConfig, warningCallback: WarningCallback) {
        setSecurityLevel(frameworkMediaDrm, widevineConfig, warningCallback)
    }

    fun applyNagraConfig(frameworkMediaDrm: FrameworkMediaDrm, nagraConfig: NagraConnectConfig, callback: (String) -> Unit) {
        setOperatorVault(frameworkMediaDrm, nagraConfig, callback)
    }

    private fun setSecurityLevel(
        frameworkMediaDrm: FrameworkMediaDrm,
        widevineConfig: WidevineConfig,
        warningCallback: WarningCallback,
    ) {
        // When no preferred level is configured, the property is not touched at all.
        widevineConfig.preferredSecurityLevel?.let {
            try {
                frameworkMediaDrm.setPropertyString(DrmProperties.SECURITY_LEVEL, it)
            } catch (e: Exception) {
                warningCallback.onWarning(
                    code = WarningCode.DrmSecurityLevelEnforcementFailed,
                    message = "It was not possible to set the DRM security level: $it",
                )
            }
        }
    }

    private fun setOperatorVault(nagraFrameworkDrm: FrameworkMediaDrm, nagraConfig: NagraConnectConfig, callback: (String) -> Unit) {
        try {
            // Kotlin's toByteArray encodes the vault string as UTF-8.
            val operatorVaultByteArray = nagraConfig.operatorVault.toByteArray()
            nagraFrameworkDrm.setPropertyByteArray(DrmProperties.NAGRA_OPERATOR_VALUT, operatorVaultByteArray)
        } catch (e: Exception) {
            // The message names the property key rather than the exception, so the cause is not
            // passed on.
            callback("Failed to configure `${DrmProperties.NAGRA_OPERATOR_VALUT}`.")
        }
    }

    /**
     * Keys for the MediaDrm property setters used above.
     */
    private object DrmProperties {
        const val SECURITY_LEVEL = "securityLevel"

        const val NAGRA_OPERATOR_VALUT = "nagraOpVault"
    }
}
