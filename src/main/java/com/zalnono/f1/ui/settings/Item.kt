/*
 * Holds one settings list row: its kind, text, optional icon and URLs, and mutable enabled and on
 * flags.
 */
package com.zalnono.f1.ui.settings

data class Item(
        val type: ItemType,
        val title: CharSequence = "",
        val description: CharSequence = "",
        var iconResId: Int? = null,
        var isEnabled: Boolean = true,
        var isOn: Boolean = false,
        val imageUrl: String? = null,
        val pageUrl: String? = null
)
