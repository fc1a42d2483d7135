/*
 * Builds the player's telemetry configuration from consent toggles and app configuration. create
 * sets the top-level mode first, then attaches a Bitmovin analytics config and a New Relic config
 * only when the matching consent toggle is on, and leaves each unset otherwise. The Bitmovin
 * config carries the package name, the session's user id and the current content item's id and
 * title. Each create call reads the toggles and the current content again.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.zalnono.f1.PackageName
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.playback.PlaybackUseCase
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import com.zalnono.f1.repository.SessionRepository
import com.evnono.clearvrenums.TelemetryIPSignallingType
import com.evnono.clearvrenums.TelemetryMode
import com.evnono.clearvrparameters.BitmovinAnalyticsConfig
import com.evnono.clearvrparameters.NewRelicTelemetryConfig
import com.evnono.clearvrparameters.TelemetryConfig
import javax.inject.Inject

class TelemetryConfigFactory @Inject constructor(
    private val configuration: Configuration,
    private val sessionRepository: SessionRepository,
    private val playbackUseCase: PlaybackUseCase,
    private val packageName: PackageName,
    private val cmp: ConsentRelatedFeatureToggle,
    private val diagnostics: DiagnosticsPreferencesManager,
) {
    fun create(): TelemetryConfig {
        // The top-level mode depends on isEvnonoNewRelicEnabled, which returns false, so it is
        // always DISABLED.
        val telemetryConfig = TelemetryConfig(
            if (isEvnonoNewRelicEnabled()) {
                TelemetryMode.FULL
            } else {
                TelemetryMode.DISABLED
            },
        )
        if (isBitmovinAnalyticsEnabled()) {
            telemetryConfig.bitmovinAnalyticsConfig = createBitmovinAnalyticsConfig()
        }
        if (isF1NewRelicEnabled()) {
            telemetryConfig.newRelicTelemetryConfig = createNewRelicTelemetryConfig()
        }
        return telemetryConfig
    }

    private fun createNewRelicTelemetryConfig(): NewRelicTelemetryConfig {
        return NewRelicTelemetryConfig(
            configuration.evnoNoNewRelicAccountId,
            configuration.evnoNoNewRelicLicence,
            configuration.evnoNoNewRelicEndpoint,
            isF1NewRelicEnabled().asTelemetryMode(),
        )
    }

    private fun createBitmovinAnalyticsConfig(): BitmovinAnalyticsConfig {
        val contentItem = playbackUseCase.currentContentItem
        // create checks the same toggle before calling this, so the mode here is FULL under the
        // same condition.
        val bitmovinAnalyticsConfig = BitmovinAnalyticsConfig(
            configuration.bitmovinAnalyticsKey,
            cmp.isBitmovinAnalyticsEnabled().asTelemetryMode(),
        )
        bitmovinAnalyticsConfig.domain = packageName.toString()
        bitmovinAnalyticsConfig.customUserID = sessionRepository.userId
        // With no current content item, the id and title become empty strings rather than null.
        bitmovinAnalyticsConfig.videoID = contentItem?.contentId?.toString() ?: ""
        bitmovinAnalyticsConfig.videoTitle = contentItem?.globalTitle ?: ""
        return bitmovinAnalyticsConfig
    }

    /**
     * Maps a toggle to a signalling type, true to FULL and false to DISABLED, and is used for both
     * sub-configs.
     */
    private fun Boolean.asTelemetryMode() = if (this) {
        TelemetryIPSignallingType.FULL
    } else {
        TelemetryIPSignallingType.DISABLED
    }

    private fun isEvnonoNewRelicEnabled(): Boolean {
        return false
    }

    private fun isF1NewRelicEnabled(): Boolean {
        return cmp.isNewRelicEnabled()
    }

    private fun isBitmovinAnalyticsEnabled(): Boolean {
        return cmp.isBitmovinAnalyticsEnabled()
    }
}
