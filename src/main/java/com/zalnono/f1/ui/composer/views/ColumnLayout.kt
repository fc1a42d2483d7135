package com.zalnono.f1.ui.composer.views

/**
 * Describes a layout split into equal columns separated by spacers, with start and end offsets.
 */
interface ColumnLayout {
    val columnCount: Int
    val spacer: Int
    var offsetEnd: Int
    val offsetStart: Int
    val layoutWidth: Int
    fun getRelativeColumnPosition(columnIndex: Int): ColumnPosition<Int>
    /**
     * Width spanned by the given number of columns, including the spacers between them.
     */
    fun calculateElementWidth(columnCount: Int): Int
    /**
     * Same position as a fraction of layoutWidth.
     */
    fun getColumnPositionNormalised(columnIndex: Int): ColumnPosition<Float>
    fun getColumnPositionWithOffset(columnIndex: Int, offset: Int = 0): ColumnPosition<Int>
    fun getColumnPositionWithOffsetNormalised(columnIndex: Int, offset: Int = 0): ColumnPosition<Float>
}
