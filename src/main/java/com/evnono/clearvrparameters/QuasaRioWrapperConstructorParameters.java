/*
 * Bundles what the wrapper needs at construction: the SDK type, a device app ID, and weak
 * references to the activity, its application context and the external interface, so holding these
 * parameters does not keep those objects alive. generateDeviceAppId replaces the given ID with one
 * computed by DeviceAppIdGenerator from the application context, which get() yields as null once
 * collected.
 */
package com.evnono.clearvrparameters;

import android.app.Activity;
import android.content.Context;

import com.evnono.clearvrcorewrapper.QuasaRioWrapperExternalInterface;
import com.evnono.clearvrcorewrapper.DeviceAppIdGenerator;
import com.evnono.clearvrenums.SDKType;

import java.lang.ref.WeakReference;
import java.security.NoSuchAlgorithmException;

public class QuasaRioWrapperConstructorParameters
{

    public QuasaRioWrapperConstructorParameters(QuasaRioWrapperExternalInterface externalInterface, SDKType sdkType, Activity activity, String deviceAppID)
    {
        this.sdkType = sdkType;
        this.quasaRioWrapperExternalInterface = new WeakReference<>(externalInterface);
        this.activity = new WeakReference<>(activity);
        this.deviceAppId = deviceAppID;

        // The application context is read from the activity right away, so the activity passed in
        // must be non-null.
        this.applicationContext =  new WeakReference<>(activity.getApplicationContext());
    }

    public void generateDeviceAppId() throws NoSuchAlgorithmException
    {
        this.deviceAppId = DeviceAppIdGenerator.getSHA256DeviceAppId(this.applicationContext.get());
    }

    public SDKType getSDKType()
    {
        return this.sdkType;
    }


    public final WeakReference<Activity> activity;
    public final WeakReference<Context> applicationContext;
    public final WeakReference<QuasaRioWrapperExternalInterface> quasaRioWrapperExternalInterface;
    public String deviceAppId;
    private final SDKType sdkType;
    @Override
    public String toString()
    {
        return String.format("DeviceAppID: %s, activity: %s",this.deviceAppId, this.activity);
    }
}
