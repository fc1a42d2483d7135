/*
 * Turns search screen actions into AppEvents.Search analytics events, sending exactly one through
 * AnalyticsSender per call. Open and attempt events carry a page id that IdExtractor pulls from
 * the given URI. A successful attempt also summarises the returned rails: it groups their item
 * counts by the filter subtype found in each rail's action URI and counts the non-title rails. The
 * methods share no mutable state and can be called in any order.
 */
package com.zalnono.f1.analytics.interactors

import android.net.Uri
import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.RailType
import com.zalnono.f1.utils.IdExtractor
import timber.log.Timber

internal class SearchAnalyticsInteractorImpl(
    private val analyticsSender: AnalyticsSender,
    private val idExtractor: IdExtractor
) : SearchAnalyticsInteractor {

    /**
     * These are the query key looked up in a rail's action URI, and the bucket name used whenever
     * that key or the URI itself is missing or cannot be parsed.
     */
    companion object {
        private const val FILTER_OBJECT_SUBTYPE = "filter_objectSubtype"
        private const val OTHER_CONTENT = "OtherContent"
    }

    override fun searchOpen(uri: String) {
        analyticsSender.sendEvent(
            AppEvents.Search(
                pageTitle = "Home",
                actionType = "searchOpen",
                pageId = idExtractor.extractIdFromUrl(uri)
            )
        )
    }

    override fun searchClose(searchMade: Boolean, searchQuery: String) {
        analyticsSender.sendEvent(
            AppEvents.Search(
                actionType = "searchClose",
                searchMade = searchMade.toString()
            )
        )
    }

    /**
     * Example: two rails whose action URIs carry filter_objectSubtype=Movie with 3 and 2 items,
     * plus one rail with a null URI and 4 items, give numbers {Movie=5, OtherContent=4} and a
     * total of "9". A null list sends "0", "0" and an empty map.
     */
    override fun searchAttemptSuccess(uri: String, searchQuery: String, rails: List<Rail>?) {
        val railsMap = rails.orEmpty().getNumbers()
        val resultsNumber = railsMap.values.sum().toString()
        val railsNumber = rails.orEmpty().getNumberOfRails()
        val linkedMap = LinkedHashMap<String, String>()
        // The counts become strings here, and the map keeps the order in which each subtype first
        // appears in rails.
        railsMap.forEach { (subtype, count) -> linkedMap[subtype] = count.toString() }
        val id = idExtractor.extractIdFromUrl(uri)
        analyticsSender.sendEvent(
            AppEvents.Search(
                pageTitle = "Home",
                actionType = "searchAttempt",
                pageId = id,
                searchQuery = searchQuery,
                searchResults = "success",
                searchNumberRails = railsNumber,
                searchResultsTotal = resultsNumber,
                numbers = linkedMap
            )
        )
    }

    override fun searchAttemptFailure(uri: String, searchQuery: String) {
        val id = idExtractor.extractIdFromUrl(uri)
        analyticsSender.sendEvent(
            AppEvents.Search(
                pageTitle = "Home",
                actionType = "searchAttempt",
                pageId = id,
                searchQuery = searchQuery,
                searchResults = "failure"
            )
        )
    }

    /**
     * Title rails are left out of this count, but their items still go into the per-subtype totals
     * from getNumbers.
     */
    private fun List<Rail>.getNumberOfRails(): String =
        count { RailType.TITLE != it.type }.toString()

    /**
     * Rails with the same subtype are merged, and a rail whose items list is null adds nothing to
     * its bucket.
     */
    private fun List<Rail>.getNumbers() =
        groupBy { rail ->
            extractObjectSubtype(rail.actionUri)
        }.mapValues { (_, rails) ->
            rails.sumBy {
                it.items?.size ?: 0
            }
        }

    private fun extractObjectSubtype(subtype: String?): String {
        return if (subtype != null) {
            try {
                // The action URI is handled as a path plus query, so a placeholder scheme and host
                // are put in front of it so that Uri can expose its query parameters.
                val uri = Uri.parse("http://parse.do$subtype")
                val filterObjectSubtype =
                    uri.queryParameterNames.firstOrNull { it == FILTER_OBJECT_SUBTYPE }

                if (filterObjectSubtype != null) {
                    uri.getQueryParameter(filterObjectSubtype) ?: OTHER_CONTENT
                } else {
                    OTHER_CONTENT
                }
            } catch (e: Exception) {
                Timber.e(e)
                OTHER_CONTENT
            }
        } else {
            OTHER_CONTENT
        }

    }

}
