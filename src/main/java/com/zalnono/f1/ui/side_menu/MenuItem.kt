package com.zalnono.f1.ui.side_menu

import com.zalnono.f1.tv.R

/**
 * Data class representing a menu item in the side menu
 */
data class MenuItem(
    val label: String,
    val uri: String,
    val icon: String = "",
    val fallbackIconResId: Int,
    val viewType: MenuItemViewType = MenuItemViewType.REGULAR,
    var isFocused: Boolean = false,
    val children: List<MenuItem> = ArrayList()
) {
    /**
     * Children are left empty by this factory.
     */
    companion object {
        /**
         * Factory method to create MenuItem with automatic fallback icon assignment
         */
        fun create(
            label: String,
            uri: String,
            viewType: MenuItemViewType = MenuItemViewType.REGULAR
        ): MenuItem {
            // The icon string is left empty here, so only the fallback resource identifies this
            // item's image.
            val fallbackIcon = label.getFallbackImageResId(viewType)
            return MenuItem(
                label = label,
                uri = uri,
                fallbackIconResId = fallbackIcon,
                viewType = viewType
            )
        }
    }
}

/**
 * Returns true if this is the account item
 */
fun MenuItem.isAccountItem(): Boolean = viewType == MenuItemViewType.ACCOUNT

/**
 * Returns true if this is the search input item
 */
fun MenuItem.isSearchItem(): Boolean = viewType == MenuItemViewType.SEARCH

/**
 * Returns true if this is the settings item
 */
fun MenuItem.isSettingsItem(): Boolean = viewType == MenuItemViewType.SETTINGS

/**
 * Returns true if this is the sign-in item
 */
fun MenuItem.isSignInItem(): Boolean = viewType == MenuItemViewType.SIGN_IN

/**
 * Returns true if this menu item has child items
 */
fun MenuItem.hasSubMenu(): Boolean = children.isNotEmpty()

/**
 * Extension function to assign a fallback icon based on the menu item label and view type
 */
fun String.getFallbackImageResId(viewType: MenuItemViewType): Int {
    // Label keywords are checked before the view type, so a SETTINGS or ACCOUNT item whose label
    // contains a keyword such as "home" gets that keyword's icon. Branch order decides ties:
    // "Season Archive" matches "archive" first.
    return when {
        // Matching is a case-insensitive substring test, so "Homepage" also maps to the home icon.
        this.lowercase().contains("home") -> R.drawable.ic_home
        this.lowercase().contains("archive") -> R.drawable.ic_archive
        this.lowercase().contains("season") -> R.drawable.ic_calendar
        this.lowercase().contains("shows") -> R.drawable.ic_play_shows
        this.lowercase().contains("documentaries") -> R.drawable.ic_documentary
        this.lowercase().contains("diagnostics") -> R.drawable.ic_settings_applications

        // Special view types
        viewType == MenuItemViewType.SETTINGS -> R.drawable.ic_settings_tv
        // SIGN_IN and REGULAR have no branch of their own and fall through to the play-shows icon
        // unless their label matches.
        viewType == MenuItemViewType.ACCOUNT -> R.drawable.ic_account_tv
        viewType == MenuItemViewType.SEARCH -> R.drawable.ic_search_tv

        else -> R.drawable.ic_play_shows
    }
}
