/*
 * Holds the fixed JSON challenge body that KeyRenewalDrmSession compares requests against.
 */
package com.bitmovin.player.core.drm3

object ChallengeRequestBytes {
    private val challengeBytes = """{"challenge": {}}""".toByteArray()

    fun getChallengeBytes(): ByteArray = challengeBytes
}
