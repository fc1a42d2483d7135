/*
 * Keeps one source's analytics metadata and the collector it is bound to, and serves as that
 * source's SourceAnalyticsApi. setCollector hands the current metadata to a new collector before
 * storing it, while setCustomData updates the local copy and forwards it to any bound collector.
 * On Load, a warning is emitted if the metadata differs from a default SourceMetadata but no
 * collector is set.
 */
package com.bitmovin.player.analytics.binding

import com.bitmovin.analytics.api.CustomData
import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.player.api.analytics.SourceAnalyticsApi
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.base.internal.plugin.Plugin
import com.bitmovin.player.core.internal.InternalEventEmitter

internal class SourceAnalyticsBinder(
    private val source: Source,
    sourceMetadata: SourceMetadata,
    internalEventEmitter: InternalEventEmitter
) : Plugin, SourceAnalyticsApi {
    /**
     * Null until setCollector supplies one, and null again after unbinding.
     */
    private var collector: AnalyticsCollector? = null
    private var metadata: SourceMetadata

    init {
        this.metadata = sourceMetadata
        internalEventEmitter.on(SourceEvent.Load::class) {
            // Emit a warning if analytics metadata is present but no collector has been instantiated
            if (getCollector() == null && metadata != SourceMetadata()) {
                internalEventEmitter.emit(
                    SourceEvent.Warning(
                        SourceWarningCode.IncorrectApiUsage,
                        "Source has analytics metadata but the player was created without analytics. " +
                            "No analytics events will be sent."
                    )
                )
            }
        }
    }

    fun getCollector(): AnalyticsCollector? = collector

    override fun getCustomData(): CustomData = getMetadata().customData

    override fun getMetadata(): SourceMetadata = metadata

    override fun setCustomData(value: CustomData) {
        // Copying keeps the other metadata fields, so getMetadata shows the new custom data even
        // while no collector is bound.
        metadata = metadata.copy(customData = value)
        collector?.setCustomData(source, value)
    }

    internal fun setCollector(collector: AnalyticsCollector?) {
        // The metadata goes to the new collector before the field changes; passing null only
        // clears the binding and tells the old collector nothing.
        collector?.setSourceMetadata(source, metadata)
        this.collector = collector
    }

    internal fun asSourceAnalytics(): SourceAnalyticsApi = this
}
