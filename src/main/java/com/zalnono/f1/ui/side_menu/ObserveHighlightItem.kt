/*
 * Function object that passes a possibly null url to the fragment's highlightItem.
 */
package com.zalnono.f1.ui.side_menu

class ObserveHighlightItem(private val fragment: SideMenuFragment) : (String?) -> Unit {
    override fun invoke(url: String?) {
        fragment.highlightItem(url)
    }
}
