/*
 * Carries the target, timing type, scrub type and precision of a start or seek request, and packs
 * them into Core.TimingParams. Target and timing type are fixed at construction. Scrub type and
 * precision can still change through useScrub and setTargetPositionStrategy, so
 * getAsCoreTimingParams reflects the latest values. Building from a Core.TimingParams reads the
 * same four fields back in.
 */
package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.TimingPrecision;

/**
 * TimingConfig is the parent class for SeekConfig and StartConfig
 */
public class TimingConfig {
    private final long target;
    private final Core.TimingType timingType;
    /**
     * Stays DEFAULT unless the Core-params constructor or useScrub replaces it.
     */
    private AbsoluteSeekType absoluteSeekType = AbsoluteSeekType.DEFAULT;
    /**
     * Not final, because setTargetPositionStrategy may replace it after construction; the
     * subclasses seed it from their own static defaults.
     */
    private TimingPrecision targetPositionStrategy;

    public TimingConfig(Core.TimingType timingType, TimingPrecision targetPositionStrategy) {
        // Timing types that take no position are stored with target -1, which
        // getAsCoreTimingParams sends on unchanged.
        this(-1L, timingType, targetPositionStrategy);
    }

    public TimingConfig(long target, Core.TimingType timingType, TimingPrecision targetPositionStrategy) {
        this.target = target;
        this.timingType = timingType;
        this.targetPositionStrategy = targetPositionStrategy;
    }

    /**
     * @return TimingConfig for a seamless switch.
     */
    public static TimingConfig seamless() {
        // Seamless switches use PRECISE precision and target -1, whatever default the subclasses
        // hold.
        return new TimingConfig(Core.TimingType.TIMING_TYPE_SEAMLESS, TimingPrecision.PRECISE);
    }

    public TimingConfig(Core.TimingParams coreTimingParams) {
        this.target = coreTimingParams.getTarget();
        this.timingType = coreTimingParams.getTimingType();
        this.targetPositionStrategy = TimingPrecision.fromCoreValue(coreTimingParams.getTimingPrecision());
        this.absoluteSeekType = AbsoluteSeekType.fromScrubType(coreTimingParams.getScrubType());
    }

    /**
     *
     * @return used absolute Seek type
     */
    public AbsoluteSeekType getAbsoluteSeekType() {
        return this.absoluteSeekType;
    }

    public Core.TimingParams getAsCoreTimingParams() {
        Core.TimingParams.Builder timingParams = Core.TimingParams.newBuilder();
        timingParams.setTimingType(this.timingType);
        timingParams.setTarget(this.target);
        timingParams.setScrubType(this.absoluteSeekType.getCoreValue());
        // Both the scrub type and the precision are converted through getCoreValue, so each must
        // be non-null by the time this runs.
        timingParams.setTimingPrecision(this.targetPositionStrategy.getCoreValue());
        return timingParams.build();
    }

    /**
     *
     * @return the target position strategy method
     */
    public TimingPrecision getTargetPositionStrategy() {
        return targetPositionStrategy;
    }

    /**
     *
     * @param targetPositionStrategy the new target position strategy method
     */
    public void setTargetPositionStrategy(TimingPrecision targetPositionStrategy) {
        this.targetPositionStrategy = targetPositionStrategy;
    }

    @Override
    public String toString() {
        // Leaves out scrub type and precision, so two configs that differ only in those print the
        // same.
        return String.format("Target: %d, TimingType: %s", this.target, this.timingType);
    }

    public void useScrub(AbsoluteSeekType absoluteSeekType) {
        this.absoluteSeekType = absoluteSeekType;
    }
}
