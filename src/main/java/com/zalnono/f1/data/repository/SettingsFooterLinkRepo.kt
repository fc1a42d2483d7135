/*
 * Fetches the settings footer's menu links from the static-text service and turns each outcome
 * into a sealed Result rather than letting exceptions propagate. A non-successful HTTP response
 * becomes a Failure holding the raw response. Any Exception thrown while building the request or
 * calling the service is logged and becomes a Failure holding the throwable.
 */
package com.zalnono.f1.data.repository

import com.zalnono.f1.net.api.Api
import com.zalnono.f1.net.api.Headers
import com.zalnono.f1.net.api.StaticTextService
import com.zalnono.f1.net.model.RequestFactory
import com.zalnono.f1.net.model.statics.Footer
import com.zalnono.f1.net.model.statics.TermsFooterResponse

import javax.inject.Inject

import retrofit2.Response

import timber.log.Timber

class SettingsFooterLinkRepo @Inject constructor(
    private val requestFactory: RequestFactory,
    private val headers: Headers.Builder,
    private val staticTextService: StaticTextService
) {
    suspend fun fetchMenuLinks(): Result {
        return try {
            val requestPath = requestFactory.createFooterRequest().path
            val requestHeaders = headers.buildFor(Api.GET_STATIC_TEXT_FOOTER)
            val response = staticTextService.getFooter(requestHeaders, requestPath)

            if (response.isSuccessful) {
                // A successful response with no body, footer or menu links yields Success with an
                // empty list, not Failure.
                val menuLinks = response.body()?.footer?.menuLinks.orEmpty()
                Result.Success(menuLinks)
            } else {
                Result.Failure(rawResponse = response)
            }
        } catch (throwable: Exception) {
            Timber.e(throwable, "Menu links fetch failed: ${throwable.message}")
            Result.Failure(error = throwable)
        }
    }

    sealed class Result {
        data class Success(val menuLinks: List<Footer.MenuLink>) : Result()
        /**
         * fetchMenuLinks sets exactly one of these: rawResponse for an HTTP failure, error for a
         * caught exception.
         */
        data class Failure(
            val error: Throwable? = null,
            val rawResponse: Response<TermsFooterResponse>? = null
        ) : Result()
    }
}
