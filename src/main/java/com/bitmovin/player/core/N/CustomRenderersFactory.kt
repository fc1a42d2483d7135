/*
 * Builds the player's renderers on top of media3's DefaultRenderersFactory, swapping in custom
 * audio, video and metadata renderers. The constructor's settings are held as fields and handed to
 * each renderer when it is created. The video renderer gets the event emitter, reporter,
 * surface-workaround devices, forced reuse reasons, codec priority callback and the
 * stuck-detection flag. The audio renderer gets the reporter and the priority callback. Text
 * renderers come from the base factory and then have legacy decoding switched by newTextDecoding.
 * Both MediaCodec renderers are built with decoder fallback on, whatever value is passed in.
 */
package com.bitmovin.player.core.N

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.metadata.MetadataDecoderFactory
import androidx.media3.exoplayer.metadata.MetadataOutput
import androidx.media3.exoplayer.text.TextOutput
import androidx.media3.exoplayer.text.TextRenderer
import androidx.media3.exoplayer.video.VideoRendererEventListener
import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.api.ForceReuseVideoCodecReason
import com.bitmovin.player.core.D.EventEmitter2
import com.bitmovin.player.core.O.MetadataRenderer

class CustomRenderersFactory(
    context: Context,
    private val eventEmitter: EventEmitter2,
    private val reporter: RendererReportingListener,
    private val devicesWithSurfaceWorkaround: List<DeviceDescription>,
    private val forceReuseReasons: Set<ForceReuseVideoCodecReason>,
    private val codecInfoPriorityOverride: CodecInfoPriorityOverrideCallback,
    private val stuckDetectionEnabled: Boolean,
    // when enabled, legacy decoding is disabled in the text renderers
    private val newTextDecoding: Boolean,
) : DefaultRenderersFactory(context) {

    override fun buildAudioRenderers(
        context: Context,
        extensionRendererMode: Int,
        mediaCodecSelector: MediaCodecSelector,
        enableDecoderFallback: Boolean,
        audioSink: AudioSink,
        eventHandler: Handler,
        eventListener: AudioRendererEventListener,
        out: ArrayList<Renderer>,
    ) {
        super.buildAudioRenderers(
            context,
            extensionRendererMode,
            mediaCodecSelector,
            enableDecoderFallback,
            audioSink,
            eventHandler,
            eventListener,
            out,
        )
    }

    override fun buildVideoRenderers(
        context: Context,
        extensionRendererMode: Int,
        mediaCodecSelector: MediaCodecSelector,
        enableDecoderFallback: Boolean,
        eventHandler: Handler,
        eventListener: VideoRendererEventListener,
        allowedVideoJoiningTimeMs: Long,
        out: ArrayList<Renderer>,
    ) {
        super.buildVideoRenderers(
            context,
            extensionRendererMode,
            mediaCodecSelector,
            enableDecoderFallback,
            eventHandler,
            eventListener,
            allowedVideoJoiningTimeMs,
            out,
        )
    }

    public override fun buildTextRenderers(
        context: Context,
        output: TextOutput,
        outputLooper: Looper,
        extensionRendererMode: Int,
        out: ArrayList<Renderer>,
    ) {
        // The base call appends to out. The cast filter below skips anything that is not a
        // TextRenderer, but it covers every TextRenderer in the list, not only the ones just
        // added.
        super.buildTextRenderers(context, output, outputLooper, extensionRendererMode, out)

        // legacy decoding is disabled in all text renderers when the new text decoding is enabled
        out.mapNotNull { it as? TextRenderer }
            .forEach {
                it.experimentalSetLegacyDecodingEnabled(!newTextDecoding)
            }
    }

    /**
     * The declared return type is narrowed to CustomVideoRenderer, so callers get the custom type
     * without a cast.
     */
    public override fun createMediaCodecVideoRenderer(
        context: Context,
        codecAdapterFactory: MediaCodecAdapter.Factory,
        mediaCodecSelector: MediaCodecSelector,
        allowedVideoJoiningTimeMs: Long,
        enableDecoderFallback: Boolean,
        eventHandler: Handler,
        eventListener: VideoRendererEventListener,
        maxDroppedFramesToNotify: Int,
    ): CustomVideoRenderer {
        // The incoming enableDecoderFallback is ignored. A failed decoder initialisation can
        // therefore move on to another codec, which is the case CustomVideoRenderer reports as a
        // CodecFallback.
        return CustomVideoRenderer(
            eventEmitter = eventEmitter,
            reporter = reporter,
            devicesWithSurfaceWorkaround = devicesWithSurfaceWorkaround,
            forceReuseReasons = forceReuseReasons,
            codecInfoPriorityOverride = codecInfoPriorityOverride,
            stuckDetectionEnabled = stuckDetectionEnabled,
            context = context,
            codecAdapterFactory = codecAdapterFactory,
            mediaCodecSelector = mediaCodecSelector,
            allowedJoiningTimeMs = allowedVideoJoiningTimeMs,
            enableDecoderFallback = true, // overriding the default to 'true', to always enable codec fallbacks
            eventHandler = eventHandler,
            eventListener = eventListener,
            maxDroppedFramesToNotify = maxDroppedFramesToNotify,
        )
    }

    override fun createMediaCodecAudioRenderer(
        context: Context,
        codecAdapterFactory: MediaCodecAdapter.Factory,
        mediaCodecSelector: MediaCodecSelector,
        enableDecoderFallback: Boolean,
        eventHandler: Handler?,
        eventListener: AudioRendererEventListener?,
        audioSink: AudioSink,
    ): MediaCodecAudioRenderer {
        // As with video, the enableDecoderFallback argument is not used, so audio codec fallbacks
        // stay possible and reach the reporter through CustomAudioRenderer.
        return CustomAudioRenderer(
            context = context,
            codecAdapterFactory = codecAdapterFactory,
            mediaCodecSelector = mediaCodecSelector,
            enableDecoderFallback = true, // overriding the default to 'true', to always enable codec fallbacks
            eventHandler = eventHandler,
            eventListener = eventListener,
            audioSink = audioSink,
            reporter = reporter,
            codecInfoPriorityOverride = codecInfoPriorityOverride,
        )
    }

    /**
     * Super is not called, so the base factory's metadata renderers are replaced by exactly one
     * MetadataRenderer.
     */
    override fun buildMetadataRenderers(
        context: Context,
        output: MetadataOutput,
        outputLooper: Looper,
        extensionRendererMode: Int,
        out: ArrayList<Renderer>,
    ) {
        // This captures the list size before adding, which is the index the new renderer takes in
        // out. For example, with three renderers already present, sizeBefore is 3, and every
        // MetadataRendered report from this renderer carries 3.
        val sizeBefore = out.size
        // Each metadata item with its media period id is forwarded to the reporter under
        // TRACK_TYPE_METADATA, tagged with the index captured above.
        out.add(
            MetadataRenderer(
                output,
                outputLooper,
                MetadataDecoderFactory.DEFAULT,
                false,
                { metadata, mediaPeriodId ->
                    reporter.report(C.TRACK_TYPE_METADATA, RendererReport.MetadataRendered(metadata, mediaPeriodId, sizeBefore))
                },
            ),
        )
    }
}
