/*
 * Both sizes arrive as floats, so they need not be whole numbers.
 */
package com.evnono.clearvrview;

/**
 * Told the size of an {@link EvnonoView} as scaled on screen (e.g. shrunk in picture-in-picture).
 */
public interface ViewSizeChangedListener {
    void onScaledSizeChanged(float scaledWidth, float scaledHeight);
}
