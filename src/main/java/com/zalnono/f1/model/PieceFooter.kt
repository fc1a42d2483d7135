/*
 * Footer piece with a title, a description and a list of text-and-url links, where both classes
 * compare by value.
 */
package com.zalnono.f1.model

data class PieceFooter(
    val title: String = "",
    val description: String = "",
    val links: List<LinkItem> = emptyList()
) : PropositionPiece() {
    data class LinkItem(
        val text: String = "",
        val url: String = ""
    )
}
