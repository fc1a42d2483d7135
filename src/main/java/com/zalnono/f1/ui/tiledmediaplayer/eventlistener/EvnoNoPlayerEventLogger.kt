/*
 * Turns callbacks from the player, casting, the video view and the on-screen controls into log
 * messages, so one instance can be registered as all four listener types. Each callback builds a
 * string from its event and sometimes the player. It then hands that string to one of four private
 * helpers that choose the severity: errors and cast failures go to TiledPlayer.e, warnings to w,
 * info events to i and everything else to d. The class holds no fields, so callbacks may arrive in
 * any order or from several sources without affecting each other. Time updates and timed metadata
 * are accepted but produce no output.
 */
package com.zalnono.f1.ui.tiledmediaplayer.eventlistener

import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayer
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
import com.evnono.clearvrview.EvnonoViewEventListener
import com.evnono.clearvrview.EvnonoViewInterface

/**
 * Logs player, cast, view and user interface events.
 */
class EvnoNoPlayerEventLogger
    : EvnonoPlayerEventListener,
    CastEventListener,
    EvnonoViewEventListener,
    EvnonoUIListener {

    // EvnonoPlayerEventListener
    override fun onStateChanged(
        event: StateChangedEvent,
        player: EvnonoPlayer
    ) {
        event.getState()

        // The text comes entirely from the event's own string form, so the log line is only as
        // detailed as that string.
        logDebug("Event: $event")
    }

    override fun onInfo(event: PlayerInfoEvent, player: EvnonoPlayer) {
        logInfo("Event: $event")
    }

    override fun onWarning(event: PlayerWarningEvent, player: EvnonoPlayer) {
        // The warning and error paths add the player through toMessageString, which puts a colon
        // before the player's string form. A player that prints as P therefore yields a message
        // ending in "player: : P".
        val playerWarningMessage = player.toMessageString()

        logWarning("Event: $event, player: $playerWarningMessage")
    }

    override fun onError(event: PlayerErrorEvent, player: EvnonoPlayer) {
        val playerErrorMessage = player.toMessageString()

        logError("Event: $event, player: $playerErrorMessage")
    }

    override fun onAudioFocusChanged(event: AudioFocusEvent, player: EvnonoPlayer) {
        logDebug("Event: $event")
    }

    override fun onAudioTrackChanged(event: AudioTrackChangedEvent, player: EvnonoPlayer) {
        logDebug("Event: $event")
    }

    override fun onSubtitleTrackChanged(event: SubtitleTrackChangedEvent, player: EvnonoPlayer) {
        logDebug("Event: $event")
    }

    override fun onSubtitleEvent(event: SubtitleEvent, player: EvnonoPlayer) {
        logDebug("Event: $event")
    }

    override fun onPlayerFocusChanged(event: PlayerFocusChangedEvent, player: EvnonoPlayer) {
        logDebug("Event: $event")
    }

    override fun onPerformanceChanged(event: PerformanceChangedEvent, player: EvnonoPlayer) {
        logDebug("Event: $event")
    }
    // EvnonoPlayerEventListener - end

    // CastEventListener

    override fun onCastFailure(event: PlayerFailureEvent, player: EvnonoPlayer) {
        // Cast callbacks put the player straight into the template instead of using
        // toMessageString, so here P appears once, as "player: P".
        logError("Cast error event: $event, player: $player")
    }

    override fun onCastStateChanged(event: CastStateChangedEvent, player: EvnonoPlayer) {
        logDebug("Cast state changed event: $event, player: $player")
    }

    override fun onCastStarted(player: EvnonoPlayer) {
        logDebug("Cast started, player: $player")
    }

    override fun onCastEnded(player: EvnonoPlayer) {
        logDebug("Cast ended: player: $player")
    }
    // CastEventListener - end

    override fun onVideoQualityChanged(
        event: VideoQualityChangedEvent,
        evnoNoInterface: EvnonoViewInterface
    ) {
        // View callbacks log only the event or a fixed phrase; the view interface argument never
        // appears in the message.
        logDebug("On video quality changed, event: $event")
    }

    // Time updates and timed metadata reach this listener but are dropped, so nothing is logged
    // for them.
    override fun onTimeUpdate(event: TimedEvent, view: EvnonoViewInterface) {}

    override fun onTimedMetadata(
        event: TimedMetadataEvent,
        evnoNoInterface: EvnonoViewInterface
    ) {}


    override fun onRenderModeChanged(
        event: RenderModeEvent,
        evnoNoInterface: EvnonoViewInterface
    ) {
        logDebug("On render mode changed, event: $event")
    }

    override fun firstFrameRendered(evnoNoInterface: EvnonoViewInterface) {
        logDebug("On fist frame rendered")
    }
    // EvnonoUIListener

    override fun onExitButtonPressed(userInterface: EvnonoUI) {
        // Control callbacks log which button or panel changed, and the EvnonoUI argument is not
        // included in any of these messages.
        logDebug("On view exit button pressed")
    }

    override fun onPlayButtonPressed(state: PlayerState, userInterface: EvnonoUI) {
        // Among the control callbacks, only this one and the subtitle one below add extra detail:
        // here the player state passed with the press.
        logDebug("On view play button pressed, state: $state")
    }

    // This shares its name with the player callback above but takes a EvnonoUI, so it logs
    // subtitle changes made from the view rather than the player.
    override fun onSubtitleTrackChanged(event: SubtitleTrackChangedEvent, userInterface: EvnonoUI) {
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

    // EvnonoUIListener end

    private fun EvnonoPlayer.toMessageString(): String = ": $this"

    // These four helpers are the only places that call TiledPlayer, so changing where or how
    // messages are logged means editing just them.
    private fun logDebug(message: String) {
        TiledPlayer.d(message)
    }

    private fun logError(message: String) {
        TiledPlayer.e(message)
    }

    private fun logInfo(message: String) {
        TiledPlayer.i(message)
    }

    private fun logWarning(message: String) {
        TiledPlayer.w(message)
    }
}
