/*
 * Turns a feature string into an enum, with ANY as the catch-all.
 */
package com.zalnono.f1.model

enum class FeatureIdentifier {
    MY_LIST,
    ANY;

    companion object {
        /**
         * Exact, case-sensitive match; null or any other string gives ANY.
         */
        fun from(value: String?): FeatureIdentifier = when (value) {
            "my_list" -> MY_LIST
            else -> ANY
        }
    }
}
