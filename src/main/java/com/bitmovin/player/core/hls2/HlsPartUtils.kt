package com.bitmovin.player.core.hls2

import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.hls.HlsMediaChunk
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist

@OptIn(UnstableApi::class)
internal object HlsPartUtils {
    /**
     * Returns true whenever there is too little information to judge, so only a measured mismatch
     * blocks the update.
     */
    fun isPartDurationAligned(
        previous: HlsMediaChunk?,
        playlist: HlsMediaPlaylist?,
        allowUnaligned: Boolean,
    ): Boolean {
        if (!allowUnaligned) return true

        // A partIndex of C.INDEX_UNSET means the previous chunk was a full segment, not a part.
        val partIndex = previous?.partIndex?.takeIf { it != C.INDEX_UNSET }
        if (partIndex == null || playlist == null) {
            return true
        }

        val lastSegment = playlist.segments?.lastOrNull() ?: return true
        // The previous part index must fall inside the trailing parts list to be summed.
        if (playlist.trailingParts.size <= partIndex) {
            return true
        }

        val sumOfPartDurations = sumPartDurations(playlist.trailingParts, partIndex)
        val durationOffset =
            sumOfPartDurations.toFloat() / lastSegment.durationUs
        // Allows 1% tolerance; e.g. parts summing to 5,980,000 us against a 6,000,000 us segment
        // gives 0.9967, which passes.
        return durationOffset in 0.99..1.01
    }

    // Sums the part durations up to and including partIndex; a preload part counts the last non-preload duration.
    private fun sumPartDurations(parts: List<HlsMediaPlaylist.Part>, partIndex: Int): Long {
        var sum = 0L
        var partDuration = 0L
        for (part in parts.take(partIndex + 1)) {
            if (!part.isPreload) {
                partDuration = part.durationUs
            }
            sum += partDuration
        }
        return sum
    }
}
