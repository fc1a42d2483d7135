/*
 * The propositions step of the TV subscription flow, built on TvSubscriptionStepFragment.
 * bindViews styles the progress header and sends plan clicks to the presenter. The presenter
 * answers through showPropositions, the error dialogs, and one of the two navigation methods. Both
 * navigations push the next step with openOnboardingNext, so back returns here.
 */
package com.zalnono.f1.ui.subscription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.model.Data
import com.zalnono.f1.model.PricingPlan
import com.zalnono.f1.ui.registration.TvRegistrationFragment
import com.zalnono.f1.tv.databinding.FragmentSubscriptionPropositionBinding
import com.zalnono.f1.ui.subscription.contract.TvPropositionContract
import com.zalnono.f1.ui.subscription.widget.TvRegistrationProgress
import com.zalnono.f1.ui.subscription.widget.textswitch.TextSwitchTv
import javax.inject.Inject

/**
 * The plans to pick from, one billing cycle at a time; a pick goes to the order summary, or to
 * registration first when nobody is signed in.
 */
class TvPropositionFragment :
    TvSubscriptionStepFragment<FragmentSubscriptionPropositionBinding, TvPropositionContract.View>(),
    TvPropositionContract.View {

    @Inject
    override lateinit var presenter: TvPropositionContract.Presenter

    override fun inject(component: TvComponent) = component.inject(this)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSubscriptionPropositionBinding.inflate(inflater, container, false)

    override fun bindViews(binding: FragmentSubscriptionPropositionBinding) {
        with(binding) {
            progress.setProgress(TvRegistrationProgress.Progress.PROPOSITION)
            progress.title = dictionary.get("proposition_pick_plan")
            progress.typeface = font.formula1DisplayBold
            disclaimers.typeface = font.titilliumWebRegular
            // A click only reports the plan; the presenter decides between summary and
            // registration.
            propositionsByCycle.onPricingPlanClicked = { plan -> presenter.onPricePlanClick(plan) }
        }
    }

    override fun showLoading(isLoading: Boolean) {
        // bindingOrNull makes this a no-op when the presenter reports loading after the view is
        // gone.
        bindingOrNull?.progress?.setProgressVisible(isLoading)
    }

    override fun showPropositions(data: Data?) {
        // Data that arrives without a view is dropped.
        val binding = bindingOrNull ?: return
        with(binding) {
            // setData runs first, so billingCycles and defaultBillingCycle below reflect the new
            // data.
            propositionsByCycle.setData(data)
            // Null data or no disclaimers gives empty text; several disclaimers are joined one per
            // line.
            disclaimers.text = data?.disclaimers.orEmpty().joinToString("\n")
            val cycles = propositionsByCycle.billingCycles
            val selected = propositionsByCycle.defaultBillingCycle
            // One switch item per cycle, marked selected when it equals the default; with no
            // default, no item is selected.
            cycleSwitch.items = cycles.map { TextSwitchTv.Item(it.label(), isSelected = it == selected) }
            // The index maps back into cycles; an index out of range does nothing.
            cycleSwitch.onItemSelected = { index -> cycles.getOrNull(index)?.let { propositionsByCycle.showBillingCycle(it) } }
            // With a single cycle, say only ANNUAL, there is nothing to switch between, so the
            // switch is hidden.
            cycleSwitch.visibility = if (cycles.size > 1) View.VISIBLE else View.GONE
            // Applies the default cycle; when there is none, the pager keeps whatever setData left
            // showing.
            selected?.let { propositionsByCycle.showBillingCycle(it) }
        }
    }

    private fun PricingPlan.Type.label(): String = when (this) {
        PricingPlan.Type.ANNUAL -> dictionary.get("annual")
        PricingPlan.Type.MONTHLY -> dictionary.get("monthly")
        // NONE gets an empty label instead of a dictionary lookup.
        PricingPlan.Type.NONE -> ""
    }

    override fun showError() =
        showSingleButtonDialog(dictionary.get("error_generic_title"), dictionary.get("error_generic_message"))

    override fun showVpnConnectionDetectedError() =
        showSingleButtonDialog(dictionary.get("error_generic_title"), dictionary.get("modal_errors_vpn_detected"))

    override fun showUserNotEligibleForProductError() =
        showSingleButtonDialog(dictionary.get("error_generic_title"), dictionary.get("modal_errors_ineligible_offer"))

    /**
     * Uses its own title key, unlike the other errors, which share the generic title.
     */
    override fun showUserNotEligibleForFreeTrialError() =
        showSingleButtonDialog(dictionary.get("modal_ft_not_eligible_title"), dictionary.get("modal_ft_not_eligible_message"))

    override fun navigateToSummary() = openOnboardingNext(TvReviewOrderFragment())

    override fun navigateToRegistration() = openOnboardingNext(TvRegistrationFragment())

    /**
     * Missing arguments or a missing key both read as false.
     */
    override fun isAfterLogin(): Boolean = arguments?.getBoolean(ARG_AFTER_LOGIN) ?: false

    companion object {
        /**
         * Set when the page is opened again after the user signed in, so a plan picked before goes
         * straight to the summary.
         */
        const val ARG_AFTER_LOGIN = "after_login"
    }
}
