/*
 * Extends the page content adapter for search results: after the parent binds a rail, it fills a
 * results-count label in that row if the row's layout has one. The count comes from the rail's
 * searchResultTotal and is followed by a dictionary word chosen by plurality.
 */
package com.zalnono.f1.ui.browse.adapter

import android.view.View
import android.widget.TextView
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.analytics.interactors.PageAnalyticsAttributesProvider
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.mobile.R
import com.zalnono.f1.model.Rail
import com.zalnono.f1.ui.browse.page.CarouselItemSelectListener
import com.zalnono.f1.ui.browse.page.RailItemClickListener
import com.zalnono.f1.ui.contract.ContentItemClickListener

class SearchPageContentAdapter constructor(
  listener: ContentItemClickListener,
  railItemClickListener: RailItemClickListener,
  carouselItemSelectListener: CarouselItemSelectListener?,
  imagesProvider: ImagesProvider,
  private val dictionary: DictionaryRepo,
  deviceInfo: DeviceInfo,
  pageAnalyticsAttributesProvider: PageAnalyticsAttributesProvider
) : PageContentAdapter(
  listener,
  railItemClickListener,
  carouselItemSelectListener,
  imagesProvider,
  dictionary,
  deviceInfo,
  pageAnalyticsAttributesProvider
) {
  /**
   * Calls super first so the parent's binding is done before the count text is written into the
   * row.
   */
  override fun onBindViewHolder(holder: RailViewHolder, position: Int) {
    super.onBindViewHolder(holder, position)
    holder.itemView.setResultsText(rails[position].searchResultTotal)
  }

  private fun View.setResultsText(itemCount: Int) {
    // Rows whose layout has no count view are left unchanged.
    val textView = findViewById<TextView>(R.id.search_results_count) ?: return
    textView.visibility = View.VISIBLE
    // For 1 the text is "1" plus the singular entry; for 0 or 5 the plural entry is used.
    textView.text = String.format(
      "%s %s",
      itemCount,
      dictionary.getText(
        if (itemCount == 1) "search_returned_results_singular" else "search_returned_results_plural"
      )
    )
  }
}
