package com.evnono.clearvrdecoder.util;

import android.content.Context;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrenums.DrmSubtype;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Holds the DRM sessions of one player and keeps the number of initialized MediaDRM sessions
 * bounded by stopping the one that has been idle longest.
 */
public class DRMManager implements ProcessInternalInterface {

    /**
     * The hash code in the tag tells apart the log lines of several managers that exist at the
     * same time.
     */
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent(String.format(Locale.US, "DRMManager (%d)", this.hashCode()), LogComponent.MEDIA_FLOW, null);
    private final ArrayList<DRMSession> drmSessions = new ArrayList<DRMSession>();
    private final ProcessInterface processInterface;
    private final ProcessInterface.ProcessTypes PROCESS_TYPE = ProcessInterface.ProcessTypes.TM_PROCESS_DRM_MANAGER;
    /**
     * The cap counts initialized sessions only. Sessions that were added but not initialized take
     * no part in eviction.
     */
    private final int MAX_INITIALIZED_DRM_SESSIONS = 3;
    private final Context context;

    /**
     * Constructor
     *
     * @param applicationContext Application Context
     * @param processInterface
     */
    public DRMManager(Context applicationContext, ProcessInterface processInterface) {
        this.context = applicationContext;
        this.processInterface = processInterface;
    }

    /**
     * Returns a JSON string with a list of DRM systems supported by the current device
     * @return a JSON string with a list of DRM systems supported by the current device
     */
    public static String getSupportedDRMSystemsUUIDS() {
        return DRMSession.getSupportedDRMSystemsUUIDS();
    }

    /**
     * Adds a new DRMSession to the manager
     *
     * @param drmContentId
     * @param drmSubtype
     */
    public synchronized void addDRMSession(final int drmContentId, DrmSubtype drmSubtype) {
        DRMSession drmSession = new DRMSession(drmContentId, this.context, drmSubtype);
        this.drmSessions.add(drmSession);
        TMLogger.debug(LOG_SUBCOMPONENT, "Adding new DRMSession: %s", drmSession);
    }

    /**
     * Initialize the MediaDRM object for a given DRMSession.
     *
     * @param drmSession
     * @return
     */
    public ClearVRMessage initializeMediaDRM(DRMSession drmSession) {

        // When too many sessions are initialized, stop the one that was used the longest time ago
        synchronized (this) {
            if (getNumberOfInitializedSessions() >= MAX_INITIALIZED_DRM_SESSIONS) {
                DRMSession oldSession = getDRMSessionThatWasUsedTheLongestTimeAgoAndStillActive();
                // Null when every initialized session is locked. The new session is then initialized
                // anyway, going over the cap.
                if (oldSession != null) {
                    oldSession.stop();
                }
            }
        }
        // This runs whether or not eviction happened. The caller gets this session's own result,
        // never the evicted session's.
        return drmSession.initializeMediaDRM();
    }

    /**
     * Returns a key request based on the initialization data that was provided to initializeMediaDRM.
     *
     * @param drmSession
     * @param drmVendorName
     * @return message holding the key request
     */
    public ClearVRMessage getKeyRequestBase64(DRMSession drmSession, String drmVendorName) {
        return drmSession.getKeyRequestBase64(drmVendorName);
    }

    /**
     * Walks the whole list on every call, so its cost grows with the number of added sessions.
     */
    private int getNumberOfInitializedSessions() {
        int numberInitialized = 0;
        for (int i = 0; i < this.drmSessions.size(); i++) {
            if (this.drmSessions.get(i).getIsInitialized()) {
                numberInitialized++;
            }
        }
        return numberInitialized;
    }

    /**
     * Remove the drmSession object from the manager and release all allocated resources.
     *
     * @param drmSession
     */
    public synchronized void removeDRMSession(DRMSession drmSession) {
        // An unknown or already removed session is ignored, so calling this twice is harmless.
        if (!this.drmSessions.contains(drmSession)) {
            // Nothing to do;
            return;
        }
        TMLogger.debug(LOG_SUBCOMPONENT, "Removing DRMSession: %s", drmSession);
        // The session is stopped before it leaves the list, so its resources are released even
        // though the manager drops its reference.
        drmSession.stop();
        this.drmSessions.remove(drmSession);
    }

    /**
     * Obtain the DRM session that is still actively being used but was used the longest time ago
     *
     * @return
     */
    private DRMSession getDRMSessionThatWasUsedTheLongestTimeAgoAndStillActive() {
        if (this.drmSessions.size() == 0) {
            return null;
        }
        // Find a candidate
        DRMSession selectedDRMSession = null;
        // This first pass only seeds the comparison with a valid candidate, so the second pass
        // never compares against a locked or uninitialized session.
        for (DRMSession cd : this.drmSessions) {
            if (!cd.getIsInitialized() || cd.getIsLocked()) {
                continue;
            }
            selectedDRMSession = cd;
            break;
        }
        if (selectedDRMSession == null) {
            return null;
        }
        for (DRMSession cd : this.drmSessions) {
            if (!cd.getIsInitialized() || cd.getIsLocked()) {
                continue;
            }
            // A strict comparison keeps the earlier session in the list when idle times are equal.
            if (cd.getTimeSinceLastTimeActiveInNanoseconds() > selectedDRMSession.getTimeSinceLastTimeActiveInNanoseconds()) {
                selectedDRMSession = cd;
            }
        }
        return selectedDRMSession;
    }

    /**
     * Returns the DRMSession intance corresponding to the unique ID provided.
     *
     * @return
     */
    public DRMSession getDRMSession(long uniqueContentID) {
        synchronized (this) {
            for (DRMSession cd : this.drmSessions) {
                if (cd.getDRMContentID() == uniqueContentID) {
                    return cd;
                }
            }
            return null;
        }
    }

    //Interface functions
    @Override
    public boolean initialize() {
        this.processInterface.cbProcessIsInitialized(this.PROCESS_TYPE, ClearVRMessage.getGenericOKMessage());
        return true;
    }

    @Override
    public void start() {
        this.processInterface.cbProcessIsRunning(this.PROCESS_TYPE, ClearVRMessage.getGenericOKMessage());
    }

    @Override
    public synchronized void stop() {
        for (DRMSession cd : this.drmSessions) {
            cd.stop();
        }
        this.drmSessions.clear();
        this.processInterface.cbProcessIsStopped(this.PROCESS_TYPE, ClearVRMessage.getGenericOKMessage());
    }

    @Override
    public String getProcessName() {
        return this.LOG_SUBCOMPONENT.getTag();
    }

    @Override
    public ProcessInterface.ProcessTypes getProcessType() {
        return this.PROCESS_TYPE;
    }

    public boolean getIsDRMSessionInitialized(DRMSession drmSession) {
        return drmSession.getIsInitialized();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n*************\n");
        sb.append(String.format("DRMSessions: %d (active: %d)\n", this.drmSessions.size(), getNumberOfInitializedSessions()));
        for (int i = 0; i < drmSessions.size(); i++) {
            sb.append(String.format("DRMSession: %d\n", i));
            sb.append("---------------\n");
            sb.append(this.drmSessions.get(i).toString());
            sb.append("\n");
        }
        return sb.toString();
    }

    public void setCipherScheme(DRMSession drmSession, String cipherScheme) {
        drmSession.setCipherScheme(cipherScheme);
    }
}
