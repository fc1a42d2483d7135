/*
 * Drives the TV registration form: each input callback stores the value and calls updateViewState,
 * which checks the email and the date of birth and turns the register button on or off.
 * performRegistration enables live password checking and checks the password against the
 * configured regex rules. If no rule is violated, it sends a RegistrationInfo with fixed name
 * fields to registerUser. A response without a fault resets authentication and logs in with the
 * same credentials. The login result comes back through the stateChanges subscription opened in
 * bind, so bind must run before registering for the view to hear the outcome.
 */
package com.zalnono.f1.ui.registration

import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.authentication.AuthenticationStateEvent
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.authentication.State
import com.zalnono.f1.interactors.billing.BillingProvider
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.maintenancemode.MaintenanceModeUseCase
import com.zalnono.f1.net.model.register.Fault
import com.zalnono.f1.net.model.register.RegisterResponse
import com.zalnono.f1.utils.CredentialsUtil
import com.zalnono.f1.utils.Util
import com.zalnono.f1.utils.getErrorBody
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import retrofit2.HttpException
import timber.log.Timber

class TvRegistrationPresenter @Inject constructor(
    private val authenticationUseCase: AuthenticationUseCase,
    private val billingProvider: BillingProvider,
    private val configuration: Configuration,
    private val entitlementUseCase: EntitlementUseCase,
    private val newRelicPurchaseAnalyticsInteractor: NewRelicPurchaseAnalyticsInteractor,
    private val purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor,
    private val maintenanceModeUseCase: MaintenanceModeUseCase
) : TvRegistrationContract.Presenter {

    companion object {
        private const val TITLE = "Mr"

        private const val FIRST_NAME = "Subscriber"

        private const val LAST_NAME = "Surname"

        private const val LOCATION = "HUN"

        private const val DATE_OF_BIRTH_PATTERN_SERIALIZATION = "dd/MM/yyyy"

        /**
         * Input arrives as eight digits with no separators, e.g. "05031990" parses to 5 March 1990
         * and is later written as "05/03/1990" before server conversion.
         */
        private const val DATE_OF_BIRTH_PATTERN_INPUT = "ddMMyyyy"

        /**
         * A fault with this code is shown as EXISTING_USER; every other fault code becomes
         * GENERAL_ERROR.
         */
        private const val ERROR_CODE_EXISTING_USER = 113
    }

    /**
     * Every view call goes through a safe call, so callbacks arriving after unbind do nothing.
     */
    private var view: TvRegistrationContract.View? = null
    private val compositeDisposable = CompositeDisposable()
    private var email: String? = null
    private var password: String? = null
    private var dateOfBirthString: String? = null
    /**
     * Null whenever the last input failed to parse, which getDateOfBirthState treats as
     * INVALID_DATE.
     */
    private var dateOfBirth: LocalDate? = null
    private var isMarketingConsentEnabled = false
    /**
     * Stays false until the first registration attempt. After that, each password edit revalidates
     * and pushes rule states to the view, until unbind resets it.
     */
    private var isDynamicPasswordValidationEnabled = false
    private val passwordMaximumLength: Int? = configuration.passwordMaxLength
    /**
     * Built once from configuration with every rule unviolated, so the view first shows the rules
     * with no errors marked.
     */
    private val originalPasswordValidationRules = configuration.passwordValidationRules.map {
        RegistrationPasswordRule(it.regex, it.dictionaryKey, false)
    }

    /**
     * Holds the result of the most recent validatePassword call and is empty before the first one;
     * performRegistration reads it to decide whether to send the request.
     */
    var passwordValidationRulesAfterValidation: List<RegistrationPasswordRule> = emptyList()

    override fun bind(view: TvRegistrationContract.View?) {
        this.view = view

        // This subscription delivers the login outcome that follows a successful registration; it
        // lives in compositeDisposable and ends on unbind.
        compositeDisposable.add(
            authenticationUseCase.stateChanges()
                .subscribe(::onAuthenticationStateChanged)
        )

        view?.let { currentView ->
            currentView.setPasswordMaxLength(passwordMaximumLength)
            currentView.setPasswordRules(originalPasswordValidationRules)
            currentView.showLoading(false)
        }
    }

    override fun unbind() {
        // clear disposes the current subscriptions but leaves the container usable, so a later
        // bind can add a new subscription.
        compositeDisposable.clear()
        isDynamicPasswordValidationEnabled = false
        view = null
    }

    override fun onEmailChanged(email: String) {
        this.email = email

        updateViewState()
    }

    override fun onPasswordChanged(password: String) {
        this.password = password

        if (isDynamicPasswordValidationEnabled) {
            // Before the first registration attempt, password edits are stored but not checked.
            validatePassword()
        }

        updateViewState()
    }

    override fun onDateOfBirthChanged(dateOfBirth: String) {
        this.dateOfBirthString = dateOfBirth

        // A partial or malformed entry such as "0503" fails to parse; the error is logged and the
        // date becomes null rather than thrown.
        this.dateOfBirth = try {
            LocalDate.parse(dateOfBirth, DateTimeFormatter.ofPattern(DATE_OF_BIRTH_PATTERN_INPUT))
        } catch (e: Exception) {
            Timber.e(e)
            null
        }

        updateViewState()
    }

    /**
     * Does not touch the button state; the flag only feeds analytics and the RegistrationInfo.
     */
    override fun onMarketingConsentChanged(isEnabled: Boolean) {
        isMarketingConsentEnabled = isEnabled
    }

    override fun performRegistration() {
        isDynamicPasswordValidationEnabled = true

        // The flag is already set, so this call also pushes the rule states to the view.
        validatePassword()

        // With a null password every rule counts as violated. With no configured rules the list is
        // empty, any returns false, and the request proceeds.
        if (passwordValidationRulesAfterValidation.any { it.violated }) {
            return
        }

        view?.showLoading(true)

        // createRegistrationInfo dereferences email, password and dateOfBirth with !!, so all
        // three must be set by this point.
        val currentRegistrationInfo = createRegistrationInfo()
        val registerSingle: Single<RegisterResponse> = authenticationUseCase.registerUser(currentRegistrationInfo)

        val disposable = registerSingle
            .subscribe({ onRegistrationRequestSucceeded(it) }, { onRegistrationRequestFailed(it) })

        compositeDisposable.add(disposable)
    }

    override fun clearSelectedSubscription() {
        billingProvider.selectedSubscription = null
    }

    override fun resetToLoginDefaults() {
        // The returned state is discarded; the call is made for its clearing side effect.
        entitlementUseCase.getLastEventStateAndClear()

        authenticationUseCase.resetToLoginDefaultState()
    }

    private fun isEmailValid(): Boolean {
        return CredentialsUtil.isEmailValid(email)
    }

    private fun getDateOfBirthState(): TvRegistrationContract.DateOfBirthState {
        val birthDate = dateOfBirth ?: return TvRegistrationContract.DateOfBirthState.INVALID_DATE
        val today = LocalDate.now()

        if (birthDate.isAfter(today)) {
            return TvRegistrationContract.DateOfBirthState.INVALID_DATE
        }

        // Years before 1900 are rejected as implausible rather than reported as too young.
        if (birthDate.year < 1900) {
            return TvRegistrationContract.DateOfBirthState.INVALID_DATE
        }

        // isAfter is strict, so a birthday falling exactly sixteen years before today counts as
        // VALID, and one day later is TOO_YOUNG.
        if (birthDate.isAfter(today.minusYears(16))) {
            return TvRegistrationContract.DateOfBirthState.TOO_YOUNG
        }

        return TvRegistrationContract.DateOfBirthState.VALID
    }

    private fun createRegistrationInfo(): RegistrationInfo {
        // Only the date of birth, email, password and consent come from the user; title, names and
        // location are fixed constants.
        val title = TITLE
        val firstName = FIRST_NAME
        val lastName = LAST_NAME
        val location = LOCATION

        val serializedDateOfBirth = dateOfBirth!!
            .format(DateTimeFormatter.ofPattern(DATE_OF_BIRTH_PATTERN_SERIALIZATION))

        val dateOfBirth = Util.convertToServerFormat(serializedDateOfBirth)

        return RegistrationInfo(
            title, firstName, lastName, dateOfBirth, location, email!!, password!!, isMarketingConsentEnabled, true
        )
    }

    internal fun onRegistrationRequestSucceeded(response: RegisterResponse) {
        // A response that arrives successfully can still carry a fault; only a fault-free response
        // counts as a registration.
        response.fault?.let {
            handleBusinessError(it)
        } ?: handleRegistrationSuccess(response)
    }

    private fun handleBusinessError(fault: Fault) {
        val faultMessage = fault.message
        val faultCode = fault.code
        // Analytics in this class are reported only when SSO ping is disabled; the error is shown
        // to the user either way.
        if (!configuration.isSsoPingEnabled) {
            purchaseAnalyticsInteractor.onRegisterFailure(faultMessage, isMarketingConsentEnabled)

            newRelicPurchaseAnalyticsInteractor.onCreateSubscriber(
                "KO",
                faultMessage,
                "",
                faultCode.toString(),
                "200",
                getSelectedProduct(),
                billingProvider.isFreeTrialSelected(),
                billingProvider.isIntroPriceSelected(),
                ""
            )
        }
        val errorType = if (faultCode == ERROR_CODE_EXISTING_USER) {
            TvRegistrationContract.TvRegistrationError.EXISTING_USER
        } else {
            TvRegistrationContract.TvRegistrationError.GENERAL_ERROR
        }

        view?.showError(errorType)
        view?.showLoading(false)
    }

    private fun handleRegistrationSuccess(response: RegisterResponse) {
        // A missing subscriber or id is reported to analytics as an empty user id.
        val userId = response.subscriber?.id?.toString() ?: ""

        if (!configuration.isSsoPingEnabled) {
            newRelicPurchaseAnalyticsInteractor.onCreateSubscriber(
                "OK",
                "",
                "",
                "",
                "200",
                getSelectedProduct(),
                billingProvider.isFreeTrialSelected(),
                billingProvider.isIntroPriceSelected(),
                userId
            )
        }

        // Loading stays visible here; onAuthenticationStateChanged hides it once the login
        // succeeds or fails.
        authenticationUseCase.resetToLoginDefaultState()
        authenticationUseCase.performLogin(email.orEmpty(), password.orEmpty())
    }

    private fun getSelectedProduct(): String {
        return billingProvider.selectedSubscription?.productExternalReference ?: ""
    }

    internal fun onRegistrationRequestFailed(error: Throwable) {
        // HTTP details are read from the wrapped cause, so only an HttpException nested inside the
        // error is reported to analytics.
        val cause = error.cause
        // A failure while reading the error body is only logged, so the loading state and error
        // dialog below still run.
        try {
            if (cause is HttpException && !configuration.isSsoPingEnabled) {
                val errorBody = cause.getErrorBody()

                newRelicPurchaseAnalyticsInteractor.onCreateSubscriber(
                    errorBody.resultCode,
                    errorBody.message,
                    errorBody.errorDescription,
                    "",
                    cause.code().toString(),
                    getSelectedProduct(),
                    billingProvider.isFreeTrialSelected(),
                    billingProvider.isIntroPriceSelected(),
                    ""
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        view?.showLoading(false)

        // The maintenance check uses the original error, not its cause.
        if (maintenanceModeUseCase.isMaintenanceError(error)) {
            view?.showMaintenanceModeDialog()
        } else {
            view?.showError(TvRegistrationContract.TvRegistrationError.GENERAL_ERROR)
        }
    }

    private fun updateViewState() {
        view?.let { currentView ->
            val validEmail = isEmailValid()
            val validBirthDate = getDateOfBirthState()

            // Fields the user has not touched are not marked invalid, but the button state is
            // still computed from them.
            if (email != null) {
                currentView.updateEmailInput(!validEmail)
            }

            if (dateOfBirthString != null) {
                currentView.updateDateOfBirthInput(validBirthDate)
            }

            // The password is not part of this check; it is validated only when registration is
            // attempted.
            val readyForRegistration = validEmail
                    && validBirthDate == TvRegistrationContract.DateOfBirthState.VALID

            currentView.setRegisterButtonEnabled(readyForRegistration)
        }
    }

    internal fun onAuthenticationStateChanged(authenticationStateEvent: AuthenticationStateEvent) {
        // The local copy keeps a single view reference for the whole event, even if unbind clears
        // the field meanwhile.
        val view = view

        view?.let { nonNullView ->
            when (authenticationStateEvent.state) {
                State.LOGIN_SUCCESS -> {
                    if (!configuration.isSsoPingEnabled) {
                        purchaseAnalyticsInteractor.onRegisterSuccess(isMarketingConsentEnabled)
                    }

                    nonNullView.showLoading(false)

                    nonNullView.finishRegistration()
                }

                State.LOGIN_ERROR -> {
                    nonNullView.showLoading(false)

                    // The enhanced login config decides whether a login failure shows the
                    // protection error or the general error.
                    if (configuration.enhanceLoginConfig.enabled) {
                        nonNullView.showProtectionError()
                    } else {
                        nonNullView.showError(TvRegistrationContract.TvRegistrationError.GENERAL_ERROR)
                    }
                }

                else -> {
                    // ignore
                }
            }
        }
    }

    override fun validatePassword() {
        val updatedValidationRules = originalPasswordValidationRules.map {
            // matches requires the whole password to fit the pattern, and the regex is compiled
            // again on every call.
            val valid: Boolean = password?.matches(Regex(it.regex)) == true
            it.copy(violated = !valid)
        }
        passwordValidationRulesAfterValidation = updatedValidationRules
        // Without the flag, the results are stored for performRegistration but not shown, so no
        // errors appear before the first attempt.
        if (isDynamicPasswordValidationEnabled) {
            view?.updatePasswordInput(updatedValidationRules)
        }
    }
}
