/*
 * Wraps each upstream source in a DownloadEvents together with its request type and the optional
 * tracker. The upstream source comes from the base factory, which receives the request type when
 * it implements RequestTypeDataSourceFactory. Other factory methods are delegated to the base
 * factory.
 */
package com.bitmovin.player.core.datasource

import androidx.media3.datasource.HttpDataSource
import com.bitmovin.player.api.network.HttpRequestType

internal class TrackingHttpDataSourceFactory(
    private val dataSourceType: HttpRequestType,
    private val baseDataSourceFactory: HttpDataSource.Factory,
    private val tracker: DownloadEvents.DownloadEventListener?,
) : HttpDataSource.Factory by baseDataSourceFactory, RequestTypeDataSourceFactory {
    override fun createDataSource(): HttpDataSource {
        return createForRequestType(dataSourceType)
    }

    /**
     * When the base factory implements RequestTypeDataSourceFactory, the type is passed down as
     * well, so stacked factories agree on it.
     */
    override fun createForRequestType(httpRequestType: HttpRequestType): HttpDataSource {
        return DownloadEvents(
            httpRequestType,
            (baseDataSourceFactory as? RequestTypeDataSourceFactory)?.createForRequestType(httpRequestType)
                ?: baseDataSourceFactory.createDataSource(),
            tracker
        )
    }
}
