package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;

/**
 * One outcome is reported per call: success, failure or interruption.
 */
public interface CallCoreRawResponseInterface {
    void onSuccess(Core.CallCoreResponse coreResponse); // The request succeeded, coreResponse contains more information on the returned data.
    void onFailure(PlayerFailureEvent playerFailureEvent); // The request failed. PlayerFailureEvent contains more info on the error.
    void onInterrupted(); // The request has been interrupted.
}
