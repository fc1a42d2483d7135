/*
 * Shows one content item's details on TV and turns button presses into playback or My List actions
 * through VideoPageViewModel. The item is copied from the arguments once per view model. The view
 * model loads data and answers through events that this fragment renders as details, player
 * launches or dialogs. The player's result either starts the next item or reloads the page. The
 * rows fragment below is added only on a fresh start, because the child fragment manager restores
 * it otherwise.
 */
package com.zalnono.f1.ui.video_page

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.di.viewmodel.TvViewModelFactory
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.playback.LiveContentPlayHead
import com.zalnono.f1.interactors.playback.PlayHead
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.ContentPlayer
import com.zalnono.f1.model.UserMyList
import com.zalnono.f1.model.isLive
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.FragmentVideoPageBinding
import com.zalnono.f1.ui.TvBindingFragment
import com.zalnono.f1.ui.dialog.TvDialog
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.page_with_rows.RowsFragment
import com.zalnono.f1.ui.player.BasePlayerActivity
import com.zalnono.f1.ui.side_menu.SelectedItemData
import com.zalnono.f1.ui.side_menu.SideMenuViewModel
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayerActivityTv
import com.zalnono.f1.ui.widgets.ActionButtonTv
import com.zalnono.f1.ui.widgets.VideoDetailsButtons
import com.zalnono.f1.utils.ContentTranslator
import com.zalnono.f1.utils.observeEvent
import javax.inject.Inject

/**
 * The TV video page: the details of one content item with its play, resume, replay and My List
 * buttons, and the "more like this" rail below. Playback opens the player for the item's player
 * type; coming back refreshes the details (or plays the next item the player asked for).
 */
class VideoPageFragment : TvBindingFragment<FragmentVideoPageBinding>() {

    @Inject
    lateinit var configuration: Configuration

    @Inject
    lateinit var imagesProvider: ImagesProvider

    @Inject
    lateinit var viewModelFactory: TvViewModelFactory

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var sideMenuViewModel: SideMenuViewModel

    @Inject
    lateinit var font: FontProvider

    @Inject
    lateinit var contentTranslator: ContentTranslator

    @Inject
    lateinit var crashlyticsLogsInteractor: CrashlyticsLogsInteractor

    /**
     * Created lazily by viewModels() through the factory returned below, and kept across view
     * recreation.
     */
    private val viewModel: VideoPageViewModel by viewModels()

    /**
     * Makes viewModels() build the view model with the injected factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    override fun inject(component: TvComponent) = component.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The item is copied only while the view model has none, so a view model that survived
        // recreation keeps its current item.
        if (viewModel.contentItem == null) {
            // requireArguments throws if the fragment was built without arguments; a value of
            // another type leaves the item null.
            viewModel.contentItem = requireArguments().getSerializable(ARG_CONTENT_ITEM) as? ContentItem
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentVideoPageBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // On recreation the child fragment manager restores the rows fragment itself, so replacing
        // it would discard the restored one.
        if (savedInstanceState == null) {
            viewModel.contentItem?.let { item ->
                childFragmentManager.beginTransaction()
                    .replace(R.id.more_like_this_container, RowsFragment.newInstance(SelectedItemData(), item))
                    .commit()
            }
        }
        // Locks the buttons before any data arrives when the view model asks for it; the
        // lockActionButtons observer then sets the state.
        if (viewModel.shouldLockButtonsOnLoad) {
            binding.actionButtons.lockButtons()
        }
        // Observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed.
        observeViewModel()
        viewModel.loadData()
        // "Watch from start" chosen before opening a live item starts it from the start at once;
        // the live edge is what the page's auto-play gives anyway.
        val item = viewModel.contentItem
        val livePlayHead = requireArguments().getSerializable(LiveContentPlayHead.KEY_LIVE_PLAY_HEAD)
        // Checked only on a fresh start, so a recreated view does not restart playback.
        if (savedInstanceState == null && item.isLive() && livePlayHead == LiveContentPlayHead.START) {
            viewModel.onPlayNextContent(item!!, PlayHead.Live.START)
        }
    }

    /**
     * Fonts and click handlers are set once per view; play and replay both call onPlayClick.
     */
    private fun setupViews() = with(binding) {
        title.typeface = font.formula1DisplayBold
        subTitle.typeface = font.titilliumWebSemiBold
        summary.typeface = font.titilliumWebRegular
        moreLikeThisContainer.outUpFocusView = actionButtons
        actionButtons.play.setOnClick { viewModel.onPlayClick() }
        actionButtons.replay.setOnClick { viewModel.onPlayClick() }
        actionButtons.resume.setOnClick { viewModel.onPlayResume() }
        actionButtons.myList.setOnClick { viewModel.onMyListButtonClick() }
    }

    private fun observeViewModel() {
        val owner = viewLifecycleOwner
        // Null payloads are ignored.
        viewModel.showContentItemRequested.observeEvent(owner) { item -> item?.let(::showContentItem) }
        viewModel.openPlayerRequested.observeEvent(owner) { request -> request?.let(::openPlayer) }
        viewModel.showPlayLiveDialog.observeEvent(owner) { data ->
            activity?.let { TvDialog.showPlayLiveDialog(it, data) }
        }
        // Each dialog observer drops the event when the fragment has no activity or the payload is
        // null.
        viewModel.showMyListErrorDialog.observeEvent(owner) { request ->
            val activity = activity ?: return@observeEvent
            request ?: return@observeEvent
            TvDialog.Builder(activity)
                .setTitle(request.title)
                .setMessage(request.message)
                .setErrorCode(request.errorCode)
                .setPrimaryActionLabel(request.dismissText)
                .setIsSingleButtonDialog(true)
                .setIsFromMyList(true)
                .buildAndShow()
        }
        viewModel.showGenericError.observeEvent(owner) { request ->
            val activity = activity ?: return@observeEvent
            request ?: return@observeEvent
            TvDialog.Builder(activity)
                .setTitle(dictionary.getText("error_generic_title"))
                .setMessage(dictionary.getText("error_generic_message"))
                .setErrorCode(request.errorCode)
                .setPrimaryActionLabel(dictionary.getText("dismiss"))
                .setIsSingleButtonDialog(true)
                .buildAndShow()
        }
        // Unlike the generic error, this dialog has no error code and pops the page off the back
        // stack when dismissed.
        viewModel.showContentUnavailableError.observeEvent(owner) { show ->
            val activity = activity ?: return@observeEvent
            if (show) {
                TvDialog.Builder(activity)
                    .setTitle(dictionary.getText("error_generic_title"))
                    .setMessage(dictionary.getText("error_generic_message"))
                    .setPrimaryActionLabel(dictionary.getText("dismiss"))
                    .setIsSingleButtonDialog(true)
                    .setDismissAction { parentFragmentManager.popBackStack() }
                    .buildAndShow()
            }
        }
        // A plain observe: the last lock state is delivered again to each new view, so a recreated
        // page restores it.
        viewModel.lockActionButtons.observe(owner) { locked ->
            if (locked) binding.actionButtons.lockButtons() else binding.actionButtons.unlockButtons()
        }
    }

    private fun showContentItem(item: ContentItem) = with(binding) {
        // Each ui field falls back to the raw field when it is empty; for example, an empty
        // uiMainTitle and a null title give an empty title.
        title.text = item.uiMainTitle.ifEmpty { item.title.orEmpty() }
        subTitle.text = item.uiSubtitle
        // The long description is preferred over the short one when both exist.
        summary.text = item.uiSummary.ifEmpty { item.longDescription ?: item.shortDescription }
        metadata.duration.text = item.uiDuration
        metadata.videoSeries.text = item.uiSeries
        metadata.onboardCameraIcon.visibility = if (item.isOnBoardCamera) View.VISIBLE else View.GONE
        // The divider follows the icon's visibility, so neither appears without the other.
        metadata.onboardCameraIconDivider.visibility = metadata.onboardCameraIcon.visibility
        liveBadge.visibility = if (item.isLive()) View.VISIBLE else View.GONE
        item.pictureId?.let { pictureId ->
            imagesProvider.request().poster(pictureId).into(posterImage).load()
        }
        // the buttons' labels as the phone's video page gives them
        actionButtons.play.text = dictionary.getText(if (item.isLive()) "video_watch_live_cta" else "video_watch_now_cta")
        actionButtons.resume.text = dictionary.getText("resume")
        actionButtons.replay.text = dictionary.getText("watch_from_start_cta")
        actionButtons.myList.text = dictionary.getText("my_list_CTA")
        actionButtons.myList.setIcon(if (item.myList == UserMyList.INCLUDED) ActionButtonTv.Icon.TICK
        else ActionButtonTv.Icon.ADD)
        // Live items never offer resume. Example: a non-live item at playHead 120 with My List
        // available gets RESUME_MY_LIST, and a live item with My List DISABLED gets PLAY.
        val hasResume = item.playHead > 0 && !item.isLive()
        val hasMyList = item.myList != UserMyList.DISABLED
        actionButtons.transitionToState(
            when {
                hasResume && hasMyList -> VideoDetailsButtons.State.RESUME_MY_LIST
                hasResume -> VideoDetailsButtons.State.RESUME
                hasMyList -> VideoDetailsButtons.State.PLAY_MY_LIST
                else -> VideoDetailsButtons.State.PLAY
            }
        )
    }

    /**
     * Live content starts at the requested live edge or start, other content at the requested
     * position (-1 lets the player pick the saved one).
     */
    private fun openPlayer(request: PlayerRequest) {
        // Only EVNONO items open the tiled player; every other player type uses
        // BasePlayerActivity.
        val playerClass = if (request.contentPlayer == ContentPlayer.EVNONO) {
            TiledPlayerActivityTv::class.java
        } else {
            BasePlayerActivity::class.java
        }
        // Any live play head other than START plays from the live edge.
        val playHead: PlayHead = if (request.isLive) {
            if (request.liveContentPlayHead == LiveContentPlayHead.START) PlayHead.Live.START else PlayHead.Live.LIVE
        } else {
            PlayHead.Vod(request.replayPlayHead)
        }
        // Only the play head goes in the intent; the result returns to onActivityResult under
        // REQUEST_PLAYER.
        @Suppress("DEPRECATION")
        startActivityForResult(
            Intent(requireContext(), playerClass).putExtra(PlayHead.KEY_PLAY_HEAD, playHead),
            REQUEST_PLAYER
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are left to super alone.
        if (requestCode != REQUEST_PLAYER) return
        val nextItem = data?.getSerializableExtra(BasePlayerActivity.KEY_NEX_PLAYBACK_ITEM) as? ContentItem
        // The next item is played only when the player returned RESULT_PLAY_NEXT_CONTENT with a
        // ContentItem; its play head is null when missing or of another type.
        if (resultCode == BasePlayerActivity.RESULT_PLAY_NEXT_CONTENT && nextItem != null) {
            viewModel.onPlayNextContent(nextItem, data?.getSerializableExtra(PlayHead.KEY_PLAY_HEAD) as? PlayHead)
        } else {
            // Any other return, including a cancel, refreshes the item with its last played
            // position and reloads the page.
            viewModel.refreshContentItemWithLastPlayed()
            viewModel.loadData()
        }
    }

    override fun onPause() {
        // The view model is told before the fragment runs its own pause handling.
        viewModel.onPause()
        super.onPause()
    }

    companion object {
        private const val ARG_CONTENT_ITEM = "ARG_CONTENT_ITEM"
        /**
         * Request code for the player launch; onActivityResult ignores any other code.
         */
        private const val REQUEST_PLAYER = 4101

        /**
         * Both values travel as Serializable arguments; onCreate reads the item and onViewCreated
         * reads the play head.
         */
        fun newInstance(item: ContentItem, liveContentPlayHead: LiveContentPlayHead) = VideoPageFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_CONTENT_ITEM, item)
                putSerializable(LiveContentPlayHead.KEY_LIVE_PLAY_HEAD, liveContentPlayHead)
            }
        }
    }
}
