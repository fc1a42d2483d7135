/*
 * Declares the sealed root type for proposition page pieces and a function that maps each subtype
 * to the enum entry used as its view type.
 */
package com.zalnono.f1.model

/**
 * Being sealed lets the `when` below be exhaustive without an `else`.
 */
sealed class PropositionPiece

/**
 * Every branch must match the pair in `viewType`. For example, `PieceFooter` maps to
 * `PIECE_FOOTER` in both, and that entry carries the integer 10.
 */
fun PropositionPiece.getViewType(): PropositionPieceViewType = when (this) {
    is PieceHeader -> PropositionPieceViewType.PIECE_HEADER
    is PieceAtomProductSelectionMini -> PropositionPieceViewType.PIECE_ATOM_PRODUCT_SELECTION_MINI
    is PieceAtomProductSelectionFull -> PropositionPieceViewType.PIECE_ATOM_PRODUCT_SELECTION_FULL
    is PieceAtomBannerV2Hero -> PropositionPieceViewType.PIECE_ATOM_BANNER_V2_HERO
    is PieceAtomBannerV2Default -> PropositionPieceViewType.PIECE_ATOM_BANNER_V2_DEFAULT
    is PieceAtomFeaturePromo -> PropositionPieceViewType.PIECE_ATOM_FEATURE_PROMO
    is PieceAtomDevicePromo -> PropositionPieceViewType.PIECE_ATOM_DEVICE_PROMO
    is PieceAtomPromoGrid -> PropositionPieceViewType.PIECE_ATOM_PROMO_GRID
    is PieceFooter -> PropositionPieceViewType.PIECE_FOOTER
    is PieceAtomSyndicationFull -> PropositionPieceViewType.PIECE_ATOM_SYNDICATION_FULL
    is PieceAtomSyndicationMini -> PropositionPieceViewType.PIECE_ATOM_SYNDICATION_MINI
}
