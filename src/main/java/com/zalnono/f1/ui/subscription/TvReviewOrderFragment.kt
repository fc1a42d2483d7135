package com.zalnono.f1.ui.subscription

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.billing.BillingProvider
import com.zalnono.f1.interactors.billing.ProductInfo
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.zalnono.f1.net.model.statics.Subscription
import com.zalnono.f1.tv.databinding.FragmentReviewOrderBinding
import com.zalnono.f1.ui.dialog.TvDialog
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.subscription.contract.TvReviewOrderContract
import com.zalnono.f1.ui.subscription.widget.TvRegistrationProgress
import com.zalnono.f1.utils.safely
import javax.inject.Inject

/**
 * The order summary: the picked product and its price, the renewal terms and the purchase
 * button, which starts the store purchase.
 */
class TvReviewOrderFragment : Fragment(), TvReviewOrderContract.View {

    @Inject
    lateinit var presenter: TvReviewOrderContract.Presenter

    @Inject
    lateinit var purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var font: FontProvider

    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var imageUrlBuilder: CloudinaryImageUrlBuilder

    private var _binding: FragmentReviewOrderBinding? = null
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        TvComponent.of(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentReviewOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            progress.setProgress(TvRegistrationProgress.Progress.REVIEW_YOUR_ORDER)
            progress.title = dictionary.get("summary_review")
            progress.typeface = font.formula1DisplayBold
            editButton.text = dictionary.get("summary_edit")
            editButton.typeface = font.titilliumWebSemiBold
            editButton.setOnClickListener { navigateToPropositionScreen() }
            purchaseButton.text = dictionary.get("summary_purchase")
            autoRenewTerm.typeface = font.titilliumWebRegular
        }
        presenter.bind(this)
    }

    override fun onDestroyView() {
        presenter.unbind()
        _binding = null
        super.onDestroyView()
    }

    override fun showLoading(isLoading: Boolean) {
        _binding?.progress?.setProgressVisible(isLoading)
    }

    override fun showSubscriptionSummary(
        subscription: Subscription,
        productInfo: ProductInfo,
        productName: String?,
        billing: BillingProvider
    ) {
        val binding = _binding ?: return
        with(binding.productContainer) {
            priceLabel.text = productName ?: subscription.subscription
            priceValue.text = productInfo.price
            freeTrialBanner.isVisible = billing.isFreeTrialSelected()
            freeTrialBanner.text = productInfo.freeTrialDays.takeIf { it > 0 }?.toString().orEmpty()
            introPrice.root.isVisible = billing.isIntroPriceSelected()
            introPrice.introPriceValue.text = productInfo.introductoryPrice
            introPrice.regularPriceValue.text = productInfo.price
        }
        binding.autoRenewTerm.text = dictionary.get("auto_renew")
        binding.termsContainer.removeAllViews()
        binding.termsContainer.addView(TextView(requireContext()).apply {
            text = dictionary.get("confirm_purchase")
            typeface = font.titilliumWebRegular
        })
        showLoading(true)
        viewLifecycleOwner.lifecycleScope.safely {
            loadSubscriptionSummaryImage(binding.productContainer, this@TvReviewOrderFragment, subscription)
        }
        binding.purchaseButton.setOnClick {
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
        binding.purchaseButton.requestFocus()
    }

    override fun gotoWelcomeScreen(completed: Boolean) {
        presenter.purchaseStarted = false
        parentFragmentManager.beginTransaction()
            .replace(id, TvWelcomeFragment.newInstance(completed))
            .commit()
    }

    override fun navigateToPropositionScreen() {
        parentFragmentManager.popBackStack()
    }

    override fun showPurchaseErrorDialog(message: String, code: String) {
        presenter.purchaseStarted = false
        val activity = activity ?: return
        TvDialog.Builder(activity)
            .setTitle(dictionary.get("error_generic_title"))
            .setMessage(message)
            .setErrorCode(code)
            .setPrimaryActionLabel(dictionary.get("modal_ft_not_eligible_message_button"))
            .setIsSingleButtonDialog(true)
            .buildAndShow()
    }

    override fun showGenericErrorDialog() {
        presenter.purchaseStarted = false
        val activity = activity ?: return
        TvDialog.Builder(activity)
            .setTitle(dictionary.get("error_generic_title"))
            .setMessage(dictionary.get("error_generic_message"))
            .setPrimaryActionLabel(dictionary.get("modal_ft_not_eligible_message_button"))
            .setIsSingleButtonDialog(true)
            .buildAndShow()
    }

    override fun showMaintenanceModeDialog() {
        val activity = activity ?: return
        (activity.application as BaseApplication).showMaintenanceModeMessage(activity)
    }
}
