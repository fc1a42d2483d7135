package com.bitmovin.player.core.hls2

import androidx.media3.common.C
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.hls.HlsDataSourceFactory
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.core.datasource.ContextualDataSourceFactory

internal class HttpRequestDataSourceFactory(
    private val dataSourceFactory: DataSource.Factory,
) : HlsDataSourceFactory {

    /**
     * dataType values come from media3 or from MediaTypeRemappingDataSourceFactory, which turns
     * DATA_TYPE_MEDIA into the custom values below.
     */
    override fun createDataSource(dataType: Int): DataSource {
        val contextualDataSourceFactory = dataSourceFactory as? ContextualDataSourceFactory
        if (contextualDataSourceFactory == null) {
            // If the data source factory is not contextual, we simply return the default data source.
            return dataSourceFactory.createDataSource()
        }

        // Based on the data type reported by media3, we map it to the HttpRequestType to have a more detailed
        // context about the actual request being made.
        val httpRequestType = when (dataType) {
            C.DATA_TYPE_UNKNOWN, C.DATA_TYPE_MEDIA -> HttpRequestType.Unknown
            // For HLS, DRM loads here are the AES key requests.
            C.DATA_TYPE_DRM -> HttpRequestType.KeyHlsAes
            // Custom data types for video, audio and text media
            C.DATA_TYPE_CUSTOM_BASE + 1 -> HttpRequestType.MediaVideo
            C.DATA_TYPE_CUSTOM_BASE + 2 -> HttpRequestType.MediaAudio
            C.DATA_TYPE_CUSTOM_BASE + 3 -> HttpRequestType.MediaSubtitles
            else -> HttpRequestType.Unknown
        }

        return contextualDataSourceFactory.createDataSource(httpRequestType)
    }
}
