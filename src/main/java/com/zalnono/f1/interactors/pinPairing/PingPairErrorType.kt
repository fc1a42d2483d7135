/*
 * Lists the three error kinds that a fatal pairing poll outcome carries.
 */
package com.zalnono.f1.interactors.pinPairing

enum class PingPairErrorType {
    SESSION_EXPIRED,
    GENERIC,
    AUTHORIZATION,
}
