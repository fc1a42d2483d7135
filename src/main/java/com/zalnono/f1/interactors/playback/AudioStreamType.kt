/*
 * Audio track formats, each with a user-facing label string.
 */
package com.zalnono.f1.interactors.playback

enum class AudioStreamType(val label: String) {
    UNSPECIFIED("Unspecified"),
    AAC("2.0 stereo"),
    AC3("Dolby Digital 5.1")
}
