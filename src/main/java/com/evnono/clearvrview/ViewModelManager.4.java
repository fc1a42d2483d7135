package com.evnono.clearvrview;
import android.view.Surface;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evnono.clearvrengine.ClearVRSceneLifeCycleInternalInterface;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrnativerendererplugin.helpers.TMCompletableFuture;
import com.evnono.clearvrplayer.PlaybackStatistics;
import com.evnono.clearvrplayer.PlaybackStatisticsListener;
import com.evnono.clearvrplayer.PlayerEvent;
import com.evnono.clearvrplayer.PlayerFailureEvent;
import com.evnono.clearvrplayer.PlayerInfoEvent;
import com.evnono.clearvrplayer.EvnonoPlayer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Predicate;

public class ViewModelManager implements TMViewModelExternalInterface, ClearVRSceneLifeCycleInternalInterface, TMUIMessageListener, PlaybackStatisticsListener {
    /**
     * ViewModelManager is a singleton that manages all registered view models and their associated rendering.
     */
    // Holds the singleton instance
    public static final ViewModelManager instance;
    // Static initializer
    static {
        instance = new ViewModelManager();
    }
    // Subcomponent for logging
    private final TMLoggerSubcomponent SUB_COMPONENT = new TMLoggerSubcomponent(ViewModelManager.class.getSimpleName(), LogComponent.SDK, null);
    // Timer for logging playback statistics
    private Timer _logStatsTimer = null;
    // Render target for the Indirect video decoder surface.
    private EGLRenderTarget eglRenderTargetForVideoDecoderSurface;

    /**
     * Possible states for the ViewModelManager.
     */
    public enum VMMStates {
        /**
         * ViewModelManager has been created.
         */
        CREATED,
        /**
         * ViewModelManager has been released.
         */
        RELEASED,
        /**
         * ViewModelManager is sleeping.
         */
        SLEEPING
    }

    // Current state of the ViewModelManager
    private volatile VMMStates state = VMMStates.RELEASED;

    // Render API configuration; its render thread mode is checked when activating view models.
    private RenderAPIConfig renderAPIConfig;

    // Collection with all registered viewModels.
    // Keeps track of the ActivationState, among other properties.
    private final ArrayList<RegisteredViewModelBox> registeredViewModels;
    // Collection with the viewModels that are currently active.
    private final ArrayList<TMViewModelBase> activeViewModels;

    // Lock on which activateAndDeactivateViewModelsMaybe synchronizes.
    private final Object createReleaseLock;

    // Lock that gates access to the 'registeredViewModels' and 'activeViewModels' collections:
    private final ReentrantReadWriteLock viewsLock;

    // When set to true, view models are no longer activated or deactivated.
    private boolean _isReleasing;

    // Render targets for the Indirect video decoder surface that were retired. Each entry is released
    // once its 'settlesWith' future settled, or when the release is forced.
    private final ArrayList<RetiredEGLRenderTarget> retiredEGLRenderTargetsForVideoDecoderSurface;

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

        createNRPBridge,
        releaseNRPBridgeAndStopVSyncLoop,
    }

    public static class MainThreadAction extends ThreadAction {
        final MainThreadActionTypes actionType;

        @NonNull @Override public String toString() {
            return "Type: " + actionType + ". " + super.toString();
        }

        /**
         * This form passes no action target to ThreadAction and carries the player stream ID
         * instead.
         */
        private MainThreadAction(MainThreadActionTypes actionType, TMViewModelBase actionTarget, long plannedExecutionTimeInMilliseconds, int playerStreamID) {
            super(actionTarget, null, plannedExecutionTimeInMilliseconds, playerStreamID);
            this.actionType = actionType;
        }

        private MainThreadAction(MainThreadActionTypes actionType, TMViewModelBase viewModel, Object actionTarget) {
            // Uses a planned execution time of 5 * 1000 ms when none is given.
            this(actionType, viewModel, actionTarget, 5 * 1000L);
        }

        private MainThreadAction(MainThreadActionTypes actionType, TMViewModelBase viewModel, Object actionTarget, long plannedExecutionTimeInMilliseconds) {
            super(viewModel, actionTarget, plannedExecutionTimeInMilliseconds);
            this.actionType = actionType;
        }
    }

    /**
     * Enumeration of possible activation states for ViewModels.
     */
    public enum ActivationState {
        /**
         * The view is deactivated.
         */
        deactivated,
        /**
         * The view is pending activation.
         */
        activationPending,
        /**
         * The view is pending deactivation.
         */
        deactivationPending,
        /**
         * The view is activated.
         */
        activated
    }

    /**
     * A retired render target for the Indirect video decoder surface, together with the future it waits for.
     */
    public static final class RetiredEGLRenderTarget {
        final EGLRenderTarget target;
        final TMCompletableFuture<Surface> settlesWith;

        public RetiredEGLRenderTarget(EGLRenderTarget target, TMCompletableFuture<Surface> settlesWith) {
            this.target = target;
            this.settlesWith = settlesWith;
        }

        /**
         * Returns true when there is no future to wait for, or when it is done or cancelled.
         */
        public boolean isSettled() {
            // A null future counts as settled, so a target retired with null is released on the
            // next non-forced pass.
            return settlesWith == null || settlesWith.isDone() || settlesWith.isCancelled();
        }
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
                // The field is cleared only when release() succeeds; after an EGLException it
                // still points at the same target, so a later call tries to release it again.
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
        Iterator<RetiredEGLRenderTarget> iterator = this.retiredEGLRenderTargetsForVideoDecoderSurface.iterator();
        while (iterator.hasNext()) {
            RetiredEGLRenderTarget candidate = iterator.next();
            // Without force, a target whose future is still pending stays in the list and is
            // visited again on a later call; with force, every entry is removed and released,
            // whatever its future's state.
            if (!force && !candidate.isSettled()) {
                continue;
            }
            // The entry is removed before release() is tried, so a target whose release throws an
            // EGLException is dropped from the list anyway and is never retried.
            iterator.remove();
            try {
                // The remaining count is read after the removal, so it already excludes this
                // candidate.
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
        // With no current target there is nothing to retire, and a passed 'settlesWith' future is
        // not kept anywhere.
        if (this.eglRenderTargetForVideoDecoderSurface == null) {
            return;
        }
        // The target moves to the retired list rather than being released here, so it stays alive
        // while its 'settlesWith' future is pending; clearing the field afterwards lets a new
        // current target be set without losing the old one.
        this.retiredEGLRenderTargetsForVideoDecoderSurface.add(new RetiredEGLRenderTarget(this.eglRenderTargetForVideoDecoderSurface, settlesWith));
        TMLogger.debug(this.SUB_COMPONENT,"Retired EGLRenderTarget %d for the Indirect video decoder surface: it stays current for update() until its DIRECT query settles, then it is released on the render thread. Retired targets now: %d.", this.eglRenderTargetForVideoDecoderSurface.hashCode(), this.retiredEGLRenderTargetsForVideoDecoderSurface.size());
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
            // The box may hold its view model only weakly; when it is gone, no action can be
            // queued, so the state is settled here.
            TMViewModelBase viewModel = boxToDeactivate.getViewModelBaseMaybe();
            if (viewModel != null) {
                TMLogger.debug(this.SUB_COMPONENT, "Scheduling deactivation of View ID: %d (DOIDs: %s).", viewModel.getID(), viewModel.getDOIDsAsPrettyString());
                // Go ahead and schedule this viewModel for de-activation
                addMainThreadAction(new MainThreadAction(MainThreadActionTypes.deactivateViewModelPreStep, viewModel, null));
            } else {
                TMLogger.debug(this.SUB_COMPONENT,"No need to schedule view model for deactivation, as the view model is already finalized: %s", boxToDeactivate);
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
        // The old state is logged before being overwritten; the field is volatile so readers on
        // other threads see the new state.
        TMLogger.debug(this.SUB_COMPONENT,"ViewModelManager going from state '%s' to state '%s'",this.state,newState);
        this.state = newState;
    }

    /**
     * Returns a copy of the viewModels that correspond to the current activeViews.
     */
    private ArrayList<TMViewModelBase> snapshotActiveViewModels() {
        try {
            this.viewsLock.readLock().lock();
            // A copy is returned so callers can iterate without holding the read lock while the
            // list changes.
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

            filteredList = new ArrayList<>(this.registeredViewModels.size());
            // Boxes whose view model is gone are always left out, before the filter is applied, so
            // the filter only sees boxes with a live view model.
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
        // Calling this while the timer runs does nothing, so at most one logging timer exists.
        // Synchronized together with stopPeriodicStatsLogger so start and stop do not race on the
        // field.
        if (_logStatsTimer == null) {
            _logStatsTimer = new Timer();
            _logStatsTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Only generate Statistics if the log level is 2, then log it
                    if (SUB_COMPONENT.getLogLevel() == 2) {
                        // Reads the singleton rather than the enclosing instance; they are the
                        // same object, as instance is the only one created here.
                        String sysStats = ViewModelManager.instance.toString();
                        // An empty manager summary suppresses the whole line, including the
                        // playback statistics.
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
        if (_logStatsTimer != null) {
            // cancel() stops future runs; purge() drops the cancelled task from the timer's queue,
            // and the null lets a later start create a fresh timer.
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
        ArrayList<Integer> tmpActivatedViews = new ArrayList<>();
        ArrayList<Integer> tmpActivationPendingViews = new ArrayList<>();
        ArrayList<Integer> tmpDeactivatedViews = new ArrayList<>();
        ArrayList<Integer> tmpDeactivationPendingViews = new ArrayList<>();
        ArrayList<TMViewModelBase> allViewModels = new ArrayList<>();

        // Activate views if the app wants them (and didn't want them earlier)
        // De-activate viewModels if the app does not want them anymore
        TMLogger.debug(this.SUB_COMPONENT,"Entered activateAndDeactivateViewModelsMaybe");
        ArrayList<RegisteredViewModelBox> viewsToActivate;
        ArrayList<RegisteredViewModelBox> viewsToDeactivate;
        synchronized (this.createReleaseLock) {
            // Checked under createReleaseLock, so a run either completes its scheduling before a
            // release that takes the same lock, or sees _isReleasing and backs out with a failure
            // event.
            if (this._isReleasing) {
                // Do nothing, we are already being released.
                return new PlayerFailureEvent("Cannot activate view models, player is already releasing." , EvnonoErrorCode.SDK_CANNOT_APPLY_DESIRED_STATE);
            }
            try {
                // Only the read lock is held while scheduling; activation states are changed
                // through the boxes, not by changing the collections, so other readers may run at
                // the same time.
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
                                // A deactivated or deactivation-pending box whose view model is
                                // still in activeViewModels is counted as activated and is not
                                // scheduled again.
                                if (this.findActiveViewModelIndex(viewModel) >= 0) {
                                    tmpActivatedViews.add(viewModel.getID());
                                    allViewModels.add(viewModel);
                                } else {
                                    // A null result means ready. A PlayerFailureEvent ends the
                                    // whole pass at once, before any view model, including ones
                                    // found earlier in the loop, is scheduled for activation or
                                    // deactivation. A PlayerInfoEvent only skips this view model.
                                    PlayerEvent isReadyResult = viewModel.isProperlyConfiguredForActivation();
                                    if (isReadyResult != null) {
                                        if (isReadyResult instanceof PlayerFailureEvent) {
                                            // Something is wrong, we cannot schedule the view model for activation.
                                            TMLogger.error(this.SUB_COMPONENT, "Unable to schedule ViewID %d for activation because it is not properly configured: %s", viewModel.getID(), isReadyResult);
                                            // Returning here releases the read lock through the
                                            // finally block and leaves every activation state
                                            // unchanged.
                                            return (PlayerFailureEvent) isReadyResult;
                                        } else if (isReadyResult instanceof PlayerInfoEvent) {
                                            // This viewModel does not need to be activated right now.
                                            TMLogger.debug(this.SUB_COMPONENT, "No need to activate ViewID: %d as it returned: %s.", viewModel.getID(), isReadyResult);
                                        } else {
                                            // Any other PlayerEvent subtype is treated as a
                                            // programming error and is not turned into a failure
                                            // event.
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
                // allViewModels holds the view models that are activated, pending activation or
                // about to be activated for this player, so the checks below cover the full set
                // that would be playing, not only the new ones.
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
                    for (RegisteredViewModelBox boxedViewToDeactivate : viewsToDeactivate) {
                        // The helper skips boxes that are already deactivated or pending
                        // deactivation, and marks boxes without a view model as deactivated.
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
                    // Stops at the first box holding this view model, so only one registration is
                    // updated.
                    break;
                }
            }
        } finally {
            this.viewsLock.readLock().unlock();
        }
    }

}
