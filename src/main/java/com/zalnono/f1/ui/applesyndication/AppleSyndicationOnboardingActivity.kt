/*
 * Renders an onboarding screen whose content is driven entirely by a view model's screen state.
 * Each state sets the title, description, error code, button visibility and main-button action,
 * and moves the content container between a centred layout and a bottom-anchored one. Register and
 * sign-in open other activities for a result, and an OK result is passed back to the view model.
 * An optional launch-mode extra, read on every resume and then removed, can start syndication or
 * registration once without a tap. The view model's success and finish events close this screen;
 * success first opens the navigation drawer activity with a flag set.
 */
package com.zalnono.f1.ui.applesyndication

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.di.invokeOrRestartApp
import com.zalnono.f1.di.viewmodel.MobileViewModelFactory
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.ActivityAppleSyndicationOnboardingBinding
import com.zalnono.f1.ui.BaseActivity
import com.zalnono.f1.ui.ResourceDimensionsInPix
import com.zalnono.f1.ui.TopCropTransformation
import com.zalnono.f1.ui.applyLayoutParamsAs
import com.zalnono.f1.ui.doOnPreDrawSafely
import com.zalnono.f1.ui.getClonedConstraints
import com.zalnono.f1.ui.login.LoginActivity
import com.zalnono.f1.ui.menu.NavigationDrawerActivity
import com.zalnono.f1.ui.registration.RegistrationActivity
import com.zalnono.f1.ui.tiledmediaplayer.toGone
import com.zalnono.f1.ui.tiledmediaplayer.toVisible
import com.zalnono.f1.utils.setOnClickListenerDebounced
import com.zalnono.f1.utils.startPropositionActivity
import com.squareup.picasso.Picasso
import javax.inject.Inject
import timber.log.Timber

class AppleSyndicationOnboardingActivity: BaseActivity() {
    @Inject
    lateinit var viewModelFactory: MobileViewModelFactory
    @Inject
    lateinit var dictionary: DictionaryRepo

    lateinit var viewModel: AppleSyndicationOnboardingViewModel

    private lateinit var binding: ActivityAppleSyndicationOnboardingBinding

    // 0 = no special launch, 1 = start syndication right away, 2 = open registration
    private var launchMode = 0

    /**
     * An OK result from registration starts syndication. Any other result closes the screen only
     * when launchMode is 2, so a screen opened straight into registration closes on cancel, while
     * one where the user tapped Register stays open. Launchers are created as property
     * initialisers because Android requires registering them before the activity reaches STARTED.
     */
    private val registrationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.onStartSyndication()
        } else {
            if (launchMode == 2) finish()
        }
    }

    /**
     * Only an OK login result reaches the view model; a cancelled login leaves the current screen
     * state as it is.
     */
    private val loginActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.onSuccessfulLogin()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before viewModelFactory and dictionary are read below; both are
        // lateinit and would throw if read while unset.
        invokeOrRestartApp { inject(this@AppleSyndicationOnboardingActivity) }
        viewModel = ViewModelProvider(this, viewModelFactory).get(AppleSyndicationOnboardingViewModel::class.java)

        // These observers are registered before binding is inflated. LiveData only calls observers
        // once the lifecycle is started, which happens after onCreate has set binding.
        viewModel.syndicationScreen.observe(this, ::onScreenTypeUpdate)
        viewModel.backgroundImageUrl.observe(this, ::loadBackgroundImage)
        // On success the navigation drawer is opened with the success extra and this activity
        // finishes, so it does not stay on the back stack.
        viewModel.onSuccessfulSyndication.observe(this) { getNavigationDrawerIntent().launchAndFinish() }
        viewModel.onFinish.observe(this) { finish() }

        binding = ActivityAppleSyndicationOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // One padding value, taken from the shared resources module rather than the mobile R, is
        // applied to both the main and register buttons.
        val abButtonHorizontalPadding = ResourceDimensionsInPix(resources).get(
            com.zalnono.f1.R.dimen.action_button_syndication_horizontal_padding
        )

        binding.buttonMain.setHorizontalPadding(abButtonHorizontalPadding)
        binding.buttonRegister.setHorizontalPadding(abButtonHorizontalPadding)
        binding.buttonRegister.text = dictionary.get("register_button_register")
        binding.buttonSubscribe.text = dictionary.get("enhanced_settings_subscribe_cta")

        binding.gradient.background = createAppleSyndicationOnboardingGradient()

        binding.buttonRegister.onClick { startRegistration() }
        binding.buttonSubscribe.onClick { startPropositionActivity() }
        binding.closeIcon.setOnClickListenerDebounced { finish() }

        // The journey is reset only on a fresh launch. After recreation, such as rotation, the
        // retained view model keeps its state and re-emits it to the new observers.
        if (savedInstanceState == null) viewModel.resetJourney()
    }

    private fun getNavigationDrawerIntent() =
        Intent(this, NavigationDrawerActivity::class.java).apply {
            putExtra("EXTRA_SYNDICATION_SUCCESS", true)
        }

    /**
     * FORCE_LOGOUT is added only for the SIGN_OUT error action, alongside the success extra from
     * getNavigationDrawerIntent.
     */
    private fun Intent.addForceLogout() = apply {
        putExtra("FORCE_LOGOUT", true)
    }

    /**
     * Starting the next activity and then finishing means that pressing back does not return to
     * this screen.
     */
    private fun Intent.launchAndFinish() {
        startActivity(this)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Running in onResume means the intent is checked on every return to the foreground, not
        // only on the first launch.
        handleIntent()
    }

    private fun handleIntent() {
        // The extra is removed once read, so the automatic action is one-shot. Example: a launch
        // with mode 1 calls onStartSyndication on the first resume, and a later resume finds no
        // extra, uses 0, and does nothing.
        val hasLaunchMode = intent.hasExtra("EXTRA_SYNDICATION_LAUNCH_MODE")
        val mode = if (hasLaunchMode) {
            intent.getIntExtra("EXTRA_SYNDICATION_LAUNCH_MODE", 0).also {
                intent.removeExtra("EXTRA_SYNDICATION_LAUNCH_MODE")
            }
        } else {
            0
        }
        when (mode) {
            1 -> viewModel.onStartSyndication()
            2 -> startRegistration()
        }
        // launchMode is overwritten on every resume, so it always holds the value from the most
        // recent handleIntent call, which is 0 when no extra was present.
        launchMode = mode
    }

    private fun startRegistration() {
        registrationLauncher.launch(Intent(this, RegistrationActivity::class.java))
    }

    private fun onLoginCtaClick() {
        // The authentication state is reset before login opens; the result comes back through
        // loginActivityLauncher.
        getAuthenticationUseCase().resetToLoginDefaultState()
        LoginActivity.startForResult(
            this,
            loginActivityLauncher,
            AppEvents.SignIn.CameFromSource.UNDEFINED
        )
    }

    private fun onScreenTypeUpdate(screenState: SyndicationScreen) {
        Timber.d("screen update : $screenState")
        // Every branch sets the visibility of the description, error code, main, register and
        // subscribe buttons and the loading indicator, so nothing carries over from the previous
        // state. Only Anonymous uses the signed-out layout.
        when (screenState) {
            SyndicationScreen.Anonymous -> {
                setupLayoutForSignedOutUser()
                binding.title.text = dictionary.get("apple_syndication_splash_screen_title")
                binding.description.text = dictionary.get("apple_syndication_sign_in_android")
                binding.description.toVisible()
                binding.errorCode.toGone()
                binding.buttonMain.text = dictionary.get("enhanced_settings_sign_in_cta")
                binding.buttonMain.onClick { onLoginCtaClick() }
                binding.buttonMain.toVisible()
                binding.buttonRegister.toVisible()
                binding.buttonSubscribe.toVisible()
                binding.loadingIndicator.toGone()
            }
            SyndicationScreen.Registered -> {
                setupLayoutForSignedInUser()
                binding.title.text = dictionary.get("apple_syndication_splash_screen_title")
                binding.description.text =
                    dictionary.get("apple_syndication_splash_screen_signed_in_mobile")
                binding.description.toVisible()
                binding.errorCode.toGone()
                binding.buttonMain.text = dictionary.get("syndication_button_activate")
                binding.buttonMain.onClick { viewModel.onStartSyndication() }
                binding.buttonMain.toVisible()
                binding.buttonRegister.toGone()
                binding.buttonSubscribe.toVisible()
                binding.loadingIndicator.toGone()
            }
            // This matches Registered except that the subscribe button is hidden as well as
            // register.
            SyndicationScreen.Subscribed -> {
                setupLayoutForSignedInUser()
                binding.title.text = dictionary.get("apple_syndication_splash_screen_title")
                binding.description.text =
                    dictionary.get("apple_syndication_splash_screen_signed_in_mobile")
                binding.description.toVisible()
                binding.errorCode.toGone()
                binding.buttonMain.text = dictionary.get("syndication_button_activate")
                binding.buttonMain.onClick { viewModel.onStartSyndication() }
                binding.buttonMain.toVisible()
                binding.buttonRegister.toGone()
                binding.buttonSubscribe.toGone()
                binding.loadingIndicator.toGone()
            }
            is SyndicationScreen.Error -> {
                setupLayoutForSignedInUser()
                binding.title.text = getErrorTitle(screenState)
                binding.description.text = getErrorDescription(screenState)
                binding.description.toVisible()
                // The error code row appears only for a non-empty code. For example, code "E1"
                // shows the dictionary's error_code label followed by ": E1".
                if (screenState.code.isEmpty()) {
                    binding.errorCode.toGone()
                } else {
                    binding.errorCode.text =
                        "${dictionary.get("error_code")}: ${screenState.code}"
                    binding.errorCode.toVisible()
                }
                binding.buttonMain.text = getButtonLabel(screenState)
                binding.buttonMain.toVisible()
                // The handler captures this screenState, so its action follows the error type that
                // was current when the listener was set. Each new Error emission sets a new
                // listener.
                binding.buttonMain.onClick {
                    when (screenState.type) {
                        SyndicationScreen.Error.Type.SYNC_FAILED -> viewModel.onStartSyndication()
                        SyndicationScreen.Error.Type.ALREADY_SYNDICATED -> finish()
                        SyndicationScreen.Error.Type.SIGN_OUT ->
                            getNavigationDrawerIntent().addForceLogout().launchAndFinish()
                    }
                }
                binding.buttonRegister.toGone()
                binding.buttonSubscribe.toGone()
                binding.loadingIndicator.toGone()
            }
            // The main button's click handler is left unchanged here; it is only hidden.
            SyndicationScreen.Loading -> {
                setupLayoutForSignedInUser()
                binding.title.text = dictionary.get("apple_syndication_splash_screen_title")
                binding.description.toGone()
                binding.errorCode.toGone()
                binding.buttonMain.toGone()
                binding.buttonRegister.toGone()
                binding.buttonSubscribe.toGone()
                binding.loadingIndicator.toVisible()
            }
        }
    }

    /**
     * This when, like those in the two methods below, has no else branch, so adding an Error.Type
     * forces a new key in all three.
     */
    private fun getErrorTitle(error: SyndicationScreen.Error) =
        dictionary.get(
            when (error.type) {
                SyndicationScreen.Error.Type.SYNC_FAILED -> "error_failed_syndication_title"
                SyndicationScreen.Error.Type.ALREADY_SYNDICATED -> "error_already_syndicated_title"
                SyndicationScreen.Error.Type.SIGN_OUT -> "syndication_account_now_linked"
            }
        )

    private fun getErrorDescription(error: SyndicationScreen.Error) =
        dictionary.get(
            when (error.type) {
                SyndicationScreen.Error.Type.SYNC_FAILED -> "error_failed_syndication_subtitle"
                SyndicationScreen.Error.Type.ALREADY_SYNDICATED -> "error_already_syndicated_subtitle"
                SyndicationScreen.Error.Type.SIGN_OUT -> "syndication_account_sign_out"
            }
        )

    private fun getButtonLabel(error: SyndicationScreen.Error) =
        dictionary.get(
            when (error.type) {
                SyndicationScreen.Error.Type.SYNC_FAILED -> "error_modal_try_again"
                SyndicationScreen.Error.Type.ALREADY_SYNDICATED -> "error_modal_go_back_home"
                SyndicationScreen.Error.Type.SIGN_OUT -> "account_log_out_lowercase"
            }
        )

    /**
     * Loading waits until pre-draw so the view has a measured size. It is skipped when the width
     * or height is 0. The image is transformed to the view's own width and height and then
     * stretched with FIT_XY to fill the view.
     */
    private fun loadBackgroundImage(imageUrl: String) {
        binding.backgroundImage.scaleType = ImageView.ScaleType.FIT_XY
        binding.backgroundImage.doOnPreDrawSafely {
            val width = binding.backgroundImage.width
            val height = binding.backgroundImage.height
            if (width > 0 && height > 0) {
                Picasso.get()
                    .load(imageUrl)
                    .transform(TopCropTransformation(width, height))
                    .into(binding.backgroundImage)
            }
        }
    }

    /**
     * Signed-in states centre the container vertically (bias 0.5) and have no bottom margin.
     */
    private fun setupLayoutForSignedInUser() {
        val horizontalMargin = ResourceDimensionsInPix(resources).get(
            R.dimen.signed_in_container_horizontal_margin
        )
        binding.infoActionsContainer.applyLayoutParamsAs(ConstraintLayout.LayoutParams::class.java) {
            marginStart = horizontalMargin
            marginEnd = horizontalMargin
            bottomMargin = 0
        }
        // Constraints are edited on a clone of the root's constraint set, and applyTo then writes
        // them back to the root.
        binding.root.getClonedConstraints().apply {
            setVerticalBias(binding.infoActionsContainer.id, 0.5F)
            applyTo(binding.root)
        }
    }

    /**
     * The signed-out state anchors the container to the bottom (bias 1) and keeps a bottom margin
     * from resources.
     */
    private fun setupLayoutForSignedOutUser() {
        val horizontalMargin = ResourceDimensionsInPix(resources).get(
            R.dimen.signed_out_container_horizontal_margin
        )
        val bottomMargin = ResourceDimensionsInPix(resources).get(
            R.dimen.signed_out_container_bottom_margin
        )
        binding.infoActionsContainer.applyLayoutParamsAs(ConstraintLayout.LayoutParams::class.java) {
            marginStart = horizontalMargin
            marginEnd = horizontalMargin
            this.bottomMargin = bottomMargin
        }
        binding.root.getClonedConstraints().apply {
            setVerticalBias(binding.infoActionsContainer.id, 1F)
            applyTo(binding.root)
        }
    }
}
