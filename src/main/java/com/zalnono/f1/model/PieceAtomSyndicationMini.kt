/*
 * Proposition piece with the same fields as the full variant; title and description default to
 * empty, the remaining six to null.
 */
package com.zalnono.f1.model

class PieceAtomSyndicationMini(
    val title: String = "",
    val description: String = "",
    val f1LogoImageId: String? = null,
    val propsPartnerLogoImageId: String? = null,
    val propsTitle: String? = null,
    val propsSubtitle: String? = null,
    val propsCtaLabel: String? = null,
    val moreDetails: String? = null
): PropositionPiece()
