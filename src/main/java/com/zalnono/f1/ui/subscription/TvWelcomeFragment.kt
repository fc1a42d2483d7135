/*
 * Shows the welcome after a purchase. Texts and fonts are filled in bindViews, where the payment
 * wording and the tick depend on the completed argument. The presenter then calls
 * showSubscriptionInfo with the plan bought and may ask for email verification, as a reminder or
 * forced. Watch now tells the presenter the journey is over and then leaves onboarding.
 */
package com.zalnono.f1.ui.subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.interactors.billing.ProductInfo
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.zalnono.f1.net.model.statics.Subscription
import com.zalnono.f1.tv.databinding.FragmentWelcomeBinding
import com.zalnono.f1.ui.BaseView
import com.zalnono.f1.ui.subscription.contract.TvWelcomeContract
import com.zalnono.f1.ui.verify_email.TvEmailVerificationDialog
import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput
import com.zalnono.f1.utils.safely
import javax.inject.Inject

/**
 * The page after a purchase: what was bought, then watch now ends the journey. The user may be
 * asked to verify the email first.
 */
class TvWelcomeFragment :
    TvSubscriptionStepFragment<FragmentWelcomeBinding, TvWelcomeContract.View>(),
    TvWelcomeContract.View {

    @Inject
    override lateinit var presenter: TvWelcomeContract.Presenter

    @Inject
    lateinit var imageUrlBuilder: CloudinaryImageUrlBuilder

    /**
     * Null only when the fragment has no arguments, which gives true; a bundle without the key
     * reads as false.
     */
    private val isPurchaseCompleted: Boolean
        get() = arguments?.getBoolean(ARG_COMPLETED) ?: true

    override fun inject(component: TvComponent) = component.inject(this)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentWelcomeBinding.inflate(inflater, container, false)

    override fun bindViews(binding: FragmentWelcomeBinding) {
        with(binding) {
            welcomeTitle.text = dictionary.get("welcome_title")
            welcomeTitle.typeface = font.formula1DisplayBlack
            // A completed purchase gets the payment success text and the tick; otherwise the plain
            // success text is shown with no tick.
            paymentSuccessText.text = dictionary.get(if (isPurchaseCompleted) "welcome_payment_success" else "welcome_success")
            paymentSuccessText.typeface = font.formula1DisplayBold
            completeText.text = dictionary.get("welcome_complete")
            completeText.typeface = font.titilliumWebRegular
            tickImage.isVisible = isPurchaseCompleted
            watchNowButton.text = dictionary.get("welcome_button_done")
            watchNowButton.setOnClick {
                // The presenter hears of the end before exitOnboarding leaves the journey.
                presenter.finishPurchaseJourney()
                exitOnboarding()
            }
            // Focus starts on watch now, the only action, so the remote can press it at once.
            watchNowButton.requestFocus()
        }
    }

    override fun showLoading(isLoading: Boolean) {
        (activity as? BaseView)?.showLoading(isLoading)
    }

    override fun showSubscriptionInfo(subscription: Subscription, productInfo: ProductInfo, productName: String?) {
        val binding = bindingOrNull ?: return
        with(binding.productContainer) {
            priceLabel.text = productName ?: subscription.subscription
            priceValue.text = productInfo.price
            freeTrialBanner.isVisible = subscription.includeFreeTrialOffer
            // Free trial days above zero show as the number, so 7 gives "7"; zero or fewer gives
            // an empty text, while the banner's visibility follows the subscription flag.
            freeTrialBanner.text = productInfo.freeTrialDays.takeIf { it > 0 }?.toString().orEmpty()
            introPrice.root.isVisible = subscription.includeIntroPriceOffer
            introPrice.introPriceValue.text = productInfo.introductoryPrice
            introPrice.regularPriceValue.text = productInfo.price
        }
        // Loading is shown while the title image loads in a coroutine of the view's lifecycle,
        // which is cancelled if the view is destroyed first.
        showLoading(true)
        viewLifecycleOwner.lifecycleScope.safely {
            loadSubscriptionTitleImage(binding.productContainer, this@TvWelcomeFragment, subscription)
        }
    }

    override fun showEmailValidationView(email: String) = showEmailVerification(email, isForced = false)

    override fun showForcedVerifyDialog(email: String) = showEmailVerification(email, isForced = true)

    private fun showEmailVerification(email: String, isForced: Boolean) {
        val activity = activity ?: return
        // Built on the host activity; the analytics always give purchase as the source, and forced
        // or reminder as the kind.
        TvEmailVerificationDialog.Builder(activity)
            .setEmail(email)
            .setIsForced(isForced)
            .setIsAtLoginScreen(false)
            .setAnalyticsArgs(VerifyEmailAnalyticsInput("purchase", if (isForced) "forced" else "reminder"))
            .build()
            .show()
    }

    companion object {
        private const val ARG_COMPLETED = "completed"

        /**
         * completed is false when the payment went through but the order or entitlement update
         * failed.
         */
        fun newInstance(completed: Boolean) = TvWelcomeFragment().apply {
            arguments = bundleOf(ARG_COMPLETED to completed)
        }
    }
}
