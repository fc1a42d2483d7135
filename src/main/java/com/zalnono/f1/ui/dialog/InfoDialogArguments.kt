/*
 * Holds the settings of an info dialog and moves them to and from an Android Bundle under the
 * string keys declared here. toBundle writes every field. fromBundle reads each key back with the
 * same default the constructor uses, so a missing key gives the same value as a field that was
 * never set.
 */
package com.zalnono.f1.ui.dialog

import android.os.Bundle
import androidx.core.os.bundleOf
import com.zalnono.f1.ui.widget.ActionButton

const val DIALOG_TITLE = "DIALOG_TITLE"
const val DIALOG_MESSAGE = "DIALOG_MESSAGE"
const val DIALOG_PRIMARY_BUTTON_LABEL = "DIALOG_BUTTON_LABEL"
const val DIALOG_SECONDARY_BUTTON_LABEL = "DIALOG_SECONDARY_BUTTON_LABEL"
const val DIALOG_ERROR_IS_REPORTABLE = "DIALOG_ERROR_IS_REPORTABLE"
const val DIALOG_ERROR_CODE = "DIALOG_ERROR_CODE"
const val DIALOG_IS_FULL_PAGE = "DIALOG_IS_FULL_PAGE"
const val DIALOG_IS_PLAYER_ERROR = "DIALOG_IS_PLAYER_ERROR"
const val DIALOG_IS_NAV_BAR_HIDDEN = "DIALOG_IS_NAV_BAR_HIDDEN"

const val DIALOG_PRIMARY_BUTTON_TYPE = "DIALOG_PRIMARY_BUTTON_TYPE"
const val DIALOG_SECONDARY_BUTTON_TYPE = "DIALOG_SECONDARY_BUTTON_TYPE"

/**
 * Both the constructor and fromBundle use these constants, which keeps their defaults the same.
 */
const val DEFAULT_ERROR_CODE = ""
const val DIALOG_IS_FULL_PAGE_DEFAULT_VALUE = false

private val DEFAULT_INFO_PRIMARY_BUTTON_TYPE = ActionButton.Type.RED
private val DEFAULT_INFO_SECONDARY_BUTTON_TYPE = ActionButton.Type.BLACK_MUTE

data class InfoDialogArguments(
    val title: String = "",
    val message: String = "",
    val error: Error = Error(),
    val primaryButtonLabel: String = "",
    val secondaryButtonLabel: String = "",
    val primaryButtonType: ActionButton.Type = DEFAULT_INFO_PRIMARY_BUTTON_TYPE,
    val secondaryButtonType: ActionButton.Type = DEFAULT_INFO_SECONDARY_BUTTON_TYPE,
    val isFullPageDialog : Boolean = DIALOG_IS_FULL_PAGE_DEFAULT_VALUE,
    val isNavBarHidden : Boolean = false,
    val isPlayerError : Boolean = false,
) {
    /**
     * isReportable defaults to true, which matches the fallback fromBundle uses.
     */
    data class Error(
        val code: String = DEFAULT_ERROR_CODE,
        val isReportable: Boolean = true
    )

    /**
     * The empty companion lets fromBundle be called as InfoDialogArguments.fromBundle(bundle).
     */
    companion object
}

/**
 * Button types go in as enum values, which bundleOf stores as Serializable entries rather than as
 * strings.
 */
fun InfoDialogArguments.toBundle(): Bundle = bundleOf(
    DIALOG_TITLE to title,
    DIALOG_MESSAGE to message,
    DIALOG_ERROR_CODE to error.code,
    DIALOG_ERROR_IS_REPORTABLE to error.isReportable,
    DIALOG_PRIMARY_BUTTON_LABEL to primaryButtonLabel,
    DIALOG_SECONDARY_BUTTON_LABEL to secondaryButtonLabel,
    DIALOG_PRIMARY_BUTTON_TYPE to primaryButtonType,
    DIALOG_SECONDARY_BUTTON_TYPE to secondaryButtonType,
    DIALOG_IS_FULL_PAGE to isFullPageDialog,
    DIALOG_IS_NAV_BAR_HIDDEN to isNavBarHidden,
    DIALOG_IS_PLAYER_ERROR to isPlayerError
)

/**
 * For example, a Bundle holding only DIALOG_TITLE = "Oops" gives title "Oops", empty message and
 * labels, error code DEFAULT_ERROR_CODE, reportable true, RED and BLACK_MUTE button types, and all
 * three flags false.
 */
fun InfoDialogArguments.Companion.fromBundle(bundle: Bundle): InfoDialogArguments = InfoDialogArguments(
    title = bundle.getString(DIALOG_TITLE, ""),
    message = bundle.getString(DIALOG_MESSAGE, ""),
    error = InfoDialogArguments.Error(
        code = bundle.getString(DIALOG_ERROR_CODE, DEFAULT_ERROR_CODE),
        isReportable = bundle.getBoolean(DIALOG_ERROR_IS_REPORTABLE, true)),
    primaryButtonLabel = bundle.getString(DIALOG_PRIMARY_BUTTON_LABEL, ""),
    secondaryButtonLabel = bundle.getString(DIALOG_SECONDARY_BUTTON_LABEL, ""),
    primaryButtonType = bundle[DIALOG_PRIMARY_BUTTON_TYPE] as? ActionButton.Type ?: DEFAULT_INFO_PRIMARY_BUTTON_TYPE,
    secondaryButtonType = bundle[DIALOG_SECONDARY_BUTTON_TYPE] as? ActionButton.Type ?: DEFAULT_INFO_SECONDARY_BUTTON_TYPE,
    isFullPageDialog = bundle.getBoolean(DIALOG_IS_FULL_PAGE, DIALOG_IS_FULL_PAGE_DEFAULT_VALUE),
    isNavBarHidden = bundle.getBoolean(DIALOG_IS_NAV_BAR_HIDDEN, false),
    isPlayerError = bundle.getBoolean(DIALOG_IS_PLAYER_ERROR, false),
)
