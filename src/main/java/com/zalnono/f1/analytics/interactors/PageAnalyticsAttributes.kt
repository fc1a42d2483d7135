/*
 * Holds the title, id and type of a page for analytics, defaulting to empty strings and UNDEFINED.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.analytics.AppEvents

data class PageAnalyticsAttributes(
  val title: String = "",
  val id: String = "",
  val type: AppEvents.PageView.PageType = AppEvents.PageView.PageType.UNDEFINED,
)
