/*
 * Drives the tiled player screen. It resolves the current item's play info, builds a playback view
 * model with Bitmovin, cast and New Relic telemetry, and posts it so the UI starts grid or
 * single-view playback. In single view it keeps a per-channel state map that moves channels
 * between LOADING, ACTIVE and INACTIVE as switches and player load results arrive. Each play
 * request runs beside a connectivity job that can show a no-internet dialog. Player events and
 * errors come back through the listener methods and fan out to play-resume, app-rating,
 * diagnostics and error dialogs.
 */
package com.zalnono.f1.ui.tiledmediaplayer.viewmodel

import com.zalnono.f1.interactors.playback.ChannelInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractor
import com.zalnono.f1.analytics.interactors.video.BitmovinAnalyticsInteractor.AnalyticsMetadata
import com.zalnono.f1.analytics.interactors.video.CommonTmNewRelicAnalytics
import com.zalnono.f1.analytics.interactors.video.TiledPlayerBitmovinTelemetry
import com.zalnono.f1.analytics.interactors.video.TiledPlayerCastTelemetry
import com.zalnono.f1.analytics.interactors.video.TiledPlayerNewRelicTelemetry
import com.zalnono.f1.analytics.interactors.video.toBitmovinTelemetryUpdateCustomData
import com.zalnono.f1.analytics.interactors.video.toCastTelemetryMetadata
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.apprating.AppRatingEventConsumer
import com.zalnono.f1.interactors.error.DEVICE_NOT_SUPPORTED_CODES
import com.zalnono.f1.interactors.error.ErrorCollector
import com.zalnono.f1.interactors.error.ErrorDetails
import com.zalnono.f1.interactors.error.ErrorSource
import com.zalnono.f1.interactors.network.NetworkInspector
import com.zalnono.f1.interactors.network.NetworkStatus
import com.zalnono.f1.interactors.network.NetworkTrafficStats
import com.zalnono.f1.interactors.playback.ChannelsMetadataProvider
import com.zalnono.f1.interactors.playback.PlayHead
import com.zalnono.f1.interactors.playback.PlayResumeUseCase
import com.zalnono.f1.interactors.playback.PlaybackUseCase
import com.zalnono.f1.interactors.playback.RequestPlaybackUseCase
import com.zalnono.f1.interactors.playback.RequestPlaybackUseCase.PlayInfoRequestResult
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase
import com.zalnono.f1.interactors.verify_email.awaitForced
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.ContentPlayInfo
import com.zalnono.f1.model.DriverInfo
import com.zalnono.f1.model.PrimaryChannelType
import com.zalnono.f1.model.isLive
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import com.zalnono.f1.repository.SubtitleStylingPreferenceManager
import com.zalnono.f1.ui.player.DefaultChannel
import com.zalnono.f1.ui.player.SingleViewChannelId
import com.zalnono.f1.ui.player.channelById
import com.zalnono.f1.ui.player.defaultChannel
import com.zalnono.f1.ui.player.primaryChannel
import com.zalnono.f1.ui.tiledmediaplayer.AudioTrackInfo
import com.zalnono.f1.ui.tiledmediaplayer.InternalOperationResult
import com.zalnono.f1.ui.tiledmediaplayer.ItemLoadResult
import com.zalnono.f1.ui.tiledmediaplayer.NavigationRequest
import com.zalnono.f1.ui.tiledmediaplayer.SubtitleTrackInfo
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayer
import com.zalnono.f1.ui.tiledmediaplayer.isInterruption
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.PipModeUpdateListener
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.PlaybackEvent
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.PlaybackEventListener
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.safely
import com.evnono.clearvrparameters.VideoQuality
import com.evnono.clearvrplayer.EvnonoPlayer
import kotlin.math.absoluteValue
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import javax.inject.Inject

/**
 * True only with two or more channels; an empty or single-entry list counts as a single view.
 */
internal fun List<ChannelInfo>.isMultiview(): Boolean {
    return this.size > 1
}

/**
 * Acts as both the playback event listener and the picture-in-picture listener, so player
 * callbacks arrive through onPlaybackEvent and onPipModeChanged.
 */
class TiledPlayerViewModel @Inject constructor(
    private val playResumeUseCase: PlayResumeUseCase,
    private val playbackUseCase: PlaybackUseCase,
    private val requestPlayback: RequestPlaybackUseCase,
    private val errorCollector: ErrorCollector,
    internal val playerNewRelicAnalytics: CommonTmNewRelicAnalytics,
    private val crashlyticsLogsInteractor: CrashlyticsLogsInteractor,
    private val appRatingEventConsumer: AppRatingEventConsumer,
    private val networkInspector: NetworkInspector,
    private val configuration: Configuration,
    private val verifyEmailTrigger: VerifyTriggerUseCase,
    internal val channelsMetadataProvider: ChannelsMetadataProvider,
    internal val diagnosticsPreferences: DiagnosticsPreferencesManager,
    private val subtitleStylePrefManager: SubtitleStylingPreferenceManager,
    internal val playbackStaticAnalyticsFactory: TiledPlayerAnalyticsFactory
) : ViewModel(),
    PlaybackEventListener, PipModeUpdateListener {

    /**
     * Cancel action returned by the latest loadSingleModeChannelPlayback; it is nulled once that
     * request returns, so a later switch cancels only a request still in flight.
     */
    private var channelSwitchCanceler: (() -> Unit)? = null

    private val scope: CoroutineScope = viewModelScope
    /**
     * Kept apart from viewModelScope so that closing it on a channel-switch cancel stops only the
     * switch request and leaves loadPlayback and other work running.
     */
    private val channelSwitchScope = ClosableCoroutineScope()
    /**
     * The running connectivity watchdog; each play request replaces it and cancels it from the
     * request's completion callback.
     */
    internal var cancellableConnectivityCheck: Job? = null

    private val _onStartPlayback = MutableLiveData<PlaybackViewModel>()
    private val _onStartSingleViewModePlayback =
        MutableLiveData<SingleViewModePlaybackViewModel>()
    private val _onSwitchPlayback = MutableLiveData<SingleViewModePlaybackViewModel>()
    private val _onTiledLogOutput = MutableLiveData<String>()
    /**
     * Called like a function to publish an error model, with onShowError exposing its liveData;
     * the handler takes this view model as its argument.
     */
    private val showError = createShowErrorHandler()
    private val _onExitPlayer = MutableLiveData<NavigationRequest>()
    private val _onNavigateToLogin = MutableLiveData<AppEvents.SignIn.CameFromSource>()
    private val _onShowForceEmailVerification = MutableLiveData<Unit>()
    /**
     * Starts false so observers see the channel switcher closed until an open click arrives.
     */
    private val _onChannelSwitcherStateChange = MutableLiveData<Boolean>(false)
    private val _onAddChannelToGrid = MutableLiveData<Int>()
    private val _onRemoveChannelFromGrid = MutableLiveData<Int>()
    private val _onDisableSelectionMode = MutableLiveData<Unit>()
    private val _onEnableSelectionMode = MutableLiveData<Int>()
    private val _onOpenSettingsRequest = MutableLiveData<Unit>()
    private val _onAudioTrackChange = MutableLiveData<AudioTrackInfo.Track>()
    private val _onSubtitleTrackChange = MutableLiveData<SubtitleTrackInfo.Track?>()

    private val _onToggleOnBoardCameraAudio = MutableLiveData<Unit>()
    private val _onLiveNowButtonClick = MutableLiveData<Long>()
    /**
     * Refreshed from configuration at the start of each full play request in loadPlayInfo, not on
     * later reads.
     */
    private val _is20GridItemEnabled = MutableStateFlow(false)
    val is20GridItemEnabled: StateFlow<Boolean> = _is20GridItemEnabled.asStateFlow()
    private val _playbackEvent = MutableLiveData<PlaybackEvent>()
    val playbackEvent: LiveData<PlaybackEvent> = _playbackEvent
    /**
     * Pair of (menu is open, menu is the audio menu); starts as a closed subtitle menu, and for
     * example MENU_OPENED to AUDIO_MENU means the audio menu is showing.
     */
    private val _onPlaybackMenuStateChange = MutableStateFlow(MENU_CLOSED to SUBTITLE_MENU)
    val onPlaybackMenuStateChange = _onPlaybackMenuStateChange.asStateFlow()

    private val _onDefaultAudioChange =
        MutableStateFlow<AudioTrackInfo.Track?>(null)
    val onDefaultAudioChange = _onDefaultAudioChange.asStateFlow()

    private val _onDefaultSubtitleChange =
        MutableStateFlow<SubtitleTrackInfo.Track?>(null)
    val onDefaultSubtitleChange = _onDefaultSubtitleChange.asStateFlow()

    private val _onVideoQualityChange =
        MutableStateFlow<VideoQuality?>(null)
    val onVideoQualityChange = _onVideoQualityChange.asStateFlow()

    private val _onVideoQualityStateChange = MutableStateFlow(HIDE_VIDEO_QUALITIES)
    val onVideoQualityStateChange = _onVideoQualityStateChange.asStateFlow()

    /**
     * Per-channel single-view state keyed by channel id; loadPlayback seeds it, and updateWith
     * always replaces the whole map so StateFlow observers get each change.
     */
    private val _singleViewModeChannelState =
        MutableStateFlow<Map<SingleViewChannelId, SingleModeChannelState>>(mapOf())
    val singleViewModeChannelState = _singleViewModeChannelState.asStateFlow()

    /**
     * Kotlin initializes in declaration order, so the properties declared after this block are not
     * yet set while it runs; code placed directly here must not read them.
     */
    init {
        showEmailVerificationWhenRequired()
    }

    private val _onVideoStreamTypeDiagnosticsInfo = MutableLiveData<String?>()
    private val _onAudioStreamTypeDiagnosticsInfo = MutableLiveData<String?>()
    /**
     * Preference read once at construction; later changes to it do not update this value.
     */
    private val _onVideoQualityButtonVisible =
        MutableLiveData(diagnosticsPreferences.isVideoQualityEnabled)

    enum class SingleModeChannelState {
        LOADING, ACTIVE, INACTIVE
    }

    val onStartPlayback: LiveData<PlaybackViewModel>
        get() = _onStartPlayback

    val onStartSingleViewModePlayback: LiveData<SingleViewModePlaybackViewModel>
        get() = _onStartSingleViewModePlayback

    val onSwitchPlayback: LiveData<SingleViewModePlaybackViewModel>
        get() = _onSwitchPlayback

    val onTiledLogOutput: LiveData<String>
        get() = _onTiledLogOutput

    val onShowError: LiveData<PlayerErrorViewModel>
        get() = showError.liveData

    val onExitPlayer: LiveData<NavigationRequest>
        get() = _onExitPlayer

    val onNavigateToLogin: LiveData<AppEvents.SignIn.CameFromSource>
        get() = _onNavigateToLogin

    val onShowForceEmailVerification: LiveData<Unit>
        get() = _onShowForceEmailVerification

    /**
     * Read from playbackUseCase on every access, so it can change or become null between the start
     * and end of a request.
     */
    private val currentContentItem: ContentItem?
        get() = playbackUseCase.currentContentItem

    /**
     * False when no item is loaded.
     */
    private val isCurrentContentLive: Boolean
        get() = currentContentItem?.isLive() == true

    val onChannelSwitcherStateChange: LiveData<Boolean>
        get() = _onChannelSwitcherStateChange

    val onAddChannelToGrid: LiveData<Int>
        get() = _onAddChannelToGrid

    val onRemoveChannelFromGrid: LiveData<Int>
        get() = _onRemoveChannelFromGrid

    val onDisableSelectionMode: LiveData<Unit>
        get() = _onDisableSelectionMode

    val onEnableSelectionMode: LiveData<Int>
        get() = _onEnableSelectionMode

    val onOpenSettingsRequest: LiveData<Unit>
        get() = _onOpenSettingsRequest

    val onAudioTrackChange: LiveData<AudioTrackInfo.Track>
        get() = _onAudioTrackChange

    val onSubtitleTrackChange: LiveData<SubtitleTrackInfo.Track?>
        get() = _onSubtitleTrackChange

    val onToggleOnBoardCameraAudio: LiveData<Unit>
        get() = _onToggleOnBoardCameraAudio

    val onLiveNowButtonClick: LiveData<Long>
        get() = _onLiveNowButtonClick

    /**
     * Starts playback of the item held by playbackUseCase; with no item it logs and returns
     * without posting anything. On success the view model goes to onStartSingleViewModePlayback or
     * onStartPlayback depending on the channel view mode in the play info; failures go to the
     * error or login streams.
     */
    fun loadPlayback(playHead: PlayHead?, preferredChannelId: SingleViewChannelId? = null) {
        val item = currentContentItem
        if (item == null) {
            Timber.e("ContentItem is null, cannot load playback")
            return
        }
        Timber.d("Load playback where contentItem id: ${item.contentId}, playHead: $playHead")

        scope.safely({ showError(PlayerErrorViewModel.Generic {}) }) {
            // A preferred channel is used only if the item has a channel with that id; otherwise,
            // or with no preference, the item's default channel is used, which may itself be null.
            val singleViewChannelDefault =
                preferredChannelId?.let { item.channelById(it.id) } ?: item.defaultChannel
            val result = loadPlayInfo(singleViewChannelDefault)
            when (result) {
                is PlayInfoRequestResult.Success -> {
                    val playInfo = result.playInfo
                    val isTvSingleViewChannel = diagnosticsPreferences.isTvSingleViewChannel
                    val channelsInfo = channelsMetadataProvider.channelsInfo
                    // The state map and the single-view model below need a channel; a null here
                    // throws inside the safely block after the play request was already made
                    // without a channel URL.
                    checkNotNull(singleViewChannelDefault) { "Default channel is null for content item ${item.contentId}" }
                    // Seeds every known channel, the chosen one as LOADING and all others as
                    // INACTIVE. Example: channels 1, 2 and 3 with default 2 give {1: INACTIVE, 2:
                    // LOADING, 3: INACTIVE}, and onSingleViewModeChannelLoadResult later moves
                    // channel 2 on.
                    _singleViewModeChannelState.value = channelsInfo.associate {
                        SingleViewChannelId(it.channelId) to (if (singleViewChannelDefault.id == it.channelId) SingleModeChannelState.LOADING else SingleModeChannelState.INACTIVE)
                    }

                    // Used only in the log line below; playback setup does not branch on it.
                    val mode = item.getCurrentTiledPlayer()
                    val isSingleView =
                        playInfo.channelViewMode == ContentPlayInfo.ChannelViewMode.SINGLE_VIEW
                    Timber.d("Resolved playback mode is: $mode, isSingleView: $isSingleView")

                    // The view mode from the play info, not the channel count, picks the branch;
                    // each branch posts its view model inside also, and the returned metadata is
                    // then reused for Crashlytics.
                    val playbackStaticAnalyticsMetadata: AnalyticsMetadata =
                        if (isSingleView) {
                            // Reporting name of the item's primary channel, or null when the
                            // primary channel or its metadata entry is missing.
                            val playbackChannelName =
                                item.primaryChannel()?.id?.let {
                                    channelsMetadataProvider.getChannelInfoById(
                                        it
                                    )?.reportingName
                                }
                            playbackStaticAnalyticsFactory.createPlaybackStaticBitmovinAnalyticsWith(
                                item,
                                playInfo,
                                playbackChannelName,
                                null,
                                false
                            ).also {
                                // A missing play head starts playback at 0 seconds; the channel id
                                // passed along is the one set to LOADING above.
                                _onStartSingleViewModePlayback.value =
                                    SingleViewModePlaybackViewModel(
                                        playInfo = playInfo,
                                        playHead = playHead ?: PlayHead.Vod(0),
                                        bitmovinTelemetry = TiledPlayerBitmovinTelemetry(
                                            it.toBitmovinTelemetryUpdateCustomData()
                                        ),
                                        castTelemetry = TiledPlayerCastTelemetry(it.toCastTelemetryMetadata()),
                                        newRelicTelemetry = TiledPlayerNewRelicTelemetry(
                                            playerNewRelicAnalytics.createFrom(
                                                it
                                            )
                                        ),
                                        contentItem = item,
                                        channelId = SingleViewChannelId(singleViewChannelDefault.id)
                                    )
                            }
                        } else {
                            // Grid playback uses the shorter analytics overload, without a channel
                            // name or driver info.
                            playbackStaticAnalyticsFactory.createPlaybackStaticBitmovinAnalyticsWith(
                                item,
                                playInfo
                            ).also {
                                _onStartPlayback.value = PlaybackViewModel(
                                    playInfo = playInfo,
                                    playHead = playHead ?: PlayHead.Vod(0),
                                    bitmovinTelemetry = TiledPlayerBitmovinTelemetry(
                                        it.toBitmovinTelemetryUpdateCustomData()
                                    ),
                                    castTelemetry = TiledPlayerCastTelemetry(it.toCastTelemetryMetadata()),
                                    newRelicTelemetry = TiledPlayerNewRelicTelemetry(
                                        playerNewRelicAnalytics.createFrom(
                                            it
                                        )
                                    ),
                                    contentItem = item
                                )
                            }
                        }

                    // Passing the single-view preference means the channel-switcher field is set
                    // to CLOSED only for non-multiview sessions with that preference on.
                    updateCrashlyticsPlaybackFields(
                        item,
                        playbackStaticAnalyticsMetadata,
                        isTvSingleViewChannel
                    )

                    // Only a successful request updates the video stream type overlay.
                    setVideoStreamTypeDiagnosticsInfo(playInfo)
                }

                is PlayInfoRequestResult.Error.Details -> {
                    // Built with isChannelSwitch false, so both closing and dismissing this dialog
                    // leave the player.
                    showError(result.errorDetails.toErrorViewModel())
                }

                is PlayInfoRequestResult.Error.UserLogOut -> {
                    // Goes through the invoke operator below, which uses postValue, so observers
                    // receive it later on the main thread rather than at once.
                    _onNavigateToLogin.invoke(result.reason)
                }
            }
        }
    }

    /**
     * Resolves play info for loadPlayback. It refreshes the grid flag and starts a connectivity
     * watchdog. It then requests the default channel's URL and falls back to a request without a
     * URL.
     */
    private suspend fun loadPlayInfo(defaultChannel: DefaultChannel?): PlayInfoRequestResult {
        check20GridItemEnabled()
        // The field must hold this job before the request starts, because the cancel lambda below
        // reads the field only when it is called.
        cancellableConnectivityCheck = checkConnectivityAfterDelay()
        val cancelConnectivityCheck: () -> Unit = { cancellableConnectivityCheck?.cancel() }

        if (defaultChannel != null) {
            Timber.d("Default channel selected: $defaultChannel")

            // A null result from the URL request falls through to the plain request; a non-null
            // result, success or error, is returned as it is.
            requestPlayback(defaultChannel.playbackUrl, cancelConnectivityCheck)?.let {
                return it
            }
        }

        return requestPlayback { cancelConnectivityCheck() }
    }

    /**
     * Uses setValue, which LiveData allows only on the main thread.
     */
    private fun addTiledPlayerLogOutput(output: String) {
        _onTiledLogOutput.value = output
    }

    /**
     * Runs the pending switch's cancel action, which closes channelSwitchScope and marks that
     * channel INACTIVE, then forgets it so it cannot run twice.
     */
    private fun cancelChannelSwitchIfRequired() {
        channelSwitchCanceler?.invoke()
        channelSwitchCanceler = null
    }

    /**
     * First channel with a matching id, or null when the metadata has no such channel.
     */
    private fun ChannelsMetadataProvider.getChannelInfoById(channelId: Int): ChannelInfo? =
        channelsInfo.firstOrNull { it.channelId == channelId }

    /**
     * Switches the single-view player to another channel. Any unfinished switch is cancelled
     * first, the new channel is marked LOADING, and the cancel action of the new request is kept
     * for the next switch. An unknown channel id is only logged.
     */
    fun loadSingleViewModeChannel(channelId: SingleViewChannelId) {
        cancelChannelSwitchIfRequired()
        val channelInfo: ChannelInfo? = channelsMetadataProvider.getChannelInfoById(channelId.id)
        if (channelInfo == null) {
            Timber.e("Channel with id: $channelId not find in channel list. Abort switch.")
            return
        }
        _singleViewModeChannelState.updateWith(
            channelId to SingleModeChannelState.LOADING
        )

        // Driver info is taken only for ON_BOARD_CAMERA channels; for other types it is ignored
        // even if present.
        val driverInfo =
            (if (channelInfo.type == PrimaryChannelType.ON_BOARD_CAMERA) channelInfo else null)?.driverInfo

        // On-board camera switches play the driver's URL and pass driver info to analytics instead
        // of a channel reporting name.
        if (driverInfo != null) {
            val playbackUrl = driverInfo.playbackUrl
            channelSwitchCanceler =
                loadSingleModeChannelPlayback(channelId, playbackUrl, driverChannelInfo = driverInfo)
        } else {
            val playbackUrl = channelInfo.playbackUrl
            if (playbackUrl == null) {
                Timber.e("Channel with id: $channelId has no playback url. Abort switch.")
                return
            } else {
                channelSwitchCanceler =
                    loadSingleModeChannelPlayback(channelId, playbackUrl, channelInfo.reportingName)
            }
        }
    }

    /**
     * Runs the play request for a channel switch in channelSwitchScope and posts the result to
     * onSwitchPlayback, marking the channel INACTIVE on a request error. It returns a cancel
     * action rather than the Job so that the caller can both stop the request and roll the channel
     * state back.
     */
    private fun loadSingleModeChannelPlayback(
        channelId: SingleViewChannelId,
        playbackUrl: String,
        primaryChannelReportingName: String? = null,
        driverChannelInfo: DriverInfo? = null
    ): () -> Unit {
        addTiledPlayerLogOutput("Single mode. The user pressed the button to change the channel. url:$playbackUrl")
        channelSwitchScope.safely({ showError(PlayerErrorViewModel.Generic {}) }) {
            val result = loadChannelPlayInfo(playbackUrl)
            // The request has returned, so there is nothing left to cancel; clearing here keeps a
            // later switch from resetting this channel to INACTIVE.
            channelSwitchCanceler = null
            when (result) {
                is PlayInfoRequestResult.Success -> {
                    addTiledPlayerLogOutput("Single mode. Play API request to switch channel has been done. Result: Success")
                    val playInfo = result.playInfo
                    // Read after the request because the item may have been cleared meanwhile; in
                    // that case the switch is dropped with only a log.
                    val item = currentContentItem
                    if (item == null) {
                        Timber.e("ContentItem is null, cannot switch playback")
                        return@safely
                    }

                    addTiledPlayerLogOutput("Single mode. Setup analytics before playback started")
                    playbackStaticAnalyticsFactory.createPlaybackStaticBitmovinAnalyticsWith(
                        item,
                        playInfo,
                        primaryChannelReportingName,
                        driverChannelInfo,
                        false
                    ).also {
                        // A switch always reports as a TV single-view session whatever the
                        // preference says, so channelSwitcher becomes CLOSED unless the metadata
                        // reports multiview.
                        updateCrashlyticsPlaybackFields(
                            item,
                            it,
                            true
                        )
                        // A switched channel always starts at play head 0 rather than at the
                        // previous channel's position.
                        _onSwitchPlayback.value = SingleViewModePlaybackViewModel(
                            playInfo = playInfo,
                            playHead = PlayHead.Vod(0),
                            bitmovinTelemetry = TiledPlayerBitmovinTelemetry(it.toBitmovinTelemetryUpdateCustomData()),
                            castTelemetry = TiledPlayerCastTelemetry(it.toCastTelemetryMetadata()),
                            newRelicTelemetry = TiledPlayerNewRelicTelemetry(
                                playerNewRelicAnalytics.createFrom(
                                    it
                                )
                            ),
                            contentItem = item,
                            channelId = channelId
                        )
                    }
                }

                is PlayInfoRequestResult.Error.Details -> {
                    addTiledPlayerLogOutput("Single mode. Play API request to switch channel has been done. Result: Failed")
                    // On a request failure the channel goes back to INACTIVE, and the dialog is
                    // built as a channel-switch error, so closing or dismissing it keeps the
                    // player open.
                    _singleViewModeChannelState.updateWith(
                        channelId to SingleModeChannelState.INACTIVE
                    )
                    showError(result.errorDetails.toErrorViewModel(isChannelSwitch = true))
                }

                is PlayInfoRequestResult.Error.UserLogOut -> {
                    _onNavigateToLogin.invoke(result.reason)
                }
            }
        }
        // Cancel action: it closes the whole switch scope and resets only this channel's state,
        // leaving the other channels as they were.
        return {
            Timber.d("Cancel channel load for channel: $channelId")
            channelSwitchScope.close()
            _singleViewModeChannelState.updateWith(
                channelId to SingleModeChannelState.INACTIVE
            )
        }
    }

    /**
     * Same watchdog pattern as loadPlayInfo, but always with an explicit URL and with log output
     * when the request completes.
     */
    private suspend fun loadChannelPlayInfo(playbackUrl: String): PlayInfoRequestResult {
        cancellableConnectivityCheck = checkConnectivityAfterDelay()

        addTiledPlayerLogOutput("Single mode. Starting Play API request to switch channel. url:$playbackUrl")

        return requestPlayback(playbackUrl) {
            addTiledPlayerLogOutput("Single mode. Play API request to switch channel has been done. url:$playbackUrl")
            cancellableConnectivityCheck?.cancel()
        }
    }

    private fun updateCrashlyticsPlaybackFields(
        item: ContentItem,
        telemetryCustomData: AnalyticsMetadata,
        isTvSingleViewChannel: Boolean
    ) {
        // String.toBoolean gives true only for the text "true" in any letter case; any other text
        // gives false.
        val isMultiView = telemetryCustomData.customData12.toBoolean()

        crashlyticsLogsInteractor.apply {
            subType = item.contentSubtype
            sessionIdentifier = telemetryCustomData.customData5
            streamType = telemetryCustomData.experimentName
            videoType = item.videoTypeRaw
            cdn = telemetryCustomData.cdnProvider
            devicePlatform = telemetryCustomData.customData9
            multiview = telemetryCustomData.customData12
            // Grid tile and layout fields are reset at each playback start or channel switch, so
            // values from an earlier session do not carry over.
            activeGridTiles = null
            activeLayout = null
            // Set only for non-multiview sessions with the TV single-view flag; for example, a
            // multiview value of "true" gives null whatever the flag.
            channelSwitcher = if (!isMultiView && isTvSingleViewChannel) "CLOSED" else null
        }
    }

    /**
     * Keeps the Crashlytics field in step with switcher clicks, but only while the TV single-view
     * preference is on, the same condition used at playback start.
     */
    private fun updateChannelSwitcherCrashlytics(isOpened: Boolean) {
        if (!diagnosticsPreferences.isTvSingleViewChannel) return

        crashlyticsLogsInteractor.apply {
            channelSwitcher = if (isOpened) "OPEN" else "CLOSED"
        }
    }

    fun onToggleOnBoardCameraAudioChannel() {
        _onToggleOnBoardCameraAudio.value = Unit
    }

    fun onPlayerCloseAction(request: NavigationRequest = NavigationRequest.NONE) {
        _onExitPlayer(request)
    }

    override fun onPlaybackEvent(event: PlaybackEvent) {
        //do not change the order of track methods
        trackPlayResume(event)
        // App rating and diagnostics run after trackPlayResume, which is also the method that
        // republishes the event to playbackEvent.
        trackAppRating(event)
        trackDiagnosticsInfo(event)
    }

    /**
     * Tells the rating logic when playback starts and where it stopped; all other events are
     * ignored.
     */
    private fun trackAppRating(event: PlaybackEvent) {
        when (event) {
            is PlaybackEvent.Start -> {
                appRatingEventConsumer.onPlaybackStarted()
            }

            is PlaybackEvent.Stopped -> {
                // Seconds are rounded to the nearest whole second, for example 12.6 becomes 13 and
                // 12.4 becomes 12, and are always reported as a VOD play head.
                val playHead = PlayHead.Vod(event.playHeadSec.roundToLong())
                appRatingEventConsumer.onPlaybackExit(playHead)
            }

            else -> {}
        }
    }

    /**
     * Feeds playback positions to the resume logic for VOD items and publishes the event to
     * playbackEvent.
     */
    private fun trackPlayResume(event: PlaybackEvent) {
        // This return also skips the publish to playbackEvent below, so for live content observers
        // of playbackEvent get nothing from here.
        if (isCurrentContentLive) {
            return
        }


        // Pause and Stopped both map to notifyOnStop with the current position; the listed events
        // that do not move the position are ignored.
        when (event) {
            is PlaybackEvent.Error -> playResumeUseCase.notifyOnError()
            is PlaybackEvent.Finished -> playResumeUseCase.notifyOnFinish(event.playHeadSec)
            is PlaybackEvent.Pause -> playResumeUseCase.notifyOnStop(event.playHeadSec)
            is PlaybackEvent.Play -> playResumeUseCase.notifyOnPlay(event.playHeadSec)
            is PlaybackEvent.Seek -> playResumeUseCase.notifyOnSeek(event.playHeadSec)
            is PlaybackEvent.TimeUpdate -> playResumeUseCase.notifyTimeUpdate(event.playHeadSec)
            is PlaybackEvent.Start -> playResumeUseCase.notifyOnStart(event.playHeadSec)
            is PlaybackEvent.Stopped -> playResumeUseCase.notifyOnStop(event.playHeadSec)
            is PlaybackEvent.EndOfLiveStream,
            is PlaybackEvent.Loading,
            is PlaybackEvent.Buffering,
            is PlaybackEvent.AudioStateChange,
            is PlaybackEvent.AudioTrackChange,
            is PlaybackEvent.SubtitleUpdate -> Unit
        }
        // viewModelScope runs on the main dispatcher, so setValue here works even if the player
        // reports events from another thread.
        viewModelScope.safely {
            _playbackEvent.value = event
        }
    }

    /**
     * Every player error also counts against the app rating, whether or not a dialog ends up
     * shown.
     */
    fun onPlayerError(error: TiledPlayer.Error) = when (error) {
        is TiledPlayer.Error.Generic -> {
            onGenericError(error)
            appRatingEventConsumer.onPlaybackError()
        }
        is TiledPlayer.Error.LoadingTimeout -> {
            showConnectivityDialogIfRequired(error.networkStatus)
            appRatingEventConsumer.onPlaybackError()
        }
    }

    private fun onGenericError(error: TiledPlayer.Error.Generic) {
        reportAndShowPlayerInternalError(error.code)
    }

    /**
     * A null code is reported to the collector as -1, while the dialog still gets the original,
     * possibly null, code for its close navigation.
     */
    private fun reportAndShowPlayerInternalError(code: Int?, isChannelSwitch: Boolean = false) {
        val errorData = errorCollector.reportErrorAndGetDetails(
            ErrorSource.Evnono,
            code ?: -1
        )
        showError(errorData.toErrorViewModel(code, isChannelSwitch))
    }

    /**
     * A loading timeout becomes a no-internet dialog only when the network is disconnected or too
     * slow; otherwise it is just logged.
     */
    private fun showConnectivityDialogIfRequired(status: NetworkStatus) {
        if (status.isConnectionSufficient()) {
            Timber.d("Loading timeout detected, but connection is considered sufficient to continue, network status: $status")
            return
        }

        Timber.d("Show internet connectivity dialog, network status: $status")
        showError(
            errorCollector.reportErrorAndGetDetails(ErrorSource.NoInternet, ErrorCollector.ERROR_CODE_NO_INTERNET).toErrorViewModel()
        )
    }

    private fun createShowErrorHandler() = ShowErrorHandler(this)

    /**
     * Builds the dialog model. For channel-switch errors both callbacks do nothing, so the player
     * stays on screen. Otherwise dismiss leaves the player, and close leaves it too, asking for
     * user settings when the raw code is in DEVICE_NOT_SUPPORTED_CODES.
     */
    private fun ErrorDetails.toErrorViewModel(
        rawErrorCode: Int? = null,
        isChannelSwitch: Boolean = false
    ): PlayerErrorViewModel.ErrorCodeDialog =
        PlayerErrorViewModel.ErrorCodeDialog(
            title = title,
            message = message,
            ctaLabel = ctaLabel,
            errorCode = errorCode,
            onClose = {
                if (!isChannelSwitch) {
                    onPlayerCloseAction(
                        when (rawErrorCode) {
                            in DEVICE_NOT_SUPPORTED_CODES -> NavigationRequest.REQUEST_USER_SETTINGS
                            else -> NavigationRequest.NONE
                        }
                    )
                }
            },
            onDismiss = {
                if (!isChannelSwitch) {
                    onPlayerCloseAction()
                }
            }
        )

    /**
     * Suspends until the verification trigger reports that verification is forced, then posts a
     * one-off event; it is started from init, so it waits from construction on.
     */
    private fun showEmailVerificationWhenRequired() = viewModelScope.safely {
        verifyEmailTrigger.awaitForced()
        _onShowForceEmailVerification()
    }

    /**
     * Lets a MutableLiveData be called like a function. It uses postValue, so it works off the
     * main thread and delivers later, and several quick posts can collapse into the last one.
     */
    internal operator fun <T : Any?> MutableLiveData<T>.invoke(value: T) =
        this.postValue(value)

    private operator fun MutableLiveData<Unit>.invoke() = this.postValue(Unit)

    /**
     * Watchdog started with each play request. It measures the network over the configured loading
     * timeout and shows the no-internet dialog if the connection is insufficient; errors are only
     * logged. The returned Job is what callers store and cancel when their request completes.
     */
    private fun checkConnectivityAfterDelay() = scope.safely(Timber::e) {
        cancellableConnectivityCheck?.cancel()
        networkInspector.getNetworkStatusOverTime(
            durationMils = configuration.evnoNoLoadingTimeout.toMillis()
        ).apply {
            showConnectivityDialogIfRequired(this)
        }
    }

    /**
     * Sufficient means connected and, when traffic stats exist, downloading faster than the
     * threshold.
     */
    private fun NetworkStatus.isConnectionSufficient(): Boolean =
        this.isConnected && this.trafficStats.isSufficientKbps()

    /**
     * Missing stats count as sufficient. The comparison is strict: 51 kbps passes, 50 kbps does
     * not.
     */
    private fun NetworkTrafficStats?.isSufficientKbps(): Boolean =
        this?.let {
            it.rxKbps > MIN_SUFFICIENT_DOWNLOAD_TRAFFIC_KBPS
        } ?: true

    /**
     * Opening and closing the switcher both update the LiveData and, when the preference allows,
     * the Crashlytics field.
     */
    fun onOpenChannelSwitcherClick() {
        _onChannelSwitcherStateChange.value = true
        updateChannelSwitcherCrashlytics(true)
    }

    fun onCloseChannelSwitcherClick() {
        _onChannelSwitcherStateChange.value = false
        updateChannelSwitcherCrashlytics(false)
    }

    fun onAddChannelClick(channelId: Int) {
        _onAddChannelToGrid.value = channelId
    }

    fun onRemoveChannelClick(channelId: Int) {
        _onRemoveChannelFromGrid.value = channelId
    }

    fun onDisableSelectionModeClick() {
        _onDisableSelectionMode.value = Unit
    }

    fun onEnableSelectionModeClick(channelId: Int) {
        _onEnableSelectionMode.value = channelId
    }

    fun onOpenSettingsClick() {
        _onOpenSettingsRequest.value = Unit
    }

    fun onAudioTrackChange(audioTrack: AudioTrackInfo.Track) {
        _onAudioTrackChange.value = audioTrack
    }

    fun onDefaultAudioChange(audioTrack: AudioTrackInfo.Track) {
        _onDefaultAudioChange.value = audioTrack
    }

    fun onDefaultSubtitleChange(subtitleTrack: SubtitleTrackInfo.Track?) {
        _onDefaultSubtitleChange.value = subtitleTrack
    }

    fun onSubtitleTrackChange(subtitleTrack: SubtitleTrackInfo.Track?) {
        _onSubtitleTrackChange.value = subtitleTrack
    }


    /**
     * The AUDIO_MENU or SUBTITLE_MENU flag records which menu the state refers to.
     */
    fun onPlaybackMenuOpenClick(isAudioMenu: Boolean) {
        _onPlaybackMenuStateChange.value = MENU_OPENED to isAudioMenu
    }

    fun onPlaybackMenuCloseClick(isAudioMenu: Boolean) {
        _onPlaybackMenuStateChange.value = MENU_CLOSED to isAudioMenu
    }

    /**
     * Closes whichever menu is open and keeps its audio or subtitle flag; when no menu is open it
     * does nothing.
     */
    fun onPlaybackMenuCloseClick() {
        val menuState = _onPlaybackMenuStateChange.value
        val isMenuOpened = menuState.first
        val isAudioMenu = menuState.second
        if (isMenuOpened) {
            onPlaybackMenuCloseClick(isAudioMenu)
        }
    }

    fun onVideoQualityChangeClick(videoQuality: VideoQuality?) {
        _onVideoQualityChange.value = videoQuality
    }

    fun onVideoQualityStateChange(showVideoQuality: Boolean) {
        _onVideoQualityStateChange.value = showVideoQuality
    }

    fun onLiveNowBannerClick(contentId: Long) {
        _onLiveNowButtonClick.value = contentId
    }

    /**
     * Copies the configuration flag into the StateFlow; called at the start of each loadPlayInfo.
     */
    private fun check20GridItemEnabled() {
        _is20GridItemEnabled.value = configuration.isDriver20ItemGridEnabled
    }

    override fun onPipModeChanged(isPip: Boolean) {
        playbackUseCase.onPipModeChanged(isPip)
    }

    /**
     * Paired with onResume, which asks playbackUseCase whether the inactivity timeout has passed.
     */
    fun onStop() {
        playbackUseCase.capturePlaybackInactivityTime()
    }

    fun onPause() {
        playResumeUseCase.clearHeartbeat()
    }

    /**
     * Leaves the player when playbackUseCase reports that the configured tiled-player inactivity
     * timeout has passed; the casting state is passed through to that check.
     */
    fun onResume(isCasting: Boolean) {
        viewModelScope.safely {
            // short delay before checking the inactivity timeout
            delay(200)
            if (playbackUseCase.isTimeOut(configuration.inactiveTimeoutMinutesTm, isCasting = isCasting))
                onPlayerCloseAction()
        }
    }


    /**
     * On teardown the subtitle styling is copied from the player into preferences, and the
     * inactivity timeout is reset before the view model goes away.
     */
    override fun onCleared() {
        playbackUseCase.resetInactivityTimeout()
        updateSubtitleStylePrefs(initPlayer = false)
        super.onCleared()
    }

    val onVideoStreamTypeDiagnosticsInfo: LiveData<String?>
        get() = _onVideoStreamTypeDiagnosticsInfo

    val onAudioStreamTypeDiagnosticsInfo: LiveData<String?>
        get() = _onAudioStreamTypeDiagnosticsInfo

    val onVideoQualityButtonVisibility: LiveData<Boolean>
        get() = _onVideoQualityButtonVisible

    val isTiledPlayerLogUploadEnabled get() = diagnosticsPreferences.isTiledPlayerLogUploadEnabled

    val isOverlayLogsEnabled get() = diagnosticsPreferences.isOverlayLogsEnabled

    /**
     * Only audio track changes feed the overlay, and only while its preference is on.
     */
    private fun trackDiagnosticsInfo(event: PlaybackEvent) {
        if (event is PlaybackEvent.AudioTrackChange &&
            diagnosticsPreferences.isAudioStreamTypeOverlayEnabled
        ) {
            _onAudioStreamTypeDiagnosticsInfo.value = event.type.label
        }
    }

    /**
     * Nothing is posted when the play info has no stream type or the overlay is off, so any
     * earlier value stays.
     */
    private fun setVideoStreamTypeDiagnosticsInfo(playInfo: ContentPlayInfo) {
        playInfo.streamType?.let {
            if (diagnosticsPreferences.isVideoStreamTypeOverlayEnabled) {
                _onVideoStreamTypeDiagnosticsInfo.value = it
            }
        }
    }

    /**
     * @param initPlayer - indicates init logic for player, means data is a source (PREF -> REPO -> PLAYER PROPS)
     * false on release, in this case data source - player (PLAYER PROPS -> REPO -> PREF)
     */
    fun updateSubtitleStylePrefs(initPlayer: Boolean = true) {
        // On init, stored preferences are applied to the player only if any exist; on release, the
        // player's current styling is always written back.
        if (initPlayer) {
            subtitleStylePrefManager.getSubtitleStylingPreferences()?.also {
                EvnonoPlayer.setSubtitleStylingPreferences(it)
            }
        } else {
            subtitleStylePrefManager.setSubtitleStylingPreferences(EvnonoPlayer.getSubtitleStylingPreferences())
        }

    }

    /**
     * Receives the player's result for a single-view channel load and ends the LOADING state set
     * by a switch or by loadPlayback.
     */
    fun onSingleViewModeChannelLoadResult(result: ItemLoadResult, loadedChannelId: SingleViewChannelId) {
        when (result) {
            is ItemLoadResult.Failure -> {
                _singleViewModeChannelState.updateWith(
                    loadedChannelId to SingleModeChannelState.INACTIVE
                )
                // Interrupted loads only reset the state. Other failures are reported with the
                // absolute value of the internal code, for example -1234 becomes 1234, or with
                // null when the raw result is not an InternalOperationResult.Failure.
                if (result.isInterruption.not()) reportAndShowPlayerInternalError(
                    (result.rawResult as? InternalOperationResult.Failure)?.code?.absoluteValue,
                    isChannelSwitch = true
                )
            }

            is ItemLoadResult.Success -> {
                // Clears the selected subtitle track when the new channel starts.
                onSubtitleTrackChange(null)

                // Channel that was ACTIVE before this load, or null on the first successful load.
                val prevChannelId =
                    _singleViewModeChannelState.value.toList()
                        .firstOrNull { it.second == SingleModeChannelState.ACTIVE }?.first

                // Only the new channel and the previous active one change; a null previous id is
                // skipped by updateWith.
                _singleViewModeChannelState.updateWith(
                    loadedChannelId to SingleModeChannelState.ACTIVE,
                    prevChannelId to SingleModeChannelState.INACTIVE
                )

                // reset default subtitles
                _onDefaultSubtitleChange.value = null
            }
        }
    }

    /**
     * Copies the current map, applies the pairs in order and publishes the copy, so the StateFlow
     * sees a new map. Pairs with a null id are ignored, and a later pair overrides an earlier one
     * with the same id.
     */
    private fun MutableStateFlow<Map<SingleViewChannelId, SingleModeChannelState>>.updateWith(
        vararg states: Pair<SingleViewChannelId?, SingleModeChannelState>
    ) {
        this.value = this.value.toMutableMap().apply {
            states.forEach { (channelId, state) -> channelId?.let { put(it, state) } }
        }
    }

    /**
     * The menu and quality constants are Booleans so they can go straight into the state pair and
     * flows above.
     */
    companion object {
        const val AUDIO_MENU = true
        const val SUBTITLE_MENU = false
        const val SHOW_VIDEO_QUALITIES = true
        const val HIDE_VIDEO_QUALITIES = false

        private const val MENU_CLOSED = false
        private const val MENU_OPENED = true
        /**
         * Download rate in kbps that a connection must exceed to count as sufficient.
         */
        const val MIN_SUFFICIENT_DOWNLOAD_TRAFFIC_KBPS = 50
    }
}
