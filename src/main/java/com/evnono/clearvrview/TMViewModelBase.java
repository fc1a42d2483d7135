package com.evnono.clearvrview;

import android.os.Message;
import android.util.Pair;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrcorewrapper.Quaternion;
import com.evnono.clearvrcorewrapper.RectInt;
import com.evnono.clearvrcorewrapper.Vector3;
import com.evnono.clearvrdecoder.util.Resolution;
import com.evnono.clearvrengine.ClearVRDisplayObjectController;
import com.evnono.clearvrengine.ClearVRSceneBase;
import com.evnono.clearvrengine.ClearVRSceneLifeCycleInternalInterface;
import com.evnono.clearvrenums.BinaryEventReturnType;
import com.evnono.clearvrenums.ChannelLayout;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.RenderAPIType;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrenums.TimedEventType;
import com.evnono.clearvrenums.ViewRenderMode;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrnativerendererplugin.DisplayObjectDescriptorWrapper;
import com.evnono.clearvrnativerendererplugin.enums.DecoderSurfaceBindingType;
import com.evnono.clearvrnativerendererplugin.helpers.TMCompletableFuture;
import com.evnono.clearvrparameters.DisplayObjectMapping;
import com.evnono.clearvrparameters.Feed;
import com.evnono.clearvrparameters.PlayerConfig;
import com.evnono.clearvrparameters.VideoQuality;
import com.evnono.clearvrplayer.BinaryEventObserver;
import com.evnono.clearvrplayer.ClearVRDisplayObjectEvent;
import com.evnono.clearvrplayer.ClearVRDisplayObjectEventTypes;
import com.evnono.clearvrplayer.ClearVREvent;
import com.evnono.clearvrplayer.ContentInfoChangedEventListenerInterface;
import com.evnono.clearvrplayer.ContentItem;
import com.evnono.clearvrplayer.FilteredTimedMetadataListener;
import com.evnono.clearvrplayer.MetadataSubscription;
import com.evnono.clearvrplayer.PlayerEvent;
import com.evnono.clearvrplayer.PlayerFailureEvent;
import com.evnono.clearvrplayer.ProjectionType;
import com.evnono.clearvrplayer.RenderMode;
import com.evnono.clearvrplayer.SubtitleEventListenerInterface;
import com.evnono.clearvrplayer.EvnonoPlayer;
import com.evnono.clearvrplayer.EvnonoViewStatistics;
import com.evnono.clearvrplayer.TimedEventListenerInterface;
import com.evnono.clearvrplayer.TimedMetadataListener;
import com.evnono.clearvrplayer.TimedTimingReportConfiguration;
import com.evnono.clearvrplayer.TrackChangedListenerInterface;
import com.evnono.clearvrplayer.VideoQualityChangedEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The base implementation role of a (multi-)view.
 */
public abstract class TMViewModelBase implements TMViewModelInternalInterface, ClearVRSceneLifeCycleInternalInterface, HandlerWrapperInterface {
    /**
     * The possible state of this EvnonoView.
     */
    public enum States {
        /**
         * Means this object is not yet ready for use.
         */
        Unconstructed,
        /**
         * Means it is created.
         */
        Constructed,
        /**
         * Means a change request to REGISTERED is pending.
         */
        RegisterPending,
        /**
         * Means this View is registered.
         */
        Registered,
        /**
         * Means a change request to ACTIVATED is pending.
         */
        ActivationPending,
        /**
         * Means this View is activated.
         */
        Activated,
        /**
         * Means the view needs to tear down its scene before deactivation.
         */
        DestroyScenePendingBeforeDeactivation,
        /**
         * Means a change request to DEACTIVATED is pending.
         */
        DeactivationPending,
        /**
         * Means this View is deactivated.
         */
        Deactivated,
        /**
         * Means a change request to UNREGISTERED is pending.
         */
        UnregisterPending,
        /**
         * Means this EvnonoView is unregistered.
         */
        Unregistered,
        /**
         * Means EvnonoView is finalized.
         */
        Finalized,
    }

    /**
     * An immutable entry for the state queue: the target state plus an optional payload that is
     * read back after the transition.
     */
    public static class State {
        private final States state;
        private final Object payload;

        /**
         * Constructor used to queue a future state change with a payload.
         *
         * @param state   The next State (mandatory)
         * @param payload (Optional) Payload for the next state
         */
        public State(States state, Object payload) {
            this.state = state;
            this.payload = payload;
        }

        /**
         * Constructor used to queue a future state change without a payload.
         *
         * @param state The next State (mandatory)
         */
        public State(States state) {
            this.state = state;
            this.payload = null;
        }

        public Object getPayload() {
            return this.payload;
        }

        public States getState() {
            return this.state;
        }

        @Override
        public String toString() {
            return "State: '" + state + "', Payload: " + (payload != null ? payload.toString() : "null");
        }
    }

    protected static final RectInt PLACEHOLDER_CANVAS_DIMENSIONS = new RectInt(0, 0, 639, 383);

    /**
     * Actions posted through runOnRenderThread and drained in update(). The capacity is fixed at
     * 100, and add() throws IllegalStateException when the queue is full, so posting more than
     * that between two updates fails.
     */
    private final ArrayBlockingQueue<Runnable> updateLoopActions = new ArrayBlockingQueue<>(100);

    /**
     * Taken as a read lock by draw, present, update, the enqueue methods and setState, and as the
     * write lock by the state machine. This keeps state transitions from interleaving with
     * rendering or with queue changes made from other threads.
     */
    protected final ReentrantReadWriteLock isEosReceivedLock = new ReentrantReadWriteLock();
    protected boolean isEosReceived = false;

    /**
     * Name of the ViewModel
     */
    private String name = "";

    /**
     * The renderer that is used for this view.
     */
    protected RenderAPIType renderAPIType;

    /**
     * The unique ID for this ViewModel.
     */
    private final int _id;

    /**
     * Reference so we can communicate with our parent
     */
    protected WeakReference<TMViewModelExternalInterface> viewModelExternalInterface;

    /**
     * Handles the association of binary event listeners to this ViewModel.
     */
    private final BinaryEventObserver binaryEventObserver;

    /**
     * Weak reference to our view.
     */
    protected final WeakReference<EvnonoViewInternalInterface> view;

    /**
     * The PlayerConfig for this player.
     */
    protected PlayerConfig playerConfig;

    /**
     * Display object descriptors of this view.
     */
    protected final ArrayList<DisplayObjectDescriptorWrapper> displayObjectDescriptorWrappers = new ArrayList<>();

    /**
     * Display object controllers of this view.
     */
    protected final ArrayList<ClearVRDisplayObjectController> displayObjectControllers = new ArrayList<>();

    protected final ArrayList<Integer> displayObjectIDs;

    /**
     * Force the use of OpenGL for rendering.
     */
    private boolean isOpenGLRenderingForced = false;

    /**
     * Set on attach and detach of view to window.
     */
    private boolean isViewAttachedToWindow = false;

    /**
     * The current ViewRendererConfig
     */
    ViewRendererConfig viewRendererConfig = ViewRendererConfig.getDefaultUnset(ViewReconfigureReason.RECONFIGURING);
    /**
     * Both start out pointing at the same default object. A change is noticed by comparing against
     * a new config, not by mutating this one.
     */
    ViewRendererConfig previousViewRendererConfig = viewRendererConfig;

    // Draw bookkeeping
    private boolean didDrawDuringTick = false;
    private long lastDrawTime = 0;

    /**
     * The current state of this viewModel.
     */
    protected State currentState = new State(States.Unconstructed);
    /**
     * A deque, so an urgent transition can be put in front with addFirst while normal ones are
     * appended. It is concurrent because producers only hold the shared read lock.
     */
    protected final ConcurrentLinkedDeque<State> nextStates = new ConcurrentLinkedDeque<>();
    /**
     * Indicates whether the ViewModel has been successfully registered with the ViewModelManager.
     */
    protected boolean isRegisteredAtViewModelManager = false;
    protected boolean isDisplayObjectRegisteredAtSceneDescription = false;
    protected boolean isViewRegisteredAtSceneDescription = false;

    private final HandlerWrapper<TMViewModelBase> clearVREventHandler;
    protected final ArrayList<ViewBinaryEventListener> eventListeners = new ArrayList<>();
    protected final Object listenerListLock = new Object();

    private long lastDrawCallStartTimestampMsec = 0;

    /**
     * Incremented on each nextLifecycleGeneration() call. Work that captured an older value can
     * see through isLifecycleGenerationCurrent that it is stale and should be skipped.
     */
    private final AtomicInteger lifecycleGeneration = new AtomicInteger();

    // Split-screen grid configuration.
    private final int gridRowCount;
    private final int gridColumnCount;
    private final float gridPaddingPx;

    protected final TMLoggerSubcomponent LOG_SUBCOMPONENT;
    protected final EvnonoViewStatistics evnonoViewStatistics;

    /**
     * The grid size decides how many display object IDs are reserved: rows times columns, for
     * example 2 x 3 gives 6. A negative imageSpacing is clamped to 0. The ID list must be filled
     * before the name and log subcomponent are built, because both print the DOIDs.
     */
    public TMViewModelBase(EvnonoViewInternalInterface evnonoViewInternalInterface, String uniqueID, int tileRows, int tileCols, float imageSpacing) {
        ViewModelManager vmm = ViewModelManager.instance;
        gridRowCount = tileRows;
        gridColumnCount = tileCols;
        // A negative spacing would shrink the cells, so it is clamped at zero.
        gridPaddingPx = Math.max(0.0f, imageSpacing);
        // Always create a weak reference to our view
        view = new WeakReference<>(evnonoViewInternalInterface);
        _id = vmm.getUniqueViewModelID();
        binaryEventObserver = new BinaryEventObserver("vm");
        displayObjectIDs = vmm.getUniqueDisplayObjectIDs(getGridCount());
        LOG_SUBCOMPONENT = new TMLoggerSubcomponent(uniqueID, getID(), LogComponent.SDK, null);
        clearVREventHandler = new HandlerWrapper<>(this);
        setName("View for DOIDs: " + getDOIDsAsPrettyString());

        evnonoViewStatistics = new EvnonoViewStatistics(getID(), ViewRenderMode.UNSET);

        TMLogger.debug(LOG_SUBCOMPONENT, "Constructing TMViewModel (%d) for DOIDs: %s.", hashCode(), getDOIDsAsPrettyString());
    }

    /**
     * Lists transitions that the table in updateStateMachineOnMainThread rejects but that are
     * still applied, with only a warning. Examples are a repeated Registered, or Deactivated
     * reached directly from Registered, ActivationPending, Activated,
     * DestroyScenePendingBeforeDeactivation or Deactivated. Nothing else is lenient.
     */
    private static boolean isLenientTransition(States currentState, States nextState) {
        switch (nextState) {
            case Registered:
                return currentState == States.Registered;
            case Deactivated:
                switch (currentState) {
                    case Registered:
                    case ActivationPending:
                    case Activated:
                    case DestroyScenePendingBeforeDeactivation:
                    case Deactivated:
                        return true;
                    default:
                        return false;
                }
            default:
                return false;
        }
    }

    /**
     * Stores the activation parameters and resumes the binary event observer.
     *
     * @return TMViewModelActivationResult
     */
    @Override
    public TMViewModelActivationResult activateViewModel(PlayerConfig playerConfig, TMViewModelExternalInterface tmViewModelExternalInterface, RenderAPIType renderAPIType) {
        this.playerConfig = playerConfig;
        viewModelExternalInterface = new WeakReference<>(tmViewModelExternalInterface);
        this.renderAPIType = renderAPIType;
        binaryEventObserver.resumeObserver();
        return TMViewModelActivationResult.SUCCESS;
    }

    /**
     * Schedules the activation of this ViewModel.
     */
    public abstract void scheduleActivation();

    /**
     * Suspends the binary event observer of this ViewModel.
     */
    @Override
    public void deactivateViewModel() {
        binaryEventObserver.suspendObserver();
    }

    public boolean didDrawDuringTick() {
        return didDrawDuringTick;
    }

    /**
     * Reads and clears the flag in two steps. This is not atomic, so it must run on the same
     * thread that calls draw().
     */
    public boolean didDrawDuringTickAndUnset() {
        final boolean res = didDrawDuringTick;
        didDrawDuringTick = false;
        return res;
    }

    /**
     * Draws a frame unless EOS has been received and records whether something was drawn.
     */
    public final void draw() {
        // The call start time is stored even when nothing is drawn, so
        // getTimeSinceLastDrawCallMsec measures calls, not frames. lastDrawTime, in nanoseconds,
        // is updated only when drawImpl reports a draw.
        lastDrawCallStartTimestampMsec = System.currentTimeMillis();
        try {
            isEosReceivedLock.readLock().lock();
            // Once EOS has been received, drawing stops and didDrawDuringTick keeps its old value.
            if (!isEosReceived) {
                didDrawDuringTick = drawImpl();
                if (didDrawDuringTick) {
                    lastDrawTime = System.nanoTime();
                }
            }
        } finally {
            isEosReceivedLock.readLock().unlock();
        }
    }

    /**
     * Puts a state change at the front of the queue of pending state changes.
     *
     * @param newState The next state
     */
    public final void enqueueFirstNextStateChange(State newState) {
        // The lock is not released in a finally block here. Enqueueing onto a
        // ConcurrentLinkedDeque does not throw for a non-null State, but a null newState would
        // throw and leave the lock held.
        isEosReceivedLock.readLock().lock();
        enqueueFirstNextStateChangeWithEOSReadLock(newState);
        isEosReceivedLock.readLock().unlock();
    }

    /**
     * Same as {@link #enqueueFirstNextStateChange} but requires the EOS read lock to already have been acquired
     *
     * @param newState
     */
    public final void enqueueFirstNextStateChangeWithEOSReadLock(State newState) {
        this.nextStates.addFirst(newState);
    }

    /**
     * Each state is pushed to the front in turn, so the array ends up at the head in reverse
     * order. For [A, B], the queue becomes B, A, followed by the earlier entries.
     */
    public final void enqueueFirstNextStateChanges(State[] newStates) {
        isEosReceivedLock.readLock().lock();
        for (State state : newStates) {
            enqueueFirstNextStateChangeWithEOSReadLock(state);
        }
        isEosReceivedLock.readLock().unlock();
    }

    public final void enqueueNextStateChange(State newState) {
        isEosReceivedLock.readLock().lock();
        enqueueNextStateChangeWithEOSReadLock(newState);
        isEosReceivedLock.readLock().unlock();
    }

    /**
     * Same as {@link #enqueueNextStateChange} but requires the EOS read lock to already have been acquired
     *
     * @param newState
     */
    public final void enqueueNextStateChangeWithEOSReadLock(State newState) {
        this.nextStates.add(newState);
    }

    /**
     * The states are appended in array order and run after everything already queued.
     */
    public final void enqueueNextStateChanges(State[] newStates) {
        isEosReceivedLock.readLock().lock();
        for (State state : newStates) {
            enqueueNextStateChangeWithEOSReadLock(state);
        }
        isEosReceivedLock.readLock().unlock();
    }

    public final void enqueueFirstNextStateChangeWithEOSReadLock(States newState) {
        enqueueFirstNextStateChangeWithEOSReadLock(new State(newState));
    }

    public final void enqueueNextStateChangeWithEOSReadLock(States newState) {
        enqueueNextStateChangeWithEOSReadLock(new State(newState));
    }

    public final void enqueueFirstNextStateChange(States newState) {
        enqueueFirstNextStateChange(new State(newState));
    }

    public final void enqueueNextStateChange(States newState) {
        enqueueNextStateChange(new State(newState));
    }

    /**
     * Creates a (visual) representation of the recently decoded frame. For internal use only.
     */
    public final void present() {
        try {
            isEosReceivedLock.readLock().lock();
            presentImpl();
        } finally {
            isEosReceivedLock.readLock().unlock();
        }
    }

    /**
     * Attempts to register the viewmodel at the ViewModelManager. Success is determined by the result of ViewModelManager.registerViewModel.
     */
    public final void registerAtViewModelManagerSync() {

        // Calling this again after a successful registration does nothing. On failure the state
        // stays RegisterPending, and the flag stays false so a later call tries again.
        if (isRegisteredAtViewModelManager) {
            return;
        }

        TMLogger.debug(LOG_SUBCOMPONENT, "Registering ViewModel: %s", this);
        setState(States.RegisterPending);
        ClearVREvent result = ViewModelManager.instance.registerViewModel(this);
        if (result.getIsSuccess()) {
            isRegisteredAtViewModelManager = true;
            setState(States.Registered);
        }
    }

    // Default: nothing to do.
    public PlayerFailureEvent handleAudioSessionId(Integer audioSessionId, ChannelLayout channelLayout) {
        return null;
    }

    /**
     * This is one of the final steps of the deactivation procedure.
     */
    public abstract void performDeactivation();

    /**
     * @return {@code false} as default behavior
     */
    public boolean prefersDirectToSceneSwapchain() {
        return false;
    }

    /**
     * Prepares the ViewModel for deactivation.
     *
     * @param activationGeneration The activation generation to detect stale work.
     * @return true if the ViewModel is ready for deactivation, false otherwise.
     */
    public boolean prepareForDeactivation(int activationGeneration) {
        return true;
    }

    public void cbClearVRNativeRendererPluginBridgeDestroyed() {
    }

    /**
     * Update method for this viewModel. Calls the other tick methods defined in this interface.
     */
    public final void update() {
        // Order per tick is updateStart, updateImpl, then the posted actions, then updateEnd.
        // Actions posted while draining are also run in this pass, because polling continues until
        // the queue is empty.
        try {
            isEosReceivedLock.readLock().lock();
            if (!isEosReceived) {
                updateStart();
                updateImpl();
                // Empty action queue in insertion order.
                Runnable action;
                // Actions run while the EOS read lock is held. An action that tries to take the
                // write lock, for example by running the state machine, would block on this same
                // thread.
                while ((action = updateLoopActions.poll()) != null) {
                    action.run();
                }
                updateEnd();
            }
        } finally {
            isEosReceivedLock.readLock().unlock();
        }
    }

    public abstract Pair<Float, Float> getCameraFieldOfViewRad(float cameraFOVDeg);

    public abstract void onAwake();

    public abstract void onSleep();

    /**
     * Returns the ViewRenderConfig for this view
     *
     * @return ViewRendererConfig
     */
    public ViewRendererConfig getViewRenderConfig() {
        return viewRendererConfig;
    }

    /**
     * The projection is taken from the descriptor's own internal projection type, not from the
     * desired video selection.
     */
    public final boolean isAlphaRenderTargetRequired(DisplayObjectDescriptorWrapper dodw) {
        return isAlphaRenderTargetRequired(ProjectionType.fromInternalProjectionTypeInt(dodw.getInternalProjectionTypeInt()));
    }

    public boolean isAlphaRenderTargetRequired(ProjectionType projectionType) {
        EvnonoViewInterface evnonoViewInterface = getEvnonoViewInternalInterface();
        if (evnonoViewInterface == null) {
            // view already deleted
            return false;
        }
        // An alpha target is needed for projections with packed alpha, or for rectilinear content
        // when corners are rounded, that is when the radius is above 0.
        return projectionType.hasPackedAlpha() ||
                (projectionType.isRectilinear() && evnonoViewInterface.getRoundedCornerRadiusPercentage() > 0.0f);
    }

    /**
     * Pushes the view's current remap values to both the standalone descriptors and those owned by
     * controllers. Controllers without a descriptor are skipped.
     */
    public final void updateAlphaRemap() {
        for (DisplayObjectDescriptorWrapper dodw : displayObjectDescriptorWrappers) {
            updateAlphaRemap(dodw);
        }
        for (ClearVRDisplayObjectController controller : displayObjectControllers) {
            DisplayObjectDescriptorWrapper dodw = controller.getDisplayObjectDescriptorWrapper();
            if (dodw != null) {
                updateAlphaRemap(dodw);
            }
        }
    }

    public final void updateAlphaRemap(DisplayObjectDescriptorWrapper dodw) {
        EvnonoViewInternalInterface evnonoViewInternalInterface = getEvnonoViewInternalInterface();
        if (evnonoViewInternalInterface != null) {
            dodw.setAlphaBlackRemap(evnonoViewInternalInterface.getAlphaBlackRemap());
            dodw.setAlphaWhiteRemap(getEvnonoViewInternalInterface().getAlphaWhiteRemap());
        }
    }

    public final void updateRoundedCornerRadiusPercentage() {
        for (DisplayObjectDescriptorWrapper dodw : displayObjectDescriptorWrappers) {
            updateRoundedCornerRadiusPercentage(dodw);
        }
        for (ClearVRDisplayObjectController controller : displayObjectControllers) {
            DisplayObjectDescriptorWrapper dodw = controller.getDisplayObjectDescriptorWrapper();
            if (dodw != null) {
                updateRoundedCornerRadiusPercentage(dodw);
            }
        }
    }

    public final void updateRoundedCornerRadiusPercentage(DisplayObjectDescriptorWrapper dodw) {
        EvnonoViewInterface evnonoViewInterface = getEvnonoViewInternalInterface();
        if (evnonoViewInterface != null) {
            dodw.setRoundedCornerRadiusPercentage(evnonoViewInterface.getRoundedCornerRadiusPercentage());
        }
    }

    /**
     * The read state is refreshed even when the manager fails to update the application mesh
     * state. A null descriptor is ignored.
     */
    public void updateApplicationMeshStateMaybe(DisplayObjectDescriptorWrapper dodw) {
        if (dodw != null) {
            try {
                ViewModelManager.instance.updateApplicationMeshState(dodw.getDisplayObjectID());
            } catch (NRPException e) {
                // Ignored; the read state is updated regardless.
            }
            dodw.updateReadState();
        }
    }

    /**
     * The first video quality wins. The slate is used only when the feed has no quality at index
     * 0, and UNKNOWN is returned if neither exists.
     */
    private final ProjectionType getProjectionTypeFromFeed(Feed feed) {
        VideoQuality vq;
        ProjectionType projectionType = ProjectionType.UNKNOWN;

        // take projection type from first video quality
        vq = feed.getVideoQuality(0);
        if (vq != null) {
            projectionType = vq.getProjectionType();
        } else {
            // if no video qualities have been added, use slate
            vq = feed.getSlate();
            if (vq != null) {
                projectionType = vq.getProjectionType();
            }
        }
        return projectionType;
    }

    /**
     * Returns the projection type applicable to the selected feed media.
     *
     * @return The projection type.
     */
    public final ProjectionType getProjectionTypeFromVideoSelection() {
        // Only the first desired selection is looked at. Every path that cannot resolve a
        // projection returns UNKNOWN instead of null.
        VideoSelection vs = getFirstVideoSelection();
        if (vs == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to get projection type, no desired video selection set.");
            return ProjectionType.UNKNOWN;
        }
        if (vs instanceof Feed) {
            return getProjectionTypeFromFeed((Feed) vs);
        } else if (vs instanceof ContentItem) {
            Feed f = ((ContentItem) vs).getFeed(0);
            if (f != null) {
                return getProjectionTypeFromFeed(f);
            }
            return ProjectionType.UNKNOWN;
        } else if (vs instanceof VideoQuality) {
            return ((VideoQuality) vs).getProjectionType();
        }
        return ProjectionType.UNKNOWN;
    }

    /**
     * When the projection is UNKNOWN, this returns false without consulting the rounded-corner
     * radius.
     */
    public final boolean isAlphaRenderTargetRequired() {
        ProjectionType projectionType = getProjectionTypeFromVideoSelection();
        if (projectionType == ProjectionType.UNKNOWN) {
            // Unable to determine whether we need an alpha channel; assume it is not needed.
            EvnonoViewInterface tvi = getEvnonoViewInternalInterface();
            TMLogger.debug(LOG_SUBCOMPONENT, "Cannot determine whether alpha rendering is required or not. Assuming not needed. No projection type could be inferred from the desired video selection: %s ", (tvi != null ? tvi.getDesiredVideoSelections().toString() : "not set!"));
            return false;
        }
        return isAlphaRenderTargetRequired(projectionType);
    }


    /**
     * First of the pre-draw related calls, called from {@link #update()}.
     */
    public abstract void updateStart();

    /**
     * Updates the view info inside the SceneDescription.
     *
     * @param canvasDimensions canvas dimensions queried from the view
     * @return true if the view info in SceneDescription was changed
     */
    public abstract boolean updateSceneDescriptionViewInfoInRectilinearAndDirectToViewRenderMode(RectInt canvasDimensions, Vector3 newLocation, Quaternion newRotation);

    /**
     * Last of the pre-draw related calls, called from {@link #update()}.
     */
    public abstract void updateEnd();

    /**
     * Returns the ID for this ViewModel.
     *
     * @return The unique ID.
     */
    @Override
    public final int getID() {
        return _id;
    }

    /**
     * Fetches the PlayerConfig embedded in this ViewModel.
     *
     * @return PlayerConfig
     */
    @Override
    public final PlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    public int getGridRowCount() {
        return gridRowCount;
    }

    public int getGridColumnCount() {
        return gridColumnCount;
    }

    /**
     * The number of display objects, and therefore of DOIDs, this view owns.
     */
    public final int getGridCount() {
        return gridRowCount * gridColumnCount;
    }

    public float getGridPaddingPx() {
        return gridPaddingPx;
    }

    public abstract ViewType getViewType();

    /**
     * Posts an event to the handler, which passes it on to the external interface.
     *
     * @param clearVREvent The event to be sent to the app developer (via a handler)
     */
    public void sendPlayerEvent(PlayerEvent clearVREvent) {
        // The event is delivered through the handler, not on the calling thread. handleMessage
        // then forwards it to the external interface.
        Message message = Message.obtain();
        message.obj = clearVREvent;
        clearVREventHandler.sendMessage(message);
    }

    /**
     * Gets the time in milliseconds when draw was last called.
     *
     * @return time (in msec) since epoch when the last draw call happened
     */
    public long getLastDrawCallStartTimestampMsec() {
        return lastDrawCallStartTimestampMsec;
    }

    /**
     * Get the name of the ViewModel. This name is also displayed in logs.
     *
     * @return name
     */
    public final String getName() {
        return name;
    }

    /**
     * Set the name of this view. This is useful for if your setup has multiple views and you need to know which one is which.
     *
     * @param name Your unique name
     */
    public void setName(String name) {
        this.name = name;
    }

    public final void setState(State newState) {
        isEosReceivedLock.readLock().lock();
        setStateWithEOSReadLock(newState);
        isEosReceivedLock.readLock().unlock();
    }

    public final void setState(States newState) {
        setState(new State(newState, null));
    }

    public abstract Resolution getForcedViewResolution();

    /**
     * Only intended for internal use
     */
    public final void setStateWithEOSReadLock(State newState) {
        TMLogger.debug(LOG_SUBCOMPONENT, "State changed for View id: %d (DOID: %s), name: '%s'. '%s' -> '%s'", getID(), getDOIDsAsPrettyString(), getName(), currentState, newState);
        currentState = newState;
    }

    public abstract void forceDeactivation();

    /**
     * Called when View is assigned to a {@link EvnonoPlayer}.
     *
     * @param player
     */
    public void onAddedToPlayer(EvnonoPlayer player) {
    }

    public abstract void mainThreadTickOnVSyncLoop();

    /**
     * Checks whether the configuration of this ViewModel allows activation.
     *
     * @return a PlayerEvent describing the outcome
     */
    public abstract PlayerEvent isProperlyConfiguredForActivation();

    public abstract boolean isMeshTextureSpatialBlitPassAllowed();

    /**
     * Returns whether OpenGL rendering was forced
     *
     * @return true if we force OpenGL rendering.
     */
    public boolean isOpenGLRenderingForced() {
        return isOpenGLRenderingForced;
    }

    public boolean isViewAttachedToWindow() {
        return isViewAttachedToWindow;
    }

    public abstract long getViewResourceIdOnRenderThreadIfDrawHappenedAndWasVisibleDuringDraw();

    public final int nextLifecycleGeneration() {
        return lifecycleGeneration.incrementAndGet();
    }

    public final boolean isLifecycleGenerationCurrent(int generation) {
        return generation == lifecycleGeneration.get();
    }

    public abstract boolean maybeScheduleViewRenderConfigChange(ViewRendererConfig viewRenderConfig, TMCompletableFuture<PlayerFailureEvent> tmCompletableFuture);

    /**
     * Sends the PlayerEvent contained in the given exception.
     *
     * @param eglException Always contains a PlayerEvent
     */
    public void handleEGLException(EGLException eglException, boolean isFatal) {
        sendPlayerEvent(eglException.getAsPlayerEvent(isFatal));
    }

    @Override
    public void handleMessage(Message msg) {
        // Only the weak reference is null-checked. If the referenced object has been collected,
        // get() returns null and the call throws a NullPointerException.
        if (viewModelExternalInterface != null) {
            viewModelExternalInterface.get().cbClearVRViewModelEvent((PlayerEvent) msg.obj, this);
        }
    }

    /**
     * Register to listen when content information changes.
     *
     * @param binaryEventReturnType                 Indicates the format of the parameter passed to the callback method
     * @param contentInfoChangedEventListenerObject The event listener.
     * @return An object uniquely identifying the registered listener. Use this object to programmatically unregister the listener again.
     */
    public Object registerContentInfoChangedEventListener(BinaryEventReturnType binaryEventReturnType, ContentInfoChangedEventListenerInterface contentInfoChangedEventListenerObject) {
        return binaryEventObserver.listenerManager.registerContentInfoChangedEventListener(binaryEventObserver.getObserverID(), binaryEventReturnType, contentInfoChangedEventListenerObject);
    }

    /**
     * Register listener to listen for filtered timed metadata events.
     *
     * @param filteredTimedMetadataListenerObject The Listener which will be called to report the event.
     * @param metadataSubscription                Indicates what metadata to report
     * @return An object uniquely identifying the registered listener, or null when the subscriptions were refused.
     */
    public Object registerFilteredTimedMetadataEventListener(FilteredTimedMetadataListener filteredTimedMetadataListenerObject, List<MetadataSubscription> metadataSubscription) {
        return binaryEventObserver.listenerManager.registerFilteredTimedMetadataListener(binaryEventObserver.getObserverID(), filteredTimedMetadataListenerObject, metadataSubscription);
    }

    /**
     * Register listener to listen for periodic Timing events for the first display object of this view.
     *
     * @param interval                      The interval at which events are triggered.
     * @param timingEventReadyEventType     Indicates the format of the parameter passed on to the callback method
     * @param onlyTriggerWhenTimingChanges  If set to true, the event is only triggered when the current playback position changed.
     * @param timingEventListenerInterface  The Listener which will be called to report the event.
     * @return An object uniquely identifying the registered listener. Use this object to programmatically unregister the listener again.
     */
    public Object registerPeriodicTimedEventListener(int interval, BinaryEventReturnType timingEventReadyEventType, boolean onlyTriggerWhenTimingChanges, TimedEventListenerInterface timingEventListenerInterface) {
        TimedTimingReportConfiguration timedTimingReportConfiguration = new TimedTimingReportConfiguration(interval);
        timedTimingReportConfiguration.setOnlySendOnChangedCurrentPosition(onlyTriggerWhenTimingChanges);
        // Timing is reported for the first display object only, and other display objects are
        // filtered out. This needs at least one DOID, so a grid count of 0 throws here.
        timedTimingReportConfiguration.setDisplayObjectID(displayObjectIDs.get(0));
        timedTimingReportConfiguration.setFilterDisplayObjects(true);
        return binaryEventObserver.listenerManager.registerTimedEventListener(binaryEventObserver.getObserverID(), timingEventReadyEventType, TimedEventType.PERIODIC, timedTimingReportConfiguration, timingEventListenerInterface);
    }

    /**
     * Register to listen for TrackChanged events.
     *
     * @param TrackChangedEventReturnType           Indicates the format of the parameter passed to the callback method
     * @param mediaTypesToReportTrackChangesForList The media types to report track changes for.
     * @param trackChangedEventListenerObject       The event listener.
     * @return An object uniquely identifying the registered listener. Use this object to programmatically unregister the listener again.
     */
    public Object registerTrackChangedListener(BinaryEventReturnType TrackChangedEventReturnType, List<Core.MediaType> mediaTypesToReportTrackChangesForList, TrackChangedListenerInterface trackChangedEventListenerObject) {
        return binaryEventObserver.listenerManager.registerTrackChangedEventListener(binaryEventObserver.getObserverID(), TrackChangedEventReturnType, this.displayObjectIDs.get(0), mediaTypesToReportTrackChangesForList, trackChangedEventListenerObject);
    }

    /**
     * Register listener for subtitle events.
     *
     * @param subtitleEventListenerObject The Listener which will be called to report the event.
     * @return An object uniquely identifying the registered listener. Use this object to programmatically unregister the listener again.
     */
    public Object registerSubtitleEventListener(SubtitleEventListenerInterface subtitleEventListenerObject) {
        return binaryEventObserver.listenerManager.registerSubtitleEventListener(binaryEventObserver.getObserverID(), subtitleEventListenerObject);
    }

    /**
     * Register listener for timed metadata of the first display object of this view.
     *
     * @param timedMetadataListenerObject The Listener which will be called to report the event.
     * @return An object uniquely identifying the registered listener. Use this object to programmatically unregister the listener again.
     */
    public Object registerTimedMetadataEventListener(TimedMetadataListener timedMetadataListenerObject) {
        return binaryEventObserver.listenerManager.registerTimedMetaDataListener(binaryEventObserver.getObserverID(), timedMetadataListenerObject, this.displayObjectIDs.get(0));
    }

    @Override
    public EvnonoViewInternalInterface getEvnonoViewInternalInterface() {
        return view.get();
    }

    /**
     * Returns the currentFeed when known only
     *
     * @return feed playing now or that is scheduled to play, or null when unknown
     */
    public Feed getCurrentFeed() {
        EvnonoViewInternalInterface tvi = getEvnonoViewInternalInterface();
        // Falls back from the active feed to the first desired selection. A quality resolves to
        // its parent feed and a content item to its first feed.
        if (tvi == null) {
            return null;
        }
        Feed f = tvi.getCurrentFeed();
        if (f != null) {
            return f;
        }
        ArrayList<VideoSelection> videoSelections = tvi.getDesiredVideoSelections();
        if (!videoSelections.isEmpty()) {
            VideoSelection vs = videoSelections.get(0);
            if (vs instanceof Feed) {
                return (Feed) vs;
            } else if (vs instanceof ContentItem) {
                return ((ContentItem) vs).getFeed(0);
            } else if (vs instanceof VideoQuality) {
                return ((VideoQuality) vs).getFeed();
            }
        }

        return null;
    }

    public final String getDOIDsAsPrettyString() {
        return ViewModelManager.getIntergerArrayListAsPrettyString(displayObjectIDs);
    }

    public final VideoSelection getFirstVideoSelection() {
        EvnonoViewInternalInterface evnonoViewInternalInterface = this.view.get();
        if (evnonoViewInternalInterface == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to get content item, view is already finalized.");
            return null;
        }
        VideoSelection videoSelection = evnonoViewInternalInterface.getFirstVideoSelection();
        if (videoSelection == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to get content item, no desired video selection set.");
            return null;
        }
        return videoSelection;
    }

    /**
     * Removes a listener from this EvnonoView and unregisters its binary event listeners.
     *
     * @param evnonoViewEventListener The listener to remove
     */
    public void removeEventListener(EvnonoViewEventListener evnonoViewEventListener) {
        if (evnonoViewEventListener == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Tried to remove a null view event listener");
            return;
        }
        // Only the first matching wrapper is removed. Its binary listeners are unregistered before
        // removal. The loop breaks right after removal, which avoids a
        // ConcurrentModificationException from the for-each iterator.
        synchronized (listenerListLock) {
            for (ViewBinaryEventListener bel : eventListeners) {
                if (bel.listener != null && bel.listener.equals(evnonoViewEventListener)) {
                    for (Object object : bel.binaryEventListeners) {
                        unregisterEventListener(object);
                    }
                    eventListeners.remove(bel);
                    break;
                }

            }
        }
    }

    /**
     * Unregisters the given binary event listener. Only used for internal usage.
     *
     * @param binaryEventListenerObject The object returned when the listener was registered
     */
    public void unregisterEventListener(Object binaryEventListenerObject) {
        binaryEventObserver.listenerManager.unregisterBinaryEventListener(binaryEventListenerObject);
    }

    /**
     * Passes a display object event on to the listeners of this view, if the view still exists.
     */
    public void handleViewEvent(ClearVRDisplayObjectEvent clearVRDisplayObjectEvent) {
        // Events for a view that has already been collected are dropped. Only RenderModeChanged
        // and FirstFrameRendered are passed on; other types are ignored.
        if (getEvnonoViewInternalInterface() == null) {
            return;
        }
        switch (clearVRDisplayObjectEvent.getClearVRDisplayObjectEventType()) {
            case RenderModeChanged:
                emitClearVRDisplayObjectEvent(clearVRDisplayObjectEvent.getClearVRDisplayObjectEventType(), RenderMode.getRenderMode(clearVRDisplayObjectEvent.getClearVRMessage().message));
                break;
            case FirstFrameRendered:
                emitClearVRDisplayObjectEvent(clearVRDisplayObjectEvent.getClearVRDisplayObjectEventType(), null);
        }
    }

    public long getTimeSinceLastDrawCallMsec() {
        return System.currentTimeMillis() - lastDrawCallStartTimestampMsec;
    }

    /**
     * If nothing has been drawn yet, lastDrawTime is 0 and this returns the full System.nanoTime()
     * value. That value has an arbitrary origin.
     */
    public long getTimeSinceLastDrawNs() {
        return System.nanoTime() - lastDrawTime;
    }


    /**
     * Gets invoked by the state machine after a new state has been set.
     */
    public abstract void executeStateChange();

    /**
     * Called on the render thread just before NRP resources are released.
     */
    public abstract void finalRenderThreadTickBeforeNRPRelease();

    public abstract ClearVRSceneBase getScene();

    public abstract DisplayObjectMapping[] getDisplayObjectMappings();

    /**
     * Signals if this ViewType is able to process all projection types for the given binding type.
     *
     * @param decoderSurfaceBindingType
     * @return true if it can process all possible input content's projection types
     */
    public abstract boolean doesSupportAllProjectionTypes(DecoderSurfaceBindingType decoderSurfaceBindingType);

    /**
     * Processes the queued state changes, calling executeStateChange for each accepted one.
     *
     * @see #executeStateChange()
     * @see #enqueueNextStateChanges(State[])
     */
    public void updateStateMachineOnMainThread() {
        // Called every main-thread tick. Runs queued transitions in order under the EOS write
        // lock, so no draw, present or update runs on the read lock while the state changes. Each
        // queued entry is judged against the current state: accepted entries are popped, applied
        // and followed by executeStateChange(); rejected entries are popped and logged; an entry
        // that must wait (result 2) is moved to the back and the loop stops until the next tick.
        if (nextStates.isEmpty()) return;
        try {
            isEosReceivedLock.writeLock().lock();
            TMViewModelBase.State nextState;
            // A transition that has to wait is moved to the back of the queue and retried next tick.
            while ((nextState = nextStates.peek()) != null) {

                // Only 0, 1 and 2 are produced by the switch below. Any other value would fall
                // into the default branch and be handled like an abort.
                int result = 0; // 0 = OK, 1 = abort, 2 = do not attempt right now but future ticks may.
                States _nextState = nextState.getState();

                switch (currentState.getState()) {

                    // An unconstructed model accepts nothing, so every queued entry is dropped
                    // until the state is set directly.
                    case Unconstructed:
                        result = 1; // abort
                        break;

                    case Constructed:
                        switch (nextState.getState()) {
                            case Registered:
                            case RegisterPending:
                                result = 0; // allow incoming state
                                break;
                            default:
                                result = 1; // abort
                                break;
                        }
                        break;

                    case ActivationPending:
                        switch (_nextState) {
                            case Registered:
                            case Activated:
                            case DestroyScenePendingBeforeDeactivation:
                            case DeactivationPending:
                            case Finalized:
                                result = 0; // allow incoming state
                                break;
                            default:
                                result = 1; // abort
                                break;
                        }
                        break;

                    case Activated:
                        switch (_nextState) {
                            case DestroyScenePendingBeforeDeactivation:
                            case DeactivationPending:
                                result = 0; // allow incoming state
                                break;
                            default:
                                result = 1; // abort
                                break;
                        }
                        break;

                    case Deactivated:
                        switch (_nextState) {
                            case Registered:
                            case UnregisterPending:
                                result = 0; // allow incoming state
                                break;
                            default:
                                result = 1; // abort
                                break;
                        }
                        break;

                    // An ActivationPending request arriving while the scene is still being torn
                    // down is not dropped. It is delayed until that teardown has moved the state
                    // on.
                    case DestroyScenePendingBeforeDeactivation:
                        switch (_nextState) {
                            case DestroyScenePendingBeforeDeactivation:
                            case DeactivationPending:
                                result = 0; // allow incoming state
                                break;
                            case ActivationPending:
                                result = 2; // OK but not right now
                                break;
                            default:
                                result = 1; // abort
                                break;
                        }
                        break;

                    case UnregisterPending:
                        switch (_nextState) {
                            case Unregistered:
                                result = 0; // allow incoming state
                                break;
                            default:
                                result = 1; // abort
                                break;
                        }
                        break;

                    case RegisterPending:
                        switch (_nextState) {
                            case Registered:
                                result = 0; // allow incoming state
                                break;
                            default:
                                result = 1; // abort
                                break;
                        }
                        break;

                    case Registered:
                        switch (_nextState) {
                            case ActivationPending:
                            case UnregisterPending:
                                result = 0; // allow incoming state
                                break;
                            default:
                                result = 1; // abort
                                break;
                        }
                        break;

                    case DeactivationPending:
                        switch (_nextState) {
                            case Registered:
                            case Deactivated:
                                result = 0; // allow incoming state
                                break;
                            default:
                                result = 1; // abort
                                break;
                        }
                        break;

                    // Unregistered and Finalized are terminal here. Every queued entry is dropped,
                    // although setState can still change the state directly.
                    case Unregistered:
                    case Finalized:
                        result = 1; // abort
                        break;


                }

                switch (result) {
                    case 0:
                        // 0. OK, 1. Abort, 2. Not right now, but some time in the future
                        break;
                    // default is grouped with case 1 so an unexpected result code is treated as an
                    // abort. When isLenientTransition allows it, this branch only warns and then
                    // falls through into case 2 and on to the accept path below. The transition is
                    // therefore applied, not dropped.
                    default:
                    case 1:
                        if (result == 1 && isLenientTransition(currentState.getState(), _nextState)) {
                            TMLogger.warning(LOG_SUBCOMPONENT, "Lenient state transition '%s' -> '%s' for ViewModel: %s", this.currentState.getState(), _nextState, toString());
                        } else {
                            final String msg = String.format("Got unexpected next nextState: '%s' while in state '%s'. Skipping transition for ViewModel: %s", nextState, this.currentState, toString());
                            TMLogger.error(LOG_SUBCOMPONENT, msg);
                            // The rejected entry is removed and the loop goes on with the next
                            // queued entry, still in the same tick.
                            nextStates.pop();
                            continue;
                        }
                    case 2:
                        break;
                }

                // Requeueing then breaking, rather than continuing, stops an endless loop when the
                // deferred entry is the only one in the queue. It also keeps later entries from
                // jumping past it within this tick.
                if (result == 2) {
                    TMLogger.debug(LOG_SUBCOMPONENT, "State transition from '%s' -> '%s' not allowed right now. " + "Moving to the end of the queue (other pending state changes: %d) " + "and will retry next tick.", nextState, this.currentState, nextStates.size() - 1);
                    nextStates.pop();
                    nextStates.addLast(nextState);
                    break;
                }

                // setState takes the EOS read lock while this thread holds the write lock.
                // ReentrantReadWriteLock lets a writer also take the read lock, so this does not
                // deadlock.
                setState(nextStates.pop());
                executeStateChange();
            }
        } finally {
            isEosReceivedLock.writeLock().unlock();
        }
    }

    /**
     * Despite the name, this only queues the action; it runs during the next update(). The action
     * is never run if EOS stops update, and add throws once 100 actions are pending.
     */
    public final void runOnRenderThread(Runnable runnable) {
        updateLoopActions.add(runnable);
    }

    /**
     * Emits a ClearVRDisplayObjectEvent to the listeners of this view.
     *
     * @param clearVRDisplayObjectEventType The type of event that occurred.
     * @param value                         The value associated with the event.
     */
    private void emitClearVRDisplayObjectEvent(final ClearVRDisplayObjectEventTypes clearVRDisplayObjectEventType, Object value) {
        // Listeners are called while listenerListLock is held. A listener that adds or removes
        // listeners on this view from another thread will wait until emission ends.
        synchronized (listenerListLock) {
            for (ViewBinaryEventListener bel : eventListeners) {
                EvnonoViewEventListener evnonoViewEventListener = bel.listener;
                if (evnonoViewEventListener == null) {
                    continue;
                }
                switch (clearVRDisplayObjectEventType) {
                    case RenderModeChanged:
                        if (value instanceof RenderMode) {
                            RenderMode renderMode = (RenderMode) value;
                            // The error code is always reported as UNKNOWN, and the render mode's
                            // own value is passed as the code.
                            evnonoViewEventListener.onRenderModeChanged(new RenderModeEvent(renderMode, renderMode.getValue(), EvnonoErrorCode.UNKNOWN.value), view.get());
                        } else {
                            TMLogger.error(LOG_SUBCOMPONENT, "Invalid render mode received.");
                        }
                        break;
                    case FirstFrameRendered:
                        evnonoViewEventListener.firstFrameRendered(view.get());
                        break;
                }
            }
        }
    }

    /**
     * Sets whether OpenGL rendering is forced.
     *
     * @param enableOpenGLRendering Whether to enable OpenGL rendering
     */
    public final void setOpenGLRenderingForced(boolean enableOpenGLRendering) {
        isOpenGLRenderingForced = enableOpenGLRendering;
    }

    public void setViewAttachedToWindow(boolean isAttached) {
        isViewAttachedToWindow = isAttached;
        TMLogger.debug(LOG_SUBCOMPONENT, "View ID: %d (DOIDs: %s) %s window.", getID(), getDOIDsAsPrettyString(), isViewAttachedToWindow ? "ATTACHED to" : "DETACHED from");
    }

    /**
     * Emits a loading event to all listeners on this view.
     *
     * @param isLoading If true, loading started; otherwise loading ended.
     * @param view      Passed on to the listeners
     */
    public void triggerLoadingEvent(boolean isLoading, EvnonoViewInterface view) {
        synchronized (listenerListLock) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Trigger Loading Event. IsLoading: %s", isLoading);
            for (ViewBinaryEventListener eventListeners : eventListeners) {
                EvnonoViewEventListener listener = eventListeners.listener;
                if (listener == null) {
                    continue;
                }
                if (isLoading) {
                    listener.onLoadingStarted(view);
                } else {
                    listener.onLoadingEnded(view);
                }
            }
        }
    }

    public void triggerOnVideoQualityChangedEvent(VideoQuality vq) {
        synchronized (listenerListLock) {
            for (ViewBinaryEventListener bel : eventListeners) {
                EvnonoViewEventListener evnonoViewEventListener = bel.listener;
                if (evnonoViewEventListener == null) {
                    continue;
                }
                evnonoViewEventListener.onVideoQualityChanged(new VideoQualityChangedEvent(vq), view.get());
            }
        }
    }

    /**
     * Add a listener on this evnonoView instance. There can be multiple listeners attached to one evnonoView.
     * Adding the same listener twice has no effect.
     *
     * @param evnonoViewEventListener The EvnonoViewEventListener to use as listener.
     */
    public void addEventListener(EvnonoViewEventListener evnonoViewEventListener) {
        if (evnonoViewEventListener == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Tried to add a null view event listener");
            return;
        }
        // Duplicates are found with equals(), and a repeat add returns before any binary listener
        // is registered.
        synchronized (listenerListLock) {
            // Safety for duplicated adding
            for (ViewBinaryEventListener bel : eventListeners) {
                if (bel.listener != null && bel.listener.equals(evnonoViewEventListener)) {
                    return;
                }
            }
            // Every listener gets a periodic timing listener and a timed metadata listener, both
            // tied to the first DOID. A filtered metadata listener is added only when
            // subscriptions are requested. If the view has been collected, a callback unregisters
            // this model's whole observer, not just that one listener.
            ArrayList<Object> binaryEventListeners = new ArrayList<>(Arrays.asList(registerPeriodicTimedEventListener(evnonoViewEventListener.intervalForTimeUpdate(), BinaryEventReturnType.PROTO_MESSAGE, evnonoViewEventListener.shouldUpdateTimeOnlyOnValueChange(), ((TimedEventListenerInterface) timedEvent -> {
                EvnonoViewInterface view = this.view.get();
                if (view == null) {
                    TMLogger.warning(LOG_SUBCOMPONENT, "View is null when trying to send time update event. This should not happen.");
                    binaryEventObserver.unregisterAsEventObserver();
                    return;
                }
                evnonoViewEventListener.onTimeUpdate(timedEvent, view);
            })), registerTimedMetadataEventListener(timedMetadataEvent -> {
                EvnonoViewInterface view = this.view.get();
                if (view == null) {
                    TMLogger.warning(LOG_SUBCOMPONENT, "View is null when trying to send timed metadata event. This should not happen.");
                    binaryEventObserver.unregisterAsEventObserver();
                    return;
                }
                evnonoViewEventListener.onTimedMetadata(timedMetadataEvent, view);
            })));
            List<MetadataSubscription> subscriptions = evnonoViewEventListener.filteredTimedMetadataSubscriptions();
            if (!subscriptions.isEmpty()) {
                Object registered = registerFilteredTimedMetadataEventListener(filteredTimedMetadataEvent -> {
                    EvnonoViewInterface view = this.view.get();
                    if (view == null) {
                        TMLogger.warning(LOG_SUBCOMPONENT, "View is null when trying to send filtered timed metadata event. This should not happen.");
                        binaryEventObserver.unregisterAsEventObserver();
                        return;
                    }
                    evnonoViewEventListener.onFilteredTimedMetadata(filteredTimedMetadataEvent, view);
                }, subscriptions);
                // A null return means the subscriptions were refused. The listener is still added
                // without filtered metadata and is told about the rejection once.
                if (registered != null) {
                    binaryEventListeners.add(registered);
                } else {
                    TMLogger.warning(LOG_SUBCOMPONENT, "Filtered timed metadata subscriptions were refused; no events will be delivered.");
                    EvnonoViewInterface view = this.view.get();
                    if (view != null) {
                        evnonoViewEventListener.onFilteredTimedMetadataSubscriptionsRejected(view);
                    }
                }
            }
            this.eventListeners.add(new ViewBinaryEventListener(evnonoViewEventListener, binaryEventListeners.toArray()));
        }
    }

    /**
     * Unregisters this ViewModel from the ViewModelManager.
     */
    public final void unregisterAtViewModelManagerSync() {
        TMLogger.debug(LOG_SUBCOMPONENT, "Unregistering viewModel: %s", this);

        ViewModelManager vmm = ViewModelManager.instance;

        // Unlike registration, this runs even when the model is not registered. Failure is only
        // logged, and the flag and state are left as they were.
        ClearVREvent result = vmm.unregisterViewModel(this);
        if (result.getIsSuccess()) {
            isRegisteredAtViewModelManager = false;
            setState(States.Unregistered);
        } else {
            // Let's just log this, no action can be undertaken anyway.
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to remove this view model from the ViewModelManager. Error: %s", result.getClearVRMessage());
        }
    }
}
