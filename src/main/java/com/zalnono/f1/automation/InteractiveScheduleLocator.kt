/*
 * Locator strings for interactive schedule elements such as tabs, days, events and the toggle.
 */
package com.zalnono.f1.automation

object InteractiveScheduleLocator {
    /**
     * Unlike the other values here, this one ends with an underscore.
     */
    const val BADGE = "interactive_schedule_badge_"
    const val TAB = "interactive_schedule_tab"
    const val DAY = "interactive_schedule_day"
    const val EVENT = "interactive_schedule_event"
    const val EVENT_TIME = "interactive_schedule_event_time"
    const val TOGGLE_BUTTON = "interactive_schedule_toggle_button"
}
