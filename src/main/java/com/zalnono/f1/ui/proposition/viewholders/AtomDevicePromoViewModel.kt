/*
 * Wraps device-promo data for its holder and adds no behaviour of its own.
 */
package com.zalnono.f1.ui.proposition.viewholders

import com.zalnono.f1.model.PieceAtomDevicePromo

internal class AtomDevicePromoViewModel(
    data: PieceAtomDevicePromo,
) : PropositionPieceViewModel<PieceAtomDevicePromo>(data)
