/*
 * Pairs a feature-promo piece's data with callbacks for its main call-to-action press and for
 * picking a feature tab.
 */
package com.zalnono.f1.ui.proposition.viewholders

import com.zalnono.f1.model.PieceAtomFeaturePromo

class AtomFeaturePromoViewModel(
    data: PieceAtomFeaturePromo,
    val onMainCtaPressed: () -> Unit,
    val onFeatureTabSelected: (PieceAtomFeaturePromo.Feature) -> Unit
) : PropositionPieceViewModel<PieceAtomFeaturePromo>(data)
