/*
 * Builds a loading-timeout detector from injected dependencies and converts the configured loading
 * timeout to milliseconds; each create call returns a new detector with its own scope.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.network.NetworkInspector
import javax.inject.Inject

class PlayerLoadingTimeoutDetectorFactory @Inject constructor(
    private val networkInspector: NetworkInspector,
    private val config: Configuration,
) {
    fun create(): PlayerLoadingTimeoutDetector {
        return PlayerLoadingTimeoutDetector(
            networkInspector = networkInspector,
            timeoutMils = config.evnoNoLoadingTimeout.toMillis(),
        )
    }
}
