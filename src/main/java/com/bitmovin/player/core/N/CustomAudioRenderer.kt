/*
 * Extends media3's MediaCodec audio renderer with two hooks. A codec fallback is reported to the
 * given reporter under this renderer's track type. The candidate codec list is passed to the
 * priority callback, tagged as audio, and the callback's result is returned in its place. The
 * constructor passes everything else straight to the base renderer.
 */
package com.bitmovin.player.core.N

import android.content.Context
import android.os.Handler
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import com.bitmovin.player.api.media.MediaType

class CustomAudioRenderer(
    context: Context,
    codecAdapterFactory: MediaCodecAdapter.Factory,
    mediaCodecSelector: MediaCodecSelector,
    enableDecoderFallback: Boolean,
    eventHandler: Handler?,
    eventListener: AudioRendererEventListener?,
    audioSink: AudioSink,
    private val reporter: RendererReportingListener,
    private val codecInfoPriorityOverride: CodecInfoPriorityOverrideCallback,
) : MediaCodecAudioRenderer(
    context,
    codecAdapterFactory,
    mediaCodecSelector,
    enableDecoderFallback,
    eventHandler,
    eventListener,
    audioSink,
) {
    /**
     * Reports only when a fallback codec exists; a failed initialisation with nothing to fall back
     * to produces no report here.
     */
    override fun onFallbackOnCodecErrorBitmovin(
        failedCodecInfo: MediaCodecInfo,
        failedException: MediaCodecRenderer.DecoderInitializationException,
        fallbackCodecInfo: MediaCodecInfo?,
    ) {
        if (fallbackCodecInfo != null) {
            reporter.report(
                trackType,
                RendererReport.CodecFallback(
                    failedCodecInfo,
                    failedException,
                    fallbackCodecInfo,
                ),
            )
        }
    }

    /**
     * The callback's list is returned unchanged, so its order and contents alone decide which
     * audio codecs remain candidates.
     */
    override fun overrideCodecInfosPriorityBitmovin(availableCodecInfos: List<MediaCodecInfo>): List<MediaCodecInfo> {
        return codecInfoPriorityOverride.invoke(MediaType.Audio, availableCodecInfos)
    }
}
