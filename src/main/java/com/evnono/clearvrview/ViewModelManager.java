package com.evnono.clearvrview;

import android.util.Log;
import android.view.Surface;
import com.evnono.clearvrdecoder.util.IntervalTracker;
import com.evnono.clearvrengine.ClearVRSceneLifeCycleInternalInterface;
import com.evnono.clearvrenums.InternalProjectionType;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.MeshTextureModes;
import com.evnono.clearvrenums.NRPTextureBlitMode;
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

public class ViewModelManager implements TMViewModelExternalInterface, ClearVRSceneLifeCycleInternalInterface, TMUIMessageListener, PlaybackStatisticsListener {


    public enum VMMStates {
        CREATED,
        RELEASED,
        SLEEPING;
    }

    /**
     * An action of a given type, executed on the main thread.
     */
    public static class MainThreadAction extends ThreadAction {
        final MainThreadActionTypes actionType;

        @Override
        public String toString() {
            return "Type: " + this.actionType + ". " + super.toString();
        }

        private MainThreadAction(MainThreadActionTypes actionType, TMViewModelBase viewModel, Object payload) {
            this(actionType, viewModel, payload, DEFAULT_ACTION_TIMEOUT_MSEC);
        }

        private MainThreadAction(MainThreadActionTypes actionType, TMViewModelBase viewModel, Object payload, long timeoutInMSec) {
            super(viewModel, payload, timeoutInMSec);
            this.actionType = actionType;
        }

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
            super(threadName, -10);

        }

        @Override
        public void loop() {
            TMLogger.debug(LOG_SUBCOMPONENT, "Started RenderThread in ViewModelManager");
            while (!isEosReceived){
                waitUntilSignalled();
                // tick() returning false ends this thread through halt(); cleanup() below still
                // runs once the loop exits on end of stream.
                if (!ViewModelManager.instance.tick()) {
                    halt();
                }
            }
            cleanup();

            TMLogger.debug(LOG_SUBCOMPONENT, "Finished RenderThread in ViewModelManager");
        }
    }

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
        final EGLRenderTarget target;
        final TMCompletableFuture<Surface> settlesWith;

        public RetiredEGLRenderTarget(EGLRenderTarget target, TMCompletableFuture<Surface> settlesWith) {
            this.target = target;
            this.settlesWith = settlesWith;
        }

        public boolean isSettled() {
            // A null future counts as settled, so a target retired without a pending surface can
            // be dropped right away; a cancelled future also settles it.
            return this.settlesWith == null || this.settlesWith.isDone() || this.settlesWith.isCancelled();
        }
    }

    private static final long DEFAULT_ACTION_TIMEOUT_MSEC = 5000;
    /**
     * Roughly 4.6e18 ms, far beyond any real uptime, so adding it to a current timestamp cannot
     * overflow a long; used for actions that must wait indefinitely.
     */
    private static final long NEVER_TIMES_OUT_MSEC = (1L << 62) - 1;

    /**
     * 10 seconds.
     */
    private static final long PLATFORM_READY_TIMEOUT_IN_NSEC = (long)10000000000L;

    public static final int LEGACY_DISPLAY_OBJECT_ID = 0;
    static final int MAX_VIEW_MODEL_ID = 10000;
    static final int VIEW_MODEL_ID_NOT_SET = 0;
    public static final ViewModelManager instance = new ViewModelManager();
    private final TMLoggerSubcomponent SUB_COMPONENT = new TMLoggerSubcomponent("ViewModelManager", LogComponent.SDK, null);
    private Timer _logStatsTimer = null;
    public WeakReference<EvnonoPlayer> evnonoPlayer;
    private LogConfig mLogConfig;
    private final ViewModelManagerPlatformHook platformHook = PlatformLifecycleHook.getInstanceMaybe();
    private volatile VMMStates state = VMMStates.RELEASED;
    private final Object weakUIListenersLock = new Object();
    private final ArrayList<WeakReference<TMUIMessageListener>> weakUIListeners = new ArrayList<>();
    private ExecutorService vulkanExecutorService = null;
    private ExecutorService querySurfaceExecutorService = null;
    private final boolean disableCompositorForVulkanScreenRotation = false;
    private RenderAPIConfig renderAPIConfig = new RenderAPIConfig();
    private MainThread mainThread = null;
    private RenderThread renderThread = null;
    private boolean isRenderThreadRunning = false;
    private long[] vulkanResourceIDs = new long[100];
    private List<Callable<TMViewModelBase>> vulkanFuturesList = new ArrayList<>();
    final SignalObject multiRenderThreadSignalObject = new SignalObject("VMM-SignalObject");
    private final ArrayList<RegisteredViewModelBox> registeredViewModels = new ArrayList<>();
    private final ConcurrentLinkedQueue<TMViewModelBase> registeredViewModelsScheduledForUnregister = new ConcurrentLinkedQueue<>();
    private final ArrayList<TMViewModelBase> activeViewModels = new ArrayList<>();
    private final ArrayList<WeakReference<EvnonoUserInterface>> registeredUserInterfaces = new ArrayList<>();
    private final ConcurrentLinkedDeque<MainThreadAction> mainThreadActions = new ConcurrentLinkedDeque<>();
    private final ConcurrentLinkedQueue<RenderLoopAction> renderLoopActions = new ConcurrentLinkedQueue<>();
    private final Object createReleaseLock = new Object();
    private final ReentrantReadWriteLock viewsLock = new ReentrantReadWriteLock();
    private final ReentrantReadWriteLock uiLock = new ReentrantReadWriteLock();
    private final LinkedList<Integer> _uniqueViewModelIDsInUse = new LinkedList<>();
    private final LinkedList<Integer> _uniqueDisplayObjectIDsInUse = new LinkedList<>();
    private boolean _isReleasing = false;
    private Object renderingPerformanceListener = null;
    private final IntervalTracker mainThreadTracker;
    private final IntervalTracker renderThreadTracker;
    private final ArrayList<RetiredEGLRenderTarget> retiredEGLRenderTargetsForVideoDecoderSurface = new ArrayList<>();
    private List<Future<TMViewModelBase>> drawFutures = null;
    ViewModelManagerReleaseInterface releaseNRPBridgeAndStopVSyncLoopInterface = null;
    private boolean forceDestroyNRPBridgeAndStopRenderLoop = false;
    private volatile boolean didLogTickAfterPlayerStopped = false;
    private final HashMap<Integer, DecoderSurfaceBindingType> decoderSurfaceBindingTypeHashMap = new HashMap<>();
    private ClearVRNativeRendererPluginBridge clearVRNativeRendererPluginBridge;
    private EGLRenderTarget eglRenderTargetForVideoDecoderSurface;

    private Timer screenOrientationCheckTimer;



    private ViewModelManager() {
        mainThreadTracker = new IntervalTracker(30);
        renderThreadTracker = new IntervalTracker(30);
        // Slot 0 (VIEW_MODEL_ID_NOT_SET) is marked in use up front, so a freshly allocated unique
        // view model ID can never collide with the "not set" sentinel.
        _uniqueViewModelIDsInUse.add(VIEW_MODEL_ID_NOT_SET);

    }

    private boolean _activateViewModel(final TMViewModelBase viewModel) {
        try {
            this.viewsLock.writeLock().lock();
            // During release, activation is reported as done (true) rather than postponed, so
            // callers stop retrying instead of re-queuing against a manager that is going away.
            if (_isReleasing) {
                TMLogger.debug(SUB_COMPONENT, String.format("ViewModelManager is releasing. Skipping ViewModel activation for: %s", viewModel));
                return true;
            }

            PlayerConfig pc = getPlayerConfig();
            // Returning false means "not yet": the caller is expected to retry later, unlike the
            // true returns below, which mean no further attempt is needed.
            if (pc == null) {
                TMLogger.warning(SUB_COMPONENT, String.format("View model manager not yet initialized, postponing activation of view model: %s", viewModel));
                return false;
            }
            // A missing bridge does not block activation; only a bridge that exists but has not
            // finished initializing postpones it.
            if (this.clearVRNativeRendererPluginBridge != null && !this.clearVRNativeRendererPluginBridge.getIsNRPInitialized()) {
                TMLogger.debug(SUB_COMPONENT, String.format("NRP not yet initialized. Postponing ViewModel activation for: %s", viewModel));
                return false;
            }
            int activeViewModelIdx = findActiveViewModelIndex(viewModel);
            // Activating an already active view model is a no-op, so repeated requests never add
            // duplicates to activeViewModels.
            if (activeViewModelIdx != -1) {
                // Already active
                return true;
            }
            int regViewModelIndex = findRegisteredViewModelIndex(viewModel);
            // A view model that was never registered (or was already unregistered) is silently
            // treated as handled.
            if (regViewModelIndex == -1) {
                // Not found
                return true;
            }

            final TMViewModelActivationResult activationResult = viewModel.activateViewModel(pc, this, renderAPIConfig.getRenderAPIType());
            switch (activationResult) {
                case SUCCESS:
                    activeViewModels.add(viewModel);
                    PlaybackStatistics.getInstance().setActivatedViewsCount(activeViewModels.size());
                    // This branch allocates an array of the same length, so it only clears the IDs
                    // and never grows the capacity past the initial 100.
                    if (vulkanResourceIDs.length < activeViewModels.size()) {
                        vulkanResourceIDs = new long[vulkanResourceIDs.length];
                    }
                    // The callable list is rebuilt from scratch on every successful activation so
                    // it always mirrors activeViewModels; each callable updates before drawing.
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
                case WAITING_FOR_SURFACE:
                    // Surface not available yet; false keeps the request pending so activation is
                    // retried once a surface exists.
                    return false;
                case DEACTIVATION_PENDING:
                    /*
                     * Deactivation was requested while activation was still pending.
                     */
                    registeredViewModels.get(regViewModelIndex).setActivationState(SUB_COMPONENT, ActivationState.deactivated);
                    return true;
                case VIEW_NOT_PROPERLY_CONFIGURED:
                    // Only the native spatial SDK adds the setEntity() hint; the error code is the
                    // same either way.
                    if (EvnonoPlayer.SDK_TYPE == SDKType.NATIVE_SPATIAL) {
                        this._handlePlayerEvent(new PlayerErrorEvent(String.format("Unable to apply desired state, ViewID: %d (name: '%s') is not properly configured. Did you forget to call evnonoSpatialView.setEntity()?", viewModel.getID(), viewModel.getName()), EvnonoErrorCode.SDK_CANNOT_APPLY_DESIRED_STATE.value));
                    } else {
                        this._handlePlayerEvent(new PlayerErrorEvent(String.format("Unable to apply desired state, ViewID: %d (name: '%s') is not properly configured.", viewModel.getID(), viewModel.getName()), EvnonoErrorCode.SDK_CANNOT_APPLY_DESIRED_STATE.value));
                    }
                    // False keeps the activation pending after reporting the error, so it can
                    // succeed once the view is configured.
                    return false;
                default:
                    // do nothing
            }
        }
        finally {
            // Every early return above passes through here, so the write lock is always released.
            this.viewsLock.writeLock().unlock();
        }



        return true;
    }

    private boolean _deactivateViewModel(final TMViewModelBase viewModel) {
        viewModel.deactivateViewModel();
        return true;
    }

    private int _getEvnonoPlayerHashCodeMaybe() {
        EvnonoPlayer player = _getEvnonoPlayerMaybe();
        if (player != null) {
            return player.hashCode();
        }
        return -1;
    }

    private EvnonoPlayer _getEvnonoPlayerMaybe() {
        WeakReference<EvnonoPlayer> playerReference = this.evnonoPlayer;
        if (playerReference != null) {
            return playerReference.get();
        }
        return null;
    }

    private void _handlePlayerEvent(final PlayerEvent playerEvent) {
        // The player is held weakly; if it has been collected, error events are still logged below
        // but are not forwarded.
        EvnonoPlayer player = this.evnonoPlayer != null ? this.evnonoPlayer.get() : null;
        ViewModelManagerToPlayerInterface playerCallback = (ViewModelManagerToPlayerInterface) player;
        if (playerEvent instanceof PlayerErrorEvent) {
            // Print debug info when a player event of type `PlayerErrorEvent` is reported
            TMLogger.error(SUB_COMPONENT, "ViewModelManager state when error was reported: %s:\n%s. Trace: %s", playerEvent, this.toString(), Log.getStackTraceString(new RuntimeException()).replace("java.lang.RuntimeException", ""));
        }
        if (playerCallback != null) {
            playerCallback.cbPlayerEventFromViewModelManager(playerEvent);
        }
    }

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
            // Only the player link is cleared; the box stays registered. At most one box is
            // touched because of the return below.
            rvm.setEvnonoPlayer(null);
            return;
        }
    }



    private void _sendMessageToAllWebViews(WebViewMessageType type, String message, EvnonoPlayer player) {
        EvnonoUserInterface ui = null;
        try {
            // Lock order here is uiLock, then viewsLock; release happens in reverse. Other paths
            // taking both should keep this order to avoid deadlock.
            this.uiLock.readLock().lock();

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
                    if (v instanceof EvnonoView &&
                            v == view &&
                            (player == null || viewModelBox.getEvnonoPlayerMaybe() == player))
                    {
                        ui.onMessage(type, message);
                        // One delivery per UI: stop after the first matching view model so a UI
                        // never gets the same message twice.
                        break;
                    }
                }
            }
        } finally {
            this.viewsLock.readLock().unlock();
            this.uiLock.readLock().unlock();
        }

    }

    private void addMainThreadAction(MainThreadAction mainThreadAction) {
        addMainThreadAction(mainThreadAction, false);
    }

    private void addRenderLoopAction(RenderLoopAction renderLoopAction)
    {
        renderLoopActions.add(renderLoopAction);
        // Actions are consumed in FIFO order from the head; this one always goes to the tail.
        TMLogger.debug(SUB_COMPONENT, "Added RenderLoopAction at tail of queue: %s (now pending: %d)", renderLoopAction, renderLoopActions.size());
    }

    /**
     * Returns true if at least one video view model is attached to the given player and all of them
     * prefer rendering directly to the scene swapchain.
     */
    private boolean areAllVideoViewModelsPreferringDirectToSceneSwapchain(EvnonoPlayer player) {
        boolean foundAtLeastOneVideo = false;
        try {
            this.viewsLock.readLock().lock();
            for (RegisteredViewModelBox box : this.registeredViewModels) {
                TMViewModelBase viewModel = box.getViewModelBaseMaybe();
                // Non-video view models and those attached to a different player are ignored and
                // cannot veto the result.
                if (!(viewModel instanceof TMViewModel) ||
                        box.getEvnonoPlayerMaybe() != player) {
                    continue;
                }
                if (!viewModel.prefersDirectToSceneSwapchain()) {
                    // One video view model that does not prefer the swapchain makes the whole
                    // answer false.
                    return false;
                }
                foundAtLeastOneVideo = true;
            }
        } finally {
            this.viewsLock.readLock().unlock();
        }
        // False when no video view model is attached, so an empty set never counts as "all
        // prefer".
        return foundAtLeastOneVideo;
    }

    /**
     * Queued actions are dropped, not run; callers waiting on them rely on their own timeouts.
     */
    private void clearMainThreadAndRenderLoopActions() {
        this.mainThreadActions.clear();
        this.renderLoopActions.clear();
    }

    private ViewRendererConfig constructViewRendererConfigForViewModel(TMViewModelBase viewModelBase, QuerySurfaceParameters params, NRPTextureBlitMode nrpTextureBlitMode) {
        // Only the first display object ID drives the config; this assumes the view model has at
        // least one, otherwise get(0) throws.
        int firstDOID = viewModelBase.displayObjectIDs.get(0);
        Integer viewRenderMode = params.getViewRenderModeForDisplayObject(firstDOID);
        // An unknown or UNSET render mode yields the default unset config instead of a partially
        // filled one.
        if (viewRenderMode == null || ViewRenderMode.getFromValue(viewRenderMode) == ViewRenderMode.UNSET) {
            return ViewRendererConfig.getDefaultUnset(ViewReconfigureReason.RECONFIGURING);
        }
        InternalProjectionType internalProjectionType = InternalProjectionType.fromInt(params.getInternalProjectionTypeValueForDisplayObjectID(firstDOID));
        if (internalProjectionType == null) {
            TMLogger.debug(SUB_COMPONENT, "Cannot convert DOID %d ProjectionTypeValue %d into InternalProjectionType equivalent. Defaulting to RECTILINEAR_MONO.", firstDOID, params.getInternalProjectionTypeValueForDisplayObjectID(firstDOID));
            // An unrecognised projection value falls back to rectilinear mono, so config
            // construction never fails on it.
            internalProjectionType = InternalProjectionType.RECTILINEAR_MONO;
        }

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
}
