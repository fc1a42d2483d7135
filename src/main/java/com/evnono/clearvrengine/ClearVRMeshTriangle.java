/*
 * Three vertices with UVs to match and +Z normals. The apex maps to the middle of the top edge in
 * texture space (u = 0.5, v = 0).
 */
package com.evnono.clearvrengine;

/**
 * A single triangle in the XY plane, pointing up, facing +Z.
 */
public class ClearVRMeshTriangle extends ClearVRMesh {

    public ClearVRMeshTriangle(String name) {
        super(name);
        setVertices(new float[]{
                -0.5f, -0.5f, 0,
                0.5f, -0.5f, 0,
                0.0f, 0.5f, 0});
        setUVs(new float[]{0, 1, 1, 1, 0.5f, 0});
        setNormals(new float[]{0, 0, 1, 0, 0, 1, 0, 0, 1});
        setIndices(new short[]{0, 1, 2});
    }
}
