/*
 * Wraps a Float so API versions compare numerically and print with one decimal, with shared
 * constants for versions 1 to 4.
 */
package com.zalnono.f1.net.model

import java.util.Locale

/**
 * Simple class to represent and compare API versions at runtime.
 */
@JvmInline
value class ApiVersion(val value: Float) : Comparable<ApiVersion> {

    companion object {
        val V1 = ApiVersion(1.0f)
        val V2 = ApiVersion(2.0f)
        val V3 = ApiVersion(3.0f)
        val V4 = ApiVersion(4.0f)

        @JvmName("getVersion2")
        fun getVersion2(): ApiVersion = V2
    }

    override fun compareTo(other: ApiVersion): Int { return this.value.compareTo(other.value) }

    /**
     * Locale.UK forces a dot separator, so 2.0f prints "2.0".
     */
    override fun toString(): String { return String.format(Locale.UK, "%.1f", value) }

}
