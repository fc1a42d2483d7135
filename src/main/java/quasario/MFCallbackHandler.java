/*
 * Callback contract for frame results, MSE setup, key requests, scene updates, state changes and
 * stats, registered through registerCallbackHandler on CorePlayer or Quasario. Five methods return
 * values (two Strings, two longs and a StatsReport), so the caller gets whatever the
 * implementation returns. Quasario.proxyMFCallbackHandler implements it natively.
 */
package quasario;

import cyvaren.DRM;

public interface MFCallbackHandler {
    void event(String userData, String requestData);
    
    void frameFinished(long idx0, FrameOutput frameOutput, byte[] vMetadata, byte[] aMetadata, short status);
    
    void initializeMSEHandle(MSEInitSegments ims);
    
    void frameFinishedMSE(FrameOutputMSEStyle out);
    
    String getKeyRequest(int requestID, String userData0, int drmSystemID, String userData1, String userData2, byte[] reqBody, byte[] reqTypeSpecificData);
    
    long initializeExternalPlayer(long lowLatency, DRM drm);
    
    String provideKeyResponse(int requestID, String userData0, int statusCode);
    
    void requestSceneDescription();
    
    void sendRendererFrame(byte[] rendererFrameProto);
    
    StatsReport reportStats();
    
    void updateViewportPose(byte[] viewportPose);
    
    void stateChanged(String currentState);
    
    long videoDecoderQueueSize();
}
