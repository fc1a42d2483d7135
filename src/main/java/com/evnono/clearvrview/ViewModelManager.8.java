package com.evnono.clearvrview;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import com.evnono.clearvrcorewrapper.PlatformBridge;
import com.evnono.clearvrdecoder.util.IntervalTracker;
import com.evnono.clearvrengine.ClearVRSceneLifeCycleInternalInterface;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrhelpers.SDKInvariantViolations;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrnativerendererplugin.ClearVRNativeRendererPlugin;
import com.evnono.clearvrnativerendererplugin.enums.DecoderSurfaceBindingType;
import com.evnono.clearvrnativerendererplugin.helpers.TMCompletableFuture;
import com.evnono.clearvrnativerendererplugin.parameters.QuerySurfaceParameters;
import com.evnono.clearvrplayer.PlaybackStatistics;
import com.evnono.clearvrplayer.PlaybackStatisticsListener;
import com.evnono.clearvrplayer.PlayerErrorEvent;
import com.evnono.clearvrplayer.PlayerEvent;
import com.evnono.clearvrplayer.EvnonoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ViewModelManager implements TMViewModelExternalInterface, ClearVRSceneLifeCycleInternalInterface, TMUIMessageListener, PlaybackStatisticsListener {

    public enum RenderLoopActionTypes {
        initializeNRPBridge, // Initializes the NRP Bridge on the render loop.
        destroyNRPBridgeAndStopRenderLoop, // Destroys the NRP Bridge and stops the render loop.
        processQuerySurface, // Processes the specified QuerySurfaceParameters and completes the QuerySurfaceFuture associated with this action.
        createDummySurface, // Creates a dummy Surface.
        releaseDummySurface, // Releases a dummy Surface.
    }

    // Action that is queued for the main thread.
    public static class MainThreadAction extends ThreadAction {
        final MainThreadActionTypes actionType;

        @Override
        public String toString() {
            return "Type: " + actionType + ". " + super.toString();
        }

        private MainThreadAction(final MainThreadActionTypes actionType, final TMViewModelBase viewModelBase, final Object completion) {
            // The default timeout for main-thread actions is 5000 ms.
            this(actionType, viewModelBase, completion, 5000L);
        }

        private MainThreadAction(final MainThreadActionTypes actionType, final TMViewModelBase viewModelBase, final Object completion, long timeoutMS) {
            super(viewModelBase, completion, timeoutMS);
            this.actionType = actionType;
        }

        // Special case, no completion interface
        private MainThreadAction(final MainThreadActionTypes actionType, final TMViewModelBase viewModelBase, final long timeoutMS, final int timeoutFlags) {
            super(viewModelBase, null, timeoutMS, timeoutFlags);
            this.actionType = actionType;
        }
    }

    public enum MainThreadActionTypes {
        activateViewModel,
        deactivateViewModelPreStep,
        deactivateViewModel,
        performViewModelDeactivation,
        sleepViewModels,
        awakeViewModels,
        createNRPBridge,
        releaseNRPBridgeAndStopVSyncLoop,
    }

    /**
     * Only the first call does anything, because a second sleep returns early. Both actions are
     * queued under createReleaseLock, so they stay ordered with create and release, and the sleep
     * surface query is handled later on the render loop.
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
     * Interruption is swallowed and the interrupt flag is not restored, so callers cannot see that
     * an interrupt occurred.
     */
    public void sleepTenMsec() {
        try {
            Thread.sleep(10L);
        } catch (InterruptedException e) {
        }
    }

    /**
     * Returns false when the player or its PlatformBridge is already gone, in which case no
     * decoder is stopped.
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

    private final TMLoggerSubcomponent SUB_COMPONENT = new TMLoggerSubcomponent("ViewModelManager", LogComponent.SDK, null);

    private volatile VMMStates state = VMMStates.RELEASED;

    private ExecutorService vulkanExecutorService = null;

    private ExecutorService querySurfaceExecutorService = null;

    private List<Future<TMViewModelBase>> drawFutures;
    private List<Callable<TMViewModelBase>> vulkanFuturesList;

    private boolean isRenderThreadRunning;

    // Render resource IDs of the views that were drawn during a tick, submitted to NRP as one batch.
    private long[] vulkanResourceIDs;

    private final Object createReleaseLock;

    private final IntervalTracker renderThreadTracker;

    private final ReentrantReadWriteLock viewsLock;

    ViewModelManagerReleaseInterface releaseNRPBridgeAndStopVSyncLoopInterface;

    private boolean forceDestroyNRPBridgeAndStopRenderLoop;

    private RenderThread renderThread;

    private ClearVRNativeRendererPluginBridge clearVRNativeRendererPluginBridge;

    public WeakReference<EvnonoPlayer> evnonoPlayer;

    final SignalObject multiRenderThreadSignalObject;

    private volatile boolean didLogTickAfterPlayerStopped;

    // dependent on RenderAPIType, this is used to control/modify the render pipeline
    private RenderAPIConfig renderAPIConfig;

    // View models that are currently active.
    private final ArrayList<TMViewModelBase> activeViewModels;
    private final ConcurrentLinkedQueue<RenderLoopAction> renderLoopActions;

    private EGLRenderTarget eglRenderTargetForVideoDecoderSurface;

    // Runs once per render loop frame: handles the queued render loop actions, updates the NRP bridge and
    // drives the active view models. Returns false once the render loop should stop.
    public final boolean tick() {
        renderThreadTracker.addTick();

        {
            boolean shouldExit = false;
            // Handles queued render loop actions until the queue is empty or an action has to wait for a later tick.
            while (!shouldExit) {

                if (renderLoopActions.isEmpty()) {
                    // nothing to do
                    break;
                }

                final RenderLoopAction rla = renderLoopActions.peek();

                if (rla != null) {
                    TMLogger.debug(SUB_COMPONENT, "Handling render loop action: %s", rla);

                    // A timed-out action is normally removed and skipped. The destroy action is
                    // the exception: it stays queued and is forced through on this pass, so the
                    // render loop can still stop even if view models never finish deactivating.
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
                        case initializeNRPBridge:
                            renderLoopActions.remove();
                            ViewModelManagerCreateInterface viewModelManagerCreateInterface = (ViewModelManagerCreateInterface) rla.completion;
                            if (viewModelManagerCreateInterface == null) {
                                _handlePlayerEvent(new PlayerErrorEvent("ViewModelManager create failed. No completion handler specified. Please report this exception to Evnono.", EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.getValue()));
                            } else {
                                if (clearVRNativeRendererPluginBridge != null) {
                                    try {
                                        clearVRNativeRendererPluginBridge.initialize();
                                    } catch (final NRPException e) {
                                        TMLogger.error(SUB_COMPONENT, "Failed to initialize the NRP bridge. Exception: %s", e);
                                        viewModelManagerCreateInterface.onError(new PlayerErrorEvent(e.getMessage(), e.getErrorCode().getValue()));
                                        // When initialization fails, onError is reported and the
                                        // action stays removed. onSuccess is never called, and the
                                        // tick goes on to the NRP-initialized check below.
                                        break;
                                    }
                                }

                                final EvnonoPlayer localEvnonoPlayer = this.evnonoPlayer != null ? this.evnonoPlayer.get() : null;

                                // EvnonoPlayer can be null here, in which case no view models are activated.
                                if (localEvnonoPlayer != null) {
                                    final PlayerEvent playerEvent = activateAndDeactivateViewModelsMaybe(localEvnonoPlayer);
                                    if (playerEvent != null) {
                                        // error
                                        viewModelManagerCreateInterface.onError(new PlayerErrorEvent(playerEvent.getMessage(), playerEvent.getCode()));
                                        // Returning false here stops the render loop right away,
                                        // without the NRP release at the end of tick().
                                        return false;
                                    }
                                }

                                // onSuccess() is called on a separate thread.
                                new Thread(viewModelManagerCreateInterface::onSuccess).start();
                            }
                            break;

                        case destroyNRPBridgeAndStopRenderLoop:

                            ChoreographerWrapper.getInstance().onAwake();

                            List<TMViewModelBase> stuckViewModels = null;
                            try {
                                viewsLock.readLock().lock();
                                boolean stillViewsFinishingTeardown = !activeViewModels.isEmpty();
                                // While view models are still active and no force is set, the
                                // destroy action stays at the head of the queue and the loop
                                // exits. Any actions queued behind it wait until a later tick,
                                // when it is checked again.
                                if (stillViewsFinishingTeardown && !forceDestroyNRPBridgeAndStopRenderLoop) {
                                    TMLogger.debug(SUB_COMPONENT, "Delaying %s, still %d view models active.", rla, activeViewModels.size());
                                    // Wait until all view models are deactivated; the queued actions are handled again on a later tick.
                                    shouldExit = true;
                                } else {
                                    // These view models are still active after a timed-out
                                    // release. The list is copied under the read lock and
                                    // deactivated after the lock is released, because
                                    // forceDeactivation may need to change activeViewModels.
                                    if (stillViewsFinishingTeardown) {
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

                            if (stuckViewModels != null) {
                                for (final TMViewModelBase stuckViewModel : stuckViewModels) {
                                    TMLogger.error(SUB_COMPONENT, "View model did not finish deactivating before the release timed out. Finishing its deactivation here so it cannot outlive this ViewModelManager session: %s", stuckViewModel);
                                    SDKInvariantViolations.report(String.format(Locale.US, "View ID %d did not finish deactivating before the ViewModelManager release timed out and was deactivated by force (state: %s)", stuckViewModel.getID(), stuckViewModel.currentState));
                                    // The lifecycle generation is advanced before forcing
                                    // deactivation, so work from the old generation still in
                                    // flight cannot act on this view model after the forced
                                    // teardown.
                                    stuckViewModel.nextLifecycleGeneration();
                                    stuckViewModel.forceDeactivation();
                                }
                            }
                            break;

                        case processQuerySurface:
                            renderLoopActions.remove();

                            // A Sleep query surface is dropped once the ViewModelManager is no longer sleeping.
                            if (rla.querySurfaceParameters.isSleep() && state != VMMStates.SLEEPING) {
                                TMLogger.debug(SUB_COMPONENT, "Dropping stale Sleep query surface, ViewModelManager is no longer sleeping (state: %s).", state);
                                if (rla.querySurfaceFuture != null) {
                                    rla.querySurfaceFuture.complete(null);
                                }
                                break;
                            }

                            // For indirect binding, a render target for the video decoder is created unless one with the
                            // requested L1 protection already exists.
                            if (!rla.querySurfaceParameters.isSleep()) {
                                final boolean needsUnrelatedToDecoderCurrentContext = rla.querySurfaceParameters != null && rla.querySurfaceParameters.getDecoderSurfaceBindingType() == DecoderSurfaceBindingType.INDIRECT;
                                boolean needsVideoDecoderRenderTargetCurrentContext = needsUnrelatedToDecoderCurrentContext;
                                if (needsVideoDecoderRenderTargetCurrentContext) {
                                    if (eglRenderTargetForVideoDecoderSurface != null) {
                                        if (eglRenderTargetForVideoDecoderSurface.getConfig().requireSecure() == rla.querySurfaceParameters.getTextureIsL1Protected()) {
                                            needsVideoDecoderRenderTargetCurrentContext = false;
                                        }
                                    }
                                }
                                if (needsVideoDecoderRenderTargetCurrentContext) {
                                    final PlayerEvent playerEvent = createRenderTargetForVideoDecoderMaybe(rla.querySurfaceParameters);
                                    if (playerEvent != null) {
                                        // error
                                        rla.querySurfaceFuture.completeExceptionally(new NRPException(
                                                playerEvent.getMessage(), EvnonoErrorCode.SDK_CANNOT_APPLY_DESIRED_STATE));
                                        // The render target could not be created, so the query
                                        // fails and is not submitted. Later queries on later ticks
                                        // can still try again.
                                        break;
                                    }
                                }

                                // Direct binding does not use the intermediate render target. Any
                                // existing one is retired here and freed on a later tick through
                                // releaseRetiredRenderTargetsForVideoDecoder.
                                if (rla.querySurfaceParameters.getDecoderSurfaceBindingType() == DecoderSurfaceBindingType.DIRECT) {
                                    retireRenderTargetForVideoDecoderMaybe(rla.querySurfaceFuture);
                                }
                            }
                            // The executor is created lazily on first use. Because it is
                            // single-threaded, query surfaces are processed in submission order
                            // and never block the render loop.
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
                            rla.querySurfaceFuture.complete(surface);
                        } break;
                        case releaseDummySurface: {
                            renderLoopActions.remove();
                            final Surface surface = (Surface) rla.completion;
                            if (surface != null) {
                                surface.release();
                            }
                        } break;
                    }
                }
            }
        }


        // Returning true keeps the loop ticking while NRP initializes. A RELEASED state ends it,
        // but only once NRP is initialized.
        synchronized (createReleaseLock) {
            if (clearVRNativeRendererPluginBridge == null
                    || !clearVRNativeRendererPluginBridge.getIsNRPInitialized()
            ) {
                // The NRP bridge has not been initialized yet.
                return true;
            }

            if (state == VMMStates.RELEASED) {
                return false;
            }
        }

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

        if (!justSkipThisFrame) {
            synchronized (createReleaseLock) {
                final boolean shouldMakeRenderTargetCurrent;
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

                // Retired render targets are freed first, before the live or latest retired target
                // is picked and made current for this tick.
                releaseRetiredRenderTargetsForVideoDecoder(false);

                final EGLRenderTarget egl = getLiveOrLatestRetiredRenderTargetForVideoDecoder();
                if (shouldMakeRenderTargetCurrent && null != egl) {
                    try {
                        shouldUpdate = egl.makeCurrent();
                    } catch (EGLException e) {
                        handleClearVREGLException(e);
                    }
                } else {
                    shouldUpdate = true;
                }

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
                    // makeCurrent failed, so a short back-off stops the render loop from spinning
                    // on a context it cannot use.
                    sleepTenMsec();
                }
            }
        }

        if (!justSkipThisFrame) {
            try {
                viewsLock.readLock().lock();

                switch (renderAPIConfig.getRenderAPIType()) {

                    case VULKAN:
                        // Vulkan draws run in parallel through invokeAll, which blocks until every
                        // draw task ends. Only views that drew and were visible contribute a
                        // resource ID, so index can end up smaller than the number of tasks.
                        if (!doViewModelsRunOnViewModelManagerTick(renderThreadMode)) {
                            int index;
                            if (!vulkanFuturesList.isEmpty()) {
                                index = 0;
                                List<Future<TMViewModelBase>> futuresResult = null;
                                try {
                                    futuresResult = drawFutures = vulkanExecutorService.invokeAll(vulkanFuturesList);
                                } catch (InterruptedException e) {
                                    throw new RuntimeException(e);
                                }
                                try {
                                    for (Future<TMViewModelBase> viewBaseFuture : futuresResult) {
                                        TMViewModelBase base = viewBaseFuture.get();
                                        long previousResourceID = base.getViewResourceIdOnRenderThreadIfDrawHappenedAndWasVisibleDuringDraw();
                                        if (previousResourceID > 0) {
                                            // This assumes vulkanResourceIDs has at least as many
                                            // entries as vulkanFuturesList; writes stop at index.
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

                            if (index > 0) {
                                try {
                                    // Submit the render resource IDs of all drawn views as one batch.
                                    if (clearVRNativeRendererPluginBridge != null) {
                                        clearVRNativeRendererPluginBridge.submitBatch(vulkanResourceIDs, index);
                                    }
                                } catch (Exception e) {
                                    // An NRPException is handled here; anything else is rethrown.
                                    if (!(e instanceof NRPException)) {
                                        // Only NRPException is treated as recoverable. Any other
                                        // failure propagates out of tick().
                                        throw e;
                                    }
                                    handleNRPExceptionNoRethrow((NRPException) e);
                                }
                            }
                            break;
                        }
                    case OPEN_GLES_20:
                    case OPEN_GLES_30:
                        if (doViewModelsRunOnViewModelManagerTick(renderThreadMode)) {
                            for (final TMViewModelBase vm : activeViewModels) {
                                vm.update();
                                vm.draw();
                                vm.present();
                            }
                        } else {
                            // In multi-render-thread mode, the view models' own render threads are
                            // woken here, once per manager tick.
                            multiRenderThreadSignalObject.callNotifyAll();
                        }
                        break;
                }
            } finally {
                viewsLock.readLock().unlock();
            }
        }

        if (releaseNRPBridgeAndStopVSyncLoopInterface != null) {
            // Give every registered view model a final render thread tick before the NRP bridge is released.
            try {
                final List<TMViewModelBase> liveViewModels = snapshotRegisteredViewModels(null);
                for (final TMViewModelBase vm : liveViewModels) {
                    vm.finalRenderThreadTickBeforeNRPRelease();
                }
            } catch (final Exception unused) {
                // Just continue with shutdown anyway
            }

            TMLogger.info(SUB_COMPONENT, "Releasing NRP Bridge and leaving renderLoop...");

            // NRP destroy is attempted only when an EGL render target exists, since its context
            // has to be current for the native destroy.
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

            releaseRenderTargetForVideoDecoderMaybe();

            if (clearVRNativeRendererPluginBridge != null) {
                notifyViewModelsOfNRPBridgeDestroyed();
            }

            // The completion is passed to the main thread and is not called here, so the caller is
            // notified off the render thread after the NRP bridge is gone.
            addMainThreadAction(new MainThreadAction(
                    MainThreadActionTypes.releaseNRPBridgeAndStopVSyncLoop, null, releaseNRPBridgeAndStopVSyncLoopInterface));

            TMLogger.info(SUB_COMPONENT, "View model manager completed its last render thread tick(). Stopping Render Thread...");
            this.renderThread = null;
            releaseNRPBridgeAndStopVSyncLoopInterface = null;

            isRenderThreadRunning = false;

            return false;
        }
        ClearVRNativeRendererPlugin.sceneDescriptionUpdated();

        return true;
    }

    public enum VMMStates {
        CREATED,
        RELEASED,
        SLEEPING
    }
}
