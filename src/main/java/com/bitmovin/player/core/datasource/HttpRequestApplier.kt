/*
 * Rewrites a DataSpec from an HttpRequest: the URL is converted into the URI, the method name is
 * mapped to a DataSpec method id, and the body and headers are copied over. Headers replace the
 * old ones rather than merging with them, null headers become an empty map, and fields such as
 * position and custom data carry over through buildUpon.
 */
package com.bitmovin.player.core.datasource

import androidx.media3.datasource.DataSpec
import com.bitmovin.player.api.network.HttpRequest
import com.bitmovin.player.core.exoplayer.HttpMethods
import com.bitmovin.player.core.util.UrlConverter

object HttpRequestApplier {
    /**
     * Takes a [DataSpec] and applies the properties of the given [HttpRequest] to the [DataSpec].
     */
    fun applyHttpRequest(dataSpec: DataSpec, httpRequest: HttpRequest): DataSpec {
        return buildDataSpec(dataSpec, httpRequest)
    }

    private fun buildDataSpec(
        dataSpec: DataSpec,
        httpRequest: HttpRequest,
    ): DataSpec {
        return dataSpec.buildUpon()
            .setUri(httpRequest.url.let { UrlConverter.convert(it) })
            .setHttpMethod(HttpMethods.getHttpMethodId(httpRequest.method))
            .setHttpBody(httpRequest.body)
            .setHttpRequestHeaders(httpRequest.headers ?: mapOf())
            .build()
    }
}
