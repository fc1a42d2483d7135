/*
 * Enumerates HTTP verbs with a string parser, where UNDEFINED catches any other input.
 */
package com.zalnono.f1.interactors.composer.videodetails

enum class HttpMethod {
    GET,
    PUT,
    DELETE,
    POST,
    PATCH,
    UNDEFINED;

    companion object {

        /**
         * Matching is exact and case sensitive, so "get" or "HEAD" yields UNDEFINED.
         */
        fun from(method: String): HttpMethod {
            return when (method) {
                "GET" -> GET
                "PUT" -> PUT
                "POST" -> POST
                "PATCH" -> PATCH
                "DELETE" -> DELETE
                else -> UNDEFINED
            }
        }
    }
}
