/*
 * Declares the reporting calls that the proposition view makes on user actions. They cover plan
 * selection, footer navigation and CTA clicks, hero banner video playback, feature promo choices
 * and drop-down interactions. Most reports take the piece they concern, and Full and Mini product
 * selections have separate variants.
 */
package com.zalnono.f1.ui.proposition

import com.zalnono.f1.model.PieceAtomBannerV2Default
import com.zalnono.f1.model.PieceAtomBannerV2Hero
import com.zalnono.f1.model.PieceAtomFeaturePromo
import com.zalnono.f1.model.PieceAtomProductSelectionFull
import com.zalnono.f1.model.PieceAtomProductSelectionMini
import com.zalnono.f1.model.PieceAtomPromoGrid
import com.zalnono.f1.model.PropositionPiece

/**
 * Used by the proposition view.
 */
interface PropositionViewAnalyticsDelegate {
    /**
     * Takes the whole piece list in one call, apart from the per-action reports below.
     */
    fun registerAnalyticsData(pieces: List<PropositionPiece>)
    fun reportPlanDurationSwitchFull(piece: PieceAtomProductSelectionFull, isSecondCycle: Boolean)
    fun reportPlanDurationSwitchMini(piece: PieceAtomProductSelectionMini, isSecondCycle: Boolean)
    fun reportPlanSelectedFull(piece: PieceAtomProductSelectionFull, sku: String)
    fun reportPlanSelectedMini(piece: PieceAtomProductSelectionMini, sku: String)
    fun reportFooterNavigation(ctaTitle: String, url: String)
    fun reportGetF1TvCtaClick(piece: PieceAtomPromoGrid)
    fun reportNavigated()

    /**
     * Each video report takes the hero banner piece and a resolution string. The error report also
     * takes a code and a type, both as text.
     */
    fun reportVideoPlaying(piece: PieceAtomBannerV2Hero, resolution: String)
    fun reportVideoPaused(piece: PieceAtomBannerV2Hero, resolution: String)
    fun reportVideoRestarted(piece: PieceAtomBannerV2Hero, resolution: String)
    fun reportVideoSeek(piece: PieceAtomBannerV2Hero, resolution: String)
    fun reportVideoError(piece: PieceAtomBannerV2Hero, resolution: String, code: String, type: String)

    fun reportAtomDevicePromoFeatureSelected(piece: PieceAtomFeaturePromo, feature: PieceAtomFeaturePromo.Feature)
    fun reportAtomDevicePromoMainCta(piece: PieceAtomFeaturePromo)

    fun reportWatchTodayCtaClick(piece: PieceAtomBannerV2Default)
    fun reportDropDownInteraction(piece: PieceAtomProductSelectionFull, isExpanded: Boolean, ctaTitle: String)


    fun reportAtomProductSelectionMiniCtaClick(piece: PieceAtomProductSelectionMini)
}
