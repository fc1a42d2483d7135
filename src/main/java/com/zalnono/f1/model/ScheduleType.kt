/*
 * Lists three schedule types; ordinal and values() order follow this declaration.
 */
package com.zalnono.f1.model

enum class ScheduleType {
    FIXED,
    EXPENDED,
    COLLAPSED
}
