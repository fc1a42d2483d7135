/*
 * Turns renderer reports into player output. A Done report runs the stored callback on the
 * caller's thread; a period report becomes a renderer event for the player event listener; a
 * decoder fallback becomes a warning sent to the error reporter. The last two run in coroutines
 * launched in a main scope made at construction, and dispose cancels that scope and clears the
 * listener and callback, so the instance cannot be reused afterwards.
 */
package com.bitmovin.player.core.exoplayer

import androidx.media3.common.util.UnstableApi
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.renderer.RendererReport
import com.bitmovin.player.core.analytics.ReadingPeriodAnalyticsCollector
import com.bitmovin.player.core.diagnostics.PlayerErrorReporter
import com.bitmovin.player.core.metadata.PlayerEventListener
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@UnstableApi
internal class RendererReportProcessor(
    scopeProvider: ScopeProvider,
    private val analyticsCollector: ReadingPeriodAnalyticsCollector,
    private val playerDeficiencyService: PlayerErrorReporter,
) : RendererEventSink {
    /**
     * Read inside the launched coroutine, so a listener set or cleared before it runs decides who
     * is told.
     */
    private var playerEventListener: PlayerEventListener? = null
    /**
     * Run directly from sendReport, not through the scope.
     */
    private var reportCallback: (() -> Unit)? = null
    /**
     * One scope per instance; once cancelled by dispose, later launches start no work.
     */
    private val scope = scopeProvider.createMainScope("RendererReportProcessor")

    fun getPlayerEventListener(): PlayerEventListener? = playerEventListener

    /**
     * Cancelling first stops queued events before the listener and callback are cleared.
     */
    override fun dispose() {
        scope.cancel()
        setPlayerEventListener(null)
        setReportCallback(null)
    }

    fun getReportCallback(): (() -> Unit)? = reportCallback

    override fun setPlayerEventListener(playerEventListener: PlayerEventListener?) {
        this.playerEventListener = playerEventListener
    }

    override fun setReportCallback(reportCallback: (() -> Unit)?) {
        this.reportCallback = reportCallback
    }

    /**
     * The index is used only for decoder fallback reports.
     */
    override fun sendReport(index: Int, report: RendererReport) {
        when (report) {
            is RendererReport.Done -> reportCallback?.invoke()
            is RendererReport.PeriodReport -> sendRendererEvent(report)
            is RendererReport.DecoderFallback -> launchDecoderWarning(index, report)
        }
    }

    /**
     * If the index has no decoder type name, no warning is sent.
     */
    private fun launchDecoderWarning(index: Int, report: RendererReport.DecoderFallback) {
        val decoderName = index.getDecoderTypeName() ?: return
        scope.launch {
            // The message names the decoder type, the failed decoder, the error message and the
            // fallback decoder.
            playerDeficiencyService.report(
                PlayerEvent.Warning(
                    code = PlayerWarningCode.DecoderInitializationFallback,
                    message =
                    "Decoder init of $decoderName decoder ${report.failedDecoder.name} " +
                        "failed with ${report.error.message}.\n" +
                        "Try fallback to ${report.fallbackDecoder.name}",
                ),
            )
        }
    }

    private fun sendRendererEvent(report: RendererReport.PeriodReport) {
        // The window index is read before launching, so it reflects the collector at report time,
        // not when the coroutine runs.
        val windowIndex = analyticsCollector.getWindowIndexForPeriod(report.mediaPeriodId)
        scope.launch {
            // With no listener set, the event is dropped.
            playerEventListener?.onRendererEvent(
                eventTime = report.trackType,
                windowIndex = windowIndex,
                mediaPeriodId = report.mediaPeriodId,
            )
        }
    }
}
