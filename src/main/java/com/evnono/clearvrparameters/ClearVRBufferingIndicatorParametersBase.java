package com.evnono.clearvrparameters;

import com.evnono.clearvrengine.ClearVRTransform;

/**
 * Adds an optional parent transform for buffering indicators. When it is null, the object stays
 * where instantiation put it, under the scene root.
 */
public abstract class ClearVRBufferingIndicatorParametersBase extends ClearVRPrefabFactoryBase
{


    /**
     * This transform serves as the parent for the buffering indicator. Child objects of this buffering indicator will be
     * parented to this transform.
     * <p>
     * When you change this property, make sure to update that parent so that it (and its children) can be rendered appropriately
     */
    public ClearVRTransform getParentTransform()
    {
        return parentTransform;
    }

    /**
     * This transform serves as the parent for the buffering indicator. Child objects of this buffering indicator will be
     * parented to this transform.
     * <p>
     * When you change this property, make sure to update that parent so that it (and its children) can be rendered appropriately
     */
    public void setParentTransform(ClearVRTransform parentTransform)
    {
        this.parentTransform = parentTransform;
    }

    private ClearVRTransform parentTransform = null;
}
