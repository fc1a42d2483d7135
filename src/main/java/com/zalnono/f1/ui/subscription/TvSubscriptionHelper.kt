/*
 * Decides whether the subscription widget should be shown. It requires a cached widget container
 * that was fetched within the time limit, a user with no subscriptions, and a token that has not
 * expired.
 */
package com.zalnono.f1.ui.subscription

import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCase

class TvSubscriptionHelper {
    companion object {
        /**
         * The limit uses the same units as getContainerFetchDuration, and a duration of exactly
         * 3000 still passes.
         */
        private const val WIDGET_FETCH_THRESHOLD = 3000L

        fun hasWidget(
            subscriptionWidgetUseCase: SubscriptionWidgetUseCase,
            entitlementUseCase: EntitlementUseCase
        ): Boolean {
            return subscriptionWidgetUseCase.getContainer() != null
                    && subscriptionWidgetUseCase.getContainerFetchDuration() <= WIDGET_FETCH_THRESHOLD
                    && entitlementUseCase.userHasNoSubscriptions()
                    && !entitlementUseCase.isTokenExpired
        }
    }
}
