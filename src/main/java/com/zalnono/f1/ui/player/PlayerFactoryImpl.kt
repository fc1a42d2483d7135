/*
 * Builds a Bitmovin Player bound to an activity context. The player configuration comes from the
 * application and depends on whether the stream is live. Casting is switched on or off from
 * isChromecastAvailable. Bitmovin analytics is enabled only when the consent feature toggle allows
 * it. In that case it uses the configured analytics key and sends the subscriber ID as the custom
 * user ID. Otherwise analytics is explicitly disabled.
 */
package com.zalnono.f1.ui.player

import android.content.Context
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle
import com.bitmovin.analytics.api.AnalyticsConfig
import com.bitmovin.analytics.api.DefaultMetadata
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.analytics.AnalyticsPlayerConfig
import javax.inject.Inject
import timber.log.Timber

class PlayerFactoryImpl @Inject constructor(
    private val application: BaseApplication,
    private val configuration: Configuration,
    private var featureToggle: ConsentRelatedFeatureToggle,
    private val authenticationUseCase: AuthenticationUseCase
) : PlayerFactory {

    override fun createPlayer(activityContext: Context, isLive: Boolean, isChromecastAvailable: Boolean): Player {
        val playerConfig = application.createPlayerConfiguration(configuration, isLive)
        // This flag is set after the application builds the configuration, so it overrides any
        // cast setting made there.
        playerConfig.remoteControlConfig.isCastEnabled = isChromecastAvailable

        val analyticsPlayerConfig: AnalyticsPlayerConfig = if (featureToggle.isBitmovinAnalyticsEnabled()) {

            val analyticsConfig = AnalyticsConfig(
                configuration.bitmovinAnalyticsKey,
                false,
                false,
            )

            // The subscriber ID is read each time a player is created, so it reflects the current
            // authentication state.
            val subscriberId = authenticationUseCase.subscriberId
            val metadata = DefaultMetadata(
                customUserId = subscriberId // set subscriberId as customUserId
            )

            AnalyticsPlayerConfig.Enabled(analyticsConfig, metadata)
        } else {
            Timber.d("Bitmovin analytics is disabled in cmp. Skip analytics setup for Bitmovin player.")
            AnalyticsPlayerConfig.Disabled
        }

        return Player(activityContext, playerConfig, analyticsPlayerConfig)
    }

}
