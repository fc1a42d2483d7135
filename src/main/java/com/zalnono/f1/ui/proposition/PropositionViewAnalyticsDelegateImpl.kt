/*
 * Turns interactions with proposition page pieces into calls on two analytics interactors, adding
 * each piece's content sequence to most events. Page navigation goes to the navigation interactor,
 * and everything else goes to the proposition interactor. All five video events pass through one
 * private helper that fills in the hero banner's title, video id and stream resolution. Plan
 * reports work out their values from the piece's Products, checking the Pro product before the
 * Access product. For a selected plan, the sku is looked up across both billing cycles of both
 * products.
 */
package com.zalnono.f1.ui.proposition

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.PropositionEnhancedAnalyticsInteractor
import com.zalnono.f1.model.PieceAtomBannerV2Default
import com.zalnono.f1.model.PieceAtomBannerV2Hero
import com.zalnono.f1.model.PieceAtomFeaturePromo
import com.zalnono.f1.model.PieceAtomProductSelectionFull
import com.zalnono.f1.model.PieceAtomProductSelectionMini
import com.zalnono.f1.model.PieceAtomPromoGrid
import com.zalnono.f1.model.Products
import com.zalnono.f1.model.PropositionPiece

class PropositionViewAnalyticsDelegateImpl(
    private val navigationAnalytics: NavigationAnalyticsInteractor,
    private val propositionAnalytics: PropositionEnhancedAnalyticsInteractor,
) : PropositionViewAnalyticsDelegate {

    private var pieces: List<PropositionPiece> = emptyList()

    override fun registerAnalyticsData(pieces: List<PropositionPiece>) {
        // The stored list is replaced as a whole, so only the most recent set of pieces is kept.
        this.pieces = pieces
    }

    override fun reportNavigated() {
        // Navigation is the only event that goes to the navigation interactor instead of the
        // proposition interactor.
        navigationAnalytics.onPropositionPageEnhancedNavigated()
    }

    override fun reportAtomDevicePromoMainCta(piece: PieceAtomFeaturePromo) {
        propositionAnalytics.reportChooseYourPlanCtaClick(
            ctaTitle = piece.ctaTitle,
            contentSequence = piece.analytics.contentSequence
        )
    }

    override fun reportAtomDevicePromoFeatureSelected(
        piece: PieceAtomFeaturePromo,
        feature: PieceAtomFeaturePromo.Feature,
    ) {
        // The title comes from the chosen feature, but the content sequence comes from the
        // enclosing promo piece.
        propositionAnalytics.reportLiveTimingFeatureSelected(
            title = feature.title,
            contentSequence = piece.analytics.contentSequence
        )
    }

    override fun reportGetF1TvCtaClick(piece: PieceAtomPromoGrid) {
        propositionAnalytics.reportGetF1TvCtaClick(
            ctaTitle = piece.ctaTitle,
            contentSequence = piece.analytics.contentSequence
        )
    }

    override fun reportWatchTodayCtaClick(piece: PieceAtomBannerV2Default) {
        propositionAnalytics.reportWatchTodayCtaClick(
            ctaTitle = piece.ctaTitle,
            contentSequence = piece.analytics.contentSequence
        )
    }

    override fun reportAtomProductSelectionMiniCtaClick(piece: PieceAtomProductSelectionMini) {
        propositionAnalytics.reportAtomProductSelectionMiniCtaClick(
            ctaTitle = piece.ctaTitle,
            contentSequence = piece.analytics.contentSequence
        )
    }

    override fun reportFooterNavigation(ctaTitle: String, url: String) {
        // Footer links have no piece, so this event carries no content sequence.
        propositionAnalytics.reportFooterNavigation(ctaTitle, url)
    }

    override fun reportVideoPlaying(
        piece: PieceAtomBannerV2Hero,
        resolution: String,
    ) {
        reportVideoEvent(
            action = PropositionEnhancedAnalyticsInteractor.VideoEvent.PLAYING,
            piece = piece,
            resolution = resolution
        )
    }

    override fun reportVideoPaused(
        piece: PieceAtomBannerV2Hero,
        resolution: String,
    ) {
        reportVideoEvent(
            action = PropositionEnhancedAnalyticsInteractor.VideoEvent.PAUSED,
            piece = piece,
            resolution = resolution
        )
    }

    override fun reportVideoRestarted(
        piece: PieceAtomBannerV2Hero,
        resolution: String,
    ) {
        reportVideoEvent(
            action = PropositionEnhancedAnalyticsInteractor.VideoEvent.RESTARTED,
            piece = piece,
            resolution = resolution
        )
    }

    override fun reportVideoSeek(
        piece: PieceAtomBannerV2Hero,
        resolution: String,
    ) {
        reportVideoEvent(
            action = PropositionEnhancedAnalyticsInteractor.VideoEvent.SEEK,
            piece = piece,
            resolution = resolution
        )
    }

    override fun reportVideoError(
        piece: PieceAtomBannerV2Hero,
        resolution: String,
        code: String,
        type: String,
    ) {
        reportVideoEvent(
            action = PropositionEnhancedAnalyticsInteractor.VideoEvent.ERROR,
            piece = piece,
            resolution = resolution,
            errorCode = code,
            errorType = type
        )
    }

    /**
     * The error fields default to null, so only reportVideoError sends a code and a type; the
     * other four events send nulls.
     */
    private fun reportVideoEvent(
        action: PropositionEnhancedAnalyticsInteractor.VideoEvent,
        piece: PieceAtomBannerV2Hero,
        resolution: String,
        errorCode: String? = null,
        errorType: String? = null,
    ) {
        propositionAnalytics.reportVideoEvent(
            event = action,
            title = piece.title,
            contentId = piece.videoId ?: "",
            streamResolution = resolution,
            contentSequence = piece.analytics.contentSequence,
            errorCode = errorCode,
            errorType = errorType
        )
    }

    override fun reportPlanDurationSwitchFull(
        piece: PieceAtomProductSelectionFull,
        isSecondCycle: Boolean,
    ) {
        // The action type and the CTA title come from different sources: the action type from a
        // per-product billing cycle, the title from the Products-level cycle title.
        propositionAnalytics.reportPlanDurationSwitchFull(
            actionType = getDurationSwitchActionType(piece.products, isSecondCycle),
            ctaTitle = getDurationSwitchClickText(piece.products, isSecondCycle),
            contentSequence = piece.analytics.contentSequence
        )
    }

    override fun reportPlanDurationSwitchMini(
        piece: PieceAtomProductSelectionMini,
        isSecondCycle: Boolean,
    ) {
        propositionAnalytics.reportPlanDurationSwitchMini(
            actionType = getDurationSwitchActionType(piece.products, isSecondCycle),
            ctaTitle = getDurationSwitchClickText(piece.products, isSecondCycle),
            contentSequence = piece.analytics.contentSequence
        )
    }

    override fun reportPlanSelectedFull(
        piece: PieceAtomProductSelectionFull,
        sku: String,
    ) {
        // If no billing cycle has this sku, or the matched cycle has no analytics, the call does
        // nothing and no event is sent.
        getBillingCycleBy(piece.products, sku)?.analytics?.let {
            propositionAnalytics.reportPlanSelectedFull(
                actionType = it.productSelectActionType,
                ctaTitle = it.clickText,
                pricingPlan = it.pricingPlan,
                contentSequence = piece.analytics.contentSequence
            )
        }
    }

    override fun reportPlanSelectedMini(
        piece: PieceAtomProductSelectionMini,
        sku: String,
    ) {
        // Same lookup as the Full variant, but it reports through the Mini interactor method.
        getBillingCycleBy(piece.products, sku)?.analytics?.let {
            propositionAnalytics.reportPlanSelectedMini(
                actionType = it.productSelectActionType,
                ctaTitle = it.clickText,
                pricingPlan = it.pricingPlan,
                contentSequence = piece.analytics.contentSequence
            )
        }
    }

    override fun reportDropDownInteraction(
        piece: PieceAtomProductSelectionFull,
        isExpanded: Boolean,
        ctaTitle: String,
    ) {
        propositionAnalytics.reportPropsPageDropDownInteraction(
            isExpanded = isExpanded,
            ctaTitle = ctaTitle,
            contentSequence = piece.analytics.contentSequence
        )
    }

    /**
     * Searches in a fixed order: Pro first cycle, Pro second cycle, Access first cycle, Access
     * second cycle. The first cycle whose productReferenceSku equals the sku is returned. If the
     * same sku appears under both products, the Pro cycle wins. An unknown sku gives null.
     */
    private fun getBillingCycleBy(
        products: Products,
        sku: String,
    ): Products.BillingCycle? =
        listOf(products.productPro, products.productAccess)
            .map {
                listOf(it.billingCycleFirst, it.billingCycleSecond)
            }
            .flatten()
            .firstOrNull {
                it.productReferenceSku == sku
            }

    /**
     * Uses the Pro product's action type unless it is empty, then falls back to Access. For
     * example, with isSecondCycle true, a Pro second-cycle value of "" and an Access second-cycle
     * value of "A", the result is "A". If both are empty, firstOrNull finds nothing and orEmpty
     * returns "".
     */
    private fun getDurationSwitchActionType(
        products: Products,
        isSecondCycle: Boolean,
    ): String =
        listOf(products.productPro, products.productAccess)
            .map {
                if (isSecondCycle) it.billingCycleSecond.analytics.planDurationSwitchActionType
                else it.billingCycleFirst.analytics.planDurationSwitchActionType
            }
            .firstOrNull {
                it.isNotEmpty()
            }
            .orEmpty()

    /**
     * The title comes from Products itself, not from either product, so Pro and Access share the
     * same click text.
     */
    private fun getDurationSwitchClickText(
        products: Products,
        isSecondCycle: Boolean,
    ): String =
        if (isSecondCycle) products.billingCycleTitleSecond
        else products.billingCycleTitleFirst

}
