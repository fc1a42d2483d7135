/*
 * Drives the subscription offer screen. bind attaches the view, logs the navigation, listens to
 * billing events and starts loading subscriptions. The load itself only reports failure; content
 * appears when the billing provider emits ON_SKU with a non-empty product list, and then the view
 * is filled from subscriptionsUseCase data and the selected plan's eligibility is checked.
 * Choosing a plan stores it on the billing provider, sends two analytics events and routes to
 * review or registration depending on login. All subscriptions go into one CompositeDisposable,
 * which unbind clears before dropping the view.
 */
package com.zalnono.f1.ui.subscription

import android.Manifest
import com.android.billingclient.api.BillingClientStateListener
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.billing.BillingEvent
import com.zalnono.f1.interactors.billing.BillingProvider
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase
import com.zalnono.f1.net.model.statics.Subscription
import com.zalnono.f1.net.model.statics.isFreeTrial
import com.zalnono.f1.net.model.statics.isIntroPricing
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers.computation
import io.reactivex.schedulers.Schedulers.io
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class PropositionPresenter @Inject constructor(
    private val subscriptionsUseCase: SubscriptionsUseCase,
    private val billingProvider: BillingProvider,
    private val authenticationUseCase: AuthenticationUseCase,
    private val purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor,
    private val navigationAnalyticsInteractor: NavigationAnalyticsInteractor,
    private val newRelicPurchaseAnalyticsInteractor: NewRelicPurchaseAnalyticsInteractor
) : PropositionContract.Presenter {

    companion object {
        /**
         * The wait, in milliseconds, before the subscription widget is handed to the view.
         */
        private const val DELAY_TO_MEASURE_LAYOUT = 500
    }

    /**
     * This is null before bind and after unbind, and every view call goes through a safe call, so
     * results that arrive late are dropped.
     */
    private var view: PropositionContract.View? = null
    /**
     * A separate handle to the current load, so requestProducts can cancel a previous one. It is
     * also added to compositeDisposable, so unbind cancels it as well.
     */
    private var subscriptionsDisposable: Disposable? = null
    private val compositeDisposable = CompositeDisposable()

    override fun bind(view: PropositionContract.View) {
        this.view = view
        navigationAnalyticsInteractor.onPropositionPageNavigated()
        // Events are observed on the main thread because onBillingEvent updates the view.
        compositeDisposable.add(
            billingProvider.events.subscribeOn(computation())
                .observeOn(mainThread())
                .subscribe(::onBillingEvent)
        )
        requestProducts()
    }

    internal fun onBillingEvent(billingEvent: BillingEvent) {
        Timber.d("onBillingEvent %s", billingEvent.type.name)
        view?.apply {
            when (billingEvent.type) {
                // Content is revealed only when the product list is non-empty; a null or empty
                // list shows the error dialog instead.
                BillingEvent.Type.ON_SKU -> {
                    val productsList = billingProvider.products
                    if (!productsList.isNullOrEmpty()) {
                        showMainLayout(true)
                        showLoading(false)
                        setupProducts()
                        setupSubscriptionWidget()
                        setupAppsInfo()
                        setupTerms()
                        // This runs last, so it may clear the selection and show an eligibility
                        // error on top of the content just set up.
                        checkUserEligibilityForSelectedProduct()
                    } else {
                        showErrorDialog()
                    }
                }
                BillingEvent.Type.BILLING_UNAVAILABLE -> showErrorDialog()
                BillingEvent.Type.BILLING_NOT_READY -> {
                    Timber.v("Permission GET ACCOUNTS Requested...")

                    askPermission(Manifest.permission.GET_ACCOUNTS, 19)
                }
                else -> {}
            }
        }
    }

    private fun checkUserEligibilityForSelectedProduct() {
        // This acts only when a subscription is already selected and the user is logged in. If
        // subscriptionsUseCase contains it, the view goes to review. Otherwise a free-trial or
        // intro-price selection is treated as ineligible, and any other selection leaves the
        // screen unchanged.
        billingProvider.selectedSubscription?.let { subscription ->
            if (authenticationUseCase.isLoggedIn) {
                if (subscriptionsUseCase.contains(subscription)) {
                    view?.showReviewScreen()
                } else if (billingProvider.isFreeTrialSelected()) onUserNotEligibleForFreeTrial()
                else if (billingProvider.isIntroPriceSelected()) onUserNotEligibleForIntroPricing()
            }
        }
    }

    private fun onUserNotEligibleForFreeTrial() {
        // The selection is cleared so that later code reading selectedSubscription no longer finds
        // the ineligible plan.
        billingProvider.selectedSubscription = null
        view?.showUserNotEligibleForFreeTrialError()
    }

    private fun onUserNotEligibleForIntroPricing() {
        billingProvider.selectedSubscription = null
        view?.showUserNotEligibleForIntroPricingError()
    }

    override fun requestProducts() {
        view?.let {
            it.showMainLayout(false)
            it.showLoading(true)
        }
        // A previous load that is still running is cancelled, so that two loads do not both report
        // back.
        subscriptionsDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        subscriptionsDisposable =
            subscriptionsUseCase.loadSubscriptions()
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(::onProductsLoaded)
        subscriptionsDisposable?.let { compositeDisposable.add(it) }
    }

    internal fun onProductsLoaded(success: Boolean) {
        // Only failure is acted on: false with a bound view shows the error dialog, while true
        // waits for ON_SKU to show content.
        view?.takeUnless { success }?.showErrorDialog()
    }

    private fun setupProducts() {
        // If there are no feature sets, neither feature sets nor disclaimers are passed to the
        // view.
        subscriptionsUseCase.getProductFeatureSets()?.also { response ->
            view?.apply {
                val childData = response.productFeatureSets
                val disclaimers = childData.disclaimers
                setupProductFeatureSets(childData.featureSets)
                setupDisclaimers(disclaimers)
            }
        }
    }

    private fun setupSubscriptionWidget() {
        // The widget data is read now but handed to the view after the delay, on the main thread;
        // unbind cancels it if the timer has not yet fired.
        val subscriptionWidget = subscriptionsUseCase.getSubscriptionWidget()
        compositeDisposable.add(
            Flowable.timer(DELAY_TO_MEASURE_LAYOUT.toLong(), TimeUnit.MILLISECONDS)
                .subscribeOn(computation())
                .observeOn(mainThread())
                .subscribe {
                    view?.setupSubscriptionWidget(subscriptionWidget)
                })
    }

    private fun setupAppsInfo() {
        view?.setupAppsInfo(subscriptionsUseCase.getAppsInfo())
    }

    private fun setupTerms() {
        subscriptionsUseCase.getTerms()?.also { response ->
            view?.setupTerms(response)
        }
    }

    override fun selectSubscriptionToPurchase(subscription: Subscription) {
        // The plan is stored on billingProvider, which checkUserEligibilityForSelectedProduct
        // reads on a later ON_SKU.
        billingProvider.selectedSubscription = subscription
        sendAnalyticsEvent(subscription)

        if (authenticationUseCase.isLoggedIn) {
            view?.showReviewScreen()
        } else {
            view?.showRegistrationScreen()
        }
    }

    /**
     * Only a provider that implements BillingClientStateListener reacts: its
     * onBillingServiceDisconnected is called directly, and for any other provider this does
     * nothing.
     */
    override fun requestBillingConnection() {
        (billingProvider as? BillingClientStateListener)?.onBillingServiceDisconnected()
    }

    private fun sendAnalyticsEvent(subscription: Subscription) {
        // The first pricing-plan reference gives the SKU id; an empty list yields no details, so
        // the price is sent as an empty string.
        val skuId = subscription.pricingPlanExternalReference.getOrNull(0)?.id
        val skuDetails = skuId?.let {
            billingProvider.getProductInfo(
                skuId
            )
        }

        val productExternalReference = subscription.productExternalReference
        // For example, subscription "A" with type "B" gives "A B".
        val subscriptionPackage = "${subscription.subscription} ${subscription.type}"

        // A missing subscriber id is sent as an empty string.
        newRelicPurchaseAnalyticsInteractor.onProductSelect(
            product = productExternalReference,
            freeTrial = subscription.isFreeTrial,
            introPricing = subscription.isIntroPricing,
            subscriberId = authenticationUseCase.subscriberId ?: ""
        )

        purchaseAnalyticsInteractor.onProductSelect(
            selection = subscriptionPackage,
            price = skuDetails?.price ?: "",
            productId = productExternalReference,
            freeTrial = subscription.isFreeTrial
        )
    }

    override fun unbind() {
        // clear rather than dispose, so the same presenter can be bound again and add new
        // subscriptions.
        compositeDisposable.clear()
        view = null
    }
}
