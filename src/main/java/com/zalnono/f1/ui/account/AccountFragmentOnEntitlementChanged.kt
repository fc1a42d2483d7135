/*
 * Binds one AccountFragment to its onEntitlementChanged method as a zero-argument function
 * reference.
 */
package com.zalnono.f1.ui.account

import kotlin.jvm.internal.FunctionReferenceImpl

internal class AccountFragmentOnEntitlementChanged(receiver: AccountFragment) :
    FunctionReferenceImpl(
        0,
        receiver,
        AccountFragment::class.java,
        "onEntitlementChanged",
        "onEntitlementChanged()V",
        0
    ),
    Function0<Any?> {

    /**
     * The cast holds because the only receiver ever stored is the AccountFragment given to the
     * constructor.
     */
    override fun invoke() {
        (this.receiver as AccountFragment).onEntitlementChanged()
    }
}
