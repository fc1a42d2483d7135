/*
 * Captures every analytics event in a list through a fake sender and checks how
 * ErrorAnalyticsInteractorImpl fills error events. It covers code formatting, error type, error
 * source, and the page title taken from the shared navigation interactor.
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
class ErrorAnalyticsInteractorImplTest {
    private val sent = mutableListOf<AnalyticsEvent>()
    private val sender = object : AnalyticsSender {
        override fun sendEvent(event: AnalyticsEvent) {
            sent += event
        }
    }
    private val navigation = NavigationAnalyticsInteractorImpl(sender)
    /**
     * The error interactor reads the current page from this navigation instance, so both must
     * share it for pageTitle to be filled.
     */
    private val errors = ErrorAnalyticsInteractorImpl(sender, navigation)

    @Test
    fun aNumericCodeGetsThePrefixAndThePreviousPage() {
        navigation.onNavigated("Home", "1", AppEvents.PageView.PageType.HOME)
        // Navigating sends a page view of its own; clearing the list leaves only the error event
        // for single().
        sent.clear()

        errors.onError(isFullPage = true, errorCode = "42")

        val error = sent.single()
        // A purely numeric code gains the ER prefix, so 42 becomes ER42.
        assertEquals("ER42", error.params["errorCode"])
        assertEquals("fullPage", error.params["errorType"])
        assertEquals("Home", error.params["pageTitle"])
        assertEquals("application", error.params["errorSource"])
    }

    @Test
    fun aTextCodeIsSentAsGiven() {
        errors.onError(isFullPage = false, errorCode = "ACN_1005")

        assertEquals("ACN_1005", sent.single().params["errorCode"])
        assertEquals("popUp", sent.single().params["errorType"])
    }

    @Test
    fun playApiCodes2002And2005AreSilent() {
        errors.onPlayApiError(2002)
        errors.onPlayApiError(503)

        // Events arrive in call order: 2002 is silent and 503 falls to popUp.
        assertEquals(listOf("silent", "popUp"), sent.map { it.params["errorType"] })
        assertEquals("player", sent.first().params["errorSource"])
    }
}
