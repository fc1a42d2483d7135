/*
 * Checks that the targeted-consent use case asks the consent logging only for a targeted user. A
 * targeted user has the popup enabled in the config, is signed in, is not registered-only, and
 * comes from a country in the configured set. Each case builds a fresh use case from canned
 * answers and counts how often isConsentGiven ran.
 */
package com.zalnono.f1.interactors.userconsent

import androidx.fragment.app.FragmentActivity
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.answering
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.repository.SessionRepository
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TargetedUserConsentUseCaseImplTest {

    /** How often the use case asked whether consent was given: it asks only for a targeted user. */
    private fun consentChecks(
        enabled: Boolean = true,
        loggedIn: Boolean = true,
        registeredOnly: Boolean = false,
        country: String = "fra",
    ): Int {
        var checks = 0
        val logging = object : TargetedUserConsentLoggingUseCase {
            // isConsentGiven always answers true and bumps the count, so a count of 1 shows the
            // use case reached the consent question.
            override suspend fun isConsentGiven(): Boolean = true.also { checks++ }
            override fun registerAcceptance() = Unit
        }
        // The activity reference is empty, so the test observes only the number of consent checks,
        // not any dialog.
        TargetedUserConsentUseCaseImpl(
            answering<Configuration>("isTargetedPopupEnabled" to enabled, "getTargetedPopupCountries" to setOf("FRA")),
            answering<SessionRepository>("getSubscriberCountry" to country),
            answering<EntitlementUseCase>("isRegisteredOnly" to registeredOnly),
            answering<AuthenticationUseCase>("isLoggedIn" to loggedIn),
            logging
        ).showDialogIfRequired(WeakReference<FragmentActivity>(null))
        return checks
    }

    @Test
    fun onlySignedInSubscribersOfATargetedCountryAreAsked() {
        // The defaults give a targeted user. The country "fra" against the configured "FRA" still
        // counts one check, so the country match is expected to ignore case.
        assertEquals(1, consentChecks())
        assertEquals(0, consentChecks(enabled = false))
        assertEquals(0, consentChecks(loggedIn = false))
        assertEquals(0, consentChecks(registeredOnly = true))
        // "GBR" is not in the configured set, so there is no check.
        assertEquals(0, consentChecks(country = "GBR"))
    }
}
