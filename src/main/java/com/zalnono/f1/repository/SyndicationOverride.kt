/*
 * Syndication override choices, each with a display label. fromLabel maps a label back to its
 * value, and an unknown label gives NONE.
 */
package com.zalnono.f1.repository

enum class SyndicationOverride(val label: String) {
    NONE("None"),
    APPLE_SYNDICATED("Apple Syndicated"),
    FANCODE_SYNDICATED("Fancode Syndicated"),
    UNSYNDICATED("Unsyndicated")
    ;
    companion object {
        fun fromLabel(label: String): SyndicationOverride =
            values().firstOrNull { it.label == label } ?: NONE
    }
}
