/*
 * Holds one billing pricing plan as decoded from JSON by Gson, with each property bound by
 * @SerializedName to its PascalCase key, so renaming a Kotlin property leaves the JSON mapping
 * intact. The class only carries data and has no methods of its own.
 */
package com.zalnono.f1.net.model.billing

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equality, hashCode and copy cover every constructor property listed here.
 * Gson sets these fields by reflection, so a key absent from the JSON leaves its field null, zero
 * or false, whatever the declared Kotlin type. Dates stay strings and amounts stay Ints, with no
 * parsing or unit conversion done here.
 */
data class PricingPlan(
    @SerializedName("AddDate")
    val addDate: String,
    @SerializedName("AvailableAsStandalone")
    val availableAsStandalone: Boolean,
    @SerializedName("AvailableWithinOffering")
    val availableWithinOffering: Boolean,
    @SerializedName("BillerRuleInstanceThumbnails")
    val billerRuleInstanceThumbnails: List<String>,
    @SerializedName("ChargeAmount")
    val chargeAmount: Int,
    @SerializedName("Currency")
    val currency: String,
    @SerializedName("DeliveryCapabilityCodes")
    val deliveryCapabilityCodes: List<Int>,
    @SerializedName("Deposits")
    val deposits: List<String>,
    @SerializedName("ExcludeFromGracePeriod")
    val excludeFromGracePeriod: Boolean,
    @SerializedName("Id")
    val id: Int,
    @SerializedName("ModDate")
    val modDate: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("PricingPlanName")
    val pricingPlanName: String,
    @SerializedName("ProductId")
    val productId: Int,
    @SerializedName("ProductPricingPlanAssociationExternalReferences")
    val productPricingPlanAssociationExternalReferences: List<String>,
    @SerializedName("RenewalChargeAmount")
    val renewalChargeAmount: Int,
    @SerializedName("SecondaryRenewalAmount")
    val secondaryRenewalAmount: Int,
    @SerializedName("ServiceRelationshipType")
    val serviceRelationshipType: Int,
    @SerializedName("ServiceTiers")
    val serviceTiers: List<String>,
    @SerializedName("Subscription")
    val subscription: Boolean,
    @SerializedName("SubscriptionBillingCycle")
    val subscriptionBillingCycle: Int,
    @SerializedName("SubscriptionBillingCycleIterations")
    val subscriptionBillingCycleIterations: Int,
    @SerializedName("SubscriptionBillingCycleName")
    val subscriptionBillingCycleName: String,
    @SerializedName("Type")
    val type: Int
)
