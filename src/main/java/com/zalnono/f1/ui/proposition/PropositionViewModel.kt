/*
 * Drives the subscription offer page by loading its structure, filling in live store prices and
 * exposing the result, errors and navigation through LiveData. From construction it listens to
 * billing events on the main thread and keeps only the latest one in lastBillingEvent.
 * loadPageData clears that field, loads the pieces, then polls until an event arrives and branches
 * on its type. Prices are written straight into the pieces' billing cycles before the pieces are
 * published. startPurchaseJourney and checkUserEligibilityForSelectedProduct both read or set the
 * billing provider's selected subscription and send the user to review or registration.
 */
package com.zalnono.f1.ui.proposition

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.PropositionEnhancedAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor
import com.zalnono.f1.extension.isAmazonDevice
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.billing.BillingEvent
import com.zalnono.f1.interactors.billing.BillingProvider
import com.zalnono.f1.interactors.billing.containsIntroPrice
import com.zalnono.f1.interactors.billing.introPricePercentage
import com.zalnono.f1.interactors.proposition.PropositionPageDataProvider
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase
import com.zalnono.f1.model.FreeTrialTemplates
import com.zalnono.f1.model.IntroPricingTemplates
import com.zalnono.f1.model.PieceAtomProductSelectionFull
import com.zalnono.f1.model.PieceAtomProductSelectionMini
import com.zalnono.f1.model.PricingOffer
import com.zalnono.f1.model.Products
import com.zalnono.f1.model.PropositionPiece
import com.zalnono.f1.net.model.statics.Subscription
import com.zalnono.f1.net.model.statics.isFreeTrial
import com.zalnono.f1.net.model.statics.isIntroPricing
import com.zalnono.f1.utils.disposeIfNot
import com.zalnono.f1.utils.safely

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

import timber.log.Timber

class PropositionViewModel @Inject constructor(
    internal val deviceInfo: DeviceInfo,
    internal val dataProvider: PropositionPageDataProvider,
    internal val billingProvider: BillingProvider,
    private val subscriptionsUseCase: SubscriptionsUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val newRelicPurchaseAnalyticsInteractor: NewRelicPurchaseAnalyticsInteractor,
    private val purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor,
    private val navigationAnalytics: NavigationAnalyticsInteractor,
    private val propositionAnalytics: PropositionEnhancedAnalyticsInteractor
) : ViewModel(), PropositionViewAnalyticsDelegate by PropositionViewAnalyticsDelegateImpl(
    navigationAnalytics,
    propositionAnalytics
) {
    /**
     * Subscription to billing events, opened in init and disposed in onCleared.
     */
    private var disposable: Disposable? = null
    /**
     * Written only by onBillingEvent and cleared at the start of each load, so a load waits for an
     * event delivered after it began.
     */
    private var lastBillingEvent: BillingEvent? = null

    /**
     * Events are observed on the main thread, the same thread viewModelScope runs on by default,
     * so lastBillingEvent is written and read on one thread and each delay in the wait loop lets
     * pending events through.
     */
    init {
        disposable = billingProvider
            .events
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onBillingEvent(it) }
    }

    private val _spinner = MutableLiveData(false)
    /**
     * Holds an error code; generic failures post 0, page-load failures post the provider's code
     * and eligibility failures post an EligibilityError code.
     */
    private val _error = MutableLiveData<Int>()
    private val _pageData = MutableLiveData<List<PropositionPiece>>(ArrayList())
    /**
     * Internal so the analytics delegate or tests can post destinations; outside readers use
     * navigateTo.
     */
    internal val _navigateTo = MutableLiveData<Destination>()

    val spinner: LiveData<Boolean>
        get() = _spinner
    val error: LiveData<Int>
        get() = _error
    val pageData: LiveData<List<PropositionPiece>>
        get() = _pageData
    val navigateTo: LiveData<Destination>
        get() = _navigateTo

    val billingCycleSelection = BillingCycleSelection()

    /**
     * The whole load runs in viewModelScope with onError handed to safely, and the spinner is
     * switched on before any work starts.
     */
    fun loadPageData(): Job = viewModelScope.safely(::onError) {
        _spinner.value = true
        // The 20-second limit covers both the page request and the wait for billing, so a provider
        // that never reports makes withTimeout throw instead of polling forever.
        withTimeout(20000) {
            lastBillingEvent = null
            val (status, code, piecesList) = dataProvider.loadPageStructure()

            // On a failed structure load the provider's code is posted, and analytics registration
            // and billing are skipped.
            if (!status) {
                onError(code = code)
                return@withTimeout
            }
            // Analytics data is registered before the billing wait, so it is recorded even when
            // billing later fails.
            registerAnalyticsData(piecesList)

            // wait until the billing provider reports its state
            while (lastBillingEvent == null) {
                // Polls every 100 ms; with the 20 s limit that is at most about 200 checks, fewer
                // if the page load was slow.
                delay(100)
            }
            when (lastBillingEvent?.type) {
                BillingEvent.Type.ON_SKU -> {
                    // A SKU event with no products would leave every price unset, so it is treated
                    // as a generic error with code 0.
                    if (billingProvider.products.isEmpty()) {
                        onError()
                    } else {
                        // Prices must be written before publishing, because onAllDataGathered
                        // hands out these same piece objects; the eligibility check comes last so
                        // its error or navigation follows the shown page.
                        setPricesForProducts(piecesList)
                        onAllDataGathered(piecesList)
                        checkUserEligibilityForSelectedProduct()
                    }
                }
                BillingEvent.Type.BILLING_NOT_READY -> {
                    // Without ready billing, Amazon devices get an error while other devices are
                    // sent to Google sign-in.
                    if (deviceInfo.isAmazonDevice()) {
                        onError()
                    } else {
                        _navigateTo.value = Destination.GOOGLE_SIGN_IN
                    }
                }
                BillingEvent.Type.BILLING_UNAVAILABLE -> {
                    onError()
                }
                else -> Unit
            }
        }
    }

    /**
     * Only these three event types are stored; any other type is ignored and does not end the wait
     * loop in loadPageData.
     */
    internal fun onBillingEvent(event: BillingEvent) {
        Timber.d("---> onBillingEvent $event")
        when (event.type) {
            BillingEvent.Type.ON_SKU -> {
                lastBillingEvent = event
            }
            BillingEvent.Type.BILLING_NOT_READY -> {
                lastBillingEvent = event
            }
            BillingEvent.Type.BILLING_UNAVAILABLE -> {
                lastBillingEvent = event
            }
            else -> Unit
        }
    }

    /**
     * Mutates billing cycles in place; pieces other than the two product-selection kinds are left
     * as they are.
     */
    internal fun setPricesForProducts(piecesList: List<PropositionPiece>) {
        piecesList.forEach {
            when (it) {
                is PieceAtomProductSelectionMini -> setPrices(it.products)
                is PieceAtomProductSelectionFull -> setPrices(it.products)
                else -> Unit
            }
        }
    }

    /**
     * Each Products holds two products with two billing cycles each, so four cycles get priced
     * from the same template lists.
     */
    private fun setPrices(products: Products) {
        setPrice(
            products.productPro.billingCycleFirst,
            products.introPricingTemplates,
            products.freeTrialTemplates
        )
        setPrice(
            products.productPro.billingCycleSecond,
            products.introPricingTemplates,
            products.freeTrialTemplates
        )
        setPrice(
            products.productAccess.billingCycleFirst,
            products.introPricingTemplates,
            products.freeTrialTemplates
        )
        setPrice(
            products.productAccess.billingCycleSecond,
            products.introPricingTemplates,
            products.freeTrialTemplates
        )
    }

    /**
     * Finds the store product whose SKU matches the cycle's reference ignoring case; if none
     * matches, the cycle keeps its previous values. Each template is the first one listing the
     * cycle's external reference.
     */
    private fun setPrice(
        billingCycle: Products.BillingCycle,
        introPricingTemplates: List<IntroPricingTemplates>,
        freeTrialTemplates: List<FreeTrialTemplates>
    ) {
        billingProvider.products
            .find { it.sku.equals(billingCycle.productReferenceSku, true) }
            ?.apply {
                val introPricingTemplate = introPricingTemplates
                    .firstOrNull {
                        it.productExternalReferences
                            .contains(billingCycle.productExternalReference)
                    }
                val freeTrialTemplate = freeTrialTemplates
                    .firstOrNull {
                        it.productExternalReferences
                            .contains(billingCycle.productExternalReference)
                    }
                when {
                    // Intro pricing wins over a free trial, but only when the store product has an
                    // intro price and a template exists; without a template the free-trial check
                    // runs next.
                    containsIntroPrice() && introPricingTemplate != null -> {
                        billingCycle.price = introductoryPrice
                        billingCycle.pricingOffer = PricingOffer.INTRO_PRICING
                        billingCycle.savingBanner =
                            introPricingTemplate.savingBanner
                                .replace("{{saving}}", introPricePercentage())
                        billingCycle.savingPeriodMessage =
                            if (introductoryPriceCycles > 1)
                                introPricingTemplate.multiSavingPeriodMessage
                                    .replace("{{period}}", introductoryPriceCycles.toString())
                            else
                                introPricingTemplate.singleSavingPeriodMessage
                        // {{amount}} becomes the regular price, which is what is charged after the
                        // intro period.
                        billingCycle.postSavingPeriodMessage =
                            introPricingTemplate.postSavingPeriodMessage
                                .replace("{{amount}}", price)
                        billingCycle.ctaTitle = introPricingTemplate.ctaLabel
                    }
                    // A free trial shows the regular price and uses the trial template's title and
                    // button label.
                    freeTrialDays > 0 && freeTrialTemplate != null -> {
                        billingCycle.price = price
                        billingCycle.pricingOffer = PricingOffer.FREE_TRIAL
                        billingCycle.freeTrialBanner = freeTrialTemplate.title
                        billingCycle.ctaTitle = freeTrialTemplate.ctaLabel
                    }
                    else -> {
                        // With no matching offer, only the price and the ORDINAL marker are set,
                        // and the banner and message fields are not touched.
                        billingCycle.price = price
                        billingCycle.pricingOffer = PricingOffer.ORDINAL
                    }
                }
            }
    }

    /**
     * Logs the throwable if any, posts the code (0 when none is given) and hides the spinner.
     */
    private fun onError(t: Throwable? = null, code: Int = 0) {
        Timber.e(t, "---> Error!")
        _error.value = code
        _spinner.value = false
    }

    internal fun onAllDataGathered(piecesList: List<PropositionPiece>) {
        _pageData.value = piecesList
        _spinner.value = false
    }

    /**
     * Stops the billing event subscription when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.disposeIfNot()
    }

    /**
     * An unknown SKU yields no subscription and nothing happens. Otherwise the selection is stored
     * first, because later screens and the eligibility check read it from billingProvider.
     */
    fun startPurchaseJourney(sku: String) {
        subscriptionsUseCase.getSubscription(sku)?.run {
            billingProvider.selectedSubscription = this
            sendAnalyticsEvent(this)
            _navigateTo.value = when {
                authenticationUseCase.isLoggedIn -> Destination.REVIEW
                else -> Destination.REGISTRATION
            }
        }
    }

    /**
     * Runs only when a subscription is selected and the user is logged in. The first matching
     * branch wins: existing subscription info blocks the purchase, an owned subscription goes to
     * review, and trial or intro selections post their own errors. If none match, nothing is
     * posted.
     */
    internal fun checkUserEligibilityForSelectedProduct() {
        billingProvider.selectedSubscription?.run {
            if (!authenticationUseCase.isLoggedIn)
                return
            when {
                authenticationUseCase.hasSubscriptionInfo ->
                    _error.value = EligibilityError.NOT_ELIGIBLE_FOR_PRODUCT.code
                subscriptionsUseCase.contains(this) ->
                    _navigateTo.value = Destination.REVIEW
                billingProvider.isFreeTrialSelected() ->
                    _error.value = EligibilityError.NOT_ELIGIBLE_FOR_FREE_TRIAL.code
                billingProvider.isIntroPriceSelected() ->
                    _error.value = EligibilityError.NOT_ELIGIBLE_FOR_INTRO_PRICING.code
            }
        }
    }

    private fun sendAnalyticsEvent(subscription: Subscription) {
        // Product info comes from the first pricing-plan reference's id; an empty list gives null,
        // so the price is sent as an empty string.
        val productInfo = subscription.pricingPlanExternalReference.getOrNull(0)?.id?.run {
            billingProvider.getProductInfo(this)
        }

        subscription.run {
            newRelicPurchaseAnalyticsInteractor.onProductSelect(
                productExternalReference,
                isFreeTrial,
                isIntroPricing,
                authenticationUseCase.subscriberId ?: ""
            )

            // The label joins the subscription name and its type with a space, and a missing
            // subscriber id above is sent as an empty string.
            purchaseAnalyticsInteractor.onProductSelect(
                "${this.subscription} $type",
                productInfo?.price ?: "",
                productExternalReference,
                isFreeTrial
            )
        }
    }

}
