/*
 * Drives the login screen: it validates typed credentials, starts either the credential login or
 * the external Ping login and register flows, and turns authentication, entitlement and
 * email-verify streams into view calls. bind picks the path: with Ping enabled it only listens for
 * forced email verification, otherwise it also replays the last entitlement state and follows
 * authentication and entitlement changes. The screen closes once entitlement reaches a final
 * state, unless isForceVerify or isLoginError is set. Server or timeout errors and Ping failures
 * first reload the configuration so the view can switch to panic mode.
 */
package com.zalnono.f1.ui.login;

import android.text.TextUtils;

import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.AppEvents;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.config.ConfigurationLoader;
import com.zalnono.f1.interactors.authentication.AuthenticationStateEvent;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.authentication.PingLoginResult;
import com.zalnono.f1.interactors.authentication.State;
import com.zalnono.f1.interactors.deepLink.DeepLinkUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementState;
import com.zalnono.f1.interactors.entitlement.EntitlementStateEvent;
import com.zalnono.f1.interactors.entitlement.EntitlementStateEventKt;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.network.NetworkInspector;
import com.zalnono.f1.interactors.password_reset.PasswordResetUseCase;
import com.zalnono.f1.interactors.verify_email.IsVerifyReminderExceededUseCase;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerType;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase;
import com.zalnono.f1.repository.PreferencesManager;
import com.zalnono.f1.ui.verify_email.VerifyEmailHelperKt;
import com.zalnono.f1.utils.CredentialsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.function.Consumer;

import javax.inject.Inject;

import timber.log.Timber;

public final class LoginPresenter implements LoginContract.Presenter {

    /**
     * Sub-codes compared against the event's error.sub.code value in mapAndShowError to choose the
     * locked-account and verify-email views.
     */
    private static final long ERROR_MESSAGE_KEY_SUBCODE_LOCKED = 11702L;
    private static final long ERROR_MESSAGE_KEY_SUBCODE_RESEND_VERIFY_EMAIL = 11731L;
    /**
     * Half-open range [500, 600) of error codes treated as server failures; for example 503
     * triggers a config reload, while 600 or 404 go straight to the error mapping.
     */
    private static final long SERVER_ERROR_CODE_FIRST_BORDER = 500L;
    private static final long SERVER_ERROR_CODE_SECOND_BORDER = 600L;
    private static final String ERROR_MESSAGE_KEY_CODE = "error.code";
    private static final String ERROR_MESSAGE_KEY_SUBCODE = "error.sub.code";
    private static final String ERROR_MESSAGE_KEY_MESSAGE = "error.message";
    /**
     * An error.message equal to this value is handled like a server error, going through the
     * config reload first.
     */
    private static final String NETWORK_ERROR = "requesttimeout";
    private static final String CODE_EMPTY = "";
    private static final String MESSAGE_EMPTY = "";
    /**
     * These two messages are matched exactly, case and punctuation included, to pick the dedicated
     * view errors; any other text is shown as it is.
     */
    private static final String MESSAGE_INVALID_LOGIN_OR_PASSWORD = "Login or Password is not valid";
    private static final String MESSAGE_OVERFLOW_DEVICE_LIMIT = "The subscriber already has the limited number of active associated devices.";

    /**
     * Field-injected after construction, so these six fields are not yet set inside the
     * constructor and must not be used there.
     */
    @Inject
    PreferencesManager preferencesManager;

    @Inject
    PurchaseAnalyticsInteractor purchaseAnalyticsInteractor;

    @Inject
    DeepLinkUseCase detailsDeepLinkUseCase;

    @Inject
    IsVerifyReminderExceededUseCase shouldShowEmailReminder;

    @Inject
    Configuration configuration;

    @Inject
    ConfigurationLoader configurationLoader;

    private LoginContract.View view;
    /**
     * Holds every subscription this presenter makes; unbind uses clear rather than dispose, so the
     * same container accepts new subscriptions after a later bind.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final AuthenticationUseCase authenticationUseCase;
    private final PasswordResetUseCase passwordResetUseCase;
    private final AnalyticsSender analyticsSender;
    private final NavigationAnalyticsInteractor navigationAnalyticsInteractor;
    private final EntitlementUseCase entitlementUseCase;
    private final VerifyTriggerUseCase verifyTriggerUseCase;
    private final NetworkInspector networkInspector;

    private String email;
    private String password;
    private AppEvents.SignIn.CameFromSource cameFrom;

    /**
     * Set on a login result (success or error) that forces email verification. It stops the entitlement handler
     * from closing the screen while the verify view is showing.
     */
    private boolean isForceVerify;

    /**
     * Set whenever mapAndShowError reaches a view and cleared only at the start of performLogin;
     * while true, entitlement events cannot close the screen.
     */
    private boolean isLoginError;

    @Inject
    LoginPresenter(AuthenticationUseCase authenticationUseCase,
                   PasswordResetUseCase passwordResetUseCase,
                   AnalyticsSender analyticsSender,
                   NavigationAnalyticsInteractor navigationAnalyticsInteractor,
                   EntitlementUseCase entitlementUseCase,
                   VerifyTriggerUseCase verifyTriggerUseCase,
                   NetworkInspector networkInspector) {
        this.authenticationUseCase = authenticationUseCase;
        this.passwordResetUseCase = passwordResetUseCase;
        this.analyticsSender = analyticsSender;
        this.navigationAnalyticsInteractor = navigationAnalyticsInteractor;
        this.entitlementUseCase = entitlementUseCase;
        this.verifyTriggerUseCase = verifyTriggerUseCase;
        this.networkInspector = networkInspector;
    }

    /**
     * With Ping enabled only the verify trigger is watched and the method returns early, so no
     * page-view event is sent and authentication and entitlement streams are not followed.
     * Otherwise the last entitlement state is replayed first, so a user who is already entitled
     * when the screen opens has it closed at once, and the live streams are subscribed after that.
     */
    @Override
    public void bind(LoginContract.View view) {
        this.view = view;

        if (authenticationUseCase.isPingEnabled()) {
                compositeDisposable.add(
                        verifyTriggerUseCase.call().subscribe(verifyTriggerType -> {
                            // Uses the authentication use case's stored address, unlike the
                            // credential branch below, which passes the typed email.
                            if (VerifyTriggerType.FORCED == verifyTriggerType && this.view != null) {
                                this.view.showForcedEmailVerificationView(authenticationUseCase.getUserEmail());
                            }
                        },Timber::e));
                return;
        }

        onEntitlementStateEvent(
                EntitlementStateEvent.create(
                        entitlementUseCase.getLastEventState()));

        navigationAnalyticsInteractor.onNavigated(AppEvents.PageView.PageType.SIGN_IN);

        compositeDisposable.addAll(
                authenticationUseCase.stateChanges().subscribe(this::onAuthenticationStateEvent),
                entitlementUseCase.stateChanges().subscribe(this::onEntitlementStateEvent),
                verifyTriggerUseCase.call().subscribe(verifyTriggerType -> {
                    if (VerifyTriggerType.FORCED == verifyTriggerType && view != null) {
                        view.showForcedEmailVerificationView(email);
                    }
                },Timber::e));
    }

    private void onEntitlementStateEvent(EntitlementStateEvent event) {
        EntitlementState entitlementState = event.getState();
        // Closes only when a view is bound, the entitlement state is final and neither a forced
        // verification nor a login error is on screen; an error that leaves the state final
        // therefore keeps the user on the login screen.
        if (view != null && EntitlementStateEventKt.isFinalState(entitlementState) && !isForceVerify && !isLoginError) {
            // While a deep link is still being fetched, closing is deferred until the deep-link
            // use case delivers its item; unbind replaces this callback with null.
            if (detailsDeepLinkUseCase.isFetching()){
                detailsDeepLinkUseCase.onItem(
                        deepLinkData -> view.closeActivityAfterSuccessfulLogin());
            } else {
                view.closeActivityAfterSuccessfulLogin();
            }
        }
    }

    private void onAuthenticationStateEvent(AuthenticationStateEvent event) {
        State state = event.getState();
        if (view == null) return;
        // Loading is hidden first, and only the in-progress and success states turn it back on, so
        // every other state leaves it off.
        view.showLoading(false);
        switch (state) {
            case LOGIN_ENTER_CREDENTIALS:
                view.showEnterLoginCredentialsScreen();
                final boolean isEmailValid = isEmailValid();
                final boolean isPasswordValid = isPasswordValid();
                // The sign-in button is enabled only when both stored inputs pass validation; for
                // example, a valid email with an empty password leaves it disabled.
                view.setSignInButtonEnabled(isEmailValid && isPasswordValid);
                break;
            case LOGIN_IN_PROGRESS:
            case LOGIN_SECOND_ATTEMPT_IN_PROGRESS:
                view.showLoading(true);
                break;
            case SILENT_LOGIN_ERROR:
                view.showEnterLoginCredentialsScreen();
                break;
            case LOGIN_SUCCESS:
                clearInputs();
                isForceVerify = VerifyEmailHelperKt.isForceVerify(event);
                if (isForceVerify) {
                    view.showForcedEmailVerificationView(authenticationUseCase.getUserEmail());
                    // After the verify view is shown, the authentication state is reset to its
                    // default; isForceVerify stays true and keeps the entitlement handler from
                    // closing the screen.
                    authenticationUseCase.resetToLoginDefaultState();
                }
                analyticsSender.sendEvent(
                        new AppEvents.SignIn(
                                AppEvents.SignIn.AttemptResult.SUCCESS,
                                MESSAGE_EMPTY,
                                cameFrom,
                                CODE_EMPTY
                        )
                );
                // Loading is turned back on after success; the screen is closed later from
                // onEntitlementStateEvent when entitlement becomes final.
                view.showLoading(true);
                break;
            case LOGIN_ERROR:
                onLoginError(event);
                break;
            case LOGOUT_SUCCESS:
                resetToLoginDefaultState();
                break;
            default:
        }
    }

    private void clearInputs() {
        this.email = "";
        this.password = "";
    }

    private void onLoginError(AuthenticationStateEvent event) {
        // Email-verify errors are left to the verify trigger stream, so they produce no error view
        // here; a forced one keeps the screen open under its dialog.
        if (VerifyEmailHelperKt.isEmailVerifyEvent(event)) {
            isForceVerify = VerifyEmailHelperKt.isForceVerify(event);
            return;
        }
        Object subCode = event.get(ERROR_MESSAGE_KEY_SUBCODE);
        final String errorMessage = event.getString(ERROR_MESSAGE_KEY_MESSAGE);
        // The code may arrive as any Number and is widened to long; a missing code stays null,
        // which keeps the server-range test below false.
        final Long errorCode = event.get(ERROR_MESSAGE_KEY_CODE) == null ? null : ((Number) event.get(ERROR_MESSAGE_KEY_CODE)).longValue();
        if (errorMessage != null) {
            // Analytics receives at most the first 100 characters; a 150-character message is sent
            // as characters 0 to 99.
            final String cutMessage = errorMessage.length() > 100 ? errorMessage.substring(0, 100) : errorMessage;
            analyticsSender.sendEvent(
                    new AppEvents.SignIn(
                            AppEvents.SignIn.AttemptResult.FAILURE,
                            cutMessage,
                            cameFrom,
                            CODE_EMPTY
                    )
            );
        }

        // Example: code 502 or the message requesttimeout reloads the config, and if panic mode is
        // on after an update the view continues in panic mode instead of showing the error; code
        // 401 with any other message is mapped at once.
        if ((errorCode != null && errorCode >= SERVER_ERROR_CODE_FIRST_BORDER
                && errorCode < SERVER_ERROR_CODE_SECOND_BORDER)
                || (errorMessage != null && errorMessage.equals(NETWORK_ERROR))) {
            reloadConfigAndApplyPanicMode(view -> mapAndShowError(subCode, errorMessage, String.valueOf(errorCode)));
        } else {
            mapAndShowError(subCode, errorMessage, String.valueOf(errorCode));
        }
    }

    /**
     * Chooses one view error in priority order: locked sub-code, verify-email sub-code, missing
     * message, device-limit message, invalid-credentials message, and finally the raw message with
     * its code.
     */
    private void mapAndShowError(Object subCode, String message, String errorCode) {

        if (view == null) {
            return;
        }

        // Set before the branch, so every outcome below, the verify-email one included, blocks the
        // entitlement close until the next performLogin.
        isLoginError = true;

        if (subCode != null && ((long) subCode) == ERROR_MESSAGE_KEY_SUBCODE_LOCKED) {
            view.showErrorAccountLocked(errorCode);
        } else if (subCode != null && ((long) subCode) == ERROR_MESSAGE_KEY_SUBCODE_RESEND_VERIFY_EMAIL) {
            view.showForcedEmailVerificationView(email);
            resetToLoginDefaultState();
        } else if (message == null) {
            // With no message the view gets empty text and an empty code, whatever the event's
            // code was.
            view.showError("", "");
        } else if (message.equals(MESSAGE_OVERFLOW_DEVICE_LIMIT)) {
            view.showLoginDeviceLimitError(errorCode);
        } else if (message.equals(MESSAGE_INVALID_LOGIN_OR_PASSWORD)) {
            view.showInvalidLoginOrPasswordError(errorCode);
        } else {
            view.showError(message, errorCode);
        }

    }

    /**
     * Reloads the configuration and runs showLoginScreenAction on the main thread, unless the
     * reload reported updates and the configuration is now in login panic mode. A failed reload
     * falls back to the action, so while a view is bound each outcome leads to a view call.
     */
    private void reloadConfigAndApplyPanicMode(Consumer<LoginContract.View> showLoginScreenAction) {
        compositeDisposable.add(
                configurationLoader.load()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                hasUpdates -> {
                                    if (view == null) return;
                                    // Panic mode is honoured only when the reload brought updates;
                                    // a config already in panic mode with no new updates still
                                    // shows the normal error.
                                    if (hasUpdates && configuration.isLoginPanicMode()) {
                                        view.continueInPanicMode();
                                    } else {
                                        showLoginScreenAction.accept(view);
                                    }
                                },
                                e -> {
                                    Timber.e(e, "Config reload failed during panic-mode check");
                                    if (view != null) {
                                        showLoginScreenAction.accept(view);
                                    }
                                }
                        )
        );
    }

    @Override
    public void unbind() {
        // Clears pending subscriptions, drops the deep-link callback that refers to the view, and
        // nulls the view; every callback checks view for null, so results arriving after unbind
        // make no view calls.
        compositeDisposable.clear();
        detailsDeepLinkUseCase.onItem(null);
        this.view = null;
    }

    @Override
    public void resetToLoginDefaultState() {
        authenticationUseCase.resetToLoginDefaultState();
    }

    @Override
    public void performLogin() {
        // Clears the error flag so a final entitlement state after this attempt can close the
        // screen, resets the authentication state, then logs in with the stored email and
        // password.
        isLoginError = false;
        navigationAnalyticsInteractor
                .onLoginClick(AppEvents.NavigationClick.NavigationElementType.SIGN_IN);
        resetToLoginDefaultState();
        authenticationUseCase.performLogin(email, password);
    }

    @Override
    public void initAnalytics(AppEvents.SignIn.CameFromSource cameFrom) {
        this.cameFrom = cameFrom;
    }

    @Override
    public void onEmailChanged(String email) {
        // With no view bound the new value is dropped rather than stored.
        if (view == null) return;
        this.email = email;
        // An empty email is shown as neither valid nor in error and disables the button; a
        // non-empty invalid one is flagged as an error.
        if (TextUtils.isEmpty(email)) {
            view.updateEmailInput(false, false);
            view.setSignInButtonEnabled(false);
            return;
        }
        final boolean isEmailValid = isEmailValid();
        final boolean isPasswordValid = isPasswordValid();
        view.updateEmailInput(true, !isEmailValid);
        view.setSignInButtonEnabled(isEmailValid && isPasswordValid);
    }

    @Override
    public void onPasswordChanged(String password) {
        if (view == null) return;
        this.password = password;
        if (TextUtils.isEmpty(password)) {
            view.updatePasswordInput(false, false);
            view.setSignInButtonEnabled(false);
            return;
        }
        final boolean isEmailValid = isEmailValid();
        final boolean isPasswordValid = isPasswordValid();
        view.updatePasswordInput(true, !isPasswordValid);
        view.setSignInButtonEnabled(isEmailValid && isPasswordValid);
    }

    private boolean isEmailValid() {
        // email is null until the first onEmailChanged or clearInputs call, and that value is
        // passed to CredentialsUtil as it is.
        return CredentialsUtil.isEmailValid(email);
    }

    /**
     * The password counts as valid whenever it is non-empty; no length or content rule is applied.
     */
    private boolean isPasswordValid() {
        return !TextUtils.isEmpty(password);
    }

    @Override
    public void initPasswordResetJourney() {
        passwordResetUseCase.resetToDefaultState();
        this.navigationAnalyticsInteractor.onForgotPasswordClick();
    }

    @Override
    public void performSubscribe() {
        if (view == null) return;
        // With Ping enabled, subscribing goes to the Ping register flow and sends none of the
        // subscribe analytics below.
        if (authenticationUseCase.isPingEnabled()) {
            performPingRegister();
        } else {
            navigationAnalyticsInteractor.onSubscribeClick(AppEvents.NavigationClick.NavigationElementType.SIGN_IN);
            purchaseAnalyticsInteractor.onSubscribeStart(AppEvents.Purchase.CameFromSource.LOGIN_SCREEN);
            view.navigateToPropositionPage();
        }
    }

    @Override
    public void performPingRegister() {
        if (view == null) return;
        // Loading is shown before the connectivity check, and this method does not hide it again
        // in any outcome.
        view.showLoading(true);
        compositeDisposable.add(
                networkInspector.checkInternetConnectivity()
                        .subscribe(
                                connected -> {
                                    if (view == null) return;
                                    if (connected) {
                                        view.launchPingRegisterFlow();
                                    } else {
                                        view.showPingRegisterOfflineError();
                                    }
                                },
                                e -> {
                                    // A failed connectivity check is logged and the flow is
                                    // launched anyway; only a definite false result shows the
                                    // offline error.
                                    Timber.e(e, "Network check failed — attempting Ping register anyway");
                                    if (view != null) {
                                        view.launchPingRegisterFlow();
                                    }
                                }
                        )
        );
    }

    @Override
    public void onPingRegisterSuccess(String oidcConfigResponse, String userResponse) {
        // Registration success is handled exactly like a Ping login success, including the SUCCESS
        // sign-in analytics event.
        onPingLoginSuccess(oidcConfigResponse, userResponse);
    }

    @Override
    public void onPingRegisterCancelled() {
        if (view != null) {
            view.cancelLoginAndFinish();
        }
    }

    @Override
    public void onPingRegisterFailed(Throwable error) {
        Timber.e(error, "Ping registration failed");
        // The register error is shown only if the config reload does not switch the view to panic
        // mode.
        reloadConfigAndApplyPanicMode(LoginContract.View::showPingRegisterError);
    }

    @Override
    public void performPingLogin() {
        if (view == null) return;
        view.showLoading(true);
        compositeDisposable.add(
                networkInspector.checkInternetConnectivity()
                        .subscribe(
                                connected -> {
                                    if (view == null) return;
                                    if (connected) {
                                        view.launchPingLoginFlow();
                                    } else {
                                        view.showPingOfflineError();
                                    }
                                },
                                e -> {
                                    Timber.e(e, "Network check failed — attempting Ping login anyway");
                                    if (view != null) {
                                        view.launchPingLoginFlow();
                                    }
                                }
                        )
        );
    }

    @Override
    public void onPingLoginSuccess(String oidcConfigResponse, String userResponse) {
        // The authentication use case handles the responses before the view check, so this runs
        // even when no view is bound.
        PingLoginResult result = authenticationUseCase.onPingLoginSuccess(oidcConfigResponse, userResponse);
        if (view == null) return;
        switch (result) {
            // SUCCESS and VERIFY_REMINDER both count as a successful sign-in and close the screen;
            // a missing cameFrom is reported as UNDEFINED.
            case SUCCESS:
            case VERIFY_REMINDER:
                analyticsSender.sendEvent(new AppEvents.SignIn(
                        AppEvents.SignIn.AttemptResult.SUCCESS,
                        MESSAGE_EMPTY,
                        cameFrom != null ? cameFrom : AppEvents.SignIn.CameFromSource.UNDEFINED,
                        CODE_EMPTY
                ));
                view.closeActivityAfterSuccessfulLogin();
                break;
            // STORAGE_FAILURE shows the Ping login error; a result not listed here makes no view
            // call.
            case STORAGE_FAILURE:
                view.showPingLoginError();
                break;
        }
    }

    @Override
    public void onPingLoginCancelled() {
        if (view != null) {
            view.cancelLoginAndFinish();
        }
    }

    @Override
    public void onPingLoginFailed(Throwable error) {
        Timber.e(error, "Ping login failed");
        // Same panic-mode check as a registration failure, but the fallback is the login error
        // view.
        reloadConfigAndApplyPanicMode(LoginContract.View::showPingLoginError);
    }
}
