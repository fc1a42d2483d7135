package com.evnono.clearvrplayer;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrcorewrapper.QuasaRioWrapperExternalInterface;
import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrcorewrapper.PersistentDataStore;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ContentEventType;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.MediaflowState;
import com.evnono.clearvrenums.SDKType;
import com.evnono.clearvrenums.TargetPositionStrategy;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrenums.TimingType;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrparameters.AbsoluteSeekType;
import com.evnono.clearvrparameters.ChromecastConfig;
import com.evnono.clearvrparameters.DesiredStateConfig;
import com.evnono.clearvrparameters.Feed;
import com.evnono.clearvrparameters.InitializeParameters;
import com.evnono.clearvrparameters.PlayerConfig;
import com.evnono.clearvrparameters.QuerySurfaceInterface;
import com.evnono.clearvrparameters.SeekConfig;
import com.evnono.clearvrview.HandlerWrapper;
import com.evnono.clearvrview.TMUIMessageListener;
import com.evnono.clearvrview.TMUserInterface.subtitles.SubtitleStylingPreferences;
import com.evnono.clearvrview.TMViewModelBase;
import com.evnono.clearvrview.Thumbnail;
import com.evnono.clearvrview.EvnonoUIConfig;
import com.evnono.clearvrview.EvnonoView;
import com.evnono.clearvrview.VideoSelection;
import com.evnono.clearvrview.ViewModelManager;
import com.evnono.clearvrview.ViewModelManagerToPlayerInterface;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

public class EvnonoPlayer implements
        QuasaRioWrapperExternalInterface,
        ViewModelManagerToPlayerInterface,
        TMUIMessageListener,
        ControllerInterface,
        MediaPlayerInterface,
        PerformanceInterface,
        SyncInterface,
        DebugInterface {

    static final TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent("EvnonoPlayer", LogComponent.SDK);
    final TMLoggerSubcomponent LOG_SUBCOMPONENT;
    private final TMLoggerSubcomponent S_R_LOG_SUBCOMPONENT;
    static final PlayerFailureEvent PLAYER_INIT_CANCELLED_FAILURE_EVENT = new PlayerFailureEvent("Player initialization cancelled.", ClearVRMessageCodes.PrepareContentForPlayoutCancelled.getValue());
    public static final SDKType SDK_TYPE = SDKType.NATIVE;
    private static final HandlerWrapper<PlayerMessageHandlerImpl> playerMessageHandler;
    private static SubtitleStylingPreferences subtitleStylingPreferences;
    public PlayerConfig config;
    QuasaRioWrapper quasaRioWrapper;
    volatile MediaflowState state;

    private Object performanceEventListener;
    private Object trackedChangedEventListener;
    private Object setFeedLayoutInfoEventListener;
    private Object subtitleEventListener;
    private int performanceEventListenerRefCounter;
    private Object timelineEventsUpdateListener;

    boolean isEosReceived;
    // Set when the player reached the "preparingContentForPlayout" state.
    protected boolean hasReachedPreparingContentForPlayout;
    boolean originalKeepScreenOnValue;
    final Object isEosReceivedLock;

    private final Object listenerListLock;

    /**
     * The listeners that are called for this EvnonoPlayer
     */
    ArrayList<PlayerBinaryEventListener> eventListeners;

    private final ArrayBlockingQueue<SuspendResumeAction> suspendResumeActionQueue;

    public enum SuspendResumeActionType {
        ACTIVITY_STOPPED,
        ACTIVITY_STARTED,
        ACTIVITY_RESUMED,
        ACTIVITY_DESTROYED,
        ACTIVITY_PAUSED,
        POISON_PILL
    }

    /**
     * One queued lifecycle event. suspendResumeIndex is drawn from a shared counter at
     * construction, so indices rise in creation order and mark which event came later; the
     * activity is held weakly so a queued event never keeps a finished Activity alive.
     */
    public class SuspendResumeAction {

        @Override
        public String toString() {
            return "SuspendResumeAction{" +
                    "type=" + type +
                    ", suspendResumeIndex=" + suspendResumeIndex +
                    '}';
        }

        final SuspendResumeActionType type;
        final int suspendResumeIndex;
        final WeakReference<Activity> activityWeakReference;

        private SuspendResumeAction(SuspendResumeActionType type, Activity activity) {
            this.type = type;
            this.suspendResumeIndex = suspendResumeCounter.incrementAndGet();
            // A null activity is allowed (for example with POISON_PILL); consumers must then
            // expect a null activityWeakReference, not an empty one.
            if (activity != null) {
                this.activityWeakReference = new WeakReference<>(activity);
            } else {
                this.activityWeakReference = null;
            }
        }
    }

    /**
     * The manager is started before the action is built and queued, so the action lands in a queue
     * that is being drained. add() on a full ArrayBlockingQueue throws IllegalStateException
     * rather than blocking.
     */
    private void enqueueActivityLifeCycleEvent(SuspendResumeActionType type, Activity activity) {
        _startSuspendResumeManagerMaybe();
        final SuspendResumeAction action = new SuspendResumeAction(type, activity);
        TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Added SuspendResumeAction to queue: %s. Pending before add: %d", action, suspendResumeActionQueue.size());
        suspendResumeActionQueue.add(action);
    }

    /**
     * Both completion callbacks are re-posted onto playerMessageHandler, so callers are always
     * called back on that handler's thread, whatever thread the core answers on.
     */
    private void fetchThumbnail(VideoSelection videoSelection, TimingType timingType, long target, final Thumbnail.Callback completion) {
        fetchThumbnailStatic(
                Core.ThumbnailPreviewRequest
                        .newBuilder()
                        .setVideoSelection(videoSelection.prepareVideoSelection())
                        .setTimingParams(Core.TimingParams.newBuilder().setTimingTypeValue(timingType.getValue()).setTarget(target)),
                "getThumbnail",
                config.getContext(),
                new Thumbnail.Callback() {
                    @Override
                    public void onFailure(PlayerFailureEvent failureEvent) {
                        playerMessageHandler.post(() -> completion.onFailure(failureEvent));
                    }

                    @Override
                    public void onSuccess(Thumbnail thumbnail) {
                        playerMessageHandler.post(() -> completion.onSuccess(thumbnail));
                    }
                });
    }

    /**
     * Works without a player instance. Every path ends in exactly one completion call: success
     * with a thumbnail, or failure when the response has no thumbnail, the core fails, or the
     * request is interrupted.
     */
    public static void fetchThumbnailStatic(final Core.ThumbnailPreviewRequest.Builder builder, final String callee, final Context context, final Thumbnail.Callback completion) {
        callCoreStatic(
                Core.CallCoreRequest
                        .newBuilder()
                        .setCallCoreRequestType(Core.CallCoreRequestType.THUMBNAIL_PREVIEW)
                        .setThumbnailPreviewRequest(builder),
                callee,
                context,
                new CallCoreRawResponseInterface() {
                    @Override
                    public void onSuccess(Core.CallCoreResponse response) {
                        // A successful core reply can still lack the thumbnail payload; this is
                        // reported as a generic failure instead of building a Thumbnail from an
                        // empty response.
                        if (!response.hasThumbnailPreviewResponse()) {
                            TMLogger.error(LOG_SUBCOMPONENT_STATIC, "Thumbnail request '%s' completed without a thumbnail in the response. Contact Evnono about this issue.", callee);

                            completion.onFailure(
                                    new PlayerFailureEvent("The thumbnail request completed without a thumbnail in the response.", EvnonoErrorCode.SDK_GENERIC_ERROR.getValue())
                            );

                            return;
                        }

                        completion.onSuccess(
                                new Thumbnail(response.getThumbnailPreviewResponse())
                        );
                    }

                    @Override
                    public void onFailure(PlayerFailureEvent failureEvent) {
                        TMLogger.debug(LOG_SUBCOMPONENT_STATIC, "Thumbnail request '%s' failed: %s", callee, failureEvent);

                        completion.onFailure(failureEvent);
                    }

                    @Override
                    public void onInterrupted() {
                        // Interruption is mapped to a failure with SDK_REQUEST_CANCELLED, so
                        // Thumbnail.Callback needs no separate interrupted case.
                        completion.onFailure(
                                new PlayerFailureEvent("The thumbnail request was interrupted.", EvnonoErrorCode.SDK_REQUEST_CANCELLED.getValue())
                        );
                    }
                });
    }

    /**
     * Returns the feed layout parameters to apply, falling back to the current feed config and adding the
     * standby feeds of the desired state config. Returns null (after completing the handler with a failure)
     * if there is nothing to display.
     */
    private Core.SetFeedLayoutParams getAndVerifyCoreSetFeedLayoutParams(Core.SetFeedLayoutParams setFeedLayoutParams, DesiredStateConfig desiredStateConfig, PlayerRequestHandler requestHandler) {
        // With no explicit params the view models' current feed config is used, so this must not
        // run before that config can be read.
        if (setFeedLayoutParams == null) {
            setFeedLayoutParams = ViewModelManager.instance.getCurrentFeedConfig(this);
        }
        // The pre-load alternative feeds are cleared before the standby feeds are added, so they
        // are replaced rather than merged; an empty standby list leaves none.
        if (desiredStateConfig != null) {
            List<Core.ContentFeedID> standbyFeedIDs = desiredStateConfig.resolveStandbyFeedIDs();
            Core.SetFeedLayoutParams.Builder builder = setFeedLayoutParams.toBuilder().clearPreLoadAlternativeFeeds();
            builder.addAllPreLoadAlternativeFeeds(standbyFeedIDs);
            setFeedLayoutParams = builder.build();
        }
        // Zero display object mappings means no view can show anything. The failure is reported to
        // the handler here, so a null return means the handler is already completed and callers
        // must not complete it again.
        if (setFeedLayoutParams.getDisplayObjectMappingCount() == 0) {
            handleCompletion(new PlayerFailureEvent("No EvnonoView's have been added to this evnonoPlayer (evnonoPlayer.addView(...)), no Desired Video Selection has been configured on the added EvnonoView(s) (evnonoView.setDesiredVideoSelection(...)) or the EvnonoView View Render Mode cannot render the Desired Video Selection (evnonoView.setRenderMode()). Please check your code and verify that evnonoPlayer.setDesiredVideoSelection() returns true.",
                    EvnonoErrorCode.SDK_CANNOT_APPLY_DESIRED_STATE.getValue()), requestHandler);
            setFeedLayoutParams = null;
        }
        return setFeedLayoutParams;
    }


    /**
     * Initializes CastContext, see {@link ChromecastConfig} for details
     * Puts the EvnonoPlayer in a state that is ready for Chromecast casting
     *
     * @param applicationContext The application context
     * @param config             {@link ChromecastConfig}
     * @return null if config was successful, PlayerFailureEvent otherwise
     */
    public static PlayerFailureEvent initializeCastContext(Context applicationContext, ChromecastConfig config) {


        // A null context is rejected before any default config is applied, so the session manager
        // is never handed a null context.
        if (applicationContext == null) {
            return new PlayerFailureEvent("Tried to call initializeCastContext with a null application context.", EvnonoErrorCode.SDK_GENERIC_ERROR.getValue());
        }

        // Set default config.
        if (config == null) config = new ChromecastConfig();

        final ClearVRMessage initializeCastContextResult = ChromeCastSessionManager.shared.initialize(applicationContext, config);
        // Success is signalled by a null return, not by an event object.
        if (initializeCastContextResult.isSuccess) {
            return null;
        }
        return new PlayerFailureEvent(initializeCastContextResult.getMessage(), initializeCastContextResult.getCode());
    }

    /**
     * Returns whether Chromecast casting is ready.
     */
    public static boolean isReadyForCasting() {
        return ChromeCastSessionManager.shared.isReadyForCasting();
    }

    /**
     * Returns the CastDeviceInfo holding device info.
     */
    public static CastDeviceInfo getCastingDevice() {
        return ChromeCastSessionManager.shared.getDevice();
    }

    /**
     * @return the feed known to the Chromecast session as the casting feed
     */
    public static Feed getCastingFeed() {
        return ChromeCastSessionManager.shared.getCastingFeed();
    }

    /**
     * Returns the Chromecast state of the cast device
     *
     * @return Chromecast state representing the cast device connection
     */
    public static CastingState getCastingState() {
        // Assumes getCastingDevice() never returns null; otherwise this throws
        // NullPointerException.
        return getCastingDevice().getState();
    }

    /**
     * Remembers the passed feed as the one prompting a cast and asks the view models to handle the cast prompt.
     *
     * @param feed Feed that should be loaded on the remote Chromecast device.
     */
    public static void promptCasting(Feed feed) {
        // The feed is stored before the view models are told, so they can read it while handling
        // the prompt.
        ChromeCastSessionManager.shared.setLastFeedPromptingCast(feed);
        ViewModelManager.instance.handlePromptCasting();
    }

    /**
     * Returns the MediaRouteSelector for the EvnonoPlayer.
     * The MediaRouteSelector can be used in conjunction with a MediaRouteButton to find a cast device.
     *
     * @return The MediaRouteSelector
     */
    public static Object getMediaRouteSelector() {
        return ChromeCastSessionManager.shared.getMediaRouteSelector();
    }

    /**
     * Detects the capabilities of the device that are relevant to the player.
     */
    public static void getDeviceCapabilities(Activity activity, GetDeviceCapabilitiesRequestHandler getDeviceCapabilitiesRequestHandler) {
        _getDeviceCapabilities(activity, getDeviceCapabilitiesRequestHandler);
    }

    /**
     * Get subtitle preferences which are used to render subtitles.
     *
     * @return The subtitle preferences that are used to render subtitles.
     */
    public static SubtitleStylingPreferences getSubtitleStylingPreferences() {
        // Falls back lazily to constructor defaults when the core has not supplied preferences
        // yet. The field is static and unsynchronized, so concurrent first calls may each build an
        // instance.
        if (subtitleStylingPreferences == null) {
            TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Subtitle styling preferences should be received with default values from the core, manually settings default values");
            subtitleStylingPreferences = new SubtitleStylingPreferences(); // default subtitleStylingPreferences settings are provided by the constructor
        }
        return subtitleStylingPreferences;
    }

    /**
     * Gets the version of clearVR as a string.
     * @return A string with the full ClearVR version.
     */
    public static String getVersion() {
        return QuasaRioWrapper.getQuasaRioVersion();
    }

    public static void handleCompletionAsInterruptedStatic(BaseRequestHandler requestHandler) {
        handleCompletionAsInterruptedStatic(requestHandler, null);
    }

    /**
     * The player argument is not used; completion goes through the same static path as
     * handleCompletionStatic with a null event, which counts as success.
     */
    public static void handleCompletionAsSuccessStatic(BaseRequestHandler requestHandler, EvnonoPlayer evnonoPlayer) {
        __handleCompletionStatic(null, requestHandler, null, null);
    }

    public static void handleCompletionStatic(PlayerEvent playerEvent, BaseRequestHandler requestHandler) {
        __handleCompletionStatic(playerEvent, requestHandler, null, null);
    }

    /**
     * Runs the callable while holding the isEosReceived lock. If EOS was already received, the callable is not run
     * and its request handler (if any) is completed as cancelled.
     */
    private boolean handleSynchronizedWithIsEosReceivedLock(ClearVRCallabale clearVRCallabale) {
        // Holding the lock keeps the EOS check and the callable's run atomic: EOS cannot be
        // flagged between the check and execute(). The callable therefore runs under the lock and
        // should not block long.
        synchronized (isEosReceivedLock) {
            // After EOS the callable is never run; its handler, if any, gets
            // PLAYER_INIT_CANCELLED_FAILURE_EVENT and false is returned, the same value a failed
            // execute() gives.
            if (isEosReceived) {
                if (clearVRCallabale.playerRequestHandler != null) {
                    handleCompletion(PLAYER_INIT_CANCELLED_FAILURE_EVENT, clearVRCallabale.playerRequestHandler);
                }
                return false;
            }
            return clearVRCallabale.execute();
        }
    }


    public abstract static class ClearVRCallabale implements ClearVRCallableInterface {
        private final PlayerRequestHandler playerRequestHandler;

        public ClearVRCallabale(PlayerRequestHandler playerRequestHandler) {
            this.playerRequestHandler = playerRequestHandler;
        }
    }


    /**
     * Gets the EvnonoPlayer state as an InitializeParameters object
     *
     * @return The EvnonoPlayer state
     */
    final InitializeParameters getClearVRPlayerParametersAsInitializeParameters(QuerySurfaceInterface querySurfaceInterface) {
        // The audio/video offset is always forced to 0 here, whatever the config holds.
        final InitializeParameters initializeParameters = new InitializeParameters(querySurfaceInterface, config, SDK_TYPE);
        initializeParameters.setAVoffset(0);
        return initializeParameters;
    }


    private void getDesiredLayoutParameters(final CallCoreRawResponseInterface callCoreRawResponseInterface) {
        Core.CallCoreRequest.Builder builder = Core.CallCoreRequest.newBuilder();
        builder.setCallCoreRequestType(Core.CallCoreRequestType.DESIRED_SET_FEED_LAYOUT);
        callCore(builder, "get desired layout parameters", callCoreRawResponseInterface);
    }

    /**
     * Returns the text after the last dot, or an empty string when there is none. For "a/b.tar.gz"
     * this gives "gz"; a trailing dot also gives an empty string. A dot in a folder name counts
     * too.
     */
    private static String getFileExtension(final String path) {
        final int i = path.lastIndexOf(".");
        if (i == -1)
            return "";
        return path.substring(i + 1);
    }

    private PlayerFailureEvent getInvalidStatePlayerFailureEvent(String calleeName) {
        return new PlayerFailureEvent(
                String.format("Unable to '%s' while in '%s' state.", calleeName, this.state),
                ClearVRMessageCodes.InvalidState.getValue());
    }

    /**
     * Loads a previously saved state from disk.
     */
    public static Core.LoadStateResponse loadState(Activity activity) {
        Core.LoadStateRequest.Builder loadStateParametersBuilder = Core.LoadStateRequest.newBuilder();
        loadStateParametersBuilder.setPersistenceFolderPath(PersistentDataStore.getFileFullPath(activity));
        Core.CallCoreRequest.Builder callCoreRequestBuilder = Core.CallCoreRequest.newBuilder();
        callCoreRequestBuilder.setLoadStateRequest(loadStateParametersBuilder);
        callCoreRequestBuilder.setCallCoreRequestType(Core.CallCoreRequestType.LOAD_STATE);
        // Blocking call. Any reported failure is logged and turned into a null return, so callers
        // must null-check the response.
        Pair<Core.CallCoreResponse, PlayerFailureEvent> rawResult = _callCoreStaticSync(callCoreRequestBuilder, activity.getApplicationContext(), "loadSTate");
        PlayerFailureEvent playerFailureEvent = rawResult.second;
        if (playerFailureEvent != null) {
            TMLogger.error(LOG_SUBCOMPONENT_STATIC, "An error was reported while calling loadState(). Failure: %s", playerFailureEvent);
            return null;
        }
        return rawResult.first.getLoadStateResponse();
    }

    /**
     * Synchronized so a reset cannot interleave with other synchronized player methods. The core
     * wrapper is dropped first, then each listener is unregistered and its field cleared, so a
     * repeated reset unregisters nothing twice.
     */
    synchronized private void reset() {
        TMLogger.debug(LOG_SUBCOMPONENT, "EvnonoPlayer reset.");
        quasaRioWrapper = null;
        if (subtitleEventListener != null) {
            unregisterEventListener(subtitleEventListener);
            subtitleEventListener = null;
        }
        if (trackedChangedEventListener != null) {
            unregisterEventListener(trackedChangedEventListener);
            trackedChangedEventListener = null;
        }
        if (setFeedLayoutInfoEventListener != null) {
            unregisterEventListener(setFeedLayoutInfoEventListener);
            setFeedLayoutInfoEventListener = null;
        }
        if (performanceEventListener != null) {
            unregisterEventListener(performanceEventListener);
            performanceEventListener = null;
            // The ref counter is zeroed with the listener so a later registration starts counting
            // afresh.
            performanceEventListenerRefCounter = 0;
        }

        if (timelineEventsUpdateListener != null) {
            unregisterEventListener(timelineEventsUpdateListener);
            timelineEventsUpdateListener = null;
        }

        // Reset and stop platform frame statistics monitor
        PlatformFrameStatisticsMonitor.stop();
        PlaybackStatistics.getInstance().reset(null);

        detachActivityLifecycleCallbacksListener();

        // The screen-on flag is only cleared when it was off before playback; if the app had it
        // on, it is left as it was.
        if (originalKeepScreenOnValue == false) {
            handleKeepScreenOnFlag(false, false);
        }
        // The suspend/resume manager is stopped last, after lifecycle callbacks are detached, so
        // no new lifecycle events are queued for it.
        _stopSuspendResumeManagerMaybe();
    }

    /**
     * Asks the core to purge the saved state (the so-called persistence) stored in the persistence folder.
     *
     * @param context        A valid Context
     * @param requestHandler Result update on the request
     */
    public static void resetPersistence(Context context, PlayerRequestHandler requestHandler) {
        Core.CallCoreRequest.Builder builder = Core.CallCoreRequest.newBuilder();
        builder.setCallCoreRequestType(Core.CallCoreRequestType.RESET_PERSISTENCE);
        Core.ResetPersistenceRequest.Builder persistenceParamsBuilder = Core.ResetPersistenceRequest.newBuilder();

        persistenceParamsBuilder.setPersistenceFolderPath(PersistentDataStore.getFileFullPath(context));
        builder.setResetPersistenceRequest(persistenceParamsBuilder.build());
        callCoreStatic(builder, "Reset persistence", context, requestHandler);
    }

    /**
     * Make the core store its state. This is a synchronous, blocking call and is skipped
     * until the preparingContentForPlayout state has been reached.
     */
    private boolean saveState() {
        // Before preparingContentForPlayout the core has no state worth saving; false is returned
        // without calling it, the same as on failure.
        if (hasReachedPreparingContentForPlayout == false) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Not calling core.saveState() as we have not yet reached preparingContentForPlayout state. Current state: %s", state);
            return false;
        }

        Core.SaveStateRequest.Builder saveStateParametersBuilder = Core.SaveStateRequest.newBuilder();
        saveStateParametersBuilder.setPersistenceFolderPath(PersistentDataStore.getFileFullPath(config.getActivity()));

        Core.CallCoreRequest.Builder callCoreRequestBuilder = Core.CallCoreRequest.newBuilder();
        callCoreRequestBuilder.setSaveStateRequest(saveStateParametersBuilder);
        callCoreRequestBuilder.setCallCoreRequestType(Core.CallCoreRequestType.SAVE_STATE);
        // Blocks the calling thread until the core has written its state.
        final Pair<Core.CallCoreResponse, PlayerFailureEvent> result = _callCoreSync(callCoreRequestBuilder, config.getContext(), "saveState");
        PlayerFailureEvent playerFailureEvent = result.second;
        if (playerFailureEvent != null) {
            TMLogger.error(LOG_SUBCOMPONENT, "An error was reported while calling SaveState(). Failure: %s", playerFailureEvent);
            return false;
        }
        return true;
    }


    /**
     * Schedules an event for the given listeners
     *
     * @param clearVREvent The event to be scheduled
     */
    private void scheduleClearVREvent(ClearVREvent clearVREvent) {
        // Listeners are walked under listenerListLock so the list cannot change mid-iteration, and
        // callbacks run while the lock is held. A listener that adds or removes listeners from
        // another thread and waits on it would deadlock.
        synchronized (listenerListLock) {
            for (PlayerBinaryEventListener playerBinaryEventListener : eventListeners) {
                // Null entries and entries without a listener are skipped instead of failing the
                // whole dispatch.
                if (playerBinaryEventListener == null || playerBinaryEventListener.listener == null)
                    continue;
                final EvnonoPlayerEventListener listener = playerBinaryEventListener.listener;
                // Event types with no case here are dropped without notice.
                switch (clearVREvent.getClearVREventType()) {
                    case SUSPENDING_PLAYBACK_AFTER_APPLICATION_LOST_FOCUS:
                        listener.onPlayerFocusChanged(new PlayerFocusChangedEvent(PlayerFocusChangedEvent.PlayerFocusAction.SUSPENDING_PLAYBACK, clearVREvent.getClearVRMessage().getMessage(), clearVREvent.getClearVRMessage().getCode()), this);
                        break;
                    case RESUMING_PLAYBACK_AFTER_APPLICATION_REGAINED_FOCUS:
                        listener.onPlayerFocusChanged(new PlayerFocusChangedEvent(PlayerFocusChangedEvent.PlayerFocusAction.RESUMING_PLAYBACK, clearVREvent.getClearVRMessage().getMessage(), clearVREvent.getClearVRMessage().getCode()), this);
                        break;
                    case NONE:
                    case GENERIC:
                        final PlayerEvent playerEvent = PlayerEvent.fromClearVRMessage(clearVREvent.getClearVRMessage());
                        schedulePlayerEvent(playerEvent, playerBinaryEventListener);
                        break;
                }
            }
        }
    }

    private void scrubSeek(final int progress, TMViewModelBase tmViewModelBase, AbsoluteSeekType absoluteSeekType) {
        final EvnonoView evnonoView = (EvnonoView) tmViewModelBase.getEvnonoViewInternalInterface();
        // Progress is a content-time position by default; for LIVE content it is used as a
        // time-shift offset instead. Without an active video quality the content-time default
        // always applies.
        SeekConfig seekConfig = SeekConfig.contentTime(progress);
        if (evnonoView != null && evnonoView.getActiveVideoQuality() != null) {
            if (evnonoView.getActiveVideoQuality().getFeed().getContentItem().getEventType() == ContentEventType.LIVE) {
                seekConfig = SeekConfig.timeShift(progress);
            }
            final EvnonoUIConfig uiConfig = evnonoView.getUIConfig();
            // Use precise seeks when the UI config asks for them.
            if (uiConfig != null && uiConfig.getIsUsingPreciseSeeks()) {
                seekConfig.setTargetPositionStrategy(TargetPositionStrategy.PRECISE);
            }
        }

        // Scrub mode is set after the target strategy, so both apply to the one seek.
        seekConfig.useScrub(absoluteSeekType); // scrubber specific absolute seek

        // Scrub seek results are not returned; failures are only logged and success or
        // interruption is ignored.
        seek(seekConfig, new PlayerRequestHandler() {
            @Override
            public void onSuccess() {
                // Nothing to do.
            }

            @Override
            public void onFailure(PlayerFailureEvent playerFailureEvent) {
                TMLogger.error(LOG_SUBCOMPONENT, "Unable to seek with scrubber: %s", playerFailureEvent.getMessage());
            }

            @Override
            public void onInterrupted() {
                // Nothing to do.
            }
        });

    }



}
