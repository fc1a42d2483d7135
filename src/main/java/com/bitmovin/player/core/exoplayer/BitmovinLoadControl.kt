package com.bitmovin.player.core.exoplayer

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.upstream.DefaultAllocator
import com.bitmovin.player.core.util.DurationConverter
import com.bitmovin.player.core.util.LiveDelayConverter

/**
 * This `BitmovinLoadControl` is based on Exoplayers `DefaultLoadControl`.
 */
@UnstableApi
internal open class BitmovinLoadControl :
    DefaultLoadControl(
        DefaultAllocator(true, 64 * 1024), // 64kB allocation
        50_000, // min buffer in ms
        50_000, // max buffer in ms
        2_500, // buffer for playback in ms
        5_000, // buffer for playback after rebuffer in ms
        -1, // no target buffer size
        true,
        0,
        false,
    ) {

    /**
     * Holds only players that are prepared and not yet stopped or released, so
     * resetAllPlayersLoadingState never touches a player the base class has forgotten.
     */
    private var playerIds: Set<PlayerId> = setOf()

    /**
     * If set to true, it continues loading if the default implementation determines so.
     * If set to false, it stops loading.
     */
    private var loadingEnabled = true

    override fun onPrepared(playerId: PlayerId) {
        super.onPrepared(playerId)
        // Added after super so the id is only tracked once the base class has accepted it.
        playerIds += playerId
    }

    override fun onReleased(playerId: PlayerId) {
        // Removed before super so no reset can reach this id while the base class is releasing it.
        playerIds -= playerId
        super.onReleased(playerId)
    }

    override fun onStopped(playerId: PlayerId) {
        playerIds -= playerId
        super.onStopped(playerId)
    }

    override fun shouldContinueLoading(parameters: LoadControl.Parameters): Boolean {
        // Short-circuits: when loading is disabled the base decision is skipped entirely, so any
        // state it would update is not touched.
        return loadingEnabled && super.shouldContinueLoading(parameters)
    }

    /**
     * Sets the back buffer duration in seconds.
     *
     * @param backBufferDuration The back buffer duration in seconds.
     */
    fun setBackBufferDuration(backBufferDuration: Double) {
        // Seconds in, microseconds stored; 2.5 seconds becomes 2,500,000.
        backBufferDurationUs =
            DurationConverter.secondsToMicros(backBufferDuration)
    }

    /**
     * Returns the back buffer duration in seconds.
     */
    fun getBackBufferDuration(): Double {
        // Converts the stored microseconds back to seconds, so a setter and getter round trip,
        // e.g. 2,500,000 back to 2.5.
        return LiveDelayConverter.toSeconds(backBufferDurationUs)
    }

    /**
     * Sets the `bufferForPlaybackUs` in seconds.
     *
     * @param bufferForPlayback The buffer to be ready for playback in seconds.
     */
    fun setBufferForPlayback(bufferForPlayback: Double) {
        bufferForPlaybackUs =
            DurationConverter.secondsToMicros(bufferForPlayback)
    }

    /**
     * Sets the `bufferForPlaybackAfterRebufferUs` in seconds.
     *
     * @param bufferForPlaybackAfterRebuffer The buffer to be ready for playback
     *   after a rebuffer.
     */
    fun setBufferForPlaybackAfterRebuffer(bufferForPlaybackAfterRebuffer: Double) {
        bufferForPlaybackAfterRebufferUs =
            DurationConverter.secondsToMicros(bufferForPlaybackAfterRebuffer)
    }

    fun getMaxBufferDuration(): Double {
        return LiveDelayConverter.toSeconds(maxBufferUs)
    }

    fun setMaxBufferDuration(maxBufferDuration: Double) {
        // Not checked against minBufferUs here, so callers keep min no larger than max themselves.
        this.maxBufferUs =
            DurationConverter.secondsToMicros(maxBufferDuration)
    }

    fun setMinBufferDuration(minBufferDuration: Double) {
        this.minBufferUs =
            DurationConverter.secondsToMicros(minBufferDuration)
    }

    /**
     * Enables player loading if set to `true`, otherwise disables it.
     *
     * @param enabled true to enable player loading, false to disable it.
     */
    fun setLoadingEnabled(enabled: Boolean) {
        this.loadingEnabled = enabled
    }

    /**
     * Resets the loading state of all prepared players.
     */
    fun resetAllPlayersLoadingState() {
        // Iterates a snapshot, because the set is replaced on each change rather than mutated.
        playerIds.forEach {
            resetPlayerLoadingState(it)
        }
    }
}
