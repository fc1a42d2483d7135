/*
 * Visibility is tracked in flags rather than read from the views. isHudVisible, isCasting,
 * isSettingsOpen and isDriversListExpanded decide what showHud and the timers touch, and the
 * live-now banner has its own type and visibility flags. Each hide is one RxJava timer observed on
 * the main thread. Starting a timer always disposes the previous one, so at most one HUD timer and
 * one banner timer are pending.
 */
package com.zalnono.f1.ui.player

import android.view.KeyEvent
import android.view.View
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor
import com.zalnono.f1.model.PrimaryChannelType
import com.zalnono.f1.tv.databinding.ActivityPlayerBitmovinBinding
import com.zalnono.f1.utils.disposeIfNot
import com.zalnono.f1.utils.toGone
import com.zalnono.f1.utils.toVisible
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The TV player's HUD: the controls, the channel switcher, the live-now banner and the first
 * playback toast. The HUD hides after a delay that any key or control use restarts; while it is
 * hidden, the first key press only brings it back.
 */
class HudVisibilityManagerImpl(
    private val binding: ActivityPlayerBitmovinBinding,
    application: BaseApplication,
    private val playerAnalytics: VideoPlayerAnalyticsInteractor,
    private val liveNowBannerTimeoutSeconds: Int,
    private val firstPlaybackHelpToastDelegate: FirstPlaybackHelpToastDelegateTv,
) : HudVisibilityManager {

    /**
     * NONE means no banner; PERMANENT follows the HUD; DISMISSIBLE shows on its own until its
     * timeout and then turns PERMANENT.
     */
    enum class LiveNowBannerType { NONE, PERMANENT, DISMISSIBLE }

    private val animationDuration =
        application.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

    private val controls: View get() = binding.customUi.controlsViewContainer
    private val switcher: View get() = binding.channels
    private val liveNowBanner: View get() = binding.customUi.tvLiveNowLayout.root

    private var isPlayerRailEnabled = false
    /**
     * Holds the intended state, set before any fade ends, so repeated showHud calls do not replay
     * the animation.
     */
    private var isHudVisible = false
    private var isCasting = false
    private var isSettingsOpen = false
    private var isDriversListExpanded = false
    /**
     * Null when no hide is pending; keepHudOpened clears it, so the HUD stays until a hide is
     * scheduled again.
     */
    private var hudTimer: Disposable? = null

    private var liveNowBannerType = LiveNowBannerType.NONE
    private var isLiveNowBannerVisible = false
    private var liveNowBannerTimer: Disposable? = null

    override fun setPlayerRailEnabled(isPlayerRailEnabled: Boolean) {
        this.isPlayerRailEnabled = isPlayerRailEnabled
    }

    override fun showHud(isCasting: Boolean) {
        this.isCasting = isCasting
        if (isSettingsOpen) return
        if (!isHudVisible) {
            isHudVisible = true
            controls.toVisible(animationDuration)
            // The channel switcher is not shown while casting.
            if (!isCasting) switcher.toVisible(animationDuration)
            // Only a permanent banner follows the HUD; a dismissible one keeps its own timer.
            if (liveNowBannerType == LiveNowBannerType.PERMANENT) setLiveNowBannerVisibility(true)
        }
        hideHudAfterDelay(isCasting)
    }

    /**
     * Even a zero-second timer delivers on the main thread later, so the HUD hides after this call
     * returns, not within it.
     */
    override fun hideHudImmediately(isCasting: Boolean) {
        hideHud(0, isCasting)
    }

    /**
     * For example, with the list expanded the HUD stays 10 seconds instead of 5.
     */
    override fun hideHudAfterDelay(isCasting: Boolean) {
        // The drivers list gets longer to choose from.
        hideHud(if (isDriversListExpanded) DRIVERS_LIST_HIDE_DELAY else HIDE_DELAY, isCasting)
    }

    private fun hideHud(delaySeconds: Int, isCasting: Boolean) {
        this.isCasting = isCasting
        // Disposing first keeps a single pending timer, so only the latest call's delay counts.
        hudTimer.disposeIfNot()
        hudTimer = Flowable.timer(delaySeconds.toLong(), TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                hudTimer = null
                isHudVisible = false
                // The drivers list collapses with the HUD, so the next show uses the normal delay.
                isDriversListExpanded = false
                // While casting the controls stay, as the picture plays on the other screen.
                if (!this.isCasting) controls.toGone(animationDuration)
                switcher.toGone(animationDuration)
                if (liveNowBannerType == LiveNowBannerType.PERMANENT) setLiveNowBannerVisibility(false)
            }
    }

    override fun resetTimers() {
        // A hidden HUD stays hidden; only a visible one gets a fresh delay.
        if (isHudVisible) hideHudAfterDelay(isCasting)
        // A permanent banner then hides after HIDE_DELAY, and a dismissible one after its own
        // timeout.
        hideLiveNowBannerDelayed()
    }

    override fun hidePlayerControlButtons() {
        controls.visibility = View.GONE
    }

    override fun hideSwitcherLayoutImmediately() {
        switcher.visibility = View.GONE
    }

    override fun hideLiveNowBannerImmediately() {
        liveNowBannerTimer.disposeIfNot()
        setLiveNowBannerVisibility(false)
    }

    override fun animateTrayOpen() {
        hideHudImmediately(isCasting)
        binding.customUi.upNextTray.open()
    }

    /**
     * For example, progress 0.25 gives alpha 0.75; values outside 0 to 1 are clamped first.
     */
    override fun applyMoreLikeThisTraySlideProgress(progress: Float) {
        // The controls make way for the tray as it slides up.
        controls.alpha = 1f - progress.coerceIn(0f, 1f)
    }

    override fun refreshScrub() {
        // Seeking shows the scrub bar with its new position and restarts the hide delay.
        keepControlsShown()
        hideHudAfterDelay(isCasting)
    }

    override fun resetLiveNow() {
        liveNowBannerTimer.disposeIfNot()
        isLiveNowBannerVisible = false
        liveNowBannerType = LiveNowBannerType.NONE
        // INVISIBLE keeps the banner in the layout while none of it shows.
        liveNowBanner.visibility = View.INVISIBLE
    }

    /**
     * Shows the controls and the switcher and cancels the hide without starting another, so the
     * HUD stays until something schedules a hide.
     */
    override fun keepHudOpened() {
        keepControlsShown()
        if (!isCasting) switcher.toVisible(animationDuration)
        hudTimer.disposeIfNot()
        hudTimer = null
    }

    private fun keepControlsShown() {
        // While settings are open, the controls stay as they are.
        if (isSettingsOpen) return
        isHudVisible = true
        controls.alpha = 1f
        controls.toVisible(animationDuration)
    }

    override fun setupPlaybackToast(
        contentId: Long,
        initialChannelType: PrimaryChannelType,
        isPresentationChannelOverlayTextEnabled: Boolean,
        isCasting: Boolean,
    ) {
        // The help is shown once per content, on its first playback.
        if (contentId == lastToastContentId) return
        // lastToastContentId lives in the companion object, so the once-per-content rule holds
        // across instances of this class.
        lastToastContentId = contentId
        // While casting, the help is told there is no switcher, as showHud never shows it then.
        firstPlaybackHelpToastDelegate.showPlaybackHelpToast(
            binding.firstWatchToast,
            initialChannelType,
            isPresentationChannelOverlayTextEnabled,
            isSwitcherAvailable = !isCasting
        )
    }

    override fun setupLiveNowBannerInitialPosition(isHidden: Boolean) {
        liveNowBanner.visibility = View.VISIBLE
        if (isHidden) {
            // A hidden banner comes back with the HUD only.
            if (!isLiveNowBannerVisible) liveNowBanner.alpha = 0f
            liveNowBannerType = LiveNowBannerType.PERMANENT
            liveNowBanner.translationY = 0f
        } else {
            liveNowBannerType = LiveNowBannerType.DISMISSIBLE
            // The banner starts above its place by its height plus its y, so the animation to 0
            // slides it down into view; for example, height 80 and y 20 give -100.
            liveNowBanner.translationY = -(liveNowBanner.height + liveNowBanner.y)
            setLiveNowBannerVisibility(true)
            hideLiveNowBannerDelayed()
        }
    }

    private fun hideLiveNowBannerDelayed() {
        liveNowBannerTimer.disposeIfNot()
        // NONE returns before a timer is made, so resetTimers does nothing when no banner exists.
        val delay = when (liveNowBannerType) {
            LiveNowBannerType.PERMANENT -> HIDE_DELAY
            LiveNowBannerType.DISMISSIBLE -> liveNowBannerTimeoutSeconds
            LiveNowBannerType.NONE -> return
        }
        liveNowBannerTimer = Flowable.timer(delay.toLong(), TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only the dismissible banner's timeout is reported.
                if (liveNowBannerType == LiveNowBannerType.DISMISSIBLE) playerAnalytics.onLiveNowTimeout()
                hideLiveNowBannerImmediately()
            }
    }

    private fun setLiveNowBannerVisibility(visible: Boolean) {
        // Calls with the visibility already in place stop here, so the animation and the type
        // change run only on real transitions.
        if (liveNowBannerType == LiveNowBannerType.NONE || isLiveNowBannerVisible == visible) return
        isLiveNowBannerVisible = visible
        liveNowBanner.isClickable = visible
        // Once hidden, a dismissible banner comes back with the HUD like a permanent one.
        if (!visible && liveNowBannerType == LiveNowBannerType.DISMISSIBLE) {
            liveNowBannerType = LiveNowBannerType.PERMANENT
        }
        // translationY always ends at 0; only alpha differs between showing and hiding.
        liveNowBanner.animate()
            .translationY(0f)
            .alpha(if (visible) 1f else 0f)
            .setDuration(animationDuration)
    }

    /**
     * The longer delay applies only once a hide is scheduled again, since keepHudOpened cancels
     * the timer.
     */
    override fun toggleDriversList() {
        isDriversListExpanded = !isDriversListExpanded
        keepHudOpened()
    }

    override fun hideDriversList() {
        isDriversListExpanded = false
    }

    /**
     * With the flag set, showHud refuses until settingsClosed.
     */
    override fun settingsOpened(isCasting: Boolean) {
        isSettingsOpen = true
        hideHudImmediately(isCasting)
    }

    override fun settingsClosed() {
        isSettingsOpen = false
    }

    override fun showDetailsWhenCasting() {
        isCasting = true
        keepControlsShown()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK || isSettingsOpen) return false
        // Only key-down counts, so each press is handled once.
        if (event.action != KeyEvent.ACTION_DOWN) return false
        firstPlaybackHelpToastDelegate.hidePlaybackHelpToast(binding.firstWatchToast)
        // The first press on a hidden HUD only brings it back; later ones go on to the controls.
        if (!isHudVisible) {
            showHud(isCasting)
            return true
        }
        // Later presses restart the delay and return false, so the key still reaches the focused
        // control.
        hideHudAfterDelay(isCasting)
        return false
    }

    companion object {
        private const val HIDE_DELAY = 5
        private const val DRIVERS_LIST_HIDE_DELAY = 10

        private var lastToastContentId: Long? = null
    }
}
