/*
 * Sends the analytics events for one run through the subscription flow: a start, a product pick,
 * registration, the purchase start, then its completion, failure or cancellation. Each Purchase
 * event goes through sendPurchaseEvent, which keeps it in prevPurchaseEvent. createEvent fills
 * every field not passed in from that kept event, so later steps carry over the product, price,
 * trial flag and source chosen earlier. After a completed Google or Amazon purchase, a Subscribe
 * event is also sent, built from the store's data plus the product id and trial flag held from
 * earlier steps.
 */
package com.zalnono.f1.analytics.interactors.purchase

import com.amazon.device.iap.model.Receipt
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.interactors.billing.ProductInfo
import com.zalnono.f1.net.model.billing.BillingResponse
import com.zalnono.f1.utils.removeEmail

import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

class PurchaseAnalyticsInteractorImpl(
    val analyticsSender: AnalyticsSender
) : PurchaseAnalyticsInteractor {

    /**
     * The last Purchase event sent, or null before the first one; it is the source of every
     * defaulted field in createEvent and of the Subscribe events' product id and trial flag.
     */
    private var prevPurchaseEvent: AppEvents.Purchase? = null

    override fun onSubscribeStart(
        cameFromSource: AppEvents.Purchase.CameFromSource
    ) {
        // The event is built directly rather than through createEvent, so nothing from an earlier
        // flow is carried into the new one.
        sendPurchaseEvent(
            AppEvents.Purchase(
                flowAction = AppEvents.Purchase.FlowActionType.SUBSCRIBE_START,
                cameFrom = cameFromSource
            )
        )
    }

    override fun onProductSelect(
        selection: String,
        price: String,
        productId: String,
        freeTrial: Boolean,
    ) {
        // A product pick is sent only after some Purchase event has been sent; with none kept, the
        // call does nothing.
        prevPurchaseEvent?.let {
            sendPurchaseEvent(
                createEvent(
                    flowAction = AppEvents.Purchase.FlowActionType.PRODUCT_SELECT,
                    selection = selection,
                    price = price,
                    productId = productId,
                    freeTrial = freeTrial.toString(),
                )
            )
        }
    }

    override fun onRegisterSuccess(promotionCheckBox: Boolean) {
        // A success has no reason, so the empty string is passed and stored as the failure reason.
        onRegistered(AppEvents.SignIn.AttemptResult.SUCCESS, "", promotionCheckBox)
    }

    override fun onRegisterFailure(failedReason: String, promotionCheckBox: Boolean) {
        onRegistered(AppEvents.SignIn.AttemptResult.FAILURE, failedReason, promotionCheckBox)
    }

    override fun onPurchaseStart() {
        sendPurchaseEvent(createEvent(flowAction = AppEvents.Purchase.FlowActionType.PURCHASE_START))
    }

    override fun onGooglePurchaseComplete(skuDetails: SkuDetails?, orderId: String, item: Purchase) {
        // The completion event is sent first; since it copies the kept event, prevPurchaseEvent
        // still holds the selected product id and trial flag read below.
        sendPurchaseEvent(createEvent(flowAction = AppEvents.Purchase.FlowActionType.PURCHASE_COMPLETE))

        skuDetails?.let {
            analyticsSender.sendEvent(
                AppEvents.Subscribe(
                    contentId = prevPurchaseEvent?.productId ?: "",
                    contentTitle = skuDetails.title,
                    currency = skuDetails.priceCurrencyCode,
                    description = skuDetails.description,
                    iapIsStartTrial = if (prevPurchaseEvent?.freeTrial?.lowercase() == "true") 1 else 0,
                    iapProductType = skuDetails.type,
                    iapSubsPeriod = skuDetails.subscriptionPeriod,
                    numItems = "1",
                    transactionDate = getTime(item.purchaseTime),
                    transactionId = item.orderId ?: "",
                    price = skuDetails.priceAmountMicros.toDouble() / 100_0000
                )
            )
        }
    }

    override fun onAmazonPurchaseComplete(
        productInfo: ProductInfo?,
        order: BillingResponse.Order?,
        duration: String?,
        receipt: Receipt,
        userMarketplace: String?
    ) {
        sendPurchaseEvent(createEvent(flowAction = AppEvents.Purchase.FlowActionType.PURCHASE_COMPLETE))
        // The completion event is always sent, but the Subscribe event only when a price is known.
        if (productInfo?.price != null) {
            // Keeps only digits and dots, so a price text of "$4.99" becomes 4.99.
            val price = productInfo.price.replace("[^0-9.]".toRegex(), "").toDouble()
            val currencyCode =  if (userMarketplace != null) {
                // The marketplace is used as a country code with English language, so "US" gives
                // "USD".
                Currency.getInstance(Locale(Locale.ENGLISH.language,userMarketplace)).currencyCode ?: ""
            } else ""
            analyticsSender.sendEvent(
                AppEvents.Subscribe(
                    contentId = prevPurchaseEvent?.productId ?: "",
                    contentTitle = order?.items?.get(0)?.pricingPlan?.name ?: "",
                    currency = currencyCode,
                    description = order?.items?.get(0)?.pricingPlan?.pricingPlanName ?: "",
                    iapIsStartTrial = if (prevPurchaseEvent?.freeTrial?.lowercase() == "true") 1 else 0,
                    iapProductType = "subs",
                    iapSubsPeriod = duration ?: "",
                    numItems = "1",
                    transactionDate = getTime(receipt.purchaseDate.time),
                    transactionId = receipt.receiptId,
                    price = price
                )
            )
        }
    }

    private fun getTime(time: Long) : String {
        // Formats in the JVM's default time zone with a numeric offset such as +0000 after the
        // seconds; Locale.ROOT keeps the digits ASCII whatever the device locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ", Locale.ROOT)
        return sdf.format(Date(time))
    }

    override fun onPurchaseFail(failedReason: String) {
        // Reasons over 100 characters keep only their first 100, and email addresses are removed
        // afterwards.
        val limitedReason = failedReason.takeUnless { it.length > 100 } ?: failedReason.substring(0, 100)
        sendPurchaseEvent(
            createEvent(
                flowAction = AppEvents.Purchase.FlowActionType.PURCHASE_FAIL,
                purchaseFailedReason = limitedReason.removeEmail(),
            )
        )
    }

    override fun onPurchaseCanceled() {
        // A cancel uses the same PURCHASE_FAIL action as a failure and differs only by the fixed
        // reason "canceledByUser".
        sendPurchaseEvent(
            createEvent(
                flowAction = AppEvents.Purchase.FlowActionType.PURCHASE_FAIL,
                purchaseFailedReason = "canceledByUser",
            )
        )
    }

    private fun onRegistered(
        registerAttempt: AppEvents.SignIn.AttemptResult,
        failedReason: String,
        promotionCheckBox: Boolean
    ) {
        // Same 100-character cut as onPurchaseFail, before emails are removed.
        val limitedReason = failedReason.takeUnless { it.length > 100 } ?: failedReason.substring(0, 100)
        sendPurchaseEvent(
            createEvent(
                flowAction = AppEvents.Purchase.FlowActionType.REGISTER,
                registerAttempt = registerAttempt,
                failedReason = limitedReason.removeEmail(),
                promoTickBox = if (promotionCheckBox) {
                    AppEvents.Purchase.PromoTickBoxState.ACCEPTED
                } else {
                    AppEvents.Purchase.PromoTickBoxState.DECLINED
                },
            )
        )
    }

    /**
     * Stores the event before sending it, so the next createEvent call starts from it.
     */
    private fun sendPurchaseEvent(purchaseEvent: AppEvents.Purchase) {
        prevPurchaseEvent = purchaseEvent
        analyticsSender.sendEvent(purchaseEvent)
    }

    // Fields not passed explicitly are carried over from the previous event.
    private fun createEvent(
        flowAction: AppEvents.Purchase.FlowActionType,
        registerAttempt: AppEvents.SignIn.AttemptResult = prevPurchaseEvent?.registerAttempt ?: AppEvents.SignIn.AttemptResult.EMPTY,
        failedReason: String = prevPurchaseEvent?.failedReason ?: "",
        purchaseFailedReason: String = prevPurchaseEvent?.purchaseFailedReason ?: "",
        promoTickBox: AppEvents.Purchase.PromoTickBoxState = prevPurchaseEvent?.promoTickBox ?: AppEvents.Purchase.PromoTickBoxState.EMPTY,
        selection: String = prevPurchaseEvent?.selection ?: "",
        price: String = prevPurchaseEvent?.price ?: "",
        productId: String = prevPurchaseEvent?.productId ?: "",
        freeTrial: String = prevPurchaseEvent?.freeTrial ?: "",
        cameFrom: AppEvents.Purchase.CameFromSource = prevPurchaseEvent?.cameFrom ?: AppEvents.Purchase.CameFromSource.EMPTY,
    ): AppEvents.Purchase {
        // Only flowAction has no default, so every other value is either passed in or carried
        // over.
        return AppEvents.Purchase(
            flowAction = flowAction,
            registerAttempt = registerAttempt,
            failedReason = failedReason,
            purchaseFailedReason = purchaseFailedReason,
            promoTickBox = promoTickBox,
            selection = selection,
            price = price,
            productId = productId,
            freeTrial = freeTrial,
            cameFrom = cameFrom
        )
    }
}
