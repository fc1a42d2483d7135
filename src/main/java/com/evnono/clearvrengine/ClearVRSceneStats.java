/*
 * Holds per-scene counters that other code sets or increments, plus an IntervalTracker fed one
 * tick per vsync, and formats them all into one status line in toString.
 */
package com.evnono.clearvrengine;

import com.evnono.clearvrdecoder.util.IntervalTracker;

public class ClearVRSceneStats {
    private int     objectCount;
    private int     componentCount;
    private long    frameCount              = 0;
    /**
     * Gets one tick per addVSyncTick call; toString reports its interval and its mean and
     * deviation strings.
     */
    private final IntervalTracker vsyncRate = new IntervalTracker(200);

    public void addVSyncTick(){
        vsyncRate.addTick();
    }

    public int getComponentCount(){
        return this.componentCount;
    }

    public long getFrameCount(){
        return this.frameCount;
    }

    public int getObjectCount(){
        return this.objectCount;
    }

    public IntervalTracker getVSyncRate(){
        return this.vsyncRate;
    }

    /**
     * The frame count is a long, so it can count far past the int range of the other counters.
     */
    public void incrementFrameCount(){
        frameCount++;
    }

    /**
     * Clears only the vsync timing; the object, component and frame counts keep their values.
     */
    public void resetVSyncTrackerOnly(){
        this.vsyncRate.reset();
    }

    public void setComponentCount(int componentCount){
        this.componentCount = componentCount;
    }

    public void setFrameCount(long frameCount){
        this.frameCount = frameCount;
    }

    public void setObjectCount(int objectCount){
        this.objectCount = objectCount;
    }

    @Override
    public String toString(){
        return String.format("objects: %d. Total components: %d. Framecount: %d, VSync fps: %s (%s)",
                this.objectCount,
                this.componentCount,
                this.frameCount,
                this.vsyncRate.getPrettyPrintInterval(),
                this.vsyncRate.getMeanAndStandardDeviationAsPrettyString());
    }
}
