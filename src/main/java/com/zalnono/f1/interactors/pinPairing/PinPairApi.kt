/*
 * Has two values, one for each pairing request: code generation and status retrieval.
 */
package com.zalnono.f1.interactors.pinPairing

/**
 * The pin pairing call an error came from.
 */
enum class PinPairApi {
    GENERATE_CODE,
    RETRIEVE_STATUS,
}
