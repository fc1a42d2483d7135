/*
 * Turns the Retrofit responses of silent login, user login and logout into analytics events. Each
 * method reads the HTTP outcome from the Response and any fault codes from the parsed body. It
 * converts them to strings and sends one event through the injected AnalyticsSender.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents

import javax.inject.Inject

class AuthenticationAnalyticsInteractor @Inject constructor(
    private val analyticsSender: AnalyticsSender
) {
    fun reportSilentLoginResult(
        response: retrofit2.Response<com.zalnono.f1.net.model.login.SilentLoginResponse>,
        responseBody: com.zalnono.f1.net.model.login.SilentLoginResponse?
    ) {
        // isSuccessful covers codes 200 to 299, so 204 gives OK and 401 gives KO.
        val result = if (response.isSuccessful) "OK" else "KO"
        val httpCode = response.code().toString()
        // This is null when the body or any link in the code chain is null, and the event then
        // carries no fault code.
        val resultCode = responseBody?.code?.value?.toString()
        analyticsSender.sendEvent(
            AppEvents.SilentLoginRequest(
                resultCode = result,
                httpStatusCode = httpCode,
                csgFaultCode = resultCode
            )
        )
    }

    /**
     * responseBody defaults to null, so a caller without a parsed body still reports the result
     * and HTTP code, with both fault codes null.
     */
    fun reportUserLoginResult(
        response: retrofit2.Response<com.zalnono.f1.net.model.login.LoginResponse>,
        responseBody: com.zalnono.f1.net.model.login.LoginResponse? = null
    ) {
        val result = if (response.isSuccessful) "OK" else "KO"
        val httpCode = response.code().toString()
        val faultCode = responseBody?.fault?.code?.toString()
        val faultSubCode = responseBody?.fault?.subCode?.toString()
        analyticsSender.sendEvent(
            AppEvents.UserLoginRequest(
                resultCode = result,
                httpStatusCode = httpCode,
                csgFaultCode = faultCode,
                csgFaultSubCode = faultSubCode
            )
        )
    }

    fun reportUserLogoutResult(
        response: retrofit2.Response<com.zalnono.f1.net.model.logout.LogoutResponse>,
        responseBody: com.zalnono.f1.net.model.logout.LogoutResponse? = null
    ) {
        val result = if (response.isSuccessful) "OK" else "KO"
        val httpCode = response.code().toString()
        // Null handling is the same as for login: a missing fault leaves both codes null.
        val faultCode = responseBody?.fault?.code?.toString()
        val faultSubCode = responseBody?.fault?.subCode?.toString()
        analyticsSender.sendEvent(
            AppEvents.UserLogoutRequest(
                resultCode = result,
                httpStatusCode = httpCode,
                csgFaultCode = faultCode,
                csgFaultSubCode = faultSubCode
            )
        )
    }
}
