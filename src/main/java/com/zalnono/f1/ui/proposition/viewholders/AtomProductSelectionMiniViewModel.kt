/*
 * Holds a compact product-selection piece's data plus the callbacks AtomProductSelectionMiniHolder
 * calls for the details link, billing-cycle switches and chosen SKUs.
 */
package com.zalnono.f1.ui.proposition.viewholders

import com.zalnono.f1.model.PieceAtomProductSelectionMini

class AtomProductSelectionMiniViewModel(
    data: PieceAtomProductSelectionMini,
    val onGoToPressed: () -> Unit,
    val onBillingCycleChange: (isSecondBillingCycle: Boolean) -> Unit,
    val onProductSelected: (productSku: String) -> Unit,
) : PropositionPieceViewModel<PieceAtomProductSelectionMini>(data)
