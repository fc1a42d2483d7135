/*
 * Maps pager pages to item positions, repeating the items pageMultiplier times when there are two
 * or more items. The item count is read again through the lambda on each call, so results follow
 * the current list.
 */
package com.zalnono.f1.ui.composer.adapter.viewHolder

class ItemToPageMapper(
    private val itemCount: () -> Int,
    private val pageMultiplier: Int
) {

    companion object {
        const val NO_LOOPING_AT_ALL = 1
        const val KIND_OF_INFINITE_LOOPING = 100000
    }

    init {
        if (pageMultiplier <= 0) {
            throw java.lang.IllegalArgumentException("Page multiplier has to be greater than 0")
        }
    }

    fun getPageCount(): Int {
        val currentItemCount = itemCount()
        return if (currentItemCount > 1) {
            currentItemCount * pageMultiplier
        } else {
            currentItemCount
        }
    }

    fun getItemPosition(pagePosition: Int): Int = pagePosition % itemCount()

    fun getPagePositionAtMiddle(): Int {
        val currentItemCount = itemCount()
        return if (currentItemCount <= 1) {
            0
        } else {
            val pageCount = getPageCount()
            // Halves the page count, then rounds down to a multiple of the item count so the page
            // shows item 0: 3 items with multiplier 5 give 15 pages, 15/2 is 7, and 7 minus 7 % 3
            // gives page 6.
            pageCount / 2 - pageCount / 2 % currentItemCount
        }
    }
}
