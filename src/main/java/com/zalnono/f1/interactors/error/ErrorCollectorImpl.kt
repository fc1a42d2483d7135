/*
 * Turns an error source plus numeric codes into ErrorDetails holding title, message, code label
 * and button label. The public entry dispatches on ErrorSource to one private builder per source;
 * the Play API, Bitmovin and Evnono builders report a code to ErrorAnalyticsInteractor before
 * choosing dictionary keys. Text comes from DictionaryRepo by key, while code labels come from
 * string resources or are built as "ER" plus a number.
 */
package com.zalnono.f1.interactors.error

import com.zalnono.f1.BaseApplication
import com.zalnono.f1.R
import com.zalnono.f1.analytics.interactors.ErrorAnalyticsInteractor
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.net.api.HTTP_UNAVAILABLE_FOR_LEGAL_REASONS
import javax.inject.Inject

class ErrorCollectorImpl @Inject constructor(
    private val context: BaseApplication,
    private val dictionary: DictionaryRepo,
    private val errorAnalyticsInteractor: ErrorAnalyticsInteractor,
) : ErrorCollector {

    override fun reportErrorAndGetDetails(source: ErrorSource, errorCode: Int, httpStatusCode: Int): ErrorDetails {
        // Delegates with acnErrorCode 0, so a PlayApi error from this overload always takes the
        // HTTP-status branches.
        return reportErrorAndGetDetails(source = source, errorCode = errorCode, acnErrorCode = 0, httpStatusCode)
    }

    override fun reportErrorAndGetDetails(
        source: ErrorSource,
        errorCode: Int,
        acnErrorCode: Int,
        httpStatusCode: Int,
    ): ErrorDetails {
        // errorCode is the HTTP code for PlayApi and the player code for Bitmovin and Evnono; only
        // Bitmovin reads httpStatusCode.
        return when (source) {
            ErrorSource.Bitmovin -> getBitmovinErrorDetails(playerErrorCode = errorCode, httpStatusCode = httpStatusCode)
            ErrorSource.Evnono -> getEvnonoErrorDetails(errorCode)
            ErrorSource.NoInternet -> getNoInternetErrorDetails()
            ErrorSource.PlayApi -> getPlayApiErrorDetails(httpErrorCode = errorCode, acnErrorCode = acnErrorCode)
            ErrorSource.Client, ErrorSource.API -> getDefaultErrorDetails()
        }
    }

    private fun getPlayApiErrorDetails(httpErrorCode: Int, acnErrorCode: Int): ErrorDetails {
        // Analytics gets the raw HTTP code even when an ACN code decides the displayed text.
        errorAnalyticsInteractor.onPlayApiError(httpErrorCode)

        val ctaLabel = dictionary.getText("dismiss")
        // A nonzero ACN code wins over every HTTP check, e.g. ACN 2003 with HTTP 404 yields
        // generic text and ER2003.
        val (title, message, errorCode) = when {
            acnErrorCode != 0 -> {
                val errorCode = "ER$acnErrorCode"
                // Unlisted ACN codes show video error text and prefer the HTTP label: ACN 2005
                // with HTTP 404 gives ER404, with HTTP 0 gives ER2005.
                when (acnErrorCode) {
                    2001 -> Triple(
                        dictionary.getText("error_login_title"),
                        dictionary.getText("modal_play_rights_locked_message"),
                        errorCode,
                    )
                    2003,
                    2006,
                    -> Triple(
                        dictionary.getText("error_generic_title"),
                        dictionary.getText("error_generic_message"),
                        errorCode,
                    )
                    else -> Triple(
                        dictionary.getText("error_video_title"),
                        dictionary.getText("error_video_message"),
                        if (httpErrorCode != 0) "ER$httpErrorCode" else errorCode,
                    )
                }
            }
            // Checked before the range branches, so a match gets the VPN message and the fixed
            // label ER4100 even if it lies in a range.
            httpErrorCode == HTTP_UNAVAILABLE_FOR_LEGAL_REASONS -> Triple(
                dictionary.getText("error_generic_title"),
                dictionary.getText("modal_errors_vpn_detected_on_playback"),
                "ER4100",
            )
            // SSL_ERROR (4200) lies outside both HTTP ranges, so it needs its own branch to get
            // video error text.
            httpErrorCode == ErrorCode.SSL_ERROR -> Triple(
                dictionary.getText("error_video_title"),
                dictionary.getText("error_video_message"),
                "ER4200",
            )
            // Both status ranges give generic text and a label from formatPlayApiHttpErrorCode,
            // e.g. 503 becomes ER503.
            httpErrorCode in 400 until 500 -> Triple(
                dictionary.getText("error_generic_title"),
                dictionary.getText("error_generic_message"),
                formatPlayApiHttpErrorCode(
                    httpErrorCode = httpErrorCode,
                    acnErrorCode = acnErrorCode,
                ),
            )
            // Codes that match no earlier branch, including 0, fall to the last case and show ER
            // plus the raw number, e.g. ER0.
            httpErrorCode in 500 until 600 -> Triple(
                dictionary.getText("error_generic_title"),
                dictionary.getText("error_generic_message"),
                formatPlayApiHttpErrorCode(
                    httpErrorCode = httpErrorCode,
                    acnErrorCode = acnErrorCode,
                ),
            )
            else -> Triple(
                dictionary.getText("error_generic_title"),
                dictionary.getText("error_generic_message"),
                "ER$httpErrorCode",
            )
        }
        // Every Play API result uses the dismiss text as its button label.
        return ErrorDetails(
            title,
            message,
            errorCode,
            ctaLabel,
        )
    }

    /**
     * No analytics call here, and ctaLabel keeps its empty default; the code label comes from a
     * string resource.
     */
    private fun getNoInternetErrorDetails(): ErrorDetails {
        return ErrorDetails(
            dictionary.getText("error_no_internet_title"),
            dictionary.getText("error_no_internet_message"),
            context.getString(R.string.error_no_internet_connection_code),
        )
    }

    private fun getBitmovinErrorDetails(playerErrorCode: Int, httpStatusCode: Int): ErrorDetails {
        // httpStatusCode 402, 406 or 453 overrides the player code: analytics and the message key
        // see 2001, and the label uses the pb resource formatted with 2001.
        val (code, errorMessage) = if (ErrorCollector.CONCURRENCY_BLOCKING_ERROR_CODES.contains(httpStatusCode)) {
            2001 to context.getString(
                R.string.error_playback_message_code_pb,
                2001.toString(),
            )
        } else {
            // Otherwise the player code is kept, e.g. code 1400 is formatted as "1400" into the bm
            // resource.
            playerErrorCode to context.getString(R.string.error_playback_message_code_bm, playerErrorCode.toString())
        }

        errorAnalyticsInteractor.onBitMovinError(false, code)

        val messageKey = when (code) {
            2001 -> "error_concurrency_message"
            else -> "error_video_message"
        }

        return ErrorDetails(
            dictionary.getText("error_video_title"),
            dictionary.getText(messageKey),
            errorMessage,
        )
    }

    private fun getEvnonoErrorDetails(playerErrorCode: Int): ErrorDetails {
        // Evnono has no separate HTTP status, so the player code itself is checked against the
        // concurrency list.
        val (code, errorMessage) = if (ErrorCollector.CONCURRENCY_BLOCKING_ERROR_CODES.contains(playerErrorCode)) {
            2001 to context.getString(
                R.string.error_playback_message_code_pb,
                2001.toString(),
            )
        } else {
            // Non-concurrency codes keep their value and use the tm resource for the label.
            playerErrorCode to context.getString(R.string.error_playback_message_code_tm, playerErrorCode.toString())
        }

        errorAnalyticsInteractor.onEvnonoError(false, code)

        val titleKey: String
        val messageKey: String
        var ctaLabelKey = "dismiss"

        // Matching uses the mapped code, so 402 becomes 2001 and gets the concurrency message; 60
        // and 135 get device-not-supported text and a settings button label.
        when (code) {
            in DEVICE_NOT_SUPPORTED_CODES -> {
                titleKey = "tm_player_title_device_not_supported_issue"
                messageKey = "tm_player_description_device_not_supported_issue"
                ctaLabelKey = "tm_player_issue_go_to_settings_CTA"
            }
            42 -> {
                titleKey = "tm_player_title_network_issue"
                messageKey = "tm_player_description_network_issue"
            }
            else -> {
                titleKey = "error_video_title"
                messageKey = when (code) {
                    2001 -> "error_concurrency_message"
                    else -> "error_video_message"
                }
            }
        }

        // Unlike the Bitmovin path, this result always sets a button label, looked up from
        // ctaLabelKey.
        return ErrorDetails(
            dictionary.getText(titleKey),
            dictionary.getText(messageKey),
            errorMessage,
            dictionary.getText(ctaLabelKey),
        )
    }

    /**
     * Client and API sources share this; errorCode and ctaLabel stay empty and nothing is
     * reported.
     */
    private fun getDefaultErrorDetails(): ErrorDetails {
        return ErrorDetails(
            dictionary.getText("error_generic_title"),
            dictionary.getText("error_generic_message"),
        )
    }
}
