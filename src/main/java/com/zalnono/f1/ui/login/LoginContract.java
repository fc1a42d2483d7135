/*
 * Declares the two sides of the login screen. The view side lists the operations the presenter may
 * call to update inputs, show errors and navigate. The presenter side lists the calls the view
 * makes on user input and on the results of the external Ping login and register flows.
 */
package com.zalnono.f1.ui.login;

import com.zalnono.f1.analytics.AppEvents;
import com.zalnono.f1.ui.BasePresenter;
import com.zalnono.f1.ui.BaseView;

public interface LoginContract {
    interface View extends BaseView {

        void cancelLoginAndFinish();

        /**
         * isValid and isError are passed separately; the presenter sends false, false for an empty
         * field, so an empty input is shown without an error state.
         */
        void updateEmailInput(boolean isValid, boolean isError);
        void updatePasswordInput(boolean isValid, boolean isError);

        void setSignInButtonEnabled(boolean enabled);

        void continueInPanicMode();

        void showEnterLoginCredentialsScreen();
        void showError(String error, String errorCode);
        void showInvalidLoginOrPasswordError(String errorCode);
        void showErrorAccountLocked(String error);
        void showLoginDeviceLimitError(String errorCode);
        /**
         * Takes the address to display; LoginPresenter passes either the typed email or the one
         * held by the authentication use case.
         */
        void showForcedEmailVerificationView(String email);
        void showPingLoginError();
        void showPingRegisterError();
        void navigateToPropositionPage();

        void closeActivityAfterSuccessfulLogin();

        void launchPingLoginFlow();

        void launchPingRegisterFlow();

        void showPingOfflineError();

        void showPingRegisterOfflineError();
    }

    interface Presenter extends BasePresenter<View> {
        void performLogin();

        void initAnalytics(AppEvents.SignIn.CameFromSource cameFrom);

        void onEmailChanged(String email);
        void onPasswordChanged(String password);
        void resetToLoginDefaultState();

        void initPasswordResetJourney();

        void performSubscribe();

        void performPingRegister();

        void performPingLogin();

        void onPingLoginSuccess(String oidcConfigResponse, String userResponse);

        void onPingLoginCancelled();

        void onPingLoginFailed(Throwable error);

        void onPingRegisterSuccess(String oidcConfigResponse, String userResponse);

        void onPingRegisterCancelled();

        void onPingRegisterFailed(Throwable error);
    }
}
