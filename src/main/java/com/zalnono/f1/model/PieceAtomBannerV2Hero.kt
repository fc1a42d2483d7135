/*
 * A hero banner piece whose background image and video fields are optional and default to null.
 */
package com.zalnono.f1.model

class PieceAtomBannerV2Hero(
    val title: String = "",
    val backgroundImageId: String? = null,
    val videoThumbnailId: String? = null,
    val videoUrl: String? = null,
    val videoId: String? = null,
    val analytics: PieceCommonAnalytics = PieceCommonAnalytics()
) : PropositionPiece()
