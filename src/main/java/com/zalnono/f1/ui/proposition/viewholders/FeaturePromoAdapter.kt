/*
 * Supplies ViewPager pages for the feature promo, faking an endless loop: the pager sees 100000
 * pages, and ItemsHolder folds each page position onto a real feature index. One view is built and
 * cached per real index, so every page that maps to the same feature reuses that single view and
 * moves it into the container on demand.
 */
package com.zalnono.f1.ui.proposition.viewholders

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.zalnono.f1.mobile.databinding.PropositionAtomFeaturePromoItemBinding
import com.zalnono.f1.ui.setSize
import com.zalnono.f1.ui.proposition.loadImage

@SuppressLint("ViewConstructor")
class FeaturePromoAdapter(
    private val layoutInflater: LayoutInflater,
    private val imageUrlBuilder: CloudinaryImageUrlBuilder,
    private val itemsHolder: ItemsHolder,
    private val imageWidth: Int,
    private val imageHeight: Int,
): PagerAdapter() {

    /**
     * Keyed by real feature index, which is also the page key instantiateItem returns, so it holds
     * at most items.size views.
     */
    private val itemViews = mutableMapOf<Any, View>()

    override fun isViewFromObject(view: View, key: Any): Boolean {
        return itemViews[key] == view
    }

    override fun instantiateItem(container: ViewGroup, pagePosition: Int): Any {
        val imageViewIndex = itemsHolder.calculateRealPosition(pagePosition)

        val itemView: View = itemViews[imageViewIndex]
            ?: createItemView(imageViewIndex).also {
                itemViews[imageViewIndex] = it
            }

        // The cached view may still be attached, so detach it before adding it again
        container.removeView(itemView)
        container.addView(itemView)

        return imageViewIndex
    }

    /**
     * Left empty, so views stay cached and are only moved again when their index is next
     * instantiated.
     */
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {}

    private fun createItemView(position: Int): View {
        val binding = PropositionAtomFeaturePromoItemBinding.inflate(layoutInflater)

        val item = itemsHolder.items[position]

        binding.image.run {
            setSize(imageWidth, imageHeight)
            loadImage(imageUrlBuilder, item.imageId)
        }
        binding.title?.text = item.title
        binding.description?.text = item.description

        return binding.root
    }

    override fun getCount(): Int {
        // The fixed large count lets the user swipe far in either direction without reaching an
        // end.
        return ItemsHolder.INFINITE_LOOP_SIMULATION_ITEMS_COUNT
    }
}
