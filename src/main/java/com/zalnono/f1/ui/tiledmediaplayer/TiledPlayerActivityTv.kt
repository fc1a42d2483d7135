/*
 * Runs the TV tiled video player screen. It creates two activity-scoped view models and observes
 * them, and builds a view holder and player only when a playback-start event arrives; that start
 * is held back until the window has focus. Player errors and playback events flow back into both
 * view models, and view-holder clicks are forwarded to the player view model, which drives menus,
 * channel switching and single-view channels through LiveData and flows. Back and key presses are
 * resolved against the visible UI state before closing. The exit paths shown here call
 * finishPlayback to dispose the controls and reset the player, then hand the caller a result code.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractor
import com.zalnono.f1.analytics.interactors.video.TiledPlayerBitmovinTelemetry
import com.zalnono.f1.analytics.interactors.video.TiledPlayerNewRelicTelemetry
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityEvent
import com.zalnono.f1.interactors.livenow.LiveNowInfo
import com.zalnono.f1.interactors.playback.PlayHead
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.ContentPlayInfo
import com.zalnono.f1.tv.R
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.TvApplication
import com.zalnono.f1.ui.BaseActivity
import com.zalnono.f1.ui.ColorResource
import com.zalnono.f1.ui.FloatAnimator
import com.zalnono.f1.ui.SimpleAnimator
import com.zalnono.f1.ui.SubtitleSourceIndicatorHelper
import com.zalnono.f1.ui.getStackTraceLines
import com.zalnono.f1.ui.onEnd
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.setTextOrGone
import com.zalnono.f1.ui.setVisible
import com.zalnono.f1.ui.subscription.widget.interpolatedInRangeOf
import com.zalnono.f1.ui.dialog.player.LivePlayHeadDialogTv
import com.zalnono.f1.ui.dialog.player.UpsellDialogTv
import com.zalnono.f1.ui.player.EndScreenViewModel
import com.zalnono.f1.ui.player.NextPlayback
import com.zalnono.f1.ui.player.NextPlaybackViewModel
import com.zalnono.f1.ui.player.SingleViewChannelId
import com.zalnono.f1.ui.tiledmediaplayer.viewmodel.PlaybackViewModel
import com.zalnono.f1.ui.tiledmediaplayer.viewmodel.PlayerErrorViewModel
import com.zalnono.f1.ui.tiledmediaplayer.viewmodel.SingleViewModePlaybackViewModel
import com.zalnono.f1.ui.tiledmediaplayer.viewmodel.TiledPlayerViewModel
import com.zalnono.f1.ui.upnext.TvUpNextEndScreenView
import com.zalnono.f1.utils.collectLatestWith
import com.zalnono.f1.utils.collectWith
import com.zalnono.f1.utils.safely
import com.evnono.clearvrenums.TimingType
import com.evnono.clearvrparameters.VideoQuality
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class TiledPlayerActivityTv : BaseActivity() {

    /**
     * Null until initPlayerWith runs on a playback start, and null again after finishPlayback;
     * every use goes through a safe call, so calls outside that window do nothing.
     */
    private var player: TiledPlayer? = null

    @Inject
    lateinit var playerFactory: TiledPlayerFactoryTv

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Both view models are assigned in onCreate before any observer or click listener can reach
     * them.
     */
    private lateinit var viewModel: TiledPlayerViewModel
    private lateinit var nextPlaybackViewModel: NextPlaybackViewModel

    @Inject
    lateinit var viewHolderFactory: TiledPlayerViewHolderFactoryTv

    /**
     * Null when TvComponent cannot be resolved for this activity; dispatchKeyEvent then skips key
     * mapping.
     */
    private val keyMapperProvider by lazy { TvComponent.of(this)?.keyMapperProvider }
    private val accessibilityEventDispatcher by lazy { TvComponent.of(this)?.keyboardAccessibilityEventDispatcher }
    /**
     * The dialogs read the injected dictionary, so they must not be touched before injection in
     * onCreate.
     */
    private val upsellDialog by lazy { UpsellDialogTv(this, dictionary) }
    private val livePlayHeadDialog by lazy { LivePlayHeadDialogTv(this, dictionary) }
    private val playerErrorDialog by lazy { TiledPlayerErrorDialog(this) }
    /**
     * The lambda reads nextPlaybackViewModel only when a rail item is clicked, which is after
     * onCreate has assigned it.
     */
    private var onUpNextContentItemClick: (ContentItem) -> Unit = { nextPlaybackViewModel.onInPlayerRailItemClick(it) }
    /**
     * Holds at most one deferred start; a second start requested before focus arrives replaces the
     * first.
     */
    private var pendingPlaybackStart: (() -> Unit)? = null
    private val scope = lifecycleScope

    private var viewHolder: TiledPlayerViewHolderTv? = null

    /**
     * A full-screen black container set as the content view; each view holder's root is added into
     * it by initPlayerWith.
     */
    private val layoutRoot by lazy {
        FrameLayout(this)
            .apply {
                layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                setBackgroundColor(ColorResource(this@TiledPlayerActivityTv).get(R.color.f1_black_color))
            }
    }

    override fun attachBaseContext(newBase: Context) {
        // Falls back to the unchanged base context when the app locale cannot be applied.
        super.attachBaseContext(newBase.withCurrentLangLocale() ?: newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to happen before anything below uses an injected field; without a
        // component the application is asked to restart.
        TvComponent.of(this)?.inject(this) ?: (application as TvApplication).forceRestartApp()

        // The observers are tied to this activity's lifecycle, so events are delivered only while
        // it is at least started.
        viewModel = createPlayerViewModel().apply {
            onStartPlayback.observe(this@TiledPlayerActivityTv, this@TiledPlayerActivityTv::onStartPlayback)
            onStartSingleViewModePlayback.observe(
                this@TiledPlayerActivityTv,
                this@TiledPlayerActivityTv::onStartSingleViewModePlayback
            )
            onSwitchPlayback.observe(this@TiledPlayerActivityTv, this@TiledPlayerActivityTv::onSwitchPlayback)
            onTiledLogOutput.observe(this@TiledPlayerActivityTv, this@TiledPlayerActivityTv::addTiledLogOutput)
            onExitPlayer.observe(this@TiledPlayerActivityTv, this@TiledPlayerActivityTv::onExitPlayer)
            onShowError.observe(this@TiledPlayerActivityTv, this@TiledPlayerActivityTv::showPlayerError)
            onToggleOnBoardCameraAudio.observe(this@TiledPlayerActivityTv) { player?.toggleOnBoardCameraAudioChannel() }
            onLiveNowButtonClick.observe(this@TiledPlayerActivityTv, this@TiledPlayerActivityTv::onLiveNowClickAction)
        }

        nextPlaybackViewModel = createNextPlaybackViewModel().apply {
            onPlayNextItem.observe(this@TiledPlayerActivityTv, this@TiledPlayerActivityTv::playNextItem)
            onShowPlayHeadDialog.observe(
                this@TiledPlayerActivityTv,
                this@TiledPlayerActivityTv::showUpNextPlayHeadDialog
            )
            onShowUpsellMessage.observe(this@TiledPlayerActivityTv) { upsellDialog.create().show() }
        }
        nextPlaybackViewModel.loadUpNextItems()

        // These collectors start before a player exists; each applies its value through player?,
        // so a value collected while the player is null is not applied.
        onDefaultAudioChange()
        onDefaultSubtitleChange()
        onVideoQualityChange()

        setContentView(layoutRoot)

        // The saved state wins over the launch extra, so a recreated activity resumes from the
        // position stored in onSaveInstanceState; if neither holds a PlayHead, null is passed on.
        val startPlayHead = savedInstanceState?.getSerializable("KEY_PLAY_HEAD") as? PlayHead
            ?: intent.getSerializableExtra("KEY_PLAY_HEAD") as? PlayHead

        viewModel.loadPlayback(startPlayHead)
    }

    /**
     * Order matters: the view is attached and stored first, then the player is built against it,
     * and only then are the controls, listeners and view-holder observers bound.
     */
    private fun initPlayerWith(viewHolder: TiledPlayerViewHolderTv) {
        layoutRoot.addView(viewHolder.binding.root, MATCH_PARENT, MATCH_PARENT)
        this.viewHolder = viewHolder

        player = playerFactory.createPlayer(this, viewHolder).apply {
            // The controls get the player before the event listeners are attached, so they are
            // bound by the time view-model events arrive.
            viewHolder.binding.controlsView.attachPlayer(this)
            setupPlaybackEventDispatcher()
            attachEventListeners(this)
        }

        initSubtitles(viewHolder)

        // Registered here, not in onCreate, because the callbacks need this view holder.
        viewModel.onChannelSwitcherStateChange.observe(this@TiledPlayerActivityTv) {
            onToggleChannelSwitcher(it, viewHolder)
        }

        setupDiagnosticsViewModel(viewModel, viewHolder)

        nextPlaybackViewModel.apply {
            onLiveNowUpdate.observe(this@TiledPlayerActivityTv) {
                updateLiveNow(it, viewHolder)
            }
            onRemoveLiveNowBanner.observe(this@TiledPlayerActivityTv) {
                removeLiveNowBanner(viewHolder)
            }
            onUpdateInPlayerRail.observe(this@TiledPlayerActivityTv) {
                updateUpNextInPlayerRailWith(it, viewHolder)
            }
            onShowEndScreen.observe(this@TiledPlayerActivityTv) {
                showUpNextEndScreen(it, viewHolder)
            }
        }

        // These flow collectors run in lifecycleScope and update this particular view holder.
        onMultiGridToggleChange(viewHolder)
        onPlaybackMenuStateChange(viewHolder)
        onSingleViewModeChannelStateChange(viewHolder)
        onVideoQualityStateChange(viewHolder)
    }

    private fun showUpNextPlayHeadDialog(contentItem: ContentItem?) {
        // A null item means there is nothing to resume, so no dialog is shown; the dialog result
        // is sent back together with the same item.
        if (contentItem == null) return
        livePlayHeadDialog.create { nextPlaybackViewModel.onPlayHeadDialogResult(contentItem, it) }.show()
    }

    /**
     * Crash keys are cleared and the result is set before finishing starts, so finish() hands it to
     * the caller. The result code only chooses between the settings request and a plain cancel.
     */
    private fun onExitPlayer(request: NavigationRequest) = scope.safely {
        crashlyticsLogsInteractor.clearContentSpecificPlaybackKeys()

        // Example: REQUEST_USER_SETTINGS gives 1001 (RESULT_REQUEST_TILED_PLAYER_TOGGLE_SETTINGS);
        // any other request gives RESULT_CANCELED.
        val result = if (request == NavigationRequest.REQUEST_USER_SETTINGS) {
            RESULT_REQUEST_TILED_PLAYER_TOGGLE_SETTINGS
        } else {
            Activity.RESULT_CANCELED
        }

        setResult(result)
        finishAsCanceled()
    }

    private fun updateLiveNow(info: LiveNowInfo, viewHolder: TiledPlayerViewHolderTv) {
        viewHolder.onLiveNowUpdate(info)
    }

    private fun onLiveNowClickAction(contentId: Long) {
        nextPlaybackViewModel.onLiveNowClick(contentId)
    }

    private fun removeLiveNowBanner(viewHolder: TiledPlayerViewHolderTv) {
        viewHolder.removeLiveNowBanner()
    }

    private fun playNextItem(nextPlayback: NextPlayback) = scope.safely {
        // The player is reset before the result is set and the activity finishes, so it is torn
        // down before the caller gets control.
        finishPlayback()
        crashlyticsLogsInteractor.clearContentSpecificPlaybackKeys()
        val result = Intent().apply {
            // "KEY_PLAY_HEAD" is the same key onCreate reads from the intent and from saved state.
            putExtra("KEY_PLAY_HEAD", nextPlayback.playHead)
            putExtra("KEY_NEX_PLAYBACK_ITEM", nextPlayback.contentItem)
        }
        // Result code that asks the caller to start the next item
        setResult(9487593, result)
        finish()
    }

    private fun onToggleChannelSwitcher(isOpened: Boolean, viewHolder: TiledPlayerViewHolderTv) {
        if (isOpened) {
            viewHolder.openChannelSwitcher()
        } else {
            viewHolder.closeChannelSwitcher()
        }
    }

    private fun showPlayerError(errorViewModel: PlayerErrorViewModel) {
        // create may return null, in which case no dialog appears; the callback finishes the
        // player as canceled.
        playerErrorDialog.create(errorViewModel, dictionary) {
            finishAsCanceled()
            setResult(Activity.RESULT_CANCELED)
        }?.show()
    }

    override fun onResume() {
        super.onResume()
        accessibilityEventDispatcher?.dispatchEvent(KeyboardAccessibilityEvent.PlayerActivityResumed)
        // Live-now polling starts on every resume and is paired with the onPause calls on both
        // view models.
        nextPlaybackViewModel.startLiveNowPolling()
        viewModel.updateSubtitleStylePrefs()
    }

    /**
     * A Vod play head is saved at the content position the player's view last reported, so the
     * recreated activity resumes there; a live one is saved as started (live edge or from the start).
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Without a start event in either view model nothing is saved. Example: a Vod head with a
        // report of 125400 ms is saved as PlayHead.Vod(125); the integer division drops the 400
        // ms.
        val playHead = viewModel.onStartPlayback.value?.playHead
            ?: viewModel.onStartSingleViewModePlayback.value?.playHead ?: return
        val report = viewHolder?.mainView?.getCurrentTimingReport(TimingType.CONTENT_TIME)
        outState.putSerializable(
            "KEY_PLAY_HEAD",
            if (playHead is PlayHead.Vod && report != null) PlayHead.Vod(report.currentPositionInMilliseconds / 1000) else playHead,
        )
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
        nextPlaybackViewModel.onPause()
    }

    override fun onStop() {
        // Crash keys are cleared only when the activity is really finishing, so a stop caused by
        // going to the background keeps them.
        if (isFinishing) {
            crashlyticsLogsInteractor.clearContentSpecificPlaybackKeys()
        }

        super.onStop()
    }

    override fun onBackPressed() {
        // The pair is (menu opened, audio menu) from the view model's playback menu state.
        val (isPlaybackMenuOpened, focusAudioMenu) = isPlaybackMenuOpened()

        val viewHolder = viewHolder
        // Before the first playback start there is no view holder, so back just closes the player.
        if (viewHolder == null) {
            Timber.w("Back navigation while player view holder is not initialized yet. Closing the player")
            viewModel.onPlayerCloseAction()
            return
        }

        when {
            isEndScreenVisible() -> viewModel.onPlayerCloseAction()
            isChannelSwitcherOpened() -> {
                // Back first tries to move focus to the active tile; only when that returns false
                // is the switcher closed.
                val focused = viewHolder.focusChannelSwitcherActiveTile()
                if (!focused) viewModel.onCloseChannelSwitcherClick()
            }
            isPlaybackMenuOpened -> viewModel.onPlaybackMenuCloseClick(focusAudioMenu)
            viewHolder.contentRailVisibility -> viewHolder.closeContentRail()
            isPlaybackControlsVisible() -> viewHolder.binding.controlsView.hide()
            else -> viewModel.onPlayerCloseAction()
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // A play/pause key-down closes the playback menu, but the event is not consumed and still
        // goes through normal dispatch.
        if (event.isMediaPlayPause()) viewModel.onPlaybackMenuCloseClick()

        // With a mapper, its result is returned: the mapped event is offered to the view holder
        // first and to the default dispatch only if the view holder does not handle it.
        keyMapperProvider?.get()?.let { mapper ->
            return mapper.mapIfRequired(event) {
                viewHolder?.dispatchKeyEvent(it) == true || super.dispatchKeyEvent(it)
            }
        }

        return super.dispatchKeyEvent(event)
    }

    /**
     * Runs in a coroutine, so finish() is called only after finishPlayback has completed; it sets
     * no result, and callers set their own.
     */
    private fun Activity.finishAsCanceled() = scope.safely {
        finishPlayback()
        finish()
    }

    /**
     * Nulling the player after reset turns later player?. calls into no-ops; without a view holder
     * it logs the first ten stack lines instead of disposing the controls.
     */
    private suspend fun finishPlayback() {
        Timber.d("Finishing playback")
        if (viewHolder != null) {
            viewHolder?.binding?.controlsView?.dispose()
        } else {
            val stackTrace = Thread.currentThread().getStackTraceLines(10)
            Timber.w("Player view holder is not initialized yet, trance:\n$stackTrace")
        }
        player?.reset()
        player = null
    }

    /**
     * Playback starts right away when the window has focus; otherwise the start is stored and run
     * by onWindowFocusChanged.
     */
    private fun startWhenWindowFocused(start: () -> Unit) {
        if (hasWindowFocus()) {
            start()
        } else {
            pendingPlaybackStart = start
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // The field is cleared before the stored start runs, so the same start cannot run a second
        // time.
        if (hasFocus) pendingPlaybackStart?.also {
            pendingPlaybackStart = null
            it()
        }
    }

    /**
     * Builds a multi-view holder; setupMultiviewAnalytics needs the player that initPlayerWith has
     * just created.
     */
    private fun onStartPlayback(vm: PlaybackViewModel) = startWhenWindowFocused {
        val viewHolder = createViewHolder(isMultiView = true).apply {
            initPlayerWith(this)
        }

        player?.apply {
            setupMultiviewAnalytics(vm.bitmovinTelemetry, vm.newRelicTelemetry)
            applyCastTelemetry(vm.castTelemetry)
            loadPlayback(vm.playInfo, vm.contentItem, vm.playHead, vm.bitmovinTelemetry, vm.newRelicTelemetry)
        }

        showSubtitleSourceIfRequired(vm.playInfo, viewHolder)
    }

    /**
     * Builds a single-view holder; loadPlaybackAsync suspends, and its result is reported with the
     * channel id so the view model can update that channel's state. Exceptions are logged through
     * Timber.e.
     */
    private fun onStartSingleViewModePlayback(vm: SingleViewModePlaybackViewModel) = startWhenWindowFocused {
        val viewHolder = createViewHolder(isMultiView = false).apply {
            initPlayerWith(this)
        }

        player?.apply {
            applyCastTelemetry(vm.castTelemetry)
            scope.safely(Timber.Forest::e) {
                val result = loadPlaybackAsync(vm.playInfo, vm.contentItem, vm.playHead, vm.bitmovinTelemetry, vm.newRelicTelemetry)
                viewModel.onSingleViewModeChannelLoadResult(result, vm.channelId)
            }
        }

        showSubtitleSourceIfRequired(vm.playInfo, viewHolder)
    }

    /**
     * Reuses the existing player and view holder instead of building new ones; with no player
     * nothing happens.
     */
    private fun onSwitchPlayback(vm: SingleViewModePlaybackViewModel) = scope.safely(Timber.Forest::e) {
        player?.apply {
            applyCastTelemetry(vm.castTelemetry)
            addTiledLogOutput("Single mode. Setup analytics before playback finished")

            switchPlayback(vm.playInfo, vm.contentItem, vm.bitmovinTelemetry, vm.newRelicTelemetry).let {
                viewModel.onSingleViewModeChannelLoadResult(it, vm.channelId)
            }
        }
    }

    /**
     * Returns null when there is no player, so log lines sent before playback starts are dropped.
     */
    private fun addTiledLogOutput(output: String) = player?.log(output)

    private fun showSubtitleSourceIfRequired(playInfo: ContentPlayInfo, viewHolder: TiledPlayerViewHolderTv) {
        subtitleSourceIndicatorHelper.showSubtitleSourceIfRequired(
            viewHolder.binding.subtitleSource,
            playInfo.pipelineVersion
        )
    }

    private fun setupMultiviewAnalytics(
        staticBmAnalytics: TiledPlayerBitmovinTelemetry,
        staticNrAnalytics: TiledPlayerNewRelicTelemetry
    ) {
        // The local copy lets the non-null player be passed to the analytics; tile analytics are
        // wired only when the view holder implements MultiviewTileAnalyticsSource.
        val player = player
        if (player == null) {
            Timber.e("Player is not initialised yet, cannot init tile analytics")
            return
        }

        (viewHolder as? MultiviewTileAnalyticsSource)?.setMultiviewTileAnalyticsListener(
            MultiviewAnalyticsImpl().apply {
                registerBmBaseTelemetry(staticBmAnalytics)
                registerNewRelicBaseTelemetry(staticNrAnalytics)
                registerPlayer(player)
            }
        )
    }

    /**
     * ViewModelProvider keyed on this activity returns the same instance for the same class while
     * the activity's view model store lives, including across recreation.
     */
    private fun createPlayerViewModel() = ViewModelProvider(this, viewModelFactory)[TiledPlayerViewModel::class.java]
    private fun createNextPlaybackViewModel() = ViewModelProvider(
        this,
        viewModelFactory
    )[NextPlaybackViewModel::class.java]

    /**
     * The click listener captures the current player view model, so view-holder clicks reach the
     * view model and not the player directly.
     */
    private fun createViewHolder(isMultiView: Boolean) =
        viewHolderFactory.createViewHolder(this, isMultiView).apply {
            onClickListener = getViewHolderClickListener(viewModel)
        }

    private fun getViewHolderClickListener(viewModel: TiledPlayerViewModel) = object : TiledPlayerViewHolderTv.OnClickListener {
        override fun onOpenChannelSwitcherClick() {
            viewModel.onOpenChannelSwitcherClick()
        }

        override fun onCloseChannelSwitcherClick() {
            viewModel.onCloseChannelSwitcherClick()
        }

        override fun onSingleModeChannelSelected(channelId: Int) {
            viewModel.loadSingleViewModeChannel(SingleViewChannelId(channelId))
        }

        override fun onToggleOnBoardCameraAudioChannel() {
            viewModel.onToggleOnBoardCameraAudioChannel()
        }

        override fun onPlaybackMenuClickListener(isAudioMenu: Boolean) {
            viewModel.onPlaybackMenuOpenClick(isAudioMenu)
        }

        override fun onLiveNowBannerClick(contentId: Long) {
            viewModel.onLiveNowBannerClick(contentId)
        }

        override fun onDefaultAudioChangeListener(audioTrack: AudioTrackInfo.Track) {
            viewModel.onDefaultAudioChange(audioTrack)
        }

        override fun onDefaultSubtitleChangeListener(subtitleTrack: SubtitleTrackInfo.Track?) {
            viewModel.onDefaultSubtitleChange(subtitleTrack)
        }

        override fun onDefaultVideoQualityChangeListener(videoQuality: VideoQuality?) {
            viewModel.onVideoQualityChangeClick(videoQuality)
        }

        override fun onVideoQualityClickListener(showDialog: Boolean) {
            viewModel.onVideoQualityStateChange(showDialog)
        }
    }

    /**
     * Only an explicit true counts as open; a null value counts as closed.
     */
    private fun isChannelSwitcherOpened() = viewModel.onChannelSwitcherStateChange.value == true
    /**
     * Reports false when no view holder exists yet.
     */
    private fun isPlaybackControlsVisible() = viewHolder?.binding?.controlsView?.isControlsVisible() == true
    private fun isPlaybackMenuOpened() = viewModel.onPlaybackMenuStateChange.value
    /**
     * The end screen counts as visible only when its visibility is exactly VISIBLE.
     */
    private fun isEndScreenVisible() = viewHolder?.binding?.upNextEndScreen?.visibility == View.VISIBLE

    private fun attachEventListeners(player: TiledPlayer) {
        player.apply {
            onPlayerError { viewModel.onPlayerError(it) }
            playbackEvents.addEventListener(viewModel)
            playbackEvents.addEventListener(nextPlaybackViewModel)
            Timber.d("Player event listeners attached")
        }
    }

    private fun onMultiGridToggleChange(viewHolder: TiledPlayerViewHolderTv) = viewModel.is20GridItemEnabled
        .collectLatestWith(scope) { viewHolder.is20GridItemEnabled = it }

    /**
     * Each emitted pair selects the menu and its state. Example: (true, false) opens the subtitle
     * menu, and (false, true) closes the audio menu.
     */
    private fun onPlaybackMenuStateChange(viewHolder: TiledPlayerViewHolderTv) = viewModel.onPlaybackMenuStateChange
        .collectWith(
            scope,
            object : FlowCollector<Pair<Boolean, Boolean>> {
                override suspend fun emit(value: Pair<Boolean, Boolean>) {
                    val (isOpened, isAudioMenu) = value
                    if (isAudioMenu) {
                        toggleAudioMenu(viewHolder, isOpened)
                    } else {
                        toggleSubtitleMenu(viewHolder, isOpened)
                    }
                }
            }
        )

    private fun onSingleViewModeChannelStateChange(viewHolder: TiledPlayerViewHolderTv) =
        viewModel.singleViewModeChannelState.collectWith(
            scope,
            object : FlowCollector<Map<SingleViewChannelId, TiledPlayerViewModel.SingleModeChannelState>> {
                override suspend fun emit(value: Map<SingleViewChannelId, TiledPlayerViewModel.SingleModeChannelState>) {
                    viewHolder.asSingleViewModeHolder()?.updateChannelStateWith(value)
                }
            }
        )

    /**
     * Returns null for holders that are not single-view holders, so channel state updates are
     * skipped for them.
     */
    private fun TiledPlayerViewHolderTv.asSingleViewModeHolder() = this as? TiledPlayer.SingleViewModeViewsHolder

    private fun onVideoQualityStateChange(viewHolder: TiledPlayerViewHolderTv) = viewModel.onVideoQualityStateChange
        .collectLatestWith(scope) { isOpen ->
            if (!isOpen) return@collectLatestWith
            player?.getVideoQualityInfo()?.let { viewHolder.setupVideoQualities(it) }
        }

    private fun onVideoQualityChange() = viewModel.onVideoQualityChange.collectLatestWith(scope) {
        player?.changeVideoQuality(it)
    }

    /**
     * The only caller here passes two arguments, so the audio menu opens with null track info.
     */
    private fun toggleAudioMenu(
        viewHolder: TiledPlayerViewHolderTv,
        isOpen: Boolean,
        audioTrackInfo: AudioTrackInfo? = null
    ) {
        if (isOpen) {
            viewHolder.openAudioMenu(audioTrackInfo)
        } else {
            viewHolder.closeAudioMenu()
        }
    }

    private fun toggleSubtitleMenu(
        viewHolder: TiledPlayerViewHolderTv,
        isOpen: Boolean,
        subtitleTrackInfo: SubtitleTrackInfo? = null
    ) {
        if (isOpen) {
            viewHolder.openSubtitleMenu(subtitleTrackInfo)
        } else {
            viewHolder.closeSubtitleMenu()
        }
    }

    private fun onDefaultAudioChange() {
        viewModel.onDefaultAudioChange.collectWith(scope, object : FlowCollector<AudioTrackInfo.Track?> {
            override suspend fun emit(value: AudioTrackInfo.Track?) {
                // A null track is ignored, so the player's default audio is left as it is.
                value?.let { player?.changeDefaultAudio(it) }
            }
        })
    }

    private fun onDefaultSubtitleChange() = viewModel.onDefaultSubtitleChange.collectLatestWith(scope) {
        player?.changeDefaultSubtitle(it)
    }

    /**
     * Returns null and binds nothing when no player exists.
     */
    private fun initSubtitles(viewHolder: TiledPlayerViewHolderTv) = player?.run {
        bindSubtitleView(viewHolder.binding.subtitleView)
    }

    private fun updateUpNextInPlayerRailWith(contentItems: List<ContentItem>, viewHolder: TiledPlayerViewHolderTv) =
        viewHolder.setupMoreVideos(contentItems, onUpNextContentItemClick)

    /**
     * The player is torn down first; if the end screen is already visible the method then returns,
     * so a repeated event does not restart the fade or set the screen up again.
     */
    private fun showUpNextEndScreen(vm: EndScreenViewModel, viewHolder: TiledPlayerViewHolderTv) = viewHolder.binding.let { binding ->
        scope.safely {
            finishPlayback()
            binding.upNextEndScreen.apply {
                if (isVisible) return@safely

                animateEndScreenVisibility(this, show = true)

                setup(vm.items, vm.autoPlaySeconds)
                // Tray, main and autoplay actions all go to the same end-screen handler in
                // nextPlaybackViewModel.
                onTrayItemClick = { nextPlaybackViewModel.onEndScreenItemAction(it) }
                onMainItemClick = { nextPlaybackViewModel.onEndScreenItemAction(it) }
                onMainItemAutoplay = { nextPlaybackViewModel.onEndScreenItemAction(it) }
                onCloseClick = {
                    animateEndScreenVisibility(this, show = false)
                    viewModel.onPlayerCloseAction()
                }
            }
        }
    }

    /**
     * The fade starts from the view's current alpha, so a hide started mid-fade-in continues from
     * that alpha. Example: hiding from 0.6 moves alpha from 0.6 toward 0, and the view becomes
     * gone only when the animator ends.
     */
    private fun animateEndScreenVisibility(view: TvUpNextEndScreenView, show: Boolean) {
        val fromAlpha = view.alpha
        val toAlpha = if (show) 1F else 0F

        // The view must be visible before the fade-in, or the alpha change would not be seen.
        if (show) view.setVisible()

        val animator: FloatAnimator = PlayerAnimator.create()
        animator.onValue(object : SimpleAnimator.ValueListener {
            override fun onNewValue(value: Float) {
                view.alpha = value.interpolatedInRangeOf(fromAlpha, toAlpha)
            }
        })
        animator.onEnd { if (!show) view.setGone() }.start()
    }

    /**
     * Only key-down events count, and KEYCODE_SPACE is treated as play/pause too.
     */
    private fun KeyEvent.isMediaPlayPause() = action == KeyEvent.ACTION_DOWN &&
            PLAY_PAUSE_KEYS.contains(keyCode)

    /**
     * Stream type labels are set through setTextOrGone, and the quality button follows its
     * LiveData; player log output is enabled when the view model's upload flag is set.
     */
    private fun setupDiagnosticsViewModel(viewModel: TiledPlayerViewModel, viewHolder: TiledPlayerViewHolderTv) =
        viewHolder.binding.let { binding ->
            viewModel.apply {
                onVideoStreamTypeDiagnosticsInfo.observe(this@TiledPlayerActivityTv) {
                    binding.streamType.setTextOrGone(it)
                }

                onAudioStreamTypeDiagnosticsInfo.observe(this@TiledPlayerActivityTv) {
                    binding.audioStreamType.setTextOrGone(it)
                }

                onVideoQualityButtonVisibility.observe(this@TiledPlayerActivityTv) {
                    binding.controlsView.videoQualityButton.isVisible = it
                }
            }

            if (viewModel.isTiledPlayerLogUploadEnabled) {
                TiledPlayer.Companion.enableLogs(this@TiledPlayerActivityTv)
            }
        }

    private fun withPlayerViewHolder(block: TiledPlayerViewHolderTv.() -> Unit) {
        viewHolder?.let(block) ?: run {
            val stackTrace = Thread.currentThread().getStackTraceLines(10)
            Timber.w("Player view holder is not initialized yet, trance:\n$stackTrace")
        }
    }

    companion object {
        /**
         * Result code that onExitPlayer sets when the settings screen was requested.
         */
        const val RESULT_REQUEST_TILED_PLAYER_TOGGLE_SETTINGS = 1001
        private val PLAY_PAUSE_KEYS by lazy {
            setOf(
                KeyEvent.KEYCODE_MEDIA_PLAY,
                KeyEvent.KEYCODE_MEDIA_PAUSE,
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                KeyEvent.KEYCODE_SPACE
            )
        }
    }

    @Inject
    lateinit var crashlyticsLogsInteractor: CrashlyticsLogsInteractor

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var subtitleSourceIndicatorHelper: SubtitleSourceIndicatorHelper
}

/**
 * The context in the language chosen in the app, or null while the application cannot tell it
 * yet, such as before its language provider is set up.
 */
private fun Context.withCurrentLangLocale(): Context? =
    (applicationContext as? BaseApplication)?.let { app -> runCatching { app.applyAppLocale(this) }.getOrNull() }
