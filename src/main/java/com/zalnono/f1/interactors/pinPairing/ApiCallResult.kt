package com.zalnono.f1.interactors.pinPairing

/**
 * The outcome of one pin pairing call: an ApiCallError, or the result the call was made for.
 */
interface ApiCallResult
