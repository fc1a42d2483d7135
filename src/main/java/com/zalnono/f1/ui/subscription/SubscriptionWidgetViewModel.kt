/*
 * Decides which screen the UI opens after a subscription widget request: the widget, an onboarding
 * screen for one syndication provider, login, or nothing. Each outcome is published as an Event
 * through a MutableStateFlow and exposed as LiveData. Logged-out users go straight to the widget.
 * Logged-in users are routed by TvSubscriptionHelper.hasWidget and by the required syndication
 * provider, falling back to a loadWidgetInfo callback. The loginRequested flag, set only by
 * requestWidgetBeforeLogin, turns the fallback exit into opening login.
 */
package com.zalnono.f1.ui.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.zalnono.f1.di.TvScope
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.network.NetworkInspector
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCase
import com.zalnono.f1.interactors.subscription.wdget.SyndicationDetectionUseCase
import com.zalnono.f1.interactors.subscription.wdget.SyndicationProvider
import com.zalnono.f1.utils.Event
import com.zalnono.f1.utils.eventOf
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@TvScope
class SubscriptionWidgetViewModel @Inject constructor(
    private val entitlementUseCase: EntitlementUseCase,
    private val subscriptionWidgetUseCase: SubscriptionWidgetUseCase,
    private val networkInspector: NetworkInspector,
    private val syndicationDetectionUseCase: SyndicationDetectionUseCase,
    private val authenticationUseCase: AuthenticationUseCase
) : ViewModel() {

    private val _openLogin = MutableStateFlow(eventOf(false))
    /**
     * Every read calls asLiveData again and gets a new LiveData over the same flow, so observers
     * should hold on to one reference.
     */
    val openLogin: LiveData<Event<Boolean>>
        get() = _openLogin.asLiveData()

    private val _openWidget = MutableStateFlow(eventOf(false))
    val openWidget: LiveData<Event<Boolean>>
        get() = _openWidget.asLiveData()

    private val _openAppleSyndicationOnboarding = MutableStateFlow(eventOf(false))
    val openAppleSyndicationOnboarding: LiveData<Event<Boolean>>
        get() = _openAppleSyndicationOnboarding.asLiveData()

    private val _openFanCodeSyndicationOnboarding = MutableStateFlow(eventOf(false))
    val openFanCodeSyndicationOnboarding: LiveData<Event<Boolean>>
        get() = _openFanCodeSyndicationOnboarding.asLiveData()

    fun requestWidget() {
        requestWidgetInternal(false)
    }

    fun requestWidgetBeforeLogin() {
        requestWidgetInternal(true)
    }

    fun exit() {
        issueExit()
    }

    /**
     * Local checks come first: syndication onboarding wins over the offer widget, and widget info
     * is loaded over the network only when neither applies.
     */
    private fun requestWidgetInternal(loginRequested: Boolean) {
        if (!authenticationUseCase.isLoggedIn) {
            issueOpenWidget()
            return
        }
        if (isRequiredToOpenSubscriptionWidget()) {
            // With provider NONE the code falls through to tryToShowSubscriptionOfferWidget, which
            // repeats the same hasWidget check and opens the widget.
            when (syndicationDetectionUseCase.getRequiredSyndicationProvider()) {
                SyndicationProvider.APPLE -> {
                    _openAppleSyndicationOnboarding.value = eventOf(true)
                    return
                }
                SyndicationProvider.FANCODE -> {
                    _openFanCodeSyndicationOnboarding.value = eventOf(true)
                    return
                }
                SyndicationProvider.NONE -> Unit
            }
        }
        if (tryToShowSubscriptionOfferWidget()) {
            return
        }
        // When loading fails and loginRequested is false, no event is emitted at all.
        subscriptionWidgetUseCase.loadWidgetInfo { success ->
            if (success) {
                onWidgetInfoReceived(loginRequested)
            } else {
                if (loginRequested) {
                    issueOpenLogin()
                }
            }
        }
    }

    /**
     * For example, requestWidgetBeforeLogin with a successful load and hasWidget still false opens
     * login, while requestWidget in the same case emits the exit event.
     */
    private fun onWidgetInfoReceived(loginRequested: Boolean) {
        if (tryToShowSubscriptionOfferWidget()) {
            return
        }
        if (loginRequested) {
            issueOpenLogin()
        } else {
            issueExit()
        }
    }

    /**
     * A true result means an open event was already emitted and the caller must stop.
     */
    private fun tryToShowSubscriptionOfferWidget(): Boolean {
        if (isRequiredToOpenSubscriptionWidget()) {
            issueOpenWidget()
            return true
        }
        return false
    }

    private fun isRequiredToOpenSubscriptionWidget() =
        TvSubscriptionHelper.hasWidget(subscriptionWidgetUseCase, entitlementUseCase)

    private fun issueOpenWidget() {
        _openWidget.value = eventOf(true)
    }

    private fun issueOpenLogin() {
        _openLogin.value = eventOf(true)
    }

    // Exit is signalled by emitting a "don't open" widget event
    private fun issueExit() {
        _openWidget.value = eventOf(false)
    }

    /**
     * Exactly one of the two callbacks runs, after the suspending connectivity check returns.
     */
    suspend fun doUsingInternetConnection(action: () -> Unit, whenNoConnection: () -> Unit) {
        if (networkInspector.checkInternetConnectivityAsync()) action.invoke()
        else whenNoConnection.invoke()
    }
}
