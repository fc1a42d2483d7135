/*
 * String identifiers for a dialog's primary, secondary and close-icon buttons.
 */
package com.zalnono.f1.ui.dialog

object Button {
    const val PRIMARY = "primary"
    const val SECONDARY = "secondary"
    const val CLOSE_ICON = "closeIcon"
}
