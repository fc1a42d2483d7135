/*
 * Declares how a PageContentAdapter is produced from caller-supplied listeners and an analytics
 * provider, with Args bundling those values. Args has no carousel select listener by default, so
 * an adapter built without one ignores carousel selection changes.
 */
package com.zalnono.f1.ui.composer.adapter

import com.zalnono.f1.analytics.interactors.PageAnalyticsAttributesProvider
import com.zalnono.f1.ui.composer.page.CarouselItemSelectListener
import com.zalnono.f1.ui.composer.page.RailItemClickListener
import com.zalnono.f1.ui.composer.views.ContentItemClickListener

interface PageContentAdapterFactory<in Args, out Output : PageContentAdapter> {
    fun createWith(args: Args): Output

    data class Args(
        val listener: ContentItemClickListener,
        val railItemClickListener: RailItemClickListener,
        val carouselItemSelectListener: CarouselItemSelectListener? = null,
        val pageAnalyticsAttributesProvider: PageAnalyticsAttributesProvider
    )
}
