/*
 * Holds shared string constants for billing cycles and a tier name, plus a `viewType` property
 * that maps each `PropositionPiece` subtype to its `PropositionPieceViewType`. Because the `when`
 * covers the sealed class with no `else`, adding a new subtype will not compile until it gets a
 * branch here.
 */
package com.zalnono.f1.model

const val BILLING_CYCLE_ANNUAL = "Annual"
const val BILLING_CYCLE_MONTHLY = "Monthly"
const val PRO = "pro"

/**
 * Gives the same subtype-to-enum pairs as `getViewType()`. A change to one mapping needs the same
 * change in the other, or the two will disagree.
 */
val PropositionPiece.viewType: PropositionPieceViewType
    get() = when (this) {
        is PieceAtomBannerV2Default -> PropositionPieceViewType.PIECE_ATOM_BANNER_V2_DEFAULT
        is PieceAtomBannerV2Hero -> PropositionPieceViewType.PIECE_ATOM_BANNER_V2_HERO
        is PieceAtomDevicePromo -> PropositionPieceViewType.PIECE_ATOM_DEVICE_PROMO
        is PieceAtomFeaturePromo -> PropositionPieceViewType.PIECE_ATOM_FEATURE_PROMO
        is PieceAtomProductSelectionFull -> PropositionPieceViewType.PIECE_ATOM_PRODUCT_SELECTION_FULL
        is PieceAtomProductSelectionMini -> PropositionPieceViewType.PIECE_ATOM_PRODUCT_SELECTION_MINI
        is PieceAtomPromoGrid -> PropositionPieceViewType.PIECE_ATOM_PROMO_GRID
        is PieceAtomSyndicationFull -> PropositionPieceViewType.PIECE_ATOM_SYNDICATION_FULL
        is PieceAtomSyndicationMini -> PropositionPieceViewType.PIECE_ATOM_SYNDICATION_MINI
        is PieceFooter -> PropositionPieceViewType.PIECE_FOOTER
        is PieceHeader -> PropositionPieceViewType.PIECE_HEADER
    }
