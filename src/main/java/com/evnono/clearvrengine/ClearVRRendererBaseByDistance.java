package com.evnono.clearvrengine;

import androidx.annotation.NonNull;

import java.util.Comparator;

/*
 * Sorts a list of ClearVRRendererBase instances based on their distances from the clearVRCamera
 */
class ClearVRRendererBaseByDistance implements Comparator<ClearVRRendererBase> {

    private final ClearVRCamera clearVRCamera;

    /**
     * Sorts renderers by distance from this camera, farthest first, so they can be drawn back to
     * front.
     */
    public ClearVRRendererBaseByDistance(@NonNull ClearVRCamera clearVRCamera) {
        this.clearVRCamera = clearVRCamera;
    }

    @Override
    public int compare(final ClearVRRendererBase first, final ClearVRRendererBase second) {
        // inverted so that the renderer farthest from the camera comes first
        return (int)((second.getApproximateZDistanceFromCamera(this.clearVRCamera) * 1_000_000) - (first.getApproximateZDistanceFromCamera(this.clearVRCamera) * 1_000_000));
    }

}
