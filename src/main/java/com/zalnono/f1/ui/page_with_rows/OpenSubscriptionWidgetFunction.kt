/*
 * Forwards a nullable start screen of the subscription widget activity to the fragment's
 * openSubscriptionWidget, leaving null handling to that method.
 */
package com.zalnono.f1.ui.page_with_rows

import com.zalnono.f1.ui.subscription.TvSubscriptionWidgetActivity

internal class OpenSubscriptionWidgetFunction(val rowsFragment: RowsFragment) : Function1<TvSubscriptionWidgetActivity.StartScreen?, Unit> {
    override fun invoke(p1: TvSubscriptionWidgetActivity.StartScreen?) {
        rowsFragment.openSubscriptionWidget(p1)
    }
}
