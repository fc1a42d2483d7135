/*
 * Receives callbacks from four listener interfaces of the player library (player events, cast
 * events, view events and on-screen UI events) and turns each one into a single Timber log line
 * under the tag given at construction. The log level follows the callback: info and warning events
 * use i and w, onError and onCastFailure use e, and every other callback that logs uses d. Player
 * callbacks mostly append the player through toMessageString, cast callbacks append the player's
 * own string, and view and UI callbacks log only the event or a fixed phrase. The tag is the only
 * state, so one instance can be registered on a player, a view and a UI together.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.evnono.clearvrplayer.AudioFocusEvent
import com.evnono.clearvrplayer.AudioTrackChangedEvent
import com.evnono.clearvrplayer.CastEventListener
import com.evnono.clearvrplayer.CastStateChangedEvent
import com.evnono.clearvrplayer.PerformanceChangedEvent
import com.evnono.clearvrplayer.PlayerErrorEvent
import com.evnono.clearvrplayer.PlayerFailureEvent
import com.evnono.clearvrplayer.PlayerFocusChangedEvent
import com.evnono.clearvrplayer.PlayerInfoEvent
import com.evnono.clearvrplayer.PlayerState
import com.evnono.clearvrplayer.PlayerWarningEvent
import com.evnono.clearvrplayer.StateChangedEvent
import com.evnono.clearvrplayer.SubtitleEvent
import com.evnono.clearvrplayer.SubtitleTrackChangedEvent
import com.evnono.clearvrplayer.EvnonoPlayer
import com.evnono.clearvrplayer.EvnonoPlayerEventListener
import com.evnono.clearvrplayer.TimedEvent
import com.evnono.clearvrplayer.TimedMetadataEvent
import com.evnono.clearvrplayer.VideoQualityChangedEvent
import com.evnono.clearvrview.RenderModeEvent
import com.evnono.clearvrview.EvnonoUI
import com.evnono.clearvrview.EvnonoUIListener
import com.evnono.clearvrview.EvnonoView
import com.evnono.clearvrview.EvnonoViewEventListener
import com.evnono.clearvrview.EvnonoViewInterface
import timber.log.Timber

internal class EvnoNoPlayerEventLogger(private val tag: String) :
    EvnonoPlayerEventListener, CastEventListener, EvnonoViewEventListener,
    EvnonoUIListener {
    /**
     * Unlike the other player callbacks, this one logs only the event and leaves the player out of
     * the message.
     */
    override fun onStateChanged(event: StateChangedEvent, player: EvnonoPlayer) {
        val state = event.state
        logDebug("Event: $event")
    }

    override fun onInfo(event: PlayerInfoEvent, player: EvnonoPlayer) {
        logInfo("Event: $event, player: ${player.toMessageString()}")
    }

    override fun onWarning(event: PlayerWarningEvent, player: EvnonoPlayer) {
        logWarning("Event: $event, player: ${player.toMessageString()}")
    }

    override fun onError(event: PlayerErrorEvent, player: EvnonoPlayer) {
        logError("Event: $event, player: ${player.toMessageString()}")
    }

    override fun onAudioFocusChanged(event: AudioFocusEvent, player: EvnonoPlayer) {
        logDebug("Event: $event, player: ${player.toMessageString()}")
    }

    override fun onAudioTrackChanged(event: AudioTrackChangedEvent, player: EvnonoPlayer) {
        logDebug("Event: $event, player: ${player.toMessageString()}")
    }

    override fun onSubtitleTrackChanged(event: SubtitleTrackChangedEvent, player: EvnonoPlayer) {
        logDebug("Event: $event, player: ${player.toMessageString()}")
    }

    override fun onSubtitleEvent(event: SubtitleEvent, player: EvnonoPlayer) {
        logDebug("Event: $event, player: ${player.toMessageString()}")
    }

    override fun onPlayerFocusChanged(event: PlayerFocusChangedEvent, player: EvnonoPlayer) {
        logDebug("Event: $event, player: ${player.toMessageString()}")
    }

    override fun onPerformanceChanged(event: PerformanceChangedEvent, player: EvnonoPlayer) {
        logDebug("Event: $event, player: ${player.toMessageString()}")
    }

    /**
     * Left empty, so content time updates are never logged.
     */
    override fun onTimeUpdate(event: TimedEvent?, view: EvnonoViewInterface?) {
    }

    override fun onVideoQualityChanged(event: VideoQualityChangedEvent?, view: EvnonoViewInterface?) {
        logDebug("On video quality changed, event: $event")
    }

    /**
     * Left empty as well, so timed metadata reaches no log.
     */
    override fun onTimedMetadata(event: TimedMetadataEvent?, view: EvnonoViewInterface?) {
    }

    override fun onRenderModeChanged(event: RenderModeEvent?, view: EvnonoViewInterface?) {
        logDebug("On render mode changed, event: $event")
    }

    /**
     * Called with no event, so the message is a fixed text and the view is not included.
     */
    override fun firstFrameRendered(view: EvnonoViewInterface?) {
        logDebug("On fist frame rendered")
    }

    override fun onExitButtonPressed(userInterface: EvnonoUI) {
        logDebug("On view exit button pressed")
    }

    override fun onPlayButtonPressed(state: PlayerState, userInterface: EvnonoUI) {
        logDebug("On view play button pressed, state: $state")
    }

    /**
     * Same name as the player callback above; Kotlin tells them apart by the second parameter
     * type, and the "On view" wording separates them in the log.
     */
    override fun onSubtitleTrackChanged(
        event: SubtitleTrackChangedEvent,
        userInterface: EvnonoUI
    ) {
        logDebug("On view subtitle track changed, event: $event")
    }

    override fun onUserInterfaceShow(userInterface: EvnonoUI) {
        logDebug("On view user interface show")
    }

    override fun onUserInterfaceHide(userInterface: EvnonoUI) {
        logDebug("On view user interface hide")
    }

    override fun onSettingsShow(userInterface: EvnonoUI) {
        logDebug("On view settings show")
    }

    override fun onSettingsHide(userInterface: EvnonoUI) {
        logDebug("On view settings hide")
    }

    /**
     * Cast failures are logged at error level, and the player is interpolated directly rather than
     * through toMessageString, so no ": " prefix is added.
     */
    override fun onCastFailure(event: PlayerFailureEvent, player: EvnonoPlayer) {
        logError("Cast error event: $event, player: ${player}")
    }

    override fun onCastStateChanged(event: CastStateChangedEvent, player: EvnonoPlayer) {
        logDebug("Cast state changed to: ${event.state}, player: $player")
    }

    override fun onCastStarted(player: EvnonoPlayer) {
        logDebug("Cast started, player: $player")
    }

    override fun onCastEnded(player: EvnonoPlayer) {
        logDebug("Cast ended: player: $player")
    }

    /**
     * The player exposes no content item list, so a player is summarised by its own string.
     */
    private fun EvnonoPlayer.toMessageString(): String {
        // The result starts with ": ", so after the "player: " prefix used by callers, a player
        // whose string is P appears as "player: : P".
        return ": $this"
    }

    /**
     * Timber.tag sets a tag for the next log call only, so it is called again for every message
     * instead of being stored.
     */
    private fun log() = Timber.tag(tag)

    /**
     * Each level helper goes through log() so every line carries this instance's tag.
     */
    private fun logDebug(message: String) = log().d(message)

    private fun logError(message: String) = log().e(message)

    private fun logInfo(message: String) = log().i(message)

    private fun logWarning(message: String) = log().w(message)
}
