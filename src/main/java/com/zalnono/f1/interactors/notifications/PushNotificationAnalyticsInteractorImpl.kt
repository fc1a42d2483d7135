/*
 * Turns each push-notification analytics call into one AppEvents object and passes it to the
 * injected AnalyticsSender. Nothing is kept between calls, so the methods may be called in any
 * order.
 */
package com.zalnono.f1.interactors.notifications

import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents

import javax.inject.Inject

class PushNotificationAnalyticsInteractorImpl @Inject constructor(
    private val analyticsSender: AnalyticsSender
) : PushNotificationAnalyticsInteractor {
    override fun reportTurnOnNowClick() {
        // Every field is fixed text, so this event is the same on each call.
        analyticsSender.sendEvent(
            AppEvents.PushNotificationTurnNowCTA(
                "Push notification screen",
                "Settings|Push notification",
                "Notifications Settings",
                "Settings",
                "CTA Click | Turn on Now"
            )
        )
    }

    override fun reportToggleEvent(
        locationInPage: String,
        pageType: String,
        pageTitle: String,
        actionType: String
    ) {
        // Arguments are positional and pageTitle goes in ahead of pageType here, so any change
        // must follow the PushNotificationToggle constructor's parameter order.
        analyticsSender.sendEvent(
            AppEvents.PushNotificationToggle(
                "Push notification toggle",
                locationInPage,
                pageTitle,
                pageType,
                actionType,
            )
        )
    }

    override fun reportDoneCTA(
        pageTitle: String, pageType: String, actionType: String
    ) {
        analyticsSender.sendEvent(
            AppEvents.PushNotificationDoneCTA(
                pageTitle = pageTitle,
                pageType = pageType,
                actionType = actionType,
            )
        )
    }

    override fun reportNativePopUpAction(pageTitle: String, actionType: String) {
        // Page type is always recorded as "Onboarding", whatever screen calls this.
        analyticsSender.sendEvent(
            AppEvents.PushNotificationNativePopUpAction(
                pageTitle = pageTitle,
                pageType = "Onboarding",
                actionType = actionType,
            )
        )
    }
}
