/*
 * Creates PreprocessingHttpDataSource instances for the configured request type, or for a type
 * given per call. The upstream source comes from the base factory, which receives the request type
 * when it implements RequestTypeDataSourceFactory. All other HttpDataSource.Factory methods are
 * delegated to the base factory.
 */
package com.bitmovin.player.core.datasource

import androidx.media3.datasource.HttpDataSource
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.core.diagnostics.WarningCallback

internal class PreprocessingHttpDataSourceFactory(
    private val userAgent: String,
    private val dataSourceType: HttpRequestType,
    private val baseDataSourceFactory: HttpDataSource.Factory,
    private val playerConfig: PlayerConfig,
    private val warningCallback: WarningCallback,
) : HttpDataSource.Factory by baseDataSourceFactory, RequestTypeDataSourceFactory {
    /**
     * Sources made here are tagged with the request type given to this factory.
     */
    override fun createDataSource(): HttpDataSource {
        return createForRequestType(dataSourceType)
    }

    /**
     * The given type, not dataSourceType, is used both for the wrapper and for the base factory,
     * so one factory can serve several request types.
     */
    override fun createForRequestType(httpRequestType: HttpRequestType): HttpDataSource {
        return PreprocessingHttpDataSource(
            userAgent,
            httpRequestType,
            (baseDataSourceFactory as? RequestTypeDataSourceFactory)?.createForRequestType(httpRequestType)
                ?: baseDataSourceFactory.createDataSource(),
            playerConfig,
            warningCallback
        )
    }
}
