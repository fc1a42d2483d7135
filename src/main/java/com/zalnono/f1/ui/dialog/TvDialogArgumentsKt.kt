/*
 * Turns TvDialogArguments into an Android Bundle and back, so the dialog's data can be passed as
 * arguments. toBundle writes every field under a fixed string key, and fromBundle reads each key
 * back into a new TvDialogArguments. Both functions must use the same key for each field, or that
 * value is lost on the way through.
 */
@file:JvmName("TvDialogArgumentsKt")

package com.zalnono.f1.ui.dialog

import android.os.Bundle

import com.zalnono.f1.ui.dialog.TvDialog.Action
import com.zalnono.f1.ui.widgets.ActionButtonTv.Type

private const val DIALOG_ACTION_IN_FOCUS = "DIALOG_ACTION_IN_FOCUS"
private const val DIALOG_WITH_ONE_BUTTON = "DIALOG_WITH_ONE_BUTTON"

/**
 * The constructor defaults of TvDialogArguments use these too, so a bundle without a button type
 * gives the same type as an argument that was never set.
 */
internal val DEFAULT_PRIMARY_BUTTON_TYPE = Type.RED
internal val DEFAULT_SECONDARY_BUTTON_TYPE = Type.BLACK_MUTE

fun TvDialogArguments.toBundle() = Bundle().apply {
  putString("DIALOG_TITLE", this@toBundle.title)
  putString("DIALOG_MESSAGE", this@toBundle.message)
  putString("DIALOG_ERROR_CODE", this@toBundle.error.code)
  putBoolean("DIALOG_ERROR_IS_REPORTABLE", this@toBundle.error.isReportable)
  putString("DIALOG_BUTTON_LABEL", this@toBundle.primaryButtonLabel)
  putString("DIALOG_SECONDARY_BUTTON_LABEL", this@toBundle.secondaryButtonLabel)
  putSerializable("DIALOG_PRIMARY_BUTTON_TYPE", this@toBundle.primaryButtonType)
  putSerializable("DIALOG_SECONDARY_BUTTON_TYPE", this@toBundle.secondaryButtonType)
  putBoolean("DIALOG_IS_FULL_PAGE", this@toBundle.isFullPageDialog)
  putBoolean("DIALOG_IS_NAV_BAR_HIDDEN", this@toBundle.isFullScreen)
  putBoolean(DIALOG_WITH_ONE_BUTTON, this@toBundle.isOneButtonDialog)
  putSerializable(DIALOG_ACTION_IN_FOCUS, this@toBundle.actionInFocus)
}

/**
 * Missing strings come back empty and missing flags come back false, which matches the constructor
 * defaults. A missing error code comes back null, and a missing reportable flag comes back true.
 */
fun TvDialogArguments.Companion.fromBundle(bundle: Bundle) = TvDialogArguments(
  title = bundle.getString("DIALOG_TITLE", ""),
  message = bundle.getString("DIALOG_MESSAGE", ""),
  error = Error(bundle.getString("DIALOG_ERROR_CODE", null), bundle.getBoolean("DIALOG_ERROR_IS_REPORTABLE", true)),
  primaryButtonLabel = bundle.getString("DIALOG_BUTTON_LABEL", ""),
  secondaryButtonLabel = bundle.getString("DIALOG_SECONDARY_BUTTON_LABEL", ""),
  primaryButtonType = bundle["DIALOG_PRIMARY_BUTTON_TYPE"] as? Type ?: DEFAULT_PRIMARY_BUTTON_TYPE,
  secondaryButtonType = bundle["DIALOG_SECONDARY_BUTTON_TYPE"] as? Type ?: DEFAULT_SECONDARY_BUTTON_TYPE,
  isFullPageDialog = bundle.getBoolean("DIALOG_IS_FULL_PAGE", false),
  isFullScreen = bundle.getBoolean("DIALOG_IS_NAV_BAR_HIDDEN", false),
  isOneButtonDialog = bundle.getBoolean(DIALOG_WITH_ONE_BUTTON, false),
  actionInFocus = bundle.getSerializable(DIALOG_ACTION_IN_FOCUS) as Action
)
