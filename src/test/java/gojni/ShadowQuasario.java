/*
 * Backs Quasario's static natives in Robolectric by forwarding each one to the static
 * QuasarioCore, so one process-wide core serves every call in a test. Several natives collapse
 * onto the same core call: both version calls, stop and stopFromSuspend, and the three log calls.
 * The per-player variants drop their index, so every player shares the single core's state. Some
 * arguments are not passed on, such as unpause's displayer bytes and most of signalSDKEvent's.
 */
package gojni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import quasario.MFCallbackHandler;
import quasario.Quasario;
import quasario.StatsReport;

/**
 * The host's binding of quasario.Quasario's native methods to the stand-in core (stubs/gojni), as
 * the Go library's JNI exports bind them on a device. Natives of the bound packages that are not
 * listed here return their default value (robolectric.properties instruments quasario and cyvaren).
 */
@Implements(value = Quasario.class, isInAndroidSdk = false)
public class ShadowQuasario {

    @Implementation
    protected static String version() {
        return QuasarioCore.version();
    }

    /**
     * Returns the same string as version.
     */
    @Implementation
    protected static String versionLong() {
        return QuasarioCore.version();
    }

    @Implementation
    protected static String state() {
        return QuasarioCore.state();
    }

    /**
     * The player index is ignored, so every player reports the one core state.
     */
    @Implementation
    protected static String stateForPlayer(long idx0) {
        return QuasarioCore.state();
    }

    /**
     * The context bytes go to the core as given, and its answer is returned as the result.
     */
    @Implementation
    protected static boolean createQuasaRioContextProto(byte[] quasaRioContextProto) {
        return QuasarioCore.createContext(quasaRioContextProto);
    }

    @Implementation
    protected static void initializeProto(byte[] initProto) {
        QuasarioCore.initialize(initProto);
    }

    /**
     * The suggested frames displayer bytes are not passed on.
     */
    @Implementation
    protected static void unpause(byte[] suggestedFramesDisplayerProtoBytes) {
        QuasarioCore.unpause();
    }

    @Implementation
    protected static void pause() {
        QuasarioCore.pause();
    }

    @Implementation
    protected static void sleep() {
        QuasarioCore.sleep();
    }

    @Implementation
    protected static void awake() {
        QuasarioCore.awake();
    }

    @Implementation
    protected static void stop() {
        QuasarioCore.stop();
    }

    /**
     * Same core call as stop.
     */
    @Implementation
    protected static void stopFromSuspend() {
        QuasarioCore.stop();
    }

    @Implementation
    protected static void destroyQuasaRioContext() {
        QuasarioCore.destroyContext();
    }

    @Implementation
    protected static int netRunningTime() {
        return QuasarioCore.netRunningTime(false);
    }

    /**
     * The two running-time natives differ only in the flag passed to the core: false here, true
     * for the one that includes pauses.
     */
    @Implementation
    protected static int netRunningTimeInclPaused() {
        return QuasarioCore.netRunningTime(true);
    }

    @Implementation
    protected static String callCore(String command) {
        return QuasarioCore.callCore(command);
    }

    @Implementation
    protected static String callCoreForPlayer(long index0, String command) {
        // The index is ignored, and the command goes to the single core.
        return QuasarioCore.callCore(command);
    }

    @Implementation
    protected static void setParameter(String key, String data) {
        QuasarioCore.setParameter(key, data);
    }

    @Implementation
    protected static String getParameter(String key) {
        return QuasarioCore.getParameter(key);
    }

    @Implementation
    protected static void resetConfiguration() {
        QuasarioCore.resetConfiguration();
    }

    @Implementation
    protected static void setMediaFlowPersistencePath(String path) {
        QuasarioCore.setPersistencePath(path);
    }

    @Implementation
    protected static void saveMediaFlowPersistence(String key, String data) {
        QuasarioCore.savePersistence(key, data);
    }

    @Implementation
    protected static String loadMediaFlowPersistence(String key) {
        return QuasarioCore.loadPersistence(key);
    }

    @Implementation
    protected static void log(String string, int level, int minVerbosityLevel) {
        // A message is kept only when its level reaches the minimum; level 2 against a minimum of
        // 3 is dropped.
        if (level >= minVerbosityLevel) {
            QuasarioCore.log(string);
        }
    }

    @Implementation
    protected static void logForPlayer(long playerIdx, String string, int level, int minVerbosityLevel) {
        // The player index is ignored, and the same level filter applies.
        log(string, level, minVerbosityLevel);
    }

    @Implementation
    protected static void logWithTimestamp(String string, int level, int minVerbosityLevel, long timestampUnixMicros) {
        // The timestamp is ignored, and the same level filter applies.
        log(string, level, minVerbosityLevel);
    }

    @Implementation
    protected static String getLogs() {
        return QuasarioCore.takeLogs();
    }

    @Implementation
    protected static void signalSDKEvent(String type, String severity, String message, long code, long timestampUnix,
                                         long error, long param1, StatsReport statsReport) {
        // Only severity and message reach the core; type, code, timestamp, error, param1 and
        // statsReport are dropped.
        QuasarioCore.signalSdkEvent(severity, message);
    }

    @Implementation
    protected static void registerCallbackHandler(MFCallbackHandler callbackHandler) {
        // The handler is stored with QuasarioCore, which holds it for the whole process.
        QuasarioCore.registerCallbackHandler(callbackHandler);
    }

    @Implementation
    protected static void setPlatformBridge(cyvaren.PlatformBridge platformBridge) {
        QuasarioCore.setPlatformBridge(platformBridge);
    }
}
