/*
 * Drives AppleSyndicationHelper with proxy-built Configuration and SessionRepository objects and
 * collects every step it emits. The session returns an unsigned token whose entitlement carries a
 * syndication value. This covers the switch being off, a user already syndicated, and a journey
 * that starts but fails for lack of the partner SDK.
 */
package com.zalnono.f1.interactors.applesyndication

import android.util.Base64
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.answering
import com.zalnono.f1.repository.SessionRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppleSyndicationHelperTest {

    private fun configuration(enabled: Boolean) = answering<Configuration>(
        "isAppleSyndicationEnabled" to enabled,
        "getAppleSyndicationPartnerId" to "partner"
    )

    /**
     * A null syndication gives no token at all, since the getter then answers null.
     */
    private fun session(syndication: String?) = answering<SessionRepository>(
        "getEntitlementToken" to syndication?.let { token(it) }
    )

    /**
     * Builds a JWT-shaped string: an alg none header and a payload, each in URL-safe unpadded
     * Base64, followed by an empty signature after the last dot.
     */
    private fun token(syndication: String): String {
        fun part(json: String) =
            Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        // Issued now and expiring in an hour, in epoch seconds, so the token is current when read.
        val now = System.currentTimeMillis() / 1000
        return part("""{"alg":"none"}""") + "." +
            part("""{"iat":$now,"exp":${now + 3600},"ents":[{"country":"USA","ent":"PRO","syn":"$syndication"}]}""") + "."
    }

    private fun steps(enabled: Boolean, syndication: String?): List<SyndicationStep> {
        val steps = mutableListOf<SyndicationStep>()
        // runBlocking waits until startSyndication returns, so the list holds every step emitted.
        runBlocking {
            AppleSyndicationHelper(configuration(enabled), session(syndication)).startSyndication { steps += it }
        }
        return steps
    }

    @Test
    fun withSyndicationSwitchedOffTheJourneyFailsAtOnce() {
        val step = steps(enabled = false, syndication = null).single() as SyndicationStep.Failure

        assertEquals(SyndicationStep.Failure.Type.SYNC_FAILED, step.type)
        assertEquals(AppleSyndicationHelper.CODE_NOT_CONFIGURED, step.code)
    }

    @Test
    fun aUserAlreadySyndicatedWithAppleIsToldSo() {
        val step = steps(enabled = true, syndication = "apple_us").single() as SyndicationStep.Failure

        assertEquals(SyndicationStep.Failure.Type.ALREADY_SYNDICATED, step.type)
    }

    @Test
    fun anInitiatedJourneyEndsInSyncFailedWithoutThePartnerSdk() {
        val steps = steps(enabled = true, syndication = "other")

        assertEquals(SyndicationStep.Initiated, steps.first())
        assertEquals(AppleSyndicationHelper.CODE_PARTNER_UNAVAILABLE, (steps.last() as SyndicationStep.Failure).code)
    }
}
