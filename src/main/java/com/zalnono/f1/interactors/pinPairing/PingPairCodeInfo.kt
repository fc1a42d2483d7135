/*
 * Holds the user code and verification links shown during pairing.
 */
package com.zalnono.f1.interactors.pinPairing

data class PingPairCodeInfo(
    val verificationUriComplete: String,
    val userCode: String,
    val shortUrl: String,
)
