package com.zalnono.f1.ui.upgrades

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Handler for the final stage of an upgrade purchase.
 * Accepts two booleans: whether a restore purchase is required and whether the user is a syndicate user
 */
internal class FinishUpgradePurchaseFunction(viewModel: UpgradesPageFragment) :
    FunctionReferenceImpl(
        1, viewModel, UpgradesPageFragment::class.java,
        "onFinishUpgradePurchase", "onFinishUpgradePurchase(Lkotlin/Pair;)V", 0
    ), Function1<@ParameterName(name = "p1") Pair<Boolean, Boolean>, Any?> {
    /**
     * The receiver is cast back to UpgradesPageFragment, so this reference only works bound to a
     * fragment of that type.
     */
    override fun invoke(p0: Pair<Boolean, Boolean>) {
        (receiver as UpgradesPageFragment).onFinishUpgradePurchase(p0)
    }
}
