/*
 * Enumerates three named reasons for forcing reuse of a video codec.
 */
package com.bitmovin.player.api

public enum class ForceReuseVideoCodecReason {
    ColorInfoMismatch,
    MaxInputSizeExceeded,
    MaxResolutionExceeded,
}
