/*
 * Extension functions shared by the onboarding pages. bindOnboarding subscribes the holder to
 * every view-model stream for the given owner. openOnboardingNext pushes the next step onto the
 * back stack. exitOnboarding leaves the flow through the host's exit when the host implements the
 * subscription activity contract; otherwise it finishes the activity with RESULT_OK.
 */
package com.zalnono.f1.ui.subscription

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.tv.R
import com.zalnono.f1.ui.dialog.showPingDeviceAuthError
import com.zalnono.f1.ui.dialog.showPingPairError
import com.zalnono.f1.ui.login.TvLoginActivity
import com.zalnono.f1.ui.pinPairing.openPinPairLoading
import com.zalnono.f1.ui.subscription.contract.TvSubscriptionActivityContract

/**
 * Ties an onboarding page (plain, Apple or FanCode syndication) to its view model: the pairing
 * code and QR code, the buttons, errors, and where each button leads.
 */
internal fun Fragment.bindOnboarding(
    owner: LifecycleOwner,
    viewModel: TvOnboardingViewModel,
    holder: TvOnboardingViewHolder,
    dictionary: DictionaryRepo,
    isAppleSyndication: Boolean = false
) {
    // The layout type and the Apple flag together choose the info layout; the flag is the same one
    // used for the error layouts below.
    viewModel.pinPairLayoutType.observe(owner) { type -> holder.setupInfoLayout(type, isAppleSyndication) }
    viewModel.onboardingActions.observe(owner) { actions -> holder.setOnboardingActions(actions) }
    // A null code is skipped, leaving the last code shown in place.
    viewModel.rendezvousCode.observe(owner) { code -> code?.let { holder.showRendezvousCode(it) } }
    viewModel.pinPairLinkUrl.observe(owner) { url -> holder.showWebLinkUrl(url) }
    viewModel.pinPairQrCodeInfo.observe(owner) { info ->
        info?.let { holder.showQrCode(it) { viewModel.onQrCodeImageGenerationError(it.second) } }
    }
    viewModel.pingPairCodeInfo.observe(owner) { info ->
        info?.let {
            holder.showRendezvousCode(it.userCode)
            // The ping flow shows its user code, plus a QR code of the complete verification URI
            // with false as the pair's flag and in any image error report.
            holder.showQrCode(it.verificationUriComplete to false) { viewModel.onQrCodeImageGenerationError(false) }
        }
    }
    viewModel.pinPairError.observe(owner) { error -> error?.let { holder.setupErrorLayout(it) } }
    viewModel.navigationPath.observe(owner) { event ->
        when (event.getContentIfNotHandled() ?: return@observe) {
            OnboardNavigationPath.Subscribe -> openOnboardingNext(TvPropositionFragment())
            OnboardNavigationPath.SignInWithRemote ->
                TvLoginActivity.startForResult(requireActivity(), AppEvents.SignIn.CameFromSource.ONBOARDING)
            OnboardNavigationPath.Home -> exitOnboarding()
            // Having no connection shows the pairing error layout in place instead of navigating.
            OnboardNavigationPath.NoInternet -> holder.setupInfoLayout(InfoLayoutType.PIN_PAIRING_ERROR, isAppleSyndication)
            OnboardNavigationPath.PinPairLoading -> openPinPairLoading()
            OnboardNavigationPath.PingPinPairError -> {
                holder.setupPingErrorLayout(isAppleSyndication)
                // Both the inline error layout and a dialog are shown.
                activity.showPingPairError(dictionary)
            }
            OnboardNavigationPath.PingDeviceAuthError -> activity.showPingDeviceAuthError(
                dictionary,
                onTryAgain = { viewModel.restartPingDeviceAuth() }
            )
        }
    }
}

internal fun Fragment.openOnboardingNext(fragment: Fragment) {
    // Using replace with addToBackStack lets back return to the previous step. The container id is
    // fixed, so the host layout must have that container.
    parentFragmentManager.beginTransaction()
        .replace(R.id.fragment_container, fragment)
        .addToBackStack(null)
        .commit()
}

internal fun Fragment.exitOnboarding() {
    // A fragment with no activity does nothing.
    val host = activity ?: return
    (host as? TvSubscriptionActivityContract.View)?.exit() ?: run {
        host.setResult(Activity.RESULT_OK)
        host.finish()
    }
}
