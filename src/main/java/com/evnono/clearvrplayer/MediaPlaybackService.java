package com.evnono.clearvrplayer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.session.CommandButton;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaNotification;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

import com.google.common.collect.ImmutableList;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

/**
 * Service that exposes the ClearVR MediaSession to the system's media notification.
 */
@UnstableApi
public class MediaPlaybackService extends MediaSessionService {

    /**
     * Tag used for every log line of this service.
     */
    private static final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent(MediaPlaybackService.class.getSimpleName(), LogComponent.SDK);

    /** Internal action sent by the delete intent when the user swipes the notification away. */
    private static final String ACTION_NOTIFICATION_DISMISSED = "com.evnono.clearvrplayer.NOTIFICATION_DISMISSED";

    private static final String PLACEHOLDER_CHANNEL_ID = "com.evnono.clearvrplayer.playback";
    /**
     * Used only for the short-lived placeholder in enterAndExitForeground.
     */
    private static final int PLACEHOLDER_NOTIFICATION_ID = 20001;

    /**
     * Tracks the running instance so {@link #removeSessionFromService} can unregister sessions
     * imperatively when the session is released.
     */
    private static MediaPlaybackService instance;

    /**
     * Unregisters the session from the service.
     * Safe to call even if the service is not running or the session was not previously registered.
     */
    public static void removeSessionFromService(@NonNull MediaSession session) {
        // No running service means nothing is registered, so this returns quietly.
        if (instance == null) return;
        TMLogger.debug(LOG_SUBCOMPONENT, "Removing session from service");
        try {
            instance.removeSession(session);
        } catch (IllegalArgumentException e) {
            // removeSession throws if the session is not currently registered; treat as a no-op.
            TMLogger.warning(LOG_SUBCOMPONENT, "Session was not registered with the service, skipping removal");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so removeSessionFromService can reach this instance from now
        // on.
        instance = this;
        TMLogger.debug(LOG_SUBCOMPONENT, "onCreate");
        // A missing Media3 notification class only disables the custom provider; the service keeps
        // running with the default behaviour.
        try {
            NotificationProviderHelper.configure(this);
        } catch (NoClassDefFoundError e) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Failed to configure notification provider (media3 notification classes unavailable): %s", e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        TMLogger.debug(LOG_SUBCOMPONENT, "onDestroy");
        // Cleared before the super call so no static caller reaches a service that is being torn
        // down.
        stopSelf();
        // Notify the NowPlayingManager that the service is gone.
        NowPlayingManager.getInstance().onServiceDestroyed();
        instance = null;
        super.onDestroy();
    }

    @Override
    public MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        // The manager's session is cast to a Media3 session; it may be null when nothing is
        // playing.
        return (MediaSession) NowPlayingManager.getInstance().getMediaSession();
    }

    /**
     * Called when an intent is delivered to the service.
     *
     * <ul>
     *   <li>{@link #ACTION_NOTIFICATION_DISMISSED} arrives via the delete intent wired up in
     *       {@link NotificationProviderHelper} and is passed on to
     *       {@link NowPlayingManager#onNotificationDismissed()}.</li>
     *   <li>Any other action (start command or null): the current {@link MediaSession} is
     *       registered with the service so that the notification can be posted. If no session is
     *       available, the service stops itself.</li>
     * </ul>
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A swipe-away is handled here and must not register a session or restart the
        // notification.
        if (intent != null && ACTION_NOTIFICATION_DISMISSED.equals(intent.getAction())) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Notification dismissed by user (deleteIntent received)");
            NowPlayingManager.getInstance().onNotificationDismissed();
            return Service.START_NOT_STICKY;
        }
        MediaSession session = (MediaSession) NowPlayingManager.getInstance().getMediaSession();
        if (session == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Started without an active MediaSession (action: %s), stopping service", intent != null ? intent.getAction() : "null");
            // From API 26 a service started as foreground must call startForeground before
            // stopping, even when it has nothing to show.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                enterAndExitForeground();
            }
            // Stops only this start request, so a newer start delivered meanwhile keeps the
            // service alive.
            stopSelf(startId);
            return Service.START_NOT_STICKY;
        }
        // addSession is called only once per session; later start commands reuse the registration.
        if (!isSessionAdded(session)) {
            addSession(session);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onUpdateNotification(MediaSession session, boolean startInForegroundRequired) {
        // Skip notification updates while the Now Playing notification is suppressed.
        if (NowPlayingManager.getInstance().isNotificationSuppressed()) {
            return;
        }
        super.onUpdateNotification(session, startInForegroundRequired);
    }

    /**
     * Briefly enters the foreground with a placeholder notification and leaves it again right away,
     * so that a start of the service as a foreground service is answered with {@code startForeground()}
     * even when no {@link MediaSession} is available.
     */
    @RequiresApi(26)
    private void enterAndExitForeground() {
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Creating a channel that already exists with this ID is harmless, so repeated calls
            // are fine.
            notificationManager.createNotificationChannel(
                    new NotificationChannel(
                            PLACEHOLDER_CHANNEL_ID,
                            "Playback",
                            NotificationManager.IMPORTANCE_LOW));

            final Notification placeholder = new Notification.Builder(this, PLACEHOLDER_CHANNEL_ID)
                    .build();

            // Entering and leaving right away satisfies the foreground requirement without leaving
            // a notification up.
            startForeground(PLACEHOLDER_NOTIFICATION_ID, placeholder);
            stopForeground(STOP_FOREGROUND_REMOVE);
        } catch (Exception e) {
            // The placeholder is only a workaround; failures are logged and otherwise ignored.
            TMLogger.warning(LOG_SUBCOMPONENT, "Failed transient startForeground: %s", e.getMessage());
        }
    }

    /**
     * Helper class to configure the default notification provider from Media3.
     */
    public static class NotificationProviderHelper {
        private NotificationProviderHelper() {
            // No instances
        }

        /**
         * adds a deleteIntent that is sent to the service when the user swipes
         * away the notification
         * @param service the MediaPlaybackService to configure the notification provider in
         */
        public static void configure(MediaPlaybackService service) {
            // Use the Media3 default provider and append a DeleteIntent so that dismissing the
            // notification is delivered to MediaPlaybackService.
            final DefaultMediaNotificationProvider defaultProvider = new DefaultMediaNotificationProvider.Builder(service).build();
            // Wraps the default provider so its layout and commands are kept and only the delete
            // intent is added.
            service.setMediaNotificationProvider(new MediaNotification.Provider() {
                @NonNull
                @Override
                public MediaNotification createNotification(
                        MediaSession mediaSession,
                        ImmutableList<CommandButton> customLayout,
                        MediaNotification.ActionFactory actionFactory,
                        MediaNotification.Provider.Callback onNotificationChangedCallback
                ) {
                    MediaNotification mediaNotification = defaultProvider.createNotification(mediaSession, customLayout, actionFactory, onNotificationChangedCallback);
                    final Intent dismissIntent = new Intent(service, MediaPlaybackService.class)
                            .setAction(ACTION_NOTIFICATION_DISMISSED);
                    // Request code 0 and one fixed action make all notifications share one
                    // PendingIntent; FLAG_UPDATE_CURRENT refreshes it instead of creating a new
                    // one.
                    mediaNotification.notification.deleteIntent = PendingIntent.getService(
                            service,
                            0,
                            dismissIntent,
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                    );
                    return mediaNotification;
                }

                @Override
                public boolean handleCustomCommand(MediaSession session, String action, Bundle extras) {
                    return defaultProvider.handleCustomCommand(session, action, extras);
                }
            });
        }
    }
}
