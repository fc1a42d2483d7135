/*
 * A device promo piece holding a title, description and a list of Items.
 */
package com.zalnono.f1.model

class PieceAtomDevicePromo(
    val title: String = "",
    val description: String = "",
    val items: List<Item> = emptyList(),
    val analytics: PieceCommonAnalytics = PieceCommonAnalytics(),
) : PropositionPiece() {
    /**
     * An Item defaults to an empty title, null image and zero size.
     */
    data class Item(
        val title: String = "",
        val imageId: String? = null,
        val imageWidth: Int = 0,
        val imageHeight: Int = 0
    )
}
