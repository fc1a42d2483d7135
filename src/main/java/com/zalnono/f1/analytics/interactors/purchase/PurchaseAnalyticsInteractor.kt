/*
 * Declares the purchase funnel analytics calls, from subscribe start through product selection and
 * purchase outcome to registration. Store-specific completion is split into a Google Play variant
 * and an Amazon variant. In both, the receipt or purchase is required, while product details may
 * be null.
 */
package com.zalnono.f1.analytics.interactors.purchase

import com.amazon.device.iap.model.Receipt
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.interactors.billing.ProductInfo
import com.zalnono.f1.net.model.billing.BillingResponse

interface PurchaseAnalyticsInteractor {
    /**
     * skuDetails may be null, but orderId and the Purchase are required.
     */
    fun onGooglePurchaseComplete(skuDetails: SkuDetails?, orderId: String, item: Purchase)

    /**
     * Only the Amazon Receipt is required; productInfo, the order, duration and marketplace may
     * each be null.
     */
    fun onAmazonPurchaseComplete(
            productInfo: ProductInfo?,
            order: BillingResponse.Order?,
            duration: String?,
            receipt: Receipt,
            userMarketplace: String?)

    fun onSubscribeStart(cameFromSource: AppEvents.Purchase.CameFromSource)

    fun onProductSelect(selection: String, price: String, productId: String, freeTrial: Boolean)

    fun onPurchaseStart()

    fun onPurchaseFail(failedReason: String)

    fun onPurchaseCanceled()

    fun onRegisterSuccess(promotionCheckBox: Boolean)

    /**
     * Carries the same promotionCheckBox flag as onRegisterSuccess, plus the failure reason.
     */
    fun onRegisterFailure(failedReason: String, promotionCheckBox: Boolean)
}
