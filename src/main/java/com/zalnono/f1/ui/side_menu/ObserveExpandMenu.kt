/*
 * Function object that passes the expand flag to the fragment's expandMenu.
 */
package com.zalnono.f1.ui.side_menu

class ObserveExpandMenu(private val fragment: SideMenuFragment) : (Boolean) -> Unit {
    override fun invoke(isExpand: Boolean) {
        fragment.expandMenu(isExpand)
    }
}
