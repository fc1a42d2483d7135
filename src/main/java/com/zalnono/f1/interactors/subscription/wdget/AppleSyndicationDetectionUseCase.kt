/*
 * Decides whether the user still needs Apple syndication by checking gates in order: the config
 * switch, the VIP/Ops exemption, a country match, then entitlements or a diagnostics override. Any
 * failed gate returns false early, so later checks never run.
 */
package com.zalnono.f1.interactors.subscription.wdget

import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.repository.AppleSyndicationMode
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.repository.entitlementListFromEntitlementToken

import javax.inject.Inject

import timber.log.Timber

/**
 * Checks if Apple syndication is required for the user.
 * */
class AppleSyndicationDetectionUseCase @Inject constructor(
    private val userSession: SessionRepository,
    private val config: Configuration,
    private val diagnosticsPreferences: DiagnosticsPreferencesManager,
    private val entitlementUseCase: EntitlementUseCase
) {

    fun isAppleSyndicationRequired(): Boolean {
        if (!config.isAppleSyndicationEnabled) {
            Timber.d("Apple syndication is disabled in config")
            return false
        }

        if (entitlementUseCase.isVipOrOps) {
            Timber.d("Apple syndication is disabled for Ops/VIP users")
            return false
        }

        val userCountryCode = userSession.userDetectedCountryIsoCode
        val syndicatedCountryCodes = config.appleSyndicationLocationCodes
        // The match ignores case, and an empty code list yields false; for example, codes
        // ["us","gb"] with user code "US" gives true.
        val isInSyndicatedCountries = syndicatedCountryCodes.any { it.equals(userCountryCode, true) }

        Timber.d(
            "User is located in syndicated country: $isInSyndicatedCountries, " +
            "user country code: $userCountryCode, syndicated country codes: $syndicatedCountryCodes"
        )

        if (!isInSyndicatedCountries) return false

        val entitlements = userSession.entitlementListFromEntitlementToken
        // The diagnostics mode can force the result for users past the earlier gates: SYNDICATED
        // makes syndication never required, and NOT_SYNDICATED makes it always required.
        val isUserSyndicated = when (diagnosticsPreferences.appleSyndicationMode) {
            // AUTO looks for an entitlement whose syndication is apple_us, ignoring case; a null
            // list counts as not syndicated, so syndication is then required.
            AppleSyndicationMode.AUTO -> entitlements?.any { Syndication.APPLE_US.equals(it.syndication, true) } ?: false
            AppleSyndicationMode.SYNDICATED -> true
            AppleSyndicationMode.NOT_SYNDICATED -> false
        }
        val isUserSyndicationRequired = !isUserSyndicated

        Timber.d("User syndication required: $isUserSyndicationRequired, entitlements: $entitlements")

        return isUserSyndicationRequired
    }

    private object Syndication {
        const val APPLE_US = "apple_us"
    }
}
