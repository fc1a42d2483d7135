package com.zalnono.f1.ui.upgrades

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Handler for the action on specific plan item is selected
 * 2 parameters are needed: the selected plan and whether it is an upgrade
 */
internal class PurchaseCtaFunction(viewModel: UpgradesPageViewModel) :
    FunctionReferenceImpl(2, viewModel, UpgradesPageViewModel::class.java, "onPurchaseCta", "onPurchaseCta(Lcom/zalnono/f1/ui/upgrades/Plan;Z)V", 0),
    Function2<Plan, @ParameterName(name = "p1") Boolean, Any?> {
    /**
     * Forwards the chosen plan and upgrade flag to the bound view model unchanged.
     */
    override fun invoke(p0: Plan, p1: Boolean) {
        (receiver as UpgradesPageViewModel).onPurchaseCta(p0, p1)
    }
}
