// Stand-in for the Go side of the tiled player SDK's core (the gomobile library behind the bound
// packages quasario and cyvaren, served by no registry). It decodes, downloads and renders nothing:
// it keeps the core's state (uninitialized -> initialized -> running/paused -> stopped), its
// parameters, its persisted blobs, its log and the handlers the Java side registers, and answers
// callCore requests with an empty response (error code 0) that echoes the subtitle styling it was
// given and answers an added content item with one feed at its URL. The Java half (quasario.Quasario's native methods) reaches it through the host's binding.
package gojni;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.evnono.clearvrcorewrapper.Core;

public final class QuasarioCore {

    public static final String VERSION = "0.0.0-standin";

    private static final Map<String, String> PARAMETERS = new ConcurrentHashMap<>();
    private static final Map<String, String> PERSISTED = new ConcurrentHashMap<>();
    private static final List<String> LOG = new ArrayList<>();
    private static final List<String> SDK_EVENTS = new ArrayList<>();
    private static volatile String state = "uninitialized";
    private static volatile String persistencePath;
    private static volatile boolean contextCreated;
    private static volatile long runningSinceMillis = -1;
    private static volatile long runningTotalMillis;
    private static volatile long startedMillis = -1;
    private static volatile Object callbackHandler;
    private static volatile Object platformBridge;

    private QuasarioCore() {
    }

    public static String version() {
        return VERSION;
    }

    public static synchronized String state() {
        return state;
    }

    /** Creates the core's context; the core stays uninitialized until initializeProto. */
    public static synchronized boolean createContext(byte[] contextProto) {
        if (!"uninitialized".equals(state) && !"stopped".equals(state)) {
            return false;
        }
        contextCreated = true;
        state = "uninitialized";
        return true;
    }

    public static synchronized void initialize(byte[] initProto) {
        if (!contextCreated) {
            throw new IllegalStateException("No core context: call createQuasaRioContextProto first.");
        }
        state = "initialized";
        startedMillis = System.currentTimeMillis();
    }

    /** Starts (or resumes) playback of what was initialized. */
    public static synchronized void unpause() {
        if ("initialized".equals(state) || "paused".equals(state) || "sleeping".equals(state)) {
            state = "running";
            runningSinceMillis = System.currentTimeMillis();
        }
    }

    public static synchronized void pause() {
        if ("running".equals(state)) {
            stopClock();
            state = "paused";
        }
    }

    public static synchronized void sleep() {
        if ("running".equals(state) || "paused".equals(state)) {
            stopClock();
            state = "sleeping";
        }
    }

    public static synchronized void awake() {
        if ("sleeping".equals(state)) {
            state = "paused";
        }
    }

    public static synchronized void stop() {
        stopClock();
        if (!"uninitialized".equals(state)) {
            state = "stopped";
        }
    }

    public static synchronized void destroyContext() {
        stopClock();
        contextCreated = false;
        callbackHandler = null;
        state = "uninitialized";
    }

    /** Milliseconds spent running; with includePaused, since initialization. */
    public static synchronized int netRunningTime(boolean includePaused) {
        if (includePaused) {
            return startedMillis < 0 ? 0 : (int) (System.currentTimeMillis() - startedMillis);
        }
        long now = runningSinceMillis < 0 ? 0 : System.currentTimeMillis() - runningSinceMillis;
        return (int) (runningTotalMillis + now);
    }

    private static void stopClock() {
        if (runningSinceMillis >= 0) {
            runningTotalMillis += System.currentTimeMillis() - runningSinceMillis;
            runningSinceMillis = -1;
        }
    }

    public static void setParameter(String key, String value) {
        if (value == null) {
            PARAMETERS.remove(key);
        } else {
            PARAMETERS.put(key, value);
        }
    }

    /** The value set for key, or "" as the core answers for an unknown key. */
    public static String getParameter(String key) {
        return PARAMETERS.getOrDefault(key, "");
    }

    public static void resetConfiguration() {
        PARAMETERS.clear();
    }

    public static void setPersistencePath(String path) {
        persistencePath = path;
    }

    /** Keeps the blob under key; in the persistence folder when one is set, so it outlives the run. */
    public static void savePersistence(String key, String data) {
        PERSISTED.put(key, data);
        if (persistencePath != null) {
            try {
                Path file = Paths.get(persistencePath, key);
                Files.createDirectories(file.getParent());
                Files.write(file, data.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                log("persistence: cannot write " + key + ": " + e.getMessage());
            }
        }
    }

    /** The blob saved under key, or "" when nothing was saved. */
    public static String loadPersistence(String key) {
        String data = PERSISTED.get(key);
        if (data == null && persistencePath != null) {
            Path file = Paths.get(persistencePath, key);
            try {
                if (Files.isRegularFile(file)) {
                    data = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
                    PERSISTED.put(key, data);
                }
            } catch (IOException e) {
                log("persistence: cannot read " + key + ": " + e.getMessage());
            }
        }
        return data == null ? "" : data;
    }

    public static void log(String line) {
        synchronized (LOG) {
            LOG.add(line);
        }
    }

    /** The log lines kept since the last call. */
    public static String takeLogs() {
        synchronized (LOG) {
            String logs = String.join("\n", LOG);
            LOG.clear();
            return logs;
        }
    }

    public static void signalSdkEvent(String identifier, String message) {
        synchronized (SDK_EVENTS) {
            SDK_EVENTS.add(identifier + ": " + message);
        }
    }

    public static void registerCallbackHandler(Object handler) {
        callbackHandler = handler;
    }

    public static Object callbackHandler() {
        return callbackHandler;
    }

    public static void setPlatformBridge(Object bridge) {
        platformBridge = bridge;
    }

    public static Object platformBridge() {
        return platformBridge;
    }

    /**
     * Answers a base64 CallCoreRequest with a base64 CallCoreResponse: no error, the subtitle
     * styling of the request when it carried one, and for a content item to add (POPULATE_CONTENT_ITEM)
     * its content info: one feed at the item's URL, with no tracks, as no manifest is read. A request
     * that does not parse gets error code 1.
     */
    public static String callCore(String base64Request) {
        Core.CallCoreResponse.Builder response = Core.CallCoreResponse.newBuilder();
        try {
            Core.CallCoreRequest request = Core.CallCoreRequest.parseFrom(
                    Base64.getMimeDecoder().decode(base64Request));
            if (request.hasSubtitleStyling()) {
                response.setSubtitleStyling(request.getSubtitleStyling());
            }
            if (request.hasPopulateContentItemRequest()) {
                Core.PopulateContentItemRequest item = request.getPopulateContentItemRequest();
                String url = item.getURL().isEmpty() ? item.getContentIdentifier() : item.getURL();
                Core.ContentID id = Core.ContentID.newBuilder().setURL(url).build();
                response.setPopulateContentItemResponse(Core.ContentInfo.newBuilder().setContentID(id)
                        .setNowPlayingKey(item.getNowPlayingKey())
                        .addFeeds(Core.FeedInfo.newBuilder().setURL(url)
                                .setContentFeedID(Core.ContentFeedID.newBuilder().setContentID(id))));
            }
        } catch (Exception e) {
            response.setErrorCode(1).setErrorMessage("Cannot parse the call core request: " + e.getMessage());
        }
        return Base64.getEncoder().encodeToString(response.build().toByteArray());
    }
}
