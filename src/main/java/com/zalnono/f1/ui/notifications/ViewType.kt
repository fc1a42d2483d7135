/*
 * Kinds of list rows, each with a fixed integer code, plus a lookup from code back to kind.
 */
package com.zalnono.f1.ui.notifications

import java.util.NoSuchElementException

enum class ViewType(val value: Int) {
    BANNER(1),
    PROMO_TEXT(2),
    TITLE_TEXT(3),
    INFO_TEXT(4),
    CLIP_BOARD_TEXT(5),
    SWITCH_ITEM(6),
    CTA(7),
    PERMISSION_REDIRECT(8);

    companion object {
        /**
         * Scans every entry in order. An unmatched code, such as 0, throws
         * `NoSuchElementException`.
         */
        fun fromInt(intValue: Int): ViewType {
            values().forEach { if (intValue == it.value) return it }
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }
    }
}
