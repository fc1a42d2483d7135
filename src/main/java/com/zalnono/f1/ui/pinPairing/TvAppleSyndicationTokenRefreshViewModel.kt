/*
 * refreshTokens snapshots the entitlements carried by the session token and starts a silent login.
 * It then waits on the entitlement use case until that reports a final state or
 * MAX_TIME_FOR_TOKEN_UPDATE runs out. Success needs three things at once: a successful location
 * update, a silent login success as the last authentication state, and token entitlements that
 * differ from the snapshot. Every other outcome, and any error handed to safely's handler, posts
 * false through onRefreshError, which also logs the reason.
 */
package com.zalnono.f1.ui.pinPairing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.authentication.State
import com.zalnono.f1.interactors.entitlement.EntitlementState
import com.zalnono.f1.interactors.entitlement.EntitlementStateEvent
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.entitlement.isFinalState
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.repository.entitlementsFromToken
import com.zalnono.f1.utils.Event
import com.zalnono.f1.utils.eventOf
import com.zalnono.f1.utils.runDelayed
import com.zalnono.f1.utils.safely
import javax.inject.Inject
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.withTimeout
import timber.log.Timber

/**
 * After an Apple syndication on the TV the token must carry the new entitlements: a silent login
 * refreshes it, and the result says whether the entitlements changed.
 */
class TvAppleSyndicationTokenRefreshViewModel @Inject constructor(
    private val authenticationUseCase: AuthenticationUseCase,
    private val entitlementUseCase: EntitlementUseCase,
    private val sessionRepository: SessionRepository
) : ViewModel() {

    private val _refreshResult = MutableLiveData<Event<Boolean>>()
    val refreshResult: LiveData<Event<Boolean>> = _refreshResult

    fun refreshTokens() {
        // An error without a message is reported by its class name.
        viewModelScope.safely({ error -> onRefreshError(error.message ?: error::class.java.simpleName) }) {
            // Read before the login starts, so the comparison below sees what the old token
            // carried.
            val entitlementsBeforeRefresh = sessionRepository.entitlementsFromToken
            runDelayed(delayMillis = SIGN_IN_DELAY) { authenticationUseCase.performSilentLogin() }
            withTimeout(MAX_TIME_FOR_TOKEN_UPDATE) {
                var event: EntitlementStateEvent
                do {
                    // Each pass takes the first emission of a fresh subscription; states that are
                    // not final are skipped and the loop subscribes again.
                    event = entitlementUseCase.stateChanges().awaitFirst()
                } while (event.state.isFinalState().not())

                val lastState = authenticationUseCase.lastState
                // For example, a successful location update with unchanged entitlements still
                // reports false.
                if (event.state == EntitlementState.LOCATION_UPDATE_SUCCESS &&
                    lastState == State.SILENT_LOGIN_SUCCESS &&
                    entitlementsBeforeRefresh != sessionRepository.entitlementsFromToken
                ) {
                    _refreshResult.value = eventOf(true)
                } else {
                    onRefreshError("entitlement state ${event.state}, last authentication state $lastState")
                }
            }
        }
    }

    private fun onRefreshError(details: String) {
        Timber.w("Entitlement has not changed. Reason:$details")
        _refreshResult.value = eventOf(false)
    }

    companion object {
        private const val SIGN_IN_DELAY = 100L
        /**
         * Milliseconds, as withTimeout expects, so ten seconds.
         */
        const val MAX_TIME_FOR_TOKEN_UPDATE = 10000L
    }
}
