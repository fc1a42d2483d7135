/*
 * Binds HeroFragment.showUpSellMessage to a receiver; invoke casts it to HeroFragment and passes
 * the non-null UpSellType on.
 */
package com.zalnono.f1.ui.presenter.cards.hero

import com.zalnono.f1.purchase.UpSellType
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
internal class ShowUpSellMessageReference(receiver: Any?) : FunctionReferenceImpl(
    1, receiver,
    HeroFragment::class.java, "showUpSellMessage",
    "showUpSellMessage(Lcom/zalnono/f1/purchase/UpSellType;)V", 0
), Function1<UpSellType, Any?> {
    override fun invoke(p1: UpSellType): Unit = (receiver as HeroFragment).showUpSellMessage(p1)
}
