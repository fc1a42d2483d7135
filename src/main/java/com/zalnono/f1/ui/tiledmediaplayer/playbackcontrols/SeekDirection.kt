package com.zalnono.f1.ui.tiledmediaplayer.playbackcontrols

/**
 * Represents the direction of seeking relative to the current playhead position.
 *
 * - [FORWARD]: Corresponds to seeking toward a later timestamp.
 * - [BACKWARD]: Corresponds to seeking toward an earlier timestamp.
 *
 * The `intValue` of this class can be used as a sign when calculating the position:
 * `1` for forward (addition),
 * `-1` for backward (subtraction).
 */
@JvmInline
value class SeekDirection private constructor(val intValue: Int) {
    /**
     * The only two instances, because the constructor is private. Use intValue as a multiplier to
     * add or subtract a seek step from the position.
     */
    companion object {
        val FORWARD = SeekDirection(+1)
        val BACKWARD = SeekDirection(-1)
    }
}
