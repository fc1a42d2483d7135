/*
 * Contract for showing and hiding the player's controls, switcher, live-now banner and trays, with
 * auto-hide timers and a key-event entry point. Implementers must supply most members. The
 * drivers-list and settings hooks default to doing nothing.
 */
package com.zalnono.f1.ui.player

import android.view.KeyEvent

import com.zalnono.f1.model.PrimaryChannelType

interface HudVisibilityManager {
    fun setPlayerRailEnabled(isPlayerRailEnabled: Boolean)
    fun showHud(isCasting: Boolean)
    fun hideHudImmediately(isCasting: Boolean)
    fun hideHudAfterDelay(isCasting: Boolean)
    fun resetTimers()
    fun hidePlayerControlButtons()
    fun hideSwitcherLayoutImmediately()
    fun hideLiveNowBannerImmediately()
    fun animateTrayOpen()
    fun applyMoreLikeThisTraySlideProgress(progress: Float)
    fun refreshScrub()
    fun resetLiveNow()
    fun keepHudOpened()
    fun setupPlaybackToast(
        contentId: Long,
        initialChannelType: PrimaryChannelType,
        isPresentationChannelOverlayTextEnabled: Boolean,
        isCasting: Boolean,
    )

    fun setupLiveNowBannerInitialPosition(isHidden: Boolean)

    // Optional hooks, no-op by default
    fun toggleDriversList() {}
    fun hideDriversList() {}
    fun settingsOpened(isCasting: Boolean) {}
    fun settingsClosed() {}
    fun showDetailsWhenCasting() {}

    /**
     * Returns whether the event was consumed, as in Android key dispatch.
     */
    fun dispatchKeyEvent(event: KeyEvent): Boolean
}
