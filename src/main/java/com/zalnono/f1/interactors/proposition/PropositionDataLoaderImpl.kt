/*
 * Fetches proposition page metadata, passing the retry helper an unsuccessful-response condition
 * and a count of 1. When a body arrives, its eligible plans update the shared subscriptions on the
 * default dispatcher. The success flag, status code and body are returned together.
 */
package com.zalnono.f1.interactors.proposition

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.extension.isAmazonDevice
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase
import com.zalnono.f1.net.api.Api
import com.zalnono.f1.net.api.Headers
import com.zalnono.f1.net.api.SessionService
import com.zalnono.f1.net.model.proposition.PropositionMetadata
import com.zalnono.f1.utils.retry
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PropositionDataLoaderImpl @Inject constructor(
    private val configuration: Configuration,
    private val sessionService: SessionService,
    private val headersBuilder: Headers.Builder,
    private val subscriptionsUseCase: SubscriptionsUseCase,
    deviceInfo: DeviceInfo
) : PropositionDataLoader {

    /**
     * Evaluated once at construction; the same value both filters the eligible plans and is passed
     * into the subscription update.
     */
    private val isAmazonDevice = deviceInfo.isAmazonDevice()

    override suspend fun loadPropositionData(): Triple<Boolean, Int, PropositionMetadata?> {
        val response = suspend {
            sessionService.getPropositionPageMetadata(configuration.propositionPageApiDomain, headersBuilder.buildFor(Api.CSG_PROPOSITION_PAGE_METADATA))
        }.retry({ !isSuccessful }, 1)
        // With no body the update is skipped, but the triple is still returned with the status
        // code and a null body.
        response.body()?.let { metadata ->
            updateSubscriptionsWith(subscriptionsUseCase, metadata)
        }
        return Triple(response.isSuccessful, response.code(), response.body())
    }

    private suspend fun updateSubscriptionsWith(
        subscriptionsUseCase: SubscriptionsUseCase,
        metadata: PropositionMetadata
    ) = withContext(Dispatchers.Default) {
        val subscriptions = subscriptionsUseCase.subscriptions
        // A null result from the eligibility lookup becomes an empty list, so the update still
        // runs instead of being skipped.
        subscriptions.updateSubscriptions(metadata.productEligibility.getNonEmptyEligiblePlans(isAmazonDevice) ?: listOf(), isAmazonDevice)
    }
}
