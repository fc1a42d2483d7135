// Stand-in for the player SDK's DrmSchemes, which no registry serves: the UUID of the Nagra Connect DRM
// scheme that the in-source NagraConnectConfig reports (the DASH-IF registered system id for Nagra).
package com.bitmovin.player.core.exoplayer

import java.util.UUID

object DrmSchemes {
    private val NAGRA_CONNECT: UUID = UUID.fromString("adb41c24-2dbf-4a6d-958b-4457c0d27b95")

    @JvmStatic
    fun nagraConnectUuid(): UUID = NAGRA_CONNECT
}
