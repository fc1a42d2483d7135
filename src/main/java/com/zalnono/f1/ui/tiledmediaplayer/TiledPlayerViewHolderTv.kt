/*
 * Builds and runs the TV screen for a tiled, multi-channel player: it inflates one view binding,
 * wires the D-pad focus paths between the playback controls, the channel switcher, the grid-mode
 * selector and the player grid, and drives the live-now banner, the playback menus and the
 * more-videos tray. After construction, setup() fills the switcher from the channel metadata and
 * subscribes to the grid's channel transitions. Each transition becomes an onViewsUpdate call on
 * viewsChangeListener, with player views to add, remove or re-map, followed by a switcher refresh
 * and an analytics report. Opening or closing the switcher or a playback menu flips a private
 * flag, which gates an animation, and then swaps the key listeners. As a result, focus behaviour
 * at any moment depends on which of these states was applied last.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.content.Context
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.leanback.widget.VerticalGridView
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.livenow.LiveNowInfo
import com.zalnono.f1.interactors.playback.ChannelInfo
import com.zalnono.f1.interactors.playback.ChannelsMetadataProvider
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.PrimaryChannelType
import com.zalnono.f1.repository.DiagnosticsPlayer
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.ActivityPlayerTiledTvBinding
import com.zalnono.f1.tv.databinding.TvLiveNowLayoutBinding
import com.zalnono.f1.ui.ResourceDimensionsInPix
import com.zalnono.f1.ui.onEnd
import com.zalnono.f1.ui.addRoundedOutline
import com.zalnono.f1.ui.removeFocus
import com.zalnono.f1.ui.setFocused
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.setInvisible
import com.zalnono.f1.ui.player.PlayerTypeOverlayAssistant
import com.zalnono.f1.ui.subscription.widget.ButtonKeyListener
import com.zalnono.f1.ui.tiledmediaplayer.channelswitcher.ChannelSwitcherOpenCloseAnimation
import com.zalnono.f1.ui.tiledmediaplayer.channelswitcher.ChannelSwitcherTv
import com.zalnono.f1.ui.tiledmediaplayer.gridselector.GridSelectorViewTV
import com.zalnono.f1.ui.tiledmediaplayer.gridview.PlayerGridViewTv
import com.zalnono.f1.ui.tiledmediaplayer.playbackmenuswitcher.PlaybackMenuAdapter
import com.zalnono.f1.ui.tiledmediaplayer.playbackmenuswitcher.PlaybackMenuOpenCloseAnimation
import com.zalnono.f1.ui.tiledmediaplayer.playbackmenuswitcher.SubtitleSettingsAdapter
import com.zalnono.f1.ui.tiledmediaplayer.playbackmenuswitcher.SubtitleStyleMenuFactory
import com.zalnono.f1.ui.tiledmediaplayer.playbackmenuswitcher.withLanguageFlag
import com.zalnono.f1.ui.tiledmediaplayer.playbackcontrols.TiledPlayerPlaybackControls
import com.zalnono.f1.utils.isFullyVisible
import com.zalnono.f1.utils.toInvisible
import com.zalnono.f1.utils.toVisible
import com.zalnono.f1.utils.VideoQualityDialogFactory
import com.evnono.clearvrparameters.VideoQuality
import com.evnono.clearvrview.DirectToViewResizeMode
import com.evnono.clearvrview.EvnonoView
import timber.log.Timber

/**
 * Open so that subclasses can replace playerType and the closed-switcher navigation. It implements
 * the player's view-holder contract, the TV holder contract and the source for multiview tile
 * analytics.
 */
@Suppress("TooManyFunctions", "LargeClass")
open class TiledPlayerViewHolderTv(
    private val context: Context,
    private val isScreenCaptureEnabled: Boolean,
    private val channelsMetadataProvider: ChannelsMetadataProvider,
    private val dictionary: DictionaryRepo,
    private val configuration: Configuration,
    playerTypeOverlayAssistant: PlayerTypeOverlayAssistant,
    videoPlayerAnalyticsInteractor: VideoPlayerAnalyticsInteractor
) : TiledPlayer.ViewsHolder, TvViewHolder, MultiviewTileAnalyticsSource {

    /**
     * Callbacks through which user actions leave this holder. Every call goes through the nullable
     * onClickListener, so actions are dropped silently while it is unset.
     */
    interface OnClickListener {
        fun onOpenChannelSwitcherClick()
        fun onCloseChannelSwitcherClick()
        fun onSingleModeChannelSelected(channelId: Int)
        fun onToggleOnBoardCameraAudioChannel()
        fun onPlaybackMenuClickListener(isAudioMenu: Boolean)
        fun onLiveNowBannerClick(contentId: Long)
        fun onDefaultAudioChangeListener(audioTrack: AudioTrackInfo.Track)
        fun onDefaultSubtitleChangeListener(subtitleTrack: SubtitleTrackInfo.Track?)
        fun onDefaultVideoQualityChangeListener(videoQuality: VideoQuality?)
        fun onVideoQualityClickListener(showDialog: Boolean)
    }

    /**
     * Setting a listener immediately hands it the loading indicator, so a listener assigned after
     * construction still gets bound. Assigning null unbinds nothing.
     */
    override var viewsChangeListener: ViewsChangeListener? = null
        set(value) {
            field = value
            value?.onBindTmViewsToPlayer(binding.loadingIndicator)
        }

    override var playerControls: PlayerControls? = null

    /**
     * The main tile's player view. It is exposed as mainView and becomes the master view of the
     * controls in setup().
     */
    private val mainPlayerView by lazy {
        binding.playerGridView.mainTile.tmView
    }

    /**
     * Computed once, from the channel count at first access: true only when exactly one channel
     * exists. Later changes to the metadata are not seen. It decides whether the open-switcher
     * button takes part in navigation.
     */
    protected val isSingleStream by lazy {
        (channelsMetadataProvider.channelsInfo.size) == 1
    }

    /**
     * Passed to the overlay assistant in init. The base value is EVNONO.
     */
    protected open val playerType: DiagnosticsPlayer
        get() = DiagnosticsPlayer.EVNONO

    /**
     * Every channel id, in metadata order, captured once. updateSwitcherWith subtracts the grid's
     * ids from this list to find the channels that belong in the switcher.
     */
    private val allChannelIds by lazy {
        channelsMetadataProvider.channelsInfo.map { it.channelId }
    }

    var onClickListener: OnClickListener? = null

    /**
     * Although lazy, the binding is inflated during construction, because bottomRowButtonsInOrder
     * and init both read it. The visibility callback registered here keeps the subtitles, chrome
     * and banner in step with the controls.
     */
    val binding: ActivityPlayerTiledTvBinding by lazy {
        ActivityPlayerTiledTvBinding
            .inflate(LayoutInflater.from(context))
            .apply {
                controlsView.setOnVisibilityState { state ->
                    when (state) {
                        // When the controls start to appear, the subtitles move above them and the
                        // chrome and banner are shown. Focus is requested CONTROLS_FOCUS_DELAY (50
                        // ms) later on the view's queue, not at once.
                        TiledPlayerPlaybackControls.VisibilityState.TRANSIT_TO_VISIBLE -> {
                            alignSubtitlesToSeekbarTop(this)
                            showControlsChrome(this@apply, CHROME_ANIMATION_DURATION)
                            liveNowBannerDelegate.showLiveNowBanner()
                            controlsView.postDelayed({
                                controlsView.setFocused()
                            }, CONTROLS_FOCUS_DELAY)
                        }

                        // When the controls start to hide, the subtitles drop back to the player
                        // bottom. The switcher button and gradient fade only if they are currently
                        // VISIBLE, so views made GONE while the switcher is open stay untouched.
                        // The banner is hidden only along with a visible switcher button.
                        TiledPlayerPlaybackControls.VisibilityState.TRANSIT_TO_INVISIBLE -> {
                            alignSubtitlesToPlayerBottom(this@apply)
                            openSwitcherButton
                                .takeIf { openSwitcherButton.visibility == View.VISIBLE }
                                ?.let {
                                    it.toInvisible(CHROME_ANIMATION_DURATION)
                                    liveNowBannerDelegate.hideLiveNowBannerImmediately()
                                }
                            controlsGradient
                                .takeIf { controlsGradient.visibility == View.VISIBLE }
                                ?.toInvisible(CHROME_ANIMATION_DURATION)
                        }

                        else -> {}
                    }
                }

                // Lets the controls restart the banner's timeout timers.
                controlsView.setResetTimerForLiveNow { liveNowBannerDelegate.resetTimers() }

                setTiledPlayerAutomationAttributes(this)
            }
    }

    /**
     * Exposed to subclasses, which change the navigation involving the banner.
     */
    protected val liveNowLayout: TvLiveNowLayoutBinding by lazy {
        binding.tiledLiveNowLayout
    }

    private fun setTiledPlayerAutomationAttributes(binding: ActivityPlayerTiledTvBinding) {
        mapOf(
            binding.subtitleView to "tiled_player_tv_subtitle_view",
            binding.openSwitcherButton to "tiled_player_tv_channel_switcher_button"
        )
    }

    /**
     * The timeout comes from configuration and is given in seconds.
     */
    protected val liveNowBannerDelegate by lazy {
        LiveNowBannerDelegate(
            liveNowLayout.root,
            configuration.liveNowBannerTimeoutSeconds,
            videoPlayerAnalyticsInteractor
        )
    }

    /**
     * Set to true and false only by the up-next tray's onOpened and onClosed callbacks registered
     * in setupMoreVideos; read-only outside this class.
     */
    var contentRailVisibility = false
        private set

    private val channelSwitcherOpenCloseAnimation by lazy {
        ChannelSwitcherOpenCloseAnimation(binding)
    }

    private val playbackMenuOpenCloseAnimation by lazy {
        PlaybackMenuOpenCloseAnimation(binding)
    }

    override val mainView: EvnonoView get() {
        return mainPlayerView
    }

    /**
     * Falls back to -1 when the grid reports no main channel.
     */
    override val primaryChannelId: Int
        get() = (binding.playerGridView.mainChannelId ?: -1)

    /**
     * False only with exactly one channel. With zero channels it is true.
     */
    private val isSwitcherButtonEnabled: Boolean
        get() = !isSingleStream

    /**
     * Handed to both menu adapters as their way back. It rebuilds the menu with audio info null,
     * so isSubtitleLanguage alone picks between the subtitle language list (true) and the subtitle
     * style menu (false).
     */
    private val openSubtitleLanguage: (SubtitleTrackInfo?, Boolean) -> Unit = { subtitleTrackInfo, isSubtitleLanguage ->
        setUpPlaybackMenu(subtitleTrackInfo = subtitleTrackInfo, isSubtitleLanguage = isSubtitleLanguage)
    }

    /**
     * The left-to-right order of the bottom row. focusNextRowButtonTo and findFirstRowButton walk
     * it, skipping any button that is not VISIBLE.
     */
    private val bottomRowButtonsInOrder: List<View> = binding.controlsView.run {
        listOf(
            moreVideosBinding.root,
            videoQualityButton,
            subtitleMenuButton,
            audioMenuButton
        )
    }

    /**
     * Changed only through setSwitcherOpened. It is read by showControlsChrome,
     * focusChannelSwitcherActiveTile and the analytics provider.
     */
    private var isSwitcherOpened = false

    /**
     * Every assignment rebuilds the selector items and resets the selection to SINGLE_VIEW,
     * whatever mode the grid is currently in.
     */
    var is20GridItemEnabled = false
        set(value) {
            field = value
            binding.gridModeSelector.setItemsForMode(value, GridLayoutMode.SINGLE_VIEW)
        }

    private var multiviewAnalyticsListener: MultiviewAnalyticsListener? = null

    /**
     * The provider's members are getters, so each analytics report reads the live grid, switcher
     * and selector state rather than a snapshot.
     */
    private val multiviewAnalyticsDataProvider by lazy {
        object : MultiviewAnalyticsDataProvider {
            /**
             * Titles follow the grid's channel order. A grid channel with no matching metadata
             * entry is skipped, so the list can be shorter than the number of tiles.
             */
            override val tileAnalyticsNames: List<String>
                get() = binding.playerGridView.channels.mapNotNull { channel ->
                    channelsMetadataProvider
                        .channelsInfo
                        .find { it.channelId == channel.channelId }
                        ?.title
                }
            override val isChannelSwitcherOpened: Boolean
                get() = isSwitcherOpened
            /**
             * NONE is reported when the selector has no mode selected.
             */
            override val gridModeSelected: AnalyticsGridLayout
                get() = run {
                    binding.gridModeSelector.modeSelected?.toAnalyticsMode()
                        ?: AnalyticsGridLayout.NONE
                }
        }
    }

    /**
     * Installs the closed-switcher key handling first, which also gives the controls focus. It
     * then links the left/right focus ring: controls ← switcher → grid selector, selector left →
     * switcher, and grid edges → controls or switcher.
     */
    init {
        applyChannelSwitcherClosedNavigation(binding)
        playerTypeOverlayAssistant.addPlayerTypeOverlayAtTopRightIfRequired(binding.root, playerType)
        binding.apply {
            channelSwitcher.onNavRight = { gridModeSelector.setFocused() }
            channelSwitcher.onNavLeft = {
                controlsView.setFocused()
            }
            gridModeSelector.onNavOutLeft = { channelSwitcher.setFocused() }
            gridModeSelector.onModeSelected = { selected ->
                Timber.d("Grid mode selected: $selected")
                playerGridView.requestModeChange(selected)
            }
            playerGridView.onNavigateOutLeft = { controlsView.setFocused() }
            playerGridView.onNavigateOutRight = { channelSwitcher.setFocused() }
            loadingIndicator.startAnimating()
        }
    }

    /**
     * Must run once after construction and before any grid transition matters. isInitial is local
     * to this call and belongs to the transition callback, so only the first non-empty "added"
     * transition counts as initial.
     */
    override fun setup() {
        binding.apply {
            var isInitial = true
            val channelsInfo = channelsMetadataProvider.channelsInfo
            channelSwitcher.setItems(channelsInfo.toChannelSwitcherItems())
            playerGridView.onChannelTransition = { transition ->
                if (transition.added.isNotEmpty()) {
                    onChannelsAddedToGrid(transition.added, isInitial)
                    isInitial = false
                }
                if (transition.removed.isNotEmpty()) onChannelsRemovedFromGrid(transition.removed)
                if (transition.updated.isNotEmpty()) onChannelsSwappedInGrid(transition.updated)
                binding.gridModeSelector.modeSelected = transition.mode
                updateSwitcherWith(transition.channelsInGrid, transition.mode)
                reportMultiviewTileAnalytics(multiviewAnalyticsListener)
            }
            // Precondition: channelsInfo is not empty, otherwise first() throws. For example, ids
            // [10, 20, 30] with 20 marked default give actOn(20); with no default they give
            // actOn(10).
            playerGridView.actOn(channelsInfo.find { it.isDefault }?.channelId ?: channelsInfo.first().channelId)
            // Runs after actOn, so the main tile has been given a channel first.
            controlsView.setMasterTmView(mainView)
        }
    }

    /**
     * Splits the channels between grid and switcher. With all ids [1, 2, 3, 4] and grid [3, 1],
     * ids 3 and 1 are collapsed and 2 and 4 expanded. Id 3 gets a Swap submenu. Id 1 gets Swap
     * and, in VIDEO_IN_VIDEO mode, MoveVideo. Ids 2 and 4 get empty submenus.
     */
    private fun updateSwitcherWith(
        channelsInGrid: List<PlayerGridViewTv.Channel>,
        mode: GridLayoutMode
    ) {
        val idsInGrid = channelsInGrid.map { it.channelId }
        val idsInSwitcher = allChannelIds.toMutableList().apply {
            // map is used only for its side effect. remove(it) on a MutableList<Int> removes the
            // element value, not an index.
            idsInGrid.map { remove(it) }
        }
        with(binding.channelSwitcher) {
            collapseChannels(idsInGrid)
            expandChannels(idsInSwitcher)

            // The second grid channel is the one MoveVideo is offered for, and only in
            // VIDEO_IN_VIDEO mode.
            val videoInVideo = idsInGrid.getOrNull(1)
            val idToSubmenu: Map<Int, List<ChannelSwitcherTv.SubmenuItem>> = idsInGrid.associateWith { id ->
                listOfNotNull(
                    ChannelSwitcherTv.SubmenuItem.Swap { selectChannelToSwap(id) },
                    if (videoInVideo == id && mode == GridLayoutMode.VIDEO_IN_VIDEO) {
                        ChannelSwitcherTv.SubmenuItem.MoveVideo {
                            binding.playerGridView.moveVideoInVideoToNextPosition()
                        }
                    } else {
                        null
                    }
                )
            }
            updateChannelSubMenuItems(
                idToSubmenu + idsInSwitcher.associate { id -> id to listOf() }
            )

            // A pending swap selection is cleared after every transition, so it never carries over
            // to a new layout.
            clearSwapChannel()
        }
    }

    /**
     * Reports the removed tiles' player views for removal. isInitial is always false here.
     */
    private fun onChannelsRemovedFromGrid(removed: List<PlayerGridViewTv.Channel>) {
        val removedPlayerViews = removed.map { channel -> channel.tile.tmView }.toMutableList()
        viewsChangeListener?.onViewsUpdate(
            UpdateInfo(
                toRemove = ArrayList(removedPlayerViews)
            ),
            false,
            binding.playerGridView.mainChannelId
        )
    }

    /**
     * Maps each player view to its channel id. On the initial report the switcher's preview views
     * are merged in, so the first update binds the grid tiles and the switcher previews together.
     * putAll overwrites the entry for a view that is already a key.
     */
    protected fun onChannelsAddedToGrid(
        channels: List<PlayerGridViewTv.Channel>,
        isInitial: Boolean
    ) {
        val playerViews = channels
            .associate { it.tile.tmView to it.channelId }
            .toMutableMap()
            .apply {
                if (isInitial) putAll(binding.channelSwitcher.playerViews)
            }
        viewsChangeListener?.onViewsUpdate(
            UpdateInfo(
                toAdd = playerViews
            ),
            isInitial,
            binding.playerGridView.mainChannelId
        )
    }

    /**
     * The updated tiles keep their views but now show different channels, so they are reported as
     * toChange with their new ids.
     */
    private fun onChannelsSwappedInGrid(channels: List<PlayerGridViewTv.Channel>) {
        val playerViews = channels
            .associate { it.tile.tmView to it.channelId }
        viewsChangeListener?.onViewsUpdate(
            UpdateInfo(
                toChange = playerViews.toMutableMap()
            ),
            false,
            binding.playerGridView.mainChannelId
        )
        with(binding.channelSwitcher) {
            clearSwapChannel()
        }
    }

    /**
     * Inserts a single Divider before the first ON_BOARD_CAMERA channel. For example, types [A, B,
     * ON_BOARD_CAMERA, ON_BOARD_CAMERA] give Channel, Channel, Divider, Channel, Channel. The
     * default channel starts collapsed, matching its place in the grid.
     */
    protected fun List<ChannelInfo>.toChannelSwitcherItems(): List<ChannelSwitcherTv.Item> {
        val switcherItems = mutableListOf<ChannelSwitcherTv.Item>()
        var isFirstChannelProcessed = false
        this.forEach { channel ->
            if (!isFirstChannelProcessed && channel.type == PrimaryChannelType.ON_BOARD_CAMERA) {
                switcherItems.add(ChannelSwitcherTv.Item.Divider)
                isFirstChannelProcessed = true
            }
            // Each item carries a factory for its preview view, rounded by offset_2 and filling
            // its bounds. Pressing the item passes its id to the grid's actOn.
            switcherItems += ChannelSwitcherTv.Item.Channel(
                channelId = channel.channelId,
                title = channel.title,
                icon = channel.toChannelIconWith(context),
                isCollapsed = channel.isDefault,
                playerViewFactory = {
                    EvnonoView(
                        context,
                        !isScreenCaptureEnabled
                    ).also { view ->
                        view.addRoundedOutline(view.context.resources.getDimensionPixelSize(R.dimen.offset_2))
                        view.setResizeMode(DirectToViewResizeMode.RESIZE_MODE_FILL)
                    }
                },
                onPressed = { channelId ->
                    Timber.d("Channel pressed: $channelId")
                    binding.playerGridView.actOn(channelId)
                }
            )
        }
        return switcherItems
    }

    /**
     * The grid must accept the selection first. If it refuses, the switcher's swap state and focus
     * are left unchanged.
     */
    private fun selectChannelToSwap(channelId: Int) {
        Timber.d("Swap pressed: $channelId")
        if (!binding.playerGridView.selectChannel(channelId)) {
            Timber.e("Channel $channelId, can't be selected in grid therefor can't be swapped. Reason -> missing in the grid.")
            return
        }
        binding.channelSwitcher.selectSwapChannel(channelId)
        binding.channelSwitcher.setFocused()
    }

    /**
     * Shows the controls persistently so they stay up while the switcher is open, then animates it
     * open and hides the banner at once.
     */
    override fun openChannelSwitcher() {
        binding.channelSwitcher.setFocused()
        binding.controlsView.showPersistent()
        setSwitcherOpened(true)
        liveNowBannerDelegate.hideLiveNowBannerImmediately()
    }

    /**
     * Focus moves back to the controls before hide() and before the closing animation starts.
     */
    override fun closeChannelSwitcher() {
        binding.channelSwitcher.removeFocus()
        binding.gridModeSelector.removeFocus()
        binding.controlsView.setFocused()
        binding.controlsView.hide()
        setSwitcherOpened(false)
    }

    /**
     * Returns false when the switcher is closed or a tile already has focus. Otherwise it returns
     * whether the switcher accepted focus.
     */
    override fun focusChannelSwitcherActiveTile(): Boolean {
        if (!isSwitcherOpened) return false
        if (binding.channelSwitcher.isAnyTileInFocus()) return false

        binding.gridModeSelector.clearFocus()
        return binding.channelSwitcher.setFocused()
    }

    /**
     * Always builds the menu in playbackMenuList from the full channel metadata.
     */
    override fun setUpPlaybackMenu(
        audioTrackInfo: AudioTrackInfo?,
        subtitleTrackInfo: SubtitleTrackInfo?,
        isSubtitleLanguage: Boolean
    ) {
        setUpPlaybackMenu(
            gridView = binding.playbackMenuList,
            audioTrackInfo = audioTrackInfo,
            subtitleTrackInfo = subtitleTrackInfo,
            channelsInfo = channelsMetadataProvider.channelsInfo,
            isSubtitleLanguage = isSubtitleLanguage
        )
    }

    /**
     * The audio and subtitle infos stored here are read when the opening animation ends. The close
     * methods reset them to null.
     */
    private var audioTrackInfo: AudioTrackInfo? = null
    private var subtitleTrackInfo: SubtitleTrackInfo? = null

    override fun openAudioMenu(audioTrackInfo: AudioTrackInfo?) {
        binding.controlsView.audioMenuButton.setFocused()
        this.audioTrackInfo = audioTrackInfo
        applyOpenMenuSettings()
    }

    /**
     * Focus returns to the controls view, whereas closing the subtitle menu returns it to the
     * subtitle button.
     */
    override fun closeAudioMenu() {
        binding.controlsView.setFocused()
        audioTrackInfo = null
        applyCloseMenuSettings()
    }

    override fun openSubtitleMenu(subtitleTrackInfo: SubtitleTrackInfo?) {
        binding.controlsView.subtitleMenuButton.setFocused()
        this.subtitleTrackInfo = subtitleTrackInfo
        applyOpenMenuSettings()
    }

    override fun closeSubtitleMenu() {
        binding.controlsView.subtitleMenuButton.setFocused()
        subtitleTrackInfo = null
        applyCloseMenuSettings()
    }

    /**
     * Opens a new quality dialog on every call.
     */
    override fun setupVideoQualities(videoQualityInfo: VideoQualityInfo) {
        showVideoQualityDialog(videoQualityInfo)
    }

    /**
     * Key controls stay enabled while a menu is open and are disabled again in
     * applyCloseMenuSettings.
     */
    private fun applyOpenMenuSettings() {
        binding.controlsView.apply {
            hidePersistent()
            removeFocus()
            setKeyControlsEnabled(true)
        }
        setPlaybackSettingsOpen(true)
        liveNowBannerDelegate.hideLiveNowBannerImmediately()
    }

    private fun applyCloseMenuSettings() {
        binding.controlsView.apply {
            hide()
            setFocused()
            setKeyControlsEnabled(false)
        }
        setPlaybackSettingsOpen(false)
    }

    private var isPlaybackSettingsOpen: Boolean = false

    /**
     * Repeated calls with the same state are ignored, so the animation runs once per real change.
     * The menu is built only when the opening animation ends, from the fields as they stand at
     * that moment, with isSubtitleLanguage left at its default.
     */
    private fun setPlaybackSettingsOpen(isOpen: Boolean) {
        if (isPlaybackSettingsOpen == isOpen) return
        isPlaybackSettingsOpen = isOpen
        playbackMenuOpenCloseAnimation.create(isOpen).onEnd {
            if (isOpen) {
                applyPlaybackMenuOpenAction(binding)
                setUpPlaybackMenu(audioTrackInfo, subtitleTrackInfo)
            } else {
                applyPlaybackMenuCloseAction(binding)
            }
        }.start()
    }

    /**
     * Does nothing while the switcher is open, so the chrome it made GONE is not brought back by
     * the controls appearing. The switcher button is skipped for a single stream.
     */
    protected fun showControlsChrome(binding: ActivityPlayerTiledTvBinding, duration: Long) {
        if (isSwitcherOpened) return
        binding.openSwitcherButton
            .takeIf { isSwitcherButtonEnabled }
            ?.toVisible(duration)
        binding.controlsGradient
            .toVisible(duration)
    }

    /**
     * A no-op for an unchanged state. Key wiring and the grid reset happen immediately, but the
     * chrome changes wait for the animation to end. On closing, the chrome turns invisible only if
     * the controls are not showing, and the grid gets selectChannel(0). Each real change is
     * reported to analytics.
     */
    private fun setSwitcherOpened(isOpened: Boolean) {
        if (isSwitcherOpened == isOpened) return
        Timber.d("Channel switcher is ${if (isOpened) "opened" else "closed"}")
        isSwitcherOpened = isOpened
        val binding = this.binding
        channelSwitcherOpenCloseAnimation.create(isOpened).onEnd {
            if (isOpened) {
                binding.openSwitcherButton
                    .takeIf { isSwitcherButtonEnabled }
                    ?.apply { setGone() }
                binding.controlsGradient.setGone()
                binding.controlsView.removeFocus()
            } else {
                binding.channelSwitcher.removeFocus()
                if (!binding.controlsView.isControlsVisible()) {
                    binding.openSwitcherButton
                        .takeIf { isSwitcherButtonEnabled }
                        ?.apply { setInvisible() }
                    binding.controlsGradient.setInvisible()
                }
            }
        }.start()
        if (isOpened) {
            applyChannelSwitcherOpenedFocusOrder(binding)
        } else {
            applyChannelSwitcherClosedNavigation(binding)
            with(binding.channelSwitcher) {
                clearSwapChannel()
                deactivateFocusedChannel()
            }
            binding.playerGridView.selectChannel(0)
        }
        reportMultiviewTileAnalytics(multiviewAnalyticsListener)
    }

    /**
     * Installed in init and on every switcher close, replacing the opened-switcher listener. The
     * vertical chain runs banner ↕ switcher button ↕ controls ↕ bottom row. For a single stream
     * the button is skipped, so up from the controls and down from the banner link those two
     * directly.
     */
    protected open fun applyChannelSwitcherClosedNavigation(binding: ActivityPlayerTiledTvBinding) {
        binding.controlsView.apply {
            setFocused()
            nextFocusUpId = binding.openSwitcherButton.id
            setOnKeyListener(
                ButtonKeyListener(
                    onUp = {
                        if (isSwitcherButtonEnabled) {
                            binding.openSwitcherButton.setFocused()
                        } else {
                            liveNowLayout.root.setFocused()
                        }
                    },
                    onDown = {
                        findFirstRowButton()?.setFocused()
                    }
                )
            )
        }

        // The banner only lets focus leave downward.
        liveNowLayout.root.apply {
            setOnKeyListener(
                ButtonKeyListener(
                    onLeft = ButtonKeyListener.disabled(),
                    onRight = ButtonKeyListener.disabled(),
                    onUp = ButtonKeyListener.disabled(),
                    onDown = {
                        if (isSwitcherButtonEnabled) {
                            binding.openSwitcherButton.setFocused()
                        } else {
                            binding.controlsView.setFocused()
                        }
                    }
                )
            )
        }

        // Up from the switcher button reaches the banner, left and down return to the controls,
        // and a click asks the host to open the switcher.
        binding.openSwitcherButton.apply {
            setOnKeyListener(
                ButtonKeyListener(
                    onLeft = { binding.controlsView.setFocused() },
                    onRight = ButtonKeyListener.disabled(),
                    onUp = { liveNowLayout.root.setFocused() },
                    onDown = { binding.controlsView.setFocused() },
                    onClick = { onClickListener?.onOpenChannelSwitcherClick() }
                )
            )
        }

        // Each bottom-row button moves left and right among the visible row buttons, goes up to
        // the controls and blocks down.
        binding.controlsView.audioMenuButton.apply {
            setOnKeyListener(
                ButtonKeyListener(
                    onLeft = { focusNextRowButtonTo(this, direction = -1) },
                    onRight = { focusNextRowButtonTo(this, direction = 1) },
                    onUp = { binding.controlsView.setFocused() },
                    onDown = ButtonKeyListener.disabled(),
                    onClick = { onClickListener?.onPlaybackMenuClickListener(true) }
                )
            )
        }

        binding.controlsView.subtitleMenuButton.apply {
            setOnKeyListener(
                ButtonKeyListener(
                    onLeft = { focusNextRowButtonTo(this, direction = -1) },
                    onRight = { focusNextRowButtonTo(this, direction = 1) },
                    onUp = { binding.controlsView.setFocused() },
                    onDown = ButtonKeyListener.disabled(),
                    onClick = { onClickListener?.onPlaybackMenuClickListener(false) }
                )
            )
        }

        // Key controls are enabled for the tray and disabled again by the tray's onClosed callback
        // set in setupMoreVideos.
        binding.controlsView.moreVideosBinding.root.apply {
            setOnKeyListener(
                ButtonKeyListener(
                    onLeft = { focusNextRowButtonTo(this, direction = -1) },
                    onRight = { focusNextRowButtonTo(this, direction = 1) },
                    onUp = { binding.controlsView.setFocused() },
                    onDown = ButtonKeyListener.disabled(),
                    onClick = {
                        binding.controlsView.hide()
                        binding.controlsView.setKeyControlsEnabled(true)
                        binding.upNextTray.open()
                    }
                )
            )
        }

        binding.controlsView.videoQualityButton.apply {
            setOnKeyListener(
                ButtonKeyListener(
                    onLeft = { focusNextRowButtonTo(this, direction = -1) },
                    onRight = { focusNextRowButtonTo(this, direction = 1) },
                    onUp = { binding.controlsView.setFocused() },
                    onDown = ButtonKeyListener.disabled(),
                    onClick = { onClickListener?.onVideoQualityClickListener(true) }
                )
            )
        }
    }

    /**
     * While the switcher is open, both up and down from the controls go into the switcher.
     */
    private fun applyChannelSwitcherOpenedFocusOrder(binding: ActivityPlayerTiledTvBinding) {
        binding.controlsView.setOnKeyListener(
            ButtonKeyListener(
                onUp = { binding.channelSwitcher.setFocused() },
                onDown = { binding.channelSwitcher.setFocused() }
            )
        )
    }

    private fun applyPlaybackMenuOpenAction(binding: ActivityPlayerTiledTvBinding) {
        binding.playbackMenuList.setFocused()
    }

    private fun applyPlaybackMenuCloseAction(binding: ActivityPlayerTiledTvBinding) {
        binding.controlsView.setFocused()
    }

    /**
     * The selection is set after the items, so it refers to the new list.
     */
    private fun GridSelectorViewTV.setItemsForMode(is20Grid: Boolean, mode: GridLayoutMode) {
        items = is20Grid.createGridSelectorItems()
        modeSelected = mode
    }

    /**
     * The 20-tile layout adds UNIFORM_TWENTY and a divider ahead of the six modes both lists
     * share.
     */
    private fun Boolean.createGridSelectorItems(): List<GridSelectorViewTV.Item> {
        return if (this) {
            listOf(
                GridSelectorViewTV.Item.GridMode(GridLayoutMode.UNIFORM_TWENTY),
                GridSelectorViewTV.Item.Divider,
                GridSelectorViewTV.Item.GridMode(GridLayoutMode.SINGLE_VIEW),
                GridSelectorViewTV.Item.GridMode(GridLayoutMode.VIDEO_IN_VIDEO),
                GridSelectorViewTV.Item.GridMode(GridLayoutMode.ONE_BY_ONE),
                GridSelectorViewTV.Item.GridMode(GridLayoutMode.ONE_BY_TWO),
                GridSelectorViewTV.Item.GridMode(GridLayoutMode.ONE_BY_THREE),
                GridSelectorViewTV.Item.GridMode(GridLayoutMode.UNIFORM_FOUR),
            )
        } else {
            listOf(
                GridSelectorViewTV.Item.GridMode(GridLayoutMode.SINGLE_VIEW),
                GridSelectorViewTV.Item.GridMode(GridLayoutMode.VIDEO_IN_VIDEO),
                GridSelectorViewTV.Item.GridMode(GridLayoutMode.ONE_BY_ONE),
                GridSelectorViewTV.Item.GridMode(GridLayoutMode.ONE_BY_TWO),
                GridSelectorViewTV.Item.GridMode(GridLayoutMode.ONE_BY_THREE),
                GridSelectorViewTV.Item.GridMode(GridLayoutMode.UNIFORM_FOUR),
            )
        }
    }

    /**
     * Always a fixed-size, single-column list. Audio info or a subtitle-language request selects
     * the track adapter. Otherwise it builds the subtitle style menu, adding a language flag only
     * when subtitle info exists.
     */
    private fun setUpPlaybackMenu(
        gridView: VerticalGridView,
        audioTrackInfo: AudioTrackInfo?,
        subtitleTrackInfo: SubtitleTrackInfo?,
        channelsInfo: List<ChannelInfo>,
        isSubtitleLanguage: Boolean = false
    ) {
        gridView.setHasFixedSize(true)
        gridView.setNumColumns(1)
        if (audioTrackInfo != null || isSubtitleLanguage) {
            gridView.setAdapter(
                PlaybackMenuAdapter(
                    audioTrackInfo = audioTrackInfo,
                    subtitleTrackInfo = subtitleTrackInfo,
                    verticalGridView = gridView,
                    channelInfo = channelsInfo,
                    dictionary = dictionary,
                    onAudioItemClick = { audioTrack ->
                        onClickListener?.onDefaultAudioChangeListener(audioTrack)
                    },
                    onSubtitleItemClick = { subtitleTrack ->
                        onClickListener?.onDefaultSubtitleChangeListener(subtitleTrack)
                    },
                    onSwitchToMainMenu = openSubtitleLanguage
                )
            )
            // The adapter was just set on the line above, so the cast holds.
            val defaultFocusIndex = getDefaultAudioAndSubtitleIndex(audioTrackInfo, subtitleTrackInfo)
            (gridView.adapter as PlaybackMenuAdapter).setDefaultFocus(defaultFocusIndex)
        } else {
            val subtitleStyleItems = subtitleTrackInfo?.let {
                SubtitleStyleMenuFactory.create(dictionary = dictionary, context = gridView.context)
                    .withLanguageFlag(it)
            } ?: SubtitleStyleMenuFactory.create(dictionary = dictionary, context = gridView.context)
            gridView.setAdapter(
                SubtitleSettingsAdapter(
                    subtitleStyleItems,
                    gridView,
                    openSubtitleLanguage,
                    subtitleTrackInfo,
                    dictionary
                )
            )
        }
    }

    /**
     * The audio default wins when found. For example, tracks [A, B, C] with default B give 1. Null
     * audio info, or a default missing from the list, falls through to the subtitle index.
     */
    private fun getDefaultAudioAndSubtitleIndex(
        audioTrackInfo: AudioTrackInfo?,
        subtitleTrackInfo: SubtitleTrackInfo?
    ): Int {
        val audioTracks = audioTrackInfo?.audioTracks ?: return getDefaultSubtitleIndex(subtitleTrackInfo)

        val indexAudioTrack = audioTracks
            .indexOf(audioTrackInfo.default)
            .takeIf { it != -1 }
        return indexAudioTrack ?: getDefaultSubtitleIndex(subtitleTrackInfo)
    }

    /**
     * Null info gives NO_DEFAULT_FOCUS_INDEX (0), and no default gives SUBTITLE_OFF_INDEX (1).
     * Otherwise the default's position plus SUBTITLE_TRACKS_OFFSET is used: tracks [en, fr] with
     * default fr give 2. A default not in the list gives 0.
     */
    private fun getDefaultSubtitleIndex(subtitleTrackInfo: SubtitleTrackInfo?): Int {
        return if (subtitleTrackInfo == null) {
            NO_DEFAULT_FOCUS_INDEX
        } else if (subtitleTrackInfo.default == null) {
            SUBTITLE_OFF_INDEX
        } else {
            subtitleTrackInfo.subtitleTracks
                .indexOf(subtitleTrackInfo.default)
                .takeIf { it != -1 }
                ?.plus(SUBTITLE_TRACKS_OFFSET) ?: NO_DEFAULT_FOCUS_INDEX
        }
    }

    /**
     * Pins the subtitle bottom to the controls' top, 32 offset units above it. The dimension comes
     * from the app module's R, not the TV module's.
     */
    protected fun alignSubtitlesToSeekbarTop(binding: ActivityPlayerTiledTvBinding) {
        updateSubtitleConstraints(
            binding = binding,
            bottomId = binding.controlsView.id,
            margin = ResourceDimensionsInPix(context.resources)[com.zalnono.f1.R.dimen.offset_32],
            endSide = ConstraintSet.TOP
        )
    }

    /**
     * Pins the subtitle bottom to the parent's bottom with an offset_30 margin.
     */
    protected fun alignSubtitlesToPlayerBottom(binding: ActivityPlayerTiledTvBinding) {
        updateSubtitleConstraints(
            binding = binding,
            bottomId = ConstraintSet.PARENT_ID,
            margin = ResourceDimensionsInPix(context.resources)[R.dimen.offset_30]
        )
    }

    /**
     * The delayed transition must begin before applyTo, or the move is not animated. Cloning the
     * root first keeps every other constraint and changes only the subtitle container's bottom
     * link.
     */
    private fun updateSubtitleConstraints(
        binding: ActivityPlayerTiledTvBinding,
        bottomId: Int,
        margin: Int,
        endSide: Int = ConstraintSet.BOTTOM
    ) {
        TransitionManager.beginDelayedTransition(
            binding.root,
            ChangeBounds().apply {
                addTarget(binding.subtitleContainer)
            }
        )
        ConstraintSet().apply {
            clone(binding.root)
            connect(
                binding.subtitleContainer.id,
                ConstraintSet.BOTTOM,
                bottomId,
                endSide,
                margin
            )
            applyTo(binding.root)
        }
    }

    /**
     * Registers the click handler and then turns clickable off again, since setOnClickListener
     * makes a view clickable. The banner's initial position follows info.hiddenBanner.
     */
    override fun onLiveNowUpdate(info: LiveNowInfo) {
        liveNowLayout.liveNowSlogan.text = info.liveSlogan
        liveNowLayout.liveNowTitle.text = info.title
        liveNowLayout.root.setOnClickListener {
            onClickListener?.onLiveNowBannerClick(info.contentId)
        }
        liveNowLayout.root.isClickable = false
        liveNowBannerDelegate.setupLiveNowBannerInitialPosition(
            isHidden = info.hiddenBanner
        )
    }

    override fun removeLiveNowBanner() {
        liveNowBannerDelegate.resetLiveNow()
    }

    /**
     * Looks only at visible buttons. With [moreVideos, subtitle, audio] visible, subtitle with -1
     * gives moreVideos and audio with +1 gives null. A button that is not visible has index -1, so
     * +1 lands on the first button.
     */
    private fun findNexRowButtonTo(
        button: View,
        direction: Int
    ): View? {
        val activeButtons = bottomRowButtonsInOrder.filter { it.visibility == View.VISIBLE }
        val buttonIndex = activeButtons.indexOf(button)
        val targetIndex = buttonIndex + direction
        return activeButtons.getOrNull(targetIndex)
    }

    protected fun focusNextRowButtonTo(
        button: View,
        direction: Int
    ): Boolean {
        // False when there is no neighbour, leaving focus where it is.
        return findNexRowButtonTo(button, direction)?.setFocused() ?: false
    }

    protected fun findFirstRowButton(): View? = bottomRowButtonsInOrder
        .firstOrNull { it.visibility == View.VISIBLE }

    /**
     * The button is removed only when there are no items and the player rail is disabled. An empty
     * list with the rail enabled still shows the tray.
     */
    fun setupMoreVideos(items: List<ContentItem>, onUpNextContentItemClick: (ContentItem) -> Unit) {
        if (items.isEmpty() && !configuration.upNext.isPlayerRailEnabled) {
            Timber.d("In player `more videos` is disabled. Remove the button.")
            binding.controlsView.moreVideosBinding.root.setGone()
            return
        }
        with(binding.controlsView) {
            moreVideosBinding.title.text = dictionary.getText("more_videos")
        }

        binding.upNextTray.apply {
            updateWith(items)
            onClosed = {
                binding.controlsView.setKeyControlsEnabled(false)
                contentRailVisibility = false
                binding.controlsView.setFocused()
            }
            onOpened = {
                contentRailVisibility = true
            }
            // A locked item keeps the tray open, but the press is still forwarded.
            onItemPressed = {
                if (!it.isLocked) close()
                onUpNextContentItemClick(it)
            }
        }
    }

    /**
     * Key controls are disabled before the tray closes.
     */
    fun closeContentRail() {
        binding.controlsView.setKeyControlsEnabled(false)
        binding.upNextTray.close()
    }

    override fun setMultiviewTileAnalyticsListener(listener: MultiviewAnalyticsListener) {
        multiviewAnalyticsListener = listener
    }

    /**
     * A missing listener only logs a warning, so reports made before
     * setMultiviewTileAnalyticsListener is called are lost.
     */
    private fun reportMultiviewTileAnalytics(listener: MultiviewAnalyticsListener?) {
        listener?.onUpdateTileAnalytics(multiviewAnalyticsDataProvider) ?: run {
            Timber.w("Tile analytics listener not set. Please set to report multiview tile analytics.")
        }
    }

    /**
     * Keys go to the banner only when it is both focused and fully visible. Every other key goes
     * to the controls view, whichever view holds focus.
     */
    open fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (isLiveNowBannerFocusedAndVisible()) {
            Timber.d("Dispatching to live now banner")
            liveNowBannerDelegate.dispatchKeyEvent(event)
        } else {
            Timber.d("Dispatching to controls view")
            binding.controlsView.dispatchKeyEvent(event)
        }
    }

    private fun isLiveNowBannerFocusedAndVisible(): Boolean {
        return liveNowLayout.root.isFocused && liveNowLayout.root.isFullyVisible()
    }

    /**
     * A selection overwrites info.default before notifying the host. Dismissing the dialog, for
     * any reason, reports false to the host.
     */
    private fun showVideoQualityDialog(info: VideoQualityInfo) {
        val dialog = VideoQualityDialogFactory.build(
            context = context,
            info = info,
            onQualitySelected = { quality ->
                info.default = quality
                onClickListener?.onDefaultVideoQualityChangeListener(quality)
            }
        )
        dialog.setOnDismissListener {
            onClickListener?.onVideoQualityClickListener(false)
        }
        dialog.show()
    }

    /**
     * CONTROLS_FOCUS_DELAY is in milliseconds, as postDelayed expects. The index constants are the
     * focus positions used by getDefaultSubtitleIndex.
     */
    companion object {
        private const val CONTROLS_FOCUS_DELAY = 50L
        private const val CHROME_ANIMATION_DURATION = 300L
        private const val NO_DEFAULT_FOCUS_INDEX = 0
        private const val SUBTITLE_OFF_INDEX = 1
        private const val SUBTITLE_TRACKS_OFFSET = 1
    }
}
