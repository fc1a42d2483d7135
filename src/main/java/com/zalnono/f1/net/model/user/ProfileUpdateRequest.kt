/*
 * Request body pairing a path string with a list of Value entries, both defaulting to empty.
 */
package com.zalnono.f1.net.model.user

data class ProfileUpdateRequest(
    val path: String = "",
    val value: List<Value> = emptyList()
)
