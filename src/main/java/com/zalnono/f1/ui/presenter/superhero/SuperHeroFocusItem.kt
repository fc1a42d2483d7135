/*
 * Names the two focus targets of the super hero area: the call-to-action and the mini rail.
 */
package com.zalnono.f1.ui.presenter.superhero

enum class SuperHeroFocusItem {
    CTA, MINI_RAIL,
}
