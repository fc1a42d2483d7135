/*
 * Screen that shows one content item and starts its playback. The presenter drives it through the
 * ContentDetailContract.View methods, and rail taps arrive through the
 * RailsNavigationContract.View methods. Both presenters are bound in onStart and unbound in
 * onStop. The item on screen lives in contentItem: it is restored from saved state or the launch
 * intent, replaced by showContentItem and saved in onSaveInstanceState. A player result becomes a
 * deferred action in onActivityResult, and onResume runs it once.
 */
package com.zalnono.f1.ui.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.zalnono.f1.R
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput
import com.zalnono.f1.databinding.ContentDetailHeaderBinding
import com.zalnono.f1.databinding.ContentDetailLayoutBinding
import com.zalnono.f1.di.MobileComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.apprating.AppRatingDialogType
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadImageOnLayoutDimensions
import com.zalnono.f1.interactors.playback.LiveContentPlayHead
import com.zalnono.f1.interactors.playback.PlayHead
import com.zalnono.f1.interactors.playback.toPlayerPlayHead
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.ContentPlayer
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.UserMyList
import com.zalnono.f1.model.isPro
import com.zalnono.f1.repository.PreferencesManager
import com.zalnono.f1.ui.BaseActivity
import com.zalnono.f1.ui.browse.page.ActionPageActivity
import com.zalnono.f1.ui.contract.RailsNavigationContract
import com.zalnono.f1.ui.dialog.AppRatingDialogImpl
import com.zalnono.f1.ui.dialog.InfoDialog
import com.zalnono.f1.ui.dialog.NoConnectionDialogFactory
import com.zalnono.f1.ui.dialog.SubscribeDialogFactory
import com.zalnono.f1.ui.dialog.UpsellDialogFactory
import com.zalnono.f1.ui.login.LoginActivity
import com.zalnono.f1.ui.player.BasePlayerActivity
import com.zalnono.f1.ui.player.PlayerActivity
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayerActivity
import com.zalnono.f1.ui.verify_email.VerifyDialogHolder
import com.zalnono.f1.ui.verify_email.VerifyEmailConfirmDialogFactory
import com.zalnono.f1.utils.requestSystemToOpenUri
import com.zalnono.f1.utils.startPropositionActivity
import com.zalnono.f1.utils.toVisibleOrGone
import javax.inject.Inject

/**
 * Details of one content item: header with play and resume, my-list button and the recommended
 * items. Playback opens the player for a result and reloads the details when it comes back.
 */
class ContentDetailActivity : BaseActivity(), ContentDetailContract.View {

    companion object {
        /**
         * Key under which startForResult puts the item; onCreate reads it back when there is no
         * saved state.
         */
        const val EXTRA_CONTENT_OBJECT = "CONTENT_OBJECT"
        private const val STATE_CONTENT_ITEM = "STATE_CONTENT_ITEM"
        /**
         * Request code for player launches; onActivityResult acts only on results that carry it.
         */
        private const val LAUNCH_PLAYER_ACTIVITY = 132

        /**
         * Does nothing for a null activity; a null item is still sent, and the new screen then
         * starts with no item.
         */
        fun startForResult(activity: Activity?, contentItem: ContentItem?, requestCode: Int) {
            if (activity == null) {
                return
            }
            val intent = Intent(activity, ContentDetailActivity::class.java)
            intent.putExtra(EXTRA_CONTENT_OBJECT, contentItem)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    @Inject
    lateinit var imagesProvider: ImagesProvider

    @Inject
    lateinit var presenter: ContentDetailContract.Presenter

    @Inject
    lateinit var railsNavigationPresenter: RailsNavigationContract.Presenter

    // The base class keeps its own copy, package-private to com.zalnono.f1.ui; this screen's copy
    // is written by its injector.
    @Inject
    @JvmField
    var authenticationUseCase: AuthenticationUseCase? = null

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var verifyDialogHolder: VerifyDialogHolder

    private lateinit var binding: ContentDetailLayoutBinding
    private lateinit var recommendationsViewHolder: VideoPageRecommendationsViewHolder

    /**
     * Replaced by every showContentItem call, including with null, and written to the saved state
     * so a recreated screen keeps it.
     */
    private var contentItem: ContentItem? = null
    private var isContentDetailsOpening = false
    /**
     * Holds the work chosen from the player's result. onActivityResult is called before onResume,
     * which runs the action and clears it, so each result acts once.
     */
    private var resultAction: (() -> Unit)? = null
    /**
     * Created with the activity so that onCreate can register it as the host of rating dialogs.
     */
    private val appRatingDialogImpl = AppRatingDialogImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appRatingDialogImpl.registerRatingsHostActivity(this)
        // Injection has to come before any use of presenter, dictionary or the other injected
        // fields below; if no component is found nothing is injected, and the first read of a
        // lateinit field throws.
        MobileComponent.of(this)?.inject(this)
        // Saved state wins over the launch extra, so a recreated screen keeps the item it last
        // showed; anything that is not a ContentItem becomes null.
        contentItem = (savedInstanceState?.getSerializable(STATE_CONTENT_ITEM)
            ?: intent.getSerializableExtra(EXTRA_CONTENT_OBJECT)) as? ContentItem
        binding = ContentDetailLayoutBinding.inflate(layoutInflater).also { setContentView(it.root) }
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
        }
        recommendationsViewHolder = VideoPageRecommendationsViewHolder(
            binding.recommendations,
            railsNavigationPresenter
        )
        binding.contentDetailHeader.actionSymbolImage.setOnClickListener { presenter.preparePlayback() }
        binding.myListButton.myListContainer.setOnClickListener { presenter.onMyListButtonClick() }
        // The presenter gets the item, null included, before it is bound in onStart.
        presenter.setupWith(contentItem)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(STATE_CONTENT_ITEM, contentItem)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unbind calls in onStop.
        presenter.bind(this)
        railsNavigationPresenter.bind(this)
    }

    override fun onResume() {
        super.onResume()
        // Redraws the header from contentItem every time the screen comes to the front.
        showContentItem(contentItem)
        presenter.loadRecommendations()
        // The pending player result runs after the redraw and the recommendations request.
        resultAction?.invoke()
        resultAction = null
    }

    override fun onStop() {
        // Reset so that a details page opened from here cannot block later taps once this screen
        // is back.
        isContentDetailsOpening = false
        presenter.unbind()
        railsNavigationPresenter.unbind()
        super.onStop()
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
            // Shows the item the presenter last played at once, before the deferred action runs.
            presenter.getLastPlayedContentItem()?.let { showContentItem(it) }
            // On cancel, the action reloads the details. On verify-email, it reloads them and then
            // calls onVerifyAtPlayback. On play-next, it opens the returned item. Any other code
            // leaves no action.
            resultAction = when (resultCode) {
                Activity.RESULT_CANCELED -> { { presenter.loadContentDetails() } }
                BasePlayerActivity.RESULT_VERIFY_EMAIL -> {
                    {
                        presenter.loadContentDetails()
                        presenter.onVerifyAtPlayback()
                    }
                }
                BasePlayerActivity.RESULT_PLAY_NEXT_CONTENT -> {
                    // The player hands back the item chosen there, which this screen then shows.
                    val next = data?.getSerializableExtra(BasePlayerActivity.KEY_NEX_PLAYBACK_ITEM) as? ContentItem
                    // A missing or wrongly typed extra yields null, so nothing opens.
                    next?.let { { openContentDetails(it) } }
                }
                else -> null
            }
        }
    }

    // region ContentDetailContract.View
    override fun showContentItem(contentItem: ContentItem?) {
        // Stored even when null; the early return then leaves the previous header and button as
        // they were.
        this.contentItem = contentItem
        if (contentItem == null) return
        bindHeader(binding.contentDetailHeader, contentItem)
        with(binding.myListButton) {
            title.text = dictionary.getText("my_list_CTA")
            // Hidden when the item's list state is DISABLED; the tick is selected only for
            // INCLUDED.
            root.visibility = (contentItem.myList != UserMyList.DISABLED).toVisibleOrGone()
            addTickIcon.isSelected = contentItem.myList == UserMyList.INCLUDED
        }
    }

    /**
     * Missing texts are shown as empty strings. The description and on-board text are reached with
     * ?. because those views are absent from some layout variants.
     */
    private fun bindHeader(header: ContentDetailHeaderBinding, item: ContentItem) = with(header) {
        contentDetailTitle.text = item.title ?: ""
        contentDetailDescription?.text = item.longDescription ?: ""
        videoSubtypeText.text = item.contentSubtype ?: ""
        timeText.text = item.uiDuration
        f1SeriesText.text = item.seriesName ?: ""
        // The series line copies the series text's visibility, so both disappear for a null or
        // empty series name.
        f1SeriesText.visibility = (!item.seriesName.isNullOrEmpty()).toVisibleOrGone()
        f1SeriesLine.visibility = f1SeriesText.visibility
        f1TvProIcon.visibility = item.isPro.toVisibleOrGone()
        onBoardCameraImage.visibility = item.isOnBoardCamera.toVisibleOrGone()
        onBoardCameraLine.visibility = item.isOnBoardCamera.toVisibleOrGone()
        onBoardCameraText?.visibility = item.isOnBoardCamera.toVisibleOrGone()
        // A null picture id is passed on as an empty id.
        imagesProvider.loadImageOnLayoutDimensions(contentImage, item.pictureId ?: "")
    }

    override fun showPlayResume(playerHeadPercentage: Double) {
        binding.contentDetailHeader.playResumeBar.show(true)
        binding.contentDetailHeader.playResumeBar.setProgress(playerHeadPercentage)
    }

    override fun hidePlayResume() {
        binding.contentDetailHeader.playResumeBar.show(false)
    }

    override fun startPlayback() {
        // Starts video on demand at the item's stored play head, or at 0 when there is no item or
        // no head.
        openPlayer(PlayHead.Vod(contentItem?.playHead ?: 0L))
    }

    private fun openPlayer(playHead: PlayHead?) {
        // Items marked EVNONO open the tiled player; every other item, and a missing item, opens
        // PlayerActivity.
        val clazz = if (contentItem?.player == ContentPlayer.EVNONO) TiledPlayerActivity::class.java else PlayerActivity::class.java
        val intent = Intent(this, clazz).putExtra(PlayerActivity.KEY_PLAY_HEAD, playHead)
        // This request code routes the player's result back to onActivityResult.
        startActivityForResult(intent, LAUNCH_PLAYER_ACTIVITY)
    }

    override fun setRecommendations(recommendations: List<ContentItem>) {
        // The rail is marked visible only when the list is not empty.
        recommendationsViewHolder.bind(
            VideoPageRecommendationsViewModel(
                recommendations.isNotEmpty(),
                dictionary.getText("up_next_rail_title"),
                recommendations
            )
        )
    }

    override fun setMyListButtonLoading(isLoading: Boolean) {
        // The container is disabled while loading is reported, so taps during it do not reach
        // onMyListButtonClick.
        binding.myListButton.myListContainer.isEnabled = !isLoading
    }

    override fun showLoading(isLoading: Boolean) {
        binding.wheelProgressBar.visibility = isLoading.toVisibleOrGone()
    }

    override fun showNoConnectionMessage() {
        NoConnectionDialogFactory(dictionary).createWith(NoConnectionDialogFactory.Args(activity = this)).show()
    }

    override fun showSubscribeToWatchMessage() {
        SubscribeDialogFactory(dictionary).createWith(SubscribeDialogFactory.Args(this)).show()
    }

    override fun showUpsellMessage() {
        // The dialog's action does nothing here, unlike in openUpgradeScreen, where the action
        // opens the proposition screen.
        UpsellDialogFactory(dictionary).createWith(UpsellDialogFactory.Args(this, onAction = {})).show()
    }

    override fun showVerifyEmailDialog(forced: Boolean, playback: Boolean) {
        // For example, forced and playback give verificationType forceUpgrade, triggerSource
        // playback and outsideGracePeriod true.
        val action = if (forced) "forceUpgrade" else "suggest"
        val from = if (playback) "playback" else "inApp"
        // Without a known email, no dialog is requested.
        val email = authenticationUseCase?.userEmail ?: return
        // The dialog and the fragment manager are passed as lambdas, so they are only built or
        // fetched when the holder calls them.
        verifyDialogHolder.requestConfirmDialog(
            createDialog = { factory: VerifyEmailConfirmDialogFactory ->
                factory.createWith(
                    VerifyEmailConfirmDialogFactory.Input(
                        email = email,
                        outsideGracePeriod = forced,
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

    override fun showGenericError() {
        InfoDialog.Builder(this)
            .setTitle(dictionary.getText("error_generic_title"))
            .setMessage(dictionary.getText("error_generic_message"))
            .build()
            .show()
    }

    override fun showAppRatingDialog(dialogType: AppRatingDialogType) {
        appRatingDialogImpl.showRatingDialog(dialogType)
    }

    override fun showMyListErrorDialog(errorCode: Int) {
        // The code is prefixed with ER, so 42 is shown as ER42.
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

    override fun showLoginActivity(cameFromSource: AppEvents.SignIn.CameFromSource) {
        // The authentication state is reset before the login screen starts.
        authenticationUseCase?.resetToLoginDefaultState()
        LoginActivity.startForResult(this, cameFromSource)
    }
    // endregion

    // region RailsNavigationContract.View
    override fun openPage(pageUrlAlias: String) {
        throw RuntimeException("Open Page from Content Details")
    }

    override fun openContentDetails(contentItem: ContentItem) {
        // Locked items never open; the press is passed to the presenter instead.
        if (contentItem.isLocked) {
            presenter.onLockedItemPress()
            return
        }
        // Guards against a second page from repeated taps; cleared in onStop.
        if (isContentDetailsOpening) return
        // Request code 0 is not LAUNCH_PLAYER_ACTIVITY, so onActivityResult ignores the new page's
        // result.
        startForResult(this, contentItem, 0)
        isContentDetailsOpening = true
    }

    override fun openActionPageActivity(singleRail: Rail) {
        ActionPageActivity.startForResultFrom(this, singleRail)
    }

    override fun showWatchLiveDialog(contentItem: ContentItem) {
        // Shows no dialog; it goes straight to live playback at the live position.
        startWatchLivePlayback(contentItem, LiveContentPlayHead.LIVE)
    }

    override fun startWatchLivePlayback(contentItem: ContentItem, position: LiveContentPlayHead) {
        // The lock check uses this screen's item, not the one passed in.
        if (this.contentItem?.isLocked == true) {
            presenter.onLockedItemPress()
            return
        }
        // A different item opens its own details page instead of playing here.
        if (this.contentItem?.contentId != contentItem.contentId) {
            openContentDetails(contentItem)
            return
        }
        // The presenter is told about the current item before the player starts.
        presenter.setCurrentContentItemForPlayback()
        openPlayer(position.toPlayerPlayHead())
    }

    override fun openPropsScreen() {
        startPropositionActivity()
    }

    override fun openLoginScreen() {
        showLoginActivity(AppEvents.SignIn.CameFromSource.CONTENT)
    }

    override fun openFreeText(freeTextTitle: String) {
        // The title is handed to the system as a URI to open.
        requestSystemToOpenUri(freeTextTitle)
    }

    override fun openUpgradeScreen() {
        UpsellDialogFactory(dictionary)
            .createWith(UpsellDialogFactory.Args(this, { startPropositionActivity() }, true))
            .show()
    }

    override fun showConnectivityError() {
        // Shows the same dialog as showNoConnectionMessage.
        showNoConnectionMessage()
    }

    override fun showContentUnavailable() {
        // This code goes back to whoever started the screen, and the screen then closes.
        setResult(39485034)
        finish()
    }

    override fun contentApiFailError() {
        InfoDialog.Builder(this)
            .setTitle(dictionary.getText("error_generic_title"))
            .setMessage(dictionary.getText("error_generic_message"))
            .setErrorCode(getString(R.string.error_content_api_fail_code))
            .setPrimaryBtnLabel(dictionary.getText("retry"))
            .setIsFullPageDialog(true)
            .build()
            .show()
    }
    // endregion
}
