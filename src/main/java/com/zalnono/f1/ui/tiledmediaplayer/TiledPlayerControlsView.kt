/*
 * Drives the on-screen controls of a tiled video player. Playback events arrive through
 * onPlaybackEvent and update a few state flags, and each flag change recomputes which buttons,
 * gradients, subtitles and backgrounds are shown. User actions travel the other way: debounced
 * clicks and the settings panel call out through nullable callback properties, and the suspend
 * callbacks run in commonScope. The delayed auto-hide lives in visibilityScope, which is closed
 * before each new hide is scheduled and whenever auto-hide is switched off. Registered listeners
 * hear when the controls container or the settings panel appears or disappears, and insets come
 * from boundsProvider through setupBounds.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zalnono.f1.automation.applyAutomationTestingLocators
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.ViewPlayerControlsBinding
import com.zalnono.f1.ui.dpToPixel
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.setVisible
import com.zalnono.f1.ui.updateConstraintMarginEnd
import com.zalnono.f1.ui.updateConstraintMarginStart
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayer.CastState
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.AudioStateEventType
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.PlaybackEvent
import com.zalnono.f1.ui.tiledmediaplayer.settings.TiledPlayerSettingsView
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.DebouncedClickListener
import com.zalnono.f1.utils.isFullyVisible
import com.zalnono.f1.utils.safely
import com.google.android.gms.cast.framework.CastButtonFactory
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timber.log.Timber

/**
 * Hosts the inflated controls layout and keeps its visibility in step with playback, channel
 * switcher and settings state.
 */
class TiledPlayerControlsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    companion object {
        /**
         * Milliseconds the controls stay up after show or a click before the scheduled hide runs,
         * e.g. a click at t=0 hides them at t=3000 unless another click restarts the wait.
         */
        private const val AUTO_HIDE_TIMEOUT = 3_000L
        /**
         * Interval in milliseconds given to every DebouncedClickListener set up by
         * setControlsOnClickListener.
         */
        private const val DEBOUNCE_INTERVAL = 200L
    }

    /**
     * Inflated and attached to this layout at construction, with test locators applied before any
     * later field or init reads the views; public so callers can reach child views.
     */
    val binding = ViewPlayerControlsBinding.inflate(LayoutInflater.from(context), this, true).also {
        setControlsViewTestAutomationAttributes(it)
    }
    /**
     * Outside loading, updateButtonsAndBackgroundVisibility always shows one of these two sets and
     * hides the other: the big set for a single video, the small set otherwise.
     */
    private val bigButtons = setOf(binding.buttonBackward, binding.buttonPlayPause, binding.buttonForward)
    private val smallButtons = setOf(binding.buttonBackwardSmall, binding.buttonPlayPauseSmall, binding.buttonForwardSmall)

    /**
     * Loaded on first use by updateChromecastButton, and passed to the media route button as is,
     * null included.
     */
    private val iconChromecastIdle: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_player_chromecast_idle_tm)
    }
    private val iconChromecastActive: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_player_chromecast_active_tm)
    }

    /**
     * Gap in pixels kept between the subtitles' bottom edge and their anchor in the layout
     * listener in init.
     */
    private val subtitlesBottomOffset = context.dpToPixel(16)
    private val subtitleStyler = TiledPlayerSubtitleStyler(context)
    /**
     * Runs the suspend play/pause and position-change callbacks, and is separate from
     * visibilityScope, so closing that scope for auto-hide leaves these calls alone.
     */
    private val commonScope = ClosableCoroutineScope()
    /**
     * Holds the delayed hide started by scheduleAutoHideIfRequired, and is closed before
     * rescheduling and whenever auto-hide is switched off.
     */
    private val visibilityScope = ClosableCoroutineScope()
    private val listeners = mutableListOf<TiledPlayerUiVisibilityListener>()

    private val scrubBar: TiledPlayerScrubBar
        get() = binding.scrubBar

    private val buttonVolume
        get() = binding.buttonVolume

    private val buttonSettings
        get() = binding.buttonSettings

    private val buttonVideoQuality
        get() = binding.videoQualityButton

    /**
     * Read only by scheduleAutoHideIfRequired: when false, show and clicks keep the controls up
     * with no timer.
     */
    private var isAutoHide = true

    /**
     * The setter refreshes the volume icon on every assignment, even when the value is unchanged.
     */
    private var isMuted = false
        set(value) {
            field = value
            setupVolumeButtonIcon(buttonVolume)
        }

    /**
     * These setters return early on an unchanged value, so repeated assignments do not re-run the
     * visibility pass.
     */
    var isSingleChannel = false
        set(value) {
            if (field == value) return
            field = value
            updateButtonsAndBackgroundVisibility()
        }

    /**
     * Opening the switcher moves end margins to make room for it and shows the controls with
     * auto-hide off; closing restores the safe insets, turns auto-hide back on and hides the
     * controls.
     */
    var isChannelSwitcherOpen = false
        set(value) {
            if (field == value) return
            field = value
            updateBounds()
            updateButtonsAndBackgroundVisibility()
            // While the settings panel is visible, settings own auto-hide and container
            // visibility, so only margins and button sets change here.
            if (binding.playerSettings.visibility == View.VISIBLE) return
            setAutoHide(!isChannelSwitcherOpen)
            if (value) {
                show()
            } else {
                hide()
            }
        }

    /**
     * Starts true, so the controls and subtitles stay gone until a playback event clears the flag.
     */
    private var isLoadingOrBuffering = true
        set(value) {
            if (field == value) return
            field = value
            updateButtonsAndBackgroundVisibility()
        }

    var isSingleVideo = true
        set(value) {
            if (field == value) return
            field = value
            updateButtonsAndBackgroundVisibility()
        }

    /**
     * A plain field with no setter: openSettings and closeSettings assign it and then update the
     * views themselves.
     */
    var isSettingsOpen = false
    var castState: CastState? = null
        set(value) {
            if (field == value) return
            field = value
            updateButtonsAndBackgroundVisibility()
        }
    /**
     * Supplies inset and channel switcher margins in pixels; when it is null, setupBounds and
     * updateBounds do nothing.
     */
    var boundsProvider: PlayerLayoutBoundsProvider? = null

    var onTogglePlayPause: (suspend () -> Unit)? = null
    /**
     * Gets the scrub bar's whole seconds turned into a Duration, e.g. 10 becomes ten seconds.
     */
    var onChangePosition: (suspend (Duration, isLive: Boolean) -> Unit)? = null

    var onOpenVideoQualityOptions: (() -> Unit)? = null
    var onOpenSettings: (() -> Unit)? = null
    var onCloseSettings: (() -> Unit)? = null
    var onAudioTrackChange: ((AudioTrackInfo.Track) -> Unit)? = null
    var onSubtitleTrackChange: ((SubtitleTrackInfo.Track?) -> Unit)? = null
    var onSubtitleStyleChange: (() -> Unit)? = null
    var onToggleMute: (() -> Unit)? = null
    var onOpenChannelSwitcher: (() -> Unit)? = null

    init {
        CastButtonFactory.setUpMediaRouteButton(context, binding.buttonMediaRoute)
        // The scrub bar and the volume and settings buttons stay gone until the first TimeUpdate
        // event shows them.
        binding.scrubBar.setGone()
        binding.buttonVolume.setGone()
        binding.buttonSettings.setGone()
        binding.playerSettings.setGone()
        // isLoadingOrBuffering is still true at this point, so this pass only hides the controls
        // container and subtitles.
        updateButtonsAndBackgroundVisibility()

        // Pause icons are the starting state; updatePlayPauseButton swaps both buttons on later
        // events.
        binding.buttonPlayPause.setImageResource(R.drawable.ic_player_pause_tm)
        setControlsOnClickListener(binding.buttonPlayPause) { invokeTogglePlayPause() }
        setControlsOnClickListener(binding.buttonBackward) { binding.scrubBar.onSkipBackward() }
        setControlsOnClickListener(binding.buttonForward) { binding.scrubBar.onSkipForward() }

        binding.buttonPlayPauseSmall.setImageResource(R.drawable.ic_player_pause_tm)
        setControlsOnClickListener(binding.buttonPlayPauseSmall) { invokeTogglePlayPause() }
        setControlsOnClickListener(binding.buttonBackwardSmall) { binding.scrubBar.onSkipBackward() }
        setControlsOnClickListener(binding.buttonForwardSmall) { binding.scrubBar.onSkipForward() }

        setControlsOnClickListener(binding.buttonVolume) { onToggleMute?.invoke() }
        setControlsOnClickListener(binding.buttonChannelSwitcher) { onOpenChannelSwitcher?.invoke() }
        setControlsOnClickListener(binding.buttonSettings) { onOpenSettings?.invoke() }
        setControlsOnClickListener(buttonVideoQuality) { onOpenVideoQualityOptions?.invoke() }

        binding.playerSettings.onClose = { onCloseSettings?.invoke() }
        binding.playerSettings.onAudioTrackSelected = { onAudioTrackChange?.invoke(it) }
        binding.playerSettings.onSubtitleTrackSelected = { onSubtitleTrackChange?.invoke(it) }
        binding.playerSettings.onSubtitleStyleChange = { onSubtitleStyleChange?.invoke() }
        // Auto-hide stays on only while the scrubber is idle and the switcher is closed, so
        // dragging the bar keeps the controls up.
        binding.scrubBar.onStateChange = { setAutoHide(binding.scrubBar.isScrubberIdle() && !isChannelSwitcherOpen) }

        binding.scrubBar.onChangePosition = { secondsOffset, isLive -> invokeChangePlaybackPosition(secondsOffset, isLive) }

        updateSubtitleStyle()

        // Keep the subtitles just above the scrub bar, or above the bottom of the controls container
        binding.root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val bottomAnchorY = if (binding.mainControlsContainer.isFullyVisible()) binding.scrubBar.y else binding.mainControlsContainer.y + binding.mainControlsContainer.height
            // The anchor is the scrub bar top while the container is fully visible, else the
            // container bottom. Example: an anchor at y=600 px with a 48 px offset puts the
            // subtitle bottom at 552, so a 60 px tall subtitle view gets y=492.
            val subtitlesBottomY = bottomAnchorY - subtitlesBottomOffset
            binding.subtitles.y = subtitlesBottomY - binding.subtitles.height
            binding.subtitlesExample.y = subtitlesBottomY - binding.subtitlesExample.height
        }
    }

    /**
     * Turning auto-hide off closes visibilityScope every time, even when it was already off.
     * Turning it on starts no timer by itself; the next show or click does that.
     */
    private fun setAutoHide(value: Boolean) {
        if (!value) visibilityScope.close()
        if (isAutoHide == value) return
        isAutoHide = value
    }

    fun addEventListener(listener: TiledPlayerUiVisibilityListener) = listeners.add(listener)
    fun removeEventListener(listener: TiledPlayerUiVisibilityListener) = listeners.remove(listener)

    /**
     * Recomputes each control group from isLoadingOrBuffering, isChannelSwitcherOpen,
     * isSettingsOpen, castState, isSingleChannel and isSingleVideo; loading overrides all the
     * others.
     */
    private fun updateButtonsAndBackgroundVisibility() {
        if (isLoadingOrBuffering) {
            binding.mainControlsContainer.toGone()
            binding.subtitles.toGone()
            return
        }

        // The container is left as it is while the switcher or settings are open, and outside
        // loading this method never hides it.
        if (!isChannelSwitcherOpen && !isSettingsOpen) {
            binding.mainControlsContainer.toVisible()
        }

        binding.subtitles.updateSubtitlesVisibility()
        updateChromecastButton()

        // The channel switcher button is hidden while casting, when there is a single channel, or
        // while the switcher itself is open.
        if (castState == CastState.STARTED || isSingleChannel || isChannelSwitcherOpen) {
            binding.buttonChannelSwitcher.toGone()
        } else {
            binding.buttonChannelSwitcher.toVisible()
        }


        if (isSingleVideo && !isChannelSwitcherOpen) {
            // When the scrub bar is already fully visible, the volume button is hidden and then
            // shown again in the end action chained on toGone.
            if (binding.scrubBar.isFullyVisible()) {
                binding.buttonVolume.toGone().withEndAction {
                    binding.buttonVolume.toVisible()
                }
            }

            bigButtons.forEach { it.toVisible() }
            smallButtons.forEach { it.toGone() }
            binding.bigControlsBackground.toVisible()
            binding.gradientTop.toGone()
            binding.gradientBottom.toGone()
        } else {
            bigButtons.forEach { it.toGone() }
            smallButtons.forEach { it.toVisible() }
            binding.bigControlsBackground.toGone()

            // Gradients behind the small controls are hidden while the switcher is open.
            if (isChannelSwitcherOpen) {
                binding.gradientTop.toGone()
                binding.gradientBottom.toGone()
            } else {
                binding.gradientTop.toVisible()
                binding.gradientBottom.toVisible()
            }
        }
    }

    /**
     * Sets the start margins and then the end margins for the current switcher state; call it
     * after boundsProvider is set, because no other method sets the start margins.
     */
    fun setupBounds() {
        val provider = boundsProvider ?: return

        binding.smallControls.updateConstraintMarginStart(provider.safeButtonsInsetStartPx)
        binding.subtitles.updateConstraintMarginStart(provider.safeInsetStartPx)

        updateBounds()
    }

    /**
     * Only end margins depend on the switcher: switcher-side margins while it is open, safe insets
     * while it is closed.
     */
    private fun updateBounds() {
        val provider = boundsProvider ?: return

        if (isChannelSwitcherOpen) {
            binding.smallControls.updateConstraintMarginEnd(provider.channelSwitcherLeftButtonsMarginPx)
            binding.subtitles.updateConstraintMarginEnd(provider.channelSwitcherLeftMarginPx)
            binding.buttonChannelSwitcher.updateConstraintMarginEnd(provider.channelSwitcherLeftMarginPx)
            binding.buttonMediaRoute.updateConstraintMarginEnd(provider.channelSwitcherLeftButtonsMarginPx)
        } else {
            binding.smallControls.updateConstraintMarginEnd(provider.safeButtonsInsetEndPx)
            binding.subtitles.updateConstraintMarginEnd(provider.safeInsetEndPx)
            binding.buttonChannelSwitcher.updateConstraintMarginEnd(provider.safeInsetEndPx)
            binding.buttonMediaRoute.updateConstraintMarginEnd(provider.safeButtonsInsetEndPx)
        }
    }

    /**
     * Uses the active icon only for CastState.STARTED, and hides the media route button while the
     * switcher is open.
     */
    private fun updateChromecastButton() {
        val icon = if (castState == CastState.STARTED) {
            iconChromecastActive
        } else {
            iconChromecastIdle
        }
        binding.buttonMediaRoute.apply {
            setRemoteIndicatorDrawable(icon)
            if (isChannelSwitcherOpen) {
                toGone()
            } else {
                toVisible()
            }
        }
    }

    /**
     * Toggles the controls on a tap and does nothing while the switcher or settings are open.
     */
    fun onTap() {
        if (isChannelSwitcherOpen || isSettingsOpen) {
            return
        }

        if (binding.mainControlsContainer.visibility == View.VISIBLE) {
            hide()
        } else {
            show()
        }
    }

    /**
     * Fills and shows the settings panel, swaps the live subtitles for the style preview, turns
     * auto-hide off and hides the main controls.
     */
    fun openSettings(audioTrackInfo: AudioTrackInfo, subtitleTrackInfo: SubtitleTrackInfo) {
        isSettingsOpen = true
        binding.playerSettings.apply {
            setupMainEntries(audioTrackInfo, subtitleTrackInfo)
            setMode(TiledPlayerSettingsView.Mode.MAIN_SETTINGS)
            toVisible()
        }

        binding.subtitlesExample.setVisible()
        binding.subtitles.setGone()

        listeners.forEach { it.onSettingsShow() }

        // Auto-hide goes off before hide, so no pending timer fires while settings are open.
        setAutoHide(false)
        hide()
    }

    /**
     * Undoes openSettings; auto-hide returns only if the switcher is closed, and show then starts
     * the timer when auto-hide is on.
     */
    fun closeSettings() {
        isSettingsOpen = false
        binding.playerSettings.toGone()

        binding.subtitlesExample.setGone()
        binding.subtitles.updateSubtitlesVisibility()

        listeners.forEach { it.onSettingsHide() }
        setAutoHide(!isChannelSwitcherOpen)
        show()
    }

    /**
     * The callback is called inside commonScope.safely; when onChangePosition is null, nothing is
     * invoked.
     */
    private fun invokeChangePlaybackPosition(playHeadRequestedChangeSeconds: Int, isLive: Boolean) = commonScope.safely {
        onChangePosition?.invoke(playHeadRequestedChangeSeconds.toDuration(DurationUnit.SECONDS), isLive)
    }

    private fun invokeTogglePlayPause() = commonScope.safely {
        onTogglePlayPause?.invoke()
    }

    /**
     * Maps player events onto the loading flag, play/pause icons, mute icon, subtitles and
     * auto-hide; event types not listed here are ignored.
     */
    fun onPlaybackEvent(event: PlaybackEvent) {
        when (event) {
            is PlaybackEvent.TimeUpdate -> {
                // The first TimeUpdate reveals the scrub bar and the volume and settings buttons
                // that init left gone.
                if (scrubBar.visibility != View.VISIBLE) {
                    scrubBar.setVisible()
                    buttonVolume.setVisible()
                    buttonSettings.setVisible()
                }
                // Time updates are dropped while the scrubber is not idle, so playback time does
                // not overwrite the position being scrubbed.
                if (scrubBar.isScrubberIdle()) {
                    scrubBar.onTimeUpdate(event)
                }
            }

            is PlaybackEvent.Seek, is PlaybackEvent.Loading -> {
                // Seek and loading events are ignored while scrubbing or with the switcher open;
                // otherwise the controls hide and stay hidden until a later event clears the
                // loading flag.
                if (scrubBar.isScrubberIdle() && !isChannelSwitcherOpen) {
                    setAutoHide(false)
                    isLoadingOrBuffering = true
                    hide()
                }
            }

            is PlaybackEvent.Start -> {
                // Auto-hide returns only when neither the switcher nor settings is open, and show
                // is skipped while settings are open; Play below does the same.
                setAutoHide(!isChannelSwitcherOpen && !isSettingsOpen)
                isLoadingOrBuffering = false
                updatePlayPauseButton(isPlaying = true)
                if (!isSettingsOpen) show()
            }

            is PlaybackEvent.Play -> {
                setAutoHide(!isChannelSwitcherOpen && !isSettingsOpen)
                isLoadingOrBuffering = false
                updatePlayPauseButton(isPlaying = true)
                if (!isSettingsOpen) show()
            }

            is PlaybackEvent.EndOfLiveStream,
            is PlaybackEvent.Finished,
            is PlaybackEvent.Stopped,
            is PlaybackEvent.Pause,
            is PlaybackEvent.Error -> {
                // These events leave the controls shown with the play icon, and show still
                // schedules a hide if auto-hide was left on.
                isLoadingOrBuffering = false
                updatePlayPauseButton(isPlaying = false)
                show()
            }

            is PlaybackEvent.AudioStateChange -> {
                // Audio state types other than MUTED and UNMUTED leave the mute flag as it is.
                when (event.type) {
                    AudioStateEventType.MUTED -> isMuted = true
                    AudioStateEventType.UNMUTED -> isMuted = false
                    else -> {}
                }
            }

            is PlaybackEvent.SubtitleUpdate -> {
                onSubtitleUpdate(event.subtitleText)
            }

            else -> {}
        }
    }

    private fun updatePlayPauseButton(isPlaying: Boolean) {
        binding.buttonPlayPause.setupPlayPauseIcon(isPlaying)
        binding.buttonPlayPauseSmall.setupPlayPauseIcon(isPlaying)
    }

    /**
     * Empty text hides the subtitle view through updateSubtitlesVisibility.
     */
    private fun onSubtitleUpdate(subtitleText: String) {
        binding.subtitles.text = subtitleText
        binding.subtitles.updateSubtitlesVisibility()
    }

    fun updateSubtitleStyle() {
        subtitleStyler.applyStyles(binding.subtitles)
        subtitleStyler.applyStyles(binding.subtitlesExample)
    }

    /**
     * Sets visibility directly, unlike the toVisible and toGone calls used elsewhere.
     */
    fun onVideoQualityEnable(isEnable: Boolean) {
        buttonVideoQuality.visibility = when(isEnable) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Subtitles are hidden when empty, while settings are open, or while casting. Otherwise
     * toVisible runs only when the view is not already fully shown; e.g. an alpha of 0.5 triggers
     * it again.
     */
    private fun TextView.updateSubtitlesVisibility() {
        if (text.isEmpty() || isSettingsOpen || castState == CastState.STARTED) {
            this.setGone()
            return
        }
        if (visibility != View.VISIBLE || alpha < 1f) {
            toVisible()
        }
    }

    /**
     * Shows the pause icon while playing and the play icon while paused.
     */
    private fun ImageView.setupPlayPauseIcon(isPlaying: Boolean) {
        setImageResource(if (isPlaying) R.drawable.ic_player_pause_tm else R.drawable.ic_player_play_tm)
    }

    private fun setupVolumeButtonIcon(imageView: ImageView) {
        val imageRes = if (isMuted) R.drawable.ic_player_mute_tm else R.drawable.ic_player_unmute_tm
        imageView.setImageResource(imageRes)
    }

    /**
     * Restarts the auto-hide timer on every call, then notifies listeners and shows the container
     * only if it is not already fully visible.
     */
    private fun show() {
        scheduleAutoHideIfRequired()

        if (binding.mainControlsContainer.isFullyVisible()) return

        listeners.forEach { it.onUserInterfaceShow() }
        binding.mainControlsContainer.toVisible()
    }

    /**
     * Closes visibilityScope and starts a new delayed hide, so each click or show moves the hide
     * AUTO_HIDE_TIMEOUT further out.
     */
    private fun scheduleAutoHideIfRequired() {
        if(!isAutoHide) return

        visibilityScope.close()
        visibilityScope.safely {
            Timber.d("Hide controls after $AUTO_HIDE_TIMEOUT ms")
            delay(AUTO_HIDE_TIMEOUT)
            hide()
        }
    }

    /**
     * Listeners hear onUserInterfaceHide only when the container was visible, so repeated hides
     * notify them once.
     */
    private fun hide() {
        if (binding.mainControlsContainer.visibility == View.VISIBLE) {
            listeners.forEach { it.onUserInterfaceHide() }
            binding.mainControlsContainer.toGone()
        }
    }

    /**
     * Every control click runs its action and then restarts the auto-hide timer, which keeps the
     * controls up while the user interacts.
     */
    private fun setControlsOnClickListener(view: View, block: () -> Unit) {
        view.setOnClickListener(
            DebouncedClickListener(DEBOUNCE_INTERVAL) {
                block()
                scheduleAutoHideIfRequired()
            }
        )
    }

    /**
     * Tags each listed view with a fixed locator name for UI tests; it runs from the binding
     * initializer, before init.
     */
    private fun setControlsViewTestAutomationAttributes(binding: ViewPlayerControlsBinding) {
        binding.apply {
            mapOf(
                buttonMediaRoute to "tiled_player_media_button",
                buttonChannelSwitcher to "tiled_player_channel_switcher",
                buttonBackward to "tiled_player_button_backward",
                buttonPlayPause to "tiled_player_button_play_pause",
                buttonForward to "tiled_player_button_forward",
                buttonVolume to "tiled_player_button_volume",
                buttonSettings to "tiled_player_button_settings",
                buttonBackwardSmall to "tiled_player_button_backward_small",
                buttonForwardSmall to "tiled_player_button_forward_small",
                videoQualityButton to "tiled_player_video_quality_button",
                buttonPlayPauseSmall to "tiled_player_button_play_pause_small",
                subtitles to "tiled_player_subtitle"
            ).applyAutomationTestingLocators()
        }
    }
}
