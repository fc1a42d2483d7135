/*
 * Loads one browse page from the composer use case and exposes it to the view through LiveData for
 * the loading flag, the rails and dialogs. The configured rail type picks the request: list-like
 * types fetch content items that are wrapped into one rail, and other types fetch whole rails.
 * Both paths end in one completion handler that publishes rails, clears loading and logs a page
 * view. setupPage must come before bind, since loads need the page URI and the page-view log
 * dereferences the title with !!. bind listens for authentication events and reloads a page older
 * than two minutes, while unbind cancels work and records the entitlement that later loads compare
 * against.
 */
package com.zalnono.f1.ui.browse.page

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.PageAnalyticsAttributes
import com.zalnono.f1.analytics.interactors.PageAnalyticsAttributesProvider
import com.zalnono.f1.analytics.interactors.video.SourceSuperHero
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor
import com.zalnono.f1.interactors.authentication.AuthenticationStateEvent
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.authentication.State
import com.zalnono.f1.interactors.composer.ComposerUseCase
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.location.LocationUseCase
import com.zalnono.f1.interactors.mylist.MyListResult
import com.zalnono.f1.interactors.mylist.MyListUseCase
import com.zalnono.f1.interactors.network.NetworkInspector
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.RailType
import com.zalnono.f1.model.applyEditorialControlledCardFlags
import com.zalnono.f1.model.applyEditorialControlledRailFlags
import com.zalnono.f1.ui.browse.RailsAnalyticsDelegate
import com.zalnono.f1.ui.browse.RailsAnalyticsImpl
import com.zalnono.f1.ui.contract.NavigationCallback
import com.zalnono.f1.utils.IdExtractor
import com.zalnono.f1.utils.disposeIfNot
import com.zalnono.f1.utils.is404
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import javax.inject.Inject
import retrofit2.HttpException
import timber.log.Timber

/**
 * Serves as the carousel and rail-click listener, the page analytics attribute provider and the
 * rails analytics delegate, whose two methods forward to railsAnalytics.
 */
class BrowseViewModel @Inject constructor(
    private val authenticationUseCase: AuthenticationUseCase,
    private val composerUseCase: ComposerUseCase,
    private val navigationAnalyticsInteractor: NavigationAnalyticsInteractor,
    private val networkInspector: NetworkInspector,
    private val myListUseCase: MyListUseCase,
    private val idExtractor: IdExtractor,
    private val entitlementUseCase: EntitlementUseCase,
    private val locationUseCase: LocationUseCase,
    private val playerAnalytics: VideoPlayerAnalyticsInteractor
) : ViewModel(), CarouselItemSelectListener, PageAnalyticsAttributesProvider,
    RailItemClickListener, RailsAnalyticsDelegate {

    private val railsAnalytics = RailsAnalyticsImpl(navigationAnalyticsInteractor)

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Taken at construction and refreshed in unbind. If the use case later reports a different
     * value, bind and silent login skip loading.
     */
    private var lastEntitlement: String? = entitlementUseCase.entitlement
    private var pageActionUri: String? = null
    private var analyticsTitle: String? = null
    private var railType: RailType? = null
    private val _isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _rails: MutableLiveData<List<Rail>> = MutableLiveData()
    val rails: LiveData<List<Rail>>
        get() = _rails

    private val _dialog: MutableLiveData<BrowseFragmentDialog> = MutableLiveData()
    val dialog: LiveData<BrowseFragmentDialog>
        get() = _dialog

    /**
     * Held apart from compositeDisposable, so a new load can cancel only the previous page request
     * and unbind can tell whether one is still running.
     */
    private var pageContentDisposable: Disposable? = null
    /**
     * Zero means never loaded: current time minus 0 exceeds the two-minute limit, so the first
     * bind always reloads.
     */
    private var pageLoadTimeStamp: Long = 0

    /**
     * Subscribes to authentication events first, then loads only if the page is stale.
     */
    fun bind() {
        authenticationUseCase.liveStateChanges()
            .subscribe { onAuthenticationEvent(it) }
            .also { compositeDisposable.add(it) }
        loadPageIfNeeded()
    }

    /**
     * Only stores the values; no load starts until bind or loadPage.
     */
    fun setupPage(pageActionUri: String?, analyticsTitle: String?, railType: RailType?) {
        this.pageActionUri = pageActionUri
        this.analyticsTitle = analyticsTitle
        this.railType = railType
    }

    /**
     * Every exit of loadPage, and both completion and error handlers, set the flag back to false.
     */
    private fun loadPageVisibly() {
        _isLoading.value = true
        loadPage()
    }

    fun loadPage() {
        // In an unsupported region without VIP, loading stops here and the loading flag is cleared,
        // so a visible load started by loadPageVisibly does not stay true.
        if (isRestrictedRegionAndNotVip()) {
            _isLoading.value = false
            return
        }
        if (pageActionUri.isNullOrEmpty()) {
            Timber.w("pageActionUri is NULL")
            _isLoading.value = false
            return
        }
        // Cancels any earlier request, so an older response cannot overwrite newer rails.
        pageContentDisposable.disposeIfNot()
        // Stamped when the request starts, not when it finishes, so a request that fails still
        // counts as fresh for two minutes.
        pageLoadTimeStamp = System.currentTimeMillis()
        // A null railType falls to the else branch and fetches whole rails.
        pageContentDisposable = when (railType) {
            RailType.VERTICAL_LIST,
            RailType.HORIZONTAL_LIST,
            RailType.VERTICAL_SIMPLE_POSTER,
            RailType.VERTICAL_SIMPLE_THUMBNAIL,
            RailType.VERTICAL_LIST_ENHANCED,
            RailType.CAROUSEL -> {
                // The !! holds because the empty check above has already returned on null.
                composerUseCase.requestPageAction(actionUri = pageActionUri!!)
                    .subscribeOn(Schedulers.io())
                    .map { it.applyEditorialControlledCardFlags() }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { onLoadingActionPageComplete(it) },
                        { onLoadingPageError(it) }
                    )
            }
            else -> {
                composerUseCase.requestPage(pageActionUri = pageActionUri!!)
                    .subscribeOn(Schedulers.io())
                    .map { it.applyEditorialControlledRailFlags() }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { onLoadingPageComplete(it) },
                        { onLoadingPageError(it) }
                    )
            }
        }

        // Also tracked by the composite, so clear in unbind cancels it with all other
        // subscriptions.
        pageContentDisposable?.let {
            compositeDisposable.add(it)
        }
    }

    /**
     * Only SILENT_LOGIN_SUCCESS reloads, and without raising the loading flag; every other state
     * is ignored.
     */
    private fun onAuthenticationEvent(event: AuthenticationStateEvent) {
        when (event.state) {
            State.SILENT_LOGIN_SUCCESS -> {
                if (isEntitlementChanged()) return
                loadPage()
            }
            else -> Unit
        }
    }

    /**
     * True when unbind recorded one entitlement and the use case now reports another; loads are
     * then skipped.
     */
    private fun isEntitlementChanged() = (lastEntitlement != entitlementUseCase.entitlement)

    /**
     * Stale pages reload with the loading flag shown; fresh pages keep the rails already
     * published.
     */
    private fun loadPageIfNeeded() {
        if (isEntitlementChanged()) return
        if (isPageExpired()) {
            loadPageVisibly()
        }
    }

    // A loaded page is considered stale after two minutes.
    private fun isPageExpired(): Boolean {
        // Example: stamped at 1,000,000 ms and checked at 1,100,000 gives 100,000, not over
        // 120,000, so no reload; at 1,130,000 it is expired.
        return System.currentTimeMillis() - pageLoadTimeStamp > 120_000L
    }

    /**
     * Navigates only when the check emits true; false shows ConnectivityError, and a failing check
     * is only logged.
     */
    fun checkConnectivityAndNavigate(navigation: NavigationCallback) {
        networkInspector
            .checkInternetConnectivity()
            .subscribe(
                {
                    when {
                        it -> navigation.onNavigate()
                        else -> this._dialog.value = ConnectivityError
                    }
                },
                { Timber.e(it) }
            )
            .also { compositeDisposable.add(it) }
    }

    /**
     * Builds a single rail from the fetched items, labelled with the analytics title.
     */
    private fun onLoadingActionPageComplete(items: List<ContentItem>) {
        val composedRail = mutableListOf<Rail>()
        val rail = Rail()
        composedRail.add(rail)
        registerRailsForAnalytics(composedRail)
        rail.apply {
            // Only the list-like rail types listed in loadPage reach here, so railType is
            // non-null.
            type = railType!!
            label = this@BrowseViewModel.analyticsTitle
            this.items = items.toMutableList()
        }
        onLoadingPageComplete(composedRail)
    }

    /**
     * An empty list is still published and logged before the PageDoesNotExist dialog is raised.
     */
    private fun onLoadingPageComplete(rails: List<Rail>) {
        registerRailsForAnalytics(rails)
        _rails.value = rails
        _isLoading.value = false
        logPageViewEvent()
        if (rails.isEmpty()) _dialog.value = PageDoesNotExist
    }

    /**
     * Both !! operators throw if setupPage left the title or URI null.
     */
    private fun logPageViewEvent() {
        navigationAnalyticsInteractor.onNavigated(
            title = analyticsTitle!!,
            id = idExtractor.extractIdFromUrl(pageActionUri!!),
            type = pageType
        )
    }

    /**
     * A 404 gives the same dialog as an empty page; ConnectException maps to NoInternet and all
     * other errors to PageApiFailed.
     */
    private fun onLoadingPageError(error: Throwable) {
        _dialog.value = when {
            error is HttpException &&
                error.is404() -> PageDoesNotExist
            error is ConnectException -> NoInternet
            else -> PageApiFailed
        }
        _isLoading.value = false
        Timber.e(error)
    }

    fun unbind(isPageExpired: Boolean) {
        // Passing true resets the timestamp to 0, so the next bind reloads the page. Passing false
        // keeps it, so a rebind within two minutes shows the cached rails; a request still under
        // way is dropped below, so its page counts as not loaded and the next bind asks again.
        pageLoadTimeStamp = if (isPageExpired || pageContentDisposable?.isDisposed == false) 0 else pageLoadTimeStamp
        // Cancels every subscription, including the authentication listener, so bind must
        // subscribe again.
        compositeDisposable.clear()
        pageContentDisposable.disposeIfNot()
        // Recorded after cancelling, as the baseline isEntitlementChanged compares with on the
        // next bind.
        lastEntitlement = entitlementUseCase.entitlement
    }

    /**
     * Registered-only users get SubscribeToWatch first, even for My List items; otherwise My List
     * items offer removal and the rest show the upsell.
     */
    fun onLockedItemPress(isMyListItem: Boolean) {
        _dialog.value = when {
            entitlementUseCase.isRegisteredOnly -> SubscribeToWatch
            isMyListItem -> {
                RemoveFromMyList
            }
            else -> UpsellMessage
        }
    }

    /**
     * The result is handled on the main thread; stream errors are only logged and trigger no
     * reload.
     */
    fun removeItemFromList(contentId: Long) {
        myListUseCase.sendUserAction(contentId, false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onMyListResult(it) },
                { Timber.e("My List cannot be added or Removed %s", it.toString()) }
            )
            .also { compositeDisposable.add(it) }
    }

    @VisibleForTesting
    internal fun onMyListResult(result: MyListResult) {
        Timber.v("My List result %s", result)
        // Any result other than FAILURE reloads the page without the loading flag.
        if (result == MyListResult.FAILURE) return
        loadPage()
    }

    /**
     * Changes the URI without reloading; the next loadPage uses it.
     */
    fun setPageActionUri(pageActionUri: String?) {
        this.pageActionUri = pageActionUri
    }

    /**
     * Every click is reported; SUPER_HERO rails also register an intent to start playback for the
     * item.
     */
    override fun onRailItemClick(rail: Rail, contentItem: ContentItem, railIndex: Int, itemIndex: Int) {
        reportRailItemClick(rail, contentItem, railIndex, itemIndex)
        if(RailType.SUPER_HERO == rail.type) {
            playerAnalytics.registerIntentToStartPlayback(SourceSuperHero(contentItem.contentId))
        }
    }

    /**
     * Full attributes only when both URI and title are non-null; otherwise a default
     * PageAnalyticsAttributes is returned.
     */
    override val attributes: PageAnalyticsAttributes
        get() = pageActionUri?.let {
            analyticsTitle?.let {
                PageAnalyticsAttributes(
                    title = this.analyticsTitle!!,
                    id = idExtractor.extractIdFromUrl(pageActionUri!!),
                    type = pageType
                )
            }
        } ?: PageAnalyticsAttributes()

    /**
     * Requires a non-null pageActionUri. Example: title "home" gives HOME whatever the feature;
     * title "Races" with feature "MY_LIST" gives MY_LIST; anything else is CATALOGUE.
     */
    private val pageType: AppEvents.PageView.PageType
        get() {
            val feature = composerUseCase.getFeatureIdentifier(pageActionUri!!)
            return when {
                analyticsTitle.equals("Home", true) ->
                    AppEvents.PageView.PageType.HOME
                feature.equals("my_list", true) ->
                    AppEvents.PageView.PageType.MY_LIST
                else ->
                    AppEvents.PageView.PageType.CATALOGUE
            }
        }

    // A map to store selected positions of rails.
    private val _carouselSelections = mutableMapOf<Rail, Int>()
    /**
     * Keys are Rail instances, so a selection is found again only with the same Rail key.
     */
    val carouselSelections: Map<Rail, Int> get() = _carouselSelections
    override fun onCarouselItemSelected(rail: Rail, itemIndex: Int) {
        _carouselSelections[rail] = itemIndex
    }

    /**
     * Users who are not VIP in an unsupported region never load a page.
     */
    private fun isRestrictedRegionAndNotVip() = locationUseCase.isInUnsupportedRegion && !entitlementUseCase.isVip

    override fun registerRailsForAnalytics(rails: List<Rail>) {
        railsAnalytics.registerRailsForAnalytics(rails)
    }

    override fun reportRailItemClick(
        rail: Rail,
        item: ContentItem,
        railIndex: Int,
        itemIndex: Int
    ) {
        railsAnalytics.reportRailItemClick(rail, item, railIndex, itemIndex)
    }
}
