/*
 * Wraps a bound reference to UpgradesPageViewModel.onBillingEvent as a one-argument function;
 * invoking it casts the stored receiver back to the view model and forwards the event unchanged.
 */
package com.zalnono.f1.ui.upgrades

import com.zalnono.f1.interactors.billing.BillingEvent
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BillingEventFunction(viewModel: UpgradesPageViewModel) :
    FunctionReferenceImpl(1, viewModel, UpgradesPageViewModel::class.java,
        "onBillingEvent", "onBillingEvent(Lcom/zalnono/f1/interactors/billing/BillingEvent;)V", 0
    ), Function1<@ParameterName(name = "p1") BillingEvent, Any?> {
    override fun invoke(p0: BillingEvent) {
        (receiver as UpgradesPageViewModel).onBillingEvent(p0)
    }
}
