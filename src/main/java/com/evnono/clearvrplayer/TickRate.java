package com.evnono.clearvrplayer;

/*
 * Represents a vsync rate, which is almost always in fps and mean and stddev in msec.
 * Individual per-frame tick intervals are NOT stored. This class only keeps a
 * mean and stddev over historic ticks
 */
public final class TickRate {

    /**
     * Immutable, so a single instance can be shared between views and statistics snapshots.
     */
    private final float stddevInMsec;
    private final float meanInMsec;

    /*
     * Create a new framerate object by specifying mean and stddev in milliseconds. the fps
     * is automatically determined from that
     */
    public TickRate(float meanInMsec, float stddevInMsec) {
        this.meanInMsec = meanInMsec;
        this.stddevInMsec = stddevInMsec;
    }

    /*
     * No-argument constructor, creates a default framerate with a vsync of zero and no variance
     */
    public TickRate() {
        // A zero mean makes getRate return 0 instead of dividing by zero.
        this.meanInMsec = 0;
        this.stddevInMsec = 0;
    }

    /**
     * @return overall mean tick rate, in msec
     */
    public float getMeanInMsec() { return meanInMsec; }

    /**
     * @return overall vsync rate in frames per second
     */
    public float getRate() { return (meanInMsec == 0.0f) ? 0.0f : (1.0f / meanInMsec * 1000.0f); }

    /**
     * @return overall standard deviation in msec
     */
    public float getStddevInMsec() { return stddevInMsec; }

    /**
     * @return stringified version of the framerate
     */
    @Override
    public String toString() {
        return String.format("%.03f fps (%.02f +/- %.02f msec)", getRate(), meanInMsec, stddevInMsec);
    }

}
