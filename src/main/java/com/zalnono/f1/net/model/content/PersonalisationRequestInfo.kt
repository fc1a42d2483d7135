/*
 * Holds the request's uri, its method (POST by default) and body ("{}" by default).
 */
package com.zalnono.f1.net.model.content

data class PersonalisationRequestInfo(
    val uri: String = "",
    val httpMethod: String = "POST",
    val body: String = "{}",
)
