/*
 * Drives the tiled player screen: it loads playback info for the current content item, publishes
 * the outcome as LiveData events, and forwards player events to resume tracking and app-rating
 * reporting. loadPlayback starts a connectivity check coroutine before requesting playback info,
 * and that check runs alongside the request. The check is cancelled once the request returns or
 * any error dialog is shown, so the connectivity dialog appears only when loading outlasts the
 * configured timeout on a weak network. Resume tracking is skipped for live content, while
 * app-rating reporting gets every start, stop and player error. At construction it also waits for
 * a forced email-verification trigger and then emits a one-shot event.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.video.BitmovinAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.video.getEvnoNoCastMetadata
import com.zalnono.f1.analytics.interactors.video.getTiledPlayerCustomMetadata
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.apprating.AppRatingEventConsumer
import com.zalnono.f1.interactors.error.ErrorCollector
import com.zalnono.f1.interactors.error.ErrorDetails
import com.zalnono.f1.interactors.error.ErrorSource
import com.zalnono.f1.interactors.network.NetworkInspector
import com.zalnono.f1.interactors.network.NetworkStatus
import com.zalnono.f1.interactors.network.NetworkTrafficStats
import com.zalnono.f1.interactors.playback.PlayHead
import com.zalnono.f1.interactors.playback.PlayResumeUseCase
import com.zalnono.f1.interactors.playback.PlaybackUseCase
import com.zalnono.f1.interactors.playback.RequestPlaybackUseCase
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase
import com.zalnono.f1.interactors.verify_email.awaitForced
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.isLive
import com.zalnono.f1.ui.player.defaultChannel
import com.zalnono.f1.utils.safely
import javax.inject.Inject
import kotlinx.coroutines.Job
import timber.log.Timber
import kotlin.collections.contains
import kotlin.math.roundToLong

// Loads playback info for the current content item and reports playback events.
class TiledPlayerViewModel @Inject constructor(
    private val playResumeUseCase: PlayResumeUseCase,
    private val playbackUseCase: PlaybackUseCase,
    private val requestPlayback: RequestPlaybackUseCase,
    private val errorCollector: ErrorCollector,
    private val bitmovinAnalytics: BitmovinAnalyticsInteractor,
    private val appRatingEventConsumer: AppRatingEventConsumer,
    private val networkInspector: NetworkInspector,
    private val configuration: Configuration,
    private val verifyEmailTrigger: VerifyTriggerUseCase
) : ViewModel(), PlaybackEventListener {

    /**
     * Used by isSufficientKbps with a strict comparison: a download rate of exactly 50 Kbps counts
     * as insufficient, and 51 counts as sufficient.
     */
    companion object {
        /**
         * Download traffic (Kbps) above which the connection is considered sufficient.
         * */
        const val MIN_SUFFICIENT_DOWNLOAD_TRAFFIC_KBPS = 50
    }

    private val contentItem get() = playbackUseCase.currentContentItem
    /**
     * A null content item yields isLive false, so it is treated as not live and resume tracking
     * still runs.
     */
    private val isNotLive get() = !(contentItem?.let { it.isLive() } ?: false)
    /**
     * Shared by loadPlayInfo, the error handler and the check itself, so whichever finishes first
     * can cancel the pending connectivity dialog.
     */
    private var cancellableConnectivityCheck: Job? = null

    private val _onStartPlayback = MutableLiveData<PlaybackViewModel>()
    val onStartPlayback: LiveData<PlaybackViewModel> get() = _onStartPlayback
    /**
     * Created during property initialization, after cancellableConnectivityCheck is declared. Its
     * anonymous object type stays usable here because the property is private.
     */
    private val showError = createShowErrorHandler()
    val onShowError: LiveData<PlayerErrorViewModel> get() = showError.liveData
    private val _onExitPlayer = MutableLiveData<Unit>()
    val onExitPlayer: LiveData<Unit> get() = _onExitPlayer
    private val _onNavigateToLogin = MutableLiveData<AppEvents.SignIn.CameFromSource>()
    val onNavigateToLogin: LiveData<AppEvents.SignIn.CameFromSource> get() = _onNavigateToLogin
    private val _onShowForceEmailVerification = MutableLiveData<Unit>()
    val onShowForceEmailVerification: LiveData<Unit> get() = _onShowForceEmailVerification

    /**
     * viewModelScope cancels its coroutines when the ViewModel is cleared, which also stops any
     * pending connectivity check.
     */
    private val scope = viewModelScope

    /**
     * Runs after all property initializers, so scope and the LiveData fields already exist when
     * the verification wait starts.
     */
    init {
        showEmailVerificationWhenRequired()
    }

    @Suppress("IgnoredReturnValue")
    fun loadPlayback(playHead: PlayHead?) {
        // Passed to safely as its failure callback, so a failed load ends in the generic error
        // dialog instead of a silent stop.
        fun showDefaultErrorMessage() = showError.invoke(PlayerErrorViewModel.Generic {})

        val item = contentItem
        if (item == null) {
            Timber.e("ContentItem is null, cannot load playback")
            return
        }

        Timber.d("Load playback where contentItem id: ${item.contentId}, playHead: $playHead")
        scope.safely({ showDefaultErrorMessage() }) {
            val result = loadPlayInfo(item)
            // Only these three result types lead to an event. A null result, or any other result,
            // emits nothing.
            if (result is RequestPlaybackUseCase.PlayInfoRequestResult.Success) {
                val playInfo = result.playInfo
                // Without a play head, playback starts as VOD at position 0.
                _onStartPlayback(
                    PlaybackViewModel(
                        playInfo,
                        playHead ?: PlayHead.Vod(0L),
                        getTiledPlayerCustomMetadata(bitmovinAnalytics, item, playInfo),
                        getEvnoNoCastMetadata(bitmovinAnalytics, item, playInfo)
                    )
                )
            } else if (result is RequestPlaybackUseCase.PlayInfoRequestResult.Error.Details) {
                // Uses the default exitOnDismiss = false, so dismissing this dialog keeps the
                // player open.
                showError(result.errorDetails.toErrorViewModel())
            } else if (result is RequestPlaybackUseCase.PlayInfoRequestResult.Error.UserLogOut) {
                _onNavigateToLogin(result.reason)
            }
        }
    }

    private suspend fun loadPlayInfo(contentItem: ContentItem): RequestPlaybackUseCase.PlayInfoRequestResult? {
        // Started before the request so the check runs while play info loads. If the request
        // returns first, the cancel below prevents the dialog.
        cancellableConnectivityCheck = checkConnectivityAfterDelay()

        var result: RequestPlaybackUseCase.PlayInfoRequestResult? = null

        // The default channel's URL is tried first. The request runs only if the item has a
        // default channel.
        contentItem.defaultChannel?.run {
            Timber.d("Default channel selected: $this")
            result = requestPlayback.invoke(url = playbackUrl)
        }

        // Falls back to a request without a channel URL
        if (result == null) {
            result = requestPlayback.invoke(url = null)
        }

        cancellableConnectivityCheck?.cancel()

        // May still be null if both requests returned null. loadPlayback then emits nothing.
        return result
    }

    /**
     * Emits Unit so the observer can close the player.
     */
    fun onPlayerCloseAction() {
        _onExitPlayer()
    }

    /**
     * Every event goes to resume tracking first and then to app-rating reporting.
     */
    override fun onPlaybackEvent(event: PlaybackEvent) {
        trackPlayResume(event)
        trackAppRating(event)
    }

    private fun trackAppRating(event: PlaybackEvent) {
        when (event) {
            is PlaybackEvent.Start -> {
                appRatingEventConsumer.onPlaybackStarted()
            }

            is PlaybackEvent.Stopped -> {
                // Rounds the stop position to whole seconds for the exit report, e.g. 12.4 becomes
                // 12 and 12.6 becomes 13.
                appRatingEventConsumer.onPlaybackExit(PlayHead.Vod(event.playHeadSec.roundToLong()))
            }

            else -> {
                // Do nothing
            }
        }
    }

    private fun trackPlayResume(event: PlaybackEvent) {
        fun notifyOnStart(event: PlaybackEvent.Start) =
            playResumeUseCase.notifyOnStart(event.playHeadSec)

        fun notifyOnPlay(event: PlaybackEvent.Play) =
            playResumeUseCase.notifyOnPlay(event.playHeadSec)

        // Pause reports through the same notifyOnStop call as Stopped.
        fun notifyOnPause(event: PlaybackEvent.Pause) =
            playResumeUseCase.notifyOnStop(event.playHeadSec)

        fun notifyOnTimeUpdate(event: PlaybackEvent.TimeUpdate) =
            playResumeUseCase.notifyTimeUpdate(event.playHeadSec)

        fun notifyOnSeek(event: PlaybackEvent.Seek) =
            playResumeUseCase.notifyOnSeek(event.playHeadSec)

        fun notifyOnStop(event: PlaybackEvent.Stopped) =
            playResumeUseCase.notifyOnStop(event.playHeadSec)

        fun notifyOnFinished(event: PlaybackEvent.Finished) =
            playResumeUseCase.notifyOnFinish(event.playHeadSec)

        fun notifyOnError() = playResumeUseCase.notifyOnError()

        when {
            // Live content sends nothing to the resume use case. EndOfLiveStream and unlisted
            // events are ignored even for VOD.
            isNotLive -> when (event) {
                is PlaybackEvent.Start -> notifyOnStart(event)
                is PlaybackEvent.Play -> notifyOnPlay(event)
                is PlaybackEvent.Pause -> notifyOnPause(event)
                is PlaybackEvent.TimeUpdate -> notifyOnTimeUpdate(event)
                is PlaybackEvent.Seek -> notifyOnSeek(event)
                is PlaybackEvent.Stopped -> notifyOnStop(event)
                is PlaybackEvent.Finished -> notifyOnFinished(event)
                is PlaybackEvent.Error -> notifyOnError()
                is PlaybackEvent.EndOfLiveStream -> {}
                else -> Unit
            }

            else -> Unit
        }
    }

    /**
     * Loading timeouts show a dialog only on a poor network. Generic errors always show one.
     */
    fun onPlayerError(error: TiledPlayer.Error) {
        when (error) {
            is TiledPlayer.Error.Generic -> onGenericError(error)
            is TiledPlayer.Error.LoadingTimeout -> {
                showConnectivityDialogIfRequired(error.networkStatus)
            }
        }

        // Reached for both error kinds, after the dialog decision.
        appRatingEventConsumer.onPlaybackError()
    }

    private fun onGenericError(error: TiledPlayer.Error.Generic) {
        fun showErrorDialog() {
            // A missing code is reported as -1. Codes in CONCURRENCY_BLOCKING_ERROR_CODES make
            // dismissal close the player.
            val errorModel = errorCollector.reportErrorAndGetDetails(
                source = ErrorSource.Evnono,
                errorCode = error.code ?: -1
            ).toErrorViewModel(
                exitOnDismiss = error.code in ErrorCollector.CONCURRENCY_BLOCKING_ERROR_CODES
            )
            showError(errorModel)
        }

        showErrorDialog()
    }

    private fun showConnectivityDialogIfRequired(status: NetworkStatus) {
        // For example, a connected network measuring 30 Kbps fails here and shows the no-internet
        // dialog. At 80 Kbps it only logs.
        if (isConnectionSufficient(status)) {
            Timber.d("Loading timeout detected, but connection is considered sufficient to continue, network status: $status")
        } else {
            Timber.d("Show internet connectivity dialog, network status: $status")
            val errorDetails =
                errorCollector.reportErrorAndGetDetails(source = ErrorSource.NoInternet, errorCode = ErrorCollector.ERROR_CODE_NO_INTERNET)
            showError(errorDetails.toErrorViewModel())
        }
    }

    /**
     * Routing every error through this invoke makes sure the pending connectivity check is
     * cancelled before any error dialog appears.
     */
    private fun createShowErrorHandler() = object {
        private val _onError = MutableLiveData<PlayerErrorViewModel>()
        // Exposes the same instance through its read-only type, so only this handler can post.
        val liveData = _onError as LiveData<PlayerErrorViewModel>

        operator fun invoke(vm: PlayerErrorViewModel) {
            // Without this, a connectivity dialog could appear after another error dialog has
            // already been shown.
            cancellableConnectivityCheck?.cancel()
            _onError(vm)
        }
    }

    /**
     * The dismiss callback closes the player only when exitOnDismiss is true. Otherwise it does
     * nothing.
     */
    private fun ErrorDetails.toErrorViewModel(exitOnDismiss: Boolean = false) =
        PlayerErrorViewModel.ErrorCodeDialog(
            title = title,
            message = message,
            errorCode = errorCode,
            onDismiss = {
                if (exitOnDismiss) _onExitPlayer()
            }
        )

    /**
     * Suspends until awaitForced returns and then emits once. Cancellation of the scope ends the
     * wait.
     */
    private fun showEmailVerificationWhenRequired() = scope.safely {
        verifyEmailTrigger.awaitForced()
        _onShowForceEmailVerification()
    }

    /**
     * setValue is LiveData's main-thread setter, so each emit through these helpers must happen on
     * the main thread.
     */
    private operator fun <T> MutableLiveData<T>.invoke(value: T) {
        setValue(value)
    }

    /**
     * Builds and immediately calls a lambda that sets the value to Unit, for events that carry no
     * data.
     */
    private operator fun MutableLiveData<Unit>.invoke() = { value = Unit }()

    // Measures the network status over the configured loading timeout and shows the connectivity
    // dialog when it is insufficient. Cancelled once playback info is loaded or an error is shown.
    private fun checkConnectivityAfterDelay() = scope.safely({
        // Failures of the check are only logged, never shown to the user.
        Timber.e(it)
    }) {
        cancellableConnectivityCheck?.cancel()
        val networkStatus = networkInspector.getNetworkStatusOverTime(
            configuration.evnoNoLoadingTimeout.toMillis()
        )
        showConnectivityDialogIfRequired(networkStatus)
    }

    /**
     * Both conditions must hold: a disconnected network is insufficient whatever its traffic stats
     * say.
     */
    private fun isConnectionSufficient(networkStatus: NetworkStatus) =
        networkStatus.isConnected && networkStatus.trafficStats.isSufficientKbps

    // Missing traffic stats count as sufficient
    private val NetworkTrafficStats?.isSufficientKbps get() = this == null || rxKbps > MIN_SUFFICIENT_DOWNLOAD_TRAFFIC_KBPS
}
