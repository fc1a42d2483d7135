/*
 * Holds an API error body in optional fields with defaults, plus nested Fault and Detail types for
 * a fault-shaped error; createWith builds one from a description alone.
 */
package com.zalnono.f1.net.model

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    var httpResponseCode: Int = 0,
    val errorDescription: String = "",
    val errorCode: String = "",
    val error: String = "",
    val fault: Fault? = null,
    val message: String = "",
    val resultCode: String = "",
    val resultObj: Any = Any(),
    val systemTime: Long = 0L
) {
    data class Detail(
        @SerializedName("errorcode")
        val errorCode: String = ""
    )

    data class Fault(
        val detail: Detail = Detail(),
        @SerializedName("faultstring")
        val faultString: String = ""
    )

    companion object {
        /**
         * A null description becomes an empty string, so the field stays non-null.
         */
        fun createWith(errorDescription: String?): ErrorResponse = ErrorResponse(errorDescription = errorDescription ?: "")
    }
}
