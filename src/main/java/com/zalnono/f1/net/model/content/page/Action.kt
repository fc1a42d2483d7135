package com.zalnono.f1.net.model.content.page

/**
 * What a rail or an item does when chosen: the target type and uri to open, and for rail actions
 * the key of the gesture and the layout of the page it opens.
 */
data class Action(
    val key: String = "",
    val targetType: String = "",
    val uri: String = "",
    val layout: String = ""
)
