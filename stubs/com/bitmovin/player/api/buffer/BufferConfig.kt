// Stand-in for the player SDK's BufferConfig class, which no registry serves (src/main/java's
// api/buffer/BufferConfig.kt holds only its default): the buffer settings of a PlayerConfig.
package com.bitmovin.player.api.buffer

data class BufferConfig(
    var audioAndVideo: BufferMediaTypeConfig = BufferMediaTypeConfig(),
)
