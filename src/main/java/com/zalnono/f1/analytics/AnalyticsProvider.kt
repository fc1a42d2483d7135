/*
 * The analytics back ends that an event or parameter set can target.
 */
package com.zalnono.f1.analytics

enum class AnalyticsProvider {
    ANALYTICS_FIREBASE, NEW_RELIC, FACEBOOK
}
