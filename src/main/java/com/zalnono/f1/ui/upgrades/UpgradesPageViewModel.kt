/*
 * Drives the upgrades page: loads its items, turns a plan selection into a purchase request, and
 * reacts to billing events. State leaves through four LiveData streams: spinner visibility, the
 * item list, the purchase to start, and a (restore required, syndicate user) pair when an upgrade
 * ends. Billing events come from a subscription opened at construction and disposed in onCleared.
 */
package com.zalnono.f1.ui.upgrades

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnono.f1.analytics.interactors.purchase.ErrorType
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor
import com.zalnono.f1.interactors.billing.BillingEvent
import com.zalnono.f1.interactors.billing.BillingProvider
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase
import com.zalnono.f1.interactors.upgrades.UpgradesDataProvider
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.utils.disposeIfNot
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class UpgradesPageViewModel @Inject constructor(
    private val dataProvider: UpgradesDataProvider,
    private val subscriptionsUseCase: SubscriptionsUseCase,
    private val newRelicPurchaseAnalyticsInteractor: NewRelicPurchaseAnalyticsInteractor,
    private val billingProvider: BillingProvider,
    private val entitlementUseCase: EntitlementUseCase,
    private val sessionRepository: SessionRepository
) : ViewModel() {

    /**
     * Captured at construction and refreshed at each purchase CTA; analytics report it as the
     * entitlement held before the purchase.
     */
    private var entitlementBeforeUpgrade: String

    private val disposable: Disposable

    private val _spinner = MutableLiveData(false)
    val spinner: LiveData<Boolean> get() = _spinner

    private val _items = MutableLiveData<List<Item>>()
    val items: LiveData<List<Item>> get() = _items

    private val _onStartPurchase = MutableLiveData<UpgradeInfo>()
    val onStartPurchase: LiveData<UpgradeInfo> get() = _onStartPurchase

    private val _onFinishUpgradePurchase = MutableLiveData<Pair<Boolean,Boolean>>()
    val onFinishUpgradePurchase: LiveData<Pair<Boolean, Boolean>> get() = _onFinishUpgradePurchase

    init {
        entitlementBeforeUpgrade = entitlementUseCase.entitlement
        // Subscribed in init so events emitted while the page is alive reach onBillingEvent; the
        // handle is disposed in onCleared.
        disposable = billingProvider.events
            .subscribe {
                onBillingEvent(it)
            }
    }

    /**
     * Shows the spinner, waits for the page structure to load, then publishes items and hides the
     * spinner; the returned Job lets callers cancel or join.
     */
    fun loadPageData(): Job = viewModelScope.launch {
        _spinner.value = true
        dataProvider.loadPageStructure()
        onPageReady()
    }

    private fun onPageReady() {
        _items.value = dataProvider.items
        _spinner.value = false
    }

    fun onPurchaseCta(plan: Plan, isUpgrade: Boolean) {
        Timber.tag("--->").d("selected:${plan.entitlement}-${plan.cycle}, upgrade:$isUpgrade")
        _spinner.value = true

        // When the SKU has no matching subscription the spinner is hidden and no purchase starts.
        var selectedSubscription = subscriptionsUseCase.getSubscription(plan.sku)
        if (selectedSubscription == null) {
            Timber.tag("--->").d("onPurchaseCta -- Can't find product info: ${plan.sku}")
            _spinner.value = false
            return
        }

        billingProvider.selectedSubscription = selectedSubscription

        // Re-read here so analytics for this purchase compare against the entitlement held right
        // before it.
        entitlementBeforeUpgrade = entitlementUseCase.entitlement
        _onStartPurchase.value =
            UpgradeInfo(plan, isUpgrade, entitlementBeforeUpgrade, sessionRepository.mainSubscription.orEmpty())
    }

    private fun updatePurchaseAnalytics(
        statusCode: String,
        event: BillingEvent? = null,
        errorType: ErrorType? = null
    ) {
        // Reads the subscription stored by onPurchaseCta; its product id is null if none was
        // stored.
        val selectedSubscription = billingProvider.selectedSubscription
        newRelicPurchaseAnalyticsInteractor.onTransactionComplete(
            statusCode,
            entitlementBeforeUpgrade,
            selectedSubscription?.productId,
            errorType,
            event
        )
    }

    private fun onUpgradePurchaseConfirmed(isRestorePurchaseRequired: Boolean = false) {
        _spinner.value = false
        // First element says whether purchases must be restored, second whether the data provider
        // marks the user as syndicate.
        _onFinishUpgradePurchase.value = Pair(isRestorePurchaseRequired, dataProvider.isSyndicateUser)
    }

    internal fun onBillingEvent(event: BillingEvent) {
        Timber.d("---> onBillingEvent $event")

        when (event.type) {

            BillingEvent.Type.PURCHASE_CONFIRMED -> {
                onUpgradePurchaseConfirmed()
            }

            // These failures still end the upgrade flow, but flag that purchases must be restored.
            BillingEvent.Type.SUBMIT_ORDER_FAILED, BillingEvent.Type.ENTITLEMENT_UPDATE_FAILED -> {
                onUpgradePurchaseConfirmed(isRestorePurchaseRequired = true)
            }

            // Store-side failures and user cancellation hide the spinner and log a KO transaction
            // with a PLAY_STORE error, without ending the flow.
            BillingEvent.Type.PURCHASE_FAILED,
            BillingEvent.Type.PURCHASE_FAILED_ALREADY_PURCHASED,
            BillingEvent.Type.PURCHASE_FAILED_NOT_SUPPORTED,
            BillingEvent.Type.PURCHASE_FAILED_INVALID_SKU,
            BillingEvent.Type.CANCELED_BY_USER -> {
                _spinner.value = false
                updatePurchaseAnalytics("KO", event, ErrorType.PLAY_STORE)
            }

            // Store success only logs OK; the spinner stays shown until a confirmation or failure
            // event arrives.
            BillingEvent.Type.PLAY_STORE_PURCHASED_CONFIRMED -> {
                updatePurchaseAnalytics("OK")
            }

            //Other events are ignored
            else -> {
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposable.disposeIfNot()
    }
}
