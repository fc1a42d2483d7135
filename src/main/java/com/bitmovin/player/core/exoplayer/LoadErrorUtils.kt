/*
 * Reads a failed load's details for the retry and fallback policies: it checks whether an HTTP
 * status code is in a configured list, finds the request type attached to the request, and builds
 * an HttpRequest from the load event. The public functions only delegate to private helpers.
 */
package com.bitmovin.player.core.exoplayer

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.bitmovin.player.api.network.HttpRequest
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.core.datasource.DataSpecCustomData
import java.io.IOException

@UnstableApi
internal object LoadErrorUtils {

    /**
     * Checks whether the [IOException] represents a [HttpDataSource.InvalidResponseCodeException] whose
     * [HttpDataSource.InvalidResponseCodeException.responseCode] is one of [statusCodes].
     */
    fun isFallbackStatusCode(exception: IOException, statusCodes: List<Int>): Boolean =
        (exception as? HttpDataSource.InvalidResponseCodeException)?.responseCode in statusCodes

    /**
     * Never null; loads without attached type data report HttpRequestType.Unknown.
     */
    fun getRequestType(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): HttpRequestType {
        return resolveRequestType(loadErrorInfo)
    }

    fun getHttpRequest(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): HttpRequest {
        return buildHttpRequest(loadErrorInfo)
    }

    private fun resolveRequestType(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): HttpRequestType {
        // The dataSpec carried by an HttpDataSourceException is preferred; for any other exception
        // the load event's dataSpec is used.
        val dataSpec = (loadErrorInfo.exception as? HttpDataSource.HttpDataSourceException)?.dataSpec
            ?: loadErrorInfo.loadEventInfo.dataSpec
        // Only customData that is a DataSpecCustomData counts; null or any other customData type,
        // or a null type inside it, gives Unknown.
        return (dataSpec.customData as? DataSpecCustomData)?.httpRequestType?.let { it }
            ?: HttpRequestType.Unknown
    }

    private fun buildHttpRequest(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): HttpRequest {
        // Unlike resolveRequestType, this always uses the load event's dataSpec, even when the
        // exception carries its own.
        val dataSpec = loadErrorInfo.loadEventInfo.dataSpec
        val httpMethod = HttpMethods.getHttpMethodName(dataSpec)
        // Each header's value list is joined with commas, e.g. ["a", "b"] becomes "a,b"; the body
        // is always null.
        return HttpRequest(
            url = loadErrorInfo.loadEventInfo.uri.toString(),
            headers =
            loadErrorInfo.loadEventInfo.responseHeaders.map { entry ->
                entry.key to entry.value.joinToString(",")
            }.toMap(),
            body = null,
            method = httpMethod,
        )
    }
}
