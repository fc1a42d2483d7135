// Stand-in for the player SDK's BufferMediaTypeConfig class, which no registry serves (src/main/java's
// api/buffer/BufferMediaTypeConfig.kt holds only its default): how many seconds to buffer ahead.
package com.bitmovin.player.api.buffer

data class BufferMediaTypeConfig(
    var forwardDuration: Double = 30.0,
)
