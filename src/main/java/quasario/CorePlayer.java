/*
 * Java handle to one native player object, identified by an integer reference number that Seq
 * tracks on both sides. The object is built in one of two ways: the int constructor adopts a
 * reference that already exists, and the no-argument constructor asks native code for a new one
 * through __New. Both ways register the proxy with Seq.trackGoRef. Every operation is a native
 * call, and many method names match static functions on Quasario, which take no player receiver.
 * The static initializer touches Quasario first, so Quasario's setup, including _init, has
 * finished before any CorePlayer native method runs.
 */
package quasario;

import go.Seq;

import cyvaren.AudioConfig;
import cyvaren.DRM;
import cyvaren.NextFrame;
import cyvaren.PlatformBridge;

public final class CorePlayer implements Seq.Proxy {
    static { Quasario.touch(); }
    
    /**
     * Reference number of the native object; it is fixed for the life of this proxy and handed out
     * by incRefnum.
     */
    private final int refnum;
    
    /**
     * Records one more use of refnum with Seq before returning it, so each caller that passes the
     * number on is counted.
     */
    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
    
    /**
     * Adopts a reference that already exists on the native side; no new native object is created.
     */
    public CorePlayer(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Creates a fresh native object through __New, then tracks the returned number the same way
     * the adopting constructor does.
     */
    public CorePlayer() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    /**
     * Everything from here to versionLong is a native instance method with no Java-side checks, so
     * null or malformed arguments, including the byte arrays, reach native code exactly as given.
     */
    public native void awake();
    
    public native String callCore(String cmd);
    
    public native boolean createQuasaRioContextProto(byte[] proto);
    
    public native void destroyQuasaRioContext();
    
    public native void frameRendered(long uniqueIdx);
    
    public native long getActiveDisplayObjectCount();
    
    public native String getArrayParameter(String key, long idx);
    
    public native String getLogs();
    
    public native String getParameter(String key);
    
    public native boolean getPiPState();
    
    public native boolean hasScheduledSetFeedLayout();
    
    public native void initializeProto(byte[] proto);
    
    public native void internalForcePanic(long panicCode);
    
    public native boolean isLocalAudioEnabled();
    
    public native String loadMediaFlowPersistence(String persistenceKey);
    
    public native void log(String str, int level, int minVersionLevel);
    
    public native void logWithTimestamp(String str, int level, int minVersionLevel, long unixSecondsNano);
    
    public native void mseInitializationFinished(int handle, Exception err);
    
    public native void mseNewCurrentTime(long timestamp, double currentTime);
    
    public native void mseStateReport(MSEStateReport msr);
    
    public native void msedrmInitFinished(int handle, Exception err);
    
    public native int netRunningTime();
    
    public native int netRunningTimeInclPaused();
    
    public native NextFrame nextCyvaren();
    
    public native void pause();
    
    public native long playerIdx();
    
    public native void registerCallbackHandler(MFCallbackHandler cb);
    
    public native void registerCallbackHandlerStatic(MFCallbackHandlerStatic cb);
    
    public native void registerNRPCallbackHandlerVoid(long uniqueIdx);
    
    public native void registerScriptHandler(ScriptHandler scriptHandler);
    
    public native void releasePlayer();
    
    public native void removeNativeDRMSession(String userData);
    
    public native void resetConfiguration();
    
    public native void runAndBlock();
    
    public native void saveMediaFlowPersistence(String key, String itemToSave);
    
    public native void seekProto(byte[] protoSeek);
    
    public native void setDataTransformer(DataTransformer dt);
    
    public native void setDebugEventListener(DebugEventListener del);
    
    public native void setLicenseMonitor(LicenseMonitor lm);
    
    public native void setMediaFlowPersistencePath(String path);
    
    public native void setNetworkInterceptor(NetworkInterceptor ni);
    
    public native void setParameter(String key, String v);
    
    public native void setPlatformBridge(PlatformBridge pb);
    
    public native boolean shouldApplyPose(AudioConfig ac);
    
    public native void signalRenderingFinished();
    
    public native void signalSDKEvent(String eventType, String severity, String message, long code, long unixSeconds, long playerIdx, long param1, StatsReport sr);
    
    public native void signalTextureLatched(long textureIdx, long uniqueIdx, long unixSecondsNano);
    
    public native void sleep();
    
    public native String state();
    
    public native void stop();
    
    public native void stopFromSuspend();
    
    public native byte[] timing(long requestFlags);
    
    public native void unpause(byte[] suggestedFramesDisplayerProtoBytes);
    
    public native void updateSceneDescriptionInt64(long uniqueIdx, long descriptionState);
    
    public native void updateSceneDescriptionSlice(byte[] proto);
    
    public native boolean usePassthrough(AudioConfig ac);
    
    public native boolean useSigmaAudioDecoder(AudioConfig ac, DRM d);
    
    public native String version();
    
    public native String versionLong();
    
    /**
     * No state is compared, so any two CorePlayer objects are equal, even ones that wrap different
     * references; a HashSet therefore holds at most one CorePlayer.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof CorePlayer)) {
            return false;
        }
        CorePlayer that = (CorePlayer)o;
        
        return true;
    }
    
    /**
     * Hashes an empty array, which always gives 1, so the result agrees with equals treating all
     * instances alike.
     */
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {
        });
    }
    
    /**
     * Always returns the text CorePlayer{} and reads no native state.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("CorePlayer").append("{");
        return b.append("}").toString();
    }
}
