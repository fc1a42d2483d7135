// Stand-in for the player SDK's DrmProtectionSystem (com.bitmovin.player), which no registry serves: the DRM
// system named in the cast receiver's DRM settings (the in-source CafDrmConfig), one for each DRM config the
// source has, with that config's scheme UUID.
package com.bitmovin.player

import com.bitmovin.player.api.drm.NagraConnectConfig
import com.bitmovin.player.api.drm.PlayReadyConfig
import com.bitmovin.player.api.drm.WidevineConfig
import java.util.UUID

enum class DrmProtectionSystem(val uuid: UUID) {
    Widevine(WidevineConfig.UUID),
    PlayReady(PlayReadyConfig.UUID),
    NagraConnect(NagraConnectConfig.UUID),
}
