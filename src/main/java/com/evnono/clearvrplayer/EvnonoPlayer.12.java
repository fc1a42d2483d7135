package com.evnono.clearvrplayer;

import android.app.Activity;
import android.os.Message;
import android.view.Surface;
import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrcorewrapper.QuasaRioWrapperExternalInterface;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.LogLevel;
import com.evnono.clearvrenums.MediaflowState;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrenums.WebViewMessageType;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrnativerendererplugin.parameters.QuerySurfaceParameters;
import com.evnono.clearvrparameters.QuerySurfaceInterface;
import com.evnono.clearvrview.HandlerWrapperInterface;
import com.evnono.clearvrview.JSUIErrorMessage;
import com.evnono.clearvrview.TMUIMessageListener;
import com.evnono.clearvrview.ViewModelManager;
import com.evnono.clearvrview.ViewModelManagerToPlayerInterface;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class EvnonoPlayer implements QuasaRioWrapperExternalInterface, ViewModelManagerToPlayerInterface, TMUIMessageListener, ControllerInterface, MediaPlayerInterface, PerformanceInterface, SyncInterface, DebugInterface {

    static final TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent(EvnonoPlayer.class.getSimpleName(), LogComponent.SDK);
    final TMLoggerSubcomponent LOG_SUBCOMPONENT;
    QuasaRioWrapper quasaRioWrapper;

    volatile MediaflowState state;
    
    boolean isEosReceived;
    private boolean _isFatalErrorHandled;
    /**
     * Also guards the delayed apply-state handling, so an EOS check and the core call it leads to
     * happen as one step.
     */
    final Object isEosReceivedLock; // Used to synchronize access to checking or updating isEosReceived. It is local to this player instance I.e. it should not be used on all class instances.

    private final Object listenerListLock; // Used to synchronize listeners
    ArrayList<PlayerBinaryEventListener> eventListeners; // List of PlayerEventListeners that will receive player events
    ArrayList<CastEventListener> castEventListeners;

    /**
     * Source of SuspendResumeAction indexes; the atomic increment keeps indexes unique even when
     * actions are created on different threads.
     */
    private final AtomicInteger suspendResumeCounter;

    /**
     * Runs under listenerListLock so listeners cannot be added or removed while they are being
     * notified. Null entries in the list are skipped.
     */
    private void handleCastEvent(CastEvent event, CastDeviceInfo info) {
        synchronized (listenerListLock) {
            switch (event.getType()) {
                case START:
                    String castStartedMessage = info.asJSON();
                    // A null JSON from the device info skips only the web-view message; the cast
                    // listeners are still told.
                    if (castStartedMessage != null) {
                        ViewModelManager.instance.sendMessageToAllWebViews(WebViewMessageType.CHROMECAST_STARTED, castStartedMessage);
                    }
                    for (CastEventListener listener : castEventListeners) {
                        if (listener == null) {
                            continue;
                        }
                        listener.onCastStarted(this);
                    }
                    break;
                case END:
                    ViewModelManager.instance.sendMessageToAllWebViews(WebViewMessageType.CHROMECAST_ENDED, "chromecast");
                    for (CastEventListener listener : castEventListeners) {
                        if (listener == null) {
                            continue;
                        }
                        listener.onCastEnded(this);
                    }

                    TMLogger.info(LOG_SUBCOMPONENT, "Trying to add KEEP_SCREEN_ON flag after casting ended");
                    // Screen-on handling is restored once casting ends, after the listeners have
                    // been told.
                    handleKeepScreenOnFlag(true, false);
                    break;
                default:
                    // Event types other than START and END reach no web view and no listener.
                    TMLogger.error(LOG_SUBCOMPONENT, "Unhandled case for CastEvent: %s", event.getType());
                    break;
            }
        }
    }

    public void schedulePlayerEvent(final PlayerEvent event, final LogLevel logLevel, final PlayerBinaryEventListener playerEventListener) {
        synchronized (listenerListLock) {
            switch (logLevel) {
                case FATAL:
                case ERROR:
                    // Only the first FATAL or ERROR event of a run stops the player and goes to
                    // telemetry; later ones skip the switch but still reach the listeners below.
                    if (_isFatalErrorHandled) {
                        TMLogger.warning(LOG_SUBCOMPONENT, "Not stopping the player or signalling telemetry for this fatal player event as a fatal error was already handled during this run: %s", event);
                        break;
                    }
                    // We take care of the following for fatal/error events:
                    // - Signal the user about the error via standard means
                    // - Signal the Evnono backend via telemetry
                    _isFatalErrorHandled = true;
                    // We redirect the error to the view as well
                    final String errorMessage = new JSUIErrorMessage(event).asJSON();
                    if (errorMessage != null) {
                        ViewModelManager.instance.sendMessageToWebViews(WebViewMessageType.ERROR_RECEIVED, errorMessage, this);
                    } else {
                        TMLogger.error(LOG_SUBCOMPONENT, "Could not send error to views: %s", event.getMessage());
                    }

                    // Signal the error via telemetry
                    QuasaRioWrapper.signalSDKEventStatic(
                            2,
                            "tm_android_player_error_event",
                            event.getCode(),
                            event.getMessage(),
                            this.LOG_SUBCOMPONENT.getComponent()
                    );

                    // Stop the player after the fatal error
                    stop(new PlayerStopRequestHandler() {
                        @Override
                        public void onComplete() {
                            TMLogger.debug(LOG_SUBCOMPONENT, "Player stopped after a fatal error was reported: %s", event);
                        }
                    });
                    break;
            }
            // A specific listener gets the event alone; a null listener means broadcast to every
            // registered listener. Both paths hold listenerListLock, so the list cannot change
            // mid-dispatch.
            if (playerEventListener != null) {
                dispatchExternalGenericPlayerEvent(playerEventListener, event, logLevel);
            } else {
                // If no specific playerEventListener is supplied, call all listeners
                for (PlayerBinaryEventListener listener : eventListeners) {
                    if (listener == null) {
                        continue;
                    }
                    dispatchExternalGenericPlayerEvent(listener, event, logLevel);
                }
            }
        }
    }

    @Override
    public void unpause(final PlayerRequestHandler playerRequestHandler) {
        unpause(null, playerRequestHandler);
    }

    private void handleCastEvent(final PlayerFailureEvent event) {
        // The web views are told before the lock is taken, so their message goes out even while a
        // listener broadcast holds listenerListLock.
        final String errorMessage = new JSUIErrorMessage(event).asJSON();
        if (errorMessage != null) {
            ViewModelManager.instance.sendMessageToWebViews(WebViewMessageType.ERROR_RECEIVED, errorMessage, this);
        } else {
            TMLogger.error(LOG_SUBCOMPONENT, "Could not send cast failure event to views: %s", event);
        }
        synchronized (listenerListLock) {
            for (CastEventListener listener : castEventListeners) {
                if (listener == null) {
                    continue;
                }
                listener.onCastFailure(event, this);
            }
        }
    }

    /**
     * Maps core state message codes onto MediaflowState. Codes that are not core states are logged
     * and ignored, and the current state stays unchanged.
     */
    private void setState(final ClearVRMessageCodes messageCode) {
        MediaflowState mediaFlowState = null;
        switch (messageCode) {
            case QuasaRioStateUninitialized:
                mediaFlowState = MediaflowState.UNINITIALIZED;
                break;
            case QuasaRioStateInitializing:
                mediaFlowState = MediaflowState.INITIALIZING;
                break;
            case QuasaRioStateInitialized:
                mediaFlowState = MediaflowState.INITIALIZED;
                break;
            case QuasaRioStateStopped:
                mediaFlowState = MediaflowState.STOPPED;
                break;
            case QuasaRioStateRunning:
                mediaFlowState = MediaflowState.PLAYING;
                break;
            case QuasaRioStatePausing:
                mediaFlowState = MediaflowState.PAUSING;
                break;
            case QuasaRioStatePaused:
                mediaFlowState = MediaflowState.PAUSED;
                break;
            case QuasaRioStateBuffering:
                mediaFlowState = MediaflowState.BUFFERING;
                break;
            case QuasaRioStateSeeking:
                mediaFlowState = MediaflowState.SEEKING;
                break;
            case QuasaRioStateSwitchingContent:
                mediaFlowState = MediaflowState.SWITCHING_CONTENT;
                break;
            case QuasaRioStateFinished:
                mediaFlowState = MediaflowState.FINISHED;
                break;
            default:
                TMLogger.warning(LOG_SUBCOMPONENT, "Unable to convert ClearVRMessageCode: %s into a valid state. Please report this bug to Evnono.", messageCode);
                return;
        }
        // The overload may refuse a transition; a refusal is only logged, and the state then stays
        // as it was.
        if (setState(mediaFlowState)) {
            TMLogger.info(LOG_SUBCOMPONENT, "Successfully set MediaFlow state to: %s", mediaFlowState);
        } else {
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to set MediaFlow state to: %s", mediaFlowState);
        }
    }

    public enum SuspendResumeActionType {
        ACTIVITY_STOPPED, ACTIVITY_STARTED, ACTIVITY_RESUMED, ACTIVITY_DESTROYED, ACTIVITY_PAUSED, POISON_PILL
    }

    public class SuspendResumeAction {
        @Override
        public String toString() {
            return "SuspendResumeAction{" +
                    "type=" + type +
                    ", suspendResumeIndex=" + suspendResumeIndex +
                    '}';
        }

        final int suspendResumeIndex;
        final SuspendResumeActionType type;
        final WeakReference<Activity> activityWeakReference;

        private SuspendResumeAction(final SuspendResumeActionType type, final Activity activity) {
            this.type = type;
            // Each action takes the next value of the per-player counter, so later actions always
            // have a larger index; the first action gets 1.
            this.suspendResumeIndex = suspendResumeCounter.incrementAndGet();
            // Held weakly so a queued action does not keep a finished Activity alive. A null
            // activity, as for POISON_PILL, leaves the reference null, so consumers must check it
            // before calling get().
            if (activity != null) {
                this.activityWeakReference = new WeakReference<>(activity);
            } else {
                this.activityWeakReference = null;
            }
        }
    }

    public class ApplyDesiredStateMessageHandlerImpl implements HandlerWrapperInterface {

        private ApplyDesiredStateMessageHandlerImpl() {
        }

        @Override
        public void handleMessage(Message message) {
            if (message.obj == null) {
                return;
            }
            // Holding isEosReceivedLock while checking EOS and calling the core keeps EOS from
            // being flagged between the check and the call.
            synchronized (isEosReceivedLock) {
                if (message.obj instanceof ApplyDesiredStateMessage) {
                    String messageDescription = "unknown";
                    // what 0 and 1 only choose the log text; both kinds go through the same
                    // callCore path.
                    switch (message.what) {
                        case 0:
                            messageDescription = "apply state";
                            break;
                        case 1:
                            messageDescription = "apply state with seek";
                            break;
                    }

                    TMLogger.debug(LOG_SUBCOMPONENT, "Now handling delayed apply desired state of type '%s'", messageDescription);
                    ApplyDesiredStateMessage applyDesiredStateMessage = (ApplyDesiredStateMessage) message.obj;
                    // Once EOS has arrived, a delayed apply-state is dropped and its completion
                    // reports as interrupted, not as failed.
                    if (isEosReceived) {
                        // Received EOS before any delayed actions were completed
                        handleCompletionAsInterrupted(applyDesiredStateMessage.completion);
                        return;
                    }
                    // A null core wrapper means the player was stopped before this delayed message
                    // ran, so the request fails with SDK_GENERIC_ERROR rather than calling the
                    // core.
                    if (quasaRioWrapper == null) {
                        // Edge case where the player was stopped before the delayed action was handled
                        TMLogger.warning(LOG_SUBCOMPONENT, "Unable to completed delayed apply desired state of type '%s' due to core wrapper being null", messageDescription);
                        applyDesiredStateMessage.completion.onFailure(new PlayerFailureEvent("Player is not in the correct state to do this action. CurrentState: " + state + "..", EvnonoErrorCode.SDK_GENERIC_ERROR.value));
                        return;
                    }
                    callCore(applyDesiredStateMessage.callCoreRequest, messageDescription, applyDesiredStateMessage.completion);
                } else {
                    TMLogger.error(LOG_SUBCOMPONENT, "Got an ApplyDesiredStateMessage of unexpected type: %s", message.obj.getClass().getCanonicalName());
                    return;
                }
            }
        }
    }

    public enum LockBehaviour {
        SLEEP, PLAY_AUDIO
    }

    public abstract static class ClearVRCallabale implements ClearVRCallableInterface {
        private final PlayerRequestHandler playerRequestHandler;

        public ClearVRCallabale(final PlayerRequestHandler playerRequestHandler) {
            this.playerRequestHandler = playerRequestHandler;
        }
    }

    public interface ClearVRCallableInterface {
        public boolean execute();
    }

    public static final class ApplyDesiredStateMessage {
        private final PlayerRequestHandler completion;
        private final Core.CallCoreRequest.Builder callCoreRequest;

        private ApplyDesiredStateMessage(final PlayerRequestHandler completion, final Core.CallCoreRequest.Builder callCoreRequest) {
            this.completion = completion;
            this.callCoreRequest = callCoreRequest;
        }
    }

    public static class PlayerMessageHandlerImpl implements HandlerWrapperInterface {

        private PlayerMessageHandlerImpl() {
        }

        @Override
        public void handleMessage(Message msg) {
            final PlayerMessageBox playerMessageBox = (PlayerMessageBox) msg.obj;
            final PlayerEvent event = playerMessageBox.getPlayerEvent();
            final BaseRequestHandler baseRequestHandler = playerMessageBox.getBaseRequestHandler(); // This interface is the base for all specific request handler interfaces
            final EvnonoPlayer evnonoPlayer = playerMessageBox.getEvnonoPlayerMaybe();
            final Object successPayload = playerMessageBox.getSuccessPayload();


            // getInterfaces()[0] assumes the handler class implements at least one interface
            // directly; a lambda or anonymous handler does, but a subclass that inherits its
            // interface would throw here.
            TMLogger.debug(evnonoPlayer != null ? evnonoPlayer.LOG_SUBCOMPONENT : LOG_SUBCOMPONENT_STATIC, "Completing request of class '%s' with event: %s. Success payload class: %s",
                    baseRequestHandler.getClass().getInterfaces()[0].getSimpleName(),
                    event != null ? event.toString() : "null (aka SUCCESS)",
                    successPayload != null ? successPayload.getClass().getCanonicalName() : "null"
            );

            // In most events we complete the request handler. However, when an event is an instance of PlayerErrorEvent, we also relay it to the player as a fatal event
            if (baseRequestHandler instanceof PlayerRequestHandler) {
                PlayerRequestHandler handler = (PlayerRequestHandler) baseRequestHandler;
                if (event == null) {
                    handler.onSuccess();
                    return;
                }
                // An error event is escalated to a player-wide FATAL event, which stops the
                // player, and the request itself reports as interrupted, not as failed.
                if (event instanceof PlayerErrorEvent) {
                    if (evnonoPlayer != null) {
                        evnonoPlayer.schedulePlayerEvent(event, LogLevel.FATAL, null);
                    } else {
                        TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Cannot relay error event: %s to a EvnonoPlayer instance as it is null.", event);
                    }
                    handler.onInterrupted();
                    return;
                }
                // Checked before the PlayerFailureEvent branch, so an interrupted or cancelled
                // event that is also a failure completes as interrupted.
                if (event.getIsInterruptedOrCancelledEvent()) {
                    // Completion was interrupted, probably by a stop call from the app
                    handler.onInterrupted();
                    return;
                }
                if (event instanceof PlayerFailureEvent) {
                    handler.onFailure((PlayerFailureEvent)event);
                    return;
                }
                // An info event counts as success for a plain request handler.
                if (event instanceof PlayerInfoEvent) {
                    handler.onSuccess();
                    return;
                }
            } else if (baseRequestHandler instanceof SyncStatusHandler) {
                SyncStatusHandler handler = (SyncStatusHandler) baseRequestHandler;
                if (event == null) {
                    // If a success arrives without a SyncStatus payload, it is only logged, and
                    // the handler is never completed.
                    if (successPayload instanceof SyncStatus) {
                        handler.onSuccess((SyncStatus) successPayload);
                    } else {
                        TMLogger.error(LOG_SUBCOMPONENT_STATIC, "Got an unexpected success payload of type '%s'. Expected '%s' instead.",
                                successPayload != null ? successPayload.getClass().getCanonicalName() : null,
                                SyncStatus.class.getCanonicalName()
                        );
                    }
                    return;
                }

                // Unlike the PlayerRequestHandler branch, interruption is checked before the error
                // check here, so an interrupted error event is not escalated to a fatal event.
                if (event.getIsInterruptedOrCancelledEvent()) {
                    // Completion was interrupted, probably by a stop call from the app
                    handler.onInterrupted();
                    return;
                }
                if (event instanceof PlayerErrorEvent) {
                    if (evnonoPlayer != null) {
                        evnonoPlayer.schedulePlayerEvent(event, LogLevel.FATAL, null);
                    } else {
                        TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Cannot relay error event: %s to a EvnonoPlayer instance as it is null.", event);
                    }
                    handler.onInterrupted();
                    return;
                }
                if (event instanceof PlayerFailureEvent) {
                    handler.onFailure((PlayerFailureEvent)event);
                    return;
                }
            } else if (baseRequestHandler instanceof UploadLogRequestHandler) {
                UploadLogRequestHandler handler = (UploadLogRequestHandler) baseRequestHandler;
                if (event == null) {
                    if (successPayload instanceof String) {
                        handler.onSuccess((String) successPayload);
                    } else {
                        TMLogger.error(LOG_SUBCOMPONENT_STATIC, "Got an unexpected success payload of type '%s'. Expected '%s' instead.",
                                successPayload != null ? successPayload.getClass().getCanonicalName() : null,
                                String.class.getCanonicalName()
                        );
                    }
                    return;
                }

                if (event.getIsInterruptedOrCancelledEvent()) {
                    // Completion was interrupted, probably by a stop call from the app
                    handler.onInterrupted();
                    return;
                }
                if (event instanceof PlayerErrorEvent) {
                    if (evnonoPlayer != null) {
                        evnonoPlayer.schedulePlayerEvent(event, LogLevel.FATAL, null);
                    } else {
                        TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Cannot relay error event: %s to a EvnonoPlayer instance as it is null.", event);
                    }
                    handler.onInterrupted();
                    return;
                }
                if (event instanceof PlayerFailureEvent) {
                    handler.onFailure((PlayerFailureEvent)event);
                    return;
                }
            } else if (baseRequestHandler instanceof GetDeviceCapabilitiesRequestHandler) {
                GetDeviceCapabilitiesRequestHandler handler = (GetDeviceCapabilitiesRequestHandler) baseRequestHandler;
                // This handler has no failure path: a DeviceCapabilities payload is needed even
                // when an event is present, and the event is only logged after completion.
                if (!(successPayload instanceof DeviceCapabilities)) {
                    TMLogger.error(LOG_SUBCOMPONENT_STATIC, "Got an unexpected success payload of type '%s' on 'CheckDeviceCapabilitiesRequestHandler'. Expected '%s' instead.",
                            successPayload != null ? successPayload.getClass().getCanonicalName() : null,
                            DeviceCapabilities.class.getCanonicalName()
                    );
                    return;
                }
                handler.onComplete((DeviceCapabilities) successPayload);
                if (event != null) {
                    TMLogger.error(LOG_SUBCOMPONENT_STATIC, "Got an unexpected event '%s' on `CheckDeviceCapabilitiesRequestHandler`", event);
                }
            } else if (baseRequestHandler instanceof AddContentCompletionHandler) {
                AddContentCompletionHandler handler = (AddContentCompletionHandler) baseRequestHandler;
                if (event == null) {
                    if (successPayload instanceof ContentItem) {
                        handler.onSuccess((ContentItem) successPayload);
                    } else {
                        TMLogger.error(LOG_SUBCOMPONENT_STATIC, "Got an unexpected success payload of type '%s'. Expected '%s' instead.",
                                successPayload != null ? successPayload.getClass().getCanonicalName() : null,
                                ContentItem.class.getCanonicalName()
                        );
                    }
                    return;
                }
                if (event.getIsInterruptedOrCancelledEvent()) {
                    // Completion was interrupted, probably by a stop call from the app
                    handler.onInterrupted();
                    return;
                }
                if (event instanceof PlayerErrorEvent) {
                    if (evnonoPlayer != null) {
                        evnonoPlayer.schedulePlayerEvent(event, LogLevel.FATAL, null);
                    } else {
                        TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Cannot relay error event: %s to a EvnonoPlayer instance as it is null.", event);
                    }
                    handler.onInterrupted();
                    return;
                }
                if (event instanceof PlayerFailureEvent) {
                    handler.onFailure((PlayerFailureEvent)event);
                }
            } else {
                // Any new request handler type must get a branch above, or completing it throws on
                // the handler thread.
                throw new RuntimeException("Got unexpected base request handler of type: " + baseRequestHandler.getClass().getCanonicalName());
            }
        }
    }

    public static class QuerySurfaceInterfaceProxy implements QuerySurfaceInterface {
        /**
         * Held weakly so the native side keeps no strong reference to the player; once the player
         * is collected, logging falls back to the static subcomponent.
         */
        private final WeakReference<EvnonoPlayer> evnonoPlayer;

        public QuerySurfaceInterfaceProxy(final EvnonoPlayer evnonoPlayer) {
            this.evnonoPlayer = new WeakReference<>(evnonoPlayer);
        }

        private TMLoggerSubcomponent getLogSubcomponent() {
            EvnonoPlayer evnonoPlayer = this.evnonoPlayer.get();
            if (evnonoPlayer != null)  {
                return evnonoPlayer.LOG_SUBCOMPONENT;
            }
            return LOG_SUBCOMPONENT_STATIC;
        }

        /**
         * Creates a dummy Surface via the ViewModelManager.
         * @return The dummy Surface in the form of a Future.
         */
        @Override
        public Future<Surface> createDummySurface() {
            TMLogger.debug(getLogSubcomponent(), "QuerySurfaceInterface - CreateDummySurface was called.");
            return ViewModelManager.instance.createDummySurface();
        }

        /**
         * Queries a Surface matching the given parameters via the ViewModelManager.
         * @param params The parameters describing the requested Surface.
         * @return The requested Surface in the form of a Future.
         */
        @Override
        public Future<Surface> querySurface(QuerySurfaceParameters params) {
            TMLogger.debug(getLogSubcomponent(), "QuerySurfaceInterface - QuerySurface was called with params: %s", params);
            return ViewModelManager.instance.querySurface(params);
        }

        /**
         * Releases a dummy Surface created earlier via @link #createDummySurface
         */
        @Override
        public Future<Void> releaseDummySurface(Surface dummySurface) {
            TMLogger.debug(getLogSubcomponent(), "QuerySurfaceInterface - ReleaseDummySurface was called.");
            return ViewModelManager.instance.releaseDummySurface(dummySurface);
        }
    }
}
