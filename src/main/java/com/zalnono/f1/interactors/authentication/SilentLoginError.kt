/*
 * Exception carrying a failed silent-login HTTP response and its possibly null parsed error body.
 */
package com.zalnono.f1.interactors.authentication

import com.zalnono.f1.net.model.login.SilentLoginResponse
import retrofit2.Response

data class SilentLoginError(
    val response: Response<SilentLoginResponse>,
    val errorBody: SilentLoginResponse?
) : RuntimeException()
