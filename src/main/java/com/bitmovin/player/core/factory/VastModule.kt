/*
 * Builds VAST support objects: one wraps the advertising config's macro value provider in
 * MacroConfig, and the other creates a VastClient from a given VastMacroProvider.
 */
package com.bitmovin.player.core.factory

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.advertising.MacroConfig
import com.bitmovin.vastclient.internal.VastClient
import com.bitmovin.vastclient.internal.macros.VastMacroProvider

internal abstract class VastModule {
    companion object {

        fun createVastMacroAdapter(playerConfig: PlayerConfig) = MacroConfig(
            playerConfig.advertisingConfig.bitmovin.macro.macroValueProvider,
        )

        fun createVastClient(vastMacroAdapter: VastMacroProvider) : VastClient =
            VastClient.create(vastMacroAdapter)
    }
}
