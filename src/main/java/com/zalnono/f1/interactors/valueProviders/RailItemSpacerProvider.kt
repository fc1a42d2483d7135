/*
 * Chooses the spacer in pixels between rail items by RailType, delegating to one injected provider
 * per case. Nothing is cached here, so each call reads its provider again. The vertical poster,
 * vertical thumbnail, vertical list and in-player rails each have a dedicated source.
 */
package com.zalnono.f1.interactors.valueProviders

import com.zalnono.f1.model.RailType
import javax.inject.Inject

class RailItemSpacerProvider @Inject constructor(
    private val gridSimplePosterSpacerInPixels: GridSimplePosterSpacerInPixels,
    private val gridSimpleThumbnailSpacerInPixels: GridSimpleThumbnailSpacerInPixels,
    private val defaultHorizontalDividerInPixels: DefaultHorizontalSpacerInPixels,
    private val inPlayerRailItemSpacerInPixels: InPlayerRailSpacerInPixels,
    private val defaultGridSpacerInPixels: DefaultGridSpacerInPixels,
) : ValueProvider<@JvmSuppressWildcards Int, RailType> {
    override fun of(args: RailType): Int {
        // Any type not listed below, including both horizontal simple rails, falls back to the
        // default horizontal spacer.
        return when (args) {
            RailType.VERTICAL_SIMPLE_POSTER -> gridSimplePosterSpacerInPixels.get()
            RailType.VERTICAL_SIMPLE_THUMBNAIL -> gridSimpleThumbnailSpacerInPixels.get()
            RailType.VERTICAL_LIST -> defaultGridSpacerInPixels.get()
            RailType.IN_PLAYER_RAIL -> inPlayerRailItemSpacerInPixels.get()
            else -> defaultHorizontalDividerInPixels.get()
        }
    }
}
