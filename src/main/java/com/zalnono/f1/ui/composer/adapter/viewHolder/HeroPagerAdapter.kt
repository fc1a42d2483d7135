package com.zalnono.f1.ui.composer.adapter.viewHolder

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pager adapter with ability to show fake pages and create/remember containers for given pages.
 * Does not use viewPager.currentItem in any way.
 *
 * @param itemPageMapper is responsible to map position of item to position of page and vice versa
 * @param createItemView must return a view which will be displayed at given page
 */
class HeroPagerAdapter(
    private val itemPageMapper: ItemToPageMapper,
    private val createItemView: (posInCollection: Int) -> View
) : PagerAdapter() {

    private val itemViews = mutableMapOf<Any, View>()

    override fun getCount() = itemPageMapper.getPageCount()

    override fun isViewFromObject(view: View, key: Any): Boolean = itemViews[key] == view

    override fun instantiateItem(container: ViewGroup, pagePosition: Int): Any {
        val itemPosition = itemPageMapper.getItemPosition(pagePosition)
        // A fresh view is created each time a page is instantiated, so it always reflects the
        // current items; itemViews only maps the page position to its current view.
        val itemView = createItemView(itemPosition)
        itemViews[pagePosition] = itemView
        // A view can still be attached here, and adding a view that already has a parent
        // throws, so it is detached first.
        if (itemView.parent != null) {
            container.removeView(itemView)
        }
        container.addView(itemView)
        // The page position is the key that isViewFromObject and destroyItem look up in itemViews.
        return pagePosition
    }

    override fun destroyItem(container: ViewGroup, position: Int, key: Any) {
        // The view is detached and dropped from itemViews, so the map only holds instantiated
        // pages.
        val itemView = itemViews.remove(key)
        itemView?.let { container.removeView(itemView) }
    }
}
