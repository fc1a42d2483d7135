/*
 * Data for a feature-promo piece: a title, a description, an optional image, a call-to-action
 * label and anchor tag, and a list of features with analytics. Every field has a default.
 */
package com.zalnono.f1.model

class PieceAtomFeaturePromo(
    val title: String = "",
    val imageId: String? = null,
    val description: String = "",
    val ctaTitle: String = "",
    val ctaAnchorTag: Int = -1,
    val features: List<Feature> = emptyList(),
    val analytics: PieceCommonAnalytics = PieceCommonAnalytics()
) : PropositionPiece() {
    /**
     * Each feature has its own image size, which defaults to zero, and optional ids for its active
     * and inactive icons.
     */
    data class Feature(
        val title: String = "",
        val description: String = "",
        val imageId: String? = null,
        val imageWidth: Int = 0,
        val imageHeight: Int = 0,
        val activeStateIconId: String? = null,
        val inactiveStateIconId: String? = null
    )
}
