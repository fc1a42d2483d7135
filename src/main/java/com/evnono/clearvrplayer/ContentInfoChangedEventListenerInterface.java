/*
 * Declares a one-method callback that implementers use to receive a ContentInfoChangedEvent.
 */
package com.evnono.clearvrplayer;

public interface ContentInfoChangedEventListenerInterface {
    void onContentInfoChanged(ContentInfoChangedEvent contentInfoChangedEvent);
}
