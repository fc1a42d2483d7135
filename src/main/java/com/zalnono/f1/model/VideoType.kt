/*
 * Closed set of five video type constants, ordinals 0 to 4, UNDEFINED last.
 */
package com.zalnono.f1.model

enum class VideoType {
    FER,
    PVOD,
    LIVE,
    SUT,
    UNDEFINED
}
