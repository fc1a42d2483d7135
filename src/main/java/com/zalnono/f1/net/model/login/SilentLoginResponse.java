/*
 * Gson fills this read-only holder from the silent-login JSON. It has only getters, and any field
 * missing from the reply stays null.
 */
package com.zalnono.f1.net.model.login;

import com.zalnono.f1.net.model.Code;
import com.zalnono.f1.net.model.Fault;
import com.zalnono.f1.net.model.user.Subscriber;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to a silent login: a new session for the stored device key, or a fault with its code.
 */
public final class SilentLoginResponse {
    @SerializedName("AuthenticationKey")
    private String authenticationKey;
    @SerializedName("Code")
    private Code code;
    /**
     * Unlike its neighbours, this field has no SerializedName. Gson therefore matches it by its
     * field name data rather than by a capitalised key.
     */
    @Expose
    private Data data;
    @SerializedName("Fault")
    private Fault fault;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("Subscriber")
    private Subscriber subscriber;

    public String getAuthenticationKey() {
        return authenticationKey;
    }

    public Code getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public Fault getFault() {
        return fault;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Subscriber getSubscriber() {
        return subscriber;
    }
}
