package com.evnono.clearvrview;

import android.util.Log;
import android.view.Surface;
import com.evnono.clearvrdecoder.util.IntervalTracker;
import com.evnono.clearvrengine.ClearVRSceneLifeCycleInternalInterface;
import com.evnono.clearvrenums.InternalProjectionType;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.MeshTextureModes;
import com.evnono.clearvrenums.NRPTextureBlitModes;
import com.evnono.clearvrenums.SDKType;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrenums.VideoRange;
import com.evnono.clearvrenums.ViewRenderMode;
import com.evnono.clearvrenums.WebViewMessageType;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrnativerendererplugin.enums.DecoderSurfaceBindingType;
import com.evnono.clearvrnativerendererplugin.helpers.TMCompletableFuture;
import com.evnono.clearvrnativerendererplugin.parameters.QuerySurfaceParameters;
import com.evnono.clearvrparameters.PlayerConfig;
import com.evnono.clearvrplayer.LogConfig;
import com.evnono.clearvrplayer.PlaybackStatistics;
import com.evnono.clearvrplayer.PlaybackStatisticsListener;
import com.evnono.clearvrplayer.PlayerErrorEvent;
import com.evnono.clearvrplayer.PlayerEvent;
import com.evnono.clearvrplayer.ProjectionType;
import com.evnono.clearvrplayer.EvnonoPlayer;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.stream.Collectors;
import android.app.Activity;
import com.evnono.clearvrenums.RenderAPIType;
import com.evnono.clearvrnativerendererplugin.ClearVRNativeRendererPlugin;
import com.evnono.clearvrplayer.TickRate;
import com.evnono.clearvrplayer.EvnonoViewStatistics;
import java.util.Collections;
import com.evnono.clearvrnativerendererplugin.helpers.TMCompletableForwardFuture;
import com.evnono.clearvrplayer.PlayerFailureEvent;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evnono.clearvrplayer.PlayerInfoEvent;
import java.util.Iterator;
import java.util.TimerTask;
import java.util.function.Predicate;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrengine.ClearVRSceneBase;
import com.evnono.clearvrenums.AudioTrackSelectionMode;
import com.evnono.clearvrparameters.DisplayObjectMapping;
import java.util.concurrent.Executors;
import android.os.Handler;
import android.os.Looper;
import com.evnono.clearvrenums.ChannelLayout;
import com.evnono.clearvrnativerendererplugin.DisplayObjectDescriptorWrapper;
import com.evnono.clearvrnativerendererplugin.parameters.ExternalRenderingCallbackConfig;
import com.evnono.clearvrplayer.CastingState;
import com.evnono.clearvrplayer.ClearVREvent;
import com.evnono.clearvrplayer.PlayerState;
import java.lang.reflect.Method;
import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrcorewrapper.GLHelperClasses;
import com.evnono.clearvrcorewrapper.Quaternion;
import com.evnono.clearvrcorewrapper.RectInt;
import com.evnono.clearvrcorewrapper.Scale;
import com.evnono.clearvrcorewrapper.Vector3;
import com.evnono.clearvrdecoder.util.DeviceInfo;
import com.evnono.clearvrenums.ViewMode;
import com.evnono.clearvrparameters.Feed;
import android.graphics.SurfaceTexture;
import com.evnono.clearvrcorewrapper.PlatformBridge;
import com.evnono.clearvrhelpers.SDKInvariantViolations;
import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrengine.ClearVRDisplayObjectController;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrplayer.ClearVRDisplayObjectEvent;
import com.evnono.clearvrplayer.ClearVREventTypes;
import com.evnono.clearvrdecoder.util.Quirks;
import com.evnono.clearvrenums.NRPBridgeTypes;
import com.evnono.clearvrnativerendererplugin.parameters.LoadParameters;

/**
 * The single instance is also the callback target for view models, scenes, UI messages and
 * PlaybackStatistics, so those components report into this one object, which forwards errors and
 * statistics to the linked player; the display-object, scene-created and scene-destroyed callbacks
 * near the end have empty bodies.
 */
public class ViewModelManager implements TMViewModelExternalInterface, ClearVRSceneLifeCycleInternalInterface, TMUIMessageListener, PlaybackStatisticsListener {


    /**
     * Lifecycle of the manager: it starts RELEASED, create() moves it to CREATED, sleep() to
     * SLEEPING and awake() back to CREATED. It returns to RELEASED either directly in release()
     * when no render thread is running, or when the MainThread handles
     * releaseNRPBridgeAndStopVSyncLoop. create() and selectRenderAPIConfig() refuse to run unless
     * the state is RELEASED.
     */
    public enum VMMStates {
        CREATED,
        RELEASED,
        SLEEPING;
    }

    /**
     * An action of a given type, executed on the main thread.
     */
    public static class MainThreadAction extends ThreadAction {
        /**
         * Selects the branch of MainThread.loop() that handles this action; the payload passed to
         * the constructors is stored in ThreadAction.completion and cast there according to this
         * type, e.g. to ViewModelManagerCreateInterface for createNRPBridge and to
         * ViewModelManagerReleaseInterface for releaseNRPBridgeAndStopVSyncLoop.
         */
        final MainThreadActionTypes actionType;

        @Override
        public String toString() {
            return "Type: " + this.actionType + ". " + super.toString();
        }

        /**
         * Uses the 5000 msec default. Once that has elapsed since construction, MainThread.loop()
         * skips the action instead of running it; this also applies to a requeued failed
         * activation, because requeuing reuses the same object and therefore its original creation
         * time.
         */
        private MainThreadAction(MainThreadActionTypes actionType, TMViewModelBase viewModel, Object payload) {
            this(actionType, viewModel, payload, DEFAULT_ACTION_TIMEOUT_MSEC);
        }

        private MainThreadAction(MainThreadActionTypes actionType, TMViewModelBase viewModel, Object payload, long timeoutInMSec) {
            super(viewModel, payload, timeoutInMSec);
            this.actionType = actionType;
        }

        /**
         * Form used by cbViewModelPreparedForDeactivation: the payload is null and the int
         * argument is stored in ThreadAction.lifecycleGeneration, which the
         * performViewModelDeactivation branch later checks with isLifecycleGenerationCurrent
         * before deactivating.
         */
        private MainThreadAction(MainThreadActionTypes actionType, TMViewModelBase viewModel, long timeoutInMSec, int queuePositionPriority) {
            super(viewModel, null, timeoutInMSec, queuePositionPriority);
            this.actionType = actionType;
        }
    }


    /**
     * Thread that keeps calling tick() on the ViewModelManager each time it is signalled.
     */
    public static class RenderThread extends ChoreographerListenerWrapper {
        private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("RenderThread", LogComponent.SDK, null);
        public RenderThread(String threadName) {
            // Forwards the thread name and -10 to ChoreographerListenerWrapper; MainThread uses
            // the one-argument constructor instead.
            super(threadName, -10);

        }

        @Override
        public void loop() {
            TMLogger.debug(LOG_SUBCOMPONENT, "Started RenderThread in ViewModelManager");
            // Runs one tick() per signal until isEosReceived is set. tick() returns false once the
            // manager is RELEASED or after the final release tick has destroyed the NRP, and
            // halt() is then called on this thread; cleanup() runs after the loop exits.
            while (!isEosReceived){
                waitUntilSignalled();
                if (!ViewModelManager.instance.tick()) {
                    halt();
                }
            }
            cleanup();

            TMLogger.debug(LOG_SUBCOMPONENT, "Finished RenderThread in ViewModelManager");
        }
    }

    /**
     * Per-box activation progress: activateAndDeactivateViewModelsMaybe moves a box to
     * activationPending, _activateViewModel to activated, the MainThread's
     * deactivateViewModelPreStep to deactivationPending, and cbViewModelDeactivationCompleted or a
     * DEACTIVATION_PENDING activation result to deactivated.
     */
    public enum ActivationState {
        deactivated,
        activationPending,
        deactivationPending,
        activated
    }

    /**
     * An EGLRenderTarget that is no longer in use, kept until its pending surface future settles.
     */
    public static final class RetiredEGLRenderTarget {
        /**
         * Target waiting to be released; tick() may still make it current through
         * getLiveOrLatestRetiredRenderTargetForVideoDecoder while no live target exists and this
         * is the newest retired one.
         */
        final EGLRenderTarget target;
        /**
         * Future of the DIRECT surface query that retired the target, or null when an INDIRECT
         * query retired it and it can be released by the next release pass.
         */
        final TMCompletableFuture<Surface> settlesWith;

        public RetiredEGLRenderTarget(EGLRenderTarget target, TMCompletableFuture<Surface> settlesWith) {
            this.target = target;
            this.settlesWith = settlesWith;
        }

        /**
         * A null future counts as settled, so targets retired with null are released by the next
         * releaseRetiredRenderTargetsForVideoDecoder(false) call; otherwise the target waits until
         * the query's future is done or cancelled.
         */
        public boolean isSettled() {
            return this.settlesWith == null || this.settlesWith.isDone() || this.settlesWith.isCancelled();
        }
    }

    /**
     * Timeout for MainThreadActions built without an explicit one; the RenderLoopAction
     * constructors use their own literal 5000 msec.
     */
    private static final long DEFAULT_ACTION_TIMEOUT_MSEC = 5000;
    /**
     * Equals 4611686018427387903, the same literal cbViewModelPreparedForDeactivation passes.
     * Adding it to a System.currentTimeMillis() value stays far below Long.MAX_VALUE (about
     * 9.22e18), so getTimeoutDelta() stays positive instead of overflowing into a negative,
     * timed-out value.
     */
    private static final long NEVER_TIMES_OUT_MSEC = (1L << 62) - 1;

    /**
     * 10 seconds.
     */
    private static final long PLATFORM_READY_TIMEOUT_IN_NSEC = 10000000000L;

    /**
     * getUniqueDisplayObjectIDs starts its search at 1, so this ID is never handed out by that
     * allocator.
     */
    public static final int LEGACY_DISPLAY_OBJECT_ID = 0;
    /**
     * getUniqueViewModelID logs an error once the chosen ID reaches this value, comparing against
     * the literal 10000 rather than this constant.
     */
    static final int MAX_VIEW_MODEL_ID = 10000;
    /**
     * Added to _uniqueViewModelIDsInUse by the constructor, so getUniqueViewModelID can never
     * return it.
     */
    static final int VIEW_MODEL_ID_NOT_SET = 0;
    /**
     * Created once by the static initializer; the constructor is private, so every caller shares
     * this object, and RenderThread reaches the manager through this field.
     */
    public static final ViewModelManager instance;
    private final TMLoggerSubcomponent SUB_COMPONENT = new TMLoggerSubcomponent("ViewModelManager", LogComponent.SDK, null);
    /**
     * Periodic statistics timer; non-null only between startPeriodicStatsLogger and
     * stopPeriodicStatsLogger, which both synchronize on this object.
     */
    private Timer _logStatsTimer = null;
    /**
     * Weak link to the player passed to create(). It is null before create(), replaced on each
     * create(), and cleared by release() when nothing needs releasing and by the MainThread's
     * final release step; readers must handle both a null field and a cleared referent.
     */
    public WeakReference<EvnonoPlayer> evnonoPlayer;
    private LogConfig mLogConfig;
    /**
     * May be null; each use in this class checks it before calling detachTicks, attach or
     * canProvideExternalRenderThreadTicks.
     */
    private final ViewModelManagerPlatformHook platformHook = PlatformLifecycleHook.getInstanceMaybe();
    /**
     * Volatile because tick(), getIsReleased(), querySurface paths and the MainThread read it
     * without holding createReleaseLock; changes go through setState, which logs them.
     */
    private volatile VMMStates state = VMMStates.RELEASED;
    private final Object weakUIListenersLock = new Object();
    /**
     * Guarded by weakUIListenersLock; references whose listener was collected stay in the list and
     * are only skipped by onMessageReceived, while removeUIListener drops entries by identity.
     */
    private final ArrayList<WeakReference<TMUIMessageListener>> weakUIListeners = new ArrayList<>();
    /**
     * Created with eight threads by create() when the selected render API is Vulkan, used by
     * tick() to run vulkanFuturesList, and shut down and nulled by the final MainThread release
     * step.
     */
    private ExecutorService vulkanExecutorService = null;
    /**
     * Single-thread executor created lazily by tick() for processQuerySurface actions, so the
     * sleeps and blocking waits inside querySurfaceAsyncImpl run outside the render loop, one
     * request at a time in arrival order; shut down and nulled on release.
     */
    private ExecutorService querySurfaceExecutorService = null;
    private final boolean disableCompositorForVulkanScreenRotation = false;
    /**
     * Resolved by selectRenderAPIConfig, replaced with a fresh default by cbEvnonoPlayerStopped,
     * and read by tick() on every frame to pick the render API branch and the thread mode.
     */
    private RenderAPIConfig renderAPIConfig = new RenderAPIConfig();
    private MainThread mainThread = null;
    private RenderThread renderThread = null;
    /**
     * Set by create() once the render path is set up and cleared by the final release tick;
     * release() uses it to choose between an immediate release and one carried out by tick().
     */
    private boolean isRenderThreadRunning = false;
    /**
     * Scratch buffer filled on each Vulkan tick with the positive resource IDs of drawn views and
     * handed to submitBatch together with the count; getSupportedMaximumNumberOfActiveEvnonoViews
     * reports 99 for Vulkan, which fits in the 100 slots.
     */
    private long[] vulkanResourceIDs = new long[100];
    /**
     * One callable per active view model that runs update() then draw() and returns the view
     * model; rebuilt under the write lock whenever activeViewModels changes and passed to
     * invokeAll on Vulkan ticks.
     */
    private List<Callable<TMViewModelBase>> vulkanFuturesList = new ArrayList<>();
    /**
     * Notified by tick() in DEDICATED_THREAD mode with OpenGL ES instead of drawing the view
     * models on the tick thread.
     */
    final SignalObject multiRenderThreadSignalObject = new SignalObject("VMM-SignalObject");
    /**
     * Boxes for every view model passed to registerViewModel. A box's view model may already be
     * gone (getViewModelBaseMaybe() returns null), so iterations skip such entries. Read under
     * viewsLock's read lock and changed under its write lock.
     */
    private final ArrayList<RegisteredViewModelBox> registeredViewModels = new ArrayList<>();
    /**
     * Filled by unregisterViewModel from any thread; the MainThread removes these from
     * registeredViewModels under the write lock after ticking the view models.
     */
    private final ConcurrentLinkedQueue<TMViewModelBase> registeredViewModelsScheduledForUnregister = new ConcurrentLinkedQueue<>();
    /**
     * Subset of the registered view models that activated successfully, in activation order; only
     * _activateViewModel adds to it and only cbViewModelDeactivationCompleted removes from it,
     * both under the write lock.
     */
    private final ArrayList<TMViewModelBase> activeViewModels = new ArrayList<>();
    private final ArrayList<WeakReference<EvnonoUserInterface>> registeredUserInterfaces = new ArrayList<>();
    /**
     * A deque so createNRPBridge and retried activations can be pushed to the front while all
     * other actions go to the tail.
     */
    private final ConcurrentLinkedDeque<MainThreadAction> mainThreadActions = new ConcurrentLinkedDeque<>();
    /**
     * FIFO drained by tick(). An action stays at the head until its branch removes it, so a
     * destroyNRPBridgeAndStopRenderLoop that is still waiting for view models blocks every action
     * queued behind it.
     */
    private final ConcurrentLinkedQueue<RenderLoopAction> renderLoopActions = new ConcurrentLinkedQueue<>();
    /**
     * Serializes create, release, sleep, awake and selectRenderAPIConfig, guards creation and
     * removal of the NRP bridge, and is held by tick() around the NRP update;
     * querySurfaceAsyncImpl also holds it while polling for a view's Surface.
     */
    private final Object createReleaseLock = new Object();
    /**
     * Protects registeredViewModels and activeViewModels. Code holding the write lock calls
     * helpers that take the read lock, which ReentrantReadWriteLock allows; taking the write lock
     * while already holding the read lock would block forever.
     */
    private final ReentrantReadWriteLock viewsLock = new ReentrantReadWriteLock();
    /**
     * Protects registeredUserInterfaces; _sendMessageToAllWebViews acquires it before viewsLock.
     */
    private final ReentrantReadWriteLock uiLock = new ReentrantReadWriteLock();
    /**
     * View model IDs handed out by getUniqueViewModelID and not yet recycled, guarded by
     * synchronized(this); starts with VIEW_MODEL_ID_NOT_SET.
     */
    private final LinkedList<Integer> _uniqueViewModelIDsInUse = new LinkedList<>();
    /**
     * Display object IDs handed out by getUniqueDisplayObjectIDs and not yet recycled, guarded by
     * synchronized(this).
     */
    private final LinkedList<Integer> _uniqueDisplayObjectIDsInUse = new LinkedList<>();
    /**
     * True from release() until the release finishes. While set, activations are skipped,
     * activateAndDeactivateViewModelsMaybe fails, querySurface returns cancelled futures and a
     * pending createNRPBridge reports onInterrupted.
     */
    private boolean _isReleasing = false;
    /**
     * Handle returned by registerRenderingPerformanceListener, kept so the listener can be
     * unregistered from the player on a later create() or on release.
     */
    private Object renderingPerformanceListener = null;
    /**
     * The MainThread and tick() each add one tick per pass; their mean and deviation feed
     * toString() and updatePlaybackStatistics().
     */
    private final IntervalTracker mainThreadTracker;
    private final IntervalTracker renderThreadTracker;
    /**
     * Targets retired by retireRenderTargetForVideoDecoderMaybe, appended in retirement order so
     * the last entry is the newest one.
     */
    private final ArrayList<RetiredEGLRenderTarget> retiredEGLRenderTargetsForVideoDecoderSurface = new ArrayList<>();
    /**
     * Last result of invokeAll on a Vulkan tick.
     */
    private List<Future<TMViewModelBase>> drawFutures = null;
    /**
     * Set by the destroyNRPBridgeAndStopRenderLoop action once it may proceed; a non-null value
     * makes the end of tick() destroy the NRP, queue releaseNRPBridgeAndStopVSyncLoop with this
     * callback and stop the render loop.
     */
    ViewModelManagerReleaseInterface releaseNRPBridgeAndStopVSyncLoopInterface = null;
    /**
     * Set when the destroy action has timed out, so it proceeds even while view models are still
     * active; cleared when the action is taken.
     */
    private boolean forceDestroyNRPBridgeAndStopRenderLoop = false;
    /**
     * Ensures the skipped-frame message in tick() is logged once per create().
     */
    private volatile boolean didLogTickAfterPlayerStopped = false;
    /**
     * Binding type last requested per decoder ID by querySurfaceAsyncImpl; decoders never seen
     * default to DIRECT in getDecoderSurfaceBindingTypeForDecoderID.
     */
    private final HashMap<Integer, DecoderSurfaceBindingType> decoderSurfaceBindingTypeHashMap = new HashMap<>();
    /**
     * Created and loaded by the MainThread's createNRPBridge, initialized on the render loop,
     * unloaded and nulled by the MainThread's final release step; most callers check it for null
     * because it is absent before and after that window.
     */
    private ClearVRNativeRendererPluginBridge clearVRNativeRendererPluginBridge;
    /**
     * Live EGL render target for INDIRECT decoder output under OpenGL ES; replaced when the
     * requested protection changes, retired when a DIRECT query arrives, and released at teardown.
     */
    private EGLRenderTarget eglRenderTargetForVideoDecoderSurface;

    /**
     * Created only for SDKType.NATIVE in create(); cancelled and nulled by release().
     */
    private Timer screenOrientationCheckTimer;



    /**
     * Each IntervalTracker is constructed with 30; reserving VIEW_MODEL_ID_NOT_SET here keeps 0
     * out of the view model ID allocator.
     */
    private ViewModelManager() {
        mainThreadTracker = new IntervalTracker(30);
        renderThreadTracker = new IntervalTracker(30);
        _uniqueViewModelIDsInUse.add(VIEW_MODEL_ID_NOT_SET);

    }

    /**
     * Runs on the MainThread. The return value tells the caller whether the action is finished:
     * true means done or nothing to do (releasing, already active, not registered, activated,
     * deactivation requested), false means retry later, which MainThread.loop() does by putting
     * the action back at the front of the queue until it times out.
     */
    private boolean _activateViewModel(final TMViewModelBase viewModel) {
        try {
            this.viewsLock.writeLock().lock();
            // Returning true drops the action instead of retrying it during a release.
            if (_isReleasing) {
                TMLogger.debug(SUB_COMPONENT, String.format("ViewModelManager is releasing. Skipping ViewModel activation for: %s", viewModel));
                return true;
            }

            // Null until a live player with a config is linked; the action is retried.
            PlayerConfig pc = getPlayerConfig();
            if (pc == null) {
                TMLogger.warning(SUB_COMPONENT, String.format("View model manager not yet initialized, postponing activation of view model: %s", viewModel));
                return false;
            }
            // A bridge that exists but is not initialized means initializeNRPBridge has not yet
            // run on the render loop, so activation is retried.
            if (this.clearVRNativeRendererPluginBridge != null && !this.clearVRNativeRendererPluginBridge.getIsNRPInitialized()) {
                TMLogger.debug(SUB_COMPONENT, String.format("NRP not yet initialized. Postponing ViewModel activation for: %s", viewModel));
                return false;
            }
            int activeViewModelIdx = findActiveViewModelIndex(viewModel);
            if (activeViewModelIdx != -1) {
                // Already active
                return true;
            }
            // A view model unregistered in the meantime has no box to update, so the action is
            // dropped.
            int regViewModelIndex = findRegisteredViewModelIndex(viewModel);
            if (regViewModelIndex == -1) {
                // Not found
                return true;
            }

            // The result decides the state change; only SUCCESS adds the view model to
            // activeViewModels.
            final TMViewModelActivationResult activationResult = viewModel.activateViewModel(pc, this, renderAPIConfig.getRenderAPIType());
            switch (activationResult) {
                case SUCCESS:
                    activeViewModels.add(viewModel);
                    PlaybackStatistics.getInstance().setActivatedViewsCount(activeViewModels.size());
                    if (vulkanResourceIDs.length < activeViewModels.size()) {
                        vulkanResourceIDs = new long[vulkanResourceIDs.length];
                    }
                    // The callables capture each active view model so Vulkan ticks can update and
                    // draw all of them in parallel through invokeAll.
                    vulkanFuturesList = activeViewModels
                            .stream()
                            .map(viewModel1 -> (Callable<TMViewModelBase>) () -> {
                                viewModel1.update();
                                viewModel1.draw();

                                return viewModel1;
                            })
                            .collect(Collectors.toList());

                    registeredViewModels.get(regViewModelIndex).setActivationState(SUB_COMPONENT, ActivationState.activated);
                    TMLogger.debug(SUB_COMPONENT, String.format("Activated view model: %s", viewModel));
                    break;
                // The view model has no Surface yet; retrying keeps the box in activationPending.
                case WAITING_FOR_SURFACE:
                    return false;
                // Not retried: the box goes straight to deactivated without ever joining
                // activeViewModels.
                case DEACTIVATION_PENDING:
                    /*
                     * Deactivation was requested while activation was still pending.
                     */
                    registeredViewModels.get(regViewModelIndex).setActivationState(SUB_COMPONENT, ActivationState.deactivated);
                    return true;
                // Returning false retries the action, so the error event is emitted again on each
                // retry until the 5000 msec default timeout makes the MainThread skip it.
                case VIEW_NOT_PROPERLY_CONFIGURED:
                    if (EvnonoPlayer.SDK_TYPE == SDKType.NATIVE_SPATIAL) {
                        this._handlePlayerEvent(new PlayerErrorEvent(String.format("Unable to apply desired state, ViewID: %d (name: '%s') is not properly configured. Did you forget to call evnonoSpatialView.setEntity()?", viewModel.getID(), viewModel.getName()), EvnonoErrorCode.SDK_CANNOT_APPLY_DESIRED_STATE.value));
                    } else {
                        this._handlePlayerEvent(new PlayerErrorEvent(String.format("Unable to apply desired state, ViewID: %d (name: '%s') is not properly configured.", viewModel.getID(), viewModel.getName()), EvnonoErrorCode.SDK_CANNOT_APPLY_DESIRED_STATE.value));
                    }
                    return false;
                default:
                    // do nothing
            }
        }
        finally {
            this.viewsLock.writeLock().unlock();
        }



        return true;
    }

    /**
     * Delegates to the view model's deactivateViewModel() and reports success unconditionally.
     */
    private boolean _deactivateViewModel(final TMViewModelBase viewModel) {
        viewModel.deactivateViewModel();
        return true;
    }

    /**
     * Only used in log lines; -1 stands for no linked player.
     */
    private int _getEvnonoPlayerHashCodeMaybe() {
        EvnonoPlayer player = _getEvnonoPlayerMaybe();
        if (player != null) {
            return player.hashCode();
        }
        return -1;
    }

    /**
     * Reads the field once into a local so a concurrent release clearing it cannot cause a null
     * dereference between the check and the get().
     */
    private EvnonoPlayer _getEvnonoPlayerMaybe() {
        WeakReference<EvnonoPlayer> playerReference = this.evnonoPlayer;
        if (playerReference != null) {
            return playerReference.get();
        }
        return null;
    }

    /**
     * Routes view model, scene and NRP events to the linked player through
     * ClearVRViewModelManagerToPlayerInterface; events are dropped when no player is linked. The
     * cast assumes the player implements that interface.
     */
    private void _handlePlayerEvent(final PlayerEvent playerEvent) {
        EvnonoPlayer player = this.evnonoPlayer != null ? this.evnonoPlayer.get() : null;
        ClearVRViewModelManagerToPlayerInterface playerCallback = (ClearVRViewModelManagerToPlayerInterface) player;
        if (playerEvent instanceof PlayerErrorEvent) {
            // Print debug info when a player event of type `PlayerErrorEvent` is reported
            TMLogger.error(SUB_COMPONENT, "ViewModelManager state when error was reported: %s:\n%s. Trace: %s", playerEvent, this.toString(), Log.getStackTraceString(new RuntimeException()).replace("java.lang.RuntimeException", ""));
        }
        if (playerCallback != null) {
            playerCallback.cbPlayerEventFromViewModelManager(playerEvent);
        }
    }

    /**
     * Only the first box whose view model belongs to the view is changed. The view model stays
     * registered and may stay active, and a box without a player is treated as a deactivation
     * candidate by the next activateAndDeactivateViewModelsMaybe call.
     */
    private void _removeViewFromPlayerWithViewsLockWriteLockHeld(EvnonoViewInterface view) {
        for (RegisteredViewModelBox rvm : this.registeredViewModels) {
            TMViewModelBase vm = rvm.getViewModelBaseMaybe();
            if (vm == null ||
                    vm != ((EvnonoViewInternalInterface)view).getViewModel())
            {
                continue;
            }
            if (rvm.getEvnonoPlayerMaybe() == null) {
                TMLogger.debug(SUB_COMPONENT, "EvnonoView %s was never (or no longer) attached to any EvnonoPlayer instance.", view);
            } else {
                TMLogger.debug(SUB_COMPONENT, "Removed EvnonoView (%d) %s from EvnonoPlayer hashcode: %d", view.getID(), view, _getEvnonoPlayerHashCodeMaybe());
            }
            rvm.setEvnonoPlayer(null);
            return;
        }
    }



    /**
     * Delivers a message to each registered user interface whose view belongs to a registered view
     * model, optionally limited to view models bound to the given player, where null means any
     * player.
     */
    private void _sendMessageToAllWebViews(WebViewMessageType type, String message, EvnonoPlayer player) {
        EvnonoUserInterface ui = null;
        try {
            this.uiLock.readLock().lock();

            // Taken after uiLock; any method that needs both locks should take them in this order.
            this.viewsLock.readLock().lock();
            for (WeakReference<EvnonoUserInterface> uiHandle : this.registeredUserInterfaces) {
                ui = uiHandle.get();
                if (ui == null) {
                    continue;
                }
                EvnonoView view = ui.getEvnonoView();
                if (view == null) {
                    continue;
                }
                for (RegisteredViewModelBox viewModelBox : this.registeredViewModels) {
                    TMViewModelBase viewModel = viewModelBox.getViewModelBaseMaybe();
                    if (viewModel == null) {
                        continue;
                    }
                    EvnonoViewInternalInterface v = viewModel.getEvnonoViewInternalInterface();
                    // Matches by identity between the UI's view and the view model's view, plus
                    // the optional player filter.
                    if (v instanceof EvnonoView &&
                            v == view &&
                            (player == null || viewModelBox.getEvnonoPlayerMaybe() == player))
                    {
                        ui.onMessage(type, message);
                        // Stops at the first matching view model so each UI receives the message
                        // at most once.
                        break;
                    }
                }
            }
        } finally {
            this.viewsLock.readLock().unlock();
            this.uiLock.readLock().unlock();
        }

    }

    /**
     * Appends at the tail of the MainThread queue.
     */
    private void addMainThreadAction(MainThreadAction mainThreadAction) {
        addMainThreadAction(mainThreadAction, false);
    }

    /**
     * Only appends; nothing is signalled here, so the action runs on the next tick().
     */
    private void addRenderLoopAction(RenderLoopAction renderLoopAction)
    {
        renderLoopActions.add(renderLoopAction);
        TMLogger.debug(SUB_COMPONENT, "Added RenderLoopAction at tail of queue: %s (now pending: %d)", renderLoopAction, renderLoopActions.size());
    }

    /**
     * Returns true if at least one video view model is attached to the given player and all of them
     * prefer rendering directly to the scene swapchain.
     */
    private boolean areAllVideoViewModelsPreferringDirectToSceneSwapchain(EvnonoPlayer player) {
        // Returns false when the player has no video view models, so selectRenderAPIConfig picks
        // EXTERNAL_THREAD only when there is at least one and every one opts in; only TMViewModel
        // instances count. E.g. one video view that prefers it and one that does not gives false.
        boolean foundAtLeastOneVideo = false;
        try {
            this.viewsLock.readLock().lock();
            for (RegisteredViewModelBox box : this.registeredViewModels) {
                TMViewModelBase viewModel = box.getViewModelBaseMaybe();
                if (!(viewModel instanceof TMViewModel) ||
                        box.getEvnonoPlayerMaybe() != player) {
                    continue;
                }
                if (!viewModel.prefersDirectToSceneSwapchain()) {
                    return false;
                }
                foundAtLeastOneVideo = true;
            }
        } finally {
            this.viewsLock.readLock().unlock();
        }
        return foundAtLeastOneVideo;
    }

    /**
     * Used by finalize() to empty both action queues.
     */
    private void clearMainThreadAndRenderLoopActions() {
        this.mainThreadActions.clear();
        this.renderLoopActions.clear();
    }

    /**
     * Builds a ViewRendererConfig from the query for the view model's first display object ID;
     * displayObjectIDs must not be empty or get(0) throws.
     */
    private ViewRendererConfig constructViewRendererConfigForViewModel(TMViewModelBase viewModelBase, QuerySurfaceParameters params, NRPTextureBlitModes nrpTextureBlitMode) {
        int firstDOID = viewModelBase.displayObjectIDs.get(0);
        Integer viewRenderMode = params.getViewRenderModeForDisplayObject(firstDOID);
        // A missing or UNSET render mode for that ID yields the default unset config, which the
        // callers log as not mapped.
        if (viewRenderMode == null || ViewRenderMode.getFromValue(viewRenderMode) == ViewRenderMode.UNSET) {
            return ViewRendererConfig.getDefaultUnset(ViewReconfigureReason.RECONFIGURING);
        }
        // Unknown projection values fall back to RECTILINEAR_MONO instead of failing the query.
        InternalProjectionType internalProjectionType = InternalProjectionType.fromInt(params.getInternalProjectionTypeValueForDisplayObjectID(firstDOID));
        if (internalProjectionType == null) {
            TMLogger.debug(SUB_COMPONENT, "Cannot convert DOID %d ProjectionTypeValue %d into InternalProjectionType equivalent. Defaulting to RECTILINEAR_MONO.", firstDOID, params.getInternalProjectionTypeValueForDisplayObjectID(firstDOID));
            internalProjectionType = InternalProjectionType.RECTILINEAR_MONO;
        }

        // Everything else is copied from the query: blit mode from the caller, mesh texture mode,
        // L1 protection, HDR range, decoder ID, bit depth, display size and fps.
        return new ViewRendererConfig(
                ViewRenderMode.getFromValue(viewRenderMode),
                nrpTextureBlitMode,
                ProjectionType.fromInternalType(internalProjectionType),
                MeshTextureModes.getFromValue(params.getMeshTextureModeForDisplayObject(firstDOID)),
                params.getTextureIsL1Protected(),
                VideoRange.getFromValue(params.getTextureHDRType()),
                params.getDecoderID(),
                params.getTextureBitDepth(),
                params.getDisplayWidth(),
                params.getDisplayHeight(),
                ViewReconfigureReason.RECONFIGURING,
                params.getFps()
        );

    }

    /**
     * Runs on the render thread for INDIRECT queries. For OpenGL ES it creates a new target and
     * overwrites the field; it returns null on success or an error event that tick() turns into an
     * exceptional completion of the query future.
     */
    private PlayerErrorEvent createRenderTargetForVideoDecoderMaybe(QuerySurfaceParameters querySurfaceParameters) {

        if (renderAPIConfig.getRenderAPIType().isOpenGLES()) {
            TMLogger.debug(SUB_COMPONENT, "%s the EGLRenderTarget with a %s texture for the Video Decoder Surface.",
                    eglRenderTargetForVideoDecoderSurface != null ? "Recreating" : "Creating",
                    querySurfaceParameters.getTextureIsL1Protected() == true ? "L1 protected" : "non-protected");

            // Flags in order: L1 protection, two fixed false flags, 10-bit, PQ and HLG. E.g. a
            // 10-bit PQ stream sets the 10-bit and PQ flags and leaves HLG false; an 8-bit SDR
            // stream leaves all three false.
            eglRenderTargetForVideoDecoderSurface = new EGLRenderTarget(null, new RenderTargetConfig(
                    querySurfaceParameters.getTextureIsL1Protected(),
                    false,
                    false,
                    querySurfaceParameters.getTextureBitDepth() == 10,
                    VideoRange.getFromValue(querySurfaceParameters.getTextureHDRType()) == VideoRange.VideoRangePQ,
                    VideoRange.getFromValue(querySurfaceParameters.getTextureHDRType()) == VideoRange.VideoRangeHLG));

            // If init() or the PBuffer step fails, the field already holds the new, partly set-up
            // target.
            try {
                eglRenderTargetForVideoDecoderSurface.init();
            } catch (EGLException e) {
                return new PlayerErrorEvent(
                        "Unable to create PBuffer for decoder surface. Exception: "+e.getMessage(),
                        EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.getValue());
            }

            try {
                eglRenderTargetForVideoDecoderSurface.createPBufferSurfaceAndMakeCurrent();
            } catch (Exception e) {
                return new PlayerErrorEvent(
                        "Unable to create PBuffer for decoder surface. Exception: "+e.getMessage(),
                        EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.getValue());
            }
        }

        // Make sure the plugin knows about the new graphic context on the next call
        if(eglRenderTargetForVideoDecoderSurface != null) {
            ClearVRNativeRendererPlugin.updateGraphicsContext(eglRenderTargetForVideoDecoderSurface.getGraphicContext());
        }
        return null;
    }

    /**
     * Mode 1 (SINGLE_THREAD) and 3 (EXTERNAL_THREAD) let tick() drive the view models; mode 2
     * (DEDICATED_THREAD) hands them to the Vulkan executor or the signal object. Mode 0 and
     * unknown values throw, so callers must have resolved AUTO_DETECT first.
     */
    public static boolean doViewModelsRunOnViewModelManagerTick(int renderThreadMode) {
        switch(renderThreadMode) {
            case 1 : return true;
            case 2: return false;
            case 3:return true;
            default : throw new RuntimeException("doViewModelsRunOnViewModelManagerTick() not implemented for RenderThreadMode: "+renderThreadMode+". This is a bug. Please report this to Evnono.");
        }
    }

    /**
     * Modes 1 and 2 need a RenderThread spawned by create(); mode 3 uses the platform hook's ticks
     * instead. Throws for 0 and unknown values.
     */
    public static boolean doesViewModelManagerOwnRenderThread(int renderThreadMode) {
        switch(renderThreadMode) {
            case 1 : return true;
            case 2: return true;
            case 3: return false;
            default : throw new RuntimeException("doesViewModelManagerOwnRenderThread() not implemented for RenderThreadMode: "+renderThreadMode+". This is a bug. Please report this to Evnono.");
        }
    }

    /**
     * Position via ArrayList.indexOf, which compares with equals; the caller must hold viewsLock.
     */
    private int findActiveViewModelIndex(TMViewModelBase viewModel) {
        return activeViewModels.indexOf(viewModel);
    }

    /**
     * Matches on hashCode against each box's stored view model hash code rather than on the box's
     * view model reference; takes the read lock itself, which also works under the write lock.
     */
    private int findRegisteredViewModelIndex(TMViewModelBase viewModel) {
        int index = -1;
        try {
            viewsLock.readLock().lock();
            for (int i = 0; i < registeredViewModels.size(); i++) {
                if (viewModel.hashCode() == registeredViewModels.get(i).getViewModelHashCode()) {
                    index = i;
                    break;
                }
            }

        } finally {
            viewsLock.readLock().unlock();
        }
        return index;
    }

    /**
     * Null when no player or config is linked.
     */
    private Activity getActivity() {
        PlayerConfig playerConfig = getPlayerConfig();
        if (playerConfig != null)
            return playerConfig.getActivity();
        return null;
    }

    /**
     * Runs under the read lock and considers only active view models whose visibility is VISIBLE.
     * It also publishes the per-view statistics list to PlaybackStatistics as a side effect, even
     * when that list is empty.
     */
    private AggregatedViewModelStats getAggregatedViewModelsStats() {
        AggregatedViewModelStats aggregatedViewModelStats = new AggregatedViewModelStats();
        try {
            viewsLock.readLock().lock();
            aggregatedViewModelStats.activeViewModelsCount = activeViewModels.size();

            int countLists = 0;
            // Gather and update stats
            ArrayList<EvnonoViewStatistics> evnonoViewStatistics = new ArrayList<>(aggregatedViewModelStats.activeViewModelsCount);

            if (aggregatedViewModelStats.activeViewModelsCount > 0) {

                float totalMean = 0;
                float totalSTDDEV = 0;
                for (TMViewModelBase viewModel : activeViewModels) {
                    if (viewModel.getViewVisibility() != ViewVisibility.VISIBLE)
                        continue;

                    EvnonoViewStatistics viewStatistics = viewModel.getEvnonoViewStatistics();
                    evnonoViewStatistics.add(viewStatistics);

                    // We include the view in the averages
                    aggregatedViewModelStats.visibleViewModelsCount++;

                    TickRate viewTickRate = viewStatistics.getTickRate();
                    if (viewTickRate.getMeanInMsec()>0) {
                        // Views whose mean tick interval is 0 count as visible but are left out of
                        // every average and of the total framerate.
                        countLists++;

                        // Framerate extrapolated to a 1000ms interval
                        aggregatedViewModelStats.totalFramerate += (1.f / viewTickRate.getMeanInMsec()) * 1000.f;
                        totalMean += viewTickRate.getMeanInMsec();
                        totalSTDDEV += viewTickRate.getStddevInMsec();
                    }
                }


                // E.g. two visible views with means 20 and 40 msec: totalFramerate = 50 + 25 = 75
                // fps, totalMean = 60 / 2 = 30 msec, so averageFPS = 1000 / 30 ≈ 33.3. The guard
                // also avoids dividing by countLists = 0 when no view had a positive mean.
                if (totalMean != 0.f) {
                    totalMean /= countLists;
                    totalSTDDEV /= countLists;
                    // Normalize to the same 1000ms interval we use for framerate
                    aggregatedViewModelStats.averageFPS = (float) (1.0 / totalMean * 1e3d);
                    aggregatedViewModelStats.averageMean = totalMean;
                    aggregatedViewModelStats.averageSTDDEV = totalSTDDEV;
                }
            }
            PlaybackStatistics.getInstance().setEvnonoViewStatistics(evnonoViewStatistics);
        } finally {
            viewsLock.readLock().unlock();
        }

        return aggregatedViewModelStats;
    }

    /**
     * Plain result holder filled by getAggregatedViewModelsStats; the outer class reads its
     * private fields directly.
     */
    public static class AggregatedViewModelStats {
        private float averageFPS = 0.f;
        private float averageMean = 0.f;
        private float averageSTDDEV = 0.f;
        private float totalFramerate;
        private int visibleViewModelsCount;
        private int activeViewModelsCount;

        private AggregatedViewModelStats() {}
    }

    /**
     * Same output as getSortedIntegersAsPrettyString.
     */
    public static String getIntergerArrayListAsPrettyString(ArrayList<Integer> values) {
        return getSortedIntegersAsPrettyString(values);
    }

    /**
     * Padding for column-aligned logs: maxLogCharacterCount minus the digit count of the list
     * size, never negative. E.g. a maximum of 2 with a list of 3 gives one space; a null list
     * counts as size 0.
     */
    private static String getLeadingSpacesForPrettyLogging(List<?> targetList, int maxLogCharacterCount) {
        final int targetListSize = targetList != null ? targetList.size() : 0;
        final int numberOfSpacesRequiredToPrependToTarget = Math.max(0, maxLogCharacterCount - String
                .valueOf(targetListSize)
                .length()
        );
        return " ".repeat(numberOfSpacesRequiredToPrependToTarget);
    }

    private EGLRenderTarget getLiveOrLatestRetiredRenderTargetForVideoDecoder() {
        // Nothing to do if the live EGLRenderTarget for the decoder is non-null
        if (eglRenderTargetForVideoDecoderSurface != null)
            return eglRenderTargetForVideoDecoderSurface;

        // We need to search the retired EGL surfaces, they're arranged in chronological ordering,
        // so the newest/latest retired surface will be the last one in the list.
        final int size = retiredEGLRenderTargetsForVideoDecoderSurface.size();
        if (size == 0)
            return null;
        return retiredEGLRenderTargetsForVideoDecoderSurface.get(size-1).target;
    }

    /**
     * Digit count of the largest list size, e.g. sizes 3 and 12 give 2.
     */
    private static int getMaxLeadingSpacesCountForPrettyLogging(List<?>... lists) {
        int maxSize = 0;
        for (List<?> list : lists) {
            maxSize = Math.max(maxSize, list.size());
        }
        // Number of digits of the largest list size
        return Math.max(0, String.valueOf(maxSize).length());
    }

    /**
     * Config of the linked player, or null before create() or after the player is collected or
     * unlinked.
     */
    private PlayerConfig getPlayerConfig() {
        EvnonoPlayer p = null;
        if (evnonoPlayer != null) {
            p = evnonoPlayer.get();
        }
        if (p != null)
            return p.config;
        return null;
    }

    /**
     * Boxes whose view model is gone are left out.
     */
    private static String getRegisteredViewModelBoxArrayListViewIDsAsPrettyString(ArrayList<RegisteredViewModelBox> viewModels) {
        ArrayList<Integer> viewIDs = new ArrayList<>(viewModels.size());
        for (RegisteredViewModelBox vmb : viewModels) {
            TMViewModelBase vm = vmb.getViewModelBaseMaybe();
            if (vm != null)
                viewIDs.add(vm.getID());
        }

        return getSortedIntegersAsPrettyString(viewIDs);
    }

    // Can return NULL if the view cannot be found
    private RegisteredViewModelBox getRegisteredViewModelBoxByViewModel(TMViewModelBase viewModel) {
        // Matches by hashCode like findRegisteredViewModelIndex; null when no box with a live view
        // model matches.
        RegisteredViewModelBox registeredViewModel = null;
        try {
            viewsLock.readLock().lock();
            for (RegisteredViewModelBox vmb : registeredViewModels) {
                TMViewModelBase vm = vmb.getViewModelBaseMaybe();
                if (vm != null && vm.hashCode() == viewModel.hashCode()) {
                    registeredViewModel = vmb;
                    break;
                }
            }
        } finally {
            viewsLock.readLock().unlock();
        }
        return registeredViewModel;
    }

    /**
     * Works on a sorted copy, so the caller's list keeps its order. E.g. [3,1,2] gives "[1,2,3]"
     * and an empty list gives "[]".
     */
    private static String getSortedIntegersAsPrettyString(List<Integer> targetList) {
        List<Integer> sortedTargetList = new ArrayList<>(targetList);
        Collections.sort(sortedTargetList);
        StringBuilder prettyString = new StringBuilder();
        prettyString.append("[");
        for (int i=0; i<sortedTargetList.size(); i++) {
            if (i>0)
                prettyString.append(",");
            prettyString.append(sortedTargetList.get(i));
        }
        prettyString.append("]");
        return prettyString.toString();
    }

    /**
     * Sorted IDs of the given view models; the list must not contain nulls.
     */
    public static String getViewModelArrayListViewIDsAsPrettyString(ArrayList<TMViewModelBase> viewModels) {
        ArrayList<Integer> viewIDs = new ArrayList<>(viewModels.size());
        for (TMViewModelBase vmb : viewModels)
            viewIDs.add(vmb.getID());

        return getSortedIntegersAsPrettyString(viewIDs);
    }

    /**
     * Converts the exception to a player event and forwards it to the linked player.
     */
    private void handleClearVREGLException(EGLException eglException) {
        _handlePlayerEvent(eglException.getAsPlayerEvent(true));
    }

    /**
     * Reports the exception to the player as a PlayerErrorEvent carrying the exception's error
     * code, then rethrows it to the caller.
     */
    private void handleNRPExceptionAnThrowAgain(NRPException nrpException) throws NRPException {
        _handlePlayerEvent(new PlayerErrorEvent(nrpException.getMessage(), nrpException.getErrorCode().getValue()));
        throw nrpException;
    }

    /**
     * Reports the exception to the player and swallows the rethrow, so tick() continues after an
     * NRP failure.
     */
    private void handleNRPExceptionNoRethrow(NRPException nrpException) {
        try {
            handleNRPExceptionAnThrowAgain(nrpException);
        } catch (NRPException e) {
            // ignore
        }
    }

    /**
     * OMNIDIRECTIONAL is rejected for the four Vulkan variants; every other combination of mode
     * and API is reported as compatible.
     */
    private static boolean isCompatibleViewRenderMode(ViewRenderMode viewRenderMode, RenderAPIType renderAPIType) {
        if (viewRenderMode == ViewRenderMode.OMNIDIRECTIONAL) {
            switch (renderAPIType) {
                case VULKAN:
                case FORCE_VULKAN_ONLY_ON_ANDROID_TV:
                case PREFER_VULKAN:
                case PREFER_VULKAN_ONLY_ON_ANDROID_TV: return false;
                default: break;
            }
        }
        return true;
    }

    /**
     * Snapshots the registered view models first so the callbacks run without holding viewsLock.
     */
    private void notifyViewModelsOfNRPBridgeDestroyed() {
        ArrayList<TMViewModelBase> viewModels = snapshotRegisteredViewModels(null);
        for (TMViewModelBase viewModel : viewModels)
            viewModel.cbClearVRNativeRendererPluginBridgeDestroyed();
    }

	/**
	 * Handles a request for a surface for rendering video content with DisplayObjectIDs
	 * {@link QuerySurfaceParameters#getDisplayObjectIDs()}. Depending on the decoder surface binding
	 * type, the views are reconfigured and the request is forwarded to the NRP.
	 *
	 * @param querySurfaceParameters QuerySurfaceParameters
	 * @param future TMCompletableFuture<Surface> that is completed with the Surface to bind the decoder output to,
	 * or completed exceptionally if no Surface can be provided.
	 */
	private void querySurfaceAsyncImpl(final QuerySurfaceParameters querySurfaceParameters, final TMCompletableFuture<Surface> future) {
		// Runs on querySurfaceExecutorService, one query at a time. Sleep requests are forwarded
		// to the bridge at once; DIRECT and INDIRECT requests first reconfigure the affected views
		// and then forward, or fail or cancel the future when the request cannot be served.
		try {
			// On a sleep request, stop all video decoders immediately and forward the request to the NRP.
			if (querySurfaceParameters.isSleep()) {
				TMLogger.debug(SUB_COMPONENT, "ViewModelManager received a Sleep query surface...");
				this.stopAllVideoDecodersImmediately();
				this.clearVRNativeRendererPluginBridge.querySurface(querySurfaceParameters, future);
				return;
			}

			TMLogger.debug(SUB_COMPONENT, "ViewModelManager received a query surface: %s", querySurfaceParameters);

			// Remember the decoder surface binding type by decoder ID.
			TMLogger.debug(SUB_COMPONENT, "DecoderSurfaceBindingType for decoder ID %d is now set to %s", querySurfaceParameters.getDecoderID(), querySurfaceParameters.getDecoderSurfaceBindingType());
			// Recorded before any branch so getDecoderSurfaceBindingTypeForDecoderID reflects the
			// latest request even when that request later fails.
			decoderSurfaceBindingTypeHashMap.put(querySurfaceParameters.getDecoderID(), querySurfaceParameters.getDecoderSurfaceBindingType());

			// Update the content framerate on the playback statistics manager
			PlaybackStatistics.getInstance().setContentFramerate(querySurfaceParameters.getFps());

			switch (querySurfaceParameters.getDecoderSurfaceBindingType()) {
			// Request for direct binding in which case we'll return a surface for this decoder's
			// output
			case DIRECT:

				// Fail if evnonoPlayer is not set.
				if (this.evnonoPlayer == null) {
					TMLogger.debug(SUB_COMPONENT, "EvnonoPlayer is not set (or already null) when handling querySurfaceAsyncImpl. Nothing to do.");

					String reason = String.format(Locale.US, "No evnonoPlayer, cannot provide a direct surface binding for display object ID %s", querySurfaceParameters.getDisplayObjectIDs());
					NRPException nrpException = new NRPException(reason, EvnonoErrorCode.SDK_CANNOT_APPLY_DESIRED_STATE);

					future.completeExceptionally(nrpException);
					break;
				}

				// Check if we're in DirectToSceneSwapchain mode or not. Handle accordingly and return
				if (querySurfaceParameters.isDirectSceneSwapchainFlavour()) {
					// For direct to scene swapchain:
					// 1. Build a ViewRendererConfig for every active ViewModel from the
					// QuerySurfaceParameters.
					// 2. Schedule those ViewRendererConfigs on the respective ViewModels and await
					// their completion.
					// 3. Forward the QuerySurface to the NRP so that it completes the future with
					// the SceneSwapchain's Surface.

					ArrayList<TMCompletableFuture<PlayerFailureEvent>> futures = new ArrayList<>();

					// Futures are created and view changes scheduled under the read lock; the
					// waiting below happens after the lock is released.
					try {
						viewsLock.readLock().lock();
						for (TMViewModelBase viewModel : activeViewModels) {
							// Create a new future for each ViewModel so we can check completion
							// later
							TMCompletableFuture<PlayerFailureEvent> playerFailureEventTMCompletableFuture = new TMCompletableFuture<>();
							futures.add(playerFailureEventTMCompletableFuture);

							// Build the ViewRendererConfig for this ViewModel
							ViewRendererConfig viewRendererConfig = this.constructViewRendererConfigForViewModel(viewModel, querySurfaceParameters, NRPTextureBlitModes.NativeAndroidDirectToView);

							if (viewRendererConfig.getViewRenderMode() == ViewRenderMode.UNSET) {
								TMLogger.debug(SUB_COMPONENT, "View ID %d (DOIDs: %s) is not mapped for DirectToSceneSwapchain rendering. Setting its ViewRenderMode to Unset.", viewModel.getID(), viewModel.getDOIDsAsPrettyString());
							} else {
								TMLogger.debug(SUB_COMPONENT, "QuerySurfaceParameters configures View ID %d (DOIDs: %s) for DirectToSceneSwapchain rendering. Scheduling ViewRenderMode change maybe...", viewModel.getID(), viewModel.getDOIDsAsPrettyString());
							}
							viewModel.maybeScheduleViewRenderConfigChange(viewRendererConfig, playerFailureEventTMCompletableFuture);
						}
					} finally {
						viewsLock.readLock().unlock();
					}

					// Wait for the future from all ViewModels to complete before proceeding, each
					// with a timeout of 250 msec.
					for( TMCompletableFuture<PlayerFailureEvent> tmCompletableFuture : futures ) {
						try {
							PlayerFailureEvent f = tmCompletableFuture.get(250L, TimeUnit.MILLISECONDS);
							if (f != null) {
								if (f.getIsInterruptedOrCancelledEvent()) {
									// Reconfiguration was interrupted: cancel the request so the
									// other side does not hang.
									TMLogger.warning(SUB_COMPONENT, "ViewRenderMode reconfiguration for DirectToSceneSwapchain mode was interrupted.");
									future.cancel(true);
									return;
								}
								TMLogger.error(SUB_COMPONENT, "ViewRenderMode reconfiguration for DirectToSceneSwapchain mode failed! See logs for details. Failure: %s", f);
							}
						} catch (InterruptedException e) {
							throw new RuntimeException(e);
						} catch (ExecutionException e) {
							throw new RuntimeException(e);
						} catch (TimeoutException e) {
							TMLogger.warning(SUB_COMPONENT, "ViewRenderMode change for DirectToSceneSwapchain mode timed out!");
							// We'll continue with the rest of the processing silently
						}
					}

					// Done updating all the ViewRendererConfigs. Now we just forward the query
					// surface request to the NRP
					TMLogger.debug(SUB_COMPONENT, "DirectToSceneSwapchain mode: forwarding QuerySurface for decoder ID %d to the NRP, which will complete the future with the SceneSwapchain's Surface.", querySurfaceParameters.getDecoderID());
					this.clearVRNativeRendererPluginBridge.querySurface(querySurfaceParameters, future);
				} else {
					// This content will be rendered to the Surface of the ViewModel that is
					// registered for one of the DisplayObjectIDs we received via the
					// querySurfaceParameters. That view may not be registered yet, so poll for it
					// for a short while before failing the surface request.

					TMViewModel activeViewModel = null;
					// The loop fails once iteration exceeds 50, i.e. on the 51st miss after 50
					// sleeps of 20 msec, about 1000 msec of waiting; the error message reports
					// iteration × 20 = 1020 msec.
					int iteration = 0;
					int maxIterations = 50; // Wait for 50*20 = 1000 msec max. If there is no
					// viewmodel available after that time, we'll fail the surface request
					int iterationDelayMSec = 20;
					while (activeViewModel == null) {
						// Alias of the shared list, not a copy; it is read only while the read
						// lock is held.
						ArrayList<TMViewModelBase> localActiveViewModels = activeViewModels;
						try {
							viewsLock.readLock().lock();
							// Find the view that is associated with the DisplayObjectIDs received
							// via the query surface parameters.
							for (int i = 0 ; i < localActiveViewModels.size() ; i++) {
								// Every active view model is cast to TMViewModel here.
								TMViewModel v = (TMViewModel)localActiveViewModels.get(i);
								// Disjoint means the view shows none of the requested display
								// objects; each of its IDs without a render mode in the query gets
								// an unset config scheduled, once per such ID, and its future is
								// discarded.
								if (Collections.disjoint(v.displayObjectIDs, querySurfaceParameters.getDisplayObjectIDs())) {
									for (Integer displayObjectID : v.displayObjectIDs) {
										if( querySurfaceParameters.getViewRenderModeForDisplayObject(displayObjectID) == null ) {
											// This view is not mapped for Direct rendering: set
											// its ViewRenderMode to unset.
											TMLogger.debug(SUB_COMPONENT, "View ID %d is not mapped for Direct rendering. Setting its ViewRenderMode to Unset.", localActiveViewModels.get(i).getID());
											// Discard the future, there is no need to wait for it.
											v.maybeScheduleViewRenderConfigChange(
													ViewRendererConfig.getDefaultUnset(ViewReconfigureReason.RECONFIGURING),
													new TMCompletableFuture<>()
											);
										}
									}
								} else {
									// There is at least 1 display object ID matching, so this
									// view donates its Surface.
									activeViewModel = v;
									TMLogger.debug(SUB_COMPONENT, "Found matching View ID: %d (DOIDs: %s) for QuerySurface request for decoder ID %d. This View will donate its Surface for Direct rendering.", activeViewModel.getID(), activeViewModel.getDOIDsAsPrettyString(), querySurfaceParameters.getDecoderID());
								}
							}
						} finally {
							viewsLock.readLock().unlock();
						}

						if (activeViewModel == null) {
							iteration++;
							if (iteration > maxIterations) {
								// The max timeout has been reached. Fail the surface request
								TMLogger.error(SUB_COMPONENT, "Cannot handle QuerySurface request for display object ID %s as no view with this ID was found after waiting for %.0f msec.", getIntergerArrayListAsPrettyString(querySurfaceParameters.getDisplayObjectIDs()), (double) (iteration * iterationDelayMSec));
								NRPException nrpException = new NRPException(String.format(Locale.US, "No view found for display object ID %s, cannot provide a direct binding surface", getIntergerArrayListAsPrettyString(querySurfaceParameters.getDisplayObjectIDs())), EvnonoErrorCode.SDK_CANNOT_APPLY_DESIRED_STATE);

								future.completeExceptionally(nrpException);
								return;
							}
							// else: Wait a short while and try again.
							try {
								Thread.sleep(iterationDelayMSec);
							} catch (InterruptedException e) {
								// Nothing to worry about, continue with the next
								// iteration
							}
						}
					}

					// Configure the matching ViewModel for DirectToView ViewRenderMode
					ViewRendererConfig viewRendererConfig = this.constructViewRendererConfigForViewModel(activeViewModel, querySurfaceParameters, NRPTextureBlitModes.NativeAndroidDirectToView);

					TMCompletableFuture<PlayerFailureEvent> viewRenderConfigFutureTrigger = new TMCompletableFuture<PlayerFailureEvent>();
					activeViewModel.maybeScheduleViewRenderConfigChange(viewRendererConfig, viewRenderConfigFutureTrigger);

					// We will block here while waiting for the ViewRenderMode change to complete.
					ArrayList<TMCompletableFuture<PlayerFailureEvent>> viewRealizationFutures = new ArrayList<>();
					viewRealizationFutures.add(viewRenderConfigFutureTrigger);
					boolean isTimedOut = false;
					// Despite the name it holds System.nanoTime(); the log lines divide the
					// difference by 1,000,000 to get msec.
					long waitForViewRenderModeChangeStartMSec = System.nanoTime();
					TMLogger.debug(SUB_COMPONENT, "Waiting for %d pending ViewRenderMode changes to complete...", viewRealizationFutures.size());
					// Wait for the futures to complete before proceeding, each with a timeout
					// of 250 msec.
					for( TMCompletableFuture<PlayerFailureEvent> tmCompletableFuture : viewRealizationFutures ) {
						try {
							PlayerFailureEvent f = tmCompletableFuture.get(250L, TimeUnit.MILLISECONDS);
							if (f != null) {
								if (f.getIsInterruptedOrCancelledEvent()) {
									// Reconfiguration was interrupted: cancel the request so the
									// other side does not hang.
									TMLogger.warning(SUB_COMPONENT, "ViewRenderMode reconfiguration for DirectToView mode was interrupted. ");
									future.cancel(true);
									return;
								}
								TMLogger.error(SUB_COMPONENT, "ViewRenderMode reconfiguration for DirectToView mode failed! See logs for details. Failure: %s", f);
							}
						} catch (InterruptedException e) {
							throw new RuntimeException(e);
						} catch (ExecutionException e) {
							throw new RuntimeException(e);
						} catch (TimeoutException e) {
							TMLogger.warning(SUB_COMPONENT, "ViewRenderMode change timed out!");
							isTimedOut = true;
							// We'll continue with the rest of the processing silently
						}
					}
					if(isTimedOut) {
						TMLogger.warning(SUB_COMPONENT, "Waiting for %d pending ViewRenderMode changes to complete TIMED OUT after %d msec", viewRealizationFutures.size(), (System.nanoTime() - waitForViewRenderModeChangeStartMSec)/1000000L);
					}
					else {
						TMLogger.debug(SUB_COMPONENT, "Waiting for %d pending ViewRenderMode changes to complete... Done in %d msec (timeout %d msec)", viewRealizationFutures.size(), (System.nanoTime() - waitForViewRenderModeChangeStartMSec)/1000000L, 250);
					}

					// Wait up to 2 seconds for the View's Surface to become available.
					long startTimeNSecs = System.nanoTime();
					Surface s;
					TMLogger.debug(SUB_COMPONENT, "Waiting for the Surface on View ID: %d to become available for DirectToView render mode for decoder ID: %d", activeViewModel.getID(), querySurfaceParameters.getDecoderID());
					// Polls every 20 msec for up to 2,000,000,000 ns (2 s) while holding
					// createReleaseLock, so create, release, sleep, awake and the NRP update in
					// tick() wait meanwhile. E.g. a Surface appearing after 130 msec gives a ≈
					// 130,000,000 ns, logged as 130 msec.
					synchronized (createReleaseLock) {
						long a = 0;
						while (true) {
							s = activeViewModel.getSurface();
							if (s != null) break;
							a = System.nanoTime() - startTimeNSecs;
							if (a >= 2L * 1000L * 1000L * 1000L) {
								break;
							}
							try {
								Thread.sleep(20);
							} catch (InterruptedException e) {
								// Nothing to worry about
							}
						}

						if (s == null) {
							TMLogger.error(SUB_COMPONENT, "No Surface available for DirectToView render mode after waiting %.0f msec.", (float) a / (1000d * 1000d));
							String reason = String.format(Locale.US, "No Surface available for DirectToView render mode after waiting %.0f msec.", (float) a / (1000d * 1000d));
							NRPException nrpException = new NRPException(reason, EvnonoErrorCode.SDK_CANNOT_APPLY_DESIRED_STATE);

							future.completeExceptionally(nrpException);
							// This break leaves the switch, so the bridge is not queried on this
							// path.
							break;
						}
						// Done waiting, we have a Surface
						if(a == 0) {
							// The Surface was already available
							TMLogger.debug(SUB_COMPONENT, "The Surface for DirectToView render mode was immediately available");
						}
						else {
							TMLogger.debug(SUB_COMPONENT, "The Surface for DirectToView render mode was available after %.0f msec.", (float) a / (1000d * 1000d));
						}
					}

					// Forward the query to the NRP with a future that completes the caller's
					// future with the View's Surface.
					TMCompletableForwardFuture<Surface, Surface> tmCompletableForwardFuture = new TMCompletableForwardFuture<>(future, s);
					this.clearVRNativeRendererPluginBridge.querySurface(querySurfaceParameters, tmCompletableForwardFuture);
				}
				break;
			// INDIRECT requests reconfigure every active view with a UVShufflingZeroCopy blit
			// config before the request is forwarded to the bridge.
			case INDIRECT:
				// Check whether all the registered activeViewModels prefer DirectToSceneSwapchain.
				// If so, INDIRECT content cannot be rendered and the request is failed.
				boolean isInDirectToSceneSwapchainMode = false;
				try {
					viewsLock.readLock().lock();
					// True only when the list is non-empty and every active view model prefers
					// DirectToSceneSwapchain; an empty list leaves it false.
					isInDirectToSceneSwapchainMode = !activeViewModels.isEmpty();
					for (TMViewModelBase viewModel: activeViewModels) {
						isInDirectToSceneSwapchainMode = viewModel.prefersDirectToSceneSwapchain();
						if( !isInDirectToSceneSwapchainMode ) {
							// At least 1 ViewModel does not prefer DirectToSceneSwapchain
							break;
						}
					}
				} finally {
					viewsLock.readLock().unlock();
				}

				if( isInDirectToSceneSwapchainMode ) {
					TMLogger.error(SUB_COMPONENT, "Received an INDIRECT QuerySurface while all views are configured with EvnonoSpatialViewRenderMode.FORCE_DIRECT_TO_SCENE_SWAPCHAIN: the content cannot be bound directly to a SceneSwapchain. Failing the request. QuerySurfaceParameters: %s", querySurfaceParameters);
					future.completeExceptionally(new NRPException("The content cannot be rendered directly to a SceneSwapchain (unsupported projection, protocol, HDR or DRM combination) while all views are configured with EvnonoSpatialViewRenderMode.FORCE_DIRECT_TO_SCENE_SWAPCHAIN. Remove the forced render mode (e.g. use AUTO_DETECT) to play this content through the intermediary blit path.", EvnonoErrorCode.SDK_CANNOT_APPLY_DESIRED_STATE));
					break;
				}

				try {
					viewsLock.readLock().lock();
					ArrayList<Integer> viewModelsRequiringViewRenderConfigChange = new ArrayList<>();
					ArrayList<Integer> viewModelsNOTRequiringViewRenderConfigChange = new ArrayList<>(); // Only used for debugging purposes
					for(TMViewModelBase viewModel : activeViewModels) {
						ViewRendererConfig viewRendererConfig = this.constructViewRendererConfigForViewModel(viewModel, querySurfaceParameters, NRPTextureBlitModes.UVShufflingZeroCopy);
						ViewRenderMode viewRenderMode = viewRendererConfig.getViewRenderMode();

						// Sanity check, make sure the viewModel's first DOID is part
						// of the current set of active DOIDs
						if(querySurfaceParameters.hasDisplayObjectID(viewModel.displayObjectIDs.get(0))) {
							// There was a match for this displayObjectID. Just continue.
						} else {
							// There was NO match for this DisplayObjectID.
							if( this.getRegisteredViewModelBoxByViewModel(viewModel) == null ) {
								// This ViewModel is not registered, leave it as it is.
								TMLogger.error(SUB_COMPONENT, "ViewModel id: %d is not registered. Not reconfiguring it.", viewModel.getID());
								continue;
							}
							TMLogger.warning(SUB_COMPONENT, "Received a QuerySurfaceParameters for INDIRECT rendering with DOIDs %s, but activated View ID %d is not in that list. Will configure view for ViewRenderMode.UNSET.", getIntergerArrayListAsPrettyString(querySurfaceParameters.getDisplayObjectIDs()), viewModel.getID());
						}

						// Only the exact VULKAN type is checked; an incompatible mode fails the
						// whole request without forwarding it and without reconfiguring the
						// remaining views.
						if(this.renderAPIConfig.getRenderAPIType() == RenderAPIType.VULKAN && !isCompatibleViewRenderMode(viewRenderMode, this.renderAPIConfig.getRenderAPIType())) {
							// This ViewRenderMode is not supported in combination with Vulkan:
							// fail the request.
							TMLogger.warning(SUB_COMPONENT, "The view render mode %s is not compatible with Vulkan. Falling back to UNSET which will resolve to the best compatible render mode for Vulkan.", viewRenderMode);
							String reason = String.format(Locale.US, "ViewRenderMode %s is not supported by RenderAPIType %s. Please adjust your PlayerConfig.getRenderAPIConfig() accordingly.", viewRenderMode, this.renderAPIConfig.getRenderAPIType());
							NRPException nrpException = new NRPException(reason, EvnonoErrorCode.SDK_CANNOT_APPLY_DESIRED_STATE);
							future.completeExceptionally(nrpException);
							return;
						}

						// Now adjust the view renderer config for this view
						TMLogger.debug(SUB_COMPONENT, "QuerySurfaceParameters configures View ID %d (DOIDs: %s) in ViewRenderMode '%s'. Scheduling ViewRenderMode change maybe...", viewModel.getID(), viewModel.getDOIDsAsPrettyString(), viewRenderMode);
						// Discard the future, there is no need to wait for it here.
						if(	viewModel.maybeScheduleViewRenderConfigChange(viewRendererConfig, new TMCompletableFuture<>()) ) {
							viewModelsRequiringViewRenderConfigChange.add(viewModel.getID());
						}
						else {
							viewModelsNOTRequiringViewRenderConfigChange.add(viewModel.getID());
						}
					}
					TMLogger.debug(SUB_COMPONENT, "Views requiring ViewRenderConfig change: %s, NOT requiring ViewRenderConfig change: %s.", ViewModelManager.getIntergerArrayListAsPrettyString(viewModelsRequiringViewRenderConfigChange), getIntergerArrayListAsPrettyString(viewModelsNOTRequiringViewRenderConfigChange));
				} catch (Exception e) {
					TMLogger.error(SUB_COMPONENT, "An exception was thrown while scheduling ViewRenderMode changes for an indirect surface query. Exception: %s", e);
				} finally {
					this.viewsLock.readLock().unlock();
				}
				this.clearVRNativeRendererPluginBridge.querySurface(querySurfaceParameters, future);
				break;
			default:
				// Any new binding type needs its own case here.
				throw new RuntimeException("DecoderSurfaceBindingType " + querySurfaceParameters.getDecoderSurfaceBindingType() + " not implemented.");
			}
		} catch (NRPException e) {
			// NRPExceptions thrown by the bridge calls above end up here and fail the future.
			TMLogger.error(SUB_COMPONENT, "An exception was thrown while handling querySurfaceAsyncImpl. Exception: %s", e);
			future.completeExceptionally(e);
		}
	}
    // Static initializer
    static {
        // Runs when the class is first loaded, before any use of instance.
        instance = new ViewModelManager();
    }

    /**
     * Encapsulates the different types of actions that are executed on the UI thread.
     */
    public enum  MainThreadActionTypes {
        /**
         * Used to activate a ViewModel.
         */
        activateViewModel,
        /**
         * Executed before deactivation happens.
         */
        deactivateViewModelPreStep,
        /**
         * Used to deactivate a ViewModel.
         */
        deactivateViewModel,
        /**
         * Deactivates a ViewModel (after 'deactivateViewModel' action).
         */
        performViewModelDeactivation,
        /**
         * Puts the view models to sleep.
         */
        sleepViewModels,
        /**
         * Awakes the view models from sleep.
         */
        awakeViewModels,

        /**
         * Queued at the front of the MainThread queue by create(); loads the NRP bridge and hands
         * its initialization to the render loop.
         */
        createNRPBridge,
        /**
         * Queued by the final release tick; unloads the bridge, stops threads and executors, sets
         * RELEASED and reports success.
         */
        releaseNRPBridgeAndStopVSyncLoop,
    }

    /**
     * Releases all retired render targets for the Indirect video decoder surface, followed by the
     * eglRenderTargetForVideoDecoderSurface, if any.
     */
    private void releaseRenderTargetForVideoDecoderMaybe() {
        // First release all previously retired targets, whether their DIRECT query settled or not.
        this.releaseRetiredRenderTargetsForVideoDecoder(true);
        if (this.eglRenderTargetForVideoDecoderSurface != null) {
            // Release the eglRenderTargetForVideoDecoderSurface
            TMLogger.debug(this.SUB_COMPONENT,"Releasing EGLRenderTarget for Indirect video decoder surface.");
            try {
                this.eglRenderTargetForVideoDecoderSurface.release();
                // The field is cleared only after release() succeeds, so a failed release leaves
                // it set.
                this.eglRenderTargetForVideoDecoderSurface = null;
            } catch (EGLException e) {
                TMLogger.error(this.SUB_COMPONENT,"Error while releasing the EGLRenderTarget. Exception: %s", e.getMessage());
            }
        }
    }

    /**
     * Releases the retired render targets for the Indirect video decoder surface whose DIRECT query
     * has settled, or all of them when forced.
     *
     * @param force when true, release even if 'settlesWith' never settled
     */
    private void releaseRetiredRenderTargetsForVideoDecoder(boolean force) {
        // With force false, targets whose DIRECT query is still pending stay in the list for a
        // later call; tick() calls it that way on every rendering tick, while the release paths
        // pass true.
        Iterator<RetiredEGLRenderTarget> iterator = this.retiredEGLRenderTargetsForVideoDecoderSurface.iterator();
        while (iterator.hasNext()) {
            RetiredEGLRenderTarget candidate = iterator.next();
            if (!force && !candidate.isSettled()) {
                continue;
            }
            // Removed before release() so a target whose release throws is still dropped from the
            // list.
            iterator.remove();
            try {
                // isSettled() is evaluated again only to choose the wording of the log line.
                TMLogger.debug(this.SUB_COMPONENT,"Releasing the retired EGLRenderTarget %d for the Indirect video decoder surface (%s). Retired targets left: %d.", candidate.target.hashCode(), (candidate.isSettled()) ? "its DIRECT query settled":"its DIRECT query is still pending, released anyway", this.retiredEGLRenderTargetsForVideoDecoderSurface.size());
                candidate.target.release();
            } catch (EGLException e) {
                TMLogger.error(this.SUB_COMPONENT,"Error while releasing the retired EGLRenderTarget %d. Exception: %s", candidate.target.hashCode(), e.getMessage());
            }
        }
    }

    /**
     * Moves the current Indirect video decoder render target, if any, to the list of retired targets.
     *
     * @param settlesWith DIRECT query the retired target waits for before it is released, or null
     * when the target can be released immediately
     */
    private void retireRenderTargetForVideoDecoderMaybe(TMCompletableFuture<Surface> settlesWith) {
        // Nothing to retire when there is no live target.
        if (this.eglRenderTargetForVideoDecoderSurface == null) {
            return;
        }
        // Appending keeps the list in retirement order, which
        // getLiveOrLatestRetiredRenderTargetForVideoDecoder relies on to find the newest target.
        this.retiredEGLRenderTargetsForVideoDecoderSurface.add(new RetiredEGLRenderTarget(this.eglRenderTargetForVideoDecoderSurface, settlesWith));
        TMLogger.debug(this.SUB_COMPONENT,"Retired EGLRenderTarget %d for the Indirect video decoder surface: it stays current for update() until its DIRECT query settles, then it is released on the render thread. Retired targets now: %d.", this.eglRenderTargetForVideoDecoderSurface.hashCode(), this.retiredEGLRenderTargetsForVideoDecoderSurface.size());
        // Clearing the live field makes the next INDIRECT query create a new target.
        this.eglRenderTargetForVideoDecoderSurface = null;
    }

    /**
     * Schedules a RegisteredViewModelBox for deactivation, unless it is already deactivated or pending deactivation.
     * If its view model is no longer available, the box is marked as deactivated right away.
     *
     * @param boxToDeactivate RegisteredViewModelBox to deactivate
     */
    private void scheduleRegisteredViewModelForDeactivationWithViewsLock(RegisteredViewModelBox boxToDeactivate) {
        // Make sure the view is not already deactivated or being deactivated
        if (boxToDeactivate.getActivationState() != ActivationState.deactivationPending &&
                boxToDeactivate.getActivationState() != ActivationState.deactivated) {
            // Callers hold the read lock. Only the deactivation request is queued here; the box
            // becomes deactivationPending later, when the MainThread handles
            // deactivateViewModelPreStep.
            TMViewModelBase viewModel = boxToDeactivate.getViewModelBaseMaybe();
            if (viewModel != null) {
                TMLogger.debug(this.SUB_COMPONENT, "Scheduling deactivation of View ID: %d (DOIDs: %s).", viewModel.getID(), viewModel.getDOIDsAsPrettyString());
                // Go ahead and schedule this viewModel for de-activation
                addMainThreadAction(new MainThreadAction(MainThreadActionTypes.deactivateViewModelPreStep, viewModel, null));
            } else {
                TMLogger.debug(this.SUB_COMPONENT,"No need to schedule view model for deactivation, as the view model is already finalized: %s", boxToDeactivate);
                // A collected view model cannot run the deactivation steps, so its box is marked
                // deactivated directly.
                boxToDeactivate.setActivationState(this.SUB_COMPONENT, ActivationState.deactivated);
            }
        }
    }

    /**
     * Updates the ViewModelManager state to the provided state.
     *
     * @param newState VMMStates to set
     */
    private void setState(VMMStates newState) {
        // Only logs and assigns; the transition itself is not validated here.
        TMLogger.debug(this.SUB_COMPONENT,"ViewModelManager going from state '%s' to state '%s'",this.state,newState);
        this.state = newState;
    }

    /**
     * Returns a copy of the viewModels that correspond to the current activeViews.
     */
    private ArrayList<TMViewModelBase> snapshotActiveViewModels() {
        try {
            this.viewsLock.readLock().lock();
            // The copy lets callers iterate after the lock is released while other threads change
            // activeViewModels.
            return new ArrayList<>(this.activeViewModels);
        } finally {
            this.viewsLock.readLock().unlock();
        }
    }

    /**
     * Returns a copy of the registered viewModels that satisfy the filter passed as a parameter.
     *
     * @param filterRegisteredBox Optional. Disabled when null. Takes a single RegisteredViewModelBox as parameter and returns true when it should be included in the result, or false when it should not be included.
     * @return The list of viewModels that satisfy the filter.
     */
    private ArrayList<TMViewModelBase> snapshotRegisteredViewModels(@Nullable Predicate<RegisteredViewModelBox> filterRegisteredBox) {
        ArrayList<TMViewModelBase> filteredList;
        try {
            this.viewsLock.readLock().lock();

            // Sized to the registered count as an upper bound; boxes with a collected view model
            // or rejected by the filter are skipped.
            filteredList = new ArrayList<>(this.registeredViewModels.size());
            for (RegisteredViewModelBox box : this.registeredViewModels) {
                TMViewModelBase viewModel = box.getViewModelBaseMaybe();
                if (viewModel != null) {
                    if (filterRegisteredBox == null || filterRegisteredBox.test(box)) {
                        filteredList.add(viewModel);
                    }
                }
            }
        } finally {
            this.viewsLock.readLock().unlock();
        }
        return filteredList;
    }

    /**
     * Starts a timer that logs the Playback Statistics every five seconds, after a delay of one second.
     * Only logs while the log level is 2.
     */
    private synchronized void startPeriodicStatsLogger() {
        // A second call while the timer exists does nothing. The first run comes after 1000 msec,
        // then every 5000 msec; toString() inside the task takes the views read lock.
        if (_logStatsTimer == null) {
            _logStatsTimer = new Timer();
            _logStatsTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Only generate Statistics if the log level is 2, then log it
                    if (SUB_COMPONENT.getLogLevel() == 2) {
                        String sysStats = ViewModelManager.instance.toString();
                        if (!sysStats.isEmpty()) {
                            String statsLine = sysStats + "\n" + PlaybackStatistics.getInstance();
                            TMLogger.debug(SUB_COMPONENT, statsLine);
                        }
                    }
                }
            }, 1000, 5000);
        }
    }

    /**
     * Stops the timer used to log Playback Statistics
     */
    private synchronized void stopPeriodicStatsLogger() {
        // cancel() stops future runs and purge() drops the cancelled task; nulling the field lets
        // startPeriodicStatsLogger create a new timer later.
        if (_logStatsTimer != null) {
            _logStatsTimer.cancel();
            _logStatsTimer.purge();
            _logStatsTimer = null;
        }
    }

    /**
     * Schedules the registered viewModels for activation or deactivation, depending on whether they were added
     * to the specified player and on their desired video selections.
     *
     * @param streamContext Player whose viewModels are analyzed
     *
     * @return A PlayerFailureEvent when the viewModels cannot be (de)activated, or null otherwise. May throw a RuntimeException.
     */
    @Nullable
    public PlayerFailureEvent activateAndDeactivateViewModelsMaybe(EvnonoPlayer streamContext) {
        // initializeNRPBridge calls this on the render loop. It classifies every registered box
        // under createReleaseLock and the read lock, validates the DirectToSceneSwapchain rules
        // over the view models that are or will be active, logs an overview and then queues
        // activations and deactivations; the actual work happens later in the view models and on
        // the MainThread.
        ArrayList<Integer> tmpActivatedViews = new ArrayList<>();
        ArrayList<Integer> tmpActivationPendingViews = new ArrayList<>();
        ArrayList<Integer> tmpDeactivatedViews = new ArrayList<>();
        ArrayList<Integer> tmpDeactivationPendingViews = new ArrayList<>();
        // Collects the view models that are activated, pending activation or about to be
        // scheduled; the swapchain checks below run over this list.
        ArrayList<TMViewModelBase> allViewModels = new ArrayList<>();

        // Activate views if the app wants them (and didn't want them earlier)
        // De-activate viewModels if the app does not want them anymore
        TMLogger.debug(this.SUB_COMPONENT,"Entered activateAndDeactivateViewModelsMaybe");
        ArrayList<RegisteredViewModelBox> viewsToActivate;
        ArrayList<RegisteredViewModelBox> viewsToDeactivate;
        synchronized (this.createReleaseLock) {
            if (this._isReleasing) {
                // Do nothing, we are already being released.
                return new PlayerFailureEvent("Cannot activate view models, player is already releasing." , EvnonoErrorCode.SDK_CANNOT_APPLY_DESIRED_STATE);
            }
            try {
                this.viewsLock.readLock().lock();

                viewsToActivate = new ArrayList<>();
                viewsToDeactivate = new ArrayList<>();

                for (RegisteredViewModelBox view : this.registeredViewModels) {
                    TMViewModelBase viewModel = view.getViewModelBaseMaybe();
                    // Skip 'stale' registeredViewModelBoxes
                    if (viewModel == null || viewModel.getEvnonoViewInternalInterface() == null) {
                        continue;
                    }

                    // Only consider registeredViewModels that were added to the relevant player instance:
                    if (view.getEvnonoPlayerMaybe() != null && view.getEvnonoPlayerMaybe() == streamContext) {
                        // An empty desired selection means the view should no longer show video,
                        // so an active or pending view is deactivated.
                        if (viewModel.getEvnonoViewInternalInterface().getDesiredVideoSelections().isEmpty()) {
                            // desiredVideoSelection == empty:
                            // deactivate the view if it is activated or pending activation.
                            switch (view.getActivationState()) {
                                case activated:
                                case activationPending:
                                    viewsToDeactivate.add(view);
                                    break;
                                case deactivationPending:
                                    tmpDeactivationPendingViews.add(viewModel.getID());
                                    break;
                                case deactivated:
                                    tmpDeactivatedViews.add(viewModel.getID());
                                    break;
                            }
                        } else {
                            // desiredVideoSelection != empty, if the view is not already activated or is pending activation,
                            // we need to check if all of the necessary configuration is set (if so, we can activate it).
                            if (view.getActivationState() == ActivationState.activated) {
                                tmpActivatedViews.add(viewModel.getID());
                                allViewModels.add(viewModel);
                            } else if (view.getActivationState() == ActivationState.activationPending) {
                                tmpActivationPendingViews.add(viewModel.getID());
                                allViewModels.add(viewModel);
                            } else {
                                // A box that is neither activated nor pending but whose view model
                                // is still in activeViewModels, e.g. one in deactivationPending,
                                // counts as activated and is not scheduled again.
                                if (this.findActiveViewModelIndex(viewModel) >= 0) {
                                    tmpActivatedViews.add(viewModel.getID());
                                    allViewModels.add(viewModel);
                                } else {
                                    // Null means ready. A PlayerFailureEvent aborts the whole call
                                    // before anything is scheduled for any view, a PlayerInfoEvent
                                    // skips just this view, and any other event type throws.
                                    PlayerEvent isReadyResult = viewModel.isProperlyConfiguredForActivation();
                                    if (isReadyResult != null) {
                                        if (isReadyResult instanceof PlayerFailureEvent) {
                                            // Something is wrong, we cannot schedule the view model for activation.
                                            TMLogger.error(this.SUB_COMPONENT, "Unable to schedule ViewID %d for activation because it is not properly configured: %s", viewModel.getID(), isReadyResult);
                                            return (PlayerFailureEvent) isReadyResult;
                                        } else if (isReadyResult instanceof PlayerInfoEvent) {
                                            // This viewModel does not need to be activated right now.
                                            TMLogger.debug(this.SUB_COMPONENT, "No need to activate ViewID: %d as it returned: %s.", viewModel.getID(), isReadyResult);
                                        } else {
                                            throw new RuntimeException("viewModel.isProperlyConfiguredForActivation() returned an unexpected type of PlayerEvent: " + isReadyResult);
                                        }
                                    } else {
                                        // No applicable reason to NOT activate this viewModel
                                        TMLogger.debug(this.SUB_COMPONENT, "View ID: %d is properly configured and can be activated.", viewModel.getID());
                                        viewsToActivate.add(view);
                                        allViewModels.add(viewModel);
                                    }
                                }
                            }
                        }
                    } else {
                        // This is a viewModel that was not added to the relevant player instance:
                        switch (view.getActivationState()) {
                            case activated:
                            case activationPending:
                                viewsToDeactivate.add(view);
                                break;
                            case deactivationPending:
                                tmpDeactivationPendingViews.add(viewModel.getID());
                                break;
                            case deactivated:
                                tmpDeactivatedViews.add(viewModel.getID());
                                break;
                        }
                    }
                }

                // Never accept a mix of viewModels using forceDirectToSceneSwapchain with viewModels not using forceDirectToSceneSwapchain:
                int countWithForceDirectToSceneSwapchain = 0;
                for (TMViewModelBase viewModel : allViewModels) {
                    if (viewModel.prefersDirectToSceneSwapchain()) {
                        ++countWithForceDirectToSceneSwapchain;
                    }
                }

                // All or none of the view models must use forceDirectToSceneSwapchain:
                if (countWithForceDirectToSceneSwapchain > 0 && countWithForceDirectToSceneSwapchain != allViewModels.size()) {
                    String errorMessage = String.format(Locale.US, "EvnonoSpatialViewRenderMode.FORCE_DIRECT_TO_SCENE_SWAPCHAIN must be configured on either all or none of the views scheduled for playback, but only %d out of %d views have it configured.", countWithForceDirectToSceneSwapchain, allViewModels.size());
                    return new PlayerFailureEvent(errorMessage, EvnonoErrorCode.SDK_CANNOT_APPLY_DESIRED_STATE);
                }

                // Render thread mode 3 requires all view models to use forceDirectToSceneSwapchain:
                if (this.renderAPIConfig != null && this.renderAPIConfig.getRenderThreadMode() == 3 && countWithForceDirectToSceneSwapchain != allViewModels.size()) {
                    String errorMessage = String.format(Locale.US, "RenderThreadMode.EXTERNAL_THREAD requires EvnonoSpatialViewRenderMode.FORCE_DIRECT_TO_SCENE_SWAPCHAIN on all views scheduled for playback, but only %d out of %d views have it configured.", countWithForceDirectToSceneSwapchain, allViewModels.size());
                    return new PlayerFailureEvent(errorMessage, EvnonoErrorCode.SDK_CANNOT_APPLY_DESIRED_STATE);
                }

                // Build up an overview of the view state and log it:
                int largestCount = ViewModelManager.getMaxLeadingSpacesCountForPrettyLogging(
                    this.registeredViewModels, tmpActivatedViews, tmpActivationPendingViews,
                    viewsToActivate, tmpDeactivationPendingViews, viewsToDeactivate);
                // Every count column is padded to the digit count of the largest list so the lines
                // align; the render target line compares the current EGLRenderTarget count with a
                // fixed maximum of 31, and the null list supplies the padding for a zero-size
                // list.
                TMLogger.debug(this.SUB_COMPONENT,
                    "*** View models state overview ***:\n" +
                    "Registered (%d):          %s%s\n" +
                    "Activated (%d):           %s%s\n" +
                    "ActivationPending (%d):   %s%s\n" +
                    "To activate (%d):         %s%s\n"   +
                    "Deactivated (%d):         %s%s\n"   +
                    "DeactivationPending (%d): %s%s\n"   +
                    "To deactivate (%d):       %s%s\n"   +
                    "EGLRenderTarget count:   %s%d (max supported: %d)",
                    this.registeredViewModels.size(), ViewModelManager.getLeadingSpacesForPrettyLogging(this.registeredViewModels, largestCount), ViewModelManager.getRegisteredViewModelBoxArrayListViewIDsAsPrettyString(this.registeredViewModels).replace(" []","") ,
                    tmpActivatedViews.size(), ViewModelManager.getLeadingSpacesForPrettyLogging(tmpActivatedViews, largestCount), ViewModelManager.getIntergerArrayListAsPrettyString(tmpActivatedViews).replace(" []",""),
                    tmpActivationPendingViews.size(), ViewModelManager.getLeadingSpacesForPrettyLogging(tmpActivationPendingViews, largestCount), ViewModelManager.getIntergerArrayListAsPrettyString(tmpActivationPendingViews).replace(" []",""),
                    viewsToActivate.size(), ViewModelManager.getLeadingSpacesForPrettyLogging(viewsToActivate, largestCount), ViewModelManager.getRegisteredViewModelBoxArrayListViewIDsAsPrettyString(viewsToActivate).replace(" []",""),

                    tmpDeactivatedViews.size(), ViewModelManager.getLeadingSpacesForPrettyLogging(tmpDeactivatedViews, largestCount), ViewModelManager.getIntergerArrayListAsPrettyString(tmpDeactivatedViews).replace(" []",""),
                    tmpDeactivationPendingViews.size(), ViewModelManager.getLeadingSpacesForPrettyLogging(tmpDeactivationPendingViews, largestCount), ViewModelManager.getIntergerArrayListAsPrettyString(tmpDeactivationPendingViews).replace(" []",""),
                    viewsToDeactivate.size(), ViewModelManager.getLeadingSpacesForPrettyLogging(viewsToDeactivate, largestCount), ViewModelManager.getRegisteredViewModelBoxArrayListViewIDsAsPrettyString(viewsToDeactivate).replace(" []",""),
                    ViewModelManager.getLeadingSpacesForPrettyLogging(null, largestCount), EGLRenderTarget.getNumberOfActiveEGLRenderTargets(), 31);

                // Now let's actually schedule some stuff for (de)activation.
                if (!viewsToActivate.isEmpty()) {
                    // Schedule these views for activation:
                    TMLogger.debug(this.SUB_COMPONENT,"Now scheduling activation for %d view models", viewsToActivate.size());
                    // The box is set to activationPending before scheduleActivation(), so a
                    // repeated call sees it as pending and does not schedule it twice.
                    for (RegisteredViewModelBox boxedViewToActivate : viewsToActivate) {
                        // Mark the new state as pending activation
                        boxedViewToActivate.setActivationState(this.SUB_COMPONENT, ActivationState.activationPending);
                        TMViewModelBase viewToActivate = boxedViewToActivate.getViewModelBaseMaybe();
                        // Go ahead and schedule this viewModel for activation if it is not null
                        if (viewToActivate != null) {
                            viewToActivate.scheduleActivation();
                        }
                    }
                } else {
                    TMLogger.debug(this.SUB_COMPONENT,"All mapped view models are already activated or pending activation. This is OK.");
                }

                if (!viewsToDeactivate.isEmpty()) {
                    // Schedule these views for deactivation:
                    TMLogger.debug(this.SUB_COMPONENT,"Now scheduling deactivation for %d view models", viewsToDeactivate.size());
                    // Each box goes through the state check in
                    // scheduleRegisteredViewModelForDeactivationWithViewsLock while the read lock
                    // is still held.
                    for (RegisteredViewModelBox boxedViewToDeactivate : viewsToDeactivate) {
                        this.scheduleRegisteredViewModelForDeactivationWithViewsLock(boxedViewToDeactivate);
                    }
                } else {
                    TMLogger.debug(this.SUB_COMPONENT,"There are no views that require deactivation. This is OK.");
                }
            } finally {
                this.viewsLock.readLock().unlock();
            }
        }

        // No issues found.
        return null;
    }

    /**
     * Adds an activateViewModel action to the UI thread for the specified viewModel.
     *
     * @param viewModel ViewModel to activate
     */
    public void activateViewModelAsync(TMViewModelBase viewModel) {
        // Appended at the tail; MainThread.loop() then calls _activateViewModel and retries on
        // failure until the 5000 msec timeout.
        addMainThreadAction(new ViewModelManager.MainThreadAction(MainThreadActionTypes.activateViewModel, viewModel, null));
    }

    /**
     * Adds the EvnonoViewInterface object (interface to a EvnonoView) to the specified player,
     * unless it has already been added to it.
     *
     * @param spatialView EvnonoViewInterface to add
     * @param player EvnonoPlayer to add the EvnonoView to
     */
    public void addViewToPlayer(EvnonoViewInterface spatialView, EvnonoPlayer player) {
        // Make sure we can find the registered view and add it if we haven't already:
        try {
            // Finds the box by view model identity and changes only its player link, under the
            // read lock; the next activateAndDeactivateViewModelsMaybe call uses that link to
            // decide on activation.
            this.viewsLock.readLock().lock();
            for (RegisteredViewModelBox view : this.registeredViewModels) {
                TMViewModelBase viewModelBase = view.getViewModelBaseMaybe();
                // The cast assumes every EvnonoViewInterface passed in also implements
                // EvnonoViewInternalInterface; otherwise a ClassCastException is thrown. A
                // view that is not registered is silently ignored.
                if (viewModelBase != null && viewModelBase == ((EvnonoViewInternalInterface) spatialView).getViewModel()) {
                    TMLogger.debug(SUB_COMPONENT, "Added EvnonoView (%d) %s to EvnonoPlayer hashcode: %d", spatialView.getID(), spatialView, player.hashCode());
                    // We found a view, now let's check if we've already added it before:
                    if (!view.isAlreadyAddedToEvnonoPlayer(player)) {
                        TMLogger.debug(SUB_COMPONENT, "EvnonoView ID: %d is not yet added to EvnonoPlayer %d. Adding it now.", spatialView.getID(), player.hashCode());
                        ((EvnonoViewInternalInterface) spatialView).resetVideoAspectRatio();
                        viewModelBase.onAddedToPlayer(player);
                        view.setEvnonoPlayer(player);
                    } else {
                        TMLogger.debug(SUB_COMPONENT, "EvnonoView ID: %d is already added to EvnonoPlayer %d. No need to add it again.", spatialView.getID(), player.hashCode());
                    }
                    break;
                }
            }
        } finally {
            this.viewsLock.readLock().unlock();
        }
    }

    //region Thread wrapper internal classes
    public enum RenderLoopActionTypes {
        initializeNRPBridge,
        destroyNRPBridgeAndStopRenderLoop,
        processQuerySurface,
        createDummySurface,
        releaseDummySurface
    }
    //endregion


    //region Public methods purely related to WeakUIListeners
    public void addWeakUIListener(final TMUIMessageListener listener) {
        // Stored weakly, so a listener no longer referenced elsewhere stops receiving messages
        // without being removed.
        synchronized (this.weakUIListenersLock) {
            this.weakUIListeners.add(new WeakReference<>(listener));
        }
    }
    //endregion

    //region Public methods called by the application
    /// Wakes the ViewModelManager up again after it was put to sleep, which causes the
    /// view models to be awakened on the main thread.
    public void awake() {
        // Only a SLEEPING manager wakes; any other state logs and returns.
        synchronized (this.createReleaseLock) {
            if (this.state != VMMStates.SLEEPING) {
                TMLogger.debug(SUB_COMPONENT, "Cannot awake ViewModelManager as it is not in SLEEPING state. Current state: %s", this.state);
                return;
            }
            this.setState(VMMStates.CREATED);
            TMLogger.debug(SUB_COMPONENT, "ViewModelManager woke up again (awake).");
            final WeakReference<EvnonoPlayer> evnonoPlayerReference = this.evnonoPlayer;
            final EvnonoPlayer evnonoPlayer = evnonoPlayerReference != null ? evnonoPlayerReference.get() : null;
            // Add an awake command to the main thread
            this.addMainThreadAction(new MainThreadAction(MainThreadActionTypes.awakeViewModels, null, null));
            if (evnonoPlayer != null) {
                this.startPeriodicStatsLogger();
            } else {
                TMLogger.warning(SUB_COMPONENT, "Unable to activate view models as the associated EvnonoPlayer is null.");
            }

        }
    }


    /**
     * Creates and sets up the ViewModelManager on a separate thread. The manager is linked to the given player,
     * spawns its own RenderThread and MainThread where needed and finally queues the creation of the NRP bridge.
     * Errors are reported through the passed create interface.
     *
     * @param logConfig
     * @param aEvnonoPlayer
     * @param vmmCreateInterface
     */
    public synchronized final void create(final LogConfig logConfig, EvnonoPlayer aEvnonoPlayer, final ViewModelManagerCreateInterface vmmCreateInterface) {
        // The work runs on a new TM-VMM-CreateThread, so create() returns at once and outcomes
        // arrive through vmmCreateInterface; onSuccess is called only from the render loop's
        // initializeNRPBridge step.
        final Thread t = new Thread(() -> {
            if (platformHook != null) {
                // Platform ticks are detached before the new session attaches its own below.
                platformHook.detachTicks();
            }

            synchronized (this.createReleaseLock) {
                TMLogger.debug(SUB_COMPONENT, "Creating view model manager. state: %s", this.state);
                // A second create() while CREATED or SLEEPING is refused; the error tells the app
                // to wait for PlayerState.STOPPED.
                if (this.state != VMMStates.RELEASED) {
                    vmmCreateInterface.onError(new PlayerErrorEvent("Another EvnonoPlayer is already initialized." +
                            " Please revise your start/stop logic and be sure to wait for PlayerState.STOPPED before trying" +
                            " to start another EvnonoPlayer",
                            EvnonoErrorCode.MF_ALREADY_INITIALIZED.getValue()));
                    return;
                }
                // Resets per-session flags that a previous forced release or a stopped player may
                // have left set.
                this.forceDestroyNRPBridgeAndStopRenderLoop = false;
                this.didLogTickAfterPlayerStopped = false;

                // Clear stale actions that were left open from the previous activation where it was not
                // performed properly
                while (this.renderLoopActions.isEmpty() == false) {
                    RenderLoopAction action = this.renderLoopActions.poll();
                    TMLogger.debug(SUB_COMPONENT, "Clearing stale RenderLoopAction: %s", action);
                }
                while (this.mainThreadActions.isEmpty() == false) {
                    MainThreadAction action = this.mainThreadActions.poll();
                    TMLogger.debug(SUB_COMPONENT, "Clearing stale MainThreadActions: %s", action);
                }

                // From here on getPlayerConfig and the other player helpers see the new player.
                this.evnonoPlayer = new WeakReference<>(aEvnonoPlayer);
                TMLogger.debug(SUB_COMPONENT, "View model manager is now linked to EvnonoPlayer %d.", aEvnonoPlayer.hashCode());

                this._isReleasing = false;
                this.setState(VMMStates.CREATED);
                mLogConfig = logConfig;

                this.startPeriodicStatsLogger();

                if (EvnonoPlayer.SDK_TYPE == SDKType.NATIVE) {
                    // Starting now and every 100 msec, pushes the screen orientation from the
                    // player's context to the main camera of each active view model's scene, under
                    // the read lock; view models without a scene are skipped.
                    screenOrientationCheckTimer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            PlayerConfig playerConfig = getPlayerConfig();
                            Context context = playerConfig != null ? playerConfig.getContext() : null;
                            Resources res = context != null ? context.getResources() : null;
                            Configuration config = res != null ? res.getConfiguration() : null;
                            if (config == null) {
                                return;
                            }
                            final int orientation = config.orientation;

                            try {
                                viewsLock.readLock().lock();
                                for (TMViewModelBase viewModelBase : activeViewModels) {

                                    ClearVRSceneBase scene = viewModelBase.getScene();
                                    if (scene == null) {
                                        continue;
                                    }
                                    try {
                                        // Camera failures are ignored so one view cannot end the
                                        // timer task.
                                        scene.getMainCamera().setScreenOrientation(orientation);
                                    } catch (Exception ignored) {
                                    }
                                }
                            } finally {
                                viewsLock.readLock().unlock();
                            }
                        }
                    };

                    screenOrientationCheckTimer.schedule(timerTask, 0L, 100L);
                }

                // Render thread setup runs only when no render thread field is set and no render
                // path is marked as running.
                if (this.renderThread == null && !this.isRenderThreadRunning) {
                    // The mode comes from the earlier selectRenderAPIConfig call.
                    boolean doesViewModelManagerOwnRenderThread = ViewModelManager.doesViewModelManagerOwnRenderThread(this.renderAPIConfig.getRenderThreadMode());
                    if (doesViewModelManagerOwnRenderThread) {
                        TMLogger.debug(SUB_COMPONENT, "No external RenderThread provided. ViewModelManager will spawn its own RenderThread.");
                        this.renderThread = new RenderThread("TM-VMM-RT");
                        this.renderThread.start();
                    }
                    if (platformHook != null) {
                        // The hook gets getIsReleased, the activity-destroyed callback and, only
                        // in EXTERNAL_THREAD mode, tick() as its tick source.
                        String error = platformHook.attach(this::getIsReleased,
                                this::cbExternalActivityDestroyed,
                                !doesViewModelManagerOwnRenderThread ? this::tick : null,
                                10_000_000_000L);
                        // An attach error ends create() with onError after the state has already
                        // become CREATED and the statistics logger has started.
                        if (error != null) {
                            vmmCreateInterface.onError(new PlayerErrorEvent(error, EvnonoErrorCode.SDK_CANNOT_APPLY_DESIRED_STATE.value));
                            return;
                        }
                    } else if (!doesViewModelManagerOwnRenderThread) {
                        // Thrown on the create thread when mode 3 was chosen but no platform hook
                        // exists; selectRenderAPIConfig also rejects that combination.
                        throw new RuntimeException(
                                "RenderThreadMode.EXTERNAL_THREAD requires a platform render thread to piggyback on, " +
                                        "which this platform does not provide. Set evnonoPlayer.playerConfig" +
                                        ".renderAPIConfig.renderThreadMode to AUTO_DETECT instead."
                        );
                    } else {
                        TMLogger.debug(SUB_COMPONENT, "No external render thread provided, and no platform hook available. ViewModelManager will use its own RenderThread. This is OK.");
                    }
                    this.isRenderThreadRunning = true;
                }

                // Create an ExecutorService for Vulkan
                if (this.renderAPIConfig.getRenderAPIType().isVulkan() && this.vulkanExecutorService == null) {
                    // Created once per session; the final release step shuts it down and nulls it.
                    this.vulkanExecutorService = Executors.newFixedThreadPool(8);
                }

                // Replaces the listener from a previous session so performance reports are not
                // delivered twice.
                if (this.renderingPerformanceListener != null) {
                    aEvnonoPlayer.unregisterEventListener(this.renderingPerformanceListener);
                }

                // Rendering performance reports from the player are stored in PlaybackStatistics.
                this.renderingPerformanceListener = aEvnonoPlayer.registerRenderingPerformanceListener(renderingPerformance -> PlaybackStatistics.getInstance().setCorePerformance(renderingPerformance));

                // The MainThread lives until the final release step halts it and clears the field,
                // so a create() after a full release starts a new one.
                if (this.mainThread == null) {
                    // Start MainThread thread
                    this.mainThread = new MainThread("TM-MainThread");
                    this.mainThread.start();
                }

                // Add the createNRPBridge method as the first action to the MainThread. The callback will be called upon success/failure of `createNRPBridge`
                this.addMainThreadAction(new MainThreadAction(MainThreadActionTypes.createNRPBridge, null, vmmCreateInterface), true);
            }
        });
        t.setName("TM-VMM-CreateThread");
        t.start();
    }

    /**
     * Invoked through the platform hook; forwarded only while a player is linked.
     */
    public void cbExternalActivityDestroyed() {
        EvnonoPlayer player = this._getEvnonoPlayerMaybe();
        if (player != null) {
            TMLogger.debug(SUB_COMPONENT, "External lifecycle callback cbExternalActivityDestroyed was called. Forwarding this callback to the player...");
            player.cbExternalActivityDestroyed();
        }
    }

    /**
     * The Surface is created by tick() on the render thread, which completes the returned future.
     */
    public Future<Surface> createDummySurface() {
        TMCompletableFuture<Surface> surfaceFuture = new TMCompletableFuture<>();
        this.addRenderLoopAction(new RenderLoopAction(RenderLoopActionTypes.createDummySurface, surfaceFuture));
        return surfaceFuture;
    }

    /**
     * Queued at the tail; the MainThread calls the view model's deactivateViewModel().
     */
    public void deactivateViewModelAsync(TMViewModelBase viewModel) {
        this.addMainThreadAction(new MainThreadAction(MainThreadActionTypes.deactivateViewModel, viewModel, null));
    }

    /**
     * No-op without a bridge; NRP failures are reported to the player and rethrown.
     */
    public void finalRenderThreadTickForDisplayObject(int displayObjectID) throws NRPException {
        ClearVRNativeRendererPluginBridge bridge = this.clearVRNativeRendererPluginBridge;
        if (bridge != null) {
            try {
                bridge.finalRenderThreadTickForDisplayObject(displayObjectID);
            } catch (NRPException e) {
                this.handleNRPExceptionAnThrowAgain(e);
            }
        }
    }

    //region Other callbacks

    @Override
    public void cbClearVRViewModelEvent(final PlayerEvent event, final TMViewModelExternalInterface vme) {
        // Every view model event is forwarded unchanged to the player.
        this._handlePlayerEvent(event);
    }

    @Override
    public void cbSceneError(PlayerErrorEvent event, TMViewModelExternalInterface viewModel) {
        // Scene errors are logged as warnings and forwarded to the player.
        TMLogger.warning(SUB_COMPONENT, "View %s threw scene error %s", viewModel, event);
        this._handlePlayerEvent(event);
    }

    /**
     * Notifies view models bound to the stopped player or to no player, then resets
     * renderAPIConfig to a fresh default; tick() skips rendering while the current config's thread
     * mode is 0 (AUTO_DETECT).
     */
    public void cbEvnonoPlayerStopped(final EvnonoPlayer evnonoPlayer) {
        synchronized (createReleaseLock) {
            ArrayList<TMViewModelBase> candidates = snapshotRegisteredViewModels(e -> {
                EvnonoPlayer boxPlayer = e.getEvnonoPlayerMaybe();
                return boxPlayer == null || boxPlayer == evnonoPlayer;
            });
            for (TMViewModelBase tmvm : candidates) {
                tmvm.cbEvnonoPlayerStopped(evnonoPlayer);
            }
            this.renderAPIConfig = new RenderAPIConfig();
            PlaybackStatistics.getInstance().setRenderAPIConfig(renderAPIConfig);
        }
    }

    /**
     * The never-expiring timeout keeps the MainThread from dropping this step however long it
     * waits in the queue.
     */
    public void cbViewModelPreparedForDeactivation(TMViewModelBase viewModel, int delay) {
        this.addMainThreadAction(new MainThreadAction(
                MainThreadActionTypes.performViewModelDeactivation,
                viewModel,
                4611686018427387903L,
                delay
        ));
    }

    public void cbViewModelDeactivationCompleted(TMViewModelBase viewModel) {
        try {
            this.viewsLock.writeLock().lock();
            // Holds the registered index first; the box becomes deactivated even if the view model
            // was not in activeViewModels.
            int activeIndex = findRegisteredViewModelIndex(viewModel);
            if (activeIndex >= 0) {
                this.registeredViewModels.get(activeIndex)
                        .setActivationState(
                                SUB_COMPONENT,
                                ActivationState.deactivated
                        );
            }
            activeIndex = findActiveViewModelIndex(viewModel);
            // The removal updates the activated-views count published to PlaybackStatistics.
            if (activeIndex != -1) {
                this.activeViewModels.remove(activeIndex);
                PlaybackStatistics.getInstance().setActivatedViewsCount(activeViewModels.size());
            }

            // Create a list of callables for the update and draw calls
            vulkanFuturesList = activeViewModels.stream().map(vm -> (Callable<TMViewModelBase>) () -> {
                vm.update();
                vm.draw();
                return vm;
            }).collect(Collectors.toList());
            TMLogger.debug(SUB_COMPONENT, "Deactivated view model: %s. Remaining registered/active view models count: %d/%d", viewModel, registeredViewModels.size(), activeViewModels.size());
        } finally {
            this.viewsLock.writeLock().unlock();
        }
    }


    /**
     * Clears the statistics timer reference, both view lists and both action queues before running
     * the base finalizer.
     */
    @Override
    public void finalize() throws Throwable {
        this._logStatsTimer = null;
        synchronized (this.viewsLock) {
            this.registeredViewModels.clear();
            this.activeViewModels.clear();
        }
        this.clearMainThreadAndRenderLoopActions();
        super.finalize();
    }

    /**
     * Player of the first box whose live view model has this ID, or null when none matches or the
     * box has no player.
     */
    public EvnonoPlayer findPlayer(int viewModelID) {
        try {
            this.viewsLock.readLock().lock();
            for (int i = 0; i < this.registeredViewModels.size(); i++) {
                TMViewModelBase viewModelBase = this.registeredViewModels.get(i).getViewModelBaseMaybe();
                if (viewModelBase != null && viewModelBase.getID() == viewModelID) {
                    return this.registeredViewModels.get(i).getEvnonoPlayerMaybe();
                }
            }
            return null;
        } finally {
            this.viewsLock.readLock().unlock();
        }
    }

    public interface ViewAction {
        void run(EvnonoView view);
    }

    /**
     * Calls the action once per registered full view that shows at least one of the given display
     * object IDs; null or empty input does nothing.
     */
    public void forEachViewWithDOID(List<Integer> displayObjectIDs, ViewAction constructor) {
        if (displayObjectIDs == null || displayObjectIDs.isEmpty()) {
            return;
        }
        try {
            this.viewsLock.readLock().lock();
            for (RegisteredViewModelBox box : this.registeredViewModels) {
                TMViewModelBase vm = box.getViewModelBaseMaybe();
                if (vm == null) {
                    continue;
                }
                // Only full EvnonoView instances are handed to the action. Other view
                // implementations are skipped.
                EvnonoViewInternalInterface v = vm.view.get();
                if (!(v instanceof EvnonoView)) {
                    continue;
                }
                // The break stops at the first matching ID so a view showing several requested IDs
                // is visited once.
                for (int ourDOID: vm.displayObjectIDs) {
                    if (displayObjectIDs.contains(ourDOID)) {
                        constructor.run((EvnonoView) v);
                        break;
                    }
                }
            }
        } finally {
            this.viewsLock.readLock().unlock();
        }
    }

    /**
     * Builds the core feed layout from the display object mappings of every live view model bound
     * to the given player, plus that player's desired audio and subtitle tracks and the fallback
     * switching setting.
     */
    public Core.SetFeedLayoutParams getCurrentFeedConfig(EvnonoPlayer evnonoPlayer) {
        Core.SetFeedLayoutParams.Builder builder = Core.SetFeedLayoutParams.newBuilder();
        // Raw list because it holds the core mapping objects produced by
        // getAsCoreDisplayObjectMapping.
        ArrayList coreDisplayObjectMappings = new ArrayList<>();
        try {
            this.viewsLock.readLock().lock();
            for (RegisteredViewModelBox box : this.registeredViewModels) {
                TMViewModelBase viewModelBase = box.getViewModelBaseMaybe();
                if (viewModelBase != null && box.getEvnonoPlayerMaybe() == evnonoPlayer) {
                    for (DisplayObjectMapping mapping : viewModelBase.getDisplayObjectMappings()) {
                        if (mapping != null) {
                            coreDisplayObjectMappings.add(mapping.getAsCoreDisplayObjectMapping());
                        }
                    }
                }
            }
        } finally {
            this.viewsLock.readLock().unlock();
        }
        builder.addAllDisplayObjectMapping(coreDisplayObjectMappings);
        // Without a desired audio track the mode falls back to
        // SELECTED_TRACK_EXISTING_AUDIO_DURING_SWITCH and no track selection is set.
        if (evnonoPlayer.getDesiredAudioTrack() != null) {
            builder.setAudioTrackSelection(evnonoPlayer.getDesiredAudioTrack().getCoreSelection());
            builder.setAudioTrackSelectionMode(evnonoPlayer.getDesiredAudioTrack().getAudioTrackSelectionMode().getAsCoreAudioTrackSelectionMode());
        } else {
            builder.setAudioTrackSelectionMode(AudioTrackSelectionMode.SELECTED_TRACK_EXISTING_AUDIO_DURING_SWITCH.getAsCoreAudioTrackSelectionMode());
        }
        if (evnonoPlayer.getDesiredSubtitleTrack() != null) {
            builder.setSubtitleTrackSelection(evnonoPlayer.getDesiredSubtitleTrack().getCoreSelection());
        }
        PlayerConfig playerConfig = this.getPlayerConfig();
        if (playerConfig != null) {
            // The core flag is the inverse of the config's fallback switching setting; without a
            // linked config the flag is left unset.
            builder.setDisableFallbackSwitch(!playerConfig.isFallbackSwitchingEnabled());
        }
        return builder.build();
    }

    /**
     * Decoders never seen by querySurfaceAsyncImpl are treated as DIRECT.
     */
    public DecoderSurfaceBindingType getDecoderSurfaceBindingTypeForDecoderID(int decoderID) {
        return this.decoderSurfaceBindingTypeHashMap.containsKey(decoderID) ? this.decoderSurfaceBindingTypeHashMap.get(decoderID) : DecoderSurfaceBindingType.DIRECT;
    }

    /**
     * RELEASED covers both never created and fully released.
     */
    public boolean getIsReleased() {
        return this.state == VMMStates.RELEASED;
    }

    @SuppressWarnings("unused")
    public boolean getIsReleasing() {
        return this._isReleasing;
    }

    /**
     * Live view models whose box is bound to the given player, compared by reference.
     */
    public ArrayList<TMViewModelBase> getMappedEvnonoViews(EvnonoPlayer evnonoPlayer) {
        ArrayList<TMViewModelBase> ret = new ArrayList<TMViewModelBase>();
        try {
            this.viewsLock.readLock().lock();
            for (RegisteredViewModelBox matchingViewModelInterface : this.registeredViewModels) {
                TMViewModelBase viewModelBase = matchingViewModelInterface.getViewModelBaseMaybe();
                EvnonoPlayer evnonoPlayerMaybe = matchingViewModelInterface.getEvnonoPlayerMaybe();
                if (viewModelBase != null && evnonoPlayerMaybe == evnonoPlayer) {
                    ret.add(viewModelBase);
                }
            }
        } finally {
            this.viewsLock.readLock().unlock();
        }
        return ret;
    }

    // returns the number of views that require a surface to render something on
    public int getNumberOfEvnonoViewsRenderingVideo() {
        // Counts registered view models, active or not, whose renderer config needs a Surface.
        try {
            viewsLock.readLock().lock();
            int videoRenderingViews = 0;
            for (RegisteredViewModelBox box : registeredViewModels) {
                TMViewModelBase vm = box.getViewModelBaseMaybe();
                if (vm != null && vm.viewRendererConfig.doesRequireASurface()) {
                    videoRenderingViews++;
                }
            }
            return videoRenderingViews;
        } finally {
            viewsLock.readLock().unlock();
        }
    }

    /**
     * Only the live target; retired targets are not returned.
     */
    public EGLRenderTarget getParentEGLRenderTarget() {
        return this.eglRenderTargetForVideoDecoderSurface;
    }

    /**
     * Null when no player is linked.
     */
    public PlayerState getPlayerState() {
        EvnonoPlayer player = _getEvnonoPlayerMaybe();
        if (player != null) {
            return player.getPlayerState();
        }
        return null;
    }

    @SuppressWarnings("unused")
    public List<TMViewModelBase> getRegisteredViewModels() {
        ArrayList<TMViewModelBase> viewModels = new ArrayList<>();
        try {
            viewsLock.readLock().lock();
            for (RegisteredViewModelBox box : registeredViewModels) {
                TMViewModelBase vb = box.getViewModelBaseMaybe();
                if (vb != null) {
                    viewModels.add(vb);
                }
            }
        } finally {
            viewsLock.readLock().unlock();
        }
        return viewModels;
    }

    public RenderAPIConfig getRenderAPIConfig() {
        return renderAPIConfig;
    }

    /**
     * Volatile read without locking.
     */
    public VMMStates getState() {
        return state;
    }

    /**
     * Vulkan reports 99, which fits the 100-entry vulkanResourceIDs buffer; every other API
     * reports 30.
     */
    public int getSupportedMaximumNumberOfActiveEvnonoViews() {
        switch (this.renderAPIConfig.getRenderAPIType()) {
            case VULKAN:
                return 99;
            default:
                return 30;
        }
    }

    // Note: this function can be an expensive one to call, use sparingly.
    public ArrayList<Integer> getUniqueDisplayObjectIDs(int howMany) {
        synchronized (this) {
            ArrayList<Integer> uniqueIDs = new ArrayList<>();
            // Picks the lowest free IDs starting at 1, skipping IDs in use and IDs already picked
            // in this call. E.g. with {1,3} in use, howMany = 3 gives 2, then 4, then 5. Each
            // candidate costs two linear list scans.
            int currentUniqueCandidateID = 1;
            for (int i = 0; i < howMany; i++) {
                while (_uniqueDisplayObjectIDsInUse.contains(currentUniqueCandidateID) || uniqueIDs.contains(currentUniqueCandidateID)) {
                    currentUniqueCandidateID++;
                }
                uniqueIDs.add(currentUniqueCandidateID);
            }
            _uniqueDisplayObjectIDsInUse.addAll(uniqueIDs);
            return uniqueIDs;
        }
    }

    public int getUniqueViewModelID() {
        synchronized (this) {
            // Returns the lowest free ID from 1 upward, e.g. 3 when {0,1,2,4} are in use.
            int uniqueCandidateID = 1;
            while (_uniqueViewModelIDsInUse.contains(uniqueCandidateID)) {
                uniqueCandidateID++;
            }
            // Only logs; the ID is still handed out and recorded.
            if (uniqueCandidateID >= 10000) {
                TMLogger.error(
                        SUB_COMPONENT,
                        "Unique view model ID: %d was selected, which is more than the upper limit %d. Views running in grid mode with more than one cell will yield undefined behaviour.", uniqueCandidateID, 10000);
            }
            _uniqueViewModelIDsInUse.add(uniqueCandidateID);
            return uniqueCandidateID;
        }
    }

    @SuppressWarnings("unused")
    public TMViewModelBase getViewModelByEvnonoViewInterface(EvnonoViewInterface tvi) {
        // Matches by identity between the given view and each view model's view.
        if (tvi == null) {
            return null;
        }
        try {
            viewsLock.readLock().lock();
            for (RegisteredViewModelBox box : registeredViewModels) {
                TMViewModelBase viewModelBase = box.getViewModelBaseMaybe();
                if (viewModelBase != null && tvi == viewModelBase.getEvnonoViewInternalInterface()) {
                    return box.getViewModelBaseMaybe();
                }
            }
        } finally {
            viewsLock.readLock().unlock();
        }
        return null;
    }

    /**
     * The mediarouter classes are resolved by name at run time, so without that library the method
     * only logs; the dialogs are created and shown on the Android main looper.
     */
    public void handlePromptCasting() {
        try {
            // Check if MediaRouteChooserDialog exists
            Class.forName("androidx.mediarouter.app.MediaRouteChooserDialog");
        } catch (ClassNotFoundException e) {
            TMLogger.error(SUB_COMPONENT, "Casting framework is missing. Casting is not possible");
            return;
        }

        // Successfully loaded
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final EvnonoPlayer player = _getEvnonoPlayerMaybe();
                Activity activity = getActivity();
                // Needs a linked player and an Activity from its config.
                if (player == null || activity == null) {
                    TMLogger.warning(SUB_COMPONENT, "A player needs to be instantiated in order to use the chromecast button");
                    return;
                }

                // Show discover menu if we are not yet casting.
                // If we're already casting, show the casting stop dialog
                if (!EvnonoPlayer.isReadyForCasting()) {
                    TMLogger.warning(SUB_COMPONENT, "Casting is not possible.");
                    return;
                }

                // A LOCAL casting state shows the route chooser with the player's route selector;
                // any other state shows the controller dialog.
                if (EvnonoPlayer.getCastingState() == CastingState.LOCAL) {
                    TMLogger.debug(SUB_COMPONENT, "Prompted to open the chromecast discovery menu");
                    Object mediaRouteSelector = EvnonoPlayer.getMediaRouteSelector();
                    if (mediaRouteSelector == null) {
                        TMLogger.warning(SUB_COMPONENT, "MediaRouteSelector is null. Cannot open casting discovery dialog.");
                        return;
                    }

                    try {
                        // The chooser is constructed with the Activity, given the selector through
                        // setRouteSelector, then shown, all by reflection; failures are only
                        // logged.
                        Class<?> dialogClass = Class.forName("androidx.mediarouter.app.MediaRouteChooserDialog");

                        // Get the MediaRouteSelector class
                        Class<?> mediaRouteSelectorClass = Class.forName("androidx.mediarouter.media.MediaRouteSelector");

                        // Create dialog instance: MediaRouteChooserDialog(activity)
                        Object dialogInstance = dialogClass.getConstructor(Context.class)
                                .newInstance(activity);

                        // Call setRouteSelector(MediaRouteSelector)
                        Method setRouteSelector = dialogClass.getMethod("setRouteSelector", mediaRouteSelectorClass);
                        setRouteSelector.invoke(dialogInstance, mediaRouteSelector);

                        // Call show()
                        Method show = dialogClass.getMethod("show");
                        show.invoke(dialogInstance);

                    } catch (Exception e) {
                        TMLogger.error(SUB_COMPONENT, "Reflection error when creating or showing MediaRouteChooserDialog: " + e.getMessage());
                    }

                } else {
                    // The controller dialog is constructed with the Activity and shown by
                    // reflection; failures are only logged.
                    TMLogger.debug(SUB_COMPONENT, "Prompted to open the chromecast stop menu");
                    // We are already casting. Let's open the stop casting menu

                    try {
                        // Get the dialog class
                        Class<?> controllerDialogClass = Class.forName("androidx.mediarouter.app.MediaRouteControllerDialog");

                        // Create dialog instance: MediaRouteControllerDialog(activity)
                        Object controllerDialogInstance = controllerDialogClass
                                .getConstructor(Context.class)
                                .newInstance(activity);

                        // Call show()
                        Method showMethod = controllerDialogClass.getMethod("show");
                        showMethod.invoke(controllerDialogInstance);

                    } catch (Exception e) {
                        TMLogger.error(SUB_COMPONENT, "Reflection error when creating or showing MediaRouteControllerDialog: " + e.getMessage());
                    }
                }
            }
        });
    }

    // Forwards the audio session ID to all active view models
    public void onAudioSessionIdChanged(Integer audioSessionId, ChannelLayout channelLayout) {
        // Runs on a snapshot so the read lock is not held during the calls; a failure is logged
        // per view and does not stop the loop.
        ArrayList<TMViewModelBase> viewModels = snapshotActiveViewModels();
        for (TMViewModelBase vm : viewModels) {
            PlayerEvent event = vm.handleAudioSessionId(audioSessionId, channelLayout);
            if (event != null) {
                TMLogger.warning(SUB_COMPONENT, "handleAudioSessionId failed for view %d: %s", vm.getID(), event.getMessage());
            }
        }
    }

    // Forwards the UI message to all registered UI listeners that are still alive.
    @Override
    public void onMessageReceived(String messageName, String messageValue, TMViewModelBase viewModel) {
        // Listeners run while weakUIListenersLock is held, so another thread calling
        // addWeakUIListener or removeUIListener waits until delivery ends.
        synchronized (weakUIListenersLock) {
            for (WeakReference<TMUIMessageListener> weakRef : weakUIListeners) {
                TMUIMessageListener listener = (weakRef != null) ? weakRef.get() : null;
                if (listener != null) {
                    listener.onMessageReceived(messageName, messageValue, viewModel);
                }
            }
        }
    }

    @Override
    public void onPlaybackStatisticsChanged(PlaybackStatistics playbackStatistics) {
        // Forwarded only while a player is linked.
        EvnonoPlayer player = _getEvnonoPlayerMaybe();
        if (player != null) {
            player.onPlaybackStatisticsChanged(playbackStatistics);
        }
    }

    /**
     * Runs on the caller's thread; the query itself is handled by tick() on the render loop and
     * then by querySurfaceAsyncImpl on the query executor. During a release the returned future is
     * already cancelled.
     */
    public Future<Surface> querySurface(QuerySurfaceParameters params) {
        if (_isReleasing) {
            TMLogger.warning(SUB_COMPONENT, "Not accepting new querySurface requests as we are already in the process of releasing. Returning a cancelled future for the querySurface request for display object IDs %s.", getIntergerArrayListAsPrettyString(params.getDisplayObjectIDs()));
            TMCompletableFuture<Surface> future = new TMCompletableFuture<>();
            future.cancel(true);
            return future;
        }
        TMCompletableFuture<Surface> future = new TMCompletableFuture<>();
        addRenderLoopAction(new RenderLoopAction(RenderLoopActionTypes.processQuerySurface, params, future));
        return future;
    }

    /**
     * Removes by value because each id is an Integer; ids not in use are ignored.
     */
    public void recycleDisplayObjectIDs(ArrayList<Integer> displayObjectIDs) {
        synchronized (this) {
            for (Integer id : displayObjectIDs) {
                _uniqueDisplayObjectIDsInUse.remove(id);
            }
        }
    }

    public void recycleViewModelID(int id) {
        synchronized (this) {
            // The cast makes LinkedList.remove(Object) run instead of remove(int index), so the ID
            // value is removed rather than the element at that position.
            _uniqueViewModelIDsInUse.remove((Integer) id);
        }
    }

    /**
     * Null without a bridge; NRP failures are reported to the player and rethrown, so the return
     * after the handler never yields a value.
     */
    public DisplayObjectDescriptorWrapper registerClearVRDisplayObject(int displayObjectID, MeshTextureModes meshMode, boolean runsOnViewModelManagerTick, ExternalRenderingCallbackConfig externalRenderingCallbackConfig) throws NRPException {
        try {
            return this.clearVRNativeRendererPluginBridge != null ? this.clearVRNativeRendererPluginBridge.registerClearVRDisplayObject(displayObjectID, meshMode, runsOnViewModelManagerTick, externalRenderingCallbackConfig) : null;
        } catch (NRPException exception) {
            handleNRPExceptionAnThrowAgain(exception);
            return null;
        }
    }

    /**
     * Registers this manager as the UI's message listener and seeds the UI's starting state from
     * the current player state.
     */
    public void registerUserInterface(EvnonoUserInterface ui) {
        try {
            uiLock.writeLock().lock();
            ui.setUIMessageListener(this);
            EvnonoPlayer player = this.evnonoPlayer != null ? this.evnonoPlayer.get() : null;
            if (player != null) {
                ui.getConfig().startingState = player.getPlayerState().getValue();
            }
            registeredUserInterfaces.add(new WeakReference<>(ui));
        } finally {
            uiLock.writeLock().unlock();
        }
    }

    /**
     * Registering twice (same hash code) keeps one box; the generic OK event is returned in both
     * cases.
     */
    public ClearVREvent registerViewModel(TMViewModelBase viewModelBase) {
        TMLogger.debug(SUB_COMPONENT, "Registering view model: %s", viewModelBase);
        try {
            viewsLock.writeLock().lock();
            // Only add the view model if it has not been registered yet.
            int box = findRegisteredViewModelIndex(viewModelBase);
            if (box == -1) {
                registeredViewModels.add(new RegisteredViewModelBox(viewModelBase));
                TMLogger.info(SUB_COMPONENT, "Registered ViewModel %s", viewModelBase);
                PlaybackStatistics.getInstance().setRegisteredViewCounts(registeredViewModels.size());
            }
        } finally {
            viewsLock.writeLock().unlock();
        }
        return ClearVREvent.getGenericOKEvent();
    }

    /**
     * Releases only for the player this manager was created for; other callers get onSuccess
     * without any effect. Completion arrives through the callback, either right here or later from
     * the MainThread.
     */
    public void release(EvnonoPlayer releasingPlayer, ViewModelManagerReleaseInterface viewModelManagerReleaseCallback) {
        synchronized (this.createReleaseLock) {
            EvnonoPlayer playerForThisVMM = this.evnonoPlayer != null ? this.evnonoPlayer.get() : null;
            if (playerForThisVMM != null) {
                // Compared by hash code; when the linked player was collected this check is
                // skipped.
                if (releasingPlayer.hashCode() != playerForThisVMM.hashCode()) {
                    // The release was requested by another player than the one this view model manager was created for.
                    TMLogger.debug(SUB_COMPONENT, "Not releasing view model manager. This view model manager was created for Evnono Player %d, but the release was called by Evnono Player %d.", playerForThisVMM.hashCode(), releasingPlayer.hashCode());
                    viewModelManagerReleaseCallback.onSuccess();
                    return;
                }
            }
            TMLogger.debug(SUB_COMPONENT, "Releasing view model manager (state: %s)", this.state);
            // Nothing was created, so only the player link is dropped.
            if (this.state == VMMStates.RELEASED) {
                TMLogger.debug(SUB_COMPONENT, "View model manager was not created (yet), so releasing it a NOOP.");
                viewModelManagerReleaseCallback.onSuccess();
                this.evnonoPlayer = null;
                return;
            }
            // The performance listener is unregistered from the releasing player.
            if (this.renderingPerformanceListener != null) {
                releasingPlayer.unregisterEventListener(this.renderingPerformanceListener);
                this.renderingPerformanceListener = null;
            }
            // From here new activations and surface queries are refused; decoders are stopped
            // before the view models are asked to deactivate.
            _isReleasing = true;
            // First stop all video decoders
            stopAllVideoDecodersImmediately();
            // Deactivate every view model that is activated or pending activation
            try {
                // Every activated or pending box gets a deactivation request under the read lock
                // the helper expects.
                viewsLock.readLock().lock();
                for (RegisteredViewModelBox box : registeredViewModels) {
                    if (box.getActivationState() == ActivationState.activationPending || box.getActivationState() == ActivationState.activated) {
                        scheduleRegisteredViewModelForDeactivationWithViewsLock(box);
                    }
                }
            } finally {
                viewsLock.readLock().unlock();
            }

            if (this.screenOrientationCheckTimer != null) {
                this.screenOrientationCheckTimer.cancel();
            }
            this.screenOrientationCheckTimer = null;
            stopPeriodicStatsLogger();
            // Without a running render thread there is no NRP to destroy on it, so the manager
            // goes straight to RELEASED.
            if (!this.isRenderThreadRunning) {
                // No render thread is running, so nothing has to be released on it.
                TMLogger.debug(SUB_COMPONENT, "View model manager was created, but no renderThread was active yet, so releasing it is a NOOP.");
                setState(VMMStates.RELEASED);
                this.evnonoPlayer = null;
                this._isReleasing = false;
                viewModelManagerReleaseCallback.onSuccess();
            } else {
                // The release is carried out by tick(): the destroy action waits up to 5000 msec
                // for active view models to finish deactivating, then proceeds by force; a
                // sleeping manager first wakes the choreographer, as the log line says, so the
                // render thread can carry it out.
                if (this.state == VMMStates.SLEEPING) {
                    TMLogger.debug(SUB_COMPONENT, "Releasing a sleeping view model manager. Waking the choreographer so the render thread can carry out the release.");
                    ChoreographerWrapper.getInstance().onAwake();
                }
                // Dismantle this view model manager by stopping the render loop and releasing the native bridge.
                addRenderLoopAction(new ViewModelManager.RenderLoopAction(ViewModelManager.RenderLoopActionTypes.destroyNRPBridgeAndStopRenderLoop, null, viewModelManagerReleaseCallback));
            }
        }
    }

    /**
     * The Surface is released by tick() on the render thread, which then completes the future.
     */
    public Future<Void> releaseDummySurface(Surface surface) {
        TMCompletableFuture<Void> future = new TMCompletableFuture<>();
        addRenderLoopAction(new RenderLoopAction(RenderLoopActionTypes.releaseDummySurface, surface, future));
        return future;
    }

    /**
    Removes all views from the player, such that the connected evnonoPlayer has no views to render.
     @param _evnonoPlayer the player whose views are removed
     */
    public void removeAllViewsFromPlayer(EvnonoPlayer _evnonoPlayer) {
        // Unbinds every live view model whose box is bound to the given player, compared by hash
        // code, under the write lock.
        try {
            viewsLock.writeLock().lock();
            for (RegisteredViewModelBox box : registeredViewModels) {
                TMViewModelBase vmb = box.getViewModelBaseMaybe();
                EvnonoPlayer player = box.getEvnonoPlayerMaybe();
                if (vmb != null && player != null && player.hashCode() == _evnonoPlayer.hashCode()) {
                    _removeViewFromPlayerWithViewsLockWriteLockHeld(vmb.view.get());
                }
            }
        } finally {
            viewsLock.writeLock().unlock();
        }
    }

    /**
     * Drops every entry whose referent is this listener, by identity.
     */
    public void removeUIListener(TMUIMessageListener uiListener) {
        synchronized (weakUIListenersLock) {
            weakUIListeners.removeIf(ref -> ref.get() == uiListener);
        }
    }

    /**
     * Null is ignored; otherwise unbinds the first box of the view's view model under the write
     * lock.
     */
    public void removeViewFromPlayer(EvnonoViewInterface tvi) {
        if (tvi == null) {
            return;
        }
        try {
            viewsLock.writeLock().lock();
            _removeViewFromPlayerWithViewsLockWriteLockHeld(tvi);
        } finally {
            viewsLock.writeLock().unlock();
        }
    }

    /**
     * Forwards to the bridge with the viewport rectangle converted to floats; no-op without a
     * bridge, NRP failures reported and rethrown.
     */
    public void renderMesh(int displayObjectID, float[] mvpMatrix, long graphicContext, int eyeID, boolean containsPBR, int x, int y, int width, int height, int flags) throws NRPException {
        if (clearVRNativeRendererPluginBridge != null) {
            try {
                clearVRNativeRendererPluginBridge.renderMesh(displayObjectID, mvpMatrix, graphicContext, eyeID, containsPBR, (float) x, (float) y, (float) width, (float) height, flags);
            } catch (NRPException exception) {
                handleNRPExceptionAnThrowAgain(exception);
            }
        }
    }

    /**
     * Same pattern as renderMesh, taking an aspect ratio instead of an MVP matrix and eye ID.
     */
    public void renderMeshSRM(int displayObjectID, float aspectRatio, long graphicContext, int x, int y, int width, int height, int flags) throws NRPException {
        if (clearVRNativeRendererPluginBridge != null) {
            try {
                this.clearVRNativeRendererPluginBridge.renderMeshSRM(displayObjectID, aspectRatio, graphicContext, (float) x, (float) y, (float) width, (float) height, flags);
            } catch (NRPException exception) {
                handleNRPExceptionAnThrowAgain(exception);
            }
        }
    }

    /**
     * A static bridge call, so it needs no bridge instance; failures are reported and rethrown.
     */
    public void sceneDescriptionRegisterDisplayObjectInfo(int displayObjectId, int viewId) throws NRPException {
        try {
            ClearVRNativeRendererPluginBridge.sceneDescriptionRegisterDisplayObjectInfo(displayObjectId, viewId);
        } catch (NRPException exception) {
            handleNRPExceptionAnThrowAgain(exception);
        }
    }

    /**
     * Stops at the first ID that fails; later IDs in the list are not processed.
     */
    public void sceneDescriptionUnregisterDisplayObjectInfo(ArrayList<Integer> displayObjectIDs) throws NRPException {
        try {
            for (Integer displayObjectId : displayObjectIDs) {
                ClearVRNativeRendererPluginBridge.sceneDescriptionUnregisterDisplayObjectInfo(displayObjectId);
            }
        } catch (NRPException exception) {
            handleNRPExceptionAnThrowAgain(exception);
        }
    }

    /**
     * Static bridge call; failures are reported and rethrown.
     */
    public void sceneDescriptionUnregisterViewInfo(int viewId) throws NRPException {
        try {
            ClearVRNativeRendererPluginBridge.sceneDescriptionUnregisterViewInfo(viewId);
        } catch (NRPException exception) {
            handleNRPExceptionAnThrowAgain(exception);
        }
    }



    /**
     * Pose update for one display object through a static bridge call; failures are reported and
     * rethrown.
     */
    public void sceneDescriptionUpdateDisplayObjectInfo(int displayObjectID, Quaternion orientation, Vector3 translation,
                                                        Scale scale, int poseMayChange) throws NRPException {
        try {
            ClearVRNativeRendererPluginBridge.sceneDescriptionUpdateDisplayObjectInfo(displayObjectID, orientation, translation, scale, poseMayChange);
        } catch (NRPException e) {
            handleNRPExceptionAnThrowAgain(e);
        }
    }

    /**
     * View pose and projection update through a static bridge call; failures are reported and
     * rethrown.
     */
    public void sceneDescriptionUpdateViewInfo(int viewID, float aspectRatio, RectInt projectionRectPixels,
                                               Quaternion orientation, Vector3 translation, float verticalFieldOfViewDegrees,
                                               float horizontalFieldOfViewDegrees, ViewMode viewMode) throws NRPException {
        try {
            ClearVRNativeRendererPluginBridge.sceneDescriptionUpdateViewInfo(viewID, aspectRatio, projectionRectPixels, orientation, translation, verticalFieldOfViewDegrees, horizontalFieldOfViewDegrees, viewMode);
        } catch (NRPException e) {
            handleNRPExceptionAnThrowAgain(e);
        }
    }

    /**
     * This method will select the appropriate render API based on input <code>config</code>.
     */
    public PlayerEvent selectRenderAPIConfig(RenderAPIConfig config, Context context, EvnonoPlayer player) {
        // Only allowed while RELEASED. Resolves the requested config in stages: API type, OpenGL
        // ES version and render thread mode, then validates combinations and the Spatial SDK view
        // mix. Returns null when accepted or an error event otherwise; on error the field may
        // already hold a partly resolved copy.
        synchronized (this.createReleaseLock) {
            if (this.state != VMMStates.RELEASED) {
                return new PlayerErrorEvent("Unable to start playback, ViewModelManager is already in 'created' state while selecting render API Config",
                        EvnonoErrorCode.SDK_CANNOT_APPLY_DESIRED_STATE.value);
            }
            TMLogger.debug(SUB_COMPONENT, "Selecting render API...\nCurrent Render API config: %s\nForced Render API config: %s",
                    this.renderAPIConfig, config);
            // Starts from a copy of the request; the steps below overwrite its API type and thread
            // mode.
            this.renderAPIConfig = new RenderAPIConfig(config);
            // Now the forced configuration is set as baseline, allow for it to be tailored
            // First determine the hardware capabilities
            boolean isVulkanSupported = ClearVRNativeRendererPlugin.getIsVulkanSupported();
            // Each auto-detect variant resolves to VULKAN or to AUTO_DETECT_OPEN_GLES_ONLY, which
            // the next switch turns into a concrete OpenGL ES version.
            switch (config.getRenderAPIType()) {
                case VULKAN:
                    if (isVulkanSupported) {
                        TMLogger.debug(SUB_COMPONENT, "This device does support Vulkan and all required Vulkan extensions. Using Vulkan Render API for the selected content.");
                        this.renderAPIConfig.setRenderAPIType(config.getRenderAPIType());
                    } else {
                        return new PlayerErrorEvent("This device does not support Vulkan (and/or the required extensions). Please change your playerConfig.forcedRenderAPI to e.g. AutoDetect.",
                                EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                    }
                    break;
                // On Android TV this variant requires Vulkan and fails without it; other devices
                // use OpenGL ES.
                case AUTO_DETECT_ON_ANDROID_TV:

                    if (DeviceInfo.getIsAndroidTV(context)) {
                        // This device is running Android TV
                        if (ClearVRNativeRendererPlugin.getIsVulkanSupported()) {
                            // Vulkan is supported, use it on this device.
                            TMLogger.debug(SUB_COMPONENT, "This device does support Vulkan and all required Vulkan extensions. Using Vulkan Render API for the selected content.");
                            this.renderAPIConfig.setRenderAPIType(RenderAPIType.VULKAN);
                        } else {
                            // Vulkan not supported, so we request the player to return an error
                            return new PlayerErrorEvent("This AndroidTV device does not support Vulkan (and/or the required extensions). Please change your playerConfig.forcedRenderAPI to e.g. AutoDetect.",
                                    EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                        }
                    } else {
                        // Running on non-Android TV: use OpenGLES.
                        TMLogger.warning(SUB_COMPONENT, "Using OpenGLS on this non-AndroidTV device.");
                        this.renderAPIConfig.setRenderAPIType(RenderAPIType.AUTO_DETECT_OPEN_GLES_ONLY);
                    }
                    break;
                // Vulkan whenever the device supports it, on any device type.
                case AUTO_DETECT_VULKAN_PREFERRED:
                    if (ClearVRNativeRendererPlugin.getIsVulkanSupported()) {
                        TMLogger.debug(SUB_COMPONENT, "This devices does support Vulkan and all required Vulkan extensions. Using Vulkan Render API for the selected content.");
                        this.renderAPIConfig.setRenderAPIType(RenderAPIType.VULKAN);
                    } else {
                        TMLogger.debug(SUB_COMPONENT, "Vulkan is preferred but not supported by the device. Falling back to OpenGLES instead.");
                        this.renderAPIConfig.setRenderAPIType(RenderAPIType.AUTO_DETECT_OPEN_GLES_ONLY);
                    }
                    break;
                // Vulkan only on Android TV devices that support it; every other case uses OpenGL
                // ES.
                case AUTO_DETECT:

                    if (DeviceInfo.getIsAndroidTV(context)) {
                        if (ClearVRNativeRendererPlugin.getIsVulkanSupported()) {
                            TMLogger.debug(SUB_COMPONENT, "Vulkan is preferred and supported by this AndroidTV device. Using Vulkan for the selected content.");
                            this.renderAPIConfig.setRenderAPIType(RenderAPIType.VULKAN);
                        } else {
                            TMLogger.debug(SUB_COMPONENT, "Vulkan is preferred but not supported by this AndroidTV device. Falling back to OpenGLES instead.");
                            this.renderAPIConfig.setRenderAPIType(RenderAPIType.AUTO_DETECT_OPEN_GLES_ONLY);
                        }
                    } else {
                        TMLogger.debug(SUB_COMPONENT, "Running on a non-AndroidTV device. Using OpenGLES.");
                        this.renderAPIConfig.setRenderAPIType(RenderAPIType.AUTO_DETECT_OPEN_GLES_ONLY);
                    }
                    break;
                // Same outcome as AUTO_DETECT, checked in the opposite order.
                case AUTO_DETECT_SPATIAL_SDK:
                    if (ClearVRNativeRendererPlugin.getIsVulkanSupported()) {
                        if (DeviceInfo.getIsAndroidTV(context)) {
                            // Default behavior is to prefer Vulkan on AndroidTV over any other render API type.
                            TMLogger.debug(SUB_COMPONENT, "This AndroidTV device does support Vulkan and all required Vulkan extensions. Using Vulkan Render API for the selected rectilinear content.");
                            this.renderAPIConfig.setRenderAPIType(RenderAPIType.VULKAN);
                        } else {
                            // Vulkan is supported but this is not an Android TV device. Use OpenGLES.
                            TMLogger.debug(SUB_COMPONENT, "This non-AndroidTV device does support Vulkan and all required Vulkan extensions, but will use OpenGLES for the selected content.");
                            this.renderAPIConfig.setRenderAPIType(RenderAPIType.AUTO_DETECT_OPEN_GLES_ONLY);
                        }
                    } else {
                        // Vulkan is not supported by this device. Use OpenGLES.
                        TMLogger.debug(SUB_COMPONENT, "This device does not support Vulkan and/or all required Vulkan extensions. Will use OpenGLES for the selected content.");
                        this.renderAPIConfig.setRenderAPIType(RenderAPIType.AUTO_DETECT_OPEN_GLES_ONLY);
                    }
                    break;
                case AUTO_DETECT_OPEN_GLES_ONLY:
                case OPEN_GLES_20:
                case OPEN_GLES_30:
                    // Explicitly set the API type specified in the (forced) config.
                    this.renderAPIConfig.setRenderAPIType(config.getRenderAPIType());
                    break;
                case SURFACEVIEW_COMPATIBLE_VULKAN:
                    return new PlayerErrorEvent("PlayerConfig.forcedRenderAPI is set to '" + config.getRenderAPIType() + "' which is not allowed. Set it to AutoDetect instead.",
                            EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                // Types without a case, such as the Vulkan-preference variants, keep the type
                // copied from the request.
                default:
                    break;
            }
            // Now we know for sure which Render API will be used, check if we are running on a supported version of OpenGL (if applicable)
            int versionOpenGLForAutoDetection = GLHelperClasses.determineOpenGLVersion(context);
            // Resolve the OpenGLES version and verify that a forced OpenGLES version is supported by the device.
            switch (this.renderAPIConfig.getRenderAPIType()) {
                // determineOpenGLVersion reports -1 for none and 2 for ES 2.0; any other value is
                // treated as ES 3.0, e.g. 3 gives OPEN_GLES_30.
                case AUTO_DETECT_OPEN_GLES_ONLY:
                    if (versionOpenGLForAutoDetection == -1) {
                        return new PlayerErrorEvent("This device does not supported OpenGLES.",
                                EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                    } else {
                        this.renderAPIConfig.setRenderAPIType(versionOpenGLForAutoDetection == 2 ? RenderAPIType.OPEN_GLES_20 : RenderAPIType.OPEN_GLES_30);
                    }
                    break;
                // A forced version must equal the detected one exactly.
                case OPEN_GLES_20:
                    if (versionOpenGLForAutoDetection == -1) {
                        return new PlayerErrorEvent("This device does not supported OpenGLES.",
                                EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                    }
                    if (versionOpenGLForAutoDetection != 2) {
                        return new PlayerErrorEvent("This device does not supported the forced OpenGLES 2.0 render API. Please change your playerConfig.forcedRenderAPI to e.g. AutoDetect.",
                                EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                    }
                    break;
                case OPEN_GLES_30:
                    if (versionOpenGLForAutoDetection == -1) {
                        return new PlayerErrorEvent("This device does not supported OpenGLES.",
                                EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                    }
                    if (versionOpenGLForAutoDetection != 3) {
                        return new PlayerErrorEvent("This device does not supported the forced OpenGLES 3.0 render API. Please change your playerConfig.forcedRenderAPI to e.g. AutoDetect.",
                                EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                    }
                    break;
                default:
                    break;
            }
            // The renderAPIConfig has been set.
            // Do the same for the renderThreadModeConfig.
            // (only do this if the forced render thread mode is set to auto-detect):
            if (config.getRenderThreadMode() == 0) { // AUTO_DETECT
                // Only an AUTO_DETECT (0) thread mode is resolved here; explicit modes are copied
                // unchanged in the else branch.
                switch (this.renderAPIConfig.getRenderAPIType()) {
                    case VULKAN:
                        // Always use a dedicated thread for Vulkan.
                        this.renderAPIConfig.setRenderThreadMode(2); // DEDICATED_THREAD
                        break;
                    case OPEN_GLES_20:
                        this.renderAPIConfig.setRenderThreadMode(1); // SINGLE_THREAD
                        break;
                    case OPEN_GLES_30:
                        // AndroidTV uses a dedicated render thread. The Native Spatial SDK uses an external render thread if possible,
                        // a dedicated one otherwise. Everything else runs single threaded.
                        if (DeviceInfo.getIsAndroidTV(context)) {
                            this.renderAPIConfig.setRenderThreadMode(2); // DEDICATED_THREAD
                        } else {
                            if (EvnonoPlayer.SDK_TYPE == SDKType.NATIVE_SPATIAL) {
                                // EXTERNAL_THREAD needs a hook that can provide ticks and at least
                                // one video view model, all of which prefer
                                // DirectToSceneSwapchain.
                                if (platformHook != null
                                        && platformHook.canProvideExternalRenderThreadTicks()
                                        && areAllVideoViewModelsPreferringDirectToSceneSwapchain(player)) {
                                    // This means the player can piggyback on the existing platform thread for rendering
                                    this.renderAPIConfig.setRenderThreadMode(3); // EXTERNAL_THREAD
                                    TMLogger.debug(SUB_COMPONENT, "RenderThreadMode is set to 'AUTO_DETECT', resolving to 'EXTERNAL_THREAD' as all video views are configured for DirectToSceneSwapchain.");
                                } else {
                                    // Fall back to a dedicated render thread
                                    this.renderAPIConfig.setRenderThreadMode(2); // DEDICATED_THREAD
                                    TMLogger.warning(SUB_COMPONENT, "RenderThreadMode is set to 'AUTO_DETECT', forcing 'DEDICATED_THREAD' as we're running on the Spatial SDK!");
                                }
                            } else {
                                // Otherwise, default to single threaded
                                this.renderAPIConfig.setRenderThreadMode(1); // SINGLE_THREAD
                            }
                        }
                        break;
                    default:
                        // Unhandled render API type: fall back to single threaded.
                        TMLogger.error(SUB_COMPONENT, "RenderThreadMode.AUTO_DETECT logic not implemented for renderAPI %s. Assuming SINGLE_THREAD to be safe.", this.renderAPIConfig.getRenderAPIType());
                        this.renderAPIConfig.setRenderThreadMode(1); // SINGLE_THREAD
                        break;
                }
            } else {
                // Now the renderAPIConfig has been set, configure the right render thread mode:
                this.renderAPIConfig.setRenderThreadMode(config.getRenderThreadMode());
            }
            // Fallback check; each branch above already sets a nonzero mode.
            if (this.renderAPIConfig.getRenderThreadMode() == 0) { // AUTO_DETECT
                TMLogger.error(SUB_COMPONENT, "RenderThreadMode.AUTO_DETECT should have been resolved to a specific RenderThreadMode at this point. This is a bug. Please report this to Evnono.");
                // Even though we don't expect to reach this point, fall back to single threaded as a last measure.
                this.renderAPIConfig.setRenderThreadMode(1); // SINGLE_THREAD
            }
            // External thread mode needs a platform render thread and cannot be combined with Vulkan:
            if (this.renderAPIConfig.getRenderThreadMode() == 3) { // EXTERNAL_THREAD
                // Mode 3, forced or auto-detected, needs a tick-providing platform hook and a
                // non-Vulkan API.
                if (platformHook != null && platformHook.canProvideExternalRenderThreadTicks()) {
                    if (this.renderAPIConfig.getRenderAPIType().isVulkan()) {
                        return new PlayerErrorEvent("RenderThreadMode.EXTERNAL_THREAD is not supported with the Vulkan render API. Please change your PlayerConfig (e.g. use RenderThreadMode.AUTO_DETECT).",
                                EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                    }
                } else {
                    return new PlayerErrorEvent("RenderThreadMode.EXTERNAL_THREAD is not supported on this platform: it has no render thread for the player to piggyback on. Please change your PlayerConfig (e.g. use RenderThreadMode.AUTO_DETECT).",
                            EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                }
            }
            // OpenGLES 2.0 cannot be combined with a dedicated render thread
            if (this.renderAPIConfig.getRenderAPIType() == RenderAPIType.OPEN_GLES_20) {
                // OpenGL ES 2.0 may not run on a dedicated render thread; the first check reports
                // a forced combination, the second a selected one.
                if (config.getRenderThreadMode() == 2 && config.getRenderAPIType() == RenderAPIType.OPEN_GLES_20) {
                    TMLogger.error(SUB_COMPONENT, "This combination is not supported: forced: %s, selected: %s", config, renderAPIConfig);
                    return new PlayerErrorEvent("Forced render API '" + config.getRenderAPIType() + "' and forced render thread mode '" + config.getRenderThreadMode() + "' is not supported. Please change your PlayerConfig.",
                            EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                }
                if (this.renderAPIConfig.getRenderThreadMode() == 2) {
                    TMLogger.error(SUB_COMPONENT, "This combination is not supported: forced: %s, selected: %s", config, renderAPIConfig);
                    return new PlayerErrorEvent("Selected render API '" + this.renderAPIConfig.getRenderAPIType() + "' and selected render thread mode '" + this.renderAPIConfig.getRenderThreadMode() + "' is not supported. Please change your PlayerConfig.",
                            EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                }
            }
            // Check that the Spatial SDK integration uses either TextureViews/SurfaceViews or SpatialVideoEntities, not both
            if (EvnonoPlayer.SDK_TYPE == SDKType.NATIVE_SPATIAL) {
                // Registered view models must be either SurfaceViews and TextureViews or
                // SpatialVideoEntities, never a mix, and at least one must exist; any other view
                // type throws.
                boolean hasTextureOrSurfaceView = false;
                boolean hasSpatialVideoEntity = false;
                ArrayList<RegisteredViewModelBox> registeredViewModels = this.registeredViewModels;
                int size = registeredViewModels.size();
                for (int i = 0; i < size; i++) // Index based iteration, avoids ConcurrentModificationException
                {
                    TMViewModelBase viewModelBase = registeredViewModels.get(i).getViewModelBaseMaybe();
                    if (viewModelBase == null) {
                        continue;
                    }
                    switch (viewModelBase.getViewType()) {
                        case SURFACE_VIEW:
                        case TEXTURE_VIEW:
                            hasTextureOrSurfaceView = true;
                            break;
                        case SPATIAL_VIDEO_ENTITY:
                            if (!hasSpatialVideoEntity) {
                                TMLogger.debug(SUB_COMPONENT, "Detected at least one SpatialVideoEntity");
                            }
                            hasSpatialVideoEntity = true;
                            break;
                        default:
                            throw new RuntimeException("View type " + viewModelBase.getViewType() + " not implemented.");
                    }
                }
                if (!hasTextureOrSurfaceView && !hasSpatialVideoEntity) {
                    TMLogger.error(SUB_COMPONENT, "No EvnonoSpatialView or EvnonoView found. Cannot start playback without any of them.");
                    return new PlayerErrorEvent(
                            "No EvnonoSpatialView or EvnonoView found. Cannot start playback without any of them.",
                            EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                }
                if (hasTextureOrSurfaceView && hasSpatialVideoEntity) {
                    TMLogger.error(SUB_COMPONENT, "Found both EvnonoSpatialView as well as EvnonoViews. This is not supported. Please only use one or the other in your app!");
                    return new PlayerErrorEvent(
                            "Found both EvnonoSpatialView as well as EvnonoViews. This is not supported. Please only use one or the other in your app!",
                            EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                }
            }
            // The selected configuration matches the expectations
            TMLogger.debug(SUB_COMPONENT, "\nForced RenderAPIConfig:   %s.\nSelected RenderAPIConfig: %s", new Object[]{config.toString(), this.renderAPIConfig.toString()});
            // Published so statistics reflect the resolved config.
            PlaybackStatistics.getInstance().setRenderAPIConfig(renderAPIConfig);
            return null;
        }
    }


    /**
     * Sends to every matching UI, whatever player its view is bound to.
     */
    public void sendMessageToAllWebViews(WebViewMessageType type, String payload) {
        this._sendMessageToAllWebViews(type, payload, null);
    }

    public void sendMessageToWebViews(Feed
                                                  feed, WebViewMessageType type,
                                      String payload) {
        // Delivers to UIs whose view's current feed has the same content feed ID; views without a
        // current feed are skipped.
        uiLock.readLock()
                .lock();
        try {
            ArrayList<WeakReference<EvnonoUserInterface>> registeredUserInterfaces = this.registeredUserInterfaces;
            int size = registeredUserInterfaces.size();
            for (int i = 0; i < size; i++) {
                // Index based iteration, avoids ConcurrentModificationException
                EvnonoUserInterface tui = registeredUserInterfaces.get(i).get();
                if (tui == null) {
                    continue;
                }
                EvnonoView view = tui.getEvnonoView();
                if (view == null) {
                    continue;
                }
                Feed correctFeed = view.viewModel.getCurrentFeed();
                if (correctFeed == null) {
                    continue;
                }
                boolean sameContentFeedID = correctFeed.getCoreFeed().getContentFeedID() == feed.getCoreFeed().getContentFeedID();
                if (sameContentFeedID) {
                    tui.onMessage(type, payload);
                }
            }
        } finally {
            uiLock.readLock()
                    .unlock();
        }
    }

    /**
     * Delivers to UIs whose view's view model shows the given display object.
     */
    public void sendMessageToWebview(int displayObjectID, WebViewMessageType type, String payload) {
        uiLock.readLock()
                .lock();
        try {
            ArrayList<WeakReference<EvnonoUserInterface>> registeredUserInterfaces = this.registeredUserInterfaces;
            int size = registeredUserInterfaces.size();
            for (int i = 0; i < size; i++) {
                // Index based iteration, avoids ConcurrentModificationException
                EvnonoUserInterface tui = registeredUserInterfaces.get(i).get();
                if (tui == null) {
                    continue;
                }
                EvnonoView view = tui.getEvnonoView();
                if (view == null) {
                    continue;
                }
                if (view.viewModel.hasDisplayObjectID(displayObjectID)) {
                    tui.onMessage(type, payload);
                }
            }
        } finally {
            uiLock.readLock()
                    .unlock();
        }
    }

    /**
     * Ignored when no bridge exists yet.
     */
    public void setQuasaRioWrapper(QuasaRioWrapper quasaRioWrapper) {
        if (this.clearVRNativeRendererPluginBridge != null) {
            this.clearVRNativeRendererPluginBridge.setQuasaRioWrapper(quasaRioWrapper);
        }
    }

    /**
     * Sleeping twice is a no-op. Decoders are stopped and the NRP is informed later, when the
     * render loop passes the Sleep query to querySurfaceAsyncImpl; view models sleep on the
     * MainThread's next pass, and the query future is not returned to the caller.
     */
    public void sleep() {
        synchronized (createReleaseLock) {
            if (state.equals(VMMStates.SLEEPING)) {
                return;
            }
            TMLogger.debug(SUB_COMPONENT, "ViewModelManager going to sleep...");
            setState(VMMStates.SLEEPING);
            stopPeriodicStatsLogger();

            final TMCompletableFuture<Surface> future = new TMCompletableFuture<>();

            addMainThreadAction(new MainThreadAction(
                    MainThreadActionTypes.sleepViewModels, null, null));

            // Queue a sleep query surface on the render loop.
            addRenderLoopAction(new RenderLoopAction(RenderLoopActionTypes.processQuerySurface, QuerySurfaceParameters.NewSleepQuerySurfaceParameters(), future));

            TMLogger.debug(SUB_COMPONENT, "ViewModelManager is now asleep.");
        }
    }

    /**
     * Interrupts are swallowed; tick() calls this when the NRP update is skipped.
     */
    public void sleepTenMsec() {
        try {
            Thread.sleep(10L);
        } catch (InterruptedException e) {
        }
    }

    /**
     * Returns the platform bridge's result, or false when no player or platform bridge is
     * available.
     */
    public boolean stopAllVideoDecodersImmediately() {
        final EvnonoPlayer player = _getEvnonoPlayerMaybe();
        if (player != null) {
            final PlatformBridge platformBridge = player.getPlatformBridge();
            if (platformBridge != null) {
                TMLogger.debug(SUB_COMPONENT, "ViewModelManager will stop all video decoders immediately (going to sleep or being released)...");
                return platformBridge.stopAllVideoDecodersImmediately();
            }
            TMLogger.warning(SUB_COMPONENT, "Cannot trigger immediate video decoder stop for all video decoders as the associated PlatformBridge is already null.");
        } else {
            TMLogger.warning(SUB_COMPONENT, "Unable to trigger immediate video decoder stop for all video decoders as the associated EvnonoPlayer is already null.");
        }
        return false;
    }

    /**
     * Same as stopAllVideoDecodersImmediately, for a single decoder ID.
     */
    public boolean stopVideoDecoderImmediately(final int decoderId) {
        final EvnonoPlayer player = _getEvnonoPlayerMaybe();
        if (player != null) {
            final PlatformBridge platformBridge = player.getPlatformBridge();
            if (platformBridge != null) {
                return platformBridge.stopVideoDecoderImmediately(decoderId);
            }
            TMLogger.warning(SUB_COMPONENT, "Cannot trigger immediate video decoder stop for decoder ID %d as the associated PlatformBridge is already null.", decoderId);
        } else {
            TMLogger.warning(SUB_COMPONENT, "Unable to trigger immediate video decoder stop for decoder ID %d as the associated EvnonoPlayer is already null.", decoderId);
        }
        return false;
    }

    // Runs once per render loop frame: handles the queued render loop actions, updates the NRP bridge and
    // drives the active view models. Returns false once the render loop should stop.
    public final boolean tick() {
        // Runs on the RenderThread or on platform ticks. Per call: drain render loop actions, stop
        // early if the bridge is not initialized (true) or the manager is RELEASED (false), update
        // the NRP with the right context current, drive the active view models and, if a release
        // was accepted, destroy the NRP and return false.
        renderThreadTracker.addTick();

        {
            boolean shouldExit = false;
            // Handles queued render loop actions until the queue is empty or an action has to wait for a later tick.
            while (!shouldExit) {

                if (renderLoopActions.isEmpty()) {
                    // nothing to do
                    break;
                }

                // Peeked, not polled: each branch removes the head itself, so an action that must
                // wait stays first.
                final RenderLoopAction rla = renderLoopActions.peek();

                if (rla != null) {
                    TMLogger.debug(SUB_COMPONENT, "Handling render loop action: %s", rla);

                    // A timed-out destroy action still runs, now forced; any other timed-out
                    // action is removed and its future or callback is not touched here.
                    if (rla.didTimeout()) {
                        if (rla.actionType == RenderLoopActionTypes.destroyNRPBridgeAndStopRenderLoop) {
                            forceDestroyNRPBridgeAndStopRenderLoop = true;
                            TMLogger.warning(SUB_COMPONENT, "Render loop action 'destroyNRPBridgeAndStopRenderLoop' timed out! Forcing clean-up anyway.");
                        } else {
                            TMLogger.warning(SUB_COMPONENT, "The following render loop action timed out and will be skipped! %s", rla);
                            renderLoopActions.remove();
                            continue;
                        }
                    }

                    switch (rla.actionType) {
                        // Second half of creation, after the MainThread's createNRPBridge loaded
                        // the bridge.
                        case initializeNRPBridge:
                            renderLoopActions.remove();
                            ViewModelManagerCreateInterface viewModelManagerCreateInterface = (ViewModelManagerCreateInterface) rla.completion;
                            if (viewModelManagerCreateInterface == null) {
                                _handlePlayerEvent(new PlayerErrorEvent("ViewModelManager create failed. No completion handler specified. Please report this exception to Evnono.", EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.getValue()));
                            } else {
                                if (clearVRNativeRendererPluginBridge != null) {
                                    try {
                                        // With no bridge the initialization call is skipped and
                                        // activation still runs.
                                        clearVRNativeRendererPluginBridge.initialize();
                                    } catch (final NRPException e) {
                                        TMLogger.error(SUB_COMPONENT, "Failed to initialize the NRP bridge. Exception: %s", e);
                                        viewModelManagerCreateInterface.onError(new PlayerErrorEvent(e.getMessage(), e.getErrorCode().getValue()));
                                        break;
                                    }
                                }

                                final EvnonoPlayer localEvnonoPlayer = this.evnonoPlayer != null ? this.evnonoPlayer.get() : null;

                                // EvnonoPlayer can be null here, in which case no view models are activated.
                                if (localEvnonoPlayer != null) {
                                    // View model activation is scheduled from here, on the render
                                    // thread.
                                    final PlayerEvent playerEvent = activateAndDeactivateViewModelsMaybe(localEvnonoPlayer);
                                    if (playerEvent != null) {
                                        // error
                                        viewModelManagerCreateInterface.onError(new PlayerErrorEvent(playerEvent.getMessage(), playerEvent.getCode()));
                                        // The render loop keeps running, so a later release can
                                        // still carry out the NRP release at the end of tick().
                                        break;
                                    }
                                }

                                // onSuccess() is called on a separate thread.
                                new Thread(viewModelManagerCreateInterface::onSuccess).start();
                            }
                            break;

                        case destroyNRPBridgeAndStopRenderLoop:

                            // Calls onAwake() on the choreographer wrapper on every pass of this
                            // action, as release() does for a sleeping manager.
                            ChoreographerWrapper.getInstance().onAwake();

                            List<TMViewModelBase> stuckViewModels = null;
                            try {
                                viewsLock.readLock().lock();
                                boolean stillViewsFinishingTeardown = !activeViewModels.isEmpty();
                                // While view models are still active and no timeout forces it, the
                                // action stays at the head and draining stops for this tick; it is
                                // retried on every later tick.
                                if (stillViewsFinishingTeardown && !forceDestroyNRPBridgeAndStopRenderLoop) {
                                    TMLogger.debug(SUB_COMPONENT, "Delaying %s, still %d view models active.", rla, activeViewModels.size());
                                    // Wait until all view models are deactivated; the queued actions are handled again on a later tick.
                                    shouldExit = true;
                                } else {
                                    if (stillViewsFinishingTeardown) {
                                        // When forced, the still-active view models are copied so
                                        // they can be deactivated by force after the read lock is
                                        // released.
                                        stuckViewModels = new ArrayList<>(activeViewModels);
                                    }
                                    forceDestroyNRPBridgeAndStopRenderLoop = false;
                                    renderLoopActions.remove();
                                    // The NRP bridge is released at the end of this tick.
                                    releaseNRPBridgeAndStopVSyncLoopInterface = (ViewModelManagerReleaseInterface) rla.completion;
                                }
                            } finally {
                                viewsLock.readLock().unlock();
                            }

                            // Each stuck view model advances its lifecycle generation first, so a
                            // performViewModelDeactivation still queued for it fails the
                            // generation check on the MainThread, and is then deactivated by
                            // force.
                            if (stuckViewModels != null) {
                                for (final TMViewModelBase stuckViewModel : stuckViewModels) {
                                    TMLogger.error(SUB_COMPONENT, "View model did not finish deactivating before the release timed out. Finishing its deactivation here so it cannot outlive this ViewModelManager session: %s", stuckViewModel);
                                    SDKInvariantViolations.report(String.format(Locale.US, "View ID %d did not finish deactivating before the ViewModelManager release timed out and was deactivated by force (state: %s)", stuckViewModel.getID(), stuckViewModel.currentState));
                                    stuckViewModel.nextLifecycleGeneration();
                                    stuckViewModel.forceDeactivation();
                                }
                            }
                            break;

                        case processQuerySurface:
                            renderLoopActions.remove();

                            // A Sleep query surface is dropped once the ViewModelManager is no longer sleeping.
                            if (rla.querySurfaceParameters.isSleep() && state != VMMStates.SLEEPING) {
                                // A Sleep query still queued after awake() would put the decoders
                                // to sleep again; completing it with null ends it instead.
                                TMLogger.debug(SUB_COMPONENT, "Dropping stale Sleep query surface, ViewModelManager is no longer sleeping (state: %s).", state);
                                if (rla.querySurfaceFuture != null) {
                                    rla.querySurfaceFuture.complete(null);
                                }
                                break;
                            }

                            // For indirect binding, a render target for the video decoder is created unless one with the
                            // requested L1 protection already exists.
                            if (!rla.querySurfaceParameters.isSleep()) {
                                // INDIRECT queries need a decoder render target; an existing one
                                // is reused only if its secure flag equals the requested L1
                                // protection.
                                final boolean needsUnrelatedToDecoderCurrentContext = rla.querySurfaceParameters != null && rla.querySurfaceParameters.getDecoderSurfaceBindingType() == DecoderSurfaceBindingType.INDIRECT;
                                boolean needsVideoDecoderRenderTargetCurrentContext = needsUnrelatedToDecoderCurrentContext;
                                if (needsVideoDecoderRenderTargetCurrentContext) {
                                    if (eglRenderTargetForVideoDecoderSurface != null) {
                                        // E.g. a live non-secure target and an L1-protected
                                        // request do not match, so the old target is retired and a
                                        // secure one is created.
                                        if (eglRenderTargetForVideoDecoderSurface.getConfig().requireSecure() == rla.querySurfaceParameters.getTextureIsL1Protected()) {
                                            needsVideoDecoderRenderTargetCurrentContext = false;
                                        }
                                    }
                                }
                                if (needsVideoDecoderRenderTargetCurrentContext) {
                                    // Retired with a null future, so the
                                    // releaseRetiredRenderTargetsForVideoDecoder(false) call later
                                    // in a rendering tick releases it.
                                    retireRenderTargetForVideoDecoderMaybe(null);
                                    final PlayerEvent playerEvent = createRenderTargetForVideoDecoderMaybe(rla.querySurfaceParameters);
                                    if (playerEvent != null) {
                                        // error
                                        rla.querySurfaceFuture.completeExceptionally(new NRPException(
                                                playerEvent.getMessage(), EvnonoErrorCode.SDK_CANNOT_APPLY_DESIRED_STATE));
                                        break;
                                    }
                                }

                                // A DIRECT query retires the live target tied to its future; until
                                // that future settles, the target may still be made current as the
                                // newest retired one.
                                if (rla.querySurfaceParameters.getDecoderSurfaceBindingType() == DecoderSurfaceBindingType.DIRECT) {
                                    retireRenderTargetForVideoDecoderMaybe(rla.querySurfaceFuture);
                                }
                            }
                            // Created on first use and reused for the rest of the session.
                            if (querySurfaceExecutorService == null) {
                                querySurfaceExecutorService = Executors.newSingleThreadExecutor();
                            }
                            querySurfaceExecutorService.submit(() -> {
                                querySurfaceAsyncImpl(rla.querySurfaceParameters, rla.querySurfaceFuture);
                            });
                            break;
                        case createDummySurface: {
                            renderLoopActions.remove();
                            // The dummy Surface is backed by a SurfaceTexture for texture name 0.
                            final Surface surface = new Surface(new SurfaceTexture(0));
                            // The dummy Surface is created on the render thread and handed back
                            // through the future.
                            rla.querySurfaceFuture.complete(surface);
                        } break;
                        // The Surface travels in completion; its release and the completion of the
                        // optional future both happen here.
                        case releaseDummySurface: {
                            renderLoopActions.remove();
                            final Surface surface = (Surface) rla.completion;
                            if (surface != null) {
                                surface.release();
                            }
                            if (rla.voidFuture != null) {
                                rla.voidFuture.complete(null);
                            }
                        } break;
                    }
                }
            }
        }


        // Until the bridge is initialized, ticks return true so the render thread keeps running.
        // Because the RELEASED check comes after the action drain, queued actions are still
        // handled on a tick that then returns false.
        synchronized (createReleaseLock) {
            if (clearVRNativeRendererPluginBridge == null
                    || !clearVRNativeRendererPluginBridge.getIsNRPInitialized()
            ) {
                // The NRP bridge has not been initialized yet.
                return true;
            }

            // RenderThread.loop() halts on this false.
            if (state == VMMStates.RELEASED) {
                return false;
            }
        }

        // Read without a lock; cbEvnonoPlayerStopped may replace renderAPIConfig between ticks.
        final int renderThreadMode = renderAPIConfig.getRenderThreadMode();

        // Rendering is skipped in render thread mode 0.
        final boolean justSkipThisFrame = renderThreadMode == 0;

        if (justSkipThisFrame) {
            if (!didLogTickAfterPlayerStopped) {
                didLogTickAfterPlayerStopped = true;
                TMLogger.debug(SUB_COMPONENT, "The render loop ticked after the player stopped and before the release completed. Rendering is skipped until the render thread stops.");
            }
        }

        // Keeps this value only when making the render target current throws.
        boolean shouldUpdate = renderAPIConfig.getRenderAPIType().isVulkan();

        // Context switching and the NRP update run under createReleaseLock, so they never overlap
        // creation or removal of the bridge.
        if (!justSkipThisFrame) {
            synchronized (createReleaseLock) {
                final boolean shouldMakeRenderTargetCurrent;
                // Only SINGLE_THREAD makes the decoder render target current on this thread; the
                // other modes take the else branch below and set shouldUpdate to true.
                switch (renderThreadMode) {
                    case 1:
                        // make render target current
                        shouldMakeRenderTargetCurrent = true;
                        break;
                    case 2:
                    case 3:
                        shouldMakeRenderTargetCurrent = false;
                        break;
                    default:
                        throw new RuntimeException("tick() not implemented for RenderThreadMode: " + renderThreadMode + ". This is a bug. Please report this to Evnono.");
                }

                // Drops retired targets whose query settled before choosing which target to make
                // current.
                releaseRetiredRenderTargetsForVideoDecoder(false);

                // Falls back to the newest retired target while no live target exists, matching
                // the retire log line that says the target stays current for update() until its
                // DIRECT query settles.
                final EGLRenderTarget egl = getLiveOrLatestRetiredRenderTargetForVideoDecoder();
                if (shouldMakeRenderTargetCurrent && null != egl) {
                    try {
                        // A false makeCurrent skips the NRP update and sleeps 10 msec instead; an
                        // exception leaves shouldUpdate at its initial value, true only for
                        // Vulkan.
                        shouldUpdate = egl.makeCurrent();
                    } catch (EGLException e) {
                        handleClearVREGLException(e);
                    }
                } else {
                    shouldUpdate = true;
                }

                // The NRP update result tells PlaybackStatistics whether a frame release was
                // allowed.
                if (shouldUpdate) {
                    try {
                        if (clearVRNativeRendererPluginBridge != null) {
                            final boolean processedFrame = clearVRNativeRendererPluginBridge.update();
                            PlaybackStatistics.getInstance().wasFrameReleaseAllowed(processedFrame);
                        }
                    } catch (NRPException e) {
                        handleNRPExceptionNoRethrow(e);
                    }
                } else {
                    sleepTenMsec();
                }
            }
        }

        if (!justSkipThisFrame) {
            try {
                viewsLock.readLock().lock();

                // Render API types without a case skip view model drawing.
                switch (renderAPIConfig.getRenderAPIType()) {

                    case VULKAN:
                        // DEDICATED_THREAD: all active view models update and draw in parallel on
                        // the Vulkan executor.
                        if (!doViewModelsRunOnViewModelManagerTick(renderThreadMode)) {
                            int index;
                            if (!vulkanFuturesList.isEmpty()) {
                                index = 0;
                                List<Future<TMViewModelBase>> futuresResult = null;
                                try {
                                    // invokeAll blocks until every callable finishes; an interrupt
                                    // here escapes as a RuntimeException.
                                    futuresResult = drawFutures = vulkanExecutorService.invokeAll(vulkanFuturesList);
                                } catch (InterruptedException e) {
                                    throw new RuntimeException(e);
                                }
                                try {
                                    for (Future<TMViewModelBase> viewBaseFuture : futuresResult) {
                                        TMViewModelBase base = viewBaseFuture.get();
                                        long previousResourceID = base.getViewResourceIdOnRenderThreadIfDrawHappenedAndWasVisibleDuringDraw();
                                        // Only view models that drew while visible report an ID
                                        // greater than 0; e.g. three views reporting 7, 0 and 9
                                        // fill the first two slots with 7 and 9 and leave index at
                                        // 2.
                                        if (previousResourceID > 0) {
                                            vulkanResourceIDs[index++] = previousResourceID;
                                        }
                                    }
                                } catch (Exception e) {
                                    // get() throws if a draw task failed
                                    throw new RuntimeException(e);
                                }
                            } else {
                                index = 0;
                            }

                            // Nothing is submitted when no view drew.
                            if (index > 0) {
                                try {
                                    // Submit the render resource IDs of all drawn views as one batch.
                                    if (clearVRNativeRendererPluginBridge != null) {
                                        clearVRNativeRendererPluginBridge.submitBatch(vulkanResourceIDs, index);
                                    }
                                } catch (Exception e) {
                                    // An NRPException is handled here; anything else is rethrown.
                                    if (!(e instanceof NRPException)) {
                                        throw e;
                                    }
                                    handleNRPExceptionNoRethrow((NRPException) e);
                                }
                            }
                            break;
                        }
                    // VULKAN in a mode where view models run on this tick (1 or 3) falls through
                    // to here, so Vulkan SINGLE_THREAD draws on the tick thread like OpenGL ES.
                    case OPEN_GLES_20:
                    case OPEN_GLES_30:
                        // SINGLE_THREAD and EXTERNAL_THREAD update, draw and present each active
                        // view model in activation order on this thread.
                        if (doViewModelsRunOnViewModelManagerTick(renderThreadMode)) {
                            for (final TMViewModelBase vm : activeViewModels) {
                                vm.update();
                                vm.draw();
                                vm.present();
                            }
                        } else {
                            // DEDICATED_THREAD with OpenGL ES wakes whatever waits on the signal
                            // object instead.
                            multiRenderThreadSignalObject.callNotifyAll();
                        }
                        break;
                }
            } finally {
                viewsLock.readLock().unlock();
            }
        }

        // Non-null once destroyNRPBridgeAndStopRenderLoop has been accepted; this is the final
        // release tick.
        if (releaseNRPBridgeAndStopVSyncLoopInterface != null) {
            // Give every registered view model a final render thread tick before the NRP bridge is released.
            try {
                // Every registered view model, active or not, gets one last render thread tick;
                // failures are ignored so shutdown continues.
                final List<TMViewModelBase> liveViewModels = snapshotRegisteredViewModels(null);
                for (final TMViewModelBase vm : liveViewModels) {
                    vm.finalRenderThreadTickBeforeNRPRelease();
                }
            } catch (final Exception unused) {
                // Just continue with shutdown anyway
            }

            TMLogger.info(SUB_COMPONENT, "Releasing NRP Bridge and leaving renderLoop...");

            // The NRP is destroyed here only while a live decoder render target exists, with that
            // target made current first.
            if (eglRenderTargetForVideoDecoderSurface != null) {
                try {
                    if (!eglRenderTargetForVideoDecoderSurface.makeCurrent()) {
                        TMLogger.warning(SUB_COMPONENT, "Unable to make the EGLRenderTarget for the video decoder surface current. This may cause a crash in NRP::Destroy().");
                    }
                } catch (EGLException e) {
                    TMLogger.error(SUB_COMPONENT, "An error was reported while calling NRP::Destroy(). Will continue anyway. Exception:  %s", e);
                }

                if (clearVRNativeRendererPluginBridge != null) {
                    clearVRNativeRendererPluginBridge.destroy();
                }
            }

            // Releases the retired targets by force, then the live target.
            releaseRenderTargetForVideoDecoderMaybe();

            if (clearVRNativeRendererPluginBridge != null) {
                notifyViewModelsOfNRPBridgeDestroyed();
            }

            // The MainThread finishes the release: it unloads the bridge, shuts down the
            // executors, sets RELEASED and calls the callback.
            addMainThreadAction(new MainThreadAction(
                    MainThreadActionTypes.releaseNRPBridgeAndStopVSyncLoop, null, releaseNRPBridgeAndStopVSyncLoopInterface));

            TMLogger.info(SUB_COMPONENT, "View model manager completed its last render thread tick(). Stopping Render Thread...");
            // Cleared so a later create() spawns a new RenderThread.
            this.renderThread = null;
            releaseNRPBridgeAndStopVSyncLoopInterface = null;

            isRenderThreadRunning = false;

            // RenderThread.loop() halts on this false.
            return false;
        }
        // Called once at the end of each normal tick, after drawing.
        ClearVRNativeRendererPlugin.sceneDescriptionUpdated();

        return true;
    }

    @Override
    public String toString() {
        // Builds a multi-line statistics report; getAggregatedViewModelsStats also publishes
        // per-view statistics as a side effect, and the per-view lines are built under the read
        // lock.
        StringBuilder statsString = new StringBuilder();
        StringBuilder viewModelsStatsString = new StringBuilder();
        AggregatedViewModelStats aggregatedViewModelsStats = this.getAggregatedViewModelsStats();

        String threadStats = String.format("\nVMM Main Thread:       %s\n" +
                        "VMM Render Thread:     %s\n" +
                        "Avg view model:        %.03f fps (%.02f +/- %.02f msec)\n" +
                        "Content:               %.03f fps\n" +
                        "Total:                 %.03f fps",
                this.mainThreadTracker.getMeanAndStddevInMilliseconds(),
                this.renderThreadTracker.getMeanAndStddevInMilliseconds(),
                aggregatedViewModelsStats.averageFPS,
                aggregatedViewModelsStats.averageMean,
                aggregatedViewModelsStats.averageSTDDEV,
                PlaybackStatistics.getInstance().getContentFramerate(),
                aggregatedViewModelsStats.totalFramerate
                );

        try {
            viewsLock.readLock().lock();
            for (RegisteredViewModelBox box : registeredViewModels) {
                TMViewModelBase viewModelBase = box.getViewModelBaseMaybe();
                if (viewModelBase == null) continue;
                // A view model is listed as ACTIVATED only if it is in activeViewModels and its
                // box is in the activated state; pending ones show as DEACTIVATED.
                boolean found = false;
                for (TMViewModelBase activeViewModel : activeViewModels) {
                    if (activeViewModel.hashCode() != viewModelBase.hashCode()) continue;
                    if (box.getActivationState() == ActivationState.activated){
                        found = true;
                        viewModelsStatsString.append("ACTIVATED   ViewModel: ").append(viewModelBase).append("\n");
                        break;
                    }
                }
                if (!found) {
                    viewModelsStatsString.append("DEACTIVATED ViewModel: ").append(viewModelBase).append("\n");
                }
            }

            // Deactivated is registered minus active and invisible is active minus visible. E.g. 5
            // registered, 3 active and 2 visible give 2 deactivated and 1 invisible.
            return statsString.append(String.format(
                    "*** Statistics ***\n" +
                            "Registered:            %d\n" +
                            "Activated:             %d\n" +
                            "Deactivated:           %d\n" +
                            "Visible:               %d\n" +
                            "Invisible:             %d\n" +
                            "EGLRenderTargetCount:  %d%s\n",
                    this.registeredViewModels.size(),
                    aggregatedViewModelsStats.activeViewModelsCount,
                    this.registeredViewModels.size() - aggregatedViewModelsStats.activeViewModelsCount,
                    aggregatedViewModelsStats.visibleViewModelsCount,
                    aggregatedViewModelsStats.activeViewModelsCount - aggregatedViewModelsStats.visibleViewModelsCount,
                    EGLRenderTarget.getNumberOfActiveEGLRenderTargets(),
                    threadStats)
            ).append(viewModelsStatsString).toString();
        } finally {
            viewsLock.readLock().unlock();
        }
    }

    /**
     * No-op without a bridge; failures are reported and rethrown.
     */
    public void unregisterClearVRDisplayObject(int displayObjectID) throws NRPException {
        if (this.clearVRNativeRendererPluginBridge == null){
            return;
        }
        try {
            this.clearVRNativeRendererPluginBridge.unregisterClearVRDisplayObject(displayObjectID);
        } catch (NRPException e) {
            handleNRPExceptionAnThrowAgain(e);
        }
    }

    /**
     * Removes the given UI and any entries whose UI was collected, under the write lock.
     */
    public void unregisterUserInterface(final EvnonoUserInterface userInterface) {
        try {
            uiLock.writeLock().lock();
            for (int i = 0; i < this.registeredUserInterfaces.size(); ++i) {
                final EvnonoUserInterface tmUI = this.registeredUserInterfaces.get(i).get();
                if (tmUI == null || tmUI == userInterface) {
                    // The i-- re-examines the same index after the removal shifts the next element
                    // into it, e.g. removing index 1 of [a,b,c] moves c to index 1.
                    this.registeredUserInterfaces.remove(i--);
                }
            }
        } finally {
            uiLock.writeLock().unlock();
        }
    }

    // Schedules a viewModel for unregistration by putting it in the thread-safe queue.
    public ClearVREvent unregisterViewModel(TMViewModelBase viewModel) {
        // Returns a warning event when the view model is not registered; otherwise it is queued
        // and removed later on the MainThread, so it stays visible to other methods until then.
        TMLogger.debug(SUB_COMPONENT, "Unregistering view model: %s", viewModel);
        try{
            viewsLock.readLock().lock();
            int index = this.findRegisteredViewModelIndex(viewModel);
            if (index != -1) {
                this.registeredViewModelsScheduledForUnregister.add(viewModel);
                return ClearVREvent.getGenericOKEvent();
            } else {
                return new ClearVREvent(ClearVREventTypes.GENERIC,
                        new ClearVRMessage(
                                ClearVRMessageTypes.WARNING,
                                EvnonoErrorCode.SDK_GENERIC_WARNING,
                                String.format("viewModel was not found in list. Unable to unregister ViewModel: %s", viewModel),
                                false
                        )
                );
            }
        } finally{
            viewsLock.readLock().unlock();
        }
    }

    /**
     * No-op without a bridge; failures are reported and rethrown.
     */
    public void updateApplicationMeshState(int displayObjectID) throws NRPException{
        if (this.clearVRNativeRendererPluginBridge == null){
            return;
        }
        try {
            this.clearVRNativeRendererPluginBridge.updateApplicationMeshState(displayObjectID);
        } catch (NRPException e) {
            handleNRPExceptionAnThrowAgain(e);
        }
    }

    /**
     * Runs only in CREATED state with a live player and at least one active view model; it then
     * pushes tick rates, the visible count and decoder statistics and triggers the
     * PlaybackStatistics callback.
     */
    public void updatePlaybackStatistics(){
        synchronized (this.createReleaseLock){
            if (this.state != VMMStates.CREATED) return;
            EvnonoPlayer evnonoPlayer = null;
            if (this.evnonoPlayer != null) evnonoPlayer = this.evnonoPlayer.get();
            if (evnonoPlayer == null) return;
        }
        synchronized (this.viewsLock){
            if (this.activeViewModels.isEmpty()) return;
        }

        AggregatedViewModelStats aggregatedViewModelStats = this.getAggregatedViewModelsStats();
        PlaybackStatistics.getInstance().setTickRates(
                this.renderThreadTracker.getMeanAndStddevInMilliseconds(),
                this.mainThreadTracker.getMeanAndStddevInMilliseconds()
        );
        PlaybackStatistics.getInstance().setVisibleViewsCount(aggregatedViewModelStats.visibleViewModelsCount);
        PlaybackStatistics.getInstance().setVideoDecoderStatistics(PlatformBridge.collectVideoDecoderStatistics());
        PlaybackStatistics.getInstance().triggerCallback();
    }

    /**
     * addFirst puts the action ahead of everything queued; create() uses it for createNRPBridge
     * and the MainThread for retried activations.
     */
    private void addMainThreadAction(MainThreadAction action, boolean queueAtBeginning) {
        if (queueAtBeginning){
            this.mainThreadActions.addFirst(action);
            TMLogger.debug(SUB_COMPONENT, "Added MainThreadAction as first to queue: %s (now pending: %d)", action, this.mainThreadActions.size());
        }
        else{
            this.mainThreadActions.add(action);
            TMLogger.debug(SUB_COMPONENT, "Added MainThreadAction at tail of queue: %s (now pending: %d)", action, this.mainThreadActions.size());
        }
    }

    // Forwards a message to all web views.
    public void sendMessageToWebViews(final WebViewMessageType messageType, final String data, final EvnonoPlayer evnonoPlayer) {
        // Player-filtered form of sendMessageToAllWebViews; null means any player.
        this._sendMessageToAllWebViews(messageType, data, evnonoPlayer);
    }

    @Override
    public void cbClearVRDisplayObjectEvent(ClearVRDisplayObjectEvent displayObjectEventParam, ClearVRDisplayObjectController callingClearVRDisplayObjectControllerParam, TMViewModelExternalInterface viewModelExternalInterface) {
        // Not used.
    }

    @Override
    public void cbSceneCreated(TMViewModelExternalInterface viewModelExternalInterface) {
        // Not used.
    }

    @Override
    public void cbSceneDestroyed(TMViewModelExternalInterface viewModelExternalInterface) {
        // Not used.
    }


	/** Loop that processes the main thread actions and ticks the registered view models. */
    public class MainThread extends ChoreographerListenerWrapper {

    	private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("MainThread", LogComponent.SDK, null);

        public MainThread(String name) {
            super(name);
        }

        @Override
		public void loop() {
            // Each wake-up runs three phases in order: drain the action queue, tick every
            // registered view model, then remove view models queued for unregistration.
            TMLogger.debug(LOG_SUBCOMPONENT, "Started MainThread in ViewModelManager");

        	while (!isEosReceived) {
        		waitUntilSignalled();
                mainThreadTracker.addTick();

                // Set when an activation has to wait; it stops the drain so the requeued action is
                // not retried again within the same wake-up.
                boolean MainThreadErrorOccured = false;
                /* Handle actions in the queue in the order they are added */
                while (!mainThreadActions.isEmpty() && !MainThreadErrorOccured) {
                    final MainThreadAction a = mainThreadActions.remove();
                    TMLogger.debug(SUB_COMPONENT, "Handling MainThread action: %s", a);
                    // Timed-out actions are discarded; completion handlers they carry are not
                    // called here.
                    if (a.didTimeout()) {
                        TMLogger.warning(SUB_COMPONENT, "The following MainThread action timed out and will be skipped! %s", a);
                        continue;
                    }
                    switch (a.actionType) {
                        case activateViewModel: {
                            // Without a bridge the activation is dropped in RELEASED state and
                            // otherwise requeued at the tail.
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
                                // A false result requeues the same action at the front, keeping
                                // its original creation time, so retries end when its timeout
                                // passes.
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

                            // The box is marked deactivationPending under the read lock before the
                            // view model is asked to deactivate.
                            if (a.viewModel == null) {
                                TMLogger.error(SUB_COMPONENT, "Cannot deactivate View Model, viewModel is null. This should never happen. Please report this issue to Examplesoft.");
                            } else {
                                try {
                                    viewsLock.readLock().lock();
                                    /* 1. Mark this viewModel as deactivation pending. */
                                    int index = findRegisteredViewModelIndex(a.viewModel);
                                    if (index >= 0) {
                                        registeredViewModels.get(index).setActivationState(SUB_COMPONENT, ActivationState.deactivationPending);
                                    } else {
                                        TMLogger.error(SUB_COMPONENT, "Cannot set view model to deactivation pending, viewModel is not registered. This should never happen. Please report this issue to Examplesoft.");
                                        break;
                                    }

                                    // The view model continues the deactivation;
                                    // performViewModelDeactivation actions are queued through
                                    // cbViewModelPreparedForDeactivation.
                                    a.viewModel.scheduleDeactivation();
                                } finally {
                                    viewsLock.readLock().unlock();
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
                        // Every registered view model sleeps or wakes, active or not.
                        case sleepViewModels: {
                            try {
                                viewsLock.readLock().lock();
                                for (RegisteredViewModelBox rvex : registeredViewModels) {
                                    TMViewModelBase v = rvex.getViewModelBaseMaybe();
                                    if (v != null) {
                                        v.onSleep();
                                    }
                                }
                            } finally {
                                viewsLock.readLock().unlock();
                            }
                            break;
                        }
                        case awakeViewModels: {
                            try {
                                viewsLock.readLock().lock();
                                for (RegisteredViewModelBox rvex : registeredViewModels) {
                                    TMViewModelBase v = rvex.getViewModelBaseMaybe();
                                    if (v != null) {
                                        v.onAwake();
                                    }
                                }
                            } finally {
                                viewsLock.readLock().unlock();
                            }
                            break;
                        }
                        case createNRPBridge: {
                            // A missing player config at this point throws on the MainThread.
                            PlayerConfig playerConfigForViewModelRegistry = getPlayerConfig();
                            if (playerConfigForViewModelRegistry == null) {
                                throw new RuntimeException("No active EvnonoPlayer found! Please report this issue to Examplesoft.");
                            }

                            ViewModelManagerCreateInterface completion = (ViewModelManagerCreateInterface) a.completion;
                            if (completion == null) {

                                _handlePlayerEvent(new PlayerErrorEvent("ViewModelManager create failed in 'createNRPBridge'. No completion handler specified. Please report this exception to Examplesoft.", EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.getValue()));
                                return;
                            }

                            // The release check and bridge creation happen under
                            // createReleaseLock, so a concurrent release() either interrupts
                            // creation here or runs after the new bridge is set.
                            synchronized (createReleaseLock) {
                                if (_isReleasing) {
                                    TMLogger.debug(SUB_COMPONENT, "ViewModelManager creation was interrupted by a release while processing 'createNRPBridge'.");
                                    completion.onInterrupted();
                                    break;
                                }

                                /* Step 1: Create a new ClearVRNativeRendererPluginBridge */
                                clearVRNativeRendererPluginBridge = new ClearVRNativeRendererPluginBridge();

                                /* Step 2: Load the bridge with the parameters taken from the PlayerConfig */
                                /* The NRP specific log level is used if it is set.
                                 * Otherwise, we take the general logLevel */
                                int logLevel = mLogConfig.getLogLevel().getValue();
                                // The NRP-specific log level wins over the general one when set.
                                if (mLogConfig.getNrpLogLevel() != null) {
                                    logLevel = mLogConfig.getNrpLogLevel().getValue();
                                }

                                int colorSpaceForNRP = renderAPIConfig.getNrpColorSpace().getValue();

                                // Bridge type NativeAndroid and the UVShufflingZeroCopy blit mode
                                // are fixed here; render API, colour space and overlay options
                                // come from the resolved config and the player config.
                                LoadParameters loadParameters = new LoadParameters(
                                        NRPBridgeTypes.NativeAndroid.getValue(),
                                        NRPTextureBlitModes.UVShufflingZeroCopy.getValue(),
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
                                    // An unsupported combination throws on the MainThread instead
                                    // of reporting through completion.
                                    String errorString = "The current combination of bridge type " + NRPBridgeTypes.NativeAndroid + ", render API: " + renderAPIConfig.getRenderAPIType() + ".";
                                    throw new RuntimeException(errorString);
                                }

                                try {
                                    // A load failure reports onError and leaves the bridge object
                                    // set but not initialized, so ticks keep returning true early.
                                    clearVRNativeRendererPluginBridge.load(loadParameters);
                                } catch (NRPException e) {
                                    completion.onError(new PlayerErrorEvent(e.getMessage(), e.getErrorCode().value));
                                    break;
                                }

                                /* Initialization of the bridge continues on the render loop */
                                addRenderLoopAction(new RenderLoopAction(RenderLoopActionTypes.initializeNRPBridge, null, completion));
                            }
                            break;
                        }
                        case releaseNRPBridgeAndStopVSyncLoop: {
                            synchronized (createReleaseLock) {
                                // Unloading and nulling happen under createReleaseLock so tick()
                                // and other holders of the lock see either the bridge or null.
                                if (clearVRNativeRendererPluginBridge != null) {
                                    clearVRNativeRendererPluginBridge.unload();
                                }
                                clearVRNativeRendererPluginBridge = null;
                            }
                            TMLogger.info(SUB_COMPONENT, "ViewModelManager release completed. Vsync loop and render loop terminated correctly.");

                            /* Release any retired render targets that outlived the render loop. */
                            if (!retiredEGLRenderTargetsForVideoDecoderSurface.isEmpty()) {
                                // Retired targets still left are released by force, since the
                                // render loop that would release them has ended.
                                TMLogger.warning(SUB_COMPONENT, "%d retired EGLRenderTarget(s) for the video decoder surface outlived the render loop. Releasing them now.", retiredEGLRenderTargetsForVideoDecoderSurface.size());
                                releaseRetiredRenderTargetsForVideoDecoder(true);
                            }
                            EGLRenderTarget.resetNumberOfActiveEGLRenderTargetsMaybe();

                            // Halts this MainThread and clears the field so the next create()
                            // starts a new one.
                            if (mainThread != null) {
                                halt();
                                mainThread = null;
                            }

                            // Both executors are shut down and nulled; the next session recreates
                            // them when needed.
                            if (vulkanExecutorService != null) {
                                vulkanExecutorService.shutdown();
                                vulkanExecutorService = null;
                            }

                            if (querySurfaceExecutorService != null) {
                                querySurfaceExecutorService.shutdown();
                                querySurfaceExecutorService = null;
                            }

                            // RELEASED is set before _isReleasing is cleared and before the
                            // callback runs.
                            setState(VMMStates.RELEASED);

                            _isReleasing = false;

                            // The player link is cleared only when a callback is present.
                            if (a.completion != null) {
                                evnonoPlayer = null;
                                ((ViewModelManagerReleaseInterface) a.completion).onSuccess();
                            }
                            break;
                        }
                    }
                }

                // Per-frame main thread work for every registered view model; an exception is
                // logged and ends this pass without stopping the loop.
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
                    // Each removal takes the write lock separately.
                    try {
                        viewsLock.writeLock().lock();
                        final TMViewModelBase rve = registeredViewModelsScheduledForUnregister.remove();
                        int rvIndex = findRegisteredViewModelIndex(rve);
                        // unregisterViewModel queues only registered view models, so a queued view
                        // model that is no longer registered throws here.
                        if (rvIndex == -1) {
                            throw new RuntimeException("PANIC!!");
                        }
                        registeredViewModels.remove(rvIndex);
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
            // Uses lifecycle generation 0.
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
            // Captures the creation time from which timeouts are measured.
            this.viewModel = viewModel;
            this.completion = completion;
            this.timeoutDelayInMsec = timeoutDelta;
            this.lifecycleGeneration = lifecycleGeneration;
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


        /**
         * Timed out once the remaining delta is negative.
         */
        public boolean didTimeout() {
            return getTimeoutDelta() < 0;
        }

        /**
         * Remaining msec; e.g. created at 1,000 with a 5000 delay and checked at 6,001 gives -1,
         * so the action has timed out.
         */
        public long getTimeoutDelta() {
            return createTime + timeoutDelayInMsec - System.currentTimeMillis();
        }

        /**
         * Counts retries for the toString() log line only.
         */
        public void incrementAttemptCounter() {
            attemptCounter++;
        }

        @Override
        public String toString() {
            return String.format("ViewModel: %s, completion set: %s. Attempt: %d. Timeout delay: %d msec, times out in: %d msec.",
                    viewModel == null ? "null" : viewModel, completion != null, attemptCounter, timeoutDelayInMsec, getTimeoutDelta());
        }

    }

    /**
     * Which optional fields are set depends on the type: querySurfaceParameters and
     * querySurfaceFuture for processQuerySurface, querySurfaceFuture alone for createDummySurface,
     * completion plus voidFuture for releaseDummySurface, and completion alone for
     * initializeNRPBridge and destroyNRPBridgeAndStopRenderLoop.
     */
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
            // Used for initializeNRPBridge and destroyNRPBridgeAndStopRenderLoop with a 5000 msec
            // timeout.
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

        /**
         * processQuerySurface form; after 5000 msec in the queue the query is skipped.
         */
        private RenderLoopAction(RenderLoopActionTypes actionType, QuerySurfaceParameters querySurfaceParameters, TMCompletableFuture<Surface> querySurfaceFuture) {
            this(actionType, null, null, 5000, querySurfaceParameters, querySurfaceFuture, null);
        }

        /**
         * createDummySurface form, with the default 5000 msec timeout.
         */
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
            // releaseDummySurface form: the Surface is stored in completion.
            this(actionType, null, completion, 5000, null, null, voidFuture);
        }
    }
}
