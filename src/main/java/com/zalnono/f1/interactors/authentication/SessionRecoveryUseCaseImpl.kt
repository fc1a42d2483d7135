/*
 * Checks the stored session when subscribed, on the IO dispatcher, and clears it, logs out,
 * silently recovers it or keeps it alive, then may refresh location and emits one Unit. An ordered
 * when-chain picks one branch: the recovery branch calls onRecoverSession, and the valid branches
 * call onSessionValid. Each branch yields a Boolean that gates the location request.
 */
package com.zalnono.f1.interactors.authentication

import com.zalnono.f1.interactors.entitlement.EntitlementStateEvent
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.entitlement.isFinalState
import com.zalnono.f1.interactors.location.LocationUseCase
import com.zalnono.f1.repository.SessionRepository
import io.reactivex.Observable
import io.reactivex.processors.ReplayProcessor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx2.rxObservable
import timber.log.Timber

class SessionRecoveryUseCaseImpl @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val authenticationUseCase: AuthenticationUseCase,
    private val entitlementUseCase: EntitlementUseCase,
    private val locationUseCase: LocationUseCase
) : SessionRecoveryUseCase {

    /**
     * Cold: each subscription reruns the whole check, and errors from any branch or from the
     * location request arrive as onError.
     */
    override fun verifyUserSession(): Observable<Unit> {
        return rxObservable<Unit>(Dispatchers.IO) {
            // compute requestLocationRefresh
            val requestLocationRefresh =
                when {
                    // The first matching branch wins, so an expired email clears the session
                    // whatever the login state.
                    sessionRepository.isUserEmailExpired -> {
                        sessionRepository.clearSession()
                        LOCATION_REFRESH_REQUIRED
                    }
                    // A ping login without a stored ping access token gets a full logout.
                    authenticationUseCase.isLoggedIn &&
                            authenticationUseCase.isPingEnabled &&
                            sessionRepository.pingAccessToken == null -> {
                        authenticationUseCase.performLogout()
                        // even after a logout the location refresh is still triggered
                        LOCATION_REFRESH_REQUIRED
                    }
                    // Ping disabled while a ping token is still stored triggers the ping logout
                    // instead.
                    authenticationUseCase.isLoggedIn &&
                            !authenticationUseCase.isPingEnabled &&
                            sessionRepository.pingAccessToken != null -> {
                        authenticationUseCase.performPingLogout()
                        // even after a logout the location refresh is still triggered
                        LOCATION_REFRESH_REQUIRED
                    }
                    // consumePingFreshLogin is only called once ping is enabled and the user is
                    // logged in.
                    authenticationUseCase.isPingEnabled &&
                            authenticationUseCase.isLoggedIn &&
                            authenticationUseCase.consumePingFreshLogin() -> {
                        onSessionValid()
                        LOCATION_REFRESH_REQUIRED
                    }
                    !authenticationUseCase.isLoggedIn -> {
                        // user not logged in -> no session to be validated or recovered
                        LOCATION_REFRESH_REQUIRED
                    }
                    // Only this branch can return false and skip the location request.
                    authenticationUseCase.isRequiredToUpdateAscendonToken ||
                            entitlementUseCase.isTokenExpired -> {
                        onRecoverSession()
                    }
                    else -> {
                        onSessionValid()
                        LOCATION_REFRESH_REQUIRED
                    }
                }

            // awaitFirst throws if requestLocation completes without emitting anything.
            if (requestLocationRefresh)
                locationUseCase.requestLocation().awaitFirst()
            send(Unit)
        }
    }

    /**
     * Returns false only if a final entitlement state arrives within five seconds of the silent
     * login; any error, the timeout included, is logged and yields true.
     */
    private suspend fun onRecoverSession(): Boolean {
        try {
            // Subscribing before the silent login starts buffers state events emitted during it,
            // so none are missed.
            val waitForEntitlementChanges =
                ReplayProcessor.create<EntitlementStateEvent>().apply {
                    entitlementUseCase.stateChanges().subscribe(this)
                }

            authenticationUseCase.performSilentLogin()
            waitForEntitlementChanges
                .filter { it.state.isFinalState() }
                .timeout(5, TimeUnit.SECONDS)
                .awaitFirst() //wait for first final state
            return LOCATION_REFRESH_NOT_REQUIRED
        } catch (e: Throwable) {
            Timber.e(e)
        }
        return LOCATION_REFRESH_REQUIRED
    }

    /**
     * The entitlement timer starts only when ping is disabled.
     */
    private fun onSessionValid() {
        authenticationUseCase.setupTokenUpdateTimer()
        if(!authenticationUseCase.isPingEnabled) {
            entitlementUseCase.setupTokenUpdateTimer()
        }
    }

    companion object {
        private const val LOCATION_REFRESH_REQUIRED = true
        private const val LOCATION_REFRESH_NOT_REQUIRED = false
    }
}
