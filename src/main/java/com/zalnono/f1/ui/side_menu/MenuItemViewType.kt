/*
 * Kinds of side menu entry; label keywords take precedence over kind when picking fallback icons.
 */
package com.zalnono.f1.ui.side_menu

enum class MenuItemViewType {
    /**
     * Default kind; unless its label matches a keyword, it gets the generic fallback icon.
     */
    REGULAR,
    SEARCH,
    SIGN_IN,
    ACCOUNT,
    SETTINGS
}
