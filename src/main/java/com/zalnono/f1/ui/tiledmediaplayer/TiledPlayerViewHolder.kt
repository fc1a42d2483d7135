/*
 * Builds the multiview player screen and keeps its tile grid, channel switcher and overlay
 * controls in step with player and cast events. Grid state is gridChannelIds (channel ids in tile
 * order, first one primary), gridLayoutMode and selectedGridChannel. Grid changes through
 * addChannelToGrid, removeChannelFromGrid, setup() and the grid selector run setupGridLayoutMode,
 * which diffs the new id list against the current tiles, reuses, creates or removes EvnonoViews
 * and hands the result to viewsChangeListener as one UpdateInfo. setup() must run first: it builds
 * one switcher item per channel, and the grid code later looks items up by channel id. Tile and
 * switcher taps become OnClickListener calls, which come back as grid or selection-mode calls.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import com.zalnono.f1.interactors.playback.ChannelInfo
import com.zalnono.f1.ui.setVisible
import com.zalnono.f1.utils.setOnClickListenerDebounced
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.zalnono.f1.automation.addAutomationTestingLocator
import com.zalnono.f1.automation.applyAutomationTestingLocators
import com.zalnono.f1.interactors.livenow.LiveNowInfo
import com.zalnono.f1.interactors.playback.ChannelsMetadataProvider
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.ActivityPlayerTmMultiBinding
import com.zalnono.f1.mobile.databinding.ChannelDividerItemBinding
import com.zalnono.f1.mobile.databinding.ChannelPreviewItemBinding
import com.zalnono.f1.mobile.databinding.GridChannelItemBinding
import com.zalnono.f1.model.PrimaryChannelType
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import com.zalnono.f1.ui.PlayerLiveNowView
import com.zalnono.f1.ui.ResourceDimensionsInPix
import com.zalnono.f1.ui.addRoundedOutline
import com.zalnono.f1.ui.addViewWithParentConstraints
import com.zalnono.f1.ui.doOnLayoutSizeChange
import com.zalnono.f1.ui.getRightEdgeLocationProvider
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.setSize
import com.zalnono.f1.ui.setVisibleOrGone
import com.zalnono.f1.ui.setVisibleOrInvisible
import com.zalnono.f1.ui.toViewType
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.PlaybackEvent
import com.zalnono.f1.ui.updateConstraintMarginStart
import com.zalnono.f1.ui.updateConstraintMargins
import com.zalnono.f1.ui.updateHeight
import com.zalnono.f1.ui.updateSize
import com.zalnono.f1.utils.VideoQualityDialogFactory
import com.zalnono.f1.utils.isEqualValue
import com.zalnono.f1.utils.toVisibleOrGone
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener
import com.evnono.clearvrplayer.CastingState
import com.evnono.clearvrview.EvnonoView
import java.util.Locale
import kotlin.math.max
import timber.log.Timber

/**
 * Every player control in this file registers its taps through this helper, so they all share the
 * 100 ms DEBOUNCE_TIMEOUT passed to the debounced click listener.
 */
fun View.setControlsInteractionClickListener(onClickListener: View.OnClickListener) {
    setOnClickListenerDebounced(timeOut = DEBOUNCE_TIMEOUT, onClickListener = onClickListener)
}

/**
 * Channel switcher slide durations in milliseconds: 200 to slide in, 300 to slide out.
 */
internal const val CHANNEL_SWITCHER_IN_ANIMATION_DURATION = 200L
internal const val CHANNEL_SWITCHER_OUT_ANIMATION_DURATION = 300L
private const val NO_CHANNEL_ID = -1
const val DEBOUNCE_TIMEOUT = 100L

/**
 * One interpolator instance shared by every holder; only the opening slide sets it.
 */
private val decelerateInterpolator = DecelerateInterpolator()

private fun List<ChannelInfo>.isSingleChannel() = size == 1

/**
 * Shows the status view and replaces its text; the default empty text leaves it visible but blank.
 */
private fun TextView.setCastingState(state: String = "") {
    setVisible()
    text = state
}

/**
 * The screen-capture flag is passed inverted to every EvnonoView this holder creates; see
 * createEvnonoView.
 */
class TiledPlayerViewHolder(
    private val layoutInflater: LayoutInflater,
    private val isScreenCaptureEnabled: Boolean,
    private val channelsMetadataProvider: ChannelsMetadataProvider,
    private val diagnosticsPrefs: DiagnosticsPreferencesManager
) : TiledPlayerViewsHolder, MultiviewTileAnalyticsSource {

    /**
     * Read from the inflater on each access rather than stored.
     */
    private val context: Context
        get() = layoutInflater.context

    /**
     * Queried from the metadata provider on every access, so one setup() pass reads it several
     * times and sees whatever the provider holds at that moment.
     */
    private val channelsInfoList: List<ChannelInfo>
        get() = channelsMetadataProvider.getChannelsInfo()

    /**
     * Root layout, inflated once during construction; the four locator tags let automation tests
     * find the fixed controls.
     */
    private val _binding = ActivityPlayerTmMultiBinding.inflate(layoutInflater).apply {
        applyAutomationTestingLocators(
            mapOf(
                moreVideosButton to "tiled_player_more_videos_button",
                playerBackIcon to "tiled_player_back_button",
                icChevron to "tiled_player_channel_switcher_close_button",
                scrollContainer to "tiled_player_channel_switcher_container"
            )
        )
    }

    /**
     * Tile corner radius in pixels, shared by grid tiles and switcher previews.
     */
    private val outlineRadius =
        ResourceDimensionsInPix(context.resources).get(R.dimen.player_view_outline_radius)
    /**
     * Preview heights: expanded for channels not in the grid, collapsed for channels that are
     * active or selected in it.
     */
    private val gridItemHeightExpanded =
        ResourceDimensionsInPix(context.resources).get(R.dimen.switchers_item_height_expanded)
    private val gridItemHeightCollapsed =
        ResourceDimensionsInPix(context.resources).get(R.dimen.switchers_item_height_collapsed)

    /**
     * Measured grid size as (width, height); both are 0 before the first layout pass.
     */
    private val gridContainerDimensions
        get() = _binding.gridContainer.run { Pair(width, height) }

    /**
     * Root background: black while the switcher is closed, carbon black while it is open.
     */
    private val colorBlack = ContextCompat.getColor(context, R.color.black)
    private val colorBlackCarbon = ContextCompat.getColor(context, com.zalnono.f1.R.color.f1_black_carbon)

    /**
     * Every assignment runs the side effects below, even when the value does not change. Opening
     * slides the switcher in, hides the back and more-videos controls, shows the grid selector,
     * disables the up-next tray and takes down the live-now banner. Closing reverses this and also
     * leaves selection mode. Either way the primary tile outline is recomputed and tile analytics
     * are reported.
     */
    override var isChannelSwitcherOpen: Boolean = false
        set(isOpen) {
            // Stored first because the slide animations and getPrimaryTileOutlineRadius read the
            // new value.
            field = isOpen
            with(_binding) {
                playerControlsUi.setChannelSwitcherOpen(isOpen)
                when (isOpen) {
                    true -> {
                        openChannelSwitcherWithAnimation(_binding)
                        moreVideosButton.setGone()
                        moreVideosIcon.setGone()
                        playerBackIcon.setGone()
                        gridSelectorContainer.toVisible()
                        upNextTray.enable(false)
                        // A dismissible banner is dismissed with the TIMEOUT reason; any other
                        // banner type is hidden at once with zero delay.
                        if (liveNow.bannerType == PlayerLiveNowView.BannerType.DISMISSIBLE) {
                            liveNow.dismiss(PlayerLiveNowView.DismissReason.TIMEOUT)
                        } else {
                            liveNow.hide(0L)
                        }
                        root.setBackgroundColor(colorBlackCarbon)
                    }

                    false -> {
                        closeChannelSwitcherWithAnimation(_binding)
                        playerBackIcon.setVisible()
                        gridSelectorContainer.toGone()
                        // More-videos controls come back only when the tray has items and settings
                        // are closed; an empty tray is kept disabled.
                        val emptyUpNextTray = upNextTray.isEmpty()
                        upNextTray.enable(!emptyUpNextTray)
                        val moreVideosVisibility =
                            (!emptyUpNextTray && !playerControlsUi.isSettingsOpen).toVisibleOrGone()
                        moreVideosButton.visibility = moreVideosVisibility
                        moreVideosIcon.visibility = moreVideosVisibility
                        root.setBackgroundColor(colorBlack)
                        // Leaving the switcher ends tile selection, clearing tile borders and
                        // shadows.
                        disableSelectionMode()
                    }
                }
                // The radius depends on switcher state and grid mode, so it is reapplied after
                // each toggle.
                mainTileContainer.addRoundedOutline(getPrimaryTileOutlineRadius())
                reportMultiviewTileAnalytics(multiviewAnalyticsListener)
            }
        }

    /**
     * Same-value assignments are ignored. A change updates the single-video flag on the controls
     * and retags grid tiles for tests. Retagging reads gridChannelIds, so setupGridLayoutMode
     * stores the new ids before it sets the mode.
     */
    private var gridLayoutMode: GridLayoutMode? = null
        set(value) {
            if (field == value) return
            field = value
            _binding.playerControlsUi.setSingleVideo(value.isSingleView())
            setAutomationTestingLocatorsForGridItems(gridChannelIds)
        }

    /**
     * The first grid tile, built in the init block below and added to the grid container at
     * construction. It is child 0, so the first setupGridLayoutViews pass reuses it as the primary
     * tile instead of inflating a new one.
     */
    private val mainTileContainer: ConstraintLayout
    private val _mainGridView: EvnonoView

    init {
        val item = GridChannelItemBinding.inflate(layoutInflater)
        val view = createEvnonoView()
        item.frameContainer.addViewWithParentConstraints(view)
        mainTileContainer = item.root
        _binding.gridContainer.addView(mainTileContainer)
        _mainGridView = view
    }

    /**
     * Created after the init block above, so the grid container already holds the primary tile.
     * setupGridViewsBounds turns it on only for the video-in-video mode.
     */
    private val videoInVideoRepositionHelper =
        VideoInVideoRepositionHelper(_binding.gridContainer)

    /**
     * Exposes the layout views through getters, so each read goes straight to the inflated layout.
     */
    override val binding: TiledPlayerViewsHolder.ViewBinding = object : TiledPlayerViewsHolder.ViewBinding {
        override val root: ConstraintLayout get() = _binding.root
        override val tiledPlayerView get() = _mainGridView
        override val playbackControls get() = _binding.playerControlsUi
        override val liveNow get() = _binding.liveNow
        override val playerBackIcon get() = _binding.playerBackIcon
        override val scrubBarArea get() = _binding.scrubBarArea
        override val upNextTray get() = _binding.upNextTray
        override val upNextEndScreen get() = _binding.upNextEndScreen
        override val playerTouchOverlay get() = _binding.playerTouchOverlay
        override val moreVideosButton get() = _binding.moreVideosButton
        override val moreVideosIcon get() = _binding.moreVideosIcon
        override val backIconAnchor get() = _binding.backIconAnchor
        override val videoStreamTypeTextView get() = _binding.streamTypeTextView
        override val audioStreamTypeTextView get() = _binding.audioStreamTypeTextView
        override val subtitleSourceTextView get() = _binding.subtitleSourceTextView
        override val gridSelectContainer get() = _binding.gridSelectorContainer

        // Overlay controls currently on screen, rebuilt on every read. It is empty while the
        // switcher is open, playback is loading or buffering, or settings are open. Otherwise it
        // holds the back icon, preceded by the more-videos icon and button when the up-next tray
        // has items.
        override val nativeControls: List<View>
            get() {
                with(_binding) {
                    val list = mutableListOf<View>()
                    if (isChannelSwitcherOpen.not() &&
                        isLoadingOrBuffering.not() &&
                        playerControlsUi.isSettingsOpen.not()
                    ) {
                        if (upNextTray.isEmpty().not()) {
                            list.add(moreVideosIcon)
                            list.add(moreVideosButton)
                        }
                        list.add(playerBackIcon)
                    }
                    return list
                }
            }
    }

    /**
     * Same view as tiledPlayerView: the video view inside the primary tile.
     */
    override val mainView: EvnonoView = _mainGridView

    /**
     * One switcher item per channel id, filled by setup(). mutableMapOf keeps insertion order, so
     * iteration follows the channel list and index 0 in setupChannelSwitcherViews is the first
     * channel.
     */
    private val channelIdToSwitcherItemBinding = mutableMapOf<Int, ChannelPreviewItemBinding>()
    override var playerControls: PlayerControls? = null
    override var onClickListener: TiledPlayerViewsHolder.OnClickListener? = null
    override var viewsChangeListener: ViewsChangeListener? = null
    /**
     * Live-now banner held back while the switcher was open. Only the latest one is kept, and
     * onCloseChannelSwitcherClick runs it once.
     */
    private var pendingLiveNowBannerTask: (() -> Unit)? = null
    private var multiviewAnalyticsListener: MultiviewAnalyticsListener? = null
    /**
     * Non-null means selection mode; it holds the id of the grid channel picked for replacement.
     */
    private var selectedGridChannel: Int? = null

    /**
     * Computes tile rectangles for a layout mode and container size.
     */
    private val boundsProvider = GridItemViewBoundsProvider(context.resources)
    /**
     * Channel ids in tile order: index i belongs to grid container child i, and index 0 is the
     * primary channel.
     */
    private val gridChannelIds = ArrayList<Int>()

    /**
     * -1 while the grid is empty.
     */
    override val primaryChannelId: Int
        get() = gridChannelIds.firstOrNull() ?: -1

    /**
     * Lazy, so the cast context is first looked up when the root attaches to a window, not at
     * construction.
     */
    private val sessionManager by lazy {
        CastContext.getSharedInstance(context).sessionManager
    }

    /**
     * Assigned in the init block. Its callback reapplies the player container bounds and then the
     * control bounds whenever the provider invokes it.
     */
    private val playerLayoutBoundsProvider: PlayerLayoutBoundsProvider

    init {
        // A tap on the player area goes to the controls view's onTap.
        _binding.mainPlayerContainer.setControlsInteractionClickListener {
            _binding.playerControlsUi.onTap()
        }

        with(_binding.playerControlsUi) {
            setOnToggleMute { playerControls?.toggleMute() }
            setOnTogglePlayPause { playerControls?.togglePlayPause() }
            // timeShift chooses between timeShiftTo and seekTo for the same position.
            setOnChangePosition { position, timeShift ->
                if (timeShift) playerControls?.timeShiftTo(position)
                else playerControls?.seekTo(position)
            }
            setOnOpenChannelSwitcher { onClickListener?.onOpenChannelSwitcherClick() }
            setOnOpenSettings { onClickListener?.onOpenSettingsClick() }
            // Resolves to the controls view's own onTap, since the receiver here is
            // playerControlsUi.
            setOnCloseSettings { onTap() }
            setOnAudioTrackChange { onClickListener?.onDefaultAudioChangeListener(it) }
            setOnSubtitleTrackChange { onClickListener?.onDefaultSubtitleChangeListener(it) }
            setOnSubtitleStyleChange { onClickListener?.onSubtitleStyleUpdate() }
            // The callback lays out the switcher guideline, the switcher width and the back-icon
            // insets, then calls the controls view's setupBounds.
            playerLayoutBoundsProvider = PlayerLayoutBoundsProvider(_binding.root) {
                setupPlayerContainerBounds(_binding)
                setupBounds()
            }
            setOnOpenVideoQualityOptions { onClickListener?.onVideoQualityClickListener(true) }
            setBoundsProvider(playerLayoutBoundsProvider)
            // Availability of the video quality option follows the diagnostics preference as read
            // at construction.
            onVideoQualityEnable(diagnosticsPrefs.isVideoQualityEnabled)
        }

        _binding.gridSelectorContainer.setOnGridModeSelectedAction {
            onGridSelectorRequestToChangeMode(it)
        }
        // Hidden until the switcher opens.
        _binding.gridSelectorContainer.setGone()

        // Each grid size change lays out the tiles again for the current mode; nothing happens
        // before a mode is set.
        _binding.gridContainer.doOnLayoutSizeChange {
            gridLayoutMode?.let { setupGridViewsBounds(it) }
        }

        with(_binding) {
            // Chevron tap and swipe-right both go through onCloseChannelSwitcherClick, so either
            // one also shows a held-back live-now banner.
            icChevron.setControlsInteractionClickListener { onCloseChannelSwitcherClick() }
            _binding.swipeArea.setOnSwipeRightListener { onCloseChannelSwitcherClick() }
        }

        // Most callbacks only log. A failed start, ending, ended or failed resume restores the
        // grid and hides the casting text.
        val sessionManagerListener = object : SessionManagerListener<Session> {
            override fun onSessionStarting(session: Session) {
                Timber.v("onSessionStarting")
            }

            override fun onSessionStarted(session: Session, sessionId: String) {
                Timber.v("onSessionStarted")
            }

            override fun onSessionStartFailed(session: Session, error: Int) {
                Timber.v("onSessionStartFailed")
                hideCastingScreen(_binding)
            }

            override fun onSessionEnding(session: Session) {
                Timber.v("onSessionEnding")
                hideCastingScreen(_binding)
            }

            override fun onSessionEnded(session: Session, error: Int) {
                Timber.v("onSessionEnded")
                hideCastingScreen(_binding)
            }

            override fun onSessionResuming(session: Session, sessionId: String) {
                Timber.v("onSessionResuming")
            }

            override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
                Timber.v("onSessionResumed")
            }

            override fun onSessionResumeFailed(session: Session, error: Int) {
                Timber.v("onSessionResumeFailed")
                hideCastingScreen(_binding)
            }

            override fun onSessionSuspended(session: Session, reason: Int) {
                Timber.v("onSessionSuspended")
            }
        }
        // The listener is registered only while the root is attached to a window and is removed on
        // detach.
        _binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                sessionManager.addSessionManagerListener(sessionManagerListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                sessionManager.removeSessionManagerListener(sessionManagerListener)
            }
        })
    }

    /**
     * Starts true, so overlay controls stay out of nativeControls until a non-loading playback
     * event arrives.
     */
    var isLoadingOrBuffering = true

    /**
     * Rounded while the switcher is open, square (0) when isHasBigTile holds for the current mode,
     * and rounded otherwise.
     */
    private fun getPrimaryTileOutlineRadius() = when {
        isChannelSwitcherOpen -> outlineRadius
        isHasBigTile(gridLayoutMode) -> 0
        else -> outlineRadius
    }

    /**
     * Rebuilds the switcher list from the current channel metadata. With more than one channel it
     * inflates a preview item per channel and puts one divider before the first on-board camera
     * channel. It then builds the grid from the channels marked default. With a single channel the
     * list is hidden and the grid is set to that channel directly, without setting a layout mode.
     */
    override fun setup() {
        val list = _binding.channelsList.apply {
            removeAllViews()
        }

        val singleChannel = channelsInfoList.isSingleChannel()
        _binding.playerControlsUi.setSingleChannel(singleChannel)
        // setVisibleOrGone returns the view, so the branches below test the visibility just
        // applied.
        val channelsListView = list.setVisibleOrGone(!singleChannel)
        if (channelsListView.isVisible) {
            with(list) {
                var channelListDividerAdded = false
                val channelIdsToSelect = arrayListOf<Int>()
                channelsInfoList.forEach { item ->
                    if (!channelListDividerAdded && item.type == PrimaryChannelType.ON_BOARD_CAMERA) {
                        addChildView(ChannelDividerItemBinding.inflate(layoutInflater).itemContainer)
                        channelListDividerAdded = true
                    }
                    val itemBinding = ChannelPreviewItemBinding.inflate(layoutInflater)
                    val channelId = item.channelId
                    // Entries for channel ids seen in an earlier setup() call are overwritten.
                    channelIdToSwitcherItemBinding[channelId] = itemBinding
                    // Channels marked default form the first grid in channel-list order, e.g.
                    // defaults 1 and 4 give a two-tile grid [1, 4].
                    if (item.isDefault) channelIdsToSelect.add(channelId)
                    addChildView(itemBinding.itemContainer)
                    itemBinding.itemIcon.setImageResource(getChannelIcon(item))
                    itemBinding.itemIcon.background = getIconBackground(item)
                    itemBinding.itemLabel.text = item.title
                    itemBinding.frameContainer.addAutomationTestingLocator("tiled_player_channel_switcher_item_container ${item.channelId}")
                    itemBinding.itemContainer.setControlsInteractionClickListener {
                        it.addAutomationTestingLocator("tiled_player_channel_switcher_item_clicked ${item.channelId}")
                        onChannelSwitcherItemClick(item)
                    }

                    itemBinding.itemContainer.addAutomationTestingLocator("tiled_player_video_frame_tile ${item.channelId}")
                }
                setupGridLayoutMode(channelIdsToSelect)
            }
        }
        if (channelsListView.isGone) {
            val channelId = channelsInfoList.firstOrNull()?.channelId ?: -1

            // Single-channel path: setupGridLayoutMode is bypassed, and the main tile view is
            // reported as the only view with the initial flag true.
            gridChannelIds.clear()
            gridChannelIds.add(channelId)

            viewsChangeListener?.onViewsUpdate(
                UpdateInfo(mutableMapOf(binding.tiledPlayerView to channelId)),
                true,
                channelId
            )
        }
    }

    /**
     * In selection mode the new channel takes the selected tile's place, and the current mode is
     * kept. If the new channel is already in the grid, the two swap: grid [1, 2, 3] with 2
     * selected gives [1, 3, 2] on adding 3 and [1, 5, 3] on adding 5. Outside selection mode the
     * id is appended and the mode follows the new count.
     */
    override fun addChannelToGrid(channelId: Int) {
        val ids = gridChannelIds.toMutableList()
        var desiredMode: GridLayoutMode? = null
        selectedGridChannel?.let {
            val selectedItemIndex = ids.indexOf(it)
            val addChannelItemIndex = ids.indexOf(channelId)
            if (addChannelItemIndex >= 0) ids[addChannelItemIndex] = it
            ids[selectedItemIndex] = channelId
            // Selection ends before the rebuild, so the tiles lose their borders.
            disableSelectionMode()
            desiredMode = gridLayoutMode
        } ?: ids.add(channelId)

        setupGridLayoutMode(ids, desiredMode)
    }

    /**
     * The mode is derived again from the remaining count. An id not in the grid leaves the list
     * unchanged, but the grid is still rebuilt.
     */
    override fun removeChannelFromGrid(channelId: Int) {
        val ids = gridChannelIds.toMutableList()
        ids.remove(channelId)
        setupGridLayoutMode(ids)
    }

    /**
     * No-op unless in selection mode; it hides the shadow and border on every tile and refreshes
     * the switcher items.
     */
    override fun disableSelectionMode() {
        if (isInSelectionMode().not()) return
        selectedGridChannel = null
        _binding.gridContainer.children.forEach { child ->
            child.findViewById<View>(R.id.frame_shadow)?.setGone()
            child.findViewById<View>(R.id.frame_border)?.setGone()
        }
        updateChannelSwitcherItemsState()
    }

    /**
     * The tile at the channel's index in gridChannelIds gets the border and all others get the
     * shadow. An id not in the grid gives index -1, so every tile is shadowed.
     */
    override fun enableSelectionMode(channelId: Int) {
        selectedGridChannel = channelId
        val channelIndex = gridChannelIds.indexOf(channelId)
        _binding.gridContainer.children.forEachIndexed { viewIndex, child ->
            val isChannelIndex = viewIndex == channelIndex
            child.findViewById<View>(R.id.frame_shadow)?.setVisibleOrGone(!isChannelIndex)
            child.findViewById<View>(R.id.frame_border)?.setVisibleOrGone(isChannelIndex)
        }
        updateChannelSwitcherItemsState()
    }

    /**
     * Settings hide the grid selector and all overlay controls.
     */
    override fun openSettings(audioTrackInfo: AudioTrackInfo, subtitleTrackInfo: SubtitleTrackInfo) {
        with(_binding) {
            playerControlsUi.openSettings(audioTrackInfo, subtitleTrackInfo)
            gridSelectorContainer.toGone()
            playerBackIcon.toGone()
            moreVideosIcon.toGone()
            moreVideosButton.toGone()
        }
    }

    private fun closeSettings() {
        with(_binding) {
            playerControlsUi.closeSettings()
            if (isChannelSwitcherOpen) { // grid selector is shown only while the channel switcher is open
                gridSelectorContainer.toVisible()
            }
        }
    }

    /**
     * While the switcher is open the banner is stored instead of shown, replacing any earlier
     * stored one.
     */
    override fun showLiveNowBanner(info: LiveNowInfo, onLiveNowClick: (contentId: Long) -> Unit) {
        val viewBinding = binding
        if (isChannelSwitcherOpen) {
            pendingLiveNowBannerTask = {
                viewBinding.showBanner(info, this, onLiveNowClick)
            }
        } else viewBinding.showBanner(info, this, onLiveNowClick)
    }

    /**
     * Configures the banner with the given data but shows it only when it is dismissible and the
     * switcher is closed; other banner types are only set up. The delay is converted from seconds,
     * e.g. 8 becomes 8000 ms.
     */
    private fun TiledPlayerViewsHolder.ViewBinding.showBanner(
        info: LiveNowInfo,
        holder: TiledPlayerViewHolder,
        onLiveNowClick: (contentId: Long) -> Unit
    ) {
        val bannerType = info.toViewType()
        val model = PlayerLiveNowView.ViewModel(
            contentId = info.contentId,
            bannerType = bannerType,
            sloganText = info.liveSlogan,
            titleText = info.title,
            rightEdgeLocationProvider = backIconAnchor.getRightEdgeLocationProvider(),
            autoDismissDelayMs = info.autoDismissDelaySec * 1000L,
            onBannerClick = { onLiveNowClick(info.contentId) },
        )
        liveNow.setup(model)
        if (bannerType == PlayerLiveNowView.BannerType.DISMISSIBLE && holder.isChannelSwitcherOpen.not()) {
            liveNow.show()
        }
    }

    /**
     * Turns the twenty-tile option in the grid selector on or off.
     */
    override fun is20GridItemEnabled(isEnabled: Boolean) {
        binding.gridSelectContainer?.setUniformTwentyEnabled(isEnabled)
    }

    override fun onCastStateChanged(castState: TiledPlayer.CastState) {
        Timber.v("TiledPlayer onCastStateChanged %s ", castState.name)
        _binding.playerControlsUi.setCastState(castState)
    }

    override fun updateSubtitleStyle() {
        _binding.playerControlsUi.updateSubtitleStyle()
    }

    /**
     * Any event other than Loading clears the flag, which lets nativeControls list the overlay
     * controls again.
     */
    override fun onPlayerStateChange(event: PlaybackEvent) {
        _binding.playerControlsUi.onPlaybackEvent(event)
        isLoadingOrBuffering = event is PlaybackEvent.Loading
    }

    override fun showLoadingIndicator(isLoading: Boolean) {
        _binding.loadingIndicator.apply {
            if (isLoading) toVisible()
            else toGone()
        }
    }

    /**
     * Back closes the switcher first, then settings, and returns true when either was open.
     * Closing the switcher here does not run a held-back live-now banner.
     */
    override fun onBackPressed(): Boolean {
        with(_binding) {
            when {
                isChannelSwitcherOpen -> {
                    isChannelSwitcherOpen = false
                    return true
                }

                playerControlsUi.isSettingsOpen -> {
                    playerControlsUi.closeSettings()
                    return true
                }

                else -> return false
            }
        }
    }

    /**
     * Only the four active states update the casting text; any other state leaves the view as it
     * was.
     */
    override fun onCastEventInfo(event: CastEventInfo) {
        with(_binding) {
            when (event.state) {
                CastingState.LOADING,
                CastingState.PLAYING,
                CastingState.PAUSED,
                CastingState.BUFFERING -> {
                    // state name with a capital first letter, e.g. "Playing on <device>"
                    val stateName = event.state.name.lowercase(Locale.ROOT)
                        .replaceFirstChar { it.uppercase(Locale.ROOT) }
                    castingStateView.setCastingState("$stateName on ${event.deviceName}")
                }

                else -> Unit
            }
        }
    }

    /**
     * Builds and shows a new quality dialog on each call. A chosen quality goes to
     * onVideoQualitySelected. Dismissal reports false to onVideoQualityClickListener, the
     * counterpart of the true sent when the option is tapped.
     */
    override fun setupVideoQualities(videoQualityInfo: VideoQualityInfo) {
        val dialog = VideoQualityDialogFactory.build(context, videoQualityInfo) { quality ->
            onClickListener?.onVideoQualitySelected(videoQualityInfo, quality)
        }
        dialog.setOnDismissListener {
            onClickListener?.onVideoQualityClickListener(false)
        }
        dialog.show()
    }

    /**
     * Notifies the listener first, then runs any held-back live-now banner once and drops it.
     */
    private fun onCloseChannelSwitcherClick() {
        onClickListener?.onCloseChannelSwitcherClick()
        pendingLiveNowBannerTask?.invoke()
        pendingLiveNowBannerTask = null
    }

    /**
     * Restores the grid that is hidden when casting starts and removes the casting text.
     */
    private fun hideCastingScreen(binding: ActivityPlayerTmMultiBinding) {
        binding.gridContainer.setVisible()
        binding.castingStateView.setGone()
    }

    /**
     * The guideline is placed from the end by the switcher width; guideBegin and guidePercent are
     * set to -1 so that only guideEnd positions it.
     */
    private fun setupPlayerContainerBounds(binding: ActivityPlayerTmMultiBinding) {
        binding.switcherOpenGuideline.updateLayoutParams<ConstraintLayout.LayoutParams> {
            guideBegin = -1
            guideEnd = playerLayoutBoundsProvider.getChannelSwitcherWidthPx()
            guidePercent = -1f
        }
        binding.switchersContainer.updateSize(width = playerLayoutBoundsProvider.getChannelSwitcherWidthPx())
        binding.playerBackIcon.updateConstraintMarginStart(playerLayoutBoundsProvider.getSafeButtonsInsetStartPx())
        binding.backIconAnchor.updateConstraintMarginStart(playerLayoutBoundsProvider.getSafeButtonsInsetStartPx())
        // Re-attaches the player end constraint to match the current switcher state.
        updatePlayerContainerBounds(binding)
    }

    /**
     * Closing sets translationX to +width and opening sets it to -width; both are absolute
     * translations from the switcher's laid-out position.
     */
    private fun closeChannelSwitcherWithAnimation(binding: ActivityPlayerTmMultiBinding) {
        updatePlayerContainerBounds(binding)
        binding.switchersContainer.animate()
            .translationX(binding.switchersContainer.width.toFloat())
            .setDuration(CHANNEL_SWITCHER_OUT_ANIMATION_DURATION)
            .start()
    }

    private fun openChannelSwitcherWithAnimation(binding: ActivityPlayerTmMultiBinding) {
        updatePlayerContainerBounds(binding)
        binding.switchersContainer.animate()
            .translationX(-binding.switchersContainer.width.toFloat())
            .setInterpolator(decelerateInterpolator)
            .setDuration(CHANNEL_SWITCHER_IN_ANIMATION_DURATION)
            .start()
    }

    /**
     * Rebuilds the root constraints. The old end constraint of the player container is cleared,
     * then it is tied to the switcher guideline when open or to the parent end when closed. When
     * open, the grid gets top, bottom and switcher-side margins from the provider; when closed, it
     * gets only the start and end safe insets.
     */
    private fun updatePlayerContainerBounds(binding: ActivityPlayerTmMultiBinding) {
        val set = ConstraintSet()
        set.clone(binding.root)
        set.clear(binding.mainPlayerContainer.id, ConstraintSet.END)
        if (isChannelSwitcherOpen) {
            set.connect(
                binding.mainPlayerContainer.id,
                ConstraintSet.END,
                binding.switcherOpenGuideline.id,
                ConstraintSet.END
            )
            binding.gridContainer.updateConstraintMargins(
                playerLayoutBoundsProvider.getSafeInsetStartPx(),
                playerLayoutBoundsProvider.getGridLayoutTopMarginPx(),
                playerLayoutBoundsProvider.getChannelSwitcherLeftMarginPx(),
                playerLayoutBoundsProvider.getGridLayoutBottomMarginPx()
            )
        } else {
            set.connect(
                binding.mainPlayerContainer.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            binding.gridContainer.updateConstraintMargins(
                playerLayoutBoundsProvider.getSafeInsetStartPx(),
                0,
                playerLayoutBoundsProvider.getSafeInsetEndPx(),
                0
            )
        }
        set.applyTo(binding.root)
    }

    /**
     * Any other type, on-board cameras included, gets 0, which leaves the icon without an image;
     * on-board cameras show a tinted background instead.
     */
    private fun getChannelIcon(info: ChannelInfo): Int = when (info.type) {
        PrimaryChannelType.TRACKER -> R.drawable.ic_channel_tracker
        PrimaryChannelType.PRESENTATION -> R.drawable.ic_channel_live
        PrimaryChannelType.WIF -> R.drawable.ic_channel_international
        PrimaryChannelType.DATA -> R.drawable.ic_channel_data
        else -> 0
    }

    private fun getIconBackground(info: ChannelInfo): Drawable? = when (info.type) {
        PrimaryChannelType.ON_BOARD_CAMERA -> {
            // mutate() gives this item its own drawable state, so tinting with the team colour
            // does not change other items using the same resource.
            toDrawable(R.drawable.background_channel_icon_obc)?.mutate()?.also {
                it.setTint(info.teamColor)
            }
        }
        else -> {
            null
        }
    }

    private fun toDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    /**
     * Grid changes are collected first, then switcher preview changes, into one UpdateInfo.
     */
    private fun setupTmViewsForChannels(channelIds: List<Int>): UpdateInfo {
        val updateInfo = UpdateInfo()
        updateInfo.addAll(setupGridLayoutViews(channelIds))
        updateInfo.addAll(setupChannelSwitcherViews(channelIds))
        return updateInfo
    }

    /**
     * Merges another UpdateInfo into this one; a view present in both maps keeps the value from
     * new.
     */
    private fun UpdateInfo.addAll(new: UpdateInfo) {
        toAdd.putAll(new.toAdd)
        toChange.putAll(new.toChange)
        toRemove.addAll(new.toRemove)
    }

    /**
     * The video view is the first child of the tile's frame_container; the result is null for any
     * child without that structure.
     */
    private fun View.getTmView() =
        (this as? ConstraintLayout)?.findViewById<ConstraintLayout>(R.id.frame_container)?.getChildAt(0) as? EvnonoView

    /**
     * Walks each position up to the larger of the new id count and the current tile count,
     * skipping positions where isEqualValue finds the same id. A position inside the new list
     * reuses the existing tile if it has a video view, reported as added on first data or changed
     * otherwise; if not, a new tile is inflated. A position past the new list removes the last
     * tile. Example: tiles [1, 2, 3] and new ids [1, 4] skip 0, change tile 1 to 4 and remove tile
     * 2.
     */
    private fun setupGridLayoutViews(channelIds: List<Int>): UpdateInfo {
        val updateInfo = UpdateInfo()
        val gridContainer = _binding.gridContainer
        // Must be read before setupGridLayoutMode replaces gridChannelIds.
        val isInitialData = gridChannelIds.isEmpty()
        for (idx in 0 until max(channelIds.size, gridContainer.childCount)) {
            if (isEqualValue(idx, channelIds, gridChannelIds)) continue
            if (idx < channelIds.size) { // add or change item
                val channelId = channelIds[idx]
                val gridItem = gridContainer.getChildAt(idx)?.let { child ->
                    child.getTmView()?.let { view ->
                        if (isInitialData) {
                            updateInfo.toAdd[view] = channelId
                        } else {
                            updateInfo.toChange[view] = channelId
                        }
                        child
                    }
                } ?: createGridViewItem(updateInfo.toAdd, channelId)
                    .also { gridContainer.addView(it) }

                gridItem.findViewById<TextView>(R.id.vpw_label)?.setUpVideoFrameLabelForDiagnose(
                    idx,
                    channelId
                )
                // Set again on each change, so the listener captures the tile's new channel id.
                gridItem.setOnGridItemClickListener(channelId)
            } else { // remove item
                // Every position past the new count is a tail tile, so one removal per such
                // position leaves exactly channelIds.size tiles.
                val lastChildIdx = gridContainer.childCount - 1
                gridContainer.getChildAt(lastChildIdx)?.getTmView()?.let { view ->
                    updateInfo.toRemove.add(view)
                }

                gridContainer.removeViewAt(lastChildIdx)
            }
        }
        return updateInfo
    }

    /**
     * Tags each tile with its mode and channel, e.g. "two-by-two-item channelId: 7"; a null mode
     * gives a "null" prefix.
     */
    private fun setAutomationTestingLocatorsForGridItems(channelIds: List<Int>) {
        val gridContainer = _binding.gridContainer

        channelIds.forEachIndexed { index, channelId ->
            val gridItemView = gridContainer.getChildAt(index)

            gridItemView?.addAutomationTestingLocator(
                "${gridLayoutMode?.getTestLocatorName()} channelId: $channelId"
            )
        }
    }

    private fun GridLayoutMode.getTestLocatorName(): String = when (this) {
        GridLayoutMode.SINGLE_VIEW -> "single_view_item"
        GridLayoutMode.VIDEO_IN_VIDEO -> "video_in_video_item"
        GridLayoutMode.ONE_BY_ONE -> "one-by-one-item"
        GridLayoutMode.ONE_BY_TWO -> "one-by-two-item"
        GridLayoutMode.ONE_BY_THREE -> "one-by-three-item"
        GridLayoutMode.UNIFORM_FOUR -> "two-by-two-item"
        GridLayoutMode.UNIFORM_TWENTY -> "uniform-twenty-item"
    }

    /**
     * Goes through the switcher items in channel order. A channel now in the grid loses its
     * preview video view, which is reported for removal. A channel outside the grid gets a new
     * preview view only when its frame is empty, so existing previews are not reported again. The
     * first item uses the primary tile radius.
     */
    private fun setupChannelSwitcherViews(channelIds: List<Int>) = UpdateInfo().apply {
        this@TiledPlayerViewHolder.channelIdToSwitcherItemBinding.entries.forEachIndexed { index, it ->
            val channelId = it.key
            val viewBinding = it.value
            if (channelIds.contains(channelId)) {
                (viewBinding.frameContainer.getChildAt(0) as? EvnonoView)?.let { tmView ->
                    toRemove.add(tmView)
                }
                viewBinding.frameContainer.removeAllViews()
            } else if (viewBinding.frameContainer.childCount == 0) {
                val tmView = createEvnonoView()
                val radius = if (index == 0) getPrimaryTileOutlineRadius() else outlineRadius
                tmView.addRoundedOutline(radius)
                toAdd[tmView] = channelId
                viewBinding.frameContainer.addViewWithParentConstraints(tmView)
            }
        }
    }

    /**
     * First match wins. Tapping the selected channel ends selection. In selection mode any other
     * channel is added, which swaps with or replaces the selected tile. Outside selection mode a
     * grid channel is removed and any other channel is added.
     */
    private fun onChannelSwitcherItemClick(item: ChannelInfo) {
        onClickListener?.let {
            val channelId = item.channelId
            val isActiveChannel = isChannelActiveInGrid(channelId)
            val isDisableSelectionModeClick =
                selectedGridChannel != null && selectedGridChannel == channelId && isInSelectionMode()

            when {
                isDisableSelectionModeClick -> it.onDisableSelectionModeClick()
                isActiveChannel && isInSelectionMode() -> it.onAddChannelClick(channelId)
                isActiveChannel -> it.onRemoveChannelClick(channelId)
                else -> it.onAddChannelClick(channelId)
            }
        }
    }

    /**
     * Tapping the selected tile ends selection. In selection mode another tile is added in the
     * selected tile's place. Otherwise the tapped tile becomes selected.
     */
    private fun onGridItemClick(channelId: Int) {
        onClickListener?.let {
            when {
                isInSelectionMode() && isChannelSelectedInGrid(channelId) -> it.onDisableSelectionModeClick()
                isInSelectionMode() -> it.onAddChannelClick(channelId)
                else -> it.onEnableSelectionModeClick(channelId)
            }
        }
    }

    private fun isInSelectionMode() = selectedGridChannel != null
    private fun isChannelActiveInGrid(channelId: Int) = gridChannelIds.contains(channelId)
    private fun isChannelSelectedInGrid(channelId: Int) =
        selectedGridChannel != null && selectedGridChannel == channelId

    /**
     * Tile taps are ignored while the switcher is closed.
     */
    private fun View.setOnGridItemClickListener(channelId: Int) {
        setControlsInteractionClickListener {
            if (isChannelSwitcherOpen) onGridItemClick(channelId)
        }
    }

    /**
     * Inflates a tile with a fresh video view, records that view in toAdd with its channel and
     * returns the tile root for the caller to add to the grid.
     */
    private fun createGridViewItem(toAdd: MutableMap<EvnonoView, Int>, channelId: Int): View {
        val gridView = GridChannelItemBinding.inflate(layoutInflater).run {
            createEvnonoView().run {
                toAdd[this] = channelId
                frameContainer.addViewWithParentConstraints(this)
                root.addRoundedOutline(outlineRadius)
                root
            }
        }
        return gridView
    }

    /**
     * Each item gets one state, by priority: selected, then active in the grid, then inactive.
     */
    private fun updateChannelSwitcherItemsState() {
        channelIdToSwitcherItemBinding.forEach { it ->
            val channelId = it.key
            val viewBinding = it.value
            when {
                isChannelSelectedInGrid(channelId) -> setChannelSwitcherItemSelected(
                    viewBinding,
                    channelId
                )
                isChannelActiveInGrid(channelId) -> setChannelSwitcherItemActive(
                    viewBinding,
                    channelId
                )
                else -> setChannelSwitcherItemInactive(viewBinding, channelId)
            }
        }
    }

    /**
     * Selected item: no chevron image, collapsed frame marked selected, no label background.
     */
    private fun setChannelSwitcherItemSelected(
        itemBinding: ChannelPreviewItemBinding,
        channelId: Int
    ) {
        itemBinding.itemChevron.apply {
            setImageResource(0)
            addAutomationTestingLocator("tiled_player_channel_item_icon_expand_collapse $channelId")
        }
        itemBinding.setFrameContainerDetails(
            gridItemHeightCollapsed,
            true,
            R.drawable.selector_background_channel_preview_item_playing
        )
        itemBinding.itemLabelContainer.setBackgroundResource(0)
    }

    /**
     * The remove icon shows only outside selection mode and with more than one tile, so the last
     * tile cannot be removed; INVISIBLE keeps its space.
     */
    private fun setChannelSwitcherItemActive(
        itemBinding: ChannelPreviewItemBinding,
        channelId: Int
    ) {
        itemBinding.itemChevron.apply {
            setImageResource(R.drawable.ic_channel_remove)
            addAutomationTestingLocator("tiled_player_channel_item_icon_expand_collapse $channelId")
            setVisibleOrInvisible(isInSelectionMode().not() && gridChannelIds.size > 1)
        }
        itemBinding.setFrameContainerDetails(
            gridItemHeightCollapsed,
            false,
            R.drawable.selector_background_channel_preview_item_playing
        )
        itemBinding.itemLabelContainer.setBackgroundResource(0)
    }

    /**
     * Inactive item: expanded frame with the idle background and the label selector background.
     */
    private fun setChannelSwitcherItemInactive(
        itemBinding: ChannelPreviewItemBinding,
        channelId: Int
    ) {
        itemBinding.itemChevron.apply {
            setImageResource(0)
            addAutomationTestingLocator("tiled_player_channel_item_icon_expand_collapse $channelId")
        }
        itemBinding.setFrameContainerDetails(
            gridItemHeightExpanded,
            false,
            R.drawable.background_channel_preview_item_idle
        )
        itemBinding.itemLabelContainer.setBackgroundResource(R.drawable.background_channel_label_selector)
    }

    private fun ChannelPreviewItemBinding.setFrameContainerDetails(
        height: Int,
        isSelected: Boolean,
        backgroundResId: Int
    ) {
        frameContainer.updateHeight(height)
        frameContainer.isSelected = isSelected
        frameContainer.setBackgroundResource(backgroundResId)
    }

    /**
     * Positions tiles by absolute x and y with sizes from the bounds provider; bounds beyond the
     * child count are ignored. Tiles are clickable only while the switcher is open. Drag
     * repositioning is then turned on for video-in-video and off otherwise. Turning it on again on
     * each layout lets the helper rescale the small tile's last dragged position.
     */
    private fun setupGridViewsBounds(mode: GridLayoutMode) {
        _binding.gridContainer.apply {
            boundsProvider.getBoundsFor(mode, gridContainerDimensions).forEachIndexed { idx, bound ->
                if (idx < childCount) {
                    getChildAt(idx).apply {
                        x = bound.x
                        y = bound.y
                        setSize(width = bound.width, height = bound.height)
                        isClickable = isChannelSwitcherOpen
                    }
                }
            }
        }.also {
            videoInVideoRepositionHelper.setEnabled(mode.isVideoInVideo())
        }
    }

    /**
     * A desired mode is kept only when its viewsRequired equals the id count; otherwise the mode
     * comes from the count. If no mode fits, a warning is logged and only the analytics report
     * follows. Views are diffed against the old ids before those are replaced. Then the mode,
     * selector, tile bounds and switcher states are updated, and the listener gets the changes
     * with the first id as primary.
     */
    private fun setupGridLayoutMode(
        channelIds: List<Int>,
        desiredMode: GridLayoutMode? = null
    ) {
        val mode = desiredMode?.takeIf { desiredMode.viewsRequired == channelIds.size }
            ?: GridLayoutMode.toGridLayoutMode(channelIds.size)

        mode?.let {
            val updateInfo = setupTmViewsForChannels(channelIds)
            // Read before the clear below, so the listener learns whether these are the first
            // tiles.
            val isInitialData = gridChannelIds.isEmpty()
            gridChannelIds.clear()
            gridChannelIds.addAll(channelIds)
            gridLayoutMode = mode
            _binding.gridSelectorContainer.onGridModeSelected(mode)
            setupGridViewsBounds(mode)
            updateChannelSwitcherItemsState()
            viewsChangeListener?.onViewsUpdate(
                updateInfo,
                isInitialData,
                gridChannelIds[0]
            )
        } ?: run {
            Timber.w("Unexpected number of Grid items: ${channelIds.size}!")
        }

        reportMultiviewTileAnalytics(multiviewAnalyticsListener)
    }

    /**
     * With the same tile count only the mode and bounds change and the views stay. With fewer
     * tiles the grid keeps its first ids and is rebuilt, e.g. [1, 2, 3, 4] in a two-tile mode
     * gives [1, 2]. A mode that needs more tiles changes nothing.
     */
    private fun onGridSelectorRequestToChangeMode(newMode: GridLayoutMode) {
        gridLayoutMode?.let {
            val requiredViews = it.viewsRequired
            val newViewsRequired = newMode.viewsRequired
            when {
                requiredViews == newViewsRequired -> {
                    _binding.gridSelectorContainer.onGridModeSelected(newMode)
                    setupGridViewsBounds(newMode)
                    gridLayoutMode = newMode
                    reportMultiviewTileAnalytics(multiviewAnalyticsListener)
                }

                newViewsRequired < requiredViews -> {
                    // remove processing
                    setupGridLayoutMode(
                        gridChannelIds.toMutableList().subList(0, newViewsRequired),
                        newMode
                    )
                    // Check if the tile that was selected is still inside the grid channel list
                    if (selectedGridChannel != null) {
                        // Becomes null when the selected channel was cut from the grid.
                        selectedGridChannel = gridChannelIds.firstOrNull {
                            it == selectedGridChannel
                        }
                    }
                }
            }
        }
    }

    /**
     * Switcher rows span the list width and wrap their height.
     */
    private fun ViewGroup.addChildView(view: View) {
        addView(
            view,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * The second argument is the inverse of the screen-capture flag.
     */
    private fun createEvnonoView() =
        EvnonoView(layoutInflater.context, isScreenCaptureEnabled.not())

    /**
     * Shown only when the preference is on. The text is formatted from the 1-based tile number
     * (index 0 becomes 1) and the channel title. If the channel has no metadata the label is
     * hidden, but its text is still set with an empty title.
     */
    private fun TextView.setUpVideoFrameLabelForDiagnose(
        index: Int,
        channelId: Int
    ) {
        if (diagnosticsPrefs.isVpwLabelEnabled) {
            setVisible()
            val num = index + 1
            val channelTitle = channelsInfoList
                .firstOrNull { it.channelId == channelId }
                ?.title ?: run {
                setGone()
                ""
            }
            text = context.getString(com.zalnono.f1.R.string.video_label_for_diagnose, num, channelTitle)
        } else {
            setGone()
        }
    }

    override fun setMultiviewTileAnalyticsListener(listener: MultiviewAnalyticsListener) {
        multiviewAnalyticsListener = listener
    }

    /**
     * Without a listener only a warning is logged.
     */
    private fun reportMultiviewTileAnalytics(listener: MultiviewAnalyticsListener?) {
        listener?.onUpdateTileAnalytics(multiviewAnalyticsDataProvider)
            ?: run {
                Timber.w("Tile analytics listener not set. Please set to report multiview tile analytics.")
            }
    }

    /**
     * One provider for the holder's lifetime; each call reads the current grid state.
     */
    private val multiviewAnalyticsDataProvider by lazy {
        object : MultiviewAnalyticsDataProvider {
            override fun getCurrentLayout(): AnalyticsGridLayout =
                gridLayoutMode?.toAnalyticsMode() ?: AnalyticsGridLayout.NONE

            /**
             * Maps each channel id to its 1-based tile position, e.g. [7, 3] gives {7=1, 3=2}.
             */
            override fun getTileIdLabels(): Map<Int?, Int> =
                gridChannelIds.mapIndexed { index, channelId -> channelId to index + 1 }.toMap()
        }
    }

    /**
     * The twenty-tile mode has no analytics layout and is reported as NONE.
     */
    private fun GridLayoutMode.toAnalyticsMode(): AnalyticsGridLayout = when (this) {
        GridLayoutMode.SINGLE_VIEW -> AnalyticsGridLayout.SINGLE_VIEW
        GridLayoutMode.VIDEO_IN_VIDEO -> AnalyticsGridLayout.VIDEO_IN_VIDEO
        GridLayoutMode.ONE_BY_ONE -> AnalyticsGridLayout.ONE_BY_ONE
        GridLayoutMode.ONE_BY_TWO -> AnalyticsGridLayout.ONE_BY_TWO
        GridLayoutMode.ONE_BY_THREE -> AnalyticsGridLayout.ONE_BY_THREE
        GridLayoutMode.UNIFORM_FOUR -> AnalyticsGridLayout.UNIFORM_FOUR
        GridLayoutMode.UNIFORM_TWENTY -> AnalyticsGridLayout.NONE
    }
}
