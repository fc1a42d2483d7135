/*
 * Pairs a registration screen's View with its Presenter. The presenter receives each form event,
 * such as field text, title, date of birth, country, consent toggles and the register action. It
 * answers through View calls that enable the button, mark inputs valid or in error, show messages
 * or finish registration. No behaviour is defined here; implementations carry it.
 */
package com.zalnono.f1.ui.registration;

import com.zalnono.f1.net.model.statics.Footer;
import com.zalnono.f1.ui.BasePresenter;
import com.zalnono.f1.ui.BaseView;

import java.util.List;

public interface RegistrationContract {


    public interface View extends BaseView {
        /**
         * Takes a boxed Integer, so implementations can receive null and must decide what that
         * means.
         */
        void setPasswordMaxLength(Integer maxLength);

        void setRegisterButtonEnabled(boolean enabled);

        void setCountrySpinner(List<String> options);

        void updateForenameInput(boolean valid, boolean error, String errorMessage);

        void updateSurnameInput(boolean valid, boolean error, String errorMessage);

        /**
         * Unlike the forename and surname updates, this carries no message text, only the two
         * flags.
         */
        void updateEmailInput(boolean valid, boolean error);

        void updatePasswordInput(boolean valid, List<RegistrationPasswordRule> passwordRules);

        void setPasswordRules(List<RegistrationPasswordRule> passwordRules);

        void showAgeValidationMessage(String title);

        void finishRegistration();

        void setupMenuLinks(List<Footer.MenuLink> menuLinks);

        void showError(String error);

        void showProtectionError();

        void showUserExistsError();
    }

    public interface Presenter extends BasePresenter<RegistrationContract.View> {
        void onTitleSelected(String title);

        void onForenameChanged(String input);

        void onSurnameChanged(String input);

        void onEmailChanged(String input);

        void onPasswordChanged(String input);

        void onDobChanged(String input);

        void resetToLoginDefaults();

        void onCountrySelected(String dictionaryKey, int selectedIndex);

        void onTC(boolean acceptedTc);

        void onMarketConsent(boolean acceptedMarketConsent);

        void register();

        void clearSelectedSubscription();

        int getCountryIndex(String defaultCountryCode);
    }
}
