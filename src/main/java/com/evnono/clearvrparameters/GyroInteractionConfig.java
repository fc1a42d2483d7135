/*
 * Holds a single gyroscope motion delay, defaulting to 1; equality and the string form both depend
 * only on that one field.
 */
package com.evnono.clearvrparameters;

public class GyroInteractionConfig {

    /**
     Delay applied to the gyroscope motion. Defaults to 1.
     */
    public int motionDelay;


    public GyroInteractionConfig() {
        this(1);
    }

    public GyroInteractionConfig(int motionDelay) {
        this.motionDelay = motionDelay;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Uses instanceof rather than a class comparison, so a subclass instance with the same
        // delay also compares equal.
        if (!(obj instanceof GyroInteractionConfig)) {
            return false;
        }
        GyroInteractionConfig temp = (GyroInteractionConfig) obj;
        return temp.motionDelay == this.motionDelay;
    }

    @Override
    public String toString() {
        // For a delay of 1 this yields "motionDelay = 1, ".
        return String.format("motionDelay = %d, ", this.motionDelay);
    }
}
