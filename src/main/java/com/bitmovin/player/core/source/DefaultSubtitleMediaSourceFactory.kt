/*
 * Turns a source's subtitle tracks into pairs of Format and MediaSource that can be merged beside
 * the main media. Tracks that are not text, or have no URL, are dropped silently. Tracks whose
 * configuration or format can't be derived, or that the player can't render or the parser can't
 * read, are dropped and reported to the DeficiencyService as unsupported.
 */
package com.bitmovin.player.core.source

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.extractor.text.SubtitleParser
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.media.TrackType
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.core.diagnostics.DeficiencyService
import com.bitmovin.player.core.exoplayer.ExoPlayerProvider
import com.bitmovin.player.core.exoplayer.RetryLoadErrorPolicy

internal class DefaultSubtitleMediaSourceFactory(
    private val deficiencyService: DeficiencyService,
    private val exoPlayer: ExoPlayerProvider,
    private val subtitleMediaSourceFactoryProvider: SubtitleSourceFactory,
) : SubtitleMediaSourceFactory {

    override fun createSubtitleMediaSources(
        tracks: List<SubtitleTrack>,
        dataSourceFactory: DataSource.Factory,
        subtitleParserFactory: SubtitleParser.Factory,
        allowUriSubtitles: Boolean,
        bitmovinLoadErrorHandlingPolicy: RetryLoadErrorPolicy,
    ): List<Pair<Format, MediaSource>> {
        // The output keeps the input order, minus dropped tracks. An empty track list gives an
        // empty result.
        return tracks.mapNotNull { subtitleTrack ->
            if (subtitleTrack.type != TrackType.Text || subtitleTrack.url.isNullOrEmpty()) {
                return@mapNotNull null
            }

            val subtitleConfiguration = subtitleTrack.toSubtitleConfiguration()
            val subtitleFormat = subtitleConfiguration?.toFormat()

            // After this check, Kotlin smart-casts subtitleConfiguration and subtitleFormat to
            // non-null for the code below.
            if (
                !(
                    subtitleConfiguration != null
                        && subtitleFormat != null
                        && exoPlayer.canRenderSubtitleFormat(subtitleFormat)
                        && subtitleParserFactory.supportsFormat(subtitleFormat)
                    )
            ) {
                deficiencyService.report(
                    SourceWarningCode.UnsupportedCodecOrFormat, subtitleTrack.url
                )
                return@mapNotNull null
            }

            // When allowUriSubtitles is true, a format-specific factory loads the file from the
            // configuration's URI. Otherwise the generic factory builds the source from the
            // configuration itself with an unset duration. Both paths use the retry policy.
            subtitleFormat to if (allowUriSubtitles) {
                subtitleMediaSourceFactoryProvider.createSubtitleMediaSourceFactory(
                    dataSourceFactory,
                    subtitleFormat,
                    subtitleParserFactory
                ).setLoadErrorHandlingPolicy(bitmovinLoadErrorHandlingPolicy)
                    .createMediaSource(MediaItem.fromUri(subtitleConfiguration.uri.toString()))
            } else {
                subtitleMediaSourceFactoryProvider.createMediaSourceFactory(dataSourceFactory)
                    .setLoadErrorHandlingPolicy(bitmovinLoadErrorHandlingPolicy)
                    .createMediaSource(subtitleConfiguration, C.TIME_UNSET)
            }
        }
    }
}
