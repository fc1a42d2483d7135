/*
 * Builds the Bitmovin player screen for either a TV or a phone, choosing by whether a TV component
 * exists for the host activity, and routes player and key events into its views. The constructor
 * inflates the layout, injects dependencies and wires buttons. setup then builds the channel list
 * from a content item and switches to the first channel, while bind supplies the PlayerSwitcher
 * that seeking and play/pause act on. On TV, dispatchKeyEvent turns D-pad and media keys into
 * timed seeks, and updateUi redraws the seek bar, times and play button from the visible player
 * and seekState. Most calls return early on the phone, whose HUD is handled by
 * PhoneHudVisibilityManager.
 */
package com.zalnono.f1.ui.player

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Pair
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.di.MobileComponent
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.livenow.LiveNowInfo
import com.zalnono.f1.interactors.playback.ChannelInfo
import com.zalnono.f1.interactors.playback.PlaybackUseCase
import com.zalnono.f1.interactors.playback.PlayerSwitcher
import com.zalnono.f1.interactors.playback.containsSubtitles
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.PrimaryChannelType
import com.zalnono.f1.model.isLive
import com.zalnono.f1.repository.DiagnosticsPlayer
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.ActivityPlayerBitmovinBinding
import com.zalnono.f1.mobile.databinding.ActivityPlayerBitmovinBinding as PhonePlayerBinding
import com.zalnono.f1.ui.PlayerLiveNowView
import com.zalnono.f1.ui.SubtitleSourceIndicatorHelper
import com.zalnono.f1.ui.adjustRecyclerViewScrollDown
import com.zalnono.f1.ui.adjustRecyclerViewScrollUp
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.getRightEdgeLocationProvider
import com.zalnono.f1.ui.setFocused
import com.zalnono.f1.ui.setTextOrGone
import com.zalnono.f1.ui.setVisibleOrInvisible
import com.zalnono.f1.ui.toViewType
import com.zalnono.f1.ui.settings.TvSettingsActivity
import com.zalnono.f1.ui.subscription.widget.ButtonKeyListener
import com.zalnono.f1.utils.safely
import com.zalnono.f1.utils.toGone
import com.zalnono.f1.utils.toVisible
import com.zalnono.f1.utils.toVisibleOrGone
import com.bitmovin.player.CaptionStyle
import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.Player

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.abs
import kotlin.math.sign

import timber.log.Timber

class PlayerLayoutHolderImpl(
    private val hostActivity: PlayerHostActivity
) : PlayerLayoutHolder, PlayerBackActionListener {

    companion object {
        /**
         * Direction multipliers: a seek moves by a step in seconds times one of these, so positive
         * values move forward and negative values move back.
         */
        private const val SEEK_FORWARD = 1
        private const val SEEK_BACKWARD = -1
    }

    @Inject
    lateinit var configuration: Configuration

    @Inject
    lateinit var playbackUseCase: PlaybackUseCase

    @Inject
    lateinit var playerTypeOverlayAssistant: PlayerTypeOverlayAssistant

    @Inject
    lateinit var diagnosticsPrefs: DiagnosticsPreferencesManager

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var font: FontProvider

    @Inject
    lateinit var subtitleSourceIndicatorHelper: SubtitleSourceIndicatorHelper

    @Inject
    lateinit var videoPlayerAnalytics: VideoPlayerAnalyticsInteractor

    /**
     * Set by bind. While it is null, key seeks and play/pause presses only update the HUD and
     * seekState.
     */
    private var playerSwitcher: PlayerSwitcher? = null

    /**
     * Used for the debug panel and updateUi view work; closed in onDestroy.
     */
    private val coroutineScope = PlayerLayoutCoroutineScope()

    /**
     * Subscription of the key-release buffer. It exists only from the first release of a burst
     * until the seek that burst produces, which disposes it.
     */
    private var seekPressesBufferDisposable: Disposable? = null
    /**
     * Receives rewind and fast-forward key releases so they can be counted in short windows.
     */
    private val seekPressesBuffer = PublishSubject.create<KeyEvent>()

    // The TV layout and its views are set only on TV; the phone has phoneBinding instead
    private lateinit var _viewBinding: ActivityPlayerBitmovinBinding
    /**
     * Non-null exactly when no TV component was found; isPhone and the phone/TV branches in the
     * methods rely on it.
     */
    private var phoneBinding: PhonePlayerBinding? = null
    /**
     * Assigned in both init branches: PhoneHudVisibilityManager on the phone,
     * HudVisibilityManagerImpl on TV.
     */
    override val hudVisibilityManager: HudVisibilityManager

    /**
     * Text colours for the duration view: white at the live edge or for on-demand content, grey
     * when a live stream is played behind the edge.
     */
    private var colorWhite = 0
    private var colorGrey = 0
    private lateinit var seekbar: SeekBar
    private lateinit var durationView: TextView
    private lateinit var positionView: TextView
    private lateinit var liveShiftTimeView: TextView
    private lateinit var playButton: PlayerControlButton
    private lateinit var channelsList: RecyclerView
    private lateinit var adapter: ChannelsAdapter

    /**
     * Tracks a seek in progress: whether one is running, its direction for the play button icon,
     * and the target position in seconds, which is shown instead of the player's time while
     * seeking.
     */
    private var seekState: SeekState = SeekState()
    /**
     * Last live state seen by updateUi. The position and "LIVE" labels are switched only when the
     * player's isLive differs from it.
     */
    private var live = false
    /**
     * Content duration in seconds for on-demand items and zero for live. updateUi falls back to it
     * while the player reports no positive duration.
     */
    private var initialDuration: Long = 0

    init {
        val activity = hostActivity as Activity
        // A null TV component selects the phone layout; otherwise the TV layout is used.
        val tvComponent = TvComponent.of(activity)
        if (tvComponent == null) {
            // The phone layout, injected by the MobileComponent
            val binding = PhonePlayerBinding.inflate(activity.layoutInflater)
            phoneBinding = binding
            activity.setContentView(binding.root)
            // Injection has to happen before playerTypeOverlayAssistant and dictionary are read on
            // the next lines, since they are lateinit.
            MobileComponent.of(activity)?.inject(this)
            playerTypeOverlayAssistant.addPlayerTypeOverlayAtTopRightIfRequired(binding.root, DiagnosticsPlayer.BITMOVIN)
            hudVisibilityManager = PhoneHudVisibilityManager(binding)
            binding.playerPlayButton.setOnClickListener { hostActivity.onPlayPressed() }
            binding.playerForwardButton.setOnClickListener { hostActivity.onForwardPressed() }
            binding.playerRewindButton.setOnClickListener { hostActivity.onRewindPressed() }
            binding.playerBackIcon.setOnClickListener { hostActivity.onBackPressed() }
            binding.moreVideosButton.text = dictionary.getText("more_videos")
        } else {
            _viewBinding = ActivityPlayerBitmovinBinding.inflate(activity.layoutInflater)
            activity.setContentView(_viewBinding.root)

            // Injected before any @Inject field (overlay assistant, configuration, font,
            // dictionary) is read below.
            tvComponent.inject(this)

            playerTypeOverlayAssistant.addPlayerTypeOverlayAtTopRightIfRequired(_viewBinding.root, DiagnosticsPlayer.BITMOVIN)

            // Read once here for the adapter built below; setup reads the live state again from
            // the item it is given.
            val isLiveContent = tvComponent.playbackUseCase.currentContentItem?.isLive() ?: false

            hudVisibilityManager = HudVisibilityManagerImpl(
                _viewBinding,
                tvComponent.baseApplication,
                tvComponent.videoPlayerAnalyticsInteractor,
                configuration.liveNowBannerTimeoutSeconds,
                tvComponent.firstPlaybackHelpToastDelegate
            )

            // White and grey are resolved once here for updateUi's duration text.
            colorWhite = ContextCompat.getColor(activity, R.color.f1_white_plain_color)
            colorGrey = ContextCompat.getColor(activity, com.zalnono.f1.R.color.f1_grey_color)
            seekbar = _viewBinding.customUi.seekbar
            durationView = _viewBinding.customUi.durationView
            positionView = _viewBinding.customUi.positionView
            liveShiftTimeView = _viewBinding.customUi.liveShiftTimeView
            durationView.typeface = font.titilliumWebSemiBold
            positionView.typeface = font.titilliumWebSemiBold
            _viewBinding.customUi.moreVideosButton.title.typeface = font.titilliumWebBold

            _viewBinding.customUi.tvLiveNowLayout.liveNowSlogan.typeface = font.titilliumWebSemiBold
            _viewBinding.customUi.tvLiveNowLayout.liveNowTitle.typeface = font.titilliumWebSemiBold

            playButton = _viewBinding.customUi.play
            channelsList = _viewBinding.channels

            _viewBinding.customUi.moreVideosButton.title.text = dictionary.getText("more_videos")

            val layoutManager = LinearLayoutManager(activity)
            channelsList.layoutManager = layoutManager
            // With no item animator, channel rows change without animation when the list is
            // refreshed.
            channelsList.itemAnimator = null

            // The two callbacks let the adapter keep the focused row in view by scrolling the list
            // up or down. The host activity is cast to PlayerSwitchingHandler, so it has to
            // implement it.
            adapter = ChannelsAdapter(hostActivity as PlayerSwitchingHandler, {
                layoutManager.adjustRecyclerViewScrollUp(it)
            }, {
                layoutManager.adjustRecyclerViewScrollDown(it)
            }, isLiveContent)

            channelsList.adapter = adapter
        }
    }

    /**
     * Phone binding when present, else the TV binding, which init always sets on TV.
     */
    override val viewBinding: ViewBinding
        get() = phoneBinding ?: _viewBinding

    /**
     * The two player views of the active layout; getCurrentVisiblePlayer picks between them.
     */
    override val playerViews: Pair<PlayerView, PlayerView>
        get() = phoneBinding?.let { Pair(it.playerView1, it.playerView2) }
            ?: Pair(_viewBinding.playerView1, _viewBinding.playerView2)

    // The phone layout has no channel list, settings buttons, seek bar or diagnostics views
    private val isPhone: Boolean
        get() = phoneBinding != null

    override fun startSwitchOnBoardCamera() {
    }

    /**
     * Builds the channel list: primary channels first, then one on-board-camera channel per
     * driver, disabled when that driver has no playback URL. On the phone a fresh adapter with
     * no-op scroll callbacks is built; on TV the controls are reset and the adapter from init is
     * kept. The list then goes to the adapter, the playback toast is prepared, and the adapter
     * switches to its initial channel.
     */
    override fun setup(contentItem: ContentItem) {
        // The phone has no channel list to show, but picks its channel through the same adapter
        if (isPhone) adapter = ChannelsAdapter(hostActivity, {}, {}, contentItem.isLive()) else setupControls()
        setupSubtitleView()
        val channels = setupPrimaryChannels(contentItem)
        channels.addAll(contentItem.drivers.map {
            ChannelInfo(
                channelId = it.channelId,
                title = it.title,
                type = PrimaryChannelType.ON_BOARD_CAMERA,
                teamColor = it.teamColor,
                racingNumber = it.racingNumber,
                isDisabled = it.playbackUrl.isNullOrBlank(),
                driverInfo = it
            )
        })

        // Live content has no fixed duration, so zero is stored and updateUi shows live times
        // instead.
        initialDuration = if (contentItem.isLive()) 0 else contentItem.duration

        // The TV channel list starts hidden on each setup.
        if (!isPhone) channelsList.visibility = View.GONE
        adapter.channels = channels
        // The adapter is told to redraw only when there is more than one channel; with zero or one
        // channel the list is assigned without a refresh.
        if (channels.size > 1) {
            adapter.notifyDataSetChanged()
        }
        val isPresentationChannelAvailable = channels.any { it.type == PrimaryChannelType.PRESENTATION }
        // The presentation overlay text is enabled only when the host has presentation enabled and
        // the item actually offers a PRESENTATION channel.
        val presentationModeEnabledAndAvailable = hostActivity.isPresentationChannelEnabled() && isPresentationChannelAvailable

        // Falls back to UNKNOWN below when the adapter has neither a default nor a first channel,
        // for example an item with no channels at all.
        val defaultOrFirstChannelType = adapter.getDefaultOrFirstChannel()?.type

        hudVisibilityManager.setupPlaybackToast(
            contentId = contentItem.contentId,
            initialChannelType = defaultOrFirstChannelType ?: PrimaryChannelType.UNKNOWN,
            isPresentationChannelOverlayTextEnabled = presentationModeEnabledAndAvailable,
            isCasting = hostActivity.isCasting()
        )

        // Runs last, after the adapter has its channels and the toast is set up.
        adapter.switchToInitialChannel()
    }

    override fun bind(playerSwitcher: PlayerSwitcher?) {
        this.playerSwitcher = playerSwitcher
    }

    /**
     * Shows the audio button only when a switcher exists and the visible player has more than one
     * audio track; with one track the button stays gone. The focus rules are then recomputed for
     * the new set of buttons.
     */
    override fun setupAudioTrackSelection() {
        if (isPhone) return
        val player = getCurrentVisiblePlayer() ?: return
        player.let {
            _viewBinding.customUi.audioSettings.visibility =
                (playbackUseCase.getPlayerSwitcher() != null && it.availableAudio.size > 1).toVisibleOrGone()
            updateSettingsButtonsNavigationRules()
        }
    }

    /**
     * Shows the subtitles button when a switcher exists and the visible player's source has
     * subtitle tracks. Nothing changes when the player has no source.
     */
    override fun setupSubtitlesSelection() {
        if (isPhone) return
        val player = getCurrentVisiblePlayer() ?: return
        player.source?.let {
            _viewBinding.customUi.subtitlesSettings.visibility =
                (playbackUseCase.getPlayerSwitcher() != null && it.availableSubtitleTracks.containsSubtitles()).toVisibleOrGone()
            updateSettingsButtonsNavigationRules()
        }
    }

    /**
     * Shows the video button when a switcher exists and the source lists at least one video
     * quality.
     */
    override fun setupVideoQualitySelection() {
        if (isPhone) return
        val player = getCurrentVisiblePlayer() ?: return
        player.source?.let {
            _viewBinding.customUi.videoSettings.visibility =
                (playbackUseCase.getPlayerSwitcher() != null && it.availableVideoQualities.size > 0).toVisibleOrGone()
            updateSettingsButtonsNavigationRules()
        }
    }

    /**
     * Links the visible settings buttons, left to right audio, subtitles and video, so D-pad left
     * and right skip hidden ones. Example: with audio hidden, subtitles gets no left target and
     * video's left target is subtitles. Every other combination, including all three visible,
     * falls to the full chain in the else branch.
     */
    private fun updateSettingsButtonsNavigationRules() {
        val isAudioSettingsVisible = _viewBinding.customUi.audioSettings.isVisible
        val isSubtitlesSettingsVisible = _viewBinding.customUi.subtitlesSettings.isVisible
        val isVideoSettingsVisible = _viewBinding.customUi.videoSettings.isVisible

        when {
            !isAudioSettingsVisible && isSubtitlesSettingsVisible && isVideoSettingsVisible -> {
                _viewBinding.customUi.subtitlesSettings.nextFocusLeftId = View.NO_ID
                _viewBinding.customUi.subtitlesSettings.nextFocusRightId = _viewBinding.customUi.videoSettings.id
                _viewBinding.customUi.videoSettings.nextFocusLeftId = _viewBinding.customUi.subtitlesSettings.id
            }
            isAudioSettingsVisible && isVideoSettingsVisible && !isSubtitlesSettingsVisible -> {
                _viewBinding.customUi.audioSettings.nextFocusRightId = _viewBinding.customUi.videoSettings.id
                _viewBinding.customUi.videoSettings.nextFocusLeftId = _viewBinding.customUi.audioSettings.id
            }
            !isAudioSettingsVisible && !isSubtitlesSettingsVisible && isVideoSettingsVisible -> {
                _viewBinding.customUi.videoSettings.nextFocusLeftId = View.NO_ID
            }
            else -> {
                _viewBinding.customUi.audioSettings.nextFocusRightId = _viewBinding.customUi.subtitlesSettings.id
                _viewBinding.customUi.subtitlesSettings.nextFocusLeftId = _viewBinding.customUi.audioSettings.id
                _viewBinding.customUi.subtitlesSettings.nextFocusRightId = _viewBinding.customUi.videoSettings.id
                _viewBinding.customUi.videoSettings.nextFocusLeftId = _viewBinding.customUi.subtitlesSettings.id
            }
        }
    }

    override fun setupSubtitleView() {
        if (isPhone) return
        setSubtitleStyle()
        // The subtitle view is bound to whichever player is visible at the time of the call.
        _viewBinding.customUi.subtitleView.setPlayer(getCurrentVisiblePlayer())
        with(_viewBinding.customUi) {

            // Left and right from the subtitles button are disabled when the neighbouring button
            // is hidden. Visibility is read now, so the listener reflects the buttons as they are
            // when this runs.
            subtitlesSettings.setOnKeyListener(
                ButtonKeyListener(
                    onLeft = ButtonKeyListener.disableIf(!audioSettings.isVisible),
                    onRight = ButtonKeyListener.disableIf(!videoSettings.isVisible)
                )
            )
        }
    }

    private fun setSubtitleStyle() {
        // Embedded styles are turned off so the caption style set below is used instead of the
        // stream's own styling.
        _viewBinding.customUi.subtitleView.setApplyEmbeddedStyles(false)

        val context = _viewBinding.root.context
        val captionStyle = CaptionStyle(
            ContextCompat.getColor(context, R.color.subtitles_foregroundColor),
            ContextCompat.getColor(context, com.zalnono.f1.R.color.f1_black_plain_opacity_30),
            ContextCompat.getColor(context, R.color.subtitles_transparent),
            0,
            ContextCompat.getColor(context, R.color.subtitles_transparent),

            null

        )
        _viewBinding.customUi.subtitleView.setStyle(captionStyle)
    }

    // Collects quick successive key releases so that repeated presses seek further.
    private fun onSeekButtonUp(event: KeyEvent) {
        // The buffer subscription is created on the first release of a burst; later releases join
        // the same stream until seek disposes it.
        if (seekPressesBufferDisposable == null) {
            // Emits the releases collected in each 700 ms window, or sooner once three arrive, and
            // empty windows are dropped. Example: two rewind releases within 700 ms give a list of
            // two, so seek rewinds 20 s.
            seekPressesBufferDisposable = seekPressesBuffer.buffer(700, TimeUnit.MILLISECONDS, 3)
                .filter { it.size > 0 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    seek(it.size, it[0])
                }
        }
        seekPressesBuffer.onNext(event)
    }

    /**
     * Handles a held key. event.downTime stays at the first press while the key repeats, so the
     * held time grows with each repeat. Past 500 ms each repeat seeks by a step that grows with
     * hold time: held 2 s seeks 20 s per repeat, and held over 6 s seeks 180 s. Returns true only
     * when a seek was made, so short presses are left to the release handling.
     */
    private fun onSeekButtonDown(event: KeyEvent, direction: Int): Boolean {
        val downTime = event.downTime
        val time = SystemClock.uptimeMillis() - downTime
        if (time > 500) {
            val velocity = when {
                time > 6000 -> 180.0
                time > 3000 -> 60.0
                time > 1500 -> 20.0
                else -> 10.0
            }
            seek(velocity * direction)
            return true
        }
        return false
    }

    /**
     * Turns a burst of one, two or three releases into 10, 20 or 60 s. The key code of the first
     * release picks the direction: rewind and D-pad left go back, anything else goes forward.
     */
    private fun seek(count: Int, event: KeyEvent) {
        // Disposing here ends the burst, so the next release starts a new buffer and a new window.
        seekPressesBufferDisposable?.dispose()
        seekPressesBufferDisposable = null
        val velocity = when (count) {
            1 -> 10.0
            2 -> 20.0
            else -> 60.0
        }
        val direction = when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> SEEK_BACKWARD
            KeyEvent.KEYCODE_MEDIA_REWIND -> SEEK_BACKWARD
            else -> SEEK_FORWARD
        }

        seek(velocity * direction)
    }

    /**
     * Common seek step: restarts the HUD timers, shows the HUD, asks the switcher to move by the
     * given seconds and marks seekState so the play button shows the direction. Zero counts as
     * backward.
     */
    private fun seek(seconds: Double) {
        hudVisibilityManager.resetTimers()
        hudVisibilityManager.showHud(false)
        playerSwitcher?.seekByInterval(seconds)

        seekState = seekState.copy(
            isSeeking = true,
            isDirectionForward = seconds > 0
        )
    }

    /**
     * Turns the item's primary channels into ChannelInfo, leaving out ON_BOARD_CAMERA entries
     * because setup adds drivers separately. A null or blank URL disables a channel, and a channel
     * counts as default only if it is flagged so and has a URL. A null map gives an empty list;
     * the result is mutable so setup can append to it.
     */
    private fun setupPrimaryChannels(contentItem: ContentItem): MutableList<ChannelInfo> {

        return contentItem.primaryChannels?.let {
            it.filter { i -> i.key != PrimaryChannelType.ON_BOARD_CAMERA }.map { entry ->
                ChannelInfo(
                    channelId = entry.value.channelId,
                    type = entry.key,
                    title = entry.value.title ?: "",
                    isDisabled = entry.value.playbackUrl?.isBlank() ?: true,
                    isDefault = entry.value.isDefault && !entry.value.playbackUrl.isNullOrBlank(),
                    playbackUrl = entry.value.playbackUrl,
                    reportingName = entry.value.reportingName
                )
            }
        }
            ?.toMutableList() ?: mutableListOf()
    }

    /**
     * Hides all three settings buttons until the setup*Selection calls show the ones that have
     * content, and points each button at its TvSettingsActivity page.
     */
    private fun setupControls() {
        with(_viewBinding.customUi) {
            audioSettings.isVisible = false
            videoSettings.isVisible = false
            subtitlesSettings.isVisible = false

            audioSettings.setOnClickListener {
                TvSettingsActivity.startActivity(it.context, TvSettingsActivity.SettingsType.AUDIO_TRACK)
            }
            videoSettings.setOnClickListener {
                TvSettingsActivity.startActivity(it.context, TvSettingsActivity.SettingsType.VIDEO_QUALITY)
            }
            subtitlesSettings.setOnClickListener {
                TvSettingsActivity.startActivity(it.context, TvSettingsActivity.SettingsType.SUBTITLES)
            }
        }
    }

    override fun completeSwitch() {
        if (isPhone) return
        adapter.completeSwitch()
    }

    override fun cancelSwitch() {
        if (isPhone) return
        adapter.cancelSwitch()
    }

    /**
     * A stall shows the progress bar on TV; onStallEnded hides it again.
     */
    override fun onStallStarted() {
        if (isPhone) return
        _viewBinding.progressBar.visibility = View.VISIBLE
    }

    override fun onStallEnded() {
        if (isPhone) return
        _viewBinding.progressBar.visibility = View.GONE
    }

    override fun onAudioChanged() {
        if (isPhone) return
        adapter.notifyDataSetChanged()
    }

    /**
     * Keeps the target position so updateUi draws it, rather than the player's current time, until
     * onEndSeek.
     */
    override fun onSeekTo(position: Double) {
        seekState = seekState.copy(
            isSeeking = true,
            seekToPosition = position
        )
        updateUi()
    }

    /**
     * Clearing isSeeking returns the play button to playing or paused and the position to the
     * player's time.
     */
    override fun onEndSeek() {
        seekState = seekState.copy(
            isSeeking = false
        )
        updateUi()
    }

    override fun cancelObcSwitch() {
        if (isPhone) return
        adapter.cancelSwitch()
    }

    /**
     * On the phone the banner view gets a model with the auto-dismiss delay in milliseconds, so 8
     * s becomes 8000, anchored to the back icon's right edge, and the method returns. On TV the
     * text and click handler are set on the TV banner instead. Both paths let the HUD manager
     * place the banner as shown or hidden.
     */
    override fun onLiveNowUpdate(info: LiveNowInfo) {
        phoneBinding?.run {
            liveNow.setup(PlayerLiveNowView.ViewModel(info.contentId, info.toViewType(), info.liveSlogan, info.title,
                backIconAnchor.getRightEdgeLocationProvider(), info.autoDismissDelaySec * 1000L,
                onClick = { hostActivity.onLiveNowPlayback(info.contentId) }))
            hudVisibilityManager.setupLiveNowBannerInitialPosition(info.hiddenBanner)
            return
        }
        val liveNowLayout = _viewBinding.customUi.tvLiveNowLayout
        liveNowLayout.liveNowSlogan.text = info.liveSlogan
        liveNowLayout.liveNowTitle.text = info.title
        liveNowLayout.root.setOnClickListener {
            onLiveNowBannerClick(it, info)
        }
        // setOnClickListener makes a view clickable, so clickability is switched off after it and
        // the banner starts out not taking clicks.
        liveNowLayout.root.isClickable = false
        hudVisibilityManager.setupLiveNowBannerInitialPosition(info.hiddenBanner)
    }

    /**
     * The listener is removed before playback starts, so a second click cannot start the same
     * content again.
     */
    private fun onLiveNowBannerClick(liveNowBanner: View, liveNow: LiveNowInfo) {
        hudVisibilityManager.hideLiveNowBannerImmediately()
        liveNowBanner.setOnClickListener(null)
        hostActivity.onLiveNowPlayback(liveNow.contentId)
    }

    override fun removeLiveNowBanner() {
        hudVisibilityManager.resetLiveNow()
    }

    /**
     * Posted to the view so the text is set on the UI thread. Negative times get a leading minus,
     * for example -1500 ms is shown as "-00:01".
     */
    override fun onDebugCurrentTime(time: Int) {
        if (isPhone) return
        with(_viewBinding.debuggingInfo.currentPlayerTime) {
            post {
                text = String.format("%s%s", if (time.sign >= 0) "" else "-", millisecondsToTimeString(abs(time)))
            }
        }
    }

    override fun onDebugStartOffset(startOffset: Double) {
        if (isPhone) return
        // Seconds become whole milliseconds, for example 2.5 s becomes 2500, shown as "00:02".
        val startOffsetInt = (startOffset * 1000).toInt()
        with(_viewBinding.debuggingInfo.startOffset) {
            post {
                text = String.format(
                    "%s%s",
                    if (startOffsetInt.sign >= 0) "" else "-",
                    millisecondsToTimeString(abs(startOffsetInt))
                )
            }
        }
    }

    /**
     * Snapshots the player's live flag, duration, current time, max time shift and time shift,
     * converted from seconds to whole milliseconds, into the debug panel's start fields.
     * onDebugSwitchingEnd fills the matching end fields the same way.
     */
    override fun onDebugSwitchingStart(player: Player) {
        if (isPhone) return
        val live = player.isLive
        val duration = (player.duration * 1000).toInt()
        val currentTime = (player.currentTime * 1000).toInt()
        val shiftInt = (player.maxTimeShift * 1000).toInt()
        val timeShiftInt = (player.timeShift * 1000).toInt()
        coroutineScope.safely {
            with(_viewBinding.debuggingInfo) {
                startLive.text = live.toString()
                startDuration.text = String.format(
                    "%s%s",
                    if (duration.sign >= 0) "" else "-",
                    millisecondsToTimeString(abs(duration))
                )
                startTime.text = String.format(
                    "%s%s",
                    if (currentTime.sign >= 0) "" else "-",
                    millisecondsToTimeString(abs(currentTime))
                )
                startMaxTimeShift.text = String.format(
                    "%s%s",
                    if (shiftInt.sign >= 0) "" else "-",
                    millisecondsToTimeString(abs(shiftInt))
                )
                startTimeShift.text = String.format(
                    "%s%s",
                    if (timeShiftInt.sign >= 0) "" else "-",
                    millisecondsToTimeString(abs(timeShiftInt))
                )
            }
        }
    }

    override fun onDebugSwitchingEnd(player: Player) {
        if (isPhone) return
        val live = player.isLive
        val duration = (player.duration * 1000).toInt()
        val currentTime = (player.currentTime * 1000).toInt()
        val shiftInt = (player.maxTimeShift * 1000).toInt()
        val timeShiftInt = (player.timeShift * 1000).toInt()
        coroutineScope.safely {
            with(_viewBinding.debuggingInfo) {
                endLive.text = live.toString()
                endDuration.text = String.format(
                    "%s%s",
                    if (duration.sign >= 0) "" else "-",
                    millisecondsToTimeString(abs(duration))
                )
                endTime.text = String.format(
                    "%s%s",
                    if (currentTime.sign >= 0) "" else "-",
                    millisecondsToTimeString(abs(currentTime))
                )
                endMaxTimeShift.text = String.format(
                    "%s%s",
                    if (shiftInt.sign >= 0) "" else "-",
                    millisecondsToTimeString(abs(shiftInt))
                )
                endTimeShift.text = String.format(
                    "%s%s",
                    if (timeShiftInt.sign >= 0) "" else "-",
                    millisecondsToTimeString(abs(timeShiftInt))
                )
            }

        }
    }

    /**
     * On the phone the whole HUD is hidden before the end screen fades in over 300 ms, with the
     * controls kept while casting, and the method returns. On TV only the switcher layout is
     * hidden. Closing fades the screen out and tells the host.
     */
    override fun showUpNextEndScreen(items: List<ContentItem>, autoPlaySeconds: Int) {
        Timber.v("Navigate to UpNext screen()")
        phoneBinding?.upNextEndScreen?.apply {
            setup(items, autoPlaySeconds)
            onTrayItemClick = { hostActivity.onEndScreenTrayItemClick(it) }
            onMainItemClick = { hostActivity.onEndScreenMainItemClick(it) }
            onMainItemAutoplay = { hostActivity.onEndScreenMainItemAutoplay(it) }
            onCloseClick = {
                this.toGone(300)
                hostActivity.onEndScreenCloseClick()
            }
            hudVisibilityManager.hideHudImmediately(hostActivity.isCasting())
            this.toVisible(300)
            return
        }
        _viewBinding.upNextEndScreen.apply {
            setup(items, autoPlaySeconds)
            onTrayItemClick = {
                hostActivity.onEndScreenTrayItemClick(it)
            }
            onMainItemClick = {
                hostActivity.onEndScreenMainItemClick(it)
            }
            onMainItemAutoplay = {
                hostActivity.onEndScreenMainItemAutoplay(it)
            }
            onCloseClick = {
                this.toGone(300)
                hostActivity.onEndScreenCloseClick()
            }

            hudVisibilityManager.hideSwitcherLayoutImmediately()

            this.toVisible(300)
        }
    }

    /**
     * The rail is used only when there are items and the configuration enables it. Otherwise the
     * phone disables the tray and hides the more-videos pair, and TV hides the More videos button.
     */
    override fun updateUpNextInPlayerRailWith(items: List<ContentItem>, onVisibility: (isOpen: Boolean) -> Unit) {
        val upNextEnabled = configuration.upNext.isPlayerRailEnabled
        phoneBinding?.run {
            // As in the phone tiled player: the tray is pulled up over the players, the scrub bar
            // keeps its touches and the controls fade while the tray slides.
            val isRailEnabled = items.isNotEmpty() && upNextEnabled
            hudVisibilityManager.setPlayerRailEnabled(isRailEnabled)
            upNextTray.enable(isRailEnabled)
            // Nothing more is wired when the rail is off.
            if (!isRailEnabled) return
            listOf(moreVideosButton, moreVideosIcon).forEach { view ->
                view.setOnClickListener { hudVisibilityManager.animateTrayOpen() }
            }
            upNextTray.setPlayerViews(listOf(playerView1, playerView2))
            upNextTray.bypassTouchEventsForAreaOf(scrubBarArea)
            upNextTray.setPlayerTouchOverlay(playerTouchOverlay)
            upNextTray.setOnTraySlideProgress { hudVisibilityManager.applyMoreLikeThisTraySlideProgress(it) }
            upNextTray.onClosed = { onVisibility.invoke(false) }
            upNextTray.onOpened = { onVisibility.invoke(true) }
            // A locked item keeps the tray open; the host is told of the press either way.
            upNextTray.onItemPressed = { item ->
                if (!item.isLocked) {
                    upNextTray.close()
                }
                hostActivity.onUpNextTrayItemClick(item)
            }
            upNextTray.updateWith(items)
            return
        }
        _viewBinding.customUi.apply {
            if (items.isNotEmpty() && upNextEnabled) {
                moreVideosButton.root.isVisible = true
                // Pressing down on the button opens the tray, hiding the HUD first.
                moreVideosButton.root.setOnKeyListener(
                    ButtonKeyListener(
                        onDown = { openUpNextContentTray() }
                    )
                )
                upNextTray.apply {
                    updateWith(items)
                    onClosed = { onVisibility.invoke(false) }
                    onOpened = { onVisibility.invoke(true) }
                    onItemPressed = { item ->
                        if (!item.isLocked) {
                            close()
                        }
                        hostActivity.onUpNextTrayItemClick(item)
                    }
                }
            } else {
                moreVideosButton.root.isVisible = false
            }
        }
    }

    /**
     * Shown only on TV and only when the matching diagnostics preference is on.
     */
    override fun setVideoStreamTypeDiagnosticsOverlay(videoStreamType: String) {
        if (isPhone) return
        if (!diagnosticsPrefs.isVideoStreamTypeOverlayEnabled) return
        _viewBinding.streamType.setTextOrGone(videoStreamType)
    }

    override fun setAudioStreamTypeDiagnosticsOverlay(audioStreamType: String) {
        if (isPhone) return
        if (!diagnosticsPrefs.isAudioStreamTypeOverlayEnabled) return
        _viewBinding.audioStreamType.setTextOrGone(audioStreamType)
    }

    override fun setSubtitleSourceDiagnosticsOverlay(pipelineVersion: Long) {
        if (isPhone) return
        subtitleSourceIndicatorHelper.showSubtitleSourceIfRequired(_viewBinding.subtitleSource, pipelineVersion)
    }

    /**
     * The HUD is hidden first, then the TV tray is opened.
     */
    private fun openUpNextContentTray() {
        with(_viewBinding.customUi) {
            hudVisibilityManager.hideHudImmediately(hostActivity.isCasting())
            upNextTray.open()
        }
    }

    /**
     * Ends the tray session of whichever layout is in use, passing onEnd through.
     */
    override fun fadeOutUpNextTray(onEnd: () -> Unit) {
        (phoneBinding?.upNextTray ?: _viewBinding.customUi.upNextTray).endSession(
            onEnd = onEnd
        )
    }

    /**
     * Handles TV remote keys and returns true when the event is consumed; the phone never
     * consumes. D-pad left and right seek while the controls are hidden or the seek bar is
     * focused, and are consumed only with the seek bar focused, which leaves focus movement to the
     * system otherwise. Fast-forward and rewind are always consumed: holding them seeks on each
     * repeat, and their releases are buffered.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (isPhone) return false
        val isSeekbarFocused = _viewBinding.customUi.seekbar.isFocused
        val controlsContainer = _viewBinding.customUi.controlsViewContainer
        val isControlsVisible = controlsContainer.isVisible
        // D-pad seeking works while the controls are hidden or the seekbar has focus.
        val canSeek = !isControlsVisible || isSeekbarFocused

        // Key-down handles held keys through onSeekButtonDown; short presses act on key-up.
        if (event.action == KeyEvent.ACTION_DOWN) {
            return when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> if (canSeek && onSeekButtonDown(event, SEEK_BACKWARD)) {
                    // Only a held backward D-pad seek hides the switcher layout.
                    hudVisibilityManager.hideSwitcherLayoutImmediately()
                    isSeekbarFocused
                } else {
                    isSeekbarFocused
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> if (canSeek && onSeekButtonDown(event, SEEK_FORWARD)) {
                    isSeekbarFocused
                } else {
                    isSeekbarFocused
                }
                KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                    if (onSeekButtonDown(event, SEEK_FORWARD)) {
                        true
                    } else {
                        true
                    }
                }
                KeyEvent.KEYCODE_MEDIA_REWIND -> {
                    if (onSeekButtonDown(event, SEEK_BACKWARD)) {
                        true
                    } else {
                        true
                    }
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    val moreVideosButton = _viewBinding.customUi.moreVideosButton.root
                    val isSwitcherVisible = moreVideosButton.isVisible
                    // Down moves focus to the More videos button when the controls and the button
                    // are both visible; on the focused button it goes on to the button, which opens the tray.
                    if (moreVideosButton.isFocused) return false
                    if (isControlsVisible && isSwitcherVisible) {
                        moreVideosButton.setFocused()
                    }
                    true
                }
                else -> false
            }
        } else if (event.action == KeyEvent.ACTION_UP) {
            // On release, D-pad left or right seeks 10 s whenever seeking is allowed, including
            // after a hold that has already seeked. Media rewind and fast-forward go to the burst
            // buffer instead.
            return when (event.keyCode) {
                KeyEvent.KEYCODE_MEDIA_REWIND,
                KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                    onSeekButtonUp(event)
                    true
                }
                KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    val direction = if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        SEEK_FORWARD
                    } else {
                        SEEK_BACKWARD
                    }
                    if (canSeek) {
                        seek(direction * 10.0)
                    }
                    canSeek
                }
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                KeyEvent.KEYCODE_MEDIA_PLAY,
                KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                    playerSwitcher?.onPlayPressed()
                    true
                }
                KeyEvent.KEYCODE_DPAD_CENTER -> {
                    // Centre toggles play only with the controls shown and the seek bar focused;
                    // otherwise the key passes on to the focused view.
                    if (isControlsVisible && isSeekbarFocused) {
                        playerSwitcher?.onPlayPressed()
                        true
                    } else {
                        false
                    }
                }
                else -> false
            }
        }
        return false
    }

    /**
     * The first player view is used when it is visible, otherwise the second, whose player may be
     * null.
     */
    private fun getCurrentVisiblePlayer(): Player? {
        val playerView = if (playerViews.first.isVisible) playerViews.first else playerViews.second
        return playerView.player
    }

    /**
     * Redraws the TV transport from the visible player and does nothing when there is no player.
     * Seek bar progress and max are in milliseconds.
     */
    @Suppress("MagicNumber")
    override fun updateUi() {
        if (isPhone) return
        coroutineScope.safely {
            getCurrentVisiblePlayer()?.let { player ->
                var duration: Int
                val time: Int
                // The LIVE label and the hidden position are set only when the live state changes,
                // not on every refresh.
                if (live != player.isLive) {
                    live = player.isLive
                    if (live) {
                        positionView.visibility = View.INVISIBLE
                        durationView.text = "LIVE"
                    } else {
                        positionView.visibility = View.VISIBLE
                    }
                }
                if (live) {
                    // maxTimeShift is negated to give the window length in ms, and timeShift is
                    // added to it. With maxTimeShift -600 and timeShift -30, duration is 600000,
                    // time is 570000 and the shift is 30000 ms.
                    duration = (-player.maxTimeShift * 1000).toInt()
                    val timeShift = (player.timeShift * 1000).toInt()
                    time = duration + timeShift
                    val shiftDuration = duration - time
                    // Within 15 s of the end the thumb is drawn at the end and the duration turns
                    // white. Further back the duration turns grey and the shift label shows how
                    // far behind, for example "-00:30".
                    if (shiftDuration < 15000) {
                        duration = time
                        durationView.setTextColor(colorWhite)
                        liveShiftTimeView.visibility = View.GONE
                    } else {
                        durationView.setTextColor(colorGrey)
                        liveShiftTimeView.visibility = View.VISIBLE
                        liveShiftTimeView.text = "-${millisecondsToTimeString(abs(timeShift))}"
                    }
                    Timber.d("---> Live duration:$duration, position:$time, isLive:${duration == time}")
                } else {
                    // Times are truncated to whole seconds before converting to ms. While seeking,
                    // the target position is shown instead of the player's time.
                    val position = if (seekState.isSeeking) seekState.seekToPosition.toInt() else player.currentTime.toInt()
                    time = position * 1000
                    // Until the player reports a positive duration the item's own duration is
                    // used. A negative value hides the duration label but keeps its space.
                    duration = if (player.duration > 0) {
                        player.duration.toInt() * 1000
                    } else {
                        initialDuration.toInt() * 1000
                    }
                    positionView.text = millisecondsToTimeString(time)
                    if (durationView.setVisibleOrInvisible(duration >= 0).visibility == View.VISIBLE) {
                        durationView.text = millisecondsToTimeString(duration)
                        durationView.setTextColor(colorWhite)
                    }
                    liveShiftTimeView.visibility = View.GONE
                }

                seekbar.progress = time
                seekbar.max = duration

                // The shift label follows the seek bar thumb horizontally.
                if (liveShiftTimeView.visibility == View.VISIBLE) {
                    val bounds = seekbar.thumb.bounds
                    liveShiftTimeView.translationX = bounds.left.toFloat()
                }

                // While seeking, the play button shows the seek direction instead of play or
                // pause.
                if (!seekState.isSeeking) {
                    playButton.setState(
                        if (player.isPlaying) {
                            PlayerControlButton.State.PLAYING
                        } else {
                            PlayerControlButton.State.PAUSED
                        }
                    )
                } else {
                    playButton.setState(
                        if (seekState.isDirectionForward) {
                            PlayerControlButton.State.SEEK_FORWARD
                        } else {
                            PlayerControlButton.State.SEEK_BACKWARD
                        }
                    )
                }
            }
        }
    }

    /**
     * Cancels all coroutines started in the scope.
     */
    override fun onDestroy() {
        coroutineScope.close()
    }

    /**
     * Formats milliseconds as mm:ss, or as hh:mm:ss once there is at least one hour, with hours
     * wrapping at 24. Example: 3725000 gives "01:02:05" and 65000 gives "01:05". Negative input
     * gives negative fields, so callers pass abs values and add the sign themselves.
     */
    private fun millisecondsToTimeString(milliseconds: Int): String {
        val seconds = (milliseconds / 1000) % 60
        val minutes = (milliseconds / (1000 * 60)) % 60
        val hours = (milliseconds / (1000 * 60 * 60)) % 24
        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    /**
     * Lets the tray of the active layout handle back first and returns its answer.
     */
    override fun onBackAction(): Boolean {
        return (phoneBinding?.upNextTray ?: _viewBinding.customUi.upNextTray).onBackAction()
    }
}

/**
 * The phone player's HUD: the play, seek and back buttons, the more-videos pair while the rail is
 * enabled, the channel switchers and the live-now banner. It hides a few seconds after it was
 * shown; while casting the controls stay.
 */
private class PhoneHudVisibilityManager(private val binding: PhonePlayerBinding) : HudVisibilityManager {

    /**
     * Main-looper handler for the delayed hide, so hideHud runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reads the casting flag stored at the time it runs, not when it was posted.
     */
    private val hideHud = Runnable { hideHudImmediately(isCasting) }
    private var isPlayerRailEnabled = false
    private var isCasting = false

    /**
     * Recomputed on each read, so the more-videos pair counts as a control only while the rail is
     * enabled.
     */
    private val controls: List<View>
        get() = with(binding) {
            listOf(playerPlayButton, playerForwardButton, playerRewindButton, playerBackIcon) +
                if (isPlayerRailEnabled) listOf(moreVideosButton, moreVideosIcon) else emptyList()
        }

    override fun setPlayerRailEnabled(isPlayerRailEnabled: Boolean) {
        this.isPlayerRailEnabled = isPlayerRailEnabled
        // Disabling the rail hides the pair at once, since controls no longer includes it.
        if (!isPlayerRailEnabled) listOf(binding.moreVideosButton, binding.moreVideosIcon).forEach { it.isVisible = false }
    }

    /**
     * Shows the controls now and schedules the hide 5 s later.
     */
    override fun showHud(isCasting: Boolean) {
        keepHudOpened()
        hideHudAfterDelay(isCasting)
    }

    /**
     * While casting the controls stay, but the switchers layout is always faded out. Any pending
     * delayed hide is cancelled.
     */
    override fun hideHudImmediately(isCasting: Boolean) {
        this.isCasting = isCasting
        handler.removeCallbacks(hideHud)
        if (!isCasting) controls.forEach { it.toGone(PHONE_HUD_ANIM_DURATION) }
        binding.switchersLayout.toGone(PHONE_HUD_ANIM_DURATION)
    }

    /**
     * Removing first keeps only one pending hide, so each call restarts the 5 s countdown.
     */
    override fun hideHudAfterDelay(isCasting: Boolean) {
        this.isCasting = isCasting
        handler.removeCallbacks(hideHud)
        handler.postDelayed(hideHud, PHONE_HUD_HIDE_DELAY_MS)
    }

    /**
     * Restarts the countdown only while the HUD is showing, judged by the play button, so a hidden
     * HUD is not re-armed.
     */
    override fun resetTimers() {
        if (binding.playerPlayButton.isVisible) hideHudAfterDelay(isCasting)
    }

    override fun hidePlayerControlButtons() {
        listOf(binding.playerPlayButton, binding.playerForwardButton, binding.playerRewindButton).forEach { it.isVisible = false }
    }

    override fun hideSwitcherLayoutImmediately() {
        binding.switchersLayout.isVisible = false
    }

    override fun hideLiveNowBannerImmediately() {
        binding.liveNow.hide(0L)
    }

    override fun animateTrayOpen() {
        hideHudImmediately(isCasting)
        binding.upNextTray.open()
    }

    /**
     * Example: progress 0.25 gives alpha 0.75; values outside 0 to 1 are clamped.
     */
    override fun applyMoreLikeThisTraySlideProgress(progress: Float) {
        // The controls make way for the tray as it slides up.
        controls.forEach { it.alpha = 1f - progress.coerceIn(0f, 1f) }
    }

    override fun refreshScrub() {
        keepHudOpened()
        hideHudAfterDelay(isCasting)
    }

    override fun resetLiveNow() {
        binding.liveNow.visibility = View.INVISIBLE
    }

    /**
     * Cancels the pending hide and shows the controls at full alpha, undoing any fade left by a
     * tray slide. The HUD then stays until a hide is scheduled or forced.
     */
    override fun keepHudOpened() {
        handler.removeCallbacks(hideHud)
        controls.forEach {
            it.alpha = 1f
            it.toVisible(PHONE_HUD_ANIM_DURATION)
        }
    }

    /**
     * On the phone only the casting flag is kept; the other arguments go unused.
     */
    override fun setupPlaybackToast(
        contentId: Long,
        initialChannelType: PrimaryChannelType,
        isPresentationChannelOverlayTextEnabled: Boolean,
        isCasting: Boolean,
    ) {
        this.isCasting = isCasting
    }

    override fun setupLiveNowBannerInitialPosition(isHidden: Boolean) {
        if (isHidden) binding.liveNow.hide(0L) else binding.liveNow.show()
    }

    /**
     * Toggling the list also keeps the HUD up and cancels its timer.
     */
    override fun toggleDriversList() {
        binding.driversList.isVisible = !binding.driversList.isVisible
        keepHudOpened()
    }

    override fun hideDriversList() {
        binding.driversList.isVisible = false
    }

    /**
     * Marks casting so that later hides keep the controls, then shows them.
     */
    override fun showDetailsWhenCasting() {
        isCasting = true
        keepHudOpened()
    }

    /**
     * The phone HUD consumes no key events.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean = false
}

/**
 * Fade duration in ms for showing and hiding phone HUD views.
 */
private const val PHONE_HUD_ANIM_DURATION = 300L
/**
 * Delay in ms after which the phone HUD hides itself.
 */
private const val PHONE_HUD_HIDE_DELAY_MS = 5000L
