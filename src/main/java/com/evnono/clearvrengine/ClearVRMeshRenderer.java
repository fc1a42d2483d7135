package com.evnono.clearvrengine;

/**
 * A [ClearVRMeshRenderer] is a plain [ClearVRRendererBase] that adds no behaviour of its own.
 */
public class ClearVRMeshRenderer extends ClearVRRendererBase {

    /**
     * This class never reads it.
     */
    private static final String TAG = ClearVRMeshRenderer.class.getSimpleName();

    /**
     *
     * @param name Name for a ClearVRMeshRenderer
     */
    public ClearVRMeshRenderer(String name)
    {
        super(name);
    }

}
