/*
 * A menu node whose children list nests further nodes, forming a tree.
 */
package com.zalnono.f1.net.model.menu

import com.google.gson.annotations.SerializedName

data class MenuContainer(
    val id: String = "",
    val actions: List<Actions> = arrayListOf(),
    val metadata: Metadata = Metadata(),
    val translations: Translations = Translations(),
    @SerializedName("items")
    val children: List<MenuContainer> = arrayListOf()
)
