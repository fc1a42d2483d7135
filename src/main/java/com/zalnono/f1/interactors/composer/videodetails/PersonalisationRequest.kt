/*
 * Immutable bundle of path, headers, body and verb for a personalisation call.
 */
package com.zalnono.f1.interactors.composer.videodetails

data class PersonalisationRequest(
    val path: String,
    val headers: Map<String, String>,
    val body: String,
    val method: HttpMethod
)
