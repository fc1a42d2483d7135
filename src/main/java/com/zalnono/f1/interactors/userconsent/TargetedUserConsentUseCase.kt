/*
 * Contract for showing a consent dialog when needed, given a weakly held activity.
 */
package com.zalnono.f1.interactors.userconsent

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

interface TargetedUserConsentUseCase {
    fun showDialogIfRequired(activity: WeakReference<FragmentActivity>)
}
