/*
 * Shows a page's rails as leanback rows and sends user actions through RowsViewModel. Each
 * onResume hands the view model the selected menu item and the optional content item. Its
 * rowsOutput replaces every row through setupRails, and moreLikeThisOutput appends one extra row.
 * Card clicks go to the view model, which answers with one-shot events that this fragment turns
 * into page navigation, new activities or dialogs. Injection runs in onAttach, the adapter and
 * observers are rebuilt in each onViewCreated, and the view model is disposed in onDestroy.
 */
package com.zalnono.f1.ui.page_with_rows

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.lifecycle.ViewModelProvider
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.di.viewmodel.TvViewModelFactory
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.valueProviders.ColumnCountProvider
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.RailType
import com.zalnono.f1.purchase.UpSellType
import com.zalnono.f1.ui.dialog.TvDialog
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.login.TvLoginActivity
import com.zalnono.f1.ui.main_browse.BrowseActivity
import com.zalnono.f1.ui.main_browse.openFragmentNullSafe
import com.zalnono.f1.ui.player.PlayLiveDialogData
import com.zalnono.f1.ui.presenter.ImageGpBannerDimensionProvider
import com.zalnono.f1.ui.presenter.PageListRow
import com.zalnono.f1.ui.presenter.SearchPresenter
import com.zalnono.f1.ui.presenter.cards.video.VideoCardPresenter
import com.zalnono.f1.ui.side_menu.SelectedItemData
import com.zalnono.f1.ui.subscription.TvSubscriptionWidgetActivity
import com.zalnono.f1.ui.video_page.VideoPageFragment
import com.zalnono.f1.ui.wallpage.WallPageFragment
import com.zalnono.f1.ui.widgets.UpSellDialog
import com.zalnono.f1.utils.observeEvent
import javax.inject.Inject

/**
 * A composer page on TV: the rails of the page chosen in the side menu (or opened from another
 * page), one leanback row per rail. Under a video page it also shows the "more like this" rail of
 * that video.
 */
class RowsFragment : RowsSupportFragment(), SearchPresenter.SearchRequestReceiver {

    /**
     * These fields are injected in onAttach; the view-model factory is read through
     * defaultViewModelProviderFactory, so it has to be set before viewModel is first touched.
     */
    @Inject
    lateinit var viewModelFactory: TvViewModelFactory

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var fontProvider: FontProvider

    @Inject
    lateinit var upSellDialog: UpSellDialog

    @Inject
    lateinit var columnCount: ColumnCountProvider

    @Inject
    lateinit var imagesProvider: ImagesProvider

    @Inject
    lateinit var gpBannerDimensions: ImageGpBannerDimensionProvider

    /**
     * Created on first access with the injected factory; that first access is in onViewCreated,
     * after injection.
     */
    private val viewModel: RowsViewModel by viewModels()

    /**
     * A missing argument, or one of the wrong type, falls back to a new SelectedItemData. It is
     * read only once, so searchMade set later stays on this instance for every following load and
     * resume.
     */
    private val selectedItem: SelectedItemData by lazy {
        requireArguments().getSerializable(ARG_SELECTED_ITEM) as? SelectedItemData ?: SelectedItemData()
    }

    /**
     * Holds a value only when newInstance was given a content item; it is passed with selectedItem
     * to every onResume.
     */
    private val contentItem: ContentItem? by lazy {
        requireArguments().getSerializable(ARG_CONTENT_ITEM) as? ContentItem
    }

    /**
     * Assigned in each onViewCreated; setupRails and setupMoreLikeThis are only reached through
     * view-lifecycle observers, so the adapter is set whenever they run.
     */
    private lateinit var rowsAdapter: ArrayObjectAdapter

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that the fields are ready before onCreate and
        // any view-model access.
        TvComponent.of(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clicks on anything but a ContentItem are ignored; a row that is not a PageListRow passes
        // a null rail.
        onItemViewClickedListener = OnItemViewClickedListener { _, item, _, row ->
            if (item is ContentItem) {
                viewModel.onItemClicked((row as? PageListRow)?.rail, item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A page opened over this one destroys its view, which BACK builds anew: the row presenters (a hero presenter
        // keeps the one row view holder it made) are made again for each view.
        rowsAdapter = ArrayObjectAdapter(
            RowsFragmentCustomPresenterSelector(
                this, viewModel, dictionary, imagesProvider, fontProvider, gpBannerDimensions, selectedItem
            )
        )
        adapter = rowsAdapter
        // Observers tied to viewLifecycleOwner are removed with the view, so a view rebuilt on
        // BACK does not receive the same outputs twice.
        val owner = viewLifecycleOwner
        viewModel.rowsOutput.observe(owner, SetupRailsFunction(this))
        viewModel.moreLikeThisOutput.observe(owner, SetupMoreLikeThisFunction(this))
        viewModel.openVideoPageRequested.observeEvent(owner, OpenVideoPageFunction(this))
        viewModel.openBundleRowsPage.observeEvent(owner, OpenBundleRowsFragmentFunction(this))
        viewModel.openWallPage.observeEvent(owner, OpenWallPageFragmentFunction(this))
        viewModel.openLoginPageRequested.observeEvent(owner, OpenLoginPageFunction(this))
        viewModel.openSubscriptionWidgetRequested.observeEvent(owner, OpenSubscriptionWidgetFunction(this))
        viewModel.show404Requested.observeEvent(owner, Show404DialogFunction(this))
        viewModel.showApiFailure.observeEvent(owner, ShowApiErrorDialogFunction(this))
        viewModel.upsellRequested.observeEvent(owner, ShowUpSellMessageFunction(this))
        viewModel.subscribeRequested.observeEvent(owner, ShowSubscribeMessageFunction(this))
        viewModel.showPlayLiveDialog.observeEvent(owner, ShowPlayLiveDialogFunction(this))
        viewModel.showLockedMyListItemDialog.observeEvent(owner, ShowLockedMyListItemDialogFunction(this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a page opened over this one.
        viewModel.onResume(contentItem, selectedItem)
    }

    override fun onDestroy() {
        // Disposal waits for onDestroy, not the view's end, so the view model outlives views that
        // are rebuilt.
        viewModel.dispose()
        super.onDestroy()
    }

    fun setupRails(rails: List<Rail>?) {
        // One change for the whole list: a reload over shown rails binds the hero presenter's one row view holder
        // again, where removing and inserting rows would ask it for a second one while the first leaves.
        rowsAdapter.setItems(rails.orEmpty().map { rail -> rail.toRow() }, null)
        // Null rails clear every row; the progress bar is hidden after any result, an empty one
        // included.
        viewModel.hideProgressBar()
    }

    fun setupMoreLikeThis(items: List<ContentItem>) {
        // An empty list adds no row; otherwise the row is appended after the page rails, and the
        // next setupRails replaces it along with them.
        if (items.isEmpty()) return
        rowsAdapter.add(Rail(type = RailType.MORE_LIKE_THIS, items = items).toRow())
    }

    /**
     * Rails drawn by their own row presenter carry no cards; the others hold one card per item.
     */
    private fun Rail.toRow(): PageListRow {
        // Each row gets its own card adapter, with a presenter set up for the rail type; null
        // items give an empty adapter, and a null label gives a row without a header.
        val cards = ArrayObjectAdapter(VideoCardPresenter(requireContext(), railType = type))
        cards.addAll(0, items.orEmpty())
        return PageListRow(this, label?.let { HeaderItem(it) }, cards)
    }

    fun openVideoPage(request: VideoPageRequest?) {
        // A null request opens nothing, the same as for the other open methods below.
        request ?: return
        activity.openFragmentNullSafe(VideoPageFragment.newInstance(request.contentItem, request.contentPlayHead))
    }

    fun openBundleRowsFragment(item: SelectedItemData?) {
        item ?: return
        // This is the companion newInstance, so the bundle opens as another RowsFragment for the
        // item, with no content item.
        activity.openFragmentNullSafe(newInstance(item))
    }

    fun openWallPageFragment(item: ContentItem?) {
        item ?: return
        activity.openFragmentNullSafe(WallPageFragment.newInstance(item))
    }

    fun openLoginPage(open: Boolean) {
        if (open) {
            // A false flag does nothing.
            startActivity(Intent(requireContext(), TvLoginActivity::class.java))
        }
    }

    fun openSubscriptionWidget(startScreen: TvSubscriptionWidgetActivity.StartScreen?) {
        // The widget activity gets the start screen under the "KEY_START_SCREEN" extra.
        startScreen ?: return
        startActivity(
            Intent(requireContext(), TvSubscriptionWidgetActivity::class.java)
                .putExtra("KEY_START_SCREEN", startScreen)
        )
    }

    fun show404Dialog(show: Boolean) {
        // Returns when detached from an activity, then again when the flag is false; unlike the
        // generic error, this dialog fills the page.
        val activity = activity ?: return
        if (!show) return
        TvDialog.Builder(activity)
            .setTitle(dictionary.getText("error_page_404_header"))
            .setMessage(dictionary.getText("error_page_404_description_1"))
            .setPrimaryActionLabel(dictionary.getText("error_page_404_button"))
            .setIsSingleButtonDialog(true)
            .setIsFullPage(true)
            .buildAndShow()
    }

    fun showApiErrorDialog(show: Boolean) {
        val activity = activity ?: return
        if (!show) return
        TvDialog.Builder(activity)
            .setTitle(dictionary.getText("error_generic_title"))
            .setMessage(dictionary.getText("error_generic_message"))
            .setPrimaryActionLabel(dictionary.getText("dismiss"))
            .setIsSingleButtonDialog(true)
            .buildAndShow()
    }

    fun showLockedMyListItemDialog(request: LockedMyListDialogRequest?) {
        val activity = activity ?: return
        request ?: return
        TvDialog.showLockedMyListItemDialog(activity, request)
    }

    fun showPlayLiveDialog(data: PlayLiveDialogData?) {
        // The data is passed on as it is, null included, for TvDialog to handle.
        val activity = activity ?: return
        TvDialog.showPlayLiveDialog(activity, data)
    }

    /**
     * With a subscription widget the locked content leads to it.
     */
    fun showSubscribeMessage(upSellType: UpSellType) {
        val activity = activity ?: return
        upSellDialog.show(activity, upSellType) {
            openSubscriptionWidget(TvSubscriptionWidgetActivity.StartScreen.ONBOARD)
        }
    }

    fun showUpSellMessage(upSellType: UpSellType) {
        val activity = activity ?: return
        // The same dialog as showSubscribeMessage but with no callback, so nothing opens after it.
        upSellDialog.show(activity, upSellType)
    }

    /**
     * Leaving the super hero's mini rail to the left opens the side menu.
     */
    fun selectMenu() {
        (activity as? BrowseActivity)?.sideMenuViewModel?.requestMenuExpand()
    }

    /**
     * Loads the page again, as on a new entitlement, whose locks its items then carry.
     */
    fun reload() = viewModel.loadPage(selectedItem)

    override fun onSearchRequested() {
        // The flag is set on the shared selectedItem before loading, so later reloads and resumes
        // keep it set.
        selectedItem.searchMade = true
        viewModel.loadPage(selectedItem)
    }

    /**
     * A query that is too short needs no action here.
     */
    override fun onInsufficientCharacters() = Unit

    companion object {
        private const val ARG_SELECTED_ITEM = "ARG_SELECTED_ITEM"
        private const val ARG_CONTENT_ITEM = "ARG_CONTENT_ITEM"

        /**
         * The content item is stored only when it is non-null, so the lazy contentItem reads null
         * otherwise; both arguments go into the Bundle as Serializable values.
         */
        fun newInstance(item: SelectedItemData, contentItem: ContentItem? = null) = RowsFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_SELECTED_ITEM, item)
                contentItem?.let { putSerializable(ARG_CONTENT_ITEM, it) }
            }
        }
    }
}
