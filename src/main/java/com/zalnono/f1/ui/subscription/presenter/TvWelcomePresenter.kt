/*
 * Presenter for the TV welcome screen shown after a purchase. On bind it records navigation
 * analytics, subscribes to the email verification trigger, and, when the billing provider holds a
 * selected subscription, looks up the matching product name and the store product info for that
 * subscription and shows them. The view and a CompositeDisposable are the shared state, and unbind
 * disposes the trigger subscription. finishPurchaseJourney clears the selection, so a later bind
 * shows no subscription details.
 */
package com.zalnono.f1.ui.subscription.presenter

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.billing.BillingProvider
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase
import com.zalnono.f1.interactors.verify_email.VerifyTriggerType
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase
import com.zalnono.f1.net.model.statics.FeatureSet
import com.zalnono.f1.net.model.statics.PricingPlanExternalReference
import com.zalnono.f1.net.model.statics.SubscriptionsResponse
import com.zalnono.f1.ui.subscription.contract.TvWelcomeContract

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

class TvWelcomePresenter @Inject constructor(
    private val billingProvider: BillingProvider,
    private val subscriptionsUseCase: SubscriptionsUseCase,
    private val authUseCase: AuthenticationUseCase,
    private val navigationAnalyticsInteractor: NavigationAnalyticsInteractor,
    private val verifyTriggerUseCase: VerifyTriggerUseCase
) : TvWelcomeContract.Presenter {
    private var view: TvWelcomeContract.View? = null
    /**
     * This is created once per presenter. In RxJava, once unbind disposes it, anything added later
     * is disposed at once, so the trigger subscription lives only until the first unbind.
     */
    private var disposable: CompositeDisposable = CompositeDisposable()

    override fun bind(view: TvWelcomeContract.View) {
        this.view = view
        navigationAnalyticsInteractor.onPurchaseSuccessNavigated()

        setupEmailVerificationTrigger()

        // With no selected subscription, nothing is shown and the loading state is left as it is.
        this.billingProvider.selectedSubscription?.let { subscription ->
            val featureSet: SubscriptionsResponse.Container? = this.subscriptionsUseCase.getProductFeatureSets()
            // This takes the first product that has a plan matching both the type and the
            // subscription of the selection; a null feature set or no match leaves the product
            // null, and a null name is passed on.
            val product: FeatureSet.Product? = featureSet?.productFeatureSets?.featureSets?.map { featureSet1 ->
                featureSet1.product
            }?.firstOrNull { product1 ->
                product1.subscriptions.any { plan ->
                    plan.type == subscription.type && plan.subscription == subscription.subscription
                }
            }
            // The selection must hold at least one pricing plan reference; an empty list throws
            // IndexOutOfBoundsException here.
            val pricingPlanReference: PricingPlanExternalReference = subscription.pricingPlanExternalReference[0]
            // When no product info is found for that id, the loading state stays and no
            // subscription info is shown.
            this.billingProvider.getProductInfo(pricingPlanReference.id)
                    ?.let {
                        view.showLoading(false)
                        view.showSubscriptionInfo(subscription, it, product?.name)
                    }
        }
    }

    override fun unbind() {
        this.disposable.dispose()
    }

    override fun finishPurchaseJourney() {
        this.billingProvider.selectedSubscription = null
    }

    private fun setupEmailVerificationTrigger() {
        disposable.add(verifyTriggerUseCase.call()
                .subscribe(
                        {
                            // Only VERIFY and FORCED act, and the email is read at the moment the
                            // trigger emits; any other value is ignored.
                            when (it) {
                                VerifyTriggerType.VERIFY -> {
                                    view?.showEmailValidationView(authUseCase.userEmail)
                                }
                                VerifyTriggerType.FORCED -> {
                                    view?.showForcedVerifyDialog(authUseCase.userEmail)
                                }
                                else -> {
                                }
                            }
                        },
                        {
                            // An error is only logged, and it ends the trigger stream.
                            Timber.e(it)
                        }
                ))
    }
}
