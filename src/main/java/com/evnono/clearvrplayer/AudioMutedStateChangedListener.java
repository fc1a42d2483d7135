/*
 * Callback taking true when the core's audio became muted, false when unmuted.
 */
package com.evnono.clearvrplayer;

/**
 * Notified when the core's audio muted state changes.
 */
public interface AudioMutedStateChangedListener {
    void onAudioMutedStateChanged(boolean muted);
}
