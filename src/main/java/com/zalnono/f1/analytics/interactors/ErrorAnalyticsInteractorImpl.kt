/*
 * Maps error callbacks to analytics events sent through AnalyticsSender. General, player and play
 * API errors go through a shared sendErrorEvent. That method attaches the title, id and type of
 * the page that NavigationAnalyticsInteractor reports as prevPage. My List and pin-and-pair errors
 * become their own event types without page data. onEvnonoError only logs a warning and sends
 * nothing.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.AppEvents.Error.ErrorSource
import com.zalnono.f1.analytics.AppEvents.Error.ErrorType

import timber.log.Timber

internal class ErrorAnalyticsInteractorImpl(
    private val analyticsSender: AnalyticsSender,
    private val navigationAnalyticsInteractor: NavigationAnalyticsInteractor
) : ErrorAnalyticsInteractor {

    override fun onError(isFullPage: Boolean, errorCode: String) {
        // A numeric code gets the ER prefix, so "404" becomes "ER404". A non-numeric code such as
        // "TIMEOUT" is sent as it is.
        var code = errorCode
        errorCode.toIntOrNull()?.let {
            code = "ER$it"
        }
        sendErrorEvent(isFullPage, code, ErrorSource.APPLICATION)
    }

    override fun onBitMovinError(isFullPage: Boolean, errorCode: Int) {
        // Player errors are prefixed with BM, so code 1000 becomes "BM1000".
        sendErrorEvent(isFullPage, "BM$errorCode", ErrorSource.PLAYER)
    }

    override fun onEvnonoError(isFullPage: Boolean, errorCode: Int) {
        Timber.w("Tiled media error analytics not implemented")
    }

    override fun onPlayApiError(errorCode: Int) {
        // Only 2002 and 2005 are SILENT. Every other code, for example 503 or 2001, gives POP_UP.
        sendErrorEvent(
            errorType = when {
                errorCode in 500..<600 || errorCode == 2003 || errorCode == 2006 || errorCode == 2001 -> ErrorType.POP_UP
                errorCode == 2002 || errorCode == 2005 -> ErrorType.SILENT
                else -> ErrorType.POP_UP
            },
            errorCode = "ER$errorCode",
            errorSource = ErrorSource.PLAYER
        )
    }

    override fun reportMyListApiError(isPopup: Boolean, errorCode: String) {
        analyticsSender.sendEvent(
            AppEvents.MyListAppError(
                errorType = if (isPopup) {
                    ErrorType.POP_UP
                } else {
                    ErrorType.SILENT
                },
                errorCode = errorCode
            )
        )
    }

    override fun reportPinPairAppError(errorType: String, errorCode: String) {
        analyticsSender.sendEvent(
            AppEvents.PinAndPairAppError(
                errorType = errorType,
                errorCode = errorCode
            )
        )
    }

    private fun sendErrorEvent(
        isFullPage: Boolean,
        errorCode: String,
        errorSource: ErrorSource
    ) {
        // Full-page errors get FULL_PAGE and all others get POP_UP, so this path never sends
        // SILENT.
        sendErrorEvent(
            errorType = if (isFullPage) ErrorType.FULL_PAGE else ErrorType.POP_UP,
            errorCode = errorCode,
            errorSource = errorSource
        )
    }

    private fun sendErrorEvent(
        errorType: ErrorType,
        errorCode: String,
        errorSource: ErrorSource
    ) {
        val page = navigationAnalyticsInteractor.prevPage
        analyticsSender.sendEvent(
            AppEvents.Error(
                title = page?.title ?: "",
                id = page?.id ?: "",
                type = page?.type,
                errorType = errorType,
                errorCode = errorCode,
                errorSource = errorSource
            )
        )
    }
}
