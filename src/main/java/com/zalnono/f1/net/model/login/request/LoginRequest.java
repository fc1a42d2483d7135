/*
 * Login payload holding the login, nickname, password and PhysicalDevice record, serialized with
 * PascalCase keys. The nested Builder sets the private fields and build copies them into a new
 * instance. The getters expose the values for reading only.
 */
package com.zalnono.f1.net.model.login.request;

import com.zalnono.f1.net.model.login.PhysicalDevice;
import com.google.gson.annotations.SerializedName;

public final class LoginRequest {
    @SerializedName("Login")
    private String login;
    @SerializedName("Nickname")
    private String nickname;
    @SerializedName("Password")
    private String password;
    @SerializedName("PhysicalDevice")
    private PhysicalDevice physicalDevice;

    public String getLogin() {
        return login;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPassword() {
        return password;
    }

    public PhysicalDevice getPhysicalDevice() {
        return physicalDevice;
    }

    /**
     * Fields left without a with-call stay null, and with Gson's default settings null fields are
     * left out of the serialized JSON.
     */
    public static class Builder {
        private String login;
        private String nickname;
        private String password;
        private PhysicalDevice physicalDevice;

        public Builder withLogin(String login) {
            this.login = login;
            return this;
        }

        public Builder withNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder withPassword(String password) {
            this.password = password;
            return this;
        }

        /**
         * Stores the PhysicalDevice reference as given, so one device built once can be passed to
         * several requests.
         */
        public Builder withPhysicalDevice(PhysicalDevice physicalDevice) {
            this.physicalDevice = physicalDevice;
            return this;
        }

        public LoginRequest build() {
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.login = login;
            loginRequest.nickname = nickname;
            loginRequest.password = password;
            loginRequest.physicalDevice = physicalDevice;
            return loginRequest;
        }
    }
}
