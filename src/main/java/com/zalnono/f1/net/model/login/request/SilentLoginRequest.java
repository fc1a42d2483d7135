/*
 * Request body for logging in again without a login or password, carrying the device id and
 * authentication key plus language and distribution channel. It has no getters, so nothing in the
 * class reads its private fields; Gson reaches them reflectively when serializing.
 */
package com.zalnono.f1.net.model.login.request;

import com.google.gson.annotations.SerializedName;

public final class SilentLoginRequest {
    @SerializedName("AuthenticationKey")
    private String authenticationKey;
    @SerializedName("DeviceId")
    private String deviceId;
    @SerializedName("DistributionChannel")
    private String distributionChannel;
    @SerializedName("Language")
    private String language;

    /**
     * The order of with-calls does not matter; build copies the four values into a new request,
     * and any left unset stay null.
     */
    public static class Builder {
        private String authenticationKey;
        private String deviceId;
        private String distributionChannel;
        private String language;

        public Builder withDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * Matches the AuthenticationKey that PhysicalDevice carries under the same JSON name.
         */
        public Builder withAuthenticationKey(String authenticationKey) {
            this.authenticationKey = authenticationKey;
            return this;
        }

        public Builder withLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder withDistributionChannel(String distributionChannel) {
            this.distributionChannel = distributionChannel;
            return this;
        }

        public SilentLoginRequest build() {
            SilentLoginRequest loginRequest = new SilentLoginRequest();
            loginRequest.deviceId = deviceId;
            loginRequest.authenticationKey = authenticationKey;
            loginRequest.language = language;
            loginRequest.distributionChannel = distributionChannel;
            return loginRequest;
        }
    }
}
