/*
 * Declares rendezvous polling control: start polling or refresh the code at once, with codes,
 * completion and errors reported through callbacks; stop polling; check whether polling may start.
 */
package com.zalnono.f1.interactors.pinPairing

interface PinPairUseCase {
    fun startRendezvousPolling(
        onCodeUpdate: (CodeInfo) -> Unit,
        onPairingComplete: () -> Unit,
        onError: (ErrorDetails) -> Unit,
        isManualRefresh: Boolean = false
    )

    fun immediatelyRefreshCode(
        onCodeUpdate: (CodeInfo) -> Unit,
        onPairingComplete: () -> Unit,
        onError: (ErrorDetails) -> Unit
    )

    fun stopRendezvousPolling()

    fun isPollingCanBeStarted(): Boolean
}
