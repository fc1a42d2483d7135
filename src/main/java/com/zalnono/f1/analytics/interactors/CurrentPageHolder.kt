/*
 * Remembers the last page view and runs the given block only for a page not equal to the stored
 * one, storing that page first.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.analytics.AppEvents

internal class CurrentPageHolder {

    private var page: AppEvents.PageView? = null

    val current: AppEvents.PageView?
        get() = page

    fun doIfNew(pageView: AppEvents.PageView, block: (AppEvents.PageView) -> Unit) {
        if (page != pageView) {
            page = pageView
            block(pageView)
        }
    }
}
