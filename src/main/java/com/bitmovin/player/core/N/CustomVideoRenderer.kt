/*
 * Extends media3's MediaCodec video renderer with device, reporting and recovery hooks. Devices
 * listed by name or model extend the base check for the output-surface workaround. Each rendered
 * frame and each codec fallback is reported, and the priority callback reorders candidate codecs
 * tagged as video. Reuse decisions pass through CodecReuseUtil, so configured reasons can turn a
 * refusal into reuse with reconfiguration, and any refusal that remains emits an info event. Stuck
 * detection, when enabled, turns output lagging the playback position into a recoverable renderer
 * exception, and setCodecEnabled can hold the codec off.
 */
package com.bitmovin.player.core.N

import android.content.Context
import android.os.Build
import android.os.Handler
import androidx.annotation.RequiresApi
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer
import androidx.media3.exoplayer.video.VideoRendererEventListener
import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.api.ForceReuseVideoCodecReason
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.base.internal.util.EnvironmentUtil
import com.bitmovin.player.core.D.EventEmitter2

/**
 * Bitmovin customization of Exoplayer's [MediaCodecVideoRenderer].
 *
 * Modifications:
 * - MediaCodec stuck detection, throws a recoverable renderer exception
 * - reporting of rendered frames
 * */
class CustomVideoRenderer(
    private val eventEmitter: EventEmitter2,
    private val devicesWithSurfaceWorkaround: List<DeviceDescription>,
    private val reporter: RendererReportingListener,
    private val forceReuseReasons: Set<ForceReuseVideoCodecReason>,
    private val codecInfoPriorityOverride: CodecInfoPriorityOverrideCallback,
    private val stuckDetectionEnabled: Boolean,
    context: Context,
    codecAdapterFactory: MediaCodecAdapter.Factory,
    mediaCodecSelector: MediaCodecSelector,
    allowedJoiningTimeMs: Long,
    enableDecoderFallback: Boolean,
    eventHandler: Handler,
    eventListener: VideoRendererEventListener,
    maxDroppedFramesToNotify: Int,
) : MediaCodecVideoRenderer(
    context,
    codecAdapterFactory,
    mediaCodecSelector,
    allowedJoiningTimeMs,
    enableDecoderFallback,
    eventHandler,
    eventListener,
    maxDroppedFramesToNotify,
) {
    /**
     * Starts true. While it is false, shouldInitCodec refuses every codec, so the renderer runs
     * without one until setCodecEnabled(true).
     */
    private var codecEnabled = true

    /**
     * Returns true when the base check does, or when any listed description matches this device.
     * DeviceName entries are compared with the device name and ModelName entries with the model
     * name, each by exact string equality.
     */
    public override fun codecNeedsSetOutputSurfaceWorkaround(name: String): Boolean {
        return super.codecNeedsSetOutputSurfaceWorkaround(name) ||
            devicesWithSurfaceWorkaround.any {
                when (it) {
                    is DeviceDescription.DeviceName -> EnvironmentUtil.getDeviceName() == it.name
                    is DeviceDescription.ModelName -> EnvironmentUtil.getModelName() == it.name
                }
            }
    }

    /**
     * Renders the output buffer like the base method and then reports the rendered frame to [reporter].
     * */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public override fun renderOutputBufferV21(
        codec: MediaCodecAdapter,
        index: Int,
        presentationTimeUs: Long,
        releaseTimeNs: Long,
    ) {
        // The report comes after the base render, so a frame is reported only when the base call
        // returned without throwing.
        super.renderOutputBufferV21(codec, index, presentationTimeUs, releaseTimeNs)

        reporter.report(trackType, RendererReport.FrameRendered)
    }

    /**
     * Detects if the MediaCodec component is in a "stuck" state by checking if the
     * last output buffer time is too far behind the current position.
     *
     * If the renderer is considered stuck, a recoverable renderer exception is thrown.
     *
     * @param positionUs The current playback position in microseconds.
     * @param lastOutputBufferTimeUs The presentation time in microseconds of the last processed output buffer.
     * @param format The current format being rendered.
     */
    override fun bitmovinMaybeDetectStuckRenderer(
        positionUs: Long,
        lastOutputBufferTimeUs: Long,
        format: Format?,
    ) {
        // When disabled, this returns at once, so no warning or exception comes from here.
        if (!stuckDetectionEnabled) {
            return
        }

        // All three conditions must hold: a known last output time, a lag of more than 0.5 s
        // behind the position, and a position more than 1 s past lastResetPositionUs. Example:
        // last output 2_000_000, reset 0, position 2_600_000 gives 2_600_000 > 2_500_000 and >
        // 1_000_000, so it counts as stuck; at 2_400_000 it does not.
        if (lastOutputBufferTimeUs != C.TIME_UNSET &&
            positionUs > lastOutputBufferTimeUs + STUCK_THRESHOLD_US &&
            positionUs > lastResetPositionUs + STUCK_THRESHOLD_FROM_START_US
        ) {
            // The lag in microseconds, used in both the warning and the exception message; in the
            // example above it is 600_000.
            val lastFrameSent = positionUs - lastOutputBufferTimeUs
            eventEmitter.emit(
                PlayerEvent.Warning(
                    PlayerWarningCode.General,
                    "Video decoder got stuck while using coded ${codecInfo?.name},  " +
                        "last processed output buffer time was $lastFrameSent us ago",
                ),
            )
            // The warning is emitted before the throw so listeners still receive it. The true
            // argument marks the renderer exception as recoverable.
            throw createRendererException(
                IllegalStateException(
                    "Renderer is stuck, last processed output buffer time was " +
                        "$lastFrameSent us ago",
                ),
                format,
                true,
                PlaybackException.ERROR_CODE_DECODING_FAILED,
            )
        }
    }

    /**
     * As in the audio renderer, the callback's list replaces the available video codecs unchanged.
     */
    override fun overrideCodecInfosPriorityBitmovin(availableCodecInfos: List<MediaCodecInfo>): List<MediaCodecInfo> {
        return codecInfoPriorityOverride.invoke(MediaType.Video, availableCodecInfos)
    }

    /**
     * Reports only when a fallback codec was found, mirroring the audio renderer.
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
     * The base evaluation runs first and forced reuse may rewrite it. The info check sees the
     * rewritten result, so a refusal fully covered by forceReuseReasons yields CodecReuseUtil's
     * warning and no info event.
     */
    override fun canReuseCodec(
        codecInfo: MediaCodecInfo,
        oldFormat: Format,
        newFormat: Format,
    ): DecoderReuseEvaluation =
        super.canReuseCodec(codecInfo, oldFormat, newFormat)
            .let {
                CodecReuseUtil.applyForceReuse(it, codecInfo.name, forceReuseReasons, eventEmitter)
            }
            .also {
                if (it.result == DecoderReuseEvaluation.REUSE_RESULT_NO) {
                    eventEmitter.emit(
                        PlayerEvent.Info("Unable to reuse codec $codecInfo for reasons: ${it.discardReasons}"),
                    )
                }
            }

    /**
     * codecEnabled is checked first, so the base check is never reached while the codec is
     * disabled.
     */
    override fun shouldInitCodec(codecInfo: MediaCodecInfo): Boolean {
        return codecEnabled && super.shouldInitCodec(codecInfo)
    }

    /**
     * Only a real change acts. Enabling just lifts the block in shouldInitCodec, while disabling
     * also releases any existing codec.
     */
    fun setCodecEnabled(enabled: Boolean) {
        if (enabled != codecEnabled) {
            codecEnabled = enabled

            // if the codec was disabled, but was already initialized, we need to release it now.
            if (!enabled) {
                releaseCodec()
                // Signals through media3 that this renderer's capabilities changed once the codec
                // is gone.
                onRendererCapabilitiesChanged()
            }
        }
    }

    companion object {
        /** The duration after which a stuck rendered gets reset */
        private const val STUCK_THRESHOLD_US = 500_000L
        /**
         * The position must be this far, 1 s, past lastResetPositionUs before any lag counts as
         * stuck. The 500_000 above is the allowed lag of output behind the position.
         */
        private const val STUCK_THRESHOLD_FROM_START_US = 1_000_000L
    }
}
