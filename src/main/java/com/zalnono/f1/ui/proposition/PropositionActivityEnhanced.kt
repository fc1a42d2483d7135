/*
 * Shows a scrolling offer page built from server-supplied pieces and turns user actions on those
 * pieces into navigation, purchases and analytics reports. After injection, onCreate builds the
 * view model, inflates the layout, wires the list and then observes the view model's LiveData.
 * Each PropositionPiece from pageData becomes a row view model whose callbacks call back into this
 * activity (scroll to an anchor, switch billing cycle, start a purchase) and into the view model's
 * report methods. The view model's error and navigateTo streams drive the dialogs and the moves to
 * other screens. A carousel timer runs only between onResume and onPause.
 */
package com.zalnono.f1.ui.proposition

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.di.invokeOrRestartApp
import com.zalnono.f1.di.viewmodel.MobileViewModelFactory
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.zalnono.f1.mobile.databinding.ActivityPropositionEnhancedBinding
import com.zalnono.f1.model.PieceAtomBannerV2Default
import com.zalnono.f1.model.PieceAtomBannerV2Hero
import com.zalnono.f1.model.PieceAtomDevicePromo
import com.zalnono.f1.model.PieceAtomFeaturePromo
import com.zalnono.f1.model.PieceAtomProductSelectionFull
import com.zalnono.f1.model.PieceAtomProductSelectionMini
import com.zalnono.f1.model.PieceAtomPromoGrid
import com.zalnono.f1.model.PieceAtomSyndicationFull
import com.zalnono.f1.model.PieceAtomSyndicationMini
import com.zalnono.f1.model.PieceFooter
import com.zalnono.f1.model.PieceHeader
import com.zalnono.f1.model.PropositionPiece
import com.zalnono.f1.ui.BaseActivity
import com.zalnono.f1.ui.EventTrigger
import com.zalnono.f1.ui.dialog.InfoDialog
import com.zalnono.f1.ui.applesyndication.AppleSyndicationOnboardingActivity
import com.zalnono.f1.ui.proposition.viewholders.AtomBannerV2ViewModel
import com.zalnono.f1.ui.proposition.viewholders.AtomDevicePromoViewModel
import com.zalnono.f1.ui.proposition.viewholders.AtomFeaturePromoViewModel
import com.zalnono.f1.ui.proposition.viewholders.AtomProductSelectionFullViewModel
import com.zalnono.f1.ui.proposition.viewholders.AtomProductSelectionMiniViewModel
import com.zalnono.f1.ui.proposition.viewholders.AtomPromoGridViewModel
import com.zalnono.f1.ui.proposition.viewholders.AtomSyndicationFullViewModel
import com.zalnono.f1.ui.proposition.viewholders.AtomSyndicationMiniViewModel
import com.zalnono.f1.ui.proposition.viewholders.AtomVideoBannerViewModel
import com.zalnono.f1.ui.proposition.viewholders.HeaderItemViewModel
import com.zalnono.f1.ui.proposition.viewholders.PropositionFooterViewModel
import com.zalnono.f1.ui.proposition.viewholders.PropositionPieceViewModel
import com.zalnono.f1.ui.registration.RegistrationActivity
import com.zalnono.f1.ui.subscription.GoogleLoginHelper
import com.zalnono.f1.ui.subscription.ReviewActivity
import com.zalnono.f1.utils.RequestCode
import com.zalnono.f1.utils.toVisibleOrGone
import io.noties.markwon.Markwon
import javax.inject.Inject

/**
 * Callers can't use any of the view model, adapter or dialogs until onCreate has run injection,
 * because the injected fields are lateinit and every later step reads at least one of them.
 */
class PropositionActivityEnhanced : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: MobileViewModelFactory

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var markdownParser: Markwon

    @Inject
    lateinit var imageUrlBuilder: CloudinaryImageUrlBuilder

    /**
     * Assigned in onCreate from viewModelFactory, so it is only usable after injection has run.
     */
    private lateinit var propositionViewModel: PropositionViewModel
    private lateinit var binding: ActivityPropositionEnhancedBinding

    private lateinit var progressBar: View

    /**
     * Nullable because setupList only creates the adapter when the list view exists, so every use
     * goes through a safe call.
     */
    private var propositionAdapter: PropositionAdapter? = null
    private var propositionLayoutManager: LinearLayoutManager? = null

    private var list: RecyclerView? = null

    /**
     * Started in onResume, stopped in onPause and reset on each touch, and its callback slides the
     * adapter's carousels.
     */
    private val slideTrigger = EventTrigger(3000L, resetDelay = 5000L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run first: viewModelFactory and the other injected fields are read by every step
        // below it.
        invokeOrRestartApp {
            inject(this@PropositionActivityEnhanced)
        }

        propositionViewModel = ViewModelProvider(this, viewModelFactory)
            .get(PropositionViewModel::class.java)


        binding = ActivityPropositionEnhancedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        progressBar = binding.progressBar

        // Runs before setViewModelObservers because the pageData observer writes into
        // propositionAdapter, which is still null until setupList has run.
        setupList()

        setViewModelObservers()
    }

    private fun setViewModelObservers() {
        with(propositionViewModel) {
            spinner.observe(this@PropositionActivityEnhanced) {
                progressBar.visibility = it.toVisibleOrGone()
            }

            // Each emission replaces the whole item list. Every piece is mapped anew, so new row
            // view models and callbacks are built on each load.
            pageData.observe(this@PropositionActivityEnhanced) { pieces ->
                propositionAdapter?.items = pieces.map {
                        it.toViewModel()
                    }
            }

            error.observe(this@PropositionActivityEnhanced) {
                when (it) {
                    // HTTP 451: content blocked for the user's location
                    451 -> {
                        showErrorDialog(dictionary.getText("modal_errors_vpn_detected"))
                    }
                    // The free-trial and intro-pricing cases show the same text and leave the
                    // screen open. Only NOT_ELIGIBLE_FOR_PRODUCT closes the activity when its
                    // dialog is dismissed.
                    EligibilityError.NOT_ELIGIBLE_FOR_FREE_TRIAL.code -> {
                        showUserNotEligibleError(
                            dictionary.getText("modal_errors_ineligible_offer")
                        )
                    }
                    EligibilityError.NOT_ELIGIBLE_FOR_INTRO_PRICING.code -> {
                        showUserNotEligibleError(
                            dictionary.getText("modal_errors_ineligible_offer")
                        )
                    }
                    EligibilityError.NOT_ELIGIBLE_FOR_PRODUCT.code -> {
                        showUserNotEligibleError(
                            dictionary.getText("modal_errors_existing_subscription")
                        ) {
                            finish()
                        }
                    }
                    else -> showErrorDialog()
                }
            }

            navigateTo.observe(this@PropositionActivityEnhanced) {
                when (it) {
                    // REVIEW and REGISTRATION both finish this activity after starting the next
                    // screen, so Back does not return to the offer page. Any other destination is
                    // ignored.
                    Destination.REVIEW -> {
                        ReviewActivity.start(this@PropositionActivityEnhanced)
                        finish()
                    }
                    Destination.REGISTRATION -> {
                        startActivity(
                            Intent(
                                this@PropositionActivityEnhanced,
                                RegistrationActivity::class.java
                            )
                        )
                        finish()
                    }
                    Destination.GOOGLE_SIGN_IN -> {
                        checkPermissionForGoogleSignIn()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The when has no else branch, so it only compiles if it covers every PropositionPiece
     * subtype. Adding a new piece type means adding a branch here. Inside each branch `this` is
     * the piece, and the activity is reached through the qualified
     * this@PropositionActivityEnhanced. Most callbacks first perform the UI action and then report
     * the matching analytics event.
     */
    private fun PropositionPiece.toViewModel(): PropositionPieceViewModel<*> =
        when (this) {
            is PieceAtomBannerV2Default -> {
                AtomBannerV2ViewModel(this) {
                    // ctaAnchorTag is passed to onGoTo as a view type, so the click scrolls to the
                    // first row of that type rather than opening a new screen.
                    this@PropositionActivityEnhanced.onGoTo(this.ctaAnchorTag)
                    propositionViewModel.reportWatchTodayCtaClick(this)
                }
            }
            is PieceAtomBannerV2Hero -> {
                // The error callback turns the numeric error code into a String before reporting.
                // For example, code 1002 is reported as "1002".
                AtomVideoBannerViewModel(
                    this,
                    { propositionViewModel.reportVideoPlaying(this, it) },
                    { propositionViewModel.reportVideoPaused(this, it) },
                    { errorCode: Int, type, resolution ->
                        propositionViewModel.reportVideoError(
                            this,
                            resolution,
                            errorCode.toString(),
                            type
                        )
                    },
                    { propositionViewModel.reportVideoSeek(this, it) },
                    { propositionViewModel.reportVideoRestarted(this, it) }
                )
            }
            is PieceAtomDevicePromo -> {
                AtomDevicePromoViewModel(
                    this
                )
            }
            is PieceAtomFeaturePromo -> {
                AtomFeaturePromoViewModel(
                    this,
                    {
                        this@PropositionActivityEnhanced.onGoTo(this.ctaAnchorTag)
                        propositionViewModel.reportAtomDevicePromoMainCta(this)
                    },
                    { feature ->
                        propositionViewModel.reportAtomDevicePromoFeatureSelected(this, feature)
                    }
                )
            }
            is PieceAtomProductSelectionFull -> {
                AtomProductSelectionFullViewModel(
                    this,
                    { annual ->
                        onBillingCycleChange(annual)
                        propositionViewModel.reportPlanDurationSwitchFull(this, annual)
                    },
                    { sku ->
                        this@PropositionActivityEnhanced.onProductSelected(sku)
                        propositionViewModel.reportPlanSelectedFull(this, sku)
                    },
                    { isExpanded, ctaTitle ->
                        propositionViewModel.reportDropDownInteraction(this, isExpanded, ctaTitle)
                    }
                )
            }
            is PieceAtomProductSelectionMini -> {
                AtomProductSelectionMiniViewModel(
                    this,
                    {
                        this@PropositionActivityEnhanced.onGoTo(this.ctaAnchorTag)
                        propositionViewModel.reportAtomProductSelectionMiniCtaClick(this)
                    },
                    { annual ->
                        onBillingCycleChange(annual)
                        propositionViewModel.reportPlanDurationSwitchMini(this, annual)
                    },
                    { sku ->
                        this@PropositionActivityEnhanced.onProductSelected(sku)
                        propositionViewModel.reportPlanSelectedMini(this, sku)
                    }
                )
            }
            is PieceAtomPromoGrid -> {
                AtomPromoGridViewModel(
                    this,
                    {
                        this@PropositionActivityEnhanced.onGoTo(this.ctaAnchorTag)
                        propositionViewModel.reportGetF1TvCtaClick(this)
                    }
                )
            }
            is PieceAtomSyndicationFull -> {
                AtomSyndicationFullViewModel(this) { startSyndicationOnboarding() }
            }
            is PieceAtomSyndicationMini -> {
                AtomSyndicationMiniViewModel(this) { startSyndicationOnboarding() }
            }
            is PieceFooter -> {
                PropositionFooterViewModel(
                    this,
                    { title, url ->
                        propositionViewModel.reportFooterNavigation(title, url)
                    }
                )
            }
            is PieceHeader -> {
                // The header's callback only finishes the activity.
                HeaderItemViewModel(
                    this
                ) {
                    finish()
                }
            }
        }

    // Activating a syndicated offer opens the partner onboarding, as the menu entry does.
    private fun startSyndicationOnboarding() {
        startActivity(Intent(this, AppleSyndicationOnboardingActivity::class.java))
    }

    /**
     * The adapter gets the view model's billingCycleSelection, so rows can read the current cycle
     * when they bind. This is why setupList needs propositionViewModel to exist already.
     */
    private fun setupList() {
        list = binding.list
        list?.let { rv ->
            propositionLayoutManager = LinearLayoutManager(
                this@PropositionActivityEnhanced,
                RecyclerView.VERTICAL,
                false
            )
            rv.layoutManager = propositionLayoutManager
            propositionAdapter =
                PropositionAdapter(
                    layoutInflater,
                    imageUrlBuilder,
                    markdownParser,
                    propositionViewModel.billingCycleSelection
                )
            rv.adapter = propositionAdapter
        }
    }

    /**
     * getItemPosition maps a view type to an adapter position. A negative result counts as "not
     * found", and then nothing scrolls. For a match at position 4, a smooth scroller aimed at 4 is
     * started.
     */
    private fun onGoTo(viewType: Int) {
        propositionAdapter?.getItemPosition(viewType)?.takeIf { pos ->
            pos >= 0
        }?.let { position ->
            val scroller = object : LinearSmoothScroller(this) {
                // SNAP_TO_START ends the scroll with the target row's top edge at the top of the
                // list, not just partly visible.
                override fun getVerticalSnapPreference(): Int { // snap the target child to the top
                    return SNAP_TO_START
                }
            }
            scroller.targetPosition = position
            propositionLayoutManager?.startSmoothScroll(scroller)
        }
    }

    /**
     * Only acts when the value really changes, which avoids a full rebind when the user taps the
     * cycle that is already selected. For example, if second is false and annual is true, second
     * becomes true and every row is rebound to show the annual cycle.
     */
    private fun onBillingCycleChange(annual: Boolean) {
        with(propositionViewModel.billingCycleSelection) {
            if (second != annual) {
                second = annual

                // A full dataset change is used because the billing cycle can affect any row that
                // reads the selection, not just the one that was tapped.
                propositionAdapter?.notifyDataSetChanged()
            }
        }
    }


    private fun onProductSelected(sku: String) {
        propositionViewModel.startPurchaseJourney(sku)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the page on every resume, including when the user returns from another screen,
        // so pageData may emit again and replace the list.
        propositionViewModel.loadPageData()
        with (propositionViewModel) {
            reportNavigated()
        }
        // The trigger is restarted on each resume to pair with the stop in onPause, so the
        // carousels only advance while the screen is in the foreground.
        slideTrigger.start {
            propositionAdapter?.slideCarousels()
        }
    }

    override fun onPause() {
        // Stopped before super.onPause so no slide callback runs against the adapter once the
        // activity is leaving the foreground.
        slideTrigger.stop()
        super.onPause()
    }

    /**
     * Every touch resets the trigger before normal dispatch, so the reset happens whichever child
     * ends up handling the touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        slideTrigger.reset()

        return super.dispatchTouchEvent(ev)
    }

    /**
     * onDismiss is optional. Without it, dismissing the dialog does nothing beyond closing it.
     */
    private fun showUserNotEligibleError(message: String, onDismiss: (() -> Unit)? = null) {
        InfoDialog.Builder(this).apply {
            setTitle(dictionary.getText("modal_ft_not_eligible_title"))
            setMessage(message)
            setPrimaryBtnLabel(dictionary.getText("modal_ft_not_eligible_message_button"))
            setDismissAction { onDismiss?.invoke() }
        }.build().show()
    }

    /**
     * The default message is looked up in the dictionary at call time, so callers such as the HTTP
     * 451 case can pass their own text instead.
     */
    private fun showErrorDialog(
        errorMessage: String = dictionary.getText("error_generic_message")
    ) {
        // Tracks whether Retry was pressed, so the dismiss action can tell a retry apart from the
        // user backing out.
        var retryClicked = false

        InfoDialog.Builder(this).apply {
            setTitle(dictionary.getText("error_generic_title"))
            setMessage(errorMessage)
            setPrimaryBtnLabel(dictionary.getText("retry"))
            // Retry reloads the page data and sets the flag so the dismiss handler below leaves
            // the activity open.
            setPrimaryBtnAction {
                propositionViewModel.loadPageData()
                retryClicked = true
            }
            setDismissAction {
                // Closing the dialog without pressing Retry finishes the activity, since the page
                // has no data to show.
                if (!retryClicked) {
                    finish()
                }
            }
        }.build().show()
    }

    /**
     * GET_ACCOUNTS is checked at runtime. If it is not granted, a request is made and the result
     * comes back to this activity under RequestCode.PERMISSION_GET_ACCOUNTS, so sign-in does not
     * start here in that case.
     */
    private fun checkPermissionForGoogleSignIn() {
        val permission = ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS)
        if (permission == PackageManager.PERMISSION_GRANTED) {
            if (isGoogleAccountAvailable()) return
            startGoogleSignedIn()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.GET_ACCOUNTS),
                RequestCode.PERMISSION_GET_ACCOUNTS
            )
        }
    }

    private fun isGoogleAccountAvailable(): Boolean {
        return GoogleLoginHelper.checkGoogleAccountAvailable(this)
    }

    private fun startGoogleSignedIn() {
        // The sign-in result is delivered back to this activity under RequestCode.GOOGLE_SIGN_IN.
        GoogleLoginHelper.requestSignIn(this, RequestCode.GOOGLE_SIGN_IN)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the adapter release whatever its rows hold, such as video players for the hero
        // banner, when the screen is destroyed.
        propositionAdapter?.destroy()
    }
}
