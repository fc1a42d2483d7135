/*
 * Builds a scene object that draws a cube mesh through a simple color shader material, adding a
 * mesh filter and a mesh renderer and failing construction if either one cannot be added.
 */
package com.evnono.clearvrengine;

/**
 * A prefab class for a simple shape with 8 vertices.
 * For advanced usage, consider instantiating {@link ClearVRSceneObject}
 *
 * @see ClearVRSceneObject
 */
public class ClearVRPrefabCube extends ClearVRSceneObject {

    public ClearVRPrefabCube(String name) {
        super(name);

        final ClearVRMeshFilter clearVRMeshFilter = addComponent(ClearVRMeshFilter.class);

        // A null from addComponent becomes an exception, so a half-built cube is never returned.
        if (clearVRMeshFilter == null) {
            throw new RuntimeException("[ClearVR] Unable to instantiate ClearVRMeshFilter!");
        }

        final ClearVRMeshRenderer clearVRMeshRenderer = addComponent(ClearVRMeshRenderer.class, "Cube-MR");

        if (clearVRMeshRenderer == null) {
            throw new RuntimeException("[ClearVR] Unable to instantiate ClearVRMeshRenderer!");
        }

        clearVRMeshFilter.setMesh(new ClearVRMeshCube("Cube-Mesh"));
        clearVRMeshRenderer.setClearVRMaterial(new ClearVRMaterial((new ClearVRShaderSimpleColor("Cube-Shader")), "Cube-Material"));
    }
}
