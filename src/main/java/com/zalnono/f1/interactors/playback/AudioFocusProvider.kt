/*
 * Contract for acquiring and releasing audio focus around playback.
 */
package com.zalnono.f1.interactors.playback

interface AudioFocusProvider {
    fun requestAudioFocus(): Boolean
    fun abandonAudioFocus()
}
