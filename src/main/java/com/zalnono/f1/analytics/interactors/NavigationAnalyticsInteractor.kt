/*
 * Declares how navigation analytics are reported: click callbacks describe what the user tapped
 * and where it leads, and page-view callbacks describe which screen is now shown. A read-only
 * prevPage exposes the last recorded page. The implementation in this package uses prevPage to
 * stamp each click with the page it happened on.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.analytics.AppEvents

interface NavigationAnalyticsInteractor {
    fun onNavigationClick(
        parentTitle: String?,
        elementTitle: String,
        elementType: AppEvents.NavigationClick.NavigationElementType,
        pathType: AppEvents.NavigationClick.PathType
    )

    fun onExternalWebItemClick(title: String)

    fun onLoginClick(elementType: AppEvents.NavigationClick.NavigationElementType)

    fun onSignOutClick()

    fun onSubscribeClick(elementType: AppEvents.NavigationClick.NavigationElementType)

    fun onForgotPasswordClick()

    fun onSubscriptionWidgetNavigated()

    fun onPropositionPageNavigated()

    fun onPropositionPageEnhancedNavigated()

    fun onNavigated(title: String?, id: String, type: AppEvents.PageView.PageType)

    fun onNavigated(type: AppEvents.PageView.PageType)

    fun onSettingsScreenNavigated(pageTitle: String, pageID: String, type: AppEvents.PageView.PageType)

    fun onSettingsLoginNavigated(pageTitle: String, pageID: String, type: AppEvents.PageView.PageType)

    fun onPushNotificationScreenNavigated(pageTitle: String, type: AppEvents.PageView.PageType)

    fun onInternalNavigationClick(pageTitle: String, pageId: String, pageType: AppEvents.PageView.PageType, path: String, navigationElement: String)

    fun onRegistrationNavigated()

    fun onPurchaseSummaryNavigated()

    fun onPurchaseSuccessNavigated()

    /**
     * Every parameter is optional, so the same call covers a plain click and a click inside a
     * rail. The defaults declared here apply to calls made through the interface, because an
     * override cannot declare its own.
     */
    fun onNavigationRailClick(
        parentTitle: String? = null,
        elementTitle: String? = null,
        elementType: AppEvents.NavigationClick.NavigationElementType? = null,
        elementSequence: String? = null,
        pathType: AppEvents.NavigationClick.PathType? = null,
        railTitle: String? = null,
        railSequence: String? = null,
        railLayout: String? = null,
        isSearchResults: Boolean = false,
        railTotal: String? = null
    )

    /**
     * The page that later click events are attributed to.
     */
    val prevPage: AppEvents.PageView?
}
