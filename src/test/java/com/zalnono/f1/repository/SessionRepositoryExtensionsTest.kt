/*
 * Checks the entitlement extensions on SessionRepository against a proxy whose only answer is an
 * unsigned entitlement token carrying an "ents" array.
 */
package com.zalnono.f1.repository

import java.lang.reflect.Proxy
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SessionRepositoryExtensionsTest {

    private fun session(ents: String?): SessionRepository {
        fun part(json: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray())
        // The token has an empty signature after its last dot. With null ents there is no token at
        // all.
        val token = ents?.let { part("""{"alg":"none"}""") + "." + part("""{"ents":$it}""") + "." }
        // Any other method throws, so the extensions must work from the token alone.
        return Proxy.newProxyInstance(SessionRepository::class.java.classLoader, arrayOf(SessionRepository::class.java)) { _, method, _ ->
            if (method.name == "getEntitlementToken") token else throw UnsupportedOperationException(method.name)
        } as SessionRepository
    }

    @Test
    fun entitlementsReadTheSameWhateverOrderTheTokenListsThem() {
        val us = """{"country":"US","ent":"ACCESS","syn":"x"}"""
        val gb = """{"country":"GB","ent":"PRO"}"""
        // Entries come out sorted by country, GB before US, and joined by ", ". A missing "syn"
        // reads as null.
        val expected = "EntitlementEntry(country=GB, entitlement=PRO, syndication=null), " +
            "EntitlementEntry(country=US, entitlement=ACCESS, syndication=x)"

        assertEquals(expected, session("[$us,$gb]").entitlementsFromToken)
        assertEquals(expected, session("[$gb,$us]").entitlementsFromToken)
    }

    @Test
    fun oneMalformedEntryOrNoTokenLeavesNoEntitlements() {
        // "ent" is a number in the second entry, which spoils the whole list rather than dropping
        // only that entry.
        val malformed = session("""[{"country":"GB","ent":"PRO"},{"country":"US","ent":5}]""")

        assertNull(malformed.entitlementListFromEntitlementToken)
        // No list reads as an empty string.
        assertEquals("", malformed.entitlementsFromToken)
        assertNull(session(null).entitlementListFromEntitlementToken)
        assertEquals("", session(null).entitlementsFromToken)
    }
}
