/*
 * Shows the signed-in user's name and plan, and drives sign out and restore purchase through
 * AccountPresenter, which calls back into this fragment through AccountContract.View. The
 * presenter is bound in onResume and unbound in onPause, so its callbacks reach the fragment only
 * while it is resumed. Calls that leave the page go to the activity only when it is an
 * AccountHostActivity and are dropped otherwise. Confirmations and outcomes are shown as TvDialogs
 * whose texts all come from the dictionary.
 */
package com.zalnono.f1.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.tv.databinding.FragmentAccountBinding
import com.zalnono.f1.ui.TvBindingFragment
import com.zalnono.f1.ui.dialog.TvDialog
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.main_browse.RestorePurchaseListener
import com.zalnono.f1.ui.verify_email.TvEmailVerificationDialog
import javax.inject.Inject

/**
 * The TV account page: who is signed in and on which plan, with sign out, restore purchase and,
 * while the email is not verified, the verification. The host activity (AccountHostActivity)
 * carries the journeys that leave the page.
 */
class AccountFragment : TvBindingFragment<FragmentAccountBinding>(), AccountContract.View {

    @Inject
    lateinit var presenter: AccountPresenter

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var font: FontProvider

    @Inject
    lateinit var configuration: Configuration

    @Inject
    lateinit var deviceInfo: DeviceInfo

    /**
     * Null when the fragment is detached or sits in another activity; the host calls below then do
     * nothing.
     */
    private val host: AccountHostActivity? get() = activity as? AccountHostActivity

    override fun inject(component: TvComponent) = component.inject(this)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAccountBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fonts and fixed labels are set once per view. The user's data arrives later, through the
        // View callbacks, after the presenter is bound in onResume.
        with(binding) {
            textViewName.typeface = font.formula1DisplayBold
            textViewSubscriptionTitle.typeface = font.titilliumWebSemiBold
            textViewSubscriptionName.typeface = font.formula1DisplayRegular
            textViewSubscriptionTitle.text = dictionary.getText("account_subscription_plan")
            buttonLogout.text = dictionary.getText("enhanced_settings_sign_out_cta")
            buttonRestorePurchase.text = dictionary.getText("enhanced_settings_restore_my_purchase")
            buttonVerifyEmail.text = dictionary.getText("enhanced_settings_verify_email_address")
            deleteAccountInfo.text = dictionary.getText("to_manage_account")
            // Sign out asks for confirmation first; only the dialog's primary action calls
            // presenter.startLogout.
            buttonLogout.setOnClickListener { confirmLogout() }
            // Restore goes straight to the presenter; the confirmation dialog appears only when
            // the presenter calls onRestorePurchaseConfirmation.
            buttonRestorePurchase.setOnClickListener { presenter.startRestorePurchaseFlow() }
            // Initial D-pad focus goes to sign out.
            buttonLogout.requestFocus()
        }
    }

    override fun onResume() {
        super.onResume()
        // Bind on resume and unbind on pause, so the presenter never calls into a paused page.
        presenter.bind(this)
    }

    override fun onPause() {
        presenter.unbind()
        super.onPause()
    }

    private fun confirmLogout() {
        // A detached fragment has no activity to host the dialog, so the request is dropped.
        val activity = activity ?: return
        TvDialog.Builder(activity)
            .setTitle(dictionary.getText("modal_logout_title"))
            .setMessage(dictionary.getText("modal_logout_message"))
            .setPrimaryActionLabel(dictionary.getText("modal_logout_yes"))
            .setSecondaryActionLabel(dictionary.getText("modal_logout_no"))
            .setPrimaryAction { presenter.startLogout() }
            .buildAndShow()
    }

    override fun showLoading(isLoading: Boolean) {
        // This is the only callback here that tolerates a missing view; the others read binding
        // and need the view to exist.
        bindingOrNull?.layoutLoading?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun setupAccountInfo(userName: String, entitlement: String?) {
        binding.textViewName.text = userName
        // A null entitlement leaves the plan name blank.
        binding.textViewSubscriptionName.text = entitlement.orEmpty()
    }

    override fun setRestorePurchaseEnabled(enabled: Boolean) {
        binding.buttonRestorePurchase.isEnabled = enabled
        // Besides being disabled, the button is drawn at half opacity; enabling it restores full
        // opacity.
        binding.buttonRestorePurchase.alpha = if (enabled) 1f else 0.5f
    }

    override fun showVerifyEmailButton(isShow: Boolean, email: String) {
        binding.buttonVerifyEmail.visibility = if (isShow) View.VISIBLE else View.GONE
        // The listener is replaced on every call, so it always opens the dialog for the latest
        // email, even while the button is hidden.
        binding.buttonVerifyEmail.setOnClickListener {
            activity?.let { TvEmailVerificationDialog.Builder(it).setEmail(email).build().show() }
        }
    }

    override fun onLogoutSuccess() {
        host?.startLogoutJourney()
    }

    override fun showLogoutErrorMessage() {
        host?.showLogoutErrorMessage()
    }

    override fun onEntitlementChanged() {
        host?.refreshMenu()
    }

    override fun onRestorePurchaseFail(title: String, message: String) {
        showRestoreMessage(title, message)
    }

    override fun onRestorePurchaseSuccess() {
        showRestoreMessage(dictionary.getText("restore_purchase"), dictionary.getText("restore_purchase_success"))
        // The success message is shown first, and then the host clears and reloads the home page.
        host?.clearAllAndReloadHomePage()
    }

    override fun onRestorePurchaseConfirmation() {
        val activity = activity ?: return
        TvDialog.Builder(activity)
            .setTitle(dictionary.getText("restore_purchase"))
            .setMessage(dictionary.getText("confirm_purchase"))
            .setPrimaryActionLabel(dictionary.getText("restore_purchase"))
            .setSecondaryActionLabel(dictionary.getText("modal_restore_button_close"))
            .setPrimaryAction { presenter.onRestorePurchaseConfirmed() }
            .buildAndShow()
    }

    override fun onRestorePurchaseForbidden() {
        showRestoreMessage(dictionary.getText("restore_purchase"), dictionary.getText("restore_purchase_customer_care_message"))
    }

    override fun onRestorePurchaseNoChange() {
        showRestoreMessage(dictionary.getText("restore_purchase"), dictionary.getText("restore_no_change"))
    }

    override fun updateRestorePurchaseProgress(isInProgress: Boolean) {
        (activity as? RestorePurchaseListener)?.onRestorePurchase(isInProgress)
    }

    override fun showMaintenanceModeDialog() {
        val activity = activity ?: return
        (activity.application as? BaseApplication)?.showMaintenanceModeMessage(activity)
    }

    /**
     * One-button dialog with only a close label and no action, used for every restore outcome that
     * needs only an acknowledgement.
     */
    private fun showRestoreMessage(title: String, message: String) {
        val activity = activity ?: return
        TvDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPrimaryActionLabel(dictionary.getText("modal_restore_button_close"))
            .setIsSingleButtonDialog(true)
            .buildAndShow()
    }
}
