/*
 * Sealed base that wraps one proposition piece's data, typed by the kind of piece.
 */
package com.zalnono.f1.ui.proposition.viewholders

import com.zalnono.f1.model.PropositionPiece

sealed class PropositionPieceViewModel<T : PropositionPiece>(val data: T)
