/*
 * Builds a VideoDetailsRequest for one content id from current app state. It takes the base path
 * from the generic request for the configured video API version. It adds a details path made of
 * the content id, entitlement and location group, and builds headers for either the v4 or the
 * older content video API tag. The home country query is attached only before V4, and an
 * entitlement token header only when play resume is enabled and the session is registered.
 */
package com.zalnono.f1.interactors.composer.videodetails

import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.location.LocationUseCase
import com.zalnono.f1.net.api.Api
import com.zalnono.f1.net.api.Headers
import com.zalnono.f1.net.model.ApiVersion
import com.zalnono.f1.net.model.RequestFactory
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.utils.putNotNull

import java.util.Locale

import javax.inject.Inject

/**
 * Helper to create a full [VideoDetailsRequest] for a given
 * contentId using the configured video API version. This applies
 * entitlement, location group, home country and request headers.
 */
class DetailsRequestFactory @Inject constructor(
    private val requestFactory: RequestFactory,
    private val config: Configuration,
    private val sessionRepository: SessionRepository,
    private val locationUseCase: LocationUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val entitlementUseCase: EntitlementUseCase,
    private val headersBuilder: Headers.Builder
) {

    fun createFrom(contentId: Long): VideoDetailsRequest {
        val queries = mutableMapOf<String, String>()

        val apiVersion = config.videoApiVersion
        val groupId = locationUseCase.getGroupId()
        val entitlement = entitlementUseCase.entitlement
        val path = requestFactory.createSimpleRequestWithApiVersion(apiVersion).path

        // The content id, entitlement and group id fill the three segments; for example 1234, PRO
        // and 5 give /1234/PRO/5, and %S upper-cases its argument, which leaves the digits
        // unchanged.
        val detailsPath = String.format(
            Locale.US,
            "/%S/%s/%s",
            contentId,
            entitlement,
            groupId
        )

        queries.putNotNull("homeCountry", authenticationUseCase.country)

        val v4 = apiVersion >= ApiVersion.V4
        val apiTag = when {
            v4 -> Api.CONTENT_VIDEO_V4
            else -> Api.CONTENT_VIDEO
        }

        val headers =
            headersBuilder.buildFor(apiTag).apply {
                if (config.isPlayResumeEnabled && sessionRepository.isRegistered) {
                    // A missing stored token is replaced by an empty string before it is put.
                    putNotNull("entitlementToken", sessionRepository.entitlementToken ?: "")
                }
            }

        return VideoDetailsRequest(
            path,
            detailsPath,
            headers,
            if (v4) emptyMap() else queries // Queries are only sent before API v4
        )
    }
}
