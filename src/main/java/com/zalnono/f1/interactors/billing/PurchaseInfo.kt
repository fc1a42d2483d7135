/*
 * Holds one purchase's details as a mutable record: only billingType is fixed at construction, and
 * every other field is assigned afterwards.
 */
package com.zalnono.f1.interactors.billing

class PurchaseInfo(val billingType: BillingType) {
    var externalReference: String? = null
    var externalReferenceType: String? = null
    var freeTrial: Boolean = false
    var introPricing: Boolean = false
    var isUpgrade: Boolean = false
    var paymentInstrumentType: Int? = null
    var paymentInstrumentName: String? = null
    var purchaseToken: String? = null
    var externalBillAccountNumber: String? = null
    var externalBillNameOnAccount: String? = null
    var externalBillType: Int? = null
    var externalBillReceiptId: String? = null
    /**
     * Ids start at 0 rather than null until assigned.
     */
    var subscriptionId: Int = 0
    var productId: Int = 0
    var pricingPlanId: Int = 0
    var subscriptionItemId: Int = 0
    var pricingPlanExternalReference: String? = null
    var pricingPlanExternalReferenceType: String? = null
    var isFromUpgradesPage: Boolean = false
    /**
     * Nullable, yet starts as an empty string rather than null, unlike the other optional text
     * fields.
     */
    var purchaseCountry: String? = ""
    var currentEntitlement: String = ""
    var currentPlan: String = ""
}
