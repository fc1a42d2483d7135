package com.evnono.clearvrplayer;

/**
 * One callback is expected per request: success with the added item, failure with details, or
 * interruption.
 */
public interface AddContentCompletionHandler extends BaseRequestHandler {
    void onSuccess(ContentItem contentItem); // The request succeeded without errors
    void onFailure(PlayerFailureEvent playerFailureEvent); // The request failed. PlayerFailureEvent contains more information about the error.
    void onInterrupted(); // The request was interrupted.
}
