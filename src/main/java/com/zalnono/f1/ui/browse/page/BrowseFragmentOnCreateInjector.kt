/*
 * A function object that, when invoked, injects the held BrowseFragment's dependencies from a
 * MobileComponent.
 */
package com.zalnono.f1.ui.browse.page

import com.zalnono.f1.di.MobileComponent

internal class BrowseFragmentOnCreateInjector(private val fragment: BrowseFragment) : Function1<MobileComponent, Unit> {
    override fun invoke(component: MobileComponent) {
        component.inject(fragment)
    }
}
