/*
 * Parses a nullable string into an ApiVersion: as a float if possible, else from its first digit
 * run ("v3b" gives 3.0), else the given default.
 */
@file:JvmName("ApiVersionKt")

package com.zalnono.f1.net.model

fun String?.toApiVersionOrDefault(defaultValue: ApiVersion): ApiVersion =
    (this
        ?.toFloatOrNull()
        ?.let { ApiVersion(it) }
        ?: this
            ?.let { Regex("[0-9]+").find(it) }
            ?.value
            ?.toIntOrNull()
            ?.let { ApiVersion(it.toFloat()) })
        ?: defaultValue
