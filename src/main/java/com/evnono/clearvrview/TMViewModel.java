/*
 * Runs one video view through activation, surface arrival and loss, renderer reconfiguration,
 * per-tick drawing and deactivation. Platform surface callbacks only queue SurfaceTextureActions.
 * mainThreadTickOnVSyncLoop drains them into UpdateLoopActions, which updateStart executes one at
 * a time, so scene and render target changes happen on the update loop. A reconfiguration first
 * tears down the current scene and render target, then creates new ones in a child action, which
 * may retry or wait until a valid Surface is cached. isEosReceivedLock guards the cached Surface,
 * the render target and the end-of-stream flag. Wherever both are held,
 * pendingUpdateLoopStartActionLock is taken before _surfaceTextureActionsLock.
 */
package com.evnono.clearvrview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Build;
import android.util.Pair;
import android.view.Surface;
import android.view.View;

import com.evnono.clearvrcorewrapper.Quaternion;
import com.evnono.clearvrcorewrapper.RectInt;
import com.evnono.clearvrcorewrapper.Vector3;
import com.evnono.clearvrdecoder.util.HitMissTracker;
import com.evnono.clearvrdecoder.util.Resolution;
import com.evnono.clearvrengine.ClearVRCamera;
import com.evnono.clearvrengine.ClearVRCameraStereo;
import com.evnono.clearvrengine.ClearVRDisplayObjectController;
import com.evnono.clearvrengine.ClearVRDisplayObjectControllerInternalInterface;
import com.evnono.clearvrengine.ClearVRInteractionControllerBase;
import com.evnono.clearvrengine.ClearVRMeshRendererNRP;
import com.evnono.clearvrengine.ClearVRObject;
import com.evnono.clearvrengine.ClearVROmnidirectionalCameraController;
import com.evnono.clearvrengine.ClearVRPlanarObjectController;
import com.evnono.clearvrengine.ClearVRPrefabDisplayObject;
import com.evnono.clearvrengine.ClearVRRectilinearController;
import com.evnono.clearvrengine.ClearVRSceneBase;
import com.evnono.clearvrengine.ClearVRSceneManager;
import com.evnono.clearvrengine.ClearVRSceneObject;
import com.evnono.clearvrengine.ClearVRSceneStats;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.InteractionModes;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.MeshTextureModes;
import com.evnono.clearvrenums.RenderAPIType;
import com.evnono.clearvrenums.SDKType;
import com.evnono.clearvrenums.ClearVRViewActionTypes;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrenums.VideoRange;
import com.evnono.clearvrenums.ViewMode;
import com.evnono.clearvrenums.ViewRenderMode;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrnativerendererplugin.ClearVRNativeRendererPlugin;
import com.evnono.clearvrnativerendererplugin.DisplayObjectDescriptorWrapper;
import com.evnono.clearvrnativerendererplugin.enums.DecoderSurfaceBindingType;
import com.evnono.clearvrnativerendererplugin.helpers.TMCompletableFuture;
import com.evnono.clearvrnativerendererplugin.parameters.ExternalRenderingCallbackConfig;
import com.evnono.clearvrparameters.ClearVRBufferingIndicatorParametersBase;
import com.evnono.clearvrparameters.ClearVRCameraParameters;
import com.evnono.clearvrparameters.ClearVRCameraParametersBase;
import com.evnono.clearvrparameters.ClearVRGoogleCardboardCameraParameters;
import com.evnono.clearvrparameters.DisplayObjectMapping;
import com.evnono.clearvrparameters.PlayerConfig;
import com.evnono.clearvrparameters.EvnonoViewCameraType;
import com.evnono.clearvrparameters.TouchInteractionConfig;
import com.evnono.clearvrparameters.VideoQuality;
import com.evnono.clearvrplayer.ClearVRDisplayObjectEvent;
import com.evnono.clearvrplayer.ClearVRDisplayObjectEventTypes;
import com.evnono.clearvrplayer.InteractionConfig;
import com.evnono.clearvrplayer.InteractionModesLockedHashMap;
import com.evnono.clearvrplayer.PlayerErrorEvent;
import com.evnono.clearvrplayer.PlayerEvent;
import com.evnono.clearvrplayer.PlayerFailureEvent;
import com.evnono.clearvrplayer.PlayerInfoEvent;
import com.evnono.clearvrplayer.PlayerWarningEvent;
import com.evnono.clearvrplayer.ProjectionType;
import com.evnono.clearvrplayer.EvnonoPlayer;
import com.evnono.clearvrplayer.EvnonoViewStatistics;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Subclasses supply freezeViewSize and unfreezeViewSize and may override the capability queries,
 * which return false or null here. Everything else, from the surface queue to the grid layout, is
 * shared by all subclasses.
 */
abstract class TMViewModel extends TMViewModelBase {

    /**
     * Builds a '|'-joined list of the known bits in the fixed order 1, 4, 2, 0x8, 0x10, 0x20,
     * whatever order the bits were set in. For example, 5 gives
     * 'WillBecomeInvisible|ForceAlphaTexture' and 0x30 gives
     * 'RenderThreadIsShared|RenderThreadIsExternal'. Zero gives 'None'. Unknown bits are dropped
     * when any known bit is present, so 0x41 prints only 'WillBecomeInvisible'.
     */
    public static String RenderMeshFlagsToString(int flags) {
        StringBuilder sb = new StringBuilder();
        if(flags == 0)
            sb.append("None");
        if((flags & 1) != 0) {
            if (sb.length() > 0)
                sb.append("|");
            sb.append("WillBecomeInvisible");
        }
        if((flags & 4) != 0) {
            if (sb.length() > 0)
                sb.append("|");
            sb.append("ForceAlphaTexture");
        }
        if((flags & 2) != 0) {
            if (sb.length() > 0)
                sb.append("|");
            sb.append("RequiresQuadMeshCopyBypassMode");
        }
        if((flags & 0x8) != 0) {
            if (sb.length() > 0)
                sb.append("|");
            sb.append("SpatialBlitPassSceneLayerIsCreated");
        }
        if((flags & 0x10) != 0) {
            if (sb.length() > 0)
                sb.append("|");
            sb.append("RenderThreadIsShared");
        }
        if((flags & 0x20) != 0) {
            if (sb.length() > 0)
                sb.append("|");
            sb.append("RenderThreadIsExternal");
        }
        // Reached only for a non-zero value with no known bit, because zero has already appended
        // 'None'. For example, 0x40 prints 'Unknown(0x00000040)'.
        if(sb.length() == 0)
            return String.format("Unknown(0x%08X)", flags);
        return sb.toString();
    }

    /**
     * A unit of work for the update loop. execute() starts the work, and whichever code finishes
     * it calls complete() or cancel(). The owner then polls isInternalCompletedOrCancelled() on
     * later ticks. That poll starts queued children one at a time and settles onCompletedExternal
     * only once the action and all its children are done or it was cancelled. A child is never
     * started before its parent's internal future is done.
     */
    public abstract class UpdateLoopAction{
        /**
         * Wall-clock creation time. It is the base for elapsedMSec() and for the timestamp printed
         * by the periodic 'still pending' log.
         */
        private final long createTimestampMsec = System.currentTimeMillis();

        /**
         * Children queued by addChildUpdateLoopAction, each paired with its insertion index. They
         * start in insertion order, one per poll, once this action has completed internally.
         */
        private final ArrayList<Pair<Integer, UpdateLoopAction>> childUpdateLoopActions = new ArrayList<>();

        /**
         * Index given to the next child. It starts at 0 and only counts up. It is used for
         * logging, not for ordering, which comes from the list position.
         */
        private int childUpdateLoopActionExecutionIndex = 0;

        /**
         * The child that is currently running. It is null before the first child starts and again
         * after a child has finished. complete() forwards its event to this child too.
         */
        private UpdateLoopAction pendingChildUpdateLoopAction = null;

        /**
         * Limits the 'still pending' log in isInternalCompletedOrCancelled() to at most one line
         * per 500 msec per action.
         */
        private long lastPeriodicLogTimeMsec = createTimestampMsec;

        /**
         * Future supplied by the requester. The poll completes it with null on success, or with a
         * RequestCancelled PlayerFailureEvent on cancellation. Nothing else in this class settles
         * it.
         */
        private final TMCompletableFuture<PlayerFailureEvent> onCompletedExternal;

        /**
         * Completed by complete() or cancelled by cancel(). It marks only the end of this action's
         * own work; the children are tracked separately by the poll.
         */
        private final TMCompletableFuture<PlayerFailureEvent> _onCompletedInternal;

        private final TMLoggerSubcomponent LOG_SUBCOMPONENT;

        /**
         * Uses a fresh external future that only this action holds, for actions whose outcome
         * nobody waits on.
         */
        public UpdateLoopAction(){
            this(new TMCompletableFuture<PlayerFailureEvent>());
        }

        public UpdateLoopAction(TMCompletableFuture<PlayerFailureEvent> _onCompletedExternal) {
            this.onCompletedExternal = _onCompletedExternal;
            _onCompletedInternal = new TMCompletableFuture<>();

            // The log subcomponent name joins the concrete class name and the owning view ID, for
            // example 'UpdateSceneViewDimensionsAction [ViewID 3]'. The action's hash code keeps
            // instances apart.
            LOG_SUBCOMPONENT = new TMLoggerSubcomponent(getClass().getSimpleName().concat(String.format(Locale.getDefault(), " [ViewID %d]", getID())), hashCode(), LogComponent.SDK);
        }

        /**
         * Synchronized so that concurrent callers get distinct indices. Adding a child does not
         * start it: children run only after this action's internal future is done, and
         * isInternalCompletedOrCancelled() starts them.
         */
        public synchronized void addChildUpdateLoopAction(UpdateLoopAction action){
            TMLogger.debug(LOG_SUBCOMPONENT, "Added child UpdateLoopAction %d '%s' to parent UpdateLoopAction %d. Total child actions for this parent action: %d",
                    childUpdateLoopActionExecutionIndex,
                    action.getClass().getSimpleName(),
                    this.hashCode(),
                    childUpdateLoopActions.size() + 1);

            childUpdateLoopActions.add(new Pair<>(
                    childUpdateLoopActionExecutionIndex, action
            ));

            childUpdateLoopActionExecutionIndex++;
        }

        /**
         * Cancels only the internal future. The requester's future and the children are settled by
         * the next isInternalCompletedOrCancelled() poll, which reports the cancellation and drops
         * the children.
         */
        public void cancel(){
            TMLogger.debug(LOG_SUBCOMPONENT, "Cancaeling UpdateLoopAction %s after %d msec.", this, elapsedMSec());

            _onCompletedInternal.cancel(true);
        }

        /**
         * Completes the internal future with the event, where null means success. It also forwards
         * the event to the running child, so completing a parent ends the child it is waiting on
         * as well.
         */
        public void complete(PlayerFailureEvent event){
            _onCompletedInternal.complete(event);
            if(pendingChildUpdateLoopAction != null){
                pendingChildUpdateLoopAction.complete(event);
            }
        }

        public abstract void execute();

        public final long elapsedMSec(){
            return System.currentTimeMillis() - createTimestampMsec;
        }

        public boolean isCancelled(){
            return _onCompletedInternal.isCancelled();
        }

        /**
         * Returns true once this action and all its children have finished or it was cancelled,
         * and settles onCompletedExternal at that moment. Returns false while anything is still
         * pending. Each poll starts at most one child. For example, a parent with two children
         * that both finish inside their own execute() returns true on the third poll after the
         * parent completes.
         */
        public boolean isInternalCompletedOrCancelled() {
            // Cancellation takes precedence over completion. The queued children and the running
            // child are dropped without being cancelled themselves, and the requester receives a
            // RequestCancelled failure.
            if(_onCompletedInternal.isCancelled()){
                TMLogger.debug(LOG_SUBCOMPONENT, "UpdateLoopAction was CANCELLED after %d msec: %s", elapsedMSec(), this);

                pendingChildUpdateLoopAction = null;
                childUpdateLoopActions.clear();

                if(onCompletedExternal != null){
                    onCompletedExternal.complete(new PlayerFailureEvent("UpdateLoopAction was cancelled.", ClearVRMessageCodes.RequestCancelled.getValue()));
                }

                return true;
            }
            // The action's own work is over, so the children now decide whether the action as a
            // whole is done.
            if(_onCompletedInternal.isDone()){
                if(pendingChildUpdateLoopAction != null) {
                    // A cancelled child counts as a cancellation of the whole chain. The remaining
                    // siblings never run, and the requester is told the action was cancelled.
                    if(pendingChildUpdateLoopAction._onCompletedInternal.isCancelled()){
                        // If a child action does not complete because it has been cancelled
                        // then we cancel any other child actions that might be pending as well.
                        TMLogger.debug(LOG_SUBCOMPONENT, "Child UpdateLoopAction was CANCELLED after %d msec. Cancelling any other child actions as well. Cancelled: %s", elapsedMSec(), this);

                        pendingChildUpdateLoopAction = null;
                        childUpdateLoopActions.clear();

                        if(onCompletedExternal != null){
                            onCompletedExternal.complete(new PlayerFailureEvent("UpdateLoopAction was cancelled.", ClearVRMessageCodes.RequestCancelled.getValue()));
                        }

                        return true;
                    }

                    // Recursive poll, because the child may itself be running grandchildren. This
                    // parent stays pending until the child reports true.
                    if (pendingChildUpdateLoopAction.isInternalCompletedOrCancelled()) {
                        pendingChildUpdateLoopAction = null;
                    }
                    else{
                        return false;
                    }
                }

                // No children left. Success reaches the requester as null; the event given to
                // complete() stays in the internal future only.
                if (childUpdateLoopActions.isEmpty()) {
                    if(onCompletedExternal != null){
                        onCompletedExternal.complete(null);
                    }

                    return true;
                }
                else {
                    // The next child is taken from the head of the list and executed at once. Its
                    // result is picked up by a later poll, since this call still returns false.
                    Pair<Integer, UpdateLoopAction> nextChild = childUpdateLoopActions.remove(0);
                    pendingChildUpdateLoopAction = nextChild.second;
                    TMLogger.debug(LOG_SUBCOMPONENT, "Executing next child (index: %d) UpdateLoopAction %s. %d remaining child actions after this one for parent UpdateLoopAction: %d", nextChild.first, pendingChildUpdateLoopAction, childUpdateLoopActions.size(), this.hashCode());

                    pendingChildUpdateLoopAction.execute();
                }
            }

            // Still pending at this point. The periodic log shows how long the action has waited,
            // which helps find actions that never complete.
            long now = System.currentTimeMillis();

            if (now - lastPeriodicLogTimeMsec >= 500) {
                lastPeriodicLogTimeMsec = now;

                //noinspection SimpleDateFormat
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd - HH:mm:ss.SSS", Locale.US);


                TMLogger.debug(LOG_SUBCOMPONENT, "UpdateLoopAction was scheduled at %s and is still pending after %d msec: %s", dateFormat.format(new Date(createTimestampMsec)), elapsedMSec(), this);
            }
            return false;
        }

        @Override
        public String toString() {
            return String.format(Locale.getDefault(), "Hashcode: %d, Type: '%s'", hashCode(), getClass().getSimpleName());
        }
    }



    /**
     * Applies new canvas dimensions on the update loop and completes inside execute(), so
     * updateStart() moves on to the next queued action in the same call.
     */
    public class UpdateSceneViewDimensionsAction extends UpdateLoopAction{
        private final CanvasDimensions newCanvasDimensions;

        public UpdateSceneViewDimensionsAction(CanvasDimensions _newCanvasDimensions) {
            super();
            newCanvasDimensions = _newCanvasDimensions;
        }

        @Override
        public void execute() {
            // Not forced, so nothing happens when the new dimensions equal the current ones or
            // while a Surface destruction is in progress.
            _surfaceDimensionsChangedOnUpdateLoopWithEOSReadLock(newCanvasDimensions, false);

            complete(null);
        }

        @Override
        public String toString() {
            return String.format(Locale.getDefault(), "%s, New Dimensions: %s", super.toString(), newCanvasDimensions);
        }
    }
    /**
     * Moves the view to a new ViewRendererConfig and RenderTargetConfig. execute() passes this
     * action to _reconfigureViewOnUpdateLoopWithEOSReadLock. That method either reports through
     * viewReconfigureCompletion or leaves the action pending until a Surface arrives. The
     * completion commits the config on SUCCESS, re-queues the same request as a child on
     * RETRY_NEXT_TICK, and otherwise completes the action.
     */
    public class ReconfigureRendererUpdateLoopAction extends UpdateLoopAction {
        /**
         * Created per instance and bound to this instance, so running it completes this action and
         * never its parent.
         */
        private final ViewReconfigureCompletion viewReconfigureCompletion;

        private final ViewRendererConfig newViewRendererConfig;

        private final RenderTargetConfig newRenderTargetConfig;

        public ReconfigureRendererUpdateLoopAction(TMCompletableFuture<PlayerFailureEvent> _onCompletedExternal, ViewRendererConfig _newViewRendererConfig, RenderTargetConfig _newRenderTargetConfig) {
            super(_onCompletedExternal);
            viewReconfigureCompletion = new ViewReconfigureCompletion() {
                @Override
                public void onComplete(ViewReconfigureResult result, PlayerFailureEvent event) {
                    TMLogger.debug(TMViewModel.this.LOG_SUBCOMPONENT, "ReconfigureRendererUpdateLoopAction result was '%s' (Event: %s) after %d msec for action (%d): %s.", result, event != null ? event : "null", elapsedMSec(), ReconfigureRendererUpdateLoopAction.this.hashCode(), ReconfigureRendererUpdateLoopAction.this);

                    if (cachedSurfaceTextureAvailableAction != null) {
                        // Update CanvasDimensions in TMViewModel, just in case if they have changed
                        _surfaceDimensionsChangedOnUpdateLoopWithEOSReadLock(cachedSurfaceTextureAvailableAction.getCanvasDimensions(), true);
                    }

                    switch (result) {
                        case SUCCESS:
                            // The outgoing config is stored as the previous one before it is
                            // replaced. _onAvailableSurfaceTextureActionConsumed can then restore
                            // it after a teardown caused by SURFACE_DESTROYED.
                            updatePreviousViewRendererConfigMaybe(viewRendererConfig);
                            viewRendererConfig = newViewRendererConfig;
                            if(!viewRendererConfig.isUnset()) // Only apply the framerate if a render mode is configured.
                                setFramerate(viewRendererConfig);

                            // View statistics start over with each committed config, so figures
                            // from the old mode are not mixed in.
                            evnonoViewStatistics.reset();
                            break;
                        // SKIPPED leaves viewRendererConfig unchanged but still reaches the
                        // deactivation check and completes the action with the event.
                        case SKIPPED:
                            break;
                        // A fresh action with the same configs becomes a child, and completing
                        // this one with null lets a later poll start that child. The early return
                        // skips the deactivation check here; the child's own completion performs
                        // it.
                        case RETRY_NEXT_TICK:
                            addChildUpdateLoopAction(new ReconfigureRendererUpdateLoopAction(new TMCompletableFuture<>(), newViewRendererConfig, newRenderTargetConfig));
                            ReconfigureRendererUpdateLoopAction.this.complete(null);
                            return;
                        // Any result other than SUCCESS, SKIPPED or RETRY_NEXT_TICK throws.
                        default:
                            throw new RuntimeException("Unknown ReconfigureViewResult '" + result + "' in switch. Patches welcome!");
                    }

                    // A teardown with reason VIEW_DEACTIVATING is the one queued by
                    // executeStateChange() for DestroyScenePendingBeforeDeactivation. Once it has
                    // run, the state machine moves on to DeactivationPending.
                    if (getViewReconfigureReason() == ViewReconfigureReason.VIEW_DEACTIVATING) {
                        TMLogger.debug(TMViewModel.this.LOG_SUBCOMPONENT, "Scheduling transition to 'DeactivationPending' as the view is deactivating. Current state: '%s'", currentState.getState());
                        enqueueNextStateChangeWithEOSReadLock(States.DeactivationPending);
                    }

                    // The completion's event, which is null on success, goes into the internal
                    // future. onCompletedExternal is settled later by the poll.
                    ReconfigureRendererUpdateLoopAction.this.complete(event);
                }
            };

            newViewRendererConfig = _newViewRendererConfig;
            newRenderTargetConfig = _newRenderTargetConfig;
        }

        @Override
        public void execute() {
            // The elapsed time is logged because the action may have waited in
            // _updateLoopStartActions behind other actions before running.
            TMLogger.debug(TMViewModel.this.LOG_SUBCOMPONENT, "Now executing ReconfigureRendererUpdateLoopAction %d msec after creation. %s", elapsedMSec(), this);

            _reconfigureViewOnUpdateLoopWithEOSReadLock(this);
        }

        public RenderTargetConfig getNewRenderTargetConfig() {
            return newRenderTargetConfig;
        }

        public ViewRendererConfig getNewViewRendererConfig() {
            return newViewRendererConfig;
        }

        public ViewReconfigureCompletion getViewReconfigureCompletion() {
            return viewReconfigureCompletion;
        }

        @Override
        public String toString() {
            return String.format(Locale.getDefault(), "%s\nNew ViewRendererConfig: %s\nNew RenderTargetConfig: %s", super.toString(), newViewRendererConfig, newRenderTargetConfig);
        }

        private ViewReconfigureReason getViewReconfigureReason() {
            return newViewRendererConfig.getViewReconfigureReason();
        }
    }

    /**
     * The second stage of a reconfiguration. It runs only the create step, bypassing the
     * comparison and teardown in _reconfigureViewOnUpdateLoopWithEOSReadLock. It is added as a
     * child once the old scene is gone, or once a new Surface becomes available for a
     * reconfiguration that was waiting.
     */
    public class CreateRenderTargetAndSceneOnUpdateLoopActionSync extends ReconfigureRendererUpdateLoopAction{

        public CreateRenderTargetAndSceneOnUpdateLoopActionSync(TMCompletableFuture<PlayerFailureEvent> _onCompletedExternal, ViewRendererConfig _newViewRendererConfig, RenderTargetConfig _newRenderTargetConfig) {
            super(_onCompletedExternal, _newViewRendererConfig, _newRenderTargetConfig);
        }

        @Override
        public void execute() {
            _createRenderTargetAndSceneOnUpdateLoopWithEOSReadLock(this);
        }
    }

    /**
     * The three constants below are passed to GLES20.glEnable and glHint right after an EGL render
     * target is created, with the NATIVE_SPATIAL SDK type and view models not running on the
     * ViewModelManager tick.
     */
    private static final int GL_GPU_OPTIMIZED_QCOM = 0x8FB2; // 36786

    private static final int GL_CPU_OPTIMIZED_QCOM = 0x8FB1; // 36785

    private static final int GL_BINNING_CONTROL_HINT_QCOM = 0x8FB0; // 36784

    /**
     * A per-view render thread, started in activateViewModel() for OpenGL ES when view models do
     * not run on the ViewModelManager tick. It waits on the shared multiRenderThreadSignalObject
     * and runs update, draw and present once per wake-up until end of stream is flagged.
     */
    public class RenderThread extends HandlerThreadWrapper {

        public RenderThread(String name) {
            super(name, -10);
            TMLogger.debug(TMViewModel.this.LOG_SUBCOMPONENT, "Starting RenderThread for View: %s - %s", name, getName());
        }

        @Override
        public void loop() {
            // Passed to waitUntilSignalled() on every wait and replaced by its return value; it
            // starts at 0.
            long signalId = 0;
            while (!isEosReceived) {
                signalId = ViewModelManager.instance.multiRenderThreadSignalObject.waitUntilSignalled(signalId);
                // EOS can be set while the thread waits. Checking again after the wake-up avoids
                // one more frame after deactivation; forceDeactivation wakes the waiting threads
                // with callNotifyAll().
                if(isEosReceived) {
                    break;
                }
                TMViewModel.this.update();
                TMViewModel.this.draw();
                TMViewModel.this.present();
            }
            // cleanup() runs on this thread once the loop has ended, before the field is cleared.
            cleanup();
            try {
                TMViewModel.this.renderThreadLock.writeLock().lock();
                // Clears the field only while it still points to this thread. A newer
                // RenderThread, started by a later activateViewModel() after this one was halted,
                // is left in place.
                if(TMViewModel.this.renderThread == this)
                    TMViewModel.this.renderThread = null;
            } finally {
                TMViewModel.this.renderThreadLock.writeLock().unlock();
            }
        }
    }

    /**
     * Created in _createRenderTargetAndSceneOnUpdateLoopWithEOSReadLock and nulled in
     * destroySceneAndRenderTargetOnUpdateLoopWithEOSReadLock. recalculateCanvasDimensions,
     * updateImpl, drawImpl and getRenderStats all branch on whether it exists.
     */
    protected ClearVRSceneBase scene = null; // Only non-null in omnidirectional render mode.
    /**
     * The EGL or Vulkan target for the cached Surface. Creation and release replace it under the
     * EOS write lock. It is null while no target exists, and the draw and present paths read it
     * without a lock.
     */
    protected RenderTargetInterface renderTarget;

    /**
     * The virtual view IDs of this view, one per grid element.
     */
    protected final ArrayList<Integer> _virtualViewIDs = new ArrayList<>();

    /**
     * Used by _updateCameraOnRenderThreadWithEOSReadLock to build the main camera.
     * updateCamera(ClearVRCameraParametersBase) replaces it for omnidirectional views only.
     */
    protected ClearVRCameraParametersBase clearVRCameraParametersBase = new ClearVRCameraParameters();

    // Can be null
    protected ClearVRBufferingIndicatorParametersBase clearVRBufferingIndicatorParametersBase = null;

    /**
     * The mode whose interaction controller is currently attached. Unknown means none is attached,
     * so the next maybeUpdateInteractionScriptsWithEOSReadLock call adds one. Activation and scene
     * destruction reset it.
     */
    protected InteractionModes interactionMode = InteractionModes.Unknown;

    /**
     * When non-null, OpenGL rendering is forced (see isOpenGLRenderingForced), and render target
     * creation and release are reported to it.
     */
    private ExternalRenderingCallbackConfig externalRenderingCallbackConfig;

    /**
     * Created in onSurfaceDestroyed() and counted down by _releaseRenderTargetWithEOSReadLock. It
     * lets the platform callback block until the render target no longer uses the Surface.
     */
    private CountDownLatch surfaceDestroyedWaitLock;
    /**
     * Guards only the renderThread field. The work done on that thread is not covered by this
     * lock.
     */
    private final ReentrantReadWriteLock renderThreadLock = new ReentrantReadWriteLock();
    private RenderThread renderThread;
    private int renderMeshFlags = 0; // See RenderMeshFlagsToString() for the meaning of the bits.

    private int renderThreadModeRenderMeshFlags = 0; // Resolved from the render thread mode on activation.

    /**
     * Set by recalculateCanvasDimensions(). While it is true, the rectilinear draw renders every
     * visible active tile even without a new frame, or clears the target if no tile renders. It is
     * reset after such a draw.
     */
    boolean isDirty = false;

    /**
     * Guards surfaceTextureActions and isSurfaceObjectDestroyPending. When both locks are needed,
     * pendingUpdateLoopStartActionLock is taken first.
     */
    private final Object _surfaceTextureActionsLock = new Object();
    /**
     * True while onSurfaceDestroyed() runs. It blocks dimension updates and stops new scenes from
     * being created for the Surface being destroyed.
     */
    private boolean isSurfaceObjectDestroyPending = false;
    /**
     * FIFO of surface events from the platform callbacks. Only mainThreadTickOnVSyncLoop()
     * consumes it from the front; onSurfaceChanged looks at the back.
     */
    private final LinkedList<SurfaceTextureAction> surfaceTextureActions = new LinkedList<>();

    /**
     * The last consumed AVAILABLE SurfaceTextureAction. Can be null, and its Surface is not guaranteed to still be valid.
     */
    protected SurfaceTextureAction cachedSurfaceTextureAvailableAction = null;

    /**
     * Counts Surface generations. It goes up for each created Surface and for each queued
     * Destroyed action, starting at -1 so the first Surface is generation 0. A cached Available
     * action whose counter no longer matches refers to an outdated Surface.
     */
    private int surfaceTextureInstanceCounter = -1;

    /**
     * Frame and VSync statistics for modes without a scene. getRenderStats() returns it whenever
     * no scene exists.
     */
    private final ClearVRSceneStats rectilinearRenderModeStats = new ClearVRSceneStats();
    /**
     * For each tick in which the first tile renders, it records a hit when the wrapper's
     * write/read counter difference is at most 1. Its hit ratio feeds the view statistics.
     */
    private final HitMissTracker uniqueDecodedFramesRendered = new HitMissTracker(120);

    /**
     * Grid layout, recalculated in recalculateCanvasDimensions().
     */

    private float adjustedGridPaddingPx = 0;
    /**
     * Tile width and height in pixels for the current grid. They fall back to 1920x1088 when no
     * tile size fits the canvas.
     */
    private int gridTileWidth = 0;
    private int gridTileHeight = 0;

    /**
     * Changed only through setCurrentProjectionType, which ignores repeated values.
     */
    private ProjectionType currentProjectionType = ProjectionType.UNKNOWN;

    /**
     * Guards viewVisibilityInMainThreadTick, which the main thread writes each tick and drawImpl
     * copies once at the start of each draw.
     */
    protected final Object viewVisibilityLock = new Object();
    protected ViewVisibility viewVisibilityInMainThreadTick = ViewVisibility.NOT_VISIBLE; // This is set by the mainthread every tick, and consumed by the render thread
    private ViewVisibility viewVisibilityInRenderThreadTick = ViewVisibility.NOT_VISIBLE; // Do not use outside of the render thread.

    /**
     * A single instance updated in place. The constructor puts the placeholder in it, so it always
     * holds some value; SURFACE and VIEW sources then replace it.
     */
    protected final CanvasDimensions canvasDimensions = new CanvasDimensions(0, 0, CanvasDimensionsSource.NONE);

    private boolean forceRenderMeshEveryTick = false; // Meaning, we'll always call renderMesh, even if the scene description does not tell us that this is necessary. Can only be true in rectlinear view render mode.

    /**
     * The last scaled grid cell dimensions passed to the scene description.
     */
    private RectInt lastViewDimensionsForSceneDescription = new RectInt();

    /**
     * Periodic stall logger, created and cancelled under _renderThreadActivityMonitorLock.
     */
    private Timer _renderThreadActivityMonitor = null;

    private final Object _renderThreadActivityMonitorLock = new Object();

    /**
     * Guards pendingUpdateLoopStartAction and the whole create step. It is taken before
     * _surfaceTextureActionsLock whenever both are needed.
     */
    private final Object pendingUpdateLoopStartActionLock = new Object();

    /**
     * The action that is still being processed. It is checked every update loop tick, and replaced by the next queued action once it has completed or was cancelled.
     */
    private UpdateLoopAction pendingUpdateLoopStartAction = null;

    /**
     * Held weakly, so a destroyed scene does not keep the indicator object alive. It is replaced
     * on each camera or indicator update.
     */
    private WeakReference<ClearVRSceneObject> bufferingIndicator = new WeakReference<>(null);

    /**
     * Config per interaction mode. Only OmniDirectional starts with touch interaction.
     * updateInteractionConfig() replaces only the OmniDirectional entry.
     */
    final InteractionModesLockedHashMap<InteractionModes, InteractionConfig> defaultInteractionModeConfiguration = new InteractionModesLockedHashMap<InteractionModes, InteractionConfig>() {{
        put(InteractionModes.OmniDirectional, new InteractionConfig(new TouchInteractionConfig(), null)); // By default, we have touch interaction configured.
        put(InteractionModes.Rectilinear, new InteractionConfig());
        put(InteractionModes.Planar, new InteractionConfig());
    }};

    /**
     * Actions to execute at the start of the update loop, in order.
     */
    protected final LinkedBlockingDeque<UpdateLoopAction> _updateLoopStartActions = new LinkedBlockingDeque<>(100);

    /**
     * Sets up a new view model for the given view.
     */
    public TMViewModel(EvnonoViewInternalInterface _view, String _playerConfig, int _numberOfColumns, int _numberOfRows, float gridPaddingPx) {
        super(_view, _playerConfig, _numberOfColumns, _numberOfRows, gridPaddingPx);
        // A single tile uses the view ID itself as its only virtual view ID. A grid derives one ID
        // per display object as 10000 * view ID + display object ID; for example, view 3 with
        // display object 7 gets 30007.
        if (getGridCount() == 1) {
            _virtualViewIDs.add(getID());
        } else {
            // We'll create a VVID based on the displayObjectID.
            // Formula:
            // VVID = 10000 * current view ID + display object ID
            for (int doid : displayObjectIDs) {
                _virtualViewIDs.add(doid + (10000 * getID()));
            }
        }

        // Ensure there's always a CanvasDimensions set, even it it's not a valid one.
        _surfaceDimensionsChangedOnUpdateLoopWithEOSReadLock(new CanvasDimensions(PLACEHOLDER_CANVAS_DIMENSIONS, CanvasDimensionsSource.PLACEHOLDER), false);

        // Registration with the manager happens last, after the virtual view IDs and placeholder
        // dimensions are in place.
        registerAtViewModelManagerSync();
        TMLogger.debug(LOG_SUBCOMPONENT, "TMViewModel (%d) %s constructed.", hashCode(), this.toString());
    }

    /**
     * LinkedBlockingDeque.add throws IllegalStateException once 100 actions are queued, instead of
     * blocking the caller.
     */
    private void _addUpdateLoopStartAction(UpdateLoopAction updateLoopAction) {
        _updateLoopStartActions.add(updateLoopAction);
    }

    /**
     * Inserting at the front lets the action run before those already queued. addFirst also throws
     * when the deque is full.
     */
    private void _addUpdateLoopStartActionFirst(UpdateLoopAction updateLoopAction) {
        _updateLoopStartActions.addFirst(updateLoopAction);
    }

    /**
     * Must be called on the update loop thread.
     */
    private void _createRenderTargetAndSceneOnUpdateLoopWithEOSReadLock(ReconfigureRendererUpdateLoopAction reconfigureRendererUpdateLoopAction) {
        // Creates the scene and/or render target for the new config and reports through
        // viewReconfigureCompletion. Returning without calling the completion leaves the action
        // pending. That happens when no Surface is cached yet, or when the cached Surface is
        // invalid; _onAvailableSurfaceTextureActionConsumed later adds a fresh create child and
        // completes the waiting action. The whole step holds pendingUpdateLoopStartActionLock so
        // that this handoff cannot interleave with it.
        synchronized (pendingUpdateLoopStartActionLock) {
            ViewRendererConfig newViewRendererlConfig = reconfigureRendererUpdateLoopAction.newViewRendererConfig;
            RenderTargetConfig newRenderTargetConfig = reconfigureRendererUpdateLoopAction.newRenderTargetConfig;
            ViewReconfigureCompletion viewReconfigureCompletion = reconfigureRendererUpdateLoopAction.viewReconfigureCompletion;

            TMLogger.debug(LOG_SUBCOMPONENT, "TMViewModel::_createRenderTargetAndSceneOnUpdateLoopWithEOSReadLock called on View ID: %d, state: %s, Current View Render Config: %s. isSurfaceObjectDestroyPending: %s, cachedSurfaceTextureAvailableAction: %s, new newRenderTargetConfig: %s", getID(), currentState, viewRendererConfig, isSurfaceObjectDestroyPending, cachedSurfaceTextureAvailableAction == null ? "null" : cachedSurfaceTextureAvailableAction, newRenderTargetConfig);

            // Configs that need no Surface skip these checks and go straight to creation.
            if (newViewRendererlConfig.doesRequireASurface()) {
                // A Surface that is being torn down cannot host a new target. SKIPPED with a
                // RequestCancelled event ends this request.
                if (isSurfaceObjectDestroyPending) {
                    TMLogger.info(LOG_SUBCOMPONENT, "Cannot create scene for ViewModel: %s. Surface is already pending release.", this.toString());
                    viewReconfigureCompletion.onComplete(ViewReconfigureResult.SKIPPED, new PlayerFailureEvent("Request interrupted. Surface is already pending release.", ClearVRMessageCodes.RequestCancelled.getValue()));
                    return;
                }

                // First, let's secure a valid cachedSurfaceTextureAvailableAction
                if (cachedSurfaceTextureAvailableAction == null) {
                    // Returns without completing, so the action stays pending until an Available
                    // action is consumed.
                    if (ViewModelManager.instance.getState() == ViewModelManager.VMMStates.SLEEPING) {
                        TMLogger.debug(LOG_SUBCOMPONENT, "Cannot create Render Target and/or Scene yet as cachedSurfaceTextureAvailableAction is null and ViewModelManager is sleeping. Waiting for SurfaceTextureAction::AVAILABLE...");
                        return;
                    }

                    // Every SDK type except NATIVE_SPATIAL waits here for a Surface;
                    // NATIVE_SPATIAL continues without one.
                    if (EvnonoPlayer.SDK_TYPE != SDKType.NATIVE_SPATIAL) {
                        TMLogger.debug(LOG_SUBCOMPONENT, "Cannot create Render Target and/or Scene yet as cachedSurfaceTextureAvailableAction is null. Waiting for SurfaceTextureAction::AVAILABLE...");
                        return;
                    }

                    // On the Spatial SDK we continue without a cached surface.

                } else {
                    // The cached action belongs to an older Surface generation. For example, the
                    // cached action is generation 0 while a newer Surface or a queued Destroyed
                    // has raised the counter to 1. Every path below ends in RETRY_NEXT_TICK;
                    // looking at the last queued action only changes what is logged.
                    if (cachedSurfaceTextureAvailableAction.instanceCounter != surfaceTextureInstanceCounter) {
                        TMLogger.info(LOG_SUBCOMPONENT, "Cannot create scene for ViewModel: %s. Expected SurfaceTexture instance counter %d does not match with current instance counter: %d. SurfaceTexture was already destroyed.", this.toString(), cachedSurfaceTextureAvailableAction.instanceCounter, surfaceTextureInstanceCounter);

                        // Check if surfaceTextureActions indeed contains an available action
                        synchronized (_surfaceTextureActionsLock) {
                            final SurfaceTextureAction lastAction = surfaceTextureActions.peekLast();
                            if (lastAction != null) {
                                if (lastAction.getClearVRViewActionType() == ClearVRViewActionTypes.Available) {
                                    TMLogger.debug(LOG_SUBCOMPONENT, "Cannot create scene right now, but the last SurfaceTextureAction is of type Available. This means that we will get a valid Surface at some point and we retry next tick. Pending SurfaceTextureActions: %d, last SurfaceTextureAction: %s", surfaceTextureActions.size(), lastAction);
                                    viewReconfigureCompletion.onComplete(ViewReconfigureResult.RETRY_NEXT_TICK, null);
                                    return;
                                } else {
                                    TMLogger.debug(LOG_SUBCOMPONENT, "Cannot create scene right, instanceCounter does not align and the last SurfaceTextureAction is of type %s while we expected 'Available'. Pending SurfaceTextureActions: %d, last pending SurfaceTextureAction: %s", lastAction.getClearVRViewActionType(), surfaceTextureActions.size(), lastAction);
                                }
                            } else {
                                TMLogger.debug(LOG_SUBCOMPONENT, "Cannot create scene right now, there are no pending SurfaceTextureActions. This means that we will NOT get a valid Surface at some point and we should not retry next tick..");
                            }
                        }
                        viewReconfigureCompletion.onComplete(ViewReconfigureResult.RETRY_NEXT_TICK, null);
                        return;
                    }

                    // A null payload passes this check. Only a non-null Surface that is no longer
                    // valid makes the action wait for the next Available.
                    Surface surface = cachedSurfaceTextureAvailableAction.getPayload();
                    if (surface != null && !surface.isValid()) {
                        TMLogger.warning(LOG_SUBCOMPONENT, "Cannot create Render Target and/or Scene yet for ViewModel: %s. The Surface of the cached AVAILABLE SurfaceTextureAction (instanceCounter: %d) is no longer valid. Waiting for the next SurfaceTextureAction::AVAILABLE...", this.toString(), cachedSurfaceTextureAvailableAction.instanceCounter);

                        return;
                    }
                }
            }

            // The view is held weakly. Once it is gone there is nothing to render into, so the
            // request ends as SKIPPED.
            EvnonoViewInternalInterface view = null;
            if (this.view != null) {
                view = this.view.get();
            }

            if (view == null) {
                TMLogger.debug(LOG_SUBCOMPONENT, "Unable to create scene, view is already null.");

                viewReconfigureCompletion.onComplete(ViewReconfigureResult.SKIPPED, null);
                return;
            }

            // The secure flag reaches the view before any target is created for it.
            final boolean surfaceTargetSecured = newRenderTargetConfig.requireSecure();
            view.setSurfaceTargetSecured(surfaceTargetSecured);

            ViewReconfigureResult result;

            switch (newViewRendererlConfig.getViewRenderMode()) {
                case SLATE:
                    // SLATE needs no render target. The slate is inserted into the view hierarchy
                    // and the step always succeeds.
                    SlateHandlerInterface slateHandler = getEvnonoViewInternalInterface();
                    if (slateHandler != null)
                        slateHandler.insertSlate(); // Insert the slate into the view hierarchy.

                    result = ViewReconfigureResult.SUCCESS;
                    break;
                case OMNIDIRECTIONAL:

                    // An existing scene is kept. Only a missing scene leads to a new render
                    // target, scene, camera and display objects.
                    if (scene == null) {
                        // Create a Render Target
                        _createRenderTargetWithEOSReadLock(newViewRendererlConfig, newRenderTargetConfig);

                        // The scene manager loads the scene with this view model and its name. A
                        // null scene throws instead of completing the action.
                        scene = ClearVRSceneManager.instance.loadScene(TMTextureViewScene.class, this, getName());

                        if (scene == null)
                            throw new RuntimeException("[ClearVR] An error was thrown while creating scene.");
                        // Update the camera as soon as it is created
                        _updateCameraOnRenderThreadWithEOSReadLock();

                        // Create a display object for each display object ID
                        for (int i = 0, displayObjectIDsSize = displayObjectIDs.size(); i < displayObjectIDsSize; i++) {
                            // displayObjectIDs and displayObjectDescriptorWrappers are paired by
                            // index. _registerClearVRDisplayObjects adds the wrappers in
                            // displayObjectIDs order.
                            int displayObjectID = displayObjectIDs.get(i);
                            DisplayObjectDescriptorWrapper displayObjectDescriptorWrapper = displayObjectDescriptorWrappers.get(i);

                            // Scene objects are named 'DisplayObject-<id>', for example
                            // 'DisplayObject-7'.
                            ClearVRSceneObject clearVRSceneObject = scene.instantiate(ClearVRPrefabDisplayObject.class, String.format("DisplayObject-%d", displayObjectID));

                            if (clearVRSceneObject == null) {
                                throw new RuntimeException("[ClearVR] Unable to create ClearVRPrefabDisplayObjectLegacy and/or add it to the ClearVRSceneBase. Please report this issue to Evnono.");
                            }

                            ClearVRDisplayObjectController clearVRDisplayObjectController = Objects.requireNonNull(clearVRSceneObject.getComponent(ClearVRDisplayObjectController.class));
                            // Controllers are kept in displayObjectIDs order. toString() and the
                            // camera update walk this list.
                            displayObjectControllers.add(clearVRDisplayObjectController);

                            // The render queue depends on whether the render target has an alpha buffer.
                            ClearVRMeshRendererNRP clearVRMeshRendererNRP = clearVRSceneObject.getComponent(ClearVRMeshRendererNRP.class);
                            //noinspection DataFlowIssue
                            clearVRMeshRendererNRP.getClearVRMaterial().setClearVRRenderQueue(newRenderTargetConfig.requireAlphaBuffer() ? 3000 : 2000);

                            // The controller receives its ID, the player config and the paired
                            // wrapper. Its callbacks forward events outward, and they turn
                            // bit-depth or HDR changes into a render target reconfiguration.
                            clearVRDisplayObjectController.initialize(displayObjectID, playerConfig, true, ViewModelManager.doViewModelsRunOnViewModelManagerTick(ViewModelManager.instance.getRenderAPIConfig().getRenderThreadMode()), new ClearVRDisplayObjectControllerInternalInterface() {
                                @Override
                                public void cbClearVRDisplayObjectEvent(ClearVRDisplayObjectController clearVRDisplayObjectController, ClearVRDisplayObjectEvent event) {
                                    // On the first rendered frame the interaction scripts are
                                    // re-evaluated against the controller's mesh type. This call
                                    // is not forced, so an unchanged mode keeps its controller and
                                    // its state.
                                    if (scene != null && event.getClearVRDisplayObjectEventType() == ClearVRDisplayObjectEventTypes.FirstFrameRendered) {
                                        maybeUpdateInteractionScriptsWithEOSReadLock(scene.getMainCamera(), clearVRDisplayObjectController, false);
                                    }

                                    if (viewModelExternalInterface != null)
                                        viewModelExternalInterface.get().cbClearVRDisplayObjectEvent(event, clearVRDisplayObjectController, TMViewModel.this);
                                    handleViewEvent(event);
                                }

                                @Override
                                public void cbIs10BitOrHDR10OrHLGChanged(ClearVRDisplayObjectController clearVRDisplayObjectController, boolean is10Bit, boolean isHDR10, boolean isHLG) {
                                    // Builds a RenderTargetConfig from the current view config and
                                    // the reported flags. _scheduleRenderTargetConfigChangeMaybe
                                    // queues a reconfiguration only when this differs from the
                                    // current target's config.
                                    boolean isRenderTargetSecure = getEvnonoViewInternalInterface().supportsSecureEGLContext() && viewRendererConfig.isSecureTextureRequired();

                                    _scheduleRenderTargetConfigChangeMaybe(new RenderTargetConfig(isRenderTargetSecure, viewRendererConfig.isOmnidirectionViewRenderMode(), isAlphaRenderTargetRequired(clearVRDisplayObjectController.getProjectionType()), is10Bit, isHDR10, isHLG));
                                }
                            }, displayObjectDescriptorWrapper);
                        }


                        // cbSceneCreated is skipped when the player config has no Android Context.
                        Context androidContext = playerConfig.getContext();

                        if (androidContext != null) {
                            view.cbSceneCreated(androidContext, scene);
                        }

                        scene.printSceneGraph("Scene created");


                    }

                    result = ViewReconfigureResult.SUCCESS;

                    break;
                case RECTILINEAR:
                    // Create a Render Target
                    result = _createRenderTargetWithEOSReadLock(newViewRendererlConfig, newRenderTargetConfig);
                    // Tiles are redrawn every tick only for multi-tile grids whose view models do
                    // not run on the ViewModelManager tick.
                    // destroySceneAndRenderTargetOnUpdateLoopWithEOSReadLock resets this flag.
                    forceRenderMeshEveryTick = this.getGridCount() > 1 && !ViewModelManager.doViewModelsRunOnViewModelManagerTick(ViewModelManager.instance.getRenderAPIConfig().getRenderThreadMode());
                    break;

                case DIRECT:
                    // Only informs the view of the new video dimensions
                    result = _createRenderTargetWithEOSReadLock(newViewRendererlConfig, newRenderTargetConfig);
                    break;
                // UNSET is the target of teardowns. Nothing is created and the step succeeds.
                case UNSET:
                    result = ViewReconfigureResult.SUCCESS;
                    break;
                default:
                    throw new RuntimeException("EvnonoView has no renderMode");
            }

            // Every mode that did not return or throw earlier reports here. The completion then
            // commits the new config on SUCCESS.
            viewReconfigureCompletion.onComplete(result, null);
        }
    }


    /**
     * Creates the render target for the new config. Must be called on the thread that the graphics context has been set up on. Returns RETRY_NEXT_TICK if not all required data is available yet.
     */
    private ViewReconfigureResult _createRenderTargetWithEOSReadLock(ViewRendererConfig newViewRendererlConfig, RenderTargetConfig newRenderTargetConfig) {
        TMLogger.debug(LOG_SUBCOMPONENT, "TMViewModel::createRenderTargetWithEOSReadLock called on View ID: %d, state: %s\nCurrent View Render Config: %s\nNew View Render Config:     %s\ncachedSurfaceTextureAvailableAction: %s, new renderTargetConfig: %s", getID(), currentState, viewRendererConfig, newViewRendererlConfig, cachedSurfaceTextureAvailableAction == null ? "null" : cachedSurfaceTextureAvailableAction, newRenderTargetConfig);

        // Direct-to-view has no render target of its own. The view only receives the bitstream
        // width and height, and the step always succeeds.
        if (newViewRendererlConfig.isDirectToViewRenderMode()) {

            // We won't have an actual render target here. Only inform the view of the new dimensions (using the raw bitstream dims).

            EvnonoViewInternalInterface view = this.view != null ? this.view.get() : null;
            if (view != null) {
                view.cbVideoDimensionsChangedInDirectToViewMode(newViewRendererlConfig.getBitstreamWidth(), newViewRendererlConfig.getBitstreamHeight());
            }

            // We'll always immediately apply the new view render config
            return ViewReconfigureResult.SUCCESS;
        }

        // When leaving direct-to-view mode, the aspect ratio that mode set on the view is reset
        // first.
        if (viewRendererConfig.isDirectToViewRenderMode())
            view.get().resetVideoAspectRatio();

        ViewReconfigureResult result;
        try {
            // ReentrantReadWriteLock cannot upgrade a read lock to a write lock, so the caller's
            // read lock is dropped first. The caller must hold it exactly once, or the write lock
            // would never be granted. Other threads may change state between unlock and lock,
            // which is why the checks below run only after locking.
            isEosReceivedLock.readLock().unlock();
            isEosReceivedLock.writeLock().lock();
            // See if we've all the information available to correctly configure the renderer.
            if ((isEosReceived ||
                    renderTarget != null ||
                    cachedSurfaceTextureAvailableAction == null)) {

                TMLogger.warning(LOG_SUBCOMPONENT, "Cannot complete _createEGLRenderTarget. isEosReceived: %s, eglRenderTarget != null: %s, cachedSurfaceTextureAvailableAction != null: %s", isEosReceived, renderTarget != null, cachedSurfaceTextureAvailableAction != null);

                result = ViewReconfigureResult.RETRY_NEXT_TICK;
            } else {

                TMLogger.debug(LOG_SUBCOMPONENT, "Creating a RenderTarget for View ID: %d (DOIDs: %s). RenderAPIType: %s", getID(), getDOIDsAsPrettyString(), renderAPIType);

                result = ViewReconfigureResult.SUCCESS;
                switch (renderAPIType) {
                    case OPEN_GLES_20:
                    case OPEN_GLES_30: {
                        // The target is built from the manager's parent EGL target and the new
                        // config. Init and binding to the Surface are separate steps, and either
                        // one can fail.
                        EGLRenderTarget target = new EGLRenderTarget(ViewModelManager.instance.getParentEGLRenderTarget(), newRenderTargetConfig);
                        boolean success = false;


                        try {
                            target.init();
                            success = true;
                        } catch (EGLException e) {
                            handleEGLException(e, true);
                        }

                        if (success) {
                            try {
                                target.createRenderSurfaceAndMakeCurrent(cachedSurfaceTextureAvailableAction.getPayload());
                            } catch (EGLException e) {
                                handleEGLException(e, true);
                                success = false;
                            }
                        }

                        // A failed init or binding releases the partly built target and returns
                        // SKIPPED, so the request ends without a render target.
                        if (!success) {
                            // Ensure any partially initialized resources are properly released
                            try {
                                target.release();
                            } catch (EGLException e) {
                                TMLogger.warning(LOG_SUBCOMPONENT, "Unable to release the EGLRenderTarget of View ID: %d (DOIDs: %s) after failing to create it. Exception: %s", getID(), getDOIDsAsPrettyString(), e);
                            }
                            result = ViewReconfigureResult.SKIPPED;
                        } else {
                            // The target is published only after both steps have succeeded, while
                            // the write lock is still held.
                            renderTarget = target;
                            // The binning hints are set on the context just made current, and only
                            // with the NATIVE_SPATIAL SDK type and view models not running on the
                            // ViewModelManager tick.
                            if (EvnonoPlayer.SDK_TYPE == SDKType.NATIVE_SPATIAL && !ViewModelManager.doViewModelsRunOnViewModelManagerTick(ViewModelManager.instance.getRenderAPIConfig().getRenderThreadMode())) {
                                TMLogger.debug(LOG_SUBCOMPONENT, "Enabling GL_BINNING_CONTROL_HINT_QCOM = GL_GPU_OPTIMIZED_QCOM as we're on Spatial SDK and in MRT mode.");
                                GLES20.glEnable(GL_BINNING_CONTROL_HINT_QCOM);
                                GLES20.glHint(GL_BINNING_CONTROL_HINT_QCOM, GL_GPU_OPTIMIZED_QCOM);
                            }
                        }
                        break;
                    }
                    case VULKAN: {
                        // getSurface() takes the read lock. A thread holding the write lock may
                        // acquire it, so this call does not block here.
                        VulkanRenderTarget target = new VulkanRenderTarget();
                        try {
                            target.initVulkanRenderTarget(this.playerConfig.getContext(), this.getSurface(), newRenderTargetConfig);
                        } catch (EGLException e) {
                            handleEGLException(e, true);
                        }
                        this.renderTarget = target;
                        break;
                    }
                    default:
                        throw new RuntimeException("Not implemented for render API: " + renderAPIType);
                }

                if (renderTarget != null) {
                    TMLogger.debug(LOG_SUBCOMPONENT, "Successfully created RenderTarget (%d) for View ID: %d (DOIDs: %s). RenderAPIType: %s", renderTarget.hashCode(), getID(), getDOIDsAsPrettyString(), renderAPIType);
                }
            }
        } finally {
            // Restores the caller's read lock, so the caller continues holding the lock exactly as
            // before the call.
            isEosReceivedLock.writeLock().unlock();
            isEosReceivedLock.readLock().lock();
        }


        // The external callback runs only on SUCCESS, after the lock swap, with the current canvas
        // dimensions.
        if (result == ViewReconfigureResult.SUCCESS) {
            triggerExternalOnRenderTargetCreatedMaybe();
        }

        return result;
    }

    /**
     * Reconfigures the view
     */
    private void _reconfigureViewOnUpdateLoopWithEOSReadLock(ReconfigureRendererUpdateLoopAction reconfigureRendererUpdateLoopAction) {
        // Chooses between no work, a framerate-only commit and a full rebuild. The same view
        // config with an equal target config gives SKIPPED. The same view config but a different
        // target config, or no target while a Surface is needed, leads to a rebuild. A config that
        // differs only in framerate gives SUCCESS without touching the scene.
        ViewRendererConfig newViewRendererConfig = reconfigureRendererUpdateLoopAction.newViewRendererConfig;
        RenderTargetConfig newRenderTargetConfig = reconfigureRendererUpdateLoopAction.newRenderTargetConfig;
        ViewReconfigureCompletion viewReconfigureCompletion = reconfigureRendererUpdateLoopAction.viewReconfigureCompletion;

        // null means no decision has been made yet. Only a result still null after all checks
        // leads to the teardown and rebuild.
        ViewReconfigureResult result = null;

        // Determine if we actually need to recreate the renderer
        if (viewRendererConfig.equals(newViewRendererConfig)) {
            // We already have the correct view render mode active
            TMLogger.debug(LOG_SUBCOMPONENT, "ViewRenderConfig unchanged.");

            if (renderTarget != null) {
                // We already have a renderer. We need to check if the RenderTargetConfig also needs to be changed.
                if (renderTarget.getConfig().equals(newRenderTargetConfig)) {
                    // No need to update anything
                    TMLogger.debug(LOG_SUBCOMPONENT, "Not reconfiguring the scene, the view render config and render target config are already set to the new values.");
                    result = ViewReconfigureResult.SKIPPED;
                } else {
                    TMLogger.debug(LOG_SUBCOMPONENT, "RenderTargetConfig needs to be updated. Current: %s, new: %s", renderTarget.getConfig(), newRenderTargetConfig);
                }
            } else {
                // Uses the current config, which equals the new one in this branch.
                if(!viewRendererConfig.doesRequireASurface()) {
                    TMLogger.debug(LOG_SUBCOMPONENT, "RenderTarget == null, and the new ViewRenderConfig does not require a surface. Returning early.");
                    result = ViewReconfigureResult.SKIPPED;
                }
                else{
                    TMLogger.debug(LOG_SUBCOMPONENT, "RenderTarget == null, but a surface is required. Continuing...");
                }
            }

            // Even when the rebuild is skipped, the projection type of the request is applied.
            if (result == ViewReconfigureResult.SKIPPED) {
                setCurrentProjectionType(newViewRendererConfig.getProjectionType());
            }
        } else {
            // If only the framerate has changed, we can just update it.
            if (newViewRendererConfig.didOnlyFramerateChange(viewRendererConfig)) {
                TMLogger.debug(LOG_SUBCOMPONENT, "Only the framerate changed. Committing it without reconfiguring the view.\nCurrent: %s\nNew:     %s", viewRendererConfig, newViewRendererConfig);
                setCurrentProjectionType(newViewRendererConfig.getProjectionType());
                result = ViewReconfigureResult.SUCCESS;
            }
        }

        // A RECONFIGURING request is skipped while the state is
        // DestroyScenePendingBeforeDeactivation, DeactivationPending or Deactivated. Requests with
        // another reason, such as VIEW_DEACTIVATING or SURFACE_DESTROYED, still rebuild.
        if(result == null && newViewRendererConfig.getViewReconfigureReason() == ViewReconfigureReason.RECONFIGURING && (currentState.getState() == States.DestroyScenePendingBeforeDeactivation || currentState.getState() == States.DeactivationPending || currentState.getState() == States.Deactivated)) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Skipping the scene and render target rebuild on View ID: %d (DOIDs: %s) because the view is in state '%s'.\nCurrent ViewRendererConfig: %s\nNew ViewRendererConfig:     %s\nCurrent RenderTargetConfig: %s\nNew RenderTargetConfig:     %s", getID(), getDOIDsAsPrettyString(), currentState.getState(), viewRendererConfig, newViewRendererConfig, renderTarget != null ? renderTarget.getConfig() : "none (no render target)", newRenderTargetConfig);

            result = ViewReconfigureResult.SKIPPED;
        }

        // The rebuild has two stages: teardown runs now, and creation runs as a child action with
        // its own polling and retries.
        if (result == null) {
            // We need to rebuild the view
            TMLogger.debug(LOG_SUBCOMPONENT, "ViewRenderConfig needs to be updated for ViewID: %d (DOIDs: %s).\nCurrent: %s\nNew:     %s", getID(), getDOIDsAsPrettyString(), viewRendererConfig, newViewRendererConfig);

            // Destroy the current scene and render target first, then rebuild them
            destroySceneAndRenderTargetOnUpdateLoopWithEOSReadLock(newViewRendererConfig.getViewReconfigureReason(), new DestroySceneAndRenderTargetCompletion() {
                @Override
                public void onComplete() {
                    // As soon as the scene has finished destroying, we need to update the projection type as it might have changed
                    setCurrentProjectionType(reconfigureRendererUpdateLoopAction.newViewRendererConfig.getProjectionType());

                    // Adds the create step as a child and completes this action, so a later poll
                    // starts that child.
                    createRenderTargetAndSceneOnUpdateLoopWithEOSReadLock(reconfigureRendererUpdateLoopAction);
                }
            });
        } else {
            // SKIPPED, or SUCCESS without a rebuild: the completion runs at once and commits or
            // keeps the config.
            viewReconfigureCompletion.onComplete(result, null);
        }
    }

    /**
     * Registers one wrapper per display object ID with the NRP, in ID order. A second call while
     * wrappers exist only logs a warning. A null wrapper or an NRPException reports a scene error
     * and stops, keeping the wrappers registered so far.
     */
    private void _registerClearVRDisplayObjects() {
        if (!displayObjectDescriptorWrappers.isEmpty()) {
            TMLogger.warning(LOG_SUBCOMPONENT, "No need to register display objects, displayObjectDescriptorWrappers (n=%d) have already been registered (?). This should not happen.", displayObjectDescriptorWrappers.size());
            return;
        }

        try {
            for (int displayObjectID : displayObjectIDs) {
                DisplayObjectDescriptorWrapper displayObjectDescriptorWrapper = ViewModelManager.instance.registerClearVRDisplayObject(displayObjectID, MeshTextureModes.Simple, ViewModelManager.doViewModelsRunOnViewModelManagerTick(ViewModelManager.instance.getRenderAPIConfig().getRenderThreadMode()), externalRenderingCallbackConfig);

                if (displayObjectDescriptorWrapper == null) {
                    viewModelExternalInterface.get().cbSceneError(new PlayerErrorEvent("Unable to register a Display Object in the Native Renderer Plugin. Please report this exception to Evnono.", EvnonoErrorCode.SDK_GENERIC_ERROR.getValue()), this);
                    return;
                }

                // Alpha remap and corner radius are applied to each wrapper before it is stored in
                // the list.
                updateAlphaRemap(displayObjectDescriptorWrapper);
                updateRoundedCornerRadiusPercentage(displayObjectDescriptorWrapper);

                displayObjectDescriptorWrappers.add(displayObjectDescriptorWrapper);
            }
        } catch (NRPException e) {
            viewModelExternalInterface.get().cbSceneError(new PlayerErrorEvent("Unable to register a Display Object in the Native Renderer Plugin. Error returned by the NRP " + e.getMessage() + ". Please report this exception to Evnono.", EvnonoErrorCode.SDK_GENERIC_ERROR.getValue()), this);
        }
    }

    /**
     * Releases the render target. After this, the variable is set to null.
     */
    private void _releaseRenderTargetWithEOSReadLock(ViewReconfigureReason viewReconfigureReason) {
        // In DIRECT mode the Surface is bound to the video decoder. So on SURFACE_DESTROYED the
        // decoder is stopped first, before the Surface is released; a false return is only logged.
        if(viewRendererConfig.getViewRenderMode() == ViewRenderMode.DIRECT && viewReconfigureReason == ViewReconfigureReason.SURFACE_DESTROYED) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Surface is bound to video decoderID: %d in DirectToView mode. Destroying video decoder immediately so that we can release the Surface properly.", viewRendererConfig.getDecoderID());

            if(!ViewModelManager.instance.stopVideoDecoderImmediately(viewRendererConfig.getDecoderID())) {
                TMLogger.warning(LOG_SUBCOMPONENT, "Could not stop video decoder immediately in DirectToView mode. Check previous lines to se why. This might be OK.");
            }
            else{
                TMLogger.debug(LOG_SUBCOMPONENT, "Video decoderID: %d was immediately released.", viewRendererConfig.getDecoderID());
            }
        }

        // On deactivation each display object gets its final render thread tick before the target
        // goes away. Exceptions are logged and the loop moves on to the next ID.
        if (viewReconfigureReason == ViewReconfigureReason.VIEW_DEACTIVATING) {
            // Run the final render thread tick for each DisplayObject.
            for (int displayObjectID : displayObjectIDs) {
                try {
                    TMLogger.debug(LOG_SUBCOMPONENT, "Calling finalRenderThreadTickForDisplayObject() for DisplayObjectID %d while in state '%s'.", displayObjectID, currentState.getState());
                    ViewModelManager.instance.finalRenderThreadTickForDisplayObject(displayObjectID);
                } catch (NRPException exception) {
                    TMLogger.warning(LOG_SUBCOMPONENT, "An exception was thrown while executing the finalRenderThreadTick for displayObjectID %d during view deactivation. Ignoring exception: %s", displayObjectID, exception);
                }
            }
        }
        // Uses the same read-to-write lock swap as _createRenderTargetWithEOSReadLock, so the
        // caller must hold the read lock exactly once.
        if (this.renderTarget != null) {
            try {
                isEosReceivedLock.readLock().unlock();
                isEosReceivedLock.writeLock().lock();

                TMLogger.debug(LOG_SUBCOMPONENT, "Releasing Render Target. eglRenderTarget != null: %s, cachedSurfaceTextureAvailableAction != null: %s", this.renderTarget != null, cachedSurfaceTextureAvailableAction != null);

                // Checked again under the write lock, because the first check ran before the lock
                // swap.
                if (this.renderTarget != null) {

                    // The external callback hears about the destruction before the target is
                    // released.
                    triggerExternalOnRenderTargetDestroyedMaybe();

                    try {
                        // Released with a transparent clear while a Surface is cached, and with
                        // white otherwise (see shouldClearRenderTargetOnRelease).
                        renderTarget.release(shouldClearRenderTargetOnRelease(viewRendererConfig) ? Color.argb(0, 0, 0, 0) : Color.WHITE);
                    } catch (EGLException e) {
                        TMLogger.warning(LOG_SUBCOMPONENT, "Unable to release EGLRenderTarget: %s", e);
                    }

                    this.renderTarget = null;
                }
            } finally {
                isEosReceivedLock.writeLock().unlock();
                isEosReceivedLock.readLock().lock();
            }
        } else {
            TMLogger.debug(LOG_SUBCOMPONENT, "There is no render target that requires release. ViewRenderMode: %s, MeshTextureMode: %s, renderTarget != null: %s", viewRendererConfig.getViewRenderMode(), viewRendererConfig.getMeshTextureMode(), renderTarget != null);
        }
        // Wakes onSurfaceDestroyed(), which waits for the target to let go of the Surface. This
        // also happens when there was no target to release.
        if (surfaceDestroyedWaitLock != null) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Now calling surfaceDestroyedWaitLock.countDown() in _releaseRenderTargetWithEOSReadLock().");
            surfaceDestroyedWaitLock.countDown();
        }
    }

    /**
     * Returns true when the target already has this config or a reconfiguration was queued.
     * Returns false when no Context exists, the device lacks support, or the API is Vulkan. The
     * queued action keeps the current ViewRendererConfig, so
     * _reconfigureViewOnUpdateLoopWithEOSReadLock sees an equal view config and rebuilds only
     * because the target config differs.
     */
    private boolean _scheduleRenderTargetConfigChangeMaybe(RenderTargetConfig renderTargetConfig) {
        switch (renderAPIType) {
            case OPEN_GLES_20:
            case OPEN_GLES_30: {
                Context context = playerConfig.getContext();
                if(context == null) // Missing required context
                    return false;

                // Only do this if the new RenderTargetConfig is actually different from the previous. Also note that during initialization, renderTarget can still be null inside this routine.
                if (renderTarget != null && renderTarget.getConfig().equals(renderTargetConfig)) {
                    // Nothing to do
                    return true;
                }

                if (renderTargetConfig.isSupportedByRenderAPI(context, renderAPIType)) {
                    if (renderTarget != null) {
                        TMLogger.debug(LOG_SUBCOMPONENT, "About to switch View ID: %d from: \n%s to\n%s", getID(), renderTarget.getConfig(), renderTargetConfig);
                    }

                    _addUpdateLoopStartAction(new ReconfigureRendererUpdateLoopAction(new TMCompletableFuture<PlayerFailureEvent>(), viewRendererConfig, renderTargetConfig));
                    return true;
                } else {
                    // Display warning
                    TMLogger.error(LOG_SUBCOMPONENT, "This device does not support RenderTargetConfig: %s", renderTargetConfig);

                    // An unsupported config is reported to the external interface as a warning
                    // carrying SDK_HDR_PLAYBACK_NOT_SUPPORTED.
                    viewModelExternalInterface.get().cbClearVRViewModelEvent(new PlayerWarningEvent("Unable to correctly render content. Not supported by the device.", EvnonoErrorCode.SDK_HDR_PLAYBACK_NOT_SUPPORTED.getValue()), viewModelExternalInterface.get());
                }
                break;
            }
            case VULKAN:
                TMLogger.error(LOG_SUBCOMPONENT, "Switching RenderTarget configurations (e.g. for HDR playback) is not implemented for render API %s", renderAPIType);
                break;
            default:
                throw new RuntimeException("Not implemented for render API: " + renderAPIType);
        }

        return false;
    }

    /**
     * Merges new dimensions into canvasDimensions. When they changed or the update is forced, it
     * replaces invalid or placeholder values and pushes the result to the render target and the
     * grid layout. It does nothing while a Surface destruction is in progress.
     */
    private void _surfaceDimensionsChangedOnUpdateLoopWithEOSReadLock(CanvasDimensions newCanvasDimensions, boolean forceUpdate) {
        if (isSurfaceObjectDestroyPending) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Not updating surface dimensions, the surface is (pending) destroy.");
            return;
        }

        // update() reports whether anything changed. A forced call with equal values still runs
        // the rest.
        boolean didChange = canvasDimensions.update(newCanvasDimensions);
        if (didChange || forceUpdate) {
            // Fall back to the view dimensions, and to the placeholder if those are not valid either.
            if (!canvasDimensions.hasValidDimensions() || canvasDimensions.getSource() == CanvasDimensionsSource.PLACEHOLDER) {
                EvnonoViewInternalInterface tmViewInternal = getEvnonoViewInternalInterface();
                if (tmViewInternal != null) {
                    canvasDimensions.update(tmViewInternal.getViewWidth(), tmViewInternal.getViewHeight(), CanvasDimensionsSource.VIEW);
                }
                if (!canvasDimensions.hasValidDimensions()) {
                    canvasDimensions.update(PLACEHOLDER_CANVAS_DIMENSIONS, CanvasDimensionsSource.PLACEHOLDER);
                }
            }

            if (didChange) {
                TMLogger.debug(LOG_SUBCOMPONENT, "View dimensions changed to %s (forced update: %s) on %s.", canvasDimensions.toString(), forceUpdate, this.toString());
            } else {
                TMLogger.debug(LOG_SUBCOMPONENT, "View dimensions (%s) did not change, but update was forced on %s", canvasDimensions.toString(), this.toString());
            }

            // The render target is told about the new size first; recalculateCanvasDimensions()
            // then lays out the grid for the same size.
            if (renderTarget != null) {
                renderTarget.dimensionChanged(canvasDimensions.getDimensions().getWidth(), canvasDimensions.getDimensions().getHeight());
            }

            if (!recalculateCanvasDimensions()) {
                TMLogger.debug(LOG_SUBCOMPONENT, "recalculateCanvasDimensions() returned false. Check the logs if anything actually went wrong or if this was expected behaviour.");
            }
        }
    }

    /**
     * Unregisters every display object ID when wrappers exist, then clears the wrapper list. An
     * NRPException is swallowed; when one is thrown, the list is left uncleared because clear() is
     * skipped.
     */
    private void _unregisterClearVRDisplayObjects() {
        try {
            if (!displayObjectDescriptorWrappers.isEmpty()) {
                for (Integer displayObjectID : displayObjectIDs) {
                    ViewModelManager.instance.unregisterClearVRDisplayObject(displayObjectID);
                }
            } else {
                TMLogger.warning(LOG_SUBCOMPONENT, "Unregister ClearVRDisplayObjects called but no display objects are registered.");
            }
            displayObjectDescriptorWrappers.clear();
        } catch (NRPException e) {
            // Ignored.
        }
    }

    /**
     * No-op without a scene; otherwise the indicator is attached to the scene's main camera.
     */
    private void _updateBufferingIndicatorOnRenderThread() {
        if (scene != null) {
            _updateBufferingIndicatorOnRenderThread(scene.getMainCamera());
        }
    }

    /**
     * Builds a new main camera from clearVRCameraParametersBase, reattaches the buffering
     * indicator to it, and forces new interaction controllers on every display object controller
     * against that camera. Without a scene nothing happens; failing to create the camera or find
     * its component throws.
     */
    private void _updateCameraOnRenderThreadWithEOSReadLock() {
        if (scene != null) {
            ClearVRSceneObject cameraSceneObject = clearVRCameraParametersBase.instantiateAndConfigure(scene, "Main Camera");
            if (cameraSceneObject == null) {
                throw new RuntimeException("[ClearVR] Unable to create the new Camera with the provided parameters");
            }
            ClearVRCamera clearVRCamera = cameraSceneObject.getComponent(ClearVRCamera.class);
            if (clearVRCamera == null) {
                throw new RuntimeException("[ClearVR] New Camera scene object created, but cannot get its ClearVRCamera component. This is illegal.");
            }
            _updateBufferingIndicatorOnRenderThread(clearVRCamera);

            for (ClearVRDisplayObjectController clearVRDisplayObjectController : displayObjectControllers) {
                maybeUpdateInteractionScriptsWithEOSReadLock(clearVRCamera, clearVRDisplayObjectController, true);
            }
        }
    }

    /**
     * Clears the render target before the first mesh of a draw call is rendered. Returns false if there is nothing to render into.
     */
    private boolean clearRenderTargetForFirstPass() {
        // The spatial blit pass mode has nothing to clear and counts as success, even without a
        // target.
        if (viewRendererConfig.isSpatialBlitPassMeshTextureMode()) {
            return true;
        }
        if (renderTarget == null) {
            return false;
        }
        // Vulkan acquires the next image, starts recording and records the clear. drawImpl ends
        // the command buffer after all tiles have been drawn.
        if (renderAPIType.isVulkan()) {
            VulkanRenderTarget vulkanRenderTarget = (VulkanRenderTarget) renderTarget;
            vulkanRenderTarget.acquireNextImage();
            vulkanRenderTarget.beginRecordCommandBuffer();
            vulkanRenderTarget.recordRenderPassClear();
        } else if (renderAPIType.isOpenGLES()) {
            // OpenGL ES clears color and depth to transparent black. Blending with source-alpha
            // weighting is enabled only when the target has an alpha buffer.
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            if (renderTarget.getConfig().requireAlphaBuffer()) {
                GLES20.glEnable(GLES20.GL_BLEND);
                GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                GLES20.glBlendEquation(GLES20.GL_FUNC_ADD);
            } else {
                GLES20.glDisable(GLES20.GL_BLEND);
            }
        }
        return true;
    }

    /**
     * The caller must hold the EOS lock. Returns null when no Available action has been cached.
     */
    private Surface _getSurfaceWithEOSLock() {
        return cachedSurfaceTextureAvailableAction != null ? cachedSurfaceTextureAvailableAction.getPayload() : null;
    }

    /**
     * Called from mainThreadTickOnVSyncLoop after an Available action was consumed, outside
     * _surfaceTextureActionsLock.
     */
    private void _onAvailableSurfaceTextureActionConsumed(SurfaceTextureAction surfaceTextureAction) {
        synchronized (pendingUpdateLoopStartActionLock) {
            // A reconfiguration that was waiting for a Surface is resumed. A create child is
            // added, the parent is completed, and the new Surface's dimensions are queued at the
            // front, so they apply before any other queued action.
            if (pendingUpdateLoopStartAction != null && pendingUpdateLoopStartAction instanceof ReconfigureRendererUpdateLoopAction) {
                ReconfigureRendererUpdateLoopAction pending = (ReconfigureRendererUpdateLoopAction) pendingUpdateLoopStartAction;

                TMLogger.debug(LOG_SUBCOMPONENT, "SurfaceTexture became AVAILABLE and there is a pending ReconfigureRendererUpdateLoopAction (hashcode: %d). Scheduling child CreateRenderTargetAndSceneOnUpdateLoopActionSync.", pendingUpdateLoopStartAction.hashCode());

                // Schedule a child action to create a new Scene & Render Target
                pending.addChildUpdateLoopAction(new CreateRenderTargetAndSceneOnUpdateLoopActionSync(new TMCompletableFuture<PlayerFailureEvent>(), pending.getNewViewRendererConfig(), pending.getNewRenderTargetConfig()));

                // Complete the parent so that the child gets executed
                pending.complete(null);

                _addUpdateLoopStartActionFirst(new UpdateSceneViewDimensionsAction(surfaceTextureAction.getCanvasDimensions()));
            } else {
                TMLogger.debug(LOG_SUBCOMPONENT, "There was no pending ReconfigureRendererUpdateLoopAction when SurfaceTexture became AVAILABLE.");


                // Without a pending reconfiguration, a view that was set to UNSET because its
                // Surface went away gets its previous config back. For example, a RECTILINEAR view
                // returns to RECTILINEAR once the new Surface has been consumed.
                if (viewRendererConfig.getViewReconfigureReason() == ViewReconfigureReason.SURFACE_DESTROYED) {
                    // Check if there's a previous renderer config configured
                    TMLogger.debug(LOG_SUBCOMPONENT, "Current ViewRendererConfig has SURFACE_DESTROYED as reconfigure reason. Checking if previous ViewRendererConfig needs to be restored. Was: %s", previousViewRendererConfig);

                    if (!previousViewRendererConfig.isUnset()) {
                        TMLogger.debug(LOG_SUBCOMPONENT, "Restoring previous ViewRendererConfig after SurfaceTexture became AVAILABLE.\n%s", viewRendererConfig);

                        maybeScheduleViewRenderConfigChange(previousViewRendererConfig, new TMCompletableFuture<PlayerFailureEvent>());
                    } else {
                        TMLogger.debug(LOG_SUBCOMPONENT, "Previous ViewRendererConfig is UNSET, not restoring any previous ViewRendererConfig after SurfaceTexture became AVAILABLE.");
                    }
                } else {
                    TMLogger.debug(LOG_SUBCOMPONENT, "View was released because of reason '%s', not because of 'SURFACE_DESTROYED'. Not checking for restoring previous ViewRendererConfig after SurfaceTexture became AVAILABLE.", viewRendererConfig.getViewReconfigureReason());
                }
            }
        }
    }

    /**
     * Maps each interaction mode to the controller class that implements it. Unknown and any other
     * mode give null, which disables both adding and removing a controller.
     */
    private static Class<? extends ClearVRInteractionControllerBase> getDefaultClearVRInteractionControllerBaseFromInteractionMode(InteractionModes mode) {
        switch (mode) {
            case OmniDirectional:
                return ClearVROmnidirectionalCameraController.class;
            case Rectilinear:
                return ClearVRRectilinearController.class;
            case Planar:
                return ClearVRPlanarObjectController.class;
            default:
                return null;
        }
    }

    /**
     * Stops the render thread aka HandlerThreadWrapper
     */
    private void haltRenderThreadMaybe() {
        // A read lock is enough, because the field is only read here; halt() goes to whichever
        // thread the field points to at that moment.
        try {
            renderThreadLock.readLock().lock();

            if (renderThread != null)
                renderThread.halt();
        } finally {
            renderThreadLock.readLock().unlock();
        }
    }

    /**
     * Its only caller holds pendingUpdateLoopStartActionLock. Reports true if the running action
     * or any queued action is a reconfiguration. The deque's iterator is weakly consistent, so
     * actions added concurrently may or may not be seen.
     */
    private boolean isViewRenderConfigChangeInFlight() {
        // Check pending action
        if (pendingUpdateLoopStartAction instanceof ReconfigureRendererUpdateLoopAction)
            return true;

        // Iterate over the queue
        for (UpdateLoopAction updateLoopStartAction : _updateLoopStartActions) {
            if (updateLoopStartAction instanceof ReconfigureRendererUpdateLoopAction)
                return true;
        }
        return false;
    }

    /**
     * The display object is always reset to its default pose; a stereo camera keeps its pose.
     */
    private void resetViewportAndDisplayObjectToDefaultPoses(ClearVRCamera clearVRCamera, ClearVRDisplayObjectController clearVRDisplayObjectController) {
        clearVRDisplayObjectController.resetDefaultLocalPose();
        if (!(clearVRCamera instanceof ClearVRCameraStereo)) // Only mono cameras are reset.
            clearVRCamera.resetDefaultLocalPose();

    }

    /**
     * Turns the render thread mode into mesh flags that drawImpl ORs into every renderMeshSRM
     * call: mode 1 gives 0x10, mode 3 gives 0x30, and any other mode gives 0.
     */
    private static int resolveRenderThreadModeRenderMeshFlags() {
        int render_thread_mode = ViewModelManager.instance.getRenderAPIConfig().getRenderThreadMode();

        switch (render_thread_mode) {
            case 1:
                return 0x10; // RenderThreadIsShared
            case 3:
                return 0x30; // RenderThreadIsShared | RenderThreadIsExternal
            default:
                return 0;
        }
    }

    /**
     * Appends under _surfaceTextureActionsLock. Taking the lock again here is allowed when the
     * caller already holds it, because synchronized is reentrant.
     */
    private void scheduleSurfaceTextureAction(SurfaceTextureAction action) {
        synchronized (_surfaceTextureActionsLock) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Scheduling SurfaceTextureAction: %s", action);
            surfaceTextureActions.add(action);
        }
    }

    /**
     * Only updates if value is actually changed
     */
    private void setCurrentProjectionType(ProjectionType projectionType) {
        if (projectionType != currentProjectionType) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Updating currentProjectionType from '%s' to '%s'", currentProjectionType, projectionType);

            currentProjectionType = projectionType;
        }
    }

    private void startRenderThreadActivityMonitor() {
        synchronized (_renderThreadActivityMonitorLock) {
            if (_renderThreadActivityMonitor != null) {
                _renderThreadActivityMonitor = new Timer();

                _renderThreadActivityMonitor.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        long timeSinceLastDrawCallMsec = getTimeSinceLastDrawCallMsec();

                        // Inside the task, a gap of more than 500 msec since the last draw is
                        // logged as an error, unless the main thread last saw the view as
                        // NOT_VISIBLE. The task is scheduled every 1000 msec after a 1000 msec
                        // delay.
                        if (timeSinceLastDrawCallMsec > 500) {
                            synchronized (viewVisibilityLock) {
                                if (viewVisibilityInMainThreadTick == ViewVisibility.NOT_VISIBLE) {
                                    return;
                                }
                            }

                            //noinspection SimpleDateFormat
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd - HH:mm:ss.SSS", Locale.US);
                            TMLogger.error(LOG_SUBCOMPONENT, "Render thread stalled for %d msec! Last draw started at %s", timeSinceLastDrawCallMsec, dateFormat.format(new Date(getLastDrawCallStartTimestampMsec())));
                        }
                    }
                }, 1000, 1000);
            }
        }
    }

    /**
     * Safe to call repeatedly, because a second call finds the field already null.
     */
    private void stopRenderThreadActivityMonitor() {
        synchronized (_renderThreadActivityMonitorLock) {
            if (_renderThreadActivityMonitor != null) {
                _renderThreadActivityMonitor.cancel();
                _renderThreadActivityMonitor = null;
            }
        }
    }

    /**
     * If the previous view render config equals the new one (when looking woth field equality, and ignoring ViewReconfigureReason), nothing happens.
     *
     * @param previousViewRendererConfig The config to store as the previous one.
     */
    private void updatePreviousViewRendererConfigMaybe(ViewRendererConfig previousViewRendererConfig) {
        // The comparison ignores the reconfigure reason, so the same config arriving with another
        // reason does not replace the stored one.
        if (this.previousViewRendererConfig.equalsButIgnoreViewReconfigureReason(previousViewRendererConfig))
            return;

        TMLogger.debug(LOG_SUBCOMPONENT, "Updating previousViewRendererConfig:\nWas: %s\nNew: %s", this.previousViewRendererConfig, previousViewRendererConfig);

        this.previousViewRendererConfig = previousViewRendererConfig;
    }

    @Override
    public TMViewModelActivationResult activateViewModel(PlayerConfig _playerConfig, TMViewModelExternalInterface viewModelExternalInterface, RenderAPIType renderAPIType) {
        // The base class activation runs before the state check and before the write lock is
        // taken.
        super.activateViewModel(_playerConfig, viewModelExternalInterface, renderAPIType);

        // Resolved once per activation, and drawImpl reads the cached value for every tile.
        renderThreadModeRenderMeshFlags = resolveRenderThreadModeRenderMeshFlags();

        try {
            isEosReceivedLock.writeLock().lock();
            // Activation only proceeds from ActivationPending. Otherwise the model is sent back to
            // Registered and DEACTIVATION_PENDING is returned.
            if (currentState.getState() != States.ActivationPending) {
                enqueueNextStateChangeWithEOSReadLock(States.Registered);

                TMLogger.debug(LOG_SUBCOMPONENT, "Skipping activation, current state is '%s'", currentState);

                return TMViewModelActivationResult.DEACTIVATION_PENDING;
            }

            TMLogger.info(LOG_SUBCOMPONENT, "Activating ViewModel: %s", this.toString());

            // A new lifecycle generation and a cleared EOS flag let the render thread loop run
            // again after an earlier deactivation.
            nextLifecycleGeneration();
            isEosReceived = false;

            interactionMode = InteractionModes.Unknown; // Reset to unknown.

            EvnonoViewInternalInterface view = this.view.get();
            if (view != null) {
                view.cbViewModelActivated();
                // Each activation starts in UNSET. The first real config arrives later through
                // maybeScheduleViewRenderConfigChange.
                viewRendererConfig = ViewRendererConfig.getDefaultUnset(ViewReconfigureReason.RECONFIGURING);
                updatePreviousViewRendererConfigMaybe(viewRendererConfig);
            }

            if (getGridCount() > 1 || getGridPaddingPx() > 0) {

                TMLogger.debug(LOG_SUBCOMPONENT, "Grid configuration: rows: %d, columns: %d, padding: %.03f px", getGridRowCount(), getGridColumnCount(), getGridPaddingPx());
            }

            // Queued at the front, so Activated is the next state, ahead of anything already
            // queued.
            enqueueFirstNextStateChange(States.Activated);

            // A RenderThread is needed only for OpenGL ES when view models do not run on the
            // ViewModelManager tick. A halted thread left over from an earlier activation is
            // replaced.
            if (!ViewModelManager.doViewModelsRunOnViewModelManagerTick(ViewModelManager.instance.getRenderAPIConfig().getRenderThreadMode()) && renderAPIType.isOpenGLES()) {
                try {
                    renderThreadLock.writeLock().lock();

                    // Create the new Renderer Thread if there is none or the old one has been halted.
                    if (renderThread == null || renderThread.isHalted()) {
                        renderThread = new RenderThread(String.format("TM-VM-RT-ViewID-%d", getID()));
                        renderThread.start();
                    }
                } finally {
                    renderThreadLock.writeLock().unlock();
                }

            }

            startRenderThreadActivityMonitor();

            _registerClearVRDisplayObjects();

            // Reset so that the next layout logs the tile size as changed and records it afresh.
            lastViewDimensionsForSceneDescription = new RectInt();

            recalculateCanvasDimensions();

            return TMViewModelActivationResult.SUCCESS;
        } finally {
            isEosReceivedLock.writeLock().unlock();

        }
    }

    /**
     * Bitwise OR, so adding a bit that is already set changes nothing. For example, flags 0x10
     * plus 1 gives 0x11.
     */
    public final void addRenderMeshFlag(int flag) {
        this.renderMeshFlags |= flag;

        TMLogger.debug(LOG_SUBCOMPONENT, "RenderMeshFlags changed - added '%s'. New renderMeshFlags: %s", RenderMeshFlagsToString(flag), RenderMeshFlagsToString(this.renderMeshFlags));
    }

    @Override
    public void cbClearVRDisplayObjectEvent(ClearVRDisplayObjectEvent event, ClearVRDisplayObjectController clearVRDisplayObjectController, TMViewModelExternalInterface tmViewModelExternalInterface) {
        if (this.viewModelExternalInterface != null)
            this.viewModelExternalInterface.get().cbClearVRDisplayObjectEvent(event, clearVRDisplayObjectController, this);
    }

    /**
     * Drops the display object registrations of this view when the Native Renderer Plugin bridge has been destroyed, as they cannot outlive the bridge that created them.
     */
    @Override
    public void cbClearVRNativeRendererPluginBridgeDestroyed() {
        try {
            isEosReceivedLock.writeLock().lock();

            if (displayObjectDescriptorWrappers.isEmpty()) {
                // Nothing to drop.
                return;
            }

            TMLogger.debug(LOG_SUBCOMPONENT,
                    "The NRP bridge was destroyed while View ID: %d (DOIDs: %s) still held %d display object registration(s). Dropping them, they cannot outlive the bridge that created them.",
                    getID(), getDOIDsAsPrettyString(), displayObjectDescriptorWrappers.size());

            displayObjectDescriptorWrappers.clear();
        } finally {
            isEosReceivedLock.writeLock().unlock();
        }
    }

    @Override
    public void cbClearVRViewModelEvent(PlayerEvent event, TMViewModelExternalInterface tmViewModelExternalInterface) {
        if (this.viewModelExternalInterface != null)
            this.viewModelExternalInterface.get().cbClearVRViewModelEvent(event, tmViewModelExternalInterface);
    }

    @Override
    public void cbSceneCreated(TMViewModelExternalInterface tmViewModelExternalInterface) {
        if (this.viewModelExternalInterface != null)
            this.viewModelExternalInterface.get().cbSceneCreated(tmViewModelExternalInterface);
    }

    @Override
    public void cbSceneDestroyed(TMViewModelExternalInterface tmViewModelExternalInterface) {
        if (this.viewModelExternalInterface != null)
            this.viewModelExternalInterface.get().cbSceneDestroyed(tmViewModelExternalInterface);
    }

    @Override
    public void cbSceneError(PlayerErrorEvent playerErrorEvent, TMViewModelExternalInterface tmViewModelExternalInterface) {
        if (this.viewModelExternalInterface != null)
            this.viewModelExternalInterface.get().cbClearVRViewModelEvent(playerErrorEvent, tmViewModelExternalInterface);
    }

    @Override
    public void cbEvnonoPlayerStopped(EvnonoPlayer evnonoPlayer) {
        // Acts only when the previous config was direct-to-view; in other modes it logs and
        // returns.
        if (previousViewRendererConfig.isDirectToViewRenderMode()) {
            try {
                // Clear the Android View
                isEosReceivedLock.readLock().lock();

                Surface surface = _getSurfaceWithEOSLock();
                if (surface == null) {

                    TMLogger.debug(LOG_SUBCOMPONENT, "Running in NativeAndroidDirectToView mode. The View's surface is already released, so no need to clear it.", this.toString());
                    return;
                }

                TMLogger.debug(LOG_SUBCOMPONENT, "Running in NativeAndroidDirectToView mode, Trying to clear view %s...", this.toString());

                // Create a temporary EGLRenderTarget on the surface, and clear it on release.

                EGLRenderTarget eglRenderTarget;
                boolean success = true;

                // A temporary target with only the alpha flag on, in the argument order used
                // elsewhere for RenderTargetConfig. It is bound to the cached Surface and released
                // with a transparent clear, which wipes the last picture from the view.
                eglRenderTarget = new EGLRenderTarget(null, new RenderTargetConfig(false,
                        false,
                        true,
                        false,
                        false,
                        false));

                try {
                    eglRenderTarget.init();
                } catch (EGLException e) {
                    TMLogger.error(LOG_SUBCOMPONENT, "Running in NativeAndroidDirectToView mode, tried to clear View: %s but an exception was thrown while initializing the EGLRenderSurface. Exception: %s.", this.toString(), e);
                    handleEGLException(e, true);
                    success = false;
                }

                if (success) {
                    try {
                        eglRenderTarget.createRenderSurfaceAndMakeCurrent(surface);
                    } catch (EGLException e) {
                        TMLogger.error(LOG_SUBCOMPONENT, "Running in NativeAndroidDirectToView mode, tried to clear View: %s but an exception was thrown while creating the EGLRenderTarget surface. Exception: %s.", this.toString(), e);
                        success = false;
                    }
                }
                // Release runs even after a failed init or binding, so that partly built EGL state
                // is freed. Any failure only affects the log message.
                try {
                    eglRenderTarget.release(Color.argb(0, 0, 0, 0));
                } catch (EGLException e) {
                    TMLogger.error(LOG_SUBCOMPONENT, "Running in NativeAndroidDirectToView mode, tried to clear View: %s but an exception was thrown while releasing and clearing the EGLRenderTarget surface. Exception: %s.", this.toString(), e);
                    success = false;
                }
                if (success) {
                    TMLogger.debug(LOG_SUBCOMPONENT, "Running in NativeAndroidDirectToView mode, Cleared view %s successfully.", this.toString());
                } else {
                    TMLogger.warning(LOG_SUBCOMPONENT, "Running in NativeAndroidDirectToView mode, tried to clear View: %s but an exception was thrown while clearing the EGLRenderTarget surface. Exception: %s.", this.toString(), "See previous logs for details.");
                }
            } finally {
                isEosReceivedLock.readLock().unlock();
            }
        } else {
            TMLogger.debug(LOG_SUBCOMPONENT, "cbEvnonoPlayerStopped was a NOOP because this view was not in DirectToView mode. Previous View Render Config: %s", previousViewRendererConfig);
        }
    }

    /**
     * The create step becomes a child of the running reconfiguration, which is then completed so
     * that a later poll starts the child.
     */
    public void createRenderTargetAndSceneOnUpdateLoopWithEOSReadLock(ReconfigureRendererUpdateLoopAction rendererUpdateLoopAction) {
        CreateRenderTargetAndSceneOnUpdateLoopActionSync child = new TMViewModel.CreateRenderTargetAndSceneOnUpdateLoopActionSync(new TMCompletableFuture<PlayerFailureEvent>(), rendererUpdateLoopAction.getNewViewRendererConfig(), rendererUpdateLoopAction.getNewRenderTargetConfig());

        rendererUpdateLoopAction.addChildUpdateLoopAction(child);

        // Don't forget to complete the parent action
        rendererUpdateLoopAction.complete(null);
    }

    @Override
    public final void deactivateViewModel() {
        // prepareForDeactivation() receives a new lifecycle generation and decides whether this
        // call proceeds.
        if (prepareForDeactivation(nextLifecycleGeneration())) {
            performDeactivation();
        }
    }

    /**
     * Must be called on the render thread when destroying the scene or changing ViewRenderMode.
     */
    public void destroySceneAndRenderTargetOnUpdateLoopWithEOSReadLock(ViewReconfigureReason viewReconfigureReason, DestroySceneAndRenderTargetCompletion destroySceneAndRenderTargetCompletion) {
        // Tears down what the current mode built, then always releases the render target and calls
        // the completion synchronously. Callers can therefore chain the create step straight from
        // the completion.
        switch (viewRendererConfig.getViewRenderMode()) {
            case SLATE:
                TMLogger.debug(LOG_SUBCOMPONENT, "Removing Slate on View ID: %d, state: %s. Current ViewRenderConfig: %s. destroySceneReason: %s", getID(), currentState, viewRendererConfig, viewReconfigureReason);

                SlateHandlerInterface view = this.view != null ? this.view.get() : null;
                if (view != null)
                    view.removeSlate();

                break;
            case DIRECT:
            case RECTILINEAR:
                // Rectilinear and direct modes have no scene. Forced per-tick rendering ends with
                // the mode.
                forceRenderMeshEveryTick = false;
                TMLogger.debug(LOG_SUBCOMPONENT, "ViewRenderMode = %s, no need to destroy scene.", viewRendererConfig.getViewRenderMode());
                break;
            case OMNIDIRECTIONAL:
                if (scene != null) {

                    TMLogger.debug(LOG_SUBCOMPONENT, "Destroying scene on View ID: %d, state: %s. Current ViewRenderConfig: %s. destroySceneReason: %s", getID(), currentState, viewRendererConfig, viewReconfigureReason);

                    // The view is told about the destroyed scene after destroy(), while the
                    // reference is still set.
                    scene.destroy();

                    // Inform the view the scene has been destroyed
                    EvnonoViewInternalInterface evnonoView = this.view != null ? this.view.get() : null;


                    if (evnonoView != null)
                        evnonoView.cbSceneDestroyed(scene);


                    scene = null;

                    // The interaction mode and the controllers belong to the scene, so they are
                    // reset with it; the next scene adds controllers again.
                    interactionMode = InteractionModes.Unknown;
                    displayObjectControllers.clear();
                }
                break;
            case UNSET:
                TMLogger.debug(LOG_SUBCOMPONENT, "No need to destroy scene. ViewRenderMode = %s", viewRendererConfig.getViewRenderMode());
                break;
            default:
                throw new RuntimeException("RenderMode not implemented in destroySceneAndRenderTargetOnUpdateLoopWithEOSReadLock");
        }

        // Cleared for every mode, not only OMNIDIRECTIONAL, before the render target is released.
        scene = null;
        _releaseRenderTargetWithEOSReadLock(viewReconfigureReason);

        destroySceneAndRenderTargetCompletion.onComplete();
    }

    @Override
    public boolean drawImpl() {
        // Draws one tick for the current mode and returns whether anything was drawn. presentImpl
        // uses that to decide on a buffer swap. Modes that render nothing still update each
        // wrapper's application mesh state.
        boolean didDraw = false;

        // The visibility seen by the main thread is copied once per draw, so every tile in this
        // tick uses the same value.
        synchronized (viewVisibilityLock) {
            viewVisibilityInRenderThreadTick = viewVisibilityInMainThreadTick;
        }

        switch (viewRendererConfig.getViewRenderMode()) {
            case SLATE:
            case UNSET: {
                int displayObjectDescriptorWrappersSize = displayObjectDescriptorWrappers.size();
                for (int i = 0; i < displayObjectDescriptorWrappersSize; i++) {
                    updateApplicationMeshStateMaybe(displayObjectDescriptorWrappers.get(i));
                }
                break;
            }
            case OMNIDIRECTIONAL:
                // Omnidirectional mode draws only when both a target and a scene exist.
                if (renderTarget != null && scene != null) {
                    scene.draw();
                    didDraw = true;
                }
                break;
            case DIRECT: {
                // Nothing is rendered here. We can however check for a mesh change
                DisplayObjectDescriptorWrapper displayObjectDescriptorWrapper = displayObjectDescriptorWrappers.get(0);

                // DIRECT mode uses only the first wrapper, and get(0) requires at least one
                // registered wrapper.
                if (displayObjectDescriptorWrapper != null) {

                    // A changed texture reports the new stream size to the view. A changed mesh is
                    // handled as the first rendered frame.
                    if (displayObjectDescriptorWrapper.didDisplayObjectDescriptorChanged()) {
                        if (displayObjectDescriptorWrapper.hasTextureChangedFlag()) {
                            int videoStreamWidth = displayObjectDescriptorWrapper.getFrameWidth();
                            int videoStreamHeight = displayObjectDescriptorWrapper.getFrameHeight();
                            TMLogger.debug(LOG_SUBCOMPONENT, "Video stream dimensions changed to %d x %d.", videoStreamWidth, videoStreamHeight);

                            EvnonoViewInternalInterface tmViewInternalInterface = getEvnonoViewInternalInterface();
                            if (tmViewInternalInterface != null) {
                                tmViewInternalInterface.cbVideoDimensionsChangedInDirectToViewMode(videoStreamWidth, videoStreamHeight);
                            }
                        }
                        if (displayObjectDescriptorWrapper.hasMeshChangedFlag()) {

                            handleViewEvent(ClearVRDisplayObjectEvent.getGenericOKEvent(ClearVRDisplayObjectEventTypes.FirstFrameRendered));
                        }

                        didDraw = true;
                    }

                    displayObjectDescriptorWrapper.updateReadState();
                }

                updateApplicationMeshStateMaybe(displayObjectDescriptorWrapper);

                // A changed descriptor counts as a frame for the statistics, even though this
                // class renders nothing in this mode.
                if (didDraw) {
                    rectilinearRenderModeStats.addVSyncTick();
                    rectilinearRenderModeStats.incrementFrameCount();
                }

                return didDraw;
            }
            case RECTILINEAR: {
                // Without a render target there is nothing to render into, unless the spatial blit pass is used.
                if (this.renderTarget == null && !viewRendererConfig.isSpatialBlitPassMeshTextureMode()) {

                    // Update the child object controller
                    int displayObjectDescriptorWrappersSize = displayObjectDescriptorWrappers.size();
                    for (int n = 0; n < displayObjectDescriptorWrappersSize; n++) {
                        updateApplicationMeshStateMaybe(displayObjectDescriptorWrappers.get(n));
                    }

                    return false;
                }

                ////////////////////////////////////////////////////////////////////////////
                // If we reach this point, the render pipeline should be ready.
                ////////////////////////////////////////////////////////////////////////////

                boolean firstPassCompleted = false;

                int displayObjectDescriptorWrappersSize = displayObjectDescriptorWrappers.size();
                // Render each mesh and update the child object controller
                for (int i = 0; i < displayObjectDescriptorWrappersSize; i++) {
                    DisplayObjectDescriptorWrapper displayObjectDescriptorWrapper = displayObjectDescriptorWrappers.get(i);

                    EvnonoViewInternalInterface evnonoViewInternalInterface = getEvnonoViewInternalInterface();
                    if (evnonoViewInternalInterface == null) {
                        break;
                    }

                    final int canvasHeight = canvasDimensions.getDimensions().getHeight();

                    if (displayObjectDescriptorWrapper != null) {
                        // A change in the 10-bit, HDR10 or HLG flags, outside the spatial blit
                        // pass, may need a different render target. Whenever
                        // _scheduleRenderTargetConfigChangeMaybe returns true, including for an
                        // already matching target, this tick draws nothing more.
                        if (displayObjectDescriptorWrapper.didDisplayObjectDescriptorChanged()) {
                            if (!viewRendererConfig.isSpatialBlitPassMeshTextureMode()) {

                                if (displayObjectDescriptorWrapper.hasIsHDR10ChangedFlag() || displayObjectDescriptorWrapper.hasIsHLGChangedFlag() || displayObjectDescriptorWrapper.hasIs10BitChangedFlag()) {

                                    boolean isRenderTargetSecure = evnonoViewInternalInterface.supportsSecureEGLContext() && viewRendererConfig.isSecureTextureRequired();

                                    if (_scheduleRenderTargetConfigChangeMaybe(new RenderTargetConfig(isRenderTargetSecure, viewRendererConfig.isOmnidirectionViewRenderMode(), isAlphaRenderTargetRequired(displayObjectDescriptorWrapper), displayObjectDescriptorWrapper.getIs10Bit(), displayObjectDescriptorWrapper.getIsHDR10(), displayObjectDescriptorWrapper.getIsHLG()))) {

                                        // We've scheduled a recreation of the render target. Don't attempt to render anything else
                                        updateApplicationMeshStateMaybe(displayObjectDescriptorWrapper);

                                        return false;
                                    }
                                }
                            }
                        }

                        // Tiles are placed row by row. Example: a 1000x500 canvas with 2 columns,
                        // 1 row and 10 px padding has 480x480 tiles. Tile index 1 then sits at x =
                        // 480*1 + 10 + 1*20 = 510 and y = 500 - (480 + 10) = 10, with y counted
                        // from the bottom.
                        final int col = i % getGridColumnCount();
                        final int row = i / getGridColumnCount();
                        final int x = Math.round(gridTileWidth * col + (adjustedGridPaddingPx + col * 2 * adjustedGridPaddingPx)); //  Android X is 0 at left, so X axis is OK
                        final int y = Math.round(canvasHeight - (gridTileHeight * (row + 1) + (adjustedGridPaddingPx + row * 2 * adjustedGridPaddingPx))); // Android Y is 0 at top, so Y axis needs to be flipped

                        float boundY = displayObjectDescriptorWrapper.getBoundY();
                        int writeDynamicReadCounterDifference = displayObjectDescriptorWrapper.getWriteDynamicReadCounterDifference();

                        // A tile renders only when the view is visible, the tile is active, boundY
                        // is non-zero, and the descriptor changed or every-tick rendering or a
                        // dirty view requests it. Otherwise only its application mesh state is
                        // updated.
                        if (viewVisibilityInRenderThreadTick == ViewVisibility.VISIBLE && displayObjectDescriptorWrapper.getIsActive() && boundY != 0 && (displayObjectDescriptorWrapper.didDisplayObjectDescriptorChanged() || (forceRenderMeshEveryTick || isDirty))) {

                            // Statistics and the target clear happen once per tick, just before
                            // the first tile is rendered.
                            if (!firstPassCompleted) {
                                // Emit a VSync tick

                                uniqueDecodedFramesRendered.addHitOrMiss(writeDynamicReadCounterDifference <= 1);

                                rectilinearRenderModeStats.addVSyncTick();
                                rectilinearRenderModeStats.incrementFrameCount();

                                // Without a target to clear, nothing can be drawn this tick.
                                if (!clearRenderTargetForFirstPass()) {
                                    return false;
                                }

                                firstPassCompleted = true;
                            }


                            // Vulkan gets a y counted from the top. In a 1000x1000 canvas with 1
                            // column, 2 rows and 10 px padding, row 0 has y = 510, so inputY =
                            // 1000 - 510 - 480 = 10.
                            int inputY = y;
                            if (renderAPIType.isVulkan()) {
                                inputY = canvasHeight - inputY - gridTileHeight;
                            }

                            float aspectRatio = (float) gridTileWidth / gridTileHeight;

                            // Read before updateReadState() is called below, on the descriptor
                            // state seen at the start of this tile.
                            boolean rerenderScene = displayObjectDescriptorWrapper.didDisplayObjectDescriptorChanged() && displayObjectDescriptorWrapper.hasMeshChangedFlag();

                            try {
                                displayObjectDescriptorWrapper.updateReadState();

                                ViewModelManager viewModelManager = ViewModelManager.instance;

                                EGLRenderTarget parentEGLRenderTarget = viewModelManager.getParentEGLRenderTarget();

                                // The graphic context is this view's own target if one exists,
                                // else the manager's parent EGL target, else 0. The flags combine
                                // this view's mesh flags with the render thread mode flags.
                                viewModelManager.renderMeshSRM(displayObjectDescriptorWrapper.getDisplayObjectID(), aspectRatio, renderTarget != null ? renderTarget.getGraphicContext() : (parentEGLRenderTarget != null ? parentEGLRenderTarget.getGraphicContext() : 0), x, inputY, gridTileWidth, gridTileHeight, renderMeshFlags | getRenderThreadModeRenderMeshFlags());

                                if (getEvnonoViewInternalInterface() instanceof EvnonoView) {
                                    EvnonoView evnonoView = (EvnonoView) getEvnonoViewInternalInterface();
                                    evnonoView.setDebugText(displayObjectDescriptorWrapper.getRts() + "");
                                }
                            } catch (NRPException e) {
                                // An NRP failure ends the tick, reporting that nothing was drawn.
                                return false;
                            }

                            if (rerenderScene) {
                                handleViewEvent(ClearVRDisplayObjectEvent.getGenericOKEvent(ClearVRDisplayObjectEventTypes.FirstFrameRendered));
                            }

                            // One rendered tile is enough to clear isDirty for the whole view.
                            isDirty = false;
                        } else {
                            updateApplicationMeshStateMaybe(displayObjectDescriptorWrapper);
                        }
                    }
                }


                // If no mesh was rendered but the view is dirty, clear the render target so that no stale content remains visible.
                if (isDirty && !firstPassCompleted && viewVisibilityInRenderThreadTick == ViewVisibility.VISIBLE && renderTarget != null && !viewRendererConfig.isSpatialBlitPassMeshTextureMode()) {
                    TMLogger.debug(LOG_SUBCOMPONENT, "View is dirty but has no active DisplayObject. Clearing render target without rendering any mesh on %s", this);

                    if (!clearRenderTargetForFirstPass()) {
                        return false;
                    }
                    isDirty = false;
                    firstPassCompleted = true;
                }

                // The Vulkan recording started in clearRenderTargetForFirstPass ends here.
                // Commands are submitted here only in render thread mode 1.
                if (firstPassCompleted) {
                    if (renderAPIType.isVulkan() && !viewRendererConfig.isSpatialBlitPassMeshTextureMode()) {
                        VulkanRenderTarget vulkanRenderTarget = (VulkanRenderTarget) renderTarget;

                        vulkanRenderTarget.endRecordCommandBuffer();

                        if (ViewModelManager.instance.getRenderAPIConfig().getRenderThreadMode() == 1) {
                            vulkanRenderTarget.submitCommands();
                        }
                    }
                }

                didDraw = firstPassCompleted;

                break;
            }
            default:
                throw new RuntimeException("RenderMode is not set during draw call");
        }

        return didDraw;
    }

    @Override
    public void executeStateChange() {
        // Runs the side effect that belongs to the state just entered. States not listed here need
        // none.
        switch (currentState.getState()) {
            case ActivationPending:
                // Flags from a previous run, such as WillBecomeInvisible, are cleared before the
                // manager activates the model.
                resetRenderMeshFlags();
                ViewModelManager.instance.activateViewModelAsync(this);

                break;
            case DestroyScenePendingBeforeDeactivation:
                switch (viewRendererConfig.getViewRenderMode()) {
                    case SLATE:
                    case RECTILINEAR:
                    case OMNIDIRECTIONAL:
                    case DIRECT:
                    case UNSET:

                        // Flag 1 (WillBecomeInvisible) is set before the teardown is queued, so
                        // the draws that still happen before the teardown carry it.
                        addRenderMeshFlag(1); // WillBecomeInvisible

                        // Reconfigure to UNSET, which destroys the scene and render target.
                        _addUpdateLoopStartAction(new ReconfigureRendererUpdateLoopAction(new TMCompletableFuture<>(), ViewRendererConfig.getDefaultUnset(ViewReconfigureReason.VIEW_DEACTIVATING), RenderTargetConfig.getDefault()));
                        break;
                    default:
                        throw new RuntimeException("RenderMode not set when handling viewModel's destruction");
                }
                break;
            case DeactivationPending:
                int render_thread_mode = ViewModelManager.instance.getRenderAPIConfig().getRenderThreadMode();
                // Only render thread mode 2 halts this view's render thread before the manager
                // deactivates the model.
                if (render_thread_mode == 2) {
                    haltRenderThreadMaybe();
                }

                ViewModelManager.instance.deactivateViewModelAsync(this);
                break;
            case Deactivated:
                if (getEvnonoViewInternalInterface() instanceof EvnonoView) {
                    EvnonoView evnonoView = (EvnonoView) getEvnonoViewInternalInterface();
                    evnonoView.setDebugText("");
                }
                // Deactivated leads straight to Registered, which is queued at the front.
                enqueueFirstNextStateChangeWithEOSReadLock(States.Registered);
                break;
            default:
                // Nothing to do in the other states
                return;
        }
    }

    /**
     * Unregisters this view model and recycles its IDs.
     */
    @Override
    public void finalize() throws NRPException {
        // Undoes the registrations: scene description entries first, then the IDs are recycled,
        // then the model is unregistered and marked Finalized. Any Throwable, checked or not, is
        // rethrown unchanged through sneakyThrow.
        try {
            super.finalize();

            TMLogger.debug(LOG_SUBCOMPONENT, "Finalizing TMViewModel (%d). %s.", hashCode(), this.toString());

            // Display object info is removed only if it was registered. View info is removed for
            // every virtual view ID if either kind of info was registered.
            if (isDisplayObjectRegisteredAtSceneDescription) {
                ViewModelManager.instance.sceneDescriptionUnregisterDisplayObjectInfo(displayObjectIDs);
            }

            if (isViewRegisteredAtSceneDescription || isDisplayObjectRegisteredAtSceneDescription) {
                for (int vvid : _virtualViewIDs) {
                    ViewModelManager.instance.sceneDescriptionUnregisterViewInfo(vvid);
                }
            }
            ViewModelManager.instance.recycleDisplayObjectIDs(displayObjectIDs);
            ViewModelManager.instance.recycleViewModelID(getID());

            unregisterAtViewModelManagerSync();

            setState(States.Finalized);

            TMLogger.debug(LOG_SUBCOMPONENT, "Finalized TMViewModel (%d). %s.", hashCode(), this.toString());
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any throwable without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception escapes without being
        // declared. The RuntimeException return type lets callers write 'throw sneakyThrow(t)',
        // but the method never returns normally.
        throw (T) thrown;
    }


    @Override
    public final void forceDeactivation() {
        // Ensure we're not keeping the render thread locked up
        haltRenderThreadMaybe();

        // Wake up any render thread that is waiting for a signal
        ViewModelManager.instance.multiRenderThreadSignalObject.callNotifyAll();

        // Cancels whatever action is running, not only reconfigurations, and then deactivates
        // regardless of the current state.
        synchronized (pendingUpdateLoopStartActionLock) {
            // Cancel any pending start action
            if (pendingUpdateLoopStartAction != null) {
                TMLogger.debug(LOG_SUBCOMPONENT, "Cancelling pendingUpdateLoopStartAction during forced deactivation: %s", pendingUpdateLoopStartAction);

                pendingUpdateLoopStartAction.cancel();
                pendingUpdateLoopStartAction = null;
            }
        }

        performDeactivation(true);
    }

    @Override
    public Pair<Float, Float> getCameraFieldOfViewRad(float viewAspectRatio) {
        // Without a player config, a 60 degree vertical field of view is used. The horizontal FOV
        // is 2*atan(tan(v/2)*aspect); for 60 degrees at 16:9 that is about 91.5 degrees.
        if (getPlayerConfig() == null) {
            float vFovDefaultRad = (float) Math.toRadians(60);
            float hFovDefaultRad = (float) (2 * Math.atan(Math.tan(vFovDefaultRad / 2) * viewAspectRatio));
            return new Pair<>(vFovDefaultRad, hFovDefaultRad);
        }
        float vFovRad = (float) Math.toRadians(getPlayerConfig().getVerticalFieldOfViewInDegree());
        float hFovRad = (float) (2 * Math.atan(Math.tan(vFovRad / 2) * viewAspectRatio));

        return new Pair<>(vFovRad, hFovRad);
    }

    public EvnonoViewCameraType getCameraType() {
        // Only omnidirectional views have a camera type. An unknown parameter class also gives
        // null.
        if (!viewRendererConfig.isOmnidirectionViewRenderMode()) {
            return null;
        }
        if (clearVRCameraParametersBase instanceof ClearVRCameraParameters) {
            return EvnonoViewCameraType.DefaultCamera;
        }
        if (clearVRCameraParametersBase instanceof ClearVRGoogleCardboardCameraParameters) {
            return EvnonoViewCameraType.Cardboard;
        }
        return null;
    }

    public ClearVRBufferingIndicatorParametersBase getClearVRBufferingIndicatorBase() {
        return clearVRBufferingIndicatorParametersBase;
    }

    public ClearVRCameraParametersBase getClearVRCameraParameters() {
        return clearVRCameraParametersBase;
    }

    public final ProjectionType getCurrentProjectionType() {
        return currentProjectionType;
    }

    @Override
    public RectInt getDimensionsInPixels() {
        return canvasDimensions.getDimensions();
    }

    @Override
    public DisplayObjectMapping[] getDisplayObjectMappings() {
        // Maps desired video selections to grid elements by index, up to the smaller of the two
        // counts; a null selection leaves its element unmapped. For example, 3 selections in a
        // 2-element grid map the first 2 and log that the last feed is not shown.
        ArrayList<DisplayObjectMapping> displayObjectMappings = new ArrayList<>();
        EvnonoViewInternalInterface view = this.view.get();
        if (view != null) {
            ArrayList<VideoSelection> desiredVideoSelections = view.getDesiredVideoSelections();
            int videoSelectionCount = desiredVideoSelections.size();
            int gridElementCount = displayObjectIDs.size();
            if (videoSelectionCount > gridElementCount) {
                TMLogger.warning(LOG_SUBCOMPONENT, "Grid contains %d elements, but %d feeds selected. Last feeds will not be displayed.", gridElementCount, videoSelectionCount);
            } else if (videoSelectionCount < gridElementCount) {
                TMLogger.debug(LOG_SUBCOMPONENT, "Grid contains %d elements, but %d feeds selected. Not all grid elements will be in use.", gridElementCount, videoSelectionCount);
            } else if (getGridCount() > 1) {
                TMLogger.debug(LOG_SUBCOMPONENT, "Grid contains %d elements and %d feeds selected.", gridElementCount, videoSelectionCount);
            }

            for (int i = 0; i < Math.min(videoSelectionCount, gridElementCount); i++) {
                VideoSelection videoSelection = desiredVideoSelections.get(i);
                if (videoSelection != null) {
                    Integer virtualViewID = _virtualViewIDs.get(i);
                    Integer displayObjectID = displayObjectIDs.get(i);
                    boolean isSecuredView = view.isSecuredView();
                    boolean canHaveSecuredSurfaceInIndirectMode = view.canHaveSecuredSurfaceInIndirectMode();

                    DisplayObjectMapping.SurfaceCapabilities directCapabilities;
                    // Forced OpenGL rendering, for example because an external rendering callback
                    // is set, turns off every direct capability.
                    if (isOpenGLRenderingForced()) {
                        TMLogger.warning(LOG_SUBCOMPONENT, "DirectToView (D2V) mode is disabled on View ID: %d (DOIDs: %s): %s.", virtualViewID, getDOIDsAsPrettyString(), hasExternalRenderingCallback() ? "an external rendering callback is configured, so the video is rendered through this SDK's OpenGL renderers where the callback runs" : "the application forced OpenGL rendering");
                        directCapabilities = new DisplayObjectMapping.SurfaceCapabilities(false, false, false, false, false, false, false, false);
                    } else {
                        directCapabilities = new DisplayObjectMapping.SurfaceCapabilities(true, isSecuredView, true, true, true, false, doesSupportAllProjectionTypes(DecoderSurfaceBindingType.DIRECT), prefersDirectToSceneSwapchain());
                    }

                    boolean isBt2020PqExtensionSupported;
                    boolean isBt2020HlgExtensionSupported;
                    // BT.2020 PQ and HLG extension support is queried only for OpenGL ES; other
                    // APIs report neither.
                    if (ViewModelManager.instance.getRenderAPIConfig().getRenderAPIType().isOpenGLES()) {
                        isBt2020PqExtensionSupported = EGLRenderTarget.getIsBt2020PqExtensionSupported();
                        isBt2020HlgExtensionSupported = EGLRenderTarget.getIsBt2020HlgExtensionSupported();
                    } else {
                        isBt2020PqExtensionSupported = false;
                        isBt2020HlgExtensionSupported = false;
                    }

                    DisplayObjectMapping.SurfaceCapabilities indirectCapabilities = new DisplayObjectMapping.SurfaceCapabilities(true, isSecuredView, canHaveSecuredSurfaceInIndirectMode, isBt2020PqExtensionSupported, isBt2020HlgExtensionSupported, isMeshTextureSpatialBlitPassAllowed(), doesSupportAllProjectionTypes(DecoderSurfaceBindingType.INDIRECT), false);

                    displayObjectMappings.add(new DisplayObjectMapping(displayObjectID, videoSelection, directCapabilities, indirectCapabilities, getForcedViewResolution()));

                    TMLogger.debug(LOG_SUBCOMPONENT, "DisplayObjectMapping View ID: %d mapped to DOID: %d. %s. Current view Render Config: %s, is view secured: %s, direct capabilities: [%s], indirect capabilities: [ %s ]", virtualViewID, displayObjectID, canvasDimensions.toString(), viewRendererConfig, isSecuredView, directCapabilities.toString(), indirectCapabilities.toString());
                }
            }
        }
        return displayObjectMappings.toArray(new DisplayObjectMapping[0]);
    }

    public ExternalRenderingCallbackConfig getExternalRenderingCallbackConfig() {
        return externalRenderingCallbackConfig;
    }

    public InteractionModes getInteractionMode() {
        return interactionMode;
    }

    /**
     * Defaults that subclasses may override: no full projection support, no forced resolution, and
     * no spatial blit pass.
     */
    @Override
    public boolean doesSupportAllProjectionTypes(DecoderSurfaceBindingType decoderSurfaceBindingType) {
        return false;
    }

    public abstract void freezeViewSize(int videoStreamWidth, int videoStreamHeight);

    @Override
    public Resolution getForcedViewResolution() {
        return null;
    }

    @Override
    public boolean isMeshTextureSpatialBlitPassAllowed() {
        return false;
    }

    @Override
    public ClearVRSceneStats getRenderStats() {
        // Scene statistics while a scene exists, and the rectilinear statistics otherwise.
        if (scene != null) {
            return scene.getStats();
        }
        return rectilinearRenderModeStats;
    }

    public final int getRenderThreadModeRenderMeshFlags() {
        return renderThreadModeRenderMeshFlags;
    }

    @Override
    public ClearVRSceneBase getScene() {
        return scene;
    }

    /**
     * Returns the Surface of the cached AVAILABLE SurfaceTextureAction, or null.
     */
    @Override
    public Surface getSurface() {
        // The read lock ensures the cached action cannot be swapped while it is read.
        try {
            isEosReceivedLock.readLock().lock();

            return _getSurfaceWithEOSLock();
        } finally {
            isEosReceivedLock.readLock().unlock();
        }
    }

    @Override
    public EvnonoViewStatistics getEvnonoViewStatistics() {
        // Refreshed on every call from the VSync rate, the unique-frame hit ratio, the tile count
        // and the current mode.
        ClearVRSceneStats stats = getRenderStats();
        if (stats != null) {
            evnonoViewStatistics.update(stats.getVSyncRate().getMeanAndStddevInMilliseconds(), uniqueDecodedFramesRendered.getHitRatio(), displayObjectIDs.size(), viewRendererConfig.getViewRenderMode(), viewRendererConfig.isDirectSceneSwapchainMeshTextureMode());
        }
        return evnonoViewStatistics;
    }

    @Override
    public long getViewResourceIdOnRenderThreadIfDrawHappenedAndWasVisibleDuringDraw() {
        // Returns the target's graphic context only when this tick drew to a visible view, and -1
        // otherwise.
        if (renderTarget != null && viewVisibilityInRenderThreadTick == ViewVisibility.VISIBLE && didDrawDuringTick()) {
            return renderTarget.getGraphicContext();
        }
        return -1L;
    }

    public ViewVisibility getViewVisibility() {
        return viewVisibilityInMainThreadTick;
    }

    public boolean hasDisplayObjectID(int displayObjectID) {
        return displayObjectIDs.contains(displayObjectID);
    }

    public boolean hasExternalRenderingCallback() {
        return externalRenderingCallbackConfig != null;
    }

    public final boolean isActivated() {
        // True for any state not listed below, such as ActivationPending, Activated,
        // DestroyScenePendingBeforeDeactivation and DeactivationPending.
        try {
            isEosReceivedLock.readLock().lock();
            States state = currentState.getState();
            return state != States.Unconstructed
                    && state != States.Constructed
                    && state != States.RegisterPending
                    && state != States.Registered
                    && state != States.Deactivated
                    && state != States.UnregisterPending
                    && state != States.Unregistered
                    && state != States.Finalized;
        } finally {
            isEosReceivedLock.readLock().unlock();
        }
    }

    @Override
    public boolean isOpenGLRenderingForced() {
        // An external rendering callback forces OpenGL rendering even when the base class would
        // not.
        return super.isOpenGLRenderingForced() || hasExternalRenderingCallback();
    }

    @Override
    public PlayerEvent isProperlyConfiguredForActivation() {
        // A view that has already been collected blocks activation with an info event; null means
        // activation may go ahead.
        if (view.get() == null) {
            return new PlayerInfoEvent("Unable to activate view model, view is already finalized.", 0);
        }
        return null;
    }

    @Override
    public final void mainThreadTickOnVSyncLoop() {
        // Advances the state machine and the visibility, then drains surfaceTextureActions from
        // the front until the queue is empty or an action has to wait for a later state.
        updateStateMachineOnMainThread();
        updateViewVisibility();

        // More than one second without a draw resets the VSync tracker, so idle time does not skew
        // the measured rate.
        if (getTimeSinceLastDrawNs() > 1000000000L) {
            rectilinearRenderModeStats.resetVSyncTrackerOnly();
        }

        boolean done = false;
        while (!done) {
            SurfaceTextureAction consumedAvailableAction = null;
            boolean surfaceDestroyed = false;

            synchronized (_surfaceTextureActionsLock) {
                if (surfaceTextureActions.isEmpty()) {
                    return;
                }

                // The state machine is advanced again before each action, so each action is judged
                // against the latest state.
                updateStateMachineOnMainThread();

                SurfaceTextureAction action = surfaceTextureActions.peek();
                switch (action.getClearVRViewActionType()) {
                    case Available:
                        switch (currentState.getState()) {
                            case Registered:
                                // Keep the action until the view model has been activated.
                                done = true;
                                break;
                            case Activated: {
                                Surface surface = action.getPayload();
                                // A Surface that is no longer valid is dropped, and the loop moves
                                // on to the next queued action.
                                if (surface != null && !surface.isValid()) {
                                    surfaceTextureActions.pop();
                                    TMLogger.warning(LOG_SUBCOMPONENT, "Dropped AVAILABLE SurfaceTextureAction as its Surface is no longer valid (pending after pop: %d): %s on ViewModel %s", surfaceTextureActions.size(), action, this.toString());
                                    break;
                                }

                                // The write lock stops readers of the cached Surface, such as
                                // getSurface() and the EOS-locked code, from running while it is
                                // replaced.
                                isEosReceivedLock.writeLock().lock();
                                cachedSurfaceTextureAvailableAction = surfaceTextureActions.pop();
                                isEosReceivedLock.writeLock().unlock();

                                TMLogger.debug(LOG_SUBCOMPONENT, "Consumed AVAILABLE SurfaceTextureAction (pending after pop: %d): %s on ViewModel %s", surfaceTextureActions.size(), action, this.toString());

                                // Each wrapper's read state is updated as the new Surface is taken
                                // over.
                                for (DisplayObjectDescriptorWrapper displayObjectDescriptorWrapper : displayObjectDescriptorWrappers) {
                                    displayObjectDescriptorWrapper.updateReadState();
                                }

                                consumedAvailableAction = action;
                                break;
                            }
                            // In any other state the Available action stays queued and this tick's
                            // draining ends.
                            default:
                                return;
                        }
                        break;
                    case SizeChanged:
                        surfaceTextureActions.pop();
                        TMLogger.debug(LOG_SUBCOMPONENT, "Consumed SIZE_CHANGED SurfaceTextureAction (pending after pop: %d): %s on ViewModel %s", surfaceTextureActions.size(), action, this.toString());
                        // A size change becomes an update loop action, so it is applied in order
                        // with reconfigurations.
                        _addUpdateLoopStartAction(new UpdateSceneViewDimensionsAction(action.getCanvasDimensions()));
                        break;
                    case Destroyed:
                        switch (currentState.getState()) {
                            case Constructed:
                            case Unconstructed:
                            case Finalized:
                                surfaceTextureActions.pop();
                                TMLogger.debug(LOG_SUBCOMPONENT, "Consumed and ignored DESTROYED SurfaceTextureAction (state: %s, pending after pop: %d): %s on ViewModel %s", currentState, surfaceTextureActions.size(), action, this.toString());
                                break;
                            case RegisterPending:
                            case Registered:
                            case UnregisterPending:
                            case Unregistered:
                                surfaceTextureActions.pop();
                                TMLogger.debug(LOG_SUBCOMPONENT, "Popped DESTROYED SurfaceTextureAction (pending after pop: %d): %s on ViewModel %s", surfaceTextureActions.size(), action, this.toString());
                                break;
                            case ActivationPending:
                                // Popped only if a newer Surface was created after this Destroyed
                                // was queued, for example counter 2 against action 1. Otherwise
                                // the tick ends and the action waits.
                                if (surfaceTextureInstanceCounter > action.instanceCounter) {
                                    surfaceTextureActions.pop();
                                    TMLogger.debug(LOG_SUBCOMPONENT, "Popped DESTROYED SurfaceTextureAction as there is already a new Available pending (pending after pop: %d): %s on ViewModel %s", surfaceTextureActions.size(), action, this.toString());
                                    break;
                                }
                                return;
                            case Activated:
                            case DestroyScenePendingBeforeDeactivation:
                            case DeactivationPending:
                            case Deactivated:
                                surfaceTextureActions.pop();
                                TMLogger.debug(LOG_SUBCOMPONENT, "Consumed DESTROYED SurfaceTextureAction (pending after pop: %d): %s on ViewModel %s", surfaceTextureActions.size(), action, this.toString());
                                // Triggers the UNSET teardown below. Its render target release
                                // counts down the latch that onSurfaceDestroyed is waiting on.
                                surfaceDestroyed = true;
                                break;
                            default:
                                TMLogger.error(LOG_SUBCOMPONENT, "ViewModel is in unexpected state '%s' when handling SurfaceTexture::Destroyed event. surfaceTextureActions pending: %d. Please report this log to Evnono.", currentState, surfaceTextureActions.size());
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }

            // These run after _surfaceTextureActionsLock is released, so
            // pendingUpdateLoopStartActionLock is never taken while that lock is held, which
            // matches the lock order used elsewhere.
            if (consumedAvailableAction != null) {
                _onAvailableSurfaceTextureActionConsumed(consumedAvailableAction);
            }

            if (surfaceDestroyed) {
                maybeScheduleViewRenderConfigChange(ViewRendererConfig.getDefaultUnset(ViewReconfigureReason.SURFACE_DESTROYED), new TMCompletableFuture<>());
            }
        }
    }

    /**
     * Schedules a reconfiguration of the view unless it is already configured for the given config and no reconfiguration is in flight. Returns true if one was scheduled.
     */
    @Override
    public final boolean maybeScheduleViewRenderConfigChange(ViewRendererConfig newViewRendererConfig, TMCompletableFuture<PlayerFailureEvent> onCompletedExternal) {
        synchronized (pendingUpdateLoopStartActionLock) {
            TMLogger.debug(LOG_SUBCOMPONENT, "maybeScheduleViewRenderConfigChange called on ViewID: %d (DOIDs: %s) with new ViewRendererConfig: %s", getID(), getDOIDsAsPrettyString(), newViewRendererConfig);

            boolean scheduled = false;
            // A request equal to the current config is still queued while a reconfiguration is in
            // flight, so the latest request is applied after it.
            if (!newViewRendererConfig.equals(viewRendererConfig) || isViewRenderConfigChangeInFlight()) {
                TMLogger.debug(LOG_SUBCOMPONENT, "Received a new ViewRendererConfig that is not equal to the currently configured one, or a reconfiguration is still in flight. ViewModel state: '%s' Scheduling reconfiguration on the update loop...\nCurrent: %s\nNew:     %s.", currentState.getState(), viewRendererConfig, newViewRendererConfig);
                switch (newViewRendererConfig.getViewRenderMode()) {
                    case UNSET:
                        _addUpdateLoopStartAction(new ReconfigureRendererUpdateLoopAction(onCompletedExternal, newViewRendererConfig, RenderTargetConfig.getDefault()));
                        break;
                    default:
                        // The target config is derived from the view config: a bit depth other
                        // than 8 means 10-bit, PQ means HDR10, and HLG means HLG. For example, bit
                        // depth 10 with VideoRangePQ gives 10-bit and HDR10 on and HLG off.
                        _addUpdateLoopStartAction(new ReconfigureRendererUpdateLoopAction(onCompletedExternal, newViewRendererConfig, new RenderTargetConfig(newViewRendererConfig.isSecureTextureRequired(), newViewRendererConfig.isOmnidirectionViewRenderMode(), isAlphaRenderTargetRequired(), newViewRendererConfig.getBitDepth() != 8, newViewRendererConfig.getVideoRange() == VideoRange.VideoRangePQ, newViewRendererConfig.getVideoRange() == VideoRange.VideoRangeHLG)));
                }
                scheduled = true;
            } else {
                TMLogger.debug(LOG_SUBCOMPONENT, "View is already configured for View Render Config: %s", viewRendererConfig);

                setCurrentProjectionType(newViewRendererConfig.getProjectionType());
                // Nothing to do, so the requester's future completes with null right away.
                onCompletedExternal.complete(null); // Everything already set up as requested.
            }

            // Cancel a pending reconfiguration, it is superseded by the action we just scheduled.
            if (scheduled) {
                // A running reconfiguration with reason RECONFIGURING is cancelled in favour of
                // the one just queued. Ones with SURFACE_DESTROYED or VIEW_DEACTIVATING keep
                // running. The monitor is reentrant, so entering it again here is allowed.
                synchronized (pendingUpdateLoopStartActionLock) {
                    if (pendingUpdateLoopStartAction != null && pendingUpdateLoopStartAction instanceof ReconfigureRendererUpdateLoopAction) {
                        ReconfigureRendererUpdateLoopAction reconfigureRendererUpdateLoopAction = (ReconfigureRendererUpdateLoopAction) pendingUpdateLoopStartAction;
                        if (reconfigureRendererUpdateLoopAction.getViewReconfigureReason() == ViewReconfigureReason.RECONFIGURING) {
                            TMLogger.debug(LOG_SUBCOMPONENT, "Canceling pending UpdateLoopStartAction as it is superseded by a newer one: %s", reconfigureRendererUpdateLoopAction);
                            pendingUpdateLoopStartAction.cancel();
                            pendingUpdateLoopStartAction = null;
                        }
                    }
                }
            }
            return scheduled;
        }
    }

    /**
     * The interaction controllers are only replaced if the interaction mode changed or forceUpdate is set. This makes sure values such as rotation
     * persist between calls.
     *
     * @param clearVRDisplayObjectController Must not be null
     */
    public void maybeUpdateInteractionScriptsWithEOSReadLock(ClearVRCamera clearVRCamera, ClearVRDisplayObjectController clearVRDisplayObjectController, boolean forceUpdate) {
        // The mesh type of the controller decides the interaction mode.
        InteractionModes newInteractionMode = clearVRDisplayObjectController.getClearVRMeshType().getAsInteractionMode();

        // Unchanged mode and no force: only a Rectilinear controller is reconfigured in place, and
        // any existing controller keeps its state.
        if (newInteractionMode == interactionMode && !forceUpdate) {
            InteractionConfig interactionConfig = defaultInteractionModeConfiguration.get(interactionMode);
            if (interactionConfig != null) {
                switch (interactionMode) {
                    case Rectilinear:
                        ClearVRRectilinearController clearVRRectilinearController = clearVRDisplayObjectController.getComponent(ClearVRRectilinearController.class);
                        if (clearVRRectilinearController != null)
                            clearVRRectilinearController.configure(interactionConfig.configuration);
                        break;
                    default:
                        break;
                }
            }
        } else {
            // Changed or forced: the old mode's controller is removed, from the display object for
            // Planar and Rectilinear or from the camera for OmniDirectional, before the new one is
            // added.
            InteractionConfig interactionConfig = defaultInteractionModeConfiguration.get(interactionMode);
            Class<? extends ClearVRInteractionControllerBase> controllerTypeToBeRemoved = getDefaultClearVRInteractionControllerBaseFromInteractionMode(interactionMode);


            // Destroy the controller of the current interaction mode before adding the one for the new interaction mode
            if (interactionConfig != null && controllerTypeToBeRemoved != null) {
                ClearVRObject objectToBeRemoved = null;

                switch (interactionMode) {
                    case Planar:
                    case Rectilinear:
                        objectToBeRemoved = clearVRDisplayObjectController.getComponent(controllerTypeToBeRemoved);

                        break;
                    case OmniDirectional:
                        objectToBeRemoved = clearVRCamera.getComponent(controllerTypeToBeRemoved);
                        break;
                    default:
                        break;
                }

                if (objectToBeRemoved != null) {
                    objectToBeRemoved.destroy();
                }
            }

            // The same lookups are repeated for the new mode. From here on,
            // controllerTypeToBeRemoved holds the class that is added below.
            interactionConfig = defaultInteractionModeConfiguration.get(newInteractionMode);
            controllerTypeToBeRemoved = getDefaultClearVRInteractionControllerBaseFromInteractionMode(newInteractionMode);

            if (interactionConfig != null && controllerTypeToBeRemoved != null) {
                ClearVRInteractionControllerBase clearVRInteractionControllerBase = null;

                // Poses are reset before the new controller is attached, so it starts from the
                // default pose.
                resetViewportAndDisplayObjectToDefaultPoses(clearVRCamera, clearVRDisplayObjectController);

                switch (newInteractionMode) {
                    case OmniDirectional:
                        // Only add the interaction script if we're using a mono camera.
                        if (!(clearVRCamera instanceof ClearVRCameraStereo)) {
                            clearVRInteractionControllerBase = clearVRCamera.getSceneObject().addComponent(controllerTypeToBeRemoved);
                        }

                        break;
                    case Rectilinear:
                    case Planar:
                        clearVRInteractionControllerBase = clearVRDisplayObjectController.getSceneObject().addComponent(controllerTypeToBeRemoved);

                        break;
                    default:
                        break;
                }

                if (clearVRInteractionControllerBase != null) {
                    clearVRInteractionControllerBase.configure(interactionConfig.configuration);
                }
            }
        }

        // Recorded even when no controller was added, for example OmniDirectional with a stereo
        // camera.
        interactionMode = newInteractionMode;

        if (scene != null)
            scene.printSceneGraph("Mesh changed - Interaction mode: " + interactionMode);
    }

    @Override
    public void onAwake() {
        TMLogger.debug(LOG_SUBCOMPONENT, "onAwake called on View ID: %d (DOIDs: %s)", getID(), getDOIDsAsPrettyString());

        startRenderThreadActivityMonitor();
    }

    @Override
    public void onSleep() {
        stopRenderThreadActivityMonitor();

        TMLogger.debug(LOG_SUBCOMPONENT, "onSleep called on View ID: %d (DOIDs: %s)", getID(), getDOIDsAsPrettyString());
    }

    public void onSurfaceChanged(Object surfaceTexture, int width, int height) {
        // With an empty queue, the cached Surface takes the new size, and a SizeChanged action
        // with the current generation is queued unless the model is only Registered. Otherwise the
        // newest queued action decides. A pending Available takes the new size. A pending
        // SizeChanged is applied at once before activation, or followed by another SizeChanged
        // after it. A pending Destroyed makes the change ignored.
        synchronized (_surfaceTextureActionsLock) {
            if (surfaceTextureActions.isEmpty()) {
                // The read lock covers access to cachedSurfaceTextureAvailableAction while
                // _surfaceTextureActionsLock is also held.
                isEosReceivedLock.readLock().lock();
                // If there are no Actions pending, then the latest Available event points to the surface we should use. This may be null too (and that's OK).
                if (cachedSurfaceTextureAvailableAction != null) {
                    cachedSurfaceTextureAvailableAction.updateCanvasDimensions(width, height, CanvasDimensionsSource.SURFACE);
                }

                if (currentState.getState() != States.Registered) {
                    SurfaceTextureAction newSizeChangeAction = new SurfaceTextureAction(null, new CanvasDimensions(width, height, CanvasDimensionsSource.SURFACE), surfaceTextureInstanceCounter, ClearVRViewActionTypes.SizeChanged);
                    scheduleSurfaceTextureAction(newSizeChangeAction);
                }

                isEosReceivedLock.readLock().unlock();
            } else {
                SurfaceTextureAction peek = surfaceTextureActions.getLast(); // Do not pop!

                CanvasDimensions canvasDimensionsFromSurface = new CanvasDimensions(width, height, CanvasDimensionsSource.SURFACE);
                switch (peek.getClearVRViewActionType()) {
                    case Available:
                        peek.updateCanvasDimensions(canvasDimensionsFromSurface);

                        // Before activation the dimensions are also applied directly to this view
                        // model.
                        if (!isActivated()) {
                            _surfaceDimensionsChangedOnUpdateLoopWithEOSReadLock(canvasDimensionsFromSurface, false); // Also sets the current canvasDimensions var on this view model.
                        }
                        break;
                    case SizeChanged: {
                        if (!isActivated()) {
                            TMLogger.debug(LOG_SUBCOMPONENT, "Applying new Surface Dimensions right-away as the View is not (yet) Activated.");
                            // Simply update it immediately.
                            _surfaceDimensionsChangedOnUpdateLoopWithEOSReadLock(canvasDimensionsFromSurface, false); // Also sets the current canvasDimensions var on this view model.
                        } else {
                            SurfaceTextureAction newSizeChangeAction = new SurfaceTextureAction(null, canvasDimensionsFromSurface, surfaceTextureInstanceCounter, ClearVRViewActionTypes.SizeChanged);
                            scheduleSurfaceTextureAction(newSizeChangeAction);
                        }
                    }
                    break;
                    case Destroyed:
                        TMLogger.debug(LOG_SUBCOMPONENT, "Ignoring SurfaceTexture size change event as there is already a pending SurfaceTextureAction of type DESTROYED. This means that the SurfaceTexture has been destroyed but the onSurfaceDestroyed callback has not been processed yet. surfaceTextureInstanceCounter: %d", surfaceTextureInstanceCounter);
                        break;
                    default:
                        break;
                }
            }


            TMLogger.info(LOG_SUBCOMPONENT, "SurfaceTexture (hashcode: %d) size changed to %dx%d on: %s. (clearVRViewActions list size: %d)", surfaceTexture.hashCode(), width, height, this.toString(), surfaceTextureActions.size());
        }
    }

    /**
     * Schedules an AVAILABLE SurfaceTextureAction for the new surface.
     */
    public void onSurfaceCreated(Object surfaceTexture, int width, int height) {

        // Each new Surface gets the next generation number; the first one gets 0.
        surfaceTextureInstanceCounter++;

        Surface surface;
        if (surfaceTexture instanceof Surface) {
            surface = (Surface) surfaceTexture;
        } else if (surfaceTexture instanceof SurfaceTexture) {
            // A SurfaceTexture is wrapped in a new Surface, and any other object type throws.
            surface = new Surface((SurfaceTexture) surfaceTexture);
        } else {
            throw new RuntimeException("onSurfaceCreated failed because " + surfaceTexture.getClass().getCanonicalName() + " is of unsupported class. Supported: Surface, SurfaceTexture.");
        }

        CanvasDimensions canvasDimensions = new CanvasDimensions(width, height, CanvasDimensionsSource.SURFACE);

        SurfaceTextureAction clearVRViewAction = new SurfaceTextureAction(surface, canvasDimensions, surfaceTextureInstanceCounter, ClearVRViewActionTypes.Available);

        scheduleSurfaceTextureAction(clearVRViewAction);

        if (!isActivated()) {
            // Not activated yet, so apply the dimensions immediately.
            _surfaceDimensionsChangedOnUpdateLoopWithEOSReadLock(canvasDimensions, false);
        }

        TMLogger.debug(LOG_SUBCOMPONENT, "SurfaceTexture available (hashcode: %d) on View: %s. Dims: %dx%d.", surfaceTexture.hashCode(), this, width, height);
    }

    public boolean onSurfaceDestroyed(Object surfaceTexture) {
        // Blocks the platform callback until this view stops using the Surface, for at most about
        // 250 msec. It then releases the Surface and resets the canvas to the placeholder. Returns
        // true on every path.
        Surface surfaceToBeReleased;
        int matchingAvailableIndex = -1;

        // Running reconfigurations are cancelled first, so no new target is built on the Surface
        // being destroyed.
        synchronized (pendingUpdateLoopStartActionLock) {
            // Cancel any pending action;
            if (pendingUpdateLoopStartAction != null && pendingUpdateLoopStartAction instanceof ReconfigureRendererUpdateLoopAction) {

                TMLogger.debug(LOG_SUBCOMPONENT, "Cancelling pendingUpdateLoopStartAction as the SurfaceTexture got destroyed. %s", pendingUpdateLoopStartAction);

                pendingUpdateLoopStartAction.cancel();
                pendingUpdateLoopStartAction = null;
            }

            synchronized (_surfaceTextureActionsLock) {
                isSurfaceObjectDestroyPending = true;

                // Looks for a queued Available of the current generation, that is, a Surface
                // created and destroyed before any tick consumed it.
                for (int i = 0; i < surfaceTextureActions.size(); i++) {
                    SurfaceTextureAction clearVRViewAction = surfaceTextureActions.get(i);
                    if (clearVRViewAction.getClearVRViewActionType() == ClearVRViewActionTypes.Available && clearVRViewAction.instanceCounter == surfaceTextureInstanceCounter) {
                        matchingAvailableIndex = i;
                        break;
                    }
                }


                if (matchingAvailableIndex != -1) {
                    TMLogger.info(LOG_SUBCOMPONENT, "SurfaceTexture destroyed (hashcode: %d) on View: %s but a matching pending .Available was found. Dropping .Available and ignoring this Destroyed. matchingAvailableIndex: %d. surfaceTextureInstanceCounter: %d", surfaceTexture.hashCode(), this.toString(), matchingAvailableIndex, surfaceTextureInstanceCounter);

                    // Purge all actions from the matching AVAILABLE onwards
                    while (surfaceTextureActions.size() > matchingAvailableIndex) {
                        SurfaceTextureAction clearVRViewAction = surfaceTextureActions.removeLast();
                        TMLogger.debug(LOG_SUBCOMPONENT, "Popped %s on %s as it has been replaced by a newer SurfaceTexture or it has already been destroyed.", clearVRViewAction, this.toString());
                    }

                    isSurfaceObjectDestroyPending = false;
                    return true;
                }

                try {
                    isEosReceivedLock.readLock().lock();
                    // The cached Surface is kept now and released at the end, once the render
                    // target has let go of it.
                    surfaceToBeReleased = _getSurfaceWithEOSLock(); // Retained so that it can be released below.
                    // While a render target may be live, a latch is created and, if a Surface is
                    // cached, a Destroyed action with a new generation is queued.
                    // mainThreadTickOnVSyncLoop turns that action into an UNSET teardown whose
                    // release counts the latch down.
                    if (currentState.getState() == States.Activated || currentState.getState() == States.DestroyScenePendingBeforeDeactivation) {
                        // The scene and render target must be destroyed before the surface can be released
                        surfaceDestroyedWaitLock = new CountDownLatch(1);

                        if (cachedSurfaceTextureAvailableAction != null) {
                            surfaceTextureInstanceCounter++;

                            SurfaceTextureAction clearVRViewAction = new SurfaceTextureAction(null, new CanvasDimensions(PLACEHOLDER_CANVAS_DIMENSIONS, CanvasDimensionsSource.PLACEHOLDER), surfaceTextureInstanceCounter, ClearVRViewActionTypes.Destroyed);
                            scheduleSurfaceTextureAction(clearVRViewAction);

                            TMLogger.debug(LOG_SUBCOMPONENT, "Scheduled ClearVRViewActionTypes.Destroyed event.");
                        } else {
                            TMLogger.debug(LOG_SUBCOMPONENT, "There is no cachedSurfaceTextureAvailableAction.");
                        }
                    } else {
                        TMLogger.debug(LOG_SUBCOMPONENT, "Nulling cachedSurfaceTextureAvailableAction immediately in onSurfaceDestroyed() as we are in state: '%s'. Current ViewRenderConfig: %s", currentState.getState(), viewRendererConfig);
                        // In other states the cached action is dropped immediately and no latch is
                        // created, so the Surface is released without waiting.
                        cachedSurfaceTextureAvailableAction = null;

                        TMLogger.debug(LOG_SUBCOMPONENT, "The SurfaceTexture was released while in state '%s'.", currentState);
                    }

                } finally {
                    isEosReceivedLock.readLock().unlock();
                }

                TMLogger.info(LOG_SUBCOMPONENT, "SurfaceTexture destroyed (hashcode: %d) on View: %s. matchingAvailableIndex: %d. surfaceTextureInstanceCounter: %d", surfaceTexture.hashCode(), this, matchingAvailableIndex, surfaceTextureInstanceCounter);
            }
        }

        // Wait until the render target has been released, otherwise the Surface will be released while it's still in use.

        if (surfaceDestroyedWaitLock != null) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Waiting for RenderTarget release (Current ViewRendererConfig: %s)...", viewRendererConfig);

            // Waits in 5 msec steps for up to 250 msec, and an interrupt ends the wait early. A
            // timeout is logged, and the Surface is released anyway.
            long timeoutNs = 250 * 1000000;
            long startNs = System.nanoTime();
            long elapsedNs = 0;
            while ((elapsedNs = System.nanoTime() - startNs) < timeoutNs) {
                try {
                    if (surfaceDestroyedWaitLock.await(5, TimeUnit.MILLISECONDS)) {
                        break;
                    }
                } catch (InterruptedException e) {
                    break;
                }
            }

            if (surfaceDestroyedWaitLock.getCount() == 0) {
                TMLogger.debug(LOG_SUBCOMPONENT, "RenderTarget release took %d msec (timeout: %d msec).", (long) (elapsedNs / 1e6), timeoutNs / 1000000);
            } else {
                TMLogger.error(LOG_SUBCOMPONENT, "RenderTarget release timed out after %d msec.", (long) (elapsedNs / 1e6));
            }

            surfaceDestroyedWaitLock = null;

            isEosReceivedLock.writeLock().lock();
            // After the wait, the cached Surface is forgotten under the write lock, so no new
            // target can bind to it.
            cachedSurfaceTextureAvailableAction = null;
            isEosReceivedLock.writeLock().unlock();
        }

        // A null Surface is skipped.
        releaseSurfaceMaybe(surfaceToBeReleased);

        // Reset the canvas dimensions to the placeholder.
        canvasDimensions.update(new CanvasDimensions(PLACEHOLDER_CANVAS_DIMENSIONS, CanvasDimensionsSource.PLACEHOLDER));

        isSurfaceObjectDestroyPending = false;
        TMLogger.debug(LOG_SUBCOMPONENT, "Surface is now properly released on View ID: %d (DOIDs: %s).", getID(), displayObjectIDs);

        return true;
    }

    @Override
    public final void performDeactivation() {
        performDeactivation(false);
    }

    @Override
    public void presentImpl() {
        // Swaps only when a target exists, the view was not NOT_VISIBLE this tick, and drawImpl
        // drew. Omnidirectional mode also needs a scene.
        if (renderTarget != null && viewVisibilityInRenderThreadTick != ViewVisibility.NOT_VISIBLE && didDrawDuringTickAndUnset()) {
            try {

                switch (viewRendererConfig.getViewRenderMode()) {
                    case OMNIDIRECTIONAL:
                        if (scene != null) {
                            renderTarget.swapBuffers();
                        }
                        break;
                    case RECTILINEAR:
                    case DIRECT:

                        renderTarget.swapBuffers();

                        break;
                    case UNSET:
                    case SLATE:
                        // Do nothing in this mode as nothing is rendered anyway.
                        break;

                    default:
                        throw new RuntimeException("RenderMode is not set during present call");
                }
            } catch (EGLException e) {
                handleEGLException(e, true);
            }
        }
    }

    /**
     * Recalculates the grid layout for the current canvas dimensions and updates the scene description. In omnidirectional mode, only the camera is updated.
     */
    public final boolean recalculateCanvasDimensions() {
        // Marks the view dirty, so the next rectilinear draw repaints or clears even without new
        // frames.
        isDirty = true;

        // Reads the view through the weak reference and reports the scaled size to the view's
        // sizeChangedListener when one is set.
        View androidView = this.view.get().getEvnonoView();

        float correctedScaleX;
        float correctedScaleY;

        correctedScaleX = this.view.get().getViewScaleX();
        correctedScaleY = this.view.get().getViewScaleY();

        if (androidView instanceof EvnonoView) {
            EvnonoView evnonoView = (EvnonoView) androidView;
            if (evnonoView.sizeChangedListener != null && evnonoView.sizeChangedListener.get() != null) {
                evnonoView.sizeChangedListener.get().onScaledSizeChanged(evnonoView.getWidth() * correctedScaleX, evnonoView.getHeight() * correctedScaleY);
            }
        }

        // With a scene, only the camera receives the new canvas; no grid or scene description
        // update follows.
        if (scene != null) {
            ClearVRCamera camera = scene.getMainCamera();

            camera.setCanvasDimensions(canvasDimensions.getDimensions());

            return true;
        }

        // Start with one pixel more padding than requested; the loop below removes it again and keeps shrinking the padding until the tiles fit.
        adjustedGridPaddingPx = getGridPaddingPx() + 1;

        gridTileWidth = 0;
        gridTileHeight = 0;

        // Reduces the padding by 1 px per step until both tile sides are positive or the padding
        // drops below 1 px. Example: width 100, 2 columns, padding 30. Padding 30 gives a -10 px
        // tile, 29 gives -8, and 24 is the first to give a positive 2 px tile.
        while (gridTileWidth <= 0 || gridTileHeight <= 0) {
            if (adjustedGridPaddingPx < 1.0f) {
                break;
            }

            adjustedGridPaddingPx -= 1.0f;

            gridTileWidth = (int) ((float) canvasDimensions.getDimensions().getWidth() / getGridColumnCount() - (adjustedGridPaddingPx * 2));
            gridTileHeight = (int) ((float) canvasDimensions.getDimensions().getHeight() / getGridRowCount() - (adjustedGridPaddingPx * 2));
        }

        // Even the smallest padding did not fit, as with a 0x0 canvas, so a 1920x1088 tile is
        // used.
        if (gridTileWidth <= 0 || gridTileHeight <= 0) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to fit requested grid (rows: %d, cols: %d, padding: %.03f px) in view with dimensions %s.", getGridRowCount(), getGridColumnCount(), getGridPaddingPx(), canvasDimensions.getDimensions().toStringWH());

            // Fallback to default values
            gridTileWidth = 1920;
            gridTileHeight = 1088;
        }

        // The tile size is scaled by the view's scale factors; for example, 480x480 at scale 1.5
        // becomes 720x720.
        RectInt scaledGridTileDimensions = new RectInt(0, 0, (int) (gridTileWidth * correctedScaleX), (int) (gridTileHeight * correctedScaleY));

        // Every tile is passed the same fixed position and rotation values.
        Vector3 clearVRViewportLocalPositionLegacy = new Vector3(0, 0, 0);
        Quaternion clearVRViewportLocalRotationLegacy = new Quaternion(1, 0, 0, 0);

        if (!scaledGridTileDimensions.equals(lastViewDimensionsForSceneDescription)) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Scaled grid cell view dimensions changed from %s to %s on %s.", lastViewDimensionsForSceneDescription.toStringWH(), scaledGridTileDimensions.toStringWH(), this.toString());
            lastViewDimensionsForSceneDescription = scaledGridTileDimensions;
        }

        // Update the Native Renderer Plugin to inform of this data.
        if (!updateSceneDescriptionViewInfoInRectilinearAndDirectToViewRenderMode(scaledGridTileDimensions, clearVRViewportLocalPositionLegacy, clearVRViewportLocalRotationLegacy)) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Not completing recalculateCanvasDimensions() as updateSceneDescriptionViewInfoInRectilinearViewRenderMode returned false. This is expected behaviour when running in the Spatial SDK.");
            return false;
        }

        // Set before display objects are registered; finalize() uses these flags to decide what to
        // unregister.
        isViewRegisteredAtSceneDescription = true;

        // Display object info is registered once per view model, pairing each virtual view ID with
        // the display object at the same index.
        if (!isDisplayObjectRegisteredAtSceneDescription) {
            try {
                for (int n = 0; n < displayObjectIDs.size(); n++) {
                    ViewModelManager.instance.sceneDescriptionRegisterDisplayObjectInfo(_virtualViewIDs.get(n), displayObjectIDs.get(n));
                }
            } catch (NRPException e) {
                TMLogger.error(LOG_SUBCOMPONENT, "Unable to register Display Object in Scene Description. Please report this issue to Evnono.");
                return false;
            }
            isDisplayObjectRegisteredAtSceneDescription = true;
        }

        // Before activation, the NRP is told directly that the scene description changed.
        if (!isActivated()) {
            ClearVRNativeRendererPlugin.sceneDescriptionUpdated();
        }

        return true;
    }

    /**
     * Only stores the config; nothing that is already registered is updated.
     */
    public final void reconfigure(ExternalRenderingCallbackConfig externalRenderingCallbackConfig) {
        TMLogger.debug(LOG_SUBCOMPONENT, "Reconfiguring TMViewModel of View ID: %d", getID());

        this.externalRenderingCallbackConfig = externalRenderingCallbackConfig;
    }

    public void releaseSurfaceMaybe(Surface surfaceToBeReleased) {
        // Under the write lock, so no reader of the cached Surface runs while Surface.release()
        // runs.
        try {
            isEosReceivedLock.writeLock().lock();
            if (surfaceToBeReleased != null) {
                TMLogger.debug(LOG_SUBCOMPONENT, "Releasing Surface (hashcode: %d) in releaseSurfaceMaybe().", surfaceToBeReleased.hashCode());
                surfaceToBeReleased.release();
            }
        } finally {
            isEosReceivedLock.writeLock().unlock();
        }
    }

    public abstract void unfreezeViewSize();

    public final int getRenderMeshFlags() {
        return this.renderMeshFlags;
    }

    public final void removeRenderMeshFlag(int flag) {
        // Clears only the given bits; for example, 0x11 minus 1 gives 0x10.
        this.renderMeshFlags &= ~flag;

        TMLogger.debug(LOG_SUBCOMPONENT, "RenderMeshFlags changed - removed '%s'. New renderMeshFlags: %s", RenderMeshFlagsToString(flag), RenderMeshFlagsToString(this.renderMeshFlags));
    }

    public final void resetRenderMeshFlags() {
        this.renderMeshFlags = 0;

        TMLogger.debug(LOG_SUBCOMPONENT, "RenderMeshFlags changed - reset to '%s'.", RenderMeshFlagsToString(0));
    }

    @Override
    public void scheduleActivation() {
        try {
            isEosReceivedLock.readLock().lock();
            enqueueNextStateChangeWithEOSReadLock(States.ActivationPending);
        } finally {
            isEosReceivedLock.readLock().unlock();
        }
    }

    @Override
    public void scheduleDeactivation() {
        TMLogger.debug(LOG_SUBCOMPONENT, "Starting deactivation for View ID: %d, state: '%s'. ViewRenderConfig: %s", getID(), currentState, viewRendererConfig);

        // Stops the stall monitor, cancels whatever action is running, and queues
        // DestroyScenePendingBeforeDeactivation, whose handler queues the teardown to UNSET.
        stopRenderThreadActivityMonitor();

        synchronized (pendingUpdateLoopStartActionLock) {
            if (pendingUpdateLoopStartAction != null) {
                TMLogger.debug(LOG_SUBCOMPONENT, "Cancelling pendingUpdateLoopStartAction during deactivation: %s", pendingUpdateLoopStartAction);

                pendingUpdateLoopStartAction.cancel();
                pendingUpdateLoopStartAction = null;
            }
        }

        enqueueNextStateChange(States.DestroyScenePendingBeforeDeactivation);
    }

    public final void scheduleSlateUpdate(Thumbnail thumbnail) {
        SlateHandlerInterface task = getEvnonoViewInternalInterface();

        // The slate content changes at once. The switch to SLATE mode is queued, using RECTILINEAR
        // projection, SDR, bit depth 8 and the thumbnail's tile size (0x0 without a thumbnail). It
        // is skipped if an equal config is already active with no reconfiguration in flight.
        if (task != null) {
            // Perform the update right-away
            task.updateSlate(thumbnail);

            // Inject action to change the viewRendererMode to Slate
            maybeScheduleViewRenderConfigChange(new ViewRendererConfig(ViewRenderMode.SLATE,
                    viewRendererConfig.getNRPTextureBlitMode(),
                    ProjectionType.RECTILINEAR,
                    MeshTextureModes.Unknown,
                    false,
                    VideoRange.VideoRangeSDR,
                    viewRendererConfig.getDecoderID(),
                    8,
                    thumbnail != null ? thumbnail.info.tileWidth : 0,
                    thumbnail != null ? thumbnail.info.tileHeight : 0,
                    ViewReconfigureReason.RECONFIGURING,
                    viewRendererConfig.getFramerate()

            ), new TMCompletableFuture<PlayerFailureEvent>());
        }
    }

    public void setClearVRBufferingIndicatorBase(ClearVRBufferingIndicatorParametersBase clearVRBufferingIndicatorBase) {
        this.clearVRBufferingIndicatorParametersBase = clearVRBufferingIndicatorBase;
    }

    /**
     * Sets the external rendering callback configuration.
     */
    public void setExternalRenderingCallback(ExternalRenderingCallbackConfig externalRenderingCallbackConfig) {
        this.externalRenderingCallbackConfig = externalRenderingCallbackConfig;
        TMLogger.debug(LOG_SUBCOMPONENT, "External rendering callback set to: %s for ViewID: %d", externalRenderingCallbackConfig, getID());
    }

    public void setFramerate(ViewRendererConfig viewRendererConfig) {
        if (getEvnonoViewInternalInterface() == null)
            return;

        // Outside RECTILINEAR and DIRECT, rates under 60 are raised to 60. So 30 fps in
        // OMNIDIRECTIONAL votes 60, while 30 fps in RECTILINEAR stays 30.
        float framerate = viewRendererConfig.getFramerate();

        // Outside rectilinear and direct-to-view render mode, vote for at least 60 fps.
        if (viewRendererConfig.getViewRenderMode() != ViewRenderMode.RECTILINEAR && viewRendererConfig.getViewRenderMode() != ViewRenderMode.DIRECT && framerate < 60)
            framerate = 60;

        isEosReceivedLock.readLock().lock();
        try {
            Surface surface = _getSurfaceWithEOSLock();
            if (surface == null) {
                return;
            }

            // Check the Android version and call the appropriate method
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                surface.setFrameRate(framerate, Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                surface.setFrameRate(framerate, Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE, Surface.CHANGE_FRAME_RATE_ALWAYS);
            }
        } catch (RuntimeException e) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to vote frame rate %.3f fps on Surface. Error: %s", framerate, e);
        } finally {
            isEosReceivedLock.readLock().unlock();
        }

        // The VSync tracker restarts, so rates measured before the vote are not mixed with later
        // ones.
        rectilinearRenderModeStats.resetVSyncTrackerOnly();
    }

    @Override
    public void setName(String name) {
        super.setName(name);
        if (scene != null)
            scene.setName(name);
    }

    public boolean shouldClearRenderTargetOnRelease(ViewRendererConfig viewRendererConfig) {
        // True while a Surface is cached, which makes the release clear the target to transparent
        // instead of white.
        return cachedSurfaceTextureAvailableAction != null;
    }

    @Override
    public String toString() {
        try {
            // Holds the read lock, so the cached Surface and the config are read together. In
            // RECTILINEAR and OMNIDIRECTIONAL, display object IDs are listed with ' (inactive)'
            // for inactive tiles, for example '7,8 (inactive)'.
            isEosReceivedLock.readLock().lock();
            StringBuilder displayObjectList = new StringBuilder();

            switch (viewRendererConfig.getViewRenderMode()) {
                case SLATE:
                case DIRECT:
                case UNSET:
                    for (int i = 0, displayObjectIDsSize = displayObjectIDs.size(); i < displayObjectIDsSize; i++) {
                        displayObjectList.append(String.format("%d,", displayObjectIDs.get(i)));
                    }
                    if (displayObjectList.length() > 0)
                        displayObjectList.setLength(displayObjectList.length() - 1);
                    break;
                case RECTILINEAR:
                    boolean isManaged = !displayObjectDescriptorWrappers.isEmpty();
                    for (int i = 0, displayObjectIDsSize = displayObjectIDs.size(); i < displayObjectIDsSize; i++) {
                        boolean isActive = false;
                        if (isManaged) {
                            DisplayObjectDescriptorWrapper displayObjectDescriptorWrapper = displayObjectDescriptorWrappers.get(i);
                            if (displayObjectDescriptorWrapper != null) {
                                isActive = displayObjectDescriptorWrapper.getIsActive();
                            }
                        }
                        displayObjectList.append(String.format("%d%s,", displayObjectIDs.get(i), isActive ? "" : " (inactive)"));
                    }

                    if (displayObjectList.length() > 0)
                        displayObjectList.setLength(displayObjectList.length() - 1);
                    break;
                case OMNIDIRECTIONAL:
                    isManaged = !displayObjectControllers.isEmpty();
                    for (int i = 0, displayObjectIDsSize = displayObjectIDs.size(); i < displayObjectIDsSize; i++) {
                        boolean isActive = false;
                        if (isManaged) {
                            ClearVRDisplayObjectController clearVRDisplayObjectController = displayObjectControllers.get(i);

                            if (clearVRDisplayObjectController != null) {
                                isActive = clearVRDisplayObjectController.getIsActive();
                            }
                        }
                        displayObjectList.append(String.format("%d%s,", displayObjectIDs.get(i), isActive ? "" : " (inactive)"));
                    }

                    if (displayObjectList.length() > 0)
                        displayObjectList.setLength(displayObjectList.length() - 1);
                    break;
                default:
                    break;
            }

            ViewVisibility viewVisibility;
            synchronized (viewVisibilityLock) {
                viewVisibility = viewVisibilityInMainThreadTick;
            }

            EvnonoViewInterface viewInternalInterface = getEvnonoViewInternalInterface();
            VideoQuality activeVideoQuality = viewInternalInterface != null ? viewInternalInterface.getActiveVideoQuality() : null;

            ClearVRSceneStats rs = getRenderStats();

            return String.format("View id: %d, DOIDs: [%s], isViewVisible: %s, render rate: %s, ViewRendererConfig: %s, attachedToWindow: %s, %s (active video quality: %s), desiredVideoSelectionCount: %d, name: '%s', Render Thread Mode: %s. State: %s. RenderMode: %s, Has cachedSurfaceTextureAvailableAction: %b, SurfaceTexture instance counter: %d. clearVRViewActions size: %d, grid (r/c): %d/%d. forcedViewResolution: %s.", getID(), displayObjectList, viewVisibility, this.isActivated() && rs != null ? rs.getVSyncRate().toString() : "n/a", viewRendererConfig, isViewAttachedToWindow(), canvasDimensions, activeVideoQuality != null ? String.format("%dx%dp%.03f", activeVideoQuality.getWidth(), activeVideoQuality.getHeight(), activeVideoQuality.getFramerate()) : "none", viewInternalInterface != null ? viewInternalInterface.getDesiredVideoSelections().size() : 0, getName(), EvnonoPlayer.ViewModelRenderThreadModeToString(ViewModelManager.instance.getRenderAPIConfig().getRenderThreadMode()), currentState, viewRendererConfig.getViewRenderMode(), cachedSurfaceTextureAvailableAction != null, surfaceTextureInstanceCounter, surfaceTextureActions.size(), getGridRowCount(), getGridColumnCount(), getForcedViewResolution() != null ? getForcedViewResolution().toString() : "none");
        } finally {
            isEosReceivedLock.readLock().unlock();
        }
    }

    public void triggerExternalOnRenderTargetCreatedMaybe() {
        if (externalRenderingCallbackConfig != null) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Triggering external onRenderTargetCreated callback with dimensions: %s", canvasDimensions.toString());
            externalRenderingCallbackConfig.triggerOnRenderTargetCreated(canvasDimensions.getDimensions().getWidth(), canvasDimensions.getDimensions().getHeight());
        }
    }

    public void triggerExternalOnRenderTargetDestroyedMaybe() {
        if (externalRenderingCallbackConfig != null) {

            TMLogger.debug(LOG_SUBCOMPONENT, "Triggering external onRenderTargetDestroyed callback.");
            externalRenderingCallbackConfig.triggerOnRenderTargetDestroyed();
        }
    }

    public void updateBufferingIndicator() {
        runOnRenderThread(this::_updateBufferingIndicatorOnRenderThread);
    }

    public void updateCamera() {
        runOnRenderThread(this::_updateCameraOnRenderThreadWithEOSReadLock);
    }

    @Override
    public void updateImpl() {
        // Only omnidirectional mode updates a scene, and only when both a target and a scene
        // exist.
        switch (viewRendererConfig.getViewRenderMode()) {
            case RECTILINEAR:
                // Nothing to do for these renderers
                break;
            case SLATE:
            case DIRECT:
                // Do nothing at all
                break;
            case OMNIDIRECTIONAL:
                if (renderTarget != null && scene != null) {
                    scene._update();
                }
                break;
            case UNSET:
                break;
            default:
                throw new RuntimeException("RenderMode is not set during update call");
        }
    }

    public void updateInteractionConfig(InteractionConfig _interactionConfig) {
        // A null config is replaced by a default InteractionConfig. It replaces only the
        // OmniDirectional entry, and live controllers are rebuilt with force.
        if (_interactionConfig == null) {
            // We apply a default config
            _interactionConfig = new InteractionConfig();
        }

        defaultInteractionModeConfiguration.put(InteractionModes.OmniDirectional, _interactionConfig);

        try {
            isEosReceivedLock.readLock().lock();
            if (scene != null) {
                for (ClearVRDisplayObjectController clearVRDisplayObjectController : displayObjectControllers) {
                    maybeUpdateInteractionScriptsWithEOSReadLock(scene.getMainCamera(), clearVRDisplayObjectController, true);
                }
            }
        } finally {
            isEosReceivedLock.readLock().unlock();
        }
    }

    /**
     * Updates the view info of every virtual view of this view in the scene description of the Native Renderer Plugin.
     */
    @Override
    public boolean updateSceneDescriptionViewInfoInRectilinearAndDirectToViewRenderMode(RectInt viewDimensions, Vector3 clearVRViewportLocalPositionLegacy, Quaternion clearVRViewportLocalRotationLegacy) {
        // Every virtual view of this view gets the same tile size and pose, a scale of 1.0, and
        // the camera FOV in degrees computed from the canvas aspect ratio. NRP errors are ignored,
        // so this always returns true.
        ViewMode viewMode = ViewMode.ONE_DISPLAY_OBJECT_FIT_TO_VIEW;

        Pair<Float, Float> cameraFieldOfViewRad = getCameraFieldOfViewRad((float) canvasDimensions.getDimensions().getWidth() / canvasDimensions.getDimensions().getHeight());

        try {
            for (int vvid : _virtualViewIDs) {
                ViewModelManager.instance.sceneDescriptionUpdateViewInfo(vvid, 1.0f, viewDimensions, clearVRViewportLocalRotationLegacy, clearVRViewportLocalPositionLegacy, (float) Math.toDegrees(cameraFieldOfViewRad.first), (float) Math.toDegrees(cameraFieldOfViewRad.second), viewMode);
            }
        } catch (NRPException e) {
            // Ignored.
        }

        return true;
    }

    @Override
    public void updateStart() {
        // In render thread mode 1 with OpenGL ES, this view's EGL context is made current before
        // any action runs. If that fails, the actions are skipped for this tick.
        if (renderAPIType.isOpenGLES()) {
            EGLRenderTarget e = ((EGLRenderTarget) renderTarget);
            if (e != null && ViewModelManager.instance.getRenderAPIConfig().getRenderThreadMode() == 1) {
                try {
                    e.makeCurrent();
                } catch (EGLException exception) {
                    handleEGLException(exception, true);
                    return;
                }
            }
        }

        // UPDATE PENDING ACTIONS
        synchronized (pendingUpdateLoopStartActionLock){
            // The running action is polled first; only once it reports true is the next one taken
            // from the queue.
            if(pendingUpdateLoopStartAction != null) {
                if (pendingUpdateLoopStartAction.isInternalCompletedOrCancelled()) {

                    pendingUpdateLoopStartAction = null;
                }
            }
            if(pendingUpdateLoopStartAction == null) {
                // Queued actions run back to back as long as each finishes by its first poll, so
                // several quick actions drain in one tick. An action that stays pending blocks the
                // queue until a later tick.
                do {
                    pendingUpdateLoopStartAction = _updateLoopStartActions.poll();

                    if (pendingUpdateLoopStartAction == null) {
                        break;
                    }

                    pendingUpdateLoopStartAction.execute();

                } while (pendingUpdateLoopStartAction.isInternalCompletedOrCancelled());
            }
        }
    }

    @Override
    public void updateEnd() {
    }

    public void updateViewVisibility() {
        EvnonoViewInternalInterface tmViewInternal = getEvnonoViewInternalInterface();
        // In slate mode the last visibility value is kept.
        if (tmViewInternal == null || viewRendererConfig.isSlateViewRenderMode())
            return;

        ViewVisibility viewVisibility = tmViewInternal.getViewVisibility();

        synchronized (viewVisibilityLock) {
            viewVisibilityInMainThreadTick = viewVisibility;
        }
    }

    private void performDeactivation(boolean forced) {
        try {
            isEosReceivedLock.writeLock().lock();

            // Only DeactivationPending or a forced call lead to the deactivation below. The steps
            // after this if run in every state.
            if ((currentState.getState() == States.DeactivationPending) || forced) {

                TMLogger.info(LOG_SUBCOMPONENT, "Deactivating ViewModel%s: %s", forced ? String.format(" (forced, state: '%s')", currentState) : "", this.toString());

                // EOS is set only once, and the RenderThread loop stops on it.
                if (!isEosReceived) {
                    isEosReceived = true;

                    switch (viewRendererConfig.getViewRenderMode()) {
                        case UNSET:
                        case SLATE:
                        case DIRECT:
                        case RECTILINEAR:
                            // No scene is created in these modes, so there is nothing to check
                            break;
                        case OMNIDIRECTIONAL:
                            // The scene is normally gone after the UNSET teardown; a scene that
                            // still exists is only logged.
                            if (scene != null) {
                                TMLogger.error(LOG_SUBCOMPONENT, "ViewModel %s released before scene was destroyed.", this.toString());
                            }
                            break;
                        default:
                            throw new RuntimeException("View model deactivation not implemented for render mode: '" + viewRendererConfig.getViewRenderMode() + "'");
                    }

                    EvnonoViewInternalInterface view = this.view.get();
                    if (view != null)
                        view.cbViewModelDeactivated();
                } else {
                    TMLogger.debug(LOG_SUBCOMPONENT, "ViewModel already in EOS state. No need to deactivate again.");
                }
            } else {
                TMLogger.warning(LOG_SUBCOMPONENT, "Skipping deactivation because in unexpected state '%s' on ViewModel: %s.", currentState, this.toString());
            }

            // Unregister the ClearVRDisplayObjects if they exist
            _unregisterClearVRDisplayObjects();

            // Display object unregistration, the base class deactivation and the Deactivated state
            // follow whichever branch was taken above.
            super.deactivateViewModel();

            enqueueNextStateChangeWithEOSReadLock(States.Deactivated);
        } finally {
            isEosReceivedLock.writeLock().unlock();
        }

        // The manager is told only after the write lock has been released.
        ViewModelManager.instance.cbViewModelDeactivationCompleted(this);
    }

    public boolean updateCamera(ClearVRCameraParametersBase updatedClearVRCameraParameters) {
        // Only omnidirectional views accept camera parameters, and the camera is then rebuilt on
        // the render thread.
        if (!viewRendererConfig.isOmnidirectionViewRenderMode()) {
            return false;
        }
        this.clearVRCameraParametersBase = updatedClearVRCameraParameters;
        updateCamera();
        return true;
    }

    /**
     * The first time a scene object is set, the object is instantiated. The second time it replaces any previous indicator.
     */
    public void _updateBufferingIndicatorOnRenderThread(ClearVRCamera clearVRCamera) {
        // Without a scene nothing happens. The old indicator is destroyed, and a new one is built
        // only when parameters are set, so setting them to null removes the indicator on the next
        // update.
        if (scene != null) {
            ClearVRSceneObject oldBufferingIndicatorObject = bufferingIndicator.get();
            if (oldBufferingIndicatorObject != null) {
                oldBufferingIndicatorObject.destroy();
                bufferingIndicator = new WeakReference<>(null);
            }

            if (clearVRBufferingIndicatorParametersBase != null) {
                // The camera transform is the parent only while the indicator is instantiated, and
                // it is cleared afterwards so later instantiations do not inherit it.
                clearVRBufferingIndicatorParametersBase.setParentTransform(clearVRCamera.getTransform()); // Only used once, at instantiation time.

                ClearVRSceneObject bufferingIndicatorObject = clearVRBufferingIndicatorParametersBase.instantiateAndConfigure(scene, "BufferingIndicator");

                if (bufferingIndicatorObject == null) {
                    throw new RuntimeException("[ClearVR] Unable to create the Buffering Indicator with the provided parameters");
                }

                clearVRBufferingIndicatorParametersBase.setParentTransform(null); // Revert the parent transform

                bufferingIndicator = new WeakReference<>(bufferingIndicatorObject);
            }
        }
    }
}
