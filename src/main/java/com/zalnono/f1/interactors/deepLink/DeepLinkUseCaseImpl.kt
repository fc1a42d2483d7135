/*
 * Resolves a deep-link URI into navigation states and, for content and page links, the item to
 * open. processLink picks a route by matching a substring of the URI. Details links fetch an item
 * through ComposerUseCase, page links build a ShowPageInfo from path segments, and props links
 * choose the upgrade or subscription page from NextBestActionUseCase. Each step goes through
 * setState into a BehaviorProcessor. Only one link is handled at a time: processLink requires
 * IDLE, and reset must run before the next link.
 */
package com.zalnono.f1.interactors.deepLink

import android.net.Uri
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor
import com.zalnono.f1.interactors.composer.ComposerUseCase
import com.zalnono.f1.interactors.entitlement.Entitlement
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.entitlement.NextBestActionUseCase
import com.zalnono.f1.interactors.entitlement.isFinalState
import com.zalnono.f1.interactors.entitlement.isUpgradeAction
import com.zalnono.f1.interactors.entitlement.toEntitlement
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.getQueryMap
import com.zalnono.f1.utils.safely
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import timber.log.Timber
import java.util.function.Consumer
import javax.inject.Inject

class DeepLinkUseCaseImpl @Inject constructor(
    private val entitlementUseCase: EntitlementUseCase,
    private val composerUseCase: ComposerUseCase,
    private val videoPlayerAnalyticsInteractor: VideoPlayerAnalyticsInteractor,
    private val nextBestAction: NextBestActionUseCase
) : DeepLinkUseCase {
    // state
    private var currentLink: Uri? = null
    /**
     * Set only for details and page links, and cleared when a new details request is set up.
     */
    private var _currentItem: DeepLinkData? = null
    /**
     * Created by setupDetails and disposed by reset; once it is null, requestDetails's safe call
     * skips even building the request.
     */
    private var disposables: CompositeDisposable? = null
    private var onItemReadyConsumer: Consumer<DeepLinkData.DetailPageInfo?>? = null
    /**
     * Keeps the latest state, so a late subscriber receives it immediately.
     */
    private val _stateStream = BehaviorProcessor.create<DeepLinkUseCase.State>()
    private var _currentState = DeepLinkUseCase.State.IDLE
    /**
     * The last entitlement seen in a final state; reset restores INITIAL, so the next final
     * entitlement that differs from it fetches the link again.
     */
    private var currentEntitlement: Entitlement = Entitlement.INITIAL
    private val nextActionScope = ClosableCoroutineScope()

    // Deep Link Query Parameter
    object QueryParam {
        const val DEST = "dest"
    }

    /**
     * Delivers on the main thread, unlike the processor returned by processLink.
     */
    override val stateStream: Flowable<DeepLinkUseCase.State>
        get() = _stateStream.observeOn(AndroidSchedulers.mainThread())

    override val currentState: DeepLinkUseCase.State
        get() = _currentState

    /**
     * Holds a value after DETAILS_READY or PAGE_READY; reading it before then, or after a failed
     * details fetch, throws.
     */
    override val currentItem: DeepLinkData
        get() {
            val item = _currentItem
            if (item == null) {
                throw IllegalStateException("Synchronous item access allowed at state '${DeepLinkUseCase.State.DETAILS_READY}'. Current state is '$currentState'")
            }
            return item
        }

    /**
     * Must run before requestDetails, which adds its request to the disposables created here. When
     * entitlement settles on a different value, the same link is fetched again so the item
     * reflects the new access.
     */
    private fun setupDetails() {
        val disposables = CompositeDisposable()
        this.disposables = disposables
        _currentItem = null
        disposables.add(entitlementUseCase.stateChanges().subscribe {
            if (!it.state.isFinalState()) return@subscribe
            val previousEntitlement = currentEntitlement
            val entitlement = entitlementUseCase.entitlement.toEntitlement()
            if (previousEntitlement != entitlement) {
                currentEntitlement = entitlement
                currentLink?.let {
                    requestDetails(it)
                }
            }
        })
    }

    private fun setCurrentItem(item: DeepLinkData.DetailPageInfo?) {
        _currentItem = item
        onItemReadyConsumer?.accept(item)
    }

    /**
     * A non-empty dest query parameter replaces the whole link, e.g. an incoming URI with
     * dest=/detail/42 is handled as /detail/42.
     */
    override fun processLink(uri: Uri): Flowable<DeepLinkUseCase.State> {
        var deepLink = uri
        val queryMap = uri.getQueryMap()
        val dest = queryMap.getOrDefault(QueryParam.DEST, "") ?: ""
        if (dest.isNotEmpty()) {
            deepLink = Uri.parse(dest)
        }
        currentLink = deepLink
        // Throws IllegalStateException unless reset has returned the state to IDLE.
        check(currentState == DeepLinkUseCase.State.IDLE) { "Can't process deep link. Current state: '$currentState'" }
        when {
            // Routes are tested in this order, case-insensitively, on the whole URI string, so a
            // link containing both /detail and /page is treated as a details link.
            isDetailsDeepLink(deepLink) -> {
                setupDetails()
                requestDetails(deepLink)
            }
            isPageDeepLink(deepLink) -> requestPageItem(deepLink)
            isPropsDeepLink(deepLink) -> resolveSubscriptionFlowTarget()
            else -> setState(DeepLinkUseCase.State.ITEM_ERROR)
        }
        // A subscriber attached here sees only the latest state, e.g. PAGE_READY but not the
        // FETCH_ITEM set just before it.
        return _stateStream
    }

    /**
     * Props links skip FETCH_ITEM. The target comes from the first next-best-action value, and any
     * error falls back to the subscription page.
     */
    private fun resolveSubscriptionFlowTarget(): Job = nextActionScope.safely(onError = {
        val fallback = DeepLinkUseCase.State.SUBSCRIPTION_PAGE_READY
        Timber.w("Error on resolving subscription flow target, fallback to $fallback. Error: $it")
        setState(fallback)
    }) {
        val isNextUpgrade = nextBestAction.nextAction.first().isUpgradeAction
        val nextState = if (isNextUpgrade)
            DeepLinkUseCase.State.UPGRADE_PAGE_READY
        else
            DeepLinkUseCase.State.SUBSCRIPTION_PAGE_READY
        Timber.d("Next (NBA) navigation state resolved to: $nextState")
        setState(nextState)
    }

    /**
     * Sets IDLE directly rather than through setState, so nothing is emitted; the current item and
     * link are left as they are.
     */
    override fun reset() {
        disposables?.dispose()
        disposables = null
        _currentState = DeepLinkUseCase.State.IDLE
        currentEntitlement = Entitlement.INITIAL
    }

    override fun isFetching(): Boolean {
        return DeepLinkUseCase.State.FETCH_ITEM == currentState
    }

    override fun onItem(consumer: Consumer<DeepLinkData.DetailPageInfo?>?) {
        onItemReadyConsumer = consumer
    }

    /**
     * Example: /page/abc/Featured gives pageId abc and title Featured, while /page/home gives home
     * for both.
     */
    private fun requestPageItem(uri: Uri) {
        setState(DeepLinkUseCase.State.FETCH_ITEM)
        val pageId = getPageId(uri)
        if (!isValidPageId(pageId)) {
            setState(DeepLinkUseCase.State.ITEM_ERROR)
            return
        }
        val pageTitle = getPageTitle(uri)
        val page = DeepLinkData.ShowPageInfo(pageId, pageTitle, uri.toString())
        setState(DeepLinkUseCase.State.PAGE_READY)
        _currentItem = page
    }

    /**
     * The entitlement listener also calls this for the stored link, so a second DETAILS_READY can
     * replace an item already delivered.
     */
    private fun requestDetails(uri: Uri) {
        setState(DeepLinkUseCase.State.FETCH_ITEM)
        val contentId = getContentId(uri)
        if (!isValidId(contentId)) {
            setState(DeepLinkUseCase.State.ITEM_ERROR)
            return
        }
        val autoPlay = isPlaybackRequested(uri)
        val referrer = uri.getQueryParameter(QUERY_REFERRER)
        // Record that we came here from a deep link
        if (autoPlay) videoPlayerAnalyticsInteractor.setCameFromDeepLink(referrer)
        disposables?.add(
            composerUseCase.requestDetails(
                contentId = contentId,
                referrer = referrer
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ item ->
                    setState(DeepLinkUseCase.State.DETAILS_READY)
                    if (!autoPlay) item.referrer = null // set referrer only for playback
                    // DETAILS_READY is emitted before the consumer runs.
                    setCurrentItem(DeepLinkData.DetailPageInfo(item, autoPlay))
                }, { error ->
                    Timber.e(error)
                    setState(DeepLinkUseCase.State.ITEM_ERROR)
                    setCurrentItem(null)
                })
        )
    }

    private fun setState(state: DeepLinkUseCase.State) {
        _currentState = state
        _stateStream.onNext(state)
    }

    /**
     * Only the first detail segment counts, so /detail/7/detail/9 gives 7.
     */
    private fun getContentId(uri: Uri): Long {
        val pathSegments = uri.pathSegments
        val detailPos = pathSegments.indexOfFirst { it == PATH_DETAIL }
        // Example: path "/detail/42" gives 42; "/detail" with nothing after gives INVALID_ID. A
        // non-numeric segment gives INVALID_ID.
        return if (detailPos >= 0 && detailPos + 1 != pathSegments.size) {
            pathSegments[detailPos + 1].toLongOrNull() ?: INVALID_ID
        } else INVALID_ID
    }

    private fun getPageId(uri: Uri): String {
        val pathSegments = uri.pathSegments
        val pagePos = pathSegments.indexOfFirst { it == PAGE }
        return if (pagePos >= 0 && pagePos + 1 != pathSegments.size) {
            pathSegments[pagePos + 1]
        } else INVALID_PAGE_ID
    }

    private fun getPageTitle(uri: Uri): String {
        val pathSegments = uri.pathSegments
        return pathSegments.last()
    }

    /**
     * Only an exact, case-sensitive action=play requests playback; a missing parameter means
     * false.
     */
    private fun isPlaybackRequested(uri: Uri): Boolean {
        return uri.getQueryParameter(QUERY_ACTION)?.let {
            "play" == it
        } ?: false
    }

    /**
     * Rejects INVALID_PAGE_ID, which getPageId returns when no segment follows page.
     */
    private fun isValidPageId(pageId: String): Boolean {
        return pageId > ""
    }


    private fun isPageDeepLink(uri: Uri): Boolean {
        return uri.toString().contains("/page", true)
    }

    private fun isPropsDeepLink(uri: Uri): Boolean {
        return uri.toString().contains("/props-page", true)
    }

    private fun isDetailsDeepLink(uri: Uri): Boolean {
        return uri.toString().contains("/detail", true)
    }

    /**
     * Any id from 0 upward passes; INVALID_ID from getContentId does not.
     */
    private fun isValidId(id: Long): Boolean {
        return id > INVALID_ID
    }

    companion object {
        const val PATH_DETAIL = "detail"
        const val PAGE = "page"
        const val QUERY_ACTION = "action"
        const val QUERY_REFERRER = "referrer"
        const val INVALID_ID = -1L
        const val INVALID_PAGE_ID = ""
    }

}
