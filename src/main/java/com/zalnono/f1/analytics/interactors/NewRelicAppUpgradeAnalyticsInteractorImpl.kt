/*
 * Reports app upgrade prompts as AppUpgradeNotification events through AnalyticsSender. A shown
 * prompt carries the current build version code as a string, the force flag and the minimum
 * version. A dismissal carries only whether the upgrade was started and leaves the other fields at
 * the event's defaults.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.BuildInfo
import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents

class NewRelicAppUpgradeAnalyticsInteractorImpl(
  private val analyticsSender: AnalyticsSender,
  private val buildInfo: BuildInfo

): NewRelicAppUpgradeAnalyticsInteractor {

  override fun onAppUpgradeNotificationShown(isForce: Boolean, minVersion: String) {
    AppEvents.AppUpgradeNotification(
      actionType = "show",
      currentVersion = buildInfo.buildVersionCode.toString(),
      forceUpgrade = isForce,
      minVersion = minVersion
    ).let { event ->
      analyticsSender.sendEvent(event)
    }
  }

  override fun onAppUpgradeNotificationDismissed(isUpgradeInitiated: Boolean) {
    AppEvents.AppUpgradeNotification(
      actionType = "dismiss",
      isUpgradeInitiated = isUpgradeInitiated,
    ).let { event ->
      analyticsSender.sendEvent(event)
    }
  }
}
