/*
 * Controls a "live now" banner view in two modes: dismissible (it slides in from above and takes
 * focus) and permanent (it fades in place). Showing the banner starts an Rx timer, and when the
 * timer fires the banner is hidden again. Timers, visibility and mode are shared state. Each show,
 * hide, reset or key event first cancels any pending timer before it acts. Hiding a dismissible
 * banner turns it permanent, so later shows use the fixed permanent delay.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.view.KeyEvent
import android.view.View

import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor
import com.zalnono.f1.ui.player.HudVisibilityManagerImpl.LiveNowBannerType
import com.zalnono.f1.ui.player.HudVisibilityManagerImpl.LiveNowBannerType.DISMISSIBLE
import com.zalnono.f1.ui.player.HudVisibilityManagerImpl.LiveNowBannerType.NONE
import com.zalnono.f1.ui.player.HudVisibilityManagerImpl.LiveNowBannerType.PERMANENT
import com.zalnono.f1.ui.setFocused
import com.zalnono.f1.utils.disposeIfNot

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Here timeout is the dismissible hide delay in seconds. It is passed to Flowable.timer with
 * TimeUnit.SECONDS.
 */
class LiveNowBannerDelegate(
    private val liveNowBannerView: View,
    private val timeout: Int,
    private val playerAnalytics: VideoPlayerAnalyticsInteractor,
) : TiledPlayerLiveNowViewHolder {
    /**
     * Holds the pending auto-hide subscription. It is disposed before any new timer starts, so
     * only one hide can be pending at a time.
     */
    private var liveNowBannerTimer: Disposable? = null
    private var liveNowBannerVisible = false
    /**
     * NONE turns setLiveNowBannerVisibility into a no-op and makes hideLiveNowBannerDelayed start
     * no timer. Only the setup methods leave this state.
     */
    private var liveNowBannerType: LiveNowBannerType = LiveNowBannerType.NONE

    override fun setupLiveNowBannerInitialPosition(isHidden: Boolean) {
        liveNowBannerView.visibility = View.VISIBLE
        if (isHidden) {
            // A banner that is already showing keeps its alpha, so switching it to permanent does
            // not make it vanish suddenly.
            if (liveNowBannerVisible.not()) {
                liveNowBannerView.alpha = 0f
            }

            // The hidden path only sets the mode. It does not show the banner or start a timer.
            setupPermanentLiveNowBanner()
        } else {
            // This order is required. The view is first placed above the screen and then animated
            // back to translationY 0 by showLiveNowBanner.
            setupDismissibleLiveNowBanner()
            showLiveNowBanner()
        }
    }

    override fun hideLiveNowBannerImmediately() {
        liveNowBannerTimer.disposeIfNot()
        setLiveNowBannerVisibility(false)
    }

    override fun resetTimers() {
        // Restarts the hide countdown from zero for the current mode. For example, a permanent
        // banner gets a fresh 5 seconds.
        hideLiveNowBannerDelayed()
    }

    override fun resetLiveNow() {
        liveNowBannerTimer.disposeIfNot()
        liveNowBannerVisible = false
        liveNowBannerType = LiveNowBannerType.NONE
        // Uses INVISIBLE rather than GONE, so the view keeps its layout size. That size is the
        // height that setupDismissibleLiveNowBanner later reads.
        liveNowBannerView.visibility = View.INVISIBLE
    }

    private fun setupPermanentLiveNowBanner() {
        liveNowBannerType = LiveNowBannerType.PERMANENT
        liveNowBannerView.translationY = 0f
    }

    private fun setupDismissibleLiveNowBanner() {
        liveNowBannerType = LiveNowBannerType.DISMISSIBLE
        // Moves the view up by its own height plus its top offset, which puts its bottom edge at
        // the parent's top. For example, with height 80 and y 20 the view moves to translationY
        // -100.
        liveNowBannerView.translationY = -(liveNowBannerView.height + liveNowBannerView.y)
    }

    fun showLiveNowBanner() {
        setLiveNowBannerVisibility(true)
        hideLiveNowBannerDelayed()
    }

    private fun hideLiveNowBannerDelayed() {
        // The old timer is disposed even in the NONE case, which returns without starting a new
        // one.
        liveNowBannerTimer.disposeIfNot()
        val delay = when (liveNowBannerType) {
            PERMANENT -> HIDE_DELAY
            DISMISSIBLE -> timeout
            NONE -> return
        }

        // The timer counts down on the computation scheduler, and the hide runs on the main thread
        // because it animates the view. For example, with a DISMISSIBLE banner and timeout 10, the
        // hide happens after 10 seconds.
        liveNowBannerTimer = Flowable.timer(delay.toLong(), TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                hideLiveNowBannerByTimeout()
            }
    }

    private fun hideLiveNowBannerByTimeout() {
        // Only dismissible banners report a timeout to analytics. Permanent banners hide silently.
        if (liveNowBannerType == DISMISSIBLE) {
            playerAnalytics.onLiveNowTimeout()
        }
        hideLiveNowBannerImmediately()
    }

    private fun setLiveNowBannerVisibility(visible: Boolean) = when {
        liveNowBannerType == LiveNowBannerType.NONE -> Unit
        // Repeated show or hide requests do nothing, so they neither restart the animation nor
        // change focus.
        liveNowBannerVisible == visible -> Unit
        else -> {
            liveNowBannerVisible = visible
            // The banner stays clickable only while it is meant to be visible.
            liveNowBannerView.isClickable = liveNowBannerVisible

            val alpha: Float
            val duration: Long
            if (liveNowBannerVisible) {
                alpha = 1f
                duration = ANIMATION_DURATION_SHORT
            } else {
                if (liveNowBannerType == DISMISSIBLE) {
                    // A dismissible banner that hides becomes permanent and snaps to translationY
                    // 0. Its fade-out then happens in place, and any later show uses HIDE_DELAY.
                    setupPermanentLiveNowBanner()
                }
                alpha = 0f
                duration = ANIMATION_DURATION_LONG
            }

            liveNowBannerView.animate()
                .translationY(0f)
                .alpha(alpha)
                .withStartAction {
                    // The start action runs when the animation begins, after the mode change
                    // above. So a banner that is hiding is already PERMANENT, and only a
                    // dismissible banner being shown takes focus.
                    if (DISMISSIBLE == liveNowBannerType && visible) {
                        liveNowBannerView.setFocused()
                    }
                }
                .setDuration(duration)
        }
    }

    fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Key events are handled only while the banner is marked visible. Otherwise false is
        // returned so the caller handles the key.
        return if (liveNowBannerVisible) {
            // Only the release of BACK dismisses the banner. The BACK press, like every other key,
            // is forwarded to the banner view.
            if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                playerAnalytics.onLiveNowDismiss()
                hideLiveNowBannerImmediately()
                true
            } else {
                liveNowBannerView.dispatchKeyEvent(event)
            }
        } else {
            false
        }
    }

    companion object {
        const val ANIMATION_DURATION_SHORT = 300L
        const val ANIMATION_DURATION_LONG = 500L
        /**
         * Given in seconds, like timeout.
         */
        const val HIDE_DELAY = 5
    }
}
