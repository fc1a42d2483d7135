/*
 * Ties each syndication mode to its display label; fromLabel throws NoSuchElementException for an
 * unmatched label.
 */
package com.zalnono.f1.repository

enum class AppleSyndicationMode(val label: String) {
    AUTO("Auto"),
    SYNDICATED("Syndicated"),
    NOT_SYNDICATED("Not Syndicated");

    companion object {
        fun fromLabel(label: String): AppleSyndicationMode =
            entries.first { it.label == label }
    }
}
