/*
 * Compact product-selection piece that pairs products and an optional background with a
 * call-to-action label and an anchor tag that defaults to -1.
 */
package com.zalnono.f1.model

class PieceAtomProductSelectionMini(
    val ctaTitle: String = "",
    val ctaAnchorTag: Int = -1,
    val backgroundImageId: String? = null,
    val products: Products = Products(),
    val analytics: PieceCommonAnalytics = PieceCommonAnalytics()
) : PropositionPiece()
