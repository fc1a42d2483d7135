/*
 * Connects the app to the Google Play Billing Library, loads subscription prices for a list of
 * product ids, launches purchase and upgrade flows, and submits each unacknowledged purchase to
 * the backend as an order. Control runs through a chain of async callbacks. Construction opens the
 * connection, and onBillingSetupFinished or onSkuReceived starts a details query. The details
 * callbacks rebuild the shared products list and publish ON_SKU, then queryPurchases hands
 * existing subscriptions to processPurchases. startPurchase records the entitlement, plan and
 * upgrades-page flag before the store sheet opens, and onPurchasesUpdated later sends a success
 * into the same processPurchases path, where confirmPurchase runs each confirmation on a
 * background coroutine under one mutex. Outcomes reach listeners as BillingEvent types passed to
 * publish, but some failures, like an unknown product in startPurchase, are only logged.
 */
package com.zalnono.f1.interactors.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.DEVELOPER_ERROR
import com.android.billingclient.api.BillingClient.BillingResponseCode.ERROR
import com.android.billingclient.api.BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_NOT_OWNED
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.RecurrenceMode
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.maintenancemode.MaintenanceModeUseCase
import com.zalnono.f1.interactors.proposition.PropositionDataLoader
import com.zalnono.f1.interactors.proposition.contains
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase
import com.zalnono.f1.net.model.billing.BillingResponse
import com.zalnono.f1.net.model.statics.Subscription
import com.zalnono.f1.net.model.statics.isFreeTrial
import com.zalnono.f1.net.model.statics.isIntroPricing
import com.zalnono.f1.ui.subscription.GoogleLoginHelper
import com.zalnono.f1.utils.Util
import com.zalnono.f1.utils.orIfNull
import com.zalnono.f1.utils.safely
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * The class receives store callbacks itself, as both the purchases-updated listener and the
 * connection-state listener. EntitlementUpdateConfirmationDelegate members are forwarded to an
 * EntitlementUpdateConfirmationDelegateImpl built from entitlementUseCase and
 * authenticationUseCase.
 */
class BillingProviderGoogle(
    val application: BaseApplication,
    authenticationUseCase: AuthenticationUseCase,
    shopCounter: ShopCounter,
    private val subscriptionsUseCase: SubscriptionsUseCase,
    private val propositionDataLoader: PropositionDataLoader,
    val purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor,
    newRelicPurchaseAnalyticsInteractor: NewRelicPurchaseAnalyticsInteractor,
    entitlementUseCase: EntitlementUseCase,
    private val maintenanceModeUseCase: MaintenanceModeUseCase,
) :
    BillingProviderBase(
        shopCounter,
        authenticationUseCase,
        newRelicPurchaseAnalyticsInteractor
    ),
    PurchasesUpdatedListener, BillingClientStateListener,
    EntitlementUpdateConfirmationDelegate by EntitlementUpdateConfirmationDelegateImpl(
        entitlementUseCase, authenticationUseCase
    ) {

    /**
     * CONNECTED and BILLING_UNAVAILABLE are set only in onBillingSetupFinished.
     * onBillingServiceDisconnected is the only path back to DISCONNECTED, and startConnection does
     * nothing in any other state.
     */
    private enum class State {DISCONNECTED, CONNECTED, BILLING_UNAVAILABLE}

    /**
     * Holds the token of the last purchase in the most recent list given to processPurchases, and
     * stays null until a list arrives. addSubscriptionUpdateParams needs it, so an upgrade cannot
     * start before purchases have been queried or updated.
     */
    private var currentSubscriptionPurchaseToken: String? = null

    // Stored before billing flow launches, used when building the purchase info after confirmation
    private var entitlementBeforePurchase: String? = null
    /**
     * Like entitlementBeforePurchase, it is read by createPurchaseInfo and replaced only by the
     * next startPurchase call. cleanupAfterPurchase resets neither field, so a purchase confirmed
     * from queryPurchases uses the values of the last started flow, or empty strings if no flow
     * was started.
     */
    private var planBeforePurchase: String? = null
    // Volatile: written by main thread (startPurchase), read by a background coroutine (confirmPurchase)
    @Volatile private var pendingIsFromUpgradesPage: Boolean = false
    /**
     * Guards the query in the no-skus branch of onBillingSetupFinished, so it runs once per
     * instance, even across reconnections.
     */
    private var purchasesQueriedAtAppLaunch = false
    /**
     * Product ids from the last onSkuReceived, replaced whole on each call; both details queries
     * and loadFreeTrialsCompatInfo read them.
     */
    private val skus = mutableListOf<String>()
    /**
     * Filled only by loadSkuDetailsCompat; getSkuDetails searches it for the startPurchase
     * fallback and for analytics in confirmPurchase.
     */
    @Suppress("DEPRECATION") private val skuDetailsList = mutableListOf<SkuDetails>()
    /**
     * Filled by loadSkuDetailsCurrent; startPurchase searches this list before the SkuDetails one.
     */
    private val productDetailsList = mutableListOf<ProductDetails>()

    // Serializes purchase confirmation
    private val confirmMutex = Mutex()
    // Tokens currently being confirmed, so processPurchases can skip duplicates without blocking
    private val inFlightTokens: MutableSet<String> =
        Collections.synchronizedSet(mutableSetOf())
    // Always incrementing for each API call
    private var submitOrderApiCallCounter = -1

    /**
     * Must be declared before init, because Kotlin runs property initializers and init blocks in
     * declaration order, and init immediately uses this client. Passing this as the listener
     * registers onPurchasesUpdated for every purchase flow.
     */
    private val billingClient: BillingClient =
        BillingClient.newBuilder(application)
            .setListener(this)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .build()

    /**
     * Must also stay above init, because startConnection compares it to DISCONNECTED. An unset
     * field would fail that check, and no connection would start.
     */
    private var state = State.DISCONNECTED

    /**
     * Connects once at construction; onBillingSetupFinished reports the result.
     */
    init {
        startConnection()
    }

    /**
     * Stores the new ids, then chooses the next step by state. CONNECTED loads details, or
     * publishes BILLING_UNAVAILABLE for an empty list. DISCONNECTED reconnects only when
     * checkGoogleAccountAvailable returns true, else it publishes NO_GOOGLE_ACCOUNT_AVAILABLE.
     * After a reconnect, onBillingSetupFinished finds the stored skus and loads their details.
     */
    override fun onSkuReceived(receivedSkus: List<String>) {
        skus.clear()
        skus.addAll(receivedSkus)
        when (state) {
            State.CONNECTED -> if (skus.isNotEmpty())
                loadSkuDetails()
            else publish(BillingEvent.Type.BILLING_UNAVAILABLE)
            State.DISCONNECTED -> if (GoogleLoginHelper.checkGoogleAccountAvailable(application))
                startConnection()
            else publish(BillingEvent.Type.NO_GOOGLE_ACCOUNT_AVAILABLE)
            State.BILLING_UNAVAILABLE -> publish(BillingEvent.Type.BILLING_UNAVAILABLE)
        }
    }

    /**
     * Skipped unless DISCONNECTED, so a call while connected, or after billing was reported
     * unavailable, starts nothing.
     */
    private fun startConnection() {
        logD("state : $state")
        if (state == State.DISCONNECTED)
            billingClient.startConnection(this)
    }

    /**
     * Saves the context for createPurchaseInfo first, because the store answers later through
     * onPurchasesUpdated. It then launches with ProductDetails if loaded, else with SkuDetails.
     * The fields are set even when the sku is in neither list and only an error is logged.
     */
    override fun startPurchase(
        activity: Activity,
        sku: String,
        isUpgrade: Boolean,
        isFromUpgradesPage: Boolean,
        entitlement: String?,
        plan: String?
    ) {
        // Stored before launching billing flow; onPurchasesUpdated fires asynchronously
        pendingIsFromUpgradesPage = isFromUpgradesPage
        entitlementBeforePurchase = entitlement
        planBeforePurchase = plan
        getProductDetails(sku)?.let {
            startPurchaseInternal(activity, it, isUpgrade = isUpgrade)
            return
        }
        @Suppress("DEPRECATION")
        getSkuDetails(sku)?.let {
            startPurchaseInternalCompat(activity, it, isUpgrade)
            return
        }
        logE("startPurchaseSubscription : Product $sku not found!")
    }

    /**
     * Launches a subscription purchase with the offer token at selectedOfferIndex, which
     * startPurchase always leaves at 0. A null offer list or a null token logs and returns without
     * a flow. An upgrade that cannot attach the old token also starts no flow.
     */
    private fun startPurchaseInternal(
        activity: Activity,
        details: ProductDetails,
        selectedOfferIndex: Int = 0,
        isUpgrade: Boolean = true
    ) {
        logD("startPurchaseInternal : ${details.title}")
        details.subscriptionOfferDetails?.get(selectedOfferIndex)?.offerToken?.let {
            val flowParamsBuilder = BillingFlowParams.newBuilder()
            flowParamsBuilder.setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .setOfferToken(it)
                        .build()
                )
            )
            if (isUpgrade) {
                if (!addSubscriptionUpdateParams(flowParamsBuilder))
                    return
            }
            launchBillingFlow(activity,flowParamsBuilder.build())
            return
        }
        logE("startPurchaseSubscription : Offer $selectedOfferIndex not found for Product ${details.productId}!")
    }

    /**
     * Legacy launch for SkuDetails loaded by loadSkuDetailsCompat; it follows the same upgrade
     * rule as startPurchaseInternal.
     */
    @Suppress("DEPRECATION")
    private fun startPurchaseInternalCompat(
        activity: Activity,
        skuDetails: SkuDetails,
        isUpgrade: Boolean = false
    ) {
        logD("startPurchaseInternalCompat : ${skuDetails.title}")
        val flowParamsBuilder = BillingFlowParams.newBuilder()
        flowParamsBuilder.setSkuDetails(skuDetails)
        if (isUpgrade) {
            if (!addSubscriptionUpdateParams(flowParamsBuilder))
                return
        }
        launchBillingFlow(activity,
            flowParamsBuilder.build()
        )
    }

    /**
     * Attaches the replacement of currentSubscriptionPurchaseToken with replacement mode 2 and
     * returns true. With no token it logs and returns false, and the caller then returns without
     * publishing any event.
     */
    private fun addSubscriptionUpdateParams(flowParamsBuilder: BillingFlowParams.Builder): Boolean {
        currentSubscriptionPurchaseToken?.let {
            flowParamsBuilder.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(it)
                    .setSubscriptionReplacementMode(2)
                    .build()
            )
            return true
        } ?: let {
            logE("Can't upgrade. Token:$currentSubscriptionPurchaseToken")
            return false
        }
    }

    /**
     * Only logs the immediate result. The purchase outcome, including a cancel, arrives in
     * onPurchasesUpdated.
     */
    private fun launchBillingFlow(activity: Activity, billingFlowParams: BillingFlowParams) {
        with(billingClient.launchBillingFlow(activity, billingFlowParams)) {
            logD("launchBillingFlow response code : $responseCode, debug message : ${debugMessage}")
        }
    }

    /**
     * Case-insensitive match on sku; a null sku matches nothing.
     */
    @Deprecated("Billing 5 and lower")
    @Suppress("DEPRECATION")
    private fun getSkuDetails(sku: String?) =
        skuDetailsList.firstOrNull { it.sku.equals(sku, true) }

    /**
     * Case-insensitive, so "Plan_A" finds a product whose id is "plan_a".
     */
    private fun getProductDetails(sku: String) =
        productDetailsList.firstOrNull { it.productId.equals(sku, true) }

    /**
     * OK marks the client connected and, when skus are already known, loads their details, and
     * that chain later queries purchases. With no skus yet, it publishes BILLING_NOT_READY and
     * queries purchases only the first time. Any other code leaves state as DISCONNECTED, so a
     * later onSkuReceived can try again.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        logD("onBillingSetupFinished.  Response code : ${billingResult.responseCode}")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                state = State.CONNECTED
                if (skus.isNotEmpty())
                    loadSkuDetails()
                else {
                    publish(BillingEvent.Type.BILLING_NOT_READY)
                    if(!purchasesQueriedAtAppLaunch) {
                        purchasesQueriedAtAppLaunch = true
                        queryPurchases("onBillingSetupFinished")
                    }
                }
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                logE("onBillingSetupFinished. Billing unavailable")
                state = State.BILLING_UNAVAILABLE
                publish(BillingEvent.Type.BILLING_UNAVAILABLE)
            }
        }
    }

    /**
     * Uses the ProductDetails queries when isFeatureSupported answers OK for this feature string,
     * else the SkuDetails queries.
     */
    private fun loadSkuDetails() {
        if (billingClient.isFeatureSupported("fff").responseCode ==
            OK
        )
            loadSkuDetailsCurrent()
        else loadSkuDetailsCompat()
    }

    /**
     * SkuDetails path: replaces skuDetailsList and products, publishes ON_SKU, then queries
     * purchases whatever the outcome. A null list throws at the !! after the field was cleared but
     * before products is touched. The old products then remain and ON_SKU is not published.
     */
    @Suppress("DEPRECATION")
    private fun loadSkuDetailsCompat() {
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skus).setType(BillingClient.SkuType.SUBS)
        billingClient.querySkuDetailsAsync(params.build()) { billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>? ->
            logD("onSkuDetailsResponseCompat. Response code : ${billingResult.responseCode}, ${billingResult.debugMessage}")
            try {
                this.skuDetailsList.clear()
                this.skuDetailsList.addAll(skuDetailsList!!)
                products.clear()
                // skuDetailsList here is the callback parameter, not the field, which is why the
                // field above is reached through this.
                skuDetailsList.forEach {
                    val info = ProductInfo(
                        it.sku,
                        it.price,
                        it.title,
                        Util.daysOfIso8601(it.freeTrialPeriod),
                        it.originalPriceAmountMicros,
                        it.introductoryPriceAmountMicros,
                        it.introductoryPricePeriod,
                        it.introductoryPrice,
                        it.introductoryPriceCycles
                    )
                    logD(": ${info.sku}, ${info.title}, ${info.price}, freeTrialDays:${info.freeTrialDays}, introPrice:${info.introductoryPrice}")
                    products.add(info)
                }
                publish(BillingEvent.Type.ON_SKU)
            } catch (th: Exception) {
                logE(th, "Error!")
            }
            // Runs after both success and a caught error, so purchases are processed with whatever
            // products list remains.
            queryPurchases("loadSkuDetailsCompat")
        }
    }

    /**
     * ProductDetails path: builds one SUBS product per sku, and the callback rebuilds
     * productDetailsList and products. Any product without an infinitely recurring phase is
     * skipped. ON_SKU is published later by loadFreeTrialsCompatInfo, not here.
     */
    private fun loadSkuDetailsCurrent() {
        // This local list shares its name with the base products field, so inside the callback the
        // field is reached through this.products.
        val products = mutableListOf<QueryProductDetailsParams.Product>()
        skus.forEach {
            products.add(
                QueryProductDetailsParams.Product
                    .newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        }
        val params = QueryProductDetailsParams
            .newBuilder()
            .setProductList(products)
            .build()
        billingClient.queryProductDetailsAsync(
            params
        ) { billingResult: BillingResult, productDetailsList: MutableList<ProductDetails> ->
            logD("onSkuDetailsResponse. Response code : ${billingResult.responseCode}, ${billingResult.debugMessage}")
            try {
                this.productDetailsList.clear()
                this.productDetailsList.addAll(productDetailsList)
                this.products.clear()
                // The base price comes from the first infinite phase, the trial from the first
                // free finite phase and the intro from the first paid finite phase. A missing
                // trial gives 0 days, and a missing intro gives 0 micros, an empty period and
                // price, and 0 cycles. Example: phases [finite at 0 micros, infinite at 9.99] take
                // the price from the second phase and the trial from the first.
                productDetailsList.forEach { productDetails ->
                    getBaseProduct(productDetails)?.let { basePrice ->
                        val freeTrialPhase = getFreeTrialProduct(productDetails)
                        val introPricePase = getIntroPriceProduct(productDetails)
                        val info = ProductInfo(
                            productDetails.productId,
                            basePrice.formattedPrice,
                            productDetails.title,
                            freeTrialDays = freeTrialPhase
                                ?.let { Util.daysOfIso8601(it.billingPeriod) } ?: 0,
                            basePrice.priceAmountMicros,
                            introPricePase?.priceAmountMicros ?: 0L,
                            introPricePase?.billingPeriod ?: "",
                            introPricePase?.formattedPrice ?: "",
                            introPricePase?.billingCycleCount ?: 0
                        )
                        logD(": ${info.sku}, ${info.title}, ${info.price}, freeTrialDays:${info.freeTrialDays}, introPrice:${info.introductoryPrice}")
                        this.products.add(info)
                    } ?: run {
                        logE("Base product not found in $productDetails! ")
                    }
                }
            } catch (th: Exception) {
                logE(th, "Error!")
            }
            // Reached after every outcome of this callback, including a caught exception, so
            // ON_SKU and the purchase query still follow.
            loadFreeTrialsCompatInfo()
        }
    }

    /**
     * Second, legacy query that fills freeTrialDays only for products still at 0, matched by exact
     * sku. A trial already found from pricing phases is kept. A null list skips the fill, and
     * ON_SKU and queryPurchases run in every case, ending the load chain.
     */
    @Suppress("DEPRECATION")
    private fun loadFreeTrialsCompatInfo() {
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skus).setType(BillingClient.SkuType.SUBS)
        billingClient.querySkuDetailsAsync(params.build()) { billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>? ->
            logD("onSkuDetailsResponseCompat. Response code : ${billingResult.responseCode}, ${billingResult.debugMessage}")
            skuDetailsList?.let {
                try {
                    skuDetailsList.forEach { skuDetails ->
                        products.filter { it.sku == skuDetails.sku && it.freeTrialDays == 0 }
                            .forEach { product ->
                                product.freeTrialDays =
                                    Util.daysOfIso8601(skuDetails.freeTrialPeriod)
                                if (product.freeTrialDays > 0) {
                                    logD("FreeTrial backward compat : ${product.sku}, ${product.title}, ${product.price}, freeTrialDays:${product.freeTrialDays}")
                                }
                            }
                    }
                } catch (th: Exception) {
                    logE(th, "Error!")
                }
            }
            publish(BillingEvent.Type.ON_SKU)
            queryPurchases("loadFreeTrialsCompatInfo")
        }
    }

    /**
     * Pricing phases of all offers are flattened in offer order, and the first INFINITE_RECURRING
     * phase is the regular price. The result is null when there are no offers or no such phase.
     */
    private fun getBaseProduct(productDetails: ProductDetails) =
        productDetails.subscriptionOfferDetails?.let { offers ->
            offers.flatMap {
                it.pricingPhases.pricingPhaseList
            }
                .firstOrNull { it.recurrenceMode == RecurrenceMode.INFINITE_RECURRING }
        }

    /**
     * First finite phase priced at 0 micros across all offers, read as the free trial.
     */
    private fun getFreeTrialProduct(productDetails: ProductDetails) =
        productDetails.subscriptionOfferDetails?.let { offers ->
            offers.flatMap {
                it.pricingPhases.pricingPhaseList
            }
                .firstOrNull {
                    it.recurrenceMode == RecurrenceMode.FINITE_RECURRING &&
                            it.priceAmountMicros == 0L
                }
        }

    /**
     * First finite phase with a positive price, read as the introductory price. A free phase never
     * qualifies here, so the trial and intro lookups cannot return the same phase.
     */
    private fun getIntroPriceProduct(productDetails: ProductDetails) =
        productDetails.subscriptionOfferDetails?.let { offers ->
            offers.flatMap {
                it.pricingPhases.pricingPhaseList
            }
                .firstOrNull {
                    it.recurrenceMode == RecurrenceMode.FINITE_RECURRING &&
                            it.priceAmountMicros > 0L
                }
        }

    /**
     * Queries owned subscriptions only when the client is ready, and otherwise returns without
     * publishing anything. The BillingResult is ignored, and the list goes straight to
     * processPurchases. apiCallCause names the caller and is later passed to submitOrder.
     */
    private fun queryPurchases(apiCallCause: String) {
        if (!billingClient.isReady) {
            logD("queryPurchases: BillingClient is not ready")
            return
        }

        logD("queryPurchases: SUBS")
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { _: BillingResult, purchaseList: MutableList<Purchase> ->
            processPurchases(purchaseList, apiCallCause)
        }
    }

    /**
     * For each purchase, stores its token as the one to replace on upgrade, so the last purchase
     * wins. Unacknowledged purchases go to confirmPurchase unless already in flight, and an
     * in-flight duplicate still counts as unconfirmed. UNCONFIRMED_PURCHASES_NOT_FOUND is
     * published only when all purchases are acknowledged, which includes an empty list.
     */
    private fun processPurchases(purchasesList: List<Purchase>, apiCallCause: String) {
        logD("processPurchases: ${purchasesList.size} purchase(s)")
        var allConfirmed = true
        purchasesList.forEach { purchase ->
            logD("processPurchase: ${purchase.originalJson}")
            currentSubscriptionPurchaseToken = purchase.purchaseToken
            if (!purchase.isAcknowledged) {
                allConfirmed = false
                // Dedup via Set.add: returns false if a coroutine is already confirming this token
                if (!inFlightTokens.add(purchase.purchaseToken)) {
                    logD("processPurchase: already in-flight, skip ${purchase.purchaseToken}")
                } else {
                    // The token stays in inFlightTokens until cleanupAfterPurchase removes it,
                    // after success, failure or an early return.
                    confirmPurchase(purchase, apiCallCause)
                }
            }
        }
        if (allConfirmed)
            publish(BillingEvent.Type.UNCONFIRMED_PURCHASES_NOT_FOUND)
    }

    /**
     * Only drops the state to DISCONNECTED. Reconnection waits for the next onSkuReceived, which
     * calls startConnection.
     */
    override fun onBillingServiceDisconnected() {
        logE("onBillingServiceDisconnected")
        state = State.DISCONNECTED
    }

    /**
     * Result of a launched purchase flow. Each non-OK branch clears pendingIsFromUpgradesPage and
     * publishes a failure event with the code description and debug message. OK publishes
     * PLAY_STORE_PURCHASED_CONFIRMED at once, before the backend order is submitted, then confirms
     * the returned purchases. A null list confirms nothing.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        list: List<Purchase>?
    ) {
        logD("onPurchasesUpdated : ${getCodeName(billingResult.responseCode)} (${billingResult.responseCode})")

        when (billingResult.responseCode) {
            FEATURE_NOT_SUPPORTED -> {

                pendingIsFromUpgradesPage = false
                publish(
                    BillingEvent.Type.PURCHASE_FAILED_NOT_SUPPORTED,
                    getErrorDescription(billingResult),
                    billingResult.debugMessage
                )
            }
            ITEM_ALREADY_OWNED -> {

                pendingIsFromUpgradesPage = false
                publish(
                    BillingEvent.Type.PURCHASE_FAILED_ALREADY_PURCHASED,
                    getErrorDescription(billingResult),
                    billingResult.debugMessage
                )
            }

            OK -> {

                publish(BillingEvent.Type.PLAY_STORE_PURCHASED_CONFIRMED)
                list?.let {
                    processPurchases(it, "onPurchasesUpdated")
                }
            }

            USER_CANCELED -> {

                pendingIsFromUpgradesPage = false
                publish(
                    BillingEvent.Type.CANCELED_BY_USER,
                    getErrorDescription(billingResult),
                    billingResult.debugMessage
                )
            }

            else -> {

                pendingIsFromUpgradesPage = false
                publish(
                    BillingEvent.Type.PURCHASE_FAILED,
                    getErrorDescription(billingResult),
                    billingResult.debugMessage
                )
            }
        }
    }

    /**
     * Name and code together; for example, a code that getCodeName does not list gives
     * "UNKNOWN[99]" for 99.
     */
    private fun getErrorDescription(billingResult: BillingResult) =
        "${getCodeName(billingResult.responseCode)}[${billingResult.responseCode}]"

    /**
     * Starts a new Default-dispatcher coroutine and returns at once. Under confirmMutex, one
     * purchase at a time builds its PurchaseInfo and submits the order, then on success waits,
     * reports analytics and updates the entitlement. Errors other than maintenance are rethrown to
     * the handler given to safely, which logs, frees the token and publishes SUBMIT_ORDER_FAILED.
     */
    private fun confirmPurchase(item: Purchase, apiCallCause: String) {
        // Without a product id, createPurchaseInfo would have no sku at index 0, so this fails
        // early and frees the token here.
        if (item.products.isEmpty()) {
            logE("confirmPurchase Failed! There is no product. -- item : $item")
            cleanupAfterPurchase(item.purchaseToken)
            publish(BillingEvent.Type.SUBMIT_ORDER_FAILED)
            return
        }
        logD("confirmPurchase: ${item.products[0]}")
        CoroutineScope(Dispatchers.Default).safely({ throwable ->
            logE(throwable, "Error!")
            cleanupAfterPurchase(item.purchaseToken)
            publish(BillingEvent.Type.SUBMIT_ORDER_FAILED)
        }) {
            // Serialize purchase confirmations
            confirmMutex.withLock {
                try {
                    val purchaseInfo = createPurchaseInfo(item)
                    // createPurchaseInfo has already logged the cause; the finally block still
                    // frees the token.
                    if (purchaseInfo == null) {
                        publish(BillingEvent.Type.SUBMIT_ORDER_FAILED)
                        return@withLock
                    }

                    // Captured rather than thrown, so the branches below can tell a maintenance
                    // error from other failures.
                    val result = runCatching {
                        callSubmitPurchaseApi(purchaseInfo, apiCallCause)
                    }

                    val err = result.exceptionOrNull()
                    when {
                        err == null -> {
                            val billingResponse = result.getOrThrow()
                            // A response that arrives without an exception but carries a fault
                            // still counts as a failed submission.
                            if (billingResponse.fault != null) {
                                logE("Fail submitting order! [${purchaseInfo.pricingPlanExternalReference}, ${purchaseInfo.purchaseToken}]")
                                publish(BillingEvent.Type.SUBMIT_ORDER_FAILED)
                            } else {
                                // Waits five seconds before the analytics call and the entitlement
                                // update.
                                delay(5000L)
                                // Only loadSkuDetailsCompat fills skuDetailsList, so on the
                                // ProductDetails path this is null unless an earlier compat load
                                // left entries.
                                val purchasedProduct = getSkuDetails(purchaseInfo.pricingPlanExternalReference)
                                purchaseAnalyticsInteractor.onGooglePurchaseComplete(
                                    purchasedProduct,
                                    billingResponse.order?.orderNumber ?: "",
                                    item = item
                                )
                                // Only the event depends on this result, PURCHASE_CONFIRMED or
                                // ENTITLEMENT_UPDATE_FAILED; the backend has already accepted the
                                // order.
                                val entitlementUpdated = updateEntitlementAfterPurchase()
                                publish(
                                    if (entitlementUpdated) {
                                        BillingEvent.Type.PURCHASE_CONFIRMED
                                    } else {
                                        BillingEvent.Type.ENTITLEMENT_UPDATE_FAILED
                                    }
                                )
                            }
                        }
                        // Reached only with a non-null err, because the first branch handles null.
                        maintenanceModeUseCase.isMaintenanceError(err) -> {
                            logE(err, "Submitting order blocked by maintenance mode")
                            publish(BillingEvent.Type.SUBMIT_ORDER_MAINTENANCE_MODE)
                        }
                        else -> throw err
                    }
                } finally {
                    // Runs on every path inside the lock, including the early return and a
                    // rethrown error, so a later processPurchases can confirm the same token
                    // again.
                    cleanupAfterPurchase(item.purchaseToken)
                }
            }
        }
    }

    /**
     * Frees the token for later processPurchases calls and clears the upgrades-page flag. A
     * purchase confirmed next, such as one from a later query, is then submitted through
     * submitOrder unless a new startPurchase sets the flag again.
     */
    private fun cleanupAfterPurchase(purchaseToken: String) {
        inFlightTokens.remove(purchaseToken)
        pendingIsFromUpgradesPage = false
    }

    /**
     * Builds the order from three sources: the purchase (first product id, token, package name),
     * backend data (country code and subscription record) and the values saved in startPurchase.
     * It returns null, after logging, when the country code or subscription is missing. Exceptions
     * from the lookups propagate to confirmPurchase.
     */
    private suspend fun createPurchaseInfo(purchase: Purchase): PurchaseInfo? {
        val sku = purchase.products[0]
        val purchaseToken = purchase.purchaseToken
        val countryCode = getPurchaseCountryCode(sku, purchaseToken) ?: run {
            logE("Fail submitting order! Can't obtain the country code. sku:$sku")
            return null
        }
        val subscription = getSubscription(sku) ?: run {
            logE("Fail submitting order! Can't obtain subscription info. sku:$sku")
            return null
        }
        val purchaseInfo = PurchaseInfo(BillingType.GOOGLE).apply {
            externalReference = subscription.productExternalReference
            externalReferenceType = subscription.productExternalReferenceType
            pricingPlanExternalReference = sku
            pricingPlanExternalReferenceType = subscription.pricingPlanExternalReferenceType
            paymentInstrumentName = purchase.packageName
            paymentInstrumentType = PAYMENT_INSTRUMENT_TYPE
            this.purchaseCountry = countryCode
            this.purchaseToken = purchaseToken
            freeTrial = subscription.isFreeTrial
            introPricing = subscription.isIntroPricing
            subscriptionId = subscription.subscriptionId.orIfNull(0)
            subscriptionItemId = subscription.subscriptionItemId.orIfNull(0)
            pricingPlanId = subscription.pricingPlanId.orIfNull(0)
            productId = subscription.productId.orIfNull(0)

            // Values stored when the purchase flow was started
            this.currentEntitlement = entitlementBeforePurchase ?: ""
            this.currentPlan = planBeforePurchase ?: ""
            this.isFromUpgradesPage = pendingIsFromUpgradesPage
            // isUpgrade comes from the subscription record, not from the isUpgrade flag passed to
            // startPurchase.
            this.isUpgrade = subscription.isUpgrade
        }
        return purchaseInfo
    }

    /**
     * Loads proposition data only when the cached list is empty, then reads the list again.
     * Returns the first subscription whose contains matches the sku, or null.
     */
    private suspend fun getSubscription(sku: String): Subscription? {
        if (subscriptionsUseCase.getSubscriptions().isEmpty()) {
            propositionDataLoader.loadPropositionData()
        }
        return subscriptionsUseCase.getSubscriptions().firstOrNull { subscription ->
            subscription.contains(sku)
        }
    }

    /**
     * The country code comes from the subscription purchase details fetched for this sku and
     * token. awaitFirst throws if the stream ends without a value, and a null countryCode makes
     * createPurchaseInfo give up.
     */
    private suspend fun getPurchaseCountryCode(sku: String, purchaseToken: String): String? =
        authenticationUseCase.getSubscriptionPurchaseDetails(
            sku, purchaseToken
        ).awaitFirst().countryCode

    /**
     * Purchases flagged as coming from the upgrades page go to submitModifyOrder; all others go to
     * submitOrder with the cause, the current time and the counter.
     */
    private suspend fun callSubmitPurchaseApi(
        purchaseInfo: PurchaseInfo,
        apiCallCause: String
    ): BillingResponse =
        if (purchaseInfo.isFromUpgradesPage) {
            authenticationUseCase.submitModifyOrder(purchaseInfo)
        } else {
            // Pre-increment: the counter starts at -1, so the first submitOrder sends 0 and the
            // next sends 1. submitModifyOrder calls do not advance it.
            authenticationUseCase.submitOrder(
                purchaseInfo,
                apiCallCause,
                System.currentTimeMillis(),
                ++submitOrderApiCallCounter
            )
        }.awaitFirst()

    /**
     * LOG_ENABLED gates every log helper below, and TAG labels their Timber output.
     */
    companion object {
        private const val LOG_ENABLED = true
        const val PAYMENT_INSTRUMENT_TYPE = 12
        private const val TAG = "Billing Google"

        // Maps response codes to names for logs and event descriptions; any other code gives
        // UNKNOWN.
        private fun getCodeName(code: Int) = when (code) {
            OK -> "OK"
            USER_CANCELED -> "USER_CANCELED"
            SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
            BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
            ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
            DEVELOPER_ERROR -> "DEVELOPER_ERROR"
            ERROR -> "ERROR"
            ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
            ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
            SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
            FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
            BillingClient.BillingResponseCode.NETWORK_ERROR -> "NETWORK_ERROR"
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
            else -> "UNKNOWN"
        }

        // Each helper forwards args to Timber as format arguments for the message.
        private fun logD(message: String, vararg args: Any) {
            if (LOG_ENABLED)
                Timber.tag(TAG).d(message, *args)
        }

        private fun logE(message: String, vararg args: Any) {
            if (LOG_ENABLED)
                Timber.tag(TAG).e(message, *args)
        }

        private fun logE(th: Throwable, message: String, vararg args: Any) {
            if (LOG_ENABLED)
                Timber.tag(TAG).e(th, message, *args)
        }
    }
}
