// Stand-in for the player SDK's UnsupportedDrmException, which no registry serves: thrown by
// DrmConfig.Builder.build for a DRM scheme the player cannot play.
package com.bitmovin.player.api.deficiency.exception

class UnsupportedDrmException(message: String) : Exception(message)
