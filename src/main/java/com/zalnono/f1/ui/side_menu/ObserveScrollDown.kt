/*
 * Function object that passes the boolean flag to the fragment's scrollDown.
 */
package com.zalnono.f1.ui.side_menu

class ObserveScrollDown(private val fragment: SideMenuFragment) :
    (Boolean) -> Unit {
    override fun invoke(canScrollDown: Boolean) {
        fragment.scrollDown(canScrollDown)

    }

}
