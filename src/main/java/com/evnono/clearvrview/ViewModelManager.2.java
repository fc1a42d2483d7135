package com.evnono.clearvrview;

import android.app.Activity;
import android.view.Surface;
import com.evnono.clearvrengine.ClearVRSceneLifeCycleInternalInterface;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.RenderAPIType;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrenums.VideoRange;
import com.evnono.clearvrenums.ViewRenderMode;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrnativerendererplugin.ClearVRNativeRendererPlugin;
import com.evnono.clearvrnativerendererplugin.helpers.TMCompletableFuture;
import com.evnono.clearvrnativerendererplugin.parameters.QuerySurfaceParameters;
import com.evnono.clearvrparameters.PlayerConfig;
import com.evnono.clearvrplayer.PlaybackStatistics;
import com.evnono.clearvrplayer.PlaybackStatisticsListener;
import com.evnono.clearvrplayer.PlayerErrorEvent;
import com.evnono.clearvrplayer.TickRate;
import com.evnono.clearvrplayer.EvnonoPlayer;
import com.evnono.clearvrplayer.EvnonoViewStatistics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

@SuppressWarnings("SameParameterValue")
public class ViewModelManager implements
        TMViewModelExternalInterface,
        ClearVRSceneLifeCycleInternalInterface,
        TMUIMessageListener,
        PlaybackStatisticsListener {

    private final TMLoggerSubcomponent SUB_COMPONENT = new TMLoggerSubcomponent("ViewModelManager", LogComponent.SDK, null);

    private RenderAPIConfig renderAPIConfig;

    private final ReentrantReadWriteLock viewsLock;
    private final ArrayList<RegisteredViewModelBox> registeredViewModels;

    /** The views we use internally for the render list. */
    private final ArrayList<TMViewModelBase> activeViewModels;

    private EGLRenderTarget eglRenderTargetForVideoDecoderSurface;
    private final ArrayList<RetiredEGLRenderTarget> retiredEGLRenderTargetsForVideoDecoderSurface;

    public WeakReference<EvnonoPlayer> evnonoPlayer;

    public static final class RetiredEGLRenderTarget {
        final EGLRenderTarget target;
        // Set when in L1 protected mode, indicating that we need to wait for the
        // Surface to become available before we can release and destroy the EGLRenderTarget
        final TMCompletableFuture<Surface> settlesWith;

        public RetiredEGLRenderTarget(
                EGLRenderTarget target,
                TMCompletableFuture<Surface> settlesWith) {
            this.target = target;
            this.settlesWith = settlesWith;
        }

        /**
         * @return true when it is OK to destroy {@link #target}, false when it is not yet safe
         * to destroy it.
         */
        public boolean isSettled() {
            // A target with no pending Surface future can be destroyed at once. Otherwise it can
            // only be destroyed after the future completes or is cancelled, and destroying it
            // earlier could free the target while the protected Surface is still being set up.
            return settlesWith == null || settlesWith.isDone() || settlesWith.isCancelled();
        }
    }

    private PlayerErrorEvent createRenderTargetForVideoDecoderMaybe(QuerySurfaceParameters querySurfaceParameters) {

        if (renderAPIConfig.getRenderAPIType().isOpenGLES()) {
            TMLogger.debug(SUB_COMPONENT, "%s the EGLRenderTarget with a %s texture for the Video Decoder Surface.",
                    eglRenderTargetForVideoDecoderSurface != null ? "Recreating" : "Creating",
                    querySurfaceParameters.getTextureIsL1Protected() == true ? "L1 protected" : "non-protected");

            // Any existing target is replaced without being released here. The caller must move
            // the old instance into the retired list first, or it is lost.
            eglRenderTargetForVideoDecoderSurface = new EGLRenderTarget(null, new RenderTargetConfig(
                    querySurfaceParameters.getTextureIsL1Protected(),
                    false,
                    false,
                    querySurfaceParameters.getTextureBitDepth() == 10,
                    VideoRange.getFromValue(querySurfaceParameters.getTextureHDRType()) == VideoRange.VideoRangePQ,
                    VideoRange.getFromValue(querySurfaceParameters.getTextureHDRType()) == VideoRange.VideoRangeHLG));

            // Setup runs in two steps, init and then PBuffer creation. Either failure returns a
            // fatal error event and leaves the field holding the partly initialised target.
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
     * The only modes handled are 1, 2 and 3. Any other value throws instead of falling back to a
     * default.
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
     * Mode 3 is the only mode where the render thread is not owned here. Modes 1 and 3 both tick
     * the view models.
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
     * This runs without taking viewsLock, so the caller must already hold it or otherwise keep
     * activeViewModels from changing.
     */
    private int findActiveViewModelIndex(TMViewModelBase viewModel) {
        return activeViewModels.indexOf(viewModel);
    }

    private int findRegisteredViewModelIndex(TMViewModelBase viewModel) {
        int index = -1;
        try {
            viewsLock.readLock().lock();
            for (int i = 0; i < registeredViewModels.size(); i++) {
                // Matching is done by hashCode, so two distinct view models with equal hashes
                // can't be told apart. The first match wins.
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
     * Returns null when there is no player reference, the player has been collected, or it has no
     * config.
     */
    private Activity getActivity() {
        PlayerConfig playerConfig = getPlayerConfig();
        if (playerConfig != null)
            return playerConfig.getActivity();
        return null;
    }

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
                        countLists++;

                        // Framerate extrapolated to a 1000ms interval
                        aggregatedViewModelStats.totalFramerate += (1.f / viewTickRate.getMeanInMsec()) * 1000.f;
                        totalMean += viewTickRate.getMeanInMsec();
                        totalSTDDEV += viewTickRate.getStddevInMsec();
                    }
                }


                if (totalMean != 0.f) {
                    // Each visible view with a positive mean tick time adds its frame interval and
                    // its stddev, so the averages are taken over countLists views only. Views with
                    // a zero or negative mean are skipped, which keeps this division from being by
                    // zero. Example: means of 20 and 40 ms average to 30 ms, giving an averageFPS
                    // of about 33.3.
                    totalMean /= countLists;
                    totalSTDDEV /= countLists;
                    // Normalize to the same 1000ms interval we use for framerate
                    aggregatedViewModelStats.averageFPS = (float) (1.0 / totalMean * 1e3d);
                    aggregatedViewModelStats.averageMean = totalMean;
                    aggregatedViewModelStats.averageSTDDEV = totalSTDDEV;
                }
            }
            // The statistics list is published even when it is empty, so the previous contents get
            // replaced each time this method is called.
            PlaybackStatistics.getInstance().setEvnonoViewStatistics(evnonoViewStatistics);
        } finally {
            viewsLock.readLock().unlock();
        }

        return aggregatedViewModelStats;
    }

    public static class AggregatedViewModelStats {
        private float averageFPS = 0.f;
        private float averageMean = 0.f;
        private float averageSTDDEV = 0.f;
        private float totalFramerate;
        private int visibleViewModelsCount;
        private int activeViewModelsCount;

        private AggregatedViewModelStats() {}
    }

    public static String getIntergerArrayListAsPrettyString(ArrayList<Integer> values) {
        return getSortedIntegersAsPrettyString(values);
    }

    private static String getLeadingSpacesForPrettyLogging(List<?> targetList, int maxLogCharacterCount) {
        final int targetListSize = targetList != null ? targetList.size() : 0;
        // The pad is the width minus the digits of this list's size, clamped at zero. A null list
        // counts as size 0. Example: a width of 3 and a size of 7 give two spaces.
        final int numberOfSpacesRequiredToPrependToTarget = Math.max(0, maxLogCharacterCount - String
                .valueOf(targetListSize)
                .length()
        );
        return " ".repeat(numberOfSpacesRequiredToPrependToTarget);
    }

    /**
     * If the live target is null, the newest retired target is returned, and that one may not be
     * settled yet. Returns null when there are no retired targets at all.
     */
    private EGLRenderTarget getLiveOrLatestRetiredRenderTargetForVideoDecoder() {
        // Nothing to do if the live EGLRenderTarget for the decoder is non-null
        if (eglRenderTargetForVideoDecoderSurface != null)
            return eglRenderTargetForVideoDecoderSurface;

        // We need to search the retired EGL surfaces, they're arranged in chronological ordering,
        // so the newest/latest retired surface will be the last one in the list.
        final int size = retiredEGLRenderTargetsForVideoDecoderSurface.size();
        if (size == 0)
            return null;
        // Targets are appended in retirement order, so the last entry is the most recent one.
        return retiredEGLRenderTargetsForVideoDecoderSurface.get(size-1).target;
    }

    private static int getMaxLeadingSpacesCountForPrettyLogging(List<?>... lists) {
        int maxSize = 0;
        for (List<?> list : lists) {
            maxSize = Math.max(maxSize, list.size());
        }
        // Number of digits of the largest list size
        return Math.max(0, String.valueOf(maxSize).length());
    }

    private PlayerConfig getPlayerConfig() {
        EvnonoPlayer p = null;
        // The player is held weakly and may already be collected, so every read has to handle
        // null.
        if (evnonoPlayer != null) {
            p = evnonoPlayer.get();
        }
        if (p != null)
            return p.config;
        return null;
    }

    private static String getRegisteredViewModelBoxArrayListViewIDsAsPrettyString(ArrayList<RegisteredViewModelBox> viewModels) {
        ArrayList<Integer> viewIDs = new ArrayList<>(viewModels.size());
        for (RegisteredViewModelBox vmb : viewModels) {
            // Entries whose view model is no longer available are left out of the ID list.
            TMViewModelBase vm = vmb.getViewModelBaseMaybe();
            if (vm != null)
                viewIDs.add(vm.getID());
        }

        return getSortedIntegersAsPrettyString(viewIDs);
    }

    // Can return NULL if the view cannot be found
    private RegisteredViewModelBox getRegisteredViewModelBoxByViewModel(TMViewModelBase viewModel) {
        RegisteredViewModelBox registeredViewModel = null;
        try {
            viewsLock.readLock().lock();
            for (RegisteredViewModelBox vmb : registeredViewModels) {
                TMViewModelBase vm = vmb.getViewModelBaseMaybe();
                // View models that are no longer reachable are skipped. The rest are compared by
                // hashCode, as in findRegisteredViewModelIndex.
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

    private static String getSortedIntegersAsPrettyString(List<Integer> targetList) {
        // The list is sorted as a copy, so the caller's list keeps its order. An empty input gives
        // "[]".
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

    public static String getViewModelArrayListViewIDsAsPrettyString(ArrayList<TMViewModelBase> viewModels) {
        ArrayList<Integer> viewIDs = new ArrayList<>(viewModels.size());
        for (TMViewModelBase vmb : viewModels)
            viewIDs.add(vmb.getID());

        return getSortedIntegersAsPrettyString(viewIDs);
    }

    private void handleClearVREGLException(EGLException eglException) {
        _handlePlayerEvent(eglException.getAsPlayerEvent(true));
    }

    private void handleNRPExceptionAnThrowAgain(NRPException nrpException) throws NRPException {
        _handlePlayerEvent(new PlayerErrorEvent(nrpException.getMessage(), nrpException.getErrorCode().getValue()));
        // The error event is raised before the rethrow, so callers see both the event and the
        // exception.
        throw nrpException;
    }

    /**
     * Reports the error the same way but swallows the rethrown exception.
     */
    private void handleNRPExceptionNoRethrow(NRPException nrpException) {
        try {
            handleNRPExceptionAnThrowAgain(nrpException);
        } catch (NRPException e) {
            // ignore
        }
    }

    private static boolean isCompatibleViewRenderMode(ViewRenderMode viewRenderMode, RenderAPIType renderAPIType) {
        // Omnidirectional rendering is rejected for every Vulkan-based render API type. All other
        // combinations are accepted.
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

    private void notifyViewModelsOfNRPBridgeDestroyed() {
        // Callbacks go to a snapshot rather than the live list, so they run against a copy of the
        // registrations.
        ArrayList<TMViewModelBase> viewModels = snapshotRegisteredViewModels(null);
        for (TMViewModelBase viewModel : viewModels)
            viewModel.cbClearVRNativeRendererPluginBridgeDestroyed();
    }

}
