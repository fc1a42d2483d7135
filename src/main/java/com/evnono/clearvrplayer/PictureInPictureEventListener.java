/*
 * Callback for a failed picture-in-picture change, given the failure and the player.
 */
package com.evnono.clearvrplayer;

/**
 * Notified when entering or leaving picture-in-picture failed.
 */
public interface PictureInPictureEventListener {
    void onPictureInPictureError(PlayerFailureEvent playerFailureEvent, EvnonoPlayer evnonoPlayer);
}
