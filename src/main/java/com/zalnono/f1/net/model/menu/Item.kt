/*
 * Describes one menu item; every field has a default, so it can be built without arguments.
 */
package com.zalnono.f1.net.model.menu

data class Item(
    val id: String = "",
    val totalDepth: Int = 0,
    val layout: String = "",
    val actions: List<Actions> = emptyList(),
    val metadata: Metadata = Metadata(),
    val translations: Translations? = null,
)
