/*
 * Binds HeroFragment.openSubscriptionWidget to a receiver as a one-argument function. The escaped
 * dollar sign in the signature string separates the enclosing activity class from its nested
 * StartScreen class.
 */
package com.zalnono.f1.ui.presenter.cards.hero

import com.zalnono.f1.ui.subscription.TvSubscriptionWidgetActivity.StartScreen
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
internal class OpenSubscriptionWidgetReference(receiver: Any?) : FunctionReferenceImpl(
    1, receiver,
    HeroFragment::class.java, "openSubscriptionWidget",
    "openSubscriptionWidget(Lcom/zalnono/f1/ui/subscription/TvSubscriptionWidgetActivity\$StartScreen;)V", 0
), Function1<StartScreen?, Any?> {
    override fun invoke(p1: StartScreen?): Unit = (receiver as HeroFragment).openSubscriptionWidget(p1)
}
