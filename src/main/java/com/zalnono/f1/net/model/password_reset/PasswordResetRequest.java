/*
 * Password-reset request body whose single email field serializes under the JSON name "Login"; the
 * Builder is the only code here that sets it.
 */
package com.zalnono.f1.net.model.password_reset;

import com.google.gson.annotations.SerializedName;

public final class PasswordResetRequest {

    @SerializedName("Login")
    private String email;

    public static class Builder {
        public Builder() {}

        private String email;

        public Builder withEmail(String email) {
            this.email = email;
            return this;
        }

        public PasswordResetRequest build() {
            PasswordResetRequest req = new PasswordResetRequest();
            req.email = email;

            return req;

        }
    }
}
