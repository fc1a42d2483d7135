/*
 * Exposes the session id, subscriber id and device platform used for New Relic.
 */
package com.zalnono.f1.analytics.interactors

interface NewRelicSessionAttributesInteractor {

  var sessionsId: String

  var subscriberId: String

  val devicePlatform: String

  fun setupDevicePlatform()
}
