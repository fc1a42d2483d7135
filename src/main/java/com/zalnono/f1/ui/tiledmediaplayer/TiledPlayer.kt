/*
 * Drives one tiled video player for an activity. It creates the SDK player when constructed, loads
 * or switches content into it, binds the activity's video views, and exposes audio, subtitle,
 * quality and cast state to callers. A load runs in this order: addContent, whose completion
 * handler records the SDK content item and seeds the track state; then view setup; then a wait for
 * the main surface; then a retried desired-state apply that starts playback. Views-holder
 * callbacks rebind views per channel and refresh the cast configuration. Lifecycle observers pause
 * playback on pause and tear down the views and the event delegate on destroy.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.system.Os
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zalnono.f1.analytics.interactors.video.TiledPlayerBitmovinTelemetry
import com.zalnono.f1.analytics.interactors.video.TiledPlayerCastTelemetry
import com.zalnono.f1.analytics.interactors.video.TiledPlayerNewRelicTelemetry
import com.zalnono.f1.analytics.interactors.video.toDebugString
import com.zalnono.f1.automation.addAutomationTestingLocator
import com.zalnono.f1.interactors.network.NetworkStatus
import com.zalnono.f1.interactors.playback.PlayHead
import com.zalnono.f1.interactors.playback.isTeamRadioAudioTrackLanguage
import com.zalnono.f1.interactors.settings.EnhancedAudioUseCase
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.ContentPlayInfo
import com.zalnono.f1.net.api.Api
import com.zalnono.f1.net.api.Headers
import com.zalnono.f1.ui.player.DefaultChannel
import com.zalnono.f1.ui.player.SingleViewChannelId
import com.zalnono.f1.ui.player.channelById
import com.zalnono.f1.ui.player.primaryChannel
import com.zalnono.f1.ui.tiledmediaplayer.AudioTrackInfo.Track
import com.zalnono.f1.ui.tiledmediaplayer.config.DrmConfigFactory
import com.zalnono.f1.ui.tiledmediaplayer.config.TelemetryConfigFactory
import com.zalnono.f1.ui.tiledmediaplayer.config.TiledPlayerTelemetryConfig
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.CastCustomTelemetryUpdateListener
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.PipModeUpdateListener
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.PlayerCastEventListener
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.EvnoNoPlayerErrorListener
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.EvnoNoPlayerEventLogger
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.TiledPlaybackEventSource
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.TiledPlayerCastListener
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.TiledPlayerPipEventListener
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.TiledPlayerSubtitleEventListener
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.TiledPlayerSubtitleListener
import com.zalnono.f1.ui.tiledmediaplayer.pip.PipCoordinator
import com.zalnono.f1.ui.tiledmediaplayer.viewmodel.TiledPlayerViewModel
import com.zalnono.f1.utils.safely
import com.zalnono.f1.utils.removeNullValues
import com.zalnono.f1.utils.retry
import com.evnono.clearvrdecoder.util.Subtitle
import com.evnono.clearvrenums.CastLocalPlaybackMode
import com.evnono.clearvrenums.ContentEventType
import com.evnono.clearvrenums.ContentType
import com.evnono.clearvrenums.LiveResumeState
import com.evnono.clearvrenums.VODResumeState
import com.evnono.clearvrparameters.AudioTrack
import com.evnono.clearvrparameters.CastConfig
import com.evnono.clearvrparameters.DRMConfig
import com.evnono.clearvrparameters.DesiredStateConfig
import com.evnono.clearvrparameters.Feed
import com.evnono.clearvrparameters.NewRelicTelemetryCustomData
import com.evnono.clearvrparameters.PlayerConfig
import com.evnono.clearvrparameters.StartConfig
import com.evnono.clearvrparameters.SubtitleTrack
import com.evnono.clearvrparameters.VideoQuality
import com.evnono.clearvrplayer.AudioTrackSelection
import com.evnono.clearvrplayer.ContentItemConfig
import com.evnono.clearvrplayer.SubtitleTrackSelection
import com.evnono.clearvrplayer.EvnonoPlayer
import com.evnono.clearvrview.TMUserInterface.PlayerDependentUIComponentInterface
import com.evnono.clearvrview.TMUserInterface.subtitles.EvnonoSubtitleLabel
import com.evnono.clearvrview.EvnonoView
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import com.evnono.clearvrplayer.ContentItem as TmContentItem

/**
 * Constructing this class creates the SDK player at once, because the init block builds the
 * controls from it. It also registers both lifecycle observers. Call loadPlaybackAsync or
 * switchPlayback before anything that reads primaryContentPlayInfo, because that field is only set
 * there.
 */
@Suppress("LongParameterList", "TooManyFunctions", "LargeClass")
class TiledPlayer(
    private val activity: AppCompatActivity,
    internal val playerEventDelegate: TiledPlaybackEventSource,
    private val playerCastDelegate: TiledPlayerCastDelegate?,
    private val viewsHolder: ViewsHolder,
    private val drmConfigFactory: DrmConfigFactory,
    private val telemetryConfigFactory: TelemetryConfigFactory,
    private val playerLicense: String,
    private val preferredAudioTrack: PreferredAudioTrack,
    private val headersBuilder: Headers.Builder,
    private val enhancedAudioUseCase: EnhancedAudioUseCase,
    private val isBackgroundAudioEnabled: Boolean = false,
    private val isPipEnabled: Boolean = false,
    private val pipCoordinator: PipCoordinator? = null
) : ViewsChangeListener {

    /**
     * lifecycleScope is cancelled when the activity is destroyed, so every coroutine launched
     * through it stops with the activity.
     */
    private val scope = activity.lifecycleScope
    /**
     * App-level model of the content. It is set at the start of each load or switch, before the
     * SDK has confirmed the add.
     */
    private var currentContentItem: ContentItem? = null
    /**
     * SDK content item. It is cleared at the start of each load or switch and set only by the
     * add-content success handler. While it is null, the feed, track and live getters fall back or
     * return defaults.
     */
    private var currentItem: TmContentItem? = null
    var pipModeUpdateListener: PipModeUpdateListener? = null
    /**
     * Result of the first completed stop. Once it is non-null, reset returns early and never asks
     * the SDK to stop again.
     */
    private var playerStopResult: Boolean? = null
    /**
     * Play info for the current item, which updateCastConfigWith rewrites with the active channel.
     * Because it is lateinit, reading it before any load or switch throws.
     */
    private lateinit var primaryContentPlayInfo: ContentPlayInfo
    private var tiledPlayerSubtitleListener: TiledPlayerSubtitleListener? = null
    /**
     * Last track chosen through changeDefaultAudio. It is passed to the preferred-track picker on
     * later loads, so a user's choice survives content changes.
     */
    private var userSelectedAudioTrack: Track? = null

    /**
     * Supplies the views the player renders into. The init block installs this player as the
     * listener and installs controls, and clear nulls both again on destroy.
     */
    interface ViewsHolder {
        var playerControls: PlayerControls?
        var viewsChangeListener: ViewsChangeListener?
        val mainView: EvnonoView
        /**
         * Channel id used for feed lookups in the track getters while casting has started.
         */
        val primaryChannelId: Int
        fun setup()
    }

    /**
     * Extra capabilities needed by switchPlayback and the on-board camera audio toggle. With any
     * other holder, switchPlayback returns Failure immediately.
     */
    interface SingleViewModeViewsHolder : ViewsHolder {
        fun updateChannelStateWith(
            channelState: Map<SingleViewChannelId, TiledPlayerViewModel.SingleModeChannelState>
        )
        /**
         * Called only after a successful audio change from the toggle, with the team-radio state
         * read after the change.
         */
        fun onOnBoardCameraAudioChanged(isTeamRadioActive: Boolean)
    }

    /**
     * A set, so registering the same listener reference twice keeps a single entry and it is
     * notified once.
     */
    private val errorListeners = mutableSetOf<(Error) -> Unit>()

    /**
     * SDK error codes are made non-negative before they reach listeners. For example, a reported
     * code of -5 arrives as Generic(code = 5).
     */
    private val tmErrorListener: EvnoNoPlayerErrorListener by lazy {
        EvnoNoPlayerErrorListener {
            notifyErrorListeners(Error.Generic(code = abs(it.code)))
        }
    }

    /**
     * Whenever the SDK raises this cast telemetry event, the cast delegate pushes telemetry to the
     * receiver. Nothing happens when there is no delegate.
     */
    private val castCustomTelemetryUpdateListener: CastCustomTelemetryUpdateListener by lazy {
        CastCustomTelemetryUpdateListener {
            playerCastDelegate?.sendTelemetryToReceiver()
        }
    }

    /**
     * Forwards SDK cast events to the handler built by castListenerHandler, which stores the cast
     * state, adjusts the PiP view and calls the public cast callbacks.
     */
    private val castListener: TiledPlayerCastListener by lazy {
        TiledPlayerCastListener(castListenerHandler())
    }

    /**
     * Created on first use, which happens while the player config is built inside the player's
     * lazy block.
     */
    private val playerTelemetryConfig: TiledPlayerTelemetryConfig by lazy {
        telemetryConfigFactory.create()
    }

    /**
     * Forwards each decoded subtitle to whatever listener is set at that moment. When no listener
     * is set, the subtitle is dropped.
     */
    private val onSubtitleUpdate: (Subtitle) -> Unit = {
        tiledPlayerSubtitleListener?.onUpdateNewSubtitle(it)
    }

    private val subtitleEventListener: TiledPlayerSubtitleEventListener by lazy {
        TiledPlayerSubtitleEventListener(onSubtitleUpdate)
    }

    private val tiledPlayerPipEventListener: TiledPlayerPipEventListener by lazy {
        TiledPlayerPipEventListener(onPipModeUpdate)
    }

    /**
     * Forwards PiP mode changes to the listener set at the time of the event. It does nothing
     * while pipModeUpdateListener is null.
     */
    val onPipModeUpdate: (Boolean) -> Unit = {
        pipModeUpdateListener?.onPipModeChanged(it)
    }

    /**
     * Assigned by callers and invoked from castListenerHandler. The defaults do nothing.
     */
    var onCastStateChange: (CastState) -> Unit = {}
    var onCastStateChangedEvent: (CastEventInfo) -> Unit = {}

    /**
     * Starts as ENDED, so before any cast event the player counts as local and the main view is
     * used as the PiP target.
     */
    private var _currentCastState: CastState = CastState.ENDED
    /**
     * Track state that is replaced on add-content success and after successful track changes. The
     * public getters rebuild fresh info objects from these fields rather than returning them
     * directly.
     */
    private var _audioTrackInfo = AudioTrackInfo()
    private var _subtitleTrackInfo = SubtitleTrackInfo()
    private var _videoQualityInfo = VideoQualityInfo()

    /**
     * Created on first access, which the init block triggers. Both VOD and live resume in a paused
     * state, and multi-view cast local playback is disabled. AC-3 and E-AC-3 are disabled exactly
     * when enhanced audio is off. Background audio follows the constructor flag. The logging,
     * error, subtitle and cast listeners are attached before the instance is returned.
     */
    internal val player: EvnonoPlayer by lazy {
        val playerConfig = PlayerConfig(playerLicense, activity).apply {
            vodResumeState = VODResumeState.PAUSED
            liveResumeState = LiveResumeState.PAUSED
            multiViewCastLocalPlaybackMode = CastLocalPlaybackMode.DISABLED
            val tmTelemetryConfig = playerTelemetryConfig.config
            d("Set player telemetry configuration: $tmTelemetryConfig")
            telemetryConfiguration = tmTelemetryConfig
            val disableEnhancedAudio = !enhancedAudioUseCase.isEnabled
            disableAC3 = disableEnhancedAudio
            disableEAC3 = disableEnhancedAudio
            enableAudioPlaybackOnBackground = isBackgroundAudioEnabled
        }
        val tmPlayer = EvnonoPlayer(playerConfig)
        v("Player instance created: ${System.identityHashCode(tmPlayer)}")
        tmPlayer.addEventListener(eventLogger)
        tmPlayer.addEventListener(tmErrorListener).also {
            tmPlayer.addEventListener(subtitleEventListener)
        }
        tmPlayer.addCastEventListener(eventLogger)
        tmPlayer.addCastEventListener(castListener)
        tmPlayer.addCastEventListener(castCustomTelemetryUpdateListener)
        // Runs inside the lazy initializer, so the cast delegate's setup happens together with the
        // player's creation.
        playerCastDelegate?.initChromecast()
        tmPlayer
    }

    /**
     * Pending telemetry appliers. The add-content success handler calls both for every newly added
     * item, and each updatePlayerTelemetry overload replaces one of them.
     */
    private var applyCustomTelemetryToPlayer: (TmContentItem) -> Unit = {}
    private var applyCustomTelemetryToPlayerNewrelic: (TmContentItem) -> Unit = {}

    /**
     * Kotlin runs initializers and init blocks in declaration order, so all the fields above
     * already exist here. Reading player while building the controls creates the SDK instance
     * during construction.
     */
    init {
        viewsHolder.viewsChangeListener = this
        viewsHolder.playerControls = TiledPlayerControls(player)
        disposeOnDestroy(activity.lifecycle)
        suspendPlaybackOnPause(activity.lifecycle)
    }

    fun setSubtitleListener(listener: TiledPlayerSubtitleListener) {
        tiledPlayerSubtitleListener = listener
    }

    val currentCastState: CastState
        get() {
            return _currentCastState
        }

    /**
     * True when the default audio track's language passes isTeamRadioAudioTrackLanguage. A missing
     * default or a missing language gives false.
     */
    private fun isTeamRadioActive(): Boolean {
        return _audioTrackInfo.default?.language?.let {
            it.isTeamRadioAudioTrackLanguage()
        } ?: false
    }

    /**
     * The same delegate that loadPlaybackAsync and setupPlaybackEventDispatcher register the
     * player and main view with.
     */
    val playbackEvents: TiledPlaybackEventSource
        get() = playerEventDelegate

    @Deprecated(message = "Please use 'viewsHolder.playerControls' for access instead")
    val controls: PlayerControls
        get() = viewsHolder.playerControls!!

    /**
     * Fire-and-forget wrapper. The ItemLoadResult is discarded, and only a thrown exception
     * reaches the error handler, which logs it.
     */
    @Deprecated(message = "Please use 'loadPlaybackAsync' to capture load result as well")
    fun loadPlayback(
        playInfo: ContentPlayInfo,
        contentItem: ContentItem,
        playHead: PlayHead,
        bmAnalytics: TiledPlayerBitmovinTelemetry,
        newRelicTelemetry: TiledPlayerNewRelicTelemetry,
        startPaused: Boolean = false
    ) = scope.safely(onError = loadPlaybackErrorHandler(Timber)) {
        loadPlaybackAsync(playInfo, contentItem, playHead, bmAnalytics, newRelicTelemetry, startPaused)
    }

    /**
     * Content is added first so that currentItem, which toFeed and the track getters read, is set
     * before the views are set up. The desired state is applied only after the main surface exists
     * or its wait times out. A Failure from either step notifies the error listeners, because
     * isFatal is true. An Interrupted add also returns Failure, but without any notification.
     */
    @SuppressWarnings("LongMethod")
    suspend fun loadPlaybackAsync(
        playInfo: ContentPlayInfo,
        contentItem: ContentItem,
        playHead: PlayHead,
        bmAnalytics: TiledPlayerBitmovinTelemetry,
        newRelicTelemetry: TiledPlayerNewRelicTelemetry,
        startPaused: Boolean = false
    ): ItemLoadResult {
        // Cleared first so that the previous item is never used for feeds or immediate telemetry
        // while the new add is in flight.
        currentItem = null
        primaryContentPlayInfo = playInfo.clone()
        currentContentItem = contentItem

        d("Load content: $playInfo")

        // Configure and add content as usual
        val tmContentItemConfig = createContentItemConfig(playInfo)
        setAnalyticsCustomData(
            itemConfig = tmContentItemConfig,
            bmAnalytics = bmAnalytics,
            newRelicTelemetry = newRelicTelemetry
        )

        // The primary channel decides which feed's audio tracks the add-content handler uses to
        // pick the default audio track.
        val defaultChannel = contentItem.primaryChannel()

        val addContentResult = addContent(player, tmContentItemConfig, defaultChannel)
        // isFatal = true: an SDK Failure is also dispatched to the error listeners before Failure
        // is returned.
        if (addContentResult.isFailure(isFatal = true)) {
            return ItemLoadResult.Failure(addContentResult)
        }

        viewsHolder.setup()
        // Removed again in clear when the activity is destroyed.
        player.addPictureInPictureEventListener(tiledPlayerPipEventListener)
        // Add error and event listeners
        viewsHolder.mainView.addEventListener(eventLogger)
        playerEventDelegate.registerView(viewsHolder.mainView)
        // If casting has already started, the PiP view is cleared instead of set to the main view.
        if (isPipEnabled) {
            setPrimaryViewForPip(isCasting = _currentCastState == CastState.STARTED)
        }

        // Wait for the main view's surface before applying the desired state
        awaitMainViewSurface()

        // Now we can apply desired state that will result in playback being resolved
        val desiredState = getDesiredStateConfig(playHead)

        // Repeated only while the SDK reports that it cannot apply the desired state yet.
        val applyDsResult = applyDesiredStateWhenReady(desiredState)

        if (applyDsResult.isFailure(isFatal = true)) {
            return applyDsResult.toLoadFailure()
        }

        // The pause is issued after the desired state has been applied, so the start point is
        // already requested when playback is held.
        if (startPaused) {
            d("Starting in paused state (pip-closed restore)")
            player.pause()
        }

        // Looping is switched off on every successful load.
        player.loopContent(false)

        return ItemLoadResult.Success
    }

    private fun InternalOperationResult.toLoadFailure(): ItemLoadResult.Failure {
        return ItemLoadResult.Failure(this)
    }

    /**
     * Replaces the content while keeping the current playback position. It requires a single-view
     * holder. Every failure is non-fatal, so error listeners are never notified. The main view is
     * pointed at the requested channel's feed before maintainPosition is applied.
     */
    @SuppressWarnings("ReturnCount")
    suspend fun switchPlayback(
        playInfo: ContentPlayInfo,
        contentItem: ContentItem,
        bmAnalytics: TiledPlayerBitmovinTelemetry,
        newRelicTelemetry: TiledPlayerNewRelicTelemetry
    ): ItemLoadResult {
        if (viewsHolder !is SingleViewModeViewsHolder) {
            return ItemLoadResult.Failure()
        }

        currentItem = null
        primaryContentPlayInfo = playInfo.clone()
        currentContentItem = contentItem

        // prepare TM content item configuration
        val tmContentItemConfig = createContentItemConfig(playInfo)
        setAnalyticsCustomData(
            itemConfig = tmContentItemConfig,
            bmAnalytics = bmAnalytics,
            newRelicTelemetry = newRelicTelemetry
        )

        // find correct channel (camera)
        val switchChannelId = playInfo.channelId?.toInt() ?: WIF_CHANNEL_ID
        val channel = contentItem.channelById(switchChannelId) ?: contentItem.primaryChannel()
        d("Switch content: $playInfo\nchannel: $channel")

        val addContentResult = addContent(player, tmContentItemConfig, channel)
        if (addContentResult.isFailure(isFatal = false)) {
            return addContentResult.toLoadFailure()
        }

        // apply current selected feed to the main view
        val feed = currentItem
            ?.feeds
            ?.firstOrNull {
                // Picks the feed whose metadata channel equals the requested id. With no id or no
                // match, feed 0 is used. If no SDK item is loaded, Failure is returned without
                // notifying listeners.
                val feedChannelId = it.feedMetadataObj?.channelId
                feedChannelId != null && feedChannelId == playInfo.channelId?.toInt()
            }
            ?: currentItem?.getFeed(0)
            ?: return ItemLoadResult.Failure()

        viewsHolder.mainView.setDesiredVideoSelection(feed)

        // maintainPosition keeps the current play position across the content change.
        val desiredState = DesiredStateConfig.maintainPosition()
        val applyDsResult = player.applyDesiredState(desiredState)
        if (applyDsResult.isFailure(isFatal = false)) {
            return applyDsResult.toLoadFailure()
        }

        // The cast configuration follows the feed actually selected. This can differ from the
        // requested channel when the feed-0 fallback was taken.
        updateCastConfigWith(castCustomTelemetryUpdateListener, feed.feedMetadataObj?.channelId)

        return ItemLoadResult.Success
    }

    /**
     * Switches between a team-radio track and a non-team-radio track by asking for a driver
     * channel track of the opposite kind. If the helper returns null, nothing changes. The holder
     * is told only after the change succeeds, and isTeamRadioActive is read again there, so it
     * reflects the new default.
     */
    fun toggleOnBoardCameraAudioChannel() {
        preferredAudioTrack.getDriverChannelTrack(
            audioTracks = _audioTrackInfo.audioTracks,
            shouldBeTeamRadio = !isTeamRadioActive()
        )?.let { track: Track ->
            this.changeDefaultAudio(track) {
                (viewsHolder as? SingleViewModeViewsHolder)?.onOnBoardCameraAudioChanged(
                    isTeamRadioActive = isTeamRadioActive()
                )
            }
        }
    }

    /**
     * Custom data is attached to the item config only for the telemetry systems enabled in the
     * telemetry config. For a disabled system, it is only logged.
     */
    private fun setAnalyticsCustomData(
        itemConfig: ContentItemConfig,
        bmAnalytics: TiledPlayerBitmovinTelemetry,
        newRelicTelemetry: TiledPlayerNewRelicTelemetry
    ) {
        if (playerTelemetryConfig.isBitmovinEnabled) {
            d("Set player Bitmovin custom data telemetry: ${bmAnalytics.metadata.toDebugString()}")
            itemConfig.setBitmovinAnalyticsCustomData(bmAnalytics.metadata)
        } else {
            d("Won't set player Bitmovin telemetry. Disabled for player $player")
        }
        if (playerTelemetryConfig.isNewRelicEnabled) {
            d("Set player New Relic custom data telemetry: ${newRelicTelemetry.metadata.customData}")
            itemConfig.setNewRelicTelemetryCustomData(newRelicTelemetry.metadata)
        } else {
            d("Won't set player New Relic telemetry. Disabled for player $player")
        }
    }

    /**
     * Stores a closure instead of applying at once, so the data also reaches every item added
     * later through the add-content handler. If a null telemetry is passed or the system is
     * disabled, the stored closure only logs.
     */
    fun updatePlayerTelemetry(playerTelemetry: TiledPlayerBitmovinTelemetry?) {
        applyCustomTelemetryToPlayer = { contentItem: TmContentItem ->
            val telemetryData = playerTelemetry?.metadata
            d("Update player Bitmovin custom data telemetry: ${telemetryData?.toDebugString()}")
            if (!playerTelemetryConfig.isBitmovinEnabled) {
                d("Won't update Bitmovin telemetry. Disabled for player $player")
            } else if (playerTelemetry == null) {
                d("Won't update Bitmovin telemetry. No telemetry provided")
            } else {
                scope.safely {
                    updateBitmovinTelemetry(
                        contentItem,
                        playerTelemetry
                    )
                }
            }
        }
        // Applied at once only when an SDK item is already loaded. During a load, currentItem is
        // null until the add succeeds, and the success handler applies it then.
        currentItem?.let { uninitializedContentItem -> applyCustomTelemetryToPlayer.invoke(uninitializedContentItem) }
    }

    /**
     * Same storing pattern as the other overload. Null values are stripped from the custom data
     * before it is wrapped for the SDK.
     */
    fun updatePlayerTelemetry(playerTelemetry: TiledPlayerNewRelicTelemetry?) {
        applyCustomTelemetryToPlayerNewrelic = { contentItem ->
            val telemetryData = playerTelemetry?.metadata
            d("Update player New Relic custom data telemetry: ${telemetryData?.customData}")
            if (!playerTelemetryConfig.isNewRelicEnabled) {
                d("Won't update New Relic telemetry. Disabled for player $player")
            } else if (playerTelemetry == null) {
                d("Won't update New Relic telemetry. No telemetry provided")
            } else {
                val data = NewRelicTelemetryCustomData(
                    playerTelemetry.metadata.customData.removeNullValues()
                )
                scope.safely {
                    updateNewRelicTelemetry(
                        contentItem,
                        data
                    )
                }
            }
        }
        currentItem?.let { applyCustomTelemetryToPlayerNewrelic.invoke(it) }
    }

    /**
     * Does nothing when no cast delegate was supplied.
     */
    fun applyCastTelemetry(castTelemetry: TiledPlayerCastTelemetry) {
        playerCastDelegate?.applyCastTelemetry(player, castTelemetry)
    }

    // Suspends until the main view's first SurfaceView has a valid surface, or the timeout elapses
    private suspend fun awaitMainViewSurface() {
        // If the main view contains no SurfaceView anywhere, the wait is skipped.
        val surfaceView = firstSurfaceView(viewsHolder.mainView as View) ?: return

        val holder = surfaceView.holder
        // A surface that is already valid means there is nothing to wait for.
        if (holder?.getSurface()?.isValid == true) return

        // Waits at most MAIN_VIEW_SURFACE_TIMEOUT_MS for surfaceCreated. On timeout the block
        // yields null, and loading continues after a warning.
        val ready = withTimeoutOrNull(MAIN_VIEW_SURFACE_TIMEOUT_MS) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val callback = object : SurfaceHolder.Callback {
                    override fun surfaceCreated(holder: SurfaceHolder) {
                        // The isCompleted check stops a second surfaceCreated from resuming the
                        // same continuation twice.
                        if (!continuation.isCompleted) continuation.resume(Unit)
                    }
                    override fun surfaceChanged(
                        holder: SurfaceHolder,
                        format: Int,
                        width: Int,
                        height: Int
                    ) {}
                    override fun surfaceDestroyed(holder: SurfaceHolder) {}
                }
                surfaceView.holder.addCallback(callback)
                // When the timeout cancels the wait, the callback is removed from the holder.
                continuation.invokeOnCancellation { holder.removeCallback(callback) }
            }
        }
        if (ready == null) {
            w("Main view surface not ready within ${MAIN_VIEW_SURFACE_TIMEOUT_MS}ms. Continue anyway")
        }
    }

    /**
     * Pre-order depth-first search: first the view itself, then each child subtree in order. For
     * example, in a group whose first child has no SurfaceView and whose second child contains
     * one, the one inside the second child is returned.
     */
    private fun firstSurfaceView(view: View): SurfaceView? = when (view) {
        is SurfaceView -> view
        is ViewGroup -> view.children.firstNotNullOfOrNull(::firstSurfaceView)
        else -> null
    }

    // Re-apply the desired state periodically until the SDK can apply it.
    private suspend fun applyDesiredStateWhenReady(desiredState: DesiredStateConfig): InternalOperationResult {
        // retry is asked for at most APPLY_DESIRED_STATE_MAX_RETRIES attempts, spaced
        // APPLY_DESIRED_STATE_RETRY_DELAY_MS apart, and only while the result is the not-ready
        // failure.
        val result = retry(
            operation = { player.applyDesiredState(desiredState) },
            shouldRetry = { it.isNotReadyForDesiredState() },
            maxAttempts = APPLY_DESIRED_STATE_MAX_RETRIES,
            delayMillis = APPLY_DESIRED_STATE_RETRY_DELAY_MS
        )
        // The result is still the not-ready failure after the attempts, so only a warning is
        // logged here. The caller treats the returned Failure as fatal.
        if (result.isNotReadyForDesiredState()) {
            w("Failed to apply desired state after $APPLY_DESIRED_STATE_MAX_RETRIES retries, last result: $result")
        }
        return result
    }

    /**
     * Compared by absolute value, so the code matches whether the SDK reports it as positive or
     * negative.
     */
    private fun InternalOperationResult.isNotReadyForDesiredState(): Boolean =
        this is InternalOperationResult.Failure &&
            code?.let { abs(it) == SDK_CANNOT_APPLY_DESIRED_STATE_CODE } == true

    /**
     * Vod starts at its stored position in milliseconds. Live starts at 0 when isFromStart is set
     * and at the live edge otherwise. Any other PlayHead starts at 0. For example, a Vod head at
     * 90000 starts 90 seconds in.
     */
    private fun getDesiredStateConfig(playHead: PlayHead): DesiredStateConfig {
        val startConfig: StartConfig = when (playHead) {
            is PlayHead.Vod -> StartConfig.contentTime(playHead.positionInMils)
            is PlayHead.Live -> when {
                playHead.isFromStart -> StartConfig.contentTime(0)
                else -> StartConfig.liveEdge()
            }
            else -> StartConfig.contentTime(0)
        }

        return DesiredStateConfig.startFrom(startConfig)
    }

    /**
     * Reset TMT player state without recreating the player instance
     */
    suspend fun reset() {
        // Bounded so a stuck TMT core can't hang the caller indefinitely.
        withTimeoutOrNull(PLAYER_RESET_TIMEOUT_MILLIS) {
            // Once a stop has completed, reset returns the cached result. The SDK stop therefore
            // runs at most once per instance.
            if (playerStopResult != null) return@withTimeoutOrNull playerStopResult

            v("Reset player, state: ${player.state}")
            // This timestamp lets the stop handler log how long the stop took.
            val stopRequestTimestamp = System.currentTimeMillis()
            // Suspends until the SDK calls the stop handler, which resumes with true.
            playerStopResult = suspendCancellableCoroutine { continuation ->
                player.stop(resetStopRequestHandler(stopRequestTimestamp, continuation))
            }

            playerStopResult
        } ?: run {
            // Stop did not complete in time
            Handler(Looper.getMainLooper()).post {
                // On timeout withTimeoutOrNull yields null. The exception is posted to the main
                // looper, so it is thrown from the main thread's message loop instead of to the
                // caller of reset, which returns normally.
                throw PlayerResetTimeoutException(
                    "EvnonoPlayer.reset() did not complete within " +
                        "${PLAYER_RESET_TIMEOUT_MILLIS}ms; player left in an unrecoverable state."
                )
            }
        }
    }

    /**
     * A null default channel looks up channel -1, which normally falls back to the only feed. The
     * picker chooses among that feed's tracks, taking the channel and any earlier user choice into
     * account. The stored list is the deduplicated union of all feeds' tracks, so it covers every
     * camera. When no feed is found, the default is null and the SDK receives a selection with no
     * raw track.
     */
    private fun setDefaultAudioTrack(
        tmPlayer: EvnonoPlayer,
        contentItem: TmContentItem,
        defaultChannel: DefaultChannel?
    ) {
        val targetChannelId = defaultChannel?.id ?: -1
        val defaultAudioTrack = contentItem
            .getFeedByChannelId(targetChannelId)
            ?.let { feed ->
                preferredAudioTrack.pickFrom(
                    feed.audioTracks.map(AudioTrack::toTrack),
                    defaultChannel,
                    userSelectedAudioTrack
                )
            }

        d("Apply desired audio track: $defaultAudioTrack")
        val audioTracksForAllCameras = contentItem.feeds.flatMap { it.audioTracks }.map(AudioTrack::toTrack).distinct()
        _audioTrackInfo = AudioTrackInfo(defaultAudioTrack, audioTracksForAllCameras)

        val audioTrack = AudioTrackSelection(
            false,
            defaultAudioTrack?.asInternal()?.raw
        )
        tmPlayer.setDesiredAudioTrack(audioTrack)
    }

    // Applies the given audio track asynchronously
    fun changeDefaultAudio(audioTrack: Track, onComplete: (() -> Unit)? = null) {
        // The track is remembered as the user's choice even if applying fails. onComplete runs
        // only when the apply does not fail.
        scope.safely {
            changeDefaultAudioHandler(audioTrack, onComplete)
        }
    }

    /**
     * Passes the given audio and subtitle selections to applyPreferredTracks in a coroutine on the
     * activity scope, so the call returns before they are applied.
     */
    private fun restorePreferredTracks(
        currentAudioStream: AudioTrackSelection,
        currentSubtitleStream: SubtitleTrackSelection
    ) {
        val tmPlayer = player

        scope.safely {
            applyPreferredTracks(
                tmPlayer,
                currentAudioStream,
                currentSubtitleStream
            )
        }
    }

    /**
     * Does nothing until the main view reports an active quality. A given quality is selected
     * directly, while null re-selects the whole feed of the active quality. The stored quality
     * info is updated only when the apply does not fail, and it stores null in the null case.
     */
    fun changeVideoQuality(quality: VideoQuality?) {
        scope.safely {
            if (viewsHolder.mainView.activeVideoQuality != null) {
                val result: InternalOperationResult = when {
                    quality != null -> {
                        viewsHolder.mainView.setDesiredVideoSelection(quality)
                        player.applyDesiredState(null)
                    }
                    else -> {
                        // No quality given: select the feed of the active quality and apply desired state
                        viewsHolder.mainView.setDesiredVideoSelection(viewsHolder.mainView.activeVideoQuality?.feed)
                        player.applyDesiredState(null)
                    }
                }

                if (!result.isFailure(isFatal = false)) {
                    _videoQualityInfo = _videoQualityInfo.copy(quality)
                }
            }
        }
    }

    /**
     * While casting, tracks come from the feed of the holder's primary channel; otherwise from the
     * channel -1 lookup, with the stored union as the last fallback. The stored default is kept if
     * it is in that list; otherwise the first track or null is used. For example, with a stored
     * default "de" and tracks [en, fr], the result is en.
     */
    fun getAudioTrackInfo(): AudioTrackInfo {
        // Return currently set track if it is still among the list of valid ones, otherwise return first track
        val currentItem = currentItem
        val audioTracks = currentItem
            ?.getFeedByChannelId(
                if (_currentCastState == CastState.STARTED) viewsHolder.primaryChannelId else -1
            )
            ?.audioTracks
            ?.map(AudioTrack::toTrack)
            ?: _audioTrackInfo.audioTracks

        return AudioTrackInfo(
            if (audioTracks.contains(_audioTrackInfo.default)) {
                _audioTrackInfo.default
            } else {
                audioTracks.getOrNull(0)
            },
            audioTracks
        )
    }

    /**
     * Same lookup as the audio getter, but the list gets a leading null entry meaning subtitles
     * off. For example, tracks [en, de] become [null, en, de], and a stored default of null stays
     * selected because null is in the list.
     */
    fun getSubtitleTrackInfo(): SubtitleTrackInfo {
        val currentItem = currentItem
        val subtitleTracks = currentItem
            ?.getFeedByChannelId(
                if (_currentCastState == CastState.STARTED) viewsHolder.primaryChannelId else -1
            )
            ?.subtitleTracks
            ?.map { it?.toTrack() }
            ?.toMutableList()
            ?.addSubtitlesOffTrack()
            ?: _subtitleTrackInfo.subtitleTracks
        return SubtitleTrackInfo(
            if (subtitleTracks.contains(_subtitleTrackInfo.default)) {
                _subtitleTrackInfo.default
            } else {
                subtitleTracks.getOrNull(0)
            },
            subtitleTracks
        )
    }

    /**
     * Inserts the off entry at index 0 only when no null is present, so calling it twice adds a
     * single entry.
     */
    private fun MutableList<SubtitleTrackInfo.Track?>.addSubtitlesOffTrack(): MutableList<SubtitleTrackInfo.Track?> {
        if (!this.contains(null)) {
            this.add(index = 0, null)
        }
        return this
    }

    /**
     * Both values come from the main view's active quality. With no active quality, the result is
     * null with an empty list.
     */
    fun getVideoQualityInfo(): VideoQualityInfo {
        val videoQualities = viewsHolder.mainView.activeVideoQuality?.feed?.videoQualities
        val videoQualityInfo = VideoQualityInfo(
            viewsHolder.mainView.activeVideoQuality,
            videoQualities ?: listOf()
        )

        return videoQualityInfo
    }

    /**
     * Returns the feed for the exact channel. With no match, it returns the only feed, or null
     * when there are several. For example, looking up -1 among feeds for channels 1 and 2 gives
     * null, while a single feed for channel 1 is returned.
     */
    private fun TmContentItem.getFeedByChannelId(channelId: Int = -1): Feed? {
        // Falls back to the only feed when no feed matches the channel
        return feeds?.find { it.feedMetadataObj?.channelId == channelId }
            ?: feeds.singleOrNull()
    }

    /**
     * Resets the subtitle state for new content: the off entry first, then the deduplicated union
     * of every feed's tracks. The default is null, so each new item starts with subtitles off in
     * the stored state.
     */
    private fun setupSubtitleTracks(itemToAdd: TmContentItem) {
        val subtitleTracks: MutableList<SubtitleTrackInfo.Track?> = mutableListOf()
        val subtitleTracksForAllCameras = subtitleTracks
            .addSubtitlesOffTrack()
            .apply {
                addAll(
                    itemToAdd.feeds
                        .flatMap { it.subtitleTracks }
                        .map(SubtitleTrack::toTrack)
                        .distinct()
                )
            }
        _subtitleTrackInfo = SubtitleTrackInfo(
            null,
            subtitleTracksForAllCameras
        )
    }

    /**
     * A null track clears the desired subtitle selection, which means subtitles off. The stored
     * default changes only when the apply does not fail.
     */
    fun changeDefaultSubtitle(subtitleTrack: SubtitleTrackInfo.Track?) {
        scope.safely {
            player.setDesiredSubtitleTrack(
                subtitleTrack?.let {
                    SubtitleTrackSelection(
                        false,
                        it.asInternal()?.raw
                    )
                }
            )
            val result = player.applyDesiredState(null)
            if (!result.isFailure(isFatal = false)) {
                _subtitleTrackInfo = _subtitleTrackInfo.copy(subtitleTrack)
            }
        }
    }

    /**
     * Suspends until the completion handler resumes with Success, Failure or Interrupted. On
     * success, currentItem and the track state are already set when this returns.
     */
    private suspend fun addContent(
        tmPlayer: EvnonoPlayer,
        itemConfig: ContentItemConfig,
        defaultChannel: DefaultChannel? = null
    ): InternalOperationResult = singleResumeSuspendCoroutine { continuation ->
        v("Adding content to player: ${itemConfig.toLogString()}")

        tmPlayer.addContent(
            itemConfig,
            addContentCompletionHandler(itemConfig, continuation, defaultChannel)
        )
    }

    /**
     * The desired feed is set on the view before the view is added to the player.
     */
    private fun bindView(tmPlayer: EvnonoPlayer, viewToBind: EvnonoView, feed: Feed?) {
        v("Bind content item to EvnonoView, Feed: $feed")
        viewToBind.setDesiredVideoSelection(feed)
        tmPlayer.addView(viewToBind)
    }

    /**
     * Undoes the wiring done in init and loadPlaybackAsync: the listener and controls are nulled,
     * and the player's views and the PiP and logging listeners are removed.
     */
    private fun clear(holder: ViewsHolder) {
        holder.viewsChangeListener = null
        holder.playerControls = null
        player.removeAllViews()
        holder.mainView.removeEventListener(eventLogger)
        player.removePictureInPictureEventListener(tiledPlayerPipEventListener)
    }

    /**
     * Each UpdateInfo entry pairs a view with a channel id. Added views are bound to that
     * channel's feed, changed views get a new feed, and removed views are detached. Outside the
     * initial setup, a desired-state apply is launched so the changes take effect; on the initial
     * setup that is left to the load path. The cast configuration then follows mainChannelId.
     */
    override fun onViewsUpdate(
        info: UpdateInfo,
        isInitialSetup: Boolean,
        mainChannelId: Int?
    ) {
        info.toAdd.forEach { (position, channelId) ->
            bindView(player, position, toFeed(channelId))
            position.addAutomationTestingLocator("tiled_player_video_frame")
        }
        info.toChange.forEach { (position, channelId) ->
            position.setDesiredVideoSelection(toFeed(channelId))
        }
        info.toRemove.forEach { position ->
            player.removeView(position)
        }
        if (!isInitialSetup) {
            scope.safely {
                player.applyDesiredState(null)
            }
        }
        updateCastConfigWith(castCustomTelemetryUpdateListener, mainChannelId)
    }

    /**
     * Reads the lateinit primaryContentPlayInfo, so this must run after a load or switch. The
     * channel is written as text to both the channelId field and the "channelId" metadata entry
     * before the info is handed to the listener.
     */
    private fun updateCastConfigWith(holder: CastCustomTelemetryUpdateListener, mainChannelId: Int?) {
        primaryContentPlayInfo.channelId = mainChannelId.toString()
        primaryContentPlayInfo.metadata["channelId"] = mainChannelId.toString()
        holder.updateCastConfig(
            primaryContentPlayInfo,
            channelId = mainChannelId
        )
    }

    /**
     * Only views that implement the SDK's player-dependent interface receive the player; all other
     * views are ignored.
     */
    override fun onBindTmViewsToPlayer(vararg tmViews: View) {
        tmViews.filterIsInstance<PlayerDependentUIComponentInterface>()
            .forEach { it.setEvnonoPlayer(player) }
    }

    /**
     * setPipView is called only on API 26 and above. The target is the main view only when PiP is
     * enabled and nothing is being cast; otherwise it is null.
     */
    override fun setPrimaryViewForPip(isCasting: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val pipTargetView = if (isPipEnabled && !isCasting) viewsHolder.mainView else null
            player.setPipView(pipTargetView)
        }
    }

    val isMuted: Boolean
        get() = player.isAudioMuted
    val isPlaying: Boolean
        get() = player.isPlaying
    val isPaused: Boolean
        get() = player.isPaused
    val isLiveContent: Boolean
        get() {
            // With no SDK item loaded, the content counts as not live. Both LIVE and FINISHED_LIVE
            // count as live.
            val contentItem = currentItem ?: return false
            return contentItem.eventType == ContentEventType.LIVE ||
                contentItem.eventType == ContentEventType.FINISHED_LIVE
        }

    /**
     * Exact channel match first, otherwise feed 0. Unlike getFeedByChannelId, it falls back to the
     * first feed even when there are several. With no item loaded, it returns null.
     */
    private fun toFeed(channelId: Int): Feed? {
        val contentItem = currentItem ?: return null

        return contentItem.feeds?.find { feed ->
            feed.feedMetadataObj?.channelId == channelId
        } ?: contentItem.getFeed(0)
    }

    /**
     * JSON-based content is used only when both tmeJson and contentId are present; otherwise the
     * config is built from the manifest URL. The same DRM config goes to local playback and to the
     * cast config.
     */
    private fun createContentItemConfig(itemInfo: ContentPlayInfo): ContentItemConfig {
        val drmConfig: DRMConfig? = drmConfigFactory.create(itemInfo.laUrl)

        val config = itemInfo.tmeJson?.let { tmeJson ->
            itemInfo.contentId?.let { contentId ->
                Timber.d("Player. tmeJson:$tmeJson, contentId:$contentId")
                // A fresh random id is generated on each call, so repeated loads of the same
                // content get distinct item ids.
                ContentItemConfig(tmeJson.toByteArray(), UUID.randomUUID().toString())
            }
        } ?: ContentItemConfig(itemInfo.manifestUrl)

        // The cast config always describes HLS at the manifest URL, even when local playback uses
        // the JSON config.
        config.chromecastConfig = CastConfig(
            ContentType.HLS,
            itemInfo.manifestUrl,
            drmConfig,
            itemInfo.metadata,
            null
        )
        // Initial URL requests carry the headers built for Api.TME.
        config.urlInitialRequestHeaders = headersBuilder.buildFor(Api.TME)
        config.drmConfig = drmConfig

        return config
    }

    private fun disposeOnDestroy(lifecycle: Lifecycle) {
        lifecycle.addObserver(disposeOnDestroyObserver(lifecycle))
    }

    /**
     * The observer pauses playback when the activity pauses. Whether background audio or PiP skips
     * the pause is decided in suspendPlaybackOnPauseHandler.
     */
    private fun suspendPlaybackOnPause(lifecycle: Lifecycle) {
        val lifecycleObserver = object : DefaultLifecycleObserver {

            override fun onPause(owner: LifecycleOwner) {
                // Only suspend playback while the lifecycle is still at least started
                if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    scope.safely { suspendPlaybackOnPauseHandler() }
                }
            }
        }
        lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Must be called separately, because loadPlaybackAsync registers only the main view, not the
     * player.
     */
    fun setupPlaybackEventDispatcher() {
        // register the player and its main view with the event dispatcher
        playerEventDelegate.registerPlayer(player)
        playerEventDelegate.registerView(viewsHolder.mainView)
        Timber.d("Event delegate dependencies registered")
    }

    /**
     * Subscribe to player error events
     */
    fun onPlayerError(listener: (Error) -> Unit) {
        errorListeners.add(listener)
    }

    /**
     * Removal relies on lambda equality, so the same reference that was passed to onPlayerError is
     * needed.
     */
    fun removeErrorListener(listener: (Error) -> Unit) {
        errorListeners.remove(listener)
    }

    /**
     * Listeners are called in set order on the calling thread.
     */
    private fun notifyErrorListeners(error: Error) {
        errorListeners.forEach { it.invoke(error) }
    }

    /**
     * Returns if result is not a [InternalOperationResult.Success]
     *
     * @param isFatal - if set to `true` a [InternalOperationResult.Failure] is dispatched to all the [errorListeners]
     */
    internal fun InternalOperationResult.isFailure(isFatal: Boolean = false) = when {
        // Outcomes: a Failure with isFatal true notifies listeners with Generic(abs(code)) and
        // gives true; a Failure with isFatal false gives true without notifying; Interrupted gives
        // true; Success gives false.
        this is InternalOperationResult.Failure && isFatal -> {
            notifyErrorListeners(this.toGenericError())
            true
        }
        else -> this !is InternalOperationResult.Success
    }

    /**
     * A null code stays null in the generic error.
     */
    private fun InternalOperationResult.Failure.toGenericError() = Error.Generic(
        code = this.code?.let { abs(it) }
    )

    /**
     * Writes the message both to the tagged Timber log and to the SDK's own log.
     */
    fun log(output: String) {
        d(output)
        player.log(output)
    }

    fun bindSubtitleView(subtitleView: EvnonoSubtitleLabel) {
        subtitleView.setEvnonoPlayer(player)
    }

    /**
     * Returns the audio stream that is currently being played back
     * @return currently active audio stream
     */
    fun getActiveAudioStream() = player.activeAudioStream

    fun getActiveSubtitleStream() = player.activeSubtitleStream

    fun getCurrentAudioSelection() = player.desiredAudioTrack

    fun getCurrentSubtitleSelection() = player.desiredSubtitleTrack

    /**
     * The state is stored before anything else, so the PiP switch and the track getters already
     * see it when the public callback runs.
     */
    private fun castListenerHandler(): PlayerCastEventListener = object : PlayerCastEventListener {
        override fun onCastState(state: CastState) {
            _currentCastState = state
            if (isPipEnabled) {
                setPrimaryViewForPip(isCasting = state == CastState.STARTED)
            }
            onCastStateChange(state)
        }

        override fun onCastStateChangedEvent(event: CastEventInfo) {
            this@TiledPlayer.onCastStateChangedEvent.invoke(event)
        }
    }

    /**
     * Logs the failure with its stack trace under TAG. The load result is lost in this path.
     */
    private fun loadPlaybackErrorHandler(logger: Timber.Forest): (Throwable) -> Unit = { throwable ->
        logger.tag(TAG).e(throwable, "Failed to load playback")
    }

    /**
     * Called by the SDK once the stop finishes. It logs the elapsed milliseconds and resumes the
     * reset coroutine with true.
     */
    private fun resetStopRequestHandler(
        stopRequestTimestamp: Long,
        continuation: kotlin.coroutines.Continuation<Boolean?>
    ) = com.evnono.clearvrplayer.PlayerStopRequestHandler {
        v("Player stopped in ${System.currentTimeMillis() - stopRequestTimestamp}ms, state: ${player.state}")
        continuation.resume(true)
    }

    private suspend fun changeDefaultAudioHandler(audioTrack: Track, onComplete: (() -> Unit)?) {
        // Stored before applying, so the choice persists even when the apply fails.
        userSelectedAudioTrack = audioTrack
        player.setDesiredAudioTrack(AudioTrackSelection(false, audioTrack.asInternal()?.raw))
        val result = player.applyDesiredState(null)
        if (!result.isFailure(isFatal = false)) {
            _audioTrackInfo = _audioTrackInfo.copy(default = audioTrack)
            onComplete?.invoke()
        }
    }

    /**
     * onSuccess sets currentItem before seeding the audio and subtitle state and running both
     * telemetry appliers. It resumes last, so callers of addContent see everything ready.
     */
    private fun addContentCompletionHandler(
        itemConfig: ContentItemConfig,
        continuation: kotlin.coroutines.Continuation<InternalOperationResult>,
        defaultChannel: DefaultChannel?
    ) = object : com.evnono.clearvrplayer.AddContentCompletionHandler {
        override fun onSuccess(contentItem: TmContentItem) {
            v("Content added: ${itemConfig.url}")
            currentItem = contentItem
            setDefaultAudioTrack(player, contentItem, defaultChannel)
            setupSubtitleTracks(contentItem)
            applyCustomTelemetryToPlayer(contentItem)
            applyCustomTelemetryToPlayerNewrelic(contentItem)
            continuation.resume(InternalOperationResult.Success)
        }

        // An SDK failure is converted into a Failure result for the caller to classify.
        override fun onFailure(playerFailureEvent: com.evnono.clearvrplayer.PlayerFailureEvent) {
            continuation.resume(playerFailureEvent.toFailureResult())
        }

        // Interrupted is not a Success, so callers treat it as a failure without notifying error
        // listeners.
        override fun onInterrupted() {
            continuation.resume(InternalOperationResult.Interrupted)
        }
    }

    /**
     * The observer removes itself first so it runs once, then clears the views and disposes the
     * event delegate.
     */
    private fun disposeOnDestroyObserver(lifecycle: Lifecycle) = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            lifecycle.removeObserver(this)
            clear(viewsHolder)
            playerEventDelegate.dispose()
        }
    }

    private suspend fun suspendPlaybackOnPauseHandler() {
        // PiP mode is checked only on API 24 and above; on older versions it counts as not in PiP.
        val isInPip = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInPictureInPictureMode
        // Playback continues when background audio is enabled or the activity is in PiP.
        if (isBackgroundAudioEnabled || isInPip) return
        player.pause()
        notifyPlaybackSuspended()
    }

    /**
     * Errors reported to the listeners registered through onPlayerError.
     */
    sealed class Error {
        data class Generic(val code: Int?) : Error()
        data class LoadingTimeout(val networkStatus: NetworkStatus) : Error()
    }

    enum class CastState {
        /**
         * Cast playback has started.
         */
        STARTED,

        /**
         * Cast playback has stopped.
         */
        ENDED
    }

    companion object {
        /**
         * Used by switchPlayback when the play info carries no channel id.
         */
        private const val WIF_CHANNEL_ID = 1025 // Main "camera"

        /**
         * Upper bound for reset's stop wait; after it, the reset timeout exception is posted.
         */
        private const val PLAYER_RESET_TIMEOUT_MILLIS: Long = 5_000

        // Retries for re-applying the desired state
        private const val APPLY_DESIRED_STATE_MAX_RETRIES = 5
        /**
         * Spacing between desired-state attempts during a load.
         */
        private const val APPLY_DESIRED_STATE_RETRY_DELAY_MS = 100L

        /**
         * Upper bound for awaitMainViewSurface before loading continues without a surface.
         */
        private const val MAIN_VIEW_SURFACE_TIMEOUT_MS = 2_000L

        val TAG: String = "TiledPlayer"
        private const val INVALID_VALUE: Int = 0

        // SDK error code returned when the desired state cannot be applied yet
        private const val SDK_CANNOT_APPLY_DESIRED_STATE_CODE: Int = 2006

        /**
         * Lives in the companion object, so every TiledPlayer shares one logger instance across
         * players and views.
         */
        val eventLogger: EvnoNoPlayerEventLogger by lazy { EvnoNoPlayerEventLogger() }

        /**
         * Uses the L1 variant of the size-and-rate check when isWidevineL1 is set, then resumes
         * the caller with the answer.
         */
        private fun isDeviceCapableOfRequestHandler(
            isWidevineL1: Boolean,
            mimeType: String,
            width: Int,
            height: Int,
            frameRate: Int,
            continuation: kotlin.coroutines.Continuation<Boolean>
        ) = com.evnono.clearvrplayer.GetDeviceCapabilitiesRequestHandler { capabilities ->
            val isCapable = if (isWidevineL1) {
                capabilities.areSizeAndRateSupportedForMimetypeL1(mimeType, width, height, frameRate.toFloat())
            } else {
                capabilities.areSizeAndRateSupportedForMimetype(mimeType, width, height, frameRate.toFloat())
            }
            continuation.resume(isCapable)
        }

        fun d(message: String) = Timber.tag(TAG).d(message)
        fun v(message: String) = Timber.tag(TAG).v(message)
        fun e(message: String) = Timber.tag(TAG).e(message)
        fun w(message: String) = Timber.tag(TAG).w(message)
        fun i(message: String) = Timber.tag(TAG).i(message)

        /**
         * Sets environment variables so the SDK does not attempt requests to domains it is not allowed to access.
         */
        fun disableNotAllowedDomainRequests() {
            // Os.setenv with overwrite true replaces any existing value, and the change applies to
            // the whole process.
            Os.setenv("EVNONO_SKIP_NTP_CHECK", "true", true)
            Os.setenv("EVNONO_SKIP_PRC_CHECK", "true", true)
        }

        /**
         * Get to know if a device is capable decoding the specified codec in the specified params and/or profile
         * @param activity Context
         * @param mimeType Possible values: "video/avc", "video/hevc"
         * @param width Specify a value >0 when checking this param
         * @param height Specify a value >0 when checking this param
         * @param frameRate Specify a value >0 when checking this param
         */
        suspend fun isDeviceCapableOf(
            activity: Activity,
            mimeType: String,
            width: Int,
            height: Int,
            frameRate: Int,
            isWidevineL1: Boolean
        ): Boolean {
            // Returns false only when all three values are non-positive. For example, width 1920
            // with height and frame rate 0 still queries the device.
            if (width <= 0 && height <= 0 && frameRate <= 0) return false

            // Suspends until the capabilities handler resumes with the answer.
            return suspendCoroutine { continuation ->
                EvnonoPlayer.getDeviceCapabilities(
                    activity,
                    isDeviceCapableOfRequestHandler(isWidevineL1, mimeType, width, height, frameRate, continuation)
                )
            }
        }
    }
}
