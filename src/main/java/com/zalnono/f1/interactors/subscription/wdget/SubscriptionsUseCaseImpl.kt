/*
 * Loads the subscription page layout from the user service, caches its containers and the
 * subscriptions flattened out of them, and answers lookups by layout name and by SKU.
 * loadSubscriptions fetches only when the logged-in identity key has changed or the container
 * cache is empty; otherwise it emits true at once. A fetched response goes through saveContainers,
 * which replaces both caches and keeps the containers only if feature sets, platform terms text
 * and links are all present. Each load that emits true then calls publishSkus, which passes every
 * pricing plan id to the onSkuPublished callback when one is set.
 */
package com.zalnono.f1.interactors.subscription.wdget

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor
import com.zalnono.f1.extension.isAmazonDevice
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.language.LanguageInfoProvider
import com.zalnono.f1.interactors.location.LocationUseCase
import com.zalnono.f1.interactors.proposition.contains
import com.zalnono.f1.net.api.Api
import com.zalnono.f1.net.api.Headers
import com.zalnono.f1.net.api.UserService
import com.zalnono.f1.net.model.RequestFactory
import com.zalnono.f1.net.model.statics.Subscription
import com.zalnono.f1.net.model.statics.SubscriptionsResponse
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.utils.getErrorBody
import com.zalnono.f1.utils.putNotNull
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SubscriptionsUseCaseImpl @Inject constructor(
    private val locationUseCase: LocationUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val sessionRepository: SessionRepository,
    private val requestFactory: RequestFactory,
    private val headersBuilder: Headers.Builder,
    private val userService: UserService,
    private val newRelicPurchaseAnalyticsInteractor: NewRelicPurchaseAnalyticsInteractor,
    private val deviceInfo: DeviceInfo,
    private val languageInfoProvider: LanguageInfoProvider
) : SubscriptionsUseCase {

    /**
     * Containers from the last accepted response; while this is empty, the next loadSubscriptions
     * fetches again even for the same user.
     */
    private var _containers = mutableListOf<SubscriptionsResponse.Container>()
    private val _subscriptions = mutableListOf<Subscription>()

    /**
     * Identity key of the last saved response, built in loadSubscriptions and compared there to
     * decide whether a refetch is needed.
     */
    private var userUniqueId = ""
    private var _onSkuPublished: ((List<String>) -> Unit)? = null

    override fun getSubscriptionWidget(): SubscriptionsResponse.Container? =
        _containers.find { it.layout == LAYOUT_SUBSCRIPTION_WIDGET }

    override fun getProductFeatureSets(): SubscriptionsResponse.Container? =
        _containers.find { it.layout == LAYOUT_PRODUCT_FEATURE_SETS }

    override fun getAppsInfo(): SubscriptionsResponse.Container? =
        _containers.find { it.layout == LAYOUT_F1_TV_APPS }

    override fun getTerms(): SubscriptionsResponse.Container? =
        _containers.find { it.layout == LAYOUT_SUBSCRIPTION_TERMS }

    override fun getSubscriptions(): List<Subscription> = _subscriptions

    override fun isAnyProductAvailableForPurchase(): Boolean = _subscriptions.isNotEmpty()

    override fun loadSubscriptions(): Observable<Boolean> {
        // Joining the user id with the main subscription means a change to either one forces a
        // refetch.
        val userId = when {
            authenticationUseCase.isLoggedIn -> sessionRepository.userId.orEmpty() + sessionRepository.mainSubscription
            else -> ""
        }
        if (userId != userUniqueId || _containers.isEmpty()) {
            val path = requestFactory.createSimpleRequestV2().path
            val selectedGroup = locationUseCase.getGroupId().toString()
            val headers = headersBuilder.buildFor(Api.CSG_USER_SUBSCRIPTION).apply {
                putNotNull("cloudfront-viewer-country", locationUseCase.getDetectedCountryIsoCode())
                Timber.d("---> loadSubscriptions %s", this@SubscriptionsUseCaseImpl)
            }

            // homeCountry is only sent when the authenticated country is non-empty, and the
            // language code is uppercased with Locale.ROOT so the result does not depend on the
            // device locale.
            val homeCountry = mutableMapOf<String, String>().apply {
                authenticationUseCase.country.let {
                    if (it.isNotEmpty()) {
                        this["homeCountry"] = it
                    }
                }
                put(
                    "language",
                    languageInfoProvider.iso2LanguageCode.uppercase(Locale.ROOT)
                )
            }

            return userService.getSubscriptions(path, selectedGroup, headers, homeCountry)
                // Retry once after a short delay, then fail
                .retryWhen { handler ->
                    var shouldRetry = true
                    // On the first error, this sets the flag and resubscribes after a 100 ms
                    // timer. On the second error, it throws, which wraps the error in a
                    // RuntimeException, so downstream handlers find the original error in the
                    // cause.
                    handler.flatMap { error: Throwable ->
                        if (!shouldRetry) {
                            throw RuntimeException(error)
                        }
                        shouldRetry = false
                        Observable.timer(100, TimeUnit.MILLISECONDS)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { throwable ->
                    (throwable.cause as? HttpException)?.let {
                        // Only HTTP failures are reported, read from the wrapped cause; any other
                        // error goes straight on to onErrorReturnItem(false) without analytics.
                        val error = it.getErrorBody()
                        newRelicPurchaseAnalyticsInteractor.onSubscriptionStart(
                            resultCode = error.resultCode,
                            message = error.message,
                            errorDescription = error.errorDescription,
                            statusCode = it.code().toString(),
                            subscriberId = authenticationUseCase.subscriberId.orEmpty()
                        )
                    }
                }
                .doOnNext {
                    // A response that reaches this point is reported with a fixed status code of
                    // 200, together with the result fields from the body.
                    newRelicPurchaseAnalyticsInteractor.onSubscriptionStart(
                        resultCode = it.resultCode,
                        message = it.message,
                        errorDescription = it.errorDescription,
                        statusCode = "200",
                        subscriberId = authenticationUseCase.subscriberId.orEmpty()
                    )
                }.map {
                    it.getContainers()
                }
                .map {
                    // The returned flag says whether the response was complete. Errors also become
                    // false, and onContainersReceived publishes SKUs only for true.
                    saveContainers(it, userId)
                }.onErrorReturnItem(false)
                .doOnNext { onContainersReceived(it) }

        }

        // Cache hit: emits true and publishes the SKUs of the currently cached subscriptions
        // again.
        return Observable.just(true).doOnNext { onContainersReceived(it) }
    }

    private fun saveContainers(
        containers: List<SubscriptionsResponse.Container>,
        userId: String
    ): Boolean {
        // userUniqueId is updated even when validation fails below; the cleared container list
        // still forces a refetch next time. Subscriptions are extracted before validation and stay
        // in place if it fails.
        _containers.clear()
        _containers.addAll(containers)
        userUniqueId = userId
        extractSubscriptions(_containers)

        return if (containersHasAllRequiredInfo()) {
            true
        } else {
            _containers.clear()
            false
        }
    }

    /**
     * Flattens every feature set of every product_feature_sets container into its product's
     * subscriptions; two feature sets with two subscriptions each give four entries, in order.
     */
    private fun extractSubscriptions(containers: List<SubscriptionsResponse.Container>) {
        _subscriptions.clear()
        _subscriptions.addAll(
            containers
                .filter { it.layout == LAYOUT_PRODUCT_FEATURE_SETS }
                .map { it.productFeatureSets.featureSets }
                .flatten()
                .map { it.product.subscriptions }
                .flatten()
        )
    }

    /**
     * Requires non-empty feature sets, a non-empty terms description for the device type (Amazon
     * or Android), and non-empty terms links.
     */
    private fun containersHasAllRequiredInfo(): Boolean = _containers.run {
        find { it.layout == LAYOUT_PRODUCT_FEATURE_SETS }?.productFeatureSets?.featureSets?.isNotEmpty() == true &&
                (if (deviceInfo.isAmazonDevice()) getTerms()?.amazonDescription else getTerms()?.androidDescription)?.isNotEmpty() == true &&
                getTerms()?.links?.isNotEmpty() == true
    }

    internal fun onContainersReceived(success: Boolean) {
        if (success) publishSkus()
    }

    /**
     * Removes matching pricing plans in place. A subscription whose plans are all removed stays in
     * the list with an empty plan list.
     */
    override fun removeUnavailable(skus: Set<String>) = _subscriptions.forEach { subscription ->
        subscription.pricingPlanExternalReference.removeAll { skus.contains(it.id) }
    }


    override fun getSubscription(sku: String): Subscription? =
        _subscriptions.find { it.contains(sku) }

    /**
     * This compares only the first pricing plan id of each subscription. A subscription left with
     * an empty plan list (see removeUnavailable) matches nothing.
     */
    override fun contains(subscription: Subscription): Boolean =
        _subscriptions.mapNotNull {
            it.pricingPlanExternalReference.firstOrNull()
        }.any { it.id == subscription.pricingPlanExternalReference.firstOrNull()?.id }

    /**
     * Every pricing plan id across all subscriptions, in list order, with duplicates kept.
     */
    private val skus: List<String>
        get() = _subscriptions.map { it.pricingPlanExternalReference }.flatten().map { it.id }

    override var onSkuPublished: ((List<String>) -> Unit)?
        get() = _onSkuPublished
        set(value) {
            _onSkuPublished = value
        }

    /**
     * Does nothing when no callback has been set.
     */
    override fun publishSkus() {
        _onSkuPublished?.invoke(skus)
    }

    companion object {

        /**
         * Values compared against Container.layout to pick each container.
         */
        private const val LAYOUT_SUBSCRIPTION_WIDGET = "subscription_widget"
        private const val LAYOUT_PRODUCT_FEATURE_SETS = "product_feature_sets"
        private const val LAYOUT_SUBSCRIPTION_TERMS = "subscription_terms"
        private const val LAYOUT_F1_TV_APPS = "f1tv_apps"

        const val TYPE_ANNUAL = "Annual"
        const val TYPE_MONTHLY = "Monthly"

        const val SUBSCRIPTION_PREMIUM = "Premium"
        const val SUBSCRIPTION_PRO = "Pro"
        const val SUBSCRIPTION_ACCESS = "Access"

        const val STYLE_CIRCLE_LIST = "circleList"
        const val STYLE_TICK_LIST = "tickList"
        const val STYLE_ACCORDION = "accordion"
    }

}
