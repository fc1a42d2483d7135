/*
 * Binds HeroFragment.showSubscribeMessage to a receiver; the parameter is a non-null UpSellType,
 * matching the method, so invoke needs an actual value.
 */
package com.zalnono.f1.ui.presenter.cards.hero

import com.zalnono.f1.purchase.UpSellType
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
internal class ShowSubscribeMessageReference(receiver: Any?) : FunctionReferenceImpl(
    1, receiver,
    HeroFragment::class.java, "showSubscribeMessage",
    "showSubscribeMessage(Lcom/zalnono/f1/purchase/UpSellType;)V", 0
), Function1<UpSellType, Any?> {
    override fun invoke(p1: UpSellType): Unit = (receiver as HeroFragment).showSubscribeMessage(p1)
}
