/*
 * setData stores the propositions without redrawing; showBillingCycle then picks each
 * proposition's plan for the cycle and binds those cards to the inner billing cycle view.
 * billingCycles and defaultBillingCycle let the caller choose which cycle to show first.
 */
package com.zalnono.f1.ui.subscription.widget.proposition

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zalnono.f1.model.Data
import com.zalnono.f1.model.PricingPlan
import com.zalnono.f1.model.Proposition
import com.zalnono.f1.ui.subscription.presenter.getPricingPlans

/**
 * The proposition cards of one billing cycle at a time; switching the cycle rebuilds the cards
 * with that cycle's plans.
 */
class PropositionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val billingCycleView = PropositionBillingCycleView(context).also { addView(it) }

    private var data: Data? = null

    /**
     * Handed to the cards at the next showBillingCycle; a change made afterwards does not reach
     * cards already bound.
     */
    var onPricingPlanClicked: ((PricingPlan) -> Unit)? = null

    /**
     * The cycles present in the data, annual first.
     */
    val billingCycles: List<PricingPlan.Type>
        get() = data?.propositions.orEmpty()
            .flatMap { it.getPricingPlans() }
            .map { it.type }
            .filter { it != PricingPlan.Type.NONE }
            .distinct()
            .sortedBy { it.ordinal }

    /**
     * The cycle of the plan selected by default, else the first cycle.
     */
    val defaultBillingCycle: PricingPlan.Type?
        get() = data?.propositions.orEmpty()
            .flatMap { it.getPricingPlans() }
            .firstOrNull { it.selectedByDefault }?.type
            ?: billingCycles.firstOrNull()

    fun setData(data: Data?) {
        this.data = data
    }

    fun showBillingCycle(cycle: PricingPlan.Type) {
        // A proposition is left out when it has no plans or none of this cycle, and only its first
        // plan of the cycle counts. For example, with propositions A and B where only A has a plan
        // of the cycle, one card is bound, for A's plan.
        val items: List<Pair<PricingPlan, Proposition>> = data?.propositions.orEmpty().mapNotNull { proposition ->
            val plans = proposition.getPricingPlans()
            if (plans.isEmpty()) {
                null
            } else {
                plans.firstOrNull { it.type == cycle }?.let { it to proposition }
            }
        }
        // The special offer flag is set when any shown plan has intro pricing or isTrail set.
        billingCycleView.bind(
            items = items,
            isAnySpecialOfferPresent = items.any { (plan, _) -> plan.introPricing != null || plan.isTrail },
            onPricingPlanClicked = onPricingPlanClicked
        )
    }
}
