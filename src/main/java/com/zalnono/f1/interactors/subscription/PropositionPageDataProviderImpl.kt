/*
 * Loads the proposition page metadata from the session service and turns it into the ordered list
 * of pieces the page renders, and also refreshes the store subscriptions held by
 * SubscriptionsUseCase. loadPageStructure fetches the metadata. When a body arrives, work moves to
 * the Default dispatcher in a set order: eligible plans are filtered by the device's store SKU,
 * turned into subscriptions and published. Then each content fragment is mapped to a piece, with
 * product billing cycles resolved against those plans. The plans and pieces lists are instance
 * state rebuilt on every load, so two loads running at once would share the same lists.
 */
package com.zalnono.f1.interactors.subscription

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.extension.isAmazonDevice
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase
import com.zalnono.f1.model.FreeTrialTemplates
import com.zalnono.f1.model.IntroPricingTemplates
import com.zalnono.f1.model.PieceAtomBannerV2Default
import com.zalnono.f1.model.PieceAtomBannerV2Hero
import com.zalnono.f1.model.PieceAtomDevicePromo
import com.zalnono.f1.model.PieceAtomFeaturePromo
import com.zalnono.f1.model.PieceAtomProductSelectionFull
import com.zalnono.f1.model.PieceAtomProductSelectionMini
import com.zalnono.f1.model.PieceAtomPromoGrid
import com.zalnono.f1.model.PieceCommonAnalytics
import com.zalnono.f1.model.PieceFooter
import com.zalnono.f1.model.PieceHeader
import com.zalnono.f1.model.Products
import com.zalnono.f1.model.PropositionPiece
import com.zalnono.f1.net.api.Api
import com.zalnono.f1.net.api.Headers
import com.zalnono.f1.net.api.SessionService
import com.zalnono.f1.net.model.proposition.BillingCycleLabels
import com.zalnono.f1.net.model.proposition.ConsentFragment
import com.zalnono.f1.net.model.proposition.EligiblePlan
import com.zalnono.f1.net.model.proposition.Features
import com.zalnono.f1.net.model.proposition.Product
import com.zalnono.f1.net.model.proposition.ProductEligibility
import com.zalnono.f1.net.model.proposition.PropositionMetadata
import com.zalnono.f1.net.model.proposition.RightsGroupMetadata
import com.zalnono.f1.net.model.statics.PricingPlanExternalReference
import com.zalnono.f1.net.model.statics.Subscription
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class PropositionPageDataProviderImpl @Inject constructor(
    private val configuration: Configuration,
    private val sessionService: SessionService,
    private val headersBuilder: Headers.Builder,
    private val subscriptionsUseCase: SubscriptionsUseCase,
    private val deviceInfo: DeviceInfo
) : PropositionPageDataProvider {

    /**
     * Eligible plans that have a SKU for the current store. This list must be filled before pieces
     * are built, because getBillingCycle looks plans up here to find the SKU for each product
     * reference.
     */
    private val plans = mutableListOf<EligiblePlan>()
    /**
     * Pieces of the last built page. loadPageStructure returns this same list instance rather than
     * a copy, and fillPagePiecesList clears and refills it.
     */
    private val pieces = arrayListOf<PropositionPiece>()

    /**
     * Returns whether the final response succeeded, its HTTP code and the pieces list. At most two
     * requests are made: the first failure bumps repeated to 1, and the second response is kept
     * whatever its outcome.
     */
    override suspend fun loadPageStructure(): Triple<Boolean, Int, List<PropositionPiece>> {
        var repeated = 0
        var result: Response<PropositionMetadata>

        // A failed request is retried once
        while (true) {
            result = sessionService.getPropositionPageMetadata(
                domain = configuration.propositionPage.apiDomain,
                headers = headersBuilder.buildFor(Api.CSG_PROPOSITION_PAGE_METADATA)
            )

            if (result.isSuccessful || repeated > 0) {
                break
            } else {
                repeated++
            }
        }

        // Retrofit gives a null body for unsuccessful responses, so pieces are rebuilt only after
        // a success. Otherwise the returned list still holds what an earlier load put there, which
        // is empty on the first call.
        result.body()?.let {
            onMetadataReceived(it)
        }

        return Triple(result.isSuccessful, result.code(), pieces)
    }

    private suspend fun onMetadataReceived(metadata: PropositionMetadata) {

        // Order matters here: subscriptions are built from plans, publishSkus runs only once they
        // are in place, and pieces come last because billing cycles are resolved against plans.
        withContext(Dispatchers.Default) {
            extractMarketProductsInfo(metadata.productEligibility)
            createProductSubscriptions()
            subscriptionsUseCase.publishSkus()
            fillPagePiecesList(metadata)
        }
    }

    private fun fillPagePiecesList(metadata: PropositionMetadata) {
        // The header goes first and the footer last. Fragments in between keep their order from
        // the metadata, and fragments that buildPiece turns into null are left out.
        pieces.clear()

        pieces.add(
            PieceHeader(
                title = metadata.header.title
            )
        )

        // Templates are built once, and the same lists are shared by every product selection
        // piece.
        val introPrices = buildIntroPricingTemplates(metadata.rightsGroupMetadata)
        val freeTrial = buildFreeTrialTemplates(metadata.rightsGroupMetadata)
        val pieceFragments = metadata.marketingContent.contentFragments.items

        // Computed once over all fragments, so the full and mini selectors follow the same
        // ordering rule.
        val isDefaultBillingCyclesOrder = isDefaultBillingCyclesOrder(pieceFragments)

        pieceFragments.forEachIndexed { i, piece ->
            buildPiece(
                fragment = piece,
                introPricingTemplates = introPrices,
                freeTrialTemplates = freeTrial,
                rights = metadata.rightsGroupMetadata,
                sequenceIndex = i,
                defaultBillingCyclesOrder = isDefaultBillingCyclesOrder
            )?.let {
                pieces.add(it)
            }
        }

        pieces.add(
            buildFooter(
                metadata.footer
            )
        )
    }

    /**
     * Returns true when the first listed billing cycle of the first mini selector differs, by the
     * type's equals, from that of the first full selector, or when only one of the two selectors
     * exists; both absent gives false. Example: mini lists Monthly, Annual and full lists Annual,
     * Monthly, so the firsts differ and both selectors are reordered Annual then Monthly. If both
     * start with Annual, the listed order is kept.
     */
    private fun isDefaultBillingCyclesOrder(pieceFragments: List<ConsentFragment>): Boolean {
        val miniProduct = pieceFragments
            .firstOrNull {
                it.fragmentType == "AtomProductSelectionMini"
            }
            ?.let {
                getBillingCyclesInSequence(it)
            }

        val fullProduct = pieceFragments
            .firstOrNull {
                it.fragmentType == "AtomProductSelectionFull"
            }
            ?.let {
                getBillingCyclesInSequence(it)
            }

        return miniProduct?.first != fullProduct?.first
    }

    /**
     * Maps one content fragment to a piece by its fragmentType. Returns null for unknown types and
     * for product selections with no products or no billing cycles.
     */
    private fun buildPiece(
        fragment: ConsentFragment,
        introPricingTemplates: List<IntroPricingTemplates>,
        freeTrialTemplates: List<FreeTrialTemplates>,
        rights: RightsGroupMetadata,
        sequenceIndex: Int,
        defaultBillingCyclesOrder: Boolean
    ): PropositionPiece? {
        // The analytics position is 1-based on the fragment's index in the metadata list, so index
        // 0 gives 1. Skipped fragments still use up a number, and the header is not counted.
        val seq = sequenceIndex.inc()

        when (fragment.fragmentType) {
            "AtomProductSelectionFull" -> {
                val productsList = rights.rightsGroupProducts.products.products
                val items = fragment.billingCycles.items
                if (productsList.isEmpty() || items.isEmpty())
                    return null

                // The pair decides which cycle label goes on the first and second CTA, and both
                // products below receive the same two cycle names.
                val (firstCycle, secondCycle) = getBillingCyclesInSequence(fragment, defaultBillingCyclesOrder)

                return PieceAtomProductSelectionFull(
                    title = fragment.title,
                    imageId = getBackgroundImageId(fragment),
                    products = Products(
                        billingCyclesFirstCtaTitle = firstCycle?.label ?: "",
                        billingCyclesSecondCtaTitle = secondCycle?.label ?: "",
                        billingCyclesFirstCtaInfo = getProduct(
                            rights, true, firstCycle?.billingCycle, secondCycle?.billingCycle
                        ),
                        billingCyclesSecondCtaInfo = getProduct(
                            rights, false, firstCycle?.billingCycle, secondCycle?.billingCycle
                        ),
                        introPricingTemplates = introPricingTemplates,
                        freeTrialTemplates = freeTrialTemplates
                    ),
                    disclaimers = getDisclaimers(rights),
                    analytics = PieceCommonAnalytics(seq)
                )
            }

            "AtomProductSelectionMini" -> {
                val productsList = rights.rightsGroupProducts.products.products
                val items = fragment.billingCycles.items
                if (productsList.isEmpty() || items.isEmpty())
                    return null

                val (firstCycle, secondCycle) = getBillingCyclesInSequence(fragment, defaultBillingCyclesOrder)

                // Carries the same product data as the full selector, but with a details CTA in
                // place of a title and disclaimers.
                return PieceAtomProductSelectionMini(
                    detailsCtaTitle = getFullDetailsCtaTitle(fragment),
                    detailsCtaAnchorTag = getFullDetailsCtaAnchorTag(fragment),
                    imageId = getBackgroundImageId(fragment),
                    products = Products(
                        billingCyclesFirstCtaTitle = firstCycle?.label ?: "",
                        billingCyclesSecondCtaTitle = secondCycle?.label ?: "",
                        billingCyclesFirstCtaInfo = getProduct(
                            rights, true, firstCycle?.billingCycle, secondCycle?.billingCycle
                        ),
                        billingCyclesSecondCtaInfo = getProduct(
                            rights, false, firstCycle?.billingCycle, secondCycle?.billingCycle
                        ),
                        introPricingTemplates = introPricingTemplates,
                        freeTrialTemplates = freeTrialTemplates
                    ),
                    analytics = PieceCommonAnalytics(seq)
                )
            }

            "AtomFeaturePromo" -> {

                return PieceAtomFeaturePromo(
                    title = fragment.title,
                    imageId = getImageId(fragment),
                    description = fragment.description,
                    ctaTitle = fragment.cta.title,
                    ctaAnchorTag = getCtaAnchorTag(fragment),
                    features = getFeatures(fragment),
                    analytics = PieceCommonAnalytics(seq)
                )
            }

            "AtomDevicePromo" -> {

                return PieceAtomDevicePromo(
                    title = fragment.title,
                    description = fragment.description,
                    items = getPromoItems(fragment),
                    analytics = PieceCommonAnalytics(seq)
                )
            }

            "AtomPromoGrid" -> {

                return PieceAtomPromoGrid(
                    title = fragment.title,
                    ctaTitle = fragment.cta.title,
                    ctaAnchorTag = getCtaAnchorTag(fragment),
                    tiles = getPromoTiles(fragment),
                    analytics = PieceCommonAnalytics(seq)
                )
            }

            "AtomBannerV2" -> {

                 // A Hero banner takes its thumbnail and media from the first entries of
                 // videoThumbnail.image and video, so those lists must not be empty. Any other
                 // type becomes a default banner, with missing image dimensions set to 0.
                 return if (fragment.type == "Hero") (

                    PieceAtomBannerV2Hero(
                        title = fragment.title,
                        imageId = getImageId(fragment),
                        videoThumbnailImageId = fragment.videoThumbnail.image[0].publicId,
                        mediaUrl = fragment.video[0].secureUrl,
                        mediaId = fragment.video[0].publicId,
                        analytics = PieceCommonAnalytics(seq)
                    )

                ) else (

                    PieceAtomBannerV2Default(
                        title = fragment.title,
                        imageId = getImageId(fragment),
                        imageWidth = getImageWidth(fragment) ?: 0,
                        imageHeight = getImageHeight(fragment) ?: 0,
                        description = fragment.description,
                        ctaTitle = fragment.cta.title,
                        ctaAnchorTag = getCtaAnchorTag(fragment),
                        analytics = PieceCommonAnalytics(seq)
                    )

                )
            }

            else -> return null
        }
    }

    /**
     * Keeps only plans whose SKU for the current store is non-empty. A plan without a product id
     * for that store therefore produces no subscription and no billing cycle.
     */
    private fun extractMarketProductsInfo(eligibility: ProductEligibility) {
        plans.clear()

        plans.addAll(
            eligibility.eligiblePlans.filter {
                0 < getSku(it.pricingPlanProperties).length
            }
        )
    }

    /**
     * Rewrites the use case's shared subscriptions list in place, one Subscription per kept plan.
     * Each holds a single external reference built from the plan's free trial flag, SKU and intro
     * price flag.
     */
    private fun createProductSubscriptions() {
        val subscriptions = subscriptionsUseCase.subscriptions
        subscriptions.clear()

        // The key depends on the same device check as getSku, so the reference key and the SKU
        // refer to the same store.
        val extRefKey = if (deviceInfo.isAmazonDevice())
            "Amazon iap product id"
        else
            "Google play product id extref"

        for (plan in plans) {
            val freeTrialProductSubscriptionId = PricingPlanExternalReference(
                plan.pricingPlanProperties.isFreeTrail(),
                getSku(plan.pricingPlanProperties),
                plan.pricingPlanProperties.isIntroPrice()
            )

            val pricingPlanExternalRef: MutableList<PricingPlanExternalReference> = mutableListOf(
                freeTrialProductSubscriptionId
            )

            val sub = Subscription(
                pricingPlanExternalRef,
                extRefKey,
                plan.productProperties.productReference,
                "Product Reference",
                plan.productProperties.subscription,
                plan.productProperties.renewal
            )

            subscriptions.add(sub)
        }
    }

    /**
     * Amazon devices use the Amazon IAP product id, and every other device uses the Google Play
     * external reference.
     */
    private fun getSku(pricingPlanProperties: EligiblePlan.PricingPlanProperties): String {
        return if (deviceInfo.isAmazonDevice())
            pricingPlanProperties.amazonIapProductId
        else
            pricingPlanProperties.googlePlayProductIdExtRef
    }

    /**
     * Builds one intro pricing template per offer, in the metadata's order; an empty offer list
     * gives an empty list.
     */
    private fun buildIntroPricingTemplates(rights: RightsGroupMetadata): List<IntroPricingTemplates> {
        return rights.offerIntroPricing.map {
            IntroPricingTemplates(
                productExternalReferences = it.productExternalReferences,
                saving = it.savingMessage,
                singleUse = it.singleSavingPeriodMessage,
                multiUse = it.multiSavingPeriodMessage,
                longUse = it.postSavingPeriodMessage,
                cta = it.ctaLabel
            )
        }
    }

    private fun buildFreeTrialTemplates(rights: RightsGroupMetadata): List<FreeTrialTemplates> {
        return rights.offerFreeTrial.map {
            FreeTrialTemplates(
                productExternalReferences = it.productExternalReferences,
                title = it.title,
                cta = it.ctaLabel
            )
        }
    }

    /**
     * In default order, Annual and Monthly are matched exactly and case-sensitively, so either
     * side is null when that cycle is missing. In listed order, a side is null when fewer than two
     * items exist. isDefaultBillingCyclesOrder calls this with the default false to read the
     * listed order.
     */
    private fun getBillingCyclesInSequence(
        fragment: ConsentFragment,
        isDefaultOrder: Boolean = false
    ): Pair<BillingCycleLabels?, BillingCycleLabels?> {
        val items = fragment.billingCycles.items
        var first: BillingCycleLabels?
        var second: BillingCycleLabels?

        // Default order puts the annual cycle first, otherwise the listed order is kept
        if (isDefaultOrder) {
            first = items.firstOrNull {
                it.billingCycle == "Annual"
            }
            second = items.firstOrNull {
                it.billingCycle == "Monthly"
            }
        } else {
            first = items.getOrNull(0)
            second = items.getOrNull(1)
        }

        return Pair(first, second)
    }

    /**
     * The product is chosen by a case-insensitive substring test on its title, so a title like
     * Approved also counts as containing pro. Example: titles Access and Pro give Pro for isPro
     * true and Access for false. With no match, an empty ProductInfo is returned.
     */
    private fun getProduct(
        rights: RightsGroupMetadata,
        isPro: Boolean,
        billingCycleFirst: String?,
        billingCycleSecond: String?
    ): Products.ProductInfo {
        val product = rights.rightsGroupProducts.products.products
            .firstOrNull {
                it.title.contains("pro", ignoreCase = true) == isPro
            }

        return if (product != null) {
            val productImage = getImage(product)

            Products.ProductInfo(
                imageId = productImage?.publicId,
                imageWidth = productImage?.width ?: 0,
                imageHeight = productImage?.height ?: 0,
                title = product.title,
                description = product.shortDescription,
                billingCycleFirst = getBillingCycle(product, billingCycleFirst),
                billingCycleSecond = getBillingCycle(product, billingCycleSecond),
                featureCategories = getFeatureCategories(product)
            )
        } else {
            Products.ProductInfo()
        }
    }

    /**
     * billingCycles.items and productExternalReferences are read as parallel lists: the index of
     * the cycle name, matched ignoring case, picks the external reference. Example: items Monthly,
     * Annual and references A, B with the name annual give index 1 and reference B. A null or
     * unknown name gives index -1, and an index past the references gives an empty BillingCycle.
     */
    private fun getBillingCycle(product: Product, billingCycle: String?): Products.BillingCycle {
        val index = product.billingCycles.items.indexOfFirst {
            it.billingCycle.equals(billingCycle, ignoreCase = true)
        }

        return if (index in 0 until product.productExternalReferences.size) {
            val extRef = product.productExternalReferences[index]
            // The plan lookup ties the product to a store SKU. Because plans holds only plans with
            // a SKU, a reference with no plan for the current store ends up as an empty
            // BillingCycle.
            val eligiblePlan = plans.firstOrNull { plan ->
                plan.productProperties.productReference.equals(extRef, ignoreCase = true)
            }

            if (eligiblePlan != null) {
                val labels = product.billingCycles.items[index]
                Products.BillingCycle(
                    productExternalReference = extRef,
                    gmsProductId = getSku(eligiblePlan.pricingPlanProperties),
                    label = labels.label,
                    ctaTitle = labels.ctaLabel,
                    analytics = Products.BillingCycle.Analytics(
                        ctaTitle = labels.ctaLabel,
                        ctaValue = labels.billingCycle,
                        subscriptionType = eligiblePlan.productName,
                        billingCycleAnalytics = eligiblePlan.pricingPlanProperties.toPricingPlanAnalytics()
                    )
                )
            } else {
                Products.BillingCycle()
            }
        } else {
            Products.BillingCycle()
        }
    }

    /**
     * Builds one category per item, with enabled and disabled features flattened to their
     * description strings.
     */
    private fun getFeatureCategories(product: Product): List<Products.FeatureCategory> {
        return product.featureCategories.items.map {
            Products.FeatureCategory(
                title = it.title,
                featuresEnabled = it.enabledFeatures.toList(),
                featuresDisabled = it.disabledFeatures.toList(),
                featureStyle = it.style,
                featureSubtitle = it.subtitle
            )
        }
    }

    /**
     * Private helper used by getFeatureCategories that keeps feature descriptions in their listed
     * order.
     */
    private fun Features.toList(): List<String> {
        return items.map {
            it.description
        }.toList()
    }

    /**
     * Maps each footer link to a title and web URL, in the listed order.
     */
    private fun buildFooter(footer: PropositionMetadata.Footer): PieceFooter {
        return PieceFooter(
            title = footer.title,
            description = footer.description,
            links = footer.links.items.map {
                PieceFooter.LinkItem(
                    title = it.title,
                    webUrl = it.webUrl
                )
            }
        )
    }
}
