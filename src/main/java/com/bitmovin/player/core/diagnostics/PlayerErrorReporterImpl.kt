/*
 * Reports player errors by emitting PlayerEvent instances through the injected emitter.
 * reportError builds its message from the error code and replacements via
 * DeficiencyMessageResolver, so an unmapped code gives an empty message, then routes through
 * emitError. The emit methods forward already-built events unchanged.
 */
package com.bitmovin.player.core.diagnostics

import android.content.Context
import com.bitmovin.player.api.deficiency.DeficiencyCode
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.event.PlayerEventEmitter

internal class PlayerErrorReporterImpl(
    private val context: Context,
    private val eventEmitter: PlayerEventEmitter,
) : PlayerErrorReporter {

    override fun reportError(errorCode: PlayerErrorCode, data: Any?, vararg replacements: String) {
        emitError(PlayerEvent.Error(errorCode, resolveMessage(context, errorCode, *replacements), data))
    }

    override fun emitError(errorEvent: PlayerEvent.Error) {
        eventEmitter.emit(errorEvent)
    }

    override fun emitWarning(warningEvent: PlayerEvent.Warning) {
        eventEmitter.emit(warningEvent)
    }

    private fun resolveMessage(context: Context, code: DeficiencyCode, vararg replacements: String): String =
        DeficiencyMessageResolver.resolve(context, code, *replacements)
}
