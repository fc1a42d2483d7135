/*
 * Presenter for a registration form: it keeps the latest value of each field the view reports,
 * checks each one, and enables the register button only when forename, surname, date of birth,
 * email and terms consent all pass. bind must come before the input callbacks, because it stores
 * the view, loads the footer links and country list, and subscribes to authentication state;
 * unbind cancels every subscription and drops the view. register checks the password rules, sends
 * the collected fields to the authentication use case and reports the outcome to purchase
 * analytics. On success it logs in with the same email and password, and the LOGIN_SUCCESS or
 * LOGIN_ERROR event then finishes the screen or shows an error.
 */
package com.zalnono.f1.ui.registration;

import android.text.TextUtils;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor;
import com.zalnono.f1.config.ConfigModel;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.authentication.AuthenticationStateEvent;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.authentication.State;
import com.zalnono.f1.interactors.billing.BillingProvider;
import com.zalnono.f1.interactors.country.GetCountriesInteractor;
import com.zalnono.f1.interactors.country.GetCountryFromServer;
import com.zalnono.f1.net.api.Api;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.StaticTextService;
import com.zalnono.f1.net.model.ErrorResponse;
import com.zalnono.f1.net.model.RequestFactory;
import com.zalnono.f1.net.model.countries.Countries;
import com.zalnono.f1.net.model.countries.CountriesResponse;
import com.zalnono.f1.net.model.register.Fault;
import com.zalnono.f1.net.model.register.RegisterResponse;
import com.zalnono.f1.net.model.register.ResponseSubscriber;
import com.zalnono.f1.net.model.statics.Footer;
import com.zalnono.f1.net.model.statics.Subscription;
import com.zalnono.f1.net.model.statics.SubscriptionsModelKt;
import com.zalnono.f1.net.model.statics.TermsFooterResponse;
import com.zalnono.f1.utils.CredentialsUtil;
import com.zalnono.f1.utils.NetworkUtilKt;
import com.zalnono.f1.utils.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * The view calls into this presenter on every input change, and the presenter answers through the
 * view's update methods.
 */
public class RegistrationPresenter implements RegistrationContract.Presenter{
    /**
     * The date string passed to onDobChanged is parsed with this pattern, so the view must send
     * day/month/four-digit year, for example "20/05/2008".
     */
    public static final String DATE_OF_BIRTH_PATTERN = "dd/MM/yyyy";

    private final AuthenticationUseCase authenticationUseCase;
    /**
     * Holds every subscription started by bind, callFooter and register, so unbind can cancel them
     * all with clear(), which leaves the container usable for a later bind.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    Configuration configuration;
    /**
     * These fields are set after the constructor returns (see the factory), so they are null
     * inside the constructor and usable only from bind onwards.
     */
    @Inject
    BillingProvider billingProvider;
    @Inject
    PurchaseAnalyticsInteractor purchaseAnalyticsInteractor;
    @Inject
    NewRelicPurchaseAnalyticsInteractor newRelicPurchaseAnalyticsInteractor;
    @Inject
    GetCountriesInteractor getCountriesInteractor;
    @Inject
    GetCountryFromServer getCountryFromServer;
    @Inject
    DictionaryRepo dictionary;
    @Inject
    StaticTextService staticTextService;
    @Inject
    RequestFactory requestFactory;

    private final NavigationAnalyticsInteractor navigationAnalyticsInteractor;
    private final Headers.Builder headersBuilder;

    private RegistrationContract.View view;

    /**
     * Form state, each field holding the last value reported by the view; country holds the ISO
     * code of the chosen entry, not its display name.
     */
    private String title;
    private String forename;
    private String surname;
    private String country;
    private String dob;
    private String email;
    private String password;
    private boolean isMarketConsent;
    private boolean isTC;
    /**
     * Positions match the names handed to the country spinner, so a spinner index maps straight to
     * an entry here.
     */
    private List<Countries> countryModelList = new ArrayList<>();
    /**
     * Stays false until the first register call; after that, each password change re-runs the
     * rules and pushes the results to the view.
     */
    private boolean isDynamicPasswordValidationEnabled = false;

    /**
     * Result of the last validatePassword run; empty until then, and register recomputes it before
     * reading it.
     */
    List<RegistrationPasswordRule> passwordValidationRulesAfterValidation = Collections.emptyList();
    /**
     * Built once from configuration with every rule marked not violated; validatePassword copies
     * the rules rather than changing them, so this stays the neutral list shown at bind.
     */
    List<RegistrationPasswordRule> originalPasswordValidationRules;
    Integer passwordMaximumLength;
    /**
     * Empty means no age error; isDobValid also needs a non-empty dob, so the button stays off
     * until a date has been accepted.
     */
    private String dobError = "";

    /**
     * Reads the maximum password length and the rule list from configuration once, so later
     * configuration changes are not seen by this presenter; each rule keeps its regex and
     * dictionary key with violated set to false.
     */
    @Inject
    public RegistrationPresenter(AuthenticationUseCase authenticationUseCase,
                                 Configuration configuration,
                                 NavigationAnalyticsInteractor navigationAnalyticsInteractor,
                                 Headers.Builder headersBuilder) {
        this.authenticationUseCase = authenticationUseCase;
        this.configuration = configuration;
        this.navigationAnalyticsInteractor = navigationAnalyticsInteractor;
        this.headersBuilder = headersBuilder;
        this.passwordMaximumLength = configuration.getPasswordMaxLength();
        this.originalPasswordValidationRules = configuration.getPasswordValidationRules().stream()
                .map(model -> new RegistrationPasswordRule(
                        model.getRegex(),
                        model.getDictionaryKey(),
                        false
                ))
                .collect(Collectors.toList());

    }

    @Override
    public void bind(RegistrationContract.View view) {
        this.view = view;
        this.navigationAnalyticsInteractor.onRegistrationNavigated();
        callFooter();

        compositeDisposable.add(
                getCountryFromServer.fetchCountriesFromServer()
                        .subscribe(
                                this::onCountryResponse,
                                this::onCountryResponseError
                        )
        );

        compositeDisposable.add(authenticationUseCase.stateChanges().subscribe(this::onAuthenticationStateEvent));

        view.setPasswordMaxLength(passwordMaximumLength);
        view.setPasswordRules(originalPasswordValidationRules);

    }

    /**
     * When the server call fails, the bundled country list replaces whatever the list held, and
     * the spinner still gets names.
     */
    private void onCountryResponseError(Throwable throwable) {
        throwable.printStackTrace();
        countryModelList = getCountriesInteractor.getCountriesFromAssets();
        view.setCountrySpinner(getCountries());
    }

    private void onCountryResponse(CountriesResponse countriesResponse) {
        // A result code of "OK" in any letter case appends the server countries to the current
        // list; any other code replaces the list with the bundled one, and the spinner then gets
        // the names in list order.
        if (countriesResponse.getResultCode().equalsIgnoreCase("OK")) {
            countryModelList.addAll(countriesResponse.getResultObj().getCountries());
        } else {
            countryModelList = getCountriesInteractor.getCountriesFromAssets();
        }
        view.setCountrySpinner(getCountries());
    }

    @Override
    public void unbind() {
        // With the view set to null, the handlers that check for it ignore events that arrive
        // late.
        compositeDisposable.clear();
        this.view = null;
    }

    /**
     * The path comes from requestFactory.getPath() and is passed with the headers built for
     * the footer endpoint.
     */
    private void callFooter(){
        String path = requestFactory.getPath();
        Map<String, String> headers = headersBuilder.buildFor(Api.GET_STATIC_TEXT_FOOTER);
        // The request runs on the IO scheduler and results arrive on the main thread for the view;
        // on error it is only logged and the links stay unset. view::setupMenuLinks captures the
        // view current when callFooter runs, which is why bind stores the view before calling it.
        compositeDisposable.add(
                staticTextService.getTermsFooter(headers, path)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(Timber::e)
                    .map(TermsFooterResponse::getFooter)
                    .map(Footer::getMenuLinks)
                    .subscribe(view::setupMenuLinks, Timber::e)
        );
    }


    /**
     * Only the two login outcomes are handled; other states are ignored, and events after unbind
     * are dropped by the null checks. On success the marketing consent is reported before the
     * screen is finished.
     */
    private void onAuthenticationStateEvent(AuthenticationStateEvent state) {

        switch (state.getState()) {
            case LOGIN_SUCCESS:
                if (view == null) {
                    return;
                }
                purchaseAnalyticsInteractor.onRegisterSuccess(this.isMarketConsent);
                view.showLoading(false);
                view.finishRegistration();
                break;
            case LOGIN_ERROR:
                if (view == null) {
                    return;
                }
                view.showLoading(false);
                // With the enhanced login config enabled, a protection-specific error replaces the
                // generic dictionary message.
                if (configuration.getEnhanceLoginConfig().getEnabled()) {
                    view.showProtectionError();
                } else {
                    view.showError(dictionary.getText("error_generic_message"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void clearSelectedSubscription() {
        // After this, getSelectedProduct yields "" and the free-trial and intro-pricing checks are
        // passed null.
        billingProvider.setSelectedSubscription(null);
    }

    /**
     * Builds a new list in which each rule's violated flag is recomputed against the current
     * password; a null password violates every rule. The view is updated only once register has
     * turned live validation on.
     */
    private void validatePassword() {
        passwordValidationRulesAfterValidation = originalPasswordValidationRules.stream()
                .map(rule -> rule.copy(rule.getRegex(), rule.getDictionaryKey(), isPasswordViolatingRule(rule)))
                .collect(Collectors.toList());

        if (isDynamicPasswordValidationEnabled && view != null) {
            view.updatePasswordInput(true, passwordValidationRulesAfterValidation);
        }
    }

    @Override
    public void onForenameChanged(String forename) {
        this.forename = forename;
        if (null == view) {
            return;
        }
        if (TextUtils.isEmpty(forename)) {
            view.updateForenameInput(false, false, "");
        } else if (isForenameValid()) {
            view.updateForenameInput(true, false, "");
        } else {
            view.updateForenameInput(true, true, "Please enter a correct name");
        }
        enableRegisterButton();
    }

    private boolean isForenameValid() {
        // Valid means 1 to 100 characters with no digit anywhere: "Ann2" fails on the digit, while
        // "O'Neil" passes.
        return !TextUtils.isEmpty(forename) && forename.length() <= 100 && !forename.matches(".*\\d.*");
    }

    private boolean isSurnameValid() {
        // Same rule as the forename: 1 to 100 characters and no digit.
        return !TextUtils.isEmpty(surname) && surname.length() <= 100 && !surname.matches(".*\\d.*");
    }

    private boolean isDobValid() {
        return TextUtils.isEmpty(dobError) && !TextUtils.isEmpty(dob);
    }

    /**
     * Parsing uses DATE_OF_BIRTH_PATTERN, so malformed text throws, and onDobChanged catches that.
     * Both age bounds are inclusive: with a configured minimum of 18, an age of 17 yields the
     * minimum-age message and 18 yields an empty string.
     */
    private String getDobErrorMessage(String dob){
        LocalDate selectedDate = LocalDate.parse(dob, DateTimeFormatter.ofPattern(DATE_OF_BIRTH_PATTERN));
        final LocalDate today = LocalDate.now();
        // The age is the number of whole years between the birth date and today. For example, if
        // today is 2024-03-10 and the birth date is 2008-05-20, the age is 15.
        final Period agePeriod = Period.between(selectedDate, today);
        int age = agePeriod.getYears();
        ConfigModel.Config.Registration registrationConfig = configuration.getRegistration();
        if (TextUtils.isEmpty(dob)) {
            return dictionary.getText("invalid_dob");
        } else if (age < registrationConfig.getMinimumAge()){
            return dictionary.getText("register_16");
        } else if (age > registrationConfig.getMaximumAge()) {
            return dictionary.getText("register_120");
        } else {
            return "";
        }
    }

    @Override
    public void onSurnameChanged(String surname) {
        this.surname = surname;
        if (TextUtils.isEmpty(surname)) {
            view.updateSurnameInput(false, false, "");
        } else if (!isSurnameValid()) {
            view.updateSurnameInput(true, true, "Please enter a correct name");
        } else {
            view.updateSurnameInput(true, false, "");
        }
        enableRegisterButton();
    }

    @Override
    public void onDobChanged(String dob) {
        this.dob = dob;
        try {
            dobError = getDobErrorMessage(dob);
            view.showAgeValidationMessage(dobError);
        } catch (Exception ex) {
            Timber.v("Not able to parse the date %s", ex.getMessage());
        }
        enableRegisterButton();
    }

    /**
     * String.matches needs the whole password to match the rule's regex; containing a matching
     * part is not enough.
     */
    private boolean isPasswordViolatingRule(RegistrationPasswordRule rule) {
        return null == this.password || !this.password.matches(rule.getRegex());
    }

    private List<String> getCountries() {
        List<String> countries = new ArrayList<>();
        for (Countries country : countryModelList) {
            countries.add(country.getName());
        }
        return countries;
    }

    @Override
    public int getCountryIndex(String userCountry) {
        for (int index = 0; index < countryModelList.size(); index++) {
            if (countryModelList.get(index).getIsoCode().equalsIgnoreCase(userCountry)) {
                return index;
            }
        }
        return 0;
    }

    private boolean isEmailValid() {
        return CredentialsUtil.isEmailValid(email);
    }

    private boolean doesPasswordSatisfyRules() {
        return passwordValidationRulesAfterValidation.stream().noneMatch(RegistrationPasswordRule::getViolated);
    }

    private boolean isTcChecked() {
        return isTC;
    }

    @Override
    public void onEmailChanged(String email) {
        if (null == view) {
            return;
        }
        this.email = email;
        if (TextUtils.isEmpty(email)) {
            view.updateEmailInput(false, false);
            enableRegisterButton();
        } else {
            boolean isValidEmail = isEmailValid();
            view.updateEmailInput(true, !isValidEmail);
            enableRegisterButton();
        }
    }

    @Override
    public void onPasswordChanged(String password) {
        if (null == view) {
            return;
        }
        this.password = password;

        if (isDynamicPasswordValidationEnabled) {
            validatePassword();
        }
    }

    @Override
    public void onMarketConsent(boolean marketConsent) {
        // Only stored here; it is reported to analytics on registration success or failure.
        this.isMarketConsent = marketConsent;
    }

    @Override
    public void onTC(boolean isTC) {
        this.isTC = isTC;
        enableRegisterButton();
    }

    @Override
    public void onTitleSelected(String title) {
        this.title = title;
    }

    @Override
    public void onCountrySelected(String country, int index) {
        this.country = countryModelList.get(index).getIsoCode();
    }

    @Override
    public void resetToLoginDefaults() {
        authenticationUseCase.resetToLoginDefaultState();
    }

    @Override
    public void register() {
        isDynamicPasswordValidationEnabled = true;
        validatePassword();

        if (passwordValidationRulesAfterValidation
                .stream()
                .anyMatch(RegistrationPasswordRule::getViolated)
        ) {
            return;
        }

        view.showLoading(true);
        compositeDisposable.add(
                authenticationUseCase.registerUser(new RegistrationInfo(
                        title,
                        forename,
                        surname,
                        Util.convertToServerFormat(dob),
                        country,
                        email,
                        password,
                        isMarketConsent,
                        isTC
                )).subscribe(
                        registerResponse -> onRegisterResponse(registerResponse),
                        throwable -> onRegisterFail(throwable)
                )
        );
    }

    /**
     * HTTP failures are reported to the NewRelic interactor from the parsed error body, with the
     * HTTP status as the fifth argument. Any exception while doing so is only logged, so the
     * generic error and the end of loading always follow.
     */
    private void onRegisterFail(Throwable throwable) {
        try {
            Throwable cause = throwable.getCause();
            if (cause instanceof HttpException) {
                HttpException e = (HttpException) cause;
                ErrorResponse errorResponse = NetworkUtilKt.getErrorBody(e);
                newRelicPurchaseAnalyticsInteractor.onCreateSubscriber(
                        errorResponse.getResultCode(),
                        errorResponse.getMessage(),
                        errorResponse.getErrorDescription(),
                        "",
                        String.valueOf(e.code()),
                        getSelectedProduct(),
                        isFreeTrial(),
                        isIntroPricing(),
                        ""
                );
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }

        view.showError(dictionary.getText("error_generic_message"));
        view.showLoading(false);
    }

    private String getSelectedProduct(){
        Subscription model = billingProvider.getSelectedSubscription();
        return model == null ? "" : model.getProductExternalReference();
    }

    private boolean isFreeTrial() {
        return SubscriptionsModelKt.isFreeTrial(billingProvider.getSelectedSubscription());
    }

    private boolean isIntroPricing() {
        return SubscriptionsModelKt.isIntroPricing(billingProvider.getSelectedSubscription());
    }

    /**
     * A fault means the server rejected the request: the view shows the fault message or the
     * user-exists error, both analytics interactors record it, and loading stops. Here "200" fills
     * the HTTP-status slot that onRegisterFail fills from the exception, while the fault code goes
     * in the fourth slot.
     */
    private void onRegisterResponse(RegisterResponse registerResponse) {
        Fault fault = registerResponse.getFault();
        if (fault != null) {
            String message = fault.getMessage();
            int code = fault.getCode();
            // 113: the user is already registered
            if (code != 113){
                view.showError(message);
            } else {
                view.showUserExistsError();
            }

            this.purchaseAnalyticsInteractor.onRegisterFailure(message, isMarketConsent);
            this.newRelicPurchaseAnalyticsInteractor.onCreateSubscriber(
                    "KO",
                    message,
                    "",
                    String.valueOf(code),
                    "200",
                    getSelectedProduct(),
                    isFreeTrial(),
                    isIntroPricing(),
                    ""
            );

            view.showLoading(false);
        } else {
            // With no fault, success is logged with the subscriber id ("" when absent), then login
            // state is reset and login starts with the same credentials. Loading stays on until
            // onAuthenticationStateEvent receives LOGIN_SUCCESS or LOGIN_ERROR.
            ResponseSubscriber responseSubscriber = registerResponse.getSubscriber();
            String userId = responseSubscriber == null ? "" : String.valueOf(responseSubscriber.getId());
            newRelicPurchaseAnalyticsInteractor.onCreateSubscriber(
                    "OK",
                    "",
                    "",
                    "",
                    "200",
                    getSelectedProduct(),
                    isFreeTrial(),
                    isIntroPricing(),
                    userId
            );
            authenticationUseCase.resetToLoginDefaultState();
            authenticationUseCase.performLogin(email, password);
        }
    }

    /**
     * Only these five checks count: the password rules, marketing consent, title and country do
     * not affect the button.
     */
    private void enableRegisterButton() {
        view.setRegisterButtonEnabled(isForenameValid() && isSurnameValid() && isDobValid() &&
                isEmailValid() && isTcChecked());
    }
}
