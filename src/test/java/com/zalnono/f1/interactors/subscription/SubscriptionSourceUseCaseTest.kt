/*
 * Resolves SubscriptionAppSource through SubscriptionSourceUseCase, with a ProductsService proxy
 * serving the user's subscriptions and each product's metadata built from JSON. The use case reads
 * the subscriptions, then the metadata of the subscribed products. It folds the AppSource values
 * of the held pricing plan into one result, and a single failed metadata call makes that result
 * ERROR.
 */
package com.zalnono.f1.interactors.subscription

import com.google.gson.Gson
import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.interactors.QuickCancelAnalyticsLogger
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.language.LanguageInfoProvider
import com.zalnono.f1.net.api.Headers
import com.zalnono.f1.net.api.ProductsService
import com.zalnono.f1.net.model.subscriptions.ProductMetadata
import com.zalnono.f1.net.model.subscriptions.Subscriptions
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubscriptionSourceUseCaseTest {

    private inline fun <reified T> answering(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /** Product id to the AppSource values of its plan 1 (the plan the user holds); null answers 404. */
    private fun source(subscribedProducts: List<Int>, sources: Map<Int, List<String>?>): SubscriptionAppSource {
        // Each subscribed product is held on pricing plan 1, and Gson parses the list into
        // Subscriptions as the service would return it.
        val subscriptions = Gson().fromJson(
            subscribedProducts.joinToString(",", "[", "]") { """{"PricingPlan":{"Id":1},"Product":{"Id":$it}}""" },
            Subscriptions::class.java
        )
        val products = answering<ProductsService> { name, args ->
            when (name) {
                "getSubscriptions" -> Response.success(subscriptions)
                else -> sources[args[3] as Int]?.let { values ->
                    val json = """{"Product":{"PricingPlans":[
                        {"Id":1,"AdditionalProperties":[{"ExternalReference":"appsource","Values":${Gson().toJson(values)}}]},
                        {"Id":2,"AdditionalProperties":[{"ExternalReference":"AppSource","Values":["Android"]}]}]}}"""
                    Response.success(Gson().fromJson(json, ProductMetadata::class.java))
                } ?: Response.error<ProductMetadata>(404, "{}".toResponseBody())
            }
        }
        val useCase = SubscriptionSourceUseCase(
            answering<Configuration> { name, _ -> if (name == "getPropositionPageApiDomain") "http://127.0.0.1" else "SYS" },
            answering<Headers.Builder> { _, _ -> emptyMap<String, String>() },
            products,
            QuickCancelAnalyticsLogger(answering<AnalyticsSender> { _, _ -> null }),
            answering<LanguageInfoProvider> { _, _ -> "en-GB" }
        )
        return runBlocking { useCase.getSubscriptionAppSource() }
    }

    @Test
    fun anAndroidSourceWinsOverAnyOther() {
        // AndroidCore on product 2 beats web on product 1.
        assertEquals(SubscriptionAppSource.ANDROID,
            source(listOf(1, 2), mapOf(1 to listOf("web"), 2 to listOf("AndroidCore"))))
    }

    @Test
    fun aSingleSourceIsMappedAndOnlyTheHeldPlanCounts() {
        assertEquals(SubscriptionAppSource.IOS, source(listOf(1), mapOf(1 to listOf("iostv"))))
        // Opin maps to SYNDICATE.
        assertEquals(SubscriptionAppSource.SYNDICATE, source(listOf(1), mapOf(1 to listOf("Opin"))))
    }

    @Test
    fun severalNonAndroidSourcesGiveMultiple() {
        // Two sources, neither of them Android, give MULTIPLE.
        assertEquals(SubscriptionAppSource.MULTIPLE,
            source(listOf(1, 2), mapOf(1 to listOf("roku"), 2 to listOf("amazon"))))
    }

    @Test
    fun anUnknownSourceOrAMissingProductGivesError() {
        // An unmapped value gives ERROR. So does a 404 for one product even when the other has a
        // valid source, and so does having no subscriptions at all.
        assertEquals(SubscriptionAppSource.ERROR, source(listOf(1), mapOf(1 to listOf("fax"))))
        assertEquals(SubscriptionAppSource.ERROR, source(listOf(1, 2), mapOf(1 to listOf("web"), 2 to null)))
        assertEquals(SubscriptionAppSource.ERROR, source(emptyList(), emptyMap()))
    }
}
