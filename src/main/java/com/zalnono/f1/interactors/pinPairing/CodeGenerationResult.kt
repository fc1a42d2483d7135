package com.zalnono.f1.interactors.pinPairing

/**
 * A rendezvous code the backend generated for this device.
 */
data class CodeGenerationResult(val rendezvousCode: String) : ApiCallResult
