/*
 * The order review step of the TV subscription flow. Through showSubscriptionSummary, the
 * presenter supplies the chosen Subscription, its store ProductInfo and the BillingProvider; the
 * fragment uses them to fill the product card, load its image and arm the purchase button.
 * presenter.purchaseStarted is set when the purchase begins and reset on each outcome the fragment
 * is told about: the welcome screen, a purchase error or a generic error. Edit and
 * navigateToPropositionScreen pop the back stack to return to the propositions step.
 */
package com.zalnono.f1.ui.subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.interactors.billing.BillingProvider
import com.zalnono.f1.interactors.billing.ProductInfo
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.zalnono.f1.net.model.statics.Subscription
import com.zalnono.f1.tv.databinding.FragmentReviewOrderBinding
import com.zalnono.f1.ui.subscription.contract.TvReviewOrderContract
import com.zalnono.f1.ui.subscription.widget.TvRegistrationProgress
import com.zalnono.f1.utils.safely
import javax.inject.Inject

/**
 * The order summary: the picked product and its price, the renewal terms and the purchase
 * button, which starts the store purchase.
 */
class TvReviewOrderFragment :
    TvSubscriptionStepFragment<FragmentReviewOrderBinding, TvReviewOrderContract.View>(),
    TvReviewOrderContract.View {

    @Inject
    override lateinit var presenter: TvReviewOrderContract.Presenter

    @Inject
    lateinit var purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor

    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var imageUrlBuilder: CloudinaryImageUrlBuilder

    override fun inject(component: TvComponent) = component.inject(this)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentReviewOrderBinding.inflate(inflater, container, false)

    override fun bindViews(binding: FragmentReviewOrderBinding) {
        with(binding) {
            progress.setProgress(TvRegistrationProgress.Progress.REVIEW_YOUR_ORDER)
            progress.title = dictionary.get("summary_review")
            progress.typeface = font.formula1DisplayBold
            editButton.text = dictionary.get("summary_edit")
            editButton.typeface = font.titilliumWebSemiBold
            // Edit pops back to the proposition page rather than opening a new one.
            editButton.setOnClickListener { navigateToPropositionScreen() }
            purchaseButton.text = dictionary.get("summary_purchase")
            autoRenewTerm.typeface = font.titilliumWebRegular
        }
    }

    override fun showLoading(isLoading: Boolean) {
        bindingOrNull?.progress?.setProgressVisible(isLoading)
    }

    override fun showSubscriptionSummary(
        subscription: Subscription,
        productInfo: ProductInfo,
        productName: String?,
        billing: BillingProvider
    ) {
        // A summary that arrives without a view is dropped.
        val binding = bindingOrNull ?: return
        with(binding.productContainer) {
            // Falls back to the subscription's own subscription field when no product name is
            // given.
            priceLabel.text = productName ?: subscription.subscription
            priceValue.text = productInfo.price
            // Whether the banner is shown comes from the billing provider, independently of the
            // trial length shown in its text.
            freeTrialBanner.isVisible = billing.isFreeTrialSelected()
            // Zero or negative trial days give empty text. For example, 7 shows 7 and 0 shows
            // nothing.
            freeTrialBanner.text = productInfo.freeTrialDays.takeIf { it > 0 }?.toString().orEmpty()
            // The intro row shows the introductory and regular prices side by side, and only when
            // the billing provider reports an intro price as selected.
            introPrice.root.isVisible = billing.isIntroPriceSelected()
            introPrice.introPriceValue.text = productInfo.introductoryPrice
            introPrice.regularPriceValue.text = productInfo.price
        }
        binding.autoRenewTerm.text = dictionary.get("auto_renew")
        // Cleared first so that repeated summary calls do not stack several confirmation texts.
        binding.termsContainer.removeAllViews()
        binding.termsContainer.addView(TextView(requireContext()).apply {
            text = dictionary.get("confirm_purchase")
            typeface = font.titilliumWebRegular
        })
        showLoading(true)
        // The image load runs in the view's lifecycle scope, so it is tied to this view and not to
        // the fragment.
        viewLifecycleOwner.lifecycleScope.safely {
            loadSubscriptionSummaryImage(binding.productContainer, this@TvReviewOrderFragment, subscription)
        }
        // Each summary call replaces the listener, so the purchase uses the latest product, sku
        // and plan.
        binding.purchaseButton.setOnClick {
            // Set before the store flow starts, so the flag is already true while the purchase
            // runs.
            presenter.purchaseStarted = true
            showLoading(true)
            purchaseAnalyticsInteractor.onPurchaseStart()
            billing.startPurchase(
                requireActivity(),
                productInfo.sku,
                entitlement = subscription.entitlement,
                plan = subscription.type
            )
        }
        // Focus moves to purchase so that remote navigation starts on it.
        binding.purchaseButton.requestFocus()
    }

    override fun gotoWelcomeScreen(completed: Boolean) {
        presenter.purchaseStarted = false
        // Replaces this fragment in its own container without a back-stack entry, so back does not
        // return to the review.
        parentFragmentManager.beginTransaction()
            .replace(id, TvWelcomeFragment.newInstance(completed))
            .commit()
    }

    override fun navigateToPropositionScreen() {
        // Returns to the propositions step pushed just before this one.
        parentFragmentManager.popBackStack()
    }

    override fun showPurchaseErrorDialog(message: String, code: String) {
        presenter.purchaseStarted = false
        // The store's message and code are shown as given, under the generic title.
        showSingleButtonDialog(dictionary.get("error_generic_title"), message, code)
    }

    override fun showGenericErrorDialog() {
        presenter.purchaseStarted = false
        showSingleButtonDialog(dictionary.get("error_generic_title"), dictionary.get("error_generic_message"))
    }

    override fun showMaintenanceModeDialog() {
        // A detached fragment skips the message; otherwise the application shows it against the
        // host activity.
        val activity = activity ?: return
        (activity.application as BaseApplication).showMaintenanceModeMessage(activity)
    }
}
