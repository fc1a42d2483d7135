/*
 * Reports when an app upgrade prompt is shown or dismissed.
 */
package com.zalnono.f1.analytics.interactors

interface NewRelicAppUpgradeAnalyticsInteractor {

  fun onAppUpgradeNotificationShown(isForce: Boolean, minVersion: String)

  fun onAppUpgradeNotificationDismissed(isUpgradeInitiated: Boolean)

}
