/*
 * Runs a search screen that has a text box above a vertical list of result rails. A text watcher
 * keeps the typed text in searchText. Pressing Enter or the keyboard's search action sends that
 * text and pageActionUri to SearchViewModel, or shows help text if the text is too short. Results,
 * the spinner and error states come back through SearchViewModel's LiveData, and taps on rail
 * items come back as RailsNavigationViewModel events that this activity turns into navigation,
 * login or dialogs. searchText and searchMade are kept across these paths and sent to analytics
 * when a search succeeds, fails or the screen closes.
 */
package com.zalnono.f1.ui.browse.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.PageAnalyticsAttributes
import com.zalnono.f1.analytics.interactors.PageAnalyticsAttributesProvider
import com.zalnono.f1.analytics.interactors.SearchAnalyticsInteractor
import com.zalnono.f1.di.invokeOrRestartApp
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.playback.LiveContentPlayHead
import com.zalnono.f1.mobile.R
import com.zalnono.f1.databinding.ActivitySearchBinding
import com.zalnono.f1.databinding.SearchFragmentPageListBinding
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.RailType
import com.zalnono.f1.ui.BaseActivity
import com.zalnono.f1.ui.browse.RailsNavigationViewModel
import com.zalnono.f1.ui.browse.State
import com.zalnono.f1.ui.browse.adapter.PageContentAdapterFactory
import com.zalnono.f1.ui.browse.adapter.SearchPageContentAdapter
import com.zalnono.f1.ui.browse.adapter.SearchPageContentAdapterFactory
import com.zalnono.f1.ui.browse.page.ActionPageActivity
import com.zalnono.f1.ui.browse.page.RailItemClickListener
import com.zalnono.f1.ui.contract.ContentItemClickListener
import com.zalnono.f1.ui.details.VideoPageActivity
import com.zalnono.f1.ui.dialog.InfoDialog
import com.zalnono.f1.ui.dialog.WatchLiveDialogFactory
import com.zalnono.f1.ui.login.LoginActivity
import com.zalnono.f1.ui.menu.ContentActionListener
import com.zalnono.f1.utils.IdExtractor
import com.zalnono.f1.utils.Util
import com.zalnono.f1.utils.requestSystemToOpenUri
import com.zalnono.f1.utils.startPropositionActivity
import javax.inject.Inject

class SearchActivity : BaseActivity(), ContentActionListener, PageAnalyticsAttributesProvider {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsInteractor: SearchAnalyticsInteractor

    /**
     * Both view models come from the same injected factory and are scoped to this activity, so the
     * adapter and the observers below share the same instances.
     */
    private val viewModel: SearchViewModel by viewModels { viewModelFactory }
    private val railsViewModel: RailsNavigationViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var contentAdapterFactory: SearchPageContentAdapterFactory

    private lateinit var contentAdapter: SearchPageContentAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var watchLiveDialogFactory: WatchLiveDialogFactory

    private lateinit var binding: SearchFragmentPageListBinding

    @Inject
    lateinit var idExtractor: IdExtractor

    /**
     * Updated on every edit, including the edit to "" made by the clear icon, so it always matches
     * the box's current text.
     */
    private var searchText: String = ""
    private lateinit var pageActionUri: String

    /**
     * Set to true by the first search request and never reset, so on close it tells whether any
     * search was attempted during this visit.
     */
    private var searchMade = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first because dictionary and the factories are read further down in
        // onCreate.
        invokeOrRestartApp { inject(this@SearchActivity) }

        // The kept binding is the nested frameContainer binding, not the activity root, so every
        // view reached through binding lives inside that container.
        binding = ActivitySearchBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }.frameContainer

        // When extras exist but lack EXTRA_URI, getString returns "". When there are no extras at
        // all, pageActionUri is never assigned, yet loadSearchResults, the analytics calls and
        // attributes all read it.
        intent.extras?.let { pageActionUri = it.getString(EXTRA_URI, "") }

        binding.editSearch.hint = dictionary.getText("search_suggestion_terms")

        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Shown after any change, even a deletion that leaves the box empty. Only the
                // clear icon's own click hides it again.
                binding.clearSearchIcon.visibility = View.VISIBLE
                searchText = s.toString()
            }
        })

        // Because && binds tighter than ||, this matches either a hardware Enter key-down or the
        // IME search action. Returning true consumes the event, and returning false leaves it to
        // the default handling.
        binding.editSearch.setOnEditorActionListener({ _, actionId, event ->
            if (event != null && event.action == KeyEvent.ACTION_DOWN &&
                event.keyCode == KeyEvent.KEYCODE_ENTER ||
                actionId == EditorInfo.IME_ACTION_SEARCH
            ) {
                Util.hideKeyboard(this)
                // A search needs at least three characters
                when {
                    // For example, "ab" has length 2 and shows the help text with no request,
                    // while "abc" has length 3 and starts a search.
                    searchText.length < 3 -> showSearchTextErrorDialog()
                    else -> loadSearchResults()
                }
                true
            } else {
                false
            }
        })

        binding.clearSearchIcon.setOnClickListener {
            binding.editSearch.setText("")
            // setText("") runs the watcher synchronously, which makes the icon visible again.
            // Hiding it after that call is what keeps it hidden.
            binding.clearSearchIcon.visibility = View.GONE
        }

        recyclerView = binding.listContainerRecycler
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Prefetching 10 items and caching 5 off-screen views keeps scrolling smooth.
        // setHasFixedSize(true) assumes that adapter changes never resize the RecyclerView itself.
        layoutManager.initialPrefetchItemCount = 10
        layoutManager.recycleChildrenOnDetach = true
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.setItemViewCacheSize(5)
        // The adapter is given both view models and this activity as its action listener.
        contentAdapter = contentAdapterFactory.createWith(
            PageContentAdapterFactory.Args(
                railsViewModel,
                viewModel,
                null,
                this
            )
        )
        recyclerView.adapter = contentAdapter

        viewModel.spinner.observe(this) {
            showLoading(it)
        }

        // Each delivered list fully replaces the adapter's items and is also logged as a
        // successful search.
        viewModel.results.observe(this) { onSearchResultsReceived(it) }

        viewModel.stateEvent.observe(this) {
            when (it) {
                StateEvent.NO_RESULTS_FOUND -> showNoSearchResults()
                // Retry calls loadSearchResults again with whatever searchText holds at that
                // moment, which may differ from the text that failed.
                StateEvent.NO_CONNECTION -> showNoInternetErrorDialog { loadSearchResults() }
                StateEvent.API_FAILED -> showApiFailErrorDialog { loadSearchResults() }
                StateEvent.SUBSCRIBE_TO_WATCH -> showSubscribeToWatchMessage()
                StateEvent.UPSELL_MESSAGE -> showUpsellMessage()
                else -> { }
            }
        }

        railsViewModel.event.observe(this) {
            when (it.state) {
                State.OPEN_FREE_TEXT -> openFreeText(it.item.uri)
                State.OPEN_PAGE_CONTENT -> openPage(it.item.uri)
                State.OPEN_LOGIN_PAGE -> executeLogin(AppEvents.SignIn.CameFromSource.CONTENT)
                // Retry here passes an empty action, so it only repeats the connectivity check.
                // The navigation that failed is not repeated.
                State.NO_CONNECTION -> showNoInternetErrorDialog { viewModel.checkConnectivityAndNavigate {} }
                State.API_FAILED -> showApiFailErrorDialog { viewModel.checkConnectivityAndNavigate {} }
                State.START_WATCH_LIVE -> showWatchLiveDialog(it.item)
                State.OPEN_CONTENT_DETAILS -> openContentDetails(it.item)
                // Rail-level page opens use the rail's actionUri, whereas OPEN_PAGE_CONTENT uses
                // the tapped item's uri.
                State.OPEN_PAGE_RAIL -> openPage(it.rail.actionUri)
                State.OPEN_PAGE_ACTION -> openActionPageActivity(it.rail)
                else -> {}
            }
        }
    }

    /**
     * onContentChanged runs after setContentView, so the toolbar view from the inflated layout
     * exists by the time it is configured.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        configureToolbar()
    }

    private fun configureToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar_app))
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        }
    }

    /**
     * The toolbar's up arrow goes through onBackPressed so that the close analytics event is
     * logged there too.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed(), so the close event carries the final searchText and
        // searchMade values.
        analyticsInteractor.searchClose(searchMade, searchText)
    }

    internal fun onSearchResultsReceived(results: List<Rail>) {
        contentAdapter.setItems(results, null)
        analyticsInteractor.searchAttemptSuccess(pageActionUri, searchText, results)
    }

    override fun openPage(uri: String?) {
        uri?.let {
            viewModel.checkConnectivityAndNavigate {
                // A null uri does nothing. Otherwise the page is opened with RailType.UNKNOWN
                // inside the view model's checkConnectivityAndNavigate block.
                ActionPageActivity.startForResultFrom(this, it, RailType.UNKNOWN)
            }
        }
    }

    override fun executeLogin(cameFrom: AppEvents.SignIn.CameFromSource) {
        // Login state is reset before LoginActivity starts, so the login flow begins from its
        // default state.
        authenticationUseCase.resetToLoginDefaultState()
        LoginActivity.startForResult(this, cameFrom)
    }

    private fun showSearchTextErrorDialog() {
        // Hides the list and reuses the no-results views to show the too-short-text message.
        // loadSearchResults undoes this when a search later runs.
        recyclerView.visibility = View.GONE
        binding.noResultFound.visibility = View.VISIBLE
        binding.trySearch.visibility = View.VISIBLE
        binding.trySearch.text = dictionary.getText("search_insufficient_characters_help")
        binding.noResultFound.text = dictionary.getText("search_insufficient_characters_message")
    }

    internal fun loadSearchResults() {
        // Restores the list and hides both message views before the request, reversing
        // showSearchTextErrorDialog and showNoSearchResults.
        recyclerView.visibility = View.VISIBLE
        binding.noResultFound.visibility = View.GONE
        binding.trySearch.visibility = View.GONE
        viewModel.loadSearchResults(pageActionUri, searchText)
        searchMade = true
    }

    override fun showLoading(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun openFreeText(uri: String?) {
        uri?.let { viewModel.checkConnectivityAndNavigate { requestSystemToOpenUri(it) } }
    }

    private fun openContentDetails(contentItem: ContentItem) {
        // Locked items never open the player here. The press is passed to the view model instead.
        if (contentItem.isLocked) {
            viewModel.onLockedItemPress()
        } else {
            VideoPageActivity.startForResult(this, contentItem, 0)
        }
    }

    private fun showUpsellMessage() {
        InfoDialog.Builder(this)
            .setTitle(dictionary.getText("modal_need_upgrade_title"))
            .setMessage(dictionary.getText("modal_need_upgrade_message"))
            .setPrimaryBtnLabel(dictionary.getText("modal_restore_button_close"))
            .build()
            .show()
    }

    private fun showSubscribeToWatchMessage() {
        InfoDialog.Builder(this)
            .setTitle(dictionary.getText("modal_subscription_required_title"))
            .setMessage(dictionary.getText("modal_subscription_required_message_1"))
            .setPrimaryBtnLabel(dictionary.getText("subscribe"))
            .setPrimaryBtnAction {
                // Guarded so that a button press arriving after the activity began finishing does
                // not start a new screen.
                actionOnActivity { startPropositionActivity() }
            }.build().show()
    }

    private fun openActionPageActivity(item: Rail) {
        viewModel.checkConnectivityAndNavigate {
            actionOnActivity { ActionPageActivity.startForResultFrom(this, item) }
        }
    }

    private fun showWatchLiveDialog(item: ContentItem) {
        // The dialog returns a LiveContentPlayHead through the callback, and playback starts with
        // that play head for the tapped item.
        watchLiveDialogFactory.createWith(
            WatchLiveDialogFactory.Args(this) { liveContentPlayHead ->
                startWatchLivePlayback(item, liveContentPlayHead)
            }
        ).show()
    }
    private fun startWatchLivePlayback(
        contentItem: ContentItem,
        liveContentPlayHead: LiveContentPlayHead
    ) {
        actionOnActivity {
            VideoPageActivity.startForResult(
                this,
                contentItem,
                0,
                liveContentPlayHead
            )
        }
    }

    private fun showNoSearchResults() {
        recyclerView.visibility = View.GONE
        binding.noResultFound.visibility = View.VISIBLE
        binding.trySearch.visibility = View.VISIBLE
        binding.trySearch.text = dictionary.getText("search_no_results_help")
        binding.noResultFound.text = dictionary.getText("search_no_results_message")
        // A no-results state is logged as a failed search, with the same page uri and text used
        // for successful ones.
        analyticsInteractor.searchAttemptFailure(pageActionUri, searchText)
    }

    private fun showApiFailErrorDialog(action: () -> Unit) {
        InfoDialog.Builder(this)
            .setTitle(dictionary.getText("error_generic_title"))
            .setMessage(dictionary.getText("error_generic_message"))
            .setErrorCode(getString(com.zalnono.f1.R.string.error_page_api_fail_code))
            .setPrimaryBtnLabel(dictionary.getText("retry"))
            .setPrimaryBtnAction { action() }
            .setIsFullPageDialog(true)
            .build()
            .show()
    }

    private fun showNoInternetErrorDialog(action: () -> Unit) {
        InfoDialog.Builder(this)
            .setTitle(dictionary.getText("error_no_internet_title"))
            .setMessage(dictionary.getText("error_no_internet_message"))
            .setErrorCode(getString(R.string.error_no_internet_connection_code))
            .setPrimaryBtnLabel(dictionary.getText("retry"))
            .setPrimaryBtnAction { action() }
            .setIsFullPageDialog(true)
            .build()
            .show()
    }

    /**
     * Drops the action once the activity is finishing, for example when a dialog callback fires
     * after back was pressed.
     */
    private fun actionOnActivity(action: () -> Unit) {
        if (!isFinishing) {
            action()
        }
    }

    companion object {

        /**
         * Extras key that launchers use to pass the page uri, read once in onCreate.
         */
        const val EXTRA_URI = "EXTRA_URI"
    }

    /**
     * Computed on every read. The page name and type are fixed to "Home" and HOME, and only the id
     * varies, taken from pageActionUri.
     */
    override val attributes get() =
        PageAnalyticsAttributes(
            "Home",
            idExtractor.extractIdFromUrl(pageActionUri),
            AppEvents.PageView.PageType.HOME
        )
}
