/*
 * Maps a longer run of pages onto a smaller item list so a pager can seem to loop. With more than
 * one item there are itemCount times pageMultiplier pages, and each page maps back to an item by
 * modulo.
 */
package com.zalnono.f1.ui.browse.hero

class ItemToPageMapper(private val itemCount: () -> Int, private val pageMultiplier: Int) {

    init {
        if (pageMultiplier <= 0) {
            throw IllegalArgumentException("Page multiplier has to be greater than 0")
        }
    }

    fun getPageCount(): Int {
        val count = itemCount()
        return when {
            count > 1 -> count * pageMultiplier
            else -> count
        }
    }

    fun getItemPosition(pagePosition: Int): Int {
        val count = itemCount()
        return pagePosition % count
    }

    fun getPagePositionAtMiddle(): Int {
        val count = itemCount()
        return when {
            count > 1 -> {
                val pageCount = getPageCount()
                val middle = pageCount / 2
                // Subtracting delta lands on a page that maps to item 0. For example, 3 items with
                // multiplier 5 give 15 pages, middle 7 and delta 1, which returns 6.
                val delta = middle % count
                middle - delta
            }
            else -> 0
        }
    }

    companion object {
        const val NO_LOOPING_AT_ALL = 1
        const val KIND_OF_INFINITE_LOOPING = 100000
    }
}
