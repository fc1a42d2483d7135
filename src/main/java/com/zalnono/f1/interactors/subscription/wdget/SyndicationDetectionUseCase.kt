/*
 * Decides which syndication provider, if any, the current user must be routed to, testing Apple
 * before FanCode. Each provider check applies a chain of gates in order: the provider's config
 * flag, an exemption for VIP or Ops users, a case-insensitive match of the session's detected
 * country against the provider's configured codes, and finally either a diagnostics override or
 * the syndication values in the user's entitlement token. All inputs are read fresh from the
 * session, configuration and diagnostics preferences on each call.
 */
package com.zalnono.f1.interactors.subscription.wdget

import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.repository.SyndicationOverride
import com.zalnono.f1.repository.entitlementListFromEntitlementToken

import javax.inject.Inject

import timber.log.Timber

class SyndicationDetectionUseCase @Inject constructor(
    private val userSession: SessionRepository,
    private val config: Configuration,
    private val diagnosticsPreferences: DiagnosticsPreferencesManager,
    private val entitlementUseCase: EntitlementUseCase
) {

    private fun getUserCountryCode() = userSession.userDetectedCountryIsoCode
    private fun getEntitlementList() = userSession.entitlementListFromEntitlementToken

    /**
     * Apple is checked first, so when both providers would qualify APPLE is returned and FanCode's
     * check and its log lines never run; NONE is returned when neither qualifies.
     */
    fun getRequiredSyndicationProvider(): SyndicationProvider {
        return when {
            isSyndicationRequired(
                provider = SyndicationProvider.APPLE,
                isEnabled = config.isAppleSyndicationEnabled,
                locationCodes = config.appleSyndicationLocationCodes,
                matchingOverride = SyndicationOverride.APPLE_SYNDICATED,
                entitlementValue = Syndication.APPLE_US
            ) -> SyndicationProvider.APPLE

            isSyndicationRequired(
                provider = SyndicationProvider.FANCODE,
                isEnabled = config.isFanCodeBaseSyndicationEnabled,
                locationCodes = config.fanCodeBaseSyndicationLocationCodes,
                matchingOverride = SyndicationOverride.FANCODE_SYNDICATED,
                entitlementValue = Syndication.FANCODE
            ) -> SyndicationProvider.FANCODE

            else -> SyndicationProvider.NONE
        }
    }

    private fun isSyndicationRequired(
        provider: SyndicationProvider,
        isEnabled: Boolean,
        locationCodes: List<String>,
        matchingOverride: SyndicationOverride,
        entitlementValue: String
    ): Boolean {

        if (!isEnabled) {
            Timber.d("${provider.name} syndication is disabled in config")
            return false
        }

        if (entitlementUseCase.isVipOrOps) {
            Timber.d("${provider.name} syndication is disabled for Ops/VIP users")
            return false
        }

        // Codes are compared ignoring case, so "us" matches "US"; an empty code list or a null
        // detected country matches nothing, which makes the result false.
        val isPresentInSyndicatedLocations =
            locationCodes.any { it.equals(getUserCountryCode(), ignoreCase = true) }

        Timber.d("User in ${provider.name} syndicated country: $isPresentInSyndicatedLocations, country: ${getUserCountryCode()}, codes: $locationCodes")

        if (!isPresentInSyndicatedLocations) return false

        val currentOverride = diagnosticsPreferences.syndicationOverride
        // This override equal to matchingOverride forces syndication on, and any other non-NONE
        // override, such as the other provider's, forces it off. With NONE, the entitlement list
        // is searched for a case-insensitive match, and a null list counts as no match through the
        // == true check.
        val overriddenEntitlement = when {
            currentOverride == matchingOverride -> false
            currentOverride != SyndicationOverride.NONE -> true
            else -> getEntitlementList()?.any { entitlementValue.equals(it.syndication, ignoreCase = true) } == true
        }

        // The result inverts the entitlement match: a user in a listed country with override NONE
        // and no "apple_us" entitlement gets true, while the same user holding that entitlement
        // gets false.
        val isSyndicated = !overriddenEntitlement
        Timber.d("${provider.name} syndication active: $isSyndicated, entitlements: ${getEntitlementList()}")
        return isSyndicated
    }
    /**
     * Lowercase values matched ignoring case against each token entry's syndication field.
     */
    private object Syndication {
        const val FANCODE = "fancode_in"
        const val APPLE_US = "apple_us"
    }
}
