/*
 * Bundles a player event, its request handler, an optional success payload and the player into one
 * object with final fields; the player is held only weakly, so it can be garbage-collected while
 * this object still exists.
 */
package com.evnono.clearvrplayer;

import java.lang.ref.WeakReference;

/**
 * PlayerMessageBox wraps a PlayerEvent together with a BaseRequestHandler, a weak reference
 * to the player and an optional successPayload.
 */
class PlayerMessageBox {
    private final BaseRequestHandler baseRequestHandler;
    private final PlayerEvent playerEvent;
    private final WeakReference<EvnonoPlayer> evnonoPlayerWeakReference;
    private final Object successPayload;

    public PlayerMessageBox(
        final PlayerEvent playerEvent,
        final BaseRequestHandler baseRequestHandler,
        final EvnonoPlayer evnonoPlayer,
        final Object successPayload
    ) {
        this.baseRequestHandler = baseRequestHandler;
        this.playerEvent = playerEvent;
        this.evnonoPlayerWeakReference  = new WeakReference<>(evnonoPlayer);
        this.successPayload = successPayload;
    }

    public BaseRequestHandler getBaseRequestHandler() {
        return baseRequestHandler;
    }

    public PlayerEvent getPlayerEvent() {
        return playerEvent;
    }

    public Object getSuccessPayload() {
        return successPayload;
    }

    /**
     * Returns null once the player has been garbage-collected, so every caller must check the
     * result before using it.
     */
    public EvnonoPlayer getEvnonoPlayerMaybe() {
        return evnonoPlayerWeakReference != null ? evnonoPlayerWeakReference.get(): null;
    }
}
