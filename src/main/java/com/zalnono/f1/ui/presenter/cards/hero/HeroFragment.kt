/*
 * Shows one hero item as a page of the pager and turns its play-button click into navigation.
 * Collaborators are injected in onAttach, onCreateView keeps the view binding, onViewCreated fills
 * the views from the item stored in the arguments and subscribes to the rows view model's events,
 * and onDestroyView drops the binding. bind sets the picture, flag and live badge, then
 * bindIndicators and bindPlayButton use the same live flag so texts and icons agree. Each event
 * ends in one of the public open or show methods, most of which return early on a null input or a
 * missing activity.
 */
package com.zalnono.f1.ui.presenter.cards.hero

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.CommonDictionaryRepo
import com.zalnono.f1.dictionary.RailsRepo
import com.zalnono.f1.interactors.images.ImageType
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadByType
import com.zalnono.f1.interactors.images.loadFlag
import com.zalnono.f1.interactors.images.loadImageOnLayoutDimensions
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.isLive
import com.zalnono.f1.purchase.UpSellType
import com.zalnono.f1.tv.databinding.FragmentHeroBinding
import com.zalnono.f1.ui.dialog.TvDialog
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.login.TvLoginActivity
import com.zalnono.f1.ui.main_browse.openFragmentNullSafe
import com.zalnono.f1.ui.page_with_rows.RowsFragment
import com.zalnono.f1.ui.page_with_rows.RowsViewModel
import com.zalnono.f1.ui.page_with_rows.VideoPageRequest
import com.zalnono.f1.ui.player.PlayLiveDialogData
import com.zalnono.f1.ui.side_menu.SelectedItemData
import com.zalnono.f1.ui.side_menu.SideMenuViewModel
import com.zalnono.f1.ui.subscription.TvSubscriptionWidgetActivity
import com.zalnono.f1.ui.video_page.VideoPageFragment
import com.zalnono.f1.ui.widgets.UpSellDialog
import com.zalnono.f1.utils.observeEvent
import com.zalnono.f1.utils.toVisibleOrGone
import javax.inject.Inject

/**
 * Argument keys written by newInstance and read back by the lazy item and isFirst properties.
 */
private const val ARG_IS_FIRST = "isfirst"
private const val ARG_ITEM = "heroarg"

/**
 * One page of the TV hero pager: the picture, title and indicators of one hero item and its play
 * button. A click goes through the rows view model, which answers with the screen or dialog to
 * open.
 */
class HeroFragment : Fragment() {

    @Inject
    lateinit var imagesProvider: ImagesProvider

    @Inject
    lateinit var railsRepo: RailsRepo

    @Inject
    lateinit var configuration: Configuration

    @Inject
    lateinit var commonDictionaryRepo: CommonDictionaryRepo

    /**
     * Asked to expand the side menu on D-pad left, and read for isSubItemSelected when bundle rows
     * open.
     */
    @Inject
    lateinit var sideMenuViewModel: SideMenuViewModel

    /**
     * Takes the play-button clicks and emits the navigation events observed in onViewCreated.
     */
    @Inject
    lateinit var rowsViewModel: RowsViewModel

    @Inject
    lateinit var font: FontProvider

    @Inject
    lateinit var upSellDialog: UpSellDialog

    /**
     * Set only between onCreateView and onDestroyView; later callbacks reach views through ?. so a
     * missing view is skipped.
     */
    private var binding: FragmentHeroBinding? = null

    /**
     * Read once from the arguments and cached; null when no item was passed or the stored value is
     * not a ContentItem, and then no view is bound.
     */
    private val item: ContentItem? by lazy {
        arguments?.getSerializable(ARG_ITEM) as? ContentItem
    }

    /**
     * True only for the page created with position 0; missing arguments give false.
     */
    private val isFirst: Boolean by lazy {
        arguments?.getBoolean(ARG_IS_FIRST) ?: false
    }

    override fun onAttach(context: Context) {
        TvComponent.of(context)?.inject(this)
        super.onAttach(context)
    }

    /**
     * The root is not attached here; the fragment manager adds it to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentHeroBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        item?.let { bind(binding, it) }

        // Observers are bound to viewLifecycleOwner, not the fragment, so their lifetime follows
        // the view.
        val owner = viewLifecycleOwner
        // Each reference object wraps one public method of this fragment with the fragment as
        // receiver.
        val openVideoPage = OpenVideoPageReference(this)
        val openLoginPage = OpenLoginPageReference(this)
        val openSubscriptionWidget = OpenSubscriptionWidgetReference(this)
        val showUpSellMessage = ShowUpSellMessageReference(this)
        val showSubscribeMessage = ShowSubscribeMessageReference(this)
        val showPlayLiveDialog = ShowPlayLiveDialogReference(this)
        rowsViewModel.openVideoPageRequested.observeEvent(owner) { openVideoPage(it) }
        rowsViewModel.openLoginPageRequested.observeEvent(owner) { openLoginPage(it) }
        rowsViewModel.openSubscriptionWidgetRequested.observeEvent(owner) { openSubscriptionWidget(it) }
        rowsViewModel.upsellRequested.observeEvent(owner) { showUpSellMessage(it) }
        rowsViewModel.subscribeRequested.observeEvent(owner) { showSubscribeMessage(it) }
        rowsViewModel.showPlayLiveDialog.observeEvent(owner) { showPlayLiveDialog(it) }
        // Bundle rows events call the private openBundleRowsPage directly, without a reference
        // object.
        rowsViewModel.openBundleRowsPage.observeEvent(owner) { openBundleRowsPage(it) }
    }

    override fun onResume() {
        super.onResume()
        // The first hero page takes the focus when the page opens.
        if (isFirst) {
            // Focus goes to the play button root, made focusable in bindPlayButton; without a
            // binding nothing happens.
            binding?.playInclude?.root?.requestFocus()
        }
    }

    override fun onDestroyView() {
        // Dropped so no view is held after the view is destroyed while the fragment itself lives
        // on.
        binding = null
        super.onDestroyView()
    }

    /**
     * isLive is computed once and passed to both helpers, so the badge, indicators and button all
     * see the same value.
     */
    private fun bind(binding: FragmentHeroBinding, item: ContentItem) = with(binding) {
        val isLive = item.isLive()
        title.text = item.title
        title.typeface = font.formula1DisplayBold

        // Without a picture id the image view is left untouched.
        item.pictureId?.let { imagesProvider.loadImageOnLayoutDimensions(image, it) }

        val countryKey = item.meetingCountryKey
        // The flag shows, and is loaded, only for a non-empty country key; null or empty gives
        // GONE and no load.
        flagImage.visibility = (!countryKey.isNullOrEmpty()).toVisibleOrGone()
        if (!countryKey.isNullOrEmpty()) {
            imagesProvider.loadFlag(flagImage, countryKey)
        }

        // Badge text and icon are set only for live items; otherwise the whole layout is GONE.
        liveTextLayout.visibility = isLive.toVisibleOrGone()
        if (isLive) {
            liveText.text = railsRepo.live
            liveText.typeface = font.titilliumWebBold
            imagesProvider.loadByType(liveIcon, ImageType.LIVE)
        }

        bindIndicators(binding, item, isLive)
        bindPlayButton(binding, item, isLive)
    }

    private fun bindIndicators(binding: FragmentHeroBinding, item: ContentItem, isLive: Boolean) =
        with(binding.bottomIndicators) {
            // The long name is used only when the short one is null, so an empty short name still
            // wins and hides the label.
            val series = item.seriesShortName ?: item.seriesName
            f1SeriesText.text = series
            f1SeriesText.visibility = (!series.isNullOrEmpty()).toVisibleOrGone()
            f1SeriesLine.visibility = f1SeriesText.visibility

            videoSubtypeText.text = item.uiSubtitle
            videoSubtypeText.visibility = item.uiSubtitle.isNotEmpty().toVisibleOrGone()
            videoSubtypeLine.visibility = videoSubtypeText.visibility

            // Live items have no duration yet.
            val showTime = !isLive && item.uiDuration.isNotEmpty()
            // The text is set even when hidden; a live item with a non-empty duration still hides
            // the text, icon and line.
            timeText.text = item.uiDuration
            timeText.visibility = showTime.toVisibleOrGone()
            timeIconImage.visibility = showTime.toVisibleOrGone()
            timeLine.visibility = showTime.toVisibleOrGone()
            if (showTime) {
                imagesProvider.loadByType(timeIconImage, ImageType.DURATION)
            }

            onBoardCameraImage.visibility = item.isOnBoardCamera.toVisibleOrGone()
            onBoardCameraLine.visibility = item.isOnBoardCamera.toVisibleOrGone()
            if (item.isOnBoardCamera) {
                // The icon has a live variant; the same choice is made for the locked icon below.
                imagesProvider.loadByType(
                    onBoardCameraImage,
                    if (isLive) ImageType.ON_BOARD_CAMERA_LIVE else ImageType.ON_BOARD_CAMERA
                )
            }

            f1TvProIcon.visibility = item.isLocked.toVisibleOrGone()
            if (item.isLocked) {
                imagesProvider.loadByType(f1TvProIcon, if (isLive) ImageType.F1_TV_PRO_LIVE else ImageType.F1_TV_PRO)
            }
        }

    private fun bindPlayButton(binding: FragmentHeroBinding, item: ContentItem, isLive: Boolean) =
        with(binding.playInclude) {
            // Lock beats live: a locked live item shows the subscribe text, not the watch-live
            // call to action.
            buttonPlay.text = when {
                item.isLocked -> commonDictionaryRepo.getSubscribe()
                isLive -> railsRepo.watchLiveCta
                else -> railsRepo.watchNowCta
            }
            buttonPlay.typeface = font.titilliumWebBold
            // Icon: locked and live gives LOCK_LIVE, locked gives LOCK, anything else PLAY, live
            // or not.
            imagesProvider.loadByType(
                buttonSymbol,
                when {
                    item.isLocked && isLive -> ImageType.LOCK_LIVE
                    item.isLocked -> ImageType.LOCK
                    else -> ImageType.PLAY
                }
            )
            // Focusable so the requestFocus in onResume and D-pad moves can land here.
            root.isFocusable = true
            // The click only reports the item; whatever opens comes back through the events
            // observed in onViewCreated.
            root.setOnClickListener { rowsViewModel.onItemClicked(contentItem = item) }
            // Leaving the hero to the left opens the side menu.
            root.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.action == KeyEvent.ACTION_DOWN) {
                    sideMenuViewModel.requestMenuExpand()
                    true
                } else {
                    false
                }
            }
        }

    private fun openBundleRowsPage(selectedItem: SelectedItemData?) {
        // A null selection opens nothing.
        selectedItem ?: return
        activity.openFragmentNullSafe(RowsFragment.newInstance(selectedItem))
    }

    fun openVideoPage(request: VideoPageRequest?) {
        request ?: return
        // The request's item and play head go to the new video page; a null request opens nothing.
        activity.openFragmentNullSafe(VideoPageFragment.newInstance(request.contentItem, request.contentPlayHead))
    }

    fun openBundleRowsFragment(item: ContentItem?) {
        item ?: return
        // A missing uri becomes an empty url; isFromSubmenu copies the side menu's current
        // sub-item state.
        openBundleRowsPage(
            SelectedItemData(url = item.uri ?: "", isFromSubmenu = sideMenuViewModel.isSubItemSelected)
        )
    }

    /**
     * Only true starts the login activity; false is ignored.
     */
    fun openLoginPage(open: Boolean) {
        if (open) {
            startActivity(Intent(requireContext(), TvLoginActivity::class.java))
        }
    }

    fun openSubscriptionWidget(startScreen: TvSubscriptionWidgetActivity.StartScreen?) {
        startScreen ?: return
        // The start screen travels as the KEY_START_SCREEN extra; a null one starts nothing.
        startActivity(
            Intent(requireContext(), TvSubscriptionWidgetActivity::class.java)
                .putExtra("KEY_START_SCREEN", startScreen)
        )
    }

    /**
     * The data is passed on even when null; only a missing activity stops the dialog.
     */
    fun showPlayLiveDialog(data: PlayLiveDialogData?) {
        val activity = activity ?: return
        TvDialog.showPlayLiveDialog(activity, data)
    }

    /**
     * With a subscription widget the locked content leads to it.
     */
    fun showSubscribeMessage(upSellType: UpSellType) {
        val activity = activity ?: return
        // The callback opens the subscription widget at ONBOARD whenever UpSellDialog invokes it.
        upSellDialog.show(activity, upSellType) {
            openSubscriptionWidget(TvSubscriptionWidgetActivity.StartScreen.ONBOARD)
        }
    }

    /**
     * Same dialog as showSubscribeMessage but with no follow-up callback.
     */
    fun showUpSellMessage(upSellType: UpSellType) {
        val activity = activity ?: return
        upSellDialog.show(activity, upSellType)
    }

    companion object {
        /**
         * Position 0 marks the page that takes focus in onResume; a null item leaves ARG_ITEM
         * unset, so the page binds nothing.
         */
        fun newInstance(item: ContentItem?, position: Int) = HeroFragment().apply {
            arguments = Bundle().apply {
                item?.let { putSerializable(ARG_ITEM, it) }
                putBoolean(ARG_IS_FIRST, position == 0)
            }
        }
    }
}
