package com.evnono.clearvrplayer;

import com.evnono.clearvrdecoder.util.HitMissTracker;
import com.evnono.clearvrview.RenderAPIConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Exposes playback statistics during runtime
 */
public class PlaybackStatistics {

    /**
     * Returns the cumulative LayerClip counters, indexed by category 0 to 5. Readers subtract the
     * baseline captured at reset(), so the counters are expected only to grow over the provider's
     * lifetime.
     */
    public interface LayerClipUpdateCountersProvider {
        long[] get();
    }

    public interface PlatformFrameStatisticsProvider {
        Object getLatestSnapshot();

        void reset();
    }

    // Static singleton
    private static final PlaybackStatistics instance = new PlaybackStatistics();
    /**
     * Static and volatile so a provider wired up on any thread is seen by the singleton. Each
     * reader copies it into a local once, so a concurrent change cannot turn it null between the
     * check and the call.
     */
    private static volatile LayerClipUpdateCountersProvider layerClipUpdateCountersProvider = null;
    private static volatile PlatformFrameStatisticsProvider platformFrameStatisticsProvider = null;

    private PlaybackStatistics() {
    }

    public static PlaybackStatistics getInstance() {
        return instance;
    }

    /**
     * Returns the LayerClip apply counter for a given category, relative to the baseline recorded
     * at {@code reset()}. Returns 0 if the provider has not been wired up yet.
     */
    private long getLayerClipUpdateCounter(final int categoryIndex) {
        // Read the volatile once; a second read could see null after the check passed.
        final LayerClipUpdateCountersProvider provider = layerClipUpdateCountersProvider;
        if (provider == null) {
            return 0;
        }
        final long[] counters = provider.get();
        // An index past either array yields 0 rather than an exception. This covers a provider
        // array shorter than six and a baseline cloned from a shorter array. Example: counters[2]
        // = 15 with baseline[2] = 10 gives 5.
        return (categoryIndex < counters.length && categoryIndex < layerClipUpdateCountersBaseline.length)
            ? counters[categoryIndex] - layerClipUpdateCountersBaseline[categoryIndex]
            : 0;
    }

    /**
     * Applies to every session of the singleton. Passing null makes all LayerClip getters return 0
     * until a provider is set again.
     */
    public static void setLayerClipUpdateCountersProvider(
        final LayerClipUpdateCountersProvider provider
    ) {
        layerClipUpdateCountersProvider = provider;
    }

    public static void setPlatformFrameStatisticsProvider(
        final PlatformFrameStatisticsProvider provider
    ) {
        platformFrameStatisticsProvider = provider;
    }

    /**
     * Null when no provider is set; toString() then omits the VR runtime line.
     */
    public Object getPlatformFrameStatisticsSnapshot() {
        final PlatformFrameStatisticsProvider provider = platformFrameStatisticsProvider;
        return provider != null
            ? provider.getLatestSnapshot()
            : null;
    }

    private PlaybackStatisticsListener playbackStatisticsListener;
    private PlayerState playerState = PlayerState.IDLE;
    private TickRate mainThreadTickRate = new TickRate();
    private TickRate renderThreadTickRate = new TickRate();
    private float contentFramerate = 0.0f;
    private RenderAPIConfig renderAPIConfig;
    private int registeredViewsCount = 0;
    private int activatedViewsCount = 0;
    private int visibleViewsCount = 0;
    /**
     * Window sizes of 600 and 100 samples are passed straight to the trackers, so the ratios cover
     * only recent frames.
     */
    private final HitMissTracker releaseDropDecodedVideoFramesTracker = new HitMissTracker(600);
    private final HitMissTracker surfaceLatchAccuracyHMTracker = new HitMissTracker(100);
    private ArrayList<EvnonoViewStatistics> evnonoViewStatistics = new ArrayList<>();
    // Snapshot of the cumulative LayerClip counters taken at reset(); reads subtract this so every
    // session starts from zero without touching the provider's counters.
    private long[] layerClipUpdateCountersBaseline = new long[6];
    private RenderingPerformance corePerformance = new RenderingPerformance();
    private ArrayList<VideoDecoderStatistics> videoDecoderStatistics = new ArrayList<>();

    /**
     * @return How many views of the scene are currently active.
     */
    public int getActivatedViewsCount() {
        return activatedViewsCount;
    }

    /**
     * @return average frame processing time of the core decoder pipeline, in ms
     */
    public float getAverageFrameProcessingTime() {
        return corePerformance.getAllTimeAvgFrameProcTimeMS();
    }

    /**
     * @return content framerate in fps
     */
    public float getContentFramerate() {
        return this.contentFramerate;
    }

    /**
     * @return how much network bandwidth the decoder pipeline is currently using (download)
     */
    public int getCurrentAverageBandwidth() {
        return corePerformance.getCurrentAverageBandwidth();
    }

    /**
     * @return total number of decoded video frames dropped by the core
     */
    public long getDroppedDecodedVideoFrames() {
        return corePerformance.getTotalDrops();
    }

    /**
     * @return estimated available network bandwidth
     */
    public int getEstimatedAvailableBandwidth() {
        return corePerformance.getEstimatedAvailableBandwidth();
    }

    /**
     * @return hit ratio of the surface latch accuracy tracker, i.e. how often a frame release was allowed
     */
    public float getFrameReleaseRatio() {
        return surfaceLatchAccuracyHMTracker.getHitRatio();
    }

    /**
     * Category index mapping used by the getters: 0 is on the intended frame, 1, 2 and 3+ frames
     * late are 1 to 3, 4 is unscheduled and 5 is released without a clip. The order must match the
     * provider's array.
     */
    public long getLayerClipFramesReleasedWithoutClip() {
        return getLayerClipUpdateCounter(5);
    }

    public long getLayerClipUpdatesOnIntendedFrame() {
        return getLayerClipUpdateCounter(0);
    }

    public long getLayerClipUpdatesOneFrameLate() {
        return getLayerClipUpdateCounter(1);
    }

    public long getLayerClipUpdatesThreeOrMoreFramesLate() {
        return getLayerClipUpdateCounter(3);
    }

    public long getLayerClipUpdatesTwoFramesLate() {
        return getLayerClipUpdateCounter(2);
    }

    public long getLayerClipUpdatesUnscheduled() {
        return getLayerClipUpdateCounter(4);
    }

    public TickRate getMainThreadTickRate() {
        return mainThreadTickRate;
    }

    @Deprecated
    public TickRate getMainUIThreadTickRate() {
        return getMainThreadTickRate();
    }

    /**
     * Total rendered frames which were missed by the renderer
     *
     * @return total missed rendered frames
     */
    public long getMissedDecodedVideoFrames() {
        return corePerformance.getTotalMisses();
    }

    /**
     * Percentage of rendered frames which were shown late
     *
     * @return percentage of late frames
     */
    public float getPercentageLateFrames() {
        return corePerformance.getPercentageLateFrames();
    }

    /**
     * Percentage of rendered frames which were shown very late
     *
     * @return percentage of very late frames
     */
    public float getPercentageVeryLateFrames() {
        return corePerformance.getPercentageVeryLateFrames();
    }

    public int getRegisteredViewsCount() {
        return registeredViewsCount;
    }

    public RenderAPIConfig getRenderAPIConfig() {
        return renderAPIConfig;
    }

    public TickRate getRenderThreadTickRate() {
        return renderThreadTickRate;
    }

    /**
     * Total frames rendered by the renderer
     *
     * @return total decoded and rendered frames
     */
    public long getRenderedDecodedVideoFrames() {
        return corePerformance.getTotalRenders();
    }

    /**
     * @return unmodifiable copy of the current list of VideoDecoderStatistics
     */
    public List<VideoDecoderStatistics> getVideoDecoderStatistics() {
        // Copies under the lock so callers can iterate while setVideoDecoderStatistics() swaps the
        // list.
        synchronized (this) {
            return Collections.unmodifiableList(new ArrayList<>(videoDecoderStatistics));
        }
    }

    public int getVisibleViewsCount() {
        return visibleViewsCount;
    }

    /**
     * Adds a hit or miss to the release/drop tracker of decoded video frames.
     *
     * @param score value to count
     */
    public void incrementReleaseDropDecodedFramesTracker(final boolean score) {
        releaseDropDecodedVideoFramesTracker.addHitOrMiss(score);
    }

    /**
     * Resets the trackers, the LayerClip baseline and the video decoder statistics,
     * and sets the provided listener as callback for new statistic updates.
     */
    public void reset(PlaybackStatisticsListener playbackStatisticsListener) {
        // The listener and trackers are set outside the lock. Only the decoder list swap is
        // synchronized with its readers.
        this.playbackStatisticsListener = playbackStatisticsListener;
        surfaceLatchAccuracyHMTracker.reset();
        releaseDropDecodedVideoFramesTracker.reset();
        final LayerClipUpdateCountersProvider countersProvider = layerClipUpdateCountersProvider;
        // Cloned so later increments in the provider's array do not move the baseline. Without a
        // provider, a zero baseline of six entries makes reads fall back to raw counters. Those
        // reads return 0 anyway while no provider is set.
        layerClipUpdateCountersBaseline = countersProvider != null
            ? countersProvider.get().clone()
            : new long[6];
        synchronized (this) {
            videoDecoderStatistics = new ArrayList<>();
        }
        final PlatformFrameStatisticsProvider frameStatisticsProvider = platformFrameStatisticsProvider;
        if (frameStatisticsProvider != null) {
            frameStatisticsProvider.reset();
        }
    }

    public void setActivatedViewsCount(final int count) {
        activatedViewsCount = count;
    }

    public void setContentFramerate(final float contentFramerate) {
        this.contentFramerate = contentFramerate;
    }

    public void setCorePerformance(final RenderingPerformance perfObject) {
        this.corePerformance = perfObject;
    }

    public void setPlayerState(final PlayerState playerState) {
        this.playerState = playerState;
    }

    public void setRegisteredViewCounts(final int viewCount) {
        registeredViewsCount = viewCount;
    }

    public void setRenderAPIConfig(final RenderAPIConfig renderAPIConfig) {
        this.renderAPIConfig = renderAPIConfig;
    }

    public void setTickRates(final TickRate renderThreadVSyncRate, final TickRate mainUIThreadVSyncRate) {
        this.renderThreadTickRate = renderThreadVSyncRate;
        this.mainThreadTickRate = mainUIThreadVSyncRate;
    }

    /**
     * Keeps the caller's list rather than a copy. toString() iterates it under this object's lock,
     * but the caller's own writes do not take that lock.
     */
    public void setEvnonoViewStatistics(final ArrayList<EvnonoViewStatistics> evnonoViewStatistics) {
        this.evnonoViewStatistics = evnonoViewStatistics;
    }

    /**
     * Replaces the current video decoder statistics
     *
     * @param videoDecoders List of VideoDecoderStatistics to store
     */
    public void setVideoDecoderStatistics(final ArrayList<VideoDecoderStatistics> videoDecoders) {
        // Stores the caller's list by reference. Readers copy it under the same lock.
        synchronized (this) {
            videoDecoderStatistics = videoDecoders;
        }
    }

    public void setVisibleViewsCount(final int count) {
        visibleViewsCount = count;
    }

    /**
     * @return summarized view of all playback statistics
     */
    @Override
    public String toString() {
        final String renderAPIName = renderAPIConfig != null ? renderAPIConfig.toShortString() : "unknown-render-api";
        final String header = "*** Playback statistics [" + playerState + " - " + renderAPIName + "] ***\n";
        StringBuilder s = new StringBuilder(header);
        s.append(String.format("Views: registered/active/visible: %d/%d/%d.\n", registeredViewsCount, activatedViewsCount, visibleViewsCount));
        s.append(String.format("FrameProcessing: %.02f ms, late/very late: %.02f%%/%.02f%%\n", corePerformance.getAllTimeAvgFrameProcTimeMS(), corePerformance.getPercentageLateFrames(), corePerformance.getPercentageVeryLateFrames()));
        // Bandwidth is divided by 1024 for the mbps label. For example, 20480 is printed as 20.00.
        s.append(String.format("Network: estimated available bandwidth: %.02f mbps, current used bandwidth: %.02f mbps\n", corePerformance.getEstimatedAvailableBandwidth() / 1024.0f, corePerformance.getCurrentAverageBandwidth() / 1024.0f));
        s.append(String.format("Rates: content framerate: %.02f - core-measured vsync rate %.02f - render-thread vsync rate %s - main-ui-thread vsync rate %s\n", contentFramerate, corePerformance.getMeasuredVSyncRate(), renderThreadTickRate, mainThreadTickRate));
        s.append(String.format("Rendering (core): rendered/dropped/missed: %d/%d/%d (last %.02f s drops/misses %d/%d)\n", corePerformance.getTotalRenders(), corePerformance.getTotalDrops(), corePerformance.getTotalMisses(), corePerformance.getIntervalMS() / 1000.0f, corePerformance.getIntervalDrops(), corePerformance.getIntervalMisses()));
        // Hit ratios are multiplied by 100 for display. For example, 0.975 is printed as 97.50.
        s.append(String.format("Rendering   (mf): surface latch accuracy: %.02f - display decoded ratio: %.02f\n", surfaceLatchAccuracyHMTracker.getHitRatio() * 100.0, releaseDropDecodedVideoFramesTracker.getHitRatio() * 100.0));

        final Object platformFrameSnapshot = getPlatformFrameStatisticsSnapshot();
        if (platformFrameSnapshot != null) {
            s.append(String.format("VR runtime (last second): %s\n", platformFrameSnapshot));
        }

        // The lock guards videoDecoderStatistics. The LayerClip getters called inside it only read
        // the volatile provider and the baseline.
        synchronized (this) {
            boolean anyDirectToJavaswapchain = false;
            for (EvnonoViewStatistics statistics : evnonoViewStatistics) {
                // The LayerClip line is printed if any single view renders direct to the scene
                // swapchain.
                anyDirectToJavaswapchain |= statistics.isDirectToSceneSwapchain();
            }
            if (anyDirectToJavaswapchain) {
                s.append(String.format(
                        "Layer clips (DirectToSceneSwapchain): frame and clip on the intended app frame/1/2/3+ late: %d/%d/%d/%d - clips applied immediately: %d - frames released without their clip: %d\n",
                    getLayerClipUpdatesOnIntendedFrame(),
                    getLayerClipUpdatesOneFrameLate(),
                    getLayerClipUpdatesTwoFramesLate(),
                    getLayerClipUpdatesThreeOrMoreFramesLate(),
                    getLayerClipUpdatesUnscheduled(),
                    getLayerClipFramesReleasedWithoutClip()
                ));
            }

            if (!this.evnonoViewStatistics.isEmpty()) {
                s.append("Visible ViewModels: \n");
                for (EvnonoViewStatistics statistics : evnonoViewStatistics) {
                    s.append("- " + statistics.toString() + "\n");
                }
            } else {
                s.append("No view models visible (yet)\n");
            }
            if (!videoDecoderStatistics.isEmpty()) {
                s.append("Video decoders (MediaCodec metrics):\n");
                for (VideoDecoderStatistics decoderStatistics : videoDecoderStatistics) {
                    s.append("- " + decoderStatistics.toString() + "\n");
                }
            }
        }
        return s.toString();
    }

    /**
     * Manually trigger a statistics callback if a listener was set during reset
     */
    public void triggerCallback() {
        // Does nothing before reset() has supplied a non-null listener.
        if (playbackStatisticsListener != null) {
            playbackStatisticsListener.onPlaybackStatisticsChanged(this);
        }
    }

    /**
     * Adds a hit or miss to the surface latch accuracy tracker.
     *
     * @param score value to count
     */
    public void wasFrameReleaseAllowed(final boolean score) {
        surfaceLatchAccuracyHMTracker.addHitOrMiss(score);
    }
}
