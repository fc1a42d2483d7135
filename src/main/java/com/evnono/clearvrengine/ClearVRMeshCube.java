/*
 * Builds a cube mesh from a table of six faces. Each face adds four vertices that share its
 * normal, four UVs and two triangles. The base mesh setters receive the arrays only after every
 * face is filled in.
 */
package com.evnono.clearvrengine;

/**
 * A unit cube centred on the origin, with outward faces (four vertices per face for flat normals).
 */
public class ClearVRMeshCube extends ClearVRMesh {

    // Per face: the normal, then two axes spanning it.
    private static final float[][] FACES = {
            {0, 0, 1, 1, 0, 0, 0, 1, 0},
            {0, 0, -1, -1, 0, 0, 0, 1, 0},
            {1, 0, 0, 0, 0, -1, 0, 1, 0},
            {-1, 0, 0, 0, 0, 1, 0, 1, 0},
            {0, 1, 0, 1, 0, 0, 0, 0, -1},
            {0, -1, 0, 1, 0, 0, 0, 0, 1},
    };

    public ClearVRMeshCube(String name) {
        super(name);
        // 6 faces times 4 vertices times 3 components gives 72 floats for positions and for
        // normals, 48 floats for UVs and 36 indices.
        float[] vertices = new float[FACES.length * 4 * 3];
        float[] normals = new float[FACES.length * 4 * 3];
        float[] uvs = new float[FACES.length * 4 * 2];
        short[] indices = new short[FACES.length * 6];
        // For every face in FACES, the first axis crossed with the second equals the normal, so
        // this corner order runs counter-clockwise when seen from outside the cube. cornerUVs
        // flips v, so the corners at -0.5 on the second axis get v = 1.
        float[][] corners = {{-0.5f, -0.5f}, {0.5f, -0.5f}, {0.5f, 0.5f}, {-0.5f, 0.5f}};
        float[][] cornerUVs = {{0, 1}, {1, 1}, {1, 0}, {0, 0}};
        for (int f = 0; f < FACES.length; f++) {
            float[] face = FACES[f];
            for (int c = 0; c < 4; c++) {
                int v = f * 4 + c;
                for (int axis = 0; axis < 3; axis++) {
                    // Position is the face centre (normal times 0.5) plus the corner offsets along
                    // the two axes; for face 0, corner 0 this gives (-0.5, -0.5, 0.5).
                    vertices[v * 3 + axis] = face[axis] * 0.5f + face[3 + axis] * corners[c][0] + face[6 + axis] * corners[c][1];
                    normals[v * 3 + axis] = face[axis];
                }
                uvs[v * 2] = cornerUVs[c][0];
                uvs[v * 2 + 1] = cornerUVs[c][1];
            }
            // The highest index is 23, so it fits in a short. Each quad is split along its 0-2
            // diagonal into (0,1,2) and (0,2,3), which keeps the corners' counter-clockwise
            // winding.
            short base = (short) (f * 4);
            int i = f * 6;
            indices[i] = base;
            indices[i + 1] = (short) (base + 1);
            indices[i + 2] = (short) (base + 2);
            indices[i + 3] = base;
            indices[i + 4] = (short) (base + 2);
            indices[i + 5] = (short) (base + 3);
        }
        setVertices(vertices);
        setNormals(normals);
        setUVs(uvs);
        setIndices(indices);
    }
}
