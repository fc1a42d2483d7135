package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;

/**
 * Configuration for timing reports that are delivered at a fixed interval.
 */
public class TimedTimingReportConfiguration {
    private final int intervalInMs;
    private boolean ignoreTimingReport;
    private int displayObjectID;
    private boolean filterDisplayObjects;
    private boolean onlySendOnChangedCurrentPosition;

    /**
     * Creates a new instance of TimedTimingReportConfiguration.
     *
     * @param intervalInMs Interval in milliseconds.
     */
    public TimedTimingReportConfiguration(int intervalInMs) {
        this.ignoreTimingReport = false;
        this.displayObjectID = 0;
        this.filterDisplayObjects = false;
        this.onlySendOnChangedCurrentPosition = false;

        // This builder is thrown away; the interval is only sent when getAsCoreProtobuf builds a
        // new message.
        Core.TimedTimingReportConfiguration.newBuilder().setIntervalInMs(intervalInMs);
        this.intervalInMs = intervalInMs;
    }

    /**
     * Return this object as protobuf.
     */
    public Core.TimedTimingReportConfiguration getAsCoreProtobuf() {
        // Only the interval, the ignore flag and the changed-position flag go into the message.
        // The display object ID and the filter flag are stored but not sent.
        return Core.TimedTimingReportConfiguration.newBuilder()
                .setIntervalInMs(intervalInMs)
                .setIgnoreTimingReport(ignoreTimingReport)
                .setOnlySendOnChangedCurrentPosition(onlySendOnChangedCurrentPosition)
                .build();
    }

    /**
     * The ID of the DisplayObject that is reported when filtering DisplayObjects.
     */
    public int getDisplayObjectID() {
        // Defaults to 0 until set.
        return displayObjectID;
    }

    /**
     * Whether the timing report only reports a single DisplayObject in the state of the reported player.
     */
    public boolean isFilterDisplayObjects() {
        return filterDisplayObjects;
    }

    /**
     * Whether the timing report is only delivered if the playhead position has changed.
     */
    public boolean isOnlySendOnChangedCurrentPosition() {
        return onlySendOnChangedCurrentPosition;
    }

    /**
     * Sets the ID of the DisplayObject that is reported when filtering DisplayObjects.
     */
    public void setDisplayObjectID(int displayObjectID) {
        // This value does not appear in the message getAsCoreProtobuf builds.
        this.displayObjectID = displayObjectID;
    }

    /**
     * Whether the timing report only reports a single DisplayObject in the state of the reported player.
     */
    public void setFilterDisplayObjects(boolean filterDisplayObjects) {
        // This flag does not appear in the message getAsCoreProtobuf builds.
        this.filterDisplayObjects = filterDisplayObjects;
    }

    /**
     * Can be used to ignore the delivery of the timing report.
     */
    public void setIgnoreTimingReport(boolean ignoreTimingReport) {
        this.ignoreTimingReport = ignoreTimingReport;
    }

    /**
     * Can be used to ignore the delivery of the timing report if the playhead position has not changed.
     */
    public void setOnlySendOnChangedCurrentPosition(boolean onlySendOnChangedTiming) {
        // The parameter name differs from the field name, but it sets the same flag that is sent
        // to the core.
        this.onlySendOnChangedCurrentPosition = onlySendOnChangedTiming;
    }


}
