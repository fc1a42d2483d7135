/*
 * Declares reports for adding or removing My List items and for My List errors.
 */
package com.zalnono.f1.analytics.interactors

interface MyListAnalyticsInteractor {

    fun reportAddRemoveFromMyList(title: String, contentSubType: String, isAdd: Boolean)

    fun reportError(isPopup: Boolean, errorCode: String)
}
