/*
 * Maps between DataSpec's integer HTTP method constants and their names in both directions; only
 * GET, HEAD and POST are recognised, and any other value falls back to GET either way.
 */
package com.bitmovin.player.core.exoplayer

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSpec

@UnstableApi
internal object HttpMethods {
    /**
     * An unrecognised method code yields "GET", so the result is never empty.
     */
    fun getHttpMethodName(dataSpec: DataSpec): String {
        return when (dataSpec.httpMethod) {
            DataSpec.HTTP_METHOD_GET -> "GET"
            DataSpec.HTTP_METHOD_HEAD -> "HEAD"
            DataSpec.HTTP_METHOD_POST -> "POST"
            else -> "GET"
        }
    }

    /**
     * Matching is exact and case-sensitive, so "post" maps to the GET constant.
     */
    fun getHttpMethodId(httpMethod: String): Int {
        return when (httpMethod) {
            "GET" -> DataSpec.HTTP_METHOD_GET
            "HEAD" -> DataSpec.HTTP_METHOD_HEAD
            "POST" -> DataSpec.HTTP_METHOD_POST
            else -> DataSpec.HTTP_METHOD_GET
        }
    }
}
