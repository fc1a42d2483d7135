/*
 * Function object that passes the boolean flag to the fragment's scrollUp.
 */
package com.zalnono.f1.ui.side_menu

class ObserveScrollUp(private val fragment: SideMenuFragment) : (Boolean) -> Unit {
    override fun invoke(canScrollUp: Boolean) {
        fragment.scrollUp(canScrollUp)
    }
}
