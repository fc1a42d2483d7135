/*
 * Holds a full product-selection piece's data with the callbacks it reports to: billing-cycle
 * switches, chosen product SKUs, and dropdown interactions with a flag and text.
 */
package com.zalnono.f1.ui.proposition.viewholders

import com.zalnono.f1.model.PieceAtomProductSelectionFull

class AtomProductSelectionFullViewModel(
    data: PieceAtomProductSelectionFull,
    val onBillingCycleChange: (isSecondBillingCycle: Boolean) -> Unit,
    val onProductSelected: (productSku: String) -> Unit,
    val onDropdownInteraction: (Boolean, String) -> Unit,
) : PropositionPieceViewModel<PieceAtomProductSelectionFull>(data)
