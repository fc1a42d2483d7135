/*
 * Lets a screen supply its page analytics attributes.
 */
package com.zalnono.f1.analytics.interactors

interface PageAnalyticsAttributesProvider {

  val attributes: PageAnalyticsAttributes
}
