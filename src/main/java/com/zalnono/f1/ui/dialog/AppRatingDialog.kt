/*
 * Contract for showing an app-rating dialog of a given AppRatingDialogType.
 */
package com.zalnono.f1.ui.dialog

import com.zalnono.f1.interactors.apprating.AppRatingDialogType

interface AppRatingDialog {
    fun showRatingDialog(dialogType: AppRatingDialogType)
}
