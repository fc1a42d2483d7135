/*
 * Turns API response callbacks into analytics events sent through the given AnalyticsSender, one
 * event per call, with no state kept between calls. Menu, video and page responses share one
 * helper that builds an ApiLoaded event tagged with its URL type. Play API outcomes become
 * PlayApiLoaded events marked OK or KO.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents.ApiLoaded
import com.zalnono.f1.analytics.AppEvents.CertificatePinningFailed
import com.zalnono.f1.analytics.AppEvents.PlayApiLoaded

internal class ApiSourceAnalyticsInteractorImpl(
    val analyticsSender: AnalyticsSender
) : ApiSourceAnalyticsInteractor {

    override fun onMenuResponse(source: String?) {
        sendApiLoadedEvent(ApiLoaded.UrlType.MENU, source)
    }

    override fun onVideoResponse(source: String?, referrer: String?) {
        sendApiLoadedEvent(ApiLoaded.UrlType.VIDEO, source, referrer)
    }

    override fun onPageResponse(source: String?) {
        sendApiLoadedEvent(ApiLoaded.UrlType.PAGE, source)
    }

    /**
     * Marks the event with result code OK and passes the params object through as given.
     */
    override fun onPlayApiSuccess(
        message: String,
        errorDescription: String,
        referrer: String?,
        analyticsParams: PlayApiAnalyticsParams
    ) {
        analyticsSender.sendEvent(
            PlayApiLoaded(
                resultCode = "OK",
                message = message,
                errorDescription = errorDescription,
                httpCode = message,
                referrer = referrer,
                params = analyticsParams
            )
        )
    }

    /**
     * Marks the event KO and sends the numeric HTTP status as text, so 404 becomes "404".
     */
    override fun onPlayApiError(
        httpCode: Int,
        message: String,
        errorDescription: String,
        referrer: String?,
        analyticsParams: PlayApiAnalyticsParams
    ) {
        analyticsSender.sendEvent(
            PlayApiLoaded(
                resultCode = "KO",
                message = message,
                errorDescription = errorDescription,
                httpCode = httpCode.toString(),
                referrer = referrer,
                params = analyticsParams
            )
        )
    }

    /**
     * Prefixes the code with ER, so code 3 is reported as errorDescription "ER3", next to the raw
     * message.
     */
    override fun onCertificatePinningFailure(code: Int, errorMessage: String) {
        analyticsSender.sendEvent(
            event = CertificatePinningFailed(
                errorDescription = "ER$code",
                errorMessage = errorMessage
            )
        )
    }

    /**
     * Only video responses pass a referrer. A null referrer, including the default for menu and
     * page, is sent as an empty string.
     */
    private fun sendApiLoadedEvent(
        type: ApiLoaded.UrlType,
        source: String?,
        referrer: String? = null
    ) {
        analyticsSender.sendEvent(ApiLoaded(type, source, referrer ?: ""))
    }
}
