/*
 * The contract for the player screen's layout, grouped by feature. It covers setup from a content
 * item and UI refresh, and the diagnostics overlay for switching, offsets, stream types and
 * subtitle sources. It also covers audio, subtitle and video quality selection, stall handling,
 * up-next rails and the end screen, onboard-camera switching and seeking, and destruction. It
 * observes live-now updates, accepts a player switcher through bind, handles key events, and
 * exposes its HUD visibility manager, its view binding and a pair of player views.
 */
package com.zalnono.f1.ui.player

import android.util.Pair
import android.view.KeyEvent
import androidx.viewbinding.ViewBinding
import com.zalnono.f1.interactors.livenow.LiveNowObserver
import com.zalnono.f1.interactors.playback.PlayerSwitcher
import com.zalnono.f1.model.ContentItem
import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.Player

interface PlayerLayoutHolder: LiveNowObserver {
    fun setup(contentItem: ContentItem)

    fun updateUi()

    // -- DIAGNOSTICS OVERLAY --
    fun onDebugSwitchingStart(player: Player)
    fun onDebugSwitchingEnd(player: Player)
    fun onDebugStartOffset(startOffset: Double)
    fun onDebugCurrentTime(time: Int)

    // -- AUDIO TRACK SELECTION --
    fun setupAudioTrackSelection()
    fun onAudioChanged()
    fun setupSubtitleView()
    // -- STALLS --
    fun onStallStarted()
    fun onStallEnded()
    // -- SUBTITLES SELECTION --
    fun setupSubtitlesSelection()
    fun setSubtitleSourceDiagnosticsOverlay(pipelineVersion: Long)

    // -- UP NEXT --
    fun showUpNextEndScreen(items: List<ContentItem>, autoPlaySeconds: Int)
    fun fadeOutUpNextTray(onEnd: () -> Unit)
    fun updateUpNextInPlayerRailWith(items: List<ContentItem>, onVisibility: (Boolean) -> Unit)

    // -- VIDEO QUALITY --
    fun setupVideoQualitySelection()
    fun setVideoStreamTypeDiagnosticsOverlay(videoStreamType: String)
    fun setAudioStreamTypeDiagnosticsOverlay(audioStreamType: String)

    // -- SEEK TO LIVE --
    fun startSwitchOnBoardCamera()
    fun cancelSwitch()
    fun cancelObcSwitch()
    fun completeSwitch()
    fun onEndSeek()
    fun onSeekTo(position: Double)

    // -- LIFECYCLE --
    fun onDestroy()

    // -- CONTROLLER --
    val hudVisibilityManager: HudVisibilityManager

    // -- BIND --
    fun bind(playerSwitcher: PlayerSwitcher?)

    fun dispatchKeyEvent(event: KeyEvent): Boolean

    /**
     * This is android.util.Pair, so the two views are read through its first and second fields.
     */
    val playerViews: Pair<PlayerView, PlayerView>
    val viewBinding: ViewBinding
}
