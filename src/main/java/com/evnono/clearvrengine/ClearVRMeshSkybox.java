/*
 * Eight shared corners at ±1 and twelve triangles, two for each side. No UVs or normals are set,
 * so only positions reach the mesh.
 */
package com.evnono.clearvrengine;

/**
 * A cube seen from the inside, for a cubemap skybox: positions only (the cubemap is sampled by direction),
 * triangles wound to face inwards.
 */
public class ClearVRMeshSkybox extends ClearVRMesh {

    public ClearVRMeshSkybox(String name) {
        super(name);
        setVertices(new float[]{
                -1, -1, -1,
                1, -1, -1,
                1, 1, -1,
                -1, 1, -1,
                -1, -1, 1,
                1, -1, 1,
                1, 1, 1,
                -1, 1, 1});
        // Each row covers one side of the cube; the first row is the z = -1 side. The order within
        // each triple sets which way that triangle faces, so reversing a triple turns it outwards.
        setIndices(new short[]{
                0, 1, 2, 0, 2, 3,
                4, 6, 5, 4, 7, 6,
                0, 5, 1, 0, 4, 5,
                3, 2, 6, 3, 6, 7,
                0, 7, 4, 0, 3, 7,
                1, 6, 2, 1, 5, 6});
    }
}
