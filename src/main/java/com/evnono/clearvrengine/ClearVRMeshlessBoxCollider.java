package com.evnono.clearvrengine;

import com.evnono.clearvrcorewrapper.Vector3;

/**
 * [ClearVRMeshlessBoxCollider] is a [ClearVRColliderBase] without a collider mesh, using a tiny box as bounds.
 */
public class ClearVRMeshlessBoxCollider extends ClearVRColliderBase {

    private static final String TAG = "ClearVRMeshlessBC";

    /**
     * Creates ClearVRMeshlessBoxCollider object
     *
     * @param name Name of the object for debugging
     */
    public ClearVRMeshlessBoxCollider(String name)
    {
        super(name);
        // The tiny size keeps the bounds from being zero-sized while giving almost no hit area.
        this.getBoundsLocalSpace().setSize(new Vector3(0.001, 0.001, 0.001));
    }

}
