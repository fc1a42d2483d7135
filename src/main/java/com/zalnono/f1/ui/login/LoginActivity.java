/*
 * Runs the sign-in screen, with the View half of a presenter contract. Configuration picks one of
 * two paths. With Ping SSO on, onCreate shows only the loading layout and returns early, and
 * onResume binds the presenter and starts the Ping login once; the presenter then calls
 * launchPingLoginFlow, whose callbacks go back to the presenter. Otherwise, text watchers pass
 * each email and password edit to the presenter, and it calls back updateEmailInput,
 * updatePasswordInput and setSignInButtonEnabled. Every presenter call needs bind to have run in
 * onResume, and the result codes set on finishing tell the caller how sign-in ended.
 */
package com.zalnono.f1.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.R;
import com.zalnono.f1.analytics.AppEvents;
import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.databinding.ActivityLoginBinding;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.interactors.ping.PingAuthClient;
import com.zalnono.f1.ui.BaseActivity;
import com.zalnono.f1.ui.PlainTextWatcher;
import com.zalnono.f1.ui.dialog.InfoDialog;
import com.zalnono.f1.ui.password_reset.PasswordResetActivity;
import com.zalnono.f1.ui.verify_email.VerifyDialogHolder;
import com.zalnono.f1.ui.verify_email.VerifyEmailConfirmDialogFactory;
import com.zalnono.f1.utils.ActivityExtensionsKt;
import com.zalnono.f1.utils.RequestCode;
import com.zalnono.f1.utils.Util;

import javax.inject.Inject;

import timber.log.Timber;

public final class LoginActivity extends BaseActivity implements LoginContract.View {

    /**
     * The eye toggle switches between these two input types, and VISIBLE_PASSWORD is 129 + 16 =
     * 145. onEyeIconClick and updateEyeIcon both test for exactly 129, so any input type other
     * than INVISIBLE_PASSWORD counts as visible.
     */
    private static final int VISIBLE_PASSWORD = 129 + 16;
    private static final int INVISIBLE_PASSWORD = 129;

    /**
     * Injected fields are null until the inject call in onCreate, so nothing may use them before
     * that point.
     */
    @Inject
    LoginContract.Presenter presenter;
    @Inject
    EntitlementUseCase entitlementUseCase;
    @Inject
    LocationUseCase locationUseCase;
    @Inject
    DictionaryRepo dictionary;
    @Inject
    Configuration configuration;
    @Inject
    VerifyDialogHolder verifyDialogHolder;

    /**
     * Extra key written by both startForResult overloads and read back in onCreate as a
     * Serializable.
     */
    private static final String ARG_CAME_FROM = "camefrom";

    /**
     * These drawables are loaded only on the credentials path of onCreate, and the eye icons are
     * chosen in updateEyeIcon.
     */
    private Drawable iconEyeOnInactive, iconEyeOnActive, iconEyeOffInactive, iconEyeOffActive;
    /**
     * View fields are set only on the credentials path of onCreate. In Ping mode they stay null,
     * so methods that touch them rely on the credentials path having run.
     */
    private EditText emailEditText, passwordEditText;
    private ConstraintLayout emailInputFrame, passwordInputFrame;
    private ImageView emailVerificationIcon, passwordRevealIcon;
    private TextView emailSmallHintText, emailErrorText, passwordSmallHintText, passwordErrorText, forgotPasswordText, buttonSignIn;
    private TextView tvTitle, tvWelcome, tvDontHaveAccount, tvSubscribeToWatch, tvSubscribeButton;
    private Drawable checkSign, exclamationSign;
    private Typeface editTextTypeface;
    private View progress;
    private View enterCredentialsView;
    /**
     * Set in onCreate when Ping SSO is on and never cleared in this class. While it is true,
     * onPause leaves the presenter bound.
     */
    private boolean pingLoginInProgress;
    /**
     * Keeps onResume from starting a new Ping login on every resume, so the flow is launched only
     * once per activity instance.
     */
    private boolean pingLoginStarted;

    /**
     * Fires on every edit and sends the whole current email text, not just the change, so the
     * presenter always validates the full value.
     */
    private final TextWatcher emailChangeWatcher = new PlainTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String email = emailEditText.getEditableText().toString();
            presenter.onEmailChanged(email);
        }
    };

    /**
     * Same as the email watcher: the presenter gets the full password on every edit and decides
     * what the view shows.
     */
    private final TextWatcher passwordChangeWatcher = new PlainTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String password = passwordEditText.getEditableText().toString();
            presenter.onPasswordChanged(password);
        }
    };

    @Override
    public int getNavigationBarColor() {
        return ContextCompat.getColor(this, R.color.f1_beige_light_color);
    }

    /**
     * The caller learns the outcome in onActivityResult under RequestCode.LOGIN. It gets RESULT_OK
     * after success, RESULT_CANCELED from cancelLoginAndFinish, 1003 from continueInPanicMode, and
     * the activity default when closed from the home button.
     */
    public static void startForResult(Activity context, AppEvents.SignIn.CameFromSource came_from) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(ARG_CAME_FROM, came_from);
        context.startActivityForResult(intent, RequestCode.LOGIN);
    }

    /**
     * Same as the overload above, but the result goes through the given launcher; context only
     * builds the Intent.
     */
    public static void startForResult(Activity context, ActivityResultLauncher<Intent> launch, AppEvents.SignIn.CameFromSource came_from) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(ARG_CAME_FROM, came_from);
        launch.launch(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseApplication app = (BaseApplication) getApplication();
        // Must run after super.onCreate and before any use of an injected field, including
        // presenter.initAnalytics just below.
        app.getAppComponent(false).inject(this);

        ActivityLoginBinding binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        if (intent != null) {
            // If the activity was started without the extra, getSerializableExtra returns null,
            // the cast passes, and the presenter receives null.
            presenter.initAnalytics((AppEvents.SignIn.CameFromSource) intent.getSerializableExtra(ARG_CAME_FROM));
        }

        // Check if ping SSO is enabled
        if (configuration.isSsoPingEnabled()) {
            // Ping path: only progress is assigned and every other view field stays null. The
            // login is deferred to onResume because the presenter is not bound until then.
            pingLoginInProgress = true;
            progress = binding.layoutLoading;
            // Hide credentials view and show loading immediately
            binding.credentialsLayout.setVisibility(View.GONE);
            binding.layoutLoading.setVisibility(View.VISIBLE);
            // Note: Ping login will be triggered in onResume() after presenter.bind()
            return;
        }

        // Credentials path: every view field is set from here on, so later callbacks can use them.
        enterCredentialsView = binding.credentialsLayout;

        emailInputFrame = binding.emailInputMainFrame;
        emailVerificationIcon = binding.emailVerificationIcon;
        emailSmallHintText = binding.emailSmallHintText;
        emailEditText = binding.editTextEmail;
        emailErrorText = binding.emailErrorText;

        passwordInputFrame = binding.passwordInputMainFrame;
        passwordRevealIcon = binding.passwordRevealIcon;
        passwordSmallHintText = binding.passwordSmallHintText;
        passwordEditText = binding.editTextPassword;
        passwordErrorText = binding.passwordErrorText;

        forgotPasswordText = binding.textViewForgotPassword;
        buttonSignIn = binding.buttonLogin;
        progress = binding.layoutLoading;

        emailErrorText.setText(dictionary.getText("invalid_email_address"));

        tvTitle = binding.textViewTitle;
        tvWelcome = binding.textViewWelcome;
        tvDontHaveAccount = binding.textViewDontHaveAccount;
        tvSubscribeToWatch = binding.textViewSubscribeTitle;
        tvSubscribeButton = binding.textViewSubscribeButton;
        // Example: a non-VIP user in an unsupported region sees no separator, subscribe title or
        // subscribe button; a VIP in the same region still sees all three.
        boolean hideSubscribe = locationUseCase.isInUnsupportedRegion() && !entitlementUseCase.isVip();
        binding.authScreenSeparator.setVisibility(hideSubscribe ? View.GONE : View.VISIBLE);
        tvSubscribeToWatch.setVisibility(hideSubscribe ? View.GONE : View.VISIBLE);
        tvSubscribeButton.setVisibility(hideSubscribe ? View.GONE : View.VISIBLE);
        passwordRevealIcon.setOnClickListener(v -> onEyeIconClick());
        emailEditText.addTextChangedListener(emailChangeWatcher);
        passwordEditText.addTextChangedListener(passwordChangeWatcher);
        passwordEditText.setOnEditorActionListener(this::onPasswordEditorAction);
        buttonSignIn.setOnClickListener(v -> onLoginClick());
        forgotPasswordText.setOnClickListener(v -> forgotPassword());
        // The underline flag is ORed in, so the paint flags already set on the view are kept.
        forgotPasswordText.setPaintFlags(forgotPasswordText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        checkSign = ContextCompat.getDrawable(this, R.drawable.ic_check_f1_green);
        exclamationSign = ContextCompat.getDrawable(this, R.drawable.ic_exclamation_f1_red);

        iconEyeOnActive = ContextCompat.getDrawable(this, R.drawable.ic_eye_on_active);
        iconEyeOnInactive = ContextCompat.getDrawable(this, R.drawable.ic_eye_on_inactive);
        iconEyeOffActive = ContextCompat.getDrawable(this, R.drawable.ic_eye_off_active);
        iconEyeOffInactive = ContextCompat.getDrawable(this, R.drawable.ic_eye_off_inactive);

        // setInputType can replace the EditText typeface, so the original is kept here and
        // restored after each toggle.
        editTextTypeface = passwordEditText.getTypeface();

        setDictionary();

        tvSubscribeButton.setOnClickListener(view -> presenter.performSubscribe());
    }

    /**
     * Swaps the password input type and puts back the cursor or selection, which changing the
     * input type can reset. Example: with "abc|def" and the cursor at 3, the cursor is still at 3
     * after the swap.
     */
    private void onEyeIconClick() {
        int inputType = passwordEditText.getInputType();
        int start = passwordEditText.getSelectionStart();
        int end = passwordEditText.getSelectionEnd();

        // Any input type other than 129 becomes 129, so an unexpected value falls back to the
        // hidden state.
        if (INVISIBLE_PASSWORD == inputType) passwordEditText.setInputType(VISIBLE_PASSWORD);
        else passwordEditText.setInputType(INVISIBLE_PASSWORD);

        passwordEditText.setTypeface(editTextTypeface);
        passwordEditText.setSelection(start, end);
        updateEyeIcon();
    }

    /**
     * Every visible label comes from the dictionary repository rather than Android string
     * resources. Sign-in title and button share the "sign_in" key.
     */
    private void setDictionary() {
        tvTitle.setText(dictionary.getText("sign_in"));
        buttonSignIn.setText(dictionary.getText("sign_in"));
        tvWelcome.setText(dictionary.getText("sign_in_sub_title"));
        tvDontHaveAccount.setText(dictionary.getText("dont_have_account"));
        tvSubscribeToWatch.setText(dictionary.getText("subscribe_to_watch"));
        tvSubscribeButton.setText(dictionary.getText("subscribe"));

        emailSmallHintText.setText(dictionary.getText("email_address"));
        emailEditText.setHint(dictionary.getText("email_address"));
        passwordSmallHintText.setText(dictionary.getText("password"));
        passwordEditText.setHint(dictionary.getText("password"));
        forgotPasswordText.setText(dictionary.getText("forgot_password"));
    }

    /**
     * The presenter is bound on every resume, which matches the unbind in onPause on the
     * credentials path. The Ping launch comes after bind because performPingLogin calls back into
     * this view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Timber.v("Login Activity onResume()");
        presenter.bind(this);
        // Launch ping login if enabled but not yet started
        if (pingLoginInProgress && !pingLoginStarted) {
            pingLoginStarted = true;
            presenter.performPingLogin();
        }
    }

    /**
     * The presenter calls this. A missing PingAuthClient counts as a failure with a null error, so
     * the presenter's failure handling runs in both cases.
     */
    @Override
    public void launchPingLoginFlow() {
        PingAuthClient pingAuthClient = ((BaseApplication) getApplication()).getPingAuthClient();
        if (pingAuthClient == null) {
            Timber.e("Ping SSO enabled but no PingAuthClient available");
            presenter.onPingLoginFailed(null);
            return;
        }
        // Each callback outcome is sent straight to the matching presenter method, and this
        // activity keeps no login state of its own.
        pingAuthClient.login(new PingAuthClient.LoginCallback() {
            @Override
            public void onSuccess(String accessToken, String tokenType) {
                presenter.onPingLoginSuccess(accessToken, tokenType);
            }

            @Override
            public void onCancelled() {
                presenter.onPingLoginCancelled();
            }

            @Override
            public void onError(Throwable error) {
                presenter.onPingLoginFailed(error);
            }
        });
    }

    /**
     * Registration version of the Ping flow. It mirrors launchPingLoginFlow but sends outcomes to
     * the presenter's register methods.
     */
    @Override
    public void launchPingRegisterFlow() {
        PingAuthClient pingAuthClient = ((BaseApplication) getApplication()).getPingAuthClient();
        if (pingAuthClient == null) {
            Timber.e("Ping SSO enabled but no PingAuthClient available for registration");
            presenter.onPingRegisterFailed(null);
            return;
        }
        pingAuthClient.register(new PingAuthClient.LoginCallback() {
            @Override
            public void onSuccess(String accessToken, String tokenType) {
                presenter.onPingRegisterSuccess(accessToken, tokenType);
            }

            @Override
            public void onCancelled() {
                presenter.onPingRegisterCancelled();
            }

            @Override
            public void onError(Throwable error) {
                presenter.onPingRegisterFailed(error);
            }
        });
    }

    /**
     * Hides the spinner so the dialog is not covered. Retry starts the Ping login again, and
     * dismissing counts as a cancel.
     */
    @Override
    public void showPingOfflineError() {
        showLoading(false);
        new InfoDialog.Builder(this)
                .setTitle(dictionary.getText("error_no_internet_title"))
                .setMessage(dictionary.getText("error_no_internet_message"))
                .setPrimaryBtnLabel(dictionary.getText("retry"))
                .setPrimaryBtnAction(() -> {
                    presenter.performPingLogin();
                    return null;
                })
                .setDismissAction(dialog -> {
                    presenter.onPingLoginCancelled();
                    return null;
                })
                .build()
                .show();
    }

    /**
     * Same retry and cancel wiring as the offline dialog, with the generic error text.
     */
    @Override
    public void showPingLoginError() {
        showLoading(false);
        new InfoDialog.Builder(this)
                .setTitle(dictionary.getText("error_login_title"))
                .setMessage(dictionary.getText("error_generic_message"))
                .setPrimaryBtnLabel(dictionary.getText("error_login_button"))
                .setPrimaryBtnAction(() -> {
                    presenter.performPingLogin();
                    return null;
                })
                .setDismissAction(dialog -> {
                    presenter.onPingLoginCancelled();
                    return null;
                })
                .build()
                .show();
    }

    /**
     * Registration counterpart of showPingOfflineError: retry calls performPingRegister and
     * dismissing calls onPingRegisterCancelled.
     */
    @Override
    public void showPingRegisterOfflineError() {
        showLoading(false);
        new InfoDialog.Builder(this)
                .setTitle(dictionary.getText("error_no_internet_title"))
                .setMessage(dictionary.getText("error_no_internet_message"))
                .setPrimaryBtnLabel(dictionary.getText("retry"))
                .setPrimaryBtnAction(() -> {
                    presenter.performPingRegister();
                    return null;
                })
                .setDismissAction(dialog -> {
                    presenter.onPingRegisterCancelled();
                    return null;
                })
                .build()
                .show();
    }

    /**
     * Registration counterpart of showPingLoginError, using the same generic texts and the
     * register retry and cancel actions.
     */
    @Override
    public void showPingRegisterError() {
        showLoading(false);
        new InfoDialog.Builder(this)
                .setTitle(dictionary.getText("error_login_title"))
                .setMessage(dictionary.getText("error_generic_message"))
                .setPrimaryBtnLabel(dictionary.getText("error_login_button"))
                .setPrimaryBtnAction(() -> {
                    presenter.performPingRegister();
                    return null;
                })
                .setDismissAction(dialog -> {
                    presenter.onPingRegisterCancelled();
                    return null;
                })
                .build()
                .show();
    }

    @Override
    public void cancelLoginAndFinish() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * In Ping mode the presenter stays bound while the activity is paused, for example while the
     * Ping flow's screen is on top, so its outcome can still reach this view.
     */
    @Override
    protected void onPause() {
        Timber.v("Login Activity onPause()");
        if (!pingLoginInProgress) {
            presenter.unbind();
        }
        super.onPause();
    }

    /**
     * Unbinds on every path, including Ping mode, where onPause skipped it.
     */
    @Override
    protected void onDestroy() {
        presenter.unbind();
        super.onDestroy();
    }

    /**
     * Three cases. With an error, the field gets the error background, the exclamation icon and
     * the error text. Without an error but with text, it gets the check icon. Empty and without an
     * error, it shows no icon. INVISIBLE keeps the space of the error text so the layout does not
     * jump.
     */
    @Override
    public void updateEmailInput(boolean hasText, boolean hasError) {
        emailSmallHintText.setVisibility(hasText ? View.VISIBLE : View.GONE);

        int backgroundResId;
        Drawable subValidateDrawable;
        if (hasError) {
            backgroundResId = R.drawable.input_field_background_error;
            subValidateDrawable = exclamationSign;
            emailErrorText.setVisibility(View.VISIBLE);
        } else {
            backgroundResId = R.drawable.input_field_background;
            subValidateDrawable = hasText ? checkSign : null;
            emailErrorText.setVisibility(View.INVISIBLE);
        }
        emailInputFrame.setBackgroundResource(backgroundResId);
        emailVerificationIcon.setImageDrawable(subValidateDrawable);
    }

    /**
     * Starts sign-in on the IME send action or on the release of a hardware Enter key, and only if
     * the button is enabled. A hardware Enter sends a down and an up event, and only the up event
     * counts. It always returns true, so every editor action here is consumed.
     */
    private boolean onPasswordEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        boolean enterKeyPressed = keyEvent != null &&
                (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                        keyEvent.getAction() == KeyEvent.ACTION_UP);
        if (actionId == EditorInfo.IME_ACTION_SEND || enterKeyPressed) {
            if (buttonSignIn.isEnabled()) {
                onLoginClick();
            }
        }
        return true;
    }

    /**
     * Unlike the email field, there is no validity icon. The eye icon is refreshed because whether
     * the field has text may have changed.
     */
    @Override
    public void updatePasswordInput(boolean hasText, boolean hasError) {
        passwordSmallHintText.setVisibility(hasText ? View.VISIBLE : View.GONE);

        int backgroundResId;
        if (hasError) {
            backgroundResId = R.drawable.input_field_background_error;
            passwordErrorText.setVisibility(View.VISIBLE);
        } else {
            backgroundResId = R.drawable.input_field_background;
            passwordErrorText.setVisibility(View.INVISIBLE);
        }
        passwordInputFrame.setBackgroundResource(backgroundResId);
        updateEyeIcon();
    }

    /**
     * The open eye shows while the text is hidden, and the closed eye while it is shown. Each
     * comes in an active version when the field has text and an inactive version when it is empty.
     */
    private void updateEyeIcon() {
        boolean hasText = !TextUtils.isEmpty(passwordEditText.getEditableText());

        Drawable eyeIcon;
        if (INVISIBLE_PASSWORD == passwordEditText.getInputType()) {
            eyeIcon = hasText ? iconEyeOnActive : iconEyeOnInactive;
        } else {
            eyeIcon = hasText ? iconEyeOffActive : iconEyeOffInactive;
        }
        passwordRevealIcon.setImageDrawable(eyeIcon);
    }

    /**
     * The keyboard is hidden before the presenter runs the login. The presenter already has the
     * values from the text watchers, so none are passed here.
     */
    private void onLoginClick() {
        Util.hideKeyboard(this);
        presenter.performLogin();
    }

    @Override
    public void navigateToPropositionPage() {
        Util.hideKeyboard(this);
        ActivityExtensionsKt.startPropositionActivity(this);
    }

    /**
     * Finishes with result code 1003 instead of RESULT_OK, so the caller must check for that exact
     * code to tell this outcome apart.
     */
    @Override
    public void continueInPanicMode() {
        setResult(1003);
        ActivityCompat.finishAfterTransition(this);
    }

    /**
     * The dialog holder gets a factory callback and a lazy supplier of the fragment manager, so
     * the manager is looked up only when the dialog is created. The analytics input tags this as
     * the "login"/"forced" case.
     */
    @Override
    public void showForcedEmailVerificationView(String email) {
        Timber.v("Show Forced Email Verification view");
        verifyDialogHolder.requestConfirmDialog(factory -> factory.createWith(
                new VerifyEmailConfirmDialogFactory.Input(
                        email, true, false, new VerifyEmailAnalyticsInput("login", "forced"))),
                this::getSupportFragmentManager);
    }

    /**
     * enterCredentialsView is assigned only on the credentials path of onCreate.
     */
    @Override
    public void showEnterLoginCredentialsScreen() {
        enterCredentialsView.setVisibility(View.VISIBLE);
    }

    /**
     * progress is assigned on both paths of onCreate, so this works in Ping mode as well.
     */
    @Override
    public void showLoading(boolean show) {
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void closeActivityAfterSuccessfulLogin() {
        setResult(RESULT_OK);
        ActivityCompat.finishAfterTransition(this);
    }

    /**
     * setContentView triggers this callback, so the toolbar is set up right after the layout is
     * inflated, on both paths.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        configureToolbar();
    }

    /**
     * The title is blanked so only the back arrow shows in the action bar.
     */
    private void configureToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_app);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        }
    }

    /**
     * The home arrow finishes without calling setResult, so the caller gets the activity default
     * result instead of RESULT_CANCELED from cancelLoginAndFinish.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A null or empty server message falls back to the generic dictionary text. Example: ("",
     * "E1") shows the generic message with code E1, and ("Bad token", "E1") shows "Bad token".
     */
    @Override
    public void showError(String errorMessage, String errorCode) {
        if (TextUtils.isEmpty(errorMessage)) {
            showErrorMessage(dictionary.getText("error_login_title"),
                    dictionary.getText("error_generic_message"), dictionary.getText("error_login_button"), errorCode);
        } else {
            showErrorMessage(dictionary.getText("error_login_title"), errorMessage,
                    dictionary.getText("error_login_button"), errorCode);
        }
    }

    /**
     * No primary action is set, only a label. Returning to the login form relies on the dismiss
     * action, which resets the presenter to its default state.
     */
    private void showErrorMessage(String dialogTitle, String dialogMessage, String dialogButton,
                                  String errorCode) {
        new InfoDialog.Builder(this)
                .setTitle(dialogTitle)
                .setMessage(dialogMessage)
                .setErrorCode(errorCode)
                .setPrimaryBtnLabel(dialogButton)
                .setDismissAction(dialog -> {
                    presenter.resetToLoginDefaultState();
                    return null;
                }).build()
                .show();
    }

    /**
     * Uses the shared error dialog with the device-limit message text.
     */
    @Override
    public void showLoginDeviceLimitError(String code) {
        showErrorMessage(dictionary.getText("error_login_title"),
                dictionary.getText("error_login_password_device_limit_message"),
                dictionary.getText("error_login_button"), code);
    }

    /**
     * Uses the shared error dialog with the invalid-credentials message text.
     */
    @Override
    public void showInvalidLoginOrPasswordError(String code) {
        showErrorMessage(dictionary.getText("error_login_title"),
                dictionary.getText("error_login_password_invalid_message"),
                dictionary.getText("error_login_button"), code);
    }

    /**
     * This dialog has no button label. On dismiss, focus goes back to the email field before the
     * presenter resets, so the user can retype straight away.
     */
    @Override
    public void showErrorAccountLocked(String code) {
        InfoDialog.Builder infoDialogBuilder = new InfoDialog.Builder(this)
                .setTitle(dictionary.getText("error_login_title"))
                .setMessage(dictionary.getText("error_locked_account"))
                .setErrorCode(code)
                .setDismissAction(dialog -> {
                    emailEditText.requestFocus();
                    presenter.resetToLoginDefaultState();
                    return null;
                });
        infoDialogBuilder.build().show();
    }

    /**
     * The presenter calls this from its validation of the watcher input.
     */
    @Override
    public void setSignInButtonEnabled(boolean enable) {
        buttonSignIn.setEnabled(enable);
    }

    /**
     * The presenter is notified before PasswordResetActivity is started with request code 0.
     */
    private void forgotPassword() {
        presenter.initPasswordResetJourney();
        startActivityForResult(new Intent(this, PasswordResetActivity.class), 0);
    }
}
