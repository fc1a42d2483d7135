/*
 * Declares reports for expanding or collapsing the interactive schedule and for clicking its
 * series filter. Each report carries the schedule layout, race name and page attributes.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.model.ScheduleType

interface InteractiveScheduleAnalyticsInteractor {
    fun onScheduleStateChange(
        isExpendAction: Boolean,
        scheduleType: ScheduleType,
        raceName: String,
        pageAnalyticsAttributes: PageAnalyticsAttributes
    )

    fun onSeriesFilterClick(
        scheduleType: ScheduleType,
        raceSeries: String,
        raceName: String,
        pageAnalyticsAttributes: PageAnalyticsAttributes
    )
}
