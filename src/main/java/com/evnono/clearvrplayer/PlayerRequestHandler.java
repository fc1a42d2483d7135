package com.evnono.clearvrplayer;

/**
 * Base interface for player request handlers.
 *
 * @see EvnonoPlayer
 * @see ContentItem
 */
public interface PlayerRequestHandler extends BaseRequestHandler {
    /**
     * Called when a request has failed.
     *
     * @param playerFailureEvent The PlayerFailureEvent.
     */
    void onFailure(PlayerFailureEvent playerFailureEvent);

    /**
     * Called when a request has been interrupted and will not be carried out.
     */
    void onInterrupted();

    /**
     * Called when a request has been processed successfully.
     */
    void onSuccess();
}
