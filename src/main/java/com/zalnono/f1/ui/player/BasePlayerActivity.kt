/*
 * Hosts full-screen video playback. On create it observes the NextPlaybackViewModel events and
 * binds the PlayerSwitcher to the player layout holder, seeking from a saved or passed PlayHead,
 * and it finishes at once when no current content item exists. Player callbacks come in through
 * PlayerSwitcherListener, drive the HUD through the hud visibility manager and show error dialogs.
 * At the end of live or VOD content they ask the view model for an up-next end screen. The view
 * model's events come back as LiveData and either show that screen or finish the activity with a
 * result code and an intent for the caller. Lifecycle callbacks keep the switcher and
 * PlaybackUseCase in step, attaching in onStart and detaching in onStop under this instance's
 * identity hash.
 */
package com.zalnono.f1.ui.player

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.isChromecastAvailable
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractor
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.di.AppComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.apprating.AppRatingEventConsumer
import com.zalnono.f1.interactors.drmode.DrModeState
import com.zalnono.f1.interactors.livenow.LiveNowInfo
import com.zalnono.f1.interactors.playback.PlayHead
import com.zalnono.f1.interactors.playback.PlaybackUseCase
import com.zalnono.f1.interactors.playback.PlayerSwitcher
import com.zalnono.f1.interactors.playback.PlayerSwitcherListener
import com.zalnono.f1.interactors.playback.toPlayerPlayHead
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase
import com.zalnono.f1.interactors.verify_email.awaitForced
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.DriverInfo
import com.zalnono.f1.model.PrimaryChannelType
import com.zalnono.f1.model.isLive
import com.zalnono.f1.ui.BaseActivity
import com.zalnono.f1.ui.hideSystemUi
import com.zalnono.f1.ui.isResumed
import com.zalnono.f1.ui.dialog.CloseableDialog
import com.zalnono.f1.ui.dialog.InfoDialog
import com.zalnono.f1.ui.dialog.WatchLiveDialogFactory
import com.zalnono.f1.ui.login.LoginActivity
import com.zalnono.f1.utils.RequestCode
import com.zalnono.f1.utils.disposeIfNot
import com.zalnono.f1.utils.safely
import com.bitmovin.player.PlayerView
import com.bitmovin.player.casting.BitmovinCastManager
import io.reactivex.disposables.Disposable
import java.io.Serializable
import javax.inject.Inject
import timber.log.Timber

/**
 * Dialog methods are delegated to a PlayerDialogsImpl instance, which is linked to this activity
 * through registerPlayerDialogsHostActivity in onCreate.
 */
open class BasePlayerActivity : BaseActivity(),
    PlayerSwitcherListener,
    PlayerHostActivity,
    PlayerDialogsDelegate by PlayerDialogsImpl() {

    private val baseApplication by lazy { application as BaseApplication }
    /**
     * Built on first use from the application with this activity. Reading hudVisibilityManager
     * also builds it, because the manager is taken from the holder.
     */
    private val playerLayoutHolder by lazy { baseApplication.createPlayerLayoutHolder(this) }
    private val hudVisibilityManager by lazy { playerLayoutHolder.hudVisibilityManager }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var configuration: Configuration
    @Inject
    lateinit var crashlyticsLogsInteractor: CrashlyticsLogsInteractor
    @Inject
    lateinit var playbackUseCase: PlaybackUseCase
    @Inject
    lateinit var playerSwitcher: PlayerSwitcher
    @Inject
    lateinit var watchLiveDialogFactory: WatchLiveDialogFactory
    @Inject
    lateinit var dictionary: DictionaryRepo
    @Inject
    lateinit var playerAnalyticsInteractor: VideoPlayerAnalyticsInteractor
    @Inject
    lateinit var appRatingEventConsumer: AppRatingEventConsumer
    @Inject
    lateinit var verifyEmailTriggerUseCase: VerifyTriggerUseCase

    /**
     * The same key is passed to attachPlayerSwitcher and detach, so both calls refer to this
     * activity instance.
     */
    private val identityHash get() = System.identityHashCode(this)
    private var bitmovinCastManager: BitmovinCastManager? = null

    private var isCastAvailable = false

    private var currentLiveDuration: Long = 0

    /**
     * Set by the first onLiveFeedEnded so that later calls return early and the end screen is
     * requested only once.
     */
    private var isLiveFeedEnded: Boolean = false
    /**
     * Becomes true when the end screen was requested before the VOD reached its end, so onVodEnded
     * then finishes instead of requesting it again.
     */
    private var isVodEndedPriorEnd: Boolean = false
    /**
     * Updated by the holder's rail visibility callback. While either up-next flag is true, key and
     * touch events skip the HUD handling.
     */
    private var isUpNextInPlayerRailVisible = false
    private var isUpNextVisible = false

    private var liveNowDisposable: Disposable? = null

    /**
     * Flipped by the drivers-list toggle and cleared by back handling or by choosing a channel
     * other than the on-board camera. The value is only reported to Crashlytics.
     */
    private var isBitmovinChannelSwitcherOpened: Boolean = false

    lateinit var nextPlaybackViewModel: NextPlaybackViewModel
    /**
     * Kept so that the dialog opened from a rail item can be closed before the end screen is
     * shown.
     */
    protected var upNextRailPlayHeadDialog: CloseableDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before any use of the lateinit fields; createNextPlaybackViewModel
        // already needs viewModelFactory.
        AppComponent.of(this)?.inject(this)
        registerPlayerDialogsHostActivity(this)

        nextPlaybackViewModel = createNextPlaybackViewModel()

        // Observers use this activity as lifecycle owner and are registered before
        // preparePlayerComponents calls loadUpNextItems, so the results reach them.
        nextPlaybackViewModel.onShowEndScreen.observe(this) { onShowUpNextEndScreen(it) }
        nextPlaybackViewModel.onPlayNextItem.observe(this) { onPlayNextItem(it) }
        nextPlaybackViewModel.onUpdateInPlayerRail.observe(this) { onUpdateUpNextInPlayerRailWith(it) }
        nextPlaybackViewModel.onShowPlayHeadDialog.observe(this) { showUpNextPlayHeadDialog(it) }
        nextPlaybackViewModel.onShowUpsellMessage.observe(this) { showUpsellMessage() }
        nextPlaybackViewModel.onExitPlayer.observe(this) { finishActivityAsCanceled() }

        // Must run before preparePlayerComponents, because bind reads isCastAvailable and
        // isCastConnected.
        attachToCastManager(baseApplication)
        // A play head in the saved state takes precedence over the intent extra. A missing key or
        // a value of another type gives null, and the seek offset then becomes 0.
        val playHead = (savedInstanceState?.getSerializable("KEY_PLAY_HEAD") as? PlayHead)
            ?: intent.getSerializableExtra("KEY_PLAY_HEAD") as? PlayHead
        // A false result means there was no current content item, and the activity ends as
        // canceled.
        if (preparePlayerComponents(playHead)) {
            appRatingEventConsumer.onPlaybackStarted()
        } else {
            finishActivityAsCanceled()
            Timber.w("Forcibly finish BasePlayerActivity because there is no available ContentItem")
        }
    }

    /**
     * Returns whether a content item was set up. The seek offset is the VOD position or the live
     * time shift, for example PlayHead.Live with timeShift 120000 passes 120000, and a null play
     * head passes 0.
     */
    private fun preparePlayerComponents(playHead: PlayHead?) = with(playerLayoutHolder) {
        currentLiveDuration = System.currentTimeMillis()
        val playerViews = playerViews
        // Both player views of the holder's pair are switched to fullscreen before anything is
        // bound to them.
        playerViews.first.enterFullscreen()
        playerViews.second.enterFullscreen()
        val setupContentItem = setupContentItem()
        if (setupContentItem) {
            val seekOffset = when (playHead) {
                is PlayHead.Vod -> playHead.position
                is PlayHead.Live -> playHead.timeShift
                else -> 0L
            }
            playerSwitcher.bind(
                this@BasePlayerActivity,
                this,
                isCastAvailable,
                isCastConnected(),
                seekOffset
            )
            // Up-next items are loaded only after a successful bind.
            nextPlaybackViewModel.loadUpNextItems()
        }
        return@with setupContentItem
    }

    private fun attachToCastManager(app: BaseApplication) {
        // When Chromecast is unavailable the manager stays null, so isCastAvailable stays false
        // and isCastConnected returns false.
        if (app.isChromecastAvailable()) {
            bitmovinCastManager = BitmovinCastManager.getInstance()
            bitmovinCastManager?.apply {
                updateContext(this@BasePlayerActivity)
                isCastAvailable = true
            }
        }
    }

    private fun isCastConnected(): Boolean {
        return bitmovinCastManager?.isConnected ?: false
    }

    override fun onBackPressed() {
        // If the holder consumed the back action, the channel switcher is recorded as closed.
        // Otherwise playback exit cleanup runs and default back handling follows, provided the
        // activity is not already destroyed.
        if (handleBackAction()) {
            isBitmovinChannelSwitcherOpened = false
            reportBitmovinChannelSwitcherState()
        } else {
            playerSwitcher.onPlayerExit()
            crashlyticsLogsInteractor.clearContentSpecificPlaybackKeys()
            playerAnalyticsInteractor.setCameFromUpNext(null)
            if (!isDestroyed) {
                super.onBackPressed()
            }
        }
    }

    private fun handleBackAction(): Boolean {
        // The holder takes part in back handling only when it implements PlayerBackActionListener;
        // otherwise back always exits.
        return if (playerLayoutHolder is PlayerBackActionListener) {
            (playerLayoutHolder as PlayerBackActionListener).onBackAction()
        } else {
            false
        }
    }

    override fun onSwitchToOnBoardCamera(item: DriverInfo) {
        playerSwitcher.switchToOnBoardCamera(item)
    }

    override fun onToggleOnBoardCameraAudioChannel(): Boolean {
        return playerSwitcher.toggleOnBoardCameraAudioChannel()
    }

    override fun isTeamRadioActive(): Boolean {
        return playerSwitcher.isTeamRadioActive()
    }

    private fun setupContentItem(): Boolean {
        val contentItem = playbackUseCase.currentContentItem
        // The holder is set up only when PlaybackUseCase has a current item. The boolean result
        // decides whether the player gets bound at all.
        contentItem?.apply {
            playerLayoutHolder.setup(this)
        }
        return contentItem != null
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUi()
        }
    }

    override fun onDrModeState(state: DrModeState) {
        if (state.enabled) {
            playerSwitcher.disconnectChromecastIfNeeded()
        }
        super.onDrModeState(state)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // While an up-next screen or rail is visible, keys go straight to default handling.
        // Otherwise the HUD manager, then the holder, and only then the default handler get the
        // event, and the first that consumes it wins.
        if (isUpNextVisible || isUpNextInPlayerRailVisible) {
            return super.dispatchKeyEvent(event)
        }

        if (hudVisibilityManager.dispatchKeyEvent(event)) {
            return true
        }

        if (playerLayoutHolder.dispatchKeyEvent(event)) {
            return true
        }

        return super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Touches are never consumed here. A finger lift outside the visible rail also shows the
        // HUD, which takes into account whether casting is active.
        if (isUpNextInPlayerRailVisible) {
            return super.dispatchTouchEvent(ev)
        }

        when (ev.action) {
            MotionEvent.ACTION_UP -> {
                hudVisibilityManager.showHud(isCasting())
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onChannelChoose(type: PrimaryChannelType, playbackUrl: String, reportingName: String?) {
        hudVisibilityManager.keepHudOpened()

        playerSwitcher.switchTo(playbackUrl, type, reportingName)
        // Choosing an on-board camera leaves the drivers list open so another driver can be
        // picked; any other channel closes it.
        if (type != PrimaryChannelType.ON_BOARD_CAMERA) {
            hudVisibilityManager.hideDriversList()
            isBitmovinChannelSwitcherOpened = false
            reportBitmovinChannelSwitcherState()
        }
    }

    override fun onToggleDriversList() {
        hudVisibilityManager.toggleDriversList()
        isBitmovinChannelSwitcherOpened = !isBitmovinChannelSwitcherOpened
        reportBitmovinChannelSwitcherState()
        hudVisibilityManager.hideHudAfterDelay(isCasting())
    }

    private fun reportBitmovinChannelSwitcherState() {
        // Reports "OPEN" or "CLOSED" only for content with more than one primary channel. For
        // example, three channels with the switcher opened give "OPEN", while one channel, null
        // channels or no current item give null.
        val channelSwitcherState: String? = playbackUseCase.currentContentItem
            ?.let {
                if ((it.primaryChannels?.size ?: 0) > 1) {
                    if (isBitmovinChannelSwitcherOpened) "OPEN" else "CLOSED"
                } else {
                    null
                }
            }
        crashlyticsLogsInteractor.setChannelSwitcher(channelSwitcherState)
    }

    override fun onSuccess() {
        playerLayoutHolder.completeSwitch()
        hudVisibilityManager.settingsClosed()
        hudVisibilityManager.hideHudAfterDelay(isCasting())
    }

    override fun onError(title: String, message: String, errorCode: String) {
        // Errors are ignored unless the activity is resumed, so no dialog is built while it is in
        // the background.
        if (!isResumed) return

        onErrorCalled()
        // The first action finishes the activity as canceled and the second does nothing.
        showPlayerErrorDialog(title, message, errorCode, { finishActivityAsCanceled() }, {})
    }

    override fun onError(title: String, message: String, errorResId: Int) {
        if (!isResumed) return

        onErrorCalled()
        // The resource id is resolved to a string and shown as the error code in a full-page
        // dialog with the dictionary's retry label.
        InfoDialog.Builder(this@BasePlayerActivity)
            .setTitle(title)
            .setMessage(message)
            .setPrimaryBtnLabel(dictionary.getText("retry"))
            .setErrorCode(getString(errorResId))
            .setIsFullPageDialog(true)
            .setIsNavBarHidden(true)
            .build()
            .show()
    }

    override fun onSourceError(title: String?, message: String?, errorCode: String?) {
        if (!isResumed) return

        onErrorCalled()
        // Null texts become empty strings. Both dismissing and closing the dialog end the player
        // as canceled.
        InfoDialog.Builder(this@BasePlayerActivity)
            .setTitle(title ?: "")
            .setMessage(message ?: "")
            .setErrorCode(errorCode ?: "")
            .setIsNavBarHidden(true)
            .setDismissAction { finishActivityAsCanceled() }
            .setCloseAction { finishActivityAsCanceled() }
            .build()
            .show()
    }

    override fun onLiveFeedEnded(timeShiftMs: Long, upNextJitterMs: Long) {
        if (isLiveFeedEnded) return
        isLiveFeedEnded = true

        // The tray fades out first, and the end screen request carries the live time shift and
        // jitter to the view model.
        playerLayoutHolder.fadeOutUpNextTray {
            nextPlaybackViewModel.loadAutoPlayEndScreen(timeShiftMs, upNextJitterMs)
        }
    }

    override fun onLiveForciblyStopped() {
        finishActivityAsCanceled()
    }

    override fun onVodEnded() {
        // The end screen is requested here only when up-next is enabled and it was not already
        // requested near the end. In every other case the player just closes.
        if (configuration.upNext.enabled && !isVodEndedPriorEnd) {
            showVodAutoPlayEndScreen()
        } else {
            finishActivityAsCanceled()
        }
    }

    private fun finishActivityAsCanceled() {
        // Every plain exit returns RESULT_CANCELED with an empty intent, and the caller tells
        // outcomes apart by the result code.
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    override fun onCastStart() {
        hudVisibilityManager.hideSwitcherLayoutImmediately()
        nextPlaybackViewModel.onCastStarted()
    }

    override fun onCastStarted() {
        hudVisibilityManager.showDetailsWhenCasting()
    }

    override fun onCastEnded() {
        hudVisibilityManager.showHud(isCasting())
        nextPlaybackViewModel.onCastEnded()
    }

    override fun onCastNextContent() {
        hudVisibilityManager.hideSwitcherLayoutImmediately()
    }

    override fun startLoginActivity(logoutReason: AppEvents.SignIn.CameFromSource) {
        LoginActivity.startForResult(this, logoutReason)

        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The login request code with result 1003 from the launched screen leads to the panic mode
        // dialog.
        if (requestCode == RequestCode.LOGIN && resultCode == 1003) {
            // Result code 1003 for the login request opens the panic mode dialog.
            showPanicModeDialog()
        }
    }

    private fun showPanicModeDialog() {
        InfoDialog.Builder(this@BasePlayerActivity)
            .setTitle(dictionary.getText("error_generic_message"))
            .setMessage(dictionary.getText("modal_panic_message"))
            .build()
            .show()
    }

    /**
     * Any pending channel or on-board camera switch in the holder is cancelled, and the error is
     * counted for app rating.
     */
    protected fun onErrorCalled() {
        playerLayoutHolder.cancelSwitch()
        playerLayoutHolder.cancelObcSwitch()
        appRatingEventConsumer.onPlaybackError()
    }

    override fun onStart() {
        // The switcher is started and attached to PlaybackUseCase before the superclass onStart
        // runs.
        onStartInternal()
        super.onStart()
    }

    private fun onStartInternal() {
        playerSwitcher.onStart()
        playbackUseCase.attachPlayerSwitcher(playerSwitcher, identityHash)
    }

    override fun onStop() {
        // The inactivity time is captured before detaching. onResume later compares against it
        // through isTimeOut.
        playbackUseCase.capturePlaybackInactivityTime()
        playerSwitcher.onStop()
        playbackUseCase.detach(identityHash)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // When the configured inactivity timeout has passed, the activity finishes without
        // resuming the player, keeping the screen on or starting live-now polling.
        if (playbackUseCase.isTimeOut(configuration.inactiveTimeoutMinutesBm, isCasting())) {
            finishActivityAsCanceled()
            return
        }
        onResumeInternal()
    }

    private fun onResumeInternal() {
        // The screen is kept awake only between onResume and onPause, where the flag is cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        playerSwitcher.onResume()
        showEmailVerificationWhenRequired()
        onResumeLiveNow()
    }

    /**
     * Runs in lifecycleScope through safely. awaitForced suspends until a forced verification is
     * due, and the player then finishes with RESULT_VERIFY_EMAIL so the caller can show the
     * dialog.
     */
    private fun showEmailVerificationWhenRequired() =
        lifecycleScope.safely {
            val trigger = verifyEmailTriggerUseCase.awaitForced()

            // Exit player so that the force verification dialog can be shown
            Timber.d("Exit player to show force email verification dialog")
            setResult(RESULT_VERIFY_EMAIL)
            finish()
        }

    private fun onResumeLiveNow() {
        // region Live Now
        nextPlaybackViewModel.apply {
            onLiveNowUpdate.observe(
                this@BasePlayerActivity,
                this@BasePlayerActivity::onLiveNowUpdate
            )
            onRemoveLiveNowBanner.observe(
                this@BasePlayerActivity,
                this@BasePlayerActivity::onRemoveLiveNowBanner
            )

            // Polling starts after both observers are registered, so the first update or banner
            // removal reaches the holder.
            startLiveNowPolling()
        }
        // endregion
    }

    private fun onLiveNowUpdate(info: LiveNowInfo) {
        playerLayoutHolder.onLiveNowUpdate(info)
    }

    private fun onRemoveLiveNowBanner(unit: Unit) {
        playerLayoutHolder.removeLiveNowBanner()
    }

    override fun onPause() {
        // The switcher is paused before the superclass onPause, and the view model is paused last.
        playerSwitcher.onPause()
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        liveNowDisposable.disposeIfNot()
        nextPlaybackViewModel.onPause()
    }

    override fun onDestroy() {
        // The inactivity timeout is reset, then the switcher and holder release their resources
        // before the superclass onDestroy.
        playbackUseCase.resetInactivityTimeout()
        playerSwitcher.onDestroy()
        playerLayoutHolder.onDestroy()
        super.onDestroy()
    }

    override fun onPlayPressed() {
        // Checked before the toggle: pressing while playing pauses, so the HUD stays open, and
        // pressing while paused resumes, so the HUD hides after a delay.
        if (isPlaying()) {
            hudVisibilityManager.keepHudOpened()
        } else {
            hudVisibilityManager.hideHudAfterDelay(isCasting())
        }
        playerSwitcher.onPlayPressed()
    }

    override fun onForwardPressed() {
        hideHudDelayedOnSkip()
        hudVisibilityManager.refreshScrub()
        // SKIP_INTERVAL of 10 gives seekByInterval(10.0) here and seekByInterval(-10.0) for
        // rewind.
        playerSwitcher.seekByInterval(SKIP_INTERVAL.toDouble())
    }

    override fun onRewindPressed() {
        hideHudDelayedOnSkip()
        hudVisibilityManager.refreshScrub()
        playerSwitcher.seekByInterval((-SKIP_INTERVAL).toDouble())
    }

    override fun isPlaying() = playerSwitcher.isPlaying()

    override fun isCasting() = playerSwitcher.isCasting()

    override fun isPresentationChannelEnabled() = configuration.isPresentationChannelHintOverlayEnabled

    /**
     * Skipping does not change the play state, so the HUD hides only while playing and stays open
     * while paused.
     */
    private fun hideHudDelayedOnSkip() {
        if (isPlaying()) {
            hudVisibilityManager.hideHudAfterDelay(isCasting())
        } else {
            hudVisibilityManager.keepHudOpened()
        }
    }

    override fun onLiveNowPlayback(contentId: Long) {
        nextPlaybackViewModel.onLiveNowClick(contentId)
        playerLayoutHolder.removeLiveNowBanner()
    }

    /**
     * Tray clicks, main-item clicks and main-item autoplay all go to the same view model handler.
     */
    override fun onEndScreenTrayItemClick(contentItem: ContentItem) {
        nextPlaybackViewModel.onEndScreenItemAction(contentItem)
    }

    override fun onEndScreenMainItemClick(contentItem: ContentItem) {
        nextPlaybackViewModel.onEndScreenItemAction(contentItem)
    }

    override fun onEndScreenMainItemAutoplay(contentItem: ContentItem) {
        nextPlaybackViewModel.onEndScreenItemAction(contentItem)
    }

    override fun onEndScreenCloseClick() {
        finishActivityAsCanceled()
    }

    private fun closeUpNextRailPlayHeadDialog() {
        upNextRailPlayHeadDialog?.close()
        upNextRailPlayHeadDialog = null
    }

    open fun showUpNextPlayHeadDialog(contentItem: ContentItem) {
        // The chosen result is turned into a player play head. Anything that is not PlayHead.Live
        // reaches the view model as null.
        val args = WatchLiveDialogFactory.Args(activity = this, isNavBarHidden = true) {
            val playHead = it.toPlayerPlayHead()
            nextPlaybackViewModel.onPlayHeadDialogResult(contentItem, playHead as? PlayHead.Live)
        }
        watchLiveDialogFactory.createWith(args).apply {
            show()
            upNextRailPlayHeadDialog = this
        }
    }

    override fun onUpNextTrayItemClick(contentItem: ContentItem) {
        nextPlaybackViewModel.onInPlayerRailItemClick(contentItem)
    }

    /**
     * The rail dialog is closed and current playback is torn down even when not resumed. The end
     * screen is shown, and input routed away from the HUD, only while the activity is resumed.
     */
    private fun onShowUpNextEndScreen(vm: EndScreenViewModel): Boolean {
        closeUpNextRailPlayHeadDialog()
        finishCurrentPlayback()

        if (isResumed) {
            playerLayoutHolder.showUpNextEndScreen(vm.items, vm.autoPlaySeconds)
            isUpNextVisible = true
            return true
        } else {
            return false
        }
    }

    private fun onPlayNextItem(nextPlayback: NextPlayback) {
        finishForNextPlayback(nextPlayback.contentItem, nextPlayback.playHead)
    }

    private fun finishForNextPlayback(
        contentItem: ContentItem?,
        playHead: PlayHead?,
    ) {
        // Without an item there is nothing to hand back, so the player ends as canceled.
        if (contentItem == null) {
            Timber.w("Can't start new playback. Content item is null.")
            finishActivityAsCanceled()
            return
        }

        finishCurrentPlayback()
        // The content id is recorded in PlaybackUseCase. The result intent carries the optional
        // play head and the item, so the caller can start the next playback.
        playbackUseCase.lastAutoPlayedContentId = contentItem.contentId
        val intent = Intent().apply {
            putExtra("KEY_PLAY_HEAD", playHead as Serializable?)
            putExtra(KEY_NEX_PLAYBACK_ITEM, contentItem as Serializable)
        }
        setResult(RESULT_PLAY_NEXT_CONTENT, intent)
        finish()
    }

    private fun finishCurrentPlayback() {
        // Exit cleanup shared by the end screen and next-item paths: the switcher exits, playback
        // keys are cleared, and the switcher is detached and destroyed.
        playerSwitcher.onPlayerExit()
        crashlyticsLogsInteractor.clearContentSpecificPlaybackKeys()
        playbackUseCase.detach(identityHash)
        playerSwitcher.onDestroy()
    }

    override fun onUpNextPageClose() {
        finishActivityAsCanceled()
    }

    override fun onPlayerCurrentTimeChanged(currentTime: Double, duration: Double) {
        // Fires on every playback time update; isAutoPlayPriorVodEndRequired stays true for the
        // rest of the VOD, so isVodEndedPriorEnd keeps the end screen from being requested again.
        if (!isVodEndedPriorEnd && isAutoPlayPriorVodEndRequired(currentTime, duration)) {
            isVodEndedPriorEnd = true
            showVodAutoPlayEndScreen()
        }
    }

    private fun showVodAutoPlayEndScreen() {
        // Playback is torn down before the tray fades out and the end screen loads.
        finishCurrentPlayback()

        playerLayoutHolder.fadeOutUpNextTray {
            nextPlaybackViewModel.loadAutoPlayEndScreen()
        }
    }

    /**
     * True once up-next is enabled, the content is not live and currentTime reaches duration minus
     * vodSecondsFromEnd. For example, 3600 minus 30 triggers from 3570 on, and a negative duration
     * always gives false.
     */
    private fun isAutoPlayPriorVodEndRequired(
        currentTime: Double,
        duration: Double,
    ): Boolean {
        val upNextConfig = configuration.upNext
        val shouldTriggerPrior = upNextConfig.enabled
        val isLiveContent = playbackUseCase.currentContentItem.isLive()
        if (duration < 0) return false
        return shouldTriggerPrior && !isLiveContent && currentTime >= (duration - upNextConfig.vodSecondsFromEnd)
    }

    private fun onUpdateUpNextInPlayerRailWith(contentItems: List<ContentItem>) {
        // The holder reports rail visibility through the callback, and dispatchKeyEvent and
        // dispatchTouchEvent read the stored flag.
        playerLayoutHolder.updateUpNextInPlayerRailWith(
            items = contentItems,
            onVisibility = { isVisible -> isUpNextInPlayerRailVisible = isVisible }
        )
    }

    open fun showUpsellMessage() {
        showUpsellDialog()
    }

    private fun createNextPlaybackViewModel(): NextPlaybackViewModel {
        // Scoped to this activity through the injected factory, so it is the one instance shared
        // by every observer registered above.
        return ViewModelProvider(this, viewModelFactory).get(NextPlaybackViewModel::class.java)
    }

    companion object {

        /**
         * Intent extra key for the next content item in the RESULT_PLAY_NEXT_CONTENT result.
         */
        const val KEY_NEX_PLAYBACK_ITEM = "KEY_NEX_PLAYBACK_ITEM"

        // Result codes set when the player exits.
        const val RESULT_PLAY_NEXT_CONTENT = 9487593
        const val RESULT_VERIFY_EMAIL = 9487592

        /**
         * Seek step in the units used by seekByInterval, applied forward and backward.
         */
        private const val SKIP_INTERVAL = 10
    }
}
