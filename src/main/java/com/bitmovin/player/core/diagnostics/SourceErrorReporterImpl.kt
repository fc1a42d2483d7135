/*
 * Reports source-level errors and warnings as SourceEvent instances on the injected emitter,
 * implementing DeficiencyService. Each report method resolves a message from the code and
 * replacements through DeficiencyMessageResolver, then hands the built event to the matching emit
 * method, which forwards it unchanged.
 */
package com.bitmovin.player.core.diagnostics

import android.content.Context
import com.bitmovin.player.api.deficiency.DeficiencyCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.event.SourceEventEmitter

internal class SourceErrorReporterImpl(
    private val context: Context,
    private val eventEmitter: SourceEventEmitter,
) : DeficiencyService {

    override fun reportError(errorCode: SourceErrorCode, data: Any?, vararg replacements: String) {
        emitError(SourceEvent.Error(errorCode, resolveMessage(context, errorCode, *replacements), data))
    }

    fun emitError(errorEvent: SourceEvent.Error) {
        eventEmitter.emit(errorEvent)
    }

    /**
     * Warnings carry no data payload; an unmapped code such as SourceWarningCode.General produces
     * an empty message.
     */
    override fun reportWarning(warningCode: SourceWarningCode, vararg replacements: String) {
        emitWarning(SourceEvent.Warning(warningCode, resolveMessage(context, warningCode, *replacements)))
    }

    override fun emitWarning(warningEvent: SourceEvent.Warning) {
        eventEmitter.emit(warningEvent)
    }

    private fun resolveMessage(context: Context, code: DeficiencyCode, vararg replacements: String): String =
        DeficiencyMessageResolver.resolve(context, code, *replacements)
}
