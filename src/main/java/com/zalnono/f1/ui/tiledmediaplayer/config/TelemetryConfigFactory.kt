/*
 * Builds the tiled player's telemetry settings from consent toggles, app configuration, package
 * name and detected country. create starts from a TelemetryConfig in DISABLED mode. It attaches
 * Bitmovin and New Relic configs only when their consent toggle is on, then wraps the result with
 * both flags. The toggles are read afresh on each use, both for the wrapper and for IP signalling.
 */
package com.zalnono.f1.ui.tiledmediaplayer.config

import com.zalnono.f1.PackageName
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.location.LocationUseCase
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayer
import com.evnono.clearvrenums.TelemetryIPSignallingType
import com.evnono.clearvrenums.TelemetryMode
import com.evnono.clearvrparameters.BitmovinAnalyticsConfig
import com.evnono.clearvrparameters.NewRelicTelemetryConfig
import com.evnono.clearvrparameters.TelemetryConfig
import javax.inject.Inject
import timber.log.Timber

class TelemetryConfigFactory @Inject constructor(
    private val configuration: Configuration,
    private val packageName: PackageName,
    private val cmp: ConsentRelatedFeatureToggle,
    private val locationUseCase: LocationUseCase,
) {

    /**
     * Example: with Bitmovin consent on and New Relic off, only bitmovinAnalyticsConfig is set,
     * and the wrapper holds true and false.
     */
    fun create(): TiledPlayerTelemetryConfig =
        TelemetryConfig(TelemetryMode.DISABLED).apply {
            if (isBitmovinAnalyticsEnabled()) {
                bitmovinAnalyticsConfig = createBitmovinAnalyticsConfig()
            }

            if (isF1NewRelicEnabled()) {
                newRelicTelemetryConfig = createNewRelicTelemetryConfig()
            }
        }.let { config ->
            TiledPlayerTelemetryConfig(
                config = config,
                isBitmovinEnabled = isBitmovinAnalyticsEnabled(),
                isNewRelicEnabled = isF1NewRelicEnabled()
            )
        }

    /**
     * The account id, licence and endpoint come from Configuration, and IP signalling follows a
     * fresh read of the New Relic toggle.
     */
    private fun createNewRelicTelemetryConfig(): NewRelicTelemetryConfig =
        NewRelicTelemetryConfig(
            configuration.evnoNoNewRelicAccountId,
            configuration.evnoNoNewRelicLicence,
            configuration.evnoNoNewRelicEndpoint,
            isF1NewRelicEnabled().toMaskedOrDisabled()
        ).apply {
            // countryOverride is set only when a country code is detected; otherwise it keeps its
            // default and only a log line is written.
            locationUseCase.getDetectedCountryIsoCode()?.let {
                countryOverride = it
                Timber.tag(TiledPlayer.TAG).d("NewRelic telemetry country override set to $it")
            } ?: Timber.tag(TiledPlayer.TAG).d("NewRelic telemetry country override not set")
        }

    /**
     * The key comes from Configuration, and IP signalling follows a fresh read of the Bitmovin
     * toggle.
     */
    private fun createBitmovinAnalyticsConfig(): BitmovinAnalyticsConfig =
        BitmovinAnalyticsConfig(
            configuration.bitmovinAnalyticsKey,
            cmp.isBitmovinAnalyticsEnabled().toMaskedOrDisabled()
        ).apply {
            domain = packageName.toString()
        }

    /**
     * Maps true to MASKED and false to DISABLED.
     */
    private fun Boolean.toMaskedOrDisabled(): TelemetryIPSignallingType = when {
        this -> TelemetryIPSignallingType.MASKED
        else -> TelemetryIPSignallingType.DISABLED
    }

    private fun isF1NewRelicEnabled() = cmp.isNewRelicEnabled()

    private fun isBitmovinAnalyticsEnabled() = cmp.isBitmovinAnalyticsEnabled()
}
