package com.evnono.clearvrplayer;

import android.app.Activity;
import android.os.Build;
import android.view.Display;

import com.evnono.clearvrcorewrapper.Core;

/**
 * Wraps one core performance event and exposes its fields as SDK getters, CSV rows and a log line.
 * The event is held as given and never changed here.
 */
public class RenderingPerformance {

    private final Core.PerformanceEvent coreEvent;

    public RenderingPerformance(Core.PerformanceEvent coreEvent) {
        this.coreEvent = coreEvent;
    }

    /**
     * Creates an instance backed by an empty core performance event.
     */
    public RenderingPerformance() {
        // Every getter on this default event returns the protobuf default of zero, so an empty
        // instance reports zeros rather than failing.
        coreEvent = Core.PerformanceEvent.newBuilder().build();
    }

    /**
     * The order of these names must match the order of values in toCSVStringArray, column by
     * column. A new array is built on each call, so callers may change it.
     */
    public static String[] csvHeaderArray() {
        return new String[] {
                "time",
                "avg-frame-proc-recent",
                "avg-frame-proc-all",
                "vsync-rate",
                "measured-vsync-rate",
                "max-vsync-pause-recent",
                "max-vsync-pause-all",
                "current-decoder-queue-size",
                "interval-time",
                "interval-drops",
                "interval-misses",
                "total-drops",
                "total-misses",
        };
    }

    /**
     * @return get the average frame processing time over all ticks in ms
     */
    public float getAllTimeAvgFrameProcTimeMS() {
        return coreEvent.getAllTimeAverageFrameProcTimeMS();
    }

    /**
     * @return get the maximum VSync pause length over all ticks in ms
     */
    public long getAllTimeMaxVSyncPauseMS() {
        return coreEvent.getAllTimeMaxVSyncPauseMS();
    }

    /**
     * @return the recent average bandwidth used, in kbps
     */
    public int getCurrentAverageBandwidth() {
        // The core reports kbps as a floating value, and it is rounded to the nearest whole kbps.
        // For example, 1234.5 becomes 1235.
        return (int)Math.round(coreEvent.getRecentAverageUsedBandwidthKBPS());
    }

    /**
     * @return current size of the decoder queue
     */
    public int getCurrentDecoderQueueSize() {
        return coreEvent.getCurrentDecoderQueueSize();
    }

    /**
     * get the recent estimated available bandwidth
     */
    public int getEstimatedAvailableBandwidth() {
        // Rounded to the nearest whole kbps in the same way as getCurrentAverageBandwidth.
        return (int)Math.round(coreEvent.getRecentEstimatedAvailableBandwidthKBPS());
    }

    /**
     * @return the amount of frames that were dropped by the core in the last interval
     */
    public int getIntervalDrops() {
        return coreEvent.getIntervalDrops();
    }

    /**
     * @return the interval length in ms
     */
    public long getIntervalMS() {
        return coreEvent.getIntervalMS();
    }

    /**
     * @return the amount of frames that were missed by the renderer in the last interval
     */
    public int getIntervalMisses() {
        return coreEvent.getIntervalMisses();
    }

    /**
     * @return the VSync rate that is measured by the SDK
     */
    public float getMeasuredVSyncRate() {
        // The core field name carries an MS suffix, and the value is passed through without
        // conversion.
        return coreEvent.getMeasuredVSyncRateMS();
    }

    /**
     * @return the percentage of frames that were late in the last stats interval
     */
    public float getPercentageLateFrames() {
        return coreEvent.getLateFramePercentage();
    }

    /**
     * @return the percentage of frames that were very late in the last stats interval
     */
    public float getPercentageVeryLateFrames() {
        return coreEvent.getVeryLateFramePercentage();
    }

    /**
     * @return get the average frame processing time over ticks of the last stats interval in ms
     */
    public float getRecentAvgFrameProcTimeMS() {
        return coreEvent.getRecentAverageFrameProcTimeMS();
    }

    /**
     * @return get the maximum VSync pause length over the last stats interval in ms
     */
    public long getRecentMaxVSyncPauseMS() {
        return coreEvent.getRecentMaxVSyncPauseMS();
    }

    /**
     * @return the total amount of frames that were dropped by the core
     */
    public int getTotalDrops() {
        return coreEvent.getTotalDrops();
    }

    /**
     * @return the total amount of frames that were missed by the renderer
     */
    public int getTotalMisses() {
        return coreEvent.getTotalMisses();
    }

    /**
     * @return the total amount of renders done by the renderer
     */
    public long getTotalRenders() {
        return coreEvent.getTotalRenders();
    }

    /**
     * This will return the CSV version of this Stats Object. It is formed using the following structure. This can be retrieved using the csvHeaderArray() method
     * <timestamp>
     * <recent average frame processing time in ms>
     * <all-time-average frame processing time in ms>
     * <display v-sync rate in Hz>
     * <measured v-sync rate as calculated by the SDK>
     * <recent max v-sync pause in ms>
     * <all-time-max v-sync pause in ms>
     * <current decoder queue size>
     * <interval time in ms>
     * <interval drops>
     * <interval misses>
     * <total drops>
     * <total misses>
     *
     * @param timestamp a timestamp to add to the statistics. Can be any long
     * @return a list with all data
     */
    public String[] toCSVStringArray(Activity activity, long timestamp) {
        // 60 Hz is the value used when the display cannot be queried. This applies below Android
        // R, or when the activity is not attached to a display.
        float refreshRate = 60.0f;

        // For Android R+ we should get the display this activity is shown on and get its
        // refresh rate
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Activity.getDisplay only exists from API level 30, hence the version check above.
            Display display = activity.getDisplay();
            if(display != null)
            {
                // Refresh rate in frames per second
                refreshRate = display.getRefreshRate();
            }
        }

        // Keep this order in step with csvHeaderArray. The fourth column is the display rate, not
        // a value from the core event.
        return new String[] {
                String.valueOf(timestamp),
                String.valueOf(getRecentAvgFrameProcTimeMS()),
                String.valueOf(getAllTimeAvgFrameProcTimeMS()),
                String.valueOf(refreshRate),
                String.valueOf(getMeasuredVSyncRate()),
                String.valueOf(getRecentMaxVSyncPauseMS()),
                String.valueOf(getAllTimeMaxVSyncPauseMS()),
                String.valueOf(getCurrentDecoderQueueSize()),
                String.valueOf(getIntervalMS()),
                String.valueOf(getIntervalDrops()),
                String.valueOf(getIntervalMisses()),
                String.valueOf(getTotalDrops()),
                String.valueOf(getTotalMisses()),
        };
    }

    /**
     * @return a user readable presentation of performance stats (stringified)
     */
    @Override
    public String toString() {
        // The per-second rates are derived from interval counts. For example, 3 drops in a 500 ms
        // interval gives 1000.0 * 3 / 500 = 6.0/s. The division is in double, so a zero interval
        // gives Infinity or NaN instead of throwing.
        return String.format("RenderingPerformance{avgFrameProcessing %.1fms/%.1fms (recent/total), measuredVSyncRate(%.1f), maxVsyncPause %dms/%dms (recent/total), currentDecoderQueue: %d, , drops %.1f/s (%d), misses %.1f/s (%d)}",
                getRecentAvgFrameProcTimeMS(),
                getAllTimeAvgFrameProcTimeMS(),
                getMeasuredVSyncRate(),
                getRecentMaxVSyncPauseMS(),
                getAllTimeMaxVSyncPauseMS(),
                getCurrentDecoderQueueSize(),
                1000.0 * getIntervalDrops()  / getIntervalMS(),
                getTotalDrops(),
                1000.0 * getIntervalMisses() / getIntervalMS(),
                getTotalMisses());
    }
}
