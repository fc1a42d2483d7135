/*
 * Groups dialog action callbacks, each defaulting to a no-op so callers set only the ones they
 * need.
 */
package com.zalnono.f1.ui.dialog

data class InfoDialogListeners(
    val onPrimaryAction: () -> Unit = {},
    val onSecondaryAction: () -> Unit = {},
    val onCloseAction: () -> Unit = {},
    val onDismiss: (tag: String) -> Unit = {},
)
