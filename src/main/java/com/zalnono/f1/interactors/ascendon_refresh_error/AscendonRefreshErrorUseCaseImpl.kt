/*
 * Watches authentication state events and turns a failed timer-driven silent login into a logout,
 * then reports how that logout ended. A flag marks the refresh as timer-driven: it is set on
 * SILENT_LOGIN_TRIGGERED_BY_TIMER and cleared on SILENT_LOGIN_SUCCESS or when an outcome is sent.
 * Only while the flag is set does a SILENT_LOGIN_ERROR that is not an email-verification event
 * call performLogout. The LOGOUT_SUCCESS or LOGOUT_ERROR that follows is published on the subject
 * as Success or Failed.
 */
package com.zalnono.f1.interactors.ascendon_refresh_error

import com.zalnono.f1.interactors.authentication.AuthenticationStateEvent
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.authentication.State
import com.zalnono.f1.ui.verify_email.isEmailVerifyEvent

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class AscendonRefreshErrorUseCaseImpl @Inject constructor(val authenticationUseCase: AuthenticationUseCase) :
    AscendonRefreshErrorUseCase {
    private var refreshingAscendonByTimer = false
    private var observable = PublishSubject.create<AscendonRefreshErrorState>()
    private var disposable: CompositeDisposable = CompositeDisposable()

    init {
        // The constructor already subscribes, so each later call to start adds one more
        // subscription to the same disposable.
        start()
    }

    override fun start() {
        disposable.add(authenticationUseCase.stateChanges().subscribe(::onAuthenticationEvent))

    }

    private fun onAuthenticationEvent(it: AuthenticationStateEvent) {
        when (it.state) {
            State.SILENT_LOGIN_TRIGGERED_BY_TIMER -> {
                refreshingAscendonByTimer = true
            }

            State.SILENT_LOGIN_SUCCESS -> {
                refreshingAscendonByTimer = false
            }

            State.LOGOUT_SUCCESS -> {
                sendStateIfByTimer(AscendonRefreshErrorState.Success)
            }

            State.LOGOUT_ERROR -> {
                sendStateIfByTimer(AscendonRefreshErrorState.Failed)
            }

            State.SILENT_LOGIN_ERROR -> {
                val isEmailVerify = it.isEmailVerifyEvent()
                if (!isEmailVerify && refreshingAscendonByTimer) {
                    authenticationUseCase.performLogout()
                }
            }

            else -> {}
        }
    }

    private fun sendStateIfByTimer(state: AscendonRefreshErrorState) {
        if (refreshingAscendonByTimer) {
            // The flag is cleared before emitting, so only the first logout after a timer refresh
            // is reported.
            refreshingAscendonByTimer = false
            observable.onNext(state)
        }
    }

    override fun listenForState() = observable
}
