package com.zalnono.f1.ui.dialog

import com.zalnono.f1.ui.dialog.TvDialog.Action
import com.zalnono.f1.ui.widgets.ActionButtonTv.Type

/**
 * Models the data that will be displayed on the dialog
 */
data class TvDialogArguments(
  val title: String = "",
  val message: String = "",
  val error: Error = Error(),
  val primaryButtonLabel: String = "",
  val secondaryButtonLabel: String = "",
  val primaryButtonType: Type = DEFAULT_PRIMARY_BUTTON_TYPE,
  val secondaryButtonType: Type = DEFAULT_SECONDARY_BUTTON_TYPE,
  val isFullPageDialog: Boolean = false,
  val isFullScreen: Boolean = false,
  val isOneButtonDialog: Boolean = false,
  val actionInFocus: Action = Action.SECONDARY,
) {
  /**
   * The companion stays empty so fromBundle can be declared as an extension on it and called as
   * TvDialogArguments.fromBundle.
   */
  companion object {
    // Receiver for the fromBundle extension
  }
}
