/*
 * Maps each ScheduleType to its analytics layout label, for example EXPENDED to
 * "interactive_schedule | expanded". The when covers every value and has no default branch.
 */
@file:JvmName("InteractiveScheduleAnalyticsInteractorKt")

package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.model.ScheduleType

fun ScheduleType.toLayout(): String {
    return when (this) {
        ScheduleType.FIXED -> "interactive_schedule | fixed"
        ScheduleType.EXPENDED -> "interactive_schedule | expanded"
        ScheduleType.COLLAPSED -> "interactive_schedule | collapsed"
    }
}
