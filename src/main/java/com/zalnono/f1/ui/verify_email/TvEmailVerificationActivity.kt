/*
 * Hosts the TV email verification flow as a stack of dialog fragments in one container. Each
 * object in pathList pairs a path class with a private navigation method here, and callers look
 * paths up through navigationPathOf to move between the verify, failure, success and resend
 * dialogs. Every navigation rebuilds the dialog arguments from the launching intent, so all
 * dialogs get the same email, grace flag, sign-in flag and analytics input. Back presses go to the
 * visible dialog first, and both resume and pause record a reminder timestamp in the session
 * repository.
 */
package com.zalnono.f1.ui.verify_email

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zalnono.f1.di.invokeOrRestartApp
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.ActivityEmailVerificationBinding
import com.zalnono.f1.ui.TvBaseActivity
import com.zalnono.f1.ui.subscription.contract.NavigationPath
import com.zalnono.f1.ui.subscription.contract.NavigationProvider
import javax.inject.Inject

class TvEmailVerificationActivity : TvBaseActivity(), NavigationProvider {

    @Inject
    lateinit var sessionRepo: SessionRepository

    /**
     * The method references are bound to this activity when it is constructed but run only later.
     * navigationPathOf returns the first entry whose class matches, so each path class should
     * appear once.
     */
    private val pathList: List<Any> = listOf(
        PathToVerifyEmailDialog(this::navigateToEmailVerifyDialog),
        PathVerifyToVerifyFailure(this::navigateVerifyToVerifyFailure),
        PathVerifyToVerifySuccess(this::navigateVerifyToVerifySuccess),
        PathVerifyToNewLink(this::navigateVerifyToNewLink),
        PathVerifyFailureToVerifySuccess(this::navigateVerifyFailureToVerifySuccess),
        PathVerifyFailureToNewLink(this::navigatePathVerifyFailureToNewLink),
        PathEmailResendToVerifyFailure(this::navigateEmailResendToVerifyFailure),
        PathEmailResendToVerifySuccess(this::navigatePathEmailResendToVerifySuccess),
        PathNavigateBack(this::navigateBack),
        PathExitVerification(this::exitVerification),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to run before onResume, which reads sessionRepo through
        // updateInteractionTime; the lateinit field would throw if it were read first.
        invokeOrRestartApp { tvComponent -> tvComponent.inject(this) }

        ActivityEmailVerificationBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun onResume() {
        super.onResume()
        // Shows the verify dialog only when no dialog is already in the container, so returning to
        // this activity keeps the current dialog.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            navigateToEmailVerifyDialog()
        }
        // Stamps the current time as the last verify reminder time, and onPause does the same
        // again.
        updateInteractionTime()
    }

    override fun onPause() {
        super.onPause()
        updateInteractionTime()
    }

    /**
     * Matches on exact runtime class, so asking for a superclass or a path class that is not in
     * pathList returns null. Because the class has already matched, the cast cannot fail.
     */
    override fun <T : NavigationPath<E>, E> navigationPathOf(clazz: Class<T>): T? =
        pathList.firstOrNull { it.javaClass == clazz }?.let(clazz::cast)

    private fun navigateToEmailVerifyDialog() {
        navigateToFragment(TvVerifyEmailDialog::class.java, getDialogArgs())
    }

    private fun navigatePathEmailResendToVerifySuccess() {
        navigateToFragment(
            TvVerifyEmailSuccessDialog::class.java,
            getDialogArgs(),
            shouldPop = true
        )
    }

    private fun navigateVerifyToVerifyFailure() {
        navigateToFragment(TvVerifyEmailFailureDialog::class.java, getDialogArgs())
    }

    private fun navigateVerifyToVerifySuccess() {
        navigateToFragment(TvVerifyEmailSuccessDialog::class.java, getDialogArgs())
    }

    private fun navigateVerifyToNewLink() {
        navigateToFragment(TvVerifyEmailResendDialog::class.java, getDialogArgs())
    }

    private fun navigateVerifyFailureToVerifySuccess() {
        navigateToFragment(
            TvVerifyEmailSuccessDialog::class.java,
            getDialogArgs(),
            shouldPop = true
        )
    }

    private fun navigatePathVerifyFailureToNewLink() {
        navigateToFragment(
            TvVerifyEmailResendDialog::class.java,
            getDialogArgs(),
            shouldPop = true
        )
    }

    private fun navigateEmailResendToVerifyFailure() {
        navigateToFragment(
            TvVerifyEmailFailureDialog::class.java,
            getDialogArgs(),
            shouldPop = true
        )
    }

    /**
     * Goes through the overridden onBackPressed, so a visible dialog can still take the press.
     */
    private fun navigateBack() = onBackPressed()

    private fun exitVerification() {
        finish()
    }

    private fun updateInteractionTime() {
        sessionRepo.saveLastVerifyReminderTime(System.currentTimeMillis())
    }

    private fun navigateToFragment(
        fragmentClass: Class<out Fragment>,
        args: Bundle,
        shouldPop: Boolean = false
    ) {
        // Popping first makes the new dialog take the place of the current one in history. For
        // example, verify, then failure, then failure-to-success leaves verify and success on the
        // stack, so back returns to verify.
        if (shouldPop) supportFragmentManager.popBackStack()

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragmentClass, args)
            .setReorderingAllowed(true)
            .addToBackStack(fragmentClass.toString())
            .commit()
    }

    /**
     * Returns true only when the container holds a visible TvVerifyEmailDialogBase whose
     * onDialogCloseRequest returns true. Hidden or other fragments never take the press.
     */
    private fun notifyDialogOnBackPressed(): Boolean {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment is TvVerifyEmailDialogBase) {
            if (fragment.isVisible) {
                return fragment.onDialogCloseRequest()
            }
        }
        return false
    }

    override fun onBackPressed() {
        // When the dialog takes the press, stop here. Otherwise the default handling pops the
        // fragment back stack, or finishes the activity once the stack is empty.
        if (notifyDialogOnBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Builds a fresh Bundle on every call, so no two dialogs share one. Flags missing from the
     * intent become false and a missing email is stored as null.
     */
    private fun getDialogArgs(): Bundle {
        val email = intent.getStringExtra(PARAM_EMAIL)
        val isOutsideGracePeriod = intent.getBooleanExtra(PARAM_IS_OUTSIDE_GRACE, false)
        val isAtSignIn = intent.getBooleanExtra(PARAM_IS_AT_LOGIN_SCREEN, false)
        // The analytics input goes through the same helper pair that the builder used to write it.
        val analyticsInput = getVerifyEmailAnalyticsInput(intent.extras)
        val args = Bundle().also {
            setVerifyEmailAnalyticsInput(it, analyticsInput)
            it.putSerializable(PARAM_EMAIL, email)
            it.putSerializable(PARAM_IS_OUTSIDE_GRACE, isOutsideGracePeriod)
            it.putSerializable(PARAM_IS_AT_LOGIN_SCREEN, isAtSignIn)
        }
        return args
    }

    /**
     * Intent extra keys that TvEmailVerificationDialog.Builder writes and getDialogArgs reads
     * back.
     */
    companion object {
        const val PARAM_EMAIL = "PARAM_EMAIL"
        const val PARAM_IS_OUTSIDE_GRACE = "PARAM_IS_OUTSIDE_GRACE"
        const val PARAM_IS_AT_LOGIN_SCREEN = "PARAM_IS_AT_LOGIN_SCREEN"
    }
}
