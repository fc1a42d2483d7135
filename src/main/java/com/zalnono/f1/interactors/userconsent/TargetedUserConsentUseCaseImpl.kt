/*
 * Shows the consent popup only after two gates. The first is a synchronous check of the popup
 * flag, login, entitlement and country. The second runs inside scope and asks the logging use case
 * whether consent was already given. The activity is held weakly and read only when the popup is
 * about to show. isPopupShown is shared by both gates and by the popup's dismiss callback.
 */
package com.zalnono.f1.interactors.userconsent

import androidx.fragment.app.FragmentActivity
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.ui.dialog.TargetedUserConsentPopup
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.safely
import com.zalnono.f1.utils.startWebViewActivity
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Shows the targeted-consent popup to subscribed users of the configured countries who have not
 * given their consent yet. Accepting registers the consent on the profile and closes the popup; the
 * support link opens the configured support page. The popup is shown at most once at a time.
 */
class TargetedUserConsentUseCaseImpl @Inject constructor(
    private val configuration: Configuration,
    private val sessionRepository: SessionRepository,
    private val entitlementUseCase: EntitlementUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val targetedUserConsentLoggingUseCase: TargetedUserConsentLoggingUseCase
) : TargetedUserConsentUseCase {

    private val scope = ClosableCoroutineScope()
    private var isPopupShown = false

    override fun showDialogIfRequired(activity: WeakReference<FragmentActivity>) {
        // Checked before launching, so repeat calls while a popup is up, or calls for untargeted
        // users, start no coroutine.
        if (isPopupShown || !isUserTargeted()) return
        scope.safely {
            if (targetedUserConsentLoggingUseCase.isConsentGiven()) return@safely
            // The activity may have gone since the call was made; a cleared weak reference ends
            // the work quietly.
            val host = activity.get() ?: return@safely
            // Rechecked after the consent lookup because another call may have shown the popup in
            // the meantime; showing a dialog fragment after state is saved would throw
            // IllegalStateException.
            if (isPopupShown || host.isFinishing || host.supportFragmentManager.isStateSaved) return@safely
            isPopupShown = true
            TargetedUserConsentPopup().apply {
                onButtonClick = { targetedUserConsentLoggingUseCase.registerAcceptance(); dismiss() }
                onSupportLinkClick = { startWebViewActivity(requireContext(), configuration.targetedConsentSupportPage) }
                // Resetting the flag here lets a later call show the popup again, for example
                // after it was closed without accepting.
                onDialogDismissed = { isPopupShown = false }
            }.show(host.supportFragmentManager, TAG)
        }
    }

    /**
     * Only logged-in subscribers count; registered-only users have no subscription to consent for.
     * Countries are matched ignoring case.
     */
    private fun isUserTargeted(): Boolean =
        configuration.isTargetedPopupEnabled &&
            authenticationUseCase.isLoggedIn &&
            !entitlementUseCase.isRegisteredOnly &&
            configuration.targetedPopupCountries.any { it.equals(sessionRepository.subscriberCountry, true) }

    companion object {
        private const val TAG = "TargetedUserConsentPopup"
    }
}
