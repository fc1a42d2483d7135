/*
 * Pairs header data with the callback that runs when its close icon is tapped.
 */
package com.zalnono.f1.ui.proposition.viewholders

import com.zalnono.f1.model.PieceHeader

class HeaderItemViewModel(
    data: PieceHeader,
    val onClosePressed: () -> Unit
) : PropositionPieceViewModel<PieceHeader>(data)
