/*
 * Pins the errorCode that ErrorDetails picks from its flags, the API called and the ApiCallError.
 */
package com.zalnono.f1.interactors.pinPairing

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ErrorDetailsTest {

    @Test
    fun theRefreshLimitCodeTellsManualFromAutomaticRefreshes() {
        // A reached refresh limit gives ACN_5001 for a manual refresh and ACN_5000 otherwise, here
        // with no other field set.
        assertEquals("ACN_5001", ErrorDetails(isRefreshLimitReached = true, isManualRefresh = true).errorCode)
        assertEquals("ACN_5000", ErrorDetails(isRefreshLimitReached = true).errorCode)
    }

    @Test
    fun anErrorOnAppLaunchIsCodedByTheKindOfHttpFailure() {
        // On app launch, 503 gives ACN_5002, 404 gives ACN_5003, and an error with no status gives
        // ACN_5017.
        assertEquals("ACN_5002", ErrorDetails(isAppLaunch = true, apiCallError = ApiCallError(503)).errorCode)
        assertEquals("ACN_5003", ErrorDetails(isAppLaunch = true, apiCallError = ApiCallError(404)).errorCode)
        assertEquals("ACN_5017", ErrorDetails(isAppLaunch = true, apiCallError = ApiCallError()).errorCode)
    }

    @Test
    fun codeGenerationErrorsDependOnTheRefreshKind() {
        val error = ApiCallError(500)
        // The same 500 on GENERATE_CODE gives ACN_5007 for a manual refresh and ACN_5004
        // otherwise.
        assertEquals("ACN_5007", ErrorDetails(isManualRefresh = true, api = PinPairApi.GENERATE_CODE, apiCallError = error).errorCode)
        assertEquals("ACN_5004", ErrorDetails(api = PinPairApi.GENERATE_CODE, apiCallError = error).errorCode)
    }

    @Test
    fun statusPollingErrorsOnlySingleOutBackendFailures() {
        // On RETRIEVE_STATUS, the 502 gives ACN_5009 while the 400 gives ACN_5008.
        assertEquals("ACN_5009", ErrorDetails(api = PinPairApi.RETRIEVE_STATUS, apiCallError = ApiCallError(502)).errorCode)
        assertEquals("ACN_5008", ErrorDetails(api = PinPairApi.RETRIEVE_STATUS, apiCallError = ApiCallError(400)).errorCode)
    }

    @Test
    fun onlyAFailedCallOnAppLaunchCountsAsLaunchFailure() {
        // A connection issue with no status is enough for isApiFailedOnAppLaunch; with no
        // ApiCallError it is false and httpStatusCode is an empty string.
        assertTrue(ErrorDetails(isAppLaunch = true, apiCallError = ApiCallError(isConnectionIssue = true)).isApiFailedOnAppLaunch())
        assertFalse(ErrorDetails(isAppLaunch = true).isApiFailedOnAppLaunch())
        assertEquals("", ErrorDetails(isAppLaunch = true).httpStatusCode)
    }
}
