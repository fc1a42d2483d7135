/*
 * Records events from NavigationAnalyticsInteractorImpl through a fake sender and checks two
 * rules. A repeated navigation to the current page sends no second page view, and a rail click is
 * reported against the page last navigated to.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.analytics.AnalyticsEvent
import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavigationAnalyticsInteractorImplTest {
    private val sent = mutableListOf<AnalyticsEvent>()
    private val navigation = NavigationAnalyticsInteractorImpl(object : AnalyticsSender {
        override fun sendEvent(event: AnalyticsEvent) {
            sent += event
        }
    })

    @Test
    fun theSamePageIsReportedOnlyOnce() {
        navigation.onNavigated("Home", "1", AppEvents.PageView.PageType.HOME)
        // Same title, id and type as the previous call, so no event is expected.
        navigation.onNavigated("Home", "1", AppEvents.PageView.PageType.HOME)
        navigation.onNavigated("Live", "2", AppEvents.PageView.PageType.CATALOGUE)

        assertEquals(listOf("Home", "Live"), sent.map { it.params["pageTitle"] })
    }

    @Test
    fun aRailClickNamesThePageItCameFromAndJoinsParentAndElement() {
        navigation.onNavigated("Home", "1", AppEvents.PageView.PageType.HOME)
        // Drops the page view so single() sees only the click.
        sent.clear()

        navigation.onNavigationRailClick(
            parentTitle = "Menu",
            elementTitle = "Live",
            elementType = AppEvents.NavigationClick.NavigationElementType.RAIL,
            elementSequence = "3",
            isSearchResults = true
        )

        val click = sent.single()
        assertEquals("navigation_click", click.eventName)
        assertEquals("Home", click.params["pageTitle"])
        // Parent and element titles are joined with a dot, so Menu and Live give Menu.Live.
        assertEquals("Menu.Live", click.params["path"])
        assertEquals("3", click.params["contentSequence"])
        // isSearchResults set to true is reported as cameFrom search.
        assertEquals("search", click.params["cameFrom"])
    }
}
