/*
 * Loads one page of content items and turns clicks on them into navigation requests and analytics.
 * loadData fetches the page through the composer use case, applies the editorial card flags, and,
 * on the main thread, either publishes the list or requests a not-found screen or an exit.
 * onItemClicked sends locked items to an upsell, logged-out users to login or the subscription
 * widget, live items to a choice dialog, other playable items to the video page, and bundles and
 * launchers to a bundle page. Each output is a MutableStateFlow seeded with an empty event, except
 * exitPage, and is read as LiveData.
 */
package com.zalnono.f1.ui.wallpage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.getPageType
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.composer.ComposerUseCase
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.playback.LiveContentPlayHead
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCase
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.RailType
import com.zalnono.f1.model.ShowAllItem
import com.zalnono.f1.model.applyEditorialControlledCardFlags
import com.zalnono.f1.model.isLive
import com.zalnono.f1.purchase.UpSellType
import com.zalnono.f1.ui.player.PlayLiveDialogData
import com.zalnono.f1.ui.side_menu.SideMenuViewModel
import com.zalnono.f1.ui.subscription.TvSubscriptionHelper
import com.zalnono.f1.ui.subscription.TvSubscriptionWidgetActivity
import com.zalnono.f1.utils.Event
import com.zalnono.f1.utils.IdExtractor
import com.zalnono.f1.utils.eventOf
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.HttpException
import timber.log.Timber

class WallPageViewModel @Inject constructor(
    private val composerUseCase: ComposerUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val sideMenuViewModel: SideMenuViewModel,
    private val entitlementUseCase: EntitlementUseCase,
    private val subscriptionWidgetUseCase: SubscriptionWidgetUseCase,
    private val idExtractor: IdExtractor,
    private val navigationAnalyticsInteractor: NavigationAnalyticsInteractor,
    private val configuration: Configuration,
    private val dictionary: DictionaryRepo
) : ViewModel(), RowsViewModelContract {
    /**
     * Holds the page request subscriptions, which dispose clears.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Stays null until the first non-empty page arrives. loadData uses that to tell a first load
     * from a reload, and reportRailNavClick uses the list to find positions.
     */
    private val _itemsOutput = MutableStateFlow<List<ContentItem>?>(null)
    /**
     * Each read of this property wraps the same flow in a new LiveData.
     */
    override val itemsOutput: LiveData<List<ContentItem>?>
        get() = _itemsOutput.asLiveData()

    private val _openVideoPageRequested =
        MutableStateFlow<Event<RowsViewModelContract.VideoPageRequest?>>(eventOf(null))
    override val openVideoPageRequested: LiveData<Event<RowsViewModelContract.VideoPageRequest?>>
        get() = _openVideoPageRequested.asLiveData()

    private val _openLoginPageRequested = MutableStateFlow<Event<Boolean>>(eventOf(false))
    override val openLoginPageRequested: LiveData<Event<Boolean>>
        get() = _openLoginPageRequested.asLiveData()

    private val _openSubscriptionWidgetRequested =
        MutableStateFlow<Event<TvSubscriptionWidgetActivity.StartScreen?>>(eventOf(null))
    override val openSubscriptionWidgetRequested: LiveData<Event<TvSubscriptionWidgetActivity.StartScreen?>>
        get() = _openSubscriptionWidgetRequested.asLiveData()

    private val _openBundleRowsPage = MutableStateFlow<Event<ContentItem?>>(eventOf(null))
    override val openBundleRowsPage: LiveData<Event<ContentItem?>>
        get() = _openBundleRowsPage.asLiveData()

    private val _show404Requested = MutableStateFlow<Event<Boolean>>(eventOf(false))
    override val show404Requested: LiveData<Event<Boolean>>
        get() = _show404Requested.asLiveData()

    private val _upsellRequested = MutableStateFlow<Event<UpSellType>>(eventOf(UpSellType.Nothing))
    override val upsellRequested: LiveData<Event<UpSellType>>
        get() = _upsellRequested.asLiveData()

    private val _showPlayLiveDialog =
        MutableStateFlow<Event<PlayLiveDialogData?>>(eventOf(null))
    override val showPlayLiveDialog: LiveData<Event<PlayLiveDialogData?>>
        get() = _showPlayLiveDialog.asLiveData()

    /**
     * Unlike the other outputs, this has no starting value, so observers receive nothing until a
     * reload returns an empty page.
     */
    private val _exitPage = MutableLiveData<Event<Boolean>>()
    override val exitPage: LiveData<Event<Boolean>> = _exitPage

    override fun loadData(item: ShowAllItem) {
        // The progress bar is hidden either in doOnError or at the end of the success handler, so
        // both paths close it.
        sideMenuViewModel.showProgressBar()
        compositeDisposable.add(
            composerUseCase.requestPageAction(item.uriToNavigate)
                .map { items -> items.applyEditorialControlledCardFlags() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { throwable ->
                    sideMenuViewModel.hideProgressBar()
                    // Only an HTTP 404 shows the not-found screen; other errors are just logged by
                    // the error consumer below.
                    if (throwable is HttpException && throwable.code() == 404) {
                        _show404Requested.value = eventOf(true)
                    }
                }
                .subscribe({ list ->
                    sendNavigationAnalyticsEvent(item.title, item.uriToNavigate)
                    // For example, an empty page on the first load shows 404, but an empty page
                    // after items were already shown asks to exit. Any non-empty page replaces the
                    // current list.
                    when {
                        _itemsOutput.value != null && list.isEmpty() -> {
                            _exitPage.value = eventOf(true)
                        }

                        list.isEmpty() -> {
                            _show404Requested.value = eventOf(true)
                        }

                        else -> {
                            _itemsOutput.value = list
                        }
                    }
                    sideMenuViewModel.hideProgressBar()
                }, { Timber.w(it) }))
    }

    override fun dispose() {
        compositeDisposable.clear()
    }

    private fun sendNavigationAnalyticsEvent(
        analyticsTitle: String?,
        pageActionUri: String
    ) {
        // Both the title and the feature identifier fall back to an empty string when null.
        val pageType = getPageType(
            analyticsTitle.orEmpty(),
            composerUseCase.getFeatureIdentifier(pageActionUri).orEmpty()
        )
        navigationAnalyticsInteractor.onNavigated(
            analyticsTitle,
            idExtractor.extractIdFromUrl(pageActionUri),
            pageType
        )
    }

    private fun reportRailNavClick(item: ContentItem, railTitle: String?) {
        val pathType =
            if (item.contentType == "LAUNCHER") AppEvents.NavigationClick.PathType.EXTERNAL else AppEvents.NavigationClick.PathType.INTERNAL

        // For items A, B and C, clicking B gives index 1 and reports "2". If the item is not
        // found, or no list is loaded, the value is null and is sent as the text "null".
        val itemPositions = _itemsOutput.value?.indexOfFirst { it.contentId == item.contentId }
            // The item position is reported one-based
            .takeIf { it != -1 }?.plus(1)

        // The rail sequence is always "1" and the layout is the lowercase name of VERTICAL_LIST.
        navigationAnalyticsInteractor.onNavigationRailClick(
            elementTitle = item.title,
            elementType = AppEvents.NavigationClick.NavigationElementType.RAIL,
            railSequence = "1",
            pathType = pathType,
            railTitle = railTitle,
            elementSequence = itemPositions.toString(),
            railLayout = RailType.VERTICAL_LIST.toString().lowercase()
        )
    }
    override fun onItemClicked(item: ContentItem, railTitle: String?) {
        when {
            // The early return means locked items send no rail-click analytics.
            item.isLocked -> {
                lockedContent()
                return
            }
            // Any content type other than BUNDLE or LAUNCHER is treated as playable.
            item.contentType != "BUNDLE" && item.contentType != "LAUNCHER" -> {
                // Captures the item so the dialog actions can emit the video page request later,
                // with the chosen play head.
                val emitOnClick: (liveContentPlayHead: LiveContentPlayHead) -> Unit = { livePlayHead ->
                    _openVideoPageRequested.value =
                        eventOf(RowsViewModelContract.VideoPageRequest(item, livePlayHead))
                }
                when {
                    // The login check comes first, so logged-out users never see the live dialog.
                    // Login panic mode lets logged-out users go straight on to playback.
                    !authenticationUseCase.isLoggedIn && !configuration.isLoginPanicMode -> handleAuthNavigation()
                    // Non-live items, and live items when the overlay is off, start at the LIVE
                    // play head.
                    item.isLive() && configuration.isWatchLiveOverlayEnabled -> {
                        _showPlayLiveDialog.value = eventOf(
                            PlayLiveDialogData(
                                title = dictionary.getText("watch_live_title"),
                                labelLive = dictionary.getText("watch_live_cta"),
                                labelStart = dictionary.getText(
                                    "watch_from_start_cta"
                                ),
                                actionPlayFromLive = { emitOnClick(LiveContentPlayHead.LIVE) },
                                actionPlayFromStart = { emitOnClick(LiveContentPlayHead.START) },
                            )
                        )
                    }
                    else -> emitOnClick(LiveContentPlayHead.LIVE)
                }
            }
            else -> {
                // Bundles and launchers both open the bundle rows page.
                _openBundleRowsPage.value = eventOf(item)
            }
        }
        reportRailNavClick(item, railTitle)
    }

    private fun lockedContent() {
        // Registered-only users get the registered access upsell; everyone else gets the pro
        // upsell.
        val showUpSell =
            if (entitlementUseCase.isRegisteredOnly) UpSellType.RegisteredUserPlayAccessContent else UpSellType.UserPlayProContent
        _upsellRequested.value = eventOf(showUpSell)
    }

    private fun handleAuthNavigation() {
        // Clears the stored entitlement event and resets login state before the next screen is
        // chosen.
        entitlementUseCase.getLastEventStateAndClear()
        authenticationUseCase.resetToLoginDefaultState()
        // show login or subscription widget based on whether there is a subscription widget or not
        if (TvSubscriptionHelper.hasWidget(subscriptionWidgetUseCase, entitlementUseCase)) {
            _openSubscriptionWidgetRequested.value =
                eventOf(TvSubscriptionWidgetActivity.StartScreen.ONBOARD)
        } else {
            _openLoginPageRequested.value = eventOf(true)
        }
        // Runs after the navigation event is set, so the side menu is reset before the new
        // activity starts.
        sideMenuViewModel.resetBeforeStartingActivity()
    }
}
