/*
 * Read-only Gson model of an external authorization entry with PascalCase keys; it has no setters,
 * so Gson fills the values reflectively.
 */
package com.zalnono.f1.net.model.login;

import com.google.gson.annotations.SerializedName;

public final class ExternalAuthorization {
    @SerializedName("ContextData")
    private String contextData;
    /**
     * Id and Provider are boxed Longs, so a missing key reads as null rather than 0.
     */
    @SerializedName("Id")
    private Long id;
    @SerializedName("Provider")
    private Long provider;
    @SerializedName("SubscriberExternalReference")
    private String subscriberExternalReference;
    /**
     * Typed as Object, so Gson keeps whatever JSON value arrives, such as a boolean, a number as a
     * Double, a string or a map.
     */
    @SerializedName("TokenActive")
    private Object tokenActive;

    public String getContextData() {
        return contextData;
    }

    public Long getId() {
        return id;
    }

    public Long getProvider() {
        return provider;
    }

    public String getSubscriberExternalReference() {
        return subscriberExternalReference;
    }

    public Object getTokenActive() {
        return tokenActive;
    }
}
