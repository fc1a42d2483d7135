package com.evnono.clearvrdecoder.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Requests and abandons Android audio focus on behalf of registered listeners and notifies
 * them when focus is gained or lost.
 */
final class AudioFocusManager {
    private static final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent(
            "AudioFocusManager",
            LogComponent.SDK
    );

    /**
     * Process-wide singleton, so every listener shares one focus request and one hasFocus flag.
     */
    static final AudioFocusManager instance = new AudioFocusManager();

    /** Interface for components interested in audio focus changes. */
    public interface Listener {
        /**
         * Called when audio focus was gained or lost on the main thread.
         *
         * @param gained True if focus was gained, false if it was lost.
         */
        public void onAudioFocusChanged(boolean gained);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Insertion-ordered set: a listener added twice is held once, and one abandon() call removes
     * it.
     */
    private final Set<Listener> listeners = new LinkedHashSet<>();

    private AudioManager audioManager;
    private AudioFocusRequest focusRequest;
    private boolean hasFocus;

    private AudioFocusManager() {}

    private AudioFocusRequest getFocusRequest() {
        if (focusRequest == null) {
            // Built once and reused, so abandon() hands the system the same request object that
            // was granted.
            focusRequest =
                    new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(
                                    new AudioAttributes.Builder()
                                            .setUsage(AudioAttributes.USAGE_MEDIA)
                                            .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                                            .build())
                            .setOnAudioFocusChangeListener(focusChangeListener)
                            .build();
        }
        return focusRequest;
    }

    /** Callback invoked by the AudioManager when the system's audio focus changes. */
    private void onAudioFocusChange(int focusChange) {
        // Only full loss, transient loss and gain change state; ducking and other codes are logged
        // and ignored.
        final boolean gained;
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                gained = false;
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                gained = true;
                break;
            default:
                TMLogger.debug(
                        LOG_SUBCOMPONENT,
                        "Ignoring audio focus change %d.",
                        focusChange
                );
                return;
        }

        // Snapshot the listeners while holding the lock.
        final List<Listener> snapshotRef;
        // Runs on the system callback thread, so state is updated and the set copied under the
        // same lock request() and abandon() use.
        synchronized (this) {
            hasFocus = gained;
            final List<Listener> snapshot = new ArrayList<>(listeners);
            snapshotRef = snapshot;
        }

        // Listeners are notified on the main thread.
        TMLogger.debug(
                LOG_SUBCOMPONENT,
                "Audio focus %s (focus change: %d), notifying %d listener(s).",
                gained ? "gained" : "lost",
                focusChange,
                snapshotRef.size()
        );
        // Listeners get the value computed here, not hasFocus at the time the posted task runs.
        final boolean gainedSnapshotRef = gained;
        mainHandler.post(() -> {
            for (final Listener listener : snapshotRef) {
                listener.onAudioFocusChanged(gainedSnapshotRef);
            }
        });
    }

    /**
     * Removes the listener and abandons audio focus once no listeners remain.
     */
    public synchronized void abandon(final Listener listener) {
        // Focus is kept while any listener remains; removing an unknown listener or the last one
        // before any request() does nothing.
        if (!listeners.remove(listener) || !listeners.isEmpty() || audioManager == null) {
            return;
        }

        // API 26+ must abandon with the AudioFocusRequest; older versions abandon by the change
        // listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Null when focus was never requested on API 26+, so there is nothing to abandon.
            if (focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            }
        } else {
            audioManager.abandonAudioFocus(focusChangeListener);
        }
        hasFocus = false;
        TMLogger.debug(LOG_SUBCOMPONENT, "Audio focus abandoned.");
    }


    /**
     * One stable instance so the pre-26 abandonAudioFocus() matches the listener passed to
     * requestAudioFocus().
     */
    private final AudioManager.OnAudioFocusChangeListener focusChangeListener =
            this::onAudioFocusChange;

    /** Registers the listener and requests audio focus unless it is already held.
     *
     * If the request is not granted, the listener is notified on the main thread through its
     * onAudioFocusChanged() method.
     */
    public synchronized void request(final Context context, final Listener listener) {
        listeners.add(listener);
        // Already held: the listener is registered but gets no callback until focus next changes.
        if (hasFocus) {
            return;
        }

        if (audioManager == null) {
            // Application context avoids holding on to the caller's activity in this singleton.
            audioManager =
                    (AudioManager)
                            context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        final int focusResult;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusResult =
                    audioManager.requestAudioFocus(getFocusRequest());
        } else {
            focusResult =
                audioManager.requestAudioFocus(
                        focusChangeListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN
                );
        }
        // A delayed or failed result counts as not holding focus, so the next request() asks
        // again.
        hasFocus = focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        if (hasFocus) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Audio focus granted.");
        } else {
            TMLogger.warning(LOG_SUBCOMPONENT, "Audio focus request not granted (result: %d).", focusResult);
            // Only the caller that failed is told; other registered listeners are not notified.
            mainHandler.post(() -> listener.onAudioFocusChanged(false));
        }
    }
}
