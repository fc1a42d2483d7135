/*
 * Shows the details page for one content item and connects a ContentDetailContract presenter to
 * the screen. The presenter calls View methods such as showContentItem, setRecommendations and
 * startPlayback. The activity turns item data into four LiveData view models, which the header and
 * recommendations view holders observe. The item comes from saved state or the launch intent and
 * is handed to the presenter in onCreate; each onResume then either auto-plays it or shows it and
 * loads recommendations. Player activities are started for a result, and onActivityResult either
 * stores a follow-up action for the next onResume or restarts playback at once. Both presenters
 * are bound in onStart and unbound in onStop, which also resets the launch guard flags.
 */
package com.zalnono.f1.ui.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput
import com.zalnono.f1.di.MobileComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.interactors.apprating.AppRatingDialogType
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.playback.LiveContentPlayHead
import com.zalnono.f1.interactors.playback.PlayHead
import com.zalnono.f1.interactors.playback.PlaybackUseCase
import com.zalnono.f1.interactors.playback.toLiveContentPlayHead
import com.zalnono.f1.interactors.playback.toPlayerPlayHead
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.ViewVideoPageBinding
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.ContentPlayer
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.UserMyList
import com.zalnono.f1.model.isLive
import com.zalnono.f1.model.isPro
import com.zalnono.f1.repository.PreferencesManager
import com.zalnono.f1.ui.BaseActivity
import com.zalnono.f1.ui.normalize
import com.zalnono.f1.ui.browse.page.ActionPageActivity
import com.zalnono.f1.ui.contract.RailsNavigationContract
import com.zalnono.f1.ui.dialog.AppRatingDialogDelegate
import com.zalnono.f1.ui.dialog.AppRatingDialogImpl
import com.zalnono.f1.ui.dialog.InfoDialog
import com.zalnono.f1.ui.dialog.NoConnectionDialogFactory
import com.zalnono.f1.ui.dialog.SubscribeDialogFactory
import com.zalnono.f1.ui.dialog.UpsellDialogFactory
import com.zalnono.f1.ui.dialog.WatchLiveDialogFactory
import com.zalnono.f1.ui.login.LoginActivity
import com.zalnono.f1.ui.player.BasePlayerActivity
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayerActivity
import com.zalnono.f1.ui.verify_email.VerifyDialogHolder
import com.zalnono.f1.ui.verify_email.VerifyEmailConfirmDialogFactory
import com.zalnono.f1.utils.ContentTranslator
import com.zalnono.f1.utils.RequestCode
import com.zalnono.f1.utils.requestSystemToOpenUri
import com.zalnono.f1.utils.startPropositionActivity
import com.zalnono.f1.utils.toVisibleOrGone
import javax.inject.Inject
import timber.log.Timber

/**
 * Also acts as the app rating dialog delegate by forwarding those calls to its own
 * AppRatingDialogImpl, which is registered with this activity in onCreate.
 */
class VideoPageActivity :
    BaseActivity(),
    ContentDetailContract.View,
    AppRatingDialogDelegate {

    companion object {
        const val EXTRA_CONTENT_OBJECT = "CONTENT_OBJECT"
        const val EXTRA_PLAYBACK_BY_DEEP_LINK = "PLAYBACK_BY_DEEP_LINK"
        const val EXTRA_FROM_DEEP_LINK = "FROM_DEEP_LINK"
        /**
         * Keys for the saved-state bundle, written in onSaveInstanceState and read back in
         * restoreOrReadItemFromArgs.
         */
        private const val STATE_CONTENT_ITEM = "STATE_CONTENT_ITEM"
        private const val STATE_IS_FIRST_TIME_EXECUTED = "isfirsttimexec"
        /**
         * Request code for every player launch; onActivityResult only runs its playback result
         * handling for this code.
         */
        private const val LAUNCH_PLAYER_ACTIVITY = 132

        /**
         * Convenience overload that forwards with no live play head.
         */
        fun startForResult(activity: Activity?, item: ContentItem?, requestCode: Int) {
            startForResult(activity, item, requestCode, null)
        }

        fun startForResult(
            activity: Activity?,
            contentItem: ContentItem?,
            requestCode: Int,
            liveContentPlayHead: LiveContentPlayHead? = null
        ) {
            // With no host activity nothing is started and no error is raised.
            if (activity == null) {
                return
            }

            val intent = Intent(activity, VideoPageActivity::class.java)
            intent.putExtra(EXTRA_CONTENT_OBJECT, contentItem)
            // The live play head extra is only added when one is given; startPlaybackWith on the
            // opened page checks whether this key is present to decide between live and on-demand
            // playback.
            liveContentPlayHead?.let {
                intent.putExtra("KEY_LIVE_PLAY_HEAD", it)
            }

            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Like the other injected fields, this is only assigned once the inject call in onCreate has
     * run, so any use before that throws.
     */
    @Inject
    lateinit var presenter: ContentDetailContract.Presenter

    @Inject
    lateinit var playbackUseCase: PlaybackUseCase

    @Inject
    lateinit var railsNavigationPresenter: RailsNavigationContract.Presenter

    @Inject
    lateinit var contentTranslator: ContentTranslator

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var imagesProvider: ImagesProvider

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var subscribeDialogFactory: SubscribeDialogFactory

    @Inject
    lateinit var upsellDialogFactory: UpsellDialogFactory

    @Inject
    lateinit var verifyDialogHolder: VerifyDialogHolder

    @Inject
    lateinit var watchLiveDialogFactory: WatchLiveDialogFactory

    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var noConnectionDialogFactory: NoConnectionDialogFactory

    /**
     * Created in initViewHolders; the LiveData observers call into these, so they must exist
     * before observeViewModels runs.
     */
    private lateinit var headerViewHolder: VideoPageHeaderViewHolder
    private lateinit var recommendationsViewHolder: VideoPageRecommendationsViewHolder

    /**
     * Replaced by showContentItem whenever the presenter or a player result supplies an item, and
     * saved across recreation.
     */
    private var contentItem: ContentItem? = null
    /**
     * Set when a player activity is launched and cleared in onStop; doAutoPlay refuses to launch
     * another player while it is true.
     */
    private var isPlayerStarted: Boolean = false
    /**
     * Stops a second details page from being opened by repeated taps; cleared in onStop once this
     * page is hidden.
     */
    private var isContentDetailsOpening: Boolean = false
    /**
     * Follow-up work chosen in onActivityResult; handleResultAction runs it once on the next
     * onResume and then clears it.
     */
    private var resultAction: (() -> Unit)? = null

    private val appRatingDialogImpl = AppRatingDialogImpl()
    /**
     * True until the first doAutoPlay call and kept in saved state, so a recreated page does not
     * auto-play again.
     */
    private var isFirstTimeExecutedForLiveAndReplay = true

    /**
     * Observed with this activity as lifecycle owner, so view holders only receive values while
     * the page is at least started.
     */
    private val infoViewModel = MutableLiveData<VideoPageInfoViewModel>()
    private val actionButtonViewModel = MutableLiveData<VideoPageActionButtonViewModel>()
    private val myListButtonViewModel = MutableLiveData<VideoPageMyListButtonViewModel>()
    private val recommendationsViewModel = MutableLiveData<VideoPageRecommendationsViewModel>()

    private lateinit var binding: ViewVideoPageBinding

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(STATE_IS_FIRST_TIME_EXECUTED, isFirstTimeExecutedForLiveAndReplay)
        outState.putSerializable(STATE_CONTENT_ITEM, contentItem)
        super.onSaveInstanceState(outState)
    }

    private fun restoreOrReadItemFromArgs(bundle: Bundle?) {
        // Saved state takes priority over the launch extra, so a recreated page keeps the item it
        // last showed. The safe cast leaves the item null when neither source holds a ContentItem.
        contentItem = (bundle?.getSerializable(STATE_CONTENT_ITEM)
            ?: intent.getSerializableExtra(EXTRA_CONTENT_OBJECT)) as? ContentItem
        // Without saved state the flag defaults to true, which allows the first auto-play.
        isFirstTimeExecutedForLiveAndReplay = bundle?.getBoolean(STATE_IS_FIRST_TIME_EXECUTED, true) ?: true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerRatingsHostActivity(this)

        // Injection runs before the view holders are built, because they need imagesProvider,
        // deviceInfo and railsNavigationPresenter.
        MobileComponent.of(this)?.inject(this)
        restoreOrReadItemFromArgs(savedInstanceState)
        binding = ViewVideoPageBinding.inflate(layoutInflater).also { setContentView(it.root) }
        // The view holders must exist before the presenter is set up and before the observers are
        // attached.
        initViewHolders(binding)
        presenter.setupWith(contentItem)
        observeViewModels()
    }

    private fun observeViewModels() {
        infoViewModel.observe(this) { headerViewHolder.bind(it) }
        actionButtonViewModel.observe(this) { headerViewHolder.bind(it) }
        myListButtonViewModel.observe(this) { headerViewHolder.bind(it) }
        recommendationsViewModel.observe(this) { recommendationsViewHolder.bind(it) }
    }

    private fun initViewHolders(binding: ViewVideoPageBinding) {
        headerViewHolder = VideoPageHeaderViewHolder(
            binding.header,
            imagesProvider,
            deviceInfo.isTablet(),
            resources.getBoolean(R.bool.isTabletLandscape)
        )
        recommendationsViewHolder = VideoPageRecommendationsViewHolder(
            binding.recommendations,
            railsNavigationPresenter
        )
    }

    /**
     * Disables the my-list button while a request is in progress.
     */
    override fun setMyListButtonLoading(isLoading: Boolean) {
        // Only changes a view model that showContentItem has already set; with no value yet, the
        // call has no effect.
        myListButtonViewModel.value = myListButtonViewModel.value?.copy(isEnabled = !isLoading)
    }

    override fun showContentUnavailable() {
        // Returns a custom result code to the caller and closes the page.
        setResult(39485034)
        finish()
    }

    override fun onStart() {
        super.onStart()
        // Binding on each start matches the unbind calls in onStop, so presenter callbacks only
        // reach a visible page.
        presenter.bind(this)
        railsNavigationPresenter.bind(this)
    }

    override fun onResume() {
        super.onResume()
        // When auto-play has launched a player, this resume skips showing the item and loading
        // recommendations. The pending result action runs in both cases.
        if (!doAutoPlay()) {
            showContentItem(contentItem)
            presenter.loadRecommendations()
        }
        handleResultAction()
    }

    override fun showContentItem(loadedContentItem: ContentItem?) {
        // The field is updated even to null; in that case the view models keep their previous
        // values.
        contentItem = loadedContentItem
        if (loadedContentItem == null) return

        infoViewModel.value = contentItem!!.toInfoViewModel()
        actionButtonViewModel.value = contentItem!!.toActionButtonViewModel()
        myListButtonViewModel.value = contentItem!!.toMyListButtonViewModel()
    }

    private fun handleResultAction() {
        resultAction?.invoke()
        resultAction = null
    }

    /**
     * Returns true only when a regular player was launched. Example: an unlocked "replay" item on
     * the first resume with no player started calls openPlayer, sets isPlayerStarted and returns
     * true, while the next resume returns false because the first-time flag is then false.
     */
    private fun doAutoPlay(): Boolean {
        var isAutoPlay = false

        if ((contentItem == null || contentItem?.isLocked == false) &&
            shouldAutoPlay() &&
            isFirstTimeExecutedForLiveAndReplay &&
            isPlayerStarted.not()
        ) {
            // The deep-link path asks the presenter to play but leaves isPlayerStarted false and
            // returns false, so the page is still filled in on this resume.
            if (isDeeplinkAutoplay()) {
                presenter.openPlayerFromDeeplinkAutoPlay()
            } else {
                presenter.openPlayer()
                isPlayerStarted = true
                isAutoPlay = true
            }
        }

        // Cleared whichever branch ran, so auto-play is tried at most once for this page,
        // including after recreation.
        isFirstTimeExecutedForLiveAndReplay = false
        return isAutoPlay
    }

    /**
     * A page opened from a deep link auto-plays only if the playback flag was set. Otherwise it
     * auto-plays when the subtype matches "LIVE" or "replay" ignoring case, so "live" qualifies
     * and a null subtype does not.
     */
    private fun shouldAutoPlay() =
        if (isFromDeeplink()) isDeeplinkAutoplay()
        else setOf("LIVE", "replay").any { contentSubtype -> contentSubtype.equals(contentItem?.contentSubtype, true) }

    private fun isDeeplinkAutoplay(): Boolean = intent?.getBooleanExtra(EXTRA_PLAYBACK_BY_DEEP_LINK, false) ?: false
    /**
     * Only the presence of this extra counts; its value is ignored.
     */
    private fun isFromDeeplink(): Boolean = intent?.hasExtra(EXTRA_FROM_DEEP_LINK) ?: false

    override fun onStop() {
        // Resetting here lets a player or details page be opened again after the user returns from
        // one.
        isPlayerStarted = false
        isContentDetailsOpening = false
        presenter.unbind()
        railsNavigationPresenter.unbind()
        super.onStop()
    }

    /**
     * Called after setContentView, so the toolbar view from the inflated layout can be found at
     * this point.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        configureToolbar()
    }

    private fun configureToolbar() {
        // The up arrow then uses the home id, which onOptionsItemSelected handles by finishing the
        // page.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_app))
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.activity_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LAUNCH_PLAYER_ACTIVITY) {
            // Shows the item that was actually played, if the presenter has one, before any
            // reload.
            makeSureWeUsePlayedContentItem()
            val playbackAction = {
                presenter.loadContentDetails()
            }
            val playbackAndRatingsAction = {
                presenter.loadContentDetails()
                presenter.onVerifyAtPlayback()
            }
            // The chosen action runs on the next onResume
            when (resultCode) {
                Activity.RESULT_CANCELED -> {
                    resultAction = playbackAction
                }
                // Reload the details and also run the presenter's playback verification.
                9487592 -> {
                    resultAction = playbackAndRatingsAction
                }
                9487593 -> {
                    // Makes the returned next item the current playback item, if one was sent.
                    val nextPlaybackItem = data?.getSerializableExtra("KEY_NEX_PLAYBACK_ITEM") as? ContentItem
                    nextPlaybackItem?.let { playbackUseCase.currentContentItem = it }

                    val playHead = data?.getSerializableExtra("KEY_PLAY_HEAD") as? PlayHead
                    // A live play head is stored on this page's intent, so the startPlaybackWith
                    // call just below opens live playback and ignores the on-demand head.
                    if (playHead is PlayHead.Live) intent.putExtra("KEY_LIVE_PLAY_HEAD", playHead.toLiveContentPlayHead())

                    (playHead as? PlayHead.Vod ?: PlayHead.Vod(nextPlaybackItem?.playHead ?: 0L)).let { startPlaybackWith(it) }
                }
                else -> {
                    // Any other result code drops an action still pending from an earlier result.
                    resultAction = null
                }
            }
        }
        if (requestCode == RequestCode.LOGIN) {
            // A successful login is passed on to this page's caller along with its data; result
            // code 1003 instead shows the panic message.
            if (resultCode == Activity.RESULT_OK) setResult(Activity.RESULT_OK, data)
            if (resultCode == 1003) showPanicModeDialog()
        }
    }

    private fun makeSureWeUsePlayedContentItem() {
        // When the presenter has no last played item, the page keeps what it shows.
        val playbackContentItem = presenter.getLastPlayedContentItem() ?: return
        showContentItem(playbackContentItem)
    }

    // region ContentDetailContract.View
    override fun setRecommendations(itemList: List<ContentItem>) {
        // The rail is flagged visible only when the list is non-empty.
        recommendationsViewModel.value = VideoPageRecommendationsViewModel(
            itemList.isNotEmpty(),
            dictionary.getText("up_next_rail_title"),
            itemList
        )
    }

    override fun showLoginActivity(cameFromSource: AppEvents.SignIn.CameFromSource) {
        // Resets login state before launching the login screen, whose result returns in
        // onActivityResult under RequestCode.LOGIN.
        authenticationUseCase.resetToLoginDefaultState()
        LoginActivity.startForResult(this, cameFromSource)
    }

    override fun showLoading(show: Boolean) {
        binding.wheelProgressBar.visibility = show.toVisibleOrGone()
    }

    override fun startPlayback() {
        // Resumes from the item's saved position, or from 0 when there is no item.
        startPlaybackWith(PlayHead.Vod(contentItem?.playHead ?: 0L))
    }

    private fun startPlaybackWith(vodPlayHead: PlayHead.Vod) {
        // A pending live play head wins over the on-demand one. It is removed before use, so later
        // calls fall through to on-demand playback.
        if (intent.hasExtra("KEY_LIVE_PLAY_HEAD")) {
            val livePlayHead = intent.getSerializableExtra("KEY_LIVE_PLAY_HEAD") as? LiveContentPlayHead
            intent.removeExtra("KEY_LIVE_PLAY_HEAD")
            openWatchLivePlayback(livePlayHead)
        } else {
            with(getPlayerBaseIntent()) {
                putExtra("KEY_PLAY_HEAD", vodPlayHead)
                startPlayerActivityForResult(this)
            }
        }
    }

    private fun getPlayerBaseIntent(): Intent {
        val currentContentItem = playbackUseCase.currentContentItem
        // Items whose player is EVNONO open the tiled player; any other value, or no current item,
        // opens the base player.
        val clazz = if (currentContentItem?.player == ContentPlayer.EVNONO) TiledPlayerActivity::class.java else BasePlayerActivity::class.java
        return Intent(this, clazz)
    }

    private fun startPlayerActivityForResult(intent: Intent) {
        startActivityForResult(intent, LAUNCH_PLAYER_ACTIVITY)
    }

    override fun startWatchLivePlayback(item: ContentItem, livePlayHead: LiveContentPlayHead) {
        // A locked item is never played here; the presenter decides how to respond.
        if (contentItem?.isLocked == true) {
            presenter.onLockedItemPress()
            return
        }

        // The presenter sets the current playback item before either branch opens a page.
        presenter.setCurrentContentItemForPlayback()

        // A different item gets its own details page, with the live play head in its launch
        // intent, and only one such page can be opened until onStop. The same item plays live on
        // this page.
        if (contentItem?.contentId != item.contentId) {
            if (isContentDetailsOpening) return
            startForResult(this, item, 0, livePlayHead)
            isContentDetailsOpening = true
        } else {
            openWatchLivePlayback(livePlayHead)
        }
    }

    private fun openWatchLivePlayback(liveContentPlayHead: LiveContentPlayHead?) {
        with(getPlayerBaseIntent()) {
            putExtra("KEY_PLAY_HEAD", liveContentPlayHead.toPlayerPlayHead())
            startPlayerActivityForResult(this)
        }
        // Marks a player as running so doAutoPlay does not start another one.
        isPlayerStarted = true
    }

    override fun openActionPageActivity(item: Rail) {
        ActionPageActivity.startForResultFrom(this, item)
    }

    override fun openPage(uri: String) {
        throw RuntimeException("Open Page from Content Details")
    }

    override fun openFreeText(uri: String) {
        requestSystemToOpenUri(uri)
    }

    override fun openLoginScreen() {
        showLoginActivity(AppEvents.SignIn.CameFromSource.CONTENT)
    }

    override fun openPropsScreen() {
        startPropositionActivity()
    }

    override fun openUpgradeScreen() {
        // The dialog's action opens the proposition screen.
        upsellDialogFactory
            .createWith(UpsellDialogFactory.Args(this, { startPropositionActivity() }, true))
            .show()
    }

    override fun openContentDetails(contentItem: ContentItem) {
        // Locked items go to the presenter instead of opening a page; otherwise at most one
        // details page is opened until onStop.
        if (contentItem.isLocked) {
            presenter.onLockedItemPress()
        } else {
            if (isContentDetailsOpening) return
            startForResult(this, contentItem, 0)
            isContentDetailsOpening = true
        }
    }

    override fun hidePlayResume() {
        // Hiding sets the progress to 0 rather than removing the view model.
        setPlayResume(actionButtonViewModel, 0f)
    }

    override fun showPlayResume(progress: Double) {
        setPlayResume(actionButtonViewModel, progress.toFloat())
    }

    private fun ContentItem.toInfoViewModel(): VideoPageInfoViewModel {
        // Missing title, description, series name and picture id become empty strings, so the view
        // model never holds null for them.
        return VideoPageInfoViewModel(
            title ?: "",
            contentTranslator.getTranslatedContentSubtype(contentSubtype),
            longDescription ?: "",
            seriesName ?: "",
            uiDuration,
            dictionary.getText("carousel_data_live"),
            isPro,
            isOnBoardCamera,
            pictureId ?: "",
            isLive()
        )
    }

    private fun ContentItem.toActionButtonViewModel(): VideoPageActionButtonViewModel {
        // The label is chosen in this order: live items get the watch-live text, items with a
        // saved position above 0 get resume, and all others get watch now.
        return VideoPageActionButtonViewModel(
            if (isLive()) dictionary.getText("video_watch_live_cta")
            else if (playHead > 0) {
                dictionary.getText("resume")
            } else {
                dictionary.getText("video_watch_now_cta")
            },
            playHead.toFloat().normalize(0f, duration.toFloat()),
            isLive(),
            { presenter.preparePlayback() }
        )
    }

    private fun ContentItem.toMyListButtonViewModel(): VideoPageMyListButtonViewModel {
        // The button is enabled unless my-list is DISABLED, and shown as selected only when the
        // item is INCLUDED; a tap goes to the presenter.
        return VideoPageMyListButtonViewModel(
            dictionary.getText("my_list_CTA"),
            myList != UserMyList.DISABLED,
            true,
            myList == UserMyList.INCLUDED,
            { presenter.onMyListButtonClick() }
        )
    }

    private fun setPlayResume(viewModel: MutableLiveData<VideoPageActionButtonViewModel>, progress: Float) {
        // Does nothing until a view model exists, so the progress never creates a button state by
        // itself.
        viewModel.value?.copy(playHead = progress)?.let { viewModel.value = it }
    }

    override fun showVerifyEmailDialog(isForced: Boolean, isFromPlayback: Boolean) {
        Timber.v("Show forced confirm verification dialog")
        // The flags become analytics values: forced gives "forceUpgrade" and playback gives
        // "playback", otherwise "suggest" and "inApp".
        val action = if (isForced) "forceUpgrade" else "suggest"
        val from = if (isFromPlayback) "playback" else "inApp"

        // The holder receives factory and fragment-manager lambdas rather than a dialog, so the
        // dialog is built and shown only when the holder calls them.
        verifyDialogHolder.requestConfirmDialog(
            createDialog = { verifyEmailConfirmDialogFactory: VerifyEmailConfirmDialogFactory ->
                verifyEmailConfirmDialogFactory
                    .createWith(
                        VerifyEmailConfirmDialogFactory.Input(
                            email = authenticationUseCase.userEmail,
                            outsideGracePeriod = isForced,
                            isSignedIn = true,
                            analyticsInput = VerifyEmailAnalyticsInput(
                                triggerSource = from,
                                verificationType = action
                            )
                        )
                    )
            },
            getFragmentManager = { supportFragmentManager }
        )
    }

    override fun showUpsellMessage() {
        // The upsell dialog here has an empty action, unlike openUpgradeScreen, which opens the
        // proposition screen.
        upsellDialogFactory
            .createWith(UpsellDialogFactory.Args(this, onAction = {}))
            .show()
    }

    override fun showSubscribeToWatchMessage() {
        subscribeDialogFactory
            .createWith(SubscribeDialogFactory.Args(this))
            .show()
    }

    override fun showConnectivityError() {
        // Connectivity errors and no-connection messages share the same dialog.
        showNoConnectionMessage()
    }

    override fun showNoConnectionMessage() {
        noConnectionDialogFactory.createWith(NoConnectionDialogFactory.Args(activity = this)).show()
    }

    override fun showMyListErrorDialog(errorCode: Int) {
        // A small, non-reporting dialog whose code is prefixed with "ER"; for example, error 42 is
        // shown as "ER42".
        InfoDialog.Builder(this)
            .setTitle(dictionary.getText("error_generic_title"))
            .setMessage(dictionary.getText("error_generic_message"))
            .setErrorCode("ER$errorCode")
            .setPrimaryBtnLabel(dictionary.getText("dismiss"))
            .setIsFullPageDialog(false)
            .setReportError(false)
            .build()
            .show()
    }

    private fun showPanicModeDialog() {
        InfoDialog.Builder(this)
            .setTitle(dictionary.getText("error_generic_message"))
            .setMessage(dictionary.getText("modal_panic_message"))
            .build()
            .show()
    }

    override fun showGenericError() {
        InfoDialog.Builder(this)
            .setTitle(dictionary.getText("error_generic_title"))
            .setMessage(dictionary.getText("error_generic_message"))
            .build()
            .show()
    }

    override fun contentApiFailError() {
        // A full-page dialog with a fixed error code from resources and a primary button labeled
        // with the retry text.
        InfoDialog.Builder(this)
            .setTitle(dictionary.getText("error_generic_title"))
            .setMessage(dictionary.getText("error_generic_message"))
            .setErrorCode(getString(com.zalnono.f1.R.string.error_content_api_fail_code))
            .setPrimaryBtnLabel(dictionary.getText("retry"))
            .setIsFullPageDialog(true)
            .build()
            .show()
    }

    override fun showWatchLiveDialog(contentItem: ContentItem) {
        // The play head chosen in the dialog is passed straight to startWatchLivePlayback,
        // together with the given item.
        watchLiveDialogFactory.createWith(
            WatchLiveDialogFactory.Args(
                activity = this,
                onAction = { startWatchLivePlayback(contentItem, it) }
            )
        ).show()
    }

    /**
     * Called in onCreate with this activity, before any rating dialog can be requested.
     */
    override fun registerRatingsHostActivity(activity: FragmentActivity) = appRatingDialogImpl.registerRatingsHostActivity(activity)

    override fun showRatingDialog(dialogType: AppRatingDialogType) = appRatingDialogImpl.showRatingDialog(dialogType)

    /**
     * Shows the same rating dialog as showRatingDialog.
     */
    override fun showAppRatingDialog(dialogType: AppRatingDialogType) = showRatingDialog(dialogType)
    // endregion
}
