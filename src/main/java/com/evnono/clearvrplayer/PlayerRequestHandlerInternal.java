/*
 * Reports how a player request ended: success, failure event, or interruption.
 */
package com.evnono.clearvrplayer;

import java.io.Serializable;

interface PlayerRequestHandlerInternal extends Serializable {

    void onSuccess(Object response);

    void onFailure(PlayerFailureEvent event);

    void onInterrupted();
}
