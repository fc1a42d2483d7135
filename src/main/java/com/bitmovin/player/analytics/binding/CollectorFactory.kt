package com.bitmovin.player.analytics.binding

import android.content.Context
import com.bitmovin.analytics.api.AnalyticsConfig
import com.bitmovin.analytics.api.DefaultMetadata

/**
 * Central place that builds the collector, so callers depend on the AnalyticsCollector type rather
 * than DefaultAnalyticsCollector.
 */
internal object CollectorFactory {
    /**
     * Create a new [AnalyticsCollector] instance.
     *
     * @param context [Context] The context.
     * @param config [AnalyticsConfig] The analytics config.
     * @param defaultMetadata [DefaultMetadata] The default metadata.
     * @return [AnalyticsCollector] A new instance of the analytics collector.
     */
    fun createCollector(
        context: Context,
        config: AnalyticsConfig,
        defaultMetadata: DefaultMetadata
    ): AnalyticsCollector {
        // Every call returns a fresh instance; nothing is cached or shared between players.
        return DefaultAnalyticsCollector(context, config, defaultMetadata)
    }
}
