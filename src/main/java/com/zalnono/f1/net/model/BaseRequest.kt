package com.zalnono.f1.net.model

/**
 * Base of a request sent to the API.
 */
interface BaseRequest {
    /**
     * Unlike locale and path, these two carry no documentation here.
     */
    val channel: String

    val deviceType: String

    /** The locale of the request. */
    val locale: String

    /** URL path of the request */
    val path: String
}
