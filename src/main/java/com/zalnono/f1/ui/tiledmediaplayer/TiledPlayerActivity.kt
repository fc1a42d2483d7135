/*
 * Runs tiled playback in a landscape activity with hidden system UI. onCreate injects
 * dependencies, subscribes handlers to two view models' LiveData, creates the TiledPlayer from the
 * views holder, sets up native controls, and asks TiledPlayerViewModel to load playback from a
 * saved or intent play head; playback itself starts when onStartPlayback emits.
 * NextPlaybackViewModel drives the end screen, the next-item result, the up-next rail and the
 * live-now banner. Each exit path runs finishPlayback, which fades views out and resets and drops
 * the player, before setting a result and finishing. Event listeners are attached to the player in
 * onStart, after onCreate has created it.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.view.View
import com.zalnono.f1.utils.toGone
import com.zalnono.f1.utils.toInvisible
import com.zalnono.f1.utils.toVisible
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.evnono.clearvrenums.TimingType
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.di.MobileComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.livenow.LiveNowInfo
import com.zalnono.f1.interactors.playback.PlayHead
import com.zalnono.f1.interactors.playback.toPlayerPlayHead
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import com.zalnono.f1.ui.BaseActivity
import com.zalnono.f1.ui.PlayerLiveNowView
import com.zalnono.f1.ui.getRightEdgeLocationProvider
import com.zalnono.f1.ui.setInvisible
import com.zalnono.f1.ui.toViewType
import com.zalnono.f1.ui.dialog.InfoDialog
import com.zalnono.f1.ui.dialog.WatchLiveDialogFactory
import com.zalnono.f1.ui.login.LoginActivity
import com.zalnono.f1.ui.player.EndScreenViewModel
import com.zalnono.f1.ui.player.NextPlayback
import com.zalnono.f1.ui.player.NextPlaybackViewModel
import com.zalnono.f1.ui.player.PlayerDialogsDelegate
import com.zalnono.f1.ui.player.PlayerDialogsImpl
import com.zalnono.f1.ui.player.TiledPlayerViewHolderFactory
import com.zalnono.f1.ui.tiledmediaplayer.viewmodel.PlaybackViewModel
import com.zalnono.f1.ui.tiledmediaplayer.viewmodel.PlayerErrorViewModel
import com.zalnono.f1.ui.tiledmediaplayer.viewmodel.TiledPlayerViewModel
import com.zalnono.f1.ui.widget.findWebView
import com.zalnono.f1.utils.safely
import com.zalnono.f1.utils.setOnClickListenerDebounced
import javax.inject.Inject
import timber.log.Timber

/**
 * Fade duration used by the three wrappers below.
 */
private const val ANIM_DURATION = 300L

/**
 * These wrappers forward ANIM_DURATION to the imported utils functions of the same name, so they
 * fade over 300 ms.
 */
internal fun View.toGone() = toGone(ANIM_DURATION)

internal fun View.toInvisible() = toInvisible(ANIM_DURATION)

internal fun View.toVisible() = toVisible(ANIM_DURATION)

class TiledPlayerActivity :
    BaseActivity(),
    PlayerDialogsDelegate by PlayerDialogsImpl() {

    @Inject
    lateinit var tiledPlayerViewHolderFactory: TiledPlayerViewHolderFactory

    @Inject
    lateinit var diagnosticPreferences: DiagnosticsPreferencesManager

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var watchLiveDialogFactory: WatchLiveDialogFactory

    private lateinit var viewModel: TiledPlayerViewModel
    private lateinit var nextPlaybackViewModel: NextPlaybackViewModel

    // Lazy because the factory is injected in onCreate; the first read happens when the player is
    // created there, after injection.
    private val tiledPlayerViewsHolder by lazy {
        tiledPlayerViewHolderFactory.createViewHolder(layoutInflater)
    }
    // Reading this creates the views holder, so it must not be read before injection.
    private val binding: TiledPlayerViewsHolder.ViewBinding
        get() = tiledPlayerViewsHolder.binding
    private val scope: LifecycleCoroutineScope = lifecycleScope
    private var upNextRailPlayHeadDialog: InfoDialog? = null

    @Inject
    lateinit var tiledPlayerFactory: TiledPlayerFactory
    // Nullable because finishPlayback resets and clears it; after that, later player?. calls do
    // nothing.
    private var player: TiledPlayer? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("Tiled player activity created")
        // Must run before any injected field is read; viewModelFactory is used by the next
        // statement.
        MobileComponent.of(this)?.inject(this)
        registerPlayerDialogsHostActivity(this)

        viewModel = createPlayerViewModel().apply {
            onStartPlayback.observe(this@TiledPlayerActivity, ::onStartPlayback)
            onExitPlayer.observe(this@TiledPlayerActivity) { onExitPlayer(Unit) }
            onShowError.observe(this@TiledPlayerActivity, ::onShowError)
            onNavigateToLogin.observe(this@TiledPlayerActivity, ::onNavigateToLogin)
            onShowForceEmailVerification.observe(this@TiledPlayerActivity) { showForceEmailVerificationDialog() }
        }
        nextPlaybackViewModel = createNextPlaybackViewModel().apply {
            onShowEndScreen.observe(this@TiledPlayerActivity, ::showUpNextEndScreen)
            onPlayNextItem.observe(this@TiledPlayerActivity, ::playNextItem)
            onUpdateInPlayerRail.observe(this@TiledPlayerActivity, ::updateUpNextInPlayerRailWith)
            onShowPlayHeadDialog.observe(this@TiledPlayerActivity, ::showUpNextPlayHeadDialog)
            onShowUpsellMessage.observe(this@TiledPlayerActivity) { showUpsellDialog() }
            onExitPlayer.observe(this@TiledPlayerActivity) { onExitPlayer(Unit) }
            onLiveNowUpdate.observe(this@TiledPlayerActivity, ::updateLiveNow)
            onRemoveLiveNowBanner.observe(this@TiledPlayerActivity) { removeLiveNowBanner() }
        }

        // Created before setupNativeUi, which returns early without a player and would then skip
        // the web UI listeners and the cast-state callback.
        player = tiledPlayerFactory.createPlayer(this, tiledPlayerViewsHolder)
        nextPlaybackViewModel.loadUpNextItems()

        if (diagnosticPreferences.isTiledPlayerLogUploadEnabled) {
            TiledPlayer.enableLogs(this)
        }

        setContentView(binding.root)
        setupNativeUi(binding)

        // The saved play head takes precedence over the intent extra, so a recreated activity
        // resumes from what onSaveInstanceState stored; with neither present, null is passed to
        // loadPlayback.
        val savedPlayHead = savedInstanceState?.getSerializable(KEY_PLAY_HEAD) as? PlayHead
        val intentPlayHead = intent.getSerializableExtra(KEY_PLAY_HEAD) as? PlayHead
        val playHead = savedPlayHead ?: intentPlayHead
        viewModel.loadPlayback(playHead)
    }

    // Runs in a coroutine because release suspends; the caller gets VERIFY_EMAIL_RESULT after
    // playback is torn down.
    private fun showForceEmailVerificationDialog() = scope.safely {
        Timber.d("Exit player to show force email verification dialog")
        release()
        setResult(VERIFY_EMAIL_RESULT)
        finish()
    }

    private fun onShowError(viewModel: PlayerErrorViewModel) {
        // Only the ErrorCodeDialog variant is shown; any other error model is ignored here.
        if (viewModel is PlayerErrorViewModel.ErrorCodeDialog) {
            showPlayerErrorDialog(
                viewModel.title,
                viewModel.message,
                viewModel.errorCode,
                viewModel.onDismiss,
                viewModel.onClose,
                viewModel.ctaLabel,
            )
        }
    }

    // Playback is released before the login screen is opened, then this activity finishes with
    // RESULT_CANCELED.
    private fun onNavigateToLogin(logoutReason: AppEvents.SignIn.CameFromSource) = scope.safely {
        Timber.d("Exit player and navigate to login")
        release()
        LoginActivity.startForResult(this@TiledPlayerActivity, logoutReason)
        finishAsCanceled(this@TiledPlayerActivity)
    }

    /**
     * A Vod play head is saved at the content position the player's view last reported, so the
     * recreated activity resumes there; a live one is saved as started (live edge or from the start).
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved before playback has started, so a recreation falls back to the intent
        // play head.
        val playHead = viewModel.onStartPlayback.value?.playHead ?: return
        val report = binding.tiledPlayerView.getCurrentTimingReport(TimingType.CONTENT_TIME)
        // The position is divided by 1000 to give seconds, so a report of 125000 ms saves
        // PlayHead.Vod(125); without a timing report the original play head is kept.
        outState.putSerializable(
            KEY_PLAY_HEAD,
            if (playHead is PlayHead.Vod && report != null) PlayHead.Vod(report.currentPositionInMilliseconds / 1000) else playHead,
        )
    }

    override fun onPause() {
        super.onPause()
        // Live-now polling is stopped on every pause and started again in onResume.
        nextPlaybackViewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        nextPlaybackViewModel.startLiveNowPolling()
    }

    // Runs on every start: the dispatcher is set up before listeners are attached, and both calls
    // are skipped once finishPlayback has cleared the player.
    override fun onStart() {
        super.onStart()
        player?.setupPlaybackEventDispatcher()
        player?.attachEventListeners()
    }

    // Exit requests from either view model end here: playback is released, then the activity
    // finishes as cancelled.
    private fun onExitPlayer(action: Unit) = scope.safely {
        release()
        finishAsCanceled(this@TiledPlayerActivity)
    }

    private fun onStartPlayback(viewModel: PlaybackViewModel) {
        val playInfo = viewModel.playInfo
        val playHead = viewModel.playHead
        Timber.v("Initiate playback for: $playInfo & playHead: $playHead")
        // Resolves to the private extension below, since it takes the whole PlaybackViewModel.
        player?.loadPlayback(viewModel)
        // The play info's up-next jitter is handed to the next-playback model together with the
        // start.
        nextPlaybackViewModel.onAutoPlayJitter(viewModel.playInfo.upNextJitter)
    }

    // Cast telemetry is applied first, then the member loadPlayback receives the play info,
    // content item, play head and both telemetry objects.
    private fun TiledPlayer.loadPlayback(model: PlaybackViewModel) {
        applyCastTelemetry(model.castTelemetry)
        loadPlayback(model.playInfo, model.contentItem, model.playHead, model.bitmovinTelemetry, model.newRelicTelemetry)
    }

    // Keyed to this activity, so ViewModelProvider returns the same instance after a configuration
    // change.
    private fun createPlayerViewModel(): TiledPlayerViewModel =
        ViewModelProvider(this, viewModelFactory).get(TiledPlayerViewModel::class.java)

    private fun createNextPlaybackViewModel(): NextPlaybackViewModel =
        ViewModelProvider(this, viewModelFactory).get(NextPlaybackViewModel::class.java)

    // Back does not finish directly; the view model decides and answers through onExitPlayer.
    override fun onBackPressed() {
        viewModel.onPlayerCloseAction()
    }

    // Returns true at once while the end screen is set up in a coroutine after playback has been
    // torn down; tray, main item, autoplay and close all report back to the view models.
    private fun showUpNextEndScreen(endScreenViewModel: EndScreenViewModel): Boolean {
        scope.safely {
            finishPlayback()
            binding.upNextEndScreen.run {
                toVisible()
                setup(endScreenViewModel.items, endScreenViewModel.autoPlaySeconds)
                onTrayItemClick = { nextPlaybackViewModel.onEndScreenItemAction(it) }
                onMainItemClick = { nextPlaybackViewModel.onEndScreenItemAction(it) }
                onMainItemAutoplay = { nextPlaybackViewModel.onEndScreenItemAction(it) }
                onCloseClick = {
                    binding.upNextEndScreen.toGone()
                    viewModel.onPlayerCloseAction()
                }
            }
        }
        return true
    }

    // Fades the player view, web UI, every native control and the banner over 120 ms, ends the
    // tray session, then resets and clears the player so a second call skips the reset.
    private suspend fun finishPlayback() {
        Timber.d("Finishing playback")
        listOf(
            binding.tiledPlayerView,
            binding.tiledPlayerWebUi,
            *binding.nativeControls.toTypedArray(),
            binding.liveNow,
        ).forEach {
            it.toGone(VIEW_FADE_OUT_MS)
        }
        binding.upNextTray.endSession {}
        player?.reset()
        player = null
    }

    // Playback is torn down, then this activity finishes with SELECT_NEXT_RESULT carrying the next
    // play head and content item as extras.
    private fun playNextItem(nextPlayback: NextPlayback) = scope.safely {
        finishPlayback()
        val resultIntent = Intent().apply {
            putExtra(KEY_PLAY_HEAD, nextPlayback.playHead)
            putExtra(KEY_NEX_PLAYBACK_ITEM, nextPlayback.contentItem)
        }
        setResult(SELECT_NEXT_RESULT, resultIntent)
        finish()
    }

    private fun updateUpNextInPlayerRailWith(contentItems: List<ContentItem>) {
        // An empty list disables the tray and leaves the more-videos views untouched, returning
        // before any tray wiring.
        val hideUpNextRail = contentItems.isEmpty()
        binding.enableMoreVideosViews(!hideUpNextRail)
        binding.upNextTray.enable(!hideUpNextRail)
        if (hideUpNextRail) return
        binding.run {
            upNextTray.setPlayerViews(listOf(tiledPlayerWebUi))
            upNextTray.bypassTouchEventsForAreaOf(scrubBarArea)
            upNextTray.setPlayerTouchOverlay(playerTouchOverlay as FrameLayout)
            // Other elements fade as the tray slides in, e.g. progress 0.25 sets their alpha to
            // 0.75.
            upNextTray.setOnTraySlideProgress { progress ->
                val hide = 1 - progress
                getVisibleNonUpNextRailElements().forEach { it.alpha = hide }
            }
            upNextTray.onItemPressed = {
                nextPlaybackViewModel.onInPlayerRailItemClick(it)
            }
            upNextTray.updateWith(contentItems)
        }
    }

    // Disabling does nothing here. When enabled, the two more-videos views are shown only if some
    // native control is visible, and they are added to nativeControls so later show and hide of
    // the controls covers them too.
    private fun TiledPlayerViewsHolder.ViewBinding.enableMoreVideosViews(isEnabled: Boolean) {
        if (!isEnabled) return
        val toFilter = listOf(moreVideosButton, moreVideosIcon)
        if (nativeControls.any { it.isVisible }) {
            toFilter.forEach { it.toVisible() }
        }
        moreVideosButton.text = dictionary.getText("more_videos")
        toFilter.forEach { view ->
            view.setOnClickListenerDebounced {
                binding.upNextTray.open()
            }
        }
        nativeControls.addAll(toFilter)
    }

    // Builds the set the tray fades, adding the player's web view when one is found, and keeps
    // only the elements visible at that moment.
    private fun getVisibleNonUpNextRailElements(): List<View> {
        return mutableListOf(binding.playerBackIcon, binding.moreVideosButton, binding.moreVideosIcon).apply {
            binding.tiledPlayerView.findWebView()?.let {
                add(it)
            }
        }.filter { it.isVisible }
    }

    // A play head that is not Live is passed on as null because of the safe cast; the dialog is
    // kept in upNextRailPlayHeadDialog.
    private fun showUpNextPlayHeadDialog(contentItem: ContentItem) {
        watchLiveDialogFactory.createWith(
            WatchLiveDialogFactory.Args(
                activity = this,
                onAction = { playHead ->
                    nextPlaybackViewModel.onPlayHeadDialogResult(contentItem, playHead.toPlayerPlayHead() as? PlayHead.Live)
                },
            ),
        ).apply { show() }.also {
            upNextRailPlayHeadDialog = it
        }
    }

    // Converts the banner delay from seconds to milliseconds, e.g. 8 becomes 8000; only a
    // DISMISSIBLE banner is shown at once, and other types are only set up.
    private fun updateLiveNow(liveNowInfo: LiveNowInfo) {
        val bannerType = liveNowInfo.toViewType()
        val model = PlayerLiveNowView.ViewModel(
            id = liveNowInfo.contentId,
            type = bannerType,
            slogan = liveNowInfo.liveSlogan,
            title = liveNowInfo.title,
            startOffsetProvider = binding.backIconAnchor.getRightEdgeLocationProvider(),
            autoDismissDelayMils = liveNowInfo.autoDismissDelaySec * 1000L,
            onClick = { nextPlaybackViewModel.onLiveNowClick(liveNowInfo.contentId) },
        )
        binding.liveNow.setup(model)
        if (bannerType == PlayerLiveNowView.BannerType.DISMISSIBLE) {
            binding.liveNow.show()
        }
    }

    // Hides the banner with the 300 ms fade, then disposes it.
    private fun removeLiveNowBanner() {
        binding.liveNow.toInvisible()
        binding.liveNow.dispose()
    }

    override fun isLandscapeActivity(): Boolean = true
    override fun isOverlayLoggerSupported(): Boolean = diagnosticPreferences.isOverlayLogsEnabled
    override fun isSystemUiHidden(): Boolean = true

    // The banner starts invisible and the tray disabled until rail items arrive.
    private fun setupNativeUi(binding: TiledPlayerViewsHolder.ViewBinding) {
        binding.liveNow.setInvisible()
        binding.upNextTray.enable(false)
        binding.playerBackIcon.setOnClickListenerDebounced {
            viewModel.onPlayerCloseAction()
        }
        // Shared by both web UI listeners: native controls follow the web controls' visibility
        // with the 300 ms fade, and the banner shows or hides over LIVE_NOW_FADE_MS.
        val onWebControlsVisibility: (Boolean) -> Unit = { visible ->
            binding.nativeControls.forEach { if (visible) it.toVisible() else it.toInvisible() }
            if (visible) {
                binding.liveNow.show(LIVE_NOW_FADE_MS)
            } else {
                binding.liveNow.hide(LIVE_NOW_FADE_MS)
            }
        }
        val player = player ?: return
        binding.tiledPlayerWebUi.addEventListener(TiledPlayerControlsVisibilityListener(onWebControlsVisibility))
        // When settings open, the banner is dismissed, native controls are hidden and the tray is
        // disabled; when they close, only the tray is enabled again.
        binding.tiledPlayerWebUi.addEventListener(TiledPlayerSettingsVisibilityListener { visible ->
            if (visible) {
                binding.liveNow.dismiss(PlayerLiveNowView.DismissReason.HIDE_UI)
                onWebControlsVisibility(false)
            }
            binding.upNextTray.enable(!visible)
        })
        // Only STARTED and ENDED are forwarded; other cast states are ignored.
        player.onCastStateChange = { state ->
            when (state) {
                TiledPlayer.CastState.STARTED -> nextPlaybackViewModel.onCastStarted()
                TiledPlayer.CastState.ENDED -> nextPlaybackViewModel.onCastEnded()
                else -> {}
            }
        }
    }

    // Player errors go to TiledPlayerViewModel, and both view models are added as playback event
    // listeners.
    private fun TiledPlayer.attachEventListeners() {
        onPlayerError { error ->
            viewModel.onPlayerError(error)
        }.also {
            playbackEvents.addEventListener(viewModel)
            playbackEvents.addEventListener(nextPlaybackViewModel)

            Timber.d("Player event listeners attached")
        }
    }

    // Disposes the live-now banner before the shared teardown in finishPlayback.
    private suspend fun release() {
        binding.liveNow.dispose()
        finishPlayback()
    }

    private fun finishAsCanceled(activity: Activity) {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }

    // KEY_PLAY_HEAD is internal because the same key carries the play head in the intent, in saved
    // state and in the result extras; the two result codes are distinct values.
    companion object {
        private const val KEY_NEX_PLAYBACK_ITEM = "KEY_NEX_PLAYBACK_ITEM"
        private const val SELECT_NEXT_RESULT = 9487593
        internal const val KEY_PLAY_HEAD = "KEY_PLAY_HEAD"
        private const val VIEW_FADE_OUT_MS = 120L
        private const val LIVE_NOW_FADE_MS = 300L
        const val VERIFY_EMAIL_RESULT = 9487592
    }
}
