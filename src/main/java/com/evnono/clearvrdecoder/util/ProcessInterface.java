/*
 * Callbacks through which components report messages, lifecycle states, fatal errors, SDK events
 * and exceptions. Each callback takes the reporting component's ProcessTypes value first, so one
 * implementer can serve all eight kinds listed. Besides a ClearVRMessage, the emergency-exit and
 * SDK-event callbacks carry a text and a LogComponent. The exception callback carries the
 * exception and whether it was remote.
 */
package com.evnono.clearvrdecoder.util;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrenums.LogComponent;

public interface ProcessInterface {
    public enum ProcessTypes {
        TM_PROCESS_DRM_MANAGER,
        TM_PROCESS_AUDIO_PLAYBACK_ENGINE,
        TM_PROCESS_AUDIO_DECODER,
        TM_PROCESS_VIDEO_DECODER,
        TM_PROCESS_VIDEO_DECODER_STREAM,
        TM_PROCESS_VIDEO_DECODER_STREAM_MANAGER,
        TM_PROCESS_CLEAR_VR_CORE_WRAPPER,
        TM_PROCESS_CLEAR_VR_CORE
    }

    void cbProcessGenericMessage(ProcessTypes processType, ClearVRMessage message);
    void cbProcessIsRunning(ProcessTypes processType, ClearVRMessage message);
    void cbProcessIsInitialized(ProcessTypes processType, ClearVRMessage message);
    void cbProcessIsStopped(ProcessTypes processType, ClearVRMessage message);
    void cbProcessEmergencyExit(ProcessTypes processType, String error, ClearVRMessage message, LogComponent logComponent);
    void cbProcessSignalSDKEvent(ProcessTypes processType, String eventName, ClearVRMessage message, LogComponent logComponent);
    void cbProcessHandleQuasaRioException(ProcessTypes processType, final Exception e, final boolean isRemoteException);

}
