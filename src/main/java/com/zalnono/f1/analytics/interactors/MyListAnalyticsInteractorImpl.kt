/*
 * Sends My List add and remove actions straight through AnalyticsSender. Errors go to
 * ErrorAnalyticsInteractor, which builds the event.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents

class MyListAnalyticsInteractorImpl(
    private val analyticsSender: AnalyticsSender,
    private val errorAnalytics: ErrorAnalyticsInteractor
) : MyListAnalyticsInteractor {

    /**
     * isAdd picks the action label: true gives "myList | add" and false gives "myList | remove".
     */
    override fun reportAddRemoveFromMyList(title: String, contentSubType: String, isAdd: Boolean) {
        analyticsSender.sendEvent(
            AppEvents.MyListAddRemoveAction(
                title = title,
                contentSubType = contentSubType,
                actionType = if (isAdd) {
                    "myList | add"
                } else {
                    "myList | remove"
                }
            )
        )
    }

    /**
     * Inside reportMyListApiError, pop-up errors become POP_UP and all others become SILENT.
     */
    override fun reportError(isPopup: Boolean, errorCode: String) {
        errorAnalytics.reportMyListApiError(
            isPopup = isPopup,
            errorCode = errorCode
        )
    }
}
