/*
 * Holds static no-op bodies for the four InfoDialogFragment.Listener callbacks; each takes the
 * listener as a parameter and ignores it.
 */
package com.zalnono.f1.ui.dialog;

public final class InfoDialogFragment$Listener$_CC {
    public static void $default$onButtonClick(InfoDialogFragment.Listener _this) {}

    public static void $default$onCloseIconClick(InfoDialogFragment.Listener _this) {}

    public static void $default$onDismiss(InfoDialogFragment.Listener _this) {}

    public static void $default$onSecondaryButtonClick(InfoDialogFragment.Listener _this) {}
}
