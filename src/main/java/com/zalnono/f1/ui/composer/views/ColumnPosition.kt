/*
 * Plain start and end pair, used for both pixels and normalised fractions.
 */
package com.zalnono.f1.ui.composer.views

data class ColumnPosition<T>(
    val start: T,
    val end: T
)
