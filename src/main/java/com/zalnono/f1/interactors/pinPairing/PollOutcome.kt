package com.zalnono.f1.interactors.pinPairing

import com.zalnono.f1.net.model.ping.PingTokenResponse

/** One result of a single pairing poll. */
internal sealed interface PollOutcome {
    /**
     * Pairing finished and [token] holds the issued tokens.
     */
    data class Paired(val token: PingTokenResponse) : PollOutcome

    /** Terminal outcome carrying the error [type]. */
    data class Fatal(val type: PingPairErrorType) : PollOutcome

    /**
     * Not yet paired; polling continues.
     */
    object Pending : PollOutcome

    /**
     * The server asked for slower polling.
     */
    object SlowDown : PollOutcome

    /**
     * A temporary failure; polling may go on.
     */
    object Transient : PollOutcome
}
