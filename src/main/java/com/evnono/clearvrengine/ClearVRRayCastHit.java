package com.evnono.clearvrengine;

import androidx.annotation.NonNull;

/**
 * Represents the result of a ray cast.
 */
public class ClearVRRayCastHit {
    private final ClearVRTransform clearVRTransform;
    private final float distance;

    /**
     * Constructor for ClearVRRayCastHit.
     * @param clearVRTransform Transform that is hit by the ray.
     * @param distanceFromOrigin Distance between the origin of the ray and the hit position.
     */
    public ClearVRRayCastHit(@NonNull ClearVRTransform clearVRTransform, float distanceFromOrigin) {
        // The distance is kept as passed in and is used by ClearVRRayCastHitByDistance to order
        // hits.
        this.clearVRTransform = clearVRTransform;
        this.distance = distanceFromOrigin;
    }

    /**
     * Returns the transform that is hit by the ray.
     */
    @NonNull
    public ClearVRTransform getClearVRTransform(){
        return this.clearVRTransform;
    }

    /**
     * Returns the distance between the ray's origin and the point that was hit.
     */
    public float getDistance(){
        return this.distance;
    }

    /**
     * Returns the ClearVRTransform that was hit and its distance from the ray origin.
     */
    @NonNull
    @Override
    public String toString() {
        return String.format("Ray hit. Distance: %f. Object: %s.", this.distance, this.clearVRTransform.getSceneObject());
    }
}
