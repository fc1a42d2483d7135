/*
 * Watches player state and starts a network check whenever the player enters buffering, loading or
 * seeking. The check measures network status over the timeout window inside the scope, logs it and
 * passes it to onLoadingTimeout. Playing, paused, stopping, buffering ended, an error and
 * cancelValidation all close the scope that runs the check. Each new check closes the scope before
 * it starts.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.zalnono.f1.interactors.network.NetworkInspector
import com.zalnono.f1.interactors.network.NetworkStatus
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.safely
import com.evnono.clearvrplayer.PlayerErrorEvent
import com.evnono.clearvrplayer.PlayerState
import com.evnono.clearvrplayer.StateChangedEvent
import com.evnono.clearvrplayer.EvnonoPlayer
import com.evnono.clearvrplayer.EvnonoPlayerEventListener
import timber.log.Timber

class PlayerLoadingTimeoutDetector constructor(
    private val timeoutMils: Long,
    private val networkInspector: NetworkInspector,
) : EvnonoPlayerEventListener {

    private val scope: ClosableCoroutineScope = ClosableCoroutineScope()
    var onLoadingTimeout: ((Long, NetworkStatus) -> Unit)? = null

    fun validateConnectivity() {
        validateConnectivityOverTime(timeoutMils)
    }

    fun cancelValidation() {
        scope.close()
    }

    override fun onBufferingEnded(evnonoPlayer: EvnonoPlayer) {
        scope.close()
    }

    private fun validateConnectivityOverTime(duration: Long) {
        // Closing first ends a check left over from an earlier state, so the window restarts from
        // the latest buffering, loading or seeking state.
        scope.close()
        scope.safely {
            val status = networkInspector.getNetworkStatusOverTime(duration)
            Timber.tag(TiledPlayer.TAG).d(
                "Long buffering detected,timeout: $timeoutMils, hasConnection: ${status.isConnected}, networkStats: ${status.trafficStats}",
            )
            // The callback gets timeoutMils, not duration; the two are equal because every caller
            // passes timeoutMils. If no callback is set, the result is only logged.
            onLoadingTimeout?.invoke(timeoutMils, status)
        }
    }

    override fun onError(event: PlayerErrorEvent, player: EvnonoPlayer) {
        scope.close()
    }

    override fun onStateChanged(event: StateChangedEvent, player: EvnonoPlayer) {
        when (event.state) {
            PlayerState.PLAYING -> scope.close()
            PlayerState.PAUSED -> scope.close()
            PlayerState.BUFFERING, PlayerState.LOADING, PlayerState.SEEKING -> validateConnectivityOverTime(
                timeoutMils,
            )

            PlayerState.STOPPING -> scope.close()
            else -> Unit
        }
    }
}
