/*
 * Pairs promo grid piece data with the callback run when its button is tapped.
 */
package com.zalnono.f1.ui.proposition.viewholders

import com.zalnono.f1.model.PieceAtomPromoGrid

class AtomPromoGridViewModel(
    data: PieceAtomPromoGrid,
    val onGoToPressed: () -> Unit
) : PropositionPieceViewModel<PieceAtomPromoGrid>(data)
