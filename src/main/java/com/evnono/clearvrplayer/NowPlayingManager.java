package com.evnono.clearvrplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;

import androidx.media3.session.CommandButton;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionCommands;
import androidx.media3.session.SessionResult;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.BinaryEventReturnType;
import com.evnono.clearvrenums.ContentEventType;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.TimedEventType;
import com.evnono.clearvrenums.TimingType;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrparameters.SeekConfig;
import com.evnono.clearvrparameters.TimingReport;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Internal manager that bridges {@link EvnonoPlayer} state to a media3 {@code MediaSession},
 * exposing playback state, seek controls and metadata in the media notification.
 *
 * <p>Every direct reference to {@code androidx.media3.*} is kept inside the nested class
 * {@link Media3Impl}, which is only used after {@code MEDIA3_AVAILABLE} has been checked. When
 * media3 is not available, the media3-related methods of this class do nothing.</p>
 *
 * <p>State updates are driven by binary events registered through
 * {@code BinaryEventObserver} / {@code BinaryEventListenerManager}: a periodic timed event
 * listener (250 ms) for the position and a content info changed listener for metadata.</p>
 */
class NowPlayingManager {

    static final boolean MEDIA3_AVAILABLE;
    private static final TMLoggerSubcomponent LOG_SUBCOMPONENT =
            new TMLoggerSubcomponent("NowPlayingManager", LogComponent.SDK);
    private static final int STATE_IDLE = 1;
    private static final int STATE_BUFFERING = 2;
    private static final int STATE_READY = 3;
    private static final int STATE_ENDED = 4;
    /**
     * All {@code androidx.media3.*} and {@code com.google.common.*} classes that must be loadable
     * for the media3 integration to work. Probed once in the static initializer.
     */
    private static final String[] REQUIRED_MEDIA3_CLASSES = new String[]{
            "androidx.media3.session.MediaSession",
            "androidx.media3.common.SimpleBasePlayer",
            "com.google.common.collect.ImmutableList",
            "com.google.common.util.concurrent.Futures",
    };
    /** The first entry of {@link #REQUIRED_MEDIA3_CLASSES} that failed to resolve, or null. */
    private static final String MEDIA3_MISSING_CLASS;
    private static final int TIMED_EVENT_INTERVAL_MS = 250;
    private static NowPlayingManager instance = null;

    /**
     * The {@link Media3Impl} instance, typed as {@link Object} so that this class has no field of
     * a media3 type. It is only cast back inside {@link Media3Impl}, after a
     * {@code MEDIA3_AVAILABLE} check.
     */
    private Object media3Impl = null;
    /**
     * Set to {@code true} when the notification is dismissed, the session is stopped, or the
     * manager is deactivated or released. While deactivated, all state pushes are suppressed.
     * Cleared again when playback resumes.
     */
    private boolean isDeactivated = false;
    /**
     * True when the content is live (no fixed duration).
     */
    private boolean isLive = false;
    /**
     * Weak reference to the {@link EvnonoPlayer} instance to avoid memory leaks if the player
     * is released without calling {@code release()}.
     */
    private WeakReference<EvnonoPlayer> playerRef;
    /**
     * Weak reference to the applicationContext for launching the service. Use applicationContext
     * instead of context so that this reference can live as long as the application is running.
     */
    private WeakReference<Context> applicationContext;
    /**
     * The config whose title and artwork are shown in the notification. Set through
     * {@link #setNowPlayingConfig} or activated from {@link #nowPlayingConfigs} when the content
     * info changes.
     */
    private NowPlayingConfig activeConfig;
    /**
     * Last known position in milliseconds, updated from timed events: the content time position
     * for VOD, the wallclock time position for live content.
     */
    private long currentPositionMs = 0L;
    /**
     * Content duration in milliseconds, or -1 when the duration is unknown (live).
     */
    private long durationMs = -1L;
    /**
     * Whether the player should be playing (true) or paused (false). Reflects the desired state,
     * not the loading state.
     */
    private boolean playWhenReady = false;
    private int playbackState = STATE_IDLE;
    /**
     * True between {@link #onSeekInitiated} and the corresponding {@code onSuccess},
     * {@code onFailure}, or {@code onInterrupted} callback. While true, incoming timed events are
     * ignored so they do not overwrite the seek target in {@link #currentPositionMs}.
     */
    private boolean isSeeking = false;
    /**
     * Counter that is bumped in {@link #onSeekInitiated} and captured into the per-seek
     * {@link PlayerRequestHandler}. Callbacks whose captured value no longer matches belong to a
     * superseded seek and do not clear {@link #isSeeking}.
     */
    private int seekGeneration = 0;
    /**
     * Receives timed / content-info events. Created lazily on first use; reused across listener
     * registrations.
     */
    private BinaryEventObserver binaryEventObserver = null;
    /**
     * Handle for the registered timed event listener. {@code null} when no listener is
     * registered.
     */
    private Object timedEventListenerHandle = null;
    /**
     * Handle for the content info changed listener. {@code null} when not registered. Registered
     * and unregistered together with {@link #timedEventListenerHandle}.
     */
    private Object contentChangedListenerHandle = null;
    /**
     * Maps a unique key to its {@link NowPlayingConfig}.
     *
     * <p>When the content info changes, the now playing key of the core {@code ContentInfo} is
     * looked up in this map and the matching config becomes {@link #activeConfig}. Configs are
     * registered through {@link #addNowPlayingConfig}.
     */
    final ConcurrentHashMap<String, NowPlayingConfig> nowPlayingConfigs = new ConcurrentHashMap<>();

    static {
        boolean available = true;
        String missingClass = null;

        // Probe every required media3/guava class; the first one that cannot be loaded marks
        // media3 as unavailable.
        for (int i = 0; i < REQUIRED_MEDIA3_CLASSES.length; i++) {
            String candidate = REQUIRED_MEDIA3_CLASSES[i];
            try {
                Class.forName(candidate);
            } catch (ClassNotFoundException | LinkageError e) {
                available = false;
                missingClass = candidate;
                break;
            }
        }

        // Assigned once here; every public entry point checks this flag before touching
        // Media3Impl, so media3 types are never resolved when the probe failed.
        MEDIA3_AVAILABLE = available;
        MEDIA3_MISSING_CLASS = missingClass;
    }

    /**
     * Private; use {@link #getInstance()}.
     */
    private NowPlayingManager() {
        if (MEDIA3_AVAILABLE) {
            TMLogger.debug(LOG_SUBCOMPONENT, "NowPlayingManager initialized (media3 available)");
        } else {
            TMLogger.debug(
                    LOG_SUBCOMPONENT,
                    "NowPlayingManager initialized (media3 unavailable, %s could not be loaded)",
                    MEDIA3_MISSING_CLASS);
        }
    }

    /**
     * Converts a bitmap to its PNG bytes, or returns {@code null} if that fails.
     */
    private static byte[] bitmapToBytes(Bitmap bitmap) {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            return stream.toByteArray();
        } catch (Exception e) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Failed to convert artwork bitmap to bytes: %s", e);
            return null;
        }
    }

    /**
     * Lazy getter for the binary event observer.
     */
    private BinaryEventObserver getBinaryEventObserver() {
        if (binaryEventObserver == null) {
            binaryEventObserver = new BinaryEventObserver("NowPlayingManager");
        }
        return binaryEventObserver;
    }

    /**
     * Returns the single instance, creating it on first use.
     */
    public static synchronized NowPlayingManager getInstance() {
        if (instance == null) {
            instance = new NowPlayingManager();
        }
        return instance;
    }

    /**
     * Called when the content info changes. Looks up the now playing key of the core ContentInfo
     * in the registered configs; if a match is found it becomes {@link #activeConfig} and the
     * notification metadata is refreshed.
     *
     * <p>Nothing changes when the core ContentInfo is missing, the key is empty, or no config is
     * registered under it.</p>
     *
     * @param event content info changed event.
     */
    private void onContentInfoChanged(ContentInfoChangedEvent event) {
        Core.ContentInfo coreContentInfo = event.getCoreContentInfo();
        if (coreContentInfo == null)
            return;
        String nowPlayingKey = coreContentInfo.getNowPlayingKey();
        TMLogger.debug(
                LOG_SUBCOMPONENT,
                "onContentInfoChanged: nowPlayingKey='%s', registeredKeys=%d",
                nowPlayingKey,
                nowPlayingConfigs.size());
        // An empty key means no config is attached to this content, so the current activeConfig is
        // kept.
        if (nowPlayingKey.isEmpty())
            return;
        NowPlayingConfig candidate = getNowPlayingConfig(nowPlayingKey);
        if (candidate != null) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Activating NowPlayingConfig: %s", candidate);
            activeConfig = candidate;
            pushMetadata();
        } else {
            TMLogger.warning(
                    LOG_SUBCOMPONENT,
                    "NowPlayingConfig not found for key: %s (registered keys: %s)",
                    nowPlayingKey,
                    nowPlayingConfigs.keySet());
        }
    }

    /**
     * Called periodically by the timed event listener. Updates {@link #currentPositionMs},
     * {@link #durationMs} and {@link #isLive}, and pushes state and metadata when they changed.
     *
     * <p>No-op while {@link #isSeeking} is true, to avoid overwriting the seek target with a
     * stale player position.</p>
     *
     * @param event the timed event carrying a TimingReport payload.
     */
    private void onTimedEvent(TimedEvent event) {
        // While a seek is pending the reported position is still the pre-seek one; accepting it
        // would snap the seek bar back before the jump lands.
        if (isSeeking)
            return;
        TimingReport timingReport = event.getTimingReport();
        ContentEventType contentEventType = timingReport.getEventType();
        long oldDuration = durationMs;
        long oldPosition = currentPositionMs;
        boolean wasLive = isLive;
        // Live and finished-live content both report wallclock time, so the position is an
        // absolute clock value rather than an offset into the content, and duration stays -1.
        if (contentEventType == ContentEventType.LIVE
                || contentEventType == ContentEventType.FINISHED_LIVE) {
            // Live: use the wallclock position; the duration is unknown.
            isLive = true;
            TimingReport wallclockReport = event.getTimingReport(TimingType.WALLCLOCK_TIME);
            currentPositionMs = wallclockReport.getCurrentPositionInMilliseconds();
            durationMs = -1L;
        } else {
            isLive = false;
            TimingReport contentTimeReport = event.getTimingReport(TimingType.CONTENT_TIME);
            currentPositionMs = contentTimeReport.getCurrentPositionInMilliseconds();
            durationMs = contentTimeReport.getContentDurationInMilliseconds();
        }
        TMLogger.debug(
                LOG_SUBCOMPONENT,
                "onTimedEvent: pos=%d ms, dur=%d ms, live=%s",
                currentPositionMs,
                durationMs,
                isLive);
        // Push when the duration or live state changed, or the position jumped back by more
        // than 1 s.
        if (durationMs != oldDuration
                || isLive != wasLive
                || currentPositionMs < oldPosition - 1000L) {
            pushState();
        }
        // Duration changed — refresh the metadata as well.
        if (durationMs != oldDuration) {
            TMLogger.debug(
                    LOG_SUBCOMPONENT,
                    "Duration changed from %d to %d ms, updating metadata",
                    oldDuration,
                    durationMs);
            pushMetadata();
        }
    }

    /**
     * Pushes the title and artwork of {@link #activeConfig} (or none when it is {@code null}) to
     * the session if media3 is present, configured and not deactivated.
     */
    private void pushMetadata() {
        if (!MEDIA3_AVAILABLE || media3Impl == null || isDeactivated) {
            return;
        }
        String title = null;
        byte[] artworkBytes = null;
        if (activeConfig != null) {
            title = activeConfig.getTitle();
        }
        // PNG encoding runs on every metadata push, including each duration change.
        if (activeConfig != null && activeConfig.getArtwork() != null) {
            artworkBytes = bitmapToBytes(activeConfig.getArtwork());
        }
        TMLogger.debug(
                LOG_SUBCOMPONENT,
                "pushMetadata: title=%s, hasArtwork=%s, duration=%d ms",
                title != null ? title : "(no config)",
                artworkBytes != null,
                durationMs);
        Media3Impl.updateMetadataAndNotify(media3Impl, title, artworkBytes);
    }

    /**
     * Pushes the current playback state (playWhenReady, playbackState, position, duration, isLive)
     * to the session if media3 is present and configured. Suppressed when {@link #isDeactivated}
     * is true.
     */
    private void pushState() {
        if (!MEDIA3_AVAILABLE || media3Impl == null || isDeactivated) {
            return;
        }
        TMLogger.debug(
                LOG_SUBCOMPONENT,
                "pushState: playWhenReady=%s, playbackState=%d, pos=%d ms, dur=%d ms, isSeeking=%s, isLive=%s",
                playWhenReady,
                playbackState,
                currentPositionMs,
                durationMs,
                isSeeking,
                isLive);
        Media3Impl.updateAndNotify(
                media3Impl, playWhenReady, playbackState, currentPositionMs, durationMs, isLive);
    }

    /**
     * Reactivates the notification after it was deactivated. Clears {@link #isDeactivated},
     * restarts the service and re-pushes the current state.
     */
    private void reactivate() {
        TMLogger.debug(LOG_SUBCOMPONENT, "Reactivating NowPlayingManager");
        isDeactivated = false;
        if (MEDIA3_AVAILABLE) {
            if (applicationContext != null) {
                Context context = applicationContext.get();
                if (context != null) {
                    // Make sure the service is running again.
                    Media3Impl.startService(context);
                }
            }
        }
        pushState();
    }

    /**
     * Registers the timed event listener and the content info changed listener.
     */
    private void registerEventListeners() {
        TMLogger.debug(LOG_SUBCOMPONENT, "Registering event listeners");
        // Register for timed events (periodic position updates for the seek bar).
        TimedTimingReportConfiguration timedConfig =
                new TimedTimingReportConfiguration(TIMED_EVENT_INTERVAL_MS);
        // Reports are sent only when the position changes, so a paused player produces no timed
        // events.
        timedConfig.setOnlySendOnChangedCurrentPosition(true);
        timedConfig.setFilterDisplayObjects(false);
        timedEventListenerHandle =
                getBinaryEventObserver()
                        .listenerManager
                        .registerTimedEventListener(
                                getBinaryEventObserver().getObserverID(),
                                BinaryEventReturnType.PROTO_MESSAGE,
                                TimedEventType.PERIODIC,
                                timedConfig,
                                this::onTimedEvent);
        // Register for content info changes.
        contentChangedListenerHandle =
                getBinaryEventObserver()
                        .listenerManager
                        .registerContentInfoChangedEventListener(
                                getBinaryEventObserver().getObserverID(),
                                BinaryEventReturnType.PROTO_MESSAGE,
                                this::onContentInfoChanged);
    }

    /**
     * Resets all playback state to its initial values: {@link #playbackState} to {@code STATE_IDLE},
     * {@link #playWhenReady} to {@code false}, {@link #currentPositionMs} to {@code 0},
     * {@link #durationMs} to {@code -1}, {@link #activeConfig} to {@code null}, {@link #isSeeking}
     * to {@code false}, {@link #seekGeneration} to {@code 0} and {@link #isLive} to {@code false}.
     * Called by {@link #deactivate()} and {@link #release()}.
     */
    private void resetPlaybackState() {
        playbackState = STATE_IDLE;
        playWhenReady = false;
        currentPositionMs = 0L;
        durationMs = -1L;
        activeConfig = null;
        isSeeking = false;
        seekGeneration = 0;
        isLive = false;
    }

    /**
     * Unregisters the timed event listener and the content info changed listener, each only when
     * its handle is non-null.
     */
    private void unregisterEventListeners() {
        TMLogger.debug(LOG_SUBCOMPONENT, "Unregistering event listeners");
        if (timedEventListenerHandle != null) {
            getBinaryEventObserver()
                    .listenerManager
                    .unregisterBinaryEventListener(timedEventListenerHandle);
            timedEventListenerHandle = null;
        }
        if (contentChangedListenerHandle != null) {
            getBinaryEventObserver()
                    .listenerManager
                    .unregisterBinaryEventListener(contentChangedListenerHandle);
            contentChangedListenerHandle = null;
        }
    }

    /**
     * Registers a {@link NowPlayingConfig} under a generated unique key so it can be activated
     * automatically when content with that now playing key begins playing.
     *
     * @param config {@link NowPlayingConfig} to register.
     * @return the unique key for this config; an equal config that is already registered returns
     * its existing key.
     */
    public String addNowPlayingConfig(NowPlayingConfig config) {
        // Avoid adding duplicated entries, if an existing config matches this one, then return its
        // previously generated unique Key:
        for (Map.Entry<String, NowPlayingConfig> entry : nowPlayingConfigs.entrySet()) {
            // Matching uses equals, so the same config added twice keeps one key. The scan is
            // linear in the number of registered configs.
            if (config.equals(entry.getValue())) {
                TMLogger.debug(
                        LOG_SUBCOMPONENT,
                        "addNowPlayingConfig: reusing existing key=%s, config=%s",
                        entry.getKey(),
                        config);
                return entry.getKey();
            }
        }
        // Else add a new key: use a UUID to ensure we have a unique identifier for this new config:
        String uniqueKey = UUID.randomUUID().toString();
        nowPlayingConfigs.put(uniqueKey, config);
        TMLogger.debug(
                LOG_SUBCOMPONENT,
                "addNowPlayingConfig: registered new key=%s, config=%s, mapSize=%d",
                uniqueKey,
                config,
                nowPlayingConfigs.size());
        return uniqueKey;
    }

    /**
     * Returns the {@link NowPlayingConfig} registered under {@code uniqueKey}, or {@code null}
     * if no entry with that key exists.
     *
     * @param uniqueKey the unique identifier for this {@link NowPlayingConfig}. This key is
     * returned from registering a {@link NowPlayingConfig} via {@link #addNowPlayingConfig}.
     */
    public NowPlayingConfig getNowPlayingConfig(String uniqueKey) {
        return nowPlayingConfigs.get(uniqueKey);
    }

    /**
     * Returns true if notification updates are currently suppressed.
     */
    public boolean isNotificationSuppressed() {
        return isDeactivated;
    }

    /**
     * Configures the manager with the player reference, creates the media3 objects and starts the
     * service. Any previous configuration is released first.
     *
     * @param context Android context used to create the media3 objects.
     * @param evnonoPlayer the player to connect to the media session.
     */
    public void configure(Context context, EvnonoPlayer evnonoPlayer) {
        if (!MEDIA3_AVAILABLE) {
            TMLogger.debug(
                    LOG_SUBCOMPONENT,
                    "media3 not available, skipping NowPlayingManager configuration");
            return;
        }
        TMLogger.debug(LOG_SUBCOMPONENT, "Configuring NowPlayingManager");
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            TMLogger.warning(
                    LOG_SUBCOMPONENT,
                    "applicationContext is null (context.getApplicationContext() returned null), skipping NowPlayingManager configuration");
            return;
        }
        // Skip configuration when the playback service is not available.
        if (!MediaPlaybackServiceLauncher.ensureServiceAvailable(appContext)) {
            TMLogger.warning(
                    LOG_SUBCOMPONENT,
                    "MediaPlaybackService is unavailable, skipping NowPlayingManager configuration");
            return;
        }
        // Reconfiguring tears down the previous session and listeners first; release also clears
        // the registered configs and resets all state.
        if (media3Impl != null) {
            release();
        }
        this.playerRef = new WeakReference<>(evnonoPlayer);
        this.applicationContext = new WeakReference<>(appContext);
        getBinaryEventObserver();
        // If the media3 objects cannot be created, Now Playing stays unconfigured and its calls
        // become no-ops.
        Object candidate;
        try {
            // The application context is passed here, as for the service; a
            // LinkageError or RuntimeException leaves the manager unconfigured with the references
            // cleared.
            candidate = Media3Impl.create(this, appContext, evnonoPlayer);
        } catch (LinkageError | RuntimeException e) {
            TMLogger.warning(
                    LOG_SUBCOMPONENT,
                    "Failed to initialize the media3 integration, Now Playing will be unavailable: %s",
                    e);
            media3Impl = null;
            playerRef = null;
            applicationContext = null;
            return;
        }
        media3Impl = candidate;
        // A fresh configuration always starts un-suppressed, even after an earlier dismissal or
        // stop.
        isDeactivated = false;
        // The binary event listeners are registered later, in onPlayerStateChanged.
        // Start the media session service.
        Media3Impl.startService(appContext);
        pushState();
        TMLogger.debug(LOG_SUBCOMPONENT, "NowPlayingManager configured");
    }

    /**
     * Creates a new {@link PlayerRequestHandler} for a seek triggered via the notification.
     * Captures the current {@link #seekGeneration} at creation time; when the generation has since
     * advanced (i.e. a newer seek was fired), callbacks only log and leave {@link #isSeeking}
     * untouched.
     *
     * @param label human-readable seek description used in log messages (e.g. {@code "back 10s"}).
     * @return a {@link PlayerRequestHandler} ready to pass to {@code player.seek(...)}.
     */
    public PlayerRequestHandler createSeekHandler(String label) {
        // Captured before onSeekInitiated bumps the counter? No: the callback path calls
        // onSeekInitiated first, so this captures the already-bumped value and matches only until
        // the next seek starts.
        final int generation = seekGeneration;
        return new PlayerRequestHandler() {
            @Override
            public void onFailure(PlayerFailureEvent event) {
                if (generation == seekGeneration) {
                    isSeeking = false;
                    TMLogger.warning(LOG_SUBCOMPONENT, "Seek %s failed: %s", label, event);
                    pushState();
                } else {
                    TMLogger.debug(
                            LOG_SUBCOMPONENT,
                            "Seek %s failed but superseded (gen %d != %d)",
                            label,
                            generation,
                            seekGeneration);
                }
            }

            @Override
            public void onInterrupted() {
                if (generation == seekGeneration) {
                    isSeeking = false;
                    TMLogger.debug(LOG_SUBCOMPONENT, "Seek %s interrupted", label);
                } else {
                    TMLogger.debug(
                            LOG_SUBCOMPONENT,
                            "Seek %s interrupted but superseded (gen %d != %d)",
                            label,
                            generation,
                            seekGeneration);
                }
            }

            @Override
            public void onSuccess() {
                if (generation == seekGeneration) {
                    isSeeking = false;
                    TMLogger.debug(
                            LOG_SUBCOMPONENT, "Seek %s completed, pos=%d ms", label, currentPositionMs);
                } else {
                    TMLogger.debug(
                            LOG_SUBCOMPONENT,
                            "Seek %s completed but superseded (gen %d != %d)",
                            label,
                            generation,
                            seekGeneration);
                }
            }
        };
    }

    /**
     * Deactivates the notification and stops the service. Resets all playback state, pushes the
     * final idle state, removes the session from the service, stops it and sets
     * {@link #isDeactivated}.
     */
    public void deactivate() {
        if (!MEDIA3_AVAILABLE || media3Impl == null)
            return;
        TMLogger.debug(LOG_SUBCOMPONENT, "Deactivating NowPlayingManager");
        // The reset runs while isDeactivated is still false so the following push can deliver the
        // idle state before suppression begins.
        resetPlaybackState();
        // Push the final idle state, then mark deactivated so later pushes are suppressed.
        pushState();
        Context context = applicationContext != null ? applicationContext.get() : null;
        Media3Impl.deactivateService(media3Impl, context);
        // Set last; setting it earlier would suppress the final idle push above.
        isDeactivated = true;
        TMLogger.debug(LOG_SUBCOMPONENT, "NowPlayingManager deactivated");
    }

    /**
     * Returns the {@code MediaSession} as an {@code Object}, or {@code null} when media3 is not
     * available or the manager is not configured.
     */
    public Object getMediaSession() {
        // Returned as Object so callers need no media3 types on the classpath.
        return MEDIA3_AVAILABLE && media3Impl != null ? Media3Impl.getMediaSession(media3Impl) : null;
    }

    /**
     * Called when the user dismisses the notification. Sets {@link #isDeactivated} to suppress all
     * further state pushes, pushes an idle, not-playing state to the session and pauses playback
     * via {@link #playerRef}.
     */
    public void onNotificationDismissed() {
        if (isDeactivated) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Notification dismissed (already deactivated)");
            return;
        }
        TMLogger.debug(LOG_SUBCOMPONENT, "Notification dismissed by user, pausing player");
        // Suppress all notification updates from this point on.
        isDeactivated = true;
        // Push the stopped state to the media session directly, as pushState() is now suppressed.
        if (MEDIA3_AVAILABLE && media3Impl != null) {
            // pushState would return early now that isDeactivated is true, so the idle,
            // not-playing state goes to the session directly.
            Media3Impl.updateAndNotify(
                    media3Impl, false, STATE_IDLE, currentPositionMs, durationMs, isLive);
        }
        EvnonoPlayer player = playerRef != null ? playerRef.get() : null;
        if (player != null) {
            player.pause(
                    new PlayerRequestHandler() {
                        @Override
                        public void onFailure(PlayerFailureEvent event) {
                            TMLogger.warning(
                                    LOG_SUBCOMPONENT,
                                    "Failed to pause after notification dismissal: %s",
                                    event);
                        }

                        @Override
                        public void onInterrupted() {
                            // Nothing to do.
                        }

                        @Override
                        public void onSuccess() {
                            TMLogger.debug(LOG_SUBCOMPONENT, "Player paused after notification dismissal");
                        }
                    });
        }
    }

    /**
     * Called when the player state changes. Updates {@link #playbackState} and
     * {@link #playWhenReady}, registers or unregisters the event listeners, then pushes the new
     * state (reactivating the notification when playback starts while deactivated).
     *
     * <p>Mapping:
     * {@code PREPARING_PAUSE} maps to {@code STATE_BUFFERING} ({@code playWhenReady} false),
     * {@code PAUSED} maps to {@code STATE_READY} ({@code playWhenReady} false),
     * {@code PLAYING} maps to {@code STATE_READY} ({@code playWhenReady} true), and
     * {@code FINISHED} maps to {@code STATE_ENDED} ({@code playWhenReady} false, position
     * reset to 0 when the player loops its content).</p>
     *
     * @param playerState new {@link PlayerState}.
     */
    public void onPlayerStateChanged(PlayerState playerState) {
        if (!MEDIA3_AVAILABLE || media3Impl == null) {
            return;
        }
        // If the notification was deactivated and the player starts playing again, reactivate
        // the notification.
        boolean justStartedPlayback = isDeactivated
                && (playerState == PlayerState.PLAYING);
        // Whether the event listeners should be registered after this state change.
        boolean playbackOccurred = true;
        switch (playerState) {
            case IDLE:
            case STOPPING:
                playbackState = STATE_IDLE;
                playWhenReady = false;
                playbackOccurred = false;
                break;
            // playWhenReady is left unchanged for loading, buffering and seeking, so the user's
            // intent to play or pause carries through these transient states.
            case LOADING:
            case BUFFERING:
                playbackState = STATE_BUFFERING;
                break;
            case PREPARING_PAUSE:
                playbackState = STATE_BUFFERING;
                playWhenReady = false;
                break;
            case PAUSED:
                playbackState = STATE_READY;
                playWhenReady = false;
                break;
            case PLAYING:
                playbackState = STATE_READY;
                playWhenReady = true;
                break;
            case SEEKING:
                playbackState = STATE_BUFFERING;
                break;
            case FINISHED:
                playbackState = STATE_ENDED;
                playWhenReady = false;
                // When the content loops, reset the position to 0 for the next loop.
                EvnonoPlayer player = playerRef != null ? playerRef.get() : null;
                // With looping content the next loop starts at 0, so the stale end position would
                // otherwise be shown until the next timed event.
                if (player != null && player.config.isLoopingContent()) {
                    currentPositionMs = 0L;
                }
                playbackOccurred = false;
                break;
        }
        TMLogger.debug(
                LOG_SUBCOMPONENT,
                "onPlayerStateChanged: %s -> playbackState=%d, playWhenReady=%s",
                playerState,
                playbackState,
                playWhenReady);
        // Keep the event listeners registered while content is active; drop them when idle,
        // stopping or finished.
        if (playbackOccurred) {
            if (timedEventListenerHandle == null) {
                registerEventListeners();
            }
        } else if (timedEventListenerHandle != null) {
            unregisterEventListeners();
        }
        // reactivate clears isDeactivated before pushing; calling pushState alone would be
        // suppressed.
        if (justStartedPlayback) {
            reactivate();
        } else {
            pushState();
        }
    }

    /**
     * Called before a seek is dispatched. Sets {@link #currentPositionMs} to the target position
     * so that notification pushes show the seek destination immediately, and sets
     * {@link #isSeeking} so that {@link #onTimedEvent} does not overwrite it. A fresh
     * {@link #seekGeneration} is issued per call so callbacks of earlier seeks can be recognised.
     * Finally pushes the state to the notification.
     *
     * @param targetPositionMs target position in milliseconds.
     */
    public void onSeekInitiated(long targetPositionMs) {
        TMLogger.debug(
                LOG_SUBCOMPONENT,
                "onSeekInitiated: target=%d ms (was %d ms)",
                targetPositionMs,
                currentPositionMs);
        isSeeking = true;
        // Bumping here makes any handler created for an earlier seek stale, so a late onSuccess
        // from seek N cannot clear isSeeking while seek N+1 is still running.
        seekGeneration++;
        currentPositionMs = targetPositionMs;
        playbackState = STATE_BUFFERING;
        pushState();
    }

    /**
     * Called when the {@link MediaPlaybackService} is destroyed. If the manager is already
     * deactivated this is expected and only logged; otherwise it is treated as a notification
     * dismissal via {@link #onNotificationDismissed()}.
     */
    public void onServiceDestroyed() {
        if (isDeactivated) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Service destroyed (expected, already deactivated)");
            return;
        }
        TMLogger.debug(
                LOG_SUBCOMPONENT, "Service destroyed unexpectedly, treating as notification dismissal");
        onNotificationDismissed();
    }

    /**
     * Called when the media session receives a stop command. Sets {@link #isDeactivated} to
     * suppress all subsequent state pushes and pushes a final idle state.
     */
    public void onStopFromMediaSession() {
        TMLogger.debug(
                LOG_SUBCOMPONENT, "onStopFromMediaSession: suppressing notification updates");
        isDeactivated = true;
        if (MEDIA3_AVAILABLE && media3Impl != null) {
            Media3Impl.updateAndNotify(
                    media3Impl, false, STATE_IDLE, currentPositionMs, durationMs, isLive);
        }
    }

    /**
     * Releases all resources: unregisters the event listeners, releases the media3 objects, drops
     * the player and context references, resets the playback state and clears the registered
     * configs.
     */
    public void release() {
        TMLoggerSubcomponent subcomponent = LOG_SUBCOMPONENT;
        TMLogger.debug(subcomponent, "Releasing NowPlayingManager");
        // Suppress notification updates so no stale events can interfere.
        isDeactivated = true;
        unregisterEventListeners();
        if (MEDIA3_AVAILABLE && media3Impl != null) {
            Media3Impl.release(media3Impl);
            media3Impl = null;
        }
        this.playerRef = null;
        this.applicationContext = null;
        resetPlaybackState();
        // Registered keys become invalid after release; later content info changes find nothing
        // until configs are added again.
        nowPlayingConfigs.clear();
        TMLogger.debug(subcomponent, "NowPlayingManager released");
    }

    /**
     * Sets the active now playing config and pushes its metadata to the notification.
     *
     * @param newConfig new {@link NowPlayingConfig} values, or {@code null} to clear the config.
     */
    public void setNowPlayingConfig(NowPlayingConfig newConfig) {
        TMLogger.debug(
                LOG_SUBCOMPONENT,
                "setNowPlayingConfig: %s",
                newConfig != null ? newConfig : "(null)");
        this.activeConfig = newConfig;
        pushMetadata();
    }

    /**
     * Nested class that holds the references to {@code androidx.media3.*}. Only used after the
     * {@code MEDIA3_AVAILABLE} check.
     */
    public static class Media3Impl {

        /**
         * Custom command that seeks backward by 10 seconds.
         */
        static final SessionCommand SEEK_BACK_COMMAND =
                new SessionCommand("com.evnono.SEEK_BACK_10", Bundle.EMPTY);
        /**
         * Custom command that seeks forward by 10 seconds.
         */
        static final SessionCommand SEEK_FORWARD_COMMAND =
                new SessionCommand("com.evnono.SEEK_FORWARD_10", Bundle.EMPTY);
        final MediaSession mediaSession;
        final EvnonoSimpleBasePlayer simpleBasePlayer;

        private Media3Impl(
                MediaSession mediaSession, EvnonoSimpleBasePlayer simpleBasePlayer) {
            this.mediaSession = mediaSession;
            this.simpleBasePlayer = simpleBasePlayer;
        }

        /**
         * Creates a new {@code Media3Impl} with a {@link MediaSession} and a
         * {@link EvnonoSimpleBasePlayer}. The session uses a {@link SessionCallback} that
         * handles the seek-back / seek-forward custom commands.
         *
         * @param manager the NowPlayingManager that owns this instance.
         * @param appContext the context used to build the MediaSession.
         * @param playerRef the EvnonoPlayer to wrap in the SimpleBasePlayer.
         * @return the new {@code Media3Impl}.
         */
        public static Object create(
                NowPlayingManager manager, Context appContext, EvnonoPlayer playerRef) {
            EvnonoSimpleBasePlayer simpleBasePlayer =
                    new EvnonoSimpleBasePlayer(Looper.getMainLooper(), playerRef);
            // This list is built but not passed to the session; the buttons come from onConnect.
            ImmutableList<CommandButton> mediaButtonPreferences =
                    ImmutableList.of(
                            new CommandButton.Builder(57433)
                                    .setSessionCommand(SEEK_BACK_COMMAND)
                                    .setSlots(2)
                                    .setDisplayName("Seek back 10s")
                                    .build(),
                            new CommandButton.Builder(57430)
                                    .setSessionCommand(SEEK_FORWARD_COMMAND)
                                    .setSlots(3)
                                    .setDisplayName("Seek forward 10s")
                                    .build());
            MediaSession mediaSession =
                    new MediaSession.Builder(appContext, simpleBasePlayer)
                            .setPeriodicPositionUpdateEnabled(false)
                            .setCallback(new SessionCallback(manager))
                            .build();
            return new Media3Impl(mediaSession, simpleBasePlayer);
        }

        public static void deactivateService(Object media3Impl_, Context appContext) {
            // Remove the session from the service.
            Media3Impl self = (Media3Impl) media3Impl_;
            // The session is removed from the service before the service is stopped.
            MediaPlaybackService.removeSessionFromService(self.mediaSession);
            // Stop the service.
            if (appContext != null) {
                MediaPlaybackServiceLauncher.stop(appContext);
            }
        }

        /**
         * Returns the {@code MediaSession} as an {@code Object}.
         */
        public static Object getMediaSession(Object media3Impl_) {
            return ((Media3Impl) media3Impl_).mediaSession;
        }

        /**
         * Releases the underlying {@link MediaSession}.
         */
        public static void release(Object media3Impl_) {
            ((Media3Impl) media3Impl_).mediaSession.release();
        }

        /**
         * Starts the media playback service.
         *
         * @param context Context used to start the service.
         */
        public static void startService(Context context) {
            MediaPlaybackServiceLauncher.start(context);
        }

        /**
         * Updates the player state and notifies the session of the change.
         *
         * @param playWhenReady whether the player should be playing.
         * @param playerState playback state (STATE_IDLE, STATE_BUFFERING, STATE_READY, STATE_ENDED).
         * @param currentPositionMs current position in milliseconds.
         * @param contentDurationMs duration of the media in milliseconds, or -1 when unknown.
         * @param isLiveContent whether the content is live.
         */
        public static void updateAndNotify(
                Object media3Impl_,
                boolean playWhenReady,
                int playerState,
                long currentPositionMs,
                long contentDurationMs,
                boolean isLiveContent) {
            Media3Impl self = (Media3Impl) media3Impl_;
            self.simpleBasePlayer.updateState(
                    playWhenReady, playerState, currentPositionMs, contentDurationMs, isLiveContent);
            // Every state update is followed by a notify so the session sees the new values.
            self.simpleBasePlayer.notifyStateChanged();
        }

        /**
         * Updates the metadata and notifies the session of the change.
         *
         * @param title title to show, or {@code null}.
         * @param artworkBitmapBytes PNG artwork, or {@code null}.
         */
        public static void updateMetadataAndNotify(
                Object media3Impl_, String title, byte[] artworkBitmapBytes) {
            Media3Impl self = (Media3Impl) media3Impl_;
            // Metadata updates also go through notifyStateChanged, because metadata is part of the
            // player state the session reads.
            self.simpleBasePlayer.updateMetadata(title, artworkBitmapBytes);
            self.simpleBasePlayer.notifyStateChanged();
        }

        /**
         * Custom {@link MediaSession.Callback} that forwards seek-back / seek-forward
         * commands to {@link NowPlayingManager#onSeekInitiated} and the underlying player.
         */
        public static class SessionCallback implements MediaSession.Callback {

            private final NowPlayingManager manager;

            public SessionCallback(NowPlayingManager manager) {
                this.manager = manager;
            }

            @Override
            public MediaSession.ConnectionResult onConnect(
                    MediaSession session, MediaSession.ControllerInfo controller) {
                // Accept with the default commands plus the custom seek commands, and show the
                // seek buttons.
                ImmutableList<CommandButton> mediaButtonPreferences =
                        ImmutableList.of(
                                new CommandButton.Builder(57433)
                                        .setSessionCommand(SEEK_BACK_COMMAND)
                                        .setSlots(2)
                                        .setDisplayName("Seek back 10s")
                                        .build(),
                                new CommandButton.Builder(57430)
                                        .setSessionCommand(SEEK_FORWARD_COMMAND)
                                        .setSlots(3)
                                        .setDisplayName("Seek forward 10s")
                                        .build());
                // The custom seek commands must be added to the available commands, or controllers
                // cannot send them to onCustomCommand.
                SessionCommands sessionCommands =
                        MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS
                                .buildUpon()
                                .add(SEEK_BACK_COMMAND)
                                .add(SEEK_FORWARD_COMMAND)
                                .build();
                return new MediaSession.ConnectionResult.AcceptedResultBuilder(session)
                        .setAvailableSessionCommands(sessionCommands)
                        .setMediaButtonPreferences(mediaButtonPreferences)
                        .build();
            }

            @Override
            public ListenableFuture<SessionResult> onCustomCommand(
                    MediaSession session,
                    MediaSession.ControllerInfo controller,
                    SessionCommand customCommand,
                    Bundle args) {
                EvnonoPlayer player = manager.playerRef != null ? manager.playerRef.get() : null;
                // Returning success without a player lets the controller finish without an error.
                if (player == null) {
                    // No player available, return success result.
                    return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_SUCCESS));
                }
                if (customCommand.customAction.equals(SEEK_BACK_COMMAND.customAction)) {
                    TMLogger.debug(LOG_SUBCOMPONENT, "Custom seek back 10s via media notification");
                    // The displayed target is clamped at 0, for example 4000 becomes 0 rather than
                    // -6000; the player still receives a relative -10000 seek.
                    manager.onSeekInitiated(Math.max(0L, manager.currentPositionMs - 10_000L));
                    player.seek(SeekConfig.relativeSeek(-10_000L), manager.createSeekHandler("back 10s"));
                } else if (customCommand.customAction.equals(SEEK_FORWARD_COMMAND.customAction)) {
                    TMLogger.debug(
                            LOG_SUBCOMPONENT, "Custom seek forward 10s via media notification");
                    // There is no upper clamp at the duration, so near the end the displayed
                    // target can pass it until the seek completes.
                    manager.onSeekInitiated(manager.currentPositionMs + 10_000L);
                    player.seek(SeekConfig.relativeSeek(10_000L), manager.createSeekHandler("forward 10s"));
                }
                // Unknown custom actions are also answered with success and are otherwise ignored.
                return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_SUCCESS));
            }
        } // SessionCallback
    } // Media3Impl
}
