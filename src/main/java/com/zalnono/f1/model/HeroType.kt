/*
 * Enumerates four hero kinds: video, meeting, launcher and promotion.
 */
package com.zalnono.f1.model

enum class HeroType {
    VIDEO,
    MEETING,
    LAUNCHER,
    PROMOTION
}
