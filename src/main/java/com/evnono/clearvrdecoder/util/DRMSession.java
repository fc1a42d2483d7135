/*
 * Wraps one Android MediaDrm instance for a piece of protected content: it creates and provisions
 * the DRM, exchanges a license, reports properties and key status, and finally releases
 * everything. Callers run initializeMediaDRM first, which creates MediaDrm, opens a session and
 * provisions the device over HTTP when needed. They then call getKeyRequestBase64 to get a base64
 * license challenge and pass the server's base64 reply to provideKeyResponse. The mediaDRM,
 * session and psshData fields are shared state across these steps; psshData being non-null is what
 * marks the session as initialized, and stop() clears it together with mediaDRM. A lock counter
 * and a last-active timestamp let an owner tell whether the session is in use or how long it has
 * been idle, and buildCryptoInfo turns per-sample DRM metadata into MediaCodec.CryptoInfo.
 */
package com.evnono.clearvrdecoder.util;

import android.content.Context;
import android.drm.DrmInfo;
import android.drm.DrmInfoRequest;
import android.drm.DrmManagerClient;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaCryptoException;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;
import android.media.UnsupportedSchemeException;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.DRMTypes;
import com.evnono.clearvrenums.DrmSubtype;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

import cyvaren.DRM;

import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class DRMSession {

    private static final long DEVICE_IS_PROVISIONED = 0L;
    private static final long DEVICE_IS_NOT_PROVISIONED = 1;
    private static final long DEVICE_IS_PROVISIONED_SD_ONLY = 2L;
    private final static TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent("DRMSession", LogComponent.MEDIA_FLOW, null);
    /**
     * Per-instance logger tagged with this object's hashCode, so log lines from several sessions
     * alive at once can be told apart.
     */
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT;
    private MediaCrypto mediaCrypto;
    public final DRMTypes drmType;
    public final Context context;
    /**
     * Decoded init data from the last key request. A non-null value makes getIsInitialized true
     * and is required for equals to match; stop() resets it to null.
     */
    private byte[] psshData = null;
    /**
     * Starts as "unknown" and can be given a real value only once through setCipherScheme.
     */
    private String cipherScheme = "unknown";
    private final int drmContentID;
    /**
     * A System.nanoTime reading, meaningful only as a difference from a later reading; the
     * constructor overwrites the -1 straight away.
     */
    private long lastTimeActiveInNanoseconds = -1;
    /**
     * Not final because initializeMediaDRM may override the requested subtype with WIDEVINE_L3.
     */
    private DrmSubtype drmSubtype;
    /// If greater than 0, DRM is in locked state
    private int lockCounter = 0;

    private MediaDrm mediaDRM;
    /**
     * Stays null until provideKeyResponse succeeds and populateDRMInfo fills it.
     */
    private HashMap<String, String> drmProperties;
    /**
     * Session id from MediaDrm.openSession; every key request, key response, crypto and status
     * call passes it.
     */
    private byte[] session;

    /**
     * Does not touch MediaDrm; it only records ids and stamps activity, so idle time is counted
     * from construction.
     */
    DRMSession(int drmContentID, Context context, DrmSubtype drmSubtype) {

        this.LOG_SUBCOMPONENT = new TMLoggerSubcomponent(String.format(Locale.US, "DRMSession (%d)", hashCode()), LogComponent.MEDIA_FLOW, null);
        this.drmContentID = drmContentID;
        /// Widevine is the only supported DRM Type at this point
        this.drmType = DRMTypes.Widevine;
        this.context = context;
        this.drmSubtype = drmSubtype;
        updateLastTimeActive();
    }

    /**
     * Probes each DRMTypes value and returns the UUIDs the device supports, joined by commas, e.g.
     * "uuidA,uuidB", or an empty string if none is supported. Each probe can block for up to about
     * 500 ms (see getIsCryptoSchemeSupported).
     */
    static String getSupportedDRMSystemsUUIDS() {
        StringBuilder sb = new StringBuilder();
        for (DRMTypes currType : DRMTypes.values()) {
            if (Objects.equals(currType.getUUID(), new UUID(0L, 0L))) {
                // This enum value has not been assigned. Skip it.
                continue;
            }
            if (getIsCryptoSchemeSupported(currType)) {
                // The current device supports decryption of the requested DRM content
                sb.append(currType.getUUID());
                sb.append(",");
            }
        }
        // Strip trailing comma
        if (sb.length() > 0) {
            // The guard keeps deleteCharAt from running on an empty builder, which would throw.
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Order matters: create MediaDrm, attach listeners, then apply the security level before any
     * session is opened, because MediaDrm takes that property only while no session is open. Next,
     * a trial openSession detects whether provisioning is needed. After provisioning if required,
     * openSession runs again and its session becomes this.session.
     */
    synchronized ClearVRMessage initializeMediaDRM() {

        // A repeated call returns OK and changes nothing.
        if (this.mediaDRM != null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Cannot initialize a MediaDRMInternal object twice.");
            return ClearVRMessage.getGenericOKMessage();
        }

        try {
            this.mediaDRM = new MediaDrm(drmType.getUUID());
        } catch (UnsupportedSchemeException e) {
            // On an unsupported scheme mediaDRM stays null and the error is fatal.
            return new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR,
                    EvnonoErrorCode.MF_VIDEO_DRM_SCHEME_UNSUPPORTED,
                    String.format("This device does not support playback of %s protected content. An error was thrown while creating MediaDRM session. Error: %s", drmType, Log.getStackTraceString(e)),
                    false);
        }
        // Connect a listener to log unsolicited DRM events
        this.mediaDRM.setOnEventListener(new MediaDrm.OnEventListener() {
            @Override
            public void onEvent(MediaDrm mediaDrm, byte[] bytes, int event, int extra, byte[] data) {
                TMLogger.info(LOG_SUBCOMPONENT, "Event type: %d, data: %s", event, Arrays.toString(data));
            }
        });

        // Report on key status change events
        this.mediaDRM.setOnKeyStatusChangeListener(
                new MediaDrm.OnKeyStatusChangeListener() {
                    // Builds a multi-line log entry with one line per key, showing the key id as
                    // single-line base64 and its status code, followed by the full queryKeyStatus
                    // dump for the session.
                    public void onKeyStatusChange(MediaDrm mediaDrm, byte[] bytes,
                                                  List<MediaDrm.KeyStatus> keyInfo,
                                                  boolean hasNewUsableKey) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(System.lineSeparator());
                        for (MediaDrm.KeyStatus keyStatus : keyInfo) {
                            sb.append(String.format("DRM key %s status changed to: %d", convertByteArrayToBase64(keyStatus.getKeyId(), true), keyStatus.getStatusCode()));
                            sb.append(System.lineSeparator());
                        }
                        sb.append(getQueryKeyStatusAsString("after DRM key status changed", bytes));
                        TMLogger.debug(LOG_SUBCOMPONENT, "KeyStatusChanged (DRMContentID: %d): %s.", drmContentID, sb);
                    }
                }, null
        );

        // When forceWidevineL3 is used, enforce usage of this security level
        if (forceWidevineL3() && this.drmType == DRMTypes.Widevine) {
            this.drmSubtype = DrmSubtype.WIDEVINE_L3;
        }
        // Only WIDEVINE_L3 changes anything; every other subtype keeps MediaDrm's default security
        // level.
        switch (this.drmSubtype) {
            case WIDEVINE_L3:
                // Enforce Widevine L3 when requested
                this.mediaDRM.setPropertyString("securityLevel", "L3");
                TMLogger.debug(LOG_SUBCOMPONENT, "enforcing Widevine L3.");
                break;
            default:
                break;
        }

        // A NotProvisionedException from the trial open is the only signal that leads to
        // provisioning; a ResourceBusyException ends initialization.
        boolean needToProvision = false;
        try {
            this.session = this.mediaDRM.openSession();
        } catch (NotProvisionedException e) {
            TMLogger.warning(LOG_SUBCOMPONENT, "DRM: mediaDRM.openSession() failed with exception: %s. Need explicit provisioning.", e);
            needToProvision = true;
        } catch (ResourceBusyException e) {
            return new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR,
                    EvnonoErrorCode.MF_VIDEO_DRM_GENERIC_ERROR,
                    String.format("Received a ResourceBusy error while trying to open a DRM sessions. DRM type: %s. Error: %s", drmType, Log.getStackTraceString(e)),
                    false);
        }
        // Key status is queried only when the trial open produced a session.
        if (!needToProvision) {
            // Print session information
            TMLogger.debug(LOG_SUBCOMPONENT, getQueryKeyStatusAsString("before session provisioning (should be empty)", this.session));
        }
        if (needToProvision) {
            ClearVRMessage provisionResult = provisionMediaDRM();
            if (!provisionResult.getIsSuccess()) {
                return provisionResult;
            }
        } else {
            TMLogger.debug(LOG_SUBCOMPONENT, "mediaDRM.openSession() already properly provisioned. No need to provision this device. %s", this);
        }

        // Open the session (again) now that the device is provisioned.
        ClearVRMessage openSessionResult = openSession();
        if (!openSessionResult.getIsSuccess()) {
            return openSessionResult;
        }

        return ClearVRMessage.getGenericOKMessage();
    }

    /**
     * Any NotProvisionedException here is fatal, because callers reach this only after the device
     * has been provisioned. Activity is refreshed only on success.
     */
    synchronized ClearVRMessage openSession() {
        try {
            this.session = this.mediaDRM.openSession();
        } catch (NotProvisionedException e) {
            return new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR,
                    EvnonoErrorCode.MF_VIDEO_DRM_UNABLE_TO_PROVISION,
                    String.format("DRM openSession() failed after successful provisioning. DRM type: %s. Error: %s", drmType, Log.getStackTraceString(e)),
                    false);
        } catch (ResourceBusyException e) {
            return new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR,
                    EvnonoErrorCode.MF_VIDEO_DRM_GENERIC_ERROR,
                    String.format("DRM openSession() failed with ResourceBusy error. DRM type: %s. Error: %s", drmType, Log.getStackTraceString(e)),
                    false);
        }
        updateLastTimeActive();
        return ClearVRMessage.getGenericOKMessage();
    }

    /**
     * Takes base64 init data and returns an OK message carrying the base64 license challenge. On
     * NotProvisionedException it provisions, reopens the session and retries getKeyRequest exactly
     * once; any other exception, or a failure in any recovery step, is fatal.
     */
    synchronized ClearVRMessage getKeyRequestBase64(String psshData) {
        /// Decode and store psshData
        this.psshData = Base64.decode(psshData, Base64.NO_WRAP);
        TMLogger.debug(LOG_SUBCOMPONENT, "Requesting key using psshData: %s.", psshData);

        MediaDrm.KeyRequest keyRequest;
        try {
            // KEY_TYPE_STREAMING asks for a license for live playback rather than offline storage;
            // no optional parameters are passed.
            keyRequest = this.mediaDRM.getKeyRequest(this.session, this.psshData, this.drmType.getMimetype(), MediaDrm.KEY_TYPE_STREAMING, null);
        } catch (Exception e) {
            /// Catch all other remaining errors.
            if (e instanceof NotProvisionedException) {
                /// Need to provision the device
                ClearVRMessage position3 = provisionMediaDRM();
                if (!position3.getIsSuccess()) {
                    return new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR,
                            EvnonoErrorCode.MF_VIDEO_DRM_UNABLE_TO_PROVISION,
                            String.format("DRM getKeyRequest() failed. Session not properly provisioned and trying to provision again failed. DRM type: %s. Error: %s. Exception: %s",
                                    drmType, position3, Log.getStackTraceString(e)),
                            false);
                }
                ClearVRMessage position4 = openSession();
                if (!position4.getIsSuccess()) {
                    return new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR,
                            EvnonoErrorCode.MF_VIDEO_DRM_UNABLE_TO_PROVISION,
                            String.format("DRM getKeyRequest() failed. Session not properly provisioned and after provisioning it again an error occurred during openSession. DRM type: %s. Error: %s. Exception: %s",
                                    drmType, position4, Log.getStackTraceString(e)),
                            false);
                }
                try {
                    // The retry uses the session just reopened by openSession. A second failure is
                    // fatal, with no further provisioning cycle.
                    keyRequest = this.mediaDRM.getKeyRequest(this.session, this.psshData, this.drmType.getMimetype(), MediaDrm.KEY_TYPE_STREAMING, null);
                } catch (Exception e1) {
                    return new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR,
                            EvnonoErrorCode.MF_VIDEO_DRM_UNABLE_TO_PROVISION,
                            String.format("DRM getKeyRequest() failed. Session not properly provisioned in second provisioning cycle. DRM type: %s. Error: %s",
                                    drmType, Log.getStackTraceString(e1)),
                            false);
                }
            } else {
                return new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR,
                        EvnonoErrorCode.MF_VIDEO_DRM_UNABLE_TO_PROVISION,
                        String.format("DRM getKeyRequest() failed with an unexpected exception. DRM type: %s. Error: %s", drmType, Log.getStackTraceString(e)),
                        false);
            }
        }
        TMLogger.debug(LOG_SUBCOMPONENT, "DRM challenge: %s", convertByteArrayToBase64(keyRequest.getData()));

        updateLastTimeActive();

        // NO_WRAP keeps the challenge on a single line with no line breaks in the returned string.
        byte[] temp = Base64.encode(keyRequest.getData(), Base64.NO_WRAP);
        return ClearVRMessage.getGenericOKMessage(new String(temp));
    }

    /**
     * A null response is fatal and never reaches MediaDrm. On success the method fills
     * drmProperties, logs key status and refreshes activity; on any failure activity is not
     * refreshed.
     */
    synchronized public ClearVRMessage provideKeyResponse(String responseBase64) {
        if (responseBase64 != null) {
            TMLogger.debug(LOG_SUBCOMPONENT, "DRM response: %s", responseBase64);
            try {
                this.mediaDRM.provideKeyResponse(this.session, Base64.decode(responseBase64, Base64.NO_WRAP));
            } catch (DeniedByServerException e) {
                return new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR,
                        EvnonoErrorCode.MF_VIDEO_DRM_SESSION_DENIED_BY_SERVER,
                        String.format("DRM provideKeyResponse() failed. Request was denied by server. DRM type: %s. Error: %s", drmType, Log.getStackTraceString(e)),
                        false);
            } catch (NotProvisionedException e) {
                return new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR,
                        EvnonoErrorCode.MF_VIDEO_DRM_UNABLE_TO_PROVISION,
                        String.format("DRM provideKeyResponse() failed. Session not properly provisioned. DRM type: %s. Error: %s", drmType, Log.getStackTraceString(e)),
                        false);
            }

            // Populate DRM information
            populateDRMInfo();

            // Print session information
            TMLogger.debug(LOG_SUBCOMPONENT, getQueryKeyStatusAsString("after session provisioning", this.session));
        } else {
            return new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR,
                    EvnonoErrorCode.MF_VIDEO_DRM_UNABLE_TO_PROVISION,
                    String.format("DRM failed to retrieve license for DRM type: %s. Session not properly provisioned.", drmType),
                    false);
        }
        updateLastTimeActive();
        return ClearVRMessage.getGenericOKMessage();
    }

    /**
     * The check uses psshData, so it passes only after getKeyRequestBase64 has run and before
     * stop(). MediaCrypto is created lazily and then cached. If creating it fails, the method
     * returns true and leaves mediaCrypto null, so the next call tries again.
     */
    public boolean getIsSecureDecoderRequired() {
        synchronized (this) {
            if (!this.getIsInitialized()) {
                throw new RuntimeException("You cannot call getIsSecureDecoderRequired() before calling initializeMediaDrm(). Fix your code.");
            }
            if (this.mediaCrypto == null) {
                try {
                    this.mediaCrypto = new MediaCrypto(this.drmType.getUUID(), this.session);
                } catch (MediaCryptoException e) {
                    return true;
                }
            }
            return this.mediaCrypto.requiresSecureDecoderComponent(this.drmType.getMimetype());
        }
    }

    private byte[] executeProvisionRequest(UUID uuid, MediaDrm.ProvisionRequest request) throws Exception {
        // The provisioning request bytes are turned into UTF-8 text and appended to the default
        // URL as the signedRequest query parameter. The POST runs synchronously on the calling
        // thread and its response body becomes the provisioning response.
        String url = request.getDefaultUrl() + "&signedRequest=" + HTTPHelpers.fromUtf8Bytes(request.getData());
        return HTTPHelpers.doHTTPostSync(new URL(url));
    }

    //---------------------------------------------------------------------------------------------------

    private ClearVRMessage provisionMediaDRM() {
        // Three steps: get the provisioning request, post it over HTTP, and hand the reply to
        // MediaDrm. Both a network failure and a server denial are reported with
        // MF_VIDEO_DRM_SCHEME_UNSUPPORTED. Its callers, initializeMediaDRM and
        // getKeyRequestBase64, are synchronized.
        MediaDrm.ProvisionRequest request = this.mediaDRM.getProvisionRequest();
        byte[] response;
        try {
            response = executeProvisionRequest(this.drmType.getUUID(), request);
        } catch (Exception e) {
            return new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR,
                    EvnonoErrorCode.MF_VIDEO_DRM_SCHEME_UNSUPPORTED,
                    String.format("An error was thrown while executing provision request on MediaDRM session. DRM type: %s. Error: %s", drmType, Log.getStackTraceString(e)),
                    false);
        }

        try {
            this.mediaDRM.provideProvisionResponse(response);
        } catch (DeniedByServerException e) {
            return new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR,
                    EvnonoErrorCode.MF_VIDEO_DRM_SCHEME_UNSUPPORTED,
                    String.format("An error was thrown while passing provisioning response on MediaDRM session. DRM type: %s. Error: %s", drmType, Log.getStackTraceString(e)),
                    false);
        }
        updateLastTimeActive();
        return ClearVRMessage.getGenericOKMessage();
    }
    //---------------------------------------------------------------------------------------------------

    private void populateDRMInfo() {
        // Check if the MediaDrm object has been initialized
        if (this.mediaDRM == null) {
            // After stop() there is nothing to query, so drmProperties is left as it was.
            return;
        }

        // Any property that throws when read is stored as "unknown", so each of these names always
        // has an entry in the map.
        String[] propertyStringNames = {"vendor", "version", "description", "algorithms", "securityLevel", "systemId",
                "hdcpLevel", "maxHdcpLevel", "usageReportingSupport", "maxNumberOfSessions",
                "numberOfOpenSessions"};

        // A fresh map on each call, so each later license response replaces all earlier values.
        drmProperties = new HashMap<String, String>();

        for (String propertyStringName : propertyStringNames) {
            String value = "unknown";
            try {
                value = this.mediaDRM.getPropertyString(propertyStringName);
            } catch (Exception e) {
                // Not supported. Value is unknown. No action needed.
            }
            drmProperties.put(propertyStringName, value);
        }

        // Queries the android.drm framework for registration info. That framework is separate from
        // MediaDrm and has its own client, which is released at the end of this method.
        DrmManagerClient drm = new DrmManagerClient(this.context);
        DrmInfoRequest request = new DrmInfoRequest(DrmInfoRequest.TYPE_REGISTRATION_INFO, "video/mp4");
        request.put("WVPortalKey", "key provided for drm in widevine portal");

        DrmInfo response = drm.acquireDrmInfo(request);
        String temp = "";
        // The status is read inside the condition and then run through Integer.parseInt, so a
        // non-numeric value would throw out of provideKeyResponse. The stored value is "-1" when
        // there is no response or no status entry.
        if (response != null && (temp = (String) response.get("WVDrmInfoRequestStatusKey")) != null) {
            temp = Integer.parseInt(temp) + "";
        } else {
            temp = "-1";
        }
        this.drmProperties.put("widevineStatus", temp);
        // MediaDrm.getSecurityLevel(session) exists only from API 28. Older devices get an
        // explanatory text under reportedSecurityLevel instead.
        if (Constants.SDK_INT >= 28) {
            int securityLevel = this.mediaDRM.getSecurityLevel(session);
            this.drmProperties.put("MediaDrm.SecurityLevel", Integer.toString(securityLevel));
            this.drmProperties.put("reportedSecurityLevel", Integer.toString(securityLevel));
        } else {
            this.drmProperties.put("reportedSecurityLevel", String.format("not supported on API %d. API %d required.", Constants.SDK_INT, 28));
        }

        drm.release();
    }

    public String getDRMPropertiesAsString() {
        // Before the first successful license response this returns the fallback text.
        return this.drmProperties != null ? drmProperties.toString() : "No DRM information available.";
    }

    private static String convertByteArrayToBase64(byte[] s) {
        return convertByteArrayToBase64(s, false);
    }

    public int getDRMContentID() {
        return this.drmContentID;
    }

    /**
     * True once getKeyRequestBase64 has stored init data and stop() has not run since. It says
     * nothing about whether MediaDrm itself exists.
     */
    boolean getIsInitialized() {
        return this.psshData != null;
    }

    private static String convertByteArrayToBase64(byte[] s, boolean stripNewLineChars) {
        // Flag 0 is Base64.DEFAULT, which inserts line breaks; stripNewLineChars removes CR and LF
        // so the value fits on one log line.
        String base64 = new String(Base64.encode(s, 0));
        if (stripNewLineChars) {
            base64 = base64.replaceAll("\\r", "");
            base64 = base64.replaceAll("\\n", "");
        }
        return base64;
    }

    /**
     * The session parameter shadows the field, which lets the key-status listener pass the session
     * id it received. When mediaDRM is null (after stop) a message is returned instead of
     * querying.
     */
    private String getQueryKeyStatusAsString(String suffix, byte[] session) {
        if (this.mediaDRM == null) {
            return String.format("Querying key status %s, but mediaDRM session has already been closed (DRMSessionID: %d).", suffix, this.drmContentID);
        }
        HashMap<String, String> queryOut = this.mediaDRM.queryKeyStatus(session);
        StringBuilder sb = new StringBuilder(String.format("Querying key status %s", suffix));
        sb.append(System.lineSeparator());

        // Iterate over the hash map and dump to the screen
        for (Map.Entry<String, String> currEntry : queryOut.entrySet()) {
            sb.append(String.format("Key: %s, value: %s", currEntry.getKey(), currEntry.getValue()));
            sb.append(System.lineSeparator());
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Sessions match only with the same DRM type UUID and mime type and equal, non-null
        // psshData. Two distinct uninitialized sessions therefore never compare equal.
        if (!(o instanceof DRMSession)) return false;
        if (o == this) return true;

        DRMSession e = (DRMSession) o;
        return (this.drmType.getUUID() == e.drmType.getUUID() && Arrays.equals(this.psshData, e.psshData) && this.psshData != null && this.drmType.getMimetype().equals(e.drmType.getMimetype()));
    }

    public void updateLastTimeActive() {
        // nanoTime is monotonic and not wall-clock time, so only differences between readings are
        // meaningful.
        this.lastTimeActiveInNanoseconds = System.nanoTime();
    }

    /**
     * Runs MediaDrm.isCryptoSchemeSupported on its own thread so a hung DRM stack cannot block the
     * caller forever. The one-element array lets the worker thread hand back its result. A Timer
     * cancels the latch after 500 ms, and the caller waits in 50 ms slices until the worker counts
     * down.
     */
    private static boolean getIsCryptoSchemeSupported(DRMTypes argDRMType) {
        final CancelableCountDownLatch latch = new CancelableCountDownLatch(1);
        final boolean[] result = {false};
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    result[0] = MediaDrm.isCryptoSchemeSupported(argDRMType.getUUID(), argDRMType.getMimetype());
                } catch (Exception e) {
                    TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Unable to query DRM crypto scheme support. Exception: %s", e);
                    result[0] = false;
                }
                latch.countDown();
            }
        }).start();
        // Wait max 500msec for MediaDrm.isCryptoSchemeSupported() to return. If not, we assume that the implementation got stuck and that this DRM is really not supported on the device.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                latch.cancel();
            }
        }, 500);
        // For example, a worker that answers after 120 ms ends the loop after about three waits
        // and its result is returned. A stuck worker is cut off when the timer cancels the latch.
        while (latch.getCount() != 0) {
            try {
                latch.await(50, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // An InterruptedException counts as a timeout only when the latch reports it was
                // cancelled; otherwise the loop keeps waiting.
                if (latch.getIsCancelled()) {
                    TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "MediaDrm.isCryptoSchemeSupported() did not return in time for DRM Type: %s. Assuming DRM is not supported on this device.", argDRMType);
                    QuasaRioWrapper.signalSDKEventStatic(2, "tm_android_isCryptoSchemeSupported_timed_out", "MediaDrm.isCryptoSchemeSupported() got stuck for more than 500 msec. Likely the Widevine stack got stuck and restarting the device will resolve the problem.", 3);
                    return false;
                }
            }
        }
        return result[0];
    }

    public DrmSubtype getDrmSubtype() {
        return drmSubtype;
    }

    @Override
    public String toString() {
        synchronized (this) {
            // Once initialized, building this text may create and cache a MediaCrypto through
            // getIsSecureDecoderRequired. The re-entrant lock allows that nested synchronized
            // call.
            String secureDecoderRequired = this.getIsInitialized() ? String.format("%b", this.getIsSecureDecoderRequired()) : "unknown (not initialized yet)";
            return String.format("DRMSession: active: %s (lockCount: %d), DRM Type: %s (UUID: %s), drmContentID: %d. Requires secure decoder: %s, CipherScheme: %s", this.getIsInitialized(), this.getLockCounter(), this.drmType.toString(), this.drmType.getUUIDAsString(), this.drmContentID, secureDecoderRequired, getCipherScheme());
        }
    }

    /**
     * Returns true if we enforce the use of Widevine L3 on this device model.
     *
     * @return true if Widevine L3 must be used.
     */
    private static boolean forceWidevineL3() {
        // True for exactly one device model string; initializeMediaDRM then forces WIDEVINE_L3.
        return "ASUS_Z00AD".equals(DeviceInfo.getModel());
    }

    public byte[] getSession() {
        return this.session;
    }

    /**
     * Returns the amount of time in nanoseconds since the widevine session was last used. 0 indicates that the widevine session is in use.
     *
     * @return Amount of time in nanoseconds. 0 indicates that the DRM is currently in use.
     */
    long getTimeSinceLastTimeActiveInNanoseconds() {
        // A locked session always reports 0, so it never looks idle. For example, 3 seconds after
        // the last unlock this returns about 3,000,000,000.
        if (this.getIsLocked()) {
            return 0;
        }
        return System.nanoTime() - this.lastTimeActiveInNanoseconds;
    }

    private int getLockCounter() {
        return this.lockCounter;
    }

    /**
     * Call this method when you do not need to decrypt any more samples for a certain DRM object. It basically decreases a lock counter.
     */
    public void unlock() {
        // Clamps at zero, so extra unlock calls cannot leave a negative count. Activity is
        // refreshed so idle time counts from the release.
        this.lockCounter--;
        if (this.lockCounter < 0) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Lock counter set to %d (< 0). Please report this issue to Examplesoft", this.lockCounter);
            this.lockCounter = 0;
        }
        this.updateLastTimeActive();
    }

    /**
     * Call this method when you are actively decrypting a sample for a certain DRM object. It basically increases a lock counter.
     */
    public void lock() {
        // Does not touch the timestamp; while locked, getTimeSinceLastTimeActiveInNanoseconds
        // reports 0 anyway.
        this.lockCounter++;
    }


    boolean getIsLocked() {
        return this.lockCounter > 0;
    }

    /**
     * Sets the cipher scheme for this DRMSession. It can only be set while it is still "unknown"; changing it to a different value afterwards throws.
     *
     * @param cipherScheme the cipher scheme to set
     */
    void setCipherScheme(String cipherScheme) {
        // For example, "unknown" to "cenc" is accepted, "cenc" again is a no-op, and "cenc" to
        // "cbcs" throws.
        if (this.cipherScheme.equals("unknown")) {
            this.cipherScheme = cipherScheme;
        } else if (!this.cipherScheme.equals(cipherScheme)) {
            throw new RuntimeException(String.format("Cannot change CipherScheme from %s to %s on DRMSession %s. Impossible!", this.cipherScheme, cipherScheme, this.toString()));
        }
    }

    public String getCipherScheme() {
        return this.cipherScheme;
    }

    /**
     * Detaches the key-status listener, closes the session while tolerating a media server
     * restart, then releases MediaDrm with any exception logged. Clearing psshData and mediaDRM
     * afterwards makes getIsInitialized false and a second stop() skip the MediaDrm steps.
     */
    public synchronized void stop() {
        // Runs before the fields are cleared, so the logged toString still shows the session as
        // initialized.
        TMLogger.debug(LOG_SUBCOMPONENT, "Releasing %s. Last time active: %d msec ago. Lock counter: %d", this, this.getTimeSinceLastTimeActiveInNanoseconds() / 1000000L, this.getLockCounter());
        if (this.mediaDRM != null) {
            this.mediaDRM.setOnKeyStatusChangeListener((MediaDrm.OnKeyStatusChangeListener) null, (Handler) null);
            if (this.session != null) {
                try {
                    this.mediaDRM.closeSession(session);
                } catch (MediaDrmResetException e) {
                    TMLogger.warning(LOG_SUBCOMPONENT, "The MediaDrm instance has become unusable due to a restart of the mediaserver process. The mediaDRM will be released");
                }
            }
            try {
                this.mediaDRM.release();
            } catch (Exception e) {
                TMLogger.warning(LOG_SUBCOMPONENT, "An error was thrown while releasing DRMSession. DRMContentID %d. Exception: %s", this.drmContentID, e);
            }
        }
        this.psshData = null;
        this.mediaDRM = null;
    }


    /**
     * This method creates a CryptoInfo object, which is then ready to decrypt using the MediaCodec API.
     * The CryptoInfo object is fed a set of ClearData/EncryptedData byte counts and
     * some additional metadata (KID and IV).
     *
     * @param cryptoMode The MediaCodec crypto mode to use.
     * @param drm        The DRM metadata of the sample.
     * @return A CryptoInfo object, ready to be used to decrypt incoming ByteBuffer using the MediaCodec API.
     */
    public static MediaCodec.CryptoInfo buildCryptoInfo(int cryptoMode, DRM drm) {

        MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();

        // The number of subsamples is derived from the clear byte array
        int numberOfSubSamples = drm.getBytesOfClearDatas().length / 4;

        // Convert the clear byte array to an array of integers
        int[] numberOfClearBytesPerSampleArray = new int[numberOfSubSamples];
        // Counts are read as little-endian ints, e.g. bytes 10,0,0,0 then 0,1,0,0 give clear
        // counts 10 and 256.
        ByteBuffer numberOfClearBytes = ByteBuffer.wrap(drm.getBytesOfClearDatas()).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < numberOfSubSamples; i++) {
            numberOfClearBytesPerSampleArray[i] = numberOfClearBytes.getInt();
        }

        // Convert the protected byte array to an array of integers
        int[] numberOfEncryptedBytesPerSampleArray = new int[numberOfSubSamples];
        // Uses the subsample count from the clear array, so the protected array must hold at least
        // 4 bytes per subsample or getInt throws BufferUnderflowException.
        ByteBuffer numberOfEncryptedBytes = ByteBuffer.wrap(drm.getBytesOfProtectedDatas()).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < numberOfSubSamples; i++) {
            numberOfEncryptedBytesPerSampleArray[i] = numberOfEncryptedBytes.getInt();
        }

        // Argument order follows MediaCodec.CryptoInfo.set: subsample count, clear counts,
        // encrypted counts, key id, IV, mode.
        cryptoInfo.set(
                numberOfSubSamples,
                numberOfClearBytesPerSampleArray,
                numberOfEncryptedBytesPerSampleArray,
                drm.getKeyID(),
                drm.getInitializationVector(),
                cryptoMode
        );
        return cryptoInfo;
    }
}
