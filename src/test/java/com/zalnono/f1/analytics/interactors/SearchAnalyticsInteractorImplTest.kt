/*
 * Feeds search results into SearchAnalyticsInteractorImpl with a fake sender and a real
 * IdExtractor, then checks the single searchAttempt event. It covers the rail count, the total
 * results, the per-subtype counts read from each rail's action URI filter, and the page id taken
 * from the query.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.analytics.AnalyticsEvent
import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.RailType
import com.zalnono.f1.utils.IdExtractor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchAnalyticsInteractorImplTest {
    private val sent = mutableListOf<AnalyticsEvent>()
    private val search = SearchAnalyticsInteractorImpl(object : AnalyticsSender {
        override fun sendEvent(event: AnalyticsEvent) {
            sent += event
        }
    }, IdExtractor())

    /**
     * Builds a rail whose actionUri carries the subtype as filter_objectSubtype, or no URI when
     * subtype is null; its items get content ids numbered from zero.
     */
    private fun rail(type: RailType, subtype: String?, items: Int) = Rail(
        type = type,
        actionUri = subtype?.let { "/search?filter_objectSubtype=$it" },
        items = List(items) { ContentItem(contentId = it.toLong()) }
    )

    @Test
    fun aSuccessfulSearchCountsResultsPerSubtypeAndSkipsTitleRails() {
        search.searchAttemptSuccess(
            "/SEARCH/x?q=abc", "abc",
            listOf(
                rail(RailType.TITLE, null, 0),
                rail(RailType.HORIZONTAL_LIST, "Video", 3),
                rail(RailType.HORIZONTAL_LIST, "Video", 4),
                rail(RailType.HORIZONTAL_LIST, null, 2)
            )
        )

        val params = sent.single().params
        assertEquals("searchAttempt", params["actionType"])
        assertEquals("success", params["searchResults"])
        // The TITLE rail is not counted: four rails are given and three are reported.
        assertEquals("3", params["searchNumberRails"])
        // Counted rails give 3 + 4 + 2 = 9. The two Video rails make 7, and the rail without a
        // subtype makes 2 as other content.
        assertEquals("9", params["searchResultsTotal"])
        assertEquals("7", params["searchResultsVideo"])
        assertEquals("2", params["searchResultsOtherContent"])
        assertEquals("q=abc", params["pageID"])
    }

    @Test
    fun aSuccessWithoutRailsReportsNoResults() {
        // A null rail list is treated as no results, with zero rails and a zero total.
        search.searchAttemptSuccess("/SEARCH/x?q=abc", "abc", null)

        assertEquals("0", sent.single().params["searchResultsTotal"])
        assertEquals("0", sent.single().params["searchNumberRails"])
    }
}
