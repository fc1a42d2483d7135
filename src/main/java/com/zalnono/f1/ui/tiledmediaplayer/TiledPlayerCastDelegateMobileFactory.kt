/*
 * Builds the cast delegate for the mobile tiled player. Each call creates a new
 * ChromecastInitializer bound to the given context and reads the consent-gated analytics flag. It
 * also copies the namespace and receiver application ID from the app configuration into a fresh
 * ChromecastConfig.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.content.Context
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle
import com.evnono.clearvrparameters.ChromecastConfig
import javax.inject.Inject

class TiledPlayerCastDelegateMobileFactory @Inject constructor(
    private val config: Configuration,
    private val cmp: ConsentRelatedFeatureToggle,
) {

    fun createChromecastDelegate(context: Context): TiledPlayerCastDelegateMobile {
        val chromeCastInitializer = ChromecastInitializer(context)
        val isAnalyticsEnabled = cmp.isBitmovinAnalyticsEnabled()
        val config = ChromecastConfig().apply {
            // The qualified this reaches the injected Configuration, because the local val being
            // built is also named config.
            castNamespace = this@TiledPlayerCastDelegateMobileFactory.config.chromecastConfig.messageNamespace
            castAppID = this@TiledPlayerCastDelegateMobileFactory.config.chromecastConfig.receiverApplicationId
        }
        return TiledPlayerCastDelegateMobile(
            chromeCastInitializer,
            isAnalyticsEnabled,
            config,
        )
    }
}
