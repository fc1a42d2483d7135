/*
 * Header piece holding only a title, which compares by value because it is a data class.
 */
package com.zalnono.f1.model

data class PieceHeader(
    val title: String = ""
) : PropositionPiece()
