package com.evnono.clearvrview;

import android.view.Surface;

import com.evnono.clearvrenums.ClearVRViewActionTypes;

/**
 * Carries a surface together with a requested surface action and the canvas dimensions
 * between threads.
 */

class SurfaceTextureAction {
    private final Surface payload;
    private final ClearVRViewActionTypes clearVRViewActionType;
    private final CanvasDimensions canvasDimensions;
    /**
     * Package-visible and also exposed through getInstanceCounter.
     */
    final int instanceCounter;

    public SurfaceTextureAction(Surface payload, CanvasDimensions canvasDimensions, int instanceCounter, ClearVRViewActionTypes clearVRViewActionType) {
        this.payload = payload;
        this.canvasDimensions = canvasDimensions;
        this.instanceCounter = instanceCounter;
        this.clearVRViewActionType = clearVRViewActionType;
    }

    /**
     * @return A CanvasDimensions object that contains the current SurfaceTexture dimensions.
     */
    public CanvasDimensions getCanvasDimensions() {
        return this.canvasDimensions;
    }

    /**
     * @return An enum value that represents the exact action that was requested.
     */
    public ClearVRViewActionTypes getClearVRViewActionType() {
        return this.clearVRViewActionType;
    }

    /**
     * @return The instanceCounter that was assigned to this object.
     */
    public int getInstanceCounter() {
        return this.instanceCounter;
    }

    /**
     * @return The surface payload.
     */
    public Surface getPayload() {
        return this.payload;
    }

    /**
     * Returns a human-readable summary of this action for diagnostics.
     *
     * @return A formatted description of the action type, payload class, dimensions, and counter.
     */
    @Override
    public String toString() {
        String clearVRViewActionType = this.clearVRViewActionType + "";
        String payload = this.payload != null ? this.payload.getClass().getCanonicalName() : "null";
        return String.format("Type: %s, Object: '%s', dimensions: %s, instanceCounter: %d", clearVRViewActionType, payload, this.canvasDimensions, this.instanceCounter);
    }

    /**
     * @param width  The updated SurfaceTexture width
     * @param height The updated SurfaceTexture height
     * @param source The origin of the update.
     */
    public void updateCanvasDimensions(int width, int height, CanvasDimensionsSource source) {
        // The update changes the CanvasDimensions instance held here, so everyone holding that
        // same object sees the change.
        this.canvasDimensions.update(width, height, source);
    }

    /**
     * @param canvasDimensions The updated CanvasDimensions.
     */
    public void updateCanvasDimensions(CanvasDimensions canvasDimensions) {
        this.canvasDimensions.update(canvasDimensions);
    }
}
