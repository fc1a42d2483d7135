package com.evnono.clearvrengine;

import android.opengl.Matrix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The ClearVRRendererBase represents the representation of a mesh on the screen. Any Component that wants to communicate that it has to be rendered should subclass ClearVRRendererBase.
 * Its rendering behaviour can be controlled by assigning a {@link ClearVRMaterial} that is configured with the appropriate shaders for the task at hand.
 * <br>A ClearVRRendererBase links to another component, {@link ClearVRMeshFilter}. This MeshFilter has a reference to a Mesh and will represent the shape that is rendered.
 */
public abstract class ClearVRRendererBase extends ClearVRSceneComponentBase {
    /**
     * Base for drawable components; draws nothing until it has both a mesh and a material.
     */
    private final static String TAG = "ClearVRRendererBase";
    private ClearVRMaterial clearVRMaterial = null;
    /**
     * Reused each draw call to avoid allocating per frame.
     */
    @NonNull final float[] mvpMatrix = new float[16];
    /**
     * When set to false, this renderer will not be drawn.
     */
    public boolean enabled = true;

    private ClearVRMeshFilter clearVRMeshFilter;

    /**
     * Constructor for ClearVRRendererBase.
     * @param name Name can only be used to identify this component instance.
     */
    public ClearVRRendererBase(@NonNull String name) {
        super(name);
        Matrix.setIdentityM(this.mvpMatrix, 0);
        // The mesh filter may not exist yet; draw and the bounds getters retry the lookup until
        // one is found.
        this.clearVRMeshFilter = this.getComponent(ClearVRMeshFilter.class);
    }

    @Override
    public void _update(){
        // A render queue change on the material is picked up once per update, and the flag is
        // cleared as it is read.
        if(this.clearVRMaterial != null && this.clearVRMaterial.getAndResetDidClearVRRenderQueueChangeFlag()){
            this.getSceneObject().getClearVRScene().getRenderQueueManager().repopulateRenderQueues();
        }
    }

    @Override
    public void destroyed() {
        // Removes this renderer from the render queues before the material reference is dropped.
        this.setClearVRMaterial(null);
        // The material is already null by now, so destroy is never reached here.
        if(this.clearVRMaterial != null) {
            this.clearVRMaterial.destroy();
        }
        enabled = false;
    }

    /**
     * Computes the MVP matrix for the given camera and eye
     * and calls the draw method of the clearVRMaterial.
     */
    public final void draw(@NonNull ClearVRCamera clearVRCamera, int eye) {
        // Lazily finds the mesh filter; draws nothing while disabled, without a filter, or without
        // a mesh.
        if(!enabled || (this.clearVRMeshFilter == null && (this.clearVRMeshFilter = this.getComponent(ClearVRMeshFilter.class)) == null) || this.clearVRMeshFilter.mesh == null) {
            // If the clearVRMeshFilter couldn't be obtained or there is no mesh associated, we're not drawing anything.
            return;
        }
        if (clearVRMaterial == null) { // if material is null, don't draw
            return;
        }
        // Both camera types compute the MVP matrix the same way.
        switch (clearVRCamera.getCameraType()) {
            case Perspective:
                clearVRCamera.getMVPMatrix(this.mvpMatrix,
                        this.getTransform().modelMatrix, eye);
                break;
            case Orthographic:
                clearVRCamera.getMVPMatrix(this.mvpMatrix,
                        this.getTransform().modelMatrix, eye);
                break;
        }

        clearVRMaterial.draw(this.clearVRMeshFilter.mesh, mvpMatrix, eye);
    }

    /**
     * Returns the distance between the clearVRCamera and center of the Mesh that is represented by this ClearVRRendererBase
     */
    public double getApproximateZDistanceFromCamera(@NonNull ClearVRCamera clearVRCamera) {
        // Falls back to 0 when there is no filter or mesh, which sorts such renderers as if they
        // were at the camera.
        ClearVRBounds bounds = this.getBoundsWorldSpace();
        if (bounds != null) return bounds.getCenter()
                .subtract(clearVRCamera.getTransform().getPosition())
                .magnitude();
        else return 0.0D;
    }

    /**
     * Returns the ClearVRBounds of this ClearVRRendererBase in local space. This corresponds to the confines of the mesh represented.
     */
    @Nullable
    public final ClearVRBounds getBounds() { // this does not change, users should not be able to set it
        if(this.clearVRMeshFilter == null && (this.clearVRMeshFilter = this.getComponent(ClearVRMeshFilter.class)) == null) {
                // if the clearVRMeshFilter couldn't be obtained, we can't get the Bounds so return null
            return null;
        }
        ClearVRMesh clearVRMesh = this.clearVRMeshFilter.mesh;
        // Local bounds come directly from the mesh.
        return clearVRMesh != null ? clearVRMesh.getBoundsLocalSpace() : null;
    }

    /**
     * Returns the ClearVRBounds of this ClearVRRendererBase in world space.
     */
    @Nullable
    public final ClearVRBounds getBoundsWorldSpace() {
        if(this.clearVRMeshFilter == null && (this.clearVRMeshFilter = this.getComponent(ClearVRMeshFilter.class)) == null) {
                // if the clearVRMeshFilter couldn't be obtained, we can't get the Bounds so return null
            return null;
        }
        final ClearVRMesh clearVRMesh = this.clearVRMeshFilter.mesh;
        // Recomputed from the current transform on every call.
        return clearVRMesh != null ?
                clearVRMesh.getBoundsLocalSpace().localToWorldSpace(this.getTransform()) : null;
    }

    /**
     * Returns the associated ClearVRMaterial.
     */
    @Nullable
    public ClearVRMaterial getClearVRMaterial() {
        return this.clearVRMaterial;
    }

    /**
     * Assigns a new {@link ClearVRMaterial} to this Renderer.
     */
    public void setClearVRMaterial(@Nullable ClearVRMaterial clearVRMaterial) {
        // Only a renderer with a material is registered, so unregister before replacing it.
        if(this.clearVRMaterial != null ) {
            this.getSceneObject().getClearVRScene().getRenderQueueManager().removeClearVRRendererBase(this);
        }

        this.clearVRMaterial = clearVRMaterial;
        // As we changed the Material, we have to update our RenderQueueMap with this new Material.

        if(this.clearVRMaterial != null ) {
            this.getSceneObject().getClearVRScene().getRenderQueueManager().addClearVRRendererBase(this);
        }
    }

    /**
     * Returns the enabled state, the world bounds and the material of this Renderer as a String.
     */
    @NonNull
    @Override
    public String toString() {
        // getBoundsWorldSpace is called twice, computing the bounds again.
        return String.format("%s.\nEnabled: %s\nWorld bounds: %s.\nMaterial: %s. ",
                super.toString(),
                enabled,
                getBoundsWorldSpace() != null ? getBoundsWorldSpace().toString(3) : "no MeshFilter and/or mesh associated to this renderer.",
                clearVRMaterial);
    }
}
