/*
 * Emits fixed-text IncorrectApiUsage warnings on the player event emitter, bypassing the
 * resource-based message lookup.
 */
package com.bitmovin.player.core.diagnostics

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.event.PlayerEventEmitter

internal fun PlayerEventEmitter.emitNoActiveSessionWarning(apiName: String) {
    // apiName fills the single %s, so "seek" gives "There is no active playback session, therefore
    // seek has no effect."
    val message = String.format("There is no active playback session, therefore %s has no effect.", apiName)
    this.emit(
        PlayerEvent.Warning(PlayerWarningCode.IncorrectApiUsage, message),
    )
}

internal fun PlayerEventEmitter.emitSeekWarning() {
    this.emit(
        PlayerEvent.Warning(PlayerWarningCode.IncorrectApiUsage, "Seeking is only allowed in VoD sources."),
    )
}
