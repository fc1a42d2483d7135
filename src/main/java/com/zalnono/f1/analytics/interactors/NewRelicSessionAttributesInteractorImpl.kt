/*
 * Each assignment to sessionsId or subscriberId stores the value and sets the matching New Relic
 * attribute at once. The device platform is computed at construction but is sent only when
 * setupDevicePlatform is called. The initial empty values are never sent, because a Kotlin
 * property initializer bypasses the setter.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.extension.analyticsDevicePlatform
import com.zalnono.f1.extension.isAmazonDevice
import com.newrelic.agent.android.NewRelic

class NewRelicSessionAttributesInteractorImpl(
  deviceInfo: DeviceInfo
): NewRelicSessionAttributesInteractor {

  private val prefix = if (deviceInfo.isAmazonDevice()) "AMAZON" else "ANDROID"

  override var sessionsId: String = ""
    set(value) {
      field = value
      // The id is prefixed by device kind, so "abc" on an Amazon device becomes "AMAZON-abc";
      // subscriberId is sent without a prefix.
      NewRelic.setAttribute("SessionId", "$prefix-$value")
    }

  override var subscriberId: String = ""
    set(value) {
      field = value
      NewRelic.setAttribute("SubscriberId", subscriberId)
    }

  override val devicePlatform: String = deviceInfo.analyticsDevicePlatform()

  override fun setupDevicePlatform() {
    NewRelic.setAttribute("DevicePlatform", devicePlatform)
  }

  override fun toString(): String {
    return "{ sessionsId='$sessionsId', subscriberId='$subscriberId', devicePlatform='$devicePlatform' }"
  }
}
