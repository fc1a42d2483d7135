/*
 * Decides which syndication provider a user must go through. The decision uses the detected
 * country, the partner entitlement in the session's token, the VIP or ops flag and a diagnostics
 * override. The configuration proxy switches on both partners, one located by US and one by IN,
 * with the US one switchable per test.
 */
package com.zalnono.f1.interactors.subscription.wdget

import android.util.Base64
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.answering
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.repository.SyndicationOverride
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SyndicationDetectionUseCaseTest {

    /**
     * Builds an unsigned token: a header with alg none, a payload, and an empty signature after
     * the final dot. Each part is Base64 URL-safe, without padding or line breaks.
     */
    private fun token(syndication: String): String {
        fun part(json: String) =
            Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        // Seconds since the epoch; exp one hour later keeps the token unexpired while the test
        // runs.
        val now = System.currentTimeMillis() / 1000
        return part("""{"alg":"none"}""") + "." +
            part("""{"iat":$now,"exp":${now + 3600},"ents":[{"country":"USA","ent":"PRO","syn":"$syndication"}]}""") + "."
    }

    /**
     * With syndication null there is no token at all; the defaults describe an ordinary user with
     * no override and the US partner switched on.
     */
    private fun provider(
        country: String,
        syndication: String? = null,
        vipOrOps: Boolean = false,
        override: SyndicationOverride = SyndicationOverride.NONE,
        appleEnabled: Boolean = true,
    ): SyndicationProvider = SyndicationDetectionUseCase(
        answering<SessionRepository>(
            "getUserDetectedCountryIsoCode" to country,
            "getEntitlementToken" to syndication?.let { token(it) }
        ),
        answering<Configuration>(
            "isAppleSyndicationEnabled" to appleEnabled,
            "getAppleSyndicationLocationCodes" to listOf("US"),
            "isFanCodeBaseSyndicationEnabled" to true,
            "getFanCodeBaseSyndicationLocationCodes" to listOf("IN")
        ),
        answering<DiagnosticsPreferencesManager>("getSyndicationOverride" to override),
        answering<EntitlementUseCase>("isVipOrOps" to vipOrOps)
    ).getRequiredSyndicationProvider()

    @Test
    fun aUserInAnAppleCountryWithoutTheAppleEntitlementNeedsApple() {
        // The country is matched regardless of case: us matches the location code US.
        assertEquals(SyndicationProvider.APPLE, provider(country = "us"))
    }

    @Test
    fun aUserInAFanCodeCountryNeedsFanCode() {
        // A syn value naming neither partner counts as not entitled.
        assertEquals(SyndicationProvider.FANCODE, provider(country = "IN", syndication = "other"))
    }

    @Test
    fun aUserAlreadyEntitledThroughThePartnerNeedsNone() {
        // The entitlement is recognised whether its syn value is in upper or lower case.
        assertEquals(SyndicationProvider.NONE, provider(country = "US", syndication = "APPLE_US"))
        assertEquals(SyndicationProvider.NONE, provider(country = "IN", syndication = "fancode_in"))
    }

    @Test
    fun vipOrOpsUsersAndOtherCountriesAndASwitchedOffPartnerNeedNone() {
        // VIP or ops, a country outside both lists, and a switched-off partner each give NONE.
        assertEquals(SyndicationProvider.NONE, provider(country = "US", vipOrOps = true))
        assertEquals(SyndicationProvider.NONE, provider(country = "GB"))
        assertEquals(SyndicationProvider.NONE, provider(country = "US", appleEnabled = false))
    }

    @Test
    fun theDiagnosticsOverrideForcesTheOutcome() {
        // The override wins in both directions. The first one asks for the US partner despite a
        // matching entitlement, and UNSYNDICATED gives NONE where an ordinary US user otherwise
        // needs that partner.
        assertEquals(SyndicationProvider.APPLE,
            provider(country = "US", syndication = "apple_us", override = SyndicationOverride.APPLE_SYNDICATED))
        assertEquals(SyndicationProvider.NONE, provider(country = "US", override = SyndicationOverride.UNSYNDICATED))
    }
}
