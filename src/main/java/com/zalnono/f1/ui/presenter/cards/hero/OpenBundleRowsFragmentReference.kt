/*
 * Wraps HeroFragment.openBundleRowsFragment as a one-argument function bound to the given
 * receiver; invoke casts the receiver to HeroFragment, so any other receiver throws
 * ClassCastException.
 */
package com.zalnono.f1.ui.presenter.cards.hero

import com.zalnono.f1.model.ContentItem
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
internal class OpenBundleRowsFragmentReference(receiver: Any?) : FunctionReferenceImpl(
    1, receiver,
    HeroFragment::class.java, "openBundleRowsFragment",
    "openBundleRowsFragment(Lcom/zalnono/f1/model/ContentItem;)V", 0
), Function1<ContentItem?, Any?> {
    override fun invoke(p1: ContentItem?): Unit = (receiver as HeroFragment).openBundleRowsFragment(p1)
}
