/*
 * Decides what happens when playback nears its end or the user picks another item. It loads
 * up-next items from the composer, then shows an end screen or exits the player, and requests
 * details before emitting the next item to play. The view observes its LiveData and StateFlow
 * outputs, and feeds in playback events and rail, end-screen and dialog actions. Up-next items are
 * cached in contentItems, and vodEndScreenTriggered makes the VOD end screen fire once per
 * approach to the end. Live-now polling is started, stopped and told about casting through
 * liveNowPolling.
 */
package com.zalnono.f1.ui.player

import kotlin.math.roundToLong
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnono.f1.analytics.interactors.UpNextAnalyticsInteractor
import com.zalnono.f1.config.ConfigModel
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.composer.ComposerUseCase
import com.zalnono.f1.interactors.livenow.LiveNowInfo
import com.zalnono.f1.interactors.livenow.LiveNowObserver
import com.zalnono.f1.interactors.livenow.LiveNowPolling
import com.zalnono.f1.interactors.livenow.OnLiveNowItemsChangeListener
import com.zalnono.f1.interactors.network.NetworkInspector
import com.zalnono.f1.interactors.playback.PlayHead
import com.zalnono.f1.interactors.playback.PlaybackUseCase
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.isLive
import com.zalnono.f1.net.tryToRecoverIfRequired
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.PlaybackEvent
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.PlaybackEventListener
import com.zalnono.f1.utils.safely
import java.sql.Timestamp
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitFirst
import timber.log.Timber

// Seconds to whole milliseconds, rounded
private fun Double.toMilliseconds(): Long =
    (this * 1000).roundToLong()

/**
 * ViewModel for handling playback features.
 */
class NextPlaybackViewModel @Inject constructor(
    private val composerUseCase: ComposerUseCase,
    private val playbackUseCase: PlaybackUseCase,
    private val upNextAnalytics: UpNextAnalyticsInteractor,
    private val liveNowPolling: LiveNowPolling,
    private val networkInspector: NetworkInspector,
    configuration: Configuration,
) : ViewModel(), PlaybackEventListener, OnLiveNowItemsChangeListener {

    // All launches go through this field except the playbackEvent post, which uses viewModelScope
    // directly.
    private var scope: CoroutineScope = viewModelScope

    // Resolved on first use rather than during construction.
    private val config: ConfigModel.Config.UpNext by lazy { configuration.upNext }

    // Cached up-next list; null means no fetch has been cached yet, and getUpNextItems reuses it
    // without another request.
    private var contentItems: List<ContentItem>? = null
    // Set by onAutoPlayJitter and passed as milliseconds into the live end-of-stream countdown.
    private var upNextJitter: Long = 0
    // True once the VOD end screen fired inside the end window; reset when playback leaves the
    // window or the next item plays.
    private var vodEndScreenTriggered = false

    private val _onShowEndScreen = MutableLiveData<EndScreenViewModel>()
    private val _onPlayNextItem = MutableLiveData<NextPlayback>()
    private val _onExitPlayer = MutableLiveData<Unit>()
    private val _onUpdateInPlayerRail = MutableLiveData<List<ContentItem>>()
    private val _onShowPlayHeadDialog = MutableLiveData<ContentItem>()
    private val _onShowUpsellMessage = MutableLiveData<Unit>()

    private val _onLiveNowUpdate = MutableLiveData<LiveNowInfo>()
    private val _onRemoveLiveNowBanner = MutableLiveData<Unit>()

    private val _playbackEvent = MutableLiveData<PlaybackEvent>()

    val playbackEvent: LiveData<PlaybackEvent> = _playbackEvent

    // A StateFlow keeps its latest value, so a late collector still sees the live stream ended;
    // this class only ever sets it to true.
    private val _onEndOfStreamEvent = MutableStateFlow(false)
    val onEndOfStreamEvent: StateFlow<Boolean> = _onEndOfStreamEvent.asStateFlow()

    val onShowEndScreen: LiveData<EndScreenViewModel> get() = _onShowEndScreen
    val onPlayNextItem: LiveData<NextPlayback> get() = _onPlayNextItem
    val onExitPlayer: LiveData<Unit> get() = _onExitPlayer
    val onUpdateInPlayerRail: LiveData<List<ContentItem>> get() = _onUpdateInPlayerRail
    val onShowPlayHeadDialog: LiveData<ContentItem> get() = _onShowPlayHeadDialog
    val onShowUpsellMessage: LiveData<Unit> get() = _onShowUpsellMessage

    val onLiveNowUpdate: MutableLiveData<LiveNowInfo> get() = _onLiveNowUpdate
    val onRemoveLiveNowBanner: MutableLiveData<Unit> get() = _onRemoveLiveNowBanner

    private fun showUpSellMessage() {
        _onShowUpsellMessage.value = Unit
    }

    private fun showPlayHeadDialog(item: ContentItem) {
        _onShowPlayHeadDialog.value = item
    }

    private fun exitPlayer() {
        _onExitPlayer.value = Unit
    }

    private fun showEndScreen(items: List<ContentItem>, autoPlaySeconds: Int) {
        _onShowEndScreen.value = EndScreenViewModel(items, autoPlaySeconds)
    }

    private fun playNextItem(contentItem: ContentItem, playHead: PlayHead) {
        Timber.d("Play next item were content id: ${contentItem.contentId}, steeredPlayer: ${contentItem.player}, play head: $playHead")
        // Clearing the flag lets the new item's own end window trigger the end screen.
        vodEndScreenTriggered = false
        _onPlayNextItem.value = NextPlayback(contentItem, playHead)
    }

    // Live end-of-stream path: exits when the end screen is disabled, otherwise extends the
    // configured countdown by leftover jitter.
    fun loadAutoPlayEndScreen(timeShiftMs: Long, upNextJitterMs: Long) {
        if (!config.enabled) {
            Timber.d("End-screen is disabled in the config. Back out of the playback.")
            exitPlayer()
            return
        }

        loadEndScreen(
            autoPlaySeconds = calculateAutoPlayTime(
                timeShiftMs,
                upNextJitterMs,
                config.autoPlaySeconds
            ),
            reason = "EOS"
        )
    }

    // Example: jitter 5000, shift -2000, autoPlayMs 10 gives (3000/1000 + 0.5) = 3.5, truncated to
    // 3, so 13. With shift 8000: -3 + 0.5 = -2.5, toInt gives -2, coerced to 0, so 10. The sign of
    // the shift is ignored through abs.
    private fun calculateAutoPlayTime(
        timeShiftMs: Long,
        upNextJitterMs: Long,
        autoPlayMs: Int,
    ): Int {
        // Remaining jitter after the time shift, rounded to whole seconds and never negative.
        return autoPlayMs +
            ((upNextJitterMs - abs(timeShiftMs)) / 1000.0f + 0.5f).toInt()
                .coerceAtLeast(0)
    }

    // Uses the configured countdown with no jitter and, unlike the other overload, does not check
    // config.enabled.
    fun loadAutoPlayEndScreen() {
        loadEndScreen(autoPlaySeconds = config.autoPlaySeconds, reason = "")
    }

    fun loadUpNextItems() {
        if (!config.isPlayerRailEnabled) {
            Timber.d("In-player rail is disabled in the config. Abort the rail load.")
            return
        }
        // Forced so the rail gets a fresh request rather than the cached list.
        loadInPlayerRailItems(isFetchForced = true)
    }

    private fun loadInPlayerRailItems(isFetchForced: Boolean = false) = scope.launch {
        val result = if (isFetchForced) fetchUpNextItems(isFetchForced = true) else getUpNextItems()

        Timber.d("In player rail result: $result")
        // A failed fetch posts an empty list, so the rail is cleared rather than left with old
        // items.
        _onUpdateInPlayerRail.value = result.getOrNull() ?: emptyList()
    }

    // Items come from the cache when present; failure exits through onEndScreenError, success goes
    // to onEndScreenLoaded.
    private fun loadEndScreen(autoPlaySeconds: Int, reason: String) = scope.launch {
        Timber.d("Load end screen, reason: $reason.")
        val result = getUpNextItems()
        if (result.isSuccess) {
            result.getOrNull()?.let { onEndScreenLoaded(it, autoPlaySeconds) }
        } else {
            result.exceptionOrNull()?.let(::onEndScreenError)
        }
    }

    private suspend fun getUpNextItems(): Result<List<ContentItem>> {
        return contentItems?.let { Result.success(it) } ?: fetchUpNextItems(isFetchForced = false)
    }

    private suspend fun fetchUpNextItems(isFetchForced: Boolean): Result<List<ContentItem>> {
        // Returns a failure instead of throwing when no current item is set.
        val currentContentItem = playbackUseCase.currentContentItem ?: return Result.failure(
            RuntimeException("Playback use case content item not set. Abort up next fetch.")
        )

        // Any Exception from the composer call or awaitFirst becomes a failure Result.
        val result = try {
            Result.success(
                composerUseCase.getUpNextDetails(currentContentItem).tryToRecoverIfRequired().awaitFirst()
            )
        } catch (e: Exception) {
            Result.failure(e)
        }

        // A forced fetch replaces the cache only with a non-empty list, keeping earlier items on
        // an empty refresh; a non-forced fetch caches even an empty list. Failures never touch the
        // cache.
        result.getOrNull()?.let { items ->
            if (items.isNotEmpty() || !isFetchForced) {
                contentItems = items
            }
        }

        return result
    }

    internal fun onEndScreenError(throwable: Throwable) {
        Timber.v("End screen load failed, error: $throwable. Exit playback.")
        exitPlayer()
    }

    internal fun onDetailsError(throwable: Throwable) {
        Timber.e(throwable, "Details request failed. Exit playback.")
        exitPlayer()
    }

    private fun requestDetails(contentId: Long, livePlayHead: PlayHead.Live? = null) {
        // safely gets onDetailsError as its error handler, which exits the player.
        scope.safely(::onDetailsError) {
            val isInternetAvailableState = networkInspector.checkInternetConnectivityAsync()

            if (!isInternetAvailableState) {
                // Stops before the details request when there is no connection.
                throw Error("No internet connection")
            }

            val newContentItem = composerUseCase.requestDetails(contentId).awaitFirst()
            // The live play head is used only if the fetched item is still live; otherwise
            // playback starts as VOD from the item's stored play head.
            if (livePlayHead != null && newContentItem.isLive()) {
                playNextItem(newContentItem, livePlayHead)
            } else {
                val vodPlayHead = PlayHead.Vod(newContentItem.playHead)
                playNextItem(newContentItem, vodPlayHead)
            }
        }
    }

    fun onInPlayerRailItemClick(item: ContentItem) {
        // A locked item shows the upsell even when live, live items ask for a play head, and the
        // rest load details as VOD.
        when {
            item.isLocked -> showUpSellMessage()
            item.isLive() -> showPlayHeadDialog(item)
            else -> requestDetails(item.contentId)
        }
    }

    fun onEndScreenItemAction(item: ContentItem,) {
        val isLiveType = item.isLive()

        // Milliseconds since coverage start; divided by 1000 and compared with
        // config.coverageStarted. Example: start 120000 ms ago gives 120, which exceeds a
        // coverageStarted of 60, so the dialog is shown.
        val timeNow = Timestamp(System.currentTimeMillis())
        val playHeadTime = timeNow.time - item.upNextCoverageStartTimestamp
        val isCoverageReached = isLiveType && playHeadTime / 1000 > config.coverageStarted
        Timber.d("Up next end screen coverage time stamp: %s ", playHeadTime)

        // Locked wins; a live item past the threshold lets the user choose a play head; an earlier
        // live item starts at LIVE; anything else plays as VOD.
        when {
            item.isLocked -> showUpSellMessage()
            isCoverageReached -> showPlayHeadDialog(item)
            isLiveType -> requestDetails(item.contentId, PlayHead.Live.LIVE)
            else -> requestDetails(item.contentId)
        }
    }

    internal fun onEndScreenLoaded(items: List<ContentItem>, autoPlaySeconds: Int) {
        // An empty list exits instead of showing an empty end screen, and analytics are reported
        // only when the screen is shown.
        if (items.isEmpty()) {
            return exitPlayer()
        }

        upNextAnalytics.reportEndOverlayVisible()

        showEndScreen(items, autoPlaySeconds)
    }

    override fun onLiveNowItemsChanged() {
        // Live-now changes force a rail refresh.
        loadInPlayerRailItems(isFetchForced = true)
    }

    override fun onPlaybackEvent(event: PlaybackEvent) {
        val isLiveType = playbackUseCase.currentContentItem.isLive()

        fun onPlaybackTimeUpdate(isLiveType: Boolean, format: String, update: PlaybackEvent.TimeUpdate) {
            if (isLiveType) return

            // For VOD, the end screen is triggered once the remaining time is within
            // config.vodSecondsFromEnd. Later time updates inside that window do not trigger it
            // again until playback leaves the window or the next item starts.
            val eosThresholdPassed = update.durationSec - update.playHeadSec > config.vodSecondsFromEnd
            // Example: duration 3600, play head 3570, vodSecondsFromEnd 20: 30 > 20, so the flag
            // resets. At play head 3585, 15 ≤ 20, so it triggers once.
            if (eosThresholdPassed) {
                vodEndScreenTriggered = false
                return
            }
            if (vodEndScreenTriggered) return
            vodEndScreenTriggered = true

            // The flag is set before this check, so with the end screen disabled the player exits
            // only once per window.
            if (!config.enabled) {
                Timber.d(format, "End-screen trigger time reached")
                exitPlayer()
                return
            }

            loadEndScreen(autoPlaySeconds = config.autoPlaySeconds, reason = "End-screen trigger time reached")
        }

        fun onPlaybackFinished(isLiveType: Boolean, format: String) {
            // Live items end through the EndOfLiveStream branch instead.
            if (isLiveType) return

            if (!config.enabled) {
                Timber.d(format, "Content is finished")
                exitPlayer()
                return
            }

            loadEndScreen(autoPlaySeconds = config.autoPlaySeconds, reason = "Content is finished")
        }

        fun onLivePlaybackEndOfStream(isLiveType: Boolean, format: String, event: PlaybackEvent.EndOfLiveStream) {
            if (!isLiveType) return

            // Set before the config check, so observers learn the stream ended whether the end
            // screen or an exit follows.
            _onEndOfStreamEvent.value = true

            if (!config.enabled) {
                Timber.d(format, "End of live stream detected")
                exitPlayer()
                return
            }

            // The time shift is converted to milliseconds to match the jitter, e.g. 2.5 s becomes
            // 2500.
            loadAutoPlayEndScreen(event.timeShiftSec.toMilliseconds(), upNextJitter)
        }

        when (event) {
            is PlaybackEvent.TimeUpdate -> onPlaybackTimeUpdate(isLiveType, UP_NXT_DISABLED_MSG_FORMAT, event)
            is PlaybackEvent.Finished -> onPlaybackFinished(isLiveType, UP_NXT_DISABLED_MSG_FORMAT)
            is PlaybackEvent.EndOfLiveStream -> onLivePlaybackEndOfStream(isLiveType, UP_NXT_DISABLED_MSG_FORMAT, event)
            else -> Unit
        }

        // Every event, handled above or not, is then re-posted to playbackEvent.
        viewModelScope.safely {
            _playbackEvent.value = event
        }
    }

    fun onPlayHeadDialogResult(contentItem: ContentItem, playHead: PlayHead.Live?) {
        val contentId = contentItem.contentId
        Timber.v("Up next live play head selected: %s", playHead)
        // Made current before the request, so later up-next fetches and playback events use this
        // item.
        playbackUseCase.currentContentItem = contentItem
        // A null playHead makes requestDetails start the item as VOD.
        requestDetails(contentId, livePlayHead = playHead)
    }

    /**
     * Sets Timeshift - jitter difference, so we can calculate Autoplay timer appropriately
     */
    fun onAutoPlayJitter(upNextJitter: Long) {
        this.upNextJitter = upNextJitter
    }


    // Needs both a content id and a live-now url on the current item; without either it logs and
    // returns without polling.
    fun startLiveNowPolling() {
        val currentContentId = playbackUseCase.currentContentItem?.contentId
        if (currentContentId == null) {
            Timber.w("Live now polling cancelled at start. Content id is null")
            return
        }

        val liveNowUrl = playbackUseCase.currentContentItem?.liveNowUrl
        if (liveNowUrl == null) {
            Timber.w("Live now polling cancelled at start. Live now url is null")
            return
        }

        // Forwards polling callbacks into LiveData; this ViewModel is also passed as the
        // items-change listener, so changes refresh the rail.
        val callback = object : LiveNowObserver {
            override fun onLiveNowUpdate(info: LiveNowInfo) {
                _onLiveNowUpdate.value = info
            }

            override fun removeLiveNowBanner() {
                _onRemoveLiveNowBanner.value = Unit
            }
        }

        Timber.d("Initiate live now polling for content id: $currentContentId, url: $liveNowUrl")
        liveNowPolling.observePolling(
            currentContentId = currentContentId,
            url = liveNowUrl,
            observer = callback,
            itemsChangeListener = this
        )
    }

    fun onCastStarted() { liveNowPolling.castEnabled = true }

    fun onCastEnded() { liveNowPolling.castEnabled = false }

    // Starts at LIVE if the fetched item is live, otherwise as VOD.
    fun onLiveNowClick(contentId: Long) = requestDetails(contentId, livePlayHead = PlayHead.Live.LIVE)

    // Only startLiveNowPolling calls observePolling in this class, so polling resumes only when
    // that is called again.
    fun onPause() = liveNowPolling.stop()

    companion object {
        // The trigger reason fills %s, e.g. "Content is finished but the 'up next' end-screen is
        // disabled...".
        private const val UP_NXT_DISABLED_MSG_FORMAT = "%s but the 'up next' end-screen is disabled in the config. Back out of the playback."
    }
}
