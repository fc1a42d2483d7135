// Stand-in for the player SDK's PlayerConfig class, which no registry serves (src/main/java's
// api/PlayerConfig.kt holds only its default instance): the configuration a Player is created with.
package com.bitmovin.player.api

import com.bitmovin.player.api.advertising.AdvertisingConfig
import com.bitmovin.player.api.buffer.BufferConfig
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.ui.StyleConfig

data class PlayerConfig(
    var key: String? = null,
    var styleConfig: StyleConfig = StyleConfig(),
    var playbackConfig: PlaybackConfig = PlaybackConfig(),
    var bufferConfig: BufferConfig = BufferConfig(),
    var tweaksConfig: TweaksConfig = TweaksConfig(),
    var advertisingConfig: AdvertisingConfig = AdvertisingConfig(),
    var remoteControlConfig: RemoteControlConfig = RemoteControlConfig(),
)
