/*
 * Builds a page of rails for the TV app. It loads the rails through the composer use case,
 * publishes them and one-shot navigation or dialog events as LiveData, and routes item clicks to
 * video, bundle, wall, login, upsell or locked My List flows. onResume chooses between showing an
 * empty search page, reloading the rows and fetching "more like this" items. A successful load
 * records a timestamp that shouldReloadPage later checks against a two-minute window and against
 * the latest playback and My List update times. The Rx subscriptions share one CompositeDisposable
 * that dispose clears, and the side menu's progress bar is shown and hidden along these paths.
 */
package com.zalnono.f1.ui.page_with_rows

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.getPageType
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.PageAnalyticsAttributes
import com.zalnono.f1.analytics.interactors.SearchAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.video.SourceSuperHero
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.composer.ComposerUseCase
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.mylist.MyListResult
import com.zalnono.f1.interactors.mylist.MyListUseCase
import com.zalnono.f1.interactors.playback.LiveContentPlayHead
import com.zalnono.f1.interactors.playback.PlaybackUseCase
import com.zalnono.f1.interactors.playback.isSuccessfullyPlayed
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCase
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.FeatureIdentifier
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.RailType
import com.zalnono.f1.model.UserMyList
import com.zalnono.f1.model.applyEditorialControlledRailFlags
import com.zalnono.f1.model.isAutoPlay
import com.zalnono.f1.model.isLive
import com.zalnono.f1.model.markAsSearchResults
import com.zalnono.f1.model.removeWeekendScheduleRails
import com.zalnono.f1.purchase.UpSellType
import com.zalnono.f1.ui.player.PlayLiveDialogData
import com.zalnono.f1.ui.side_menu.SelectedItemData
import com.zalnono.f1.ui.side_menu.SideMenuViewModel
import com.zalnono.f1.ui.subscription.TvSubscriptionHelper
import com.zalnono.f1.ui.subscription.TvSubscriptionWidgetActivity
import com.zalnono.f1.utils.Event
import com.zalnono.f1.utils.IdExtractor
import com.zalnono.f1.utils.eventOf
import com.zalnono.f1.utils.safely
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.reactive.awaitFirst
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject

/**
 * sideMenuViewModel and myListUseCase are internal rather than private, so other code in the
 * module can reach them through this view model.
 */
class RowsViewModel @Inject constructor(
    private val composerUseCase: ComposerUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val entitlementUseCase: EntitlementUseCase,
    internal val sideMenuViewModel: SideMenuViewModel,
    private val idExtractor: IdExtractor,
    private val navigationAnalyticsInteractor: NavigationAnalyticsInteractor,
    private val videoAnalytics: VideoPlayerAnalyticsInteractor,
    private val searchAnalyticsInteractor: SearchAnalyticsInteractor,
    private val configuration: Configuration,
    private val subscriptionWidgetUseCase: SubscriptionWidgetUseCase,
    private val dictionary: DictionaryRepo,
    private val playbackUseCase: PlaybackUseCase,
    internal val myListUseCase: MyListUseCase,
) : ViewModel(), RowsViewModelContract {

    /**
     * Set by onResume when no content item is passed. The locked My List dialog reads it to reload
     * the page, and dispose reads it to report a search close.
     */
    internal var menuItemData: SelectedItemData? = null

    /**
     * Null until the first successful load, and null makes shouldReloadPage return true. It is set
     * again on every successful load.
     */
    private var pageLoadTimeStamp: Long? = null

    /**
     * Rows are kept in MutableLiveData, so the current list can be read synchronously through
     * value. Click handling relies on that read for row indexes, and loadPage uses it to decide
     * whether to show the progress bar.
     */
    override val rowsOutput: LiveData<List<Rail>?>
        get() = _rowsOutput
    /**
     * Each getter call builds a new LiveData from the backing StateFlow with asLiveData. A new
     * observer first receives the flow's current value.
     */
    override val moreLikeThisOutput: LiveData<List<ContentItem>>
        get() = _moreLikeThisOutput.asLiveData()
    override val openVideoPageRequested: LiveData<Event<VideoPageRequest?>>
        get() = _openVideoPageRequested.asLiveData()
    override val openBundleRowsPage: LiveData<Event<SelectedItemData?>>
        get() = _openBundleRowsPage.asLiveData()
    override val openWallPage: LiveData<Event<ContentItem?>>
        get() = _openWallPage.asLiveData()
    override val openLoginPageRequested: LiveData<Event<Boolean>>
        get() = _openLoginPageRequested.asLiveData()
    override val openSubscriptionWidgetRequested: LiveData<Event<TvSubscriptionWidgetActivity.StartScreen?>>
        get() = _openSubscriptionWidgetRequested.asLiveData()
    override val show404Requested: LiveData<Event<Boolean>>
        get() = _show404Requested.asLiveData()
    override val showApiFailure: LiveData<Event<Boolean>>
        get() = _showApiFailure.asLiveData()
    override val upsellRequested: LiveData<Event<UpSellType>>
        get() = _upsellRequested.asLiveData()
    override val subscribeRequested: LiveData<Event<UpSellType>>
        get() = _subscribeRequested.asLiveData()
    override val showPlayLiveDialog: LiveData<Event<PlayLiveDialogData?>>
        get() = _showPlayLiveDialog.asLiveData()
    override val showLockedMyListItemDialog: LiveData<Event<LockedMyListDialogRequest?>>
        get() = _showLockedMyListItemDialog.asLiveData()

    private val _rowsOutput = MutableLiveData<List<Rail>?>(null)
    private val _moreLikeThisOutput = MutableStateFlow<List<ContentItem>>(emptyList())
    /**
     * Each event flow starts with a null, false or UpSellType.Nothing event, so that is the first
     * value a fresh observer sees.
     */
    private val _openVideoPageRequested = MutableStateFlow<Event<VideoPageRequest?>>(eventOf(null))
    private val _openBundleRowsPage = MutableStateFlow<Event<SelectedItemData?>>(eventOf(null))
    private val _openWallPage = MutableStateFlow<Event<ContentItem?>>(eventOf(null))
    private val _openLoginPageRequested = MutableStateFlow(eventOf(false))
    private val _openSubscriptionWidgetRequested =
        MutableStateFlow<Event<TvSubscriptionWidgetActivity.StartScreen?>>(eventOf(null))
    private val _show404Requested = MutableStateFlow(eventOf(false))
    private val _showApiFailure = MutableStateFlow(eventOf(false))
    private val _upsellRequested = MutableStateFlow(eventOf(UpSellType.Nothing))
    private val _subscribeRequested = MutableStateFlow(eventOf(UpSellType.Nothing))
    private val _showPlayLiveDialog = MutableStateFlow(eventOf<PlayLiveDialogData?>(null))
    private val _showLockedMyListItemDialog = MutableStateFlow(eventOf<LockedMyListDialogRequest?>(null))

    /**
     * Holds the page-load and more-like-this subscriptions. dispose uses clear rather than
     * dispose, so later loadPage calls can still add subscriptions to it.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * analyticsTitle and pageActionUri change only after a successful load, and
     * getPageAnalyticsAttributes reads both of them.
     */
    private var analyticsTitle = ""
    private var pageActionUri = ""

    /**
     * Row and item position of the last clicked item. onHeroClick sets it, and it is public so
     * other click paths can set it before calling onItemClicked. reportRailNavClick reads it to
     * find the rail and the 1-based sequences.
     */
    var selectedItemInfo: SelectedItemInfo? = null


    /**
     * Skips show-all tiles entirely. For other items it resolves the clicked rail from
     * selectedItemInfo.rowIndex in the current rows. When selectedItemInfo is null, the sequences
     * become the string "null". For example, rowIndex 2 and itemIndex 0 give railSequence "3" and
     * elementSequence "1".
     */
    private fun reportRailNavClick(item: ContentItem) {
        if (item.showAllItem.shouldShown) {
            return
        }

        val pathType = if (item.contentType == "LAUNCHER")
            AppEvents.NavigationClick.PathType.EXTERNAL
        else
            AppEvents.NavigationClick.PathType.INTERNAL

        val rail =
            selectedItemInfo?.let { info -> _rowsOutput.value?.takeIf { it.isNotEmpty() }?.get(
                    info.rowIndex
                )
            }

        // A click on a super hero rail also registers an intent to start playback, keyed by the
        // item's contentId.
        if (rail?.type == RailType.SUPER_HERO)
            videoAnalytics.registerIntentToStartPlayback(
                SourceSuperHero(item.contentId)
            )

        // When pin pairing is enabled and the user is logged out, a fixed landing-page label
        // replaces the item title.
        val title = if (configuration.isPinPairingEnabled && !authenticationUseCase.isLoggedIn)
            "Pin pairing smart TV landing page"
        else
            item.title

        navigationAnalyticsInteractor.onNavigationRailClick(
            elementTitle = title,
            elementType = AppEvents.NavigationClick.NavigationElementType.RAIL,
            railSequence = (selectedItemInfo?.let { it.rowIndex + 1 }).toString(),
            pathType = pathType,
            railTitle =  rail?.label,
            elementSequence = (selectedItemInfo?.let { it.itemIndex + 1 }).toString(),
            railLayout = rail?.type?.toString()?.lowercase(),
            isSearchResults = item.cameFromSearch,
            railTotal = rail?.analyticsTotal.toString()
        )
    }

    /**
     * Looks up both positions with indexOf, which compares by equality. It acts only when the rail
     * is in the current rows and the item is in the rail. It calls onItemClicked without a rail,
     * so the explore-more analytics branch never runs from here.
     */
    fun onHeroClick(rail: Rail, item: ContentItem) {
        _rowsOutput.value?.indexOf(rail)?.let { rowIndex ->
            rail.items?.indexOf(item)?.let { itemIndex ->
                if (rowIndex != -1 && itemIndex != -1) {
                    selectedItemInfo = SelectedItemInfo(
                        rowIndex = rowIndex,
                        itemIndex = itemIndex
                    )
                    onItemClicked(contentItem = item)
                }
            }
        }
    }

    /**
     * The order of the branches matters. A locked item that is in My List on the My List feature
     * gets the removal dialog, and any other locked item gets upsell. Show-all tiles, bundles,
     * launchers and videos follow. The two locked branches return early and skip
     * reportRailNavClick, while every other branch reaches it.
     */
    fun onItemClicked(rail: Rail? = null, contentItem: ContentItem) {
        when {
            contentItem.isLocked && contentItem.myList == UserMyList.INCLUDED && contentItem.featureIdentifier == FeatureIdentifier.MY_LIST -> {
                // The dialog's confirm action shows the progress bar and asks My List to remove
                // the item. Only a DELETED result reloads the page. Any other result hides the
                // progress bar and logs a warning.
                val model = LockedMyListDialogRequest(
                    title = dictionary.getText("modal_need_upgrade_title"),
                    rationale = dictionary.getText("modal_need_upgrade_message"),
                    upgrade = dictionary.getText("my_list_remove_pop_up_cta"),
                    cancel = dictionary.getText("generic_pop_up_close_cta"),
                ) {
                    sideMenuViewModel.showProgressBar()
                    viewModelScope.safely {
                        if (myListUseCase.sendUserAction(contentItem.contentId, false).awaitFirst() == MyListResult.DELETED) {
                            // The reload uses menuItemData from the last onResume. If it is null,
                            // the coroutine returns without reloading.
                            loadPage(menuItemData ?: return@safely)
                        } else {
                            sideMenuViewModel.hideProgressBar()
                            Timber.w("Item delete failed @ My List page.")
                        }
                    }
                }
                _showLockedMyListItemDialog.value = eventOf(model)
                return
            }

            contentItem.isLocked -> {
                lockedContent()
                return
            }

            contentItem.showAllItem.shouldShown -> {
                // Matching is by substring on uriToNavigate. For example, a uri containing
                // "PAGE/SANDWICH" opens the wall page. The bundle branch instead uses
                // contentItem.uri, and falls back to an empty string when that is null.
                if (WALLPAGE_URI_FILTER.any { contentItem.showAllItem.uriToNavigate.contains(it) })
                    _openWallPage.value = eventOf(contentItem)
                else
                    _openBundleRowsPage.value = eventOf(SelectedItemData(url = contentItem.uri ?: "", isFromSubmenu = sideMenuViewModel.isSubItemSelected))

                // rail is non-null only when the caller passes one. Only explore-more rails send
                // the extra internal navigation event.
                rail?.run {
                    if (rail.type == RailType.EXPLORE_MORE) {
                        sendExploreMoreNavigationAnalyticsEvent(label)
                    }
                }
            }

            contentItem.contentType == "BUNDLE" -> {
                openBundleRowsPage(contentItem)
            }

            contentItem.contentType == "LAUNCHER" -> {

                // A launcher that targets a details page goes through the video path, including
                // the login and live checks. Any other launcher opens a bundle rows page.
                if (contentItem.targetType == "DETAILS_PAGE") {
                    handleVideoClick(contentItem)
                } else {
                    openBundleRowsPage(contentItem)
                }
            }

            else -> {
                handleVideoClick(contentItem)
            }
        }

        reportRailNavClick(contentItem)
    }

    private fun openVideoPage(item: ContentItem, head: LiveContentPlayHead) {
        _openVideoPageRequested.value =
            eventOf(VideoPageRequest(contentPlayHead = head, contentItem = item))
    }

    /**
     * A logged-out user is sent to login unless login panic mode is on. A live item with the
     * overlay enabled shows a dialog whose two actions open the video at the LIVE or START head.
     * Every other case opens the video at the LIVE head, including non-live items.
     */
    private fun handleVideoClick(item: ContentItem) {
        if (!authenticationUseCase.isLoggedIn && !configuration.isLoginPanicMode) {
            openLoginPage()
        } else if (item.isLive() && configuration.isWatchLiveOverlayEnabled) {
            _showPlayLiveDialog.value = eventOf(
                PlayLiveDialogData(
                    title = dictionary.getText("watch_live_title"),
                    labelLive = dictionary.getText("watch_live_cta"),
                    labelStart = dictionary.getText("watch_from_start_cta"),
                    actionPlayFromLive = { openVideoPage(item, LiveContentPlayHead.LIVE) },
                    actionPlayFromStart = { openVideoPage(item, LiveContentPlayHead.START) })
            )
        } else {
            openVideoPage(item, LiveContentPlayHead.LIVE)
        }
    }

    /**
     * A null uri becomes an empty url. isFromSubmenu copies the side menu's current sub-item
     * selection so the next page can tell where it was opened from.
     */
    private fun openBundleRowsPage(item: ContentItem) {
        _openBundleRowsPage.value = eventOf(
            SelectedItemData(url = item.uri ?: "", isFromSubmenu = sideMenuViewModel.isSubItemSelected)
        )
    }

    /**
     * Uses the attributes of the page currently shown, so a rail label of null is sent as an empty
     * navigation element.
     */
    private fun sendExploreMoreNavigationAnalyticsEvent(railLabel: String?) {
        val pageAnalyticsAttributes = getPageAnalyticsAttributes()
        navigationAnalyticsInteractor.onInternalNavigationClick(
            pageTitle = pageAnalyticsAttributes.title,
            pageId = pageAnalyticsAttributes.id,
            pageType = pageAnalyticsAttributes.type,
            navigationElement = railLabel ?: "",
            path = RailType.EXPLORE_MORE.sourceName,
        )
    }

    /**
     * Registered-only users get the registered-access upsell type, and everyone else gets the
     * pro-content type. Whether the subscription widget is available decides if the type goes to
     * subscribeRequested or to upsellRequested.
     */
    private fun lockedContent() {
        val upsellType = if (entitlementUseCase.isRegisteredOnly) {
            UpSellType.RegisteredUserPlayAccessContent
        } else {
            UpSellType.UserPlayProContent
        }
        if (TvSubscriptionHelper.hasWidget(subscriptionWidgetUseCase, entitlementUseCase)) {
            _subscribeRequested.value = eventOf(upsellType)
        } else {
            _upsellRequested.value = eventOf(upsellType)
        }
    }

    /**
     * Entitlement and authentication state are cleared before either navigation event is emitted.
     * The side menu is reset last, just before another activity starts.
     */
    private fun openLoginPage() {
        entitlementUseCase.getLastEventStateAndClear()
        authenticationUseCase.resetToLoginDefaultState()
        if (TvSubscriptionHelper.hasWidget(subscriptionWidgetUseCase, entitlementUseCase)){
            _openSubscriptionWidgetRequested.value = eventOf(TvSubscriptionWidgetActivity.StartScreen.ONBOARD)
        } else {
            _openLoginPageRequested.value = eventOf(true)
        }
        sideMenuViewModel.resetBeforeStartingActivity()
    }

    /**
     * The progress bar is shown only while no rows have been published, so later reloads refresh
     * without it. A success with rails leaves hiding the bar to hideProgressBar.
     */
    fun loadPage(item: SelectedItemData) {
        if (_rowsOutput.value == null) {
            sideMenuViewModel.showProgressBar()
        }

        // Errors are handled in doOnError, which hides the progress bar. An HTTP 404 emits
        // show404Requested and any other error emits showApiFailure. The subscribe error callback
        // only logs, so the stream does not crash.
        compositeDisposable.add(
            composerUseCase
                .requestPage(pageActionUri = item.url, search = item.searchQueryText)
                .map { it.applyEditorialControlledRailFlags() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    sideMenuViewModel.hideProgressBar()
                    if (it is HttpException && it.code() == 404) {
                        _show404Requested.value = eventOf(true)
                    } else {
                        _showApiFailure.value = eventOf(true)
                    }
                }
                .subscribe({ railList ->
                    pageLoadTimeStamp = System.currentTimeMillis()

                    (railList as MutableList<Rail>).removeWeekendScheduleRails()
                    // Before this point, the list is cast to MutableList and weekend schedule
                    // rails are removed from it in place. The title and uri must be stored before
                    // sendNavigationAnalyticsEvent, which reads them.
                    analyticsTitle = item.name
                    pageActionUri = item.url
                    sendNavigationAnalyticsEvent()
                    // The check runs after weekend rails are removed. A page that held only such
                    // rails therefore counts as empty and shows the 404 event, even for a search.
                    if (railList.isNotEmpty()) {
                        // For search pages, a single TITLE rail counts as no results and is
                        // removed. For example, [TITLE] becomes [], and after addSearchRail it
                        // becomes [SEARCH]. Analytics record either a failure or a success with
                        // the rails found.
                        if (item.searchItem) {
                            item.noSearchResults = setupNoResults(railList)
                            if (item.noSearchResults) {
                                searchAnalyticsInteractor.searchAttemptFailure(item.url, item.searchQueryText)
                            } else {
                                searchAnalyticsInteractor.searchAttemptSuccess(item.url, item.searchQueryText, railList)
                            }
                            addSearchRail(railList)
                            railList.markAsSearchResults()
                        }
                        _rowsOutput.value = railList
                    } else {
                        sideMenuViewModel.hideProgressBar()
                        _show404Requested.value = eventOf(true)
                    }
                }, { Timber.w(it) })
        )
    }

    /**
     * Inserts an empty SEARCH rail at index 0, which shifts every other rail's row index by one.
     */
    private fun addSearchRail(railList: MutableList<Rail>) {
        railList.add(
            0,
            Rail(
                type = RailType.SEARCH,
                items = ArrayList()
            )
        )
    }

    /**
     * Mutates its argument: in the lone-TITLE case it removes that rail before returning true.
     */
    private fun setupNoResults(railList: MutableList<Rail>): Boolean = when {
        railList.isEmpty() -> true
        railList.size == 1 && railList[0].type == RailType.TITLE -> {
            railList.removeAt(0)
            true
        }

        else -> false
    }

    private fun sendNavigationAnalyticsEvent() {
        val pageAnalyticsAttributes = getPageAnalyticsAttributes()
        navigationAnalyticsInteractor.onNavigated(
            pageAnalyticsAttributes.title,
            pageAnalyticsAttributes.id,
            pageAnalyticsAttributes.type
        )
    }

    /**
     * Derives the page id from pageActionUri. The page type comes from the title plus the uri's
     * feature identifier, which is treated as empty when null.
     */
    private fun getPageAnalyticsAttributes(): PageAnalyticsAttributes {
        val featureIdentifier = composerUseCase.getFeatureIdentifier(pageActionUri)
        return PageAnalyticsAttributes(
            analyticsTitle,
            idExtractor.extractIdFromUrl(pageActionUri),
            getPageType(analyticsTitle, featureIdentifier.orEmpty())
        )
    }

    /**
     * Progress bar hiding happens only on error. The boolean returned by add is ignored by
     * onResume.
     */
    private fun loadMoreLikeThis(item: ContentItem): Boolean {
        return compositeDisposable.add(
            composerUseCase
                .getUpNextDetails(item)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { sideMenuViewModel.hideProgressBar() }
                .subscribe({ moreList ->
                    _moreLikeThisOutput.value = moreList
                }, { Timber.w(it) }))
    }

    /**
     * A non-null contentItem means only the "more like this" list is refreshed. Auto-play items
     * refresh only once playback of that contentId has succeeded. Otherwise the page data is
     * stored, and a search page with no rows gets just the empty search rail without a network
     * load.
     */
    fun onResume(contentItem: ContentItem?, selectItem: SelectedItemData) {
        if (contentItem != null) {
            if (!contentItem.isAutoPlay() || playbackUseCase.isSuccessfullyPlayed(contentItem.contentId)) {
                loadMoreLikeThis(contentItem)
            }
        } else {
            menuItemData = selectItem
            if (selectItem.searchItem && (_rowsOutput.value.isNullOrEmpty())) {
                searchAnalyticsInteractor.searchOpen(selectItem.url)
                _rowsOutput.value = mutableListOf<Rail>().apply { addSearchRail(this) }
            } else if (shouldReloadPage()) {
                loadPage(selectItem)
            }
        }

        // Pages opened from a submenu keep the current highlight, and all others highlight the
        // menu entry matching their url.
        if (!selectItem.isFromSubmenu) {
            sideMenuViewModel.highlightMenuItem(selectItem.url)
        }
    }

    // Reload when the page is stale or playback / my list changed since the last load
    private fun shouldReloadPage() = pageLoadTimeStamp.let { lastLoadTimestamp ->
        if (lastLoadTimestamp == null) return@let true
        // For example, a load at 1_000_000 ms checked at 1_130_000 ms gives 130_000, which is more
        // than 120_000, so the page reloads. Any playback or My List update after the load also
        // triggers a reload.
        val timeFromLastLoad = System.currentTimeMillis() - lastLoadTimestamp
        timeFromLastLoad > TWO_MINUTES
                || lastLoadTimestamp < playbackUseCase.lastPlaybackTimestamp
                || lastLoadTimestamp < myListUseCase.lastUpdateTimestamp
    }

    /**
     * The search close is reported only for search pages and includes whether a search was made
     * and the query text.
     */
    fun dispose() {
        menuItemData?.takeIf { it.searchItem }?.let {
            searchAnalyticsInteractor.searchClose(searchMade = it.searchMade, searchQuery = it.searchQueryText)
        }
        compositeDisposable.clear()
    }

    /**
     * Lets the view hide the shared side menu progress bar once it has shown the loaded rows or
     * closed a dialog.
     */
    fun hideProgressBar() {
        sideMenuViewModel.hideProgressBar()
    }

    companion object {
        /**
         * Each entry is matched as a substring of a show-all item's navigation uri, not as a whole
         * uri.
         */
        private val WALLPAGE_URI_FILTER = listOf("Sandwich", "PAGE/SEARCH/VOD", "PAGE/EXTCOLLECTION/", "PAGE/SANDWICH", "CONTENT/WATCHING", "CONTENT/USERSELECTIONS/MYLIST")
        /**
         * Two minutes in milliseconds, that is 120_000, which matches the System.currentTimeMillis
         * differences it is compared against.
         */
        private const val TWO_MINUTES = 2 * 60 * 1000
    }
}
