/*
 * Fetches subscription widget containers over HTTP and caches the first one for later reads.
 * loadWidgetInfo builds the path, location id and headers, calls the service inside a fresh
 * coroutine scope, records how long the call took, then stores the first container and reports
 * through onFinished. reset clears the cached container and the stored duration.
 */
package com.zalnono.f1.interactors.subscription.wdget

import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractor
import com.zalnono.f1.interactors.location.LocationUseCase
import com.zalnono.f1.net.api.Api
import com.zalnono.f1.net.api.Headers
import com.zalnono.f1.net.api.SubscriptionWidgetService
import com.zalnono.f1.net.model.RequestFactory
import com.zalnono.f1.net.model.statics.SubscriptionsResponse
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.safely

import javax.inject.Inject

class SubscriptionWidgetUseCaseImpl @Inject constructor(
    private val locationUseCase: LocationUseCase,
    private val retrofitService: SubscriptionWidgetService,
    private val requestFactory: RequestFactory,
    private val headersBuilder: Headers.Builder,
    private val crashlyticsLogsInteractor: CrashlyticsLogsInteractor
) : SubscriptionWidgetUseCase {

    /**
     * Stays null until a load returns at least one container, and goes back to null after reset or
     * after a load that returns none.
     */
    private var _container: SubscriptionsResponse.Container? = null
    /**
     * In milliseconds; zero before any load and after reset.
     */
    private var _fetchDuration = 0L
    /**
     * Assigned anew by every loadWidgetInfo call.
     */
    private lateinit var coroutineScope: ClosableCoroutineScope

    override fun getContainer() = _container
    override fun getContainerFetchDuration() = _fetchDuration

    override fun loadWidgetInfo(onFinished: (Boolean) -> Unit) {
        val path = requestFactory.path
        val locationId = locationUseCase.getGroupId().toString()
        val headers = headersBuilder.buildFor(Api.SUBSCRIPTION_WIDGET)

        // Taken before the request, so the stored duration covers the whole network call.
        val currentTime = System.currentTimeMillis()

        // The onError lambda reports false, so a failed call still ends in exactly one onFinished
        // call from that branch.
        coroutineScope = ClosableCoroutineScope()
        coroutineScope.safely(
            onError = { error ->
                onFinished(false)
            },
            block = {
                val response = retrofitService.getSubscriptionWidget(
                    headers,
                    path,
                    locationId
                )
                updateFetchTime(currentTime)

                val containers = when {
                    // A non-success status or a null body both give an empty list, which clears
                    // the cached container and reports false.
                    response.isSuccessful -> response.body()?.getContainers().orEmpty()
                    else -> emptyList()
                }

                onWidgetInfoReceived(containers)
                onFinished(containers.isNotEmpty())
            }
        )
    }

    /**
     * For example, a start of 1000 and a finish of 1350 store 350. This also runs on non-success
     * responses.
     */
    private fun updateFetchTime(startTime: Long) {
        _fetchDuration = System.currentTimeMillis() - startTime
    }

    /**
     * Keeps only the first container, so later entries in the list are dropped.
     */
    private fun onWidgetInfoReceived(containers: List<SubscriptionsResponse.Container>): Boolean {
        _container = containers.firstOrNull()
        return _container != null
    }

    /**
     * Clears the cached state only.
     */
    override fun reset() {
        _container = null
        _fetchDuration = 0
    }
}
