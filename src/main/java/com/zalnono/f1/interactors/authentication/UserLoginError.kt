/*
 * Exception carrying a failed login HTTP response and its possibly null parsed error body.
 */
package com.zalnono.f1.interactors.authentication

import com.zalnono.f1.net.model.login.LoginResponse
import retrofit2.Response

data class UserLoginError(
    val response: Response<LoginResponse>,
    val errorBody: LoginResponse?
) : RuntimeException()
