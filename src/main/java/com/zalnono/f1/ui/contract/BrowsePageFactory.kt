/*
 * Creates a browse page from the given argument bundle.
 */
package com.zalnono.f1.ui.contract

interface BrowsePageFactory {
    fun createBrowsePage(args: BrowsePage.Arguments): BrowsePage
}
