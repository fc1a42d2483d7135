/*
 * Shows an explore-more entry as a single header-less leanback row whose text gets a bold font
 * when inflated, with binding and clicks handled by ExploreMoreViewHolder and railItemClick.
 */
package com.zalnono.f1.ui.presenter

import android.view.ViewGroup

import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.RowPresenter

import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail
import com.zalnono.f1.tv.databinding.TvExploreMoreViewBinding
import com.zalnono.f1.ui.fonts.FontProvider

open class ExploreMorePresenter(private val rowsFragment: RowsSupportFragment,
                                private val font: FontProvider,
                                private val railItemClick: (Rail, ContentItem) -> Unit
) : RowPresenter() {

    private val inflater get() = rowsFragment.requireActivity().layoutInflater

    init {
        headerPresenter = null
    }

    /**
     * The typeface is set once per inflated view rather than on each bind, because bind never
     * changes it.
     */
    override fun createRowViewHolder(parent: ViewGroup): ViewHolder = TvExploreMoreViewBinding.inflate(inflater, parent, false).run {
        exploreMoreText.typeface = font.titilliumWebBold
        ExploreMoreViewHolder(this, railItemClick)
    }

    /**
     * A holder that is not an ExploreMoreViewHolder gets only the base RowPresenter binding.
     */
    override fun onBindRowViewHolder(vh: ViewHolder, item: Any) = super.onBindRowViewHolder(vh, item)
        .also { (vh as? ExploreMoreViewHolder)?.bind(item) }

    /**
     * Returning false stops RowPresenter from applying its default select-level dimming to these
     * rows.
     */
    override fun isUsingDefaultSelectEffect() = false

}
