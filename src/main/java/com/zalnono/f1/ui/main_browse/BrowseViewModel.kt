/*
 * Turns the authentication and entitlement state streams into two LiveData signals for the browse
 * screen: one for logout and one for a failed silent login. Authentication events record in a flag
 * whether the latest state is a silent login error. A later final entitlement state consumes that
 * flag and fires the failure signal, and onCleared drops both subscriptions.
 */
package com.zalnono.f1.ui.main_browse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalnono.f1.di.TvScope
import com.zalnono.f1.interactors.authentication.AuthenticationStateEvent
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.authentication.State
import com.zalnono.f1.interactors.entitlement.EntitlementStateEvent
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.entitlement.isFinalState

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

@TvScope
internal class BrowseViewModel @Inject constructor(
    private val authenticationUseCase: AuthenticationUseCase,
    private val entitlementUseCase: EntitlementUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable().apply {
        addAll(
            authenticationUseCase.stateChanges().subscribe { onAuthenticationEvent(it) },
            entitlementUseCase.stateChanges().subscribe { onEntitlementEvent(it) }
        )
    }

    private val _onSilentLoginFailed = MutableLiveData<Boolean>()
    val onSilentLoginFailed: LiveData<Boolean>
        get() = _onSilentLoginFailed

    private val _onLoggedOut = MutableLiveData<Unit>()
    val onLoggedOut: LiveData<Unit>
        get() = _onLoggedOut


    private var isSilentLoginErrorRegistered = false

    private fun onAuthenticationEvent(event: AuthenticationStateEvent) {
        // Every authentication event overwrites the flag, so any other state arriving after a
        // silent login error clears it before an entitlement event can use it.
        isSilentLoginErrorRegistered = event.state == State.SILENT_LOGIN_ERROR
        if (event.state === State.LOGOUT_SUCCESS) {
            _onLoggedOut.value = Unit
        }
    }

    private fun onEntitlementEvent(event: EntitlementStateEvent) {
        // Non-final states leave the flag pending, and resetting it before posting means one
        // silent login error yields at most one failure signal.
        if (event.state.isFinalState() && isSilentLoginErrorRegistered) {
            isSilentLoginErrorRegistered = false
            _onSilentLoginFailed.value = true
        }
    }

    override fun onCleared() {
        // Disposes the subscriptions made at construction so no further events reach this cleared
        // model.
        compositeDisposable.clear()
    }

}
