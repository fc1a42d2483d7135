/*
 * Top-level menu response; metadata may be null, defaulting to an empty MenuResultMetaData.
 */
package com.zalnono.f1.net.model.menu

data class MenuResultObject(
    val total: String = "",
    val containers: List<MenuContainer> = emptyList(),
    val metadata: MenuResultMetaData? = MenuResultMetaData()
)
