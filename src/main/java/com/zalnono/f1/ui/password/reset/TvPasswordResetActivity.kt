/*
 * Runs a TV screen where the user enters an email to request a password reset, acting as the View
 * half of the contract for an injected presenter. Each edit to the email field goes to the
 * presenter, which answers through updateEmailInput, updateButton and the two setup methods that
 * switch between the entry form and the success state. The presenter is bound only between
 * onResume and onPause. Injection must run in onCreate before any dictionary, font or presenter
 * field is read.
 */
package com.zalnono.f1.ui.password.reset

import android.os.Bundle
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalnono.f1.di.invokeOrRestartApp
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.TvPasswordResetLayoutBinding
import com.zalnono.f1.ui.PlainTextWatcher
import com.zalnono.f1.ui.TvBaseActivity
import com.zalnono.f1.ui.dialog.TvDialog
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.setFocusable
import com.zalnono.f1.ui.setKeyboardAccessibility
import com.zalnono.f1.utils.Util
import com.zalnono.f1.utils.showMaintenanceModeMessage
import javax.inject.Inject

class TvPasswordResetActivity : TvBaseActivity(), TvPasswordResetContract.View {

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var presenter: TvPasswordResetPresenter

    @Inject
    lateinit var font: FontProvider

    /**
     * Resolved in onCreate; the focus listener below switches the email text between them, black
     * while focused and white otherwise.
     */
    private var colorWhite: Int = 0
    private var colorBlack: Int = 0

    private lateinit var titleText: TextView
    private lateinit var subtitleText: TextView
    private lateinit var emailEditText: EditText
    private lateinit var emailErrorText: TextView
    private lateinit var successIcon: ImageView
    private lateinit var successText: TextView
    private lateinit var button: TextView
    private lateinit var progress: View
    private lateinit var binding: TvPasswordResetLayoutBinding

    private val onEditTextFocusChanged: View.OnFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        (view as EditText).setTextColor(if (hasFocus) colorBlack else colorWhite)
    }

    /**
     * Forwards every text change, typed or programmatic, to the presenter through onEmailChanged.
     */
    private val emailChangeWatcher: TextWatcher = object : PlainTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            onEmailChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setTextsFromDictionary and setupFonts further down, which read the
        // injected lateinit fields and would throw if injection had not happened.
        invokeOrRestartApp({ tvComponent -> tvComponent.inject(this) })
        binding = TvPasswordResetLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        colorWhite = ContextCompat.getColor(this, R.color.f1_white_plain_color)
        // Taken from the app module's R, while white comes from the tv module's R.
        colorBlack = ContextCompat.getColor(this, com.zalnono.f1.R.color.f1_black_light_color)

        titleText = binding.editTextTitle
        subtitleText = binding.editTextSubtitle
        emailEditText = binding.editTextEmail
        emailErrorText = binding.editTextEmailError
        successIcon = binding.imageSuccess
        successText = binding.editTextSuccess
        button = binding.button
        progress = binding.layoutLoading

        button.setFocusable()

        emailEditText.onFocusChangeListener = onEditTextFocusChanged
        emailEditText.addTextChangedListener(emailChangeWatcher)
        emailEditText.setOnEditorActionListener(this::onEditorAction)

        listOf(emailEditText).setKeyboardAccessibility()
        setTextsFromDictionary()
        setupFonts()
    }

    override fun showLoading(show: Boolean) {
        progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun onEmailChanged() {
        val text = emailEditText.editableText.toString()
        presenter.onEmailChanged(text)
    }

    /**
     * Treats the IME send or previous action, or an Enter key release, as a submit. It hides the
     * keyboard, submits only if the button is enabled, and consumes the event either way. Any
     * other action returns false so the system handles it.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Requiring ACTION_UP means an Enter key-down returns false unless actionId alone matches.
        val isEnterUp = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP
        return if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_PREVIOUS || isEnterUp) {
            Util.hideKeyboard(this)
            // The enabled state comes from the presenter via updateButton, so the keyboard path
            // obeys the same gate as the button.
            if (button.isEnabled) onClickSubmit()
            true
        } else {
            false
        }
    }

    private fun setTextsFromDictionary() {
        titleText.text = dictionary.getText("title_forgotten_password")
        subtitleText.text = dictionary.getText("message_forgotten_password")
        emailErrorText.text = dictionary.getText("invalid_email_address")
        successText.text = dictionary.getText("forgotten_password_email_sent")
        button.text = dictionary.getText("submit")
    }

    private fun setupFonts() {
        binding.editTextTitle.typeface=  font.formula1DisplayRegular
        binding.editTextSubtitle.typeface = font.titilliumWebBold
        binding.editTextEmail.typeface = font.titilliumWebSemiBold
        binding.editTextEmailError.typeface = font.titilliumWebSemiBold
        binding.editTextSuccess.typeface = font.formula1DisplayRegular
        binding.button.typeface = font.titilliumWebSemiBold
    }

    override fun onResume() {
        super.onResume()
        presenter.bind(this)
    }

    override fun onPause() {
        presenter.unbind()
        super.onPause()
    }

    /**
     * INVISIBLE rather than GONE keeps the error's space reserved, so the layout does not shift
     * when it toggles.
     */
    override fun updateEmailInput(showError: Boolean) {
        emailErrorText.visibility = if (showError) View.VISIBLE else View.INVISIBLE
    }

    override fun updateButton(enabled: Boolean) {
        button.isEnabled = enabled
    }

    /**
     * Restores the entry form: the field is enabled, and the button is relabelled submit and wired
     * to submit. The current field text is then re-sent to the presenter, and the loading view is
     * hidden.
     */
    override fun setupEnteringEmail() {
        subtitleText.visibility = View.VISIBLE
        emailEditText.visibility = View.VISIBLE
        emailErrorText.visibility = View.VISIBLE
        successIcon.visibility = View.INVISIBLE
        successText.visibility = View.INVISIBLE

        emailEditText.isEnabled = true
        button.text = dictionary.getText("submit")
        button.setOnClickListener {
            Util.hideKeyboard(this)
            onClickSubmit()
        }

        onEmailChanged()
        showLoading(false)
    }

    private fun onClickSubmit() {
        presenter.submitPasswordReset()
    }

    /**
     * Hides the form and turns the button into a done action that leaves through onBackPressed.
     * The field is disabled, but its text is still forwarded to the presenter.
     */
    override fun setupSuccessfulPasswordReset() {
        subtitleText.visibility = View.INVISIBLE
        emailEditText.visibility = View.INVISIBLE
        emailErrorText.visibility = View.INVISIBLE
        successIcon.visibility = View.VISIBLE
        successText.visibility = View.VISIBLE

        emailEditText.isEnabled = false
        button.text = dictionary.getText("welcome_button_done")
        button.setOnClickListener { onBackPressed() }

        onEmailChanged()
        showLoading(false)
    }

    /**
     * Dismissing the dialog asks the presenter to return to its default state.
     */
    override fun showErrorPopup() {
        TvDialog.show(
            this,
            dictionary.getText("error_generic_title"),
            dictionary.getText("error_generic_message"),
            dictionary.getText("error_login_button"),
            dictionary.getText("dismiss")
        ).actionOnDismiss = { presenter.resetToDefaultState() }
    }

    override fun showMaintenanceModeDialog() {
        showMaintenanceModeMessage()
    }
}
