/*
 * Hosts the TV home screen in two phases. onCreate always inflates the layout first; without a
 * TvComponent it shows the progress bar and subscribes to the application start chain, whose menu
 * result calls recreate, so the second onCreate finds the component, injects the fields and sets
 * isReady. Only then does setupScreen add the side menu and start observing the menu, subscription
 * widget and session streams. Every lifecycle and key override checks isReady before touching an
 * injected field, and each subscription has its own release point: the verify trigger in onPause,
 * the start chain and session streams in onDestroy.
 */
package com.zalnono.f1.ui.main_browse

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.entitlement.isFinalState
import com.zalnono.f1.interactors.location.LocationUseCase
import com.zalnono.f1.interactors.maintenancemode.MaintenanceModeUseCase
import com.zalnono.f1.interactors.start.State
import com.zalnono.f1.interactors.verify_email.VerifyTriggerType
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.FragmentBrowseBinding
import com.zalnono.f1.ui.TvBaseActivity
import com.zalnono.f1.ui.account.AccountFragment
import com.zalnono.f1.ui.account.AccountHostActivity
import com.zalnono.f1.ui.account.AccountSettingsFragment
import com.zalnono.f1.ui.diagnostics.DiagnosticsFragment
import com.zalnono.f1.ui.dialog.TvDialog
import com.zalnono.f1.ui.dialog.UnsupportedRegionDialog
import com.zalnono.f1.ui.drmode.TvDrModeActivity
import com.zalnono.f1.ui.login.TvLoginActivity
import com.zalnono.f1.ui.page_with_rows.RowsFragment
import com.zalnono.f1.ui.side_menu.SelectedItemData
import com.zalnono.f1.ui.side_menu.SideMenuFragment
import com.zalnono.f1.ui.side_menu.SideMenuViewModel
import com.zalnono.f1.ui.side_menu.isSearchItem
import com.zalnono.f1.ui.subscription.SubscriptionWidgetViewModel
import com.zalnono.f1.ui.subscription.TvSubscriptionWidgetActivity
import com.zalnono.f1.ui.verify_email.TvEmailVerificationDialog
import com.zalnono.f1.ui.wizard.WizardActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The TV home: the side menu on the left and the page chosen in it in the content container. It
 * is the launcher activity, so on a cold start it runs the application start chain itself (there
 * is no TV splash screen) and builds the screen once the TvComponent exists.
 */
class BrowseActivity : TvBaseActivity(), AccountHostActivity, RestorePurchaseListener {

    /**
     * The lateinit fields below are set only by tvComponent.inject; reading one while isReady is
     * false throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sideMenuViewModel: SideMenuViewModel

    @Inject
    lateinit var subscriptionWidgetViewModel: SubscriptionWidgetViewModel

    @Inject
    internal lateinit var browseViewModel: BrowseViewModel

    @Inject
    lateinit var authenticationUseCase: AuthenticationUseCase

    @Inject
    lateinit var entitlementUseCase: EntitlementUseCase

    @Inject
    lateinit var locationUseCase: LocationUseCase

    @Inject
    lateinit var maintenanceModeUseCase: MaintenanceModeUseCase

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var verifyTriggerUseCase: VerifyTriggerUseCase

    @Inject
    lateinit var navigationAnalytics: NavigationAnalyticsInteractor

    private lateinit var binding: FragmentBrowseBinding

    /**
     * Holds the entitlement state subscription from observeSession; cleared in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * The start chain subscription, disposed before each retry and in onDestroy.
     */
    private var startDisposable: Disposable? = null
    /**
     * Replaced on every resume and disposed in onPause, so at most one verify trigger subscription
     * is live.
     */
    private var verifyDisposable: Disposable? = null

    /**
     * False while the start chain runs: nothing injected may be touched until then.
     */
    private var isReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding exists before the component check because the cold-start path needs its
        // progress bar and a host for the error dialog before anything is injected.
        binding = FragmentBrowseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val tvComponent = TvComponent.of(this)
        if (tvComponent == null) {
            // Returns without injecting: the start chain recreates this activity once the
            // component exists.
            runStartChain()
            return
        }
        // Injection comes before setupScreen, which reads several injected view models and use
        // cases.
        tvComponent.inject(this)
        isReady = true
        setupScreen()
    }

    /**
     * Loads the configuration and the menu through BaseApplication's start chain. Once the menu is
     * loaded the TvComponent exists and the activity is created again, this time injected.
     */
    private fun runStartChain() {
        binding.progressBar.visibility = View.VISIBLE
        // A retry from the error dialog would otherwise leave the earlier chain running, and two
        // chains could each call recreate.
        startDisposable?.dispose()
        startDisposable = (application as BaseApplication).onApplicationStart { state ->
            when (state) {
                // A menu failure still rebuilds the screen if the component got created; only a
                // missing component ends in the error dialog. Example: ERROR_LOADING_MENU with
                // TvComponent.of non-null calls recreate, with null calls showStartError.
                State.MENU_LOADED, State.ERROR_LOADING_MENU ->
                    if (TvComponent.of(this) != null) recreate() else showStartError()
                State.NO_INTERNET_CONNECTION, State.ERROR_LOADING_CONFIGURATION -> showStartError()
                else -> Unit
            }
        }
    }

    /**
     * Uses string resources rather than the dictionary, because the dictionary is injected and
     * this dialog appears before injection.
     */
    private fun showStartError() {
        binding.progressBar.visibility = View.GONE
        // Retry starts the chain again, which first disposes the previous subscription.
        TvDialog.Builder(this)
            .setTitle(getString(R.string.error_no_internet_connection_title))
            .setMessage(getString(R.string.error_no_internet_connection_message))
            .setPrimaryActionLabel(getString(R.string.retry))
            .setIsSingleButtonDialog(true)
            .setIsFullPage(true)
            .setPrimaryAction { runStartChain() }
            .buildAndShow()
    }

    private fun setupScreen() {
        binding.progressBar.visibility = View.GONE
        // Also after the re-creation that ends a cold start, when the menu was not added yet.
        if (supportFragmentManager.findFragmentById(R.id.side_menu_container) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.side_menu_container, SideMenuFragment())
                .commit()
        }
        observeSideMenu()
        observeSubscriptionWidget()
        observeSession()
        if (intent.getBooleanExtra(TvDrModeActivity.RESUMED_FROM_DR_MODE, false)) {
            // Coming back with the DR-mode flag in the intent, the menu is loaded again.
            sideMenuViewModel.reloadMenu()
        }
        // Outside the supported regions only VIP users go on without the region's notice.
        if (locationUseCase.isInUnsupportedRegion && !entitlementUseCase.isVip &&
            supportFragmentManager.findFragmentByTag(UNSUPPORTED_REGION_TAG) == null) {
            // Shown only when no dialog with this tag exists, which stops a second notice after
            // recreation, as the fragment manager restores dialog fragments; its button only
            // dismisses it.
            UnsupportedRegionDialog().apply { buttonAction = ::dismiss }.show(supportFragmentManager, UNSUPPORTED_REGION_TAG)
        }
    }

    private fun observeSideMenu() {
        sideMenuViewModel.currentMenuSelectionOutput.observe(this) { event ->
            event.getContentIfNotHandled()?.let(::onMenuItemSelected)
        }
        sideMenuViewModel.focusContentRequested.observe(this) {
            binding.contentContainer.requestFocus()
        }
        sideMenuViewModel.showProgressBar.observe(this) { show ->
            binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        }
        // Back never finishes the ready screen (see onBackPressed); this menu request is what ends
        // it.
        sideMenuViewModel.onBackRequested.observe(this) { finish() }
    }

    private fun observeSubscriptionWidget() {
        subscriptionWidgetViewModel.openWidget.observe(this) { event ->
            if (event.getContentIfNotHandled() == true) {
                // The == true comparison treats a null or false content as no request.
                startActivity(
                    Intent(this, TvSubscriptionWidgetActivity::class.java)
                        .putExtra("KEY_START_SCREEN", TvSubscriptionWidgetActivity.StartScreen.ONBOARD)
                )
            }
        }
        subscriptionWidgetViewModel.openLogin.observe(this) { event ->
            if (event.getContentIfNotHandled() == true) {
                startActivity(Intent(this, TvLoginActivity::class.java))
            }
        }
    }

    /**
     * Logging out or a change of entitlement or location changes the menu (account item, group
     * id), so it is rebuilt; the entitlement's final state also loads the page shown again, as its
     * locks change with it (a sign-in); a failed silent login asks the user to sign in again.
     */
    private fun observeSession() {
        browseViewModel.onLoggedOut.observe(this) {
            sideMenuViewModel.refreshMenu()
            openHome()
        }
        browseViewModel.onSilentLoginFailed.observe(this) { failed ->
            if (failed) {
                sideMenuViewModel.refreshMenu()
                startActivity(Intent(this, TvLoginActivity::class.java))
            }
        }
        // runOnUiThread moves the reload to the main thread if the callback arrives on another
        // one; the callback is cleared in onDestroy so it stops referring to this activity.
        locationUseCase.setOnLocationApiCallCompleted { runOnUiThread { sideMenuViewModel.reloadMenu() } }
        // Intermediate entitlement states are dropped; the main-thread hop is needed because the
        // handler touches the fragment manager and view models.
        compositeDisposable.addAll(
            entitlementUseCase.stateChanges()
                .filter { it.state.isFinalState() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only a rows page is reloaded after the menu refresh; account, settings and
                    // diagnostics pages stay as they are.
                    sideMenuViewModel.refreshMenu()
                    (supportFragmentManager.findFragmentById(R.id.content_container) as? RowsFragment)?.reload()
                }
        )
    }

    private fun onMenuItemSelected(item: SelectedItemData) {
        // The url field carries either one of the side menu's action constants or a page address;
        // any value that is not an action opens a rows page for the item.
        when (item.url) {
            // Sign-in opens no page and leaves the current content in place.
            SideMenuViewModel.ACTION_SIGN_IN -> subscriptionWidgetViewModel.requestWidgetBeforeLogin()
            SideMenuViewModel.ACTION_ACCOUNT -> showPage(AccountFragment())
            SideMenuViewModel.ACTION_SETTINGS -> showPage(AccountSettingsFragment())
            SideMenuViewModel.ACTION_DIAGNOSTICS -> showPage(DiagnosticsFragment())
            else -> showPage(RowsFragment.newInstance(item))
        }
    }

    /**
     * A page chosen in the menu replaces whatever was opened from the previous one.
     */
    private fun showPage(fragment: Fragment) {
        // Popping with a null name and the inclusive flag empties the whole back stack; the pop is
        // queued like the replace that follows, so both run in that order.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_container, fragment)
            .commit()
    }

    /**
     * Shows the home page, the first row after search, as the side menu picks it at the start.
     */
    private fun openHome() {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        sideMenuViewModel.resetBeforeStartingActivity()
        // The refreshed list wins; an empty or missing one falls back to the menu output. Example:
        // refresh empty, output [search, home, news] gives that list, and the next line picks
        // home.
        val items = sideMenuViewModel.menuItemsRefresh.value.orEmpty().ifEmpty { sideMenuViewModel.menuItemsOutput.value.orEmpty() }
        // Without a non-search item nothing is selected and the content stays as it is.
        items.firstOrNull { !it.isSearchItem() }?.let { home ->
            sideMenuViewModel.highlightMenuItem(home.uri)
            sideMenuViewModel.onMenuItemSelected(home)
        }
    }

    @Suppress("DEPRECATION")
    override fun openLoginActivity(requestCode: Int) {
        startActivityForResult(Intent(this, TvLoginActivity::class.java), requestCode)
    }

    /**
     * Unlike startLogoutJourney, this reloads the menu rather than refreshing it before going
     * home.
     */
    override fun clearAllAndReloadHomePage() {
        sideMenuViewModel.reloadMenu()
        openHome()
    }

    override fun startLogoutJourney() {
        sideMenuViewModel.refreshMenu()
        openHome()
    }

    override fun showLogoutErrorMessage() {
        TvDialog.Builder(this)
            .setTitle(dictionary.getText("error_generic_title"))
            .setMessage(dictionary.getText("error_generic_message"))
            .setPrimaryActionLabel(dictionary.getText("dismiss"))
            .setIsSingleButtonDialog(true)
            .buildAndShow()
    }

    override fun startLoginJourney() {
        subscriptionWidgetViewModel.requestWidgetBeforeLogin()
    }

    override fun refreshMenu() {
        sideMenuViewModel.refreshMenu()
    }

    /**
     * The whole screen waits while a purchase is restored.
     */
    override fun onRestorePurchase(isInProgress: Boolean) {
        // The same progress bar the side menu's showProgressBar drives, so either can hide what
        // the other showed.
        binding.progressBar.visibility = if (isInProgress) View.VISIBLE else View.GONE
    }

    /**
     * Opens the diagnostics wizard for a diagnostics setting, named as in SettingsItem.Type, in its own activity:
     * the step finishes that activity when a value is picked.
     */
    fun showDiagnosticsWizard(type: String) {
        startActivity(WizardActivity.intent(this, type))
    }

    override fun onResume() {
        super.onResume()
        // Before the start chain completes no field is injected, so the resume work is skipped.
        if (!isReady) return
        sideMenuViewModel.onBrowseActivityResume()
        // An unverified email opens the verification screen while the home is in front (as on the phone's home), not
        // over a screen the home opened: a sign-in covered by it would miss the entitlement that closes it.
        verifyDisposable = verifyTriggerUseCase.call()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { trigger ->
                if (trigger == VerifyTriggerType.VERIFY || trigger == VerifyTriggerType.FORCED) {
                    // Other trigger values show nothing; FORCED differs from VERIFY only by the
                    // forced flag on the dialog.
                    TvEmailVerificationDialog.Builder(this)
                        .setEmail(authenticationUseCase.userEmail)
                        .setIsForced(trigger == VerifyTriggerType.FORCED)
                        .build()
                        .show()
                }
            }
        // Checked on every resume, so the message returns each time the home comes to the front
        // while maintenance lasts.
        if (maintenanceModeUseCase.isEnabled) {
            (application as BaseApplication).showMaintenanceModeMessage(this)
        }
    }

    override fun onPause() {
        // A trigger still pending when the home loses the front is dropped, not shown later.
        verifyDisposable?.dispose()
        super.onPause()
    }

    /**
     * While the side menu is open it takes every key; otherwise keys go to the page.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (isReady && sideMenuViewModel.isMenuShown) {
            // Only DOWN events reach the menu, yet UP events are consumed too, so the page never
            // receives the other half of a key press.
            if (event.action == KeyEvent.ACTION_DOWN) {
                sideMenuViewModel.onKeyDown(event.keyCode, event)
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * A LEFT key no page view took means the focus is at the left edge: the menu opens.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // onKeyDown sees only keys the views did not consume; before isReady the key goes to the
        // default handling.
        if (isReady && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            sideMenuViewModel.requestMenuExpand()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        when {
            !isReady -> super.onBackPressed()
            // With pages on the back stack Back pops one; on the root page it opens the menu
            // instead of finishing.
            supportFragmentManager.backStackEntryCount > 0 -> supportFragmentManager.popBackStack()
            else -> sideMenuViewModel.requestMenuExpand()
        }
    }

    override fun onDestroy() {
        // The two disposals run in every case, but the location callback and the view model exist
        // only after injection, hence the isReady check.
        startDisposable?.dispose()
        compositeDisposable.clear()
        if (isReady) {
            locationUseCase.setOnLocationApiCallCompleted(null)
            sideMenuViewModel.dispose()
        }
        super.onDestroy()
    }

    private companion object {
        /**
         * Tag used to find a notice already shown before adding another.
         */
        const val UNSUPPORTED_REGION_TAG = "UnsupportedRegionDialog"
    }
}
