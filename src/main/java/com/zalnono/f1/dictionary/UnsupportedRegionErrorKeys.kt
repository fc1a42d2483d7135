/*
 * Holds dictionary lookup keys for the unsupported-region error's title and description lines.
 */
package com.zalnono.f1.dictionary

object UnsupportedRegionErrorKeys {
    const val UNSUPPORTED_REGION_TITLE = "unsupported_region_title"
    /**
     * Each description constant's number matches the numeric suffix of its key string.
     */
    const val UNSUPPORTED_REGION_DESC_1 = "unsupported_region_description_1"
    const val UNSUPPORTED_REGION_DESC_2 = "unsupported_region_description_2"
    const val UNSUPPORTED_REGION_DESC_4 = "unsupported_region_description_4"
    const val UNSUPPORTED_REGION_DESC_5 = "unsupported_region_description_5"
}
