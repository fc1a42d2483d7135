package com.zalnono.f1.interactors.authentication

import com.zalnono.f1.interactors.billing.BillingType
import com.zalnono.f1.interactors.billing.PurchaseInfo
import com.zalnono.f1.net.model.billing.AdditionalPropertyBilling
import com.zalnono.f1.net.model.billing.BillingRequest
import com.zalnono.f1.net.model.billing.BillingUpdateRequest
import com.zalnono.f1.net.model.billing.ExternalBill
import com.zalnono.f1.net.model.billing.GooglePlayAccount
import com.zalnono.f1.net.model.billing.PaymentInstrument
import com.zalnono.f1.net.model.billing.ShoppingCart
import com.zalnono.f1.net.model.billing.ShoppingCartItem
import com.zalnono.f1.net.model.login.LoginResponse
import com.zalnono.f1.net.model.logout.LogoutResponse
import com.zalnono.f1.ui.fromJsonOrNull
import com.google.gson.Gson

import retrofit2.Response

fun PurchaseInfo.createPurchaseBillingRequest(): BillingRequest {
    return BillingRequest(
        additionalProperty = createAdditionalProperties(),
        shoppingCart = createShoppingCart(),
        paymentInstrument = createPaymentInstruments()
    )
}

/**
 * Always cancels any open invoice and replaces the subscription item identified by
 * subscriptionItemId.
 */
fun PurchaseInfo.createBillingUpdateRequest(): BillingUpdateRequest = BillingUpdateRequest(
    additionalProperty = createAdditionalProperties(),
    cancelOpenInvoice = true,
    paymentInstrument = createPaymentInstruments(),
    replaceItem = createReplaceItems(),
    subscriptionId = subscriptionId
)

private fun PurchaseInfo.createShoppingCart(): ShoppingCart = ShoppingCart(
    item = listOf(
        ShoppingCartItem(
            variantId = pricingPlanId,
            productId = productId
        )
    )
)

/**
 * The country entry always exists; a null purchaseCountry gives it an empty value list.
 */
private fun PurchaseInfo.createAdditionalProperties() = buildList {
    add(AdditionalPropertyBilling(name = "country_code", value = listOfNotNull(purchaseCountry)))
    if (isUpgrade) {
        // Added only for upgrades; plain purchases send just the country entry.
        add(AdditionalPropertyBilling(name = "method", value = listOf("Upgrade")))
    }
}

/**
 * Returns exactly one instrument; billing types other than GOOGLE and AMAZON leave both account
 * fields unset.
 */
fun PurchaseInfo.createPaymentInstruments(): List<PaymentInstrument> {
    val type = paymentInstrumentType
    val instrument = PaymentInstrument().apply {
        this.type = type
        // For example name "card", product "p1" and plan "m" give "card-p1-m".
        this.name = "$paymentInstrumentName-$productId-$pricingPlanId"
        when (billingType) {
            BillingType.GOOGLE -> {
                this.googlePlayAccount = GooglePlayAccount(token = purchaseToken)
            }

            BillingType.AMAZON -> {
                this.externalBill = ExternalBill(
                    accountNumber = externalBillAccountNumber,
                    receiptID = externalBillReceiptId,
                    nameOnAccount = externalBillNameOnAccount,
                    externalBillingType = externalBillType
                )
            }
        }
    }
    return listOf(instrument)
}

fun PurchaseInfo.createReplaceItems(): List<BillingUpdateRequest.ReplaceItem> {
    return listOf(
        BillingUpdateRequest.ReplaceItem(
            variantId = pricingPlanId,
            productId = productId,
            subscriptionDetailId = subscriptionItemId
        )
    )
}

/**
 * Falls back to parsing the error body, so a failed call can still return a LogoutResponse; null
 * when neither parses.
 */
fun Response<LogoutResponse>.getBodyOrErrorBody(): LogoutResponse? {
    return body() ?: Gson().fromJsonOrNull(errorBody()?.string(), LogoutResponse::class.java)
}

/**
 * Distinct JVM name needed because both overloads erase to the same Response signature.
 */
@JvmName("getBodyOrErrorBody_2")
fun Response<LoginResponse>.getBodyOrErrorBody(): LoginResponse? {
    return body() ?: Gson().fromJsonOrNull(errorBody()?.string(), LoginResponse::class.java)
}
