/*
 * Hands its Boolean argument unchanged to the fragment's openLoginPage method.
 */
package com.zalnono.f1.ui.page_with_rows

internal class OpenLoginPageFunction(val fragment: RowsFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        fragment.openLoginPage(p1)
    }
}
