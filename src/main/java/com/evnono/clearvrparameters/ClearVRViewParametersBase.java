package com.evnono.clearvrparameters;

import android.content.Context;

import com.evnono.clearvrenums.NRPBridgeTypes;
import com.evnono.clearvrnativerendererplugin.parameters.LoadParameters;

/**
 * The bridge type is fixed when the object is built. The context and load parameters may be set
 * later, and either may still be null.
 */
public abstract class ClearVRViewParametersBase {
    public final NRPBridgeTypes nrpBridgeType;
    public Context applicationContext;
    public LoadParameters loadParameters;

    public ClearVRViewParametersBase(NRPBridgeTypes nrpBridgeType) {
        this.nrpBridgeType = nrpBridgeType;
    }

    /**
     * Set the parameters that get passed down to the native renderer plugin.
     *
     * @param loadParameters the load parameters
     */
    public void internalSetLoadParameters(LoadParameters loadParameters) {
        this.loadParameters = loadParameters;
    }

    /**
     * Sets the Android application context.
     *
     * @param context The new application context.
     */
    public void setApplicationContext(Context context) {
        this.applicationContext = context;
    }
}
