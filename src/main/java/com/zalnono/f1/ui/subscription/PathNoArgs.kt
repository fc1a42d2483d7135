/*
 * Turns a no-argument callback into a NavigationPath that takes Unit.
 */
package com.zalnono.f1.ui.subscription

import com.zalnono.f1.ui.subscription.contract.NavigationPath

/**
 * A navigation path that needs no arguments: navigating runs the given callback.
 */
open class PathNoArgs(private val navigate: () -> Unit) : NavigationPath<Unit> {
    /**
     * A zero-argument call resolves to the callback property, not this override, so it does not
     * recurse.
     */
    override fun navigate(params: Unit) = navigate()
}
