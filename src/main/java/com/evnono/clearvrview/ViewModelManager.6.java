package com.evnono.clearvrview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import com.evnono.clearvrengine.ClearVRSceneLifeCycleInternalInterface;
import com.evnono.clearvrenums.ChannelLayout;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.MeshTextureModes;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrnativerendererplugin.DisplayObjectDescriptorWrapper;
import com.evnono.clearvrnativerendererplugin.helpers.TMCompletableFuture;
import com.evnono.clearvrnativerendererplugin.parameters.ExternalRenderingCallbackConfig;
import com.evnono.clearvrnativerendererplugin.parameters.QuerySurfaceParameters;
import com.evnono.clearvrplayer.CastingState;
import com.evnono.clearvrplayer.ClearVREvent;
import com.evnono.clearvrplayer.PlaybackStatistics;
import com.evnono.clearvrplayer.PlaybackStatisticsListener;
import com.evnono.clearvrplayer.PlayerEvent;
import com.evnono.clearvrplayer.PlayerState;
import com.evnono.clearvrplayer.EvnonoPlayer;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.Future;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ViewModelManager implements TMViewModelExternalInterface, ClearVRSceneLifeCycleInternalInterface, TMUIMessageListener, PlaybackStatisticsListener {

    // states of the ViewModelManager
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

    public enum RenderLoopActionTypes {
        initializeNRPBridge,
        destroyNRPBridgeAndStopRenderLoop,
        processQuerySurface,
        createDummySurface,
        releaseDummySurface
    }

    private final TMLoggerSubcomponent SUB_COMPONENT = new TMLoggerSubcomponent("ViewModelManager", LogComponent.SDK, null);

    public WeakReference<EvnonoPlayer> evnonoPlayer;

    private EGLRenderTarget eglRenderTargetForVideoDecoderSurface;
    private volatile VMMStates state = VMMStates.RELEASED;
    private RenderAPIConfig renderAPIConfig;
    private Timer screenOrientationCheckTimer;
    private Object renderingPerformanceListener;
    private boolean _isReleasing;
    private boolean isRenderThreadRunning;

    private ClearVRNativeRendererPluginBridge clearVRNativeRendererPluginBridge;

    private final Object weakUIListenersLock = new Object();
    private final ArrayList<WeakReference<TMUIMessageListener>> weakUIListeners = new ArrayList<>();

    private final ArrayList<RegisteredViewModelBox> registeredViewModels;
    private final ArrayList<WeakReference<EvnonoUserInterface>> registeredUserInterfaces;
    private final Object createReleaseLock;
    private final ReentrantReadWriteLock viewsLock;
    private final ReentrantReadWriteLock uiLock;

    private final LinkedList<Integer> _uniqueViewModelIDsInUse;
    private final LinkedList<Integer> _uniqueDisplayObjectIDsInUse;

    // returns the number of views that require a surface to render something on
    public int getNumberOfEvnonoViewsRenderingVideo() {
        try {
            viewsLock.readLock().lock();
            int videoRenderingViews = 0;
            for (RegisteredViewModelBox box : registeredViewModels) {
                TMViewModelBase vm = box.getViewModelBaseMaybe();
                // Only live view models whose renderer config needs a surface are counted. Boxes
                // whose view model has been collected are ignored.
                if (vm != null && vm.viewRendererConfig.doesRequireASurface()) {
                    videoRenderingViews++;
                }
            }
            return videoRenderingViews;
        } finally {
            viewsLock.readLock().unlock();
        }
    }

    public EGLRenderTarget getParentEGLRenderTarget() {
        return this.eglRenderTargetForVideoDecoderSurface;
    }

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

    public VMMStates getState() {
        return state;
    }

    public int getSupportedMaximumNumberOfActiveEvnonoViews() {
        // The active view limit depends on the render API: Vulkan allows more concurrent views
        // than other APIs. renderAPIConfig must be set before this is called.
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
            int currentUniqueCandidateID = 1;
            for (int i = 0; i < howMany; i++) {
                // Picks the lowest free IDs starting from 1, skipping both IDs already in use and
                // IDs handed out earlier in this same call. Both lists are scanned linearly, so
                // one call costs roughly O(howMany × in-use count) or worse. For example, with 1
                // and 3 in use and howMany = 2, the result is [2, 4].
                while (_uniqueDisplayObjectIDsInUse.contains(currentUniqueCandidateID) || uniqueIDs.contains(currentUniqueCandidateID)) {
                    currentUniqueCandidateID++;
                }
                uniqueIDs.add(currentUniqueCandidateID);
            }
            // The IDs are marked as in use before returning, so a concurrent caller blocked on
            // this monitor cannot receive them. They stay reserved until recycleDisplayObjectIDs
            // releases them.
            _uniqueDisplayObjectIDsInUse.addAll(uniqueIDs);
            return uniqueIDs;
        }
    }

    public int getUniqueViewModelID() {
        synchronized (this) {
            int uniqueCandidateID = 1;
            // Picks the lowest free view model ID, starting from 1, so recycled IDs are reused
            // first. This runs under the same monitor as recycleViewModelID, so picking and
            // reserving an ID cannot interleave with a release.
            while (_uniqueViewModelIDsInUse.contains(uniqueCandidateID)) {
                uniqueCandidateID++;
            }
            // IDs of 10000 and above are still handed out. Only an error is logged, because
            // multi-cell grid views cannot handle them.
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
        if (tvi == null) {
            return null;
        }
        try {
            viewsLock.readLock().lock();
            for (RegisteredViewModelBox box : registeredViewModels) {
                TMViewModelBase viewModelBase = box.getViewModelBaseMaybe();
                // Views are matched by reference identity against the interface each view model
                // exposes. A null argument returns null without taking the lock.
                if (viewModelBase != null && tvi == viewModelBase.getEvnonoViewInternalInterface()) {
                    return box.getViewModelBaseMaybe();
                }
            }
        } finally {
            viewsLock.readLock().unlock();
        }
        return null;
    }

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

                // In the LOCAL state the route chooser is shown. In any other casting state the
                // controller dialog is shown, so the user can stop casting.
                if (EvnonoPlayer.getCastingState() == CastingState.LOCAL) {
                    TMLogger.debug(SUB_COMPONENT, "Prompted to open the chromecast discovery menu");
                    Object mediaRouteSelector = EvnonoPlayer.getMediaRouteSelector();
                    if (mediaRouteSelector == null) {
                        TMLogger.warning(SUB_COMPONENT, "MediaRouteSelector is null. Cannot open casting discovery dialog.");
                        return;
                    }

                    try {
                        // The mediarouter classes are reached only through reflection, so this
                        // file compiles and runs without that dependency. Any reflection failure
                        // is logged and nothing is shown.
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
        // Iterates a snapshot so that view models can change while each one is handling the
        // session ID. A failure for one view is logged and does not stop the others.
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
        // Listeners are called while weakUIListenersLock is held. A listener that adds or removes
        // a UI listener from another thread will block until this loop finishes.
        synchronized (weakUIListenersLock) {
            for (WeakReference<TMUIMessageListener> weakRef : weakUIListeners) {
                // Listeners that have been garbage collected are skipped here but not pruned from
                // the list.
                TMUIMessageListener listener = (weakRef != null) ? weakRef.get() : null;
                if (listener != null) {
                    listener.onMessageReceived(messageName, messageValue, viewModel);
                }
            }
        }
    }

    @Override
    public void onPlaybackStatisticsChanged(PlaybackStatistics playbackStatistics) {
        EvnonoPlayer player = _getEvnonoPlayerMaybe();
        if (player != null) {
            player.onPlaybackStatisticsChanged(playbackStatistics);
        }
    }

    public Future<Surface> querySurface(QuerySurfaceParameters params) {
        // Returns an already cancelled future instead of null, so callers can always wait on the
        // result. _isReleasing is not volatile, so a request racing with release may still be
        // queued.
        if (_isReleasing) {
            TMLogger.warning(SUB_COMPONENT, "Not accepting new querySurface requests as we are already in the process of releasing. Returning a cancelled future for the querySurface request for display object IDs %s.", getIntergerArrayListAsPrettyString(params.getDisplayObjectIDs()));
            TMCompletableFuture<Surface> future = new TMCompletableFuture<>();
            future.cancel(true);
            return future;
        }
        TMCompletableFuture<Surface> future = new TMCompletableFuture<>();
        // Surface creation is deferred to the render thread. The future completes only when the
        // render loop processes this action.
        addRenderLoopAction(new RenderLoopAction(RenderLoopActionTypes.processQuerySurface, params, future));
        return future;
    }

    public void recycleDisplayObjectIDs(ArrayList<Integer> displayObjectIDs) {
        synchronized (this) {
            for (Integer id : displayObjectIDs) {
                // IDs that are not in use are silently ignored. A duplicate in the argument
                // removes only one occurrence per entry.
                _uniqueDisplayObjectIDsInUse.remove(id);
            }
        }
    }

    public void recycleViewModelID(int id) {
        synchronized (this) {
            // The cast to Integer makes this call remove(Object) and drop the value. Without it,
            // remove(int) would delete the element at index id.
            _uniqueViewModelIDsInUse.remove((Integer) id);
        }
    }

    public DisplayObjectDescriptorWrapper registerClearVRDisplayObject(int displayObjectID, MeshTextureModes meshMode, boolean isStereo, ExternalRenderingCallbackConfig externalRenderingCallbackConfig) throws NRPException {
        try {
            // Without a native bridge, this returns null instead of throwing, so callers must
            // handle a null descriptor.
            return this.clearVRNativeRendererPluginBridge != null ? this.clearVRNativeRendererPluginBridge.registerClearVRDisplayObject(displayObjectID, meshMode, isStereo, externalRenderingCallbackConfig) : null;
        } catch (NRPException exception) {
            // The helper is expected to rethrow. The return statement only satisfies the compiler.
            handleNRPExceptionAnThrowAgain(exception);
            return null;
        }
    }

    public void registerUserInterface(EvnonoUserInterface ui) {
        try {
            uiLock.writeLock().lock();
            // The manager becomes the UI's message listener. Messages from the UI then fan out
            // through onMessageReceived to the weak UI listeners.
            ui.setUIMessageListener(this);
            EvnonoPlayer player = this.evnonoPlayer != null ? this.evnonoPlayer.get() : null;
            if (player != null) {
                // A newly registered UI starts in the player's current state rather than a
                // default, so it matches a player that is already running.
                ui.getConfig().startingState = player.getPlayerState().getValue();
            }
            registeredUserInterfaces.add(new WeakReference<>(ui));
        } finally {
            uiLock.writeLock().unlock();
        }
    }

    public ClearVREvent registerViewModel(TMViewModelBase viewModelBase) {
        TMLogger.debug(SUB_COMPONENT, "Registering view model: %s", viewModelBase);
        try {
            viewsLock.writeLock().lock();
            // Only add the view model if it has not been registered yet.
            int box = findRegisteredViewModelIndex(viewModelBase);
            // Registering the same view model twice is a no-op. Only a new registration updates
            // the registered view count in the playback statistics.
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

    public void release(EvnonoPlayer tmp, ViewModelManagerReleaseInterface viewModelManagerReleaseCallback) {
        synchronized (this.createReleaseLock) {
            EvnonoPlayer playerForThisVMM = this.evnonoPlayer != null ? this.evnonoPlayer.get() : null;
            if (playerForThisVMM != null) {
                // Players are matched by hashCode rather than by reference. A release from a
                // different player leaves this manager intact but still reports success, so that
                // caller is not blocked.
                if (tmp.hashCode() != playerForThisVMM.hashCode()) {
                    // The release was requested by another player than the one this view model manager was created for.
                    TMLogger.debug(SUB_COMPONENT, "Not releasing view model manager. This view model manager was created for Evnono Player %d, but the release was called by Evnono Player %d.", playerForThisVMM.hashCode(), tmp.hashCode());
                    viewModelManagerReleaseCallback.onSuccess();
                    return;
                }
            }
            TMLogger.debug(SUB_COMPONENT, "Releasing view model manager (state: %s)", this.state);
            // Releasing an already released manager completes at once. It also drops the player
            // reference, so a later create can bind to another player.
            if (this.state == VMMStates.RELEASED) {
                TMLogger.debug(SUB_COMPONENT, "View model manager was not created (yet), so releasing it a NOOP.");
                viewModelManagerReleaseCallback.onSuccess();
                this.evnonoPlayer = null;
                return;
            }
            if (this.renderingPerformanceListener != null) {
                tmp.unregisterEventListener(this.renderingPerformanceListener);
                this.renderingPerformanceListener = null;
            }
            // From here on, querySurface returns cancelled futures, so no new surface work is
            // queued behind the teardown.
            _isReleasing = true;
            // First stop all video decoders
            stopAllVideoDecodersImmediately();
            // Deactivate every view model that is activated or pending activation
            try {
                // Only the read lock is taken here. Scheduling a deactivation must not require the
                // write lock, or this loop would deadlock.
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
            // Without a render thread, nothing would ever drain the render loop queue. The release
            // is therefore completed synchronously here and _isReleasing is cleared.
            if (!this.isRenderThreadRunning) {
                // No render thread is running, so nothing has to be released on it.
                TMLogger.debug(SUB_COMPONENT, "View model manager was created, but no renderThread was active yet, so releasing it is a NOOP.");
                setState(VMMStates.RELEASED);
                this.evnonoPlayer = null;
                this._isReleasing = false;
                viewModelManagerReleaseCallback.onSuccess();
            } else {
                // A sleeping manager has its choreographer paused, so it is woken first. Otherwise
                // the queued destroy action would never run and the callback would never fire.
                if (this.state == VMMStates.SLEEPING) {
                    TMLogger.debug(SUB_COMPONENT, "Releasing a sleeping view model manager. Waking the choreographer so the render thread can carry out the release.");
                    ChoreographerWrapper.getInstance().onAwake();
                }
                // Dismantle this view model manager by stopping the render loop and releasing the native bridge.
                addRenderLoopAction(new ViewModelManager.RenderLoopAction(ViewModelManager.RenderLoopActionTypes.destroyNRPBridgeAndStopRenderLoop, null, viewModelManagerReleaseCallback));
            }
        }
    }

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
        try {
            viewsLock.writeLock().lock();
            for (RegisteredViewModelBox box : registeredViewModels) {
                TMViewModelBase vmb = box.getViewModelBaseMaybe();
                EvnonoPlayer player = box.getEvnonoPlayerMaybe();
                // Players are compared by hashCode. This runs under the write lock, so the
                // per-view removal helper can change registrations without taking the lock again.
                if (vmb != null && player != null && player.hashCode() == _evnonoPlayer.hashCode()) {
                    _removeViewFromPlayerWithViewsLockWriteLockHeld(vmb.view.get());
                }
            }
        } finally {
            viewsLock.writeLock().unlock();
        }
    }

    public void removeUIListener(TMUIMessageListener uiListener) {
        synchronized (weakUIListenersLock) {
            // Entries whose referent was already collected are not removed by this call, because
            // their get() returns null.
            weakUIListeners.removeIf(ref -> ref.get() == uiListener);
        }
    }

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

    public void renderMesh(int eye, float[] mesh, long updateUserData, int len, boolean containsPBR, int x, int y, int width, int height, int textureId) throws NRPException {
        if (clearVRNativeRendererPluginBridge != null) {
            try {
                clearVRNativeRendererPluginBridge.renderMesh(eye, mesh, updateUserData, len, containsPBR, (float) x, (float) y, (float) width, (float) height, textureId);
            } catch (NRPException exception) {
                handleNRPExceptionAnThrowAgain(exception);
            }
        }
    }

    public void renderMeshSRM(int eye, float amplitude, long updateUserData, int x, int y, int width, int height, int textureId) throws NRPException {
        if (clearVRNativeRendererPluginBridge != null) {
            try {
                this.clearVRNativeRendererPluginBridge.renderMeshSRM(eye, amplitude, updateUserData, (float) x, (float) y, (float) width, (float) height, textureId);
            } catch (NRPException exception) {
                handleNRPExceptionAnThrowAgain(exception);
            }
        }
    }

    public void sceneDescriptionRegisterDisplayObjectInfo(int displayObjectId, int viewId) throws NRPException {
        try {
            ClearVRNativeRendererPluginBridge.sceneDescriptionRegisterDisplayObjectInfo(displayObjectId, viewId);
        } catch (NRPException exception) {
            handleNRPExceptionAnThrowAgain(exception);
        }
    }

    public void sceneDescriptionUnregisterDisplayObjectInfo(ArrayList<Integer> displayObjectIDs) throws NRPException {
        try {
            // The loop stops at the first failing ID, so any IDs after it are left registered.
            for (Integer displayObjectId : displayObjectIDs) {
                ClearVRNativeRendererPluginBridge.sceneDescriptionUnregisterDisplayObjectInfo(displayObjectId);
            }
        } catch (NRPException exception) {
            handleNRPExceptionAnThrowAgain(exception);
        }
    }

    public void sceneDescriptionUnregisterViewInfo(int viewId) throws NRPException {
        try {
            ClearVRNativeRendererPluginBridge.sceneDescriptionUnregisterViewInfo(viewId);
        } catch (NRPException exception) {
            handleNRPExceptionAnThrowAgain(exception);
        }
    }
}
