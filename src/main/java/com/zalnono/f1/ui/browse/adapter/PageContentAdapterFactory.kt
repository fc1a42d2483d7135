/*
 * Defines a generic factory that builds a page content adapter from one bundle of listeners and an
 * analytics attributes provider, so callers don't need the adapter's other dependencies.
 */
package com.zalnono.f1.ui.browse.adapter

import com.zalnono.f1.analytics.interactors.PageAnalyticsAttributesProvider
import com.zalnono.f1.ui.browse.page.CarouselItemSelectListener
import com.zalnono.f1.ui.browse.page.RailItemClickListener
import com.zalnono.f1.ui.contract.ContentItemClickListener

interface PageContentAdapterFactory<Args, Output: PageContentAdapter> {
  fun createWith(args: Args): Output

  /**
   * carouselItemSelectListener defaults to null, so pages without a carousel can leave it out.
   */
  data class Args(
    val listener: ContentItemClickListener,
    val railItemClickListener: RailItemClickListener,
    val carouselItemSelectListener: CarouselItemSelectListener? = null,
    val pageAnalyticsAttributesProvider: PageAnalyticsAttributesProvider
  )
}
