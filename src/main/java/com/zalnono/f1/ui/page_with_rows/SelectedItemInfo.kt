package com.zalnono.f1.ui.page_with_rows

/**
 * Where the chosen item sits on the page: its row and its place in that row, both from 0.
 */
data class SelectedItemInfo(
    val rowIndex: Int,
    val itemIndex: Int
)
