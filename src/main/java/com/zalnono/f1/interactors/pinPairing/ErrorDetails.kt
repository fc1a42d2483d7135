/*
 * Turns a pin-pairing failure, given as flags and an optional API error, into the HTTP code as
 * text, an error code and a connection-issue flag. The error code is chosen in priority order:
 * refresh limit first, then app launch, then which API failed. Inside each branch, backend errors
 * are checked before client errors, and a fallback code comes last.
 */
package com.zalnono.f1.interactors.pinPairing

import com.zalnono.f1.utils.isBackendError
import com.zalnono.f1.utils.isClientError

data class ErrorDetails(
    val isRefreshLimitReached: Boolean = false,
    val isManualRefresh: Boolean = false,
    val isAppLaunch: Boolean = false,
    val api: PinPairApi? = null,
    val apiCallError: ApiCallError? = null,
) {
    /**
     * Empty when there is no API error.
     */
    val httpStatusCode: String
        get() = apiCallError?.httpCode?.toString() ?: ""

    /**
     * Example: a reached refresh limit with a manual refresh gives ACN_5001 whatever the other
     * fields hold; with no flag set and api null, the result is an empty string.
     */
    val errorCode: String
        get() = when {
            isRefreshLimitReached -> {
                when {
                    isManualRefresh -> "ACN_5001"
                    else -> "ACN_5000"
                }
            }

            isAppLaunch -> {
                when {
                    apiCallError.isBackendError() -> "ACN_5002"
                    apiCallError.isClientError() -> "ACN_5003"
                    else -> "ACN_5017"
                }
            }

            api == PinPairApi.GENERATE_CODE -> {
                when {
                    isManualRefresh -> {
                        when {
                            apiCallError.isBackendError() -> "ACN_5007"
                            apiCallError.isClientError() -> "ACN_5006"
                            else -> "ACN_5019"
                        }
                    }

                    else -> {
                        when {
                            apiCallError.isBackendError() -> "ACN_5004"
                            apiCallError.isClientError() -> "ACN_5005"
                            else -> "ACN_5018"
                        }
                    }
                }
            }

            // This branch has no client-error case, so a client error or no error yields ACN_5008.
            api == PinPairApi.RETRIEVE_STATUS -> {
                when {
                    apiCallError.isBackendError() -> "ACN_5009"
                    else -> "ACN_5008"
                }
            }

            else -> ""
        }

    val isConnectionIssue: Boolean
        get() = apiCallError?.isConnectionIssue ?: false

    fun isApiFailedOnAppLaunch(): Boolean = isAppLaunch && apiCallError != null

    /**
     * A null error counts as neither kind, so it falls through to each branch's fallback code.
     */
    private fun ApiCallError?.isBackendError(): Boolean = this?.httpCode?.isBackendError() ?: false

    private fun ApiCallError?.isClientError(): Boolean = this?.httpCode?.isClientError() ?: false
}
