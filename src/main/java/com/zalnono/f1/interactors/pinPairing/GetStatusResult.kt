package com.zalnono.f1.interactors.pinPairing

import com.zalnono.f1.net.model.pinPairing.RendezvousStatus

/**
 * Wraps a successful status response so it can travel alongside ApiCallError as a result.
 */
data class GetStatusResult(val status: RendezvousStatus) : ApiCallResult
