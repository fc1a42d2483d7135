package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.TimingPrecision;
import com.evnono.clearvrenums.TimingType;

import java.time.Duration;
import java.util.Date;

/**
 * StartConfig is used to start playback initially.
 * To construct a StartConfig object, use one of the static StartConfig factory methods.
 * For example: StartConfig startConfig = StartConfig.liveEdge();
 */
public class StartConfig extends TimingConfig {
    /**
     * Separate from SeekConfig's default, so a start strategy can be set independently of the seek
     * strategy.
     */
    private static TimingPrecision defaultTargetPositionStrategy = TimingPrecision.PRECISE;

    public StartConfig(TimingType timingType) {
        // Reads the current default once at construction; later changes to the default leave this
        // instance unchanged.
        super(timingType.getAsCoreProtobuf(), getDefaultTargetPositionStrategy());
    }

    /**
     * Keeps the precision and scrub type carried by the Core parameters, ignoring this class's
     * default.
     */
    public StartConfig(Core.TimingParams timingParams) {
        super(timingParams);
    }

    public StartConfig(long target, TimingType timingType) {
        super(target, timingType.getAsCoreProtobuf(), getDefaultTargetPositionStrategy());
    }

    public StartConfig(long target, Core.TimingType timingType) {
        super(target, timingType, getDefaultTargetPositionStrategy());
    }

    /**
     *
     * @return the current default target position strategy method
     */
    public static TimingPrecision getDefaultTargetPositionStrategy() {
        return defaultTargetPositionStrategy;
    }

    /**
     * @param target: the target of the Seek
     * @return: a StartConfig for VOD content. This will seek to the exact content value specified by the target value.
     */
    public static StartConfig contentTime(Duration target) {
        // Truncates to whole milliseconds; overflow beyond the range of a long throws
        // ArithmeticException.
        return contentTime(target.toMillis());
    }

    /**
     * @param target: the target of the Seek
     * @return: a StartConfig for VOD content. This will seek to the exact content value specified by the target value.
     */
    public static StartConfig contentTime(long target) {
        return new StartConfig(target, TimingType.CONTENT_TIME);
    }

    /**
     * Indicate to the player to set the current live playback position as close to the live edge as possible.
     *
     * @return: a StartConfig for LIVE content. This command will always attempt to seek to the very live edge.
     */
    public static StartConfig liveEdge() {
        // There is no target here, so the parent stores -1 as its placeholder.
        return new StartConfig(TimingType.LIVE_EDGE);
    }

    /**
     * Seek to the position associated with the given date.
     *
     * @param target target date
     * @return StartConfig that can be used for various Seek operations
     */
    public static StartConfig scheduled(Date target) {
        // Uses epoch milliseconds from Date.getTime, the same as passing the long value directly.
        return scheduled(target.getTime());
    }

    /**
     * Seek to the position associated with the given date.
     *
     * @param target target date
     * @return StartConfig that can be used for various Seek operations
     */
    public static StartConfig scheduled(long target) {
        return new StartConfig(target, TimingType.SCHEDULED_ON_DEMAND);
    }

    /**
     *
     * @param defaultTargetPositionStrategy the new default target position strategy method
     */
    public static void setDefaultTargetPositionStrategy(TimingPrecision defaultTargetPositionStrategy) {
        // Affects only StartConfigs constructed after this call; existing instances keep the
        // strategy they captured.
        StartConfig.defaultTargetPositionStrategy = defaultTargetPositionStrategy;
    }

    /**
     * With timeShift you specify the offset relative to the live edge. A positive value will offset the request relative to the live edge; a negative value will offset the target backwards from the live edge.
     *
     * @param target the timeshift to seek to
     * @return StartConfig that can be used for various Seek operations
     */
    public static StartConfig timeShift(Duration target) {
        // The sign is preserved, so Duration.ofSeconds(-30) gives -30000 ms behind the reference
        // point.
        return timeShift(target.toMillis());
    }

    /**
     * With timeShift you specify the offset relative to the live edge. A positive value will offset the request relative to the live edge; a negative value will offset the target backwards from the live edge.
     *
     * @param target the timeshift to seek to
     * @return StartConfig that can be used for various Seek operations
     */
    public static StartConfig timeShift(long target) {
        return new StartConfig(target, TimingType.TIMESHIFT);
    }

    /**
     * @param target: Seek to a specific wall-clock time as known by the server.
     * @return: a StartConfig for live content.
     * To use target Date, its getTime() method MUST return the number of milliseconds since January 1, 1970, 00:00:00 GMT.
     */
    public static StartConfig wallClock(Date target) {
        return wallClock(target.getTime());
    }

    /**
     * @param target: Seek to a specific wall-clock time as known by the server.
     * @return: a StartConfig for live content.
     * To use target EPOCH time, target should be expressed in milliseconds since January 1, 1970, 00:00:00 GMT.
     */
    public static StartConfig wallClock(long target) {
        // The target must be epoch milliseconds; it is passed on without conversion or range
        // checking.
        return new StartConfig(target, TimingType.WALLCLOCK_TIME);
    }
}
