/*
 * Promo-grid piece: a titled list of items with a call-to-action label, an anchor tag and
 * analytics.
 */
package com.zalnono.f1.model

class PieceAtomPromoGrid(
    val title: String = "",
    val ctaTitle: String = "",
    val ctaAnchorTag: Int = -1,
    val items: List<Item> = emptyList(),
    val analytics: PieceCommonAnalytics = PieceCommonAnalytics()
) : PropositionPiece() {
    /**
     * Item is a data class, so equals and copy cover all five fields, and the image size defaults
     * to zero.
     */
    data class Item(
        val title: String = "",
        val description: String = "",
        val imageId: String? = null,
        val imageWidth: Int = 0,
        val imageHeight: Int = 0
    )
}
