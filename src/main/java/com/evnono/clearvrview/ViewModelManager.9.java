package com.evnono.clearvrview;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.PlatformBridge;
import com.evnono.clearvrdecoder.util.IntervalTracker;
import com.evnono.clearvrengine.ClearVRDisplayObjectController;
import com.evnono.clearvrengine.ClearVRSceneLifeCycleInternalInterface;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrenums.WebViewMessageType;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrplayer.ClearVRDisplayObjectEvent;
import com.evnono.clearvrplayer.ClearVREvent;
import com.evnono.clearvrplayer.ClearVREventTypes;
import com.evnono.clearvrplayer.PlaybackStatistics;
import com.evnono.clearvrplayer.PlaybackStatisticsListener;
import com.evnono.clearvrplayer.EvnonoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ViewModelManager implements TMViewModelExternalInterface, ClearVRSceneLifeCycleInternalInterface, TMUIMessageListener, PlaybackStatisticsListener {

    private final TMLoggerSubcomponent SUB_COMPONENT = new TMLoggerSubcomponent("ViewModelManager", LogComponent.SDK, null);

    private final Object createReleaseLock;

    public WeakReference<EvnonoPlayer> evnonoPlayer;

    private final ArrayList<RegisteredViewModelBox> registeredViewModels;

    /**
     * A concurrent queue is used so view models can be scheduled for unregistration from any
     * thread without holding the write lock.
     */
    private final ConcurrentLinkedQueue<TMViewModelBase> registeredViewModelsScheduledForUnregister;

    private final ArrayList<TMViewModelBase> activeViewModels;

    /**
     * User interfaces are held weakly so registration does not keep them alive. Cleared references
     * are dropped when a user interface is unregistered.
     */
    private final ArrayList<WeakReference<EvnonoUserInterface>> registeredUserInterfaces;

    private ClearVRNativeRendererPluginBridge clearVRNativeRendererPluginBridge;

    public static class AggregatedViewModelStats {
        private float averageFPS;
        private float totalFramerate;
        private float averageMean;
        private float averageSTDDEV;
        private int visibleViewModelsCount;
        private int activeViewModelsCount;
        /**
         * The constructor is private, so only ViewModelManager produces these aggregates.
         */
        private AggregatedViewModelStats(){
            averageFPS = 0.0f;
            averageMean = 0.0f;
            averageSTDDEV = 0.0f;
        }
    }

    private final ConcurrentLinkedDeque<MainThreadAction> mainThreadActions;

    public static class MainThreadAction extends ThreadAction {

        @Override
        public String toString() {
            return "Type: " + actionType + ". " + super.toString();
        }

        final MainThreadActionTypes actionType;

        private MainThreadAction(MainThreadActionTypes type, TMViewModelBase owner, Object data) {
            // Actions built without an explicit timeout get 5000 milliseconds.
            this(type, owner, data, 5000);
        }

        private MainThreadAction(MainThreadActionTypes type, TMViewModelBase owner, Object data, long timeoutInMilliseconds) {
            super(owner, data, timeoutInMilliseconds);
            actionType = type;
        }

        /**
         * This form carries no data payload, only a callback ID.
         */
        private MainThreadAction(MainThreadActionTypes type, TMViewModelBase owner, long timeoutInMilliseconds, int callbackID) {
            super(owner, null, timeoutInMilliseconds, callbackID);
            actionType = type;
        }
    }

    public enum ActivationState {
        deactivated,
        activationPending,
        deactivationPending,
        activated
    }

    private final ReentrantReadWriteLock viewsLock;
    private final ReentrantReadWriteLock uiLock;
    private final IntervalTracker mainThreadTracker;
    private final IntervalTracker renderThreadTracker;
    /**
     * The state is volatile so a plain read sees the latest value. It starts as RELEASED until the
     * manager is created.
     */
    private volatile VMMStates state = VMMStates.RELEASED;

    public enum VMMStates {
        CREATED,
        RELEASED,
        SLEEPING
    }

    @Override
    public String toString() {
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
            // Entries whose view model has already been collected are skipped, so they appear in
            // neither list below even though they still count toward the registered total.
            for (RegisteredViewModelBox box : registeredViewModels) {
                TMViewModelBase viewModelBase = box.getViewModelBaseMaybe();
                if (viewModelBase == null) continue;
                boolean found = false;
                for (TMViewModelBase activeViewModel : activeViewModels) {
                    // Active view models are matched to boxes by hash code, not by reference. A
                    // view model is listed as activated only if it is in activeViewModels and its
                    // box also reports the activated state; otherwise it is listed as deactivated.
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

            // Deactivated is registered minus active, and invisible is active minus visible. For
            // example, 5 registered, 3 active and 2 visible give 2 deactivated and 1 invisible.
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

    public void unregisterClearVRDisplayObject(int parentCoreViewModelId) throws NRPException {
        // Without a native renderer bridge, unregistering is a silent no-op rather than an
        // exception.
        if (this.clearVRNativeRendererPluginBridge == null){
            return;
        }
        try {
            this.clearVRNativeRendererPluginBridge.unregisterClearVRDisplayObject(parentCoreViewModelId);
        } catch (NRPException e) {
            // The exception is passed to handleNRPExceptionAnThrowAgain, which is where it is
            // handled and rethrown to the caller.
            handleNRPExceptionAnThrowAgain(e);
        }
    }

    public void unregisterUserInterface(final EvnonoUserInterface userInterface) {
        try {
            uiLock.writeLock().lock();
            for (int i = 0; i < this.registeredUserInterfaces.size(); ++i) {
                final EvnonoUserInterface tmUI = this.registeredUserInterfaces.get(i).get();
                if (tmUI == null || tmUI == userInterface) {
                    // The post-decrement keeps i on the same slot after removal, so the element
                    // that shifts into it is not skipped. Entries whose weak reference has been
                    // cleared are pruned in the same pass.
                    this.registeredUserInterfaces.remove(i--);
                }
            }
        } finally {
            uiLock.writeLock().unlock();
        }
    }

    // Schedules a viewModel for unregistration by putting it in the thread-safe queue.
    public ClearVREvent unregisterViewModel(TMViewModelBase viewModel) {
        TMLogger.debug(SUB_COMPONENT, "Unregistering view model: %s", viewModel);
        try{
            // Only a read lock is taken because registeredViewModels is not changed here. The
            // actual removal happens later, when the concurrent queue is drained.
            viewsLock.readLock().lock();
            int index = this.findRegisteredViewModelIndex(viewModel);
            if (index != -1) {
                // Nothing prevents the same view model from being queued more than once if it is
                // unregistered repeatedly before the queue is drained.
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

    public void updateApplicationMeshState(int newMeshState) throws NRPException{
        // As with unregistering, a missing bridge makes the mesh state update a no-op.
        if (this.clearVRNativeRendererPluginBridge == null){
            return;
        }
        try {
            this.clearVRNativeRendererPluginBridge.updateApplicationMeshState(newMeshState);
        } catch (NRPException e) {
            handleNRPExceptionAnThrowAgain(e);
        }
    }

    public void updatePlaybackStatistics(){
        synchronized (this.createReleaseLock){
            // Statistics are only published while the manager is CREATED and the player is still
            // reachable. Otherwise this returns silently.
            if (this.state != VMMStates.CREATED) return;
            EvnonoPlayer evnonoPlayer = null;
            if (this.evnonoPlayer != null) evnonoPlayer = this.evnonoPlayer.get();
            if (evnonoPlayer == null) return;
        }
        synchronized (this.viewsLock){
            // With no active view models there is nothing to aggregate, so no callback is fired at
            // all.
            if (this.activeViewModels.isEmpty()) return;
        }

        // The aggregation runs outside both guarded blocks above, so the active set may have
        // changed since the emptiness check.
        AggregatedViewModelStats aggregatedViewModelStats = this.getAggregatedViewModelsStats();
        PlaybackStatistics.getInstance().setTickRates(
                this.renderThreadTracker.getMeanAndStddevInMilliseconds(),
                this.mainThreadTracker.getMeanAndStddevInMilliseconds()
        );
        PlaybackStatistics.getInstance().setVisibleViewsCount(aggregatedViewModelStats.visibleViewModelsCount);
        PlaybackStatistics.getInstance().setVideoDecoderStatistics(PlatformBridge.collectVideoDecoderStatistics());
        PlaybackStatistics.getInstance().triggerCallback();
    }

    private void addMainThreadAction(MainThreadAction action, boolean queueAtBeginning) {
        // Putting an action at the head lets it run before everything already pending. Tail
        // insertion keeps FIFO order.
        if (queueAtBeginning){
            this.mainThreadActions.addFirst(action);
            // The size reported here is a snapshot only, since other threads may add or take
            // actions concurrently.
            TMLogger.debug(SUB_COMPONENT, "Added MainThreadAction as first to queue: %s (now pending: %d)", action, this.mainThreadActions.size());
        }
        else{
            this.mainThreadActions.add(action);
            TMLogger.debug(SUB_COMPONENT, "Added MainThreadAction at tail of queue: %s (now pending: %d)", action, this.mainThreadActions.size());
        }
    }

    // Forwards a message to all web views.
    public void sendMessageToWebViews(final WebViewMessageType messageType, final String data, final EvnonoPlayer evnonoPlayer) {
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
}
