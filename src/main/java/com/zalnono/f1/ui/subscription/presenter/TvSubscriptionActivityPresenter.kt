/*
 * Presenter for the TV subscription screen: after sign-in it either keeps the user on the screen
 * and hides the loading state or closes the screen, it routes onboarding to a provider-specific or
 * standard screen, and it reports pin-pairing sign-in attempts to analytics. The view is held from
 * bind until unbind, and every view call uses a safe call, so calls made after unbind do nothing.
 */
package com.zalnono.f1.ui.subscription.presenter

import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.subscription.wdget.SyndicationDetectionUseCase
import com.zalnono.f1.interactors.subscription.wdget.SyndicationProvider
import com.zalnono.f1.ui.subscription.contract.TvSubscriptionActivityContract

import javax.inject.Inject

import timber.log.Timber

class TvSubscriptionActivityPresenter @Inject constructor(
    private val authenticationUseCase: AuthenticationUseCase,
    private val entitlementUseCase: EntitlementUseCase,
    private val analyticsSender: AnalyticsSender,
    private val syndicationDetectionUseCase: SyndicationDetectionUseCase
) : TvSubscriptionActivityContract.Presenter {

    private var view: TvSubscriptionActivityContract.View? = null

    override fun bind(view: TvSubscriptionActivityContract.View?) {
        this.view = view
    }

    override fun onSignInResult() {
        val userLoggedIn = authenticationUseCase.isLoggedIn

        // The user stays only when logged in, registered-only and not VIP or ops; a logged-out
        // user, or one who is VIP or ops, exits instead.
        if (userLoggedIn && entitlementUseCase.isRegisteredOnly && !entitlementUseCase.isVipOrOps) {
            view?.showLoading(false)
        } else {
            view?.exit()
        }
    }

    override fun onOnboardingStart() {
        Timber.d("Onboarding started")
        // check if subscription screen happens due to syndication flow
        when (syndicationDetectionUseCase.getRequiredSyndicationProvider()) {
            // The provider is read fresh on every onboarding start, so each call routes by the
            // current syndication state.
            SyndicationProvider.APPLE -> {
                Timber.d("Navigating to Apple Syndication Onboarding Screen")
                view?.navigateToAppleSyndicationOnboardingScreen()
            }

            SyndicationProvider.FANCODE -> {
                Timber.d("Navigating to FanCode Syndication Onboarding Screen")
                view?.navigateToFanCodeSyndicationOnboardingScreen()
            }

            SyndicationProvider.NONE -> {
                Timber.d("Navigating to standard Onboarding Screen")
                view?.navigateToOnboardingScreen()
            }
        }
    }

    override fun sendSignInEvent(
        isSuccess: Boolean,
        cameFromSource: AppEvents.SignIn.CameFromSource
    ) {
        // A success carries an empty failure reason, while any failure carries the same fixed
        // reason whatever the actual cause was.
        val (result, failureReason) = if (isSuccess) {
            AppEvents.SignIn.AttemptResult.SUCCESS to ""
        } else {
            AppEvents.SignIn.AttemptResult.FAILURE to "authenticate/by-device error"
        }

        // The action type is always pin pairing, so every event sent from here describes that
        // sign-in method.
        analyticsSender.sendEvent(
            AppEvents.SignIn(
                signInAttempt = result,
                failureReason = failureReason,
                cameFrom = cameFromSource,
                actionType = "pinPairing"
            )
        )
    }

    /**
     * Clearing the view makes later results and navigation calls no-ops.
     */
    override fun unbind() {
        this.view = null
    }

}
