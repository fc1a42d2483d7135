/*
 * Backs a video detail page: it holds the current content item, loads its details, decides when
 * playback starts and toggles the item's My List state, sending each outcome to the UI as an
 * event. A caller sets contentItem, then calls loadData. loadData shows the item at once, asks
 * composerUseCase for details (after a one-second delay on every call but the first), stores the
 * reply and may start auto-play. Every path into playback goes through requestPlayback, which
 * records the item in playbackUseCase and emits a PlayerRequest. UI state lives in
 * MutableStateFlows read as LiveData, and the side menu's progress bar is shared with this page.
 */
package com.zalnono.f1.ui.video_page

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zalnono.f1.analytics.interactors.MyListAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.composer.ComposerUseCase
import com.zalnono.f1.interactors.composer.videodetails.ContentUnavailableException
import com.zalnono.f1.interactors.mylist.MyListResult
import com.zalnono.f1.interactors.mylist.MyListUseCase
import com.zalnono.f1.interactors.playback.LiveContentPlayHead
import com.zalnono.f1.interactors.playback.PlayHead
import com.zalnono.f1.interactors.playback.PlaybackUseCase
import com.zalnono.f1.interactors.playback.isSuccessfullyPlayed
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.ContentPlayer
import com.zalnono.f1.model.UserMyList
import com.zalnono.f1.model.isAutoPlay
import com.zalnono.f1.model.isLive
import com.zalnono.f1.net.model.ErrorResponse
import com.zalnono.f1.ui.player.PlayLiveDialogData
import com.zalnono.f1.ui.side_menu.SideMenuViewModel
import com.zalnono.f1.utils.Event
import com.zalnono.f1.utils.acnCodeToInt
import com.zalnono.f1.utils.eventOf
import com.zalnono.f1.utils.getErrorBody
import com.zalnono.f1.utils.safely
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.HttpException
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Shares wasAutoPlayed and contentItem across the loading, auto-play and click paths, so a manual
 * play also suppresses later auto-play.
 */
class VideoPageViewModel @Inject constructor(
    private val playbackUseCase: PlaybackUseCase,
    private val sideMenuViewModel: SideMenuViewModel,
    private val composerUseCase: ComposerUseCase,
    private val dictionary: DictionaryRepo,
    private val configuration: Configuration,
    private val myListUseCase: MyListUseCase,
    private val myListAnalytics: MyListAnalyticsInteractor,
) : ViewModel(), VideoPageViewModelContract {

    //---------------------------------------------------------------------
    // Observers / Events to send to the UI
    //---------------------------------------------------------------------
    private val _showContentItemRequested = MutableStateFlow<Event<ContentItem?>>(eventOf(null))
    /**
     * Each read of this getter builds a new LiveData over the same flow, and a new observer first
     * receives the flow's current value.
     */
    override val showContentItemRequested: LiveData<Event<ContentItem?>>
        get() = _showContentItemRequested.asLiveData()

    /**
     * Starts as an event holding null, so observers get a null request before any real one.
     */
    private val _openPlayerRequested = MutableStateFlow<Event<PlayerRequest?>>(eventOf(null))
    override val openPlayerRequested: LiveData<Event<PlayerRequest?>>
        get() = _openPlayerRequested.asLiveData()

    private val _showPlayLiveDialog = MutableStateFlow<Event<PlayLiveDialogData?>>(eventOf(null))
    override val showPlayLiveDialog: LiveData<Event<PlayLiveDialogData?>>
        get() = _showPlayLiveDialog.asLiveData()

    private val _showMyListErrorDialog = MutableStateFlow<Event<MyListErrorDialogRequest?>>(eventOf(null))
    override val showMyListErrorDialog: LiveData<Event<MyListErrorDialogRequest?>>
        get() = _showMyListErrorDialog.asLiveData()

    private val _showGenericError = MutableStateFlow<Event<GenericErrorDialogRequest?>>(eventOf(null))
    override val showGenericError: LiveData<Event<GenericErrorDialogRequest?>>
        get() = _showGenericError.asLiveData()

    /**
     * Starts as an event holding false; only a ContentUnavailableException from the details
     * request sets it to true.
     */
    private val _showContentUnavailableError = MutableStateFlow(eventOf(false))
    override val showContentUnavailableError: LiveData<Event<Boolean>>
        get() = _showContentUnavailableError.asLiveData()

    /**
     * A plain flag rather than an event: it stays true until loadData's success path, a details
     * error or onPause clears it.
     */
    private val _lockActionButtons = MutableStateFlow(false)
    override val lockActionButtons: LiveData<Boolean>
        get() = _lockActionButtons.asLiveData()

    //---------------------------------------------------------------------
    // Current content
    //---------------------------------------------------------------------
    var contentItem: ContentItem? = null

    //---------------------------------------------------------------------
    // State
    //---------------------------------------------------------------------
    var disposable: Disposable? = null
    /**
     * Set by every requestPlayback call, manual or automatic, so auto-play can fire at most once
     * per view model.
     */
    private var wasAutoPlayed: Boolean = false

    /**
     * Is false when there is no current item.
     */
    val shouldLockButtonsOnLoad: Boolean
        get() = contentItem?.isPendingAutoPlay() == true

    /**
     * Lets only the first loadContentDetails call skip the one-second delay.
     */
    private var isFirstRun = true

    // Utils ---------------------------------------------------------------------------------------

    private fun ContentItem.isPendingAutoPlay(): Boolean {
        // True only when the item is marked auto-play, this view model has not started playback
        // yet, and playbackUseCase does not report the item as played successfully.
        return isAutoPlay() && !wasAutoPlayed && !playbackUseCase.isSuccessfullyPlayed(this.contentId)
    }

    // Events --------------------------------------------------------------------------------------

    /**
     * For live content, when the watch-live overlay is enabled, asks the user whether to play
     * live or from the start. Otherwise starts playback directly.
     */
    fun onPlayClick() {
        // The dialog's two actions differ only in the live play head they pass; both use the
        // default start position of -1.
        if (contentItem.isLive() && configuration.isWatchLiveOverlayEnabled) {
            _showPlayLiveDialog.value = eventOf(
                PlayLiveDialogData(
                    title = dictionary.getText("watch_live_title"),
                    labelLive = dictionary.getText("watch_live_cta"),
                    labelStart = dictionary.getText("watch_from_start_cta"),
                    actionPlayFromLive = { requestPlayback(livePlayHead = LiveContentPlayHead.LIVE) },
                    actionPlayFromStart = { requestPlayback(livePlayHead = LiveContentPlayHead.START) },
                )
            )
        } else {
            requestPlayback()
        }
    }

    /**
     * Any error that escapes the block is only logged; nothing runs when there is no current item.
     */
    fun onMyListButtonClick() = viewModelScope.safely({ error ->
        Timber.v("My List failed to perform ADD/DELETE. Reason: '$error'")
    }) {
        val myListButtonContentItem = contentItem ?: return@safely

        val result: MyListResult? = runCatching {
            // The flag is true when the item is currently excluded, so it carries the state being
            // requested: an EXCLUDED item is sent with true (add), and an INCLUDED one with false
            // (remove).
            val isIncluded = myListButtonContentItem.myList == UserMyList.EXCLUDED
            // Analytics is reported before the request is sent, so it is recorded even when the
            // request then fails; a missing title is sent as an empty string.
            myListAnalytics.reportAddRemoveFromMyList(
                myListButtonContentItem.globalTitle ?: "",
                myListButtonContentItem.contentSubtype,
                isIncluded
            )
            // Anything thrown by the analytics call or this request goes to
            // onMyListAddRemoveError, whose return value then becomes the result.
            myListUseCase.sendUserActionAsync(
                myListButtonContentItem.contentId,
                isIncluded
            )
        }.getOrElse(::onMyListAddRemoveError)
        
        // A failed request leaves the item's My List state untouched. A thrown error gives a null
        // result, which also leaves it untouched, except "already deleted", which gives DELETED.
        if (result == null || result == MyListResult.FAILURE) {
            return@safely
        }
        // Any result other than ADDED marks the item as excluded.
        myListButtonContentItem.myList = if (result == MyListResult.ADDED) UserMyList.INCLUDED else UserMyList.EXCLUDED

        // Puts the toggled item back as current even if contentItem was replaced while the request
        // was running.
        contentItem = myListButtonContentItem

        _showContentItemRequested.value = eventOf(contentItem)
    }

    /**
     * Maps a failed My List call to an error code, a dialog decision and a result. An HTTP 5xx
     * gives ACN_9100. An "already deleted" body gives ACN_1002 and no dialog. Any other HTTP error
     * uses the body's description, or an empty string if it has none. A non-HTTP error shows the
     * dialog with an empty code.
     */
    private fun onMyListAddRemoveError(t: Throwable): MyListResult? {
        var shouldShowError: Boolean
        var errorCode: String
        (t as? HttpException)?.apply {
            val error = getErrorBody()
            val isItemAlreadyDeletedError = error.isItemAlreadyDeletedError()

            shouldShowError = !isItemAlreadyDeletedError
            errorCode = when {
                // Checked before the "already deleted" case, so a 5xx whose body says already
                // deleted still reports ACN_9100 but shows no dialog.
                code() in 500..599 -> "ACN_9100"
                isItemAlreadyDeletedError -> "ACN_1002"
                else -> error.errorDescription
            } ?: ""
        } ?: run {
            shouldShowError = true
            errorCode = ""
        }

        if (shouldShowError) {
            _showMyListErrorDialog.value = eventOf(
                MyListErrorDialogRequest(
                    title = dictionary.getText("error_generic_title"),
                    message = dictionary.getText("error_generic_message"),
                    errorCode = "ER ${errorCode.acnCodeToInt()}",
                    dismissText = dictionary.getText("dismiss"),
                )
            )
        }
        // Called for every error, whether or not the dialog was shown.
        myListAnalytics.reportError(shouldShowError, errorCode)
        // Only "already deleted" goes without the dialog: the item is no longer in My List.
        return if (shouldShowError) null else MyListResult.DELETED
    }

    /**
     * Resumes from the item's stored play head, or from -1 when there is no item, always with the
     * LIVE live play head.
     */
    override fun onPlayResume() {
        requestPlayback(contentItem?.playHead ?: -1L)
    }

    /**
     * Switches to the next item and starts it. A Vod play head supplies the start position. A Live
     * one maps to LIVE when its timeShift equals PlayHead.Live.LIVE's, otherwise to START. A null
     * play head gives -1 and LIVE; for example, a Vod play head at 120000 gives start 120000 and
     * LIVE.
     */
    override fun onPlayNextContent(item: ContentItem, playHead: PlayHead?) {
        contentItem = item
        val videoStartPosition = (playHead as? PlayHead.Vod)?.position ?: -1L
        val liveContentPlayHead: LiveContentPlayHead = (playHead as? PlayHead.Live)?.let {
            if (it.timeShift == PlayHead.Live.LIVE.timeShift) LiveContentPlayHead.LIVE
            else LiveContentPlayHead.START
        } ?: LiveContentPlayHead.LIVE

        requestPlayback(videoStartPosition, liveContentPlayHead)
    }

    /**
     * The single route to the player: it marks auto-play as used, stores the item and its id in
     * playbackUseCase (id 0 when there is no item), resets the side menu, then emits the request.
     * The player falls back to BITMOVIN when the item or its player is null.
     */
    private fun requestPlayback(
        playHead: Long = -1L,
        livePlayHead: LiveContentPlayHead = LiveContentPlayHead.LIVE,
    ) {
        wasAutoPlayed = true
        val contentWatched = contentItem
        val contentIdWatched = contentWatched?.contentId ?: 0L

        // Set on manual plays too, not only on auto-play.
        playbackUseCase.lastAutoPlayedContentId = contentIdWatched
        playbackUseCase.currentContentItem = contentItem
        sideMenuViewModel.resetBeforeStartingActivity()

        _openPlayerRequested.value = eventOf(
            PlayerRequest(
                isLive = contentWatched.isLive(),
                replayPlayHead = playHead,
                liveContentPlayHead = livePlayHead,
                contentPlayer = contentWatched?.player ?: ContentPlayer.BITMOVIN,
            )
        )
    }

    //---------------------------------------------------------------------
    // Content Item Details / Composer
    //---------------------------------------------------------------------

    /**
     * Load data of the current ContentItem in this video page. The data contains detailed information
     * about that content item, like play head position (resume).
     */
    fun loadData(dataLoadedFromActivityResult: Boolean = false) {
        // Does nothing until a content item has been set.
        val item = contentItem ?: return

        // Only display loading progress while no content item has been shown yet
        if (_showContentItemRequested.value.peekContent() == null) {
            showProgressLoading()
        }

        // Buttons stay locked until details arrive, so the user cannot act while auto-play is
        // still to be decided.
        if (item.isPendingAutoPlay()) {
            _lockActionButtons.value = true
        }

        // Shows the item as it stands right away; the detailed version replaces it in the callback
        // below.
        updateContentItemView(item)
        // Runs on the main thread. The updated item is stored before auto-play is checked, so
        // requestPlayback sends the fresh item to the player.
        loadContentDetails(item) { contentItemUpdated ->
            contentItem = contentItemUpdated
            hideProgressLoading()
            startPlaybackWhenAutoPlay(contentItemUpdated)

            _lockActionButtons.value = false
            updateContentItemView(contentItemUpdated)
            if (dataLoadedFromActivityResult) {
                onPlayResume()
            }
        }
    }

    private fun updateContentItemView(item: ContentItem) {
        _showContentItemRequested.value = eventOf(item)
    }

    /**
     * Adopts the item playbackUseCase last played when its id differs from the current one, for
     * example after the player moved on to a next item; it does nothing when there is no current
     * item.
     */
    fun refreshContentItemWithLastPlayed(): ContentItem? {
        val lastPlayed = contentItem?.let { current ->
            playbackUseCase.currentContentItem?.takeIf { current.contentId != it.contentId }
        }
        lastPlayed?.let { contentItem = lastPlayed }

        return contentItem
    }

    /**
     * Disposing the subscription stops a pending details request from calling back after the page
     * pauses.
     */
    fun onPause() {
        hideProgressLoading()
        _lockActionButtons.value = false
        disposable?.dispose()
    }

    /**
     * Starts from position -1 for live items and from the stored play head for all others.
     */
    private fun startPlaybackWhenAutoPlay(item: ContentItem) {
        // An auto-play item is started only once, and only if it hasn't been played successfully yet
        if (item.isAutoPlay() && !wasAutoPlayed &&
            !playbackUseCase.isSuccessfullyPlayed(item.contentId)
        ) {
            wasAutoPlayed = true
            requestPlayback(
                if (item.isLive()) -1L else item.playHead
            )
            playbackUseCase.lastAutoPlayedContentId = item.contentId
        }
    }

    private fun loadContentDetails(
        item: ContentItem,
        onSuccess: (ContentItem) -> Unit,
    ) {
        // For example, the first call starts its request at once, while a later call, such as a
        // reload after returning from the player, waits 1000 ms.
        val timerDelay = if (isFirstRun) 0L else 1000L
        isFirstRun = false
        // Wait some time between requests if it is not the first call.
        disposable =
            Flowable.timer(timerDelay, TimeUnit.MILLISECONDS)
                .flatMap {
                    // observeOn puts both the doOnError reset and the subscriber callbacks on the
                    // main thread, and the reset runs before the error branch below.
                    composerUseCase
                        .requestDetails(item.contentId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError {
                            hideProgressLoading()
                            _lockActionButtons.value = false
                        }
                }
                .subscribe(
                    { response ->
                        onSuccess(response)
                    },
                    { error ->
                        when (error) {
                            // An "item already deleted" HTTP error marks the item as not in My List
                            is HttpException -> {
                                if (error.getErrorBody().isItemAlreadyDeletedError()) {
                                    // Changes the current contentItem, which may differ from the
                                    // item that was requested, and emits it again so the UI
                                    // redraws it.
                                    contentItem?.apply {
                                        myList = UserMyList.EXCLUDED
                                        _showContentItemRequested.value =  eventOf(this)
                                    }
                                } else {
                                    showGenericErrorPopup()
                                }
                            }
                            is ContentUnavailableException -> {
                                _showContentUnavailableError.value = eventOf(true)
                            }
                            else -> {
                                // Any other error is shown as a generic error popup
                                showGenericErrorPopup()
                            }
                        }

                        // Every error is logged after it has been handled.
                        Timber.e(error)
                    },
                )
    }

    private fun showGenericErrorPopup() {
        _showGenericError.value = eventOf(
            GenericErrorDialogRequest("ER9003")
        )
    }

    /**
     * Uses the same code string that onMyListAddRemoveError treats as the "already deleted" case.
     */
    private fun ErrorResponse.isItemAlreadyDeletedError() = errorDescription == "ACN_1002"

    /**
     * Progress is shown through the shared side menu's progress bar rather than a flow of this
     * page.
     */
    private fun showProgressLoading() {
        sideMenuViewModel.showProgressBar()
    }

    private fun hideProgressLoading() {
        sideMenuViewModel.hideProgressBar()
    }

    // ---------------------------------------------------------------------------------------------

    override fun onCleared() {
        // Resets the last auto-played id to 0 when this page's view model goes away.
        playbackUseCase.lastAutoPlayedContentId = 0L
        super.onCleared()
    }

}
