package com.evnono.clearvrview;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.Surface;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrengine.ClearVRSceneBase;
import com.evnono.clearvrengine.ClearVRSceneLifeCycleInternalInterface;
import com.evnono.clearvrenums.AudioTrackSelectionMode;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.SDKType;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrnativerendererplugin.enums.DecoderSurfaceBindingType;
import com.evnono.clearvrnativerendererplugin.helpers.TMCompletableFuture;
import com.evnono.clearvrparameters.DisplayObjectMapping;
import com.evnono.clearvrparameters.PlayerConfig;
import com.evnono.clearvrplayer.LogConfig;
import com.evnono.clearvrplayer.PlaybackStatistics;
import com.evnono.clearvrplayer.PlaybackStatisticsListener;
import com.evnono.clearvrplayer.PlayerErrorEvent;
import com.evnono.clearvrplayer.PlayerEvent;
import com.evnono.clearvrplayer.EvnonoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.stream.Collectors;

public class ViewModelManager implements
        TMViewModelExternalInterface,
        ClearVRSceneLifeCycleInternalInterface,
        TMUIMessageListener,
        PlaybackStatisticsListener {
    private final TMLoggerSubcomponent SUB_COMPONENT = new TMLoggerSubcomponent("ViewModelManager", LogComponent.SDK, null);
    private LogConfig mLogConfig;
    private Timer _logStatsTimer = null;
    private final ViewModelManagerPlatformHook platformHook = PlatformLifecycleHook.getInstanceMaybe();


    public enum VMMStates {
        CREATED,
        RELEASED,
        SLEEPING
    }

    public enum ActivationState {
        deactivated,
        activationPending,
        deactivationPending,
        activated
    }

    private volatile VMMStates state = VMMStates.RELEASED;
    private final Object weakUIListenersLock = new Object();
    private final ArrayList<WeakReference<TMUIMessageListener>> weakUIListeners = new ArrayList<>();

    private ClearVRNativeRendererPluginBridge clearVRNativeRendererPluginBridge;
    private ExecutorService vulkanExecutorService = null;
    private RenderAPIConfig renderAPIConfig;
    public WeakReference<EvnonoPlayer> evnonoPlayer;
    private MainThread mainThread;
    private RenderThread renderThread;
    private boolean isRenderThreadRunning;

    private List<Callable<TMViewModelBase>> vulkanFuturesList;
    private Timer screenOrientationCheckTimer;

    //region RenderThread
    public static class RenderThread extends ChoreographerListenerWrapper {
        private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("RenderThread", LogComponent.SDK, null);

        public RenderThread(String name) {
            super(name, -10);
        }

        @Override
        public void loop() {
            TMLogger.debug(LOG_SUBCOMPONENT, "Started RenderThread in ViewModelManager");
            // Each iteration blocks until signalled and then ticks once. A false result from tick
            // halts the loop, and cleanup runs after end of stream.
            while (!isEosReceived) {
                this.waitUntilSignalled();
                if (!instance.tick()) {
                    this.halt();
                }
            }
            this.cleanup();
            TMLogger.debug(LOG_SUBCOMPONENT, "Finished RenderThread in ViewModelManager");
        }
    }
    //endregion

    private boolean forceDestroyNRPBridgeAndStopRenderLoop;
    private volatile boolean didLogTickAfterPlayerStopped;
    private final HashMap<Integer, DecoderSurfaceBindingType> decoderSurfaceBindingTypeHashMap;

    //region Thread wrapper internal classes
    public enum RenderLoopActionTypes {
        initializeNRPBridge,
        destroyNRPBridgeAndStopRenderLoop,
        processQuerySurface,
        createDummySurface,
        releaseDummySurface
    }

    public enum MainThreadActionTypes {
        activateViewModel,
        deactivateViewModelPreStep,
        deactivateViewModel,
        performViewModelDeactivation,
        sleepViewModels,
        awakeViewModels,
        createNRPBridge,
        releaseNRPBridgeAndStopVSyncLoop
    }

    public static class MainThreadAction extends ThreadAction {
        final MainThreadActionTypes actionType;

        /**
         * Actions built without an explicit timeout use 5000 ms.
         */
        private MainThreadAction(final MainThreadActionTypes aActionType, final TMViewModelBase aViewModelBase, final Object payload) {
            this(aActionType, aViewModelBase, payload, 5000L);
        }

        private MainThreadAction(final MainThreadActionTypes aActionType, final TMViewModelBase aViewModelBase, final long timeOutMilliSeconds, final int priority) {
            super(aViewModelBase, null, timeOutMilliSeconds, priority);
            this.actionType = aActionType;
        }

        private MainThreadAction(final MainThreadActionTypes aActionType, final TMViewModelBase aViewModelBase, final Object payload, final long timeOutMilliSeconds) {
            super(aViewModelBase, payload, timeOutMilliSeconds);
            this.actionType = aActionType;
        }

        @Override
        public String toString() {
            return "Type: " + this.actionType + ". " + super.toString();
        }
    }
    //endregion


    //region Public methods purely related to WeakUIListeners
    public void addWeakUIListener(final TMUIMessageListener listener) {
        synchronized (this.weakUIListenersLock) {
            this.weakUIListeners.add(new WeakReference<>(listener));
        }
    }
    //endregion

    //region Public methods called by the application
    /// Wakes the ViewModelManager up again after it was put to sleep, which causes the
    /// view models to be awakened on the main thread.
    public void awake() {
        // This uses the same lock as create, so waking up cannot interleave with creation or
        // release.
        synchronized (this.createReleaseLock) {
            if (this.state != VMMStates.SLEEPING) {
                TMLogger.debug(SUB_COMPONENT, "Cannot awake ViewModelManager as it is not in SLEEPING state. Current state: %s", this.state);
                return;
            }
            this.setState(VMMStates.CREATED);
            TMLogger.debug(SUB_COMPONENT, "ViewModelManager woke up again (awake).");
            // A local copy is taken because the field can be replaced while this method runs, and
            // the referent can be collected at any time.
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

    private final Object createReleaseLock;
    private final ReentrantReadWriteLock viewsLock;
    private final ArrayList<RegisteredViewModelBox> registeredViewModels;
    private final ArrayList<TMViewModelBase> activeViewModels;
    //endregion

    private final ConcurrentLinkedDeque<MainThreadAction> mainThreadActions;
    private final ConcurrentLinkedQueue<RenderLoopAction> renderLoopActions;


    private boolean _isReleasing;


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
        // All setup runs on a separate thread, so create returns at once. Results and errors reach
        // the caller only through vmmCreateInterface.
        final Thread t = new Thread(() -> {
            if (platformHook != null) {
                platformHook.detachTicks();
            }

            synchronized (this.createReleaseLock) {
                TMLogger.debug(SUB_COMPONENT, "Creating view model manager. state: %s", this.state);
                // Only one player can own the manager at a time. Any state other than RELEASED,
                // including SLEEPING, is rejected as already initialized.
                if (this.state != VMMStates.RELEASED) {
                    vmmCreateInterface.onError(new PlayerErrorEvent("Another EvnonoPlayer is already initialized." +
                            " Please revise your start/stop logic and be sure to wait for PlayerState.STOPPED before trying" +
                            " to start another EvnonoPlayer",
                            EvnonoErrorCode.MF_ALREADY_INITIALIZED.getValue()));
                    return;
                }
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

                this.evnonoPlayer = new WeakReference<>(aEvnonoPlayer);
                TMLogger.debug(SUB_COMPONENT, "View model manager is now linked to EvnonoPlayer %d.", aEvnonoPlayer.hashCode());

                this._isReleasing = false;
                this.setState(VMMStates.CREATED);
                mLogConfig = logConfig;

                this.startPeriodicStatsLogger();

                if (EvnonoPlayer.SDK_TYPE == SDKType.NATIVE) {
                    screenOrientationCheckTimer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            PlayerConfig playerConfig = getPlayerConfig();
                            Context context = playerConfig != null ? playerConfig.getContext() : null;
                            Resources res = context != null ? context.getResources() : null;
                            Configuration config = res != null ? res.getConfiguration() : null;
                            // If the player config, context, resources or configuration is not
                            // available yet, this tick is skipped and the next one tries again.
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
                                        // A failure for one scene is swallowed so that the
                                        // remaining scenes still receive the orientation and the
                                        // timer task does not end.
                                        scene.getMainCamera().setScreenOrientation(orientation);
                                    } catch (Exception ignored) {
                                    }
                                }
                            } finally {
                                viewsLock.readLock().unlock();
                            }
                        }
                    };

                    // This starts at once and repeats every 100 ms on the Timer's own thread, so
                    // orientation changes reach each active scene's main camera within about a
                    // tenth of a second.
                    screenOrientationCheckTimer.schedule(timerTask, 0L, 100L);
                }

                // The render thread and the platform hook are set up only once. Later create calls
                // reuse them while isRenderThreadRunning stays true.
                if (this.renderThread == null && !this.isRenderThreadRunning) {
                    boolean doesViewModelManagerOwnRenderThread = ViewModelManager.doesViewModelManagerOwnRenderThread(this.renderAPIConfig.getRenderThreadMode());
                    if (doesViewModelManagerOwnRenderThread) {
                        TMLogger.debug(SUB_COMPONENT, "No external RenderThread provided. ViewModelManager will spawn its own RenderThread.");
                        this.renderThread = new RenderThread("TM-VMM-RT");
                        this.renderThread.start();
                    }
                    if (platformHook != null) {
                        // When the manager owns its render thread, no tick callback is handed to
                        // the platform hook, so the manager's thread is the only one that ticks.
                        // In external mode, the platform's thread drives tick instead.
                        String error = platformHook.attach(this::getIsReleased,
                                this::cbExternalActivityDestroyed,
                                !doesViewModelManagerOwnRenderThread ? this::tick : null,
                                10_000_000_000L);
                        // An attach error aborts creation before the bridge is queued. State has
                        // already been set to CREATED at this point.
                        if (error != null) {
                            vmmCreateInterface.onError(new PlayerErrorEvent(error, EvnonoErrorCode.SDK_CANNOT_APPLY_DESIRED_STATE.value));
                            return;
                        }
                    } else if (!doesViewModelManagerOwnRenderThread) {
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
                    this.vulkanExecutorService = Executors.newFixedThreadPool(8);
                }

                // The previous player's performance listener is unregistered first, so a new
                // player does not leave stale listeners behind.
                if (this.renderingPerformanceListener != null) {
                    aEvnonoPlayer.unregisterEventListener(this.renderingPerformanceListener);
                }

                this.renderingPerformanceListener = aEvnonoPlayer.registerRenderingPerformanceListener(renderingPerformance -> PlaybackStatistics.getInstance().setCorePerformance(renderingPerformance));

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

    //endregion

    private Object renderingPerformanceListener;

    public void cbExternalActivityDestroyed() {
        EvnonoPlayer player = this._getEvnonoPlayerMaybe();
        if (player != null) {
            TMLogger.debug(SUB_COMPONENT, "External lifecycle callback cbExternalActivityDestroyed was called. Forwarding this callback to the player...");
            player.cbExternalActivityDestroyed();
        }
    }

    /**
     * The surface is created on the render loop. The returned future completes only after that
     * action runs.
     */
    public Future<Surface> createDummySurface() {
        TMCompletableFuture<Surface> surfaceFuture = new TMCompletableFuture<>();
        this.addRenderLoopAction(new RenderLoopAction(RenderLoopActionTypes.createDummySurface, surfaceFuture));
        return surfaceFuture;
    }

    public void deactivateViewModelAsync(TMViewModelBase viewModel) {
        this.addMainThreadAction(new MainThreadAction(MainThreadActionTypes.deactivateViewModel, viewModel, null));
    }

    /**
     * Nothing happens when no bridge exists. A bridge exception goes through the shared handler,
     * which rethrows it.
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
        this._handlePlayerEvent(event);
    }

    @Override
    public void cbSceneError(PlayerErrorEvent event, TMViewModelExternalInterface viewModel) {
        TMLogger.warning(SUB_COMPONENT, "View %s threw scene error %s", viewModel, event);
        this._handlePlayerEvent(event);
    }

    public void cbEvnonoPlayerStopped(final EvnonoPlayer evnonoPlayer) {
        synchronized (createReleaseLock) {
            // View models whose player reference has been collected are included too, so they are
            // also told the player stopped.
            ArrayList<TMViewModelBase> candidates = snapshotRegisteredViewModels(e -> {
                EvnonoPlayer boxPlayer = e.getEvnonoPlayerMaybe();
                return boxPlayer == null || boxPlayer == evnonoPlayer;
            });
            for (TMViewModelBase tmvm : candidates) {
                tmvm.cbEvnonoPlayerStopped(evnonoPlayer);
            }
            // The render API config is reset to defaults so that the next create starts from a
            // fresh configuration.
            this.renderAPIConfig = new RenderAPIConfig();
            PlaybackStatistics.getInstance().setRenderAPIConfig(renderAPIConfig);
        }
    }

    /**
     * This queues the final deactivation step for a view model that has finished its pre-step. The
     * delay value becomes the action's priority.
     */
    public void cbViewModelPreparedForDeactivation(TMViewModelBase viewModel, int delay) {
        this.addMainThreadAction(new MainThreadAction(
                MainThreadActionTypes.performViewModelDeactivation,
                viewModel,
                4611686018427387903L,
                delay
        ));
    }

    /**
     * This marks the registered box as deactivated and removes the view model from the active
     * list, both under the write lock. A view model that is not found in a list leaves that list
     * untouched.
     */
    public void cbViewModelDeactivationCompleted(TMViewModelBase viewModel) {
        try {
            this.viewsLock.writeLock().lock();
            int activeIndex = findRegisteredViewModelIndex(viewModel);
            if (activeIndex >= 0) {
                this.registeredViewModels.get(activeIndex)
                        .setActivationState(
                                SUB_COMPONENT,
                                ActivationState.deactivated
                        );
            }
            activeIndex = findActiveViewModelIndex(viewModel);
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


    @Override
    public void finalize() throws Throwable {
        this._logStatsTimer = null;
        // This clears both lists and all queued actions when the manager is collected.
        synchronized (this.viewsLock) {
            this.registeredViewModels.clear();
            this.activeViewModels.clear();
        }
        this.clearMainThreadAndRenderLoopActions();
        super.finalize();
    }

    /**
     * This returns the player of the first registered view model with this ID, or null when none
     * matches.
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
     * Each matching view is visited at most once. The break stops after its first display object
     * ID that matches. Null or empty input does nothing.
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
     * The feed layout is built from the mappings of every registered view model that belongs to
     * this player. Null mappings are skipped.
     */
    public Core.SetFeedLayoutParams getCurrentFeedConfig(EvnonoPlayer evnonoPlayer) {
        Core.SetFeedLayoutParams.Builder builder = Core.SetFeedLayoutParams.newBuilder();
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
        // Without a player config, the fallback-switch flag is left at the builder's default.
        if (playerConfig != null) {
            builder.setDisableFallbackSwitch(!playerConfig.isFallbackSwitchingEnabled());
        }
        return builder.build();
    }

    /**
     * Decoder IDs that have no entry fall back to DIRECT binding.
     */
    public DecoderSurfaceBindingType getDecoderSurfaceBindingTypeForDecoderID(int decoderID) {
        return this.decoderSurfaceBindingTypeHashMap.containsKey(decoderID) ? this.decoderSurfaceBindingTypeHashMap.get(decoderID) : DecoderSurfaceBindingType.DIRECT;
    }

    public boolean getIsReleased() {
        return this.state == VMMStates.RELEASED;
    }

    @SuppressWarnings("unused")
    public boolean getIsReleasing() {
        return this._isReleasing;
    }

    /**
     * This returns a new list, so the caller can iterate it without holding viewsLock.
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
}
