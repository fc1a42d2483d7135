/*
 * Shows one page of rails in a vertical list. The list's adapter comes from
 * ItemPageContentAdapterFactory; BrowseViewModel is its rail item, carousel and analytics
 * listener, and the rails navigation presenter is its navigation listener. onCreate injects,
 * builds the view model and configures the page from the arguments. onViewCreated observes the
 * rails, loading and dialog LiveData, which feed setItems, showLoading and showPageDialog.
 * Navigations that need the network go through navigateWhenConnected, which runs the action only
 * when the view model's connectivity check calls onNavigate.
 */
package com.zalnono.f1.ui.browse.page

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.di.invokeOrRestartApp
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.playback.LiveContentPlayHead
import com.zalnono.f1.interactors.subscription.wdget.SyndicationProvider
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.FragmentBrowseBinding
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.FeatureIdentifier
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.RailType
import com.zalnono.f1.model.UserMyList
import com.zalnono.f1.ui.BaseFragment
import com.zalnono.f1.ui.browse.adapter.ItemPageContentAdapterFactory
import com.zalnono.f1.ui.browse.adapter.PageContentAdapter
import com.zalnono.f1.ui.browse.adapter.PageContentAdapterFactory
import com.zalnono.f1.ui.contract.BrowsePage
import com.zalnono.f1.ui.contract.NavigationCallback
import com.zalnono.f1.ui.contract.RailsNavigationContract
import com.zalnono.f1.ui.details.VideoPageActivity
import com.zalnono.f1.ui.dialog.AppleSyndicationSuccessDialog
import com.zalnono.f1.ui.dialog.FanCodeSyndicationSuccessDialog
import com.zalnono.f1.ui.dialog.InfoDialog
import com.zalnono.f1.ui.dialog.SubscribeDialogFactory
import com.zalnono.f1.ui.dialog.UpsellDialogFactory
import com.zalnono.f1.ui.dialog.WatchLiveDialogFactory
import com.zalnono.f1.ui.menu.ContentActionListener
import com.zalnono.f1.utils.startPropositionActivity
import javax.inject.Inject

/**
 * The phone's browse page: the rails of one page (the home page, a menu page or an action page),
 * loaded by BrowseViewModel while the page is resumed. Item taps go to the rails navigation
 * presenter, which calls back the navigation methods below.
 */
class BrowseFragment : BaseFragment(), BrowsePage, RailsNavigationContract.View {

    @Inject
    lateinit var railsNavigationPresenter: RailsNavigationContract.Presenter

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var subscribeDialogFactory: SubscribeDialogFactory

    @Inject
    lateinit var upsellDialogFactory: UpsellDialogFactory

    @Inject
    lateinit var contentAdapterFactory: ItemPageContentAdapterFactory

    @Inject
    lateinit var watchLiveDialogFactory: WatchLiveDialogFactory

    /**
     * Assigned in onCreate right after injection; onCreateView and the observers read it, so it
     * must not be accessed earlier.
     */
    private lateinit var viewModel: BrowseViewModel

    /**
     * View-scoped references are nullable and cleared in onDestroyView, so the fragment holds no
     * destroyed view.
     */
    private var binding: FragmentBrowseBinding? = null
    private var layoutManager: LinearLayoutManager? = null
    private var pageContentAdapter: PageContentAdapter? = null
    private var layoutSavedState: Parcelable? = null

    /**
     * The item last opened; a locked My List item is removed by its id from the remove dialog.
     */
    private var contentId: Long = 0

    /**
     * Both are set from the arguments in onCreate; pageActionUri also changes whenever
     * setUriAndLoadPage gets a non-empty URI.
     */
    override var pageRemoteId: String = ""
        private set

    override var pageActionUri: String = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields are read right below, so injection comes first; without a component the app
        // restarts.
        requireContext().invokeOrRestartApp(BrowseFragmentOnCreateInjector(this))
        // Scoped to this fragment, so the rails and carousel selections survive a configuration
        // change.
        viewModel = ViewModelProvider(this, viewModelFactory)[BrowseViewModel::class.java]

        // Without arguments, both ids stay empty and setupPage is never called.
        arguments?.let { args ->
            pageRemoteId = args.getString(ARG_PAGE_REMOTE_ID, "")
            pageActionUri = args.getString(ARG_PAGE_ACTION_URI, "")
            @Suppress("DEPRECATION")
            viewModel.setupPage(
                pageActionUri,
                args.getString(BaseFragment.ARG_TITLE, ""),
                args.getSerializable(ARG_RAIL_TYPE) as? RailType
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentBrowseBinding.inflate(inflater, container, false)
        this.binding = binding
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false).apply {
            initialPrefetchItemCount = 10
            // Rail views go back to the recycled view pool when the list is detached from the
            // window.
            recycleChildrenOnDetach = true
        }
        this.layoutManager = layoutManager
        // The view model fills three listener roles and the presenter handles navigation, so taps
        // go to the presenter and selections go to the view model.
        val adapter = contentAdapterFactory.createWith(
            PageContentAdapterFactory.Args(
                listener = railsNavigationPresenter,
                railItemClickListener = viewModel,
                carouselItemSelectListener = viewModel,
                pageAnalyticsAttributesProvider = viewModel
            )
        )
        pageContentAdapter = adapter
        binding.listContainerRecycler.apply {
            this.layoutManager = layoutManager
            // Keeps five off-screen rails bound, so scrolling back does not rebind them.
            setItemViewCacheSize(5)
            // Without the animator the rails do not flicker when a reload replaces the whole list.
            itemAnimator = null
            this.adapter = adapter
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The saved scroll position waits for the rails; setItems applies it.
        @Suppress("DEPRECATION")
        layoutSavedState = savedInstanceState?.getParcelable(BUNDLE_RECYCLER_LAYOUT)
        // Tied to the view lifecycle, so the observers stop at onDestroyView and receive the
        // latest value again when the view is recreated.
        viewModel.rails.observe(viewLifecycleOwner, BrowseFragmentSetItemsReference(this))
        viewModel.isLoading.observe(viewLifecycleOwner, BrowseFragmentShowLoadingReference(this))
        viewModel.dialog.observe(viewLifecycleOwner, BrowseFragmentShowPageDialogReference(this))
        // The page opened after a finished syndication shows the partner's success page once.
        @Suppress("DEPRECATION")
        val syndicationDialog = when (arguments?.getSerializable(ARG_SYNDICATION_PROVIDER)) {
            SyndicationProvider.APPLE -> AppleSyndicationSuccessDialog()
            SyndicationProvider.FANCODE -> FanCodeSyndicationSuccessDialog()
            else -> null
        }
        // Only on first creation: after recreation the child fragment manager restores the dialog,
        // so showing it again would duplicate it.
        if (savedInstanceState == null) syndicationDialog?.show(childFragmentManager, ARG_SYNDICATION_PROVIDER)
    }

    override fun onResume() {
        super.onResume()
        // Bound here and unbound in onPause in reverse order, so the presenter calls back only a
        // resumed page.
        railsNavigationPresenter.bind(this)
        viewModel.bind()
    }

    override fun onPause() {
        // The loaded rails stay for two minutes: coming back within that time shows them without a
        // new request.
        viewModel.unbind(false)
        railsNavigationPresenter.unbind()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved only while the view exists; after onDestroyView layoutManager is null and no
        // scroll position is written.
        layoutManager?.let { outState.putParcelable(BUNDLE_RECYCLER_LAYOUT, it.onSaveInstanceState()) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pageContentAdapter?.onDestroyView()
        pageContentAdapter = null
        layoutManager = null
        binding = null
    }

    fun setItems(rails: List<Rail>) {
        pageContentAdapter?.setItems(rails, viewModel.carouselSelections)
        // Applied once, after the first rails that follow recreation, and then dropped, so later
        // rail updates keep the current scroll position.
        layoutSavedState?.let { state ->
            layoutManager?.onRestoreInstanceState(state)
            layoutSavedState = null
        }
    }

    override fun showLoading(isLoading: Boolean) {
        // Uses the nullable binding, so loading updates that arrive after the view is destroyed
        // are ignored.
        binding?.progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun showPageDialog(dialog: BrowseFragmentDialog) {
        // Without an activity, every page dialog is dropped rather than queued.
        val activity = activity ?: return
        when (dialog) {
            ConnectivityError -> showConnectivityError()
            // Both page-level errors retry by reloading the whole page, unlike the navigation
            // errors below, whose retry only checks the connection again.
            NoInternet -> showErrorDialog(
                activity,
                "error_no_internet_title",
                "error_no_internet_message",
                getString(R.string.error_no_internet_connection_code)
            ) { viewModel.loadPage() }
            PageApiFailed -> showErrorDialog(
                activity,
                "error_generic_title",
                "error_generic_message",
                getString(com.zalnono.f1.R.string.error_page_api_fail_code)
            ) { viewModel.loadPage() }
            PageDoesNotExist -> showPageDoesNotExistError(activity)
            RemoveFromMyList -> showMyListRemoveDialog(activity)
            // The upsell here gets an empty action, unlike openUpgradeScreen, whose action opens
            // the proposition screen.
            SubscribeToWatch -> subscribeDialogFactory.createWith(SubscribeDialogFactory.Args(activity)).show()
            UpsellMessage -> upsellDialogFactory.createWith(UpsellDialogFactory.Args(activity, {})).show()
        }
    }

    override fun setUriAndLoadPage(pageUri: String) {
        // An empty URI keeps the page that is loaded.
        if (pageUri.isEmpty()) return
        pageActionUri = pageUri
        // The view model gets the new URI before loadPage, so the load fetches the new page.
        viewModel.setPageActionUri(pageUri)
        viewModel.loadPage()
    }

    override fun onNewOrientation(orientation: Int) {
        // Re-attaching the adapter rebinds the rails for the new orientation at the same scroll
        // position.
        val adapter = pageContentAdapter ?: return
        val state = layoutManager?.onSaveInstanceState()
        // Setting the same adapter again drops all current rail views and binds fresh ones.
        binding?.listContainerRecycler?.adapter = adapter
        state?.let { layoutManager?.onRestoreInstanceState(it) }
    }

    override fun openPage(pageUrlAlias: String) {
        navigateWhenConnected {
            (activity as? ContentActionListener)?.openPage(pageUrlAlias)
        }
    }

    override fun openContentDetails(contentItem: ContentItem) {
        val activity = activity ?: return
        // Updated on every tap, locked or not.
        contentId = contentItem.contentId
        // Locked items never open the video page; the view model is told whether the tap came from
        // My List, and contentId stays set for the remove dialog.
        if (contentItem.isLocked) {
            // Example: an item that is in My List but tapped in another rail does not count as
            // coming from My List.
            val isSentFromMyList = contentItem.myList == UserMyList.INCLUDED &&
                contentItem.featureIdentifier == FeatureIdentifier.MY_LIST
            viewModel.onLockedItemPress(isSentFromMyList)
        } else {
            VideoPageActivity.startForResult(activity, contentItem, 0)
        }
    }

    override fun openActionPageActivity(singleRail: Rail) {
        navigateWhenConnected {
            activity?.let { ActionPageActivity.startForResultFrom(it, singleRail) }
        }
    }

    /**
     * requireActivity throws if the fragment is detached, unlike the other navigations here, which
     * return silently.
     */
    override fun showWatchLiveDialog(contentItem: ContentItem) {
        watchLiveDialogFactory.createWith(
            WatchLiveDialogFactory.Args(requireActivity()) { playHead ->
                startWatchLivePlayback(contentItem, playHead)
            }
        ).show()
    }

    /**
     * Opens the video page at the play head chosen in the watch-live dialog.
     */
    override fun startWatchLivePlayback(contentItem: ContentItem, position: LiveContentPlayHead) {
        val activity = activity ?: return
        VideoPageActivity.startForResult(activity, contentItem, 0, position)
    }

    override fun openPropsScreen() {
        activity?.startPropositionActivity()
    }

    override fun openLoginScreen() {
        (activity as? ContentActionListener)?.executeLogin(AppEvents.SignIn.CameFromSource.CONTENT)
    }

    override fun openFreeText(freeTextTitle: String) {
        navigateWhenConnected {
            // The free text title is parsed as a URI and handed to whichever app handles
            // ACTION_VIEW for it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(freeTextTitle)))
        }
    }

    override fun openUpgradeScreen() {
        val activity = activity ?: return
        // Unlike the UpsellMessage dialog, the action here opens the proposition screen.
        upsellDialogFactory.createWith(
            UpsellDialogFactory.Args(activity, { activity.startPropositionActivity() }, true)
        ).show()
    }

    override fun showConnectivityError() {
        val activity = activity ?: return
        // Retry only checks the connection again; the navigation that failed is not repeated.
        showErrorDialog(
            activity,
            "error_no_internet_title",
            "error_no_internet_message",
            getString(R.string.error_no_internet_connection_code)
        ) { navigateWhenConnected {} }
    }

    override fun showContentUnavailable() {
        val activity = activity ?: return
        showPageDoesNotExistError(activity)
    }

    override fun contentApiFailError() {
        val activity = activity ?: return
        showErrorDialog(
            activity,
            "error_generic_title",
            "error_generic_message",
            getString(com.zalnono.f1.R.string.error_content_api_fail_code)
        ) { navigateWhenConnected {} }
    }

    /**
     * This fragment does not check connectivity itself; the action runs only from onNavigate.
     */
    private fun navigateWhenConnected(action: () -> Unit) {
        viewModel.checkConnectivityAndNavigate(object : NavigationCallback {
            override fun onNavigate() {
                action()
            }
        })
    }

    private fun showErrorDialog(
        activity: FragmentActivity,
        titleKey: String,
        messageKey: String,
        errorCode: String,
        onRetry: () -> Unit
    ) {
        // All error dialogs share one full-page layout with a retry button, and the error code is
        // shown next to the dictionary texts.
        InfoDialog.Builder(activity)
            .setTitle(dictionary.getText(titleKey))
            .setMessage(dictionary.getText(messageKey))
            .setErrorCode(errorCode)
            .setPrimaryBtnLabel(dictionary.getText("retry"))
            .setPrimaryBtnAction(onRetry)
            .setIsFullPageDialog(true)
            .build()
            .show()
    }

    /**
     * Closing the dialog leaves the page: the drawer goes back to its home page, any other host
     * goes back.
     */
    private fun showPageDoesNotExistError(activity: FragmentActivity) {
        // The same action serves both the button and closing the dialog, so every way out of it
        // leaves the page.
        val leavePage = BrowseFragmentShowPageDoesNotExistErrorAction(activity)
        InfoDialog.Builder(activity)
            .setTitle(dictionary.getText("error_page_404_header"))
            .setMessage(
                dictionary.getText("error_page_404_description_1") + '\n' +
                    dictionary.getText("error_page_404_description_2")
            )
            .setPrimaryBtnLabel(dictionary.getText("error_page_404_button"))
            .setPrimaryBtnAction(leavePage)
            .setCloseAction(leavePage)
            .setIsFullPageDialog(true)
            .build()
            .show()
    }

    private fun showMyListRemoveDialog(activity: FragmentActivity) {
        // Captured now, so a later tap on another item cannot change which item this dialog
        // removes.
        val id = contentId
        InfoDialog.Builder(activity)
            .setTitle(dictionary.getText("modal_need_upgrade_title"))
            .setMessage(dictionary.getText("modal_need_upgrade_message"))
            .setPrimaryBtnLabel(dictionary.getText("my_list_remove_pop_up_cta"))
            .setPrimaryBtnAction { viewModel.removeItemFromList(id) }
            .setIsFullPageDialog(false)
            .build()
            .show()
    }

    /**
     * The arguments are read back in onCreate and onViewCreated under these same keys; the rail
     * type and syndication provider are read as Serializable.
     */
    companion object {
        private const val ARG_PAGE_REMOTE_ID = "page_remote_id"
        private const val ARG_PAGE_ACTION_URI = "page_action_uri"
        private const val ARG_RAIL_TYPE = "ARG_RAIL_TYPE"
        private const val ARG_SYNDICATION_PROVIDER = "ARG_SYNDICATION_PROVIDER"
        private const val BUNDLE_RECYCLER_LAYOUT = "browse.recycler.layout"

        @JvmStatic
        fun create(args: BrowsePage.Arguments): BrowseFragment = BrowseFragment().apply {
            arguments = bundleOf(
                ARG_PAGE_REMOTE_ID to args.pageRemoteId,
                ARG_PAGE_ACTION_URI to args.pageActionUri,
                BaseFragment.ARG_TITLE to args.pageAnalyticsTitle,
                ARG_RAIL_TYPE to args.railType,
                ARG_SYNDICATION_PROVIDER to args.syndicationProvider,
                // Pages opened from the drawer show the logo in the toolbar instead of a title.
                BaseFragment.ARG_IS_HOME_PAGE to true
            )
        }
    }
}
