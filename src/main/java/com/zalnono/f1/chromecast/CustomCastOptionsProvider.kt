/*
 * Builds the Google Cast settings. The receiver application id comes from the Bitmovin cast
 * manager singleton, the Cast media session is turned off, and the receiver is relaunched even
 * when it is already running. No extra session providers are offered.
 */
package com.zalnono.f1.chromecast

import android.content.Context

import com.bitmovin.player.casting.BitmovinCastManager
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions

class CustomCastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        return CastOptions.Builder()
            .setReceiverApplicationId(BitmovinCastManager.getInstance().applicationId)
            .setCastMediaOptions(
                CastMediaOptions.Builder()
                    .setMediaSessionEnabled(false)
                    .build()
            )
            .setLaunchOptions(
                LaunchOptions.Builder()
                    .setRelaunchIfRunning(true)
                    .build()
            )
            .build()
    }

    override fun getAdditionalSessionProviders(appContext: Context): MutableList<SessionProvider>? {
        // Returning null adds no session providers.
        return null
    }
}
