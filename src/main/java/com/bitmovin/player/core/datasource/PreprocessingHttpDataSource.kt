/*
 * Wraps a base HttpDataSource so that each request and response can pass through the callbacks in
 * the player's network config. open adds a user-agent header, tags the DataSpec with the request
 * type, builds an HttpRequest (a DrmRequest if init data was set), and lets the request callback
 * replace it before opening the base source. If a response callback is set and the type is enabled
 * in the tweaks config, later reads go through a ResponsePreprocessor; otherwise they go straight
 * to the base source. setDrmInitData must come before open to have any effect, and close releases
 * the preprocessor before the base source.
 */
package com.bitmovin.player.core.datasource

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.TransferListener
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.drm.DrmData
import com.bitmovin.player.api.drm.DrmRequest
import com.bitmovin.player.api.network.HttpRequest
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.diagnostics.WarningCallback
import com.bitmovin.player.core.diagnostics.WarningCode2
import com.bitmovin.player.core.exoplayer.HttpMethods
import com.google.common.collect.ImmutableMap
import java.util.concurrent.ExecutionException

class PreprocessingHttpDataSource(
    private val userAgent: String,
    private val dataSourceType: HttpRequestType,
    private val baseDataSource: HttpDataSource,
    private val playerConfig: PlayerConfig,
    private val warningCallback: WarningCallback,
) : HttpDataSource {

    /**
     * Set only through setDrmInitData; when non-null, open builds a DrmRequest instead of a plain
     * HttpRequest.
     */
    private var drmInitData: ByteArray? = null
    /**
     * Set by each open and read by read; null means reads bypass response preprocessing.
     */
    private var responsePreprocessor: ResponsePreprocessor? = null

    private fun addUserAgentHeader(originalDataSpec: DataSpec): DataSpec {
        val userAgentHeader = originalDataSpec.httpRequestHeaders["user-agent"]
        // A non-empty header is kept as is, while a missing or empty one is replaced. For example,
        // {"user-agent": ""} has its key filtered out and is then re-added with userAgent, because
        // ImmutableMap.Builder rejects duplicate keys on build.
        return if (userAgentHeader?.isNotEmpty() == true) {
            originalDataSpec
        } else {
            originalDataSpec.buildUpon().setHttpRequestHeaders(
                ImmutableMap.Builder<String, String>()
                    .putAll(originalDataSpec.httpRequestHeaders.filterKeys { it != "user-agent" })
                    .put("user-agent", userAgent)
                    .build(),
            ).build()
        }
    }

    /**
     * Affects only later calls to open; passing null goes back to plain HttpRequest objects.
     */
    fun setDrmInitData(drmInitData: ByteArray?) {
        this.drmInitData = drmInitData
    }

    override fun addTransferListener(transferListener: TransferListener) {
        baseDataSource.addTransferListener(transferListener)
    }

    override fun clearAllRequestProperties() {
        baseDataSource.clearAllRequestProperties()
    }

    override fun clearRequestProperty(name: String) {
        baseDataSource.clearRequestProperty(name)
    }

    override fun close() {
        responsePreprocessor?.close()
        baseDataSource.close()
    }

    override fun getResponseCode(): Int {
        return baseDataSource.responseCode
    }

    override fun getResponseHeaders(): Map<String, List<String>> {
        return baseDataSource.responseHeaders
    }

    override fun getUri(): Uri? {
        return baseDataSource.uri
    }

    override fun open(originalDataSpec: DataSpec): Long {
        // The user agent is added before anything else, so the request callback already sees the
        // header and can override it.
        val dataSpecWithUserAgent = addUserAgentHeader(originalDataSpec)
            .applyRequestType(dataSourceType)
        val httpRequest = buildHttpRequest(dataSpecWithUserAgent)
        val preprocessedRequest = this.preprocessRequest(httpRequest)
        // When there is no request callback, or it fails, the DataSpec is opened unchanged apart
        // from the user agent and the request type.
        val dataSpec =
            preprocessedRequest?.let { HttpRequestApplier.applyHttpRequest(dataSpecWithUserAgent, it) }
                ?: dataSpecWithUserAgent
        val openResult = baseDataSource.open(dataSpec)
        // Response preprocessing needs both a response callback and the request type listed in
        // httpResponseTypesToPreprocess. In that case the value from startPreprocessing is
        // returned in place of the base source's open result.
        return playerConfig
            .networkConfig
            .preprocessHttpResponseCallback
            ?.takeIf { playerConfig.tweaksConfig.httpResponseTypesToPreprocess.contains(dataSourceType) }
            ?.let { preprocessHttpResponseCallback ->
                ResponsePreprocessor(
                    originalHttpRequest = preprocessedRequest ?: httpRequest,
                    preprocessor = preprocessHttpResponseCallback,
                    requestType = dataSourceType,
                    responseDataSource = baseDataSource,
                    scope = ScopeProvider.create(),
                    openResult = openResult,
                ).let { preprocessor ->
                    preprocessor.startPreprocessing().also { this.responsePreprocessor = preprocessor }
                }
            }
            ?: run {
                // Clears any preprocessor left from an earlier open, so reads for this request are
                // not routed through it.
                responsePreprocessor = null
                openResult
            }
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        return if (responsePreprocessor != null) {
            responsePreprocessor!!.read(buffer, offset, length)
        } else {
            baseDataSource.read(buffer, offset, length)
        }
    }

    override fun setRequestProperty(name: String, value: String) {
        throw UnsupportedOperationException("use preprocessHttpRequest to set a custom header")
    }

    /**
     * Init data is always labelled as a PSSH box; the URL, headers, body and method name come from
     * the DataSpec as it is after the user agent has been added.
     */
    private fun buildHttpRequest(originalDataSpec: DataSpec): HttpRequest {
        return drmInitData
            ?.let { initData ->
                DrmRequest(
                    DrmData(initData, DrmData.Type.PsshBox),
                    originalDataSpec.uri.toString(),
                    originalDataSpec.httpRequestHeaders,
                    originalDataSpec.httpBody,
                    HttpMethods.getHttpMethodName(originalDataSpec),
                )
            }
            ?: HttpRequest(
                originalDataSpec.uri.toString(),
                originalDataSpec.httpRequestHeaders,
                originalDataSpec.httpBody,
                HttpMethods.getHttpMethodName(originalDataSpec),
            )
    }

    /**
     * Blocks the calling thread on the callback's future. An interrupt or a failed future is
     * reported as a warning and gives null, so the request goes out unpreprocessed instead of
     * failing the open.
     */
    private fun preprocessRequest(request: HttpRequest): HttpRequest? {
        return playerConfig
            .networkConfig
            .preprocessHttpRequestCallback
            ?.preprocessHttpRequest(dataSourceType, request)
            ?.let { future ->
                try {
                    future.get()
                } catch (e: InterruptedException) {
                    warningCallback.report(
                        WarningCode2.General,
                        "Could not retrieve preprocessed HTTP request from PreprocessHttpRequestCallback: $uri",
                    )
                    null
                } catch (e: ExecutionException) {
                    warningCallback.report(
                        WarningCode2.General,
                        "Could not retrieve preprocessed HTTP request from PreprocessHttpRequestCallback: $uri",
                    )
                    null
                }
            }
    }

    /**
     * Stores the given request type in the [DataSpecCustomData] of this [DataSpec],
     * creating the custom data if there is none yet.
     */
    private fun DataSpec.applyRequestType(requestType: HttpRequestType): DataSpec =
        updateCustomData { it?.withRequestType(requestType) ?: DataSpecCustomData(requestType) }

    /**
     * Throws IllegalStateException if the DataSpec already carries custom data of any other type,
     * so the custom data is never silently replaced.
     */
    private fun DataSpec.updateCustomData(
        update: (DataSpecCustomData?) -> DataSpecCustomData,
    ): DataSpec {
        val currentCustomData = customData
        check(currentCustomData == null || currentCustomData is DataSpecCustomData) {
            "DataSpec customData must be of type DataSpecCustomData"
        }
        return buildUpon().setCustomData(update(currentCustomData as DataSpecCustomData?)).build()
    }
}
