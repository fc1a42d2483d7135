/*
 * Builds the proposition page from metadata fetched through sessionService. loadPageStructure
 * requests the metadata, retrying one failed request, and onMetadataReceived turns the body into
 * state held by the instance: plans for eligible pricing plans, pieces for the ordered page
 * sections and _links for footer links. plans must be filled before pieces are built, because
 * every billing cycle inside a product selection is looked up in plans to get its SKU and
 * analytics. The page comes out as a header, then one piece per recognised content fragment, then
 * a footer; fragments of unknown type and product selections lacking data are dropped.
 */
package com.zalnono.f1.interactors.proposition

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.extension.isAmazonDevice
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase
import com.zalnono.f1.model.FreeTrialTemplates
import com.zalnono.f1.model.IntroPricingTemplates
import com.zalnono.f1.model.Link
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
import com.zalnono.f1.net.model.proposition.Images
import com.zalnono.f1.net.model.proposition.EligiblePlan
import com.zalnono.f1.net.model.proposition.Features
import com.zalnono.f1.net.model.proposition.Product
import com.zalnono.f1.net.model.proposition.PropositionMetadata
import com.zalnono.f1.net.model.proposition.RightsGroupMetadata
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * first holds the label shown as the first billing-cycle option and second the label shown as the
 * second; either is null when no matching entry exists.
 */
private typealias BillingCyclePair = Pair<BillingCycleLabels?, BillingCycleLabels?>

/**
 * Each call to loadPageStructure clears and refills the same lists, so results from an earlier
 * call are replaced rather than appended to.
 */
class PropositionPageDataProviderImpl @Inject constructor(
    private val configuration: Configuration,
    private val sessionService: SessionService,
    private val headersBuilder: Headers.Builder,
    private val subscriptionsUseCase: SubscriptionsUseCase,
    deviceInfo: DeviceInfo,
) : PropositionPageDataProvider {

    // Computed once at construction and reused for plan filtering, subscription updates and SKU
    // selection, so every step of one load uses the same device flavour.
    private val isAmazonDevice = deviceInfo.isAmazonDevice()
    // Filled in onMetadataReceived and read by Product.getBillingCycle; an empty list makes every
    // billing cycle resolve to an empty Products.BillingCycle.
    private val plans = mutableListOf<EligiblePlan>()
    // The same instance is returned by loadPageStructure, so a caller holding an earlier result
    // sees it cleared and refilled by the next load.
    private var pieces: ArrayList<PropositionPiece> = arrayListOf()
    private val _links = mutableListOf<Link>()
    // Exposes the mutable backing list itself, so readers see the contents written by the latest
    // fillLinks.
    override val links: List<Link> = _links

    // Returns whether the final response succeeded, its HTTP code and the piece list. When the
    // body is null, which Retrofit returns for unsuccessful responses, the pieces from any earlier
    // load are returned unchanged.
    override suspend fun loadPageStructure(): Triple<Boolean, Int, List<PropositionPiece>> {
        var isRetry = false
        var httpResponse: Response<PropositionMetadata>
        // A failed request is retried once
        do {
            httpResponse = sessionService.getPropositionPageMetadata(
                configuration.propositionPageApiDomain,
                headersBuilder.buildFor(Api.CSG_PROPOSITION_PAGE_METADATA)
            )
            // isRetry is false only on the first pass, so at most two requests are sent: a success
            // stops at one, and a second failure is returned as is.
            val shouldRetry = !httpResponse.isSuccessful && !isRetry
            isRetry = true
        } while (shouldRetry)
        val metadata: PropositionMetadata? = httpResponse.body()
        metadata?.let { onMetadataReceived(it) }
        return Triple(httpResponse.isSuccessful, httpResponse.code(), pieces)
    }

    // Runs on Dispatchers.Default. The order matters: plans and subscriptions are updated before
    // pieces are built, because fillPagePiecesList reads plans through getProduct.
    private suspend fun onMetadataReceived(metadata: PropositionMetadata) =
        withContext(Dispatchers.Default) {
            plans.clear()
            val nonEmptyEligiblePlans =
                metadata.productEligibility.getNonEmptyEligiblePlans(isAmazonDevice).orEmpty()
            plans.addAll(nonEmptyEligiblePlans)
            // Subscriptions get the same filtered plans used to build the page, and publishSkus
            // follows so the published SKUs reflect this update.
            subscriptionsUseCase.subscriptions.updateSubscriptions(plans, isAmazonDevice)
            subscriptionsUseCase.publishSkus()
            fillPagePiecesList(metadata)
            fillLinks(metadata)
        }

    // Titles and URLs that are null become empty strings; a missing footer or link list leaves
    // links empty.
    private fun fillLinks(metadata: PropositionMetadata) {
        _links.clear()
        metadata.footer?.links?.items.orEmpty().forEach {
            _links.add(
                Link(
                    title = it.title.orEmpty(),
                    url = it.webUrl.orEmpty()
                )
            )
        }
    }

    // The header is always first and the footer always last, even when the metadata has no header,
    // footer or fragments.
    private fun fillPagePiecesList(
        metadata: PropositionMetadata,
    ) {
        pieces.clear()
        pieces.add(
            PieceHeader(title = metadata.header?.title.orEmpty())
        )
        // Templates are built once here and shared by every product selection on the page.
        val introPricingTemplates = buildIntroPricingTemplates(metadata.rightsGroupMetadata)
        val freeTrialTemplates = buildFreeTrialTemplates(metadata.rightsGroupMetadata)
        // Pre-incremented, so the first fragment gets contentSequence 1. Dropped fragments still
        // consume a number: with fragments Full, an unknown type and PromoGrid, the pieces carry
        // sequences 1 and 3.
        var sequence = 0
        val consentFragmentItems = metadata.marketingContent?.contentFragments?.items.orEmpty()
        val isDefaultBillingCyclesOrder = isDefaultBillingCyclesOrder(consentFragmentItems)
        consentFragmentItems.forEach { item ->
            val piece = buildPiece(
                item,
                introPricingTemplates,
                freeTrialTemplates,
                metadata.rightsGroupMetadata,
                ++sequence,
                isDefaultBillingCyclesOrder
            )
            piece?.let { pieces.add(it) }
        }
        pieces.add(buildFooter(metadata.footer))
    }

    // Compares the entries at positions 0 of the first Mini and first Full fragments, in their raw
    // order. If both fragments are absent, both sides are null and the result is false. If only
    // one is present with a cycle, the result is true. A true result makes both selections show
    // Annual then Monthly.
    private fun isDefaultBillingCyclesOrder(items: List<ConsentFragment>): Boolean {
        val miniOffersBillingCycles = items.firstOrNull { it.fragmentType == "AtomProductSelectionMini" }
            ?.let { getBillingCyclesInSequence(it) }
        val fullOffersBillingCycles = items.firstOrNull { it.fragmentType == "AtomProductSelectionFull" }
            ?.let { getBillingCyclesInSequence(it) }
        return miniOffersBillingCycles?.first != fullOffersBillingCycles?.first
    }

    private fun buildPiece(
        piece: ConsentFragment,
        introPricingTemplates: List<IntroPricingTemplates>,
        freeTrialTemplates: List<FreeTrialTemplates>,
        rightsGroupMetadata: RightsGroupMetadata?,
        sequence: Int,
        isDefaultBillingCyclesOrder: Boolean,
    ): PropositionPiece? {
        // Matching on fragmentType is exact and case-sensitive; any other value falls to the else
        // branch and yields null.
        return when (piece.fragmentType) {
            "AtomProductSelectionFull" -> {
                val products: List<Product> = rightsGroupMetadata.getProducts()
                val billingCycles = piece.billingCycles?.items.orEmpty()
                // A selection with no products or no billing cycles is dropped rather than shown
                // empty.
                if (products.isEmpty() || billingCycles.isEmpty()) {
                    null
                } else {
                    // Both selections use the same page-wide ordering flag, so Mini and Full list
                    // their cycles in the same order whenever that flag is true.
                    val billingCyclesInSequence = getBillingCyclesInSequence(piece, isDefaultBillingCyclesOrder)
                    PieceAtomProductSelectionFull(
                        sectionTitle = piece.title.orEmpty(),
                        backgroundImageId = piece.getBackgroundImageId(),
                        products = Products(
                            billingCycleTitleFirst = billingCyclesInSequence.first?.label ?: "",
                            billingCycleTitleSecond = billingCyclesInSequence.second?.label ?: "",
                            productPro = getProduct(
                                rightsGroupMetadata = rightsGroupMetadata,
                                isProProduct = true,
                                billingCycle1 = billingCyclesInSequence.first?.billingCycle,
                                billingCycle2 = billingCyclesInSequence.second?.billingCycle,
                            ),
                            productAccess = getProduct(
                                rightsGroupMetadata = rightsGroupMetadata,
                                isProProduct = false,
                                billingCycle1 = billingCyclesInSequence.first?.billingCycle,
                                billingCycle2 = billingCyclesInSequence.second?.billingCycle,
                            ),
                            introPricingTemplates = introPricingTemplates,
                            freeTrialTemplates = freeTrialTemplates
                        ),
                        disclaimers = rightsGroupMetadata?.getDisclaimers().orEmpty(),
                        analytics = PieceCommonAnalytics(contentSequence = sequence)
                    )
                }
            }
            "AtomProductSelectionMini" -> {
                // Same data as the Full branch, but this piece carries a call to action linking to
                // the full details instead of a section title and disclaimers.
                val products: List<Product> = rightsGroupMetadata.getProducts()
                val billingCycles = piece.billingCycles?.items.orEmpty()
                if (products.isEmpty() || billingCycles.isEmpty()) {
                    null
                } else {
                    val billingCyclesInSequence = getBillingCyclesInSequence(piece, isDefaultBillingCyclesOrder)
                    PieceAtomProductSelectionMini(
                        ctaTitle = piece.getFullDetailsCtaTitle(),
                        ctaAnchorTag = piece.getFullDetailsCtaAnchorTag(),
                        backgroundImageId = piece.getBackgroundImageId(),
                        products = Products(
                            billingCycleTitleFirst = billingCyclesInSequence.first?.label ?: "",
                            billingCycleTitleSecond = billingCyclesInSequence.second?.label ?: "",
                            productPro = getProduct(
                                rightsGroupMetadata = rightsGroupMetadata,
                                isProProduct = true,
                                billingCycle1 = billingCyclesInSequence.first?.billingCycle,
                                billingCycle2 = billingCyclesInSequence.second?.billingCycle,
                            ),
                            productAccess = getProduct(
                                rightsGroupMetadata = rightsGroupMetadata,
                                isProProduct = false,
                                billingCycle1 = billingCyclesInSequence.first?.billingCycle,
                                billingCycle2 = billingCyclesInSequence.second?.billingCycle,
                            ),
                            introPricingTemplates = introPricingTemplates,
                            freeTrialTemplates = freeTrialTemplates
                        ),
                        analytics = PieceCommonAnalytics(contentSequence = sequence)
                    )
                }
            }
            "AtomFeaturePromo" -> {
                PieceAtomFeaturePromo(
                    title = piece.title.orEmpty(),
                    imageId = piece.getImageId(),
                    description = piece.description.orEmpty(),
                    ctaTitle = piece.cta?.title ?: "",
                    ctaAnchorTag = piece.getCtaAnchorTag(),
                    features = piece.getFeatures(),
                    analytics = PieceCommonAnalytics(contentSequence = sequence)
                )
            }
            "AtomDevicePromo" -> {
                PieceAtomDevicePromo(
                    title = piece.title.orEmpty(),
                    description = piece.description.orEmpty(),
                    items = piece.getPromoItems(),
                    analytics = PieceCommonAnalytics(contentSequence = sequence)
                )
            }
            "AtomPromoGrid" -> {
                PieceAtomPromoGrid(
                    title = piece.title.orEmpty(),
                    ctaTitle = piece.cta?.title ?: "",
                    ctaAnchorTag = piece.getCtaAnchorTag(),
                    items = piece.getPromoTiles(),
                    analytics = PieceCommonAnalytics(contentSequence = sequence)
                )
            }
            "AtomBannerV2" -> {
                // Hero banners take element 0 of videoThumbnail.image and video; a missing or
                // empty list leaves that media null. The Hero branch uses return directly, while
                // the else branch is the value of the when expression.
                if (piece.type == "Hero") {
                    return PieceAtomBannerV2Hero(
                        title = piece.title.orEmpty(),
                        backgroundImageId = piece.getImageId(),
                        videoThumbnailId = piece.videoThumbnail.getPublicId(),
                        videoUrl = piece.video?.getOrNull(0)?.secureUrl,
                        videoId = piece.video?.getOrNull(0)?.publicId,
                        analytics = PieceCommonAnalytics(contentSequence = sequence)
                    )
                } else {
                    PieceAtomBannerV2Default(
                        title = piece.title.orEmpty(),
                        imageId = piece.getImageId(),
                        imageWidth = piece.getImageWidth() ?: 0,
                        imageHeight = piece.getImageHeight() ?: 0,
                        description = piece.description.orEmpty(),
                        ctaTitle = piece.cta?.title ?: "",
                        ctaAnchorTag = piece.getCtaAnchorTag(),
                        analytics = PieceCommonAnalytics(contentSequence = sequence)
                    )
                }
            }
            else -> {
                null
            }
        }
    }

    // Creates one template per offerIntroPricing entry, with null text fields turned into empty
    // strings; null metadata gives an empty list.
    private fun buildIntroPricingTemplates(rightsGroupMetadata: RightsGroupMetadata?): List<IntroPricingTemplates> {
        val introPricingTemplates = mutableListOf<IntroPricingTemplates>()
        rightsGroupMetadata?.offerIntroPricing.orEmpty().forEach {
            introPricingTemplates.add(
                IntroPricingTemplates(
                    productExternalReferences = it.productExternalReferences.orEmpty(),
                    savingBanner = it.savingMessage.orEmpty(),
                    singleSavingPeriodMessage = it.singleSavingPeriodMessage.orEmpty(),
                    multiSavingPeriodMessage = it.multiSavingPeriodMessage.orEmpty(),
                    postSavingPeriodMessage = it.postSavingPeriodMessage.orEmpty(),
                    ctaLabel = it.ctaLabel.orEmpty()
                )
            )
        }
        return introPricingTemplates
    }

    // Creates one template per offerFreeTrial entry in the same way, keeping its order.
    private fun buildFreeTrialTemplates(rightsGroupMetadata: RightsGroupMetadata?): List<FreeTrialTemplates> {
        val freeTrialTemplates = mutableListOf<FreeTrialTemplates>()
        rightsGroupMetadata?.offerFreeTrial.orEmpty().forEach {
            freeTrialTemplates.add(
                FreeTrialTemplates(
                    productExternalReferences = it.productExternalReferences.orEmpty(),
                    title = it.title.orEmpty(),
                    ctaLabel = it.ctaLabel.orEmpty()
                )
            )
        }
        return freeTrialTemplates
    }

    // With isDefaultOrder true, entries are found by exact billingCycle value wherever they sit:
    // items Monthly, Annual give Annual then Monthly. Otherwise positions 0 and 1 are used as they
    // stand, giving Monthly then Annual. A third or later entry is never used.
    private fun getBillingCyclesInSequence(
        component: ConsentFragment,
        isDefaultOrder: Boolean = false,
    ): BillingCyclePair {
        val billingCycles = component.billingCycles?.items.orEmpty()
        return if (isDefaultOrder) {
            val annual = billingCycles.firstOrNull { it.billingCycle == "Annual" }
            val monthly = billingCycles.firstOrNull { it.billingCycle == "Monthly" }
            annual to monthly
        } else {
            billingCycles.getOrNull(0) to billingCycles.getOrNull(1)
        }
    }

    private fun getProduct(
        rightsGroupMetadata: RightsGroupMetadata?,
        isProProduct: Boolean,
        billingCycle1: String?,
        billingCycle2: String?,
    ): Products.ProductInfo {
        // Takes the first product whose title contains "pro" in any case for the pro slot, and the
        // first whose title does not for the access slot; a null title counts as not pro. With
        // titles Access and Pro, Pro fills productPro and Access fills productAccess.
        val product: Product? = rightsGroupMetadata.getProducts()
            .find { it.title.orEmpty().contains("pro", ignoreCase = true) == isProProduct }
        return if (product != null) {
            val image: Images.Image? = product.productImages.getImageOrNull()
            Products.ProductInfo(
                imageId = image.getPublicId(),
                imageWidth = image.getWidth(),
                imageHeight = image.getHeight(),
                title = product.title.orEmpty(),
                description = product.shortDescription.orEmpty(),
                billingCycleFirst = product.getBillingCycle(billingCycle1),
                billingCycleSecond = product.getBillingCycle(billingCycle2),
                featureCategories = product.getFeatureCategories(),
            )
        } else {
            // No matching product gives a default ProductInfo instead of null, so both slots are
            // always filled.
            Products.ProductInfo()
        }
    }

    // The product's billing-cycle items and productExternalReferences are read as parallel lists.
    // With items Monthly, Annual, references refM, refA and an argument of annual, the
    // case-insensitive match gives index 1 and so refA. A null argument matches only an item whose
    // billingCycle is null.
    private fun Product.getBillingCycle(billingCycle: String?): Products.BillingCycle {
        val billingCycleItems = billingCycles?.items.orEmpty()
        val productExternalReferences = productExternalReferences.orEmpty()
        val index = billingCycleItems.indexOfFirst { it.billingCycle.equals(billingCycle, true) }
        // A missing cycle, or a reference list shorter than the item list, yields an empty
        // BillingCycle instead of an index error.
        if (index < 0 || index >= productExternalReferences.size) {
            return Products.BillingCycle()
        }
        val productReference = productExternalReferences[index]
        // The reference must also belong to an eligible plan loaded for this device; otherwise the
        // cycle is left empty.
        val plan = plans.find { it.productProperties?.productReference.equals(productReference, true) }
        return if (plan != null) {
            val billingCycleItem = billingCycleItems[index]
            // Price and CTA text come from the product's own billing-cycle item, while the SKU,
            // product name and pricing analytics come from the matched plan.
            Products.BillingCycle(
                productExternalReference = productReference,
                productReferenceSku = plan.pricingPlanProperties.getSku(isAmazonDevice).orEmpty(),
                pricePlaceholder = billingCycleItem.label.orEmpty(),
                ctaTitle = billingCycleItem.ctaLabel.orEmpty(),
                analytics = Products.BillingCycle.Analytics(
                    clickText = billingCycleItem.ctaLabel.orEmpty(),
                    planDurationSwitchActionType = billingCycleItem.billingCycle.orEmpty(),
                    productSelectActionType = plan.productName.orEmpty(),
                    pricingPlan = plan.pricingPlanProperties.toPricingPlanAnalytics(),
                ),
            )
        } else {
            Products.BillingCycle()
        }
    }

    // Keeps each category's subtitle nullable, while null titles and styles become empty strings.
    private fun Product.getFeatureCategories(): List<Products.FeatureCategory> =
        featureCategories?.items.orEmpty().map {
            Products.FeatureCategory(
                description = it.title.orEmpty(),
                subtitle = it.subtitle,
                style = it.style.orEmpty(),
                featuresEnabled = it.enabledFeatures.toList(),
                featuresDisabled = it.disabledFeatures.toList(),
            )
        }

    // Maps each feature to its description, with null descriptions turned into empty strings; a
    // null receiver gives an empty list.
    private fun Features?.toList(): List<String> =
        this?.items.orEmpty().map { it.description.orEmpty() }.toList()

    // Reads the same footer links as fillLinks but shapes them as footer link items; a null footer
    // still yields a footer piece with empty text and no links.
    private fun buildFooter(footer: PropositionMetadata.Footer?) = PieceFooter(
        title = footer?.title.orEmpty(),
        description = footer?.description.orEmpty(),
        links = footer?.links?.items.orEmpty().map {
            PieceFooter.LinkItem(
                text = it.title.orEmpty(),
                url = it.webUrl.orEmpty(),
            )
        },
    )
}
