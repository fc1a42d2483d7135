/*
 * Builds proposition-page data from subscription feature sets and the billing products held by the
 * base class. loadMetadataAsync waits for the first emission of loadSubscriptions and wraps it in
 * a NetResult. createPropositionsData reads the feature sets from subscriptionsUseCase and turns
 * each one into a ProductProposition with a capped feature list. Each subscription's first
 * external reference is matched by sku against billingProvider.products to build that
 * proposition's pricing plans.
 */
package com.zalnono.f1.interactors.proposition

import com.zalnono.f1.interactors.billing.BillingProvider
import com.zalnono.f1.interactors.billing.ProductInfo
import com.zalnono.f1.interactors.billing.containsFreeTrial
import com.zalnono.f1.interactors.billing.containsIntroPrice
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase
import com.zalnono.f1.model.Data
import com.zalnono.f1.model.PricingPlan
import com.zalnono.f1.model.ProductProposition
import com.zalnono.f1.model.TextItem
import com.zalnono.f1.ui.subscription.presenter.TextItemType
import com.zalnono.f1.net.model.statics.FeatureSet
import kotlinx.coroutines.rx2.awaitFirst

class PropositionPageDataProviderV1(
    billingProvider: BillingProvider,
    private val subscriptionsUseCase: SubscriptionsUseCase
) : PropositionPageDataProviderBase(billingProvider) {

    override suspend fun loadMetadataAsync(): NetResult {
        val result = subscriptionsUseCase.loadSubscriptions().awaitFirst()
        return NetResult(result)
    }

    override fun createPropositionsData(): Data {
        val fetchedPlans = billingProvider.products
        val productFeatureSets = subscriptionsUseCase.getProductFeatureSets()

        val disclaimers = productFeatureSets?.productFeatureSets?.disclaimers.orEmpty()
            .flatMap { it.disclaimerText.map { disclaimerText -> disclaimerText.text } }

        // Disclaimers may be missing, but missing feature sets abort the whole build with
        // MissingDataException.
        val featureSets = productFeatureSets?.productFeatureSets?.featureSets
            ?: throw MissingDataException("Can't create propositions. Some of dependent data is null.")
        // True when no PRO product is offered.
        val isFreeTrial = featureSets.none {
            it.product.productId.equals("PRO", true)
        }

        val propositions =
            featureSets.map {
                val type = if (it.product.productId.equals("PRO", true)) {
                    ProductProposition.Type.PRO
                } else {
                    ProductProposition.Type.ACCESS
                }

                val title = it.product.name
                val icon = it.product.icon
                val isTrail = isTrail(it.product)

                // The cap counts the flattened items, including category headers and subtitles.
                // For example, two ACCESS categories each with a header and six features give 14
                // items, and take(13) drops the last feature.
                val propositionFeatureLimit = if (type == ProductProposition.Type.PRO) 11 else 13

                val features = it.featureCategories.flatMap { category ->
                    val categoryItems = mutableListOf<TextItem>()
                    categoryItems.add(TextItem(TextItemType.CATEGORY, category.description))
                    category.subTitle?.let { subTitle ->
                        categoryItems.add(TextItem(TextItemType.TICK, subTitle))
                    }
                    category.features.mapTo(categoryItems) { feature ->
                        TextItem(category.style.toItemType(), feature.description)
                    }
                    categoryItems
                }.take(propositionFeatureLimit)

                // A plan is dropped when it has no external reference or when no billing product
                // has that sku, so a proposition can end up with no pricing plans.
                val pricingPlans = it.product.subscriptions.mapNotNull { pricingPlan ->
                    val planId =
                        pricingPlan.pricingPlanExternalReference.firstOrNull() ?: return@mapNotNull null
                    val fetchedPlan = fetchedPlans.getOf(planId.id) ?: return@mapNotNull null
                    // These flags are written onto the feature-set subscription object itself,
                    // which is also passed into PricingPlan below.
                    pricingPlan.includeFreeTrialOffer = fetchedPlan.containsFreeTrial()
                    pricingPlan.includeIntroPriceOffer = fetchedPlan.containsIntroPrice()
                    val planType = pricingPlan.type.getPricingPlanType()
                    PricingPlan(
                        planType,
                        isTrail = planId.freeTrial,
                        selectedByDefault = isSelectedByDefault(
                            type,
                            planType,
                            isFreeTrial
                        ),
                        productInfo = fetchedPlan,
                        subscription = pricingPlan
                    )
                }

                ProductProposition(
                    type,
                    title, icon, null,
                    isTrail, null, features, pricingPlans
                )
            }.sort()
        return Data(propositions = propositions, disclaimers = disclaimers)
    }

    /**
     * Only the first external reference of each subscription is checked; the result is true if any
     * subscription's first reference is a free trial.
     */
    private fun isTrail(product: FeatureSet.Product): Boolean =
        product.subscriptions.any { it.pricingPlanExternalReference.firstOrNull()?.freeTrial ?: false }

    /**
     * Linear search where the first matching sku wins. It returns null when nothing matches, and
     * the caller then drops the plan.
     */
    private fun List<ProductInfo>.getOf(sku: String): ProductInfo? {
        return firstOrNull {
            it.sku == sku
        }
    }

    /**
     * Only annual plans are preselected: for PRO always, for other types only when no PRO product
     * exists. For example, ACCESS annual with PRO on offer gives false, and ACCESS annual with no
     * PRO gives true.
     */
    private fun isSelectedByDefault(
        propositionType: ProductProposition.Type,
        pricingType: PricingPlan.Type,
        accessOnly: Boolean
    ): Boolean =
        pricingType == PricingPlan.Type.ANNUAL && (propositionType == ProductProposition.Type.PRO || accessOnly)
}
