package com.zalnono.f1.ui.side_menu

import java.io.Serializable

/**
 * Data class representing selected menu item information
 */
data class SelectedItemData(
    val name: String = "",
    val url: String = "",
    val searchItem: Boolean = false,
    var searchQueryText: String = "",
    var noSearchResults: Boolean = false,
    var searchMade: Boolean = false,
    val isFromSubmenu: Boolean = false
) : Serializable
