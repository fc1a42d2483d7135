/*
 * Adapts a SourceWarningCallback into a WarningCallback that converts each WarningCodeContainer to
 * a SourceWarningCode and passes the message through unchanged.
 */
package com.bitmovin.player.core.diagnostics

internal fun SourceWarningCallback.toInternalWarningCallback(): WarningCallback {
    return WarningCallback { code, message -> this.forwardWarning(code, message) }
}

private fun SourceWarningCallback.forwardWarning(code: WarningCodeContainer, message: String) {
    this.onWarning(code.toSourceWarningCode(), message)
}
