/*
 * Carries a request URI and HTTP method, which default to an empty URI and GET.
 */
package com.zalnono.f1.net.model.content

data class Steering(
    val uri: String = "",
    val httpMethod: String = "GET"
)
