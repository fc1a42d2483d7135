/*
 * Runs the forgotten password screen as the view half of a presenter pair. The user types an
 * email; the presenter validates it and decides what the screen shows, and the screen turns those
 * calls into text, visibility and enabled changes. The presenter is bound in onResume and unbound
 * in onPause, so state updates reach the screen only while it is in the foreground. The button's
 * click listener is swapped between submitting and closing as the flow moves from entering the
 * email to the email-sent state.
 */
package com.zalnono.f1.ui.password_reset;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.R;
import com.zalnono.f1.databinding.ActivityPasswordResetBinding;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.ui.BaseActivity;
import com.zalnono.f1.ui.PlainTextWatcher;
import com.zalnono.f1.utils.ActivityExtensionsKt;
import com.zalnono.f1.utils.Util;

import javax.inject.Inject;

public final class PasswordResetActivity extends BaseActivity implements PasswordResetContract.View {

    @Inject
    PasswordResetContract.Presenter presenter;
    @Inject
    DictionaryRepo dictionary;

    private ActivityPasswordResetBinding binding;
    private EditText emailEditText;
    private TextView button;

    /**
     * Every keystroke hands the whole current text to the presenter, which recomputes the error
     * label and the button state.
     */
    private final TextWatcher emailChangeWatcher = new PlainTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onEmailChanged();
        }
    };

    @Override
    public int getNavigationBarColor() {
        return ContextCompat.getColor(this, R.color.f1_beige_light_color);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseApplication app = (BaseApplication) getApplication();
        // Injection must come first: the dictionary used just below is null until this runs.
        app.getAppComponent(false).inject(this);

        binding = ActivityPasswordResetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        emailEditText = binding.editTextEmail;
        button = binding.button;

        binding.textViewTitle.setText(dictionary.getText("title_forgotten_password"));
        binding.emailSmallHintText.setText(dictionary.getText("email_address"));
        emailEditText.setHint(dictionary.getText("email_address"));
        binding.emailErrorText.setText(dictionary.getText("invalid_email_address"));
        binding.dialogTitle.setText(dictionary.getText("error_generic_title"));
        binding.dialogMessage.setText(dictionary.getText("error_generic_message"));
        binding.dialogButtonTryAgain.setText(dictionary.getText("error_login_button"));

        emailEditText.addTextChangedListener(emailChangeWatcher);
        emailEditText.setOnEditorActionListener(this::onEditorAction);
        binding.btnClose.setOnClickListener(v -> ActivityCompat.finishAfterTransition(this));
        // Try again hides the error overlay and asks the presenter to reset the flow. The form
        // itself is rebuilt only when the presenter later receives the BEFORE_API_CALL state.
        binding.dialogButtonTryAgain.setOnClickListener(v -> {
            binding.dialogLayout.setVisibility(View.GONE);
            presenter.resetToDefaultState();
        });
        // Builds the entry state at once, before the presenter is bound, so the screen is never
        // blank. The onEmailChanged call inside it only stores the text, because the presenter
        // holds no view yet.
        setupEnteringEmail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.bind(this);
    }

    @Override
    protected void onPause() {
        presenter.unbind();
        super.onPause();
    }

    private void onEmailChanged() {
        presenter.onEmailChanged(emailEditText.getEditableText().toString());
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only a key release counts, so a hardware Enter press that sends both a down and an up
        // event submits once.
        boolean isEnterUp = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP;
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || isEnterUp) {
            Util.hideKeyboard(this);
            // The button's enabled state doubles as the validity check: an empty or invalid email
            // closes the keyboard but sends nothing. The event is consumed either way.
            if (button.isEnabled()) presenter.submitPasswordReset();
            return true;
        }
        return false;
    }

    @Override
    public void updateEmailInput(boolean showError) {
        // INVISIBLE rather than GONE keeps the error line's space, so the layout does not shift as
        // the error appears and clears.
        binding.emailErrorText.setVisibility(showError ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void updateButton(boolean enabled) {
        button.setEnabled(enabled);
    }

    @Override
    public void setupEnteringEmail() {
        binding.textViewSubtitle.setText(dictionary.getText("message_forgotten_password"));
        binding.emailInput.setVisibility(View.VISIBLE);
        emailEditText.setEnabled(true);
        button.setText(dictionary.getText("submit"));
        button.setOnClickListener(v -> {
            Util.hideKeyboard(this);
            presenter.submitPasswordReset();
        });
        // Re-runs validation on the text already in the field, so the button state matches it
        // again after a reset.
        onEmailChanged();
    }

    @Override
    public void setupSuccessfulPasswordReset() {
        binding.textViewSubtitle.setText(dictionary.getText("forgotten_password_email_sent"));
        binding.emailInput.setVisibility(View.GONE);
        binding.emailErrorText.setVisibility(View.INVISIBLE);
        emailEditText.setEnabled(false);
        // Enabled explicitly because the last validation may have disabled it, and from here on
        // the button only closes the screen.
        button.setEnabled(true);
        button.setText(dictionary.getText("welcome_button_done"));
        button.setOnClickListener(v -> ActivityCompat.finishAfterTransition(this));
    }

    @Override
    public void showErrorPopup() {
        binding.dialogLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMaintenanceModeDialog() {
        ActivityExtensionsKt.showMaintenanceModeMessage(this);
    }

    @Override
    public void showLoading(boolean isLoading) {
        binding.layoutLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
