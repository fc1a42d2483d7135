/*
 * Sends a ScheduleInteraction event through AnalyticsSender when the schedule is expanded or
 * collapsed and when a series filter is clicked. Both reports fill the layout from
 * ScheduleType.toLayout and take the page title, id and type from PageAnalyticsAttributes. Only
 * the filter click sets raceSeries.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents.ScheduleInteraction
import com.zalnono.f1.model.ScheduleType

internal class InteractiveScheduleAnalyticsInteractorImpl(
    private val analyticsSender: AnalyticsSender
) : InteractiveScheduleAnalyticsInteractor {

    override fun onScheduleStateChange(
        isExpendAction: Boolean,
        scheduleType: ScheduleType,
        raceName: String,
        pageAnalyticsAttributes: PageAnalyticsAttributes
    ) {
        analyticsSender.sendEvent(
            event = ScheduleInteraction(
                actionType = toActionType(isExpendAction),
                layout = scheduleType.toLayout(),
                raceName = raceName,
                pageTitle = pageAnalyticsAttributes.title,
                pageId = pageAnalyticsAttributes.id,
                pageType = pageAnalyticsAttributes.type.toConstant()
            )
        )
    }

    override fun onSeriesFilterClick(
        scheduleType: ScheduleType,
        raceSeries: String,
        raceName: String,
        pageAnalyticsAttributes: PageAnalyticsAttributes
    ) {
        // Filter clicks always use the same action type, so the chosen series travels only in
        // raceSeries.
        analyticsSender.sendEvent(
            event = ScheduleInteraction(
                actionType = "series filter CTA",
                layout = scheduleType.toLayout(),
                raceSeries = raceSeries,
                raceName = raceName,
                pageTitle = pageAnalyticsAttributes.title,
                pageId = pageAnalyticsAttributes.id,
                pageType = pageAnalyticsAttributes.type.toConstant()
            )
        )
    }

    /**
     * When isExpendAction is true the label is "schedule CTA | expand", and when it is false the
     * label is "schedule CTA | collapse".
     */
    private fun toActionType(isExpendAction: Boolean): String {
        return if (isExpendAction) {
            "schedule CTA | expand"
        } else {
            "schedule CTA | collapse"
        }
    }
}
