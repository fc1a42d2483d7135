/*
 * Describes one content entry, with nested EmfAttributes; contentId defaults to -1 and the strings
 * to empty.
 */
package com.zalnono.f1.net.model.play

data class Metadata(
    val contentId: Long = -1L,
    val emfAttributes: EmfAttributes = EmfAttributes(),
    val title: String = "",
    val titleBrief: String = "",
    val pictureUrl: String = "",
)
