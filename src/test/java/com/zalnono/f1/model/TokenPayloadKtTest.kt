/*
 * Checks JWT payload parsing on tokens built here as base64url JSON parts joined by dots. The
 * tests cover faulty, expired and valid tokens, the optional "ved" email-verification deadline and
 * the subscription-token claim.
 */
package com.zalnono.f1.model

import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TokenPayloadKtTest {

    /**
     * Kept in seconds, since the iat, exp and ved claims are Unix seconds.
     */
    private val now = System.currentTimeMillis() / 1000

    /** An unsigned token with the given claims, ending in the empty signature the parser drops. */
    private fun token(claims: String): String {
        // URL-safe Base64 without padding, the encoding JWT parts use.
        fun part(json: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray())
        return part("""{"alg":"none"}""") + "." + part(claims) + ".signature"
    }

    @Test
    fun anUnreadableOrExpiredTokenIsFaulty() {
        assertTrue("not-a-token".parseJwt().expiredOrFaulty)
        // The token decodes, but its claims part is not JSON, so it counts as faulty.
        assertTrue(token("plain text, no claims").parseJwt().expiredOrFaulty)
        assertTrue(token("""{"iat":${now - 7200},"exp":${now - 3600}}""").parseJwt().expiredOrFaulty)
        val valid = token("""{"iat":$now,"exp":${now + 3600},"SubscriberId":"1002"}""").parseJwt()
        assertFalse(valid.expiredOrFaulty)
        // Expiry is exp times 1000: exp = now + 3600 seconds gives 1000 × (now + 3600)
        // milliseconds.
        assertEquals(1000L * (now + 3600), valid.expiryMillis)
        // A missing email claim reads as empty, not null.
        assertEquals("", valid.email)
    }

    @Test
    fun emailVerificationExpiresOnlyOnceItsDeadlineHasPassed() {
        fun payload(ved: Long?) =
            token("""{"exp":${now + 3600}${ved?.let { ",\"ved\":$it" } ?: ""}}""").parseJwt()

        assertTrue(payload(now - 60).isEmailVerificationExpired())
        assertFalse(payload(now + 60).isEmailVerificationExpired())
        assertNull(payload(null).vedUnixSeconds)
        assertFalse(payload(null).isEmailVerificationExpired())
        assertFalse((null as TokenPayload?).isEmailVerificationExpired())
        // A deadline 60 seconds after the epoch formats as one minute past midnight UTC.
        assertEquals("1970-01-01T00:01Z", payload(60).emailVerificationExpiryDate)
    }

    @Test
    fun anEmptyOrMissingSubscriptionTokenClaimGivesNone() {
        // An empty claim counts the same as an absent one.
        assertNull(token("""{"subscriptionToken":""}""").extractSubscriptionToken())
        assertNull(token("""{"iat":$now}""").extractSubscriptionToken())
        assertNull("garbage".extractSubscriptionToken())
    }
}
