/*
 * Carries three flags telling the stop logic why QuasaRio is being stopped; only
 * isQuasaRioAlreadyStopped is fixed at construction, and the other two can still be changed
 * afterwards.
 */
package com.evnono.clearvrparameters;

/**
 * Describes why QuasaRio is being stopped.
 */
public class StopQuasaRioParameters {
    /**
     * The stop follows an error that was already reported to the application.
     */
    public boolean isErrorReported;
    /**
     * QuasaRio stopped by itself; only the wrapper still has to clean up.
     */
    public final boolean isQuasaRioAlreadyStopped;
    /**
     * The stop follows a fatal exception in QuasaRio.
     */
    public boolean isQuasaRioCrashed;

    public StopQuasaRioParameters(boolean isErrorReported, boolean isQuasaRioAlreadyStopped, boolean isQuasaRioCrashed) {
        this.isErrorReported = isErrorReported;
        this.isQuasaRioAlreadyStopped = isQuasaRioAlreadyStopped;
        this.isQuasaRioCrashed = isQuasaRioCrashed;
    }
}
