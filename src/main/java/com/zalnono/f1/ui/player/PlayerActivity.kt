/*
 * Hosts full-screen playback on the phone. After injection, onCreate binds the presenter, which
 * calls back setContentItem. That puts both player views into full screen, sets up the layout
 * holder and binds the player switcher with a seek offset taken from the launch intent's play
 * head. isPlayerBound gates every lifecycle call forwarded to the switcher, so nothing reaches it
 * before a content item arrives, and setContentItem replays onStart and onResume itself when
 * binding happens while the screen is already resumed. Switcher and layout callbacks end in one of
 * two results: RESULT_CANCELED, or RESULT_PLAY_NEXT_CONTENT carrying the next item for the opener
 * to start.
 */
package com.zalnono.f1.ui.player

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.WindowManager
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.di.MobileComponent
import com.zalnono.f1.dictionary.CommonDictionaryRepo
import com.zalnono.f1.interactors.error.ErrorCollector
import com.zalnono.f1.interactors.error.ErrorSource
import com.zalnono.f1.interactors.playback.PlayHead
import com.zalnono.f1.interactors.playback.PlayerSwitcher
import com.zalnono.f1.isChromecastAvailable
import com.zalnono.f1.isChromecastConnected
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.DriverInfo
import com.zalnono.f1.model.PrimaryChannelType
import com.zalnono.f1.ui.BaseActivity
import com.zalnono.f1.ui.error.ErrorDialogFragment
import com.zalnono.f1.ui.hideSystemUi
import com.zalnono.f1.ui.isResumed
import com.zalnono.f1.ui.login.LoginActivity
import java.io.Serializable
import javax.inject.Inject
import timber.log.Timber

/**
 * Phone player screen: the presenter hands it the current content item, which it lays out through
 * the application's player layout holder and plays through the player switcher.
 */
class PlayerActivity : BaseActivity(),
    PlayerContract.View,
    PlayerHostActivity,
    ErrorDialogFragment.Listener {

    /**
     * Bound in onCreate and unbound in onDestroy; bound again from the error dialog's try again
     * while no player is bound.
     */
    @Inject
    lateinit var presenter: PlayerContract.Presenter
    /**
     * Used only when the presenter delivers no content item, to build the details shown in the
     * error dialog.
     */
    @Inject
    lateinit var errorCollector: ErrorCollector
    @Inject
    lateinit var playerSwitcher: PlayerSwitcher
    @Inject
    lateinit var configuration: Configuration
    @Inject
    lateinit var commonDictionaryRepo: CommonDictionaryRepo
    @Inject
    lateinit var deviceInfo: DeviceInfo

    /**
     * The application must be a BaseApplication; the cast throws a ClassCastException otherwise.
     */
    private val baseApplication by lazy { application as BaseApplication }
    /**
     * Created on first access, with this activity as owner; onDestroy releases it only when the
     * player was bound.
     */
    private val playerLayoutHolder by lazy { baseApplication.createPlayerLayoutHolder(this) }
    private val hudVisibilityManager by lazy { playerLayoutHolder.hudVisibilityManager }

    /**
     * Set once, when setContentItem binds the switcher, and never cleared. It turns later
     * setContentItem calls into no-ops and gates every call forwarded to the switcher and layout
     * holder.
     */
    private var isPlayerBound = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before presenter.bind, since presenter is a lateinit field; when no
        // component is found the fields stay uninitialised and reading presenter throws.
        MobileComponent.of(this)?.inject(this)
        // Binding delivers the current content item through setContentItem, so the player is
        // bound before the first onStart.
        presenter.bind(this)
    }

    override fun onStart() {
        // Skipped while unbound; setContentItem then calls onStart itself if the screen is already
        // resumed when it binds.
        if (isPlayerBound) {
            playerSwitcher.onStart()
        }
        super.onStart()
    }

    override fun setContentItem(contentItem: ContentItem?) {
        // Once bound, any later item is ignored, so the content playing is never replaced from
        // here.
        if (isPlayerBound) return
        if (contentItem == null) {
            // The player stays unbound; closing the error dialog finishes the screen.
            Timber.w("No available ContentItem for PlayerActivity")
            val details = errorCollector.reportErrorAndGetDetails(ErrorSource.Client, 0)
            ErrorDialogFragment.show(this, details.title, details.message, details.errorCode, true)
            return
        }
        // playerViews is a pair, and both views go full screen before setup lays out the item.
        playerLayoutHolder.playerViews.let {
            it.first.enterFullscreen()
            it.second.enterFullscreen()
        }
        playerLayoutHolder.setup(contentItem)
        // A missing extra, or one of another type, gives null through the safe cast and so an
        // offset of 0.
        val playHead = intent.getSerializableExtra(KEY_PLAY_HEAD) as? PlayHead
        // Example: a Vod play head with position 120000 passes 120000, a Live one passes its time
        // shift, and anything else passes 0.
        val seekOffset = when (playHead) {
            is PlayHead.Vod -> playHead.position
            is PlayHead.Live -> playHead.timeShift
            else -> 0L
        }
        // Chromecast availability and connection are read once, at bind time; the activity itself
        // is passed as the switcher's listener.
        playerSwitcher.bind(
            this,
            playerLayoutHolder,
            baseApplication.isChromecastAvailable(),
            baseApplication.isChromecastConnected(),
            seekOffset
        )
        isPlayerBound = true
        // When the item arrives after onResume, the lifecycle calls skipped while unbound are
        // replayed in the order onStart and onResume use: start, keep the screen on, resume.
        if (isResumed) {
            playerSwitcher.onStart()
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            playerSwitcher.onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isPlayerBound) return
        // The screen is kept on only between resume and pause of a bound player.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        playerSwitcher.onResume()
    }

    override fun onPause() {
        if (isPlayerBound) {
            playerSwitcher.onPause()
        }
        super.onPause()
        // Cleared even when unbound; clearing a flag that was never added has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        if (isPlayerBound) {
            playerSwitcher.onStop()
        }
        super.onStop()
    }

    override fun onDestroy() {
        // The presenter is unbound on every destroy, bound or not. The switcher is destroyed
        // before the layout holder.
        presenter.unbind()
        if (isPlayerBound) {
            playerSwitcher.onDestroy()
            playerLayoutHolder.onDestroy()
        }
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Hides the system bars again each time the window regains focus, for example after a
            // dialog closes.
            hideSystemUi()
        }
    }

    override fun onBackPressed() {
        // An open overlay of the layout takes the back press first.
        if (isPlayerBound) {
            // Returns only when the holder implements PlayerBackActionListener and reports the
            // press consumed. Otherwise the switcher is told the player exits, and the press goes
            // on to the default handling.
            if ((playerLayoutHolder as? PlayerBackActionListener)?.onBackAction() == true) return
            playerSwitcher.onPlayerExit()
        }
        // The default back handling runs only while the activity isn't destroyed yet.
        if (!isDestroyed) {
            super.onBackPressed()
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (isPlayerBound) {
            // The HUD manager gets each key first, then the layout holder; only keys neither
            // consumes reach the default dispatch.
            if (hudVisibilityManager.dispatchKeyEvent(event)) return true
            if (playerLayoutHolder.dispatchKeyEvent(event)) return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every lifted finger shows the HUD, in its casting variant while casting; the touch still
        // goes on to the views.
        if (isPlayerBound && ev.action == MotionEvent.ACTION_UP) {
            hudVisibilityManager.showHud(isCasting())
        }
        return super.dispatchTouchEvent(ev)
    }

    // region PlayerSwitcherListener
    override fun onLiveFeedEnded(timeShiftMs: Long, upNextJitterMs: Long) {
        // Both arguments are unused; the screen closes as canceled.
        finishActivityAsCanceled()
    }

    override fun onVodEnded() {
        finishActivityAsCanceled()
    }

    override fun onError(title: String, message: String, errorResId: Int) {
        // Errors arriving while not resumed are dropped, so no dialog is shown over a paused or
        // stopped screen. A pending switch in the layout is cancelled before the dialog appears.
        if (!isResumed) return
        playerLayoutHolder.cancelSwitch()
        // The resource id is turned into the code text; the String overload below passes a ready
        // code.
        ErrorDialogFragment.show(this, title, message, getString(errorResId), true)
    }

    override fun onError(title: String, message: String, errorCode: String) {
        if (!isResumed) return
        playerLayoutHolder.cancelSwitch()
        ErrorDialogFragment.show(this, title, message, errorCode, true)
    }

    override fun onSourceError(title: String?, message: String?, errorCode: String?) {
        if (!isResumed) return
        playerLayoutHolder.cancelSwitch()
        // Null parts become empty strings. Unlike the other errors, this dialog gets false as its
        // last flag.
        ErrorDialogFragment.show(this, title ?: "", message ?: "", errorCode ?: "", false)
    }

    override fun onPlayerCurrentTimeChanged(currentTime: Double, duration: Double) {}

    override fun onSuccess() {
        // A finished switch completes in the layout, closes the settings in the HUD and starts the
        // HUD's hide timer.
        playerLayoutHolder.completeSwitch()
        hudVisibilityManager.settingsClosed()
        hudVisibilityManager.hideHudAfterDelay(isCasting())
    }

    override fun onLiveForciblyStopped() {
        finishActivityAsCanceled()
    }

    override fun startLoginActivity(cameFromViewName: AppEvents.SignIn.CameFromSource) {
        // Started from this activity, which finishes right after.
        LoginActivity.startForResult(this, cameFromViewName)
        finish()
    }

    override fun onCastStart() {
        hudVisibilityManager.hideSwitcherLayoutImmediately()
    }

    override fun onCastStarted() {
        hudVisibilityManager.showDetailsWhenCasting()
    }

    override fun onCastEnded() {
        hudVisibilityManager.showHud(isCasting())
    }

    override fun onCastNextContent() {
        hudVisibilityManager.hideSwitcherLayoutImmediately()
    }
    // endregion

    // region ErrorDialogFragment.Listener
    override fun onErrorDialogTryAgain() {
        // Without a bound player the content item is asked for again; a playing player just keeps
        // going, as the dialog is already gone.
        if (!isPlayerBound) {
            presenter.bind(this)
        }
    }

    override fun onErrorDialogClosed() {
        finishActivityAsCanceled()
    }
    // endregion

    // region PlayerHostActivity
    override fun onToggleDriversList() {
        // The hide timer restarts after each toggle.
        hudVisibilityManager.toggleDriversList()
        hudVisibilityManager.hideHudAfterDelay(isCasting())
    }

    override fun onForwardPressed() {
        hudVisibilityManager.refreshScrub()
        // The scrub display is refreshed first, then the seek by SKIP_INTERVAL goes forward by
        // 10.0.
        playerSwitcher.seekByInterval(SKIP_INTERVAL.toDouble())
    }

    override fun onRewindPressed() {
        hudVisibilityManager.refreshScrub()
        // Same as forward, with -10.0.
        playerSwitcher.seekByInterval((-SKIP_INTERVAL).toDouble())
    }

    override fun onPlayPressed() {
        // Pausing keeps the HUD open, resuming lets it hide.
        if (isPlaying()) {
            // isPlaying is read before playerSwitcher.onPlayPressed, so true here means this press
            // pauses.
            hudVisibilityManager.keepHudOpened()
        } else {
            hudVisibilityManager.hideHudAfterDelay(isCasting())
        }
        playerSwitcher.onPlayPressed()
    }

    override fun onUpNextPageClose() {
        finishActivityAsCanceled()
    }

    override fun onUpNextTrayItemClick(contentItem: ContentItem) {
        finishForNextPlayback(contentItem)
    }

    override fun onLiveNowPlayback(contentId: Long) {
        // Only the banner is removed; contentId is not used.
        playerLayoutHolder.removeLiveNowBanner()
    }

    override fun isPlaying() = playerSwitcher.isPlaying()

    override fun isCasting() = playerSwitcher.isCasting()

    /**
     * Taken straight from the configuration on each call.
     */
    override fun isPresentationChannelEnabled() = configuration.isPresentationChannelHintOverlayEnabled

    override fun onEndScreenMainItemClick(contentItem: ContentItem) {
        finishForNextPlayback(contentItem)
    }

    override fun onEndScreenTrayItemClick(contentItem: ContentItem) {
        finishForNextPlayback(contentItem)
    }

    override fun onEndScreenMainItemAutoplay(contentItem: ContentItem) {
        finishForNextPlayback(contentItem)
    }

    override fun onEndScreenCloseClick() {
        finishActivityAsCanceled()
    }

    override fun onChannelChoose(type: PrimaryChannelType, playbackUrl: String, reportingName: String?) {
        // The HUD stays open during the switch, and onSuccess later starts its hide timer. The
        // drivers list is closed for every channel type except the on board camera.
        hudVisibilityManager.keepHudOpened()
        playerSwitcher.switchTo(playbackUrl, type, reportingName)
        if (type != PrimaryChannelType.ON_BOARD_CAMERA) {
            hudVisibilityManager.hideDriversList()
        }
    }

    override fun onToggleOnBoardCameraAudioChannel() = playerSwitcher.toggleOnBoardCameraAudioChannel()

    override fun isTeamRadioActive() = playerSwitcher.isTeamRadioActive()

    override fun onSwitchToOnBoardCamera(item: DriverInfo) {
        playerSwitcher.switchToOnBoardCamera(item)
    }
    // endregion

    /**
     * Hands the chosen item back to the screen that opened the player, which starts it.
     */
    private fun finishForNextPlayback(contentItem: ContentItem) {
        // The switcher is told of the exit before the result is set. The item must be
        // Serializable, or the cast throws.
        playerSwitcher.onPlayerExit()
        val intent = Intent().putExtra(BasePlayerActivity.KEY_NEX_PLAYBACK_ITEM, contentItem as Serializable)
        setResult(BasePlayerActivity.RESULT_PLAY_NEXT_CONTENT, intent)
        finish()
    }

    private fun finishActivityAsCanceled() {
        // An empty intent is returned as data, so the caller gets no extras.
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    companion object {
        /**
         * Intent extra key that setContentItem reads as a serialized PlayHead.
         */
        const val KEY_PLAY_HEAD = "KEY_PLAY_HEAD"

        /**
         * Passed to seekByInterval as 10.0 forward or -10.0 back.
         */
        private const val SKIP_INTERVAL = 10
    }
}
