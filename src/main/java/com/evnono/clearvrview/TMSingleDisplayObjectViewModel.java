/*
 * Runs the lifecycle of one display object shown in one Android view. Surface callbacks from the
 * UI thread are queued as view actions, and a vsync tick on the UI thread consumes them and drives
 * a queued state machine through activation, scene creation, scene destruction and deactivation.
 * Scene and render-target work is posted as update loop actions and runs in updateStart on the
 * update loop thread, which then calls updateImpl, drawImpl and presentImpl. OMNIDIRECTIONAL mode
 * builds a scene graph with a display object controller and interaction controllers, while
 * RECTILINEAR mode registers a display object descriptor and draws its mesh with an orthographic
 * projection fitted to the view. The EGL render target, the cached Available action and the
 * surface instance counter are shared by both threads and are guarded by monitors and the
 * inherited isEosReceivedLock read-write lock.
 */
package com.evnono.clearvrview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Surface;
import android.view.View;

import androidx.annotation.NonNull;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrcorewrapper.Quaternion;
import com.evnono.clearvrcorewrapper.RectInt;
import com.evnono.clearvrcorewrapper.Vector3;
import com.evnono.clearvrengine.ClearVRCamera;
import com.evnono.clearvrengine.ClearVRCameraStereo;
import com.evnono.clearvrengine.ClearVRDisplayObjectController;
import com.evnono.clearvrengine.ClearVRDisplayObjectControllerExternalInterface;
import com.evnono.clearvrengine.ClearVRInteractionControllerBase;
import com.evnono.clearvrengine.ClearVROmnidirectionalCameraController;
import com.evnono.clearvrengine.ClearVRPlanarObjectController;
import com.evnono.clearvrengine.ClearVRPrefabDisplayObjectLegacy;
import com.evnono.clearvrengine.ClearVRRectilinearController;
import com.evnono.clearvrengine.ClearVRSceneBase;
import com.evnono.clearvrengine.ClearVRSceneComponentBase;
import com.evnono.clearvrengine.ClearVRSceneManager;
import com.evnono.clearvrengine.ClearVRSceneObject;
import com.evnono.clearvrengine.ClearVRSceneStats;
import com.evnono.clearvrenums.BinaryEventReturnType;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.ClearVRViewActionTypes;
import com.evnono.clearvrenums.InteractionModes;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.MeshTextureModes;
import com.evnono.clearvrenums.NRPTextureBlitModes;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrenums.TimedEventType;
import com.evnono.clearvrenums.ViewMode;
import com.evnono.clearvrenums.ViewRenderMode;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrhelpers.TMMutex;
import com.evnono.clearvrnativerendererplugin.DisplayObjectDescriptorWrapper;
import com.evnono.clearvrparameters.ClearVRBufferingIndicatorParametersBase;
import com.evnono.clearvrparameters.ClearVRCameraParameters;
import com.evnono.clearvrparameters.ClearVRCameraParametersBase;
import com.evnono.clearvrparameters.ClearVRGestureOrientationTrackerParameters;
import com.evnono.clearvrparameters.DisplayObjectMapping;
import com.evnono.clearvrparameters.PlayerConfig;
import com.evnono.clearvrplayer.BinaryEventObserver;
import com.evnono.clearvrplayer.ClearVRDisplayObjectEvent;
import com.evnono.clearvrplayer.ClearVRDisplayObjectEventTypes;
import com.evnono.clearvrplayer.ClearVREvent;
import com.evnono.clearvrplayer.ClearVREventTypes;
import com.evnono.clearvrplayer.ContentInfoChangedEventListenerInterface;
import com.evnono.clearvrplayer.InteractionModeConfiguration;
import com.evnono.clearvrplayer.InteractionModesLockedHashMap;
import com.evnono.clearvrplayer.PlayerErrorEvent;
import com.evnono.clearvrplayer.PlayerEvent;
import com.evnono.clearvrplayer.RenderMode;
import com.evnono.clearvrplayer.SubtitleEventListenerInterface;
import com.evnono.clearvrplayer.EvnonoPlayer;
import com.evnono.clearvrplayer.TimedEventListenerInterface;
import com.evnono.clearvrplayer.TimedMetadataListener;
import com.evnono.clearvrplayer.TimedTimingReportConfiguration;
import com.evnono.clearvrplayer.TrackChangedListenerInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Base view model for a single display object. It registers itself with ViewModelManager in the
 * constructor and unregisters in finalize(), and implements HandlerWrapperInterface so that player
 * events raised on the update loop are delivered later through handleMessage().
 */
abstract class TMSingleDisplayObjectViewModel extends ClearVRViewModelBase
        implements HandlerWrapperInterface {
    /**
     * Unique per instance, taken from ViewModelManager in the constructor and recycled in
     * finalize(). It keys native display object registration, scene description entries, mesh
     * rendering and the listener filters below.
     */
    protected final int _displayObjectID;
    protected ClearVRSceneBase scene;
    protected ClearVRDisplayObjectController displayObjectController;
    protected ClearVRCameraParametersBase clearVRCameraParametersBase;
    protected ClearVRBufferingIndicatorParametersBase
            clearVRBufferingIndicatorParametersBase;
    protected InteractionModes interactionMode;
    private final BinaryEventObserver binaryEventObserver;
    /**
     * Written only through _setState() under _stateLock; transitions requested by other code go
     * through _nextStates instead.
     */
    private States _currentState;
    /**
     * Requested transitions, drained in FIFO order by _updateStateMachine(). Each head is checked
     * against the current state, and a transition the table does not allow is popped and logged
     * instead of applied.
     */
    private final ConcurrentLinkedDeque<States> _nextStates;
    private final Object _stateLock;
    private final Object _clearVRViewActionsLock;
    /**
     * FIFO of Available, SizeChanged and Destroyed actions produced by the surface callbacks,
     * guarded by _clearVRViewActionsLock and consumed by mainUIThreadTickOnVSyncLoop().
     */
    private final LinkedList<ClearVRViewAction> clearVRViewActions;
    private final Object cachedSurfaceTextureAvailableActionLock;
    /**
     * The last Available action popped while in ActivationPending. Its object and size are used to
     * create the render surface, and it only counts as current while its instanceCounter equals
     * surfaceTextureInstanceCounter.
     */
    private ClearVRViewAction cachedSurfaceTextureAvailableAction;
    /**
     * Starts at -1 and is incremented for every created surface and for every destroy that queues
     * a Destroyed action, so a first Available gets 0, its Destroyed gets 1 and the next Available
     * gets 2. A cached action with an older counter is treated as stale.
     */
    private int surfaceTextureInstanceCounter;
    private boolean isRegisteredAtViewModelManager;
    private boolean _isDisplayObjectRegisteredAtSceneDescription;
    private boolean _isViewRegisteredAtSceneDescription;
    private Surface _surface;
    private boolean enableHDR;
    /**
     * Makes sure activateViewModelAsync() is requested once per activation round, whether the
     * request comes from the Available action or from the ActivationPending transition;
     * scheduleActivation() clears it.
     */
    private boolean isActivateViewModelScheduled;
    /**
     * Frame statistics for RECTILINEAR mode, which has no scene; getRenderStats() returns them
     * whenever scene is null.
     */
    private final ClearVRSceneStats rectilinearRenderModeStats;
    /**
     * Last surface size with nonzero width and height; null until the first such size arrives.
     */
    private RectInt _canvasDimensionsInPixels;
    /**
     * Created by _createEGLRenderTarget() and released by _releaseEGLRenderTargetMaybe(), both
     * under the write lock of isEosReceivedLock; it stays null in NativeAndroidDirectToView blit
     * mode.
     */
    private EGLRenderTarget eglRenderTarget;
    /**
     * Latch that lets onSurfaceDestroyed() on the UI thread wait for the update loop to release
     * the render target; created only while a render target exists.
     */
    private CountDownLatch surfaceDestroyedWaitLock;
    /**
     * Guards viewFence, which the render loop creates and waitForRenderThread() and the release
     * path delete.
     */
    private final Object viewFenceLock;

    /**
     * Weak, so the scene keeps ownership of the indicator object; it is replaced each time the
     * indicator is rebuilt.
     */
    private WeakReference<ClearVRSceneObject> bufferingIndicator;

    /**
     * Set after a scene or descriptor is created in either mode; RECTILINEAR teardown unregisters
     * the display object only when it is set.
     */
    private boolean isRegisteredToNRP;
    /**
     * Used only in RECTILINEAR mode, where a non-null value marks that the display object exists,
     * much like scene does in OMNIDIRECTIONAL mode.
     */
    private DisplayObjectDescriptorWrapper displayObjectDescriptorWrapper;

    /**
     * Only created in activateViewModel() when hasDedicatedRenderThread() is true; it clears this
     * field itself when its loop ends.
     */
    private RenderThread renderThread;
    /**
     * UNSET until activateViewModel() copies it from the view. The update, draw, present and
     * teardown paths switch on it and several of them throw while it is UNSET.
     */
    private ViewRenderMode renderMode = ViewRenderMode.UNSET;

    /**
     * Per-mode interaction settings read by maybeUpdateInteractionScripts(). Only OmniDirectional,
     * Rectilinear and Planar get entries, and OmniDirectional starts with gesture orientation
     * tracker parameters.
     */
    final InteractionModesLockedHashMap<InteractionModes, InteractionModeConfiguration>
            defaultInteractionModeConfiguration =
            new InteractionModesLockedHashMap<InteractionModes, InteractionModeConfiguration>() {
                {
                    put(InteractionModes.OmniDirectional,
                            new InteractionModeConfiguration(
                                    new ClearVRGestureOrientationTrackerParameters(),
                                    null));
                    put(InteractionModes.Rectilinear,
                            new InteractionModeConfiguration());
                    put(InteractionModes.Planar,
                            new InteractionModeConfiguration());
                }
            };

    /**
     * Work that must run on the update loop thread. Capacity is 100, and add() on
     * ArrayBlockingQueue throws IllegalStateException when that is exceeded. createScene and
     * reconfigureScene stay at the head until they succeed, so a failed attempt is retried next
     * tick.
     */
    protected final ArrayBlockingQueue<UpdateLoopAction> _updateLoopStartActions;

    /**
     * GL sync handles for the main render loop and this view; 0 means no fence is pending.
     */
    private long mainFence;
    private long viewFence;

    /**
     * Bounded at 10 entries; addBitmap() drops the oldest frame before the queue gets that full.
     */
    private final LinkedBlockingQueue<ViewModelManager.RefCountedBitmap> decodedFrames;

    /**
     * Held weakly so the view model does not keep the view alive; most callbacks return early once
     * it has been cleared.
     */
    protected final WeakReference<ClearVRViewInternalInterface> view;
    private final TMLoggerSubcomponent loggerSubcomponent;
    /**
     * Turns PlayerEvents sent by sendPlayerEvent() into later handleMessage() calls.
     */
    private final HandlerWrapper<TMSingleDisplayObjectViewModel> clearVREventHandler;

    /**
     * Every field is set before _registerAtViewModelManagerSync() runs, because registration logs
     * this object and toString() reads the view, scene, action list and state fields.
     * clearVREventHandler is created only after registration, so no player event can be sent
     * during it.
     */
    TMSingleDisplayObjectViewModel(ClearVRViewInternalInterface view,
                                   @NotNull String viewLabel) {
        super();
        _displayObjectID = ViewModelManager.instance.getUniqueDisplayObjectID();

        scene = null;
        displayObjectController = null;
        clearVRCameraParametersBase = new ClearVRCameraParameters();
        clearVRBufferingIndicatorParametersBase = null;
        interactionMode = InteractionModes.Unknown;

        binaryEventObserver = new BinaryEventObserver();

        this._currentState = States.Unconstructed;
        this._nextStates = new ConcurrentLinkedDeque<>();
        this._stateLock = new Object();

        this._clearVRViewActionsLock = new Object();
        this.clearVRViewActions = new LinkedList<>();

        this.cachedSurfaceTextureAvailableActionLock = new Object();
        this.cachedSurfaceTextureAvailableAction = null;

        // -1 so that the first onSurfaceCreated() records counter 0.
        this.surfaceTextureInstanceCounter = -1;
        this.isRegisteredAtViewModelManager = false;
        this._isDisplayObjectRegisteredAtSceneDescription = false;
        this._isViewRegisteredAtSceneDescription = false;
        this.enableHDR = false;
        this.isActivateViewModelScheduled = false;
        this.rectilinearRenderModeStats = new ClearVRSceneStats();
        this._canvasDimensionsInPixels = null;
        this.viewFenceLock = new Object();

        this.bufferingIndicator = new WeakReference<>(null);

        _updateLoopStartActions = new ArrayBlockingQueue<>(100);
        mainFence = 0;
        viewFence = 0;

        decodedFrames = new LinkedBlockingQueue<>(10);

        this.view = new WeakReference<>(view);
        // The hash code is appended so that two view models with the same label remain distinct in
        // logs.
        this.loggerSubcomponent = new TMLoggerSubcomponent(
                String.format(Locale.US, "%s (%d)", viewLabel, hashCode()),
                LogComponent.SDK, null);
        this.setName(String.format("View for DOID: %d", this._displayObjectID));
        // Moves the state from Unconstructed straight to RegisterPending and then Registered; once
        // in Registered the view model waits for scheduleActivation().
        this._registerAtViewModelManagerSync();
        clearVREventHandler = new HandlerWrapper<>(this);
        TMLogger.debug(loggerSubcomponent,
                "SingleDisplayObjectViewModel (%d) %s constructed.",
                hashCode(), this.toString());
    }

    /**
     * Dedicated render threads are currently disabled for every render mode, all rendering
     * happens on the shared update loop.
     */
    @Override
    public boolean hasDedicatedRenderThread() {
        // In this class both paths return false, so no RenderThread is started, the display object
        // controller is initialized with !hasDedicatedRenderThread() equal to true, and
        // updateStart() makes the render target current on the update loop itself.
        switch (renderMode) {
            case OMNIDIRECTIONAL:
                return false;
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void finalize() throws Throwable {
        // Undoes the constructor's registrations. It runs on the finalizer thread, so it only
        // calls into ViewModelManager and uses no GL state.
        super.finalize();

        if (this._isDisplayObjectRegisteredAtSceneDescription) {
            ViewModelManager.instance.sceneDescriptionUnregisterDisplayObjectInfo(
                    _displayObjectID);
        }

        // View info is removed when either flag is set because registering display object info is
        // always done with this view model's ID.
        if (this._isViewRegisteredAtSceneDescription ||
                this._isDisplayObjectRegisteredAtSceneDescription) {
            ViewModelManager.instance.sceneDescriptionUnregisterViewInfo(
                    this.getID());
        }

        ViewModelManager.instance.sceneDescriptionUpdated();
        ViewModelManager.instance.recycleDisplayObjectID(_displayObjectID);
        ViewModelManager.instance.recycleViewModelID(this.getID());

        // Unregistration runs after the IDs are recycled, and the state then becomes Finalized
        // whether or not unregistration succeeded.
        _unregisterAtViewModelManagerSync();
        _setState(States.Finalized);
        TMLogger.debug(loggerSubcomponent,
                "SingleDisplayObjectViewModel (%d) %s finalized.",
                hashCode(), this.toString());
    }

    @NonNull
    @Override
    @SuppressLint("DefaultLocale")
    public String toString() {
        // Values are gathered into locals so that one format call can log them all. The method is
        // used in nearly every log line, including the one issued while the constructor registers
        // the view model, so every field it reads must be initialized before that call.
        ClearVRViewInternalInterface _view = this.getView();
        Integer _viewID = this.getID();
        Integer _displayObjectID_ = this._displayObjectID;
        Boolean isDisplayObjectActive = this.isDisplayObjectActive();
        Boolean isViewVisible = _view != null && _view.isVisible();
        String viewName = this.getName();
        Integer hashCode = this.hashCode();
        Boolean hasDedicatedRenderThread = this.hasDedicatedRenderThread();
        States currentState = this._currentState;
        Boolean scene_ = this.scene != null;
        Boolean cachedSurfaceTextureAvailableAction_ =
                this.cachedSurfaceTextureAvailableAction != null;
        Integer surfaceTextureInstanceCounter_ = this.surfaceTextureInstanceCounter;
        Integer clearVRViewActionsSize = this.clearVRViewActions.size();
        ViewRenderMode renderMode = this.renderMode;

        return String.format("View id: %d, DOID: %d (DO active: %s)," +
                        " isViewVisible: %s, name: '%s'," +
                        " MRT enabled: %s, hash code: %d." +
                        " State: %s. RenderMode: %s, has scene: %b. Has" +
                        " cachedSurfaceTextureAvailableAction: %b," +
                        " SurfaceTexture instance counter: %d." +
                        " clearVRViewActions size: %d",
                _viewID,
                _displayObjectID_,
                isDisplayObjectActive,
                isViewVisible,
                viewName,
                hasDedicatedRenderThread,
                hashCode,
                currentState,
                renderMode,
                scene_,
                cachedSurfaceTextureAvailableAction_,
                surfaceTextureInstanceCounter_,
                clearVRViewActionsSize);
    }

    /**
     * The RECTILINEAR descriptor takes priority over the OMNIDIRECTIONAL controller. With neither
     * present, for example before scene creation or after teardown, the display object counts as
     * inactive.
     */
    private boolean isDisplayObjectActive() {
        if (this.displayObjectDescriptorWrapper != null) {
            return this.displayObjectDescriptorWrapper.getIsActive();
        } else if(this.displayObjectController != null) {
            return this.displayObjectController.getIsActive();
        } else {
            return false;
        }
    }

    /**
     * The counter is increased before the Available action is queued so that the action carries
     * the new instance number, for example 0 on the first call. Whether a Surface or a
     * SurfaceTexture is passed in, the resulting _surface is released in onSurfaceDestroyed().
     */
    protected void onSurfaceCreated(Object object, int width, int height) {
        this.surfaceTextureInstanceCounter++;
        synchronized (this._clearVRViewActionsLock) {
            this.clearVRViewActions.add(
                    new ClearVRViewAction(
                            object, width, height, this.surfaceTextureInstanceCounter,
                            ClearVRViewActionTypes.Available));
        }
        if (object instanceof Surface) {
            this._surface = (Surface) object;
        } else if (object instanceof SurfaceTexture) {
            this._surface = new Surface((SurfaceTexture) object);
        } else {
            throw new RuntimeException(String.format("onSurfaceCreated failed" +
                            " because %s is of unsupported class. Supported: Surface, SurfaceTexture.",
                    object.getClass().getCanonicalName()));
        }
        TMLogger.debug(this.loggerSubcomponent,
                "SurfaceTexture (hashcode: %d) available on View: %s." +
                        " Dims: %dx%d.",
                object.hashCode(), this, width, height);
    }

    protected void onSurfaceChanged(Object object, int width, int height) {
        synchronized (this._clearVRViewActionsLock) {
            // With nothing queued, the size change goes to the cached Available action. A
            // SizeChanged action is also queued unless the state is Registered, where nothing has
            // been created yet and the cached action already carries the size to use later.
            if (this.clearVRViewActions.size() == 0) {
                synchronized (this.cachedSurfaceTextureAvailableActionLock) {
                    if (this.cachedSurfaceTextureAvailableAction != null) {
                        this.cachedSurfaceTextureAvailableAction.width = width;
                        this.cachedSurfaceTextureAvailableAction.height = height;
                    }
                }
                synchronized (this._stateLock) {
                    if (this._currentState != States.Registered) {
                        this.clearVRViewActions.add(
                                new ClearVRViewAction(
                                        null, width, height, this.surfaceTextureInstanceCounter,
                                        ClearVRViewActionTypes.SizeChanged));
                    }
                }
            } else {
                // A pending Available takes the new size directly, after a pending SizeChanged
                // another SizeChanged is queued.
                ClearVRViewAction clearVRViewAction = this.clearVRViewActions.getLast();
                // Example: a queue holding Available(counter 0, 100x100) that gets a 200x300
                // change becomes Available(0, 200x300) with nothing new queued. A change that
                // arrives after a queued Destroyed is dropped by the default branch.
                switch (clearVRViewAction.clearVRViewActionType) {
                    case Available:
                        clearVRViewAction.width = width;
                        clearVRViewAction.height = height;
                        break;
                    case SizeChanged:
                        this.clearVRViewActions.add(
                                new ClearVRViewAction(
                                        null, width, height, this.surfaceTextureInstanceCounter,
                                        ClearVRViewActionTypes.SizeChanged));
                        break;
                    default:
                        break;
                }
            }
            TMLogger.info(this.loggerSubcomponent,
                    "SurfaceTexture size changed (hashcode: %d)" +
                            " on: %s. New dims: %dx%d (clearVRViewActions list" +
                            " size: %d)",
                    object.hashCode(), this.toString(), width, height,
                    this.clearVRViewActions.size());
        }
    }

    /**
     * Returns true on every path. The UI thread may block for up to 250 msec here while the update
     * loop releases the render target that draws into this surface.
     */
    protected boolean onSurfaceDestroyed(Object object) {
        int matchingAvailableIndex = -1;
        synchronized (this._clearVRViewActionsLock) {
            // Check if there is a pending action of type .Available for this object that has not
            // been consumed yet. If so, drop the action pair and return true immediately here.
            for (int i = 0; i < this.clearVRViewActions.size(); i++) {
                ClearVRViewAction clearVRViewAction =
                        this.clearVRViewActions.get(i);
                if (clearVRViewAction.clearVRViewActionType ==
                        ClearVRViewActionTypes.Available) {
                    if (clearVRViewAction.instanceCounter ==
                            this.surfaceTextureInstanceCounter) {
                        matchingAvailableIndex = i;
                        break;
                    }
                }
            }
            // Example: queue [Available(2), SizeChanged(2)] with counter 2 means the surface was
            // destroyed before it was ever used. Both actions are removed, no Destroyed is queued
            // and the counter stays at 2, so the next created surface gets 3.
            if (matchingAvailableIndex != -1) {
                TMLogger.info(this.loggerSubcomponent,
                        "SurfaceTexture destroyed (hashcode: %d) on" +
                                " View: %s but a matching pending .Available was found." +
                                " Dropping .Available and ignoring this Destroyed." +
                                " matchingAvailableIndex: %d. surfaceTextureInstanceCounter: %d",
                        object.hashCode(), this.toString(),
                        matchingAvailableIndex, this.surfaceTextureInstanceCounter);
                while (this.clearVRViewActions.size() > matchingAvailableIndex) {
                    // remove from the tail of the list
                    TMLogger.debug(this.loggerSubcomponent,
                            "Popped %s on %s as it has been" +
                                    " replaced by a newer SurfaceTexture.",
                            this.clearVRViewActions.removeLast(),
                            this.toString());
                }
                // The corresponding .Available has been dropped and will never be processed.
                return true;
            }

            // No pending .Available matches this SurfaceTexture instance.
            synchronized (this.cachedSurfaceTextureAvailableActionLock) {
                // The read lock keeps this check of eglRenderTarget from interleaving with its
                // creation or release, which both run under the write lock.
                this.isEosReceivedLock.readLock().lock();
                if (this.eglRenderTarget == null) {
                    // Without an eglRenderTarget there is nothing to release, so the cached
                    // Available action can be dropped immediately.
                    TMLogger.debug(LOG_SUBCOMPONENT,
                            "Releasing and nulling cachedSurfaceTextureAvailableAction" +
                                    " immediately in onSurfaceDestroyed() as there is no eglRenderTarget.");
                    this.cachedSurfaceTextureAvailableAction = null;
                }
                this.isEosReceivedLock.readLock().unlock();
            }

            // After the increment, the cached Available action no longer matches the counter, so
            // activateViewModel() and _createSceneOnUpdateLoop() treat it as stale from now on.
            this.surfaceTextureInstanceCounter++;

            if (this.eglRenderTarget != null) {
                // Counted down by the update loop once the eglRenderTarget has been released.
                this.surfaceDestroyedWaitLock = new CountDownLatch(1);
            }
            // The Destroyed action carries no surface and a zero size; only its counter and type
            // are used when it is consumed.
            this.clearVRViewActions.add(
                    new ClearVRViewAction(
                            null, 0, 0, this.surfaceTextureInstanceCounter,
                            ClearVRViewActionTypes.Destroyed));
            TMLogger.info(this.loggerSubcomponent,
                    "SurfaceTexture destroyed (hashcode: %d) on View:" +
                            " %s. matchingAvailableIndex: %d." +
                            " surfaceTextureInstanceCounter: %d",
                    object.hashCode(), this.toString(),
                    matchingAvailableIndex, this.surfaceTextureInstanceCounter);
        }
        // The wait happens after _clearVRViewActionsLock has been released. It only runs when a
        // cached surface still exists and a latch was created above, meaning a render target was
        // alive when the destroy arrived.
        if (this.cachedSurfaceTextureAvailableAction != null) {
            if (this.surfaceDestroyedWaitLock != null) {
                // Wait at most 250 msec for the update loop to release the eglRenderTarget,
                // polling in steps of 5 msec.
                long onSurfaceDestroyedWaitTimeoutMsec = 250;
                TMLogger.debug(LOG_SUBCOMPONENT, "Waiting for EGLRenderTarget release...");
                long startTime = System.nanoTime();
                long timeElapsedNanos;
                // Each pass waits up to 5 msec. A true result from await() means the latch reached
                // zero and the loop leaves through the final break, and an interrupt also ends the
                // wait. The 250 msec limit is compared as 250 * 1,000,000 nanoseconds.
                while (true) {
                    timeElapsedNanos = System.nanoTime() - startTime;
                    if(timeElapsedNanos >= onSurfaceDestroyedWaitTimeoutMsec * 1000000) {
//                        timeout
                        break;
                    }
                    try {
                        if (!this.surfaceDestroyedWaitLock.await(
                                5, TimeUnit.MILLISECONDS)) {
                            continue;
                        }
                    } catch (InterruptedException e) {
//                        stop waiting when interrupted
                    }
                    break;
                }
                // A zero count means the update loop released the render target in time; otherwise
                // the surface is released below while the render target may still refer to it.
                if (this.surfaceDestroyedWaitLock.getCount() == 0) {
                    TMLogger.debug(LOG_SUBCOMPONENT,
                            "EGLRenderTarget release took %d msec" +
                            " (timeout: %d msec).",
                            (long) (timeElapsedNanos / 1e6),
                            onSurfaceDestroyedWaitTimeoutMsec);
                } else {
                    TMLogger.error(LOG_SUBCOMPONENT,
                            "EGLRenderTarget release timed out after %d msec.",
                            (long) (timeElapsedNanos / 1e6));
                }
            }
            this.surfaceDestroyedWaitLock = null;
        }
        // The Surface is released only after the render target had a chance to let go of it.
        if (this._surface != null) {
            this._surface.release();
        }
        this._surface = null;

        return true;
    }

    @Override
    public DisplayObjectMapping[] getDisplayObjectMappings() {
        // Holds zero or one mapping. The array is empty when the view is gone or when the view has
        // no desired video selection.
        ArrayList<DisplayObjectMapping> l = new ArrayList<>();
        ClearVRViewInternalInterface view = this.view.get();
        if (view != null) {
            VideoSelection vs = view.getDesiredVideoSelection();
            if (vs != null) {
                l.add(
                        new DisplayObjectMapping(
                                this._displayObjectID, vs));
            }
        }
        return l.toArray(new DisplayObjectMapping[0]);
    }

    private void _registerAtViewModelManagerSync() {
        // Only called from the constructor.
        if (this.isRegisteredAtViewModelManager) {
            return;
        }
        TMLogger.debug(this.loggerSubcomponent,
                "Registering ViewModel: %s", this);
        // The state is set directly with _setState() rather than queued, because the queued state
        // machine only runs on UI ticks and update loop ticks, which do not exist yet. If
        // registration fails, the state stays RegisterPending and only a queued Registered can
        // move it on.
        this._setState(States.RegisterPending);

        ClearVREvent clearVREvent =
                ViewModelManager.instance.registerViewModel(this);
        if (clearVREvent.getIsSuccess()) {
            this.isRegisteredAtViewModelManager = true;
            this._setState(States.Registered);
        }
    }

    private void _unregisterAtViewModelManagerSync() {
        // Only called from finalize().
        TMLogger.debug(this.loggerSubcomponent,
                "Unregistering viewModel: %s", this);
        // On failure the flag and the state are left as they were, and only a warning is logged.
        ClearVREvent clearVREvent =
                ViewModelManager.instance.unregisterViewModel(this);
        if (clearVREvent.getIsSuccess()) {
            this.isRegisteredAtViewModelManager = false;
            this._setState(States.Unregistered);
        } else {
            TMLogger.warning(this.loggerSubcomponent,
                    "Unable to remove this view model from the" +
                            " ViewModelManager. Error: %s",
                    clearVREvent.getClearVRMessage());
        }
    }

    /**
     * Preconditions are state ActivationPending and a cached Available action whose counter is
     * current. The base activation runs before these checks; when they fail, a warning event is
     * returned and the state either falls back to Registered or stays ActivationPending until a
     * newer Available arrives.
     */
    @Override
    public ClearVREvent activateViewModel(
            PlayerConfig config,
            ClearVRViewModelExternalInterface vmei,
            EGLRenderTarget parentEGLRenderTarget) {
        super.activateViewModel(config, vmei, parentEGLRenderTarget);
        synchronized (this._stateLock) {
            if (this._currentState != States.ActivationPending) {
                // Not waiting for activation anymore, fall back to Registered.
                this._enqueueNextStateChange(States.Registered);
                return ClearVREvent.getGenericWarningEvent(
                        ClearVREventTypes.GENERIC,
                        String.format("Skipping activation, current state is" +
                                " '%s'", this._currentState));

            }
            synchronized (this.cachedSurfaceTextureAvailableActionLock) {
                if (this.cachedSurfaceTextureAvailableAction == null) {
                    return ClearVREvent.getGenericWarningEvent(
                            ClearVREventTypes.GENERIC,
                            "Cannot activate, waiting for surfaceTexture" +
                                    " to be Available.");
                }
                if (this.cachedSurfaceTextureAvailableAction.instanceCounter !=
                        this.surfaceTextureInstanceCounter) {
                    return ClearVREvent.getGenericWarningEvent(
                            ClearVREventTypes.GENERIC,
                            String.format("Skipping activation, the instance" +
                                            " counter %d does not match current counter" +
                                            " %d. Waiting for next ClearVRViewAction" +
                                            " of type Available.",
                                    this.cachedSurfaceTextureAvailableAction.instanceCounter,
                                    this.surfaceTextureInstanceCounter));
                }
            }

            TMLogger.info(this.loggerSubcomponent,
                    "Activating ViewModel: %s", this.toString());

            try {
                // Clearing the end-of-stream flag allows _createEGLRenderTarget() to run again
                // after an earlier deactivation set it.
                this.isEosReceivedLock.writeLock().lock();
                this.isEosReceived = false;
            } finally {
                this.isEosReceivedLock.writeLock().unlock();
            }

            // With Unknown as the current mode, the next maybeUpdateInteractionScripts() call goes
            // down the attach path for the new mesh.
            this.interactionMode = InteractionModes.Unknown;
        }

        ClearVRViewInternalInterface clearVRViewInternalInterface =
                this.view.get();
        if (clearVRViewInternalInterface != null) {
            clearVRViewInternalInterface.cbViewModelActivated();
            // If the view has been collected, renderMode keeps whatever value it had before.
            this.renderMode = clearVRViewInternalInterface.getRenderMode();
        }
        // Applying Activated queues CreateScenePending, which posts createScene to the update
        // loop.
        this._enqueueNextStateChange(States.Activated);

        if (this.hasDedicatedRenderThread() &&
                this.renderThread == null) {
            this.renderThread = new RenderThread(
                    "RT-" + "ViewID-" + this.getName());
            this.renderThread.start();
        }
        return ClearVREvent.getGenericOKEvent();
    }

    @Override
    public ClearVRSceneStats getRenderStats() {
        if (this.scene != null) {
            return this.scene.getStats();
        }
        return this.rectilinearRenderModeStats;
    }

    @Override
    public void startDeactivation() {
        // UNSET means activation never read a render mode, so there is nothing to destroy.
        // Otherwise DestroyScenePending is queued, which the state machine accepts from
        // ActivationPending, Activated, CreateScenePending, SceneCreated and DestroyScenePending;
        // from other states it is dropped with an error log.
        switch (renderMode) {
            case UNSET:
                // No render mode was set, so there is no scene to tear down.
                break;
            case RECTILINEAR:
                this._enqueueNextStateChange(States.DestroyScenePending);
                break;
            case OMNIDIRECTIONAL:
                this._enqueueNextStateChange(States.DestroyScenePending);
                break;
            default:
                throw new RuntimeException("No render mode set during startDeactivation of the viewModel");
        }
    }

    @Override
    public void deactivateViewModel() {
        // Runs only when the state machine has reached DeactivationPending, normally through the
        // deactivateViewModelAsync() request made by that transition.
        synchronized (this._stateLock) {
            if (this._currentState != States.DeactivationPending) {
                TMLogger.warning(this.loggerSubcomponent,
                        "Skipping deactivation of ViewModel: %s." +
                                " Unexpected state.", this.toString());
                return;
            }

            TMLogger.info(this.loggerSubcomponent,
                    "Deactivating ViewModel: %s", this.toString());

            try {
                this.isEosReceivedLock.writeLock().lock();
                // Setting the flag once blocks any later render target creation until
                // activateViewModel() clears it. Deactivated is queued even if the flag was
                // already set, and the state machine then moves on to Registered.
                if (!this.isEosReceived) {
                    this.isEosReceived = true;
                    // Unlock the render loop so that it can end.
                    if (this.renderThread != null) {
                        this.renderThread.renderLoopStartLock.unlock();
                    }
                    switch (renderMode) {
                        case RECTILINEAR:
                            break;
                        case OMNIDIRECTIONAL:
                            if (this.scene != null) {
                                TMLogger.error(this.loggerSubcomponent,
                                        "ViewModel %s released before scene was destroyed.", this.toString());
                            }
                            break;
                        default:
                            throw new RuntimeException("RenderMode is not set while deactivating the ViewModel");
                    }

                    ClearVRViewInternalInterface clearVRViewInternalInterface =
                            this.view.get();
                    if (clearVRViewInternalInterface != null) {
                        clearVRViewInternalInterface.cbViewModelDeactivated();
                    }
                }
                this._enqueueNextStateChange(States.Deactivated);
            } finally {
                this.isEosReceivedLock.writeLock().unlock();
            }
        }
    }

    void scheduleHDRSwitch() {
        // enableHDR is read when eglRenderTarget.init() runs, so the scene is torn down and
        // rebuilt to get a render target with the new setting. Two calls before the update loop
        // runs toggle the flag back, but both reconfigure actions still run.
        this.enableHDR = !this.enableHDR;
        this._updateLoopStartActions.add(
                new UpdateLoopAction(
                        UpdateLoopActionTypes.reconfigureScene));
    }

    // Must only be called from the update loop thread.
    // Returns false if the view is gone, so the action can be retried later.
    // Side-effects:
    // currentState -> SceneCreated (if requested)
    // OR
    // currentState -> SceneDestroyed
    private boolean _createSceneOnUpdateLoop(boolean enqueueSceneCreatedAfterCreation) {
        // Returns true when the attempt is finished, even if it ended by queuing SceneDestroyed
        // because the surface is missing or stale; updateStart() then removes the action. It
        // returns false only when the view is gone, which leaves the action queued. _stateLock is
        // taken before the surface monitor here, in the same order as in activateViewModel() and
        // scheduleActivation().
        synchronized (this._stateLock) {
            synchronized (this.cachedSurfaceTextureAvailableActionLock) {
                if (this.cachedSurfaceTextureAvailableAction == null) {
                    TMLogger.info(this.loggerSubcomponent,
                            "Cannot create scene for ViewModel: %s." +
                                    " Surface texture is not yet or not anymore available.",
                            this.toString());
                    this._enqueueNextStateChange(States.SceneDestroyed);
                    return true;
                }
                if (this.cachedSurfaceTextureAvailableAction.instanceCounter !=
                        this.surfaceTextureInstanceCounter) {
                    TMLogger.info(this.loggerSubcomponent,
                            "Cannot create scene for ViewModel: %s." +
                                    " Expected SurfaceTexture instance counter %d does not match with" +
                                    " current instance counter: %d. SurfaceTexture was already destroyed.",
                            this.toString(),
                            this.cachedSurfaceTextureAvailableAction.instanceCounter,
                            this.surfaceTextureInstanceCounter);
                    this._enqueueNextStateChange(States.SceneDestroyed);
                    return true;
                }
            }
            ClearVRViewInternalInterface viewInternalInterface =
                    this.view != null ? this.view.get() : null;
            if (viewInternalInterface == null) {
                return false;
            }
            switch (this.renderMode) {
                case OMNIDIRECTIONAL:
                    // If the scene already exists, the method returns before SceneCreated is
                    // queued and before the cached dimensions below are applied.
                    if (this.scene != null) {
                        // scene already exists
                        return true;
                    }

                    // updateImpl(), drawImpl() and presentImpl() skip OMNIDIRECTIONAL work while
                    // eglRenderTarget is null, so the render target is set up before the scene
                    // exists.
                    this._createEGLRenderTarget();

                    this.scene =
                            ClearVRSceneManager.instance.loadScene(
                                    ClearVRTextureViewScene.class, this, this.getName());

                    //noinspection ConstantConditions
                    if (this.scene == null) {
                        // this should never happen
                        throw new RuntimeException(
                                "[ClearVR] An error was thrown while creating scene.");
                    }

                    // Must follow loadScene() because the camera update returns early without a
                    // scene. displayObjectController is still null at this point, so interaction
                    // scripts are attached later, on the first FirstFrameRendered event.
                    this._updateCameraOnRenderThread();

                    ClearVRPrefabDisplayObjectLegacy clearVRPrefabDisplayObjectLegacy =
                            this.scene.instantiate(ClearVRPrefabDisplayObjectLegacy.class,
                                    String.format("ClearVRMesh-%d", this._displayObjectID));
                    //noinspection ConstantConditions
                    if (clearVRPrefabDisplayObjectLegacy == null) {
                        // this should never happen
                        throw new RuntimeException(
                                "[ClearVR] Unable to create ClearVRPrefabDisplayObjectLegacy" +
                                        " and/or add it to the ClearVRSceneBase. Please report this" +
                                        " issue to Evnono.");
                    }
                    // requireNonNull throws NullPointerException if the prefab has no display
                    // object controller component.
                    this.displayObjectController =
                            Objects.requireNonNull(
                                    clearVRPrefabDisplayObjectLegacy.getComponent(
                                            ClearVRDisplayObjectController.class));

                    // The callback attaches interaction scripts without forcing them when the
                    // first frame is rendered, forwards every event to the external interface and
                    // then passes it to handleViewEvent(). The scene check skips the script update
                    // after teardown has set scene to null.
                    this.displayObjectController.initialize(
                            this._displayObjectID,
                            this.playerConfig,
                            true, !this.hasDedicatedRenderThread(),
                            new ClearVRDisplayObjectControllerExternalInterface(){
                        @Override
                        public void cbClearVRDisplayObjectEvent(
                                ClearVRDisplayObjectController controller,
                                ClearVRDisplayObjectEvent event) {
                            if (scene != null) {
                                if(event.getClearVRDisplayObjectEventType() == ClearVRDisplayObjectEventTypes.FirstFrameRendered) {
                                    maybeUpdateInteractionScripts(scene.getMainCamera(), controller, false);
                                }
                            }
                            if (viewModelExternalInterface != null) {
                                viewModelExternalInterface.get().cbClearVRDisplayObjectEvent(event, controller, TMSingleDisplayObjectViewModel.this);
                            }
                            handleViewEvent(event);
                        }
                    });
                    // The view is only told about the new scene when the player configuration has
                    // a Context to pass along.
                    Context context = this.playerConfig.getContext();
                    if (context != null) {
                        viewInternalInterface.cbSceneCreated(context, this.scene);
                    }

                    this.scene.printSceneGraph("Scene created");

                    break;
                case RECTILINEAR:
                    // An existing descriptor means the RECTILINEAR display object is already
                    // registered, so the method returns before SceneCreated is queued.
                    if (this.displayObjectDescriptorWrapper != null) {
                        return true;
                    }
                    this._createEGLRenderTarget();
                    try {
                        this.displayObjectDescriptorWrapper =
                                ViewModelManager.instance.registerClearVRDisplayObject(
                                        this._displayObjectID,
                                        MeshTextureModes.Simple,
                                        !this.hasDedicatedRenderThread());
                    } catch (NRPException exception) {
                        break;
                    }
                    // A null descriptor is reported through cbSceneError on the external
                    // interface; the method still continues to the common steps below.
                    if (this.displayObjectDescriptorWrapper == null) {
                        this.viewModelExternalInterface.get().cbSceneError(
                                new PlayerErrorEvent("Unable to register a Display Object in Rectilinear mode. Please report this exception to Evnono.",
                                        EvnonoErrorCode.SDK_GENERIC_ERROR.value), this);
                    }
                    break;
                default:
                    throw new RuntimeException("EvnonoView has no renderMode");
            }
            // Set in both modes; only the RECTILINEAR teardown reads it to decide whether to
            // unregister the display object.
            this.isRegisteredToNRP = true;
            // Sizes that arrived before creation were only stored in the cached action, so they
            // are applied now. With an OMNIDIRECTIONAL scene this sets the camera canvas; in
            // RECTILINEAR mode scene is null, so the view info is registered with the default
            // field of view.
            synchronized (this.cachedSurfaceTextureAvailableActionLock) {
                if (this.cachedSurfaceTextureAvailableAction != null) {
                    this._surfaceDimensionsChanged(
                            new RectInt(
                                    0, 0,
                                    this.cachedSurfaceTextureAvailableAction.width,
                                    this.cachedSurfaceTextureAvailableAction.height));
                }
            }
            // Reconfiguration passes false because the state is already SceneCreated and must not
            // change.
            if (enqueueSceneCreatedAfterCreation) {
                this._enqueueNextStateChange(States.SceneCreated);
            }
        }
        return true;
    }

    /**
     * The caller must hold the read lock of isEosReceivedLock. It is swapped for the write lock
     * and restored in finally, so the caller's lock state is the same on every return path.
     */
    private void _createEGLRenderTarget() {
        if (this.playerConfig.getNrpTextureBlitMode() ==
                NRPTextureBlitModes.NativeAndroidDirectToView) {
            // NOOP, the native renderer blits directly to the view's surface.
            return;
        }
        try {
            this.isEosReceivedLock.readLock().unlock();
            this.isEosReceivedLock.writeLock().lock();
            // These conditions are rechecked after the write lock is taken, because another thread
            // may have changed them while no lock was held: deactivation may have set the
            // end-of-stream flag, a render target may already exist, or the surface may be gone.
            if (this.isEosReceived ||
                    this.eglRenderTarget != null ||
                    this.cachedSurfaceTextureAvailableAction == null) {
                TMLogger.warning(LOG_SUBCOMPONENT,
                        "Cannot complete _createEGLRenderTarget. isEosReceived: %s," +
                                " eglRenderTarget != null: %s," +
                                " cachedSurfaceTextureAvailableAction != null: %s",
                        this.isEosReceived,
                        this.eglRenderTarget != null,
                        this.cachedSurfaceTextureAvailableAction != null);
                return;
            }
            this.eglRenderTarget = new EGLRenderTarget();
            try {
                // The cast assumes the view is a EvnonoView; any other view implementation
                // throws ClassCastException.
                this.eglRenderTarget.init(
                        this.parentEGLRenderTarget,
                        this.playerConfig.getContext(),
                        ((EvnonoView) this.getView()).requiresSecureEGLContext(),
                        this.enableHDR);
            } catch (ClearVREGLException clearVREGLException) {
                // EGL failures are reported asynchronously as fatal player events through the
                // handler instead of being thrown into the update loop.
                this.handleClearVREGLException(clearVREGLException);
                return;
            }
            try {
                this.eglRenderTarget.createRenderSurfaceAndMakeCurrent(
                        this.cachedSurfaceTextureAvailableAction.object);
            } catch (ClearVREGLException clearVREGLException) {
                this.handleClearVREGLException(clearVREGLException);
            }
        } finally {
            this.isEosReceivedLock.writeLock().unlock();
            this.isEosReceivedLock.readLock().lock();
        }
    }

    /**
     * Destroy and create both receive false, so neither SceneDestroyed nor SceneCreated is queued
     * and the state machine does not move. A false result leaves the reconfigure action queued,
     * and both steps run again on the next tick.
     */
    private boolean _reconfigureSceneOnUpdateLoop() {
        synchronized (this.cachedSurfaceTextureAvailableActionLock) {
            this._destroySceneOnUpdateLoop(false);
            return this._createSceneOnUpdateLoop(false);
        }
    }

    private void sendPlayerEvent(PlayerEvent event) {
        // The message is handled later in handleMessage(), which forwards the event only while the
        // external interface and the view still exist.
        Message msg = Message.obtain();
        msg.obj = event;
        this.clearVREventHandler.sendMessage(msg);
    }

    private void handleClearVREGLException(
            @NotNull final ClearVREGLException clearVREGLException) {
        this.sendPlayerEvent(PlayerEvent.fromClearVRMessage(
                clearVREGLException.getClearVRMessage(
                        ClearVRMessageTypes.FATAL_ERROR)));
    }

    /**
     * RECTILINEAR teardown unregisters the display object, ignoring native errors, and drops the
     * descriptor. OMNIDIRECTIONAL teardown destroys the scene, notifies the view and clears the
     * controller and the interaction mode. In both modes the render target is then released.
     */
    private void _destroySceneOnUpdateLoop(boolean deActivateAfterScene) {
        switch (renderMode) {
            case RECTILINEAR:
                if (this.isRegisteredToNRP) {
                    try {
                        ViewModelManager.instance.unregisterClearVRDisplayObject(_displayObjectID);
                    } catch (NRPException ignored) {
                    }
                    this.isRegisteredToNRP = false;
                }
                if(this.displayObjectDescriptorWrapper != null) {
                    this.displayObjectDescriptorWrapper = null;
                }
                break;
            case OMNIDIRECTIONAL:
                if (this.scene != null) {
                    this.scene.destroy();
                    ClearVRViewInternalInterface clearVRViewInternalInterface =
                            this.view != null ? this.view.get() : null;
                    if (clearVRViewInternalInterface != null) {
                        clearVRViewInternalInterface.cbSceneDestroyed(this.scene);
                    }
                    this.scene = null;
                    this.displayObjectController = null;
                    this.interactionMode = InteractionModes.Unknown;
                }
                break;
            default:
                throw new RuntimeException("RenderMode not set in _destroySceneOnUpdateLoop");
        }
        this._releaseEGLRenderTargetMaybe();
        if (deActivateAfterScene) {
            // Applying SceneDestroyed queues DeactivationPending, which continues the chain
            // towards deactivation.
            this._enqueueNextStateChange(States.SceneDestroyed);
        }
    }

    private void _releaseEGLRenderTargetMaybe() {
        try {
            // Blocking on purpose: a pending onSurfaceDestroyed() waits for this release.
            this.isEosReceivedLock.readLock().unlock();
            // The snapshot is taken under the surface monitor before the write lock is requested,
            // so that monitor is not held while waiting for the lock.
            final boolean hasCachedSurface;
            synchronized (this.cachedSurfaceTextureAvailableActionLock) {
                hasCachedSurface = this.cachedSurfaceTextureAvailableAction != null;
            }
            this.isEosReceivedLock.writeLock().lock();
            if (this.playerConfig.getNrpTextureBlitMode() !=
                    NRPTextureBlitModes.NativeAndroidDirectToView) {
                TMLogger.debug(LOG_SUBCOMPONENT,
                        "Releasing EGL Render Target. eglRenderTarget != null: %s," +
                                " cachedSurfaceTextureAvailableAction != null: %s",
                        this.eglRenderTarget != null,
                        this.cachedSurfaceTextureAvailableAction != null);
                if (this.eglRenderTarget != null) {
                    // The view fence is deleted while the render target it was created under still
                    // exists.
                    synchronized (this.viewFenceLock) {
                        if (this.viewFence != 0) {
                            GLES30.glDeleteSync(this.viewFence);
                            this.viewFence = 0;
                        }
                    }
                    {
                        try {
                            // The surface is cleared to transparent when a cached surface exists
                            // and the manager is releasing; in every other case it is cleared to
                            // white.
                            this.eglRenderTarget.release(hasCachedSurface &&
                                    ViewModelManager.instance.getIsReleasing() ?
                                    Color.argb(0, 0, 0, 0) : Color.WHITE);
                        } catch (ClearVREGLException clearVREGLException) {
                            TMLogger.warning(this.loggerSubcomponent,
                                    "Unable to release EGLRenderTarget: %s",
                                    clearVREGLException);
                        }
                    }
                    this.eglRenderTarget = null;
                }
            }
            // The latch is counted down even when nothing was released, for example in
            // direct-to-view mode, so onSurfaceDestroyed() does not wait for its whole timeout.
            if (this.surfaceDestroyedWaitLock != null) {
                // Unblock a pending onSurfaceDestroyed() call on the main UI thread.
                this.surfaceDestroyedWaitLock.countDown();
            }
        } finally {
            this.isEosReceivedLock.writeLock().unlock();
            this.isEosReceivedLock.readLock().lock();
        }
    }

    /**
     * Sizes with zero width or height are ignored and keep the previous dimensions. Display object
     * info is registered at most once, and the flag is set only after registration succeeds, so a
     * failed registration is retried on the next size change.
     */
    private void _surfaceDimensionsChanged(RectInt newDims) {
        if (newDims.getWidth() == 0 ||
                newDims.getHeight() == 0) {
            TMLogger.warning(this.loggerSubcomponent,
                    "Cannot update view dimensions on %s yet." +
                            " Dimensions are (still) zero. This is expected when the" +
                            " view is still getting layed out by the OS", this.toString());
            return;
        }

        this._canvasDimensionsInPixels = newDims;

        // With a scene, its camera computes the projection itself and the method returns before
        // the default view info below is written.
        if (this.scene != null) {
            this.scene.getMainCamera().setCanvasDimensions(
                    this._canvasDimensionsInPixels);

            if (!this._isDisplayObjectRegisteredAtSceneDescription) {
                // Register the display object at the scene description once.
                try {
                    ViewModelManager.instance.sceneDescriptionRegisterDisplayObjectInfo(
                            this.getID(), this._displayObjectID);
                    ViewModelManager.instance.sceneDescriptionUpdated();
                } catch (NRPException nrpException) {
                    return;
                }
                this._isDisplayObjectRegisteredAtSceneDescription = true;
            }
            return;
        }

        // Without a scene, use a fixed 60 degree vertical field of view and derive the
        // horizontal one from the aspect ratio.
        float aspectRatio =
                (float) newDims.getWidth() / this._canvasDimensionsInPixels.getHeight();
        float verticalFieldOfViewInRadians = (float) Math.toRadians(60.0f);
        float horizontalFieldOfViewInRadians = (float) (2.0f *
                Math.atan(Math.tan(verticalFieldOfViewInRadians / 2.0f) * aspectRatio));

        try {
            // The view is described with a scale of 1, the canvas size, a fixed orientation, a
            // zero position and both fields of view in degrees. Any native error from this block
            // is ignored, and _isViewRegisteredAtSceneDescription then stays as it was.
            ViewModelManager.instance.sceneDescriptionUpdateViewInfo(
                    TMSingleDisplayObjectViewModel.this.getID(),
                    1.0f,
                    TMSingleDisplayObjectViewModel.this._canvasDimensionsInPixels,
                    new Quaternion(1.0, 0, 0, 0),
                    new Vector3(0, 0, 0),
                    (float) Math.toDegrees(verticalFieldOfViewInRadians),
                    (float) Math.toDegrees(horizontalFieldOfViewInRadians),
                    ViewMode.ONE_DISPLAY_OBJECT_FIT_TO_VIEW);
            TMSingleDisplayObjectViewModel.this._isViewRegisteredAtSceneDescription = true;

            if (!TMSingleDisplayObjectViewModel.this._isDisplayObjectRegisteredAtSceneDescription) {
                try {
                    ViewModelManager.instance.sceneDescriptionRegisterDisplayObjectInfo(
                            TMSingleDisplayObjectViewModel.this.getID(),
                            TMSingleDisplayObjectViewModel.this._displayObjectID);
                } catch (
                        NRPException nrpException) {
                    return;
                }
                TMSingleDisplayObjectViewModel.this._isDisplayObjectRegisteredAtSceneDescription = true;
            }
            ViewModelManager.instance.sceneDescriptionUpdated();
        } catch (NRPException ignored) {

        }
    }

    public void updateCamera() {
        // Runs on the update loop, which owns the scene and its GL context.
        this.runOnUpdateLoop(new Runnable() {
            @Override
            public void run() {
                _updateCameraOnRenderThread();
            }
        });
    }

    // Must be run on the view model's render thread.
    private void _updateCameraOnRenderThread() {
        // Creates a new main camera from the current parameters, rebuilds the buffering indicator
        // under it and re-attaches interaction scripts with force set, so the controllers are
        // moved to the new camera. It throws if the camera cannot be created or has no camera
        // component.
        if (this.scene == null) return;
        ClearVRSceneObject clearVRSceneObject =
                this.clearVRCameraParametersBase.instantiateAndConfigure(
                        this.scene, "Main Camera");
        if (clearVRSceneObject == null) {
            throw new RuntimeException("[ClearVR] Unable to create the new Camera with the" +
                    " provided parameters");
        }

        ClearVRCamera clearVRCamera =
                clearVRSceneObject.getComponent(ClearVRCamera.class);

        if (clearVRCamera == null) {
            throw new RuntimeException("[ClearVR] New Camera scene object created, but cannot get" +
                    " its ClearVRCamera component. This is illegal.");
        }

        this._updateBufferingIndicatorOnRenderThread(clearVRCamera);
        if (this.displayObjectController != null) {
            this.maybeUpdateInteractionScripts(clearVRCamera, this.displayObjectController, true);
        }
    }

    @Override
    protected void updateStart() {
        // Without a dedicated render thread, this view model's context is made current before any
        // GL work in this tick. If that fails, the state machine and the queued actions are
        // skipped until the next tick.
        if (this.eglRenderTarget != null) {
            if (!this.hasDedicatedRenderThread()) {
                try {
                    this.eglRenderTarget.makeCurrent();
                } catch (ClearVREGLException clearVREGLException) {
                    this.handleClearVREGLException(clearVREGLException);
                    return;
                }
            } else if (this.mainFence != 0) {
                // we only care about the main fence if we are running via an SDK dedicated
                // render thread
                GLES30.glWaitSync(this.mainFence, 0, GLES30.GL_TIMEOUT_IGNORED);
                this.mainFence = 0;
            }
        }

        // Drains transitions queued from the UI thread before the actions they may have posted are
        // handled.
        this._updateStateMachine();

        // createScene and reconfigureScene are polled only after they succeed, and a false result
        // ends the tick with the action still at the head. updateSceneViewDimensions and
        // destroyScene are polled before they run, so they are attempted only once.
        while (this._updateLoopStartActions.size() > 0) {
            UpdateLoopAction updateLoopAction = this._updateLoopStartActions.peek();

            TMLogger.info(this.loggerSubcomponent,
                    "Now handling update loop action: '%s' on ViewModel: %s",
                    updateLoopAction, this.toString());

            switch (updateLoopAction.updateLoopActionTypes) {
                case createScene:
                    if (!this._createSceneOnUpdateLoop(true)) {
                        return;
                    }
                    _updateLoopStartActions.poll();
                    continue;
                case updateSceneViewDimensions:
                    _updateLoopStartActions.poll();
                    this._surfaceDimensionsChanged(
                            (RectInt)
                                    updateLoopAction.payload);
                    continue;
                case destroyScene:
                    this._updateLoopStartActions.poll();
                    this._destroySceneOnUpdateLoop(true);
                    continue;
                case reconfigureScene:
                    if (!this._reconfigureSceneOnUpdateLoop()) {
                        return;
                    }
                    this._updateLoopStartActions.poll();
                    break;
            }
        }
    }

    // Must be invoked on the viewModel's render thread
    @Override
    protected void updateEnd() {
    }

    // Must be invoked on the viewModel's render thread
    @Override
    public void updateImpl() {
        // Throws while renderMode is UNSET, so it must only run after activateViewModel() has read
        // the mode from the view.
        switch (this.renderMode) {
            case RECTILINEAR:
                break;
            case OMNIDIRECTIONAL:
                if (this.eglRenderTarget == null) {
                    break;
                }
                if (this.scene != null) {
                    this.scene._update();
                }
                break;
            default:
                throw new RuntimeException("RenderMode is not set during update call");
        }
    }

    // Must be invoked on the viewModel's render thread
    @Override
    public void drawImpl() {
        // A hidden or collected view skips drawing but still updates the application mesh state.
        ClearVRViewInternalInterface clearVRViewInternalInterface = this.getView();
        if(clearVRViewInternalInterface == null || !clearVRViewInternalInterface.isVisible()) {
            this._updateApplicationMeshStateMaybe();
            return;
        }
        switch (this.renderMode) {
            case RECTILINEAR:
                // Statistics count every visible draw call in RECTILINEAR mode, including
                // direct-to-view ticks where this class draws nothing itself.
                this.rectilinearRenderModeStats.addVSyncTick();
                this.rectilinearRenderModeStats.incrementFrameCount();
                if (this.playerConfig.getNrpTextureBlitMode() == NRPTextureBlitModes.NativeAndroidDirectToView) {
//                    we don't render with ourselves, the NRP does it via the surface
//                    we also need to notify the app of video stream dimension changes because the view has no other way to do this
                    // 0x20: video resolution changed flag
                    if(this.displayObjectDescriptorWrapper != null && (this.displayObjectDescriptorWrapper.getDisplayObjectDescriptorFlags() & 0x20) != 0) {
                        int videoWidth = this.displayObjectDescriptorWrapper.getFrameWidth();
                        int videoHeight = this.displayObjectDescriptorWrapper.getFrameHeight();
                        TMLogger.debug(LOG_SUBCOMPONENT,
                                "Video stream dimensions changed to %d x %d.",
                                videoWidth, videoHeight);
                        clearVRViewInternalInterface.cbVideoDimensionsChangedInDirectToViewMode(videoWidth, videoHeight);
                    }
                    this._updateApplicationMeshStateMaybe();
                    return;
                }
                if (this.eglRenderTarget == null) {
                    return;
                }
                float[] projectionMatrix = new float[16];

//                We use the Bound information gotten from the nrp to know the ratio of the video created by the remote app and try to fit that into our surface
//                values between 0-1 seem expected and above 1 unexpected but we don't mind either way and just stretch if needed
                View view = getNativeView();
                if(view != null) {
                    int viewWidth = view.getWidth();
                    int viewHeight = view.getHeight();
                    // The projection is rebuilt and the mesh drawn only when the descriptor
                    // reports a change; otherwise nothing new is drawn in this tick.
                    if (this.displayObjectDescriptorWrapper != null && displayObjectDescriptorWrapper.didDisplayObjectDescriptorChanged()) {
                        // The viewport is cleared to transparent first, so the bars left by the
                        // aspect fit below stay transparent.
                        GLES20.glClearColor(0, 0, 0, 0);
                        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
                        GLES20.glViewport(0, 0, viewWidth, viewHeight);
                        float boundX = this.displayObjectDescriptorWrapper.getBoundX();
                        float boundY = this.displayObjectDescriptorWrapper.getBoundY();
//                y=0 only when we are inactive, its impossible to have an actual bound of 0
                        if (this.isDisplayObjectActive() && boundY != 0.0f) {
                            float ratio = (float) viewWidth / viewHeight;
                            float targetRatio = boundX / boundY;
                            // Example: a 1000x500 view has ratio 2; with bounds 1x1 the target is
                            // 1 and the adjusted ratio is 2, so x spans ±2 and the content fills
                            // the height with bars at the sides. A 500x1000 view gives 0.5,
                            // recomputed as 1 / 0.5 = 2, so y spans ±2 instead.
                            float adjustedRatio = ratio / targetRatio;
                            if (adjustedRatio >= 1) {
                                Matrix.orthoM(projectionMatrix, 0, -boundX * adjustedRatio, boundX * adjustedRatio, -boundY, boundY, 0.0f, 1.0f);
                            } else {
                                adjustedRatio = targetRatio / ratio;
                                Matrix.orthoM(projectionMatrix, 0, -boundX, boundX, -boundY * adjustedRatio, boundY * adjustedRatio, 0.0f, 1.0f);
                            }
                            try {
                                // A native error skips the first-frame check and the mesh state
                                // update for this tick.
                                ViewModelManager.instance.renderMesh(_displayObjectID, projectionMatrix, 0, 0);
                            } catch (NRPException e) {
                                return;
                            }
                            // 0x4: first frame rendered flag
                            if ((this.displayObjectDescriptorWrapper.getDisplayObjectDescriptorFlags() & 4) != 0) {
                                this.handleViewEvent(ClearVRDisplayObjectEvent.getGenericOKEvent(ClearVRDisplayObjectEventTypes.FirstFrameRendered));
                            }
                        }
                        this._updateApplicationMeshStateMaybe();
                    }
                }
                break;
            case OMNIDIRECTIONAL:
                if (this.eglRenderTarget == null) {
                    return;
                }
                if (this.scene != null) {
                    this.scene.draw();
                }
                break;
            default:
                throw new RuntimeException("RenderMode is not set during draw call");
        }
    }

    private void _updateApplicationMeshStateMaybe() {
        // With neither an OMNIDIRECTIONAL controller nor a RECTILINEAR descriptor there is no
        // display object yet, so nothing is sent; native errors are ignored.
        if(this.displayObjectController == null && this.displayObjectDescriptorWrapper == null) {
            return;
        }
        try {
            ViewModelManager.instance.updateApplicationMeshState(this._displayObjectID);
        } catch (NRPException ignored) {

        }
    }

    // Must be invoked on the viewModel's render thread
    @Override
    public void presentImpl() {
        // Buffers are swapped only when a render target exists and something was set up to draw
        // into it. The read lock keeps the release path, which takes the write lock, from running
        // during the swap, and the finally unlock also runs for the early returns.
        ClearVRViewInternalInterface clearVRViewInternalInterface = this.getView();
        if(clearVRViewInternalInterface == null || !clearVRViewInternalInterface.isVisible()) {
            return;
        }
        try {
            this.isEosReceivedLock.readLock().lock();
            switch (this.renderMode) {
                case RECTILINEAR:
                    if (this.eglRenderTarget == null) {
                        return;
                    }
                    if (this.displayObjectDescriptorWrapper != null) {
                        this.eglRenderTarget.swapBuffers();
                    }
                    break;
                case OMNIDIRECTIONAL:
                    if (this.eglRenderTarget == null) {
                        return;
                    }
                    if (this.scene != null) {
                        this.eglRenderTarget.swapBuffers();
                    }
                    break;
                default:
                    throw new RuntimeException("RenderMode is not set during present call");
            }
        } catch (ClearVREGLException clearVREGLException) {
            this.handleClearVREGLException(clearVREGLException);
            return;
        } finally {
            this.isEosReceivedLock.readLock().unlock();
        }
    }

    // Must only be invoked on the UI/main thread
    @Override
    public void mainUIThreadTickOnVSyncLoop() {
        // The state machine is drained first and again before each action, so a transition caused
        // by one action, such as startDeactivation(), is applied before the next action is looked
        // at. Actions are handled in order until one must wait.
        super.mainUIThreadTickOnVSyncLoop();
        this._updateStateMachine();
        synchronized (this._clearVRViewActionsLock) {
            boolean quit = false;
            while (this.clearVRViewActions.size() > 0 && !quit) {
                this._updateStateMachine();
                ClearVRViewAction clearVRViewAction =
                        this.clearVRViewActions.peek();
                switch (clearVRViewAction.clearVRViewActionType) {
                    case Available:
                        // An Available action waits in Registered until scheduleActivation() moves
                        // the state on. In ActivationPending it becomes the cached action and
                        // activation is requested once. In any other state it waits at the head.
                        switch (this._currentState) {
                            case Registered:
                                // Not yet in a state where this action can be processed.
                                quit = true;
                                break;
                            case ActivationPending:
                                this.cachedSurfaceTextureAvailableAction = this.clearVRViewActions.pop();
                                TMLogger.debug(this.loggerSubcomponent,
                                        "Consumed ClearVRViewAction (pending after pop:" +
                                                " %d): %s on ViewModel %s",
                                        this.clearVRViewActions.size(),
                                        clearVRViewAction, this.toString());
                                if (!this.isActivateViewModelScheduled) {
                                    this.isActivateViewModelScheduled = true;
                                    ViewModelManager.instance.activateViewModelAsync(this);
                                }
                                break;
                            default:
                                quit = true;
                                break;
                        }
                        break;
                    // Size changes are always consumed and passed to the update loop, whatever the
                    // state.
                    case SizeChanged:
                        this.clearVRViewActions.pop();
                        TMLogger.debug(this.loggerSubcomponent,
                                "Consumed ClearVRViewAction (pending after pop:" +
                                        " %d): %s on ViewModel %s",
                                this.clearVRViewActions.size(),
                                clearVRViewAction, this.toString());
                        this._updateLoopStartActions.add(
                                new UpdateLoopAction(
                                        UpdateLoopActionTypes.updateSceneViewDimensions,
                                        new RectInt(
                                                0, 0, clearVRViewAction.width, clearVRViewAction.height)));
                        break;
                    case Destroyed:
                        switch (this._currentState) {
                            // These states may hold a scene or be about to create one, so the
                            // destroy starts teardown through startDeactivation().
                            case Unconstructed:
                            case Constructed:
                            case SceneCreated:
                            case Finalized:
                            case SceneDestroyed:
                            case Activated:
                                this.clearVRViewActions.pop();
                                TMLogger.debug(this.loggerSubcomponent,
                                        "Consumed ClearVRViewAction (pending after pop:" +
                                                " %d): %s on ViewModel %s",
                                        this.clearVRViewActions.size(),
                                        clearVRViewAction, this.toString());

                                this.startDeactivation();
                                break;

                            // Teardown is already under way, so this Destroyed adds nothing.
                            case DeactivationPending:
                            case DestroyScenePending:
                            case Deactivated:
                                this.clearVRViewActions.pop();
                                TMLogger.debug(this.loggerSubcomponent,
                                        "Popped 'Destroyed' ClearVRViewAction (pending" +
                                                " after pop: %d): %s on ViewModel %s",
                                        this.clearVRViewActions.size(),
                                        clearVRViewAction, this.toString());
                                break;

                            case CreateScenePending:
                                // Leave the ClearVRViewAction on top of the queue until the
                                // update loop has finished creating the scene.
                                quit = true;
                                break;

                            case RegisterPending:
                            case Registered:
                            case Unregistered:
                            case UnregisterPending:
                                // Nothing to tear down, silently pop.
                                this.clearVRViewActions.pop();
                                TMLogger.debug(this.loggerSubcomponent,
                                        "Popped 'Destroyed' ClearVRViewAction (pending after pop:" +
                                                " %d): %s on ViewModel %s",
                                        this.clearVRViewActions.size(),
                                        clearVRViewAction, this.toString());
                                break;

                            case ActivationPending:
                                // Example: a Destroyed with counter 1 while the counter is already
                                // 2 belongs to an older surface, so it is dropped; with equal
                                // counters it waits until activation resolves.
                                if (this.surfaceTextureInstanceCounter >
                                        clearVRViewAction.instanceCounter) {
                                    // A newer SurfaceTexture instance has been queued since,
                                    // so this older action can be dropped.
                                    this.clearVRViewActions.pop();
                                    TMLogger.debug(this.loggerSubcomponent,
                                            "Popped ClearVRViewAction as there is already a" +
                                                    " new Available pending (pending after pop: %d):" +
                                                    " %s on ViewModel %s",
                                            this.clearVRViewActions.size(),
                                            clearVRViewAction, this.toString());
                                } else {
                                    quit = true;
                                }
                                break;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Applies queued transitions in order while holding _stateLock. A transition that the table
     * for the current state does not allow is popped and logged, and the loop moves on. An applied
     * transition may queue the next one, which this same call then applies; for example Activated
     * queues CreateScenePending, which posts createScene.
     */
    private void _updateStateMachine() {
        synchronized (this._stateLock) {
            while (this._nextStates.size() > 0) {
                States nextState = this._nextStates.peek();
                boolean quit = false;
                switch (this._currentState) {
                    // The constructor moves from Unconstructed to RegisterPending directly, so
                    // this case is reached only if Constructed was set in some other way.
                    case Constructed:
                        switch (nextState) {
                            case RegisterPending:
                            case Registered:
                                break;

                            default:
                                TMLogger.error(this.loggerSubcomponent,
                                        "Got unexpected next state: '%s' while in state" +
                                                " '%s'. Skipping transition for ViewModel: %s",
                                        nextState, this._currentState, this.toString());
                                this._nextStates.pop();
                                quit = true;
                                break;
                        }
                        break;
                    case RegisterPending:
                        switch (nextState) {
                            case Registered:
                                break;
                            default:
                                TMLogger.error(this.loggerSubcomponent,
                                        "Got unexpected next state: '%s' while in state" +
                                                " '%s'. Skipping transition for ViewModel: %s",
                                        nextState, this._currentState, this.toString());
                                this._nextStates.pop();
                                quit = true;
                                break;
                        }
                        break;
                    case UnregisterPending:
                        switch (nextState) {
                            case Unregistered:
                                break;
                            default:
                                TMLogger.error(this.loggerSubcomponent,
                                        "Got unexpected next state: '%s' while in state" +
                                                " '%s'. Skipping transition for ViewModel: %s",
                                        nextState, this._currentState, this.toString());
                                this._nextStates.pop();
                                quit = true;
                                break;
                        }
                        break;
                    // Registered lets a view model waiting for activation fall back, and the
                    // teardown targets let a Destroyed or startDeactivation() abort activation.
                    case ActivationPending:
                        switch (nextState) {
                            case Registered:
                            case Activated:
                            case DeactivationPending:
                            case DestroyScenePending:
                                break;
                            default:
                                TMLogger.error(this.loggerSubcomponent,
                                        "Got unexpected next state: '%s' while in state" +
                                                " '%s'. Skipping transition for ViewModel: %s",
                                        nextState, this._currentState, this.toString());
                                this._nextStates.pop();
                                quit = true;
                                break;
                        }
                        break;
                    case Registered:
                        switch (nextState) {
                            case ActivationPending:
                            case UnregisterPending:
                                break;
                            default:
                                TMLogger.error(this.loggerSubcomponent,
                                        "Got unexpected next state: '%s' while in state" +
                                                " '%s'. Skipping transition for ViewModel: %s",
                                        nextState, this._currentState, this.toString());
                                this._nextStates.pop();
                                quit = true;
                                break;

                        }
                        break;
                    case Activated:
                        switch (nextState) {
                            case CreateScenePending:
                            case DeactivationPending:
                            case DestroyScenePending:
                                break;
                            default:
                                TMLogger.error(this.loggerSubcomponent,
                                        "Got unexpected next state: '%s' while in state" +
                                                " '%s'. Skipping transition for ViewModel: %s",
                                        nextState, this._currentState, this.toString());
                                this._nextStates.pop();
                                quit = true;
                                break;
                        }
                        break;

                    // Registered closes a full deactivation round, after which
                    // scheduleActivation() can start the next one.
                    case Deactivated:
                        switch (nextState) {
                            case Registered:
                            case UnregisterPending:
                                break;
                            default:
                                TMLogger.error(this.loggerSubcomponent,
                                        "Got unexpected next state: '%s' while in state" +
                                                " '%s'. Skipping transition for ViewModel: %s",
                                        nextState, this._currentState, this.toString());
                                this._nextStates.pop();
                                quit = true;
                                break;
                        }
                        break;
                    case CreateScenePending:
                        switch (nextState) {
                            case SceneDestroyed:
                            case SceneCreated:
                            case DeactivationPending:
                            case DestroyScenePending:
                                break;
                            default:
                                TMLogger.error(this.loggerSubcomponent,
                                        "Got unexpected next state: '%s' while in state" +
                                                " '%s'. Skipping transition for ViewModel: %s",
                                        nextState, this._currentState, this.toString());
                                this._nextStates.pop();
                                quit = true;
                                break;
                        }
                        break;
                    case SceneCreated:
                        switch (nextState) {
                            case DestroyScenePending:
                                break;
                            default:
                                TMLogger.error(this.loggerSubcomponent,
                                        "Got unexpected next state: '%s' while in state" +
                                                " '%s'. Skipping transition for ViewModel: %s",
                                        nextState, this._currentState, this.toString());
                                this._nextStates.pop();
                                quit = true;
                                break;
                        }
                        break;

                    case DeactivationPending:
                        switch (nextState) {
                            case Deactivated:
                            case Registered:
                                break;
                            default:
                                TMLogger.error(this.loggerSubcomponent,
                                        "Got unexpected next state: '%s' while in state" +
                                                " '%s'. Skipping transition for ViewModel: %s",
                                        nextState, this._currentState, this.toString());
                                this._nextStates.pop();
                                quit = true;
                                break;
                        }
                        break;
                    // Repeating DestroyScenePending is accepted, so a second startDeactivation()
                    // runs the side effect again and may post another destroyScene.
                    case DestroyScenePending:
                        switch (nextState) {
                            case SceneDestroyed:
                            case DestroyScenePending:
                                break;
                            default:
                                TMLogger.error(this.loggerSubcomponent,
                                        "Got unexpected next state: '%s' while in state" +
                                                " '%s'. Skipping transition for ViewModel: %s",
                                        nextState, this._currentState, this.toString());
                                this._nextStates.pop();
                                quit = true;
                                break;
                        }
                        break;

                    case SceneDestroyed:
                        switch (nextState) {
                            case CreateScenePending:
                            case DeactivationPending:
                                break;
                            default:
                                TMLogger.error(this.loggerSubcomponent,
                                        "Got unexpected next state: '%s' while in state" +
                                                " '%s'. Skipping transition for ViewModel: %s",
                                        nextState, this._currentState, this.toString());
                                this._nextStates.pop();
                                quit = true;
                                break;
                        }
                        break;
                    default:
                        // No transitions are allowed out of Unconstructed, Unregistered and Finalized.
                        TMLogger.error(this.loggerSubcomponent,
                                "Got unexpected next state: '%s' while in state" +
                                        " '%s'. Skipping transition for ViewModel: %s",
                                nextState, this._currentState, this.toString());
                        this._nextStates.pop();
                        quit = true;
                        break;
                }
                if (quit) {
                    continue;
                }
                // The entry is peeked and then popped within the same _stateLock hold, and
                // enqueuing also takes that lock, so the popped entry is the one that was checked.
                States actualState = this._nextStates.pop();
                this._setState(actualState);
                switch (actualState) {
                    // This calls activateViewModelAsync(), and activateViewModel() then checks
                    // that the state is still ActivationPending.
                    case ActivationPending:
                        // Skip if this action is already scheduled
                        if (!this.isActivateViewModelScheduled) {
                            this.isActivateViewModelScheduled = true;
                            ViewModelManager.instance.activateViewModelAsync(this);
                        }
                        break;
                    case Activated:
                        this._enqueueNextStateChange(States.CreateScenePending);
                        break;
                    case CreateScenePending:
                        // The scene is created on the update loop thread.
                        this._updateLoopStartActions.add(
                                new UpdateLoopAction(
                                        UpdateLoopActionTypes.createScene));
                        break;
                    case DestroyScenePending:
                        switch (this.renderMode) {
                            case OMNIDIRECTIONAL:
                                if (this.scene != null) {
                                    // The scene is destroyed on the update loop thread.
                                    this._updateLoopStartActions.add(
                                            new UpdateLoopAction(
                                                    UpdateLoopActionTypes.destroyScene));
                                } else {
                                    // We have no scene, but lets make sure we keep a chain of
                                    // proper events.
                                    this._enqueueNextStateChange(States.SceneDestroyed);
                                }
                                break;
                            case RECTILINEAR:
                                if (this.displayObjectDescriptorWrapper != null) {
                                    // The display object is unregistered on the update loop thread.
                                    this._updateLoopStartActions.add(
                                            new UpdateLoopAction(
                                                    UpdateLoopActionTypes.destroyScene));
                                } else {
                                    // We have no scene, but lets make sure we keep a chain of
                                    // proper events.
                                    this._enqueueNextStateChange(States.SceneDestroyed);
                                }
                                break;
                            default:
                                throw new RuntimeException("RenderMode not set when handling viewModel's destruction");
                        }
                        break;
                    // SceneDestroyed always leads on to DeactivationPending.
                    case SceneDestroyed:
                        this._enqueueNextStateChange(States.DeactivationPending);
                        break;
                    case DeactivationPending:
                        // The dedicated render loop checks this flag at the top of each frame and
                        // stops; deactivateViewModel() later releases its start lock so it can get
                        // there.
                        if (this.hasDedicatedRenderThread() && this.renderThread != null) {
                            this.renderThread.isEosReceived = true;
                        }
                        // Request actual deactivation.
                        ViewModelManager.instance.deactivateViewModelAsync(this);
                        break;
                    // Deactivated returns to Registered, which is ready for the next
                    // scheduleActivation().
                    case Deactivated:
                        this._enqueueNextStateChange(States.Registered);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * In Registered, the queue is scanned and the last Available or Destroyed found decides
     * whether an Available is still pending: [Available, Destroyed] gives false and [Destroyed,
     * Available] gives true. If none is pending, the cached action is put back at the front so the
     * UI tick can consume it again once ActivationPending is applied.
     */
    @Override
    public void scheduleActivation() {
        synchronized (this._stateLock) {
            if (this._currentState == States.Registered) {
                boolean isAlreadyQueuedAvailableOnMainUI = false;
                synchronized (this._clearVRViewActionsLock) {
                    for (int i = 0; i < this.clearVRViewActions.size(); i++) {
                        ClearVRViewAction clearVRViewAction =
                                this.clearVRViewActions.get(i);
                        if (clearVRViewAction.clearVRViewActionType ==
                                ClearVRViewActionTypes.Available) {
                            isAlreadyQueuedAvailableOnMainUI = true;
                        } else if (clearVRViewAction.clearVRViewActionType ==
                                ClearVRViewActionTypes.Destroyed) {
                            isAlreadyQueuedAvailableOnMainUI = false;
                        }
                    }
                }
                if (!isAlreadyQueuedAvailableOnMainUI) {
                    synchronized (this.cachedSurfaceTextureAvailableActionLock) {
                        if (this.cachedSurfaceTextureAvailableAction != null) {
                            for (int i = 0; i < this.clearVRViewActions.size(); i++) {
                                ClearVRViewAction clearVRViewAction =
                                        this.clearVRViewActions.get(i);
                                // Example: a cached Available with counter 2 is blocked by a
                                // pending Destroyed with counter 1. In that case the method
                                // returns before ActivationPending is queued.
                                if (clearVRViewAction.clearVRViewActionType ==
                                        ClearVRViewActionTypes.Destroyed &&
                                        clearVRViewAction.instanceCounter ==
                                                this.cachedSurfaceTextureAvailableAction.instanceCounter - 1) {
                                    // A Destroyed for the cached SurfaceTexture is still pending,
                                    // so do not schedule the activation.
                                    return;
                                }
                            }
                            // Re-queue the cached Available so activation can consume it again.
                            this.clearVRViewActions.addFirst(
                                    this.cachedSurfaceTextureAvailableAction);
                        }
                    }
                }
            }
        }
        // ActivationPending is queued in every other case, but the state machine accepts it only
        // from Registered and drops it elsewhere with an error log.
        this.isActivateViewModelScheduled = false;
        this._enqueueNextStateChange(States.ActivationPending);
    }

    /**
     * Only records the request; it takes effect at the next _updateStateMachine() call on the UI
     * tick or at the start of an update loop tick.
     */
    private void _enqueueNextStateChange(States state) {
        synchronized (this._stateLock) {
            this._nextStates.add(state);
        }
    }

    /**
     * Sets the state without any check; only the state machine, registration, unregistration and
     * finalize() call it.
     */
    private void _setState(States state) {
        synchronized (this._stateLock) {
            TMLogger.debug(this.loggerSubcomponent,
                    "State changed for View id: %d, name: '%s'." +
                            " '%s' -> '%s'", this.getID(), this.getName(), this._currentState, state);
            this._currentState = state;
        }
    }

    @Override
    public void setName(String viewLabel) {
        // During construction scene is still null, so only the base name changes.
        super.setName(viewLabel);
        if (this.scene != null) {
            this.scene.setName(viewLabel);
        }
    }

    @Override
    public RectInt getDimensionsInPixels() {
        // Null until the first size with nonzero width and height is applied.
        return this._canvasDimensionsInPixels;
    }

    @Override
    public ClearVRSceneBase getScene() {
        return this.scene;
    }

    void setClearVRCameraParameters(
            @NotNull ClearVRCameraParametersBase clearVRCameraParametersBase) {
        // Takes effect the next time the camera is rebuilt, through updateCamera() or scene
        // creation.
        this.clearVRCameraParametersBase = clearVRCameraParametersBase;
    }

    @NotNull
    ClearVRCameraParametersBase getClearVRCameraParameters() {
        return this.clearVRCameraParametersBase;
    }

    @Nullable
    ClearVRBufferingIndicatorParametersBase getClearVRBufferingIndicatorBase() {
        return this.clearVRBufferingIndicatorParametersBase;
    }

    void setClearVRBufferingIndicatorBase(@Nullable ClearVRBufferingIndicatorParametersBase clearVRBufferingIndicatorParametersBase) {
        // Null removes the indicator the next time it is rebuilt.
        this.clearVRBufferingIndicatorParametersBase = clearVRBufferingIndicatorParametersBase;
    }

    @NotNull
    InteractionModes getInteractionMode() {
        // Unknown until the first interaction script update after activation or scene creation.
        return this.interactionMode;
    }

    @Override
    public Surface getSurface() {
        // Non-null between onSurfaceCreated() and onSurfaceDestroyed().
        return this._surface;
    }

    @Override
    public ClearVRViewInternalInterface getView() {
        return this.view.get();
    }

    /**
     * register the trackChanged event listener
     *
     * @param binaryEventReturnType return C or Java Events
     * @param mediaTypes            which track types do you desire to listen to.
     * @param listener              the callback that will be invoked
     * @return handle to the registration which can be used for unregistering
     */
    Object registerTrackChangedListener(@NotNull final BinaryEventReturnType binaryEventReturnType,
                                        @NotNull final List<Core.MediaType> mediaTypes,
                                        @NotNull final TrackChangedListenerInterface listener) {
        // Track changes are filtered to this view model's display object ID.
        return this.binaryEventObserver.listenerManager.registerTrackChangedEventListener(
                this.binaryEventObserver.getObserverID(), binaryEventReturnType, this._displayObjectID, mediaTypes, listener);
    }

    /**
     * Receive a callback for a subtitle event.
     *
     * @param listener the callback that will be invoked
     * @return a handle to the registration which can be used for unregistering
     */
    Object registerSubtitleEventListener(@NotNull final SubtitleEventListenerInterface listener) {
        // Unlike the track, timed and metadata listeners, this registration passes no display
        // object ID.
        return this.binaryEventObserver.listenerManager.registerSubtitleEventListener(
                this.binaryEventObserver.getObserverID(), listener);
    }

    /**
     * register the periodic timedEvent listener
     *
     * @param updateInterval             in milliseconds,
     *                                   the time in between events.
     * @param binaryEventReturnType      return C or Java Events
     * @param onlySendOnChangedPosition  will only send events when the
     *                                   position changed.
     * @param periodicTimedEventListener the callback that will be invoked
     * @return a handle to the registration which can be used for unregistering
     */
    Object registerPeriodicTimedEventListener(
            final int updateInterval,
            @NotNull final BinaryEventReturnType binaryEventReturnType,
            final boolean onlySendOnChangedPosition,
            @NotNull final TimedEventListenerInterface periodicTimedEventListener) {
        // Setting the display object ID together with the filter flag limits periodic events to
        // this view model's display object.
        final TimedTimingReportConfiguration configuration = new TimedTimingReportConfiguration(updateInterval);
        configuration.setOnlySendOnChangedCurrentPosition(onlySendOnChangedPosition);
        configuration.setDisplayObjectID(this._displayObjectID);
        configuration.setFilterDisplayObjects(true);
        return this.binaryEventObserver.listenerManager.registerTimedEventListener(
                this.binaryEventObserver.getObserverID(), binaryEventReturnType, TimedEventType.PERIODIC,
                configuration, periodicTimedEventListener);
    }

    Object registerTimedMetadataEventListener(
            @NotNull TimedMetadataListener timedMetadataListener) {
        return this.binaryEventObserver.listenerManager.registerTimedMetaDataListener(
                this.binaryEventObserver.getObserverID(), timedMetadataListener, this._displayObjectID);
    }

    Object registerContentInfoChangedEventListener(
            @NotNull final BinaryEventReturnType binaryEventReturnType,
            @NotNull final ContentInfoChangedEventListenerInterface contentInfoChangedEventListener) {
        return this.binaryEventObserver.listenerManager.registerContentInfoChangedEventListener(
                this.binaryEventObserver.getObserverID(), binaryEventReturnType, contentInfoChangedEventListener);
    }

    void unregisterEventListener(@Nullable final Object listenerHandle) {
        // Takes the handle returned by one of the register methods above.
        this.binaryEventObserver.listenerManager.unregisterBinaryEventListener(listenerHandle);
    }

    @Override
    public void cbSceneCreated(ClearVRViewModelExternalInterface vmei) {
        if (this.viewModelExternalInterface != null) {
            this.viewModelExternalInterface.get().cbSceneCreated(vmei);
        }
    }

    @Override
    public void cbSceneDestroyed(ClearVRViewModelExternalInterface vmei) {
        if (this.viewModelExternalInterface != null) {
            this.viewModelExternalInterface.get().cbSceneDestroyed(vmei);
        }
    }

    @Override
    public void cbSceneError(PlayerErrorEvent playerErrorEvent, ClearVRViewModelExternalInterface vmei) {
        if (this.viewModelExternalInterface != null) {
            this.viewModelExternalInterface.get().cbClearVRViewModelEvent(playerErrorEvent, vmei);
        }
    }

    @Override
    public void cbClearVRDisplayObjectEvent(ClearVRDisplayObjectEvent event,
                                            ClearVRDisplayObjectController controller,
                                            ClearVRViewModelExternalInterface vmei) {


        if (this.viewModelExternalInterface != null) {
            // This view model is passed along instead of the caller's interface argument.
            this.viewModelExternalInterface.get().cbClearVRDisplayObjectEvent(event, controller, this);
        }
    }

    @Override
    public void cbClearVRViewModelEvent(PlayerEvent event, ClearVRViewModelExternalInterface vmei) {
        if (this.viewModelExternalInterface != null) {
            this.viewModelExternalInterface.get().cbClearVRViewModelEvent(event, vmei);
        }
    }

    // In NativeAndroidDirectToView mode the view's surface is cleared explicitly with a fully
    // transparent frame, otherwise it would keep showing the last frame after stop().
    @Override
    public void cbEvnonoPlayerStopped(@NotNull final EvnonoPlayer player) {
        if (player.config.getNrpTextureBlitMode() != NRPTextureBlitModes.NativeAndroidDirectToView) {
            TMLogger.debug(LOG_SUBCOMPONENT, "cbEvnonoPlayerStopped was a NOOP. " +
                    "TextureBlitMode == %s", player.config.getNrpTextureBlitMode());
            return;
        }
        Surface surface = this.getSurface();
        if (surface == null) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Running in NativeAndroidDirectToView mode. The " +
                    "View's surface is already released, so no need to clear it.", this.toString());
            return;
        }
        TMLogger.debug(LOG_SUBCOMPONENT, "Running in NativeAndroidDirectToView mode, " +
                "Trying to clear view %s...", this.toString());
        // A temporary render target with no parent context, no secure context and no HDR is made
        // current on the view's surface and released with a transparent clear color; that clear is
        // the whole point of the sequence. Each failing step logs an error and returns.
        final EGLRenderTarget renderTarget = new EGLRenderTarget();
        try {
            renderTarget.init(null, player.config.getContext(), false, false);
        } catch (ClearVREGLException e) {
            TMLogger.error(LOG_SUBCOMPONENT, "Running in NativeAndroidDirectToView mode," +
                    " tried to clear View: %s but an exception was thrown while initializing the" +
                    " EGLRenderSurface. Exception: %s.", this.toString(), e);
            return;
        }
        try {
            renderTarget.createRenderSurfaceAndMakeCurrent(surface);
        } catch (ClearVREGLException e) {
            TMLogger.error(LOG_SUBCOMPONENT, "Running in NativeAndroidDirectToView mode, " +
                    "tried to clear View: %s but an exception was thrown while creating the" +
                    " EGLRenderTarget surface. Exception: %s.", this.toString(), e);
            return;
        }
        try {
            renderTarget.release(Color.argb(0, 0, 0, 0));
        } catch (ClearVREGLException e) {
            TMLogger.error(LOG_SUBCOMPONENT, "Running in NativeAndroidDirectToView mode, " +
                    "tried to clear View: %s but an exception was thrown while releasing and" +
                    " clearing the EGLRenderTarget surface. Exception: %s.", this.toString(), e);
            return;
        }
        TMLogger.debug(LOG_SUBCOMPONENT, "Running in NativeAndroidDirectToView mode, " +
                "Cleared view %s successfully.", this.toString());
    }

    void updateBufferingIndicator() {
        // Runs on the update loop, which owns the scene.
        this.runOnUpdateLoop(new Runnable() {
            @Override
            public void run() {
                _updateBufferingIndicatorOnRenderThread();
            }
        });
    }

    private void _updateBufferingIndicatorOnRenderThread() {
        if (this.scene == null) {
            return;
        }
        this._updateBufferingIndicatorOnRenderThread(this.scene.getMainCamera());
    }
    /**
     * Any existing indicator is destroyed first, so at most one exists. The camera transform is
     * set as parent only while instantiating and is cleared afterwards so the parameters keep no
     * reference to the camera. Throws if instantiation fails.
     */
    protected void _updateBufferingIndicatorOnRenderThread(ClearVRCamera clearVRCamera) {
        if (this.scene == null) {
            return;
        }
        ClearVRSceneObject bufferingIndicatorSceneObject =
                this.bufferingIndicator.get();
        if (bufferingIndicatorSceneObject != null) {
            bufferingIndicatorSceneObject.destroy();
            this.bufferingIndicator = new WeakReference<>(null);
        }
        if (this.clearVRBufferingIndicatorParametersBase != null) {
            this.clearVRBufferingIndicatorParametersBase.setParentTransform(
                    clearVRCamera.getTransform());
            ClearVRSceneObject _bufferingIndicatorSceneObject =
                    this.clearVRBufferingIndicatorParametersBase.instantiateAndConfigure(
                            this.scene, "BufferingIndicator");
            if (_bufferingIndicatorSceneObject == null) {
                throw new RuntimeException("[ClearVR] Unable to create the Buffering" +
                        " Indicator with the provided parameters");
            }
            this.clearVRBufferingIndicatorParametersBase.setParentTransform(null);
            this.bufferingIndicator = new WeakReference<>(_bufferingIndicatorSceneObject);
        }
    }

    void updateDefaultInteractionModeConfiguration(@NotNull final InteractionModes interactionModes,
                                                   @NotNull final InteractionModeConfiguration
                                                   interactionModeConfiguration) {
        // The new configuration is stored even without a scene; with a scene, the scripts are
        // re-applied with force set, so the controller is removed and attached again with the new
        // settings.
        this.defaultInteractionModeConfiguration.put(interactionModes, interactionModeConfiguration);
        if (this.scene == null) {
            return;
        }
        this.maybeUpdateInteractionScripts(this.scene.getMainCamera(), this.displayObjectController, true);
    }

    @Nullable
    private static Class<? extends ClearVRInteractionControllerBase>
    getDefaultClearVRInteractionControllerBaseFromInteractionMode(
            @NotNull final InteractionModes interactionModes) {
        // Unknown has no controller class and returns null, so no script is attached or removed
        // for it.
        switch (interactionModes) {
            case OmniDirectional:
                return ClearVROmnidirectionalCameraController.class;
            case Planar:
                return ClearVRPlanarObjectController.class;
            case Rectilinear:
                return ClearVRRectilinearController.class;
        }
        return null;
    }

    // Always call this method before a new InteractionController was attached.
    private void resetViewportAndDisplayObjectToDefaultPoses(@NotNull final ClearVRCamera clearVRCamera,
                                                             @NotNull final ClearVRDisplayObjectController
                                                                     clearVRDisplayObjectController) {
        // Poses are reset before a new controller is attached so it starts from the default pose;
        // stereo cameras keep their own pose.
        clearVRDisplayObjectController.resetDefaultLocalPose();
        if(!(clearVRCamera instanceof ClearVRCameraStereo)) {
            clearVRCamera.resetDefaultLocalPose();
        }
    }

    void maybeUpdateInteractionScripts(
            @NotNull final ClearVRCamera clearVRCamera,
            @NotNull final ClearVRDisplayObjectController clearVRDisplayObjectController,
            final boolean force) {
        // The interaction mode is derived from the display object's mesh type. With the same mode
        // and no force, only the Rectilinear controller is reconfigured in place. Otherwise the
        // old controller is destroyed, poses are reset and a controller for the new mode is
        // attached.
        final InteractionModes incomingInteractionMode =
                clearVRDisplayObjectController.getClearVRMeshType().getAsInteractionMode();
        if (incomingInteractionMode == this.interactionMode && !force) {
            // config only
            final InteractionModeConfiguration interactionModeConfiguration =
                    this.defaultInteractionModeConfiguration.get(this.interactionMode);
            if (interactionModeConfiguration != null) {
                switch (this.interactionMode) {
                    case Rectilinear:
                        final ClearVRRectilinearController clearVRRectilinearController =
                                clearVRDisplayObjectController.getComponent(ClearVRRectilinearController.class);
                        if (clearVRRectilinearController != null) {
                            clearVRRectilinearController.configure(interactionModeConfiguration.configuration);
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            // teardown, we may or may not have an interaction script
            final InteractionModeConfiguration interactionModeConfiguration =
                    this.defaultInteractionModeConfiguration.get(this.interactionMode);
            final Class<? extends ClearVRInteractionControllerBase> previousClearVRInteractionControllerBase =
                    TMSingleDisplayObjectViewModel.getDefaultClearVRInteractionControllerBaseFromInteractionMode(this.interactionMode);
            // The old controller sits on the camera for OmniDirectional and on the display object
            // for Rectilinear and Planar. Example: starting from Unknown there is no controller
            // class, so nothing is torn down.
            if(interactionModeConfiguration != null && previousClearVRInteractionControllerBase != null) {
                ClearVRSceneComponentBase clearVRSceneComponentBase = null;
                switch (this.interactionMode) {
                    case OmniDirectional:
                        clearVRSceneComponentBase = clearVRCamera.getComponent(
                                previousClearVRInteractionControllerBase);
                        break;
                    case Rectilinear:
                    case Planar:
                        clearVRSceneComponentBase =
                                clearVRDisplayObjectController.getComponent(
                                        previousClearVRInteractionControllerBase);
                        break;
                }
                if (clearVRSceneComponentBase != null) {
                    clearVRSceneComponentBase.destroy();
                }
            }

            // Now we attach the new interaction controller
            {
                final InteractionModeConfiguration anotherInteractionModeConfiguration =
                        this.defaultInteractionModeConfiguration.get(incomingInteractionMode);
                final Class<? extends ClearVRInteractionControllerBase> anotherClearVRInteractionControllerBase =
                        TMSingleDisplayObjectViewModel.getDefaultClearVRInteractionControllerBaseFromInteractionMode(incomingInteractionMode);
                // Without a configuration or a controller class for the new mode, only the mode is
                // recorded, and poses are not reset.
                if(anotherInteractionModeConfiguration == null || anotherClearVRInteractionControllerBase == null) {
                    this.interactionMode = incomingInteractionMode;
                    if(this.scene != null) {
                        this.scene.printSceneGraph(String.format("Mesh changed - Interaction mode: %s", incomingInteractionMode));
                    }
                    return;
                }
                // now we initialize the controller for the new mesh
                TMSingleDisplayObjectViewModel.this.resetViewportAndDisplayObjectToDefaultPoses(clearVRCamera, clearVRDisplayObjectController);
                ClearVRInteractionControllerBase clearVRInteractionControllerBase = null;
                switch (incomingInteractionMode) {
                    case OmniDirectional:
                        // A stereo camera gets no omnidirectional controller, so the configure
                        // step below is skipped for it.
                        if(!(clearVRCamera instanceof ClearVRCameraStereo)) {
                            clearVRInteractionControllerBase = (ClearVRInteractionControllerBase)
                                    clearVRCamera.getSceneObject().addComponent(anotherClearVRInteractionControllerBase);
                        }
                        break;
                    case Rectilinear:
                    case Planar:
                        clearVRInteractionControllerBase = (ClearVRInteractionControllerBase)
                                clearVRDisplayObjectController.getSceneObject().addComponent(anotherClearVRInteractionControllerBase);
                        break;
                }
                if (clearVRInteractionControllerBase != null) {
                    clearVRInteractionControllerBase.configure(anotherInteractionModeConfiguration.configuration);
                }
            }
        }
        this.interactionMode = incomingInteractionMode;
        if(this.scene != null) {
            this.scene.printSceneGraph(String.format("Mesh changed - Interaction mode: %s", incomingInteractionMode));
        }
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        // Every message comes from sendPlayerEvent(), so obj is always a PlayerEvent. Events are
        // dropped once the view has been collected.
        if (this.viewModelExternalInterface != null &&
                this.getView() != null) {
            this.viewModelExternalInterface.get().cbClearVRViewModelEvent(
                    (PlayerEvent) msg.obj, this);
        }
    }

    void handleViewEvent(@NotNull ClearVRDisplayObjectEvent clearVRDisplayObjectEvent) {
        ClearVRViewInternalInterface clearVRViewInternalInterface = this.view.get();
        if(clearVRViewInternalInterface == null) {
            return;
        }
        // Only FirstFrameRendered and RenderModeChanged reach the view; the render mode is parsed
        // from the event's message text.
        switch (clearVRDisplayObjectEvent.getClearVRDisplayObjectEventType()) {
            case FirstFrameRendered:
                clearVRViewInternalInterface.emitClearVRDisplayObjectEvent(
                        clearVRDisplayObjectEvent.getClearVRDisplayObjectEventType(), null);
                break;
            case RenderModeChanged:
                clearVRViewInternalInterface.emitClearVRDisplayObjectEvent(
                        clearVRDisplayObjectEvent.getClearVRDisplayObjectEventType(), RenderMode.getRenderMode(clearVRDisplayObjectEvent.getClearVRMessage().message));
                break;
        }
    }

    /**
     * A normal round runs Registered, ActivationPending, Activated, CreateScenePending,
     * SceneCreated, DestroyScenePending, SceneDestroyed, DeactivationPending, Deactivated and back
     * to Registered.
     */
    private enum States {
        Unconstructed,
        Constructed,
        RegisterPending,
        Registered,
        ActivationPending,
        Activated,
        CreateScenePending,
        SceneCreated,
        DestroyScenePending,
        SceneDestroyed,
        DeactivationPending,
        Deactivated,
        UnregisterPending,
        Unregistered,
        Finalized
    }

    /**
     * Payload is used only by updateSceneViewDimensions, where it holds the new RectInt size.
     */
    private static class UpdateLoopAction {
        protected final UpdateLoopActionTypes updateLoopActionTypes;
        protected final Object payload;

        protected UpdateLoopAction(
                @NotNull UpdateLoopActionTypes updateLoopActionTypes) {
            this.updateLoopActionTypes = updateLoopActionTypes;
            this.payload = null;
        }

        protected UpdateLoopAction(
                @NotNull UpdateLoopActionTypes updateLoopActionTypes,
                Object payload) {
            this.updateLoopActionTypes = updateLoopActionTypes;
            this.payload = payload;
        }


        @NonNull
        @Override
        public String toString() {
            return String.format(
                    "Action type: %s, payload: %s",
                    updateLoopActionTypes == null ? "null" :
                            updateLoopActionTypes,
                    payload);
        }
    }

    private enum UpdateLoopActionTypes {
        createScene,
        updateSceneViewDimensions,
        destroyScene,
        reconfigureScene
    }

    /**
     * A HandlerThread whose single start message runs the whole render loop, which keeps its
     * looper busy until the loop ends.
     */
    private class RenderThread extends HandlerThread implements Handler.Callback {
        private final static int MSG_START_RENDER_LOOP = 1;
        private final TMMutex renderLoopStartLock = new TMMutex();
        private Handler handler;

        private boolean isEosReceived = false;

        public RenderThread(String name) {
            super(name);
            TMLogger.debug(
                    loggerSubcomponent, "Starting RenderThread for View: %s - %s",
                    name, this.getName());
        }

        /**
         * The start message can only be sent once the looper exists, which is why it is posted
         * here.
         */
        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            this.handler = new Handler(this.getLooper(), this);
            final Message msg = Message.obtain();
            msg.what = MSG_START_RENDER_LOOP;
            this.handler.sendMessage(msg);
        }

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_START_RENDER_LOOP) {
                // isEosReceived is written without holding isEosReceivedLock.
                this.isEosReceived = false;
                renderLoop();
            }
            return true;
        }

        private void renderLoop() {
            // Each frame first takes renderLoopStartLock, which signalRenderThread() and
            // deactivateViewModel() unlock. The flag is checked again after taking the lock
            // because deactivation unlocks it precisely to let the loop end.
            while (!this.isEosReceived) {
                this.renderLoopStartLock.lock();
                if (this.isEosReceived) {
                    break;
                }
                update();
                // Without a render target there is nothing to draw into, except in direct-to-view
                // mode, so the loop ends.
                if (eglRenderTarget == null &&
                        TMSingleDisplayObjectViewModel.this.playerConfig.getNrpTextureBlitMode() != NRPTextureBlitModes.NativeAndroidDirectToView) {
                    break;
                }

                draw();

                // create a new view fence once the display object has been drawn
                    switch (renderMode) {
                        case OMNIDIRECTIONAL:
                            if(displayObjectController != null && isDisplayObjectActive() && (displayObjectController.getFeedIndex() >= 0)) {
                                synchronized (viewFenceLock) {
                                    viewFence = GLES30.glFenceSync(GLES30.GL_SYNC_GPU_COMMANDS_COMPLETE, 0);
                                }
                            }
                            break;
                        case RECTILINEAR:
                            if (displayObjectDescriptorWrapper != null && isDisplayObjectActive() && (displayObjectDescriptorWrapper.getFeedID() >= 0)) {
                                synchronized (viewFenceLock) {
                                    viewFence = GLES30.glFenceSync(GLES30.GL_SYNC_GPU_COMMANDS_COMPLETE, 0);
                                }
                            }
                            break;
                }
                present();
            }
            // quitSafely() takes effect once this message returns, and the field is cleared so a
            // later activation can start a new thread.
            this.quitSafely();
            TMSingleDisplayObjectViewModel.this.renderThread = null;
        }
    }

    @Override
    public void waitForRenderThread(){
        // glWaitSync makes the GPU wait without blocking this thread, and deleting the fence right
        // after ensures each fence is waited on once. The read lock keeps the render target from
        // being released in between.
        try {
            this.isEosReceivedLock.readLock().lock();
            if(eglRenderTarget != null) {
                synchronized (viewFenceLock) {
                    if(viewFence > 0) {
                        GLES30.glWaitSync(viewFence, 0, GLES30.GL_TIMEOUT_IGNORED);
                        GLES30.glDeleteSync(viewFence);
                        viewFence = 0;
                    }
                }
            }
        } finally {
            this.isEosReceivedLock.readLock().unlock();
        }
    }

    @Override
    public void signalRenderThread(long mainFence) {
//        We require this fence to be set before signalling as that will happen in the update function
        this.mainFence = mainFence;
        if(this.renderThread != null) {
            this.renderThread.renderLoopStartLock.unlock();
        }
    }

    public void addBitmap(ViewModelManager.RefCountedBitmap bitmap) {
//        we never want more than 8 decoded frames (8 frames is around 30msec for a 240 hz device) + 2 just for some leeway
//        else we will be at risk of running out of memory which gives a full JVM crash
//        Once we reach the point we remove the oldest one so we don't stop pushing decoded frames to the user
        if(decodedFrames.size() > 8) {
            decodedFrames.poll().decrementRefCount();
        }
        decodedFrames.add(bitmap);
    }
}
