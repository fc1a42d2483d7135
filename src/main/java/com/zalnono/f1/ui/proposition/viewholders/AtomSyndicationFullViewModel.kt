/*
 * Wraps a full syndication piece with the callback its activate button runs.
 */
package com.zalnono.f1.ui.proposition.viewholders

import com.zalnono.f1.model.PieceAtomSyndicationFull

class AtomSyndicationFullViewModel(
    data: PieceAtomSyndicationFull,
    val onActivate: () -> Unit,
) : PropositionPieceViewModel<PieceAtomSyndicationFull>(data)
