/*
 * Passes a nullable video page request directly to the fragment's openVideoPage.
 */
package com.zalnono.f1.ui.page_with_rows

internal class OpenVideoPageFunction(val fragment: RowsFragment) : Function1<VideoPageRequest?, Unit> {
    override fun invoke(p1: VideoPageRequest?) {
        fragment.openVideoPage(p1)
    }
}
