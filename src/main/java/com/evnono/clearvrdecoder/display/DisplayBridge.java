/*
 * Reports the refresh rate of the activity's display to the Go-side output and forwards later
 * changes. start() registers this object as a display listener once, on its own handler thread,
 * and returns the current rate. Change callbacks run on that thread and forward a new rate only
 * for the activity's own display. stop() unregisters the listener and ends the thread, so a later
 * start() sets everything up again.
 */
package com.evnono.clearvrdecoder.display;

import android.app.Activity;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Display;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

import cyvaren.DisplayInput;
import cyvaren.DisplayOutput;

import java.lang.ref.WeakReference;

// Reports the refresh rate of the activity's display to the Go layer and tracks its changes.
public class DisplayBridge implements DisplayInput, DisplayManager.DisplayListener {
    /**
     * Held weakly, so the bridge does not keep the activity alive; every lookup must handle a
     * cleared reference.
     */
    private final WeakReference<Activity> activity;
    private final DisplayOutput goBridge;

    private DisplayManager displayManager = null;
    /**
     * Non-null only between start() and stop(); start() uses it as its already-started flag.
     */
    private HandlerThread listenerThread = null;

    private static final TMLoggerSubcomponent SUB_COMPONENT = new TMLoggerSubcomponent("DisplayBridge",
            LogComponent.MEDIA_FLOW, null);
    private static final double DEFAULT_REFRESH_RATE = 60.0;

    public DisplayBridge(DisplayOutput goBridge, WeakReference<Activity> activity) {
        this.goBridge = goBridge;
        this.activity = activity;
    }

    private Display getActivityDisplay() {
        final Activity activity = this.activity.get();
        if (activity == null) {
            return null;
        }
        // Activity.getDisplay() requires API 30; older devices get no display.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return null;
        }
        return activity.getDisplay();
    }

    // DisplayInput implementation
    @Override
    public void updateContentFramerate(double frameRate) {
        // Content frame rate changes are ignored.
    }

    // DisplayManager.DisplayListener implementation
    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayChanged(int displayId) {
        final Display display = getActivityDisplay();
        // Callbacks come for every display, so changes to other display ids are dropped; with no
        // display (cleared activity or API below 30), nothing is forwarded.
        if (display != null && display.getDisplayId() == displayId) {
            this.goBridge.updateVSyncRate(display.getRefreshRate());
        }
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }

    @Override
    public synchronized double start() {
        // Prevents a second listener registration and thread when start() is called twice.
        if (this.listenerThread == null) {
            final Activity activity = this.activity.get();
            final Object obj = activity != null
                    ? activity.getSystemService(Context.DISPLAY_SERVICE)
                    : null;

            // instanceof also rejects null when the activity is gone, leaving both fields null.
            if (obj instanceof DisplayManager) {
                this.displayManager = (DisplayManager) obj;
                this.listenerThread = new HandlerThread("TMDisplayBridge");
                this.listenerThread.start();
                this.displayManager.registerDisplayListener(this, new Handler(this.listenerThread.getLooper()));
            } else {
                TMLogger.warning(SUB_COMPONENT, "No DisplayManager available, display refresh rate changes will not be tracked.");
            }
        }
        final Display display = this.getActivityDisplay();
        // Falls back to 60.0 when the activity is gone or the API level is below 30.
        return display != null ? display.getRefreshRate() : DEFAULT_REFRESH_RATE;
    }

    @Override
    public synchronized void stop() {
        if (this.displayManager != null) {
            // Unregistered before the thread quits so no new callbacks are posted to a looper that
            // is shutting down.
            this.displayManager.unregisterDisplayListener(this);
            this.displayManager = null;
        }
        if (this.listenerThread != null) {
            this.listenerThread.quitSafely();
            this.listenerThread = null;
        }
    }
}
