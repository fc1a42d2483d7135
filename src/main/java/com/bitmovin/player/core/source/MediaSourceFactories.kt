package com.bitmovin.player.core.source

import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import com.bitmovin.player.core.dash.chunk.DashChunkSourceFactory
import com.bitmovin.player.core.dash.media.BitmovinDashMediaSourceFactory
import com.bitmovin.player.core.hls2.SniffingHlsExtractorFactory
import com.bitmovin.player.core.Y.SsChunkSourceFactory
import com.bitmovin.player.core.smooth.media.SsMediaSourceFactoryImpl

/**
 * Creates the Bitmovin DASH media source factory.
 *
 * @param factoryHolder Provides the data source factory used for the manifest.
 * @param chunkSourceFactory The [DashChunkSourceFactory] used for the media chunks.
 */
internal fun createDashMediaSourceFactory(
    factoryHolder: SourceFactoryHolder,
    chunkSourceFactory: DashChunkSourceFactory
): BitmovinDashMediaSourceFactory {
    // The manifest uses the general data source factory, while chunks go through the HTTP-based
    // chunk factory given by the caller.
    return BitmovinDashMediaSourceFactory(
        chunkSourceFactory = chunkSourceFactory,
        manifestDataSourceFactory = factoryHolder.dataSourceFactory
    )
}

/**
 * Creates the Smooth Streaming media source factory.
 *
 * @param factoryHolder The data source factories used to build the [SsMediaSourceFactoryImpl].
 */
internal fun createSsMediaSourceFactory(
    factoryHolder: SourceFactoryHolder
): SsMediaSourceFactoryImpl {
    // Manifests load through the general factory and chunks through the HTTP factory.
    return SsMediaSourceFactoryImpl(
        chunkSourceFactory = SsChunkSourceFactory(factoryHolder.httpDataSourceFactory),
        manifestDataSourceFactory = factoryHolder.dataSourceFactory
    )
}

/**
 * The MP4 flags enable the emsg track, and the flag allows falling back to a file-type based
 * extractor.
 */
internal fun createHlsSegmentConfig(useFiletypeExtractorFallback: Boolean): SniffingHlsExtractorFactory = SniffingHlsExtractorFactory(
    FragmentedMp4Extractor.FLAG_ENABLE_EMSG_TRACK,
    useFiletypeExtractorFallback
)
