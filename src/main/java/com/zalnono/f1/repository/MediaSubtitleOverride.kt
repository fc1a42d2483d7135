/*
 * Lists three subtitle override choices: a default and two named alternatives.
 */
package com.zalnono.f1.repository

enum class MediaSubtitleOverride {
    DEFAULT,
    TRANSCRIBE,
    AI_MEDIA
}
