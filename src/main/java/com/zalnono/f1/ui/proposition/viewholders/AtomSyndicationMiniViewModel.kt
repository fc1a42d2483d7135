/*
 * Wraps a mini syndication piece with the callback its activate button runs.
 */
package com.zalnono.f1.ui.proposition.viewholders

import com.zalnono.f1.model.PieceAtomSyndicationMini

class AtomSyndicationMiniViewModel(
    data: PieceAtomSyndicationMini,
    val onActivate: () -> Unit,
) : PropositionPieceViewModel<PieceAtomSyndicationMini>(data)
