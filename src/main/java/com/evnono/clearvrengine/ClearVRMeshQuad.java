/*
 * Builds a four-vertex quad whose positions can be rebuilt later for another aspect ratio, while
 * the UVs, normals and indices stay as the constructor set them.
 */
package com.evnono.clearvrengine;

/**
 * A unit quad in the XY plane, centred on the origin, facing +Z.
 */
public class ClearVRMeshQuad extends ClearVRMesh {

    public ClearVRMeshQuad(String name) {
        super(name);
        setVerticesForSize(1.0f, 1.0f);
        // v runs opposite to y: the bottom corners get v = 1 and the top corners get v = 0.
        setUVs(new float[]{0, 1, 1, 1, 1, 0, 0, 0});
        setNormals(new float[]{0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1});
        setIndices(new short[]{0, 1, 2, 0, 2, 3});
    }

    private void setVerticesForSize(float width, float height) {
        float halfWidth = width / 2.0f;
        float halfHeight = height / 2.0f;
        setVertices(new float[]{
                -halfWidth, -halfHeight, 0,
                halfWidth, -halfHeight, 0,
                halfWidth, halfHeight, 0,
                -halfWidth, halfHeight, 0});
    }

    /** Keeps the height at 1 and makes the width aspectRatio (width / height). */
    public void adjustVerticesToMatchAspectRatio(float aspectRatio) {
        // Zero and negative ratios leave the current vertices unchanged.
        if (aspectRatio <= 0) {
            return;
        }
        // For example, 16/9 (about 1.78) puts x between -0.89 and 0.89 while y stays between -0.5
        // and 0.5.
        setVerticesForSize(aspectRatio, 1.0f);
    }
}
