/*
 * Fetches the user's entitlement token from the user entitlement endpoint after login, then
 * validates it and stores it with its subscription details in the session repository, and
 * schedules a refresh at the stored expiry. Every step is announced as an EntitlementStateEvent
 * through one PublishProcessor. start subscribes to that stream itself, so a finished token
 * refresh, successful or not, triggers a location request, and the location outcome resets the
 * remembered last state to START. Authentication events drive the flow, and a separate counter
 * with a two-minute timer limits repeated forced token refreshes.
 */
package com.zalnono.f1.interactors.entitlement;

import static com.zalnono.f1.interactors.entitlement.EntitlementState.*;

import android.os.SystemClock;
import android.text.TextUtils;

import com.zalnono.f1.interactors.authentication.AuthenticationStateEvent;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.model.TokenPayload;
import com.zalnono.f1.model.TokenPayloadKt;
import com.zalnono.f1.net.NetExtensionsKt;
import com.zalnono.f1.net.api.Api;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.UserService;
import com.zalnono.f1.net.model.RequestFactory;
import com.zalnono.f1.net.model.user.UserEntitlementResponse;
import com.zalnono.f1.repository.SessionRepository;
import com.zalnono.f1.utils.ExtensionsKt;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

public class EntitlementUseCaseImpl implements EntitlementUseCase {

    private static final boolean DEBUG_LOG_OUTPUT = true;
    private static final long _2_MINUTES_IN_MILLIS = 2 * 60 * 1000L;

    /**
     * Holds the internal state listener, the authentication subscription and each entitlement or
     * location request; start clears it, disposing all of them.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Single stream for every state event this class emits; as a PublishProcessor it replays
     * nothing, so subscribers get only events issued after they subscribe.
     */
    private final PublishProcessor<EntitlementStateEvent> issuer = PublishProcessor.create();

    private final AuthenticationUseCase authenticationUseCase;
    private final LocationUseCase locationUseCase;
    private final SessionRepository sessionRepository;
    private final RequestFactory requestFactory;
    private final UserService userService;
    private final Headers.Builder headersBuilder;

    /**
     * Last state seen by the internal listener set up in start; it goes back to START after a
     * location outcome or when read through getLastEventStateAndClear.
     */
    private EntitlementState lastEventState = START;
    /**
     * Null or disposed when no token refresh timer is pending; restorePurchaseTimerSubscription
     * follows the same rule for the restore purchase timer.
     */
    private Disposable tokenUpdateSubscription;
    private Disposable restorePurchaseTimerSubscription;
    /**
     * Counts forceTokenRefresh calls in the current window, whose start is kept on the
     * elapsedRealtime clock in the next field; the restore timer sets it back to zero when it
     * fires.
     */
    private int forceTokenRefreshAttemptCounter;
    private long firstForceTokenRefreshTimeElapsedMillis;

    @Inject
    EntitlementUseCaseImpl(AuthenticationUseCase authenticationUseCase,
                           LocationUseCase locationUseCase,
                           SessionRepository sessionRepository,
                           RequestFactory requestFactory,
                           UserService userService,
                           Headers.Builder headersBuilder) {
        this.authenticationUseCase = authenticationUseCase;
        this.locationUseCase = locationUseCase;
        this.sessionRepository = sessionRepository;
        this.requestFactory = requestFactory;
        this.userService = userService;
        this.headersBuilder = headersBuilder;
    }

    @Override
    public Flowable<EntitlementStateEvent> stateChanges() {
        // Subscription happens on the computation scheduler and events are delivered on the main
        // thread, so consumers see an event after onNext returns, not inside it.
        return issuer.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Counts force token refresh attempts. More than two attempts within two minutes
     * start the restore purchase timer instead.
     */
    @Override
    public void forceTokenRefresh() {
        // Only counts calls. For example, calls at 0 s and 30 s give counter 1 (window starts at
        // 0) and then 2; a third call at 60 s makes it 3, the 60,000 ms gap is under 120,000, so
        // the restore timer starts and the counter stays at 3. A third call at 150 s instead
        // resets the counter to 1 and starts the window at 150 s.
        final long now = SystemClock.elapsedRealtime();

        ++forceTokenRefreshAttemptCounter;
        if (forceTokenRefreshAttemptCounter > 2) {
            final long forceTokenRefreshTimeDiff = now - firstForceTokenRefreshTimeElapsedMillis;
            if (forceTokenRefreshTimeDiff < _2_MINUTES_IN_MILLIS) {
                setupRestorePurchaseTimer();
                return;
            } else {
                forceTokenRefreshAttemptCounter = 1;
            }
        }
        if (forceTokenRefreshAttemptCounter == 1) {
            firstForceTokenRefreshTimeElapsedMillis = now;
        }
    }

    /**
     * Starts a two minute timer; when it fires, the force token refresh attempt counter is reset.
     */
    @Override
    public void setupRestorePurchaseTimer() {
        // Cancelling a running timer first, which emits RESTORE_PURCHASE_TIMER_CANCEL, keeps one
        // restore timer at most, and a repeated call restarts the two minutes.
        unsubscribeRestorePurchaseTimer();

        final EntitlementStateEvent setupTimerEvent = newState(RESTORE_PURCHASE_TIMER_SETUP);
        issuer.onNext(setupTimerEvent);

        restorePurchaseTimerSubscription = Flowable.timer(_2_MINUTES_IN_MILLIS, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe(t -> {
                    // Runs on the computation scheduler; after announcing the trigger it goes
                    // through the cancel path to drop the handle, so isForceTokenRefreshAllowed
                    // sees no timer, then zeroes the counter to open a fresh window.
                    final EntitlementStateEvent timerCompletionTickEvent = newState(RESTORE_PURCHASE_TIMER_TRIGGERED);
                    issuer.onNext(timerCompletionTickEvent);

                    unsubscribeRestorePurchaseTimer();
                    forceTokenRefreshAttemptCounter = 0;
                });
    }

    @Override
    public boolean isForceTokenRefreshAllowed() {
        final boolean restorePurchaseTimerInactive = restorePurchaseTimerSubscription == null || restorePurchaseTimerSubscription.isDisposed();

        logD("---> forceTokenRefreshAttemptCounter: %s, restore timer isn't active: %s",
                forceTokenRefreshAttemptCounter, restorePurchaseTimerInactive);

        // Allowed only with fewer than two counted attempts and no pending restore timer; for
        // example, counter 1 with no timer gives true, while counter 2 gives false.
        return forceTokenRefreshAttemptCounter < 2 && restorePurchaseTimerInactive;
    }

    private void unsubscribeRestorePurchaseTimer() {
        // Emits RESTORE_PURCHASE_TIMER_CANCEL only when a timer was actually pending, so a call
        // with no timer is silent.
        if (restorePurchaseTimerSubscription != null && !restorePurchaseTimerSubscription.isDisposed()) {
            final EntitlementStateEvent timerCancelledEvent = newState(RESTORE_PURCHASE_TIMER_CANCEL);
            issuer.onNext(timerCancelledEvent);

            restorePurchaseTimerSubscription.dispose();
            restorePurchaseTimerSubscription = null;
        }
    }

    @Override
    public void start() {
        // Clearing first keeps repeated start calls from stacking listeners, but it also disposes
        // any in-flight entitlement or location request.
        compositeDisposable.clear();

        // The internal listener records every state and chains the flow: each final token refresh
        // outcome asks for a location update, and each location outcome sets the state back to
        // START.
        compositeDisposable.add(stateChanges().subscribe(event -> {
            lastEventState = event.getState();
            logD("---> state: %s", lastEventState);
            switch (lastEventState) {
                case REFRESH_TOKEN_ERROR_FAILED_RESPONSE:
                case REFRESH_TOKEN_ERROR_TOKEN_EMPTY:
                case REFRESH_TOKEN_ERROR_EXPIRED_OR_FAULTY:
                case REFRESH_TOKEN_SUCCESS:
                    requestLocationUpdate();
                    break;
                case LOCATION_UPDATE_SUCCESS:
                case LOCATION_UPDATE_ERROR:
                    // Reset entitlement state
                    lastEventState = START;
                    break;
            }
        }));

        // START is issued after the internal listener is added, and authentication events are then
        // handled on the computation scheduler.
        final EntitlementStateEvent startEvent = newState(START);
        issuer.onNext(startEvent);

        compositeDisposable.add(authenticationUseCase.stateChanges()
                .observeOn(Schedulers.computation())
                .subscribe(this::onAuthenticationEvent));
    }

    @Override
    public boolean isVip() {
        // Substring match, case-insensitive: a stored value such as "Premium VIP" counts, and a
        // null one does not.
        final String subscriptionEntitlement = sessionRepository.getSubscriptionEntitlement();
        return subscriptionEntitlement != null
                && subscriptionEntitlement.toLowerCase().contains("vip");
    }

    @Override
    public boolean isVipOrOps() {
        // Unlike isVip, this reads the location-based value from getEntitlement and compares the
        // whole lowercased string against "vip" and "ops".
        return ExtensionsKt.equalsOneOf(getEntitlement().toLowerCase(),
                new String[] {"vip", "ops"});
    }

    @Override
    public boolean isRegisteredOnly() {
        return ModelKt.toEntitlement(getEntitlement()) == Entitlement.REGISTERED;
    }

    @Override
    public boolean userHasNoSubscriptions() {
        final String entitlement = getEntitlement();
        // The comparison ignores case, so the "ANONYMOUS" fallback from getEntitlement also counts
        // as having no subscriptions.
        return "Anonymous".equalsIgnoreCase(entitlement) || "Reg".equalsIgnoreCase(entitlement);
    }

    @Override
    public String getEntitlement() {
        // The entitlement stored from the location lookup wins; when it is null or empty the
        // method returns "ANONYMOUS".
        final String fromLocation = sessionRepository.getEntitlementFromLocation();
        if (!TextUtils.isEmpty(fromLocation)) return fromLocation;

        return "Anonymous".toUpperCase();
    }

    @Override
    public long getEntitlementTokenExpiryMillis() {
        final String entitlementToken = sessionRepository.getEntitlementToken();
        // Returns 0 both when no token is stored and when the stored token parses as expired or
        // faulty, so 0 means no usable token.
        if (TextUtils.isEmpty(entitlementToken)) return 0L;

        final TokenPayload tokenPayload = TokenPayloadKt.parseJwt(entitlementToken);
        return tokenPayload.getExpiredOrFaulty() ? 0L : tokenPayload.getExpiryMillis();
    }

    private void onAuthenticationEvent(AuthenticationStateEvent event) {
        // Login successes fetch a new token, while login and logout errors skip the token and go
        // straight to a location request; other authentication states are ignored.
        switch (event.getState()) {
            case LOGIN_SUCCESS:
            case SILENT_LOGIN_SUCCESS:
                refreshToken();
                break;
            case LOGIN_ERROR:
            case SILENT_LOGIN_ERROR:
            case LOGOUT_ERROR:
                requestLocationUpdate();
                break;
            case LOGOUT_SUCCESS:
                // Clear user info, trigger refresh dependent subsystem
                requestLocationUpdate();
                // Clear user related timers
                unsubscribeRestorePurchaseTimer();
                unsubscribeTokenUpdateTimer();
                break;
        }
    }

    /**
     * Requests fresh 'user/entitlement' token
     */
    @Override
    public void refreshToken() {
        // BEGIN is always issued first, so listeners see it even when the refresh is cancelled
        // right after for a logged-out user.
        final EntitlementStateEvent refreshTokenEvent = newState(REFRESH_TOKEN_BEGIN);
        issuer.onNext(refreshTokenEvent);

        if (!authenticationUseCase.isLoggedIn()) {
            logW("---> Entitlement token not refreshed. User not logged in.");
            final EntitlementStateEvent refreshTokenCancelledEvent = newState(REFRESH_TOKEN_CANCEL_USER_NOT_LOGGED_IN);
            issuer.onNext(refreshTokenCancelledEvent);
            return;
        }

        fetchUserEntitlement();
    }

    private void fetchUserEntitlement() {
        // The request path comes from the request factory and the headers are those built for
        // Api.USER_ENTITLEMENT; the call runs on the io scheduler and results arrive on the main
        // thread.
        final String path = requestFactory.createSimpleRequestV2().getPath();
        final Map<String, String> headers = headersBuilder.buildFor(Api.USER_ENTITLEMENT);
        compositeDisposable.add(userService.getUserEntitlement(path, headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserEntitlementResponse,
                        t -> {
                            // For errors that are not HTTP errors, such as connection failures,
                            // errorBody stays "" and unauthorized stays false.
                            boolean unauthorized = false;
                            String errorBody = "";

                            if (t instanceof HttpException) {
                                final HttpException httpException = (HttpException) t;

                                final int statusCode = httpException.code();
                                // Any 4xx or 5xx status, for example 401 or 503, counts here and
                                // logs the user out below.
                                unauthorized = 400 <= statusCode && statusCode < 600;

                                final Response<?> errorResponse = httpException.response();
                                if (errorResponse != null) {
                                    final ResponseBody responseBody = errorResponse.errorBody();
                                    if (responseBody != null) {
                                        errorBody = responseBody.string();
                                    }
                                }
                            }

                            final boolean isConnectionIssue = NetExtensionsKt.isConnectionIssue(t);
                            if (unauthorized) {
                                // Error status from '/user/entitlement': force user to login again.
                                authenticationUseCase.performLogout();
                            }

                            issueUserEntitlementErrorEvent(errorBody, isConnectionIssue);
                            Timber.e(t);
                        }));
    }

    private void onUserEntitlementResponse(UserEntitlementResponse response) {
        // An unsuccessful response counts as a non-connection failure, so stored entitlement data
        // is cleared; a successful one hands its token to updateToken.
        if (!response.isSuccessful()) {
            issueUserEntitlementErrorEvent(response.getErrorDescription(), false);
            return;
        }

        updateToken(response.getToken());
    }

    private void issueUserEntitlementErrorEvent(String errorDescription, boolean isConnectionIssue) {
        // If there is token already saved, then keep using it while connectivity issue takes place.
        if (!isConnectionIssue) {
            // Clearing also cancels the pending token refresh timer through clearEntitlementInfo.
            clearEntitlementInfo();
        }

        // Both network and response failures report the same REFRESH_TOKEN_ERROR_FAILED_RESPONSE
        // state and differ only in the details text.
        final EntitlementStateEvent errorEvent = newState(REFRESH_TOKEN_ERROR_FAILED_RESPONSE);
        errorEvent.setDetails(errorDescription);
        issuer.onNext(errorEvent);
    }

    @Override
    public void updateToken(String newToken) {
        // A null or empty token and an expired or faulty one get their own error states and leave
        // stored data untouched.
        if (TextUtils.isEmpty(newToken)) {
            final EntitlementStateEvent emptyTokenEvent = newState(REFRESH_TOKEN_ERROR_TOKEN_EMPTY);
            emptyTokenEvent.setDetails("ACN_1005");
            issuer.onNext(emptyTokenEvent);
            return;
        }

        final TokenPayload tokenPayload = TokenPayloadKt.parseJwt(newToken);
        if (tokenPayload.getExpiredOrFaulty()) {
            final EntitlementStateEvent expiredTokenEvent = newState(REFRESH_TOKEN_ERROR_EXPIRED_OR_FAULTY);
            issuer.onNext(expiredTokenEvent);
            return;
        }

        // All three values are stored before REFRESH_TOKEN_SUCCESS is issued.
        sessionRepository.saveSubscriptionsFromEntitlement(tokenPayload.getSubscribedProduct());
        sessionRepository.saveSubscriptionEntitlement(tokenPayload.getSubscription());
        sessionRepository.saveEntitlementToken(newToken);

        // The lifetime runs from the payload's issue time to its expiry, not from now: a token
        // issued and expiring one hour apart gives 3,600,000 ms, 60 minutes, 1 hour.
        final long expiryMillis = tokenPayload.getExpiryMillis() - tokenPayload.getIssuedMillis();
        final long expiryMinutes = expiryMillis / 60_000L;
        logD("---> Entitlement token saved. Expires in %s minutes (%s hours)",
                expiryMinutes, expiryMinutes / 60);

        // The expiry is kept on the elapsedRealtime clock, which does not follow wall-clock
        // changes; with elapsedRealtime at 500,000 ms and that one-hour token, the stored value is
        // 4,100,000.
        final long expirySystemClockMillis = SystemClock.elapsedRealtime() + expiryMillis;
        sessionRepository.saveEntitlementTokenExpirySystemClockMillis(expirySystemClockMillis);

        final EntitlementStateEvent tokenSuccessEvent = newState(REFRESH_TOKEN_SUCCESS);
        issuer.onNext(tokenSuccessEvent);

        // A timed refresh is set up only when authentication ping is disabled.
        if (!authenticationUseCase.isPingEnabled()) {
            setupTokenUpdateTimer();
        }
    }

    private void requestLocationUpdate() {
        // These requests also sit in compositeDisposable, so start clears them; a false result and
        // an error both end as LOCATION_UPDATE_ERROR, which the internal listener turns back into
        // START.
        compositeDisposable.add(locationUseCase.requestLocation()
                .subscribe(this::onLocationUpdateReceived,
                        this::onLocationUpdateError));
    }

    private void onLocationUpdateReceived(boolean isSuccess) {
        final EntitlementStateEvent locationUpdateEvent;
        if (isSuccess) {
            locationUpdateEvent = newState(LOCATION_UPDATE_SUCCESS);
        } else {
            locationUpdateEvent = newState(LOCATION_UPDATE_ERROR);
        }
        issuer.onNext(locationUpdateEvent);
    }

    private void onLocationUpdateError(Throwable t) {
        Timber.e(t);
        final EntitlementStateEvent locationErrorEvent = newState(LOCATION_UPDATE_ERROR);
        issuer.onNext(locationErrorEvent);
    }

    private void clearEntitlementInfo() {
        sessionRepository.clearEntitlementInfo();
        unsubscribeTokenUpdateTimer();
    }

    @Override
    public boolean isTokenExpired() {
        // Zero counts as expired, so a token whose stored expiry falls within the current second
        // is treated as expired.
        return getSecondsTillNextTokenCheck() <= 0;
    }

    @Override
    public void setupTokenUpdateTimer() {
        // Replaces any pending timer and emits REFRESH_TOKEN_TIMER_CANCEL for it, so at most one
        // token refresh timer is pending.
        unsubscribeTokenUpdateTimer();

        final long expiresInSeconds = getSecondsTillNextTokenCheck();
        logD("---> Setup Entitlement token update after %s minutes (%s hours)",
                expiresInSeconds / 60, expiresInSeconds / 3_600);

        // The delay is the time left until the stored expiry, so the refresh fires at that expiry.
        tokenUpdateSubscription = Flowable.timer(expiresInSeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe(t -> {
                    // When the timer fires, the handle is dropped before refreshToken, whose
                    // success path may call this method again to schedule the next timer.
                    final EntitlementStateEvent event = newState(REFRESH_TOKEN_TIMER_TRIGGERED);
                    issuer.onNext(event);
                    unsubscribeTokenUpdateTimer();
                    refreshToken();
                    logD("---> Background Entitlement token update");
                });
    }

    private long getSecondsTillNextTokenCheck() {
        // Both values are cut to whole seconds before subtracting: a stored 4,100,000 ms and a
        // current 1,000,000 ms give 4,100 − 1,000 = 3,100 s, and a past expiry gives a negative
        // result.
        final long now = SystemClock.elapsedRealtime() / 1000;
        final long expirySeconds = sessionRepository.getEntitlementTokenExpirySystemClockMillis() / 1000;

        final long expiresInSeconds = expirySeconds - now;
        logD("---> Entitlement token expires in %s minutes (%s hours)",
                expiresInSeconds / 60, expiresInSeconds / 3_600);

        return expiresInSeconds;
    }

    @Override
    public void unsubscribeTokenUpdateTimer() {
        // Emits REFRESH_TOKEN_TIMER_CANCEL only for a timer that is still pending.
        if (tokenUpdateSubscription != null && !tokenUpdateSubscription.isDisposed()) {
            final EntitlementStateEvent cancelEvent = newState(REFRESH_TOKEN_TIMER_CANCEL);
            issuer.onNext(cancelEvent);

            tokenUpdateSubscription.dispose();
            tokenUpdateSubscription = null;
        }
    }

    private static EntitlementStateEvent newState(EntitlementState state) {
        return EntitlementStateEvent.create(state);
    }

    private static void logD(String format, Object... args) {
        Timber.d(format, args);
    }

    private static void logW(String format, Object... args) {
        Timber.w(format, args);
    }

    @Override
    public EntitlementState getLastEventStateAndClear() {
        // Returns the recorded state and resets it to START, so a second call right after returns
        // START.
        final EntitlementState lastState = lastEventState;
        lastEventState = START;
        return lastState;
    }

    @Override
    public EntitlementState getLastEventState() {
        return lastEventState;
    }

}
