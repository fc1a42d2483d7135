/*
 * Drives the TV player's single-view mode, where one channel fills the tiled player and a channel
 * switcher picks which one. Construction hides the grid mode selector and wires the playback
 * controls' visibility transitions to subtitle placement, control chrome, the live-now banner and
 * focus. The separate setup() fills the switcher from channel metadata, listens for channels
 * entering the grid, starts the default channel and shows the first-playback help toast. Switcher
 * item clicks come back through onSingleModeChannelSelected and go to the shared onClickListener,
 * and the view model pushes per-channel state back in through updateChannelStateWith.
 */
package com.zalnono.f1.ui.tiledmediaplayer.single

import android.content.Context
import android.view.View
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.playback.ChannelInfo
import com.zalnono.f1.interactors.playback.ChannelsMetadataProvider
import com.zalnono.f1.interactors.playback.defaultChannel
import com.zalnono.f1.model.PrimaryChannelType
import com.zalnono.f1.repository.DiagnosticsPlayer
import com.zalnono.f1.tv.databinding.ActivityPlayerTiledTvBinding
import com.zalnono.f1.ui.player.FirstPlaybackHelpToastDelegateTv
import com.zalnono.f1.ui.player.PlayerTypeOverlayAssistant
import com.zalnono.f1.ui.player.SingleViewChannelId
import com.zalnono.f1.ui.player.SingleViewModeChannelSwitchListener
import com.zalnono.f1.ui.removeFocus
import com.zalnono.f1.ui.setFocused
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayer
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayerViewHolderTv
import com.zalnono.f1.ui.tiledmediaplayer.channelswitcher.ChannelSwitcherTv
import com.zalnono.f1.ui.tiledmediaplayer.playbackcontrols.TiledPlayerPlaybackControls
import com.zalnono.f1.ui.tiledmediaplayer.toChannelIconWith
import com.zalnono.f1.ui.tiledmediaplayer.viewmodel.TiledPlayerViewModel
import com.zalnono.f1.utils.toInvisible
import timber.log.Timber

class TiledSinglePlayerViewHolderTv constructor(
    private val context: Context,
    isScreenCaptureEnabled: Boolean,
    private val channelsMetadataProvider: ChannelsMetadataProvider,
    dictionary: DictionaryRepo,
    private val configuration: Configuration,
    private val firstPlaybackHelpToastDelegate: FirstPlaybackHelpToastDelegateTv,
    playerTypeOverlayAssistant: PlayerTypeOverlayAssistant,
    videoPlayerAnalyticsInteractor: VideoPlayerAnalyticsInteractor
) : TiledPlayer.SingleViewModeViewsHolder, SingleViewModeChannelSwitchListener,
    TiledPlayerViewHolderTv(
        context, isScreenCaptureEnabled, channelsMetadataProvider, dictionary,
        configuration, playerTypeOverlayAssistant, videoPlayerAnalyticsInteractor
    ) {

    /**
     * Tags this holder's playback as EVNONO for diagnostics.
     */
    override val playerType: DiagnosticsPlayer
        get() = DiagnosticsPlayer.EVNONO

    init {
        // The base class is constructed first, so binding and isSingleStream are already available
        // here.
        setupSingleViewMode(binding)
    }

    private fun setupSingleViewMode(binding: ActivityPlayerTiledTvBinding) {
        binding.gridModeSelector.setGone()
        // Each hidden control also has focus removed, so a gone view does not keep holding focus.
        binding.gridModeSelector.removeFocus()
        // With only one stream there is nothing to switch to, so both the switcher and its open
        // button are hidden.
        if (isSingleStream) {
            binding.channelSwitcher.setGone()
            binding.channelSwitcher.removeFocus()
            binding.openSwitcherButton.setGone()
            binding.openSwitcherButton.removeFocus()
        }
        binding.controlsView.setOnVisibilityState { state ->
            when (state) {
                TiledPlayerPlaybackControls.VisibilityState.TRANSIT_TO_VISIBLE -> {
                    alignSubtitlesToSeekbarTop(binding)
                    showControlsChrome(binding, 300L)

                    liveNowBannerDelegate.showLiveNowBanner()
                    // Focus is posted 50 ms later instead of being set at once, after the show
                    // transition has started.
                    binding.controlsView.postDelayed({ binding.controlsView.setFocused() }, 50L)
                }

                TiledPlayerPlaybackControls.VisibilityState.TRANSIT_TO_INVISIBLE -> {
                    alignSubtitlesToPlayerBottom(binding)
                    liveNowBannerDelegate.hideLiveNowBannerImmediately()
                    // Only views that are still visible get the 300 ms fade, so an already hidden
                    // gradient or button is not faded again.
                    if (binding.controlsGradient.visibility == View.VISIBLE) {
                        binding.controlsGradient.toInvisible(300L)
                    }

                    if (binding.openSwitcherButton.visibility == View.VISIBLE) {
                        binding.openSwitcherButton.toInvisible(300L)
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Records the playback URL of the channel chosen in setup().
     */
    private var currentChannelPlaybackUrl: String? = null

    override fun setup() {
        val channelsInfo = channelsMetadataProvider.channelsInfo
        binding.channelSwitcher.setItems(channelsInfo.toSingleViewChannelSwitcherItems())

        // The lambda captures this local, so it is true only for the first transition that adds
        // channels. Transitions with an empty added list leave it unchanged.
        var isFirstChannelAdded = true
        binding.playerGridView.onChannelTransition = { channelTransition ->
            if (channelTransition.added.isNotEmpty()) {
                onChannelsAddedToGrid(channelTransition.added, isFirstChannelAdded)
                isFirstChannelAdded = false
            }
        }
        // The default channel is the first one shown in the grid.
        val channelInfo = channelsInfo.defaultChannel
        binding.playerGridView.actOn(channelInfo.channelId)

        val presentationHintSetting = configuration.isPresentationChannelHintOverlayEnabled
        val hasPresentationChannel =
            channelsInfo.any { channel -> channel.type == PrimaryChannelType.PRESENTATION }
        // Presentation hint text needs both the configuration flag and at least one PRESENTATION
        // channel; otherwise it is false.
        val shouldShowPlaybackHelpToast = presentationHintSetting && hasPresentationChannel

        currentChannelPlaybackUrl = channelInfo.playbackUrl
        firstPlaybackHelpToastDelegate.showPlaybackHelpToast(
            toastTextView = binding.firstWatchToast,
            initialChannelType = channelInfo.type,
            isPresentationChannelOverlayTextEnabled = shouldShowPlaybackHelpToast,
            isSwitcherAvailable = channelsInfo.size > 1
        )
        // Connects the playback controls to mainView.
        binding.controlsView.setMasterTmView(mainView)
    }

    override fun onSingleModeChannelSelected(channelId: SingleViewChannelId) {
        // Passes the raw id on. If onClickListener is null, the selection is dropped.
        onClickListener?.onSingleModeChannelSelected(channelId.id)
    }

    override fun onOnBoardCameraAudioChanged(isTeamRadioActive: Boolean) {
        binding.channelSwitcher.isSimpleChannelOnboardCameraAudioActive = isTeamRadioActive
    }

    override fun updateChannelStateWith(channelState: Map<SingleViewChannelId, TiledPlayerViewModel.SingleModeChannelState>) {
        binding.channelSwitcher.updateSingleModeItemsWith(channelState)
    }

    /**
     * Keeps the input order and inserts one Divider before the first ON_BOARD_CAMERA channel only.
     * For example, two other channels followed by two on-board cameras give [A, B, Divider, C, D].
     * With no on-board camera, no divider is added.
     */
    private fun List<ChannelInfo>.toSingleViewChannelSwitcherItems():
            List<ChannelSwitcherTv.Item> {
        var dividerAddedAlready = false
        val list = mutableListOf<ChannelSwitcherTv.Item>()
        forEach { channelInfo ->
            if (!dividerAddedAlready && channelInfo.type == PrimaryChannelType.ON_BOARD_CAMERA) {
                list.add(ChannelSwitcherTv.Item.Divider)
                dividerAddedAlready = true
            }
            list.add(
                ChannelSwitcherTv.Item.SimpleChannel(
                    channelInfo.channelId,
                    channelInfo.title,
                    channelInfo.toChannelIconWith(context),
                    channelInfo.isDefault
                ) { channelId ->
                    Timber.d("Channel pressed: $channelId")
                    // The click callback gets a bare id, which is wrapped back into
                    // SingleViewChannelId before it is forwarded.
                    onSingleModeChannelSelected(SingleViewChannelId(channelId))
                }
            )
        }
        return list
    }


    override fun closeChannelSwitcher() {
        // The switcher's remembered focus is cleared before the base class closes it.
        binding.channelSwitcher.resetLastFocused()
        super.closeChannelSwitcher()
    }
}
