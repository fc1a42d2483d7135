/*
 * Builds the subtitle parsing and subtitle source objects. The parser factory wraps media3's
 * default factory in a TTML-aware one.
 */
package com.bitmovin.player.core.factory

import androidx.media3.extractor.text.DefaultSubtitleParserFactory
import androidx.media3.extractor.text.SubtitleParser
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.source.SubtitleSourceFactory
import com.bitmovin.player.core.subtitle.TtmlAwareSubtitleParserFactory

internal abstract class SubtitleModule {
    companion object {

        fun createSubtitleParserFactory(playerConfig: PlayerConfig): SubtitleParser.Factory {
            return TtmlAwareSubtitleParserFactory(
                wrappedFactory = DefaultSubtitleParserFactory(),
                shouldApplyTtmlRegionWorkaround = { playerConfig.tweaksConfig.shouldApplyTtmlRegionWorkaround },
            )
        }

        /**
         * Returns a new SubtitleSourceFactory on every call.
         */
        fun createSubtitleStore(): SubtitleSourceFactory {
            return SubtitleSourceFactory()
        }
    }
}
