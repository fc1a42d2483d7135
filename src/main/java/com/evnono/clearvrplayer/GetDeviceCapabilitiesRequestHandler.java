package com.evnono.clearvrplayer;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

/**
 * Provides a method for handling device capability queries after a request has been sent to Core.
 *
 */
public interface GetDeviceCapabilitiesRequestHandler extends BaseRequestHandler {
    /**
     * Called to indicate that the request is complete and pass on the result.
     *
     * @param deviceCapabilities {@link DeviceCapabilities} instance.
     */
    @UiThread
    void onComplete(@NonNull DeviceCapabilities deviceCapabilities);
}
