// Stand-in for the player SDK's Track (com.bitmovin.player.api.media), which no registry serves: what audio,
// subtitle and thumbnail tracks have in common.
package com.bitmovin.player.api.media

interface Track {
    val id: String
    val label: String?
}
