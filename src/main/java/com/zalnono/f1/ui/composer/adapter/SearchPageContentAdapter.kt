/*
 * Extends the page rail adapter so that each bound rail also shows its search result count,
 * followed by a singular or plural label from the dictionary. Binding runs the base adapter's work
 * first and then fills the count view in the row. Rows whose layout has no count view keep what
 * the base adapter drew.
 */
package com.zalnono.f1.ui.composer.adapter

import android.view.View
import android.widget.TextView
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.R
import com.zalnono.f1.analytics.interactors.PageAnalyticsAttributesProvider
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.model.Rail
import com.zalnono.f1.ui.composer.page.CarouselItemSelectListener
import com.zalnono.f1.ui.composer.page.RailItemClickListener
import com.zalnono.f1.ui.composer.views.ContentItemClickListener

class SearchPageContentAdapter(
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
     * The base bind runs first, then the count is added on top. The item at this position must be
     * a Rail, or the cast throws.
     */
    override fun onBindViewHolder(holder: RailViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        setResultsText(holder.itemView, (rails[position] as Rail).searchResultTotal)
    }

    private fun setResultsText(view: View, resultsCount: Int) {
        // Layouts without a search_results_count view end the method here with no change.
        val textView = view.findViewById<TextView>(R.id.search_results_count) ?: return
        // Only a count of exactly 1 uses the singular key. For example, 0 and 5 both use the
        // plural key.
        val resultLabel = dictionary.getText(
            if (resultsCount == 1)
                "search_returned_results_singular"
            else
                "search_returned_results_plural"
        )
        // The view is made visible on each bind. The text is the number, a space, then the label,
        // for example "5 " followed by the plural text.
        textView.apply {
            visibility = View.VISIBLE
            text = String.format("%s %s", resultsCount, resultLabel)
        }
    }
}
