/*
 * A billing order item holds optional external references, reference types, a change type, and
 * contract ids, all mapped to PascalCase JSON keys.
 */
package com.zalnono.f1.net.model.billing

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable `var` that defaults to null, so an empty `Item()` can be built and
 * then filled in. By default, Gson leaves null fields out when it serializes.
 */
class Item(
    @SerializedName("PricingPlanExternalReference") var pricingPlanExternalReference: String? = null,
    @SerializedName("ProductExternalReference") var productExternalReference: String? = null,
    @SerializedName("ProductExternalReferenceType") var productExternalReferenceType: String? = null,
    @SerializedName("PricingPlanExternalReferenceType") var pricingPlanExternalReferenceType: String? = null,
    @SerializedName("OrderItemChangeType")var orderItemChangeType: String? = null,
    @SerializedName("OrderContractId") var orderContractId: String? = null,
    @SerializedName("ExternalContractId") var externalContractId: String? = null
)
