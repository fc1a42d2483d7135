/*
 * Turns navigation callbacks into AppEvents and sends them through AnalyticsSender. Most page
 * views pass through the three-argument onNavigated, which builds a PageView and hands the send to
 * CurrentPageHolder.doIfNew, so that holder decides whether the event goes out. prevPage reads the
 * holder's current value back. Most clicks pass through onNavigationRailClick, which copies
 * prevPage's title, id and type into each NavigationClick, so clicks only carry the right page
 * once a page view has been reported.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents

class NavigationAnalyticsInteractorImpl(
  private val analyticsSender: AnalyticsSender
): NavigationAnalyticsInteractor {

  /**
   * Created on first use, which is the first page view or the first read of prevPage.
   */
  private val page: CurrentPageHolder by lazy { CurrentPageHolder() }
  private var prevNavigationClick: AppEvents.NavigationClick? = null

  override val prevPage
    get() = page.current

  override fun onNavigated(title: String?, id: String, type: AppEvents.PageView.PageType) {
    AppEvents.PageView(title, id, type).let { currentPage ->
      page.doIfNew(currentPage) {
        analyticsSender.sendEvent(it)
      }
    }

  }

  override fun onNavigated(type: AppEvents.PageView.PageType) {
    // The type's constant form is used as both the title and the id of the page.
    onNavigated(type.toConstant(), type.toConstant(), type)
  }

  override fun onSubscriptionWidgetNavigated() {
    onSubscriptionTypeNavigated(AppEvents.PageView.PageType.SUBSCRIPTION_WIDGET)
  }

  override fun onPropositionPageNavigated() {
    onSubscriptionTypeNavigated(AppEvents.PageView.PageType.PROPOSITION_SCREEN)
  }

  override fun onPropositionPageEnhancedNavigated() {
    // Builds the page from a fixed name and the enhanced type instead of calling onNavigated, but
    // still sends only through the holder's doIfNew.
    AppEvents.PageView(
      type = AppEvents.PageView.PageType.PROPOSITION_PAGE_ENHANCED,
      pageName = "Props Page"
    ).let { currentPage ->
      page.doIfNew(currentPage) {
        analyticsSender.sendEvent(it)
      }
    }
  }

  override fun onSettingsScreenNavigated(
    pageTitle: String,
    pageID: String,
    type: AppEvents.PageView.PageType
  ) {
    onNavigated(pageTitle, pageID, type)
  }

  override fun onSettingsLoginNavigated(
    pageTitle: String,
    pageID: String,
    type: AppEvents.PageView.PageType
  ) {
    onNavigated(pageTitle, pageID, type)
  }

  override fun onPushNotificationScreenNavigated(
    pageTitle: String,
    type: AppEvents.PageView.PageType
  ) {
    // This screen is reported with an empty id.
    onNavigated(pageTitle, "", type)
  }

  override fun onInternalNavigationClick(
    pageTitle: String,
    pageId: String,
    pageType: AppEvents.PageView.PageType,
    path: String,
    navigationElement: String
  ) {
    // Sent directly without the page holder, so every call produces an event and prevPage stays
    // unchanged.
    AppEvents.InternalNavigationClick(
      pageTitle = pageTitle,
      pageId = pageId,
      pageType = pageType.toConstant(),
      path = path,
      navigationElement = navigationElement
    ).let(analyticsSender::sendEvent)

  }

  override fun onRegistrationNavigated() {
    onSubscriptionTypeNavigated(AppEvents.PageView.PageType.REGISTRATION)
  }

  override fun onPurchaseSummaryNavigated() {
    onSubscriptionTypeNavigated(AppEvents.PageView.PageType.PURCHASE_SUMMARY)
  }

  override fun onPurchaseSuccessNavigated() {
    onSubscriptionTypeNavigated(AppEvents.PageView.PageType.PURCHASE_SUCCESS)
  }

  private fun onSubscriptionTypeNavigated(type: AppEvents.PageView.PageType) {
    // The specific type only names the page, and the reported type is always SUBSCRIPTION. For
    // example, onPurchaseSuccessNavigated sends PURCHASE_SUCCESS's constant as both title and id,
    // with type SUBSCRIPTION.
    onNavigated(type.toConstant(), type.toConstant(), AppEvents.PageView.PageType.SUBSCRIPTION)
  }

  override fun onNavigationClick(
    parentTitle: String?,
    elementTitle: String,
    elementType: AppEvents.NavigationClick.NavigationElementType,
    pathType: AppEvents.NavigationClick.PathType
  ) {
    // A plain click is sent as a rail click with an empty element sequence and no rail fields.
    // Rail title, sequence and layout therefore end up empty, and rail total stays null.
    onNavigationRailClick(
      parentTitle = parentTitle,
      elementTitle = elementTitle,
      elementType = elementType,
      pathType = pathType,
      elementSequence = ""
    )
  }

  override fun onNavigationRailClick(
    parentTitle: String?,
    elementTitle: String?,
    elementType: AppEvents.NavigationClick.NavigationElementType?,
    elementSequence: String?,
    pathType: AppEvents.NavigationClick.PathType?,
    railTitle: String?,
    railSequence: String?,
    railLayout: String?,
    isSearchResults: Boolean,
    railTotal: String?
  ) {
    // The path joins parent and element with a dot, so parent "Menu" and element "Video" give
    // "Menu.Video". A null or empty parent gives just the element title, or an empty string if
    // that is null too.
    val title = if (parentTitle.isNullOrEmpty()) {
      elementTitle.orEmpty()
    } else {
      "$parentTitle.$elementTitle"
    }

    // Before any page is recorded, title and id are empty and the type falls back to HOME.
    AppEvents.NavigationClick(
      title = prevPage?.title.orEmpty(),
      id = prevPage?.id.orEmpty(),
      type = prevPage?.type ?: AppEvents.PageView.PageType.HOME,
      path = title,
      pathType = pathType,
      contentSequence = elementSequence,
      navigationElement = elementType,
      railTitle = railTitle.orEmpty(),
      railSequence = railSequence.orEmpty(),
      railLayout = railLayout.orEmpty(),
      cameFrom = if (isSearchResults) "search" else null,
      railTotal = railTotal
    ).let {
      prevNavigationClick = it
      analyticsSender.sendEvent(it)
    }
  }

  override fun onLoginClick(elementType: AppEvents.NavigationClick.NavigationElementType) {
    // Sign-in, sign-out, subscribe and forgot-password clicks use a fixed element title and no
    // parent, so the path is just that title.
    onNavigationClick(
      parentTitle = null,
      elementTitle = "SignIn",
      elementType = elementType,
      pathType = AppEvents.NavigationClick.PathType.INTERNAL
    )
  }

  override fun onSignOutClick() {
    onNavigationClick(
      parentTitle = null,
      elementTitle = "SignOut",
      elementType = AppEvents.NavigationClick.NavigationElementType.SIDE_MENU,
      pathType = AppEvents.NavigationClick.PathType.INTERNAL
    )
  }

  override fun onSubscribeClick(elementType: AppEvents.NavigationClick.NavigationElementType) {
    onNavigationClick(
      parentTitle = null,
      elementTitle = "Subscribe",
      elementType = elementType,
      pathType = AppEvents.NavigationClick.PathType.INTERNAL
    )
  }


  override fun onExternalWebItemClick(title: String) {
    // The path is the item's own title, and the path type is EXTERNAL.
    onNavigationClick(
      parentTitle = null,
      elementTitle = title,
      elementType = AppEvents.NavigationClick.NavigationElementType.SIDE_MENU,
      pathType = AppEvents.NavigationClick.PathType.EXTERNAL
    )
  }

  override fun onForgotPasswordClick() {
    onNavigationClick(
      parentTitle = null,
      elementTitle = "ForgotPassword",
      elementType = AppEvents.NavigationClick.NavigationElementType.FORGOT_PASSWORD,
      pathType = AppEvents.NavigationClick.PathType.INTERNAL
    )
  }
}
