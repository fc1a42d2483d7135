/*
 * Decides the outcome of an Apple syndication request from configuration and the session's
 * entitlements, reporting each step through a callback. Checks run in order: configuration first,
 * then existing entitlements, then the start of the journey.
 */
package com.zalnono.f1.interactors.applesyndication

import com.zalnono.f1.config.Configuration
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.repository.entitlementListFromEntitlementToken
import javax.inject.Inject
import timber.log.Timber

/**
 * Runs the Apple syndication journey and reports each step to the caller. A user whose
 * entitlement token already carries the Apple syndication is told so at once. The Apple partner
 * SDK that links the subscription is not part of this build, so an initiated journey ends in
 * SYNC_FAILED with the code [CODE_PARTNER_UNAVAILABLE].
 */
class AppleSyndicationHelper @Inject constructor(
    private val configuration: Configuration,
    private val sessionRepository: SessionRepository
) {

    /**
     * Either reports a single Failure and returns, or reports Initiated followed by a SYNC_FAILED
     * failure; every path ends in a Failure step.
     */
    suspend fun startSyndication(onStep: (SyndicationStep) -> Unit) {
        // A disabled flag and a blank partner id both count as not configured, so an id made only
        // of whitespace also fails here.
        if (!configuration.isAppleSyndicationEnabled || configuration.appleSyndicationPartnerId.isBlank()) {
            onStep(SyndicationStep.Failure(SyndicationStep.Failure.Type.SYNC_FAILED, CODE_NOT_CONFIGURED))
            return
        }
        val entitlements = sessionRepository.entitlementListFromEntitlementToken
        // A null entitlement list makes the comparison with true false, so the check falls
        // through; the syndication match ignores case.
        if (entitlements?.any { APPLE_US.equals(it.syndication, true) } == true) {
            onStep(SyndicationStep.Failure(SyndicationStep.Failure.Type.ALREADY_SYNDICATED))
            return
        }
        // Initiated always comes just before the final failure, so a caller showing progress on
        // Initiated must also handle the failure that follows at once.
        onStep(SyndicationStep.Initiated)
        Timber.w("Apple syndication for partner ${configuration.appleSyndicationPartnerId} needs the partner SDK")
        onStep(
            SyndicationStep.Failure(
                SyndicationStep.Failure.Type.SYNC_FAILED,
                CODE_PARTNER_UNAVAILABLE,
                "Apple partner SDK is not available"
            )
        )
    }

    companion object {
        private const val APPLE_US = "apple_us"
        /**
         * The two public codes let callers tell a configuration failure from the later one without
         * parsing the message.
         */
        const val CODE_NOT_CONFIGURED = "NOT_CONFIGURED"
        const val CODE_PARTNER_UNAVAILABLE = "PARTNER_UNAVAILABLE"
    }
}
