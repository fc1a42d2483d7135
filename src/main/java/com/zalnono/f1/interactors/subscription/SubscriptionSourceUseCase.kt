/*
 * Works out which app platform a user's subscriptions were bought through. It fetches the user's
 * subscriptions, then fetches metadata for each distinct product in parallel. From each pricing
 * plan the user holds, it collects the values of "AppSource" properties and maps the resulting set
 * to a SubscriptionAppSource. Every HTTP call goes through executeForResult, which turns responses
 * and exceptions into a ResponseResult, and each outcome is reported to the analytics logger. A
 * failed subscriptions request, or any failed metadata request, leaves the set empty, which
 * becomes ERROR.
 */
package com.zalnono.f1.interactors.subscription

import com.zalnono.f1.analytics.interactors.QuickCancelAnalyticsLogger
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.language.LanguageInfoProvider
import com.zalnono.f1.net.getErrorBodyOf
import com.zalnono.f1.net.getHttpErrorBodyOf
import com.zalnono.f1.net.api.Api
import com.zalnono.f1.net.api.Headers
import com.zalnono.f1.net.api.ProductsService
import com.zalnono.f1.net.model.subscriptions.SubscriptionOptionsError
import com.zalnono.f1.net.model.subscriptions.Subscriptions
import com.zalnono.f1.utils.getBodyOrThrow
import com.zalnono.f1.utils.onHttp500ish
import com.zalnono.f1.utils.retry
import com.zalnono.f1.utils.throwOnHttpError

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import retrofit2.HttpException
import retrofit2.Response

import timber.log.Timber

class SubscriptionSourceUseCase @Inject constructor(
    private val configuration: Configuration,
    private val headersBuilder: Headers.Builder,
    private val productsService: ProductsService,
    private val analyticsLogger: QuickCancelAnalyticsLogger,
    private val languageInfoProvider: LanguageInfoProvider,
) {
    /**
     * Failure fields are nullable because a status code or parsed error body may not exist, for
     * example when the request failed with no HTTP response.
     */
    sealed class ResponseResult<out T> {
        data class Success<out T>(var httpStatusCode: String? = null, val body: T) : ResponseResult<T>()

        data class Failure(
            var httpStatusCode: String? = null,
            var errorDescription: String? = null,
            var errorMessage: String? = null,
        ) : ResponseResult<Nothing>()
    }

    /**
     * Branch order sets priority: an Android value anywhere wins even among several sources. So
     * {"web", "androidcore"} gives ANDROID, {"web", "roku"} gives MULTIPLE and {"WEB"} gives WEB,
     * since matching is case-insensitive.
     */
    suspend fun getSubscriptionAppSource(): SubscriptionAppSource {
        val sources = getSubscriptionSources()

        return when {
            sources.isEmpty() -> {
                Timber.w("No sources found in subscription options.")
                SubscriptionAppSource.ERROR
            }
            sources.containsAndroidAppSource() -> {
                Timber.d("Android source found in subscription options.")
                SubscriptionAppSource.ANDROID
            }
            sources.size > 1 -> {
                Timber.d("Multiple sources found in subscription options: $sources")
                SubscriptionAppSource.MULTIPLE
            }
            else -> {
                val source = sources.first().toSubscriptionAppSource()
                Timber.d("Single source found in subscription options: ${sources.first()}")
                if (source != null) {
                    source
                } else {
                    Timber.w("Unknown source found in subscription options: ${sources.first()}")
                    SubscriptionAppSource.ERROR
                }
            }
        }
    }

    private fun Set<String>.containsAndroidAppSource(): Boolean {
        return any { it.toSubscriptionAppSource() == SubscriptionAppSource.ANDROID }
    }

    /**
     * A failed subscriptions call is logged and returns an empty set, which
     * getSubscriptionAppSource turns into ERROR; no product metadata is requested in that case.
     */
    private suspend fun getSubscriptionSources(): Set<String> {
        val result = executeForResult {
            getSubscriptions()
        }

        return when (result) {
            is ResponseResult.Success -> {
                analyticsLogger.sendUserSubscriptionsEvent(isSuccessful = true, httpStatusCode = result.httpStatusCode)
                aggregateProductsSources(result)
            }
            is ResponseResult.Failure -> {
                analyticsLogger.sendUserSubscriptionsEvent(
                    isSuccessful = false,
                    httpStatusCode = result.httpStatusCode,
                    errorDescription = result.errorDescription,
                    errorMessage = result.errorMessage
                )
                emptySet()
            }
        }
    }

    // Any failed product metadata request makes the whole result empty.
    private suspend fun aggregateProductsSources(response: ResponseResult.Success<Subscriptions>): Set<String> = coroutineScope {
        var isDataComplete = true
        // Collecting plan ids limits sources to plans the user actually holds. The product ids are
        // deduplicated so each product is fetched only once.
        val pricingPlanIds = response.body.map { it.pricingPlan.id }.toSet()
        val productIds = response.body.map { it.product.id }.toSet()
        val aggregatedResult = mutableSetOf<String>()

        // The requests run concurrently inside coroutineScope. Because executeForResult catches
        // exceptions, one failing request becomes a Failure value instead of cancelling its
        // siblings.
        val results = productIds.map { productId ->
            async {
                executeForResult {
                    getProductMetadata(productId)
                }
            }
        }.awaitAll()

        results.forEach { result ->
            when (result) {
                is ResponseResult.Success -> {
                    // Example: with held plan ids {7}, a product with plans 7 and 8, and plan 7
                    // holding a property with externalReference "appsource" and values ["web"],
                    // only "web" is added; plan 8 is ignored.
                    val sources = result.body.product.pricingPlans
                        .filter { it.id in pricingPlanIds }
                        .flatMap { it.additionalProperties }
                        .filter { it.externalReference.equals("AppSource", ignoreCase = true) }
                        .flatMap { it.values }
                    aggregatedResult += sources
                    analyticsLogger.sendUserProductEvent(
                        isSuccess = true,
                        httpStatusCode = result.httpStatusCode,
                        sources = sources.toSet()
                    )
                }
                is ResponseResult.Failure -> {
                    // The loop continues after a failure so that every product still gets its
                    // analytics event.
                    isDataComplete = false
                    analyticsLogger.sendUserProductEvent(
                        isSuccess = false,
                        httpStatusCode = result.httpStatusCode,
                        errorDescription = result.errorDescription,
                        errorMessage = result.errorMessage
                    )
                }
            }
        }

        return@coroutineScope if (isDataComplete) aggregatedResult else emptySet()
    }

    /**
     * throwOnHttpError turns an HTTP error response into an exception so retry can see it. An
     * error that is not retried, or that persists after the retries, escapes to executeForResult's
     * catch.
     */
    private suspend fun getSubscriptions() = retry {
        productsService
            .getSubscriptions(
                host = configuration.propositionPageApiDomain,
                headers = headersBuilder.buildFor(Api.CSG_SUBSCRIPTIONS)
            )
            .throwOnHttpError()
    }
        /* Retrying only on http 5xx errors */
        .onHttp500ish()
        .invoke()

    /**
     * The IETF language from the provider is sent with each metadata request, alongside the system
     * id from configuration.
     */
    private suspend fun getProductMetadata(productId: Int) = retry {
        productsService
            .getProductMetadata(
                host = configuration.propositionPageApiDomain,
                systemId = configuration.cdSystemId,
                language = languageInfoProvider.ietfLanguage,
                productId = productId,
                headers = headersBuilder.buildFor(Api.CSG_PRODUCT_METADATA)
            )
            .throwOnHttpError()
    }
        /* Retrying only on http 5xx errors */
        .onHttp500ish()
        .invoke()

    /**
     * Lowercasing makes matching case-insensitive, and several raw values map to one platform,
     * e.g. "android" and "androidcore" both give ANDROID. Unrecognised values return null, which
     * the caller reports as ERROR for a single source.
     */
    private fun String.toSubscriptionAppSource(): SubscriptionAppSource? {
        return when (this.lowercase()) {
            "vipops"      -> SubscriptionAppSource.VIPOPS
            "web"         -> SubscriptionAppSource.WEB
            "opin"        -> SubscriptionAppSource.SYNDICATE
            "androidcore" -> SubscriptionAppSource.ANDROID
            "android"     -> SubscriptionAppSource.ANDROID
            "amazon"      -> SubscriptionAppSource.AMAZON
            "ioscore"     -> SubscriptionAppSource.IOS
            "iostv"       -> SubscriptionAppSource.IOS
            "roku"        -> SubscriptionAppSource.ROKU
            else          -> null
        }
    }

    /**
     * The request's own exceptions, including HTTP errors rethrown after retries, are handled by
     * the first catch and returned directly.
     */
    private suspend fun <T : Any> executeForResult(
        request: suspend () -> Response<T>
    ): ResponseResult<T> {

        val response = try {
            request()
        } catch (e: Exception) {
            return createFailureResult(exception = e)
        }

        // The second try covers getBodyOrThrow failing on a successful response, so that case also
        // becomes a Failure instead of propagating.
        return try {
            if (response.isSuccessful) {
                ResponseResult.Success(
                    body = response.getBodyOrThrow(),
                    httpStatusCode = response.code().toString()
                )
            } else {
                createFailureResult(response = response)
            }
        } catch (e: Exception) {
            createFailureResult(exception = e)
        }
    }

    /**
     * The error body is parsed from the response if one is given, otherwise from the exception.
     * The status code comes from the response, or from an HttpException's code, and stays null for
     * other exceptions such as network errors. Description and message fall back to the
     * exception's message when no error body parses.
     */
    private fun createFailureResult(
        response: Response<*>? = null,
        exception: Exception? = null
    ): ResponseResult.Failure {
        val error = response?.getErrorBodyOf(SubscriptionOptionsError::class.java)
            ?: exception?.getHttpErrorBodyOf(SubscriptionOptionsError::class.java)

        return ResponseResult.Failure(
            httpStatusCode = response?.code()?.toString() ?: (exception as? HttpException)?.code()?.toString(),
            errorDescription = error?.error ?: exception?.message,
            errorMessage = error?.message ?: exception?.message
        )
    }
}
