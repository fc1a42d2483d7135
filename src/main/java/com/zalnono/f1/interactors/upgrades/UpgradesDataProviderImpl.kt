/*
 * Builds the upgrades page as a list of UI items from the subscription options service, fills in
 * store prices, and reports how the journey went to analytics. loadPageStructure is the single
 * entry point: it fetches the options under a timeout and then either rebuilds the items from the
 * response or replaces them with a no-information page. On success it registers the upgrade
 * subscriptions, builds the items, and then waits for a billing SKU event to copy store prices
 * onto the plans. The shared mutable item list is cleared and rebuilt on every load, and analytics
 * are sent once per outcome as well as on each failed attempt.
 */
package com.zalnono.f1.interactors.upgrades

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.analytics.interactors.purchase.ErrorType
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.extension.isAmazonDevice
import com.zalnono.f1.interactors.billing.BillingEvent
import com.zalnono.f1.interactors.billing.BillingProvider
import com.zalnono.f1.interactors.entitlement.isAccess
import com.zalnono.f1.interactors.proposition.createUpgradeSubscriptions
import com.zalnono.f1.interactors.proposition.subscriptions
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase
import com.zalnono.f1.net.api.Api
import com.zalnono.f1.net.api.Headers
import com.zalnono.f1.net.api.SessionService
import com.zalnono.f1.net.model.subscriptions.RightsGroupProduct
import com.zalnono.f1.net.model.subscriptions.RightsGroupProducts
import com.zalnono.f1.net.model.subscriptions.SubscriptionOptions
import com.zalnono.f1.ui.upgrades.GetPremiumItem
import com.zalnono.f1.ui.upgrades.Item
import com.zalnono.f1.ui.upgrades.ManageSubscriptionItem
import com.zalnono.f1.ui.upgrades.NoInformationItem
import com.zalnono.f1.ui.upgrades.Plan
import com.zalnono.f1.ui.upgrades.Platform
import com.zalnono.f1.ui.upgrades.TitleItem
import com.zalnono.f1.ui.upgrades.UpgradeInfoItem
import com.zalnono.f1.utils.getResponseErrorBody

import javax.inject.Inject

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.withTimeout

import retrofit2.Response

import timber.log.Timber

class UpgradesDataProviderImpl @Inject constructor(
    private val configuration: Configuration,
    private val sessionService: SessionService,
    private val headersBuilder: Headers.Builder,
    private val subscriptionsUseCase: SubscriptionsUseCase,
    private val billingProvider: BillingProvider,
    private val dictionary: DictionaryRepo,
    deviceInfo: DeviceInfo,
    private val newRelicPurchaseAnalyticsInteractor: NewRelicPurchaseAnalyticsInteractor? = null
) : UpgradesDataProvider {

    /**
     * Only fillPagePiecesList assigns this in this class, and it only ever sets it to true;
     * nothing here resets it to false on a later load.
     */
    override var isSyndicateUser: Boolean = false

    private val _items = mutableListOf<Item>()
    /**
     * Exposes the same list instance as _items through a read-only type, so callers see every
     * rebuild without needing a new reference.
     */
    override val items: List<Item> = _items
    /**
     * Evaluated once at construction; it selects the manage-subscription wording and is passed on
     * when upgrade subscriptions are created.
     */
    private val isAmazonDevice = deviceInfo.isAmazonDevice()

    override suspend fun loadPageStructure() {

        // Declared outside the try so that the catch block can still log the last HTTP code seen
        // before a timeout or exception.
        var httpResponseCode: Int? = null

        try {
            // The whole fetch, both attempts and the item building are bounded to 20000 ms (20 s);
            // exceeding it throws TimeoutCancellationException into the catch below.
            withTimeout(20000) {
                var response: Response<SubscriptionOptions>? = null
                var data: SubscriptionOptions? = null

                // Up to two attempts; stops at the first successful response
                for (attempt in 0 until 2) {
                    response =
                        sessionService.getSubscriptionOptions(
                            domain = configuration.propositionPageApiDomain,
                            headers = headersBuilder.buildFor(Api.CSG_SUBSCRIPTION_OPTIONS)
                        )
                    // Recorded on every attempt, so after two failures the second attempt's code
                    // is the one that gets logged.
                    httpResponseCode = response?.code()
                    if (response != null && response?.isSuccessful == true) {
                        data = response?.body()
                        break
                    } else {
                        // A failed attempt is reported only when an error body can be parsed from
                        // it; the report uses empty SubscriptionOptions because no page data
                        // exists yet.
                        response?.getResponseErrorBody()?.let {

                            sendUpgradeJourneyAnalytics(
                                subscriptionOptions = SubscriptionOptions(),
                                statusCode = "KO",
                                httpResponseCode = response?.code() ?: 0,
                                errorType = ErrorType.HTTP,
                                errorCode = it.errorCode,
                                message = it.message,
                            )
                        }
                    }
                }

                when {
                    // Reached without data after two unsuccessful attempts, or when a successful
                    // response had an empty body; both cases show the no-information page.
                    data != null && response != null -> {
                        onMetadataReceived(data!!, response!!)
                    }
                    else -> {
                        onError(null, httpResponseCode)
                    }
                }
            }
        } catch (throwable: Throwable) {
            // A timeout is reported separately as a TIMEOUT start event; every throwable, timeout
            // included, then falls through to onError.
            if (throwable is TimeoutCancellationException) {
                newRelicPurchaseAnalyticsInteractor?.onUpgradeJourneyStart(
                    statusCode = "KO",
                    errorType = ErrorType.TIMEOUT,
                )
            }
            onError(throwable, httpResponseCode)
        }
    }

    /**
     * Order matters: subscriptions are created before items are built, and the OK analytics are
     * sent here only when there are no products to price. Otherwise setPricesForProducts sends
     * them after billing replies.
     */
    private suspend fun onMetadataReceived(
        subscriptionOptions: SubscriptionOptions,
        response: Response<SubscriptionOptions>
    ) {
        createSubscriptions(subscriptionOptions)
        if (fillPagePiecesList(subscriptionOptions)) {
            setPricesForProducts(response)
        } else {
            sendUpgradeJourneyAnalytics(
                subscriptionOptions,
                "OK",
                response.code()
            )
        }
    }

    private fun createSubscriptions(subscriptionOptions: SubscriptionOptions) {

        // Collects the pricing details of every billing cycle of every product; cycles without
        // pricing details are dropped, and if none remain no subscriptions are created.
        val skuPriceMap = subscriptionOptions.rightsGroupMetadata.rightsGroupProducts.products.items
            .map { it.billingCycles.items }.flatten()
            .mapNotNull { it.eligiblePricingDetails }

        if (skuPriceMap.isNotEmpty()) {
            val androidSubscriptionOption = getAndroidPlanSummaryOrNull(
                subscriptionOptions,
            )

            // isUpgrade is true only when the Android summary exists and its eligibilityAction
            // matches "Upgrade" ignoring case; a missing summary gives false, and the ids are
            // passed as null.
            subscriptionsUseCase.subscriptions.createUpgradeSubscriptions(
                subscriptionId = androidSubscriptionOption?.subscriptionId,
                subscriptionItemId = androidSubscriptionOption?.subscriptionItemId,
                plans = skuPriceMap,
                isAmazonDevice = isAmazonDevice,
                isUpgrade = androidSubscriptionOption?.eligibilityAction.equals(
                    "Upgrade",
                    ignoreCase = true
                )
            )
        }
    }

    private fun getAndroidPlanSummaryOrNull(
        subscriptionOptions: SubscriptionOptions,
    ): SubscriptionOptions.EntitledPlansSummary? {
        // contains is case-insensitive, so sources such as "androidtv" or "androidcore" also
        // match; the first matching summary in server order wins.
        return subscriptionOptions.entitledPlansSummary.firstOrNull { entitledPlansSummary ->
            entitledPlansSummary.appSource.contains("Android", true)
        }
    }

    private suspend fun setPricesForProducts(response: Response<SubscriptionOptions>) {
        // publishSkus is called before any billing events are awaited, so the ON_SKU reply can be
        // received by the loop below.
        subscriptionsUseCase.publishSkus().also { _ ->
            // Waits for billing events until a non-null one arrives
            do {
                // Each pass takes the first emission of the billing event stream. A non-null event
                // that is not ON_SKU ends the loop without setting any prices or sending
                // analytics.
                val event = billingProvider.events.awaitFirst()
                if (event?.type == BillingEvent.Type.ON_SKU) {
                    // Holds only the last plan whose SKU has no matching store product, so with
                    // several missing SKUs only one product id is reported.
                    var skuNotFound: Plan? = null
                    items.forEach { item ->
                        getItemPlans(item)?.forEach { plan ->
                            val product = billingProvider.products.firstOrNull { product ->
                                product.sku.equals(plan.sku, ignoreCase = true)
                            }
                            if (product != null) {
                                // Prices are written straight onto the Plan objects already held
                                // by the items, so the page list shows them without being rebuilt.
                                plan.price = product.price
                            } else {
                                skuNotFound = plan
                            }
                        }
                    }
                    response.body()?.let { options ->
                        if (skuNotFound != null) {
                            sendUpgradeJourneyAnalytics(
                                subscriptionOptions = options,
                                statusCode = "KO",
                                httpResponseCode = response.code(),
                                errorType = ErrorType.PLAY_STORE,
                                missingProductId = subscriptionsUseCase.getSubscription(skuNotFound!!.sku)?.productId.toString()
                            )
                        } else {
                            sendUpgradeJourneyAnalytics(
                                subscriptionOptions = options,
                                statusCode = "OK",
                                httpResponseCode = response.code(),
                            )
                        }
                    }
                }
            } while (event == null)
        }
    }

    /**
     * Only these two item types carry plans; the title, manage and no-information items are
     * skipped during pricing.
     */
    private fun getItemPlans(item: Item): List<Plan>? {
        return when (item) {
            is UpgradeInfoItem -> {
                item.plans
            }
            is GetPremiumItem -> {
                item.plans
            }
            else -> null
        }
    }

    /**
     * Rebuilds the page from scratch with the title first. Summaries are sorted stably by
     * getSortingIndex, so sources "web", "android", "opin" become android (0), web (1), opin (2).
     * The return value tells onMetadataReceived whether any product exists to price.
     */
    private fun fillPagePiecesList(subscriptionOptions: SubscriptionOptions?): Boolean {
        _items.clear()
        addTitleItem(_items)
        val rightsGroupProducts = subscriptionOptions?.rightsGroupMetadata?.rightsGroupProducts
        // True when the product list is null or empty; in that case no upgrade or premium items
        // are added, and every summary becomes a manage item.
        val isAllRightsGroupProductEmpty =
            rightsGroupProducts?.products?.items.isNullOrEmpty()
        subscriptionOptions?.entitledPlansSummary
            ?.sortedBy { entitledPlansSummary -> getSortingIndex(entitledPlansSummary.appSource) }
            ?.forEach { entitledPlansSummary ->
                val platform = Platform(
                    dictionary.get("upgrade_platform"),
                    getPlatformInfo(entitledPlansSummary.appSource),
                    entitledPlansSummary.entitlement,
                    dictionary.get("upgrade_active_label")
                )

                // An upgrade card needs both an UPGRADE eligibility action and at least one
                // product; otherwise the summary falls back to a manage card.
                if (isEligibleToUpgrade(entitledPlansSummary) && !isAllRightsGroupProductEmpty) {
                    _items.add(
                        UpgradeInfoItem(
                            dictionary.get("upgrade_subscription"),
                            ctaLabel = dictionary.get("upgrade"),
                            platform = platform,
                            plans = rightsGroupProducts?.getPlans() ?: emptyList(),
                            disclaimers = rightsGroupProducts?.getDisclaimers() ?: emptyList()
                        )
                    )
                } else {
                    _items.add(
                        ManageSubscriptionItem(
                            title = dictionary.get("upgrade_manage_subscription_title"),
                            description = entitledPlansSummary.appSource.getManageSubscriptionText(),
                            platform = platform
                        )
                    )

                    // A syndicated summary gets a purchase card after its manage card, reusing the
                    // same plans and disclaimers as the upgrade card.
                    if (isSyndicatedUser(entitledPlansSummary) && !isAllRightsGroupProductEmpty) {
                        isSyndicateUser = isSyndicatedUser(entitledPlansSummary)
                        _items.add(
                            GetPremiumItem(
                                ctaLabel = dictionary.get("upgrade_get_premium"),
                                title = dictionary.get("upgrade_syndicated_user_purchase"),
                                plans = rightsGroupProducts?.getPlans() ?: emptyList(),
                                disclaimers = rightsGroupProducts?.getDisclaimers() ?: emptyList()
                            )
                        )
                    }
                }
            }
        return !isAllRightsGroupProductEmpty
    }

    private fun isEligibleToUpgrade(entitledPlansSummary: SubscriptionOptions.EntitledPlansSummary
    ): Boolean = entitledPlansSummary.eligibilityAction.equals("UPGRADE", ignoreCase = true)

    private fun isSyndicatedUser(entitledPlansSummary: SubscriptionOptions.EntitledPlansSummary
    ): Boolean =
        entitledPlansSummary.appSource.equals(AppSource.SYNDICATED, ignoreCase = true)


    /**
     * Replaces any partial page with just the title and a no-information item, so the page is
     * never left half-built after a failure.
     */
    private fun onError(throwable: Throwable?, httpResponseCode: Int?) {
        Timber.e(throwable, "httpCode:$httpResponseCode")
        _items.clear()
        addTitleItem(_items)
        _items.add(NoInformationItem(dictionary.get("upgrade_no_information")))
    }

    private fun addTitleItem(items: MutableList<Item>) {
        items.add(TitleItem(dictionary.get("upgrade_my_subscription")))
    }

    /**
     * Skips products whose entitlement counts as access, then emits one Plan per billing cycle, so
     * a product with Monthly and Annual cycles yields two plans. sortedBy on !isPremium puts
     * premium plans (false) before the rest and keeps their relative order.
     */
    private fun RightsGroupProducts.getPlans(): List<Plan> =
        this.products.items
            .filter { !it.entitlement.isAccess() }
            .map { item ->
                item.billingCycles.items.associateWith { item }
            }
            .map { map -> map.toList() }
            .flatten()
            .map { (billingCycleItem, item) ->
                Plan(
                    entitlement = item.entitlement.trim().lowercase(),
                    cycle = billingCycleItem.billingCycle,
                    cyclePriceLabel = billingCycleItem.label,
                    cycleSwitchLabel = getCycleSwitchLabel(billingCycleItem),
                    sku = billingCycleItem.eligiblePricingDetails?.pricingPlanProperties?.googlePlayProductIdExtRef.orEmpty(),
                    details = item.featureCategories.items.firstOrNull { categoryItem ->
                        categoryItem.enabledFeatures?.items?.isNotEmpty() == true
                    }?.enabledFeatures?.items?.map { it.description } ?: emptyList()
                )
            }.sortedBy { !(it.isPremium) }


    /**
     * Only "Monthly" (case-insensitive) selects the monthly key; any other cycle name, including a
     * null one, gets the yearly label.
     */
    private fun getCycleSwitchLabel(balCycleItem: RightsGroupProduct.Item.BillingCycles.Item): String {
        val isMonthly = balCycleItem.billingCycle.equals("Monthly", ignoreCase = true)
        val labelKey = if (isMonthly) "monthly_lowercase" else "yearly_lowercase"
        return dictionary.get(labelKey)
    }

    private fun RightsGroupProducts.getDisclaimers(): List<String> =
        this.disclaimers.items.map { it.description }

    /**
     * The source is lowercased before matching. Amazon and the Android sources choose their key by
     * device type, and Android sources on a non-Amazon device use the empty key, as unknown
     * sources do.
     */
    private fun String?.getManageSubscriptionText(): String {
        val label = when (this?.lowercase()) {
            AppSource.AMAZON -> if (isAmazonDevice) "upgrade_amazon_messaging" else "upgrade_manage_subscription_text_amazon"
            AppSource.ANDROID, AppSource.ANDROID_TV -> if (isAmazonDevice) "upgrade_manage_subscription_text_android" else ""
            AppSource.IOS_TV -> "upgrade_manage_subscription_text_ios"
            AppSource.ANDROID_CORE -> "upgrade_manage_subscription_text_androidcore"
            AppSource.IOS_CORE -> "upgrade_manage_subscription_text_ioscore"
            AppSource.SYNDICATED -> "upgrade_syndicated_messaging"
            AppSource.WEB -> "upgrade_manage_subscription_text_web"
            AppSource.ROKU -> "upgrade_manage_subscription_text_roku"
            else -> ""
        }
        return dictionary.get(label)
    }

    /**
     * Android phone and TV subscriptions sort first, other known stores next, and syndicated and
     * unrecognised sources last.
     */
    private fun getSortingIndex(appSource: String?): Int {
        return when (appSource?.lowercase()) {
            AppSource.ANDROID, AppSource.ANDROID_TV -> 0
            AppSource.AMAZON,
            AppSource.WEB,
            AppSource.ROKU,
            AppSource.IOS_TV,
            AppSource.ANDROID_CORE,
            AppSource.IOS_CORE,
            -> 1
            AppSource.SYNDICATED -> 2
            else -> 2
        }
    }

    /**
     * Unrecognised sources are shown with their raw appSource text, and a null source is shown as
     * an empty string.
     */
    private fun getPlatformInfo(appSource: String?): String {
        return when (appSource?.lowercase()) {
            AppSource.AMAZON -> dictionary.get("upgrade_platform_label_amazon")
            AppSource.ANDROID -> dictionary.get("upgrade_platform_label_androidtv")
            AppSource.ANDROID_TV -> dictionary.get("upgrade_platform_label_androidtv")
            AppSource.WEB -> dictionary.get("upgrade_platform_label_web")
            AppSource.ROKU -> dictionary.get("upgrade_platform_label_roku")
            AppSource.IOS_TV -> dictionary.get("upgrade_platform_label_iostv")
            AppSource.IOS_CORE -> dictionary.get("upgrade_platform_label_ios")
            AppSource.ANDROID_CORE -> dictionary.get("upgrade_platform_label_android")
            AppSource.SYNDICATED -> dictionary.get("upgrade_platform_label_syndicated")
            else -> appSource ?: ""
        }
    }

    /**
     * Counts all summaries and flags whether any of them is upgrade-eligible or syndicated.
     * ErrorType.NOTHING is sent as null, so only real error types reach the analytics call.
     */
    private fun sendUpgradeJourneyAnalytics(
        subscriptionOptions: SubscriptionOptions,
        statusCode: String,
        httpResponseCode: Int,
        errorType: ErrorType? = null,
        missingProductId: String? = null,
        errorCode: String? = null,
        message: String? = null,
    ) {
        val eligibleUpgradeSummary = subscriptionOptions.entitledPlansSummary.firstOrNull { isEligibleToUpgrade(it) }
        val eligibleSyndicatedUser = subscriptionOptions.entitledPlansSummary.firstOrNull { isSyndicatedUser(it) }
        newRelicPurchaseAnalyticsInteractor?.run {
            onUpgradeJourneyStart(
                statusCode,
                httpResponseCode,
                subscriptionOptions.entitledPlansSummary.size,
                eligibleUpgradeSummary != null && isEligibleToUpgrade(eligibleUpgradeSummary),
                eligibleSyndicatedUser != null && isSyndicatedUser(eligibleSyndicatedUser),
                errorType.takeIf { it != ErrorType.NOTHING },
                errorCode,
                message,
                missingProductId,
            )
        }
    }

    /**
     * The values are lowercase because getManageSubscriptionText, getSortingIndex and
     * getPlatformInfo lowercase appSource before matching; isSyndicatedUser compares ignoring case
     * instead.
     */
    private object AppSource {
        const val AMAZON = "amazon"
        const val ANDROID = "android"
        const val ANDROID_TV = "androidtv"
        const val IOS_TV = "iostv"
        const val ANDROID_CORE = "androidcore"
        const val IOS_CORE = "ioscore"
        const val ROKU = "roku"
        const val WEB = "web"
        const val SYNDICATED = "opin"
    }
}
