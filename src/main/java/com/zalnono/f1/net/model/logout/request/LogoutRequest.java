/*
 * Logout request body whose two fields serialize under the JSON names "AuthenticationKey" and
 * "DeviceId". The fields have no setters, so code sets them through the Builder, whose build
 * copies its current values into a fresh request.
 */
package com.zalnono.f1.net.model.logout.request;

import com.google.gson.annotations.SerializedName;

public final class LogoutRequest {

    @SerializedName("AuthenticationKey")
    private String authenticationKey;

    @SerializedName("DeviceId")
    private String deviceId;

    public String getAuthenticationKey() {
        return authenticationKey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public static class Builder {

        public Builder() {}

        private String authenticationKey;

        private String deviceId;

        public Builder withAuthenticationKey(String authenticationKey) {
            this.authenticationKey = authenticationKey;
            return this;
        }

        public Builder withDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * Each call returns a new request; values never set stay null, and the same Builder can be
         * reused for further requests.
         */
        public LogoutRequest build() {
            LogoutRequest req = new LogoutRequest();
            req.authenticationKey = authenticationKey;
            req.deviceId = deviceId;
            return req;
        }
    }
}
