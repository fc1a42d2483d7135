package com.evnono.clearvrengine;

import com.evnono.clearvrcorewrapper.Vector3;
import com.evnono.clearvrenums.ClearVRMeshTypes;
import com.evnono.clearvrenums.InternalProjectionType;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrnativerendererplugin.DisplayObjectDescriptorWrapper;

/**
 * Class for the native renderer plugin mesh. Its properties are read from the
 * DisplayObjectDescriptor it is initialized with.
 */
public class ClearVRMeshNRP extends ClearVRMesh {

    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent(ClearVRMeshNRP.class.getSimpleName(), hashCode(), LogComponent.SDK);

    /**
     * Descriptor with which this object is intialized.
     */
    private DisplayObjectDescriptorWrapper displayObjectDescriptor;

    /**
     * Starts at -1 so no real counter value matches before the first read.
     */
    private long _displayObjectDescriptorStructLastCounter = -1;

    /**
     * @return If the DisplayObjectDescriptor has changed and should be read or not.
     */
    public boolean didDisplayObjectDescriptorChanged()
    {
        // Throws NullPointerException if initialize() has not been called; only some getters here
        // guard against a null descriptor.
        return (this.displayObjectDescriptor.didDisplayObjectDescriptorChanged());
    }

    /**
     * @return The current type of the mesh.
     */
    public ClearVRMeshTypes getClearVRMeshType()
    {
        // Before initialize() the type is Unknown instead of an exception.
        if(this.displayObjectDescriptor != null)
        {
            return (ClearVRMeshTypes.getClearVRMeshType(this.displayObjectDescriptor.getMeshType()));
        }
        else
        {
            return (ClearVRMeshTypes.Unknown);
        }
    }

    /**
     * @return The flags related to the DisplayObjectDescriptor mapped to a string.
     */
    public String getDisplayObjectDescriptorFlagsAsString()
    {
        return (this.displayObjectDescriptor.getDisplayObjectDescriptorFlagsAsString());
    }

    /**
     * @return The internal mesh ID.
     */
    public int getDisplayObjectID()
    {
        // -1 marks "no descriptor yet", the same default getFeedIndex uses.
        if(this.displayObjectDescriptor != null)
        {
            return (this.displayObjectDescriptor.getDisplayObjectID());
        }
        else
        {
            return (-1);
        }
    }

    /**
     * @return The current feed it is rendering.
     */
    public int getFeedIndex()
    {
        if(this.displayObjectDescriptor != null)
        {
            return (this.displayObjectDescriptor.getFeedID());
        }
        else
        {
            return (-1);
        }
    }

    /**
     * @return The InternalProjectionType matching the int value of the descriptor, or UNKNOWN.
     */
    public InternalProjectionType getInternalProjectionType()
    {
        // Linear search over all enum values; a value with no match falls back to UNKNOWN instead
        // of throwing.
        for (InternalProjectionType internalProjectionType : InternalProjectionType.values())
        {
            if(internalProjectionType.getValue() == this.displayObjectDescriptor.getInternalProjectionTypeInt())
            {
                return (internalProjectionType);
            }
        }
        return (InternalProjectionType.UNKNOWN);
    }

    /**
     * @return If the descriptor is currently active or inactive.
     */
    public boolean getIsActive()
    {
        return (this.displayObjectDescriptor != null && this.displayObjectDescriptor.getIsActive());
    }

    /**
     * @return If it should render in stereoscopic mode or not.
     */
    public boolean getIsStereoscopicModeActive()
    {
        return (this.displayObjectDescriptor.isStereoscopicModeActive());
    }

    /**
     * @return The last render timestamp of the descriptor, in nanoseconds.
     */
    public long getLastRenderTimestampInNanoseconds()
    {
        return (this.displayObjectDescriptor.getRts());
    }

    /**
     * @return The signature of the mesh.
     */
    public int getSignature()
    {
        return (this.displayObjectDescriptor.getMeshSignature());
    }

    /**
     * @return The static flags related to the DisplayObjectDescriptor mapped to a string.
     */
    public String getStaticDisplayObjectDescriptorFlagsAsString()
    {
        return (this.displayObjectDescriptor.getStaticDisplayObjectDescriptorFlagsAsString());
    }

    /**
     * @return The tilt angle of the current mesh in radians.
     */
    public float getTiltInRadian()
    {
        return (this.displayObjectDescriptor.getTiltInRadian());
    }

    /**
     * Initializes the ClearVR Mesh with the provided display object descriptor
     *
     * @param displayObjectDescriptor        Descriptor to initialize this ClearVRMesh with
     */
    public void initialize(DisplayObjectDescriptorWrapper displayObjectDescriptor)
    {
        this.displayObjectDescriptor = displayObjectDescriptor;
        // Bounds come from the descriptor, not the vertices, so they must be recomputed once it is
        // set.
        this.updateBounds();
    }

    @Override
    public String toString()
    {
        return(super.toString() + ". DOD desc: " + this.displayObjectDescriptor.toString());
    }

    @Override
    public void updateBounds()
    {
        // Also called from the base constructor, before a descriptor is set
        if(this.displayObjectDescriptor == null)
        {
            // The base constructor calls setVertices, which calls this method while the descriptor
            // is still null, so it returns without doing anything.
            return;
        }

        ClearVRBounds bounds = new ClearVRBounds();
        bounds.setCenter(new Vector3(0, 0, 0));
        Vector3 extents = new Vector3(this.displayObjectDescriptor.getBoundX(), this.displayObjectDescriptor.getBoundY(), this.displayObjectDescriptor.getBoundZ());

        // A zero extent would make the bounds flat, so a size of 1 stands in for it.
        if (extents.x == 0)
        {
            extents.x = 1;
        }
        if (extents.y == 0)
        {
            extents.y = 1;
        }
        if (extents.z == 0)
        {
            // Omnidirectional meshes get full depth; flat ones get only a thin 0.01 slab.
            if(this.getClearVRMeshType().getIsOmnidirectional())
            {
                extents.z = 1;
            }
            else
            {
                extents.z = 0.01;
            }
        }

        bounds.setExtents(extents);
        // After the substitutions above none of these can be zero, so this warning does not fire
        // with the current code.
        if(bounds.getExtents().x == 0 || bounds.getExtents().y == 0 || (bounds.getExtents().z == 0 && this.getClearVRMeshType().getIsOmnidirectional()))
        {
            TMLogger.warning(LOG_SUBCOMPONENT, "ClearVRMesh bounds are likely invalid. Got: %s for mesh type: %s", bounds.getExtents(), this.getClearVRMeshType());
        }

        this.setBoundsLocalSpace(bounds);
    }

    /**
     * Update the descriptor read state.
     */
    public void updateDisplayObjectDescriptorReadState()
    {
        this.displayObjectDescriptor.updateReadState();
    }

}
