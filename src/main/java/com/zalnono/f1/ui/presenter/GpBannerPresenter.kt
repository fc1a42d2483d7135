/*
 * Presents a header-less GP banner row in one of two layouts, picked once per presenter by
 * hasImage. Both layouts get the same fonts and a focusable root at inflation; the image variant
 * also turns off child clipping on the parent and receives the dimension provider. Each holder
 * gets the parent column layout, images provider and dictionary, and onBindRowViewHolder runs the
 * base bind before the holder's bind. Selecting a row pushes it back in Z and restores full
 * opacity.
 */
package com.zalnono.f1.ui.presenter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.RowPresenter

import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.tv.databinding.ViewImageGpBannerBinding
import com.zalnono.f1.tv.databinding.ViewNoImageGpBannerBinding
import com.zalnono.f1.ui.setFocusable
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.widget.findParentColumnLayout

open class GpBannerPresenter(private val rowsFragment: RowsSupportFragment,
                             private val font: FontProvider,
                             private var imagesProvider: ImagesProvider,
                             private var dictionary: DictionaryRepo,
                             private val dimensionProvider: ImageGpBannerDimensionProvider,
                             private val hasImage: Boolean
) : RowPresenter() {

    private val inflater get() = rowsFragment.requireActivity().layoutInflater

    init {
        headerPresenter = null
    }

    override fun onRowViewSelected(vh: ViewHolder, selected: Boolean) {
        super.onRowViewSelected(vh, selected)
        // Only selection changes the view; deselecting leaves translationZ and alpha as they were.
        // A negative translationZ draws the row beneath siblings with higher Z.
        if (selected) vh.view?.apply {
            translationZ = -100f
            alpha = 1f
        }
    }

    override fun createRowViewHolder(parent: ViewGroup): ViewHolder {
        // Looked up once per created holder and handed to whichever variant is built.
        val parentLayout = parent.findParentColumnLayout()
        return if (hasImage) {
            ImageGpBannerViewHolder(createImageGpBannerBinding(inflater, parent), parentLayout, imagesProvider, dictionary, dimensionProvider)
        }
            else NoImageGpBannerViewHolder(createNoImageGpBannerBinding(inflater, parent), parentLayout, imagesProvider, dictionary)
    }

    private fun createImageGpBannerBinding(inflater: LayoutInflater, parent: ViewGroup?) = ViewImageGpBannerBinding.inflate(inflater, parent, false).apply {
        country.typeface = font.formula1DisplayBlack
        title.typeface = font.formula1DisplayRegular
        number.typeface = font.titilliumWebSemiBold
        period.typeface = font.titilliumWebSemiBold
        root.setFocusable()
        // With clipChildren off, the parent stops clipping the banner to its own bounds, so its
        // content can spill over; the no-image variant leaves this setting unchanged.
        parent?.clipChildren = false
    }

    private fun createNoImageGpBannerBinding(inflater: LayoutInflater, parent: ViewGroup?) = ViewNoImageGpBannerBinding.inflate(inflater, parent, false).apply {
        country.typeface = font.formula1DisplayBlack
        title.typeface = font.formula1DisplayRegular
        number.typeface = font.titilliumWebSemiBold
        period.typeface = font.titilliumWebSemiBold
        root.setFocusable()
    }

    override fun onBindRowViewHolder(vh: ViewHolder, item: Any) = super.onBindRowViewHolder(vh, item)
        .also { (vh as? BaseViewHolder)?.bind(item) }

    override fun isUsingDefaultSelectEffect() = false

}
