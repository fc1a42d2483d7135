/*
 * Binds HeroFragment.openVideoPage to a receiver; invoke casts the receiver to HeroFragment and
 * forwards a possibly null VideoPageRequest, which the method ignores when null.
 */
package com.zalnono.f1.ui.presenter.cards.hero

import com.zalnono.f1.ui.page_with_rows.VideoPageRequest
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
internal class OpenVideoPageReference(receiver: Any?) : FunctionReferenceImpl(
    1, receiver,
    HeroFragment::class.java, "openVideoPage",
    "openVideoPage(Lcom/zalnono/f1/ui/page_with_rows/VideoPageRequest;)V", 0
), Function1<VideoPageRequest?, Any?> {
    override fun invoke(p1: VideoPageRequest?): Unit = (receiver as HeroFragment).openVideoPage(p1)
}
