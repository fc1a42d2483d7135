/*
 * A function object that passes a loading flag to the fragment's showLoading.
 */
package com.zalnono.f1.ui.browse.page

internal class BrowseFragmentShowLoadingReference(private val receiver: BrowseFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        receiver.showLoading(p1)
    }
}
