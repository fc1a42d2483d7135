/*
 * Keeps a next best action (NBA) in step with the user's entitlement and login state, saving it in
 * the session repository and exposing it as a state flow. After updateNextBestActionWhenRequired
 * subscribes, each successful token refresh compares the ents JSON with the last one seen and, if
 * it changed, sends it Base64-encoded to the session service, then maps the reply to an action. A
 * refresh error or a logout sets the action to NONE. After an error, the next successful refresh
 * fetches again even if the ents are unchanged. dispose closes the scope and both subscriptions.
 */
package com.zalnono.f1.interactors.entitlement

import androidx.annotation.VisibleForTesting
import com.zalnono.f1.analytics.interactors.purchase.ErrorType
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.authentication.State
import com.zalnono.f1.interactors.composer.ComposerUseCase
import com.zalnono.f1.interactors.location.LocationUseCase
import com.zalnono.f1.net.api.Api
import com.zalnono.f1.net.api.Headers
import com.zalnono.f1.net.api.SessionService
import com.zalnono.f1.net.model.user.NextBestActionResponse
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.getBase64Encoded
import com.zalnono.f1.utils.getResponseErrorBody
import com.zalnono.f1.utils.safely
import io.reactivex.disposables.Disposable
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import retrofit2.Response
import timber.log.Timber

class NextBestActionUseCaseImpl @Inject constructor(
    private val entitlementUseCase: EntitlementUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val sessionService: SessionService,
    private val sessionRepository: SessionRepository,
    private val headersBuilder: Headers.Builder,
    private val analytics: NewRelicPurchaseAnalyticsInteractor,
    private val locationUseCase: LocationUseCase,
    private val composerUseCase: ComposerUseCase,
) : NextBestActionUseCase {

    /**
     * Every fetch runs in this scope, so closing it in dispose stops fetches that are still in
     * flight.
     */
    private val scope = ClosableCoroutineScope()
    private var entitlementDisposable: Disposable? = null
    private var authenticationDisposable: Disposable? = null
    /**
     * Set by a token refresh error and read-and-cleared on the next success, so the NBA cleared by
     * the error is fetched again even when the ents did not change.
     */
    private var refreshAfterError = false
    /**
     * Seeded from the saved value, so collectors see the last stored action before any fetch
     * completes.
     */
    private val _nextAction: MutableStateFlow<NextBestAction> =
        MutableStateFlow(sessionRepository.nextBestAction)

    override val nextAction: StateFlow<NextBestAction>
        get() = _nextAction

    /**
     * Users without any subscription in a supported region may always subscribe,
     * regardless of the NBA check result.
     *
     * NBA value is still relevant in other checks like [shouldUserUpgrade]!
     */
    override val shouldUserSubscribe: Boolean
        get() = isNextSubscribe || entitlementUseCase.userHasNoSubscriptions() && isSupportedRegion()

    /**
     * Upgrade is offered only when subscribing isn't and the upgrade button is enabled.
     */
    override val shouldUserUpgrade: Boolean
        get() = (isNextUpgrade || isNextGetPremium) && !shouldUserSubscribe && composerUseCase.isUpgradeButtonEnabled()

    private fun isSupportedRegion() = !locationUseCase.isInUnsupportedRegion

    /**
     * Baseline ents for change detection; it is replaced on logout so later comparisons start from
     * the session's state at that point.
     */
    internal var ents = EntitlementEntsString(sessionRepository)

    /**
     * Until this is called, nothing updates the NBA; both subscriptions stay active until dispose.
     */
    override fun updateNextBestActionWhenRequired() {
        updateNbaOnEntitlementRefresh()
        clearNbaOnLogout()
        Timber.d("Start monitoring next best action (NBA), current action: ${_nextAction.value}")
    }

    private fun clearNbaOnLogout() {
        authenticationDisposable = authenticationUseCase.stateChanges().subscribe({
            if (it.state == State.LOGOUT_SUCCESS) {
                Timber.d("Logout detected, clear NBA")
                setNextBestAction(NextBestAction.NONE)
                // A new tracker re-reads the ents now in the session, so the next refresh compares
                // against post-logout state rather than the previous user's ents.
                ents = EntitlementEntsString(sessionRepository)
            }
        }) { /* NO OP */ }
    }

    private fun updateNbaOnEntitlementRefresh() {
        entitlementDisposable = entitlementUseCase.stateChanges().subscribe({
            if (it.state.isTokenRefreshSuccess()) {
                // The flag is copied and cleared before launching, so a later refresh does not act
                // on the same error again.
                val afterError = refreshAfterError
                refreshAfterError = false
                scope.safely {
                    var fetched = false
                    // refresh calls the lambda synchronously and only when the ents string
                    // changed; fetched records whether that happened.
                    ents.refresh {
                        Timber.d("Entitlement changed, update NBA")
                        fetched = true
                        updateNextBestAction()
                    }
                    // Example: an error sets NONE and the flag, then a success arrives with the
                    // same ents, so refresh skips the callback and the fetch happens here. If the
                    // ents changed, the callback has already fetched and no second call is made.
                    if (afterError && !fetched) updateNextBestAction()
                }
            } else if (it.state.isTokenRefreshError()) {
                Timber.d("Entitlement error: ${it.state}, clear NBA")
                setNextBestAction(NextBestAction.NONE)
                refreshAfterError = true
            }
        }, {
            Timber.e("Entitlement error: $it")
        })
    }

    /**
     * Fetches next best action and updates the value accordingly.
     */
    @VisibleForTesting
    internal fun updateNextBestAction() = scope.safely {
        // Every null result (no ents, non-2xx reply, exception) maps to NONE, so a failed fetch
        // also clears the action.
        val nba = fetchNextBestAction().toNextBestAction()
        setNextBestAction(nba)

        Timber.d("Next best action (NBA) resolved to: $nba")
    }

    private fun setNextBestAction(nextBestAction: NextBestAction) {
        Timber.d("Saving next best action (NBA): $nextBestAction")

        // The saved value seeds the state flow the next time this class is constructed.
        sessionRepository.saveNextBestAction(nextBestAction)
        _nextAction.value = nextBestAction
    }

    override fun dispose() {
        scope.close()
        entitlementDisposable?.dispose()
        authenticationDisposable?.dispose()
    }

    /**
     * Calls the [Api.USER_NEXT_BEST_ACTION] endpoint and returns response.
     */
    private suspend fun fetchNextBestAction(): NextBestActionResponse? {
        return try {
            val ents = ents.value
            // A local shadows the tracker; with no ents, no request and no analytics event are
            // made.
            if (ents == null) {
                Timber.w("Ents not available on 'next best action' call. Skipping.")
                return null
            }

            val headers = headersBuilder.buildFor(Api.USER_NEXT_BEST_ACTION)

            Timber.d("--> Calling next best action with\nents: $ents,  \nheaders: $headers")

            val bodyBase64 = ents.getBase64Encoded()

            val response = sessionService.getNextBestAction(headers, bodyBase64)
            fun isError() = !response.isSuccessful

            // The error type is HTTP only for unsuccessful responses and null otherwise.
            onNbaLoaded(response, ErrorType.HTTP.takeIf { isError() })
            Timber.d("<-- Next best action response: $response")
            // Retrofit returns a null body for non-2xx responses, which later maps to NONE.
            response.body()
        } catch (error: Exception) {
            // Only timeouts are reported to analytics; other exceptions, including ones from the
            // analytics call above, are only logged.
            if (error is SocketTimeoutException) {
                onNbaLoaded(null, errorType = ErrorType.TIMEOUT)
            }
            Timber.e("<-- Error fetching next best action: $error")
            null
        }
    }

    private fun onNbaLoaded(response: Response<NextBestActionResponse>?, errorType: ErrorType? = null) {
        if (response != null) {
            // Holds the HTTP status for successful responses as well, despite its name.
            val httpErrorCode = response.code()
            val httpUrl = response.raw().request.url.toString()
            val status = if (!response.isSuccessful) "KO" else "OK"
            val httpError = if (!response.isSuccessful) response.getResponseErrorBody() else null
            analytics.onNbaLoaded(
                action = response.body()?.action,
                statusCode = status,
                httpStatusCode = httpErrorCode,
                requestedUrl = httpUrl,
                errorType = errorType,
                errorCode = httpError?.errorCode,
                errorMessage = httpError?.message
            )
        } else if (errorType == ErrorType.TIMEOUT) {
            // A timeout has no response, so only the status and error type are reported.
            analytics.onNbaLoaded(statusCode = "KO", errorType = errorType)
        }
    }

    /**
     * Maps API response to a supported app action.
     *
     * When no response or not mappable, return [NextBestAction.NONE].
     */
    private fun NextBestActionResponse?.toNextBestAction() = this?.action.let {
        // Uses plain let, not ?.let, so a null response passes null into when and falls to NONE.
        // Matching is exact: "subscribe" in lower case gives NONE.
        when (it) {
            "SUBSCRIBE" -> NextBestAction.SUBSCRIBE_AT_PROPS_PAGE
            "UPGRADE" -> NextBestAction.UPGRADE_AT_UPGRADE_PAGE
            "GETPREMIUM" -> NextBestAction.GET_PREMIUM_AT_UPGRADE_PAGE
            else -> NextBestAction.NONE
        }
    }

    /**
     * Keeps track of current entitlement's ents string for any updates.
     *
     * Note that when user is not subscribed and not has any entitlement, [value] will be `null`.
     */
    internal class EntitlementEntsString(private val session: SessionRepository) {

        /**
         * The snapshot is taken at construction, so the first refresh fires only if the token's
         * ents have changed since then.
         */
        private var current: String? = session.getEntsJsonString()

        fun refresh(onChanged: () -> Unit) {
            val previous = current
            current = session.getEntsJsonString()

            // Plain string equality, so a change from null to JSON or from JSON to null counts as
            // a change.
            if (previous != current) onChanged()
            else Timber.d("Entitlement 'ents' not changed, skip refresh")
        }

        val value: String?
            get() = current
    }
}
