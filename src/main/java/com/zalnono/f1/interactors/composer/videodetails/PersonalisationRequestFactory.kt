/*
 * Wraps a raw path, body and verb string into a PersonalisationRequest that carries headers built
 * for the user selections API.
 */
package com.zalnono.f1.interactors.composer.videodetails

import com.zalnono.f1.net.api.Api
import com.zalnono.f1.net.api.Headers

import javax.inject.Inject

class PersonalisationRequestFactory @Inject constructor(
    private val headersBuilder: Headers.Builder
) {

    /**
     * Unknown or lower-case verbs become HttpMethod.UNDEFINED instead of raising an error.
     */
    fun createFrom(path: String, body: String, method: String): PersonalisationRequest {
            return PersonalisationRequest(
                path,
                headersBuilder.buildFor(Api.USER_SELECTIONS),
                body,
                HttpMethod.from(method)
            )
    }
}
