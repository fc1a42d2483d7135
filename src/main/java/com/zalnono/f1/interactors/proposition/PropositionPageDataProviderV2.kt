/*
 * Loads proposition metadata over the session API and turns it into proposition-page data.
 * loadMetadataAsync stores the metadata and eligible plans when the response succeeds. It passes
 * the plans to subscriptionsUseCase, publishes SKUs, and reports the outcome to purchase
 * analytics. createPropositionsData and createIntroPricingInfo later read that stored state, so
 * they return empty or null results until a successful load. Each billing cycle is matched to an
 * eligible plan, then a subscription, then a billing product; syndication partners can add one
 * more proposition.
 */
package com.zalnono.f1.interactors.proposition

import com.zalnono.f1.interactors.subscription.wdget.SyndicationProvider
import com.zalnono.f1.model.SyndicationProposition
import com.zalnono.f1.net.model.proposition.SyndicationPartner
import com.zalnono.f1.net.model.proposition.isApple
import com.zalnono.f1.net.model.proposition.isFancode
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.billing.BillingProvider
import com.zalnono.f1.interactors.billing.ProductInfo
import com.zalnono.f1.interactors.billing.containsFreeTrial
import com.zalnono.f1.interactors.billing.containsIntroPrice
import com.zalnono.f1.interactors.billing.introPricePercentage
import com.zalnono.f1.interactors.entitlement.toEntitlement
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase
import com.zalnono.f1.model.Data
import com.zalnono.f1.model.PricingPlan
import com.zalnono.f1.model.ProductProposition
import com.zalnono.f1.model.Proposition
import com.zalnono.f1.model.TextItem
import com.zalnono.f1.ui.subscription.presenter.TextItemType
import com.zalnono.f1.net.api.Api
import com.zalnono.f1.net.api.Headers
import com.zalnono.f1.net.api.SessionService
import com.zalnono.f1.net.model.proposition.EligiblePlan
import com.zalnono.f1.net.model.proposition.Product
import com.zalnono.f1.net.model.proposition.PropositionMetadata
import com.zalnono.f1.net.model.proposition.RightsGroupMetadata
import com.zalnono.f1.utils.addIfNotNull
import com.zalnono.f1.utils.getResponseErrorBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber

/**
 * Only the first partner that is Apple or Fancode is used. The result is null when there is no
 * such partner or it has no content; missing logos or description become empty strings.
 */
fun List<SyndicationPartner>.getSyndicationProposition(): SyndicationProposition? {
    val partner = firstOrNull {
        it.isApple() || it.isFancode()
    } ?: return null

    val content = partner.content ?: return null
    val logo =
        content.syndicationPartnerLogo?.image?.firstOrNull()?.publicId ?: ""
    val productLogo =
        content.syndicationProductLogo?.image?.firstOrNull()?.publicId ?: ""
    val desc = content.syndicationPropositionDescription ?: ""
    val provider =
        if (partner.isApple()) SyndicationProvider.APPLE else SyndicationProvider.FANCODE
    return SyndicationProposition(logo, productLogo, desc, provider)
}

class PropositionPageDataProviderV2(
    private val isAmazonDevice: Boolean,
    private val sessionService: SessionService,
    private val configuration: Configuration,
    private val headersBuilder: Headers.Builder,
    private val subscriptionsUseCase: SubscriptionsUseCase,
    private val newRelicPurchaseAnalyticsInteractor: NewRelicPurchaseAnalyticsInteractor,
    private val authenticationUseCase: AuthenticationUseCase,
    billingProvider: BillingProvider,
) : PropositionPageDataProviderBase(billingProvider) {

    /**
     * This is set only by a successful response with a body, so a later failed load leaves the
     * previous metadata in place.
     */
    private var metadata: PropositionMetadata? = null
    /**
     * Filled on Dispatchers.Default in prepareBillingData and read by createPropositionsData to
     * match billing cycles to plans.
     */
    private val eligiblePlanList: MutableList<EligiblePlan> = mutableListOf()

    override suspend fun loadMetadataAsync(): NetResult {
        val domain = configuration.propositionPageApiDomain
        val headers = headersBuilder.buildFor(Api.CSG_PROPOSITION_PAGE_METADATA)
        val response = sessionService.getPropositionPageMetadata(domain = domain, headers = headers)

        // On failure or a null body, neither the metadata nor the plans change, but analytics and
        // the NetResult are still produced.
        if (response.isSuccessful) {
            response.body()?.let { metadata ->
                this.metadata = metadata
                prepareBillingData(metadata)
            }
        }

        reportSubscriptionAnalyticsResult(response)

        return NetResult(
            isSuccess = response.isSuccessful,
            code = response.code(),
        )
    }

    private suspend fun prepareBillingData(metadata: PropositionMetadata) {
        withContext(Dispatchers.Default) {
            // Clearing first means the list holds only the plans from the latest metadata; null
            // eligibility leaves it empty.
            eligiblePlanList.clear()

            val eligiblePlans = metadata.productEligibility.getNonEmptyEligiblePlans(isAmazonDevice)
            eligiblePlanList.addAll(eligiblePlans.orEmpty())

            with(subscriptionsUseCase) {
                subscriptions.updateSubscriptions(
                    plans = eligiblePlanList,
                    isAmazonDevice = isAmazonDevice,
                )
                // Called after updateSubscriptions, so it runs once the subscriptions hold the new
                // plans.
                publishSkus()
            }
        }
    }

    /**
     * Order matters: a name containing both words maps to PREMIUM. For example, "Pro Plus" gives
     * PRO, and "Basic" gives ACCESS.
     */
    private fun getPropositionType(productName: String): ProductProposition.Type = when {
        productName.contains("Premium", ignoreCase = true) -> ProductProposition.Type.PREMIUM
        productName.contains("Pro", ignoreCase = true) -> ProductProposition.Type.PRO
        else -> ProductProposition.Type.ACCESS
    }

    /**
     * Adds one case to the annual rule: with a single billing cycle, every PRO plan is
     * preselected. For example, PRO monthly with isSingleBillingCycle true gives true, and ACCESS
     * annual with PRO on offer gives false.
     */
    private fun isSelectedByDefault(
        propositionType: ProductProposition.Type,
        pricingType: PricingPlan.Type,
        accessOnly: Boolean,
        isSingleBillingCycle: Boolean,
    ): Boolean {
        val annualPlanCluster = PricingPlan.Type.ANNUAL == pricingType &&
            (ProductProposition.Type.PRO == propositionType || accessOnly)
        val singleBillingCycle = ProductProposition.Type.PRO == propositionType &&
            isSingleBillingCycle
        return annualPlanCluster || singleBillingCycle
    }

    override fun createPropositionsData(): Data {
        val metadata = metadata ?: return Data()
        var title: String? = null
        var disclaimerTexts = emptyList<String>()
        var defaultFreeTrialCtaLabel: String? = null
        var defaultFreeTrialMessage: String? = null

        val propositions: MutableList<Proposition> = metadata.run {
            // The fragment type is compared case-sensitively; with no matching fragment, the
            // section title stays null.
            title = marketingContent?.contentFragments?.items
                .orEmpty().firstOrNull {
                    it.fragmentType.equals("AtomProductSelectionFull", ignoreCase = false)
                }?.title
            val rightsGroupProducts = rightsGroupMetadata?.rightsGroupProducts
            // Only the first free-trial offer is used. Its CTA label and title apply to every plan
            // and proposition built below.
            val offerFreeTrial = rightsGroupMetadata?.offerFreeTrial?.getOrNull(0)

            defaultFreeTrialCtaLabel = offerFreeTrial?.ctaLabel
            defaultFreeTrialMessage = offerFreeTrial?.title

            disclaimerTexts = rightsGroupProducts?.disclaimers?.items.orEmpty()
                .mapNotNull { it.description }

            // Any product title containing "Pro" in any case counts as PRO here, the same test
            // getPropositionType applies.
            val noPro = rightsGroupProducts
                ?.products?.products.orEmpty()
                .none { it.title?.contains("Pro", ignoreCase = true) == true }
            val isSingleBillingCycle = rightsGroupProducts.isSingleBillingCycle()

            // Products without a title are skipped entirely.
            rightsGroupProducts?.products?.products.orEmpty()
                .mapNotNull { product ->
                    product.title?.let {
                        val propositionType = getPropositionType(it)
                        val pricingPlans = product.billingCycles?.items.orEmpty()
                            .mapNotNull { billingCycle ->
                                val cycle = billingCycle.billingCycle.orEmpty()
                                // first throws NoSuchElementException if no external reference
                                // contains the cycle name, which ends the whole build.
                                val priceExternalReference = product.productExternalReferences
                                    .orEmpty().first { ref -> ref.contains(cycle, ignoreCase = true) }
                                // A billing cycle with no eligible plan of the same product
                                // reference (ignoring case) yields no pricing plan.
                                val eligiblePlan = eligiblePlanList.firstOrNull { plan ->
                                    plan.productProperties?.productReference.equals(priceExternalReference, ignoreCase = true)
                                }
                                eligiblePlan?.let { plan ->
                                    val pricingType = cycle.getPricingPlanType()
                                    val isSelectedByDefault = isSelectedByDefault(
                                        propositionType = propositionType,
                                        pricingType = pricingType,
                                        accessOnly = noPro,
                                        isSingleBillingCycle = isSingleBillingCycle,
                                    )
                                    // The subscription is matched by exact product reference,
                                    // unlike the case-insensitive match used for the eligible
                                    // plan.
                                    val subscription =
                                        subscriptionsUseCase.getSubscriptions().firstOrNull {
                                            it.productExternalReference == plan.productProperties?.productReference
                                        }

                                    // The first billing product whose sku equals any of the
                                    // subscription's pricing-plan references is used. A null
                                    // subscription always yields null here.
                                    val product: ProductInfo? =
                                        billingProvider.products.firstOrNull {
                                            subscription?.pricingPlanExternalReference?.any { skuAsset ->
                                                skuAsset.id == it.sku
                                            } ?: false
                                        }
                                    // A missing product drops this plan and logs one warning per
                                    // reference; when there is no subscription at all, nothing is
                                    // logged.
                                    if (product == null) {
                                        subscription?.pricingPlanExternalReference?.forEach {
                                            Timber.w("Product not found in the Market! [${it}]")
                                        }
                                        null
                                    } else {
                                        // Update subscription info
                                        subscription?.let { sub ->
                                            sub.includeFreeTrialOffer = product.containsFreeTrial()
                                            sub.includeIntroPriceOffer = product.containsIntroPrice()
                                        }

                                        // With an intro price, or when the cycle has no CTA label,
                                        // the label falls back to the intro pricing offer's label,
                                        // then to an empty string.
                                        val ctaLabel: String = billingCycle.run {
                                            if (product.containsIntroPrice()) {
                                                // intro price offers take the cta label from the intro pricing details
                                                null
                                            } else {
                                                ctaLabel
                                            }
                                        } ?: billingCycle.eligibleIntroPricingDetails?.offerMetadata?.ctaLabel.orEmpty()

                                        PricingPlan(
                                            type = pricingType,
                                            ctaLabel = ctaLabel,
                                            isTrail = product.containsFreeTrial(),
                                            tryFreeCtaLabel = defaultFreeTrialCtaLabel,
                                            perPeriodText = billingCycle.label,
                                            selectedByDefault = isSelectedByDefault,
                                            productInfo = product,
                                            subscription = subscription,
                                            v2Analytics = PricingPlan.Analytics(
                                                actionType = plan.productName.orEmpty(),
                                                clickText = billingCycle.ctaLabel.orEmpty(),
                                                pricingPlan = plan.pricingPlanProperties.toPricingPlanAnalytics(),
                                            ),
                                            introPricing = createIntroPricingInfo(
                                                eligiblePlan = plan,
                                                productInfo = product,
                                            ),
                                        )
                                    }
                                }
                            }

                        // Each category is flattened into a header, then TICK items for enabled
                        // features and X items for disabled ones, with no cap on count.
                        val categories = product.featureCategories?.items.orEmpty().let { items ->
                            mutableListOf<TextItem>().apply {
                                items.forEach { category ->
                                    add(TextItem(TextItemType.CATEGORY, category.title.orEmpty()))
                                    category.enabledFeatures?.items.orEmpty().run {
                                        addAll(map { TextItem(TextItemType.TICK, it.description.orEmpty()) })
                                    }
                                    category.disabledFeatures?.items.orEmpty().run {
                                        addAll(map { TextItem(TextItemType.X, it.description.orEmpty()) })
                                    }
                                }
                            }
                        }

                        ProductProposition(
                            type = propositionType,
                            title = product.title.orEmpty(),
                            logo = product.getLogo(),
                            pricingPlans = pricingPlans,
                            isTrail = pricingPlans.any { it.isTrail },
                            freeTrialBanner = defaultFreeTrialMessage,
                            featureItems = categories,
                            entitlement = product.entitlement.toEntitlement()
                        )
                    }
                }
                .toMutableList<Proposition>()
        }

        // Add syndication partner propositions
        if (configuration.isAppleSyndicationEnabled || configuration.isFanCodeBaseSyndicationEnabled) {
            // At most one syndication proposition is added. It is placed before sort, so its
            // position comes from sort like the rest.
            metadata.syndicationPartners?.getSyndicationProposition()?.let { gatewayProposition ->
                propositions.addIfNotNull(gatewayProposition)
            }
        }

        return Data(
            sectionTitle = title,
            propositions = propositions.sort(),
            disclaimers = disclaimerTexts,
        )
    }

    /**
     * Returns null when metadata is absent, or when either the eligible plan or the billing
     * product lacks an intro price. Otherwise it fills the offer's message templates from the
     * billing product; with no matching offer, every message is empty.
     */
    private fun createIntroPricingInfo(
        eligiblePlan: EligiblePlan,
        productInfo: ProductInfo,
    ): PricingPlan.IntroPricing? = metadata?.run {
        if (eligiblePlan.pricingPlanProperties.isIntroPrice().not()) {
            return@run null
        }

        if (productInfo.containsIntroPrice().not()) {
            return@run null
        }

        val productReference = eligiblePlan.productProperties?.productReference
        // The offer is matched by the plan's product reference, ignoring case; the first offer
        // listing it wins.
        val offerIntroPricingInfo: RightsGroupMetadata.OfferIntroPricing? = rightsGroupMetadata?.offerIntroPricing
            .orEmpty().firstOrNull { offerIntroPricing ->
                offerIntroPricing.productExternalReferences
                    .orEmpty().any {
                        it.equals(productReference, ignoreCase = true)
                    }
            }

        PricingPlan.IntroPricing(
            price = productInfo.introductoryPrice,
            savingMessage = offerIntroPricingInfo?.savingMessage?.replace(
                oldValue = "{{saving}}",
                newValue = productInfo.introPricePercentage(),
                ignoreCase = false,
            ).orEmpty(),
            savingPeriodMessage = offerIntroPricingInfo?.run {
                // The number of intro cycles picks the template. For example, 3 cycles replace
                // "{{period}}" with "3" in the multi-period message, while 1 or fewer use the
                // single-period message as is.
                productInfo.introductoryPriceCycles.run {
                    when {
                        (this > 1) -> multiSavingPeriodMessage?.replace(
                            oldValue = "{{period}}",
                            newValue = toString(),
                            ignoreCase = false,
                        )

                        else -> singleSavingPeriodMessage
                    }.orEmpty()
                }
            }.orEmpty(),

            postSavingPeriodMessage = offerIntroPricingInfo?.postSavingPeriodMessage?.replace(
                oldValue = "{{amount}}",
                newValue = productInfo.price,
                ignoreCase = false,
            ).orEmpty(),
        )
    }

    /**
     * The result is null when the product has no images or no usable image; a missing public id
     * becomes an empty string.
     */
    private fun Product.getLogo(): Proposition.Logo? =
        productImages?.run {
            val logoImage = getImageOrNull()
            logoImage?.let {
                Proposition.Logo(
                    it.getPublicId().orEmpty(),
                    it.getWidth(),
                    it.getHeight(),
                )
            }
        }

    /**
     * A success is reported with code "OK", the HTTP message as title and the status code as
     * subtitle. A failure takes all three from the parsed error body, and null values are sent as
     * empty strings.
     */
    private fun reportSubscriptionAnalyticsResult(
        response: Response<PropositionMetadata>,
    ) {
        val statusCode = response.code().toString()
        var errorCode: String? = null
        var rmsApiTitle: String? = null
        var rmsApiSubTitle: String? = null

        when {
            response.isSuccessful -> {
                rmsApiTitle = response.message()
                errorCode = "OK"
                rmsApiSubTitle = statusCode
            }

            else -> {
                response.getResponseErrorBody().run {
                    errorCode = this.errorCode
                    rmsApiTitle = this.message
                    rmsApiSubTitle = this.errorDescription
                }
            }
        }

        newRelicPurchaseAnalyticsInteractor.onSubscriptionStart(
            resultCode = errorCode.orEmpty(),
            message = rmsApiTitle.orEmpty(),
            errorDescription = rmsApiSubTitle.orEmpty(),
            statusCode = statusCode,
            subscriberId = authenticationUseCase.subscriberId.orEmpty(),
        )
    }
}
