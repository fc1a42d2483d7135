package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.TimingPrecision;
import com.evnono.clearvrenums.TimingType;

import java.time.Duration;
import java.util.Date;

/**
 * SeekConfig is used to perform a seek.
 * To construct a SeekConfig object, use one of the static SeekConfig factory methods.
 * For example: SeekConfig seekConfigTime = SeekConfig.contentTime(Duration.ofMillis(5000L));
 */
public class SeekConfig extends TimingConfig {
    /**
     * Process-wide default shared by every SeekConfig built afterwards; StartConfig keeps its own
     * separate default, so changing one does not affect the other.
     */
    private static TimingPrecision defaultTargetPositionStrategy = TimingPrecision.PRECISE;

    public SeekConfig(TimingType timingType) {
        // The default strategy is read at construction time, so a later call to
        // setDefaultTargetPositionStrategy does not alter SeekConfigs that already exist.
        super(timingType.getAsCoreProtobuf(), getDefaultTargetPositionStrategy());
    }

    /**
     * Rebuilds from Core parameters as they are, keeping their precision and scrub type instead of
     * applying the class default.
     */
    public SeekConfig(Core.TimingParams coreTimingParams) {
        super(coreTimingParams);
    }

    public SeekConfig(long target, TimingType timingType) {
        super(target, timingType.getAsCoreProtobuf(), getDefaultTargetPositionStrategy());
    }

    public SeekConfig(long target, Core.TimingType timingType) {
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
     * @param target the target of the Seek
     * @return: a SeekConfig for VOD content. This will seek to the exact content value specified by the target value.
     */
    public static SeekConfig contentTime(Duration target) {
        // Duration.toMillis drops sub-millisecond precision, so 1500.9 ms becomes 1500, and it
        // throws ArithmeticException if the value overflows a long.
        return contentTime(target.toMillis());
    }

    /**
     * @param target: the target of the Seek
     * @return: a SeekConfig for VOD content. This will seek to the exact content value specified by the target value.
     */
    public static SeekConfig contentTime(long target) {
        return new SeekConfig(target, TimingType.CONTENT_TIME);
    }

    /**
     * Indicate to the player to set the current live playback position as close to the live edge as possible.
     *
     * @return: a SeekConfig for LIVE content. This command will always attempt to seek to the very live edge.
     */
    public static SeekConfig liveEdge() {
        return new SeekConfig(TimingType.LIVE_EDGE);
    }

    /**
     * @param target: the target of the Seek
     * @return: a SeekConfig for VOD content. This will seek to the relative position specified by the target value.
     */
    public static SeekConfig relativeSeek(Duration target) {
        return relativeSeek(target.toMillis());
    }

    /**
     * @param target: the target of the Seek
     * @return: a SeekConfig for VOD content. This will seek to the relative position specified by the target value.
     */
    public static SeekConfig relativeSeek(long target) {
        // The target is a signed offset in milliseconds; for example -10000 sends a target of
        // -10000 with the relative timing type.
        return new SeekConfig(target, TimingType.RELATIVE_TIME);
    }

    /**
     * Seek to the position associated with the given date.
     *
     * @param target target date
     * @return SeekConfig that can be used for various Seek operations
     */
    public static SeekConfig scheduled(Date target) {
        // Date.getTime is milliseconds since the epoch, so the Date overload and the long overload
        // produce the same target for the same instant.
        return scheduled(target.getTime());
    }

    /**
     * Seek to the position associated with the given date.
     *
     * @param target target date
     * @return SeekConfig that can be used for various Seek operations
     */
    public static SeekConfig scheduled(long target) {
        return new SeekConfig(target, TimingType.SCHEDULED_ON_DEMAND);
    }

    /**
     *
     * @param defaultTargetPositionStrategy the new default target position strategy method
     */
    public static void setDefaultTargetPositionStrategy(TimingPrecision defaultTargetPositionStrategy) {
        // Only SeekConfigs created after this call pick up the new value; a null value here would
        // make later getAsCoreTimingParams calls fail when they read the strategy.
        SeekConfig.defaultTargetPositionStrategy = defaultTargetPositionStrategy;
    }

    /**
     * With timeShift you specify the offset relative to the live edge. A positive value will offset the request relative to the live edge; a negative value will offset the target backwards from the live edge.
     *
     * @param target the timeshift to seek to
     * @return SeekConfig that can be used for various Seek operations
     */
    public static SeekConfig timeShift(Duration target) {
        // A negative Duration stays negative in milliseconds, so Duration.ofSeconds(-30) gives a
        // target of -30000.
        return timeShift(target.toMillis());
    }

    /**
     * With timeShift you specify the offset relative to the live edge. A positive value will offset the request relative to the live edge; a negative value will offset the target backwards from the live edge.
     *
     * @param target the timeshift to seek to
     * @return SeekConfig that can be used for various Seek operations
     */
    public static SeekConfig timeShift(long target) {
        return new SeekConfig(target, TimingType.TIMESHIFT);
    }

    /**
     * @param target: Seek to a specific wall-clock time as known by the server.
     * @return: a SeekConfig for live content.
     * To use target Date, its getTime() method MUST return the number of milliseconds since January 1, 1970, 00:00:00 GMT.
     */
    public static SeekConfig wallClock(Date target) {
        return wallClock(target.getTime());
    }

    /**
     * @param target: Seek to a specific wall-clock time as known by the server.
     * @return: a SeekConfig for live content.
     * To use target EPOCH time, target should be expressed in milliseconds since January 1, 1970, 00:00:00 GMT.
     */
    public static SeekConfig wallClock(long target) {
        return new SeekConfig(target, TimingType.WALLCLOCK_TIME);
    }

    @Override
    public void useScrub(AbsoluteSeekType absoluteSeekType) {
        // Only delegates to the parent; overriding here exposes scrub selection on SeekConfig
        // without changing its behaviour.
        super.useScrub(absoluteSeekType);
    }
}
