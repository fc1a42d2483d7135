// Stand-in for the player SDK's remote-control (casting) section of a PlayerConfig, which no registry serves.
package com.bitmovin.player.api.casting

data class RemoteControlConfig(
    var isCastEnabled: Boolean = true,
)
