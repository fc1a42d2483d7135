package com.bitmovin.player.core.N

import androidx.media3.exoplayer.DecoderReuseEvaluation
import com.bitmovin.player.api.ForceReuseVideoCodecReason
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.D.EventEmitter2

object CodecReuseUtil {
    /**
     * Enforces codec reuse for the given reasons specified in [forceReuseVideoCodecReasons]. This requires
     * that every discard reason of [decoderReuseEvaluation] is covered by [forceReuseVideoCodecReasons].
     *
     * If [decoderReuseEvaluation] is already considered re-usable then [decoderReuseEvaluation] is returned
     * unchanged.
     * */
    internal fun applyForceReuse(
        decoderReuseEvaluation: DecoderReuseEvaluation,
        codecName: String,
        forceReuseVideoCodecReasons: Set<ForceReuseVideoCodecReason>,
        eventEmitter: EventEmitter2,
    ): DecoderReuseEvaluation {
        // completely reusable, no need to touch this
        if (decoderReuseEvaluation.discardReasons == 0) {
            // A discard reasons value of 0 means the base evaluation needs no override.
            return decoderReuseEvaluation
        }

        // all flags that represent opting into forced re-use
        val toForceReuseFlags = forceReuseVideoCodecReasons.fold(0) { acc, flag ->
            acc or flag.toReuseFlag()
        }

        // checks that every discard reason is covered by the opted-in reasons
        val discardReasonMatch = decoderReuseEvaluation.discardReasons or toForceReuseFlags == toForceReuseFlags
        // OR-ing adds no new bits only if every discard bit is already opted in. Example: discards
        // 256|64 against opt-in 256 gives 320, not 256, so reuse is not forced.
        if (!discardReasonMatch) {
            // we are not applicable to force re-use this
            return decoderReuseEvaluation
        }

        // Lists only the opted-in reasons that actually occurred, for the warning text.
        val allowedForceReuseCodecReasons = forceReuseVideoCodecReasons
            .filter { decoderReuseEvaluation.hasDiscardReasons(it.toReuseFlag()) }

        eventEmitter.emit(
            PlayerEvent.Warning(
                PlayerWarningCode.General,
                "Force reusing codec \"$codecName\" " +
                    "because ForceReuseVideoCodecReason: ${allowedForceReuseCodecReasons.joinToString(", ")}",
            ),
        )

        // return a re-usable decoder evaluation
        return DecoderReuseEvaluation(
            decoderReuseEvaluation.decoderName,
            decoderReuseEvaluation.oldFormat,
            decoderReuseEvaluation.newFormat,
            DecoderReuseEvaluation.REUSE_RESULT_YES_WITH_RECONFIGURATION,
            DecoderReuseEvaluation.REUSE_RESULT_NO,
        )
    }

    /**
     * True only if every bit of discardReason is set.
     */
    private fun DecoderReuseEvaluation.hasDiscardReasons(discardReason: Int): Boolean {
        return discardReasons and discardReason == discardReason
    }

    // discard reason flags of DecoderReuseEvaluation
    private fun ForceReuseVideoCodecReason.toReuseFlag(): Int {
        // These values must match the discard reason bit flags of DecoderReuseEvaluation, or the
        // coverage check compares unrelated bits.
        return when (this) {
            ForceReuseVideoCodecReason.MaxResolutionExceeded ->
                DecoderReuseEvaluation.DISCARD_REASON_VIDEO_MAX_RESOLUTION_EXCEEDED
            ForceReuseVideoCodecReason.MaxInputSizeExceeded ->
                DecoderReuseEvaluation.DISCARD_REASON_MAX_INPUT_SIZE_EXCEEDED
            ForceReuseVideoCodecReason.ColorInfoMismatch ->
                DecoderReuseEvaluation.DISCARD_REASON_VIDEO_COLOR_INFO_CHANGED
        }
    }
}
