/*
 * Declares the analytics reports for push notifications: the turn-on button click, toggle changes,
 * the done button and native pop-up choices.
 */
package com.zalnono.f1.interactors.notifications

interface PushNotificationAnalyticsInteractor {
    fun reportTurnOnNowClick()
    fun reportToggleEvent(
        locationInPage: String,
        pageType: String,
        pageTitle: String,
        actionType: String
    )

    fun reportDoneCTA(
        pageTitle: String,
        pageType: String,
        actionType: String
    )

    fun reportNativePopUpAction(pageTitle: String, actionType: String)
}
