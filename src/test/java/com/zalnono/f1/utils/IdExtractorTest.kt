/*
 * Pins extractIdFromUrl on a PAGE path, a SEARCH query, and a URL with neither marker.
 */
package com.zalnono.f1.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class IdExtractorTest {
    private val extractor = IdExtractor()

    @Test
    fun pageUrlGivesTheSegmentAfterPage() {
        // The segments after the id are dropped.
        assertEquals("1234", extractor.extractIdFromUrl("https://host/2.0/R/ENG/WEB_DASH/ALL/PAGE/1234/F1_TV_Pro_Annual/2"))
    }

    @Test
    fun pageUrlEndingWithTheIdGivesTheId() {
        assertEquals("1234", extractor.extractIdFromUrl("https://host/2.0/R/ENG/WEB_DASH/ALL/PAGE/1234"))
    }

    @Test
    fun searchUrlGivesItsQueryCappedAt100Characters() {
        val query = "filter_objectSubtype=Replay&" + "x".repeat(200)
        // The query is 28 + 200 = 228 characters, and the result is its first 100: the filter plus
        // 72 x's.
        assertEquals(query.take(100), extractor.extractIdFromUrl("https://host/ALL/SEARCH/VOD?$query"))
    }

    @Test
    fun urlWithoutAKnownMarkerGivesNoId() {
        // No marker gives an empty string, not null.
        assertEquals("", extractor.extractIdFromUrl("https://host/ALL/CONTENT/VIDEO/1000"))
    }
}
