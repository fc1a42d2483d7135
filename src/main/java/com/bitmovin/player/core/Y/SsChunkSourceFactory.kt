/*
 * Creates SmoothStreaming chunk sources and controls how each one's primary data source is made. A
 * ContextualDataSourceFactory gets a data spec built for the stream element, and any other factory
 * makes a plain data source. A transfer listener, when given, is attached before the source goes
 * to DefaultSsChunkSource along with the inherited subtitle settings.
 */
package com.bitmovin.player.core.Y

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource
import androidx.media3.exoplayer.smoothstreaming.SsChunkSource
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifest
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.upstream.CmcdConfiguration
import androidx.media3.exoplayer.upstream.LoaderErrorThrower
import com.bitmovin.player.core.datasource.ContextualDataSourceFactory

class SsChunkSourceFactory(dataSourceFactory: DataSource.Factory) : DefaultSsChunkSource.Factory(dataSourceFactory) {

    override fun createChunkSource(
        manifestLoaderErrorThrower: LoaderErrorThrower,
        manifest: SsManifest,
        elementIndex: Int,
        trackSelection: ExoTrackSelection,
        transferListener: TransferListener?,
        cmcdConfiguration: CmcdConfiguration?,
    ): SsChunkSource {
        // A contextual factory receives the data spec built for this stream element.
        val primaryDataSource = if (dataSourceFactory is ContextualDataSourceFactory) {
            (dataSourceFactory as ContextualDataSourceFactory).createDataSource(
                SmoothDataSpecs.createForStreamElement(manifest, elementIndex)
            )
        } else {
            // A plain factory gets no information about which stream element the source serves.
            dataSourceFactory.createDataSource()
        }

        // With a null listener this data source reports no transfer events.
        if (transferListener != null) {
            primaryDataSource.addTransferListener(transferListener)
        }

        // subtitleParserFactory and parseSubtitlesDuringExtraction are read from the base
        // factory's state when this is called. Settings changed on the factory earlier apply to
        // every chunk source created afterwards.
        return DefaultSsChunkSource(
            manifestLoaderErrorThrower,
            manifest,
            elementIndex,
            trackSelection,
            primaryDataSource,
            cmcdConfiguration,
            subtitleParserFactory,
            parseSubtitlesDuringExtraction,
        )
    }
}
