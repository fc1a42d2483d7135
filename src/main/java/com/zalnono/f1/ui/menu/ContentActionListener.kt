/*
 * Callbacks the menu uses to open a page by URI or to start sign-in with its triggering source.
 */
package com.zalnono.f1.ui.menu

import com.zalnono.f1.analytics.AppEvents

internal interface ContentActionListener {
    fun openPage(uri: String?)
    fun executeLogin(cameFrom: AppEvents.SignIn.CameFromSource)
}
