/*
 * Extends AppRatingDialog with a way to register the FragmentActivity that hosts the rating flow.
 */
package com.zalnono.f1.ui.dialog

import androidx.fragment.app.FragmentActivity

interface AppRatingDialogDelegate : AppRatingDialog {
    fun registerRatingsHostActivity(activity: FragmentActivity)
}
