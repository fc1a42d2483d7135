/*
 * A SurfaceView that remembers whether the Compose workaround is on, so
 * getIsComposeWorkaroundEnabled() can report it later.
 */
package com.evnono.clearvrview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * The SurfaceView an {@link EvnonoView} renders into in SURFACE_VIEW mode.
 */
class TMSurfaceView extends SurfaceView {
    /**
     * Starts false and mirrors the last value passed to setComposeWorkaroundEnabled.
     */
    private boolean composeWorkaroundEnabled = false;

    public TMSurfaceView(Context context) {
        super(context);
    }

    public TMSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inside Jetpack Compose a SurfaceView is drawn behind the window; with the workaround it is placed on top of
     * its window (as a media overlay) so it shows.
     */
    public void setComposeWorkaroundEnabled(boolean enabled) {
        this.composeWorkaroundEnabled = enabled;
        // Per the Android SurfaceView contract, the z-order change only takes effect if it is made
        // before the view's window is attached.
        setZOrderMediaOverlay(enabled);
    }

    public boolean getIsComposeWorkaroundEnabled() {
        return composeWorkaroundEnabled;
    }
}
