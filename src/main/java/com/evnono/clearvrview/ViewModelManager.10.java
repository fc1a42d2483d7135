package com.evnono.clearvrview;

import android.view.Surface;
import com.evnono.clearvrdecoder.util.IntervalTracker;
import com.evnono.clearvrdecoder.util.Quirks;
import com.evnono.clearvrengine.ClearVRSceneLifeCycleInternalInterface;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.NRPBridgeTypes;
import com.evnono.clearvrenums.NRPTextureBlitMode;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrnativerendererplugin.helpers.TMCompletableFuture;
import com.evnono.clearvrnativerendererplugin.parameters.LoadParameters;
import com.evnono.clearvrnativerendererplugin.parameters.QuerySurfaceParameters;
import com.evnono.clearvrparameters.PlayerConfig;
import com.evnono.clearvrplayer.LogConfig;
import com.evnono.clearvrplayer.PlaybackStatistics;
import com.evnono.clearvrplayer.PlaybackStatisticsListener;
import com.evnono.clearvrplayer.PlayerErrorEvent;
import com.evnono.clearvrplayer.EvnonoPlayer;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ViewModelManager implements TMViewModelExternalInterface, ClearVRSceneLifeCycleInternalInterface, TMUIMessageListener, PlaybackStatisticsListener {
    private final TMLoggerSubcomponent SUB_COMPONENT = new TMLoggerSubcomponent("ViewModelManager", LogComponent.SDK, null);

	/**
	 * This is the single process-wide manager. Both threads reach it through this field.
	 */
	public static final ViewModelManager instance = new ViewModelManager();

	/** States of the ViewModelManager. */
	public enum VMMStates {
		CREATED,
		/** Default state */
		RELEASED,
		SLEEPING
	}
    
    /* Just create a final object we can lock on */
    private final Object createReleaseLock;

    private final IntervalTracker mainThreadTracker;


    /* Set while a release is in progress; cleared once the release has completed. */
    private boolean _isReleasing;

    /* Render targets retired for the video decoder surface that still await their release. */
    private final ArrayList<RetiredEGLRenderTarget> retiredEGLRenderTargetsForVideoDecoderSurface;

    /** Pairs a retired EGLRenderTarget with the surface future it waits on, if any */
    public static final class RetiredEGLRenderTarget {
        /**
         * A retired target is released only once isSettled holds, unless the release is forced.
         */
        final EGLRenderTarget target;
        final TMCompletableFuture<Surface> settlesWith;

        public RetiredEGLRenderTarget(EGLRenderTarget target, TMCompletableFuture<Surface> settlesWith) {
            this.target = target;
            this.settlesWith = settlesWith;
        }

        /** Returns true if there is no surface future, or if it has completed or was cancelled */
        public boolean isSettled() {
            // A target without a future counts as settled at once. A cancelled future also counts
            // as settled, so such targets are never held back.
            return this.settlesWith == null || this.settlesWith.isDone() || this.settlesWith.isCancelled();
        }
    }

    public static class AggregatedViewModelStats {
        private float averageFPS = 0;
        private float averageMean = 0;
        private float averageSTDDEV = 0;
        private int visibleViewModelsCount = 0;
        private int activeViewModelsCount = 0;
        private float totalFramerate = 0;

        private AggregatedViewModelStats() {
        }
    }


    /* Actions on the main thread */
    public enum MainThreadActionTypes {
        /** Activate a view model, retrying later if that is not yet possible */
        activateViewModel,
        /** Mark a registered view model as deactivation pending and schedule its deactivation */
        deactivateViewModelPreStep,
        /** Deactivate a view model */
        deactivateViewModel,
        /** Let the view model perform its deactivation if the request is still current */
        performViewModelDeactivation,
        /** Notify view models of sleep */
        sleepViewModels,
        /** Notify view models of awake */
        awakeViewModels,
        /** Create and load the native renderer plugin bridge */
        createNRPBridge,
        /** Unload the bridge and release the manager's threads and executors */
        releaseNRPBridgeAndStopVSyncLoop
    }

    public interface ViewAction {
        void run(EvnonoView view);
    }


	/** Loop that processes the main thread actions and ticks the registered view models. */
    public class MainThread extends ChoreographerListenerWrapper {

    	private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("MainThread", LogComponent.SDK, null);

        public MainThread(String name) {
            super(name);
        }

        @Override
		public void loop() {
            TMLogger.debug(LOG_SUBCOMPONENT, "Started MainThread in ViewModelManager");

        	while (!isEosReceived) {
        		waitUntilSignalled();
                mainThreadTracker.addTick();

                // Once an action is requeued, this flag stops draining the queue for the rest of
                // this pass. Without it the requeued action would be taken again at once and spin
                // until its timeout.
                boolean MainThreadErrorOccured = false;
                /* Handle actions in the queue in the order they are added */
                while (!mainThreadActions.isEmpty() && !MainThreadErrorOccured) {
                    // Actions are handled in FIFO order from the head of the deque.
                    final MainThreadAction a = mainThreadActions.remove();
                    TMLogger.debug(SUB_COMPONENT, "Handling MainThread action: %s", a);
                    // Actions past their deadline are dropped without running. The default
                    // deadline is 5000 ms after creation, so an action created at t is skipped
                    // from t+5001 on. At exactly t+5000 the delta is 0, which still counts as in
                    // time.
                    if (a.didTimeout()) {
                        TMLogger.warning(SUB_COMPONENT, "The following MainThread action timed out and will be skipped! %s", a);
                        continue;
                    }
                    switch (a.actionType) {
                        case activateViewModel: {
                            if (clearVRNativeRendererPluginBridge == null) {
                                if (state == VMMStates.RELEASED) {
                                    TMLogger.debug(LOG_SUBCOMPONENT, "NRP is not yet (or not anymore) initialized while in ViewModelManager state: '%s'. Skipping activation as the player is stopping.", state);
                                } else {
                                    a.incrementAttemptCounter();
                                    /* Requeue until the NRP is initialized. */
                                    addMainThreadAction(a, false);
                                    TMLogger.debug(SUB_COMPONENT, "NRP is not yet initialized. ViewModelManager state: '%s'. Postponing ViewModel activation for: %s", state, a.viewModel);
                                    MainThreadErrorOccured = true;
                                }
                            } else {
                                boolean activationSuccess = _activateViewModel(a.viewModel);
                                if (!activationSuccess) {
                                    a.incrementAttemptCounter();
                                    /* All we want is to process this later. */
                                    addMainThreadAction(a, true);
                                    MainThreadErrorOccured = true;
                                }
                            }
                            break;
                        }
                        case deactivateViewModelPreStep: {

                            if (a.viewModel == null) {
                                TMLogger.error(SUB_COMPONENT, "Cannot deactivate View Model, viewModel is null. This should never happen. Please report this issue to Examplesoft.");
                            } else {
                                // Marking the view model and scheduling its deactivation happen
                                // under viewsLock, so the registry entry cannot change between the
                                // two steps.
                                synchronized (viewsLock) {
                                    /* 1. Mark this viewModel as deactivation pending. */
                                    int index = findRegisteredViewModelIndex(a.viewModel);
                                    if (index >= 0) {
                                        registeredViewModels.get(index).setActivationState(SUB_COMPONENT, ActivationState.deactivationPending);
                                    } else {
                                        TMLogger.error(SUB_COMPONENT, "Cannot set view model to deactivation pending, viewModel is not registered. This should never happen. Please report this issue to Examplesoft.");
                                        // This break leaves the switch case, so no deactivation is
                                        // scheduled for an unregistered view model.
                                        break;
                                    }

                                    a.viewModel.scheduleDeactivation();
                                }

                            }
                            break;
                        }
                        case deactivateViewModel: {
                            if (!_deactivateViewModel(a.viewModel)) {
                                TMLogger.warning(SUB_COMPONENT, "Unable to deactivate view model %s.", a.viewModel);
                            }
                            break;
                        }
                        case performViewModelDeactivation: {
                            if (a.viewModel == null) {
                                TMLogger.error(SUB_COMPONENT, "Cannot deactivate view model, viewModel is null. This should never happen. Please report this issue to Examplesoft.");
                            } else if (!a.viewModel.isLifecycleGenerationCurrent(a.lifecycleGeneration)) {
                                TMLogger.warning(SUB_COMPONENT, "Discarding a deactivation report (generation %d) that outlived its request: the view model was deactivated by a forced release or activated again in the meantime. View model: %s", a.lifecycleGeneration, a.viewModel);
                            } else {
                                a.viewModel.performDeactivation();
                            }
                            break;
                        }
                        case sleepViewModels: {
                            synchronized (viewsLock) {
                                for (RegisteredViewModelBox rvex : registeredViewModels) {
                                    // Entries whose view model is not available are skipped
                                    // without error.
                                    TMViewModelBase v = rvex.getViewModelBaseMaybe();
                                    if (v != null) {
                                        v.onSleep();
                                    }
                                }
                            }
                            break;
                        }
                        case awakeViewModels: {
                            synchronized (viewsLock) {
                                for (RegisteredViewModelBox rvex : registeredViewModels) {
                                    TMViewModelBase v = rvex.getViewModelBaseMaybe();
                                    if (v != null) {
                                        v.onAwake();
                                    }
                                }
                            }
                            break;
                        }
                        case createNRPBridge: {
                            // Every load parameter below depends on the player config, so creation
                            // cannot go on without an active player.
                            PlayerConfig playerConfigForViewModelRegistry = getPlayerConfig();
                            if (playerConfigForViewModelRegistry == null) {
                                throw new RuntimeException("No active EvnonoPlayer found! Please report this issue to Examplesoft.");
                            }

                            ViewModelManagerCreateInterface completion = (ViewModelManagerCreateInterface) a.completion;
                            if (completion == null) {

                                // Without a completion handler nobody could learn the outcome, so
                                // the failure goes out as a fatal player event instead.
                                _handlePlayerEvent(new PlayerErrorEvent("ViewModelManager create failed in 'createNRPBridge'. No completion handler specified. Please report this exception to Examplesoft.", EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.getValue()));
                                return;
                            }

                            // Creation holds createReleaseLock for its whole duration, so a
                            // release can neither run halfway through it nor leave behind a bridge
                            // created after the release began.
                            synchronized (createReleaseLock) {
                                // A release that started first wins. The caller is told the
                                // creation was interrupted rather than that it failed.
                                if (_isReleasing) {
                                    TMLogger.debug(SUB_COMPONENT, "ViewModelManager creation was interrupted by a release while processing 'createNRPBridge'.");
                                    completion.onInterrupted();
                                    return;
                                }

                                /* Step 1: Create a new ClearVRNativeRendererPluginBridge */
                                clearVRNativeRendererPluginBridge = new ClearVRNativeRendererPluginBridge();

                                /* Step 2: Load the bridge with the parameters taken from the PlayerConfig */
                                /* The NRP specific log level is used if it is set.
                                 * Otherwise, we take the general logLevel */
                                int logLevel = mLogConfig.getLogLevel().getValue();
                                // The NRP log level, when set, overrides the general log level for
                                // the bridge only.
                                if (mLogConfig.getNrpLogLevel() != null) {
                                    logLevel = mLogConfig.getNrpLogLevel().getValue();
                                }

                                int colorSpaceForNRP = renderAPIConfig.getNrpColorSpace().getValue();

                                LoadParameters loadParameters = new LoadParameters(
                                        NRPBridgeTypes.NativeAndroid.getValue(),
                                        NRPTextureBlitMode.UV_SHUFFLING_ZERO_COPY.getValue(),
                                        0,
                                        renderAPIConfig.getRenderAPIType().getValue(),
                                        0L,
                                        colorSpaceForNRP,
                                        playerConfigForViewModelRegistry.getVrApiType().getValue(),
                                        playerConfigForViewModelRegistry.getOvrOverlayOptions().videoCompositionDepth,
                                        playerConfigForViewModelRegistry.getOvrOverlayOptions().reservedIndices,
                                        playerConfigForViewModelRegistry.getOvrOverlayOptions().noDepthBufferTesting,
                                        0,
                                        0,
                                        logLevel,
                                        Quirks.requiresOpenGLTransposeMatrixOnCPUBeforeUpload(),
                                        false,
                                        playerConfigForViewModelRegistry.getContext()
                                );

                                /* Fail if the texture blit mode is not supported for this combination */
                                if (!clearVRNativeRendererPluginBridge.getIsTextureBlitModeSupported(loadParameters)) {
                                    String errorString = "The current combination of bridge type " + NRPBridgeTypes.NativeAndroid + ", render API: " + renderAPIConfig.getRenderAPIType() + ".";
                                    throw new RuntimeException(errorString);
                                }

                                try {
                                    clearVRNativeRendererPluginBridge.load(loadParameters);
                                } catch (NRPException e) {
                                    completion.onError(new PlayerErrorEvent(e.getMessage(), e.getErrorCode().value));
                                    // When load fails, the error reaches the completion and no
                                    // initializeNRPBridge action is queued. The bridge field stays
                                    // set to the unloaded bridge.
                                    break;
                                }

                                /* Initialization of the bridge continues on the render loop */
                                addRenderLoopAction(new RenderLoopAction(RenderLoopActionTypes.initializeNRPBridge, null, completion));
                            }
                            break;
                        }
                        case releaseNRPBridgeAndStopVSyncLoop: {
                            // The bridge is unloaded and cleared under the same lock that creation
                            // holds, so a concurrent createNRPBridge sees either the full bridge
                            // or none.
                            synchronized (createReleaseLock) {
                                if (clearVRNativeRendererPluginBridge != null) {
                                    clearVRNativeRendererPluginBridge.unload();
                                }
                                clearVRNativeRendererPluginBridge = null;
                            }
                            TMLogger.info(SUB_COMPONENT, "ViewModelManager release completed. Vsync loop and render loop terminated correctly.");

                            /* Release any retired render targets that outlived the render loop. */
                            if (!retiredEGLRenderTargetsForVideoDecoderSurface.isEmpty()) {
                                TMLogger.warning(SUB_COMPONENT, "%d retired EGLRenderTarget(s) for the video decoder surface outlived the render loop. Releasing them now.", retiredEGLRenderTargetsForVideoDecoderSurface.size());
                                releaseRetiredRenderTargetsForVideoDecoder(true);
                            }
                            EGLRenderTarget.resetNumberOfActiveEGLRenderTargetsMaybe();

                            // Halting ends this main thread's loop after the current pass. The
                            // executors are shut down afterwards, so work already submitted may
                            // still finish.
                            if (mainThread != null) {
                                halt();
                                mainThread = null;
                            }

                            if (vulkanExecutorService != null) {
                                vulkanExecutorService.shutdown();
                                vulkanExecutorService = null;
                            }

                            if (querySurfaceExecutorService != null) {
                                querySurfaceExecutorService.shutdown();
                                querySurfaceExecutorService = null;
                            }

                            // The state becomes RELEASED before _isReleasing is cleared. A
                            // createNRPBridge checking the flag therefore never sees a
                            // half-released manager that claims not to be releasing.
                            setState(VMMStates.RELEASED);

                            _isReleasing = false;

                            if (a.completion != null) {
                                // The player reference is dropped only when a completion exists,
                                // and it is dropped before onSuccess runs, so the callback
                                // observes the manager already detached.
                                evnonoPlayer = null;
                                ((ViewModelManagerReleaseInterface) a.completion).onSuccess();
                            }
                            break;
                        }
                    }
                }

                // Every pass ticks all registered view models under the read lock, after the
                // queued actions have run. An exception from one view model is logged and ends
                // that pass's tick, but the loop keeps going.
                try {
                    /* Let all registered views perform their main thread work */
                    viewsLock.readLock().lock();
                    for (RegisteredViewModelBox rvex : registeredViewModels) {
                        TMViewModelBase v = rvex.getViewModelBaseMaybe();
                        if (v != null) {
                            v.mainThreadTickOnVSyncLoop();
                        }
                    }
                } catch (Exception ex) {
                    TMLogger.error(SUB_COMPONENT, "Exception thrown while ticking MainThread on View Models. %s", ex);
                } finally {
                    viewsLock.readLock().unlock();
                }

                /* Remove the view models that were scheduled for unregistering */
                while (!registeredViewModelsScheduledForUnregister.isEmpty()) {
                    try {
                        viewsLock.writeLock().lock();
                        final TMViewModelBase rve = registeredViewModelsScheduledForUnregister.remove();
                        int rvIndex = findRegisteredViewModelIndex(rve);
                        if (rvIndex == -1) {
                            throw new RuntimeException("PANIC!!");
                        }
                        registeredViewModels.remove(rvIndex);
                        // The statistics are updated with the registry size after every removal.
                        PlaybackStatistics.getInstance().setRegisteredViewCounts(registeredViewModels.size());
                    } finally {
                        viewsLock.writeLock().unlock();
                    }
                }
            }

            cleanup();

            TMLogger.debug(LOG_SUBCOMPONENT, "Finished MainThread in ViewModelManager");
        }
    }

    public static class RenderThread extends ChoreographerListenerWrapper {

        private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("RenderThread", LogComponent.SDK, null);

        public RenderThread(String name) {
	    	super(name, -10);
        }

        @Override
		public void loop() {
            TMLogger.debug(LOG_SUBCOMPONENT, "Started RenderThread in ViewModelManager");

        	while (!isEosReceived) {
        		waitUntilSignalled();

                // A failing tick halts the render thread. The loop then ends and cleans up.
                if (!instance.tick()) {
                    this.halt();
                }
            }

            this.cleanup();

            TMLogger.debug(LOG_SUBCOMPONENT, "Finished RenderThread in ViewModelManager");
        }
    }


    /* Actions on the render loop, that is, on the render thread. */

    public enum RenderLoopActionTypes {
        initializeNRPBridge,
        destroyNRPBridgeAndStopRenderLoop,
        processQuerySurface,
        createDummySurface,
        releaseDummySurface
    }

    /** Base for the actions queued on the ViewModelManager threads */
    public static abstract class ThreadAction {

        /**
         * Action for the ViewModelManager threads
         *
         * @param viewModel    The viewModel related to this action or null
         * @param completion   Completion handler or future or null
         * @param timeoutDelta Timeout delay in msec
         */
        private ThreadAction(TMViewModelBase viewModel, Object completion, long timeoutDelta) {
            // Actions created this way carry generation 0. Only performViewModelDeactivation
            // actions compare a generation.
            this(viewModel, completion, timeoutDelta, 0);
        }

        /**
         * Action for the ViewModelManager threads
         *
         * @param viewModel    The viewModel related to this action or null
         * @param completion   Completion handler or future or null
         * @param timeoutDelta Timeout delay in msec
         * @param lifecycleGeneration Deactivation lifecycle generation captured when this action was created
         */
        private ThreadAction(TMViewModelBase viewModel, Object completion, long timeoutDelta, int lifecycleGeneration) {
            this.viewModel = viewModel;
            this.completion = completion;
            this.timeoutDelayInMsec = timeoutDelta;
            this.lifecycleGeneration = lifecycleGeneration;
            // The deadline is measured from creation in wall-clock milliseconds. Time spent
            // waiting in the queue or being requeued counts toward the timeout.
            this.createTime = System.currentTimeMillis();
        }
        /*
         * Number of attempts of this action.
         */
        private int attemptCounter = 0;
        /** ViewModel related to this action or null */
        final TMViewModelBase viewModel;
        /** Completion handler or future, or null */
        final Object completion;

        /** Storing delta in msec */
        final long timeoutDelayInMsec;

        /**
         * Generation of the view model's deactivation lifecycle captured when this action was created. Used to detect deactivation reports that outlived their request.
         * Only needed for performViewModelDeactivation actions.
         */
        final int lifecycleGeneration;
        /**
         * Measure time since this action was created to determine if it has timed out
         */
        private final long createTime;


        public boolean didTimeout() {
            return getTimeoutDelta() < 0;
        }

        public long getTimeoutDelta() {
            // This is positive while the action is in time and negative once it has expired. For
            // example, created at 1000 with a delay of 5000, at 6500 it returns -500.
            return createTime + timeoutDelayInMsec - System.currentTimeMillis();
        }

        public void incrementAttemptCounter() {
            attemptCounter++;
        }

        @Override
        public String toString() {
            return String.format("ViewModel: %s, completion set: %s. Attempt: %d. Timeout delay: %d msec, times out in: %d msec.",
                    viewModel == null ? "null" : viewModel, completion != null, attemptCounter, timeoutDelayInMsec, getTimeoutDelta());
        }

    }

    public static class MainThreadAction extends ThreadAction {
        final MainThreadActionTypes actionType;

        /**
         * Action for the ViewModelManager MainThread queue.
         *
         * @param actionType  One of the declared action types
         * @param viewModel   The viewModel related to this action or null
         * @param completion  Completion handler or future or null
         * @param timeoutDelta Timeout delay in msec
         */
        private MainThreadAction(MainThreadActionTypes actionType, TMViewModelBase viewModel, Object completion, long timeoutDelta) {
            super(viewModel, completion, timeoutDelta);
            this.actionType = actionType;
        }

        /**
         * Action for the ViewModelManager MainThread queue.
         *
         * @param actionType  One of the declared action types
         * @param viewModel   The viewModel related to this action or null
         * @param completion  Completion handler or future or null
         */
        private MainThreadAction(MainThreadActionTypes actionType, TMViewModelBase viewModel, Object completion) {
            // Main thread actions default to a 5 second deadline.
            this(actionType, viewModel, completion, 5000 /*5 sec*/);
        }

        /**
         * Action for the ViewModelManager MainThread queue. No completion is applicable here.
         *
         * @param actionType  One of the declared action types
         * @param viewModel   The viewModel related to this action or null
         * @param timeoutDelta Timeout delay in msec
         * @param lifecycleGeneration Deactivation lifecycle generation captured when this action was created
         */
        private MainThreadAction(MainThreadActionTypes actionType, TMViewModelBase viewModel, long timeoutDelta, int lifecycleGeneration) {
            super(viewModel, null, timeoutDelta, lifecycleGeneration);
            this.actionType = actionType;
        }

        @Override
        public String toString() {
            return "Type: " + actionType + ". " + super.toString();
        }

    }

    public static class RenderLoopAction extends ThreadAction {
        final RenderLoopActionTypes actionType;
        final QuerySurfaceParameters querySurfaceParameters;

        final TMCompletableFuture<Surface> querySurfaceFuture;
        final TMCompletableFuture<Void> voidFuture;

        /**
         * Action for the ViewModelManager render loop queue.
         *
         * @param actionType  One of the declared action types
         * @param viewModel   The viewModel related to this action or null
         * @param completion  Completion handler or future or null
         * @param timeoutDelta Timeout delay in msec
         */
        private RenderLoopAction(RenderLoopActionTypes actionType, TMViewModelBase viewModel, Object completion, long timeoutDelta, QuerySurfaceParameters querySurfaceParameters, TMCompletableFuture<Surface> querySurfaceFuture, TMCompletableFuture<Void> voidFuture) {
            super(viewModel, completion, timeoutDelta);
            this.actionType = actionType;
            this.querySurfaceParameters = querySurfaceParameters;
            this.querySurfaceFuture = querySurfaceFuture;
            this.voidFuture = voidFuture;
        }

        @Override
        public String toString() {
            return "Type: " + actionType + ", querySurfaceParameters = " + (querySurfaceParameters != null ? querySurfaceParameters.toString() : "null") + ". " + super.toString();
        }

        /**
         * Action for the render loop queue.
         *
         * @param actionType  One of the declared action types
         * @param viewModel   The viewModel related to this action or null
         * @param completion  Completion handler or future or null
         */
        private RenderLoopAction(RenderLoopActionTypes actionType, TMViewModelBase viewModel, Object completion) {
            // Render loop actions also default to a 5 second deadline.
            this(actionType, viewModel, completion, 5000 /*5 sec*/, null, null, null);
        }

        /**
         * Action for the render loop queue.
         *
         * @param actionType  One of the declared action types
         * @param viewModel   The viewModel related to this action or null
         * @param completion  Completion handler or future or null
         * @param timeoutDelta Timeout delay in msec
         */
        private RenderLoopAction(RenderLoopActionTypes actionType, TMViewModelBase viewModel, Object completion, long timeoutDelta) {
            this(actionType, viewModel, completion, timeoutDelta, null, null, null);
        }

        private RenderLoopAction(RenderLoopActionTypes actionType, QuerySurfaceParameters querySurfaceParameters, TMCompletableFuture<Surface> querySurfaceFuture) {
            this(actionType, null, null, 5000, querySurfaceParameters, querySurfaceFuture, null);
        }

        private RenderLoopAction(RenderLoopActionTypes actionType, TMCompletableFuture<Surface> querySurfaceFuture) {
            this(actionType, null, null, 5000, null, querySurfaceFuture, null);
        }

        /**
         * Action for the render loop queue that carries a Surface.
         *
         * @param actionType One of the declared action types
         * @param completion The Surface this action applies to
         * @param voidFuture Future that is completed by this action, or null
         */
        private RenderLoopAction(RenderLoopActionTypes actionType, Surface completion, TMCompletableFuture<Void> voidFuture) {
            // Here the completion slot carries the Surface itself, not a handler. Code that
            // handles these action types must cast it accordingly.
            this(actionType, null, completion, 5000, null, null, voidFuture);
        }
    }

    private ClearVRNativeRendererPluginBridge clearVRNativeRendererPluginBridge;

	/**
	 * This field is volatile because the main thread reads it while other threads change it.
	 */
	private volatile VMMStates state = VMMStates.RELEASED;

    private MainThread mainThread;

	private ExecutorService vulkanExecutorService = null;

	private ExecutorService querySurfaceExecutorService = null;

	/**
	 * This is a weak reference, so the manager does not keep the player alive. It is cleared on a
	 * release that has a completion.
	 */
	public WeakReference<EvnonoPlayer> evnonoPlayer;
    private LogConfig mLogConfig;
	private RenderAPIConfig renderAPIConfig;


	public enum ActivationState {
		deactivated,
		activationPending,
		deactivationPending,
		activated
	}

    /**
     * Access to the registry is guarded by viewsLock.
     */
    private final ArrayList<RegisteredViewModelBox> registeredViewModels;
    /**
     * This queue can be filled from any thread. It is drained only by the main thread, under the
     * write lock, between ticks.
     */
    private final ConcurrentLinkedQueue<TMViewModelBase> registeredViewModelsScheduledForUnregister;

    /**
     * This deque is concurrent because actions are added from other threads while the main thread
     * removes them.
     */
    private final ConcurrentLinkedDeque<MainThreadAction> mainThreadActions;

    private final ReentrantReadWriteLock viewsLock;


}
