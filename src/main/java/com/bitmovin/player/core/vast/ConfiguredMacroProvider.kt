/*
 * Fills in VAST macro values from the configured value provider. It first maps the client's macro
 * context to the matching public scope. Then, for each requested macro, it asks the provider for
 * values, falls back to the macro's current values, and rebuilds the macro with its name and
 * contexts unchanged. With no provider set, every macro comes back with its original values.
 */
package com.bitmovin.player.core.vast

import com.bitmovin.player.api.advertising.vast.macro.VastMacroContext
import com.bitmovin.player.api.advertising.vast.macro.VastMacroScope
import com.bitmovin.player.api.advertising.vast.macro.VastMacroValueProvider
import com.bitmovin.player.core.advertising.MacroConfig
import com.bitmovin.vastclient.internal.macros.Macro
import com.bitmovin.vastclient.internal.macros.MacroContext
import com.bitmovin.vastclient.internal.macros.VastMacroProvider

/**
 * Provides values for VAST client macros based on a provided [MacroConfig].
 *
 * @param macroConfig The [MacroConfig] to be used
 */
internal class ConfiguredMacroProvider(private val macroConfig: MacroConfig) : VastMacroProvider {
    override fun getMacros(macroNames: Set<Macro>, context: MacroContext): Set<Macro> {
        // The when is exhaustive over MacroContext, so a new context value stops this from
        // compiling until it is mapped.
        val macroScope = when (context) {
            MacroContext.TrackingPixel -> VastMacroScope.TrackingPixel
            MacroContext.VastRequestUrl -> VastMacroScope.RequestUri
        }
        val vastMacroContext = VastMacroContext(macroScope)
        return macroNames.map { macro ->
            val valueProvider: VastMacroValueProvider? = macroConfig.valueProvider
            // A null provider and a null result from the provider both fall back to the macro's
            // existing values.
            val values = valueProvider?.provideMacroValues(
                macro.toVastMacro(),
                vastMacroContext,
            ) ?: macro.values
            Macro.create(macro.name, values, macro.contexts)
        }.toSet()
    }
}
