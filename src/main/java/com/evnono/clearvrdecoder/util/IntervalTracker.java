/*
 * Measures the time between successive ticks in a ring buffer of averageNumberOfSamples slots and
 * reports tick rate, mean interval and standard deviation. addTick writes the gap since the
 * previous tick, or a supplied value, into the next slot and keeps tickSum equal to the buffer's
 * total. Slots still at 0 count as unfilled and are left out of every statistic. Once per round of
 * the buffer a flag is set and an optional listener is called, and the getters named
 * OnlyIfIntervalHasPassed share that flag to decide when to refresh their cached value. The list
 * is read and replaced under tickListLock.
 */
package com.evnono.clearvrdecoder.util;

import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrplayer.TickRate;

import java.util.ArrayList;
import java.util.Collections;

public class IntervalTracker {
    private final int averageNumberOfSamples;
    private final int intervalPassedTickIndex;
    private ArrayList<Long> tickList;
    private long lastFrameTime;
    private float tickSum;
    private final IntervalTrackerListener intervalTrackerListener;
    private int tickIndex;
    private boolean isIntervalPassed;
    private float framerateAtPreviousInterval;
    private String prettyIntervalAtPreviousInterval;
    private final Object tickListLock = new Object();

    public IntervalTracker(int averageNumberOfSamples) {
        this(averageNumberOfSamples, null);
    }

    public IntervalTracker(int averageNumberOfSamples, IntervalTrackerListener intervalTrackerListener) {
        this.tickIndex = 0;
        this.lastFrameTime = -1;
        this.tickSum = 0;
        this.tickList = new ArrayList<>();
        this.isIntervalPassed = false;
        this.averageNumberOfSamples = averageNumberOfSamples;
        this.framerateAtPreviousInterval = 0.0f;
        this.prettyIntervalAtPreviousInterval = "";
        // Midpoint slot at which an interval counts as passed: 10 samples give 5, and 1 sample
        // gives 0, so every tick fires.
        this.intervalPassedTickIndex = (int) (averageNumberOfSamples / 2.0f);
        this.intervalTrackerListener = intervalTrackerListener;
        // reset fills the list with averageNumberOfSamples zeros; without it
        // tickList.get(tickIndex) in addTick would fail on the empty list.
        this.reset();
    }

    private static float getStandardDeviation(ArrayList<Long> list) {
        return getStandardDeviation(list, -1);
    }

    private static float getStandardDeviation(ArrayList<Long> list, float mean) {
        // Uncorrected standard deviation over the non-zero samples; a mean of -1 means it is computed here
        if (list.size() == 0) {
            return 0;
        }
        if (mean == -1) {
            mean = IntervalTracker.getMean(list);
        }
        float squareSum = 0;
        float differenceSquared;
        int nonZeroItemCount = 0; // The list gets initialized with 0s, those entries are skipped
        for (int i = 0; i < list.size(); i++) {
            long item = list.get(i);
            if (item == 0) {
                continue;
            }
            nonZeroItemCount += 1;
            // Zero slots are left out of both the sum and the count, so a partly filled buffer
            // gives the spread of real ticks only.
            differenceSquared = (float) Math.pow(item - mean, 2);
            squareSum += differenceSquared;
        }
        float variance = 0;
        if (nonZeroItemCount != 0) {
            variance = squareSum / nonZeroItemCount;
        }
        if (variance == 0) {
            return 0;
        }
        return (float) Math.sqrt(variance);
    }

    private static float getMean(ArrayList<Long> list) {
        if (list.size() == 0) {
            return 0;
        }
        long sum = 0;
        int nonZeroItemCount = 0; // The list gets initialized with 0s, those entries are skipped
        for (int i = 0; i < list.size(); i++) {
            long item = list.get(i);
            if (item == 0) {
                continue;
            }
            nonZeroItemCount += 1;
            sum += item;
        }
        if (nonZeroItemCount == 0) {
            return 0;
        }

        // Example: slots [0, 16, 18] give a sum of 34 over 2 non-zero items, so a mean of 17.
        return (float) (sum) / nonZeroItemCount;
    }

    private float getIntervalRate() {
        /*
         * Drops from 1 towards 0 as the time since the last tick approaches the buffer time;
         * once it reaches 0 the tracker is reset.
         * */
        final double bufferTimeInMilliseconds = 2_000;
        // Example: 500 ms after the last tick gives (2000 - 500) / 2000 = 0.75; within 200 ms it
        // is raised to 1, and from 2000 ms on it is 0.
        float addedBufferRate = (float) Math.max(0, (bufferTimeInMilliseconds - (System.nanoTime() - this.lastFrameTime) / 1_000_000f) / bufferTimeInMilliseconds);

        // Values close to 1 are treated as 1
        if (addedBufferRate >= 0.9) {
            addedBufferRate = 1;
        }
        int nullCount = 0;
        synchronized (tickListLock) {
            for (int i = 0; i < tickList.size(); i++) {
                if (tickList.get(i) == 0) {
                    nullCount += 1;
                }
            }
        }
        float averageInNanoseconds = 0;
        if (tickSum != 0) {
            // Filled slots divided by their total in seconds, which is ticks per second. Example:
            // 10 slots with 4 holding 16,666,667 ns give 4 / 66,666,668 * 1e9, about 60.
            averageInNanoseconds = (float) (this.averageNumberOfSamples - nullCount) / tickSum * 1_000_000_000;
        }
        // After 2 s without a tick the buffer is cleared, but the rate computed from the old
        // samples is still returned this once.
        if (addedBufferRate == 0 && tickSum != 0) {
            this.reset();
        }
        return averageInNanoseconds;
    }

    private long timeSinceLastTick() {
        if (lastFrameTime > 0) {
            return System.nanoTime() - lastFrameTime;
        }
        return 0L;
    }

    public void addTick() {
        this.addTick(-1L);
    }

    public void addTick(long tickInNanoseconds) {
        long now = System.nanoTime();
        // The first tick after construction or reset only records the reference time and fills no
        // slot.
        if (this.lastFrameTime == -1) {
            // The first tick only sets the reference time
            this.lastFrameTime = now;
            return;
        }
        if (tickInNanoseconds == -1) {
            // -1 selects the measured gap; a supplied value replaces it, though lastFrameTime
            // still moves to now.
            tickInNanoseconds = now - lastFrameTime;
        }
        this.lastFrameTime = now;

        synchronized (tickListLock) {
            // Subtracting the value being overwritten keeps tickSum equal to the sum of the list;
            // unfilled slots subtract 0.
            tickSum -= tickList.get(tickIndex); // Remove from tick sum before overwriting
            tickList.set(tickIndex, tickInNanoseconds);
        }

        this.tickSum += tickInNanoseconds;
        tickIndex++;

        if (tickIndex >= this.averageNumberOfSamples) {
            tickIndex = 0;
        }
        // Fires once per full wrap of tickIndex, when it reaches the midpoint slot.
        if (tickIndex == this.intervalPassedTickIndex) {
            this.isIntervalPassed = true;
            if (this.intervalTrackerListener != null) {
                this.intervalTrackerListener.intervalHasPassed(this);
            }
        }
    }

    public float getIntervalOnlyIfIntervalHasPassed() {
        // Recomputes only when the flag is set, and clears it, so the other flag-based getters
        // then see it cleared; otherwise the last computed rate is returned.
        if (isIntervalPassed) {
            isIntervalPassed = false;
            this.framerateAtPreviousInterval = this.getIntervalRate();
        }
        return this.framerateAtPreviousInterval;
    }

    public String getMeanAndStandardDeviationAsPrettyString() {
        return String.format("%.02f +/- %.02f", this.getMeanInMilliseconds(), this.getStandardDeviationInMilliseconds());
    }

    public String getPrettyPrintInterval() {
        return getPrettyPrintInterval(2);
    }

    public String getPrettyPrintInterval(int maxDecimals) {
        return String.format("%." + maxDecimals + "f", this.getIntervalRate());
    }

    public String getPrettyPrintIntervalOnlyIfIntervalHasPassed() {
        return getPrettyPrintIntervalOnlyIfIntervalHasPassed(2);
    }

    public String getPrettyPrintIntervalOnlyIfIntervalHasPassed(int maxDecimals) {
        // Also recomputes while the cache is empty, as it is after reset.
        if (isIntervalPassed || this.prettyIntervalAtPreviousInterval.equals("")) {
            isIntervalPassed = false;
            this.prettyIntervalAtPreviousInterval = this.getPrettyPrintInterval(maxDecimals);
        }
        return this.prettyIntervalAtPreviousInterval;
    }

    public float getMeanInMilliseconds() {
        return this.getMeanInNanoseconds() / (1_000_000f);
    }

    public float getMeanInNanoseconds() {
        synchronized (tickListLock) {
            return IntervalTracker.getMean(tickList);
        }
    }

    public float getStandardDeviationInMilliseconds() {
        return this.getStandardDeviationInNanoseconds() / (1_000_000f);
    }

    public float getStandardDeviationInNanoseconds() {
        synchronized (tickListLock) {
            return IntervalTracker.getStandardDeviation(tickList);
        }
    }

    /**
     * The mean must be in nanoseconds like the samples; -1 makes the mean be computed inside.
     */
    public float getStandardDeviationInMilliseconds(float mean) {
        synchronized (tickListLock) {
            return IntervalTracker.getStandardDeviation(tickList, mean);
        }
    }

    public float getStandardDeviationInNanoseconds(float mean) {
        synchronized (tickListLock) {
            return IntervalTracker.getStandardDeviation(tickList, mean);
        }
    }

    public TickRate getMeanAndStddevInMilliseconds() {
        // The mean is computed once and reused for the deviation instead of being computed a
        // second time.
        float meanInNanoseconds = this.getMeanInNanoseconds();
        float stdDeviationInNanoseconds;
        synchronized (tickListLock) {
            stdDeviationInNanoseconds = IntervalTracker.getStandardDeviation(tickList, meanInNanoseconds);
        }
        return new TickRate(meanInNanoseconds / (1_000_000f), stdDeviationInNanoseconds / (1_000_000f));
    }

    public void printPrettyPrintIntervalOnlyIfIntervalHasPassed() {
        if (isIntervalPassed) {
            isIntervalPassed = false;
            TMLogger.d(this.toString());
        }
    }

    public void reset() {
        this.tickIndex = 0;
        this.lastFrameTime = -1;
        this.tickSum = 0;
        // Set to true so the next flag-based getter recomputes at once.
        this.isIntervalPassed = true;
        this.framerateAtPreviousInterval = 0.0f;
        this.prettyIntervalAtPreviousInterval = "";
        synchronized (tickListLock) {
            // A fresh zero-filled list is swapped in under the lock so readers never see a
            // half-cleared buffer.
            this.tickList = new ArrayList<>(Collections.nCopies(this.averageNumberOfSamples, 0L));
        }
    }

    @Override
    public String toString() {
        float meanInMilliseconds = this.getMeanInMilliseconds();
        if (meanInMilliseconds == 0) {
            return "Interval: 0 Hz (0.00 +/- 0.00)";
        }
        // Example: a mean of 16.667 ms gives 1 / 16.667 * 1000, about 60.000 Hz.
        return String.format("Interval: %.03f Hz (%s))", 1.0 / meanInMilliseconds * 1_000.0, this.getMeanAndStandardDeviationAsPrettyString());
    }
}
