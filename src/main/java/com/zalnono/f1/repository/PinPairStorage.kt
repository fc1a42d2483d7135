package com.zalnono.f1.repository

/**
 * Holds the rendezvous code state used for pin pairing; the expiry times are compared against the
 * system clock.
 */
interface PinPairStorage {

    /** Rendezvous code, or null if it hasn't been retrieved yet. */
    var rendezvousCode: String?

    /** System clock time in milliseconds when the rendezvous code expires. */
    var rendezvousCodeExpiryTime: Long

    /** Counter needed to limit number of rendezvous code refresh attempts. */
    var rendezvousCodeRefreshLimitCounter: Int

    /** System clock time in milliseconds when the limit counter expires. */
    var rendezvousCodeRefreshLimitExpiryTime: Long

    fun clearPinPairInfo()

    /**
     * Unlike clearPinPairInfo, this leaves the authentication key in place.
     */
    fun clearPinPairInfoKeepingAuthKey()

    fun clearRendezvousCodeRefreshInfo()
}
