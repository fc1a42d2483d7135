/*
 * Drives the navigation menu screen. On bind it either sends the view to notification registration
 * or resolves a pending deep link, and most paths then call continueLoad. continueLoad shows the
 * menu and subscribes to authentication, entitlement, billing and email-verification streams. The
 * handlers for those streams update the view and run a restore-purchase flow, which
 * startRestorePurchaseFlow and onRestorePurchaseConfirmed start and which is tracked by
 * restorePurchaseFlowStarted and entitlementBeforeRestorePurchase. unbind disposes the
 * subscriptions, closes the coroutine scope and drops the view, so later events see a null view
 * and do nothing.
 */
package com.zalnono.f1.ui.menu

import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.authentication.AuthenticationStateEvent
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.authentication.State
import com.zalnono.f1.interactors.billing.BillingEvent
import com.zalnono.f1.interactors.billing.BillingProvider
import com.zalnono.f1.interactors.billing.RestorePurchaseUseCase
import com.zalnono.f1.interactors.composer.ComposerUseCase
import com.zalnono.f1.interactors.deepLink.DeepLinkData
import com.zalnono.f1.interactors.deepLink.DeepLinkUseCase
import com.zalnono.f1.interactors.entitlement.EntitlementState
import com.zalnono.f1.interactors.entitlement.EntitlementStateEvent
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.entitlement.NextBestActionUseCase
import com.zalnono.f1.interactors.error.ErrorCollector
import com.zalnono.f1.interactors.error.ErrorSource
import com.zalnono.f1.interactors.location.LocationUseCase
import com.zalnono.f1.interactors.network.NetworkInspector
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCase
import com.zalnono.f1.interactors.subscription.wdget.SyndicationDetectionUseCase
import com.zalnono.f1.interactors.subscription.wdget.SyndicationProvider
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase
import com.zalnono.f1.interactors.verify_email.VerifyTriggerType
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCaseFactory
import com.zalnono.f1.net.model.menu.MenuContainer
import com.zalnono.f1.repository.NotificationPreferencesManager
import com.zalnono.f1.ui.contract.NavigationCallback
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.safely

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.reactive.awaitFirst

import timber.log.Timber

class NavigationPresenter @Inject constructor(
    private val authenticationUseCase: AuthenticationUseCase,
    private val entitlementUseCase: EntitlementUseCase,
    private val composerUseCase: ComposerUseCase,
    private val subscriptionWidgetUseCase: SubscriptionWidgetUseCase,
    private val errorCollector: ErrorCollector,
    private val configuration: Configuration,
    private val billingProvider: BillingProvider,
    private val networkInspector: NetworkInspector,
    private val locationUseCase: LocationUseCase,
    private val verifyEmailTriggerUseCase: VerifyTriggerUseCase,
    private val deepLinkUseCase: DeepLinkUseCase,
    private val verifyTriggerFactory: VerifyTriggerUseCaseFactory,
    private val notificationPrefs:NotificationPreferencesManager,
    private val restorePurchaseUseCase: RestorePurchaseUseCase,
    private val nextBestActionUseCase: NextBestActionUseCase,
    private val upgradeStatusUseCase: UpgradeStatusUseCase,
    private val syndicationDetectionUseCase: SyndicationDetectionUseCase
) : NavigationContract.Presenter {

    /**
     * Every use goes through ?. or an early return, so events that arrive after unbind are ignored
     * instead of reaching a detached view.
     */
    private var view: NavigationContract.View? = null
    /**
     * Set from the entitlement when a restore is confirmed. The entitlement handler compares the
     * new entitlement against it, ignoring case, to choose between the "no change" result and the
     * success result, and then sets it back to null.
     */
    private var entitlementBeforeRestorePurchase: String? = null
    /**
     * True from onRestorePurchaseConfirmed until the first billing, entitlement or authentication
     * event that ends the flow. Each of those events resets it, so the view gets only one restore
     * result per attempt.
     */
    private var restorePurchaseFlowStarted:Boolean = false

    /**
     * Captured at construction and never updated, so didLogin and didSubscribe compare the current
     * state against the state when the presenter was created.
     */
    private var wasLoggedInAtCreate = authenticationUseCase.isLoggedIn
    private var wasSubscribedAtCreate = !entitlementUseCase.userHasNoSubscriptions()

    /**
     * Stops a deep link to details from sending a logged-out user to login twice. If the user
     * comes back without logging in, the second bind just loads the menu.
     */
    private var wasLoginTriggered = false
    /**
     * Holds one of "open", "inApp", "login" or "restore". The value is passed to the verify-email
     * dialog and then changes as dialogs are shown and logins occur.
     */
    private var verifyTriggerSource = "open"
    private var notificationJourneyType = ""
    private val compositeDisposable = CompositeDisposable()
    private val scope = ClosableCoroutineScope()

    /**
     * A non-empty list means a connectivity check is already running. Later callers are appended
     * here and resolved by that same check.
     */
    private var connectivityNavigationCallbacks: MutableList<NavigationCallback> = mutableListOf()

    override fun bind(view: NavigationContract.View) {
        this.view = view
        // Clearing the flag once the user is logged in lets a later logged-out deep link prompt
        // for login again.
        if (authenticationUseCase.isLoggedIn) wasLoginTriggered = false
        // Notification registration takes precedence. On this path neither handleDeepLink nor
        // continueLoad runs during this bind, so the menu and subscriptions are not set up here.
        if (configuration.isPushNotificationsEnabled && !notificationPrefs.isNotificationRegistrationPassed) {
            notificationJourneyType = getNotificationJourneyType()
            view.navigateToNotificationRegistration(notificationJourneyType)
        }
        else
            handleDeepLink()
    }

    /**
     * True only for a transition during this presenter's life, for example logged out at
     * construction and logged in now.
     */
    private fun didLogin() = !wasLoggedInAtCreate && authenticationUseCase.isLoggedIn
    private fun didSubscribe() = !wasSubscribedAtCreate && !entitlementUseCase.userHasNoSubscriptions()

    /**
     * Each branch calls continueLoad at most once, so each bind adds at most one set of
     * subscriptions. The exception is the first logged-out case, which navigates to login without
     * loading.
     */
    private fun handleDeepLink() {
        when (deepLinkUseCase.currentState) {
            DeepLinkUseCase.State.SUBSCRIPTION_PAGE_READY -> {
                onNavigateToSubscriptionPage(false)
            }
            DeepLinkUseCase.State.UPGRADE_PAGE_READY -> {
                onNavigateToSubscriptionPage(true)
            }
            DeepLinkUseCase.State.PAGE_READY -> {
                onNavigateToDeeplink(deepLinkUseCase.currentItem)
            }
            DeepLinkUseCase.State.DETAILS_READY -> {
                // Login is checked before subscription, so a logged-out user is sent to log in
                // even if they have no subscription.
                when {
                    !authenticationUseCase.isLoggedIn -> onDeeplinkLoggedOut()
                    entitlementUseCase.userHasNoSubscriptions() -> onDeeplinkNoSubscriptions()
                    else -> {
                        val deeplinkData = deepLinkUseCase.currentItem
                        when {
                            // Only locked detail items get the upsell. Show pages and unlocked
                            // details both navigate directly.
                            deeplinkData is DeepLinkData.DetailPageInfo && deeplinkData.item.isLocked -> onDeeplinkItemLocked()
                            else -> onNavigateToDeeplink(deeplinkData)
                        }
                    }
                }
            }
            else -> onDeeplinkNotReady()
        }
    }

    private fun onNavigateToSubscriptionPage(isUpgrade: Boolean) {
        Timber.v("=== Deeplink Navigate to Subscription Page")
        deepLinkUseCase.reset()
        continueLoad()
        view?.let {
            // The upgrade flag wins. Otherwise users without a subscription go to the proposition
            // page and subscribers go to their account.
            when {
                isUpgrade -> it.navigateToUpgrade()
                entitlementUseCase.userHasNoSubscriptions() -> it.navigateToPropositionPage()
                else -> it.navigateToMyAccount()
            }
        }
    }

    private fun onDeeplinkNotReady() {
        deepLinkUseCase.reset()
        continueLoad()
    }

    private fun onDeeplinkLoggedOut() {
        if (wasLoginTriggered) {
            continueLoad()
        } else {
            // With no view bound, nothing happens: no login, no menu load, and the flag stays
            // false.
            view?.let{
                upgradeStatusUseCase.isFromDeepLink = true
                wasLoginTriggered = true
                it.navigateToLogin()
            }
        }
    }

    private fun onDeeplinkNoSubscriptions() {
        deepLinkUseCase.reset()
        continueLoad()
        view?.showSubscribeDialog()
    }

    private fun onDeeplinkItemLocked() {
        deepLinkUseCase.reset()
        continueLoad()
        view?.showUpsellDialog(nextBestActionUseCase.nextDestination)
    }

    private fun onNavigateToDeeplink(deeplink: DeepLinkData) {
        Timber.v("---Deeplink onNavigateToDeeplink()")
        // false skips the general verify-email subscription, because this path checks verification
        // itself before navigating.
        continueLoad(false)
        scope.safely({Timber.e(it)}) {
            val verifyTrigger = getEmailVerifyTriggerType()
            // Navigation happens only when verification is not needed or already done. Any other
            // trigger shows the verify dialog instead of the target.
            if (verifyTrigger == VerifyTriggerType.NO_VERIFY || verifyTrigger == VerifyTriggerType.VERIFIED) {
                when (deeplink) {
                    is DeepLinkData.DetailPageInfo -> view?.deeplinkToDetails(
                        deeplink.item,
                        deeplink.isAutoPlay
                    )
                    is DeepLinkData.ShowPageInfo -> view?.deeplinkToShowPage(
                        deeplink.pageId,
                        deeplink.title
                    )
                }
            } else {
                onVerifyEmailTrigger(verifyTrigger!!)
            }
            // The deep link is reset only after the verification check completes, inside the
            // coroutine.
            deepLinkUseCase.reset()
        }
    }

    /**
     * Builds a one-off verify-trigger use case and suspends until its Rx source emits its first
     * value.
     */
    private suspend fun getEmailVerifyTriggerType(): VerifyTriggerType? =
        verifyTriggerFactory.createWith(
            VerifyTriggerUseCaseFactory.Args(true, true, true)
        ).call().awaitFirst()

    private fun continueLoad(shouldHandleVerifyEmail: Boolean = true) {
        // The menu is shown before the subscriptions start, so state events that arrive later
        // refresh a menu that already exists.
        setupMenu()

        compositeDisposable.addAll(
            authenticationUseCase.stateChanges().subscribe(::onAuthenticationStateEvent),
            entitlementUseCase.stateChanges().subscribe(::onEntitlementStateEvent),
            billingProvider.events.subscribe(::onBillingStateEvent)
        )
        if (shouldHandleVerifyEmail)
            compositeDisposable.add(
                verifyEmailTriggerUseCase.call().subscribe(
                    { triggerType -> onVerifyEmailTrigger(triggerType) },
                    { error -> Timber.e(error) }
                )
            )

        // The restore button is enabled only while a forced token refresh is allowed.
        updateRestorePurchaseButton()
    }

    private fun onBillingStateEvent(stateEvent: BillingEvent) {
        val view = this.view ?: return
        when (stateEvent.type) {
            BillingEvent.Type.ON_SKU -> view.apply { updateEntitlementDependentViews() }

            // Finding no unconfirmed purchases does not end the restore. It refreshes the token
            // and logs in silently, and the flag stays true, so the resulting entitlement or
            // authentication event reports the outcome.
            BillingEvent.Type.UNCONFIRMED_PURCHASES_NOT_FOUND -> {
                if (restorePurchaseFlowStarted) {
                    entitlementUseCase.forceTokenRefresh()
                    authenticationUseCase.performSilentLogin()
                }
            }

            BillingEvent.Type.SUBMIT_ORDER_FAILED,
            BillingEvent.Type.ENTITLEMENT_UPDATE_FAILED  -> {
                // Each terminal case checks the flag first, so billing events outside a restore
                // are ignored.
                if (restorePurchaseFlowStarted) {
                    restorePurchaseFlowStarted = false
                    onRestorePurchaseFail()
                }
            }

            BillingEvent.Type.SUBMIT_ORDER_MAINTENANCE_MODE -> {
                if (restorePurchaseFlowStarted) {
                    restorePurchaseFlowStarted = false
                    view.apply{
                        setRestorePurchaseEnabled(true)
                        onRestorePurchaseMaintenanceMode()
                    }
                }
            }

            BillingEvent.Type.PURCHASE_CONFIRMED -> {
                if (restorePurchaseFlowStarted) {
                    restorePurchaseFlowStarted = false
                    view.apply {
                        onRestorePurchaseSuccess()
                        setRestorePurchaseEnabled(true)
                    }
                    // The menu is fetched again instead of taken from the cache, since the
                    // confirmed purchase may change which items apply.
                    reloadMenu()
                }
            }

            else -> {}
        }
    }

    /**
     * Example: call A starts a check and suspends on the network probe. Call B arrives and is only
     * queued. When A's check returns, both A and B navigate or both get the connectivity error.
     */
    override fun checkConnectivityAndNavigate(navigation: NavigationCallback) {
        scope.safely({ Timber.e(it) }) {
            // Callbacks queued while a check is already running are resolved by that check
            if (connectivityNavigationCallbacks.isNotEmpty()) {
                connectivityNavigationCallbacks.add(navigation)
            }
            else
            {
                connectivityNavigationCallbacks.add(navigation)
                try {
                    val hasInternet =  networkInspector.checkInternetConnectivityAsync()
                    connectivityNavigationCallbacks.forEach{
                        if (hasInternet) {
                            it.onNavigate()
                        } else {
                            view?.showConnectivityError(it)
                        }
                    }
                } finally {
                    // The list is cleared in finally, so a failed check does not leave the list
                    // non-empty and block every later check.
                    connectivityNavigationCallbacks.clear()
                }
            }
        }
    }
    /**
     * A silent login is triggered only when ping is off, email verification is enabled in
     * configuration, and authentication reports that verification is required.
     */
    override fun checkEmailVerification() {
        if ( !authenticationUseCase.isPingEnabled
            && configuration.emailVerification.isEnabled
            && authenticationUseCase.isEmailVerificationRequired) {
            authenticationUseCase.performSilentLogin()
        }
    }

    override fun setNotificationJourneyType(comeFromSource: String?) {
        // "Login" sets the journey only if the user is actually logged in. Any other source leaves
        // the current value unchanged.
        when (comeFromSource){
            "Login" -> {
                if(authenticationUseCase.isLoggedIn)
                    notificationJourneyType = "login"
            }
            "Explore" -> notificationJourneyType = "anonymous user"
        }
    }

    override fun performLogout() {
        when {
            // The configuration flag picks between the ping logout and the standard logout. Either
            // result arrives later as a LOGOUT_ event.
            configuration.isSsoPingEnabled -> authenticationUseCase.performPingLogout()
            else -> authenticationUseCase.performLogout()
        }
    }

    private fun updateRestorePurchaseButton() {
        val view = this.view ?: return
        view.setRestorePurchaseEnabled(entitlementUseCase.isForceTokenRefreshAllowed)
    }

    private fun onVerifyEmailTrigger(triggerType: VerifyTriggerType) {
        when(triggerType){
            VerifyTriggerType.FORCED,
            VerifyTriggerType.VERIFY -> {
                // The boolean is true only for FORCED. After the first dialog the source becomes
                // "inApp", so a dialog shown on open reports "open" and the next one reports
                // "inApp".
                view?.showVerifyEmailDialog(triggerType === VerifyTriggerType.FORCED, verifyTriggerSource)
                verifyTriggerSource = "inApp"
            }
            else -> {}
        }
    }

    private fun onEntitlementStateEvent(stateEvent: EntitlementStateEvent) {
        val view = this.view ?: return

        when (stateEvent.state) {
            EntitlementState.LOCATION_UPDATE_SUCCESS -> {
                if (restorePurchaseFlowStarted) {
                    restorePurchaseFlowStarted = false
                    // The second argument makes the comparison ignore case. A matching entitlement
                    // means the restore found nothing new.
                    if (entitlementUseCase.entitlement.equals(entitlementBeforeRestorePurchase,true))
                        view.onRestorePurchaseNoChange()
                    else
                        view.onRestorePurchaseSuccess()
                    entitlementBeforeRestorePurchase = null
                    view.setRestorePurchaseEnabled(true)
                }
                setupMenu()
            }
            EntitlementState.LOCATION_UPDATE_ERROR,
            EntitlementState.REFRESH_TOKEN_ERROR_EXPIRED_OR_FAULTY,
            EntitlementState.REFRESH_TOKEN_ERROR_FAILED_RESPONSE,
            EntitlementState.REFRESH_TOKEN_ERROR_TOKEN_EMPTY -> {
                // The menu is rebuilt on every error state, whether or not a restore is running.
                setupMenu()

                if (restorePurchaseFlowStarted) {
                    restorePurchaseFlowStarted = false
                    view.setRestorePurchaseEnabled(true)

                    val result = stateEvent.details
                    // Details containing this code are not reported as a failure. The "no change"
                    // result is shown only if the entitlement is unchanged; otherwise the view
                    // gets no result message.
                    if (result is String && result.contains("ACN_1005")){
                        if (entitlementUseCase.entitlement.equals(entitlementBeforeRestorePurchase,true))
                            view.onRestorePurchaseNoChange()
                        entitlementBeforeRestorePurchase = null
                    }else{
                        onRestorePurchaseFail()
                    }
                }
            }
            // This event follows setupRestorePurchaseTimer from startRestorePurchaseFlow. It
            // clears the flow and reads the allowance again, which can re-enable the button.
            EntitlementState.RESTORE_PURCHASE_TIMER_TRIGGERED-> {
                restorePurchaseFlowStarted = false
                updateRestorePurchaseButton()
            }
            else -> {}
        }
    }

    private fun onRestorePurchaseFail() {
        // The error is reported as an API error with 0 as its second argument, and the returned
        // title and message pair is shown.
        val (title, message) = errorCollector.reportErrorAndGetDetails(ErrorSource.API, 0)
        view?.onRestorePurchaseFail(title, message)
    }

    private fun onAuthenticationStateEvent(stateEvent: AuthenticationStateEvent) {
        val state: State = stateEvent.state
        when (state) {
            State.LOGOUT_SUCCESS -> {
                view?.onLogoutSuccess()
                authenticationUseCase.resetToLoginDefaultState()
                // Resetting the deep link on logout keeps a pending target from opening for the
                // next user.
                deepLinkUseCase.reset()
            }

            State.LOGOUT_ERROR -> {
                view?.apply {
                    updateEntitlementDependentViews()
                    showLogoutErrorMessage()
                }
            }

            State.LOGIN_SUCCESS,
            State.SILENT_LOGIN_SUCCESS -> {
                view?.updateEntitlementDependentViews()

                // "restore" and "open" are kept as they are. Any other value becomes "login" for
                // an explicit login or "inApp" for a silent one, so "inApp" plus LOGIN_SUCCESS
                // gives "login".
                if (verifyTriggerSource != "restore"
                    && verifyTriggerSource != "open") {
                    verifyTriggerSource = if (State.LOGIN_SUCCESS === state) "login" else "inApp"
                }
            }

            State.SILENT_LOGIN_ERROR -> {
                // A silent login failure during a restore means the token-refresh path failed, so
                // the flow ends with the failure dialog.
                if (restorePurchaseFlowStarted) {
                    restorePurchaseFlowStarted = false
                    view?.setRestorePurchaseEnabled(true)
                    onRestorePurchaseFail()
                }
            }

            else -> {}
        }
    }

    /**
     * The menu is fetched on the io scheduler and delivered on the main thread. Errors are logged
     * and then ignored by the empty error consumer. The disposable is kept so unbind can cancel a
     * pending load.
     */
    private fun reloadMenu() {
        val menu = composerUseCase.requestMenu()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            menu
                .doOnError { throwable -> Timber.e(throwable)  }
                .subscribe({menuContainers -> onMenuLoaded(menuContainers)}, {})
        )
    }

    private fun onMenuLoaded(menuContainers: List<MenuContainer>) {
        // true marks a freshly fetched menu, unlike the cached items that setupMenu passes with
        // false.
        view?.setMenuItems(menuContainers, true)
    }

    private fun setupMenu() {
        // Cached items are used only if the composer holds a menu for the current entitlement.
        // Otherwise the menu is fetched asynchronously.
        if (isMenuLoadedForCurrentEntitlement()) {
            val menuItems = composerUseCase.getMenuItems()
            view?.setMenuItems(menuItems, false)
        } else {
            reloadMenu()
        }
    }

    private fun isMenuLoadedForCurrentEntitlement(): Boolean {
        return composerUseCase.getLoadedMenuItemsFor(entitlementUseCase.entitlement) != null
    }

    override fun unbind() {
        // clear disposes the current subscriptions but leaves the CompositeDisposable usable, so
        // the next bind's continueLoad can add to it again.
        compositeDisposable.clear()
        scope.close()
        connectivityNavigationCallbacks.clear()
        view = null
    }

    override fun syndicationProvider(): SyndicationProvider = syndicationDetectionUseCase.getRequiredSyndicationProvider()

    /**
     * A widget is needed only when the widget container exists and the user has no subscription.
     */
    override fun isSubscriptionWidgetRequired() =
        (subscriptionWidgetUseCase.getContainer() != null) && entitlementUseCase.userHasNoSubscriptions()

    override fun isRestrictedRegionAndNotVip(): Boolean =
        locationUseCase.isInUnsupportedRegion && !entitlementUseCase.isVip


    /**
     * If a refresh is allowed, the user is asked to confirm. If not, a timer starts and the button
     * stays disabled until RESTORE_PURCHASE_TIMER_TRIGGERED. In both cases the verify source
     * becomes "restore".
     */
    override fun startRestorePurchaseFlow() {
        if(entitlementUseCase.isForceTokenRefreshAllowed) {
            view?.onRestorePurchaseConfirmation()
        }else {
            entitlementUseCase.setupRestorePurchaseTimer()
            view?.onRestorePurchaseForbidden()
            view?.setRestorePurchaseEnabled(false)
        }
        verifyTriggerSource = "restore"
    }

    override fun onRestorePurchaseConfirmed() {
        // The error handler undoes the start state: it clears the flag, re-enables the button and
        // reports the failure.
        scope.safely({ error ->
            Timber.e(error)
            restorePurchaseFlowStarted = false
            view?.setRestorePurchaseEnabled(true)
            onRestorePurchaseFail()
        })
        {
            view?.setRestorePurchaseEnabled(false)
            // The flag and the entitlement snapshot are set before the restore starts, so events
            // the restore causes are recognized as part of this flow.
            restorePurchaseFlowStarted = true
            entitlementBeforeRestorePurchase = entitlementUseCase.entitlement
            restorePurchaseUseCase.tryToRestorePurchase()
        }
    }

    private fun getNotificationJourneyType(): String {
        // Order matters. An existing "login" journey is kept first. Example: logged out and
        // unsubscribed at construction, now logged in and subscribed, gives "subscription - new
        // user".
        return when{
            isNotificationsLoginJourney(notificationJourneyType) ->   notificationJourneyType
            didLogin() && didSubscribe() -> "subscription - new user"
            didSubscribe() -> "subscription - registered user"
            wasLoggedInAtCreate -> "logged in user"
            else -> notificationJourneyType
        }
    }

    private fun isNotificationsLoginJourney(journeyType: String): Boolean = journeyType == "login"
}
