/*
 * Leanback row presenter for the Grand Prix banner row. It has no header and no default select
 * effect. Each row view is inflated from the activity's inflater with the display and body
 * typefaces applied, then wrapped in a `GrandPrixBannerViewHolder`. Binding first runs the base
 * row logic, then hands the item to the holder's own `bind`.
 */
package com.zalnono.f1.ui.presenter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.RowPresenter

import com.zalnono.f1.tv.databinding.TvGrandPrixBannerViewBinding
import com.zalnono.f1.ui.fonts.FontProvider

open class GrandPrixPresenter(
    private val rowsFragment: RowsSupportFragment,
    private val font: FontProvider
) :
    RowPresenter() {

    companion object {
        const val BANNER_TOP_ALIGNMENT_IN_PIXELS = 460
        const val TOP_ALIGNMENT_NOT_SET = Integer.MIN_VALUE
    }

    init {
        // Clearing the header presenter means the row is drawn without a header.
        headerPresenter = null
    }

    open override fun isUsingDefaultSelectEffect(): Boolean {
        // Returning false stops the base presenter from applying its default select effect to this
        // row.
        return false
    }

    private fun getInflater(): LayoutInflater {
        return rowsFragment.requireActivity().layoutInflater
    }

    override fun createRowViewHolder(parent: ViewGroup?): ViewHolder {
        // With a null parent no binding is inflated, and the holder is built with a null binding,
        // so its `bind` does nothing.
        val binding = parent?.let { parent ->
            TvGrandPrixBannerViewBinding.inflate(getInflater(), parent, false).apply {
                countryName.typeface = font.formula1DisplayBold
                meetingTitle.typeface = font.titilliumWebSemiBold
                roundNumber.typeface = font.titilliumWebSemiBold
                meetingPeriod.typeface = font.titilliumWebSemiBold
            }
        }
        return GrandPrixBannerViewHolder(binding)
    }

    override fun onBindRowViewHolder(vh: ViewHolder?, item: Any?) {
        // The base presenter binds its row state before the holder fills in the banner.
        super.onBindRowViewHolder(vh, item)
        if (vh is BaseViewHolder) {
            vh.bind(item)
        }
    }
}
