/*
 * Extension helpers for KeyEvent. One remaps the key code through a single shared
 * EvnoNoPlaybackKeyCodeMapper, two check for the media play and pause keys, and copyWith rebuilds
 * an event with chosen fields replaced.
 */
@file:JvmName("KeyboardKeyMapperKt")

package com.zalnono.f1.ui.input

import android.view.KeyEvent

/**
 * Returns null when the mapper has no mapping for this key code. Otherwise it returns a copy with
 * the mapped code, and every other field comes from copyWith's defaults.
 */
fun KeyEvent.asEvnoNoPlaybackDPadKey(): KeyEvent? {
    return evnoNoPlaybackKeyCodeMapper.map(keyCode)?.let {
        copyWith(keyCode = it)
    }
}

fun KeyEvent.isExclusivePlay(): Boolean = keyCode == KeyEvent.KEYCODE_MEDIA_PLAY

fun KeyEvent.isExclusivePause(): Boolean = keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE

private val evnoNoPlaybackKeyCodeMapper = EvnoNoPlaybackKeyCodeMapper()

// Builds a new KeyEvent from this one, replacing only the given fields
internal fun KeyEvent.copyWith(
    downTime: Long = this.downTime,
    eventTime: Long = this.eventTime,
    action: Int = this.action,
    keyCode: Int = this.keyCode,
    repeatCount: Int = this.repeatCount,
    metaState: Int = this.metaState,
    deviceId: Int = this.deviceId,
    scanCode: Int = this.scanCode,
    flags: Int = this.flags,
    source: Int = this.source,
): KeyEvent {
    return KeyEvent(
        downTime,
        eventTime,
        action,
        keyCode,
        repeatCount,
        metaState,
        deviceId,
        scanCode,
        flags,
        source
    )
}
