/*
 * Pairs a column's start and end, as pixels or normalised values.
 */
package com.zalnono.f1.ui.widget

data class ColumnPosition<T>(
    val start: T,
    val end: T
)
