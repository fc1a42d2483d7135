/*
 * Declares a pairing flow with a flag that says whether it may start, a start call taking three
 * callbacks, and a stop call.
 */
package com.zalnono.f1.interactors.pinPairing

interface PingDevicePairUseCase {

    val canStart: Boolean

    fun start(
        onCodeReady: (PingPairCodeInfo) -> Unit,
        onPairingComplete: () -> Unit,
        onError: (PingPairErrorType) -> Unit
    )

    fun stop()

}
