// Stand-in for the player SDK's MediaType (com.bitmovin.player.api.media), which no registry serves: the kind
// of media a decoder is chosen for (DecoderPriorityProvider.DecoderContext).
package com.bitmovin.player.api.media

enum class MediaType {
    Audio,
    Video,
}
