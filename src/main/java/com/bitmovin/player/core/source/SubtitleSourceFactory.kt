/*
 * Builds Media3 progressive media source factories for subtitle files. The first method fixes
 * every source to a single SubtitleExtractor for one known subtitle format, so each load is
 * handled by that extractor alone. The second passes the data source factory to Factory2 without
 * fixing any format.
 */
package com.bitmovin.player.core.source

import androidx.media3.common.Format
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.media3.extractor.text.SubtitleParser
import com.bitmovin.player.core.exoplayer.SubtitleMediaSource.Factory2

internal class SubtitleSourceFactory {
    fun createSubtitleMediaSourceFactory(
        dataSourceFactory: DataSource.Factory,
        subtitleFormat: Format,
        subtitleParserFactory: SubtitleParser.Factory,
    ): ProgressiveMediaSource.Factory {
        // A parser is created from subtitleFormat for each extractor, so every source built by this
        // factory decodes with that one format.
        return ProgressiveMediaSource.Factory(
            dataSourceFactory,
            ExtractorsFactory {
                // Each call of this lambda builds a new extractor around a new parser, so no
                // extractor or parser instance is shared between calls.
                arrayOf<Extractor>(
                    SubtitleExtractor(
                        subtitleParserFactory.create(subtitleFormat),
                        subtitleFormat,
                    ),
                )
            },
        )
    }

    /**
     * Unlike the method above, no subtitle format or parser factory is involved here.
     */
    fun createMediaSourceFactory(dataSourceFactory: DataSource.Factory) = Factory2(dataSourceFactory)
}
