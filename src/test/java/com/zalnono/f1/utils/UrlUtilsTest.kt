/*
 * Checks addUrlParam: a URL without a query gets "?&k=1", one with a query gets "&k=1", and a bare
 * query string is appended to the same way.
 */
package com.zalnono.f1.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class UrlUtilsTest {

    @Test
    fun anAddedParamGoesIntoTheQuery() {
        assertEquals("https://a.example/v?&k=1", UrlUtils.addUrlParam("https://a.example/v", "k", "1"))
        assertEquals("https://a.example/v?y=2&k=1", UrlUtils.addUrlParam("https://a.example/v?y=2", "k", "1"))
        assertEquals("y=2&k=1", UrlUtils.addUrlParam("y=2", "k", "1"))
    }
}
