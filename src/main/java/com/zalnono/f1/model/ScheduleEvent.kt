/*
 * A mutable holder for one schedule entry, with its start time in milliseconds.
 */
package com.zalnono.f1.model

class ScheduleEvent(
	var series: String,
	var seriesShortName: String,
	var title: String,
	var weekDay: String,
	var period: String,
	var startTimeMillis: Long
)
