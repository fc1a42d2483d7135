/*
 * Full product-selection piece with a section title, an optional background image, products,
 * disclaimer texts and analytics, all with defaults.
 */
package com.zalnono.f1.model

class PieceAtomProductSelectionFull(
    val sectionTitle: String = "",
    val backgroundImageId: String? = null,
    val products: Products = Products(),
    val disclaimers: List<String> = emptyList(),
    val analytics: PieceCommonAnalytics = PieceCommonAnalytics()
) : PropositionPiece()
