/*
 * Runs the account screen's logout and restore-purchase flows, reacting to authentication,
 * entitlement and billing event streams. The view is attached by bind and detached by unbind,
 * which drops the stream subscriptions. A restore begins with startRestorePurchaseFlow, which
 * checks maintenance mode and whether a token refresh is allowed, and then asks the view for
 * confirmation. onRestorePurchaseConfirmed marks the flow as started, saves the current
 * entitlement and calls the restore use case. Billing events then either end the flow or trigger a
 * token refresh and silent login, and the resulting entitlement or authentication event finishes
 * it by comparing the entitlement against the saved value. Logout success is held in a flag until
 * the next entitlement event reports it.
 */
package com.zalnono.f1.ui.account

import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.interactors.authentication.AuthenticationStateEvent
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.authentication.State
import com.zalnono.f1.interactors.billing.BillingEvent
import com.zalnono.f1.interactors.billing.BillingProvider
import com.zalnono.f1.interactors.billing.RestorePurchaseUseCase
import com.zalnono.f1.interactors.entitlement.EntitlementState
import com.zalnono.f1.interactors.entitlement.EntitlementStateEvent
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.error.ErrorCollector
import com.zalnono.f1.interactors.error.ErrorSource
import com.zalnono.f1.interactors.maintenancemode.MaintenanceModeUseCase
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.safely

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

class AccountPresenter @Inject constructor(
    private val entitlementUseCase: EntitlementUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val navigationAnalyticsInteractor: NavigationAnalyticsInteractor,
    private val errorCollector: ErrorCollector,
    private val billingProvider: BillingProvider,
    private val restorePurchaseUseCase: RestorePurchaseUseCase,
    private val maintenanceModeUseCase: MaintenanceModeUseCase
) : AccountContract.Presenter {
    /**
     * Null while unbound; each event handler returns early or uses safe calls when this is null.
     */
    private var view: AccountContract.View? = null
    private var compositeDisposable = CompositeDisposable()
    /**
     * Set by LOGOUT_SUCCESS and consumed by the next entitlement location event, so the view
     * learns of a logout only after the entitlement has settled.
     */
    private var isLogoutSuccess: Boolean = false
    /**
     * True from confirmation until a restore outcome; billing events are ignored while it is
     * false.
     */
    private var restorePurchaseFlowStarted: Boolean = false
    /**
     * Entitlement saved at confirmation and compared case-insensitively when the flow ends;
     * cleared once an outcome is reported.
     */
    private var entitlementBeforeRestorePurchase: String? = null
    private val scope = ClosableCoroutineScope()

    /**
     * Subscriptions are added before the first UI refresh, so events arriving after binding reach
     * the handlers.
     */
    override fun bind(view: AccountContract.View) {
        this.view = view
        with(compositeDisposable) {
            addAll(
                authenticationUseCase.stateChanges().subscribe(::onAuthenticationStateEvent),
                entitlementUseCase.stateChanges().subscribe(::onEntitlementStateEvent),
                billingProvider.events.subscribe(::onBillingStateEvent)
            )
        }
        updateAccountInfo()
        navigationAnalyticsInteractor.onNavigated(AppEvents.PageView.PageType.ACCOUNT)
        updateRestorePurchaseButton()
    }

    private fun updateAccountInfo() {
        view?.setupAccountInfo(authenticationUseCase.loggedUserFullName, entitlementUseCase.entitlement)
        updateVerifyEmailButton()
    }

    internal fun onAuthenticationStateEvent(event: AuthenticationStateEvent) {
        Timber.d("---> onAuthenticationStateEvent ${event.state}")
        val view = view ?: return
        when (event.state) {
            // The loading indicator is left showing here and is hidden later, when the entitlement
            // handler reports the logout.
            State.LOGOUT_SUCCESS -> {
                authenticationUseCase.resetToLoginDefaultState()
                isLogoutSuccess = true
            }
            State.LOGOUT_ERROR -> {
                authenticationUseCase.resetToLoginDefaultState()
                view.showLogoutErrorMessage()
                view.showLoading(false)
            }
            State.SILENT_LOGIN_SUCCESS, State.LOGIN_SUCCESS -> updateVerifyEmailButton()
            // A failed silent login during a restore ends the flow as a failure;
            // updateRestorePurchaseProgress clears the flag before the error is reported.
            State.SILENT_LOGIN_ERROR -> {
                if (restorePurchaseFlowStarted) {
                    updateRestorePurchaseProgress(false)
                    view.setRestorePurchaseEnabled(true)
                    onRestorePurchaseFail()
                }
                view.showLoading(false)
            }
            else -> Unit
        }
    }

    private fun updateVerifyEmailButton() {
        val userEmail = authenticationUseCase.userEmail
        val emailVerificationRequired = authenticationUseCase.isEmailVerificationRequired
        view?.showVerifyEmailButton(emailVerificationRequired, userEmail)
    }

    internal fun onEntitlementStateEvent(event: EntitlementStateEvent) {
        Timber.d("---> onEntitlementStateEvent ${event.state}")
        val view = view ?: return
        when (event.state) {
            EntitlementState.LOCATION_UPDATE_SUCCESS -> {
                when {
                    restorePurchaseFlowStarted -> {
                        updateRestorePurchaseProgress(false)
                        // A null snapshot matches a null entitlement, and the match ignores case,
                        // so saved "Pro" against current "pro" counts as no change.
                        if (entitlementUseCase.entitlement.equals(entitlementBeforeRestorePurchase, true)) {
                            view.onRestorePurchaseNoChange()
                        } else {
                            view.onRestorePurchaseSuccess()
                            updateAccountInfo()
                        }
                        entitlementBeforeRestorePurchase = null
                        view.setRestorePurchaseEnabled(true)
                    }
                    // The when branches are exclusive, so during a restore a pending logout flag
                    // stays set for a later event.
                    isLogoutSuccess -> {
                        isLogoutSuccess = false
                        view.onLogoutSuccess()
                    }
                }
                // Loading is hidden on every successful location update, even when neither flag is
                // set.
                view.showLoading(false)
            }
            EntitlementState.REFRESH_TOKEN_ERROR_EXPIRED_OR_FAULTY,
            EntitlementState.REFRESH_TOKEN_ERROR_FAILED_RESPONSE,
            EntitlementState.REFRESH_TOKEN_ERROR_TOKEN_EMPTY,
            EntitlementState.LOCATION_UPDATE_ERROR -> {
                when {
                    restorePurchaseFlowStarted -> {
                        updateRestorePurchaseProgress(false)
                        view.setRestorePurchaseEnabled(true)
                        // When the details are a String containing this code, the event is not
                        // treated as a failure. An unchanged entitlement reports no change. A
                        // changed one notifies the view only for the empty-token state. The return
                        // skips onRestorePurchaseFail.
                        if ((event.details as? String)?.contains("ACN_1005") == true) {
                            if (entitlementUseCase.entitlement.equals(entitlementBeforeRestorePurchase, true)) {
                                view.onRestorePurchaseNoChange()
                            } else if (event.state == EntitlementState.REFRESH_TOKEN_ERROR_TOKEN_EMPTY) {
                                view.onEntitlementChanged()
                            }
                            entitlementBeforeRestorePurchase = null
                            return
                        }
                        onRestorePurchaseFail()
                    }
                    isLogoutSuccess -> {
                        isLogoutSuccess = false
                        view.onLogoutSuccess()
                    }
                }
            }
            // Fired by the timer set up when a restore was refused; re-reads whether a refresh is
            // now allowed to re-enable the button.
            EntitlementState.RESTORE_PURCHASE_TIMER_TRIGGERED -> {
                updateRestorePurchaseProgress(false)
                updateRestorePurchaseButton()
            }
            else -> Unit
        }
    }

    /**
     * Billing events only matter during a restore, but the loading indicator is hidden for every
     * event.
     */
    internal fun onBillingStateEvent(event: BillingEvent) {
        Timber.d("---> onBillingStateEvent $event")
        if (restorePurchaseFlowStarted) {
            val view = view ?: return
            when (event.type) {
                // With no unconfirmed purchases, the flow stays open and its outcome arrives
                // through the entitlement or silent-login events.
                BillingEvent.Type.UNCONFIRMED_PURCHASES_NOT_FOUND -> {
                    entitlementUseCase.forceTokenRefresh()
                    authenticationUseCase.performSilentLogin()
                }
                BillingEvent.Type.ENTITLEMENT_UPDATE_FAILED,
                BillingEvent.Type.SUBMIT_ORDER_FAILED -> {
                    updateRestorePurchaseProgress(false)
                    onRestorePurchaseFail()
                }
                BillingEvent.Type.SUBMIT_ORDER_MAINTENANCE_MODE -> {
                    updateRestorePurchaseProgress(false)
                    view.setRestorePurchaseEnabled(true)
                    view.showMaintenanceModeDialog()
                }
                // A confirmed purchase ends the flow immediately and refreshes the shown account
                // details.
                BillingEvent.Type.PURCHASE_CONFIRMED -> {
                    updateRestorePurchaseProgress(false)
                    view.onRestorePurchaseSuccess()
                    view.setRestorePurchaseEnabled(true)
                    updateAccountInfo()
                }
                else -> Unit
            }
        }
        view?.showLoading(false)
    }

    private fun updateRestorePurchaseButton() {
        view?.setRestorePurchaseEnabled(entitlementUseCase.isForceTokenRefreshAllowed)
    }

    /**
     * Loading stays visible until a logout error or the entitlement event that follows a
     * successful logout.
     */
    override fun startLogout() {
        view?.showLoading(true)
        authenticationUseCase.performLogout()
    }

    /**
     * A refused restore starts the timer and disables the button; the timer event later restores
     * the button state.
     */
    override fun startRestorePurchaseFlow() {
        if (maintenanceModeUseCase.isEnabled) {
            view?.showMaintenanceModeDialog()
        } else {
            view?.apply {
                if (entitlementUseCase.isForceTokenRefreshAllowed) {
                    onRestorePurchaseConfirmation()
                } else {
                    entitlementUseCase.setupRestorePurchaseTimer()
                    onRestorePurchaseForbidden()
                    setRestorePurchaseEnabled(false)
                }
            }
        }
    }

    /**
     * The onError block logs the throwable, clears the flow flag, re-enables the button and
     * reports the failure.
     */
    override fun onRestorePurchaseConfirmed() {
        scope.safely(onError = {
            Timber.e(it)
            restorePurchaseFlowStarted = false
            view?.setRestorePurchaseEnabled(true)
            onRestorePurchaseFail()
        }) {
            view?.run {
                setRestorePurchaseEnabled(false)
                showLoading(true)
            }
            updateRestorePurchaseProgress(true)
            restorePurchaseFlowStarted = true
            // Saved before the restore is attempted, so later events compare against the
            // pre-restore value.
            entitlementBeforeRestorePurchase = entitlementUseCase.entitlement
            restorePurchaseUseCase.tryToRestorePurchase()
        }
    }

    /**
     * Reports an API-sourced error to the collector and shows the title and description it
     * returns.
     */
    private fun onRestorePurchaseFail() {
        val (title, description) = errorCollector.reportErrorAndGetDetails(ErrorSource.API, 0)
        view?.onRestorePurchaseFail(title, description)
    }

    /**
     * Keeps the flow flag and the view's progress indicator in step; every exit from a restore
     * passes through here.
     */
    private fun updateRestorePurchaseProgress(isInProgress: Boolean) {
        restorePurchaseFlowStarted = isInProgress
        view?.updateRestorePurchaseProgress(isInProgress)
    }

    /**
     * clear() keeps the CompositeDisposable usable, so a later bind can add new subscriptions to
     * it.
     */
    override fun unbind() {
        compositeDisposable.clear()
        scope.close()
        view = null
    }
}
