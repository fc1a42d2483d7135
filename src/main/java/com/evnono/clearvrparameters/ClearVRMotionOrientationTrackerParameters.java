package com.evnono.clearvrparameters;

/**
 * User configurable parameters to tweak the motion orientation tracker.
 */
public class ClearVRMotionOrientationTrackerParameters {
    /**
     * Motion delay measured in ms.
     * If you choose not to set a value, motion tracking gets a default delay of 1ms.
     */
    public int motionDelay;

    /**
     * Construct a new parameter set, with motion delay set to its default value (1ms).
     */
    public ClearVRMotionOrientationTrackerParameters() {
        this(1);
    }

    /**
     * Construct the parameter set
     *
     * @param motionDelay see motionDelay
     */
    public ClearVRMotionOrientationTrackerParameters(int motionDelay) {
        // The value is not validated, so zero and negative delays are stored as given.
        this.motionDelay = motionDelay;
    }

    /**
     * Only motionDelay is compared. hashCode() is not overridden.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ClearVRMotionOrientationTrackerParameters)) {
            return false;
        }
        ClearVRMotionOrientationTrackerParameters other = (ClearVRMotionOrientationTrackerParameters)obj;
        return other.motionDelay == this.motionDelay;
    }
}
