package com.evnono.clearvrengine;

/**
 * <code>ClearVRBoxCollider</code> is a box shaped primitive collider. It facilitates collisions in a 3D physics world.
 * <p>
 * Note: this is currently a stub
 * </p>
 */
public class ClearVRBoxCollider extends ClearVRColliderBase {

    /**
     * Constructs a new box collider with the provided <code>instanceName</code>.
     *
     * @param instanceName The name of this box collider.
     */
    public ClearVRBoxCollider(String instanceName) {
        // Only passes the name on. This class adds no fields or behaviour beyond
        // ClearVRColliderBase.
        super(instanceName);
    }

}
