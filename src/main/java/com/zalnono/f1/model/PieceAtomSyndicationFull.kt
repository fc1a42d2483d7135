/*
 * Proposition piece holding syndication text and image ids; title and description default to
 * empty, the other six fields to null.
 */
package com.zalnono.f1.model

class PieceAtomSyndicationFull(
    val title: String = "",
    val description: String = "",
    val f1LogoImageId: String? = null,
    val propsPartnerLogoImageId: String? = null,
    val propsTitle: String? = null,
    val propsSubtitle: String? = null,
    val propsCtaLabel: String? = null,
    val moreDetails: String? = null
): PropositionPiece()
