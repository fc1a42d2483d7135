/*
 * Pins adjustEllipsisByWord: text cut inside a word loses the part word and its ellipsis, while
 * text cut at a word end keeps them.
 */
package com.zalnono.f1.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class StringUtilsTest {

    @Test
    fun ellipsisInsideAWordDropsThePartWordAndEllipsisAtAWordEndIsKept() {
        assertEquals("Grand Prix", "Grand Prix Highlights".adjustEllipsisByWord("Grand Prix High\u2026").toString())
        assertEquals("Grand Prix\u2026", "Grand Prix Highlights".adjustEllipsisByWord("Grand Prix\u2026").toString())
    }
}
