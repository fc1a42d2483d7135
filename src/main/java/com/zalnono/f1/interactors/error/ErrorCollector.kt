/*
 * Contract for turning an error source and its numeric codes into displayable ErrorDetails.
 */
package com.zalnono.f1.interactors.error

interface ErrorCollector {
    fun reportErrorAndGetDetails(source: ErrorSource, errorCode: Int, httpStatusCode: Int = 0): ErrorDetails
    fun reportErrorAndGetDetails(
        source: ErrorSource,
        errorCode: Int,
        acnErrorCode: Int,
        httpStatusCode: Int = 0,
    ): ErrorDetails

    companion object {
        const val ERROR_CODE_NO_INTERNET = 999
        /**
         * Status codes treated as a concurrent-playback block; player mappings collapse them to
         * code 2001.
         */
        val CONCURRENCY_BLOCKING_ERROR_CODES = listOf(402, 406, 453)
    }
}
