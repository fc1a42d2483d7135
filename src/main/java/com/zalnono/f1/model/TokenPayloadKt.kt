/*
 * Reads JWT claims with the jjwt parser after cutting off the signature segment, and turns them
 * into a TokenPayload or a single subscription token string. Every claim goes through the unbox
 * helpers, which log a missing or failing key and return a default instead of throwing. Times are
 * stored as milliseconds, except the email verification claim, which stays in seconds and is
 * converted by the readers below.
 */
@file:JvmName("TokenPayloadKt")

package com.zalnono.f1.model

import io.jsonwebtoken.Jwts
import io.jsonwebtoken.impl.DefaultClaims
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import timber.log.Timber

/*
  Parses the unsigned part of the token (everything up to the last '.') and maps its claims
  onto a TokenPayload. A body that is not a claims set, or any parse error, yields a faulty payload.
*/
fun String.parseJwt(): TokenPayload {
    return try {
        // Keeping the last dot leaves an empty signature, e.g. "aa.bb.cc" gives lastIndexOf 5 and
        // substring "aa.bb.".
        val unsignedToken = substring(0, this.lastIndexOf('.') + 1)
        val payload = Jwts.parser().parse(unsignedToken)
        (payload.body as? DefaultClaims)?.let {
            // Claims hold seconds; 1000L makes the product Long, and a missing claim (-1) becomes
            // -1000 rather than zero.
            val exp = 1000L * it.unboxInt(TokenPayload.EXPIRATION_TIME)
            TokenPayload(
                expiredOrFaulty = false,
                issuedMillis = 1000L * it.unboxInt(TokenPayload.ISSUED_AT),
                expiryMillis = exp,
                country = it.unboxString(TokenPayload.EXTERNAL_AUTHORIZATIONS_CONTEXT_DATA),
                subscribedProduct = it.unboxString(TokenPayload.SUBSCRIBED_PRODUCT),
                subscriberId = it.unboxString(TokenPayload.SUBSCRIBER_ID),
                hashedSubscriberId = it.unboxString(TokenPayload.HASHED_SUBSCRIBER_ID),
                subscription = it.unboxString(TokenPayload.SUBSCRIPTION),
                persistentId = it.unboxString(TokenPayload.PERSISTENT_ID),
                ents = it.unboxAny(TokenPayload.ENTS),
                firstName = it.unboxString(TokenPayload.FIRST_NAME),
                lastName = it.unboxString(TokenPayload.LAST_NAME),
                sessionId = it.unboxString(TokenPayload.SESSION_ID),
                email = it.unboxString(TokenPayload.EMAIL),
                vedUnixSeconds = it.unboxInt(TokenPayload.VED).takeIf { it != -1 }?.toLong()
            )
        } ?: TokenPayload(true)
    } catch (exception: Exception) {
        // Any parse failure, including a wrong-typed claim surfacing from the unbox helpers, is
        // logged and yields a faulty payload.
        Timber.e(exception)
        TokenPayload(true)
    }
}

/**
 * Seconds to milliseconds, e.g. 1700000000 becomes 1700000000000.
 */
private fun TokenPayload.getVedUnixMilliseconds(): Long? {
    return vedUnixSeconds?.times(1000)
}

/**
 * ISO-8601 text in UTC, e.g. 0 gives "1970-01-01T00:00Z"; null when there is no "ved" claim.
 */
val TokenPayload.emailVerificationExpiryDate: String?
    get() = vedUnixSeconds?.let {
        OffsetDateTime.ofInstant(
            Instant.ofEpochSecond(it),
            ZoneOffset.UTC
        ).toString()
    }

/**
 * Expired once the current time reaches the claim; a null payload or missing claim counts as not
 * expired.
 */
fun TokenPayload?.isEmailVerificationExpired(): Boolean {
    return this?.getVedUnixMilliseconds()?.let { ved -> System.currentTimeMillis() >= ved }
        ?: false

}

/**
 * Uses the same cut and parse as parseJwt but reads only the subscriptionToken claim.
 */
fun String.extractSubscriptionToken(): String? {
    return try {
        val unsignedToken = substring(0, this.lastIndexOf('.') + 1)
        val payload = Jwts.parser().parse(unsignedToken)
        val claims = payload.body as? DefaultClaims
        claims?.unboxSafely(
            TokenPayload.SUBSCRIPTION_TOKEN,
            ""
        )?.takeIf { it.isNotEmpty() }
    } catch (exception: Exception) {
        Timber.e(exception)
        null
    }
}

private fun DefaultClaims.unboxString(key: String): String {
    return this.unboxSafely(key, "")
}

/**
 * Casting to Number accepts Integer or Long claims; toInt drops the high bits of values beyond Int
 * range.
 */
private fun DefaultClaims.unboxInt(key: String): Int {
    return this.unboxSafely<Number>(key, -1).toInt()
}

private fun DefaultClaims.unboxAny(key: String): Any {
    return this.unboxSafely(key, Any())
}

/**
 * The cast to T is erased, so a wrong claim type is not caught here but throws at the caller's
 * concrete type, inside parseJwt's try.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> DefaultClaims.unboxSafely(key: String, defaultValue: T): T {
    return try {
        (this[key] ?: run {
            Timber.w("JWT key $key is missing in token payload")
            // This return leaves unboxSafely directly, skipping the cast.
            return defaultValue
        }) as T
    } catch (exception: Exception) {
        Timber.e("Unboxing JWT key $key failed: $exception")
        defaultValue
    }
}
