/*
 * Records a failed call's HTTP code, which defaults to -1, and whether the connection failed.
 */
package com.zalnono.f1.interactors.pinPairing

data class ApiCallError(val httpCode: Int = -1, val isConnectionIssue: Boolean = false) : ApiCallResult
