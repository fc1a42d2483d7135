/*
 * Manages the user's authentication session and publishes every change as an
 * AuthenticationStateEvent to two processors: issuer replays the latest state to new subscribers
 * and is read back by getLastState, while liveIssuer only forwards new events. Password login,
 * logout and silent login are small state machines keyed on that last state, so a repeated failure
 * ends in an error state instead of retrying forever. Accepted subscription tokens are parsed into
 * in-memory fields and SessionRepository, and a timer then re-runs silent login before the stored
 * deadline. When configuration.isSsoPingEnabled() is set, password login and the logout API are
 * bypassed in favour of the token-based SSO methods and PingAccessTokenRefresher. Order
 * submission, registration and resend calls return Rx streams that also report their results to
 * analytics.
 */
package com.zalnono.f1.interactors.authentication;

import android.text.TextUtils;
import android.util.Pair;

import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.AppEvents;
import com.zalnono.f1.analytics.interactors.AuthenticationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractor;
import com.zalnono.f1.analytics.interactors.NewRelicSessionAttributesInteractor;
import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorNewRelic;
import com.zalnono.f1.analytics.interactors.purchase.ErrorType;
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.TransactionType;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.billing.PurchaseInfo;
import com.zalnono.f1.interactors.imperva.ImpervaUseCase;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.interactors.persistentId.PersistentIdConsumer;
import com.zalnono.f1.interactors.ping.PingAccessTokenRefresher;
import com.zalnono.f1.interactors.ping.PingAuthClientProvider;
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle;
import com.zalnono.f1.model.TokenPayload;
import com.zalnono.f1.net.api.Api;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.SessionService;
import com.zalnono.f1.net.model.Code;
import com.zalnono.f1.net.model.ErrorResponse;
import com.zalnono.f1.net.model.Fault;
import com.zalnono.f1.net.model.billing.BillingRequest;
import com.zalnono.f1.net.model.billing.BillingResponse;
import com.zalnono.f1.net.model.billing.BillingUpdateRequest;
import com.zalnono.f1.net.model.billing.SubscriptionPurchase;
import com.zalnono.f1.net.model.login.LoginResponse;
import com.zalnono.f1.net.model.login.PhysicalDevice;
import com.zalnono.f1.net.model.login.SilentLoginResponse;
import com.zalnono.f1.net.model.login.request.LoginRequest;
import com.zalnono.f1.net.model.login.request.SilentLoginRequest;
import com.zalnono.f1.net.model.logout.LogoutResponse;
import com.zalnono.f1.net.model.logout.request.LogoutRequest;
import com.zalnono.f1.net.model.register.AdditionalProperties;
import com.zalnono.f1.net.model.register.Credentials;
import com.zalnono.f1.net.model.register.RegisterRequest;
import com.zalnono.f1.net.model.register.RegisterResponse;
import com.zalnono.f1.net.model.resend.ResendRequest;
import com.zalnono.f1.net.model.resend.ResendResponse;
import com.zalnono.f1.net.model.user.RetrieveSubscriberResponse;
import com.zalnono.f1.net.model.user.Subscriber;
import com.zalnono.f1.repository.SessionRepository;
import com.zalnono.f1.ui.registration.RegistrationInfo;
import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

import static android.os.SystemClock.elapsedRealtime;
import static com.zalnono.f1.interactors.authentication.AuthenticationExtensionsKt.getBodyOrErrorBody;
import static com.zalnono.f1.interactors.authentication.AuthenticationExtensionsKt.getLoginBodyOrErrorBody;
import static com.zalnono.f1.model.TokenPayloadKt.extractSubscriptionToken;
import static com.zalnono.f1.model.TokenPayloadKt.getEmailVerificationExpiryDate;
import static com.zalnono.f1.model.TokenPayloadKt.isEmailVerificationExpired;
import static com.zalnono.f1.model.TokenPayloadKt.parseJwt;
import static com.zalnono.f1.net.NetExtensionsKt.isConnectionIssue;
import static com.zalnono.f1.ui.verify_email.VerifyEmailAnalyticsHelperKt.getFaultDisplayName;
import static com.zalnono.f1.ui.verify_email.VerifyEmailAnalyticsHelperKt.getFaultSubCode;
import static com.zalnono.f1.utils.ExtensionsKt.putNotNull;
import static com.zalnono.f1.utils.NetworkUtilKt.getErrorBody;
import static com.zalnono.f1.utils.NetworkUtilKt.getResponseErrorBody;
import static com.zalnono.f1.utils.NetworkUtilKt.isBackendError;
import static com.zalnono.f1.utils.StringUtilsKt.isEmpty;

public final class AuthenticationUseCaseImpl implements AuthenticationUseCase {
    /**
     * Data key set to true by newForceVerifyState, marking events where email verification is
     * forced because its expiry is near, has passed or was rejected by the server.
     */
    public static final String KEY_IS_FORCE_VERIFY = "KEY_IS_FORCE_VERIFY";
    /**
     * Data key set to true by newVerifyState on success events when a verification is still
     * pending, i.e. a non-empty expiry date is stored.
     */
    public static final String KEY_IS_VERIFY = "KEY_IS_VERIFY";
    /**
     * Put under "error.message" by handleLoginTimeout when a login failure's message contains
     * "timeout" in any letter case.
     */
    public static final String TIMEOUT_ERROR_MESSAGE = "requesttimeout";
    /**
     * Seconds that submitOrder and submitModifyOrder hold each server response before passing it
     * downstream.
     */
    public static final long TIME_TO_ALLOW_STORE_PROCESS_PURCHASE = 5;
    /**
     * Passed to onLoginVerifyExpired from onLoginSuccess when a new login is close to its
     * verification expiry.
     */
    private static final String VERIFY_CLOSE_TO_EXPIRY = "emailVerificationCloseToExpiry";
    /**
     * Passed to onLoginVerifyExpired when a password login response carries the
     * expired-verification fault.
     */
    private static final String VERIFY_EXPIRED = "emailVerificationExpired";
    /**
     * Step in seconds added to the reconnect delay on each connection failure: 5, then 10, then
     * 15, until a successful silent login resets it.
     */
    private static final long TOKEN_UPDATE_NEXT_ATTEMPT_DELAY = 5;
    /**
     * Compared with a fault's sub-code, or with a silent-login response's top-level code, to
     * detect an expired email verification.
     */
    private static final int CODE_VERIFY_EMAIL_EXPIRED = 11731;
// -----------------------------------------------------------------------------------------------
// Members
// -----------------------------------------------------------------------------------------------

    private static final long PING_SILENT_LOGIN_TIMEOUT_SECONDS = 30;

    /** Maximum number of retry attempts for a Ping silent login after a transient failure. */
    private static final int MAX_RETRIEVE_SUBSCRIBER_RETRIES = 2;

    /**
     * Together with HTTP_FORBIDDEN, the only HTTP statuses isPingAuthError classes as auth errors;
     * every other status is retried or rescheduled.
     */
    private static final int HTTP_UNAUTHORIZED = 401;
    private static final int HTTP_FORBIDDEN = 403;

    // Behavior processor, state of which will be emitted to onNext() of observer, which subscribes
// to the processor. It always keeps last emitted state and send it to new subscribers
// immediately upon their arrival, so data-relevant state transitions are not missed.
    private final BehaviorProcessor<AuthenticationStateEvent> issuer = BehaviorProcessor.create();

    // Publish processor, state of which will be emitted to onNext() of observer, which subscribes
// to the processor. It won't send the data-relevant events to every new observer, and it will
// never miss immediate UI-relevant events
    private final PublishProcessor<AuthenticationStateEvent> liveIssuer = PublishProcessor.create();

    /**
     * Holds the SSO silent-login subscription; performPingLogout clears it, which disposes a
     * request still in flight.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final LanguageInfoProvider languageInfoProvider;
    private final SessionService sessionService;
    private final SessionRepository repository;
    /**
     * Builds a fresh header map per endpoint; login, silent login and marketing-token calls then
     * add the protection token under "X-D-Token".
     */
    private final Headers.Builder headersBuilder;
    private final AnalyticsSender analyticsSender;
    private final NewRelicSessionAttributesInteractor newRelicSessionAttributesInteractor;
    private final NewRelicPurchaseAnalyticsInteractor newRelicPurchaseAnalyticsInteractor;
    private final ImpervaUseCase impervaUseCase;
    private final VerifyEmailAnalyticsInteractorNewRelic verifyAnalyticsInteractor;
    /**
     * Device values are read once from configuration; deviceType keeps the numeric type as text
     * and is parsed back to a long when a login request is built.
     */
    private final String deviceId;
    private final String deviceType;
    private final long physicalDeviceType;
    private final Configuration configuration;
    /**
     * The device enum's name, sent as the nickname in password login requests.
     */
    private final String nickName;
    /**
     * Built in the constructor with this instance; started after SSO login, after each subscriber
     * refresh and by ensurePingTokenRefreshScheduled, and stopped on SSO logout.
     */
    private final PingAccessTokenRefresher pingAccessTokenRefresher;

    /**
     * Issue and expiry times in milliseconds from the last accepted subscription token; only their
     * difference is used when the deadline is placed on the elapsed-realtime clock.
     */
    private long ascendonTokenIssuedAt;
    private long ascendonTokenExpiry;
    /**
     * Country from the last parsed token; both logout paths reset it to an empty string.
     */
    private String country;
    /**
     * Set by verifyEmail so the next silent-login response is also reported as a verification
     * attempt; the response mapping clears it again.
     */
    private boolean isVerifyEmailRequest = false;
    private final PersistentIdConsumer persistentIdConsumer;
    /**
     * Subscriber id from the last parsed token; exposed through getSubscriberId only while a
     * session exists.
     */
    private String subscriberId;
    /**
     * The single pending token-update timer; setupTokenUpdateTimerInternal disposes the previous
     * one before creating a new one.
     */
    private Disposable tokenUpdateSubscription;
    /**
     * Reconnect back-off in seconds; grows in tryToUpdateTokenAfterConnectionIssue and returns to
     * zero after a successful silent login or SSO subscriber refresh.
     */
    private long tokenUpdateIncrementalDelaySeconds;
    private final ConsentRelatedFeatureToggle cmpToggle;
    private final AuthenticationAnalyticsInteractor authAnalytics;
    /**
     * Set to {@code true} just after a successful {@link #onPingLoginSuccess}. Cleared by
     * {@link #consumePingFreshLogin()}.
     */
    private boolean pingFreshLogin = false;

    // -----------------------------------------------------------------------------------------------
// Constructor
// -----------------------------------------------------------------------------------------------

    public AuthenticationUseCaseImpl(LanguageInfoProvider languageInfoProvider,
                                     Configuration configuration, SessionService sessionService,
                                     SessionRepository repository, Headers.Builder headersBuilder,
                                     AnalyticsSender analyticsSender,
                                     NewRelicSessionAttributesInteractor newRelicSessionAttributesInteractor,
                                     NewRelicPurchaseAnalyticsInteractor newRelicPurchaseAnalyticsInteractor,
                                     CrashlyticsLogsInteractor crashlyticsLogsInteractor,
                                     ImpervaUseCase impervaUseCase,
                                     VerifyEmailAnalyticsInteractorNewRelic verifyAnalyticsInteractor,
                                     ConsentRelatedFeatureToggle cmpToggle,
                                     PersistentIdConsumer persistentIdConsumer,
                                     AuthenticationAnalyticsInteractor authAnalytics,
                                     PingAuthClientProvider pingAuthClientProvider) {
        this.languageInfoProvider = languageInfoProvider;
        this.sessionService = sessionService;
        this.repository = repository;
        this.headersBuilder = headersBuilder;
        this.analyticsSender = analyticsSender;
        this.newRelicSessionAttributesInteractor = newRelicSessionAttributesInteractor;
        this.newRelicPurchaseAnalyticsInteractor = newRelicPurchaseAnalyticsInteractor;
        this.impervaUseCase = impervaUseCase;
        this.verifyAnalyticsInteractor = verifyAnalyticsInteractor;
        this.cmpToggle = cmpToggle;
        this.persistentIdConsumer = persistentIdConsumer;
        this.authAnalytics = authAnalytics;

        this.deviceId = configuration.getDeviceId();
        this.deviceType = String.valueOf(configuration.getDeviceType());
        this.physicalDeviceType = configuration.getPhysicalDeviceType();
        this.configuration = configuration;
        String deviceTypeName = configuration.getDevice().name();
        this.nickName = deviceTypeName;
        // Receives this use case; it is not started here but only by the SSO login, refresh and
        // ensure methods.
        this.pingAccessTokenRefresher = new PingAccessTokenRefresher(
                pingAuthClientProvider, repository, configuration, this);
        // Seeds issuer with LOGIN_ENTER_CREDENTIALS so getLastState finds a value from the start;
        // a BehaviorProcessor with no value returns null from getValue().
        resetToLoginDefaultState();
    }

    // -----------------------------------------------------------------------------------------------
// Implementation
// -----------------------------------------------------------------------------------------------

    @Override
    public Flowable<AuthenticationStateEvent> stateChanges() {
        // Behavior processor will emit last sent state to every new subscriber
        return issuer //
                .subscribeOn(Schedulers.computation()) //
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike stateChanges, nothing is replayed: a subscriber only receives events emitted after it
     * subscribes.
     */
    @Override
    public Flowable<AuthenticationStateEvent> liveStateChanges() {
        return liveIssuer //
                .subscribeOn(Schedulers.computation()) //
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends new authentication state to data-thread and UI-thread
     */
    private void onNextState(AuthenticationStateEvent state) {
        // Each state goes to both processors, so replaying and live subscribers see the same
        // sequence; getLastState reads issuer, so each emission is also the input to the next
        // state-machine decision.
        issuer.onNext(state);
        liveIssuer.onNext(state);
    }

    @Override
    public boolean isLoggedIn() {
        // A stored session is the only login test; in-memory fields such as subscriberId are not
        // consulted.
        return repository.hasSession();
    }

    @Override
    public boolean getHasSubscriptionInfo() {
        return repository.hasSubscriptionInAscendonToken();
    }

    @Override
    public String getLoggedUserFirstName() {
        return repository.getUserFirstName();
    }

    @Override
    public String getLoggedUserFullName() {
        // Joins first and last name with one space; String.format writes "null" for a missing
        // part.
        return String.format("%s %s", repository.getUserFirstName(), repository.getUserLastName());
    }

    @Override
    public String getSubscriberId() {
        // subscriberId is not reset by either logout path, so the session check keeps a previous
        // session's id from being returned.
        return repository.hasSession() ? subscriberId : null;
    }

    @Override
    public long getAscendonTokenExpiryMillis() {
        // The raw expiry millis from the last parsed payload, not the elapsed-realtime deadline
        // stored by saveAscendonTokenExpiry.
        return this.ascendonTokenExpiry;
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public void performLogout() {
        // Ping SSO path bypasses the F1 /logout API — just clear session and refresher locally.
        if (configuration.isSsoPingEnabled()) {
            // Returns right after the local SSO logout, so the logout state machine below is not
            // used.
            performPingLogout();
            return;
        }

        // Logout retries are counted by state: a first failure of performLogoutAsync re-enters
        // here in LOGOUT_IN_PROGRESS and tries once more; a failure of that second attempt ends in
        // LOGOUT_ERROR with a message.
        State lastState = getLastState();
        switch (lastState) {
            case LOGOUT_IN_PROGRESS:
                onNextState(newState(State.LOGOUT_SECOND_ATTEMPT_IN_PROGRESS));
                performLogoutAsync();
                break;
            case LOGOUT_SECOND_ATTEMPT_IN_PROGRESS:
                AuthenticationStateEvent event = newState(State.LOGOUT_ERROR);
                event.addData("error.message", "Logout unsuccessful. Please try again.");
                onNextState(event);
                break;
            default:
                // From any other state a logout starts only when a session exists; otherwise the
                // call is ignored and no state is emitted.
                if (isLoggedIn()) {
                    onNextState(newState(State.LOGOUT_IN_PROGRESS));
                    performLogoutAsync();
                } else {
                    Timber.w("Can't perform Logout. Wrong state: %s!", lastState);
                }
        }
    }

    @Override
    public PingLoginResult onPingLoginSuccess(String accessToken, String idToken) {
        try {
            // The subscription JWT is carried inside the access token; when it is missing or
            // unparseable the login ends as a forced-verify LOGIN_ERROR and nothing is stored.
            String subscriptionJwt = extractSubscriptionToken(accessToken);
            TokenPayload tokenPayload = subscriptionJwt != null ? parseJwt(subscriptionJwt) : null;

            if (tokenPayload == null) {
                Timber.i("Ping login failed - subscription token is null or invalid");
                onNextState(newForceVerifyState(State.LOGIN_ERROR));
                return PingLoginResult.STORAGE_FAILURE;
            }

            // Subscription data is stored only when the subscription token is neither expired nor faulty.
            boolean hasValidSubscription = saveInfoFromPingSubscriptionToken(subscriptionJwt, tokenPayload);
            // The deadline is recomputed only when the payload fields were just refreshed;
            // otherwise the previously stored elapsed-clock deadline stays.
            if (hasValidSubscription) {
                saveAscendonTokenExpiry();
            }
            // Both tokens are stored even when the subscription token was rejected as expired or
            // faulty.
            repository.savePingAccessToken(accessToken);
            repository.savePingIdToken(idToken);

            // Any exception from here on lands in the catch below as LOGIN_ERROR with
            // STORAGE_FAILURE, while the tokens saved above stay stored.
            TokenPayload accessPayload = parseJwt(accessToken);
            repository.saveUserEmail(accessPayload.getEmail());
            // Each new SSO login resets the last reminder time to zero.
            repository.saveLastVerifyReminderTime(0L);

            // The timer delay is taken from the stored deadline, so it uses the value saved above
            // or, without one, the configured default period.
            setupTokenUpdateTimer();
            pingAccessTokenRefresher.start();
            pingFreshLogin = true;

            if (isPersistentIdCallRequired()) {
                fetchMarketingToken();
            }

            Timber.d("Ping login success: session stored (subscriberId=%s)", subscriberId);
            // Post-login email verification logic
            String expiryDate = repository.getEmailExpiryDate();
            // The expiry date read here is the one just saved from the token, or the older stored
            // one if the token was rejected. Near expiry forces verification as LOGIN_ERROR
            // although the session is stored; a pending but distant expiry gives LOGIN_SUCCESS
            // with the verify flag.
            if (isCloseToEmailVerifyExpiry(expiryDate)) {
                onNextState(newForceVerifyState(State.LOGIN_ERROR));
                return PingLoginResult.VERIFY_FORCED;
            } else if (!isEmailVerified(expiryDate)) {
                onNextState(newVerifyState(State.LOGIN_SUCCESS));
                return PingLoginResult.VERIFY_REMINDER;
            } else {
                onNextState(newState(State.LOGIN_SUCCESS));
                return PingLoginResult.SUCCESS;
            }
        } catch (Exception e) {
            // Any failure after the token check gives a plain LOGIN_ERROR without the force-verify
            // flag.
            Timber.e(e, "Ping login post-processing failed");
            onNextState(newState(State.LOGIN_ERROR));
            return PingLoginResult.STORAGE_FAILURE;
        }
    }

    @Override
    public boolean isPingVerifyEmailDateExpired() {
        // No stored SSO token means no SSO session, so nothing is reported as expired.
        String pingToken = repository.getPingAccessToken();
        if (pingToken == null) return false;
        String subscriptionJwt = extractSubscriptionToken(pingToken);
        if (subscriptionJwt == null) {
            // An access token without a subscription JWT ends the SSO session locally before false
            // is returned.
            performPingLogout();
            return false;
        }
        return isEmailVerificationExpired(parseJwt(subscriptionJwt));
    }

    @Override
    public void performPingLogout() {
        // Steps run in a fixed order: analytics, cancel an in-flight silent login, clear stored
        // data, stop the update timer and the refresher, then publish LOGOUT_SUCCESS.
        analyticsSender.sendEvent(AppEvents.SignOut.INSTANCE);
        compositeDisposable.clear();
        // Storage errors are logged and skipped so the timers are still stopped and LOGOUT_SUCCESS
        // is still emitted.
        try {
            repository.clearSession();
            repository.clearPinPairInfo();
        } catch (Exception e) {
            Timber.e(e, "Failed to clear Ping session tokens — continuing logout");
        }
        unsubscribeTokenUpdateTimer();
        pingAccessTokenRefresher.stop();
        country = "";

        if (isPersistentIdCallRequired()) {
            // The contact key is read after clearSession, so it is whatever the repository still
            // holds once the session has been cleared.
            persistentIdConsumer.acceptPersistentId(repository.getContactKey());
        }

        onNextState(newState(State.LOGOUT_SUCCESS));
    }

    @Override
    public void ensurePingTokenRefreshScheduled() {
        // Delegates straight to the refresher; whether repeated calls reschedule is up to
        // PingAccessTokenRefresher.
        pingAccessTokenRefresher.start();
    }

    @Override
    public boolean consumePingFreshLogin() {
        // Read-and-clear: only the first caller after a successful SSO login gets true.
        boolean wasFresh = pingFreshLogin;
        pingFreshLogin = false;
        return wasFresh;
    }

    @Override
    public boolean isPingSession() {
        // Detects an SSO session by a stored access token, independent of the configuration flag
        // checked by isPingEnabled.
        return repository.getPingAccessToken() != null;
    }

    @Override
    public boolean isPingEnabled() {
        return configuration.isSsoPingEnabled();
    }

    private void performLogoutAsync() {
        final String authenticationKey = repository.getAuthenticationKey();
        final Map<String, String> headers = headersBuilder.buildFor(Api.CSG_LOGOUT);
        final LogoutRequest body = new LogoutRequest.Builder()
                .withAuthenticationKey(authenticationKey)
                .withDeviceId(deviceId)
                .build();


        sessionService //
                .logoutF1(headers, body) //
                .map(r -> {
                    // The body or parsed error body is reported to analytics for every response
                    // before a non-2xx status is turned into HttpException.
                    LogoutResponse responseBody = getBodyOrErrorBody(r);
                    authAnalytics.reportUserLogoutResult(r, responseBody);
                    if (r.isSuccessful()) {
                        return responseBody;
                    } else {
                        throw new HttpException(r);
                    }
                })
                .subscribeOn(Schedulers.io()) //
                .observeOn(AndroidSchedulers.mainThread()) //
                .subscribe(r -> { //
                    // Local cleanup runs only after the server confirms the logout; while the call
                    // is pending or failing the session stays stored.
                    analyticsSender.sendEvent(AppEvents.SignOut.INSTANCE);
                    repository.clearSession();
                    repository.clearPinPairInfo();
                    unsubscribeTokenUpdateTimer();
                    AuthenticationStateEvent state = newState(State.LOGOUT_SUCCESS);
                    country = "";
                    if (isPersistentIdCallRequired()){
                        persistentIdConsumer.acceptPersistentId(repository.getContactKey());}
                    onNextState(state);
                }, throwable -> {
                    Timber.e(throwable);
                    // Re-enters performLogout, whose state machine turns a first failure into a
                    // second attempt and a second into LOGOUT_ERROR.
                    performLogout();
                });
    }

    @Override
    public void resetToLoginDefaultState() {
        // Also used by the constructor to seed the replaying processor.
        onNextState(newState(State.LOGIN_ENTER_CREDENTIALS));
    }

    @Override
    public void performLogin(String login, String password) {
        // Ping SSO login is handled by the Ping AppAuth flow — do not call F1 login.
        if (configuration.isSsoPingEnabled()) {
            // With SSO enabled, password login does nothing and emits no state.
            return;
        }
        State lastState = getLastState();
        // Each call advances the state: ENTER_CREDENTIALS starts an attempt, IN_PROGRESS (reached
        // again through the retry in the error handler) allows one more, and a third entry ends in
        // LOGIN_ERROR.
        switch (lastState) {
            case LOGIN_ENTER_CREDENTIALS:
                onNextState(newState(State.LOGIN_IN_PROGRESS));
                performLoginWithProtectionAsync(login, password);
                break;
            case LOGIN_IN_PROGRESS:
                onNextState(newState(State.LOGIN_SECOND_ATTEMPT_IN_PROGRESS));
                performLoginWithProtectionAsync(login, password);
                break;
            case LOGIN_SECOND_ATTEMPT_IN_PROGRESS:
                onNextState(newState(State.LOGIN_ERROR));
                break;
            default:
                // States such as LOGIN_SUCCESS or LOGIN_ERROR reject the call, so
                // resetToLoginDefaultState has to run before a new login.
                Timber.w("Can't perform Login. Wrong state: %s!", lastState);
        }
    }

    private void performLoginWithProtectionAsync(String login, String password) {
        // The network call starts only once the protection token has been delivered
        // asynchronously.
        impervaUseCase.getTokenAsync((String token) ->  performLoginAsync(login, password, token));
    }

    private void performLoginAsync(String login, String password, String protectionToken) {
        PhysicalDevice physicalDevice = new PhysicalDevice.Builder()
                .withPhysicalDeviceTypeCode(physicalDeviceType)
                .withDeviceTypeCode(Long.parseLong(this.deviceType))
                .withDeviceId(deviceId)
                .build();

        LoginRequest body = new LoginRequest.Builder()
                .withLogin(login)
                .withNickname(nickName)
                .withPassword(password)
                .withPhysicalDevice(physicalDevice)
                .build();

        final Map<String, String> headers = headersBuilder.buildFor(Api.CSG_LOGIN);
        putNotNull(headers, "X-D-Token", protectionToken);

        sessionService //
                .loginF1(headers, body) //
                .map(r -> {
                    // A non-2xx response becomes UserLoginError carrying the response and its
                    // parsed error body, so the error handler can still report it to analytics.
                    LoginResponse loginResponse = getLoginBodyOrErrorBody(r);
                    if (r.isSuccessful()){
                        return new Pair<>(r, loginResponse);
                    } else {
                        throw new UserLoginError(r, loginResponse);
                    }
                }) //
                .subscribeOn(Schedulers.io()) //
                .observeOn(AndroidSchedulers.mainThread()) //
                .subscribe(responsePair -> {
                    Response<LoginResponse> r = responsePair.first;
                    LoginResponse loginResponse = responsePair.second;
                    // An HTTP success can still carry a failed login in its body; the outcome is
                    // decided by loginResponse.isSuccess().
                    if (loginResponse.isSuccess()) {
                        onLoginSuccess(loginResponse);
                        authAnalytics.reportUserLoginResult(r, loginResponse);
                    } else {
                        authAnalytics.reportUserLoginResult(r, loginResponse);
                        // An expired-verification fault becomes a forced-verify LOGIN_ERROR
                        // without fault details; any other failure copies code, sub-code and
                        // message into the event when a fault is present.
                        if (isVerifyExpired(loginResponse)) {
                            onLoginVerifyExpired(VERIFY_EXPIRED);
                        } else {
                            AuthenticationStateEvent error = newState(State.LOGIN_ERROR);
                            Fault fault = loginResponse.getFault();
                            if (fault != null) {
                                Long faultCode = fault.getCode();
                                Long faultSubCode = fault.getSubCode();
                                String faultMessage = fault.getMessage();

                                error.addData("error.code", faultCode);
                                error.addData("error.sub.code", faultSubCode);
                                error.addData("error.message", faultMessage);
                            }
                            onNextState(error);
                        }
                    }
                }, error -> {
                    if (error instanceof UserLoginError) {
                        UserLoginError loginErr = (UserLoginError)error;
                        authAnalytics.reportUserLoginResult(loginErr.getResponse(), loginErr.getErrorBody());
                    }
                    // Errors whose message contains "timeout" in any letter case become the fixed
                    // TIMEOUT_ERROR_MESSAGE. A throwable with a null message is not a timeout.
                    if(error.getMessage() != null && error.getMessage().toUpperCase().contains("TIMEOUT")) {
                        handleLoginTimeout();
                    } else {
                        Timber.e(error);
                        // A 5xx ends the login; any other error, for example a 4xx or a failure
                        // without HTTP status, re-enters performLogin, where the state machine
                        // allows one more attempt.
                        if(!handleIf500(error)) {
                            // we got non-backend error, already logged on previous line
                            performLogin(login, password);
                        }
                    }
                });
    }

    private boolean handleIf500(Throwable error) {
        if (error instanceof HttpException) {
            HttpException exception = (HttpException) error;
            final int code = exception.code();
            // Every status from 500 to 599 is reported under one code: a 503, for example, appears
            // as error.code 500.
            if( (code >= 500) && (code < 600)) {
                AuthenticationStateEvent err = newState(State.LOGIN_ERROR);
                err.addData("error.code", 500);
                onNextState(err);
                return true;
            }
        }

        return false;

    }

    private void handleLoginTimeout() {
        AuthenticationStateEvent state = newState(State.LOGIN_ERROR);
        state.addData("error.message", TIMEOUT_ERROR_MESSAGE);
        onNextState(state);
    }

    private void onLoginSuccess(LoginResponse response) {
        // Starts as a plain LOGIN_ERROR, which is what gets emitted when the token is expired or
        // faulty or when any step below throws, for example on a missing session summary.
        AuthenticationStateEvent stateEvent = newState(State.LOGIN_ERROR);
        try {
            String sessionId = response.getSessionId();
            String authenticationKey = response.getPhysicalDevice().getAuthenticationKey();
            String subscriptionToken = response.getData().getSubscriptionToken();
            String emailVerificationExpirationDate = response.getSessionSummary().getEmailVerificationExpiration();
            String email = response.getSessionSummary().getEmail();
            String firstName = response.getSessionSummary().getFirstName();
            String lastName = response.getSessionSummary().getLastName();
                // readInfoFromToken returns true for an expired or faulty token, and by then it
                // has already stored user id, country and subscription types.
                if (! readInfoFromToken(subscriptionToken)) {
                    repository.saveLastVerifyReminderTime(0);
                    if (isCloseToEmailVerifyExpiry(emailVerificationExpirationDate)) {
                        // Near verification expiry the login stops here with no session saved and
                        // emits a forced-verify LOGIN_ERROR.
                        onLoginVerifyExpired(VERIFY_CLOSE_TO_EXPIRY);
                        return;
                    } else {
                      // Turns the validity window read by readInfoFromToken into an
                      // elapsed-realtime deadline before the token and session data are stored.
                      saveAscendonTokenExpiry();
                      repository.saveAscendonToken(subscriptionToken);
                      repository.saveSessionId(sessionId);
                      repository.saveAuthenticationKey(authenticationKey);
                      repository.saveUserEmail(email);
                      repository.saveEmailExpiryDate(emailVerificationExpirationDate);
                      repository.saveUserEmailExpired(false);
                      repository.saveUserFirstName(firstName);
                      repository.saveUserLastName(lastName);
                      // Armed after the deadline is saved, because its delay is derived from that
                      // stored value.
                      setupTokenUpdateTimer();
                      if (isPersistentIdCallRequired()){
                          fetchMarketingToken();}

                        // A missing or empty expiry date means no verification is pending.
                        if(!isEmailVerified(emailVerificationExpirationDate)) {
                            stateEvent = newVerifyState(State.LOGIN_SUCCESS);
                        } else {
                            stateEvent = newState(State.LOGIN_SUCCESS);
                        }
                }
            }
        } catch (Exception ex) {
                Timber.e(ex);
        }
        onNextState(stateEvent);
    }

    private AuthenticationStateEvent newForceVerifyState(State state) {
        AuthenticationStateEvent stateEvent = newState(state);
        stateEvent.addData(KEY_IS_FORCE_VERIFY, true);
        return stateEvent;
    }

    private AuthenticationStateEvent newVerifyState(State state) {
        AuthenticationStateEvent stateEvent = newState(state);
        stateEvent.addData(KEY_IS_VERIFY, true);
        return stateEvent;
    }

    /**
     * Parses the token and, whatever its validity, updates in-memory expiry, country and
     * subscriber id, the analytics subscriber attribute and the repository; returns true when the
     * payload is expired or faulty, so callers treat false as usable.
     */
    private boolean readInfoFromToken(String subscriptionToken) {
        TokenPayload tokenPayload = parseJwt(subscriptionToken);
        ascendonTokenExpiry = tokenPayload.getExpiryMillis();
        ascendonTokenIssuedAt = tokenPayload.getIssuedMillis();
        country = tokenPayload.getCountry();
        subscriberId = tokenPayload.getSubscriberId();
        // An empty subscriber id is reported to analytics as "Anonymous"; a null one throws a
        // NullPointerException here.
        if (subscriberId.isEmpty()) {
            newRelicSessionAttributesInteractor.setSubscriberId("Anonymous");
        } else {
            newRelicSessionAttributesInteractor.setSubscriberId(subscriberId);
        }

        Timber.tag("--->").d("%s", tokenPayload);

        repository.saveUserId(subscriberId);
        repository.saveSubscriberCountry(country);
        repository.saveSubscriptionTypesFromAscendon(tokenPayload.getSubscribedProduct());

        return tokenPayload.getExpiredOrFaulty();
    }

    /** Extracts ascendon token from a Ping subscription JWT payload and stores session data.
     * Returns {@code false} without persisting anything when the token is expired or faulty,
     * {@code true} otherwise. */
    private boolean saveInfoFromPingSubscriptionToken(String subscriptionJwt, TokenPayload tokenPayload) {
        if (tokenPayload.getExpiredOrFaulty()) {
            Timber.w("Ping subscription token expired or faulty, retaining existing ascendon token");
            return false;
        }
        // Fields change only past the validity check, so a rejected token leaves the previous
        // session values in memory and in storage.
        ascendonTokenExpiry = tokenPayload.getExpiryMillis();
        ascendonTokenIssuedAt = tokenPayload.getIssuedMillis();
        country = tokenPayload.getCountry();
        subscriberId = tokenPayload.getSubscriberId();

        if (subscriberId.isEmpty()) {
            newRelicSessionAttributesInteractor.setSubscriberId("Anonymous");
        } else {
            newRelicSessionAttributesInteractor.setSubscriberId(subscriberId);
        }

        Timber.i("Ping TokenPayload ---> %s", tokenPayload);

        repository.saveAscendonToken(subscriptionJwt);
        repository.saveUserId(subscriberId);
        repository.saveSubscriberCountry(country);
        repository.saveSessionId(tokenPayload.getSessionId());
        repository.saveSubscriptionTypesFromAscendon(tokenPayload.getSubscribedProduct());
        // Names are written only when present, otherwise the stored names are kept.
        if (!TextUtils.isEmpty(tokenPayload.getFirstName())) {
            repository.saveUserFirstName(tokenPayload.getFirstName());
        }
        if (!TextUtils.isEmpty(tokenPayload.getLastName())) {
            repository.saveUserLastName(tokenPayload.getLastName());
        }
        saveEmailVerificationFromToken(tokenPayload);
        return true;
    }

    /**
     * Persists email-verification expiry derived from the Ping subscription token payload.
     */
    private void saveEmailVerificationFromToken(TokenPayload tokenPayload) {
        // Written for every accepted token, with the expired flag reset to false.
        repository.saveEmailExpiryDate(getEmailVerificationExpiryDate(tokenPayload));
        repository.saveUserEmailExpired(false);
    }

    private void saveAscendonTokenExpiry() {
        // Uses the token's own validity span rather than its absolute expiry, so the device's wall
        // clock does not enter. Example: issued 1,000,000 and expiry 4,600,000 give 3,600,000 ms;
        // at elapsedRealtime 50,000 the stored deadline is 3,650,000.
        long validityInMillis = ascendonTokenExpiry - ascendonTokenIssuedAt;
        long ascendonTokenExpirySystemClockMillis = elapsedRealtime() + validityInMillis;
        repository.saveAscendonTokenExpirySystemClockMillis(ascendonTokenExpirySystemClockMillis);
    }

    @Override
    public void performSilentLogin() {
        State lastState = getLastState();
        // Silent-login retries are counted by state: the default branch starts, IN_PROGRESS allows
        // one more non-SSO attempt, and SECOND_ATTEMPT clears the session and ends in
        // SILENT_LOGIN_ERROR. The response handlers retry by re-entering here.
        switch (lastState) {
            case SILENT_LOGIN_IN_PROGRESS:
                // Ping: a silent login is already in flight — ignore duplicate triggers.
                if (configuration.isSsoPingEnabled()) {
                    Timber.d("---> Ping silent login already in progress, skipping duplicate trigger");
                    break;
                }
                onNextState(newState(State.SILENT_LOGIN_SECOND_ATTEMPT_IN_PROGRESS));
                performSilentLoginWithProtectionAsync();
                break;
            case SILENT_LOGIN_SECOND_ATTEMPT_IN_PROGRESS:
                setSilentLoginErrorState();
                break;
            default:
                // Any other state, including SILENT_LOGIN_TRIGGERED_BY_TIMER, starts a fresh
                // attempt.
                onNextState(newState(State.SILENT_LOGIN_IN_PROGRESS));
                if (configuration.isSsoPingEnabled()) {
                    performPingSilentLogin();
                } else {
                    performSilentLoginWithProtectionAsync();
                }
                break;
        }
    }

    /**
     * Refreshes the subscriber details and Ascendon token of a Ping session via the
     * retrieve-subscriber call. Retries up to {@link #MAX_RETRIEVE_SUBSCRIBER_RETRIES} times on
     * failure; auth errors are not retried.
     */
    private void performPingSilentLogin() {
        // Kept in compositeDisposable so performPingLogout can cancel it. The 30-second timeout
        // sits after the retries, so it bounds all attempts together; its TimeoutException is not
        // an auth error and leads to a reconnect wait.
        compositeDisposable.add(
                io.reactivex.Single
                        .defer(() -> {
                            // defer rebuilds the headers and the request on every subscription, so
                            // each retry sends freshly built headers.
                            Map<String, String> subscriberHeaders =
                                    headersBuilder.buildFor(Api.RETRIEVE_SUBSCRIBER);
                            return sessionService.retrieveSubscriber(subscriberHeaders, true);
                        })
                        .map(response -> {
                            if (!response.isSuccessful()) {
                                throw new retrofit2.HttpException(response);
                            }
                            return response;
                        })
                        .retry(MAX_RETRIEVE_SUBSCRIBER_RETRIES, err -> {
                            if (isPingAuthError(err)) return false;
                            Timber.w("---> Ping silent login failed, retrying: %s", err.getMessage());
                            return true;
                        })
                        .timeout(PING_SILENT_LOGIN_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> onPingSubscriberRefreshed(response.body()),
                                this::onPingSilentLoginError
                        )
        );
    }

    private void onPingSilentLoginError(Throwable error) {
        Timber.e(error, "---> Ping silent login failed after retries");
        // Auth errors end the session; anything else, timeouts included, schedules another try
        // after a growing delay.
        if (isPingAuthError(error)) {
            setSilentLoginErrorState();
        } else {
            tryToUpdateTokenAfterConnectionIssue();
        }
    }

    /** Returns {@code true} for 401/403 — neither retrying nor rescheduling will help. */
    private static boolean isPingAuthError(Throwable error) {
        if (error instanceof PingRefreshException) {
            return ((PingRefreshException) error).isAuthError;
        }
        if (error instanceof retrofit2.HttpException) {
            int code = ((retrofit2.HttpException) error).code();
            return code == HTTP_UNAUTHORIZED || code == HTTP_FORBIDDEN;
        }
        return false;
    }

    /**
     * Called when the retrieve-subscriber call succeeds for a Ping silent login.
     * Persists the updated F1 token payload (if present) and reschedules the timer.
     */
    private void onPingSubscriberRefreshed(RetrieveSubscriberResponse response) {
        // A successful refresh resets the reconnect back-off.
        tokenUpdateIncrementalDelaySeconds = 0;
        if (response != null) {
            saveSubscriberDetails(response.getSubscriber());
            // Guard against a missing data block
            String token = response.getData() != null ? response.getData().getSubscriptionToken() : null;
            // A missing or empty token leaves the stored subscription data as it was; only the
            // subscriber's names and email are updated.
            if (!TextUtils.isEmpty(token)) {
                TokenPayload payload = parseJwt(token);
                if (saveInfoFromPingSubscriptionToken(token, payload)) {
                    saveAscendonTokenExpiry();
                }
            }
        }
        // The timer and the refresher restart on every success, whether or not a new token was
        // accepted.
        setupTokenUpdateTimer();
        pingAccessTokenRefresher.start();

        // Same verification check as after login, but every branch emits SILENT_LOGIN_SUCCESS:
        // near expiry adds the force flag, a pending date adds the verify flag.
        String expiryDate = repository.getEmailExpiryDate();
        if (isCloseToEmailVerifyExpiry(expiryDate)) {
            onNextState(newForceVerifyState(State.SILENT_LOGIN_SUCCESS));
        } else {
            onNextState(isEmailVerified(expiryDate)
                    ? newState(State.SILENT_LOGIN_SUCCESS)
                    : newVerifyState(State.SILENT_LOGIN_SUCCESS));
        }
    }

    /**
     * Persists first name, last name, and email from a {@link Subscriber} body to the session
     * repository, skipping empty values.
     */
    private void saveSubscriberDetails(Subscriber subscriber) {
        if (subscriber == null) return;
        if (!TextUtils.isEmpty(subscriber.getFirstName())) {
            repository.saveUserFirstName(subscriber.getFirstName());
        }
        if (!TextUtils.isEmpty(subscriber.getLastName())) {
            repository.saveUserLastName(subscriber.getLastName());
        }
        if (!TextUtils.isEmpty(subscriber.getEmail())) {
            repository.saveUserEmail(subscriber.getEmail());
        }
    }

    private void setSilentLoginErrorState() {
        // The stored session is cleared before publishing, so listeners already see isLoggedIn()
        // as false when they react.
        repository.clearSession();
        onNextState(newState(State.SILENT_LOGIN_ERROR));
    }

    private void performSilentLoginWithProtectionAsync() {
        // The silent login starts only after the protection token is delivered.
        impervaUseCase.getTokenAsync(this::performSilentLoginAsync);
    }

    private void performSilentLoginAsync(String protectionToken) {
        final Map<String, String> headers = headersBuilder.buildFor(Api.CSG_SILENT_LOGIN);
        putNotNull(headers, "X-D-Token", protectionToken);

        final String authenticationKey = repository.getAuthenticationKey();
        // Without a stored authentication key no request is made; the session is cleared and
        // SILENT_LOGIN_ERROR published directly.
        if (authenticationKey == null)   {
            Timber.e("Can't perform silent login. Authentication Key not found!");
            repository.clearSession();
            onNextState(newState(State.SILENT_LOGIN_ERROR));
        } else {
            final SilentLoginRequest body = new SilentLoginRequest.Builder()
                    .withDeviceId(deviceId)
                    .withAuthenticationKey(authenticationKey)
                    .withLanguage(languageInfoProvider.getIetfLanguage())
                    .withDistributionChannel(configuration.getDistributionChannel())
                    .build();

            sessionService //
                    .silentLogin(headers, body) //
                    .map(response->{
                        // The body, or for error statuses the parsed error body, which may be
                        // null.
                        SilentLoginResponse responseBody = getSilentLoginResponseBody(response);
                        authAnalytics.reportSilentLoginResult(response, responseBody);
                        // Only the silent login started by verifyEmail is reported as a
                        // verification attempt; the flag is cleared on its first response so later
                        // logins are not reported.
                        if (isVerifyEmailRequest) {
                            Long subCode = getFaultSubCode(responseBody);
                            String subCodeStr = subCode != null ? subCode.toString()  : null;
                            verifyAnalyticsInteractor.reportVerifyAttempt(response.code() + "", subCodeStr, getFaultDisplayName(responseBody));
                            isVerifyEmailRequest = false;
                        }

                        if(response.isSuccessful()){
                            return responseBody;
                        } else {
                            // we might have no body in case of 5xx errors here
                            throw new SilentLoginError(response, responseBody);
                        }
                    })
                    .subscribeOn(Schedulers.io()) //
                    .observeOn(AndroidSchedulers.mainThread()) //
                    .subscribe(response-> {

                        try {
                            // A 2xx body is checked in order: expired verification, clean success,
                            // then any fault, which re-enters performSilentLogin for the bounded
                            // retry. An exception while handling success also retries.
                            if (isVerifyExpired(response)) {
                                onSilentLoginVerifyExpired();
                            } else if (response.getFault() == null) {
                                onSilentLoginSuccess(response);

                            } else {
                                Fault fault = response.getFault();
                                if (fault != null) {
                                    Timber.w("Silent login if failed. %s", fault);
                                    performSilentLogin(); // retry
                                }
                            }
                        } catch(Exception ex) {
                            Timber.e(ex);
                            performSilentLogin(); // retry
                        }
                    }, throwable -> {
                        Timber.e(throwable);
                        // Connection failures do not use up a retry: they publish
                        // SILENT_LOGIN_WAITING_FOR_CONNECTION_RECOVERY and schedule another
                        // attempt after a growing delay.
                        if(isConnectionIssue(throwable)) {
                            tryToUpdateTokenAfterConnectionIssue();
                        } else {
                            // Errors that are neither connection issues nor SilentLoginError end
                            // the session at once.
                            if(!(throwable instanceof SilentLoginError)) {
                                setSilentLoginErrorState();
                            } else {
                                State lastState = getLastState();
                                SilentLoginError error = (SilentLoginError)throwable;
                                int code = error.getResponse().code();
                                // A backend error on the second attempt is reported with its HTTP code.
                                if( (lastState == State.SILENT_LOGIN_SECOND_ATTEMPT_IN_PROGRESS) &&
                                        isBackendError(code)) {

                                    AuthenticationStateEvent stateEvent = newState(State.SILENT_LOGIN_ERROR);
                                    stateEvent.addData("error.code", code);
                                    onNextState(stateEvent);
                                } else {
                                    // A null error body yields code 0, which never equals
                                    // CODE_VERIFY_EMAIL_EXPIRED, so it falls to the retry; a
                                    // matching top-level code ends in a forced-verify
                                    // SILENT_LOGIN_ERROR.
                                    long subCode = getSilentLoginErrorCode(error.getErrorBody());
                                    if (CODE_VERIFY_EMAIL_EXPIRED == subCode) {
                                        onNextState(newForceVerifyState(State.SILENT_LOGIN_ERROR));
                                    } else {
                                        performSilentLogin(); // retry
                                    }
                                }
                            }
                        }
                    });
        }
    }

    private void tryToUpdateTokenAfterConnectionIssue() {
        // Example: three connection failures in a row wait 5, 10 and 15 seconds before the next
        // silent login.
        tokenUpdateIncrementalDelaySeconds += TOKEN_UPDATE_NEXT_ATTEMPT_DELAY;
        onNextState(newState(State.SILENT_LOGIN_WAITING_FOR_CONNECTION_RECOVERY));
        Timber.d("Trying to recover after a connection issue in %s sec", tokenUpdateIncrementalDelaySeconds);
        setupTokenUpdateTimerInternal(tokenUpdateIncrementalDelaySeconds);
    }

    private void onSilentLoginSuccess(SilentLoginResponse response) {
        tokenUpdateIncrementalDelaySeconds = 0;
        String authenticationKey = response.getAuthenticationKey();
        String sessionId = response.getSessionId();
        String subscriptionToken = response.getData().getSubscriptionToken();
        String expirationDate = response.getSubscriber().getEmailVerificationExpiration();
        String email = response.getSubscriber().getEmail();
        String firstName = response.getSubscriber().getFirstName();
        String lastName = response.getSubscriber().getLastName();
        Timber.v("Email verification end date %s ", expirationDate);

        // readInfoFromToken has already rewritten in-memory and stored user data before this
        // check; an expired or faulty token re-enters performSilentLogin as a retry.
        if (readInfoFromToken(subscriptionToken)) {
            // subscription is time-restricted and expired or faulty
            performSilentLogin(); // retry
        } else if (isVerifyExpired(response)) {
            onSilentLoginVerifyExpired();
        } else { // subscription is current - all set!
                saveAscendonTokenExpiry();
                repository.saveAscendonToken(subscriptionToken);
                repository.saveSessionId(sessionId);
                repository.saveAuthenticationKey(authenticationKey);
                repository.saveUserEmail(email);
                repository.saveEmailExpiryDate(expirationDate);
                repository.saveUserEmailExpired(false);
                repository.saveUserFirstName(firstName);
                repository.saveUserLastName(lastName);

            // Armed after the new deadline is stored, so the next refresh is timed from this
            // token.
            setupTokenUpdateTimer();
            if (isPersistentIdCallRequired()) {
                fetchMarketingToken();
            }

            // Near expiry still counts as success but carries the force flag; the session data
            // above is already saved.
            if(isCloseToEmailVerifyExpiry(expirationDate)) {
                onSilentLoginCloseToExpiry();
            } else {
                onNextState(isEmailVerified(expirationDate) ?
                    newState(State.SILENT_LOGIN_SUCCESS) : newVerifyState(State.SILENT_LOGIN_SUCCESS));
            }
        }
    }

    @Override
    public void setupTokenUpdateTimer() {
        long triggerDelaySeconds = getSecondsTillNextTokenCheck();
        setupTokenUpdateTimerInternal(triggerDelaySeconds);
    }

    private void setupTokenUpdateTimerInternal(long triggerDelaySeconds) {
        // Only one timer exists at a time; any earlier one is disposed first.
        unsubscribeTokenUpdateTimer();
        Timber.d("---> Setup Ascendon token update after %s minutes (%s hours)",
                triggerDelaySeconds / 60, triggerDelaySeconds / 3600);
        // Fires once on a computation thread and publishes TRIGGERED_BY_TIMER, which sends
        // performSilentLogin into its default branch for a fresh attempt.
        tokenUpdateSubscription = Flowable
                .timer(triggerDelaySeconds, TimeUnit.SECONDS) //
                .subscribeOn(Schedulers.computation()) //
                .observeOn(Schedulers.computation())
                .subscribe(timerTick -> {
                    onNextState(newState(State.SILENT_LOGIN_TRIGGERED_BY_TIMER));
                    unsubscribeTokenUpdateTimer();
                    performSilentLogin();
                    Timber.d("---> Background Ascendon token update");
                });
    }

    private long getSecondsTillNextTokenCheck() {
        // Both values are on the elapsed-realtime clock. Example: deadline 3,600,000 ms and now
        // 600,000 ms leave 3000 s; with an 1800 s default period the result is 1800 - 10 = 1790 s,
        // with 86400 s it is 3000 - 10 = 2990 s.
        long nowSeconds = elapsedRealtime() / 1000;
        long nextCheckSeconds = repository.getAscendonTokenExpirySystemClockMillis() / 1000;
        long secondsLeft = nextCheckSeconds - nowSeconds;
        long defaultPeriod = configuration.getAscendonTokenRefreshPeriodSeconds();

        Timber.d("---> Ascendon token expires in %s minutes (%s hours)",
                secondsLeft / 60, secondsLeft / 3600);

        // No stored deadline, a passed deadline or one beyond the default period all fall back to
        // the default period.
        if(nextCheckSeconds == 0
                || (secondsLeft <= 0)
                || (defaultPeriod < secondsLeft)) {
            secondsLeft = defaultPeriod;
        }

        // Delays of 10 s or less are used unchanged; a zero default period gives a timer that
        // fires at once.
        if (secondsLeft > 10) // safety margin for clock inaccuracies
            secondsLeft -= 10;

        return secondsLeft;
    }

    @Override
    public void unsubscribeTokenUpdateTimer() {
        // Does nothing when no timer is held or it is already disposed; the reference is dropped
        // after disposal.
        if (tokenUpdateSubscription != null && !tokenUpdateSubscription.isDisposed()) {
            Timber.d("---> unsubscribe Ascendon Token Update");
            tokenUpdateSubscription.dispose();
            tokenUpdateSubscription = null;
        }
    }

    @Override
    public boolean isRequiredToUpdateAscendonToken() {
        // Checks run in order: without a session, or with SSO enabled, no update is needed here; a
        // pending email verification always needs one; otherwise the stored token is stale when
        // its elapsed-clock deadline has passed or its payload is expired or faulty.
        if (!isLoggedIn()) {
            return false;
        } else if (configuration.isSsoPingEnabled()) {// Ping sessions manage their own token refresh
            return false;
        } else  if (isEmailVerificationEnabled() && isEmailVerificationRequired())
            return true;
        else {
            String ascendonToken = repository.getAscendonToken();
            if (TextUtils.isEmpty(ascendonToken)) {
                return false;
            } else {
                // readInfoFromToken runs only when the deadline has not passed, and it also
                // rewrites in-memory and stored user data from the token.
                return (repository.getAscendonTokenExpirySystemClockMillis() <  elapsedRealtime())
                        || readInfoFromToken(ascendonToken);
            }
        }
    }

    @Override
    public State getLastState() {
        // issuer.getValue() is non-null once the constructor has seeded it; this reads the
        // replayed state, not the live stream.
        return issuer.getValue().getState();
    }

    // -----------------------------------------------------------------------------------------------
    // Utils
    // -----------------------------------------------------------------------------------------------

    private static AuthenticationStateEvent newState(State state){
        return AuthenticationStateEvent.create(state);
    }

    @Override
    public Flowable<SubscriptionPurchase> getSubscriptionPurchaseDetails(String deviceId, String contactKey) {
        // Only schedules the request; there is no login check and no analytics, unlike
        // submitOrder.
        final Map<String, String> headers = headersBuilder.buildFor(Api.CSG_SUBSCRIPTION_PURCHASE_DETAILS);
        return sessionService.getSubscriptionPurchase(deviceId, contactKey, headers)
                             .subscribeOn(Schedulers.io())
                             .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BillingResponse> submitOrder(PurchaseInfo purchaseInfo, String currencyCode, long priceInBaseUnits, int quantity) {
        // A logged-out user gets an error stream and no request is sent.
        if(isLoggedIn()) {
            final Map<String, String> headers = headersBuilder.buildFor(Api.CSG_SUBMIT_ORDER);
            final BillingRequest body = AuthenticationExtensionsKt.createPurchaseBillingRequest(purchaseInfo);
            String externalReference = purchaseInfo.getExternalReference();
            boolean isFreeTrial = purchaseInfo.getFreeTrial();
            boolean isIntroPricing = purchaseInfo.getIntroPricing();
            // Analytics see each outcome before bodyOrThrow: doOnNext gets every Response, error
            // statuses included, and doOnError gets failures without a response. Purchases from
            // the upgrades page go to the upgrade-journey report as a NEW transaction.
            return sessionService.submitOrder(headers, body)
                    // Gives the store time to process the purchase
                    .delay(TIME_TO_ALLOW_STORE_PROCESS_PURCHASE, TimeUnit.SECONDS)
                    .doOnError(err -> {
                        if(purchaseInfo.isFromUpgradesPage()){
                            reportSubmitOrderOnUpgradeJourneyAnalytics(null, purchaseInfo, TransactionType.NEW, err);
                        }else {
                            reportSubmitOrderAnalyticsError(externalReference, isFreeTrial, isIntroPricing,//
                                    err, currencyCode, priceInBaseUnits, quantity);
                        }
                    })
                    .doOnNext(response -> {
                        if(purchaseInfo.isFromUpgradesPage()){
                            reportSubmitOrderOnUpgradeJourneyAnalytics(response, purchaseInfo, TransactionType.NEW, null);
                        }else {
                            reportSubmitOrderAnalyticsResult(externalReference, isFreeTrial, isIntroPricing, //
                                    response, currencyCode, priceInBaseUnits, quantity);
                        }
                    })
                    .map(AuthenticationUseCaseImpl::bodyOrThrow)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return Flowable.error(new Throwable("Can't submit order info for logged out user!"));
        }

    }

    @Override
    public Flowable<BillingResponse> submitModifyOrder(PurchaseInfo purchaseInfo) {
        if(isLoggedIn()) {
            final Map<String, String> headers = headersBuilder.buildFor(Api.CSG_SUBMIT_MODIFY_ORDER);
            final BillingUpdateRequest body = AuthenticationExtensionsKt.createBillingUpdateRequest(purchaseInfo);
            // Every outcome is reported as an UPGRADE transaction; because observeOn comes first,
            // the analytics callbacks run on the main thread.
            return sessionService.submitModifyOrder(headers, body)
                    // Gives the store time to process the purchase
                    .delay(TIME_TO_ALLOW_STORE_PROCESS_PURCHASE, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(err-> {
                        reportSubmitOrderOnUpgradeJourneyAnalytics(null, purchaseInfo, TransactionType.UPGRADE, err );})
                    .doOnNext(response-> {
                        reportSubmitOrderOnUpgradeJourneyAnalytics(response, purchaseInfo, TransactionType.UPGRADE, null );})
                    .map(AuthenticationUseCaseImpl::bodyOrThrow);
        } else {
            return Flowable.error(new Throwable("Can't submit order info for logged out user!"));
        }
    }


    static <T> T bodyOrThrow(Response<T> response) {
        // Turns a non-2xx into HttpException; a 2xx without body returns null, which an Rx map
        // rejects with a NullPointerException.
        if (!response.isSuccessful()) throw new HttpException(response);
        return response.body();
    }
    private void reportSubmitOrderOnUpgradeJourneyAnalytics(Response<BillingResponse> response,
                                                    PurchaseInfo purchaseInfo,
                                                    TransactionType transactionType,
                                                    Throwable throwable){

        //── errorType   ── HTTP, TIMEOUT, CUSTOM ──────────────────────────────
        String resultCode ;
        // Defaults describe a success, HTTP 200 and no error fields; the branches below overwrite
        // them.
        String message = null;
        int httpResponseCode = 200;
        String errorCode = null;
        ErrorType errorType = null;

        if (response != null){
            Fault fault = getFault(response);
            // A fault in the body is classed as CUSTOM even with HTTP 200; only a fault-free
            // success is OK.
            if (fault!= null){  //API_Failure
                resultCode = "KO";
                errorType = ErrorType.CUSTOM;
                message = fault.getMessage();
                errorCode = String.valueOf(fault.getCode());
            } else if (response.isSuccessful()) { //Onsucces
                resultCode = "OK";

            } else { //API_DownResponse
                resultCode = "KO";
                errorType = ErrorType.HTTP;
                httpResponseCode = response.code();
                // For a non-2xx the status plus the parsed error body's code and message are
                // reported.
                ErrorResponse errorResponse = getResponseErrorBody(response);
                errorCode = errorResponse.getErrorCode();
                message = errorResponse.getMessage();
            }

        } else  { //API_DownTimeout && API_DownRequest
            // With no response the class defaults to TIMEOUT; it becomes HTTP only when the
            // throwable's cause is an HttpException whose body parses. A parse failure is logged
            // and keeps the fields set so far.
            resultCode = "KO";
            errorType = ErrorType.TIMEOUT;
            if (throwable != null){ //API_DownRequest
                Throwable cause = throwable.getCause();
                try {
                    if (cause instanceof HttpException) {
                        ErrorResponse errorResponse = getErrorBody((HttpException) cause);
                        errorType = ErrorType.HTTP;
                        httpResponseCode = errorResponse.getHttpResponseCode();
                        errorCode = errorResponse.getErrorCode();
                        message = errorResponse.getMessage();
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }

        newRelicPurchaseAnalyticsInteractor.onSubmitOrderOnUpgradeJourney(resultCode,
                httpResponseCode, transactionType.name(), purchaseInfo.getCurrentEntitlement(),
                purchaseInfo.getCurrentPlan(), purchaseInfo.getProductId(), errorType , errorCode, message);
    }

    private void reportSubmitOrderAnalyticsResult(String externalReference, boolean isFreeTrial, boolean isIntroPricing,
                                                  Response<BillingResponse> result, String currencyCode, long priceInBaseUnits, int quantity) {
        // A fault in the body gives KO with its message, and its code as status; no fault, an
        // empty body included, gives OK. The HTTP code is sent as the fixed text "200".
        Fault fault = getFault(result);
        String desc = "";
        String resultCode = "";
        String status = "";
        if (fault == null){
            resultCode = "OK";
        }else {
            desc = fault.getMessage();
            resultCode = "KO";
            status = String.valueOf(fault.getCode());
        }
        newRelicPurchaseAnalyticsInteractor.onSubmitOrder(resultCode, desc ,"" , status, String.valueOf(200),
                externalReference, isFreeTrial, isIntroPricing, subscriberId ,currencyCode,priceInBaseUnits, quantity );
    }

    private Fault getFault(Response<BillingResponse> result){
        if (result == null) return null;
        BillingResponse response= result.body();
        if (response != null) return response.getFault();
        return null;
    }


    private void reportSubmitOrderAnalyticsError(String externalReference, boolean isFreeTrial, boolean isIntroPricing,
                                                 Throwable throwable, String currencyCode, long priceInBaseUnits, int quantity) {
        // Only errors whose cause is an HttpException are reported; a throwable that is itself an
        // HttpException, or has another cause, sends nothing.
        Throwable cause = throwable.getCause();
        try {
            if (cause instanceof HttpException) {
                HttpException errorException = (HttpException)cause;
                ErrorResponse errorResponse = getErrorBody(errorException);
                newRelicPurchaseAnalyticsInteractor.onSubmitOrder(errorResponse.getResultCode(),
                            errorResponse.getMessage() ,
                            errorResponse.getErrorDescription(),
                            "",
                            String.valueOf(errorException.code()), externalReference, isFreeTrial, isIntroPricing, subscriberId,
                            currencyCode, priceInBaseUnits, quantity);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public Single<RegisterResponse> registerUser(RegistrationInfo registrationInfo) {
        final Map<String, String> headers = headersBuilder.buildFor(Api.CSG_CREATE_SUBSCRIBER);

        // Each consent value is wrapped in a one-element list and stored under its property name
        // in the additional properties.
        List<String> marketingCountryList = new ArrayList<>();
        marketingCountryList.add(registrationInfo.getLocation());
        List<String> consentOTTList = new ArrayList<>();
        consentOTTList.add(registrationInfo.getMarketConsent());
        List<String> consentOTTTCList = new ArrayList<>();
        consentOTTTCList.add(registrationInfo.getTc());

        List<AdditionalProperties> additionalProperties = new ArrayList<>();
        addProperty(additionalProperties, "Marketing_Country", marketingCountryList);
        addProperty(additionalProperties, "ConsentContact", consentOTTList);
        addProperty(additionalProperties, "ConsentOttTC", consentOTTTCList);

        String ietfLanguage = languageInfoProvider.getIetfLanguage();
        RegisterRequest request = new RegisterRequest(
                false,
                new Credentials(registrationInfo.getEmail(),
                                registrationInfo.getPassword(),
                                "Mother's maiden name",
                                "Smith"),
                new com.zalnono.f1.net.model.register.Subscriber(0,
                                registrationInfo.getDob(),
                                registrationInfo.getEmail(),
                                registrationInfo.getForename(),
                                registrationInfo.getGender(),
                                registrationInfo.getLocation(),
                                ietfLanguage,
                                registrationInfo.getSurname(),
                                1,
                                additionalProperties));
        return sessionService.registerUser(headers, request)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
    }

    private static void addProperty(List<AdditionalProperties> propsList, String key, List<String> value) {
        propsList.add(new AdditionalProperties(key, value));
    }

    @Override
    public boolean isEmailVerificationRequired() {
        // A non-empty stored expiry date is the marker of a pending verification; password and
        // silent login save it from the response, the SSO path from the token.
        return !TextUtils.isEmpty(repository.getEmailExpiryDate());
    }

    @Override
    public String getUserEmail() {
        return repository.getUserEmail();
    }

    @Override
    public Single<ResendResponse> resendEmail(String email) {
        final Map<String, String> headers = headersBuilder.buildFor(Api.CSG_RESEND_SUBSCRIBER_ACTIVATION_EMAIL);
        final ResendRequest request = new ResendRequest(email);
        return sessionService.resendEmail(headers, request) //
                .map(response -> {
                    // The status code is reported for every response before toBody turns a non-2xx
                    // into HttpException.
                    verifyAnalyticsInteractor.reportVerifyResendEmail(response.code()+"");
                    return toBody(response);
                }) //
                .subscribeOn(Schedulers.io()) //
                .observeOn(AndroidSchedulers.mainThread());
    }

    private boolean isCloseToEmailVerifyExpiry(String expiryDate) {
        // Returns false when the feature is off or nothing is pending. Example: expiry 90 minutes
        // ahead with a 120-minute force reminder gives 90 <= 120, so true; an expiry already past
        // gives a negative gap and is also true.
        if(!isEmailVerificationEnabled()) {
           return false;
        }
        else if(isEmailVerified(expiryDate)) {
            return false;
        } else {
            long expiryTimeMinutes;
            long closeToExpiryMinutes;
            long nowMinutes;
            try {
                OffsetDateTime expiryDateTime = OffsetDateTime.parse(expiryDate);
                expiryTimeMinutes = expiryDateTime.toInstant().toEpochMilli()/1000/60;
                closeToExpiryMinutes = configuration.getEmailVerification().getForceReminderInMinutes();
                nowMinutes = System.currentTimeMillis()/1000/60;
            } catch (DateTimeParseException e) {
                Timber.e("Failed to parse 'email expiry time': %s", e.toString());
                return false; // we are optimistic and let users in
            }
            return (expiryTimeMinutes - nowMinutes) <= closeToExpiryMinutes;
        }
    }

    private boolean isEmailVerificationEnabled() {
        return configuration.getEmailVerification().isEnabled();

    }

    private boolean isEmailVerified(String expiryDate) {
        // Verified here means no pending expiry date, not a flag from the server.
        return (expiryDate == null) || expiryDate.isEmpty();
    }

    private void onSilentLoginVerifyExpired() {
        // this is a pure UI-relevant event, without any data changes
        onNextState(newForceVerifyState(State.SILENT_LOGIN_ERROR));
    }

    private void onSilentLoginCloseToExpiry() {
        onNextState(newForceVerifyState(State.SILENT_LOGIN_SUCCESS));
    }

    private void onLoginVerifyExpired(String emailVerificationState) {
        onNextState(newForceVerifyState(State.LOGIN_ERROR));
    }

    /**
     * Silent login can signal expiry through its top-level code or the fault sub-code; password
     * login only checks the fault. With the feature off neither counts.
     */
    private boolean isVerifyExpired(SilentLoginResponse response) {
        if(!isEmailVerificationEnabled()) {
            return false;
        } else {
            return isVerifyExpiredCode(response.getCode())
                    || isVerifyExpiredFault(response.getFault());
        }
    }

    private boolean isVerifyExpired(LoginResponse response) {
        if(!isEmailVerificationEnabled()) {
            return false;
        } else {
            return isVerifyExpiredFault(response.getFault());
        }
    }

    private boolean isVerifyExpiredCode(Code code) {
        return ((code != null) &&
                (CODE_VERIFY_EMAIL_EXPIRED == code.getValue()));
    }

    private boolean isVerifyExpiredFault(Fault fault) {
            return (fault != null) &&
                  (CODE_VERIFY_EMAIL_EXPIRED == fault.getSubCode());

    }

    @Override
    public void verifyEmail() {
        // Set before the call so the response mapping in performSilentLoginAsync reports it; the
        // request itself goes through the normal silent-login state machine.
        isVerifyEmailRequest = true;
        performSilentLogin();
    }

    private <T> T toBody(Response<T> response) {
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        return response.body();
    }

    private long getSilentLoginErrorCode(SilentLoginResponse errorBody) {
        // 0 stands for no code and never equals CODE_VERIFY_EMAIL_EXPIRED.
        long errCode = 0;
        if ((errorBody != null) && (errorBody.getCode() != null)) {
            errCode = errorBody.getCode().getValue();
        }
        return errCode;
    }

    private SilentLoginResponse getSilentLoginResponseBody(Response<SilentLoginResponse> response) {
        if (response.isSuccessful()) {
            return response.body();
        } else {
            // Error bodies are parsed with a new Gson; a missing or unparseable body yields null,
            // which SilentLoginError then carries.
            okhttp3.ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    return new Gson().fromJson(errorBody.charStream(), SilentLoginResponse.class);

                } catch (Exception ex) {
                    Timber.e(ex);
                }
            }
            return null;
        }
    }

    private void fetchMarketingToken() {
        // Like the login calls, the request waits for a fresh protection token.
        impervaUseCase.getTokenAsync(this::fetchMarketingTokenWithProtection);
    }

    private void fetchMarketingTokenWithProtection(String protectionToken) {
        final Map<String, String> headers = headersBuilder.buildFor(Api.PERSISTENT_ID);
        putNotNull(headers, "X-D-Token", protectionToken);

        sessionService.getMarketingToken(headers).subscribeOn(Schedulers.io()) //
                .observeOn(AndroidSchedulers.mainThread()) //
                .subscribe(response -> {
                    Timber.v("PID Marketing token received");
                    String persistentId = getPersistentIDFromToken(response.getMarketingToken());
                    // An empty persistent id is ignored, leaving the stored id and the consumer
                    // untouched; a fetch error instead stores an empty string.
                    if (isEmpty(persistentId)) {
                        return;
                    } else {
                        repository.savePersistentId(persistentId);
                        persistentIdConsumer.acceptPersistentId(persistentId);
                    }

                }, err -> {
                    Timber.e("PID Unable to fetch Marketing Token %s ", err.getMessage());
                    repository.savePersistentId("");
                });

    }

    private String getPersistentIDFromToken(String marketingToken) {
        TokenPayload tokenPayload = parseJwt(marketingToken);
        String persistentID = tokenPayload.getPersistentId();
        Timber.v("PID %s ", persistentID);
        return persistentID;
    }

    @Override
    public boolean isPersistentIdCallRequired() {
        // Both the consent toggle and the configuration flag must be on; only then do login paths
        // fetch a marketing token and logout paths hand over the contact key.
        boolean personalizationEnabled = cmpToggle.isF1TVPersonalizationEnabled();
        boolean persistentIdEnabled = configuration.isPersistentIdEnabled();
        Timber.tag("SfmcService").d("personalizationEnabled:%s, persistentIdEnabled:%s", personalizationEnabled, persistentIdEnabled);
        return personalizationEnabled && persistentIdEnabled;
    }

    /**
     * Carries whether a refresh failure is an authorization error; isPingAuthError reads this flag
     * ahead of any HTTP status check.
     */
    private static final class PingRefreshException extends RuntimeException {
        private final boolean isAuthError;

        private PingRefreshException(boolean isAuthError) {
            this.isAuthError = isAuthError;
        }
    }

}
