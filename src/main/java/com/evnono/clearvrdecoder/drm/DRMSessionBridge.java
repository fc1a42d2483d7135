/*
 * Connects a native-side caller, reached through goBridge, to Android's MediaDrm and MediaCrypto
 * for Widevine content. A caller first runs initializeSession, which stores the new session by
 * content id in the static SESSIONS map. It then uses getKeyRequestChallenge to build the license
 * challenge and provideKeyResponse to install the license. Sessions are released by
 * destroySession, or by syncActiveSessions when the caller no longer lists them. When MediaDrm
 * reports NotProvisionedException, the provisioning request goes to goBridge, and key expiration
 * updates go to goBridge from a dedicated handler thread. Failures are mostly returned as
 * DRMBridgeResult error codes and messages instead of being thrown.
 */
package com.evnono.clearvrdecoder.drm;

import android.app.Activity;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.RequiresApi;

import quasario.Quasario;

import com.evnono.clearvrdecoder.util.Quirks;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.LogLevel;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

import cyvaren.DRMBridgeResult;
import cyvaren.DRMSessionInput;
import cyvaren.DRMSessionOutput;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("ImplicitArrayToString")
public class DRMSessionBridge implements DRMSessionInput {
    /**
     * Logger for the static support query, which has no instance and so cannot use the
     * per-instance logger.
     */
    private static final TMLoggerSubcomponent STATIC_SUB_COMPONENT = new TMLoggerSubcomponent("DRMSessionBridge", LogComponent.MEDIA_FLOW, LogLevel.DEBUG);
    /**
     * Tagged with this instance's hashCode so log lines from different bridge instances can be
     * told apart.
     */
    private final TMLoggerSubcomponent SUB_COMPONENT = new TMLoggerSubcomponent(String.format(Locale.US, "DRMSessionBridge (" + this.hashCode() + ")"), LogComponent.MEDIA_FLOW, LogLevel.DEBUG);
    /**
     * Receives provisioning requests and key expiration updates, and supplies the provisioning
     * responses.
     */
    private final DRMSessionOutput goBridge;
    /**
     * Scheme identifier used for every MediaDrm and MediaCrypto created here and for the support
     * query.
     */
    public static final UUID WIDEVINE_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);
    /**
     * Keyed by content id and static, so every bridge instance sees the same sessions. A second
     * initializeSession for the same id releases the earlier session and replaces the map entry.
     */
    public final static ConcurrentMap<String, DRMSession> SESSIONS = new ConcurrentHashMap<>();
    /**
     * Passed both to isCryptoSchemeSupported and to getKeyRequest.
     */
    private static final String DRM_MIME_TYPE = "video/mp4";
    /**
     * Cache for getSupportedDRMSystemsUUIDS: null means not queried yet. It is set to "" when the
     * first query starts, so if every attempt times out, later calls return "" without querying
     * again.
     */
    private static String supportedDRMSystemUUIDS = null;
    /**
     * Started in the constructor; its looper runs the expiration listeners of all sessions created
     * by this instance.
     */
    private final HandlerThread expirationUpdateHandlerThread;

    public DRMSessionBridge(DRMSessionOutput goBridge) {
        this.goBridge = goBridge;
        this.expirationUpdateHandlerThread = new HandlerThread("TM-DRMOnExpirationUpdateThread");
        expirationUpdateHandlerThread.start();
    }

    /**
     * Closes given MediaDrm for release
     *
     * @param mediaDrm Media Drm instance to be cleared
     */
    private void close(final MediaDrm mediaDrm) {
        // Null is accepted so error paths can call this before a MediaDrm was created.
        if (mediaDrm == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mediaDrm.release();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            mediaDrm.release();
        } else {
            mediaDrm.release();
        }
    }

    /**
     * Returns null on success, or the goBridge result when its error code is nonzero; callers test
     * for null. DeniedByServerException from provideProvisionResponse propagates to the caller.
     */
    private DRMBridgeResult provision(MediaDrm mediaDrm) throws DeniedByServerException {
        MediaDrm.ProvisionRequest provisionRequest = mediaDrm.getProvisionRequest();
        DRMBridgeResult provisionResponse = goBridge.provisionRequest(provisionRequest.getDefaultUrl(), provisionRequest.getData());
        if (provisionResponse.getErrorCode() != 0) {
            return provisionResponse;
        }
        mediaDrm.provideProvisionResponse(provisionResponse.getResult());
        return null;
    }

    /**
     * Makes up to three attempts, and only the first failure is kept in lastResult. Example:
     * attempt 0 throws NotProvisionedException, provisioning succeeds, and the loop skips the
     * sleep, so attempt 1 opens the session. If provisioning fails every time, three requests are
     * sent, with a 500 ms pause after each, and the first failure is returned.
     */
    private DRMBridgeResult openSession(MediaDrm mediaDrm) throws DeniedByServerException, InterruptedException {
        DRMBridgeResult lastResult = null;

        for (int i = 0; i < 3; ++i) {
            try {
                byte[] mediaDrmSessionId = mediaDrm.openSession();

                DRMBridgeResult result = new DRMBridgeResult();
                result.setResult(mediaDrmSessionId);
                return result;
            } catch (NotProvisionedException notProvisionedException) {
                DRMBridgeResult provisionResult = provision(mediaDrm);
                // Only a null result means provisioning succeeded; otherwise the provisioning
                // error is kept.
                if (provisionResult == null) {
                    // Provisioned successfully: retry right away
                    continue;
                }
                if (lastResult == null) {
                    lastResult = provisionResult;
                }
            } catch (ResourceBusyException resourceBusyException) {
                // A busy resource gets a generic initialize error, and the attempt is retried
                // after the pause.
                if (lastResult == null) {
                    lastResult = new DRMBridgeResult();
                    lastResult.setErrorCode(EvnonoErrorCode.DRM_SESSION_INITIALIZE_ERROR.getValue());
                    lastResult.setErrorMessage("unable to open session: " + resourceBusyException.getMessage());
                }
            }

            // Reached only after a failure that was not followed by successful provisioning.
            Thread.sleep(500);
        }

        // lastResult is still null only when each attempt provisioned successfully and openSession
        // kept reporting not provisioned.
        if (lastResult == null) {
            lastResult = new DRMBridgeResult();
            lastResult.setErrorCode(EvnonoErrorCode.DRM_SESSION_INITIALIZE_ERROR.getValue());
            lastResult.setErrorMessage("unable to open session: still not provisioned after provisioning");
        }
        return lastResult;
    }

    /**
     * Same three-attempt scheme as openSession, but the pause is taken only when provisioning
     * fails. Exceptions other than NotProvisionedException propagate to getKeyRequestChallenge,
     * which wraps them. Requests streaming keys with no optional parameters.
     */
    private DRMBridgeResult getKeyRequest(DRMSession drmSession, byte[] pssh) throws DeniedByServerException, InterruptedException {
        DRMBridgeResult lastResult = null;

        for (int i = 0; i < 3; ++i) {
            try {
                MediaDrm.KeyRequest keyRequest = drmSession.mediaDrm.getKeyRequest(drmSession.sessionID, pssh, DRM_MIME_TYPE, MediaDrm.KEY_TYPE_STREAMING, null);

                DRMBridgeResult result = new DRMBridgeResult();
                result.setResult(keyRequest.getData());
                return result;
            } catch (NotProvisionedException notProvisionedException) {
                DRMBridgeResult provisionResult = provision(drmSession.mediaDrm);
                if (provisionResult != null) {
                    if (lastResult == null) {
                        lastResult = provisionResult;
                    }
                    Thread.sleep(500);
                }
            }
        }

        if (lastResult == null) {
            lastResult = new DRMBridgeResult();
            lastResult.setErrorCode(EvnonoErrorCode.DRM_SESSION_KEY_REQUEST_FAILURE.getValue());
            lastResult.setErrorMessage("unable to get key request: still not provisioned after provisioning");
        }
        return lastResult;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public synchronized static String getSupportedDRMSystemsUUIDS(Activity gameActivity) {
        if(supportedDRMSystemUUIDS == null) {
            supportedDRMSystemUUIDS = "";
            // A non-empty value persisted under "drm" answers the query without touching MediaDrm.
            String supportedDRMSystemsUUIDSFromPersistence = Quasario.loadMediaFlowPersistence("drm");
            if(supportedDRMSystemsUUIDSFromPersistence != null && !supportedDRMSystemsUUIDSFromPersistence.isEmpty()) {
                supportedDRMSystemUUIDS = supportedDRMSystemsUUIDSFromPersistence;
                return supportedDRMSystemsUUIDSFromPersistence;
            }

            String queriedUUIDS = null;
            // Each support check runs on the pool so a call that hangs can be abandoned after 1000
            // ms, with up to five attempts in total.
            ExecutorService executorService = Executors.newFixedThreadPool(5);
            try {
                for (int i = 0; i < 5; i++) {
                    // Each attempt runs on the executor and is bounded by a timeout
                    TMLogger.debug(STATIC_SUB_COMPONENT, String.format("Querying widevine support (attempt %d, timeout %dms)", i, 1000));
                    Future<String> result = null;
                    try {
                        result = executorService.submit(() -> {
                            if (MediaDrm.isCryptoSchemeSupported(WIDEVINE_UUID, DRM_MIME_TYPE)) {
                                return WIDEVINE_UUID.toString();
                            }
                            return "";
                        });
                        // A timeout throws here and leaves queriedUUIDS null, so the loop tries
                        // again.
                        String resultString = result.get(1000, TimeUnit.MILLISECONDS);
                        queriedUUIDS = resultString;
                        // An empty string is still a definite answer, so the loop stops and "not
                        // supported" is cached and persisted.
                        if (resultString.isEmpty()) {
                            TMLogger.debug(STATIC_SUB_COMPONENT, "Querying widevine support: Not Supported");
                        } else {
                            TMLogger.debug(STATIC_SUB_COMPONENT, "Querying widevine support: Supported");
                        }
                    } catch (Exception e) {
                        TMLogger.warning(STATIC_SUB_COMPONENT, String.format("Unable to query widevine support (attempt %d): %s - %s", i, e.getClass().getSimpleName(), e.getMessage()));
                    } finally {
                        if(result != null) {
                            // After a timeout this interrupts the stuck task; after a completed
                            // task it has no effect.
                            result.cancel(true);
                        }
                    }

                    if (queriedUUIDS != null) {
                        break;
                    }
                }

                // After five failed attempts nothing is persisted, and the cache keeps the "" set
                // earlier.
                if (queriedUUIDS == null) {
                    TMLogger.error(STATIC_SUB_COMPONENT, String.format("Unable to query widevine support after %d attempts -> MediaDrm API might be stuck", 5));
                } else {
                    supportedDRMSystemUUIDS = queriedUUIDS;
                    try {
                        // A persistence failure is only logged, and the in-memory cache still
                        // holds the result.
                        Quasario.saveMediaFlowPersistence("drm", queriedUUIDS);
                    } catch (Exception e) {
                        TMLogger.warning(STATIC_SUB_COMPONENT, "Unable to save widevine support to persistence: " + e.getClass().getSimpleName() + " - " + e.getMessage());
                    }
                    if (supportedDRMSystemsUUIDSFromPersistence != null && !supportedDRMSystemsUUIDSFromPersistence.isEmpty()) {
                        supportedDRMSystemUUIDS = supportedDRMSystemsUUIDSFromPersistence;
                        return supportedDRMSystemsUUIDSFromPersistence;
                    }
                }
            } finally {
                // shutdownNow also interrupts any tasks that are still running when the method
                // returns.
                executorService.shutdownNow();
            }
        }
        return supportedDRMSystemUUIDS;
    }

    /**
     * Initializes a new DRM session at native level by building all required
     * components (mediaDrm, mediaCrypto, sessionId, ...)
     *
     * @param contentId    id of the drm session to be created
     * @param drmScheme    cipher scheme of the content, "cenc" or "cbcs"
     *
     * @return result of the initialization, carrying an error code and message on failure
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public DRMBridgeResult initializeSession(final String contentId, final String drmScheme, final boolean secureDecoderRequired) {
        // Runs its steps in order: create MediaDrm, choose the security level, open the session,
        // create MediaCrypto, map the cipher scheme, then register the session. Each failure path
        // releases what was acquired so far.
        TMLogger.debug(SUB_COMPONENT, String.format("Initializing DRM Widevine session with content id [%s], cipherScheme [%s], configureForL3 [%b]. Currently active sessions: %d", contentId, drmScheme, secureDecoderRequired, SESSIONS.size()));
        DRMBridgeResult result = new DRMBridgeResult();
        MediaDrm mediaDrm = null;
        byte[] mediaDrmSessionId = null;
        MediaCrypto mediaCrypto = null;

        try {
            mediaDrm = new MediaDrm(WIDEVINE_UUID);
            // The listener runs on expirationUpdateHandlerThread and captures contentId, so
            // updates are reported under the id given here.
            mediaDrm.setOnExpirationUpdateListener((mediaDrm1, sessionId, expiresInMillisTimestamp) -> {
                // The timestamp is absolute milliseconds; integer division truncates, so a
                // timestamp 90,500 ms ahead gives 90 s and one 999 ms ahead gives 0, which is
                // skipped.
                long expiresInSeconds = (expiresInMillisTimestamp-System.currentTimeMillis()) / 1000;
                // Only report expirations that lie in the future
                if(expiresInSeconds <= 0) {
                    return;
                }
                TMLogger.info(SUB_COMPONENT, String.format("Session expiration updated for content id [%s]: expires in %ds", contentId, expiresInSeconds));
                goBridge.updateExpiresIn(contentId,expiresInSeconds);
            }, new Handler(expirationUpdateHandlerThread.getLooper()));

            // Use the L3 security level when requested or when the device requires it
            if (secureDecoderRequired || Quirks.widevineRequiresL3SecurityLevel()) {
                // Set before openSession below, so the session opened afterwards uses this level.
                mediaDrm.setPropertyString("securityLevel", "L3");
                // The caller receives a one-byte payload in this case and in the quirk case below;
                // otherwise the result carries no payload.
                result.setResult(new byte[]{0});
            } else {
                if (Quirks.widevineAcceptsL3OnlyLicenseInDefaultSession()) {
                    byte[] response = new byte[]{0};
                    result.setResult(response);
                }
            }

            // At this point only mediaDrm exists, so closing it is the only cleanup needed before
            // returning the open error.
            DRMBridgeResult openSessionResult = openSession(mediaDrm);
            if(openSessionResult.getErrorCode() != 0) {
                close(mediaDrm);
                return openSessionResult;
            }

            mediaDrmSessionId = openSessionResult.getResult();

            // Binds the crypto object to this session id; it is kept in the DRMSession for
            // decoding.
            mediaCrypto = new MediaCrypto(WIDEVINE_UUID, mediaDrmSessionId);

            int drmCipherScheme;
            MediaCodec.CryptoInfo.Pattern playbackPattern;

            // A null drmScheme throws here and goes through the catch block. cenc maps to 1 with
            // no pattern; cbcs maps to 2 with pattern (1, 9), meaning one encrypted block followed
            // by nine clear blocks.
            switch (drmScheme) {
                case "cenc": {
                    drmCipherScheme = 1;
                    playbackPattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
                }
                break;
                case "cbcs": {
                    drmCipherScheme = 2;
                    playbackPattern = new MediaCodec.CryptoInfo.Pattern(1, 9);
                }
                break;
                default:
                    // Releases in reverse order of acquisition: crypto, then session, then
                    // MediaDrm.
                    mediaCrypto.release();
                    mediaDrm.closeSession(mediaDrmSessionId);
                    close(mediaDrm);
                    result.setErrorCode(EvnonoErrorCode.DRM_SESSION_UNSUPPORTED_CIPHER_SCHEME.getValue());
                    result.setErrorMessage("unimplemented drm cipher scheme: " + drmScheme);
                    return result;
            }

            DRMSession drmSession = new DRMSession(mediaDrmSessionId, mediaCrypto, mediaDrm, drmCipherScheme, playbackPattern);

            // Runs only after the new session is fully built, so a failed initialize leaves an
            // earlier session for the same id in place.
            destroySession(contentId);
            SESSIONS.put(contentId, drmSession);
            TMLogger.debug(SUB_COMPONENT, String.format("Initialized DRM Widevine session with contentId [%s], secure: %s. Currently active sessions: %d", contentId, drmSession.requiresSecureDecoder(), SESSIONS.size()));
            return result;
        } catch (Exception e) {
            // Releases only the resources that were acquired before the exception. A non-null
            // session id implies mediaDrm is non-null.
            if (mediaCrypto != null) {
                mediaCrypto.release();
            }
            if (mediaDrmSessionId != null) {
                mediaDrm.closeSession(mediaDrmSessionId);
            }
            close(mediaDrm);
            // The stack trace is captured as a string so it can travel back in the result.
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            result.setErrorCode(EvnonoErrorCode.DRM_SESSION_INITIALIZE_ERROR.getValue());
            result.setErrorMessage(e.getClass().getSimpleName() + " in initialize: " + e.getMessage());
            result.setStack(sw.toString());
            return result;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public DRMBridgeResult provideKeyResponse(final String contentId, final byte[] keyResponse, boolean requiresSecureDecoder) {
        DRMBridgeResult result = new DRMBridgeResult();

        // A missing session id is reported as an error code, not an exception.
        DRMSession drmSession = SESSIONS.get(contentId);

        if (drmSession == null) {
            result.setErrorCode(EvnonoErrorCode.DRM_SESSION_KEY_REQUEST_FAILURE.getValue());
            result.setErrorMessage("session with content id [" + contentId + "] not found in provideKeyResponse");
            return result;
        }

        // The flag is set before the key response is installed and stays set even if installing
        // fails.
        if(requiresSecureDecoder) {
            // Only the session's secure decoder flag is set here
            TMLogger.debug(SUB_COMPONENT, "Detected L1 content: requires secure decoder");
            drmSession.setRequiresSecureDecoder();
        }

        try {
            // On success the result carries neither an error code nor a payload.
            drmSession.mediaDrm.provideKeyResponse(drmSession.sessionID, keyResponse);
            return result;
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            result.setErrorCode(EvnonoErrorCode.DRM_SESSION_KEY_REQUEST_FAILURE.getValue());
            result.setErrorMessage(e.getClass().getSimpleName() + " in provideKeyResponse: " + e.getMessage());
            result.setStack(sw.toString());
            return result;
        }
    }

    /**
     * Destroys the widevine drm session with the given id
     *
     * @param contentId drm session id
     */
    @Override
    public void destroySession(final String contentId) {
        // Removing the entry first means that a repeated or concurrent call for the same id finds
        // nothing and does nothing.
        try {
            DRMSession session = SESSIONS.remove(contentId);
            if (session != null) {
                session.mediaCrypto.release();
                session.mediaDrm.closeSession(session.sessionID);
                close(session.mediaDrm);
            }
        } catch (Exception e) {
            // Errors are logged rather than thrown, so the call in initializeSession cannot abort
            // a newly built session.
            TMLogger.error(SUB_COMPONENT, String.format("exception while trying to close DRM Widevine session with content id [%s]: %s", contentId, e));
        }
    }

    /**
     * Returns the drm request to be used for license request
     *
     * @param contentId id of the widevine drm session
     * @param pssh      pssh to be included in the license request
     *
     * @return result holding the key request data, or an error code and message on failure
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public DRMBridgeResult getKeyRequestChallenge(final String contentId, final byte[] pssh) {
        // Delegates to getKeyRequest, which handles provisioning retries; only exceptions that
        // escape it are wrapped here.
        DRMBridgeResult result = new DRMBridgeResult();

        DRMSession drmSession = SESSIONS.get(contentId);

        if (drmSession == null) {
            result.setErrorCode(EvnonoErrorCode.DRM_SESSION_KEY_REQUEST_FAILURE.getValue());
            result.setErrorMessage("session with content id [" + contentId + "] not found in getKeyRequestChallenge");
            return result;
        }

        try {
            return getKeyRequest(drmSession, pssh);
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            result.setErrorCode(EvnonoErrorCode.DRM_SESSION_KEY_REQUEST_FAILURE.getValue());
            result.setErrorMessage(e.getClass().getSimpleName() + " in getKeyRequestChallenge: " + e.getMessage());
            result.setStack(sw.toString());
            return result;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public long queryDRMSessionSupport() {
        // Always set at least to something reasonable
        int maxSessions = 2;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // A temporary MediaDrm is created only to read the count and is closed right
                // after.
                MediaDrm mediaDrm = new MediaDrm(WIDEVINE_UUID);
                int maxSessionCount = mediaDrm.getMaxSessionCount();
                if (maxSessionCount > maxSessions) {
                    maxSessions = maxSessionCount;
                }
                close(mediaDrm);
                // Logs the raw count from the device, which can be lower than the returned value.
                TMLogger.debug(SUB_COMPONENT, String.format("Detected max simultaneous DRM sessions [%d]", maxSessionCount));
            }
        } catch (Exception e) {
            TMLogger.error(SUB_COMPONENT, String.format("exception while trying to query max session count: %s", e));
        }
        return maxSessions;
    }


    /**
     * Compare a list of active drm sessions with the actual list known on the java side, forcing
     * java to release the resources if not already done
     *
     * @param allowedSessionsCommaSeparated list of strings
     * @return list of comma separated session ids which have been synced properly
     */
    @Override
    public String syncActiveSessions(String allowedSessionsCommaSeparated) {
        // Allowed entries carry a "-" prefix. For example, input "-a,-b" with sessions {a, c}
        // destroys c and returns "-a". An empty string splits to one empty entry, so every session
        // is destroyed.
        List<String> allowedSessions = Arrays.asList(allowedSessionsCommaSeparated.split(","));
        // The keys are copied into a snapshot so destroySession can remove map entries while this
        // loop runs.
        Set<String> sessions = new HashSet<>(SESSIONS.keySet());
        Set<String> syncedSessions = new HashSet<>();
        for (String contentId : sessions) {
            if (allowedSessions.contains("-"+contentId)) {
                syncedSessions.add("-"+contentId);
            } else {
                TMLogger.warning(SUB_COMPONENT, String.format("Removing out of sync DRM Widevine session with content id [%s]. Currently active sessions: %d", contentId, SESSIONS.size()));
                this.destroySession(contentId);
            }
        }

        // Built from a HashSet, so the ids come back in no defined order.
        return String.join(",", syncedSessions);
    }
}
