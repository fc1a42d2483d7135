package com.zalnono.f1.ui.browse.hero

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class HeroPagerAdapter(
    private val itemPageMapper: ItemToPageMapper,
    private val createItemView: (position: Int) -> View
) : PagerAdapter() {

    private val itemViews = mutableMapOf<Int, View>()

    override fun getCount(): Int = itemPageMapper.getPageCount()

    override fun isViewFromObject(view: View, key: Any): Boolean {
        return itemViews[key] == view
    }

    /**
     * Page views are cached by page position while their page is instantiated. The
     * key returned here is that page position.
     */
    override fun instantiateItem(container: ViewGroup, pagePosition: Int): Any {
        val itemPosition = itemPageMapper.getItemPosition(pagePosition)
        val itemView = itemViews[pagePosition]
            ?: createItemView(itemPosition)
        itemViews[pagePosition] = itemView
        // A cached view may still be attached to a parent, so it is detached before it is added
        // again.
        if (itemView.parent != null) {
            container.removeView(itemView)
        }
        container.addView(itemView)
        return pagePosition
    }

    /**
     * The cached view is dropped on removal so the cache only holds instantiated pages.
     */
    override fun destroyItem(container: ViewGroup, position: Int, key: Any) {
        itemViews.remove(key as Int)?.let {
            container.removeView(it)
        }
    }
}
