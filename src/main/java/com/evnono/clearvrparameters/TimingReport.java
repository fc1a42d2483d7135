package com.evnono.clearvrparameters;

import android.util.Range;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.ContentEventType;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrenums.TimingType;

import java.time.Duration;

/**
 * TimingReport contains the timing status of the last periodic timing update.
 */
public class TimingReport {

    private final ClearVRMessage clearVRMessage;
    private final TimingType timingType;
    private final long currentPositionInMilliseconds;
    private final long lowerSeekBoundInMilliseconds;
    private final long upperSeekBoundInMilliseconds;
    private final long contentDurationInMilliseconds;
    private final ContentEventType eventType;
    private final long timeShiftInMilliseconds;
    private final boolean isAtLiveEdge;
    private final long lowerBufferBoundInMilliseconds;
    private final long upperBufferBoundInMilliseconds;
    private final boolean isWallclockTimeSourceBased;

    /**
     * All bounds and positions are in milliseconds; the constructor stores them without checking
     * them.
     */
    public TimingReport(ClearVRMessage clearVRMessage, TimingType timingType, long currentPositionInMilliseconds, long lowerSeekBoundInMilliseconds, long upperSeekBoundInMilliseconds, long contentDurationInMilliseconds, ContentEventType eventType, long timeShiftInMilliseconds, boolean isAtLiveEdge, long lowerBufferBoundInMilliseconds, long upperBufferBoundInMilliseconds, boolean isWallclockTimeSourceBased) {
        this.clearVRMessage = clearVRMessage;
        this.timingType = timingType;
        this.currentPositionInMilliseconds = currentPositionInMilliseconds;
        this.lowerSeekBoundInMilliseconds = lowerSeekBoundInMilliseconds;
        this.upperSeekBoundInMilliseconds = upperSeekBoundInMilliseconds;
        this.contentDurationInMilliseconds = contentDurationInMilliseconds;
        this.eventType = eventType;
        this.timeShiftInMilliseconds = timeShiftInMilliseconds;
        this.isAtLiveEdge = isAtLiveEdge;
        this.lowerBufferBoundInMilliseconds = lowerBufferBoundInMilliseconds;
        this.upperBufferBoundInMilliseconds = upperBufferBoundInMilliseconds;
        this.isWallclockTimeSourceBased = isWallclockTimeSourceBased;
    }

    /**
     * Converts the TimingReport from the Core into a TimingReport.
     * @param coreTimingReport The TimingReport from the Core.
     * @return The TimingReport as a TimingReport object.
     */
    public static TimingReport convertCoreTimingReportIntoTimingReport(Core.TimingReport coreTimingReport) {
        ClearVRMessage clearVRMessage = ClearVRMessage.getGenericOKMessage();
        // Any error code other than zero becomes a non-fatal WARNING; zero means the generic OK
        // message.
        if (coreTimingReport.getErrorCode() != 0) {
            clearVRMessage = new ClearVRMessage(ClearVRMessageTypes.WARNING, EvnonoErrorCode.getEvnonoErrorCode(coreTimingReport.getErrorCode()), coreTimingReport.getErrorMessage(), false);
        }
        return new TimingReport(clearVRMessage, TimingType.getCoreTimingTypeAsTimingTypes(coreTimingReport.getTimingType()), coreTimingReport.getCurrentPosition(), coreTimingReport.getSeekLowerBound(), coreTimingReport.getSeekUpperBound(), coreTimingReport.getContentDuration(), ContentEventType.fromCoreContentEventType(coreTimingReport.getEventType()), coreTimingReport.getTimeshiftInMs(), coreTimingReport.getIsAtLiveEdge(), coreTimingReport.getBufferLowerBound(), coreTimingReport.getBufferUpperBound(), coreTimingReport.getIsWallclockTimeSourceBased());
    }

    /**
     * @return current buffer range
     */
    public Range<Duration> getBufferRange() {
        // android.util.Range throws IllegalArgumentException if the lower bound is greater than
        // the upper bound, and this method does not catch it.
        return new Range<>(Duration.ofMillis(lowerBufferBoundInMilliseconds), Duration.ofMillis(upperBufferBoundInMilliseconds));
    }

    /**
     * @return current buffer range in milliseconds
     */
    public Range<Long> getBufferRangeInMilliseconds() {
        // Throws in the same way as getBufferRange when the lower bound exceeds the upper bound.
        return new Range<>(lowerBufferBoundInMilliseconds, upperBufferBoundInMilliseconds);
    }

    /**
     * If the report carried an error code, this is a WARNING ClearVRMessage describing it.
     * Otherwise it is the generic OK message.
     * @return The ClearVRMessage of this report.
     */
    public ClearVRMessage getClearVRMessage() {
        return this.clearVRMessage;
    }

    /**
     * @return the content Duration
     */
    public Duration getContentDuration() {
        return Duration.ofMillis(this.contentDurationInMilliseconds);
    }

    /**
     * @return the content Duration in milliseconds
     */
    public long getContentDurationInMilliseconds() {
        return this.contentDurationInMilliseconds;
    }

    /**
     * @return current position
     */
    public Duration getCurrentPosition() {
        return Duration.ofMillis(this.currentPositionInMilliseconds);
    }

    /**
     * @return current position in milliseconds
     */
    public long getCurrentPositionInMilliseconds() {
        return this.currentPositionInMilliseconds;
    }

    /**
     * Returns the message of the ClearVRMessage, or null if getIsSuccess() returns true.
     * @return A descriptive error/warning message, or null if the operation was successful.
     */
    public String getErrorMessage() {
        // Null exactly when the message reports success, so a successful report never has an error
        // string.
        if (!this.clearVRMessage.getIsSuccess()) {
            return this.clearVRMessage.message;
        }
        return null;
    }

    /**
     * @return the current content event type
     */
    public ContentEventType getEventType() {
        return this.eventType;
    }

    /**
     * @return True if the ClearVRMessage of this report indicates success.
     */
    public boolean getIsSuccess() {
        return this.clearVRMessage.getIsSuccess();
    }

    /**
     * Returns the buffer lower bound of this Stream as a Duration from the start of the content.
     * @return the buffer lower bound
     */
    public Duration getLowerBufferBound() {
        return Duration.ofMillis(this.lowerBufferBoundInMilliseconds);
    }

    /**
     * Returns the buffer lower bound of this Stream in milliseconds.
     * @return the lower buffer bound in milliseconds
     */
    public long getLowerBufferBoundInMilliseconds() {
        return this.lowerBufferBoundInMilliseconds;
    }

    /**
     * @return the lower Seek bound
     */
    public Duration getLowerSeekBound() {
        return Duration.ofMillis(this.lowerSeekBoundInMilliseconds);
    }

    /**
     * Returns the lower Seek bound in milliseconds.
     * @return a Long indicating the lower seek bound in milliseconds.
     */
    public long getLowerSeekBoundInMilliseconds() {
        return this.lowerSeekBoundInMilliseconds;
    }

    /**
     * @return Seek range in milliseconds
     */
    public Range<Long> getSeekRange() {
        // The seek range is in milliseconds even though its name has no unit; it throws if the
        // lower bound exceeds the upper bound.
        return new Range<>(this.lowerSeekBoundInMilliseconds, this.upperSeekBoundInMilliseconds);
    }

    /**
     * @return timeshift
     */
    public Duration getTimeShift() {
        return Duration.ofMillis(this.timeShiftInMilliseconds);
    }

    /**
     * @return timeshift in milliseconds
     */
    public long getTimeShiftInMilliseconds() {
        return this.timeShiftInMilliseconds;
    }

    /**
     * @return The type of timing that was used to generate this TimingReport.
     */
    public TimingType getTimingType() {
        return this.timingType;
    }

    /**
     * Returns the buffer upper bound of this Stream as a Duration from the start of the content.
     * @return the upper buffer bound
     */
    public Duration getUpperBufferBound() {
        return Duration.ofMillis(this.upperBufferBoundInMilliseconds);
    }

    /**
     * Returns the buffer upper bound of this Stream in milliseconds from the start of the Stream content.
     * @return the upper buffer bound in milliseconds
     */
    public long getUpperBufferBoundInMilliseconds() {
        return this.upperBufferBoundInMilliseconds;
    }

    /**
     * Returns the upper Seek bound of this Stream as a Duration from the start of the content.
     * @return the upper Seek bound
     */
    public Duration getUpperSeekBound() {
        return Duration.ofMillis(this.upperSeekBoundInMilliseconds);
    }

    /**
     * Returns the upper Seek bound in milliseconds from the start of the content duration.
     * @return a Long indicating the upper Seek bound in milliseconds.
     */
    public long getUpperSeekBoundInMilliseconds() {
        return this.upperSeekBoundInMilliseconds;
    }

    /**
     * @return true if at the live edge
     */
    public boolean isAtLiveEdge() {
        return this.isAtLiveEdge;
    }

    /**
     * @return true if timing is deduced from a wall clock
     */
    public boolean isWallclockTimeSourceBased() {
        return isWallclockTimeSourceBased;
    }

    @Override
    public String toString() {
        // Leaves out the timeshift, the buffer bounds and the live-edge flags.
        return String.format("TimingType: %s, position: %d, bounds: [%d, %d], duration %d, evenType: %s",
                this.timingType,
                this.currentPositionInMilliseconds,
                this.lowerSeekBoundInMilliseconds,
                this.upperSeekBoundInMilliseconds,
                this.contentDurationInMilliseconds,
                this.eventType
        );
    }
}
