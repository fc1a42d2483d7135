package com.bitmovin.player.core.hls2

import android.net.Uri
import androidx.media3.common.FileTypes
import androidx.media3.common.Format
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.hls.BundledHlsMediaChunkExtractor
import androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.mp4.FragmentedMp4Extractor

/**
 * An extractor factory that can use a custom logic to sniff the file type and instantiate the best corresponding
 * extractor. It also makes sure to configure a Fragmented MP4 extractor with the given [mp4Flags].
 *
 * This class is inspired by Media3 DefaultHlsExtractorFactory implementation.
 */
@OptIn(UnstableApi::class)
internal class SniffingHlsExtractorFactory(
    private val mp4Flags: Int,
    private val useCustomExtractor: Boolean,
) : DefaultHlsExtractorFactory() {
    fun createExtractorBySniffing(
        uri: Uri,
        format: Format,
        muxedCaptionFormats: List<Format>?,
        timestampAdjuster: TimestampAdjuster,
        responseHeaders: Map<String, List<String>>,
        sniffingExtractorInput: ExtractorInput,
    ): BundledHlsMediaChunkExtractor {
        // Candidate types in priority order: MIME type, then response headers, then URI, then the
        // default order; duplicates and unknowns are skipped.
        val mimeTypeSniffedFormat = FileTypes.inferFileTypeFromMimeType(format.sampleMimeType)
        val mediaPlaylistResponseHeadersSniffedFormat =
            FileTypes.inferFileTypeFromResponseHeaders(responseHeaders)
        val uriSniffedFormat = FileTypes.inferFileTypeFromUri(uri)

        val orderedFileTypes = mutableListOf<@FileTypes.Type Int>()

        fun addFileType(fileType: @FileTypes.Type Int) {
            // Add the file type to the orderedFileTypes list if it is valid and not already added.
            addFileTypeIfValidAndNotPresent(fileType, orderedFileTypes)
        }

        addFileType(mimeTypeSniffedFormat)
        addFileType(mediaPlaylistResponseHeadersSniffedFormat)
        addFileType(uriSniffedFormat)

        for (fileType in DEFAULT_EXTRACTOR_ORDER) {
            addFileType(fileType)
        }

        // Iterates over a snapshot so the list is not read while it could still change.
        val orderedFileTypesCopy = orderedFileTypes.toList()
        // The fallback uses a different priority from the sniff order: URI wins over response
        // headers, and TS is used when nothing is known.
        val expectedFileType =
            if (mimeTypeSniffedFormat != FileTypes.UNKNOWN) {
                mimeTypeSniffedFormat
            } else if (uriSniffedFormat != FileTypes.UNKNOWN) {
                uriSniffedFormat
            } else if (mediaPlaylistResponseHeadersSniffedFormat != FileTypes.UNKNOWN) {
                mediaPlaylistResponseHeadersSniffedFormat
            } else {
                FileTypes.TS
            }

        var fallbackExtractor: Extractor? = null
        // Each sniff peeks from the start of the input, so the peek position must be reset before
        // the first attempt.
        sniffingExtractorInput.resetPeekPosition()
        for (fileType in orderedFileTypesCopy.asSequence()) {
            val extractor =
                Assertions.checkNotNull(
                    createExtractorByFileType(fileType, format, muxedCaptionFormats, timestampAdjuster))
            // The first extractor that recognises the data wins, even if it differs from the
            // expected type.
            if (sniffQuietly(extractor, sniffingExtractorInput)) {
                return BundledHlsMediaChunkExtractor(extractor, format, timestampAdjuster)
            }

            // Keeps the extractor for the expected type in case no sniff succeeds.
            if (fileType == expectedFileType) {
                fallbackExtractor = extractor
            }
        }

        // We have not been able to sniff the file type. Return the expected file type extractor.
        return BundledHlsMediaChunkExtractor(
            Assertions.checkNotNull(fallbackExtractor),
            format,
            timestampAdjuster
        )
    }

    override fun createExtractor(
        uri: Uri,
        format: Format,
        muxedCaptionFormats: List<Format>?,
        timestampAdjuster: TimestampAdjuster,
        responseHeaders: Map<String, List<String>>,
        sniffingExtractorInput: ExtractorInput,
        playerId: PlayerId,
    ): BundledHlsMediaChunkExtractor {
        val baseExtractor = if (useCustomExtractor) {
            // Use our custom extractor factory to get the best extractor for the given uri.
            createExtractorBySniffing(
                uri,
                format,
                muxedCaptionFormats,
                timestampAdjuster,
                responseHeaders,
                sniffingExtractorInput,
            )
        } else {
            // Use original media3 logic to create the right extractor.
            super.createExtractor(
                uri,
                format,
                muxedCaptionFormats,
                timestampAdjuster,
                responseHeaders,
                sniffingExtractorInput,
                playerId,
            )
        }

        val extractor = baseExtractor.extractor

        // If this is a Fragmented MP4 one, we make sure it is configured properly with the given mp4Flags.
        if (extractor is FragmentedMp4Extractor) {
            // Rewrapped so every fragmented MP4 extractor, custom or from media3, carries the
            // mp4Flags.
            return BundledHlsMediaChunkExtractor(
                FragmentedMp4Configurator.configure(extractor, mp4Flags),
                baseExtractor.multivariantPlaylistFormat,
                baseExtractor.timestampAdjuster
            )
        }
        return baseExtractor
    }
}
