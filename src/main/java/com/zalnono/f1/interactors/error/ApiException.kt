/*
 * Exception carrying an HTTP status and parsed error body, using its description as message.
 */
package com.zalnono.f1.interactors.error

import com.zalnono.f1.net.model.ErrorResponse

class ApiException(
    val httpCode: Int,
    val errorResponse: ErrorResponse,
) : Exception(errorResponse.errorDescription)
