/*
 * Holds the claims read from a JWT body. Every field has an empty, zero or null default, so
 * TokenPayload(true) is a complete placeholder that only sets the faulty flag. The companion
 * constants are the exact, case-sensitive claim names the parsing helpers look up, so changing one
 * changes which claim is read.
 */
package com.zalnono.f1.model

data class TokenPayload(
    val expiredOrFaulty: Boolean = false,
    val issuedMillis: Long = 0,
    val expiryMillis: Long = 0,
    val country: String = "",
    val subscribedProduct: String = "",
    val subscriberId: String = "",
    val hashedSubscriberId: String = "",
    val subscription: String = "",
    val persistentId: String = "",
    val ents: Any = Any(),
    val firstName: String = "",
    val lastName: String = "",
    val sessionId: String = "",
    val email: String = "",
    val vedUnixSeconds: Long? = null
) {
    /**
     * Keys mix casing ("SubscriberId" against "hashedSubscriberId") because each must match its
     * claim name exactly in a map lookup.
     */
    companion object {
        const val ISSUED_AT = "iat"
        const val EXPIRATION_TIME = "exp"
        const val EXTERNAL_AUTHORIZATIONS_CONTEXT_DATA = "ExternalAuthorizationsContextData"
        const val SUBSCRIBED_PRODUCT = "SubscribedProduct"
        const val SUBSCRIBER_ID = "SubscriberId"
        const val HASHED_SUBSCRIBER_ID = "hashedSubscriberId"
        const val SUBSCRIPTION = "Subscription"
        const val PERSISTENT_ID = "persistentId"
        const val ENTS = "ents"
        const val FIRST_NAME = "FirstName"
        const val LAST_NAME = "LastName"
        const val SESSION_ID = "SessionId"
        const val EMAIL = "email"
        const val VED = "ved"
        const val SUBSCRIPTION_TOKEN = "subscriptionToken"
    }
}
