/*
 * Bridges the Amazon in-app purchasing SDK to the app's billing flow: it asks Amazon for product
 * data, starts purchases and turns each receipt into an order submitted to the backend. Amazon
 * answers every request asynchronously through the PurchasingListener callbacks, so state is kept
 * between calls: the requested skus, the sku behind each purchase request id, and the user's
 * marketplace. A successful receipt goes through subscription lookup, submitOrder, Amazon
 * fulfillment, analytics and an entitlement refresh. Each outcome is reported as a BillingEvent
 * through publish.
 */
package com.zalnono.f1.interactors.billing

import android.annotation.SuppressLint
import android.app.Activity
import androidx.annotation.VisibleForTesting
import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.PurchasingService
import com.amazon.device.iap.model.FulfillmentResult
import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.ProductType
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.amazon.device.iap.model.Receipt
import com.amazon.device.iap.model.RequestId
import com.amazon.device.iap.model.UserDataResponse
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.billing.BillingEvent.Type
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.maintenancemode.MaintenanceModeUseCase
import com.zalnono.f1.interactors.proposition.PropositionDataLoader
import com.zalnono.f1.interactors.proposition.contains
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase
import com.zalnono.f1.net.model.statics.Subscription
import com.zalnono.f1.net.model.statics.isFreeTrial
import com.zalnono.f1.net.model.statics.isIntroPricing
import com.zalnono.f1.utils.Util
import com.zalnono.f1.utils.orIfNull
import com.zalnono.f1.utils.safely
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.reactive.awaitFirst
import timber.log.Timber

/**
 * Registers itself as Amazon's PurchasingListener during construction, so every SDK response for
 * the application arrives at the on*Response methods below. Entitlement confirmation after a
 * purchase is delegated to EntitlementUpdateConfirmationDelegateImpl.
 */
class BillingProviderAmazon constructor(
    application: BaseApplication,
    authenticationUseCase: AuthenticationUseCase,
    private val configuration: Configuration,
    private val shopCounter: ShopCounter,
    private val subscriptionsUseCase: SubscriptionsUseCase,
    private val propositionDataLoader: PropositionDataLoader,
    val purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor,
    newRelicPurchaseAnalyticsInteractor: NewRelicPurchaseAnalyticsInteractor,
    entitlementUseCase: EntitlementUseCase,
    private val maintenanceModeUseCase: MaintenanceModeUseCase
) :
    BillingProviderBase(
        shopCounter,
        authenticationUseCase,
        newRelicPurchaseAnalyticsInteractor,
    ),
    PurchasingListener,
    EntitlementUpdateConfirmationDelegate by EntitlementUpdateConfirmationDelegateImpl(
        entitlementUseCase,
        authenticationUseCase
    ) {

    /**
     * Maps the RequestId returned by PurchasingService.purchase to its sku. handleReceipt needs
     * this entry to submit an order, and it removes the entry only after a fully successful
     * confirmation.
     */
    private val requests = mutableMapOf<RequestId, String>()

    /**
     * Replaced as a whole by onSkuReceived and sent as a set to getProductData.
     */
    private val skus = mutableListOf<String>()
    /**
     * Set only from a successful getUserData response and cleared on failure; it is passed to
     * purchase analytics, while the order itself uses the marketplace from each response.
     */
    private var userMarketplace: String? = null

    /**
     * Starts at -1 and is incremented before each submitOrder call, so the first call sends 0, the
     * second 1, and so on for the life of this instance.
     */
    private var submitOrderApiCallCounter = -1

    companion object {
        private const val PREFIX = "---> Billing Amazon"
        private const val LOG_ENABLED = true

        /**
         * Sent both as the bill name to submitOrder and as externalBillNameOnAccount in
         * PurchaseInfo.
         */
        const val EXTERNAL_BILL_NAME = "Amazon"
        const val PAYMENT_INSTRUMENT_TYPE = 4

        /**
         * The message is embedded into a second format string, so placeholders in it are filled by
         * Timber from optionalArgs. For example, "call getProductData for skus: %s" becomes "--->
         * Billing Amazon call getProductData for skus: %s" before Timber inserts the list.
         */
        private fun logD(message: String, vararg optionalArgs: Any?) {
            if (LOG_ENABLED) {
                val formatted = String.format("$PREFIX %s", message)
                Timber.d(formatted, *optionalArgs)
            }
        }

        private fun logE(message: String, vararg optionalArgs: Any?) {
            if (LOG_ENABLED) {
                val formatted = String.format("$PREFIX %s", message)
                Timber.e(formatted, *optionalArgs)
            }
        }

        /**
         * Same formatting as above, with the throwable handed to Timber so that its stack trace is
         * logged.
         */
        private fun logE(throwable: Throwable, message: String, vararg optionalArgs: Any?) {
            if (LOG_ENABLED) {
                val formatted = String.format("$PREFIX %s", message)
                Timber.e(throwable, formatted, *optionalArgs)
            }
        }
    }

    init {
        // The listener must be registered before the calls below, since their responses are
        // delivered only to it.
        PurchasingService.registerListener(application, this)

        PurchasingService.getUserData()
        // Request receipts that have not been processed yet
        PurchasingService.getPurchaseUpdates(false)
        // getPurchaseUpdates(false) asks only for receipts changed since the last sync rather than
        // the full history; those receipts flow into onPurchaseUpdatesResponse.
        logD("registering PurchasingListener, SDK VERSION : ${PurchasingService.SDK_VERSION}")
    }

    override fun onSkuReceived(receivedSkus: List<String>) {
        // An empty list clears the stored skus and sends no product request.
        skus.clear()
        skus.addAll(receivedSkus)
        if (skus.isNotEmpty()) {
            loadSkuDetails()
        }
    }

    override fun startPurchase(
        activity: Activity,
        sku: String,
        isUpgrade: Boolean,
        isFromUpgradesPage: Boolean,
        entitlement: String?,
        plan: String?
    ) {
        // Only sku is used; the other parameters have no effect here. The returned id is stored so
        // that the later PurchaseResponse can be matched back to this sku.
        val id = PurchasingService.purchase(sku)
        logD("startPurchase sku:$sku, requestId:($id)")
        requests[id] = sku
    }

    private fun loadSkuDetails() {
        logD("call getProductData for skus: %s", skus)
        PurchasingService.getProductData(skus.toSet())
    }

    override fun onUserDataResponse(response: UserDataResponse) {
        val status = response.requestStatus
        val requestId = response.requestId
        logD("onGetUserDataResponse: requestId ($requestId) userIdRequestStatus: ($status)")

        when (status) {
            UserDataResponse.RequestStatus.SUCCESSFUL -> {
                val userData = response.userData
                // userMarketplace is read later in handleReceipt; if purchases complete before
                // this response arrives, analytics receive null.
                userMarketplace = userData.marketplace
                logD("onUserDataResponse: get user id (${userData.userId}), marketplace (${userData.marketplace})")
            }
            UserDataResponse.RequestStatus.NOT_SUPPORTED, UserDataResponse.RequestStatus.FAILED -> {
                userMarketplace = null
                logD("onUserDataResponse failed, status code is $status")
            }
        }
    }

    override fun onProductDataResponse(response: ProductDataResponse) {
        val status = response.requestStatus
        logD("onProductDataResponse: RequestStatus ($status)")
        when (status) {
            ProductDataResponse.RequestStatus.SUCCESSFUL -> {
                logD("onProductDataResponse: successful.  The item data map in this response includes the valid SKUs")
                val unavailableSkus = response.unavailableSkus
                logD("onProductDataResponse: %s unavailable skus", unavailableSkus.size)
                // Skus that Amazon reports as unavailable are dropped from shopCounter before the
                // product list is rebuilt.
                if (unavailableSkus.isNotEmpty()) {
                    shopCounter.removeUnavailable(unavailableSkus)
                }

                val productData = response.productData

                try {
                    // Products are rebuilt from scratch on each successful response. If an
                    // exception occurs midway, the list stays partial and ON_SKU is not published,
                    // because the catch only logs.
                    products.clear()

                    productData.values.forEach { productInfo ->
                        val sku = productInfo.sku
                        // The trial length comes from configuration per sku, converted by
                        // Util.daysOfIso8601, and not from Amazon's product data.
                        val daysOfIso8601 = Util.daysOfIso8601(configuration.getAmazonFreeTrialPeriod(sku))

                        val price = productInfo.price
                        val title = productInfo.title
                        val product = com.zalnono.f1.interactors.billing.ProductInfo(sku, price, title, daysOfIso8601)
                        logD(" : $sku, ${product.title}, ${product.price}, ${product.freeTrialDays}")
                        products.add(product)
                    }

                    publish(Type.ON_SKU)
                } catch (e: Exception) {
                    logE(e, "Error")
                }

                logD("Requesting all unprocessed receipts")
                // Runs even after an exception above, so pending receipts are still fetched once
                // products are known.
                PurchasingService.getPurchaseUpdates(false)
            }

            ProductDataResponse.RequestStatus.NOT_SUPPORTED -> {
                logD("onProductDataResponse: failed, should retry request")
            }

            ProductDataResponse.RequestStatus.FAILED -> {
                logD("onProductDataResponse: failed, should retry request")
            }
        }
    }

    override fun onPurchaseResponse(response: PurchaseResponse) {
        // A null status ends the callback without publishing any event.
        val status = response.requestStatus ?: return
        val requestId = response.requestId
        val userId = response.userData.userId
        val marketplace = response.userData.marketplace
        logD("onPurchaseResponse: requestId ($requestId) userId ($userId) marketplace ($marketplace) purchaseRequestStatus ($status)")

        when (status) {

            PurchaseResponse.RequestStatus.SUCCESSFUL -> {
                val receipt = response.receipt
                logD("onPurchaseResponse: receipt json: %s", receipt.toJSON())
                // The receipt is processed asynchronously, so the final purchase event is
                // published later from handleReceipt.
                handleReceipt(requestId, receipt, userId, marketplace)
            }

            PurchaseResponse.RequestStatus.ALREADY_PURCHASED -> {
                logD("onPurchaseResponse: already purchased, you should verify the subscription purchase on your side and make sure the purchase was granted to customer")
                publish(Type.PURCHASE_FAILED_ALREADY_PURCHASED)
            }
            PurchaseResponse.RequestStatus.INVALID_SKU -> {
                logD("onPurchaseResponse: invalid SKU!  onProductDataResponse should have disabled buy button already.")
                val invalidSkus = HashSet<String>()
                invalidSkus.add(response.receipt.sku)
                publish(Type.PURCHASE_FAILED_INVALID_SKU)
            }
            PurchaseResponse.RequestStatus.NOT_SUPPORTED -> {
                logD("onPurchaseResponse: not supported")
                publish(Type.PURCHASE_FAILED_NOT_SUPPORTED)
            }
            PurchaseResponse.RequestStatus.FAILED -> {
                logD("onPurchaseResponse: failed so remove purchase request from local storage")
                publish(Type.PURCHASE_FAILED)
            }
        }
    }

    override fun onPurchaseUpdatesResponse(response: PurchaseUpdatesResponse) {
        val status = response.requestStatus ?: return

        when (status) {
            PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL -> {
                val requestId = response.requestId
                val userId = response.userData.userId
                val marketplace = response.userData.marketplace
                logD("onPurchaseUpdatesResponse: requestId ($requestId) status ($status) userId ($userId)")

                val receipts = response.receipts
                // A null or empty list publishes UNCONFIRMED_PURCHASES_NOT_FOUND; further pages
                // are requested only when this page had receipts and hasMore is true.
                if (receipts != null && receipts.isNotEmpty()) {
                    for (receipt in receipts) {
                        // Each receipt is passed with the updates response's own request id. It is
                        // found in requests only if it matches an id stored by startPurchase;
                        // otherwise handleReceipt ends with SUBMIT_ORDER_FAILED.
                        handleReceipt(requestId, receipt, userId, marketplace)
                    }
                    if (response.hasMore()) {
                        PurchasingService.getPurchaseUpdates(false)
                    }
                } else {
                    publish(Type.UNCONFIRMED_PURCHASES_NOT_FOUND)
                }
            }
            PurchaseUpdatesResponse.RequestStatus.NOT_SUPPORTED -> {
                logD("onProductDataResponse: Failed, should retry request")
            }
            PurchaseUpdatesResponse.RequestStatus.FAILED -> {
                logD("onProductDataResponse: Failed, should retry request")
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun handleReceipt(
        requestId: RequestId,
        receipt: Receipt,
        userId: String,
        marketplace: String
    ) {
        // Runs on a new Default-dispatcher coroutine, so the listener callback returns at once.
        // Every early return publishes one failure event. The onError block logs and publishes
        // SUBMIT_ORDER_FAILED.
        CoroutineScope(Dispatchers.Default).safely(
            onError = {
                logE(it, "Error!")
                publish(Type.SUBMIT_ORDER_FAILED)
            }
        ) {
            // Only active subscription receipts are submitted
            if (receipt.productType != ProductType.SUBSCRIPTION || receipt.isCanceled) {
                publish(Type.SUBMIT_ORDER_FAILED)
                return@safely
            }

            // The sku comes from the stored purchase request, not from receipt.sku, and it drives
            // both the subscription lookup and the analytics product.
            val sku = requests[requestId] ?: run {
                logD("handleReceipt: Ignore unknown request ($requestId)")
                publish(Type.SUBMIT_ORDER_FAILED)
                return@safely
            }

            val purchaseInfo = createPurchaseInfo(sku, userId, receipt, marketplace) ?: run {
                publish(Type.SUBMIT_ORDER_FAILED)
                return@safely
            }

            val submitOrderResult = try {
                val startTime = System.currentTimeMillis()
                // The counter is incremented even when the call then fails, so retries carry
                // increasing values.
                submitOrderApiCallCounter++
                authenticationUseCase.submitOrder(
                    purchaseInfo,
                    EXTERNAL_BILL_NAME,
                    startTime,
                    submitOrderApiCallCounter
                )
                    .awaitFirst()
            } catch (error: Throwable) {
                // A maintenance error publishes its own event instead of SUBMIT_ORDER_FAILED; any
                // other error is rethrown out of the block toward the onError handler given to
                // safely.
                if (maintenanceModeUseCase.isMaintenanceError(error)) {
                    logE(error, "Submitting order blocked by maintenance mode")
                    publish(Type.SUBMIT_ORDER_MAINTENANCE_MODE)
                    return@safely
                } else {
                    throw error
                }
            }

            // A response with a fault counts as failure even though no exception was thrown. The
            // receipt is then not reported as fulfilled to Amazon, and its request entry is kept.
            if (submitOrderResult.fault != null) { // submit order has fault
                logE("Fail submitting order! [${receipt.sku}]")
                publish(Type.SUBMIT_ORDER_FAILED)
                return@safely
            }

            // Fulfillment is reported to Amazon only after a fault-free submitOrder and a
            // five-second pause within this coroutine.
            delay(5000)
            PurchasingService.notifyFulfillment(receipt.receiptId, FulfillmentResult.FULFILLED)
            logD("The purchase of [${receipt.sku}] is confirmed")

            val productInfo = getProductInfo(sku)
            val order = submitOrderResult.order
            purchaseAnalyticsInteractor.onAmazonPurchaseComplete(
                productInfo,
                order,
                selectedSubscription?.type,
                receipt,
                userMarketplace,
            )

            // Removing the entry only here means that any earlier failure leaves the sku mapping
            // in place for the same request id.
            requests.remove(requestId)
            val entitlementUpdated = updateEntitlementAfterPurchase()
            // The purchase is already fulfilled at Amazon at this point; a failed entitlement
            // refresh is reported separately as ENTITLEMENT_UPDATE_FAILED.
            publish(if (entitlementUpdated) Type.PURCHASE_CONFIRMED else Type.ENTITLEMENT_UPDATE_FAILED)
        }
    }

    /**
     * Returns null when no subscription matches the sku, and handleReceipt turns that into
     * SUBMIT_ORDER_FAILED. Otherwise it fills the backend order from the Amazon user id, receipt
     * id and marketplace, plus the product and pricing references of the matched subscription.
     */
    @VisibleForTesting
    internal suspend fun createPurchaseInfo(
        sku: String,
        userId: String,
        receipt: Receipt,
        marketplace: String
    ): PurchaseInfo? {
        val subscription = getSubscription(sku) ?: run {
            logE("Fail submitting order! Can't obtain subscription info. sku:$sku")
            return null
        }

        return PurchaseInfo(BillingType.AMAZON).apply {
            externalBillAccountNumber = userId
            externalBillReceiptId = receipt.receiptId
            externalBillNameOnAccount = EXTERNAL_BILL_NAME
            externalBillType = configuration.externalBillType
            purchaseCountry = marketplace
            externalReference = subscription.productExternalReference
            externalReferenceType = subscription.productExternalReferenceType
            pricingPlanExternalReference = sku
            pricingPlanExternalReferenceType = subscription.pricingPlanExternalReferenceType
            paymentInstrumentType = PAYMENT_INSTRUMENT_TYPE
            // The sku is followed directly by a fresh random UUID with no separator, so each call
            // produces a different name for the same purchase.
            paymentInstrumentName = sku + UUID.randomUUID()
            freeTrial = subscription.isFreeTrial
            introPricing = subscription.isIntroPricing
            productId = subscription.productId.orIfNull(0).toInt()
            pricingPlanId = subscription.pricingPlanId.orIfNull(0).toInt()
        }
    }

    /**
     * Loads proposition data only when the subscription list is empty, then reads the list again.
     * It returns the first subscription whose contains(sku) is true, or null if the list stays
     * empty or nothing matches.
     */
    private suspend fun getSubscription(sku: String): Subscription? {
        if (subscriptionsUseCase.getSubscriptions().isEmpty()) {
            propositionDataLoader.loadPropositionData()
        }
        return subscriptionsUseCase.getSubscriptions().firstOrNull { it.contains(sku) }
    }
}
