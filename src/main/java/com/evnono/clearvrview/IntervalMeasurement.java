/*
 * Profiles a repeating sequence of named steps. Each call to next() charges the time since the
 * previous call to the named step and keeps a per-step maximum and running average in
 * milliseconds. The first step name ever passed marks the start of each cycle. Every logInterval
 * cycles, one summary line is logged at error level and all figures are reset.
 */
package com.evnono.clearvrview;

import com.evnono.clearvrcorewrapper.StringConcat2;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntervalMeasurement {
    private final TMLoggerSubcomponent logSubcomponent;
    /**
     * Names are kept in first-seen order; index 0 is the cycle-start step.
     */
    private final List<String> names = new ArrayList();
    private final Map<String, Double> max = new HashMap();
    private final Map<String, Double> average = new HashMap();
    private long iterations;
    private final int logInterval;
    private long last;
    private static boolean isMinAP24WarningShown = false;

    public IntervalMeasurement(String name, int logInterval) {
        this.logInterval = logInterval;
        this.logSubcomponent = new TMLoggerSubcomponent(StringConcat2.concat("IntervalMeasurement ", name), hashCode(), LogComponent.SDK);
    }

    /**
     * The first call only starts the clock. Each later call charges the time since the previous
     * call to stepName.
     */
    public void next(String stepName) {
        // names is never cleared, so this branch runs only on the very first call.
        if (this.names.isEmpty()) {
            this.iterations = 0L;
            this.last = System.nanoTime();
            this.names.add(stepName);
            return;
        }
        long nanoTime = System.nanoTime();
        double elapsedMillis = (nanoTime - this.last) / 1000000.0d;
        this.last = nanoTime;
        if (!this.names.contains(stepName)) {
            this.names.add(stepName);
        }
        this.max.merge(stepName, Double.valueOf(elapsedMillis), Double::max);
        // Running average over the iterations counted so far
        this.average.merge(stepName, Double.valueOf(elapsedMillis), (previous, current) -> {
            // One iteration counter serves every step; e.g. iterations 2, previous 4.0 and current
            // 7.0 give (7 + 8) / 3 = 5.0.
            double weighted = previous * this.iterations;
            return (current + weighted) / (this.iterations + 1L);
        });
        // Reaching the cycle-start step again closes a cycle.
        if (stepName.equals(this.names.get(0))) {
            long completedIterations = this.iterations + 1;
            this.iterations = completedIterations;
            // logInterval must be nonzero, since zero makes this remainder throw
            // ArithmeticException.
            if (completedIterations % this.logInterval != 0) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < this.names.size(); i++) {
                String name = this.names.get(i);
                // put returns the previous maximum, so the printed max is the value just before it
                // is zeroed; each entry reads "name avg/max - ".
                sb.append(String.format("%s %.2f/%.2f - ", name, this.average.get(name), this.max.put(name, Double.valueOf(0.0d))));
            }
            // The total is the sum of the per-step averages.
            sb.append(String.format("total %2.2f", Double.valueOf(this.average.values().stream().mapToDouble(Double::doubleValue).sum())));
            TMLogger.error(this.logSubcomponent, sb.toString());
            for (String name : this.names) {
                this.max.put(name, Double.valueOf(0.0d));
                this.average.put(name, Double.valueOf(0.0d));
            }
            this.iterations = 0L;
        }
    }
}
