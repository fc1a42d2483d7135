/*
 * Shows every item of one rail in a Leanback vertical grid and turns the WallPageViewModel's
 * outputs into navigation. onAttach injects the fields the rest of the fragment reads, including
 * the factory the view model is built with. onCreate sets up the grid presenter and an adapter
 * that starts empty, both from the item's showAllItem. onViewCreated observes the items, which
 * fill that adapter, and the request events, which open video pages, bundle rows pages, login, the
 * subscription widget or dialogs, or leave the page. Each onResume asks the view model to load the
 * rail, and onDestroy disposes of it.
 */
package com.zalnono.f1.ui.wallpage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.VerticalGridPresenter
import androidx.lifecycle.ViewModelProvider
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.di.viewmodel.TvViewModelFactory
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.valueProviders.ColumnCountProvider
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.tv.databinding.WallPageTitleViewBinding
import com.zalnono.f1.ui.dialog.TvDialog
import com.zalnono.f1.ui.login.TvLoginActivity
import com.zalnono.f1.ui.main_browse.openFragmentNullSafe
import com.zalnono.f1.ui.page_with_rows.RowsFragment
import com.zalnono.f1.ui.presenter.cards.video.VideoCardPresenter
import com.zalnono.f1.ui.side_menu.SelectedItemData
import com.zalnono.f1.ui.subscription.TvSubscriptionWidgetActivity
import com.zalnono.f1.ui.video_page.VideoPageFragment
import com.zalnono.f1.ui.widgets.UpSellDialog
import com.zalnono.f1.utils.observeEvent
import javax.inject.Inject

/**
 * The "show all" page of a rail: every item of the rail's action in a grid, under the rail title.
 */
class WallPageFragment : VerticalGridSupportFragment() {

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var viewModelFactory: TvViewModelFactory

    @Inject
    lateinit var columnCountProvider: ColumnCountProvider

    /**
     * Built through defaultViewModelProviderFactory, so it must not be read before onAttach has
     * injected viewModelFactory.
     */
    private val viewModel: WallPageViewModel by viewModels()

    /**
     * Read once on first use from the arguments newInstance stores; a fragment made without them
     * throws here.
     */
    private val item: ContentItem by lazy { requireArguments().getSerializable(ARG_ITEM) as ContentItem }

    private lateinit var itemsAdapter: ArrayObjectAdapter

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    /**
     * Injection runs before super.onAttach so every later lifecycle step finds the lateinit fields
     * set; if TvComponent.of gives null nothing is injected, and reading those fields throws.
     */
    override fun onAttach(context: Context) {
        TvComponent.of(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val showAllItem = item.showAllItem
        title = showAllItem.title
        // No zoom and no dimming on focus. The column count depends on the rail type, e.g. a rail
        // type the provider maps to 4 gives a four-column grid.
        gridPresenter = VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false).apply {
            numberOfColumns = columnCountProvider.of(showAllItem.railType).toInt()
            shadowEnabled = false
        }
        // Starts empty; the items arrive through itemsOutput once the view exists.
        itemsAdapter = ArrayObjectAdapter(
            VideoCardPresenter(requireContext(), railType = showAllItem.railType, isWallPage = true)
        )
        adapter = itemsAdapter
        // Clicks on anything other than a ContentItem are ignored; the rail title goes with the
        // click to the view model.
        onItemViewClickedListener = OnItemViewClickedListener { _, clicked, _, _ ->
            if (clicked is ContentItem) {
                viewModel.onItemClicked(clicked, showAllItem.title)
            }
        }
    }

    /**
     * Uses the page's own title layout instead of Leanback's default title view.
     */
    override fun onInflateTitleView(inflater: LayoutInflater, parent: ViewGroup, savedInstanceState: Bundle?): View =
        WallPageTitleViewBinding.inflate(inflater, parent, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        // A null list clears the grid, and with no diff callback each emission replaces all items.
        viewModel.itemsOutput.observe(owner) { items -> itemsAdapter.setItems(items.orEmpty(), null) }
        // Null requests are skipped here and in the bundle and subscription observers below.
        viewModel.openVideoPageRequested.observeEvent(owner) { request ->
            request ?: return@observeEvent
            activity.openFragmentNullSafe(VideoPageFragment.newInstance(request.contentItem, request.liveContentPlayHead))
        }
        viewModel.openBundleRowsPage.observeEvent(owner) { bundle ->
            bundle ?: return@observeEvent
            // A missing bundle title or uri becomes an empty string rather than stopping the
            // navigation.
            activity.openFragmentNullSafe(RowsFragment.newInstance(SelectedItemData(name = bundle.title.orEmpty(), url = bundle.uri.orEmpty())))
        }
        viewModel.openLoginPageRequested.observeEvent(owner) { open ->
            if (open) startActivity(Intent(requireContext(), TvLoginActivity::class.java))
        }
        viewModel.openSubscriptionWidgetRequested.observeEvent(owner) { startScreen ->
            startScreen ?: return@observeEvent
            startActivity(
                Intent(requireContext(), TvSubscriptionWidgetActivity::class.java)
                    .putExtra("KEY_START_SCREEN", startScreen)
            )
        }
        viewModel.show404Requested.observeEvent(owner) { show ->
            if (show) showNotFoundDialog()
        }
        // Both dialogs need the activity; an event that arrives while the fragment is detached is
        // dropped.
        viewModel.upsellRequested.observeEvent(owner) { upSellType ->
            activity?.let { UpSellDialog(dictionary).show(it, upSellType) }
        }
        viewModel.showPlayLiveDialog.observeEvent(owner) { data ->
            activity?.let { TvDialog.showPlayLiveDialog(it, data) }
        }
        viewModel.exitPage.observeEvent(owner) { exit ->
            if (exit) parentFragmentManager.popBackStack()
        }
    }

    /**
     * Loads on every resume, not only on creation, so coming back to this page from another screen
     * loads the rail again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadData(item.showAllItem)
    }

    /**
     * A missing page cannot be shown: closing the dialog leaves it.
     */
    private fun showNotFoundDialog() {
        val activity = activity ?: return
        TvDialog.Builder(activity)
            .setTitle(dictionary.getText("error_page_404_header"))
            .setMessage(dictionary.getText("error_page_404_description_1"))
            .setPrimaryActionLabel(dictionary.getText("error_page_404_button"))
            .setIsSingleButtonDialog(true)
            .setIsFullPage(true)
            .setDismissAction { parentFragmentManager.popBackStack() }
            .buildAndShow()
    }

    override fun onDestroy() {
        viewModel.dispose()
        super.onDestroy()
    }

    companion object {
        private const val ARG_ITEM = "ARG_ITEM"

        fun newInstance(item: ContentItem) = WallPageFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_ITEM, item) }
        }
    }
}
