/*
 * Function object for HeroFragment.openLoginPage with the fragment as receiver; invoke casts it
 * and passes the Boolean on.
 */
package com.zalnono.f1.ui.presenter.cards.hero

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
internal class OpenLoginPageReference(receiver: Any?) : FunctionReferenceImpl(
    1, receiver,
    HeroFragment::class.java, "openLoginPage",
    "openLoginPage(Z)V", 0
), Function1<Boolean, Any?> {
    override fun invoke(p1: Boolean): Unit = (receiver as HeroFragment).openLoginPage(p1)
}
