/*
 * Implementers insert the slate, replace its image from a Thumbnail, and remove it.
 */
package com.evnono.clearvrview;

/**
 * Shows, updates and removes the slate (the still image shown over a view while its video is not ready).
 */
public interface SlateHandlerInterface {
    void insertSlate();

    void removeSlate();

    void updateSlate(Thumbnail thumbnail);
}
