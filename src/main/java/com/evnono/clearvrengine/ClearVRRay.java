package com.evnono.clearvrengine;

import androidx.annotation.NonNull;

import com.evnono.clearvrcorewrapper.Vector3;

/**
 * Represents a Ray consisting of an origin point and a direction vector.
 */
public class ClearVRRay {
    /**
     * Stored as given: later changes to these vectors move the ray as well.
     */
    final Vector3 origin;
    final Vector3 direction;

    /**
     * Creates a new Ray with the provided origin and direction vector.
     */
    public ClearVRRay(@NonNull Vector3 origin, @NonNull Vector3 direction){
        this.origin = origin;
        this.direction = direction;
    }

}
