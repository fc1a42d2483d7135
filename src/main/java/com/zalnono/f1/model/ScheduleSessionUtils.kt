/*
 * Null-safe flag checks on ScheduleSession, which Java callers reach through the class
 * ScheduleSessionKt.
 */
@file:JvmName("ScheduleSessionKt")

package com.zalnono.f1.model

/**
 * Compares ignoring case; a null session or name yields false.
 */
val ScheduleSession?.isAll: Boolean
    get() = this?.eventName?.equals("ALL", true) ?: false

val ScheduleSession?.isLive: Boolean
    get() = this?.contentSubtype?.equals("LIVE", true) ?: false
