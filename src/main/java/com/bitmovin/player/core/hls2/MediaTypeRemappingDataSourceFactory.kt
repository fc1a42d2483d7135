/*
 * Lets one shared HLS data source factory be reused per track while still telling generic media
 * loads apart.
 */
package com.bitmovin.player.core.hls2

import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.hls.HlsDataSourceFactory

/**
 * Remaps C.DATA_TYPE_MEDIA to the specified [remappedDataType] before delegating to [delegate].
 */
@OptIn(UnstableApi::class)
internal class MediaTypeRemappingDataSourceFactory(
    private val remappedDataType: Int,
    private val delegate: HlsDataSourceFactory,
) : HlsDataSourceFactory {

    override fun createDataSource(dataType: Int): DataSource {
        // The local value shadows the parameter. With remappedDataType set to
        // C.DATA_TYPE_CUSTOM_BASE + 1, a C.DATA_TYPE_MEDIA request reaches the delegate as that
        // custom type, while C.DATA_TYPE_DRM is forwarded as is.
        val dataType = if (dataType == C.DATA_TYPE_MEDIA) remappedDataType else dataType
        return delegate.createDataSource(dataType)
    }
}
