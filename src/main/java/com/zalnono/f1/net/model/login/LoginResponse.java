/*
 * Gson model of a login reply: session id, device record, remaining device associations,
 * subscription data and an optional Fault. isSuccess depends only on whether a Fault is present,
 * and Code is exposed separately without being consulted.
 */
package com.zalnono.f1.net.model.login;

import com.zalnono.f1.net.model.Code;
import com.zalnono.f1.net.model.Fault;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LoginResponse {
    @SerializedName("ContextId")
    private String contextId;
    @Expose
    private Data data;
    @SerializedName("Fault")
    private Fault fault;
    @SerializedName("PhysicalDevice")
    private PhysicalDevice physicalDevice;
    @SerializedName("RemainingDeviceAssociations")
    private long remainingDeviceAssociations;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("SessionSummary")
    private SessionSummary sessionSummary;
    @SerializedName("Code")
    private Code code;

    public Data getData() {
        return data;
    }

    public PhysicalDevice getPhysicalDevice() {
        return physicalDevice;
    }

    /**
     * Boxes the primitive field, so this never returns null; a reply without the key yields 0.
     */
    public Long getRemainingDeviceAssociations() {
        return remainingDeviceAssociations;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionSummary getSessionSummary() {
        // Never null: when the reply lacks SessionSummary, a fresh empty one is built on every
        // call and not stored, so changes made to it are lost.
        return sessionSummary != null ? sessionSummary : new SessionSummary();
    }

    public Fault getFault() {
        return fault;
    }

    public boolean isSuccess() {
        return fault == null;
    }

    public Code getCode() {
        return code;
    }
}
