/*
 * Logout reply parsed by Gson; success means only that no Fault came back, and nothing here reads
 * ContextId.
 */
package com.zalnono.f1.net.model.logout;

import com.zalnono.f1.net.model.Fault;
import com.google.gson.annotations.SerializedName;

public final class LogoutResponse {
    @SerializedName("ContextId")
    private String contextId;
    @SerializedName("Fault")
    private Fault fault;

    public Fault getFault() {
        return fault;
    }

    public boolean isSuccess() {
        return fault == null;
    }
}
