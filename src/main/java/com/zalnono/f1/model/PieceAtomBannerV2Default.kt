/*
 * A banner piece with title, optional image, description and analytics.
 */
package com.zalnono.f1.model

class PieceAtomBannerV2Default(
    val title: String = "",
    val imageId: String? = null,
    val imageWidth: Int = 0,
    val imageHeight: Int = 0,
    val description: String = "",
    val ctaTitle: String = "",
    val ctaAnchorTag: Int = -1,
    val analytics: PieceCommonAnalytics = PieceCommonAnalytics(),
) : PropositionPiece()
