/*
 * Drives the post-purchase welcome screen. bind stores the view, listens for email-verification
 * triggers, greets the user by first name, logs the navigation and, if the billing provider holds
 * a selected subscription, shows its details. finishPurchaseJourney clears that selection, and
 * unbind stops the verification listener.
 */
package com.zalnono.f1.ui.subscription

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.billing.BillingProvider
import com.zalnono.f1.interactors.verify_email.VerifyTriggerType
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

class WelcomePresenter @Inject constructor(
    private val billingProvider: BillingProvider,
    private val authenticationUseCase: AuthenticationUseCase,
    private val navigationAnalyticsInteractor: NavigationAnalyticsInteractor,
    private val verifyTriggerUseCase: VerifyTriggerUseCase
) : WelcomeContract.Presenter {

    private var view: WelcomeContract.View? = null
    private var disposable = CompositeDisposable()

    override fun bind(view: WelcomeContract.View) {
        this.view = view

        // The view is stored first, so a trigger emitted as soon as the subscription starts can
        // already reach it.
        setupEmailVerification()

        view.setupThankYouView(authenticationUseCase.loggedUserFirstName)
        navigationAnalyticsInteractor.onPurchaseSuccessNavigated()

        billingProvider.selectedSubscription?.let { subscription ->
            val subscriptionType = subscription.subscription + " " + subscription.type.lowercase()
            val pricingPlan = subscription.pricingPlanExternalReference[0]

            // Looks up trial days by the first pricing plan's id and falls back to 0 when no
            // product info is found.
            val freeTrialDaysPlay = billingProvider.getProductInfo(subscription.pricingPlanExternalReference[0].id)?.freeTrialDays ?: 0

            view.showSubscriptionInfo(subscriptionType, pricingPlan.freeTrial, freeTrialDaysPlay)
        }
    }

    override fun finishPurchaseJourney() {
        billingProvider.selectedSubscription = null
    }

    private fun setupEmailVerification() {
        disposable.add(
            verifyTriggerUseCase.call().subscribe(
                { type: VerifyTriggerType? ->
                    val email = authenticationUseCase.userEmail
                    // Reacts only to VERIFY and FORCED, using the email as it is at that moment;
                    // null and other types are ignored.
                    when (type) {
                        VerifyTriggerType.VERIFY -> view?.showEmailValidationView(email)
                        VerifyTriggerType.FORCED -> view?.showForcedVerifyDialog(email)
                        else -> {
                            /*nothing*/
                        }
                    }
                }
            ) { throwable: Throwable -> Timber.e(throwable) })
    }

    override fun unbind() {
        // clear, unlike dispose, keeps the container usable for a later bind.
        disposable.clear()
    }

}
