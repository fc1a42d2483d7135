/*
 * TV registration screen acting as the view of a TvRegistrationContract presenter. onViewCreated
 * localises and styles the views, attaches listeners that forward input to the presenter, and
 * binds the presenter last, so its first callbacks find the views and the rules adapter ready.
 * onDestroyView unbinds before dropping the adapter. The callbacks go through bindingOrNull or the
 * nullable adapter, so a call that arrives after the view is gone does nothing. A successful
 * registration swaps this fragment for the order review in the same container.
 */
package com.zalnono.f1.ui.registration

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.tv.databinding.TvRegistrationLayoutBinding
import com.zalnono.f1.ui.TvBindingFragment
import com.zalnono.f1.ui.dialog.TvDialog
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.login.TvLoginActivity
import com.zalnono.f1.ui.registration.TvRegistrationContract.DateOfBirthState
import com.zalnono.f1.ui.registration.TvRegistrationContract.TvRegistrationError
import com.zalnono.f1.ui.subscription.TvReviewOrderFragment
import com.zalnono.f1.ui.subscription.widget.TvRegistrationProgress
import javax.inject.Inject

/**
 * Creates the account in the TV purchase journey: email, password with its rules, date of birth
 * and marketing consent; a registered user goes on to the order summary.
 */
class TvRegistrationFragment : TvBindingFragment<TvRegistrationLayoutBinding>(), TvRegistrationContract.View {

    @Inject
    lateinit var presenter: TvRegistrationContract.Presenter

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var font: FontProvider

    /**
     * Nullable so it can be released in onDestroyView; updatePasswordInput ignores calls while it
     * is null.
     */
    private var rulesAdapter: TvRegistrationPasswordRuleAdapter? = null
    /**
     * The consent flag lives here; each click flips it, mirrors it into the checkbox selection and
     * reports it to the presenter.
     */
    private var isMarketingConsentEnabled = false

    override fun inject(component: TvComponent) = component.inject(this)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        TvRegistrationLayoutBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = TvRegistrationPasswordRuleAdapter(dictionary, font)
        rulesAdapter = adapter
        with(binding) {
            progress.setProgress(TvRegistrationProgress.Progress.REGISTRATION)
            progress.title = dictionary.get("register_title")
            progress.typeface = font.formula1DisplayBold
            emailSmallHintText.text = dictionary.get("email_address")
            passwordSmallHintText.text = dictionary.get("password")
            dobSmallHintText.text = dictionary.get("date_of_birth")
            editTextEmail.hint = dictionary.get("email_address")
            editTextPassword.hint = dictionary.get("password")
            editTextDob.hint = dictionary.get("date_of_birth")
            emailErrorText.text = dictionary.get("invalid_email_address")
            passwordMustContainErrorText.text = dictionary.get("password_must_contain")
            marketingConsentText.text = dictionary.get("register_marketing_consent")
            marketingConsentHint.text = dictionary.get("register_terms")
            buttonRegister.text = dictionary.get("register_button")
            buttonLogin.text = dictionary.get("already_have_account")
            listOf(emailSmallHintText, passwordSmallHintText, dobSmallHintText, emailErrorText, dobErrorText,
                passwordMustContainErrorText, marketingConsentText, marketingConsentHint).forEach {
                it.typeface = font.titilliumWebRegular
            }
            listOf(buttonRegister, buttonLogin).forEach { it.typeface = font.titilliumWebSemiBold }
            // Both error texts start hidden until updateEmailInput or updateDateOfBirthInput shows
            // them.
            emailErrorText.isVisible = false
            dobErrorText.isVisible = false

            passwordValidationRulesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            passwordValidationRulesRecyclerView.adapter = adapter

            // orEmpty turns a null Editable into an empty string, so the presenter never receives
            // null.
            editTextEmail.doAfterTextChanged { presenter.onEmailChanged(it?.toString().orEmpty()) }
            editTextPassword.doAfterTextChanged { presenter.onPasswordChanged(it?.toString().orEmpty()) }
            // Leaving the password field triggers a separate validation, in addition to the
            // per-change updates.
            editTextPassword.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) presenter.validatePassword() }
            editTextDob.doAfterTextChanged { presenter.onDateOfBirthChanged(it?.toString().orEmpty()) }
            marketingConsentCheckbox.setOnClickListener {
                isMarketingConsentEnabled = !isMarketingConsentEnabled
                marketingConsentCheckbox.isSelected = isMarketingConsentEnabled
                presenter.onMarketingConsentChanged(isMarketingConsentEnabled)
            }
            buttonRegister.setOnClickListener { presenter.performRegistration() }
            buttonLogin.setOnClickListener {
                presenter.resetToLoginDefaults()
                // Login opens on top without finishing the host activity.
                TvLoginActivity.startForResult(requireActivity(), AppEvents.SignIn.CameFromSource.ONBOARDING)
            }
            // Gives the email field initial focus so that D-pad navigation starts there.
            editTextEmail.requestFocus()
        }
        // Bound last, after every view and the adapter are ready for the presenter's first
        // callbacks.
        presenter.bind(this)
    }

    override fun onDestroyView() {
        // Unbinding comes before the adapter is cleared, so no presenter callback reaches a
        // released adapter.
        presenter.unbind()
        rulesAdapter = null
        super.onDestroyView()
    }

    override fun showLoading(isLoading: Boolean) {
        bindingOrNull?.layoutLoading?.isVisible = isLoading
    }

    /**
     * id is this fragment's own id, which is its container's view id when the fragment was added
     * to a container. The review fragment replaces this one there, without a back-stack entry.
     */
    override fun finishRegistration() {
        parentFragmentManager.beginTransaction()
            .replace(id, TvReviewOrderFragment())
            .commit()
    }

    override fun showProtectionError() = showErrorDialog(dictionary.get("error_protection_message"))

    override fun showMaintenanceModeDialog() {
        // Does nothing when the fragment is no longer attached to an activity.
        val activity = activity ?: return
        (activity.application as BaseApplication).showMaintenanceModeMessage(activity)
    }

    override fun navigateToHome() {
        // Clears the selected subscription before closing the host activity.
        presenter.clearSelectedSubscription()
        activity?.finish()
    }

    override fun setRegisterButtonEnabled(isEnabled: Boolean) {
        bindingOrNull?.buttonRegister?.isEnabled = isEnabled
    }

    /**
     * The when covers every TvRegistrationError value, so each error maps to its own dictionary
     * text.
     */
    override fun showError(error: TvRegistrationError) = showErrorDialog(
        when (error) {
            TvRegistrationError.EXISTING_USER -> dictionary.get("error_user_exists")
            TvRegistrationError.GENERAL_ERROR -> dictionary.get("error_generic_message")
        }
    )

    private fun showErrorDialog(message: String) {
        val activity = activity ?: return
        TvDialog.Builder(activity)
            .setTitle(dictionary.get("error_generic_title"))
            .setMessage(message)
            .setPrimaryActionLabel(dictionary.get("modal_ft_not_eligible_message_button"))
            .setIsSingleButtonDialog(true)
            .buildAndShow()
    }

    override fun setPasswordMaxLength(maxLength: Int?) {
        // A number sets a single length limit, for example 20 characters. Null removes every
        // filter.
        bindingOrNull?.editTextPassword?.filters = maxLength?.let { arrayOf(InputFilter.LengthFilter(it)) } ?: emptyArray()
    }

    /**
     * Rules pushed by the presenter take the same path as rules from password edits.
     */
    override fun setPasswordRules(rules: List<RegistrationPasswordRule>) = updatePasswordInput(rules)

    override fun updateEmailInput(showError: Boolean) {
        bindingOrNull?.emailErrorText?.isVisible = showError
    }

    override fun updatePasswordInput(rules: List<RegistrationPasswordRule>) {
        val adapter = rulesAdapter ?: return
        adapter.rules = rules
        adapter.notifyDataSetChanged()
        // The "must contain" error shows while at least one rule is violated.
        bindingOrNull?.passwordMustContainErrorText?.isVisible = rules.any { it.violated }
    }

    override fun updateDateOfBirthInput(newState: DateOfBirthState) {
        val binding = bindingOrNull ?: return
        // Every state other than VALID shows the same invalid_dob text. The text is set even when
        // the error is hidden.
        binding.dobErrorText.isVisible = newState != DateOfBirthState.VALID
        binding.dobErrorText.text = dictionary.get("invalid_dob")
    }
}
