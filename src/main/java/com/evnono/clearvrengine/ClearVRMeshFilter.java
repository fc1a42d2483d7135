/*
 * A holder for one mesh reference with no checks: setMesh replaces it, including with null, and
 * getMesh returns whatever was set last, or null before any call.
 */
package com.evnono.clearvrengine;

/**
 * The component that holds the mesh a scene object's renderer draws.
 */
public class ClearVRMeshFilter extends ClearVRSceneComponentBase {
    ClearVRMesh mesh;

    public ClearVRMeshFilter(String name) {
        super(name);
    }

    public ClearVRMesh getMesh() {
        return mesh;
    }

    public void setMesh(ClearVRMesh mesh) {
        this.mesh = mesh;
    }
}
