package com.zalnono.f1.interactors.proposition

import com.zalnono.f1.model.Link
import com.zalnono.f1.model.PricingPlan
import com.zalnono.f1.model.ProductProposition
import com.zalnono.f1.model.Proposition
import com.zalnono.f1.model.PropositionPiece
import com.zalnono.f1.model.SyndicationProposition
import com.zalnono.f1.ui.subscription.presenter.TextItemType
import com.zalnono.f1.net.model.proposition.RightsGroupMetadata

/**
 * Supplies the combined metadata and billing data for the proposition page. The TV page loads
 * propositions, the phone page loads pieces and footer links; a provider answers its own kind and
 * reports the other as not loaded.
 */
interface PropositionPageDataProvider {
    val links: List<Link> get() = emptyList()
    suspend fun loadPropositionsData(): PropositionsData = PropositionsData()
    suspend fun loadPageStructure(): Triple<Boolean, Int, List<PropositionPiece>> = Triple(false, 0, emptyList())
}

/**
 * Matching is exact and case-sensitive; any unknown or differently cased style falls back to NONE.
 */
fun String.toItemType(): TextItemType {
    return when (this) {
        "accordion" -> TextItemType.ACCORDION
        "tickList" -> TextItemType.TICK
        "circleList" -> TextItemType.CIRCLE
        else -> TextItemType.NONE
    }
}

/**
 * Only the exact strings "Annual" and "Monthly" map to a type; anything else becomes NONE.
 */
fun String.getPricingPlanType(): PricingPlan.Type {
    return when (this) {
        "Annual" -> PricingPlan.Type.ANNUAL
        "Monthly" -> PricingPlan.Type.MONTHLY
        else -> PricingPlan.Type.NONE
    }
}

/**
 * A null receiver or no billing cycles gives zero groups, so this returns false rather than true.
 */
fun RightsGroupMetadata.RightsGroupProducts?.isSingleBillingCycle(): Boolean {
    val items = this?.products?.products
        ?.flatMap { it.billingCycles?.items ?: emptyList() }
        ?: emptyList()
    return items.groupBy { it.billingCycle }.size == 1
}

// Moves PRO and syndication propositions to the front.
fun List<Proposition>.sort(): List<Proposition> {
    return sortedWith(object : Comparator<Proposition> {
        override fun compare(p1: Proposition?, p2: Proposition?): Int {
            // PRO and syndication items rank before everything else; equal ranks keep their order.
            return rank(p1).compareTo(rank(p2))
        }

        private fun rank(p: Proposition?): Int {
            val type = (p as? ProductProposition)?.type
            return if (type != ProductProposition.Type.PRO && p !is SyndicationProposition) 1 else 0
        }

    })
}
