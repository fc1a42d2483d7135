/*
 * Holds the subscription status and token from a login response; Gson's default naming takes the
 * JSON keys from the field names.
 */
package com.zalnono.f1.net.model.login;

import com.google.gson.annotations.Expose;

public final class Data {
    @Expose
    private String subscriptionStatus;
    @Expose
    private String subscriptionToken;

    public String getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public String getSubscriptionToken() {
        return subscriptionToken;
    }
}
