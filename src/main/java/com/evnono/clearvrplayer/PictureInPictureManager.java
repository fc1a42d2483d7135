/*
 * Drives Android picture-in-picture for a player tied to one activity and one view. It builds
 * PictureInPictureParams from the view's active video quality and exposes broadcast-backed remote
 * actions for play/pause and 10-second seeks. It also detects PiP enter and exit through a
 * configuration listener, with a size-change fallback below Android S. Each transition freezes or
 * unfreezes the view size and reports a PiP session description to the core asynchronously.
 * Player, activity and view are held weakly, so entry points re-read them and return a
 * PlayerFailureEvent, or null on success, when one is gone. A lock-guarded pair of flags lets the
 * configuration listener and onActivityStopped, arriving in either order, recognise a dismissed
 * PiP window.
 */
package com.evnono.clearvrplayer;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Process;
import android.util.Rational;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.CastLocalPlaybackMode;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrparameters.SeekConfig;
import com.evnono.clearvrparameters.VideoQuality;
import com.evnono.clearvrview.EvnonoView;
import com.evnono.clearvrview.EvnonoViewEventListener;
import com.evnono.clearvrview.EvnonoViewInterface;
import com.evnono.clearvrview.ViewSizeChangedListener;
import com.evnono.tiledmediasdk.R;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/** Managed PiP mode interaction flow internally. */
@RequiresApi(api = Build.VERSION_CODES.O)
class PictureInPictureManager implements ViewSizeChangedListener, EvnonoViewEventListener {
    /**
     * Lower bound of the PiP aspect ratio, the reciprocal of the 2.39 upper bound below;
     * buildPictureInPictureParams clamps the video dimensions into this range before creating the
     * Rational.
     */
    private final static float MIN_PIP_ASPECT_RATIO = 0.41841003F;
    private final static float MAX_PIP_ASPECT_RATIO = (float) 2.39;

    /**
     * Passed to setAutoEnterEnabled on Android S and up. It is set from the casting state in
     * attachToView and onCastingStateChanged, from the player state in onPlayerStateChanged, and
     * cleared by cleanup.
     */
    private boolean _autoEnterEnabled;
    private final WeakReference<EvnonoPlayer> _player;
    private final WeakReference<Activity> _activity;
    private WeakReference<EvnonoView> _view;
    /**
     * Display width in pixels, read once at construction; OnEnterPictureInPicture freezes the view
     * at this width with a height derived from the video aspect ratio.
     */
    private int _screenW;
    
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("PictureInPictureManager", LogComponent.SDK);
    /**
     * Dimensions last used for the PiP aspect ratio. They persist between builds, so a missing
     * quality keeps the previous values. Clamping can rewrite them, so they are not always the
     * source video size.
     */
    private int _width;
    private int _height;
    /**
     * Reused buffer that getGlobalVisibleRect fills with the view's on-screen bounds, used as the
     * source rect hint.
     */
    private final Rect _rectHint = new Rect();
    /**
     * Taken from the layout params in attachToView, then overwritten with the scaled view size
     * whenever a size change arrives outside PiP.
     */
    private int _originalViewWidth;
    private int _originalViewHeight;
    /**
     * True from an accepted enterPictureInPicture request until the configuration listener runs
     * OnEnter or OnExit; while true, further enter requests return null without doing anything.
     */
    private boolean _enteringPictureInPicture;
    /**
     * Constant true, so cleanup always turns auto-enter off in the params when it was on.
     */
    private final static boolean REPORT_STATE_TO_CORE = true;
    private boolean _isCleanedUp;
    /**
     * When true, every remote action is built disabled; only disableActions changes it.
     */
    private boolean _actionsDisabled;

    /** Whether or not we treat the app as PiP'd. Can be false while _enteringPictureInPicture. */
    private volatile boolean _isInPictureInPicture;

    /**
     * Broadcast action strings shared by the remote actions' PendingIntents and the receiver's
     * IntentFilter; the two must match for a tap to reach onReceive.
     */
    private final static String TOGGLE_PLAY_PAUSE = "com.evnono.toggle_play_pause";
    private final static String SEEK_FORWARD = "com.evnono.seek_forward";
    private final static String SEEK_BACKWARDS = "com.evnono.seek_backwards";

    private final PipActionReceiver _pipActionReceiver = new PipActionReceiver();
    /**
     * Guards the two dismiss flags below, which the configuration listener and onActivityStopped
     * both read and write.
     */
    private final Object _pipDismissLock = new Object();
    /**
     * Set when the activity stops while still in PiP and the configuration listener has not yet
     * reported the exit.
     */
    private boolean _stoppedWhileInPip = false;
    /**
     * Set when the configuration listener reports a PiP exit before any stop; onActivityStopped
     * consumes it.
     */
    private boolean _pipExitedPendingStopHandling = false;

    /**
     * Registers the configuration listener and the action receiver on the activity; cleanup is the
     * only place that unregisters them, so every instance needs it to run once.
     */
    public PictureInPictureManager(EvnonoPlayer player, Activity activity) {
        _player = new WeakReference<>(player);
        _activity = new WeakReference<>(activity);
        _screenW = activity.getResources().getDisplayMetrics().widthPixels;
        _actionsDisabled = false;

        activity.registerComponentCallbacks(_configurationListener);
        
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PictureInPictureManager.TOGGLE_PLAY_PAUSE);
        intentFilter.addAction(PictureInPictureManager.SEEK_BACKWARDS);
        intentFilter.addAction(PictureInPictureManager.SEEK_FORWARD);
        // The receiver is not exported because PiP action PendingIntents are sent with the app's
        // own identity, even when triggered from outside its process.
        ContextCompat.registerReceiver(activity, _pipActionReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Runs when the activity has entered PiP. It marks the state, clears stale dismiss flags,
     * refreshes the params so the play/pause icon and auto-enter match the player, freezes the
     * view size and reports the active session to the core.
     */
    private void OnEnterPictureInPicture() {
        TMLogger.debug(LOG_SUBCOMPONENT, "Enter PiP mode");
        _isInPictureInPicture = true;
        _enteringPictureInPicture = false;
        // Flags left from an earlier session would make the next stop or exit look like a
        // dismissal, so they start clear on every entry.
        resetPipDismissState();
        EvnonoPlayer player = _player.get();
        if (player != null) {
            // Rebuilding the params here also sets _width and _height, which the view-size step
            // below divides with.
            PlayerFailureEvent error = this.updatePictureInPictureParams(player.isPaused(), _autoEnterEnabled);
            if (error != null) {
                player.schedulePictureInPictureError(new PlayerFailureEvent("There was an error when trying to update the pip params when entering pip mode: " + error, EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.value));
            }
        }
        final EvnonoView view = _view != null ? _view.get() : null;
        if (view != null) {
            // Example: a 1920x1080 video on a 1280-pixel-wide screen gives ratio 1.7778 and height
            // round(1280 / 1.7778) = 720, so the view is frozen at 1280x720.
            float ratio = (float) _width / _height;
            int newW = _screenW;
            int newH = Math.round(newW / ratio);
            view.freezeViewSize(newW, newH);
        }
        // deferFeedLayoutUpdate is false on entry; only the dismissal path of the configuration
        // listener passes true, on exit.
        this.callCoreUpdatePiPDescription(true /* enter */, false /* deferFeedLayoutUpdate */);
    }

    /**
     * Clears both PiP flags, lets the view size follow the layout again and reports the session as
     * inactive to the core.
     */
    private void OnExitPictureInPicture(boolean deferFeedLayoutUpdate) {
        TMLogger.debug(LOG_SUBCOMPONENT, "Exit PiP mode (deferFeedLayoutUpdate: %b)", deferFeedLayoutUpdate);
        _isInPictureInPicture = false;
        _enteringPictureInPicture = false;
        final EvnonoView view = _view != null ? _view.get() : null;
        if (view != null) {
            view.unfreezeViewSize();
        }
        this.callCoreUpdatePiPDescription(false /* enter */, deferFeedLayoutUpdate);
    }
    /**
     * Computes the aspect ratio from the active quality and clamps it. It builds the three remote
     * actions, with the middle one chosen by paused, and takes the source rect from the view's
     * current position. On S and up it adds seamless resize and auto-enter. Side effects: it
     * rewrites _width, _height and _rectHint.
     */
    private PictureInPictureParams buildPictureInPictureParams(Activity activity, EvnonoView view, boolean paused, boolean autoEnterEnabled) {
        // Update the aspect ratio based on the current video quality
        VideoQuality activeVideoQuality = view.getActiveVideoQuality();
        if (activeVideoQuality != null && activeVideoQuality.getWidth() > 0 && activeVideoQuality.getHeight() > 0) {
            if (activeVideoQuality.isCubemap()) {
                // Cubemap content is treated as a regular 1920x1080 video.
                _width = 1920;
                _height = 1080;
            } else {
                _width = activeVideoQuality.getWidth();
                _height = activeVideoQuality.getHeight();
            }
        } else if (_width <= 0 || _height <= 0) {
            _width = 1280;
            _height = 720;
        }
        // Clamp to valid Android PiP aspect ratio range (0.41841004184 to 2.39)
        float aspectRatio = (float) _width / _height;
        // Example: 1000x3000 gives 0.333, below the minimum, so width becomes ceil(3000 * 0.41841)
        // = 1256 and 1256/3000 = 0.4187 falls inside the range. Ceiling rather than truncation
        // keeps the result from landing just under the bound.
        if (aspectRatio < MIN_PIP_ASPECT_RATIO) {
            TMLogger.warning(LOG_SUBCOMPONENT, "PiP aspect ratio %f is below minimum %f, clamping.", aspectRatio, MIN_PIP_ASPECT_RATIO);
            _width = (int) Math.ceil(_height * MIN_PIP_ASPECT_RATIO);
            // Keeps the dimension positive so the Rational below never has a zero numerator.
            if (_width <= 0) { _width = 1; }
        } else if (aspectRatio > MAX_PIP_ASPECT_RATIO) {
            // Example: 4000x1000 gives 4.0, above the maximum, so height becomes ceil(4000 / 2.39)
            // = 1674 and 4000/1674 = 2.3895 lies inside the range.
            TMLogger.warning(LOG_SUBCOMPONENT, "PiP aspect ratio %f is above maximum %f, clamping.", aspectRatio, MAX_PIP_ASPECT_RATIO);
            _height = (int) Math.ceil(_width / MAX_PIP_ASPECT_RATIO);
            if (_height <= 0) { _height = 1; }
        }
        // The list order is the order shown in the PiP window. Each action has its own request
        // code (0 to 3), so the play and pause PendingIntents stay distinct. When paused the
        // middle action shows the play icon, otherwise the pause icon.
        List<RemoteAction> actions = Arrays.asList(
                this.createRemoteAction(activity, R.drawable.tm_skip_backward_10, "SeekBackwards", 0, SEEK_BACKWARDS, !_actionsDisabled),
                paused
                    ? this.createRemoteAction(activity, R.drawable.tm_play_arrow_24px, "Play", 1, TOGGLE_PLAY_PAUSE, !_actionsDisabled)
                    : this.createRemoteAction(activity, R.drawable.tm_pause_24px, "Play", 2, TOGGLE_PLAY_PAUSE, !_actionsDisabled),
                this.createRemoteAction(activity, R.drawable.tm_skip_forward_10, "SeekForward", 3, SEEK_FORWARD, !_actionsDisabled)
        );
        Rational aspectRatio2 = new Rational(_width, _height);
        view.getGlobalVisibleRect(_rectHint);
        final PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder()
            .setAspectRatio(aspectRatio2)
            .setSourceRectHint(_rectHint)
            .setActions(actions);
        // Seamless resize and auto-enter exist only from API 31, so below it the autoEnterEnabled
        // argument has no effect here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        builder.setSeamlessResizeEnabled(true);
        builder.setAutoEnterEnabled(autoEnterEnabled);
        }
        
        TMLogger.debug(LOG_SUBCOMPONENT, "Updating PiP params. AspectRatio: %g (%d/%d). RectHint(t/b/l/r):(%d/%d/%d/%d). Paused: %s. AutoEnter: %s", aspectRatio2.doubleValue(), _width, _height, _rectHint.top, _rectHint.bottom, _rectHint.left, _rectHint.right, paused, autoEnterEnabled);
        return builder.build();
    }

    /**
     * Tells the core whether a PiP session is active and which display object it shows. It uses
     * the view's first display object ID, or -1 when there is no view or no IDs. The call is
     * asynchronous; a failure is logged and scheduled as a player error, and the local PiP state
     * is not rolled back.
     */
    private void callCoreUpdatePiPDescription(boolean enter, boolean deferFeedLayoutUpdate) {
        final EvnonoView view = _view != null ? _view.get() : null;
        final int displayObjectID = view != null && !view.getDisplayObjectIDs().isEmpty() ? view.getDisplayObjectIDs().get(0) : -1;
        final Core.CallCoreRequest request = Core.CallCoreRequest.newBuilder()
            .setCallCoreRequestType(Core.CallCoreRequestType.PIP_SESSION_DESCRIPTION)
            .setPipSessionDescription(Core.PipSessionDescription.newBuilder()
                .setActive(enter)
                .setPipDOID(displayObjectID)
                .setDeferFeedLayoutUpdate(deferFeedLayoutUpdate)
                .build()
            ).build();
        QuasaRioWrapper.callCoreAsyncStatic(request, null, (message) -> {
            if (!message.isSuccess) {
                TMLogger.warning(LOG_SUBCOMPONENT, "Failed to update PiP description: %s", message.getMessage());
                EvnonoPlayer player = _player.get();
                if (player != null) {
                    player.schedulePictureInPictureError(new PlayerFailureEvent("Failed to update PiP description: " + message.getMessage(), EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.value));
                }
            }
        });
    }

    /**
     * Wraps a broadcast PendingIntent in a RemoteAction. setPackage limits delivery to this app
     * and FLAG_IMMUTABLE stops the intent being altered. The title also serves as the content
     * description.
     */
    private RemoteAction createRemoteAction(
            Activity activity,
            int iconId,
            String title,
            int requestCode,
            String action,
            boolean isEnabled
    ) {
        final RemoteAction remoteAction = new RemoteAction(
            Icon.createWithResource(activity, iconId),
            title, // It's OK to use the title here
            title,
            PendingIntent.getBroadcast(
                activity, requestCode,
                new Intent(action).setPackage(activity.getPackageName()),
                PendingIntent.FLAG_IMMUTABLE
            )
        );
        remoteAction.setEnabled(isEnabled);
        return remoteAction;
    }

    /**
     * When the activity is being stopped, check that it's not actually a PiP dismissal but rather
     * simply a case where the activity has been minimised without PiP.
     */
    public void onActivityStopped() {
        // Handles both orders of the two callbacks. If the exit was already seen, this stop
        // confirms a dismissal and pauses now. If PiP is still active, it records the stop so the
        // configuration listener can decide once the exit arrives. A stop outside PiP with no
        // pending exit changes nothing.
        synchronized (_pipDismissLock) {
            if(this._pipExitedPendingStopHandling) {
                this._pipExitedPendingStopHandling = false;
                TMLogger.debug(LOG_SUBCOMPONENT, "Activity stopped after config listener already detected PiP exit. PiP was dismissed.");
                pauseDueToPipDismiss();
            } else if (_isInPictureInPicture) {
                _stoppedWhileInPip = true;
                TMLogger.debug(LOG_SUBCOMPONENT, "Activity stopped while in PiP. Waiting for config listener to determine if dismissed.");
            }
        }
    }

    /**
     * Pauses only when the player's lock behaviour is PLAY_AUDIO, so closing the PiP window stops
     * audio-only background playback. Other behaviours are left alone, and only a pause failure is
     * logged.
     */
    private void pauseDueToPipDismiss() {
        EvnonoPlayer player = _player.get();
        if (player != null && player.lockBehaviour == EvnonoPlayer.LockBehaviour.PLAY_AUDIO) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Calling pause due to PiP being dismissed while in audio-only background mode");
            player.pause(new PlayerRequestHandler() {
                @Override
                public void onInterrupted() { }

                @Override
                public void onSuccess() { }

                @Override
                public void onFailure(@NonNull PlayerFailureEvent failureEvent) {
                    TMLogger.warning(LOG_SUBCOMPONENT,
                            "A failure occurred when trying to pause player due to PiP being dismissed while in audio-only background mode: %s",
                            failureEvent);
                }
            });
        }
    }

    /**
     * Returns null once the params are applied. It returns a failure event if the player, view or
     * activity is gone, or if building or applying throws; the exception is caught rather than
     * propagated.
     */
    private PlayerFailureEvent updatePictureInPictureParams(boolean paused, boolean autoEnter) {
        EvnonoPlayer player = _player.get();
        final EvnonoView view = _view != null ? _view.get() : null;
        final Activity activity = _activity.get();
        if (player == null) {
            return new PlayerFailureEvent("Cannot update PiP params due to null player.", EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.value);
        }
        if (view == null) {
            return new PlayerFailureEvent("Cannot update PiP params due to null view.", EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.value);
        }
        if (activity == null) {
            return new PlayerFailureEvent("Cannot update PiP params due to null activity.", EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.value);
        }
        try {
            activity.setPictureInPictureParams(this.buildPictureInPictureParams(activity, view, paused, autoEnter));
        } catch (Exception exc) {
            return new PlayerFailureEvent("There was an error when trying to update the Picture in Picture params: " + exc, EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.value);
        }
        return null;
    }

    /** Allows moving PiP to a different view, e.g. to use a single player for different views. */
    public PlayerFailureEvent attachToView(EvnonoView view) {
        EvnonoPlayer player = _player.get();
        if (player == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Could not attach to view. Missing player.");
            return new PlayerFailureEvent("Player not found when trying to set the pip view", EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.value);
        }
        if (_view != null) {
            EvnonoView previousView = _view.get();
            if (previousView != null) {
                previousView.setSizeChangedListener(null);
                previousView.removeEventListener(this);
            }
        }
        TMLogger.debug(LOG_SUBCOMPONENT, "Attaching PiP manager to view: %s", view);
        _view = new WeakReference<>(view);
        view.getGlobalVisibleRect(_rectHint);
        view.setSizeChangedListener(this);
        view.addEventListener(this);
        
        // Store the current view dimensions as the original view dimensions
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            // Layout params may hold MATCH_PARENT or WRAP_CONTENT constants rather than pixels;
            // onScaledSizeChanged later replaces them with real sizes.
            _originalViewWidth = layoutParams.width;
            _originalViewHeight = layoutParams.height;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Auto-entering PiP is supported in Android S and up
            _autoEnterEnabled = !ChromeCastSessionManager.shared.isCasting();
        }
        return updatePictureInPictureParams(player.isPaused(), _autoEnterEnabled);
    }

    public void cleanup() {
        // The _isCleanedUp flag makes repeated calls, including the one from finalize, return at
        // once, so the receiver is never unregistered twice.
        if (_isCleanedUp) {
            return; // Cleanup only once.
        }
        _isCleanedUp = true;
        TMLogger.debug(LOG_SUBCOMPONENT, "Cleanup");
       
        Activity activity = _activity.get();
        if (activity != null) {
            activity.unregisterComponentCallbacks(_configurationListener);
            activity.unregisterReceiver(_pipActionReceiver);
        }
        if(_view != null) {
            EvnonoView previousView = _view.get();
            if (previousView != null) {
                previousView.removeEventListener(this);
            }
        }
        if (REPORT_STATE_TO_CORE) {
            // Turning auto-enter off in the params stops the system from entering PiP
            // automatically after cleanup.
            if(this._autoEnterEnabled) {
                _autoEnterEnabled = false;
                this.updatePictureInPictureParams(false /* paused */, false /* autoEnter */);
            }
        }
    }

    /**
     * Stores the flag first, then rebuilds the params so the actions appear enabled or disabled at
     * once. The flag stays set even when the rebuild fails, so later builds honour it.
     */
    public PlayerFailureEvent disableActions(boolean disableActions) {
        EvnonoPlayer player = _player.get();
        final EvnonoView view = _view != null ? _view.get() : null;
        final Activity activity = _activity.get();
        if (player == null) {
            return new PlayerFailureEvent("Cannot disable PiP UI due to null player.", EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.value);
        }
        if (view == null) {
            return new PlayerFailureEvent("Cannot disable PiP UI due to null view.", EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.value);
        }
        if (activity == null) {
            return new PlayerFailureEvent("Cannot disable PiP UI due to null activity.", EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.value);
        }
        _actionsDisabled = disableActions;
        try {
            activity.setPictureInPictureParams(this.buildPictureInPictureParams(activity, view, player.isPaused(), _autoEnterEnabled));
        } catch (Exception exc) {
            return new PlayerFailureEvent("There was an error when trying to disable the Picture in Picture UI: " + exc, EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.value);
        }
        return null;
    }

    public PlayerFailureEvent enterPictureInPicture() {
        // A request is still pending, so no second one is made; null is returned as if it
        // succeeded.
        if (_enteringPictureInPicture) {
            return null;
        }
        PlayerFailureEvent error = null;
        EvnonoPlayer player = _player.get();
        EvnonoView view = _view != null ? _view.get() : null;
        Activity activity = _activity.get();
        // Each check overwrites error, so with several references gone the activity message wins
        // over the view one, and the view one over the player one.
        if (player == null) {
            error = new PlayerFailureEvent("Cannot enter PiP due to null player.", EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.value);
        }
        if (view == null) {
            error = new PlayerFailureEvent("Cannot enter PiP due to null view.", EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.value);
        }
        if (activity == null) {
            error = new PlayerFailureEvent("Cannot enter PiP due to null activity.", EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.value);
        }
        if (error != null) {
            TMLogger.warning(LOG_SUBCOMPONENT, error.toString());
            return error;
        }
        try {
            // enterPictureInPictureMode returns false when the activity refuses; that case, and
            // the two exceptions caught below, become failure events.
            if (activity.enterPictureInPictureMode(this.buildPictureInPictureParams(activity, view, player.isPaused(), _autoEnterEnabled))) {
                error = null;
            } else {
                error = new PlayerFailureEvent("Cannot enter PiP. Activity refused", EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.value);
            }
        } catch (IllegalStateException | IllegalArgumentException exc) {
            error = new PlayerFailureEvent("Cannot enter PiP: " + exc, EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.value);
        }
        if (error != null) {
            TMLogger.warning(LOG_SUBCOMPONENT, error.toString());
        } else {
            TMLogger.debug(LOG_SUBCOMPONENT, "Requested to enter PiP mode");
            // Stays true until the configuration listener reports the resulting enter or exit.
            _enteringPictureInPicture = true;
        }
        return error;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        this.cleanup(); // Better late than never
    }

    public @Nullable EvnonoView getPipView() {
        return _view != null ? _view.get() : null;
    }

    /** Whether or not we treat the app as PiP'd. Can be false while _enteringPictureInPicture. */
    public boolean isInPictureInPicture() {
        return _isInPictureInPicture;
    }

    /**
     * Reads the PiP app-op for this process's uid and package. It returns false when the activity
     * is gone or the service is missing; only MODE_ALLOWED counts as granted.
     */
    public boolean isPipPermissionGranted() {
        Context context = _activity.get();
        if (context == null) {
            return false;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        String appOpStr = AppOpsManager.OPSTR_PICTURE_IN_PICTURE;
        int uid = Process.myUid();
        String packageName = context.getPackageName();
        return appOps.checkOpNoThrow(appOpStr, uid, packageName) == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Receives the remote-action broadcasts and turns them into player requests; each request's
     * completion refreshes the PiP params.
     */
    public class PipActionReceiver extends BroadcastReceiver {
        private PipActionReceiver() { }

        /**
         * paused is the state expected once the request finishes. Pause passes true and unpause
         * false, so after success the middle action flips between play and pause icons.
         */
        private PlayerRequestHandler buildCompletion(boolean paused) {
            return new PlayerRequestHandler() {
                @Override
                public void onInterrupted() { }

                @Override
                public void onSuccess() {
                    PlayerFailureEvent error = PictureInPictureManager.this.updatePictureInPictureParams(paused, _autoEnterEnabled);
                    if (error != null) {
                        EvnonoPlayer player = _player.get(); 
                        if (player != null) {
                            player.schedulePictureInPictureError(new PlayerFailureEvent("There was an error when trying to update PiP params: " + error, EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.value));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull PlayerFailureEvent failureEvent) {
                    TMLogger.warning(LOG_SUBCOMPONENT, "An error took place while handling a remote action: %s", failureEvent);
                }
            };
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive after the player has been collected are ignored.
            EvnonoPlayer player = _player.get();
            if (player == null) {
                return;
            }
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case PictureInPictureManager.TOGGLE_PLAY_PAUSE:
                    if (player.isPaused()) {
                        player.unpause(buildCompletion(false));
                    } else {
                        player.pause(buildCompletion(true));
                    }
                    break;
                case PictureInPictureManager.SEEK_BACKWARDS:
                    // Relative seek of 10 seconds, given in milliseconds; seeks keep the current
                    // paused state for the icon.
                    player.seek(SeekConfig.relativeSeek(-10000L/*ms*/), buildCompletion(player.isPaused()));
                    break;
                case PictureInPictureManager.SEEK_FORWARD:
                    player.seek(SeekConfig.relativeSeek(10000L/*ms*/), buildCompletion(player.isPaused()));
                    break;

            }
        }
    }

    /**
     * Clears both dismiss flags under the lock. It runs on every PiP entry and is also public so
     * the owner can call it when the activity returns to full screen.
     */
    public void resetPipDismissState() {
        synchronized (_pipDismissLock) {
            _stoppedWhileInPip = false;
            _pipExitedPendingStopHandling = false;
        }
    }

    /**
     * Compares the activity's PiP mode with _isInPictureInPicture, so only real transitions act.
     * Configuration changes that keep the same mode do nothing.
     */
    private final ComponentCallbacks _configurationListener = new ComponentCallbacks() {
        @Override
        public void onConfigurationChanged(@NonNull Configuration newConfig) {
            Activity activity = _activity.get();

            if (activity == null) {
                TMLogger.warning(LOG_SUBCOMPONENT, "Cannot update PiP params due to null activity.");
                return;
            }
            if (activity.isInPictureInPictureMode()) {
                if (_isInPictureInPicture == false) {
                    OnEnterPictureInPicture();
                }
            } else if (_isInPictureInPicture) {
                synchronized (_pipDismissLock) {
                    // The stop came first, so this exit is a dismissal: the layout update is
                    // deferred and playback is paused when audio-only.
                    if (_stoppedWhileInPip) {
                        _stoppedWhileInPip = false;
                        TMLogger.debug(LOG_SUBCOMPONENT, "Config listener detected PiP exit after activity was already stopped. PiP was dismissed.");
                        OnExitPictureInPicture(true /* deferFeedLayoutUpdate */);
                        pauseDueToPipDismiss();
                    } else {
                        // The exit came before any stop. If onActivityStopped follows, it reads
                        // this flag and handles the exit as a dismissal. If the activity simply
                        // returns to full screen, the player's resume handling clears the flag
                        // through resetPipDismissState.
                        _pipExitedPendingStopHandling = true;
                        TMLogger.debug(LOG_SUBCOMPONENT, "Config listener detected PiP exit before activity stopped. Setting flag for onActivityStopped.");
                        OnExitPictureInPicture(false /* deferFeedLayoutUpdate */);
                    }
                }
            }
        }

        @Override
        public void onLowMemory() {
            // Nothing happens
        }
    };

    @Override
    public void onScaledSizeChanged(float scaledWidth, float scaledHeight) {
        // Below API 31 this size callback also polls the activity's PiP mode as a second detection
        // path.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Fallback PiP detection for API < 31.
            Activity activity = _activity.get();
            if (activity != null) {
                boolean isPip = activity.isInPictureInPictureMode();
                if (isPip && !_isInPictureInPicture) {
                    TMLogger.debug(LOG_SUBCOMPONENT, "onScaledSizeChanged: detected PiP enter (fallback)");
                    // The flag is set here, before the UI-thread task runs, so further size
                    // callbacks in between do not post another enter.
                    _isInPictureInPicture = true;
                    activity.runOnUiThread(this::OnEnterPictureInPicture);
                } else if (!isPip && _isInPictureInPicture) {
                    TMLogger.debug(LOG_SUBCOMPONENT, "onScaledSizeChanged: detected PiP exit (fallback)");
                    _isInPictureInPicture = false;
                    activity.runOnUiThread(()-> this.OnExitPictureInPicture(false /* deferFeedLayoutUpdate */));
                }
            }
        }
        
        TMLogger.debug(LOG_SUBCOMPONENT, "onScaledSizeChanged: scaledWidth=%.1f, scaledHeight=%.1f, _isInPictureInPicture=%b, current _originalViewWidth=%d, _originalViewHeight=%d", scaledWidth, scaledHeight, _isInPictureInPicture, _originalViewWidth, _originalViewHeight);
        // Sizes reported while in PiP belong to the small window, so they must not overwrite the
        // stored full-screen view size.
        if (_isInPictureInPicture) {
            return;
        }
        TMLogger.debug(LOG_SUBCOMPONENT, "onScaledSizeChanged: scaledWidth=%.1f, scaledHeight=%.1f, current _originalViewWidth=%d, _originalViewHeight=%d", scaledWidth, scaledHeight, _originalViewWidth, _originalViewHeight);
        
        EvnonoPlayer player = _player.get();
        if (player == null) {
            return;
        }
        // Store the actual view size (not the video size or PiP overlay size)
        _originalViewWidth = (int) scaledWidth;
        _originalViewHeight = (int) scaledHeight;
    }

    @Override
    public void onVideoQualityChanged(VideoQualityChangedEvent event, EvnonoViewInterface tvi) {
        EvnonoPlayer player = _player.get();
        if (player == null) {
            return;
        }
        PlayerFailureEvent error = updatePictureInPictureParams(player.isPaused(), _autoEnterEnabled);
        if (error != null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Issue while trying to update PiP params due to video quality change: %s", error);
        }
    }

    /**
     * Returns early when the content keeps playing locally during casting, which is when the
     * cast-local playback mode is ENABLED. Otherwise, on S and up, it turns auto-enter off while
     * casting and back on when casting stops, then refreshes the params.
     */
    public void onCastingStateChanged() {
        EvnonoPlayer player = _player.get();
        if (player == null) {
            return;
        }
        final EvnonoView view = _view != null ? _view.get() : null;
        if (view == null) {
            return;
        }
        final VideoQuality videoQuality = view.getActiveVideoQuality();
        if (videoQuality == null) {
            return;
        }
        final ContentItem contentItem = videoQuality.getFeed().getContentItem();
        // Multiview and single-view content use separate cast-local playback settings.
        final CastLocalPlaybackMode castLocalPlaybackMode = contentItem.isMultiview() ?
            player.config.getMultiViewCastLocalPlaybackMode() :
            player.config.getSingleViewCastLocalPlaybackMode();
        if (castLocalPlaybackMode == CastLocalPlaybackMode.ENABLED) {
            return;
        }

        boolean casting = ChromeCastSessionManager.shared.isCasting();
        TMLogger.debug(LOG_SUBCOMPONENT, "Casting State Changed. IsCasting: %s", casting);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Auto-entering PiP is supported in Android S and up
            _autoEnterEnabled = !casting;
            PlayerFailureEvent error = updatePictureInPictureParams(player.isPaused(), _autoEnterEnabled);
            if (error != null) {
                TMLogger.warning(LOG_SUBCOMPONENT, "Issue while trying to update PiP params due to casting (%s): %s", casting, error);
            }
        }
    }

    /**
     * Idle, preparing-pause, finished, stopping and paused states turn auto-enter off. All other
     * states turn it on. Updates are skipped entirely while casting.
     */
    public void onPlayerStateChanged(@NonNull PlayerState state) {
        if (ChromeCastSessionManager.shared.isCasting()) {
            return; // We don't want to interact with the casting feature at all.
        }
        boolean resetUI = false;
        switch (state) {
            case IDLE: case PREPARING_PAUSE: case FINISHED: case STOPPING:
            case PAUSED:
                _autoEnterEnabled = false;
                resetUI = true;
                break;
            default:
                _autoEnterEnabled = true;
                break;
        }
        // resetUI doubles as the paused argument, so these stopped states show the play icon in
        // the PiP window.
        PlayerFailureEvent error = updatePictureInPictureParams(resetUI, _autoEnterEnabled);
        if (error != null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Issue while trying to update PiP params due to state changed (%s): %s", state, error);
        }
    }
}
