/*
 * Builds a scene object that draws a quad mesh with a spinner shader and adds a
 * constant-visible-size controller. If any of the three components cannot be added, construction
 * stops with a RuntimeException.
 */
package com.evnono.clearvrengine;

public class ClearVRPrefabSpinner extends ClearVRSceneObject {
    public ClearVRPrefabSpinner(String name) {
        super(name);

        ClearVRMeshFilter clearVRMeshFilter = this.addComponent(ClearVRMeshFilter.class);
        if(clearVRMeshFilter == null) {
            throw new RuntimeException("[ClearVR] Unable to instantiate ClearVRMeshFilter!");
        }
        // Added after the mesh filter so that the renderer's constructor already finds and caches
        // that filter.
        ClearVRMeshRenderer meshRenderer = this.addComponent(ClearVRMeshRenderer.class, "Spinner-MR");
        if(meshRenderer == null) {
            throw new RuntimeException("[ClearVR] Unable to instantiate ClearVRMeshRenderer!");
        }

        clearVRMeshFilter.setMesh(new ClearVRMeshQuad("Spinner-Mesh"));
        // Setting a non-null material also registers this renderer with the scene's render queue
        // manager.
        meshRenderer.setClearVRMaterial(new ClearVRMaterial(new ClearVRShaderSpinner("Spinner-Shader"), "Spinner-Material"));

        ClearVRConstantVisibleSizeController controller = this.addComponent(ClearVRConstantVisibleSizeController.class, "ConstantVisibleSize controller");
        if(controller == null) {
            throw new RuntimeException("[ClearVR] Unable to instantiate the ClearVRConstantVisibleSizeController for the PrefabSpinner!");
        }
    }

}
