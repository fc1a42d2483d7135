package com.evnono.clearvrengine;

/**
 * Renderer for the native renderer plugin, using the ClearVR NRP shader.
 */
public class ClearVRMeshRendererNRP extends ClearVRRendererBase {

    /**
     * Creates ClearVRMeshRendererNRP object with name and default ClearVR NRP shader
     *
     * @param name Name of the renderer
     */
    public ClearVRMeshRendererNRP(String name)
    {
        super(name);
        // Every NRP renderer starts with its own fresh material and NRP shader.
        this.setClearVRMaterial(new ClearVRMaterial(new ClearVRShaderNRP()));
    }

}
