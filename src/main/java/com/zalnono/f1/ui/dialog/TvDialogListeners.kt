/*
 * Dialog callbacks, each a no-op by default; dismissal receives an id.
 */
package com.zalnono.f1.ui.dialog

data class TvDialogListeners(
  val onPrimaryAction: () -> Unit = {},
  val onSecondaryAction: () -> Unit = {},
  val onDismiss: (id: String) -> Unit = {},
)
