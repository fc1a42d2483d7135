/*
 * A navigation step that acts on one typed parameter value.
 */
package com.zalnono.f1.ui.subscription.contract

interface NavigationPath<Params> {
    fun navigate(params: Params)
}
