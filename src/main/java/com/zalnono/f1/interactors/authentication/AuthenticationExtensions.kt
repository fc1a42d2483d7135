/*
 * Builds the billing request bodies for a new purchase and for a subscription change from a
 * PurchaseInfo, and reads login or logout responses whether the server answered with a success or
 * an error body. Both request kinds share the same additional properties and the same single
 * payment instrument. The update request also carries one replace item holding subscriptionItemId.
 */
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
        additionalProperties = createAdditionalProperties().toMutableList(),
        shoppingCart = createShoppingCart(),
        paymentInstruments = createPaymentInstruments().toMutableList()
    )
}

/**
 * Always changes immediately and replaces the subscription item identified by
 * subscriptionItemId.
 */
fun PurchaseInfo.createBillingUpdateRequest(): BillingUpdateRequest = BillingUpdateRequest(
    additionalProperties = createAdditionalProperties(),
    changeImmediately = true,
    paymentInstruments = createPaymentInstruments(),
    replaceItems = createReplaceItems(),
    subscriptionId = subscriptionId
)

private fun PurchaseInfo.createShoppingCart(): ShoppingCart = ShoppingCart(
    items = listOf(
        ShoppingCartItem(
            pricingPlanId = pricingPlanId,
            productId = productId
        )
    )
)

private fun PurchaseInfo.createAdditionalProperties() = buildList {
    // country_code is always added; a null purchaseCountry leaves its value list empty rather than
    // holding null.
    add(AdditionalPropertyBilling(externalReference = "country_code", values = listOfNotNull(purchaseCountry).toMutableList()))
    // Upgrades add a second property, so the list holds one or two entries.
    if (isUpgrade) {
        add(AdditionalPropertyBilling(externalReference = "method", values = mutableListOf("Upgrade")))
    }
}

fun PurchaseInfo.createPaymentInstruments(): List<PaymentInstrument> {
    val type = paymentInstrumentType
    val instrument = PaymentInstrument().apply {
        this.type = type
        // For example, instrument name Card, product 12 and plan 34 give the name Card-12-34.
        this.name = "$paymentInstrumentName-$productId-$pricingPlanId"
        // GOOGLE fills only the Play account with the purchase token, and AMAZON fills only the
        // external bill fields.
        when (billingType) {
            BillingType.GOOGLE -> {
                this.googlePlayAccount = GooglePlayAccount(purchaseToken = purchaseToken)
            }

            BillingType.AMAZON -> {
                this.externalBill = ExternalBill(
                    accountNumber = externalBillAccountNumber,
                    externalBillData = externalBillReceiptId,
                    nameOnAccount = externalBillNameOnAccount,
                    type = externalBillType
                )
            }
        }
    }
    return listOf(instrument)
}

fun PurchaseInfo.createReplaceItems(): List<BillingUpdateRequest.ReplaceItem> {
    return listOf(
        BillingUpdateRequest.ReplaceItem(
            pricingPlanId = pricingPlanId,
            productId = productId,
            subscriptionItemId = subscriptionItemId
        )
    )
}

fun Response<LogoutResponse>.getBodyOrErrorBody(): LogoutResponse? {
    // When there is no success body, the error body is parsed as a LogoutResponse, so a failed
    // reply can still yield its payload. Reading it with string() consumes the error stream.
    return body() ?: Gson().fromJsonOrNull(errorBody()?.string(), LogoutResponse::class.java)
}

/**
 * Both overloads erase to the same JVM signature taking a Response, so this one needs a distinct
 * JVM name.
 */
@JvmName("getLoginBodyOrErrorBody")
fun Response<LoginResponse>.getBodyOrErrorBody(): LoginResponse? {
    return body() ?: Gson().fromJsonOrNull(errorBody()?.string(), LoginResponse::class.java)
}
