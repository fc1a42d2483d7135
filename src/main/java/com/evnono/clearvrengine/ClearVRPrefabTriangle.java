/*
 * Builds a scene object that draws a triangle mesh through a simple-colour shader. A
 * RuntimeException is thrown if either component cannot be added.
 */
package com.evnono.clearvrengine;

public class ClearVRPrefabTriangle extends ClearVRSceneObject {
    public ClearVRPrefabTriangle(String name) {
        super(name);

        ClearVRMeshFilter clearVRMeshFilter = this.addComponent(ClearVRMeshFilter.class);
        if(clearVRMeshFilter == null) {
            throw new RuntimeException("[ClearVR] Unable to instantiate ClearVRMeshFilter!");
        }
        ClearVRMeshRenderer meshRenderer = this.addComponent(ClearVRMeshRenderer.class, "Triangle-MR");
        if(meshRenderer == null) {
            throw new RuntimeException("[ClearVR] Unable to instantiate ClearVRMeshRenderer!");
        }

        clearVRMeshFilter.setMesh(new ClearVRMeshTriangle("Triangle-Mesh"));
        // Setting a non-null material makes the renderer register itself with the scene's render
        // queue manager.
        meshRenderer.setClearVRMaterial(new ClearVRMaterial(new ClearVRShaderSimpleColor("Triangle-Shader"), "Triangle-Material"));
    }

}
