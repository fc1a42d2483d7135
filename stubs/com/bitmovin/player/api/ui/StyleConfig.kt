// Stand-in for the player SDK's StyleConfig, which no registry serves: the player UI settings of a
// PlayerConfig.
package com.bitmovin.player.api.ui

data class StyleConfig(
    var isUiEnabled: Boolean = true,
    var playerUiJs: String? = null,
    var playerUiCss: String? = null,
    var supplementalPlayerUiCss: String? = null,
)
