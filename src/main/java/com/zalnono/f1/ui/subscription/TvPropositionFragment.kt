package com.zalnono.f1.ui.subscription

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.model.Data
import com.zalnono.f1.model.PricingPlan
import com.zalnono.f1.ui.registration.TvRegistrationFragment
import com.zalnono.f1.tv.databinding.FragmentSubscriptionPropositionBinding
import com.zalnono.f1.ui.dialog.TvDialog
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.subscription.contract.TvPropositionContract
import com.zalnono.f1.ui.subscription.widget.TvRegistrationProgress
import com.zalnono.f1.ui.subscription.widget.textswitch.TextSwitchTv
import javax.inject.Inject

/**
 * The plans to pick from, one billing cycle at a time; a pick goes to the order summary, or to
 * registration first when nobody is signed in.
 */
class TvPropositionFragment : Fragment(), TvPropositionContract.View {

    @Inject
    lateinit var presenter: TvPropositionContract.Presenter

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var font: FontProvider

    private var _binding: FragmentSubscriptionPropositionBinding? = null
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        TvComponent.of(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSubscriptionPropositionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            progress.setProgress(TvRegistrationProgress.Progress.PROPOSITION)
            progress.title = dictionary.get("proposition_pick_plan")
            progress.typeface = font.formula1DisplayBold
            disclaimers.typeface = font.titilliumWebRegular
            propositionsByCycle.onPricingPlanClicked = { plan -> presenter.onPricePlanClick(plan) }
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

    override fun showPropositions(data: Data?) {
        val binding = _binding ?: return
        with(binding) {
            propositionsByCycle.setData(data)
            disclaimers.text = data?.disclaimers.orEmpty().joinToString("\n")
            val cycles = propositionsByCycle.billingCycles
            val selected = propositionsByCycle.defaultBillingCycle
            cycleSwitch.items = cycles.map { TextSwitchTv.Item(it.label(), isSelected = it == selected) }
            cycleSwitch.onItemSelected = { index -> cycles.getOrNull(index)?.let { propositionsByCycle.showBillingCycle(it) } }
            cycleSwitch.visibility = if (cycles.size > 1) View.VISIBLE else View.GONE
            selected?.let { propositionsByCycle.showBillingCycle(it) }
        }
    }

    private fun PricingPlan.Type.label(): String = when (this) {
        PricingPlan.Type.ANNUAL -> dictionary.get("annual")
        PricingPlan.Type.MONTHLY -> dictionary.get("monthly")
        PricingPlan.Type.NONE -> ""
    }

    override fun showError() = showDialog(dictionary.get("error_generic_title"), dictionary.get("error_generic_message"))

    override fun showVpnConnectionDetectedError() =
        showDialog(dictionary.get("error_generic_title"), dictionary.get("modal_errors_vpn_detected"))

    override fun showUserNotEligibleForProductError() =
        showDialog(dictionary.get("error_generic_title"), dictionary.get("modal_errors_ineligible_offer"))

    override fun showUserNotEligibleForFreeTrialError() =
        showDialog(dictionary.get("modal_ft_not_eligible_title"), dictionary.get("modal_ft_not_eligible_message"))

    private fun showDialog(title: String, message: String) {
        val activity = activity ?: return
        TvDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPrimaryActionLabel(dictionary.get("modal_ft_not_eligible_message_button"))
            .setIsSingleButtonDialog(true)
            .buildAndShow()
    }

    override fun navigateToSummary() = openOnboardingNext(TvReviewOrderFragment())

    override fun navigateToRegistration() = openOnboardingNext(TvRegistrationFragment())

    override fun isAfterLogin(): Boolean = arguments?.getBoolean(ARG_AFTER_LOGIN) ?: false

    companion object {
        /**
         * Set when the page is opened again after the user signed in, so a plan picked before goes
         * straight to the summary.
         */
        const val ARG_AFTER_LOGIN = "after_login"
    }
}
