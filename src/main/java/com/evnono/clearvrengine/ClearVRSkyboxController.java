package com.evnono.clearvrengine;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * The ClearVRSkyboxController class. Instantiates a mesh to draw a
 * skybox around the camera. The skybox requires 6 textures,
 * which can be configured with the configure method.
 */
public class ClearVRSkyboxController extends ClearVRBehaviourBase{

    private ClearVRTextureCubemap clearVRTextureCubemap = null;
    private final ClearVRMaterial clearVRMaterial;
    private final ClearVRMeshSkybox mesh;

    public ClearVRSkyboxController(String nameOverride) {
        super(nameOverride);
        // A component that is missing is treated as fatal, because the skybox cannot render
        // without both a mesh filter and a renderer.
        ClearVRMeshFilter clearVRMeshFilter = this.getSceneObject().addComponent(ClearVRMeshFilter.class);
        if(clearVRMeshFilter == null){
            throw new RuntimeException("[ClearVR] Unable to instantiate ClearVRMeshFilter!");
        }

        ClearVRMeshRenderer clearVRMeshRenderer = this.getSceneObject().addComponent(ClearVRMeshRenderer.class, "Cube-MR");
        if(clearVRMeshRenderer == null){
            throw new RuntimeException("[ClearVR] Unable to instantiate ClearVRMeshRenderer!");
        }

        mesh = new ClearVRMeshSkybox("Skybox-Mesh");
        clearVRMeshFilter.setMesh(mesh);

        ClearVRShaderSkyboxCubemap clearVRShaderSkyboxCubemap = new ClearVRShaderSkyboxCubemap("Skybox-Shader");
        clearVRMaterial = new ClearVRMaterial(clearVRShaderSkyboxCubemap, "Skybox-Material");
        clearVRMeshRenderer.setClearVRMaterial(clearVRMaterial);

        // The cube is scaled to 500 units so it surrounds the camera. It must stay inside the
        // camera's far plane or the skybox will be clipped.
        this.getTransform().setLocalScale(500.0f); // Large, but not gigantuous
    }

    /**
     * This guards against releasing the same GL texture twice. Nulling the field makes repeated
     * calls harmless.
     */
    private void maybeDestroyTexture(){
        if(clearVRTextureCubemap != null){
            clearVRTextureCubemap.destroy();
            clearVRTextureCubemap = null;
        }
    }

    /**
     * Configures the mesh to display the skybox with the provided cubemap texture.
     * @param bitmaps the 6 bitmaps that form the faces of the cubemap.
     */
    public void configure(ArrayList<Bitmap> bitmaps){
        // The old cubemap is released before the new one replaces it. If creation fails it returns
        // null, which is then set as the material texture.
        this.maybeDestroyTexture();
        this.clearVRTextureCubemap = ClearVRTextureCubemap.createFromBitmaps(bitmaps);
        clearVRMaterial.setMainTexture(this.clearVRTextureCubemap);
    }

    @Override
    public void destroyed() {
        // The texture is released separately because the material does not own it.
        this.maybeDestroyTexture();
        clearVRMaterial.destroy();
        this.mesh.destroy();
    }

    @Override
    public String toString() {
        return String.format("%s. Texture: %s", super.toString(), this.clearVRTextureCubemap);
    }
}
