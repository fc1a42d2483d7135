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
        setIndices(new short[]{
                0, 2, 1, 0, 3, 2,
                4, 5, 6, 4, 6, 7,
                0, 1, 5, 0, 5, 4,
                3, 6, 2, 3, 7, 6,
                0, 4, 7, 0, 7, 3,
                1, 2, 6, 1, 6, 5});
    }
}
