/*
 * Runs the TV sign-in screen in one of two modes, chosen once in onCreate from
 * configuration.isSsoPingEnabled. If the flag is set, it launches the subscription widget's
 * onboarding and passes that screen's result back to its own caller. Otherwise it builds an email
 * and password form. Text changes go to the presenter, which calls back to toggle error labels,
 * the sign-in button, loading and dialogs, and to finish the screen. The presenter is bound in
 * onResume and unbound in onPause only in form mode, and D-pad focus links are rewired whenever
 * the button's enabled state or the focused input changes.
 */
package com.zalnono.f1.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.zalnono.f1.analytics.AppEvents.SignIn.CameFromSource
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.di.invokeOrRestartApp
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.TvLoginLayoutBinding
import com.zalnono.f1.ui.PlainTextWatcher
import com.zalnono.f1.ui.TvBaseActivity
import com.zalnono.f1.ui.dialog.TvDialog
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.password.reset.TvPasswordResetActivity
import com.zalnono.f1.ui.setKeyboardAccessibility
import com.zalnono.f1.ui.subscription.TvSubscriptionWidgetActivity
import com.zalnono.f1.ui.verify_email.TvEmailVerificationDialog
import com.zalnono.f1.utils.RequestCode
import com.zalnono.f1.utils.Util

import javax.inject.Inject

class TvLoginActivity : TvBaseActivity(), TvLoginContract.View {

    @Inject
    lateinit var configuration: Configuration

    @Inject
    lateinit var presenter: TvLoginContract.Presenter

    @Inject
    lateinit var font: FontProvider

    @Inject
    lateinit var dictionary: DictionaryRepo

    private lateinit var binding: TvLoginLayoutBinding

    private lateinit var buttonForgotPassword: TextView
    private lateinit var buttonLogin: TextView
    private lateinit var emailEditText: EditText
    private lateinit var emailErrorText: TextView
    private lateinit var passwordEditText: EditText
    private lateinit var passwordErrorText: TextView
    /**
     * Starts as the email field in setupNextFocusDirections; setSignInButtonEnabled reads it, so
     * the lateinit must be set before the presenter can call back.
     */
    private lateinit var lastInputInFocus: EditText
    private lateinit var progress: View

    /**
     * Stays 0 until setupViews resolves the colour resources; on the SSO path it is never set.
     */
    private var colorBlack = 0
    private var colorWhite = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before the configuration flag is read on the next statement.
        invokeOrRestartApp { tvComponent -> tvComponent.inject(this@TvLoginActivity) }

        when {
            // On the SSO branch no layout is inflated, so binding and every view field stay
            // uninitialised; onResume and onPause check the same flag so they never touch them.
            configuration.isSsoPingEnabled -> redirectToPinPair()
            else -> setupViews()
        }
    }

    /**
     * Request code 16 here is the value onActivityResult matches to relay the widget's outcome.
     */
    private fun redirectToPinPair() =
        startActivityForResult(
            Intent(this@TvLoginActivity, TvSubscriptionWidgetActivity::class.java).apply {
                putExtra(
                    "KEY_START_SCREEN",
                    TvSubscriptionWidgetActivity.StartScreen.ONBOARD
                )
                putExtra(
                    "KEY_CAME_FROM",
                    getCameFrom()
                )
            },
            16
        )

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            16 -> {
                // The widget's result code and data pass through unchanged to whoever started this
                // activity; other request codes are ignored.
                setResult(resultCode, data)
                finish()
            }
        }
    }

    private fun setupViews() {
        binding = TvLoginLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        colorWhite = ContextCompat.getColor(this, R.color.f1_white_plain_color)
        // The two colours come from different R classes, the TV module's and the app module's.
        colorBlack = ContextCompat.getColor(this, com.zalnono.f1.R.color.f1_black_light_color)

        emailEditText = binding.editTextEmail
        emailErrorText = binding.emailErrorText
        passwordEditText = binding.editTextPassword
        passwordErrorText = binding.passwordErrorText
        buttonLogin = binding.buttonLogin
        buttonForgotPassword = binding.buttonForgotPassword
        progress = binding.layoutLoading

        // listen changes when the EditTexts are in focus
        emailEditText.onFocusChangeListener = onEditTextFocusChanged
        emailEditText.addTextChangedListener(emailChangeWatcher)
        // These focus listeners are replaced by setupNextFocusDirections below, whose listeners
        // still call onEditTextFocusChanged and also update focus links.
        passwordEditText.onFocusChangeListener = onEditTextFocusChanged
        passwordEditText.addTextChangedListener(passwordChangeWatcher)
        passwordEditText.setOnEditorActionListener(this::onPasswordEditorAction)
        buttonLogin.setOnClickListener { onLoginClick() }
        buttonForgotPassword.setOnClickListener { forgotPassword() }

        setTextsFromDictionary()
        setFonts()
        // This must run before any presenter callback, because setSignInButtonEnabled reads
        // lastInputInFocus; the presenter is only bound later, in onResume.
        setupNextFocusDirections()
        listOf(emailEditText, passwordEditText).setKeyboardAccessibility()
    }

    override fun showLoading(show: Boolean) {
        progress.isVisible = show
    }

    //region on editor listeners
    private val onEditTextFocusChanged = View.OnFocusChangeListener { view, isFocused ->
        val newTextColor = if (isFocused) colorBlack else colorWhite
        (view as EditText).setTextColor(newTextColor)
    }

    /**
     * Returns true only when sign-in actually starts. For example, IME send while the button is
     * disabled returns false and leaves the action to the system. The key-event path accepts only
     * Enter's ACTION_UP.
     */
    private fun onPasswordEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val isDownEnterKeyEvent = event != null
                && event.keyCode == KeyEvent.KEYCODE_ENTER
                && event.action == KeyEvent.ACTION_UP
        if (actionId == EditorInfo.IME_ACTION_SEND || isDownEnterKeyEvent) {
            if (buttonLogin.isEnabled) {
                onLoginClick()
                return true
            }
        }
        return false
    }

    private fun onLoginClick() {
        Util.hideKeyboard(this)
        // No credentials are passed; the presenter works from the values reported by the text
        // watchers and onRestoreInputStates.
        presenter.performLogin()
    }
    //endregion

    private fun setTextsFromDictionary() {
        with(binding) {
            welcomeTitle.text = dictionary.getText("sign_in_sub_title")
            emailSmallHintText.text = dictionary.getText("email_address")
            emailErrorText.text = dictionary.getText("invalid_email_address")
            passwordSmallHintText.text = dictionary.getText("password")
            passwordErrorText.text = dictionary.getText("error_login_password_invalid_message")
            buttonLogin.text = dictionary.getText("sign_in")
            buttonForgotPassword.text = dictionary.getText("forgot_password")
        }
    }

    private fun setFonts() = with(binding) {
        welcomeTitle.typeface = font.formula1DisplayRegular
        emailSmallHintText.typeface = font.titilliumWebBold
        editTextEmail.typeface = font.titilliumWebSemiBold
        editTextPassword.typeface = font.titilliumWebSemiBold
        passwordSmallHintText.typeface = font.titilliumWebBold
        emailErrorText.typeface = font.titilliumWebSemiBold
        passwordErrorText.typeface = font.titilliumWebSemiBold
        buttonLogin.typeface = font.titilliumWebSemiBold
        buttonForgotPassword.typeface = font.titilliumWebSemiBold
    }

    /**
     * Falls back to UNDEFINED when the intent or the extra is missing, for example when started
     * without startForResult.
     */
    override fun getCameFrom() = (intent?.getSerializableExtra(ARG_CAME_FROM)) as CameFromSource?
        ?: CameFromSource.UNDEFINED

    //region Lifecycle
    override fun onResume() {
        super.onResume()

        // In SSO mode there is no form and no presenter binding.
        if (configuration.isSsoPingEnabled)
            return

        presenter.bind(this)

        // After binding, the current field contents are pushed back so the presenter can rebuild
        // error labels and the button state, for example on return from the password reset screen.
        val email = emailEditText.text.toString()
        val password = passwordEditText.text.toString()
        presenter.onRestoreInputStates(email, password)
    }

    override fun onPause() {
        if (configuration.isSsoPingEnabled) {
            super.onPause()
            return
        }

        // Unbinding before super.onPause keeps presenter callbacks from reaching the view while
        // the screen is paused.
        presenter.unbind()
        super.onPause()
    }
    //endregion

    //region Presenter callbacks
    override fun showLoginDeviceLimitError(code: String) {
        val message = dictionary.getText("error_login_password_device_limit_message")
        // Device-limit and locked-account errors share the two-button dialog built in
        // showErrorDialog.
        showErrorDialog(message, code)
    }

    override fun showInvalidLoginOrPasswordError(code: String) {
        // Unlike showErrorDialog, this is a single-button dialog whose dismiss action restores
        // focus to the email field.
        TvDialog.Builder(this)
            .setTitle(dictionary.getText("error_login_title"))
            .setMessage(dictionary.getText("error_login_password_invalid_message"))
            .setErrorCode(code)
            .setPrimaryActionLabel(dictionary.getText("dismiss"))
            .setIsSingleButtonDialog(true)
            .setDismissAction { onErrorDismissed() }
            .buildAndShow()
    }

    override fun showErrorAccountLocked(code: String) {
        val message = dictionary.getText("error_locked_account")
        showErrorDialog(message, code)
    }

    override fun showError(message: String?, code: String) {
        // A null, empty or whitespace-only server message falls back to the generic dictionary
        // text.
        val errorMessage = if (message.isNullOrBlank()) dictionary.getText("error_generic_message") else message
        showErrorDialog(errorMessage, code)
    }

    private fun showErrorDialog(message: String, code: String) {
        // Any dismissal of this dialog runs onErrorDismissed, which moves focus back to the email
        // field.
        TvDialog.show(
            this,
            dictionary.getText("error_login_title"),
            message,
            code,
            dictionary.getText("error_login_button"),
            dictionary.getText("dismiss"),
            false
        ).actionOnDismiss = { onErrorDismissed() }

    }

    override fun setSignInButtonEnabled(enabled: Boolean) {
        // Focus example, enabled with password last focused: down from either input goes to
        // sign-in, up from sign-in goes to password, and up from forgot-password goes to sign-in.
        // Disabled: down from either input skips to forgot-password, and up from forgot-password
        // returns to the last input.
        buttonLogin.isEnabled = enabled
        if (enabled) {
            // when the sign in is enabled, it becomes the first focusable element on the top
            buttonForgotPassword.nextFocusUpId = buttonLogin.id
            buttonLogin.nextFocusUpId = lastInputInFocus.id
            // change the focus directions from the inputs
            passwordEditText.nextFocusDownId = buttonLogin.id
            emailEditText.nextFocusDownId = buttonLogin.id
        } else {
            buttonForgotPassword.nextFocusUpId = lastInputInFocus.id
            // change the focus directions from the inputs to the "forgot password" button
            passwordEditText.nextFocusDownId = buttonForgotPassword.id
            emailEditText.nextFocusDownId = buttonForgotPassword.id
        }
    }

    private fun setupNextFocusDirections() {
        // keep track of the last edittext focused
        lastInputInFocus = emailEditText
        // Each listener keeps the colour change and also records the newly focused input for the
        // focus links.
        passwordEditText.setOnFocusChangeListener { view, hasFocus ->
            onEditTextFocusChanged.onFocusChange(view, hasFocus)
            if (hasFocus) updateFocusedInputDirections(passwordEditText)
        }
        emailEditText.setOnFocusChangeListener { view, hasFocus ->
            onEditTextFocusChanged.onFocusChange(view, hasFocus)
            if (hasFocus) updateFocusedInputDirections(emailEditText)
        }
    }

    private fun updateFocusedInputDirections(input: EditText) {
        // Each time an input gains focus it becomes the up target of both buttons and gets a down
        // link that depends on whether sign-in is currently enabled. When sign-in is disabled,
        // forgot-password points back to this input in both directions.
        lastInputInFocus = input
        buttonLogin.nextFocusUpId = input.id
        buttonForgotPassword.nextFocusDownId = input.id
        if (buttonLogin.isEnabled) {
            input.nextFocusDownId = buttonLogin.id
            buttonLogin.nextFocusUpId = input.id
        } else {
            input.nextFocusDownId = buttonForgotPassword.id
            buttonForgotPassword.nextFocusUpId = input.id
            buttonForgotPassword.nextFocusDownId = input.id
        }
    }

    private fun onErrorDismissed() {
        emailEditText.requestFocus()
    }

    private fun forgotPassword() {
        // The presenter is told before the reset screen opens; that screen is not started for a
        // result, so nothing comes back here.
        presenter.initPasswordResetJourney()
        startActivity(Intent(this, TvPasswordResetActivity::class.java))
    }

    override fun updateEmailInput(showError: Boolean) {
        // isInvisible keeps the label's layout space, so showing or hiding the error does not
        // shift the fields.
        emailErrorText.isInvisible = !showError
    }

    override fun updatePasswordInput(showError: Boolean) {
        passwordErrorText.isInvisible = !showError
    }

    override fun closeActivityAfterSuccessfulLogin() {
        // Gives the launching activity RESULT_OK, then finishes with any shared-element exit
        // transition.
        setResult(RESULT_OK)
        ActivityCompat.finishAfterTransition(this)
    }

    override fun continueInPanicMode() {
        // The caller receives result code 1003 instead of RESULT_OK, so it can tell this outcome
        // apart from a normal login.
        setResult(1003)
        ActivityCompat.finishAfterTransition(this)
    }

    override fun showForcedVerifyDialog(email: String) {
        // with brings the dialog object's extension into scope so it can be called with this
        // activity as receiver.
        with(TvEmailVerificationDialog) { this@TvLoginActivity.showForcedAtLogin(email) }
    }
    //endregion

    companion object {
        private const val ARG_CAME_FROM = "camefrom"

        /**
         * The cameFrom value is stored as a serializable extra that getCameFrom reads back;
         * callers that omit requestCode use RequestCode.LOGIN.
         */
        fun startForResult(
            activity: Activity,
            cameFrom: CameFromSource,
            requestCode: Int = RequestCode.LOGIN
        ) {
            activity.startActivityForResult(
                Intent(activity, TvLoginActivity::class.java).apply {
                    putExtra(ARG_CAME_FROM, cameFrom)
                },
                requestCode
            )
        }
    }

    private val emailChangeWatcher = object : PlainTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Reads the whole current field text instead of the changed range, so the presenter
            // always gets the full email after every edit.
            val email = emailEditText.editableText.toString()
            presenter.onEmailChanged(email)
        }
    }

    private val passwordChangeWatcher = object : PlainTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Every keystroke sends the complete password string to the presenter, which decides
            // error visibility and button enablement from it.
            val password = passwordEditText.editableText.toString()
            presenter.onPasswordChanged(password)
        }
    }
}
