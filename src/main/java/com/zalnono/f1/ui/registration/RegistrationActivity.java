/*
 * Mobile registration screen acting as the passive view of a RegistrationContract presenter.
 * onCreate injects, fills labels from the dictionary, and forwards every field edit, spinner pick
 * and checkbox toggle to the presenter. The presenter answers through the View methods to mark
 * fields, enable registering, show errors or finish. The presenter is bound in onResume and
 * unbound in onPause. The terms URL arrives through setupMenuLinks and opens when the terms text
 * is tapped. On success the screen either opens the review screen or returns RESULT_OK.
 */
package com.zalnono.f1.ui.registration;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnono.f1.R;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.databinding.ActivityRegistrationBinding;
import com.zalnono.f1.di.MobileComponent;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.billing.BillingProvider;
import com.zalnono.f1.interactors.proposition.PropositionPageDataProvider;
import com.zalnono.f1.net.model.statics.Footer;
import com.zalnono.f1.ui.BaseActivity;
import com.zalnono.f1.ui.PlainTextWatcher;
import com.zalnono.f1.ui.dialog.InfoDialog;
import com.zalnono.f1.ui.login.LoginActivity;
import com.zalnono.f1.ui.subscription.ReviewActivity;
import com.zalnono.f1.analytics.AppEvents;
import com.zalnono.f1.utils.NetworkUtilKt;
import com.zalnono.f1.utils.Util;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public final class RegistrationActivity extends BaseActivity implements RegistrationContract.View {

    /**
     * Compared case-insensitively with each footer menu link key in setupMenuLinks to find the
     * terms URL.
     */
    private static final String TERMS_LINK_KEY = "terms";

    @Inject
    RegistrationContract.Presenter presenter;
    @Inject
    DictionaryRepo dictionary;
    @Inject
    BillingProvider billingProvider;
    @Inject
    Configuration configuration;
    @Inject
    PropositionPageDataProvider propositionPageDataProvider;

    private ActivityRegistrationBinding binding;
    private RegistrationPasswordRuleAdapter passwordRuleAdapter;
    /**
     * The checkbox state lives in these flags rather than in the views. Each click flips the flag
     * and mirrors it into the view's selected state, so the view and the presenter see the same
     * value.
     */
    private boolean termsAccepted;
    private boolean marketingAccepted;
    /**
     * Stays null until setupMenuLinks finds a terms entry; tapping the terms text does nothing
     * while it is null.
     */
    private String termsLink;

    @Override
    public int getNavigationBarColor() {
        return ContextCompat.getColor(this, R.color.f1_beige_light_color);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileComponent component = MobileComponent.Companion.of(this);
        // With no component, injection is skipped and the @Inject fields stay null.
        if (component != null) {
            component.inject(this);
        }

        binding = ActivityRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must follow inflate because it writes into the binding views, and follow injection
        // because it reads the dictionary.
        setDictionary();

        // The rules list starts empty here and is filled through setPasswordRules and
        // updatePasswordInput.
        passwordRuleAdapter = new RegistrationPasswordRuleAdapter(dictionary);
        binding.passwordValidationRulesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.passwordValidationRulesRecyclerView.setAdapter(passwordRuleAdapter);

        // Each field forwards its full text to its presenter method on every change.
        watch(binding.editTextForename, text -> presenter.onForenameChanged(text));
        watch(binding.editTextSurname, text -> presenter.onSurnameChanged(text));
        watch(binding.editTextEmail, text -> presenter.onEmailChanged(text));
        watch(binding.editTextPassword, text -> presenter.onPasswordChanged(text));
        watch(binding.editTextDob, text -> presenter.onDobChanged(text));

        // Spinner positions index this same list, so the presenter receives the localised title
        // text rather than an index.
        List<String> titles = Arrays.asList(dictionary.getText("title_mr"), dictionary.getText("title_mrs"),
                dictionary.getText("title_miss"), dictionary.getText("title_ms"));
        // Android spinners normally report the first position once after layout, so the presenter
        // gets the first title without any tap.
        binding.spinnerTitle.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, titles));
        binding.spinnerTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onTitleSelected(titles.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.termsCheckbox.setOnClickListener(v -> {
            termsAccepted = !termsAccepted;
            // The selected state of the view drives the checkbox look; it is not a CheckBox
            // checked state.
            binding.termsCheckbox.setSelected(termsAccepted);
            presenter.onTC(termsAccepted);
        });
        binding.marketingConsentCheckbox.setOnClickListener(v -> {
            marketingAccepted = !marketingAccepted;
            binding.marketingConsentCheckbox.setSelected(marketingAccepted);
            presenter.onMarketConsent(marketingAccepted);
        });
        binding.termsDescription.setOnClickListener(v -> {
            // The terms URL is handed to the system to open.
            if (termsLink != null) NetworkUtilKt.requestSystemToOpenUri(this, termsLink);
        });
        binding.passwordRevealIcon.setOnClickListener(v -> {
            EditText password = binding.editTextPassword;
            // Swapping the transformation method moves the cursor, so the end of the selection is
            // saved here and restored afterwards.
            int selection = password.getSelectionEnd();
            // A non-null transformation means the password is currently masked. Clearing it shows
            // the text, and the icon is selected while the text is visible.
            boolean hidden = password.getTransformationMethod() != null;
            password.setTransformationMethod(hidden ? null : android.text.method.PasswordTransformationMethod.getInstance());
            binding.passwordRevealIcon.setSelected(hidden);
            password.setSelection(selection);
        });
        binding.registerButton.setOnClickListener(v -> {
            // The keyboard is hidden before registering so it does not cover the loading layer or
            // the error dialog.
            Util.hideKeyboard(this);
            presenter.register();
        });
        binding.textViewLogin.setOnClickListener(v -> {
            // Resets shared authentication state to its login defaults, opens login, and finishes
            // this screen so back does not return here.
            getAuthenticationUseCase().resetToLoginDefaultState();
            LoginActivity.startForResult(this, AppEvents.SignIn.CameFromSource.UNDEFINED);
            finish();
        });
        binding.btnClose.setOnClickListener(v -> onBackPressed());
        // The inline error dialog is only hidden; the next showError fills it and shows it again.
        binding.dialogButtonTryAgain.setOnClickListener(v -> binding.dialogLayout.setVisibility(View.GONE));
        // Registering stays disabled until the presenter calls setRegisterButtonEnabled(true).
        setRegisterButtonEnabled(false);
    }

    /**
     * A single-method callback used by watch to route text to one presenter method.
     */
    private interface OnText {
        void onText(String text);
    }

    /**
     * Reads the whole current text of the field instead of the changed slice s, so the presenter
     * always receives the complete value.
     */
    private void watch(EditText editText, OnText onText) {
        editText.addTextChangedListener(new PlainTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onText.onText(editText.getEditableText().toString());
            }
        });
    }

    private void setDictionary() {
        binding.textViewTitle.setText(dictionary.getText("register_title"));
        binding.textViewSubtitle.setText(dictionary.getText("register_subtitle"));
        binding.titleSpinnerSmallHint.setText(dictionary.getText("title"));
        binding.forenameSmallHintText.setText(dictionary.getText("first_name"));
        binding.editTextForename.setHint(dictionary.getText("first_name"));
        binding.surnameSmallHintText.setText(dictionary.getText("last_name"));
        binding.editTextSurname.setHint(dictionary.getText("last_name"));
        binding.emailSmallHintText.setText(dictionary.getText("email_address"));
        binding.editTextEmail.setHint(dictionary.getText("email_address"));
        binding.emailErrorText.setText(dictionary.getText("invalid_email_address"));
        binding.passwordSmallHintText.setText(dictionary.getText("password"));
        binding.editTextPassword.setHint(dictionary.getText("password"));
        binding.passwordMustContainErrorText.setText(dictionary.getText("password_must_contain"));
        binding.dobSmallHintText.setText(dictionary.getText("date_of_birth"));
        // The date-of-birth hint is the presenter's date pattern in upper case, not a dictionary
        // text.
        binding.editTextDob.setHint(RegistrationPresenter.DATE_OF_BIRTH_PATTERN.toUpperCase());
        binding.locationSpinnerSmallHint.setText(dictionary.getText("country"));
        binding.termsDescription.setText(dictionary.getText("register_terms"));
        binding.marketingConsentText.setText(dictionary.getText("register_marketing_consent"));
        binding.registerButton.setText(dictionary.getText("register_button"));
        binding.textViewAlreadySubscribed.setText(dictionary.getText("already_have_account"));
        binding.textViewLogin.setText(dictionary.getText("sign_in"));
        binding.dialogButtonTryAgain.setText(dictionary.getText("error_login_button"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is bound on every resume and unbound on every pause, so the pair must stay
        // balanced.
        presenter.bind(this);
    }

    @Override
    protected void onPause() {
        presenter.unbind();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Resets login defaults and reports RESULT_CANCELED before the activity closes.
        presenter.resetToLoginDefaults();
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void setPasswordMaxLength(Integer maxLength) {
        // A null maxLength keeps the current filters. A number replaces all filters with a single
        // length limit; for example, 20 stops input at 20 characters.
        if (maxLength != null) {
            binding.editTextPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    @Override
    public void setRegisterButtonEnabled(boolean enabled) {
        binding.registerButton.setEnabled(enabled);
        // Half alpha is the visual cue for the disabled state.
        binding.registerButton.setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    public void setCountrySpinner(List<String> options) {
        binding.spinnerLocation.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, options));
        // Preselects the country held by the authentication use case; the presenter maps that
        // country to a position in options.
        binding.spinnerLocation.setSelection(presenter.getCountryIndex(getAuthenticationUseCase().getCountry()));
        binding.spinnerLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Sends both the option text and its position, because the presenter takes both.
                presenter.onCountrySelected(options.get(position), position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The error text shows whenever error is true. A message replaces the text only when it is
     * non-empty, so null keeps the preset text. The frame is selected only for valid and no error,
     * so valid true with error true leaves it unselected.
     */
    private void updateInput(View frame, TextView errorText, boolean valid, boolean error, String errorMessage) {
        errorText.setVisibility(error ? View.VISIBLE : View.GONE);
        if (errorMessage != null && !errorMessage.isEmpty()) errorText.setText(errorMessage);
        frame.setSelected(valid && !error);
    }

    @Override
    public void updateForenameInput(boolean valid, boolean error, String errorMessage) {
        updateInput(binding.forenameInputMainFrame, binding.forenameErrorText, valid, error, errorMessage);
    }

    @Override
    public void updateSurnameInput(boolean valid, boolean error, String errorMessage) {
        updateInput(binding.surnameInputMainFrame, binding.surnameErrorText, valid, error, errorMessage);
    }

    @Override
    public void updateEmailInput(boolean valid, boolean error) {
        // Email has no runtime message; the invalid_email_address text set in setDictionary is
        // kept.
        updateInput(binding.emailInputMainFrame, binding.emailErrorText, valid, error, null);
    }

    @Override
    public void updatePasswordInput(boolean valid, List<RegistrationPasswordRule> passwordRules) {
        // The password error follows valid alone, and the rule list is refreshed on every call.
        binding.passwordError.setVisibility(valid ? View.GONE : View.VISIBLE);
        binding.passwordInputMainFrame.setSelected(valid);
        setPasswordRules(passwordRules);
    }

    @Override
    public void setPasswordRules(List<RegistrationPasswordRule> passwordRules) {
        passwordRuleAdapter.setRules(passwordRules);
        // The whole rule list is redrawn, because no per-item change is known.
        passwordRuleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAgeValidationMessage(String title) {
        // A null or empty title hides the error and leaves the old text in place.
        boolean hasError = title != null && !title.isEmpty();
        binding.dobErrorText.setVisibility(hasError ? View.VISIBLE : View.GONE);
        if (hasError) binding.dobErrorText.setText(title);
    }

    @Override
    public void finishRegistration() {
        // When a subscription is selected, the review screen opens next. Otherwise the caller gets
        // RESULT_OK. Either way this screen finishes with its exit transition.
        if (billingProvider.hasSelected()) {
            ReviewActivity.Companion.start(this);
        } else {
            setResult(RESULT_OK);
        }
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void setupMenuLinks(List<Footer.MenuLink> menuLinks) {
        // The loop does not stop at the first match, so if several entries carry the terms key,
        // the last one wins.
        for (Footer.MenuLink link : menuLinks) {
            if (TERMS_LINK_KEY.equalsIgnoreCase(link.getItemIKey())) {
                termsLink = link.getLink();
            }
        }
    }

    @Override
    public void showError(String error) {
        binding.dialogTitle.setText(dictionary.getText("error_generic_title"));
        binding.dialogMessage.setText(error);
        binding.dialogLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProtectionError() {
        // Dismiss only closes the dialog; the action returns Unit because it is a Kotlin function
        // called from Java.
        new InfoDialog.Builder(this)
                .setTitle(dictionary.getText("error_generic_title"))
                .setMessage(dictionary.getText("error_protection_message"))
                .setPrimaryBtnLabel(dictionary.getText("dismiss"))
                .setPrimaryBtnAction(() -> Unit.INSTANCE)
                .build()
                .show();
    }

    @Override
    public void showUserExistsError() {
        // Reuses the inline error dialog with the user-exists text.
        showError(dictionary.getText("error_user_exists"));
    }

    @Override
    public void showLoading(boolean isLoading) {
        binding.layoutLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
