package com.zalnono.f1.ui.page_with_rows

/**
 * The texts of the dialog for a locked item on the My List page, and what its remove button does.
 */
data class LockedMyListDialogRequest(
    val title: String,
    val rationale: String,
    val upgrade: String,
    val cancel: String,
    val onRemoveItemPressed: () -> Unit,
)
