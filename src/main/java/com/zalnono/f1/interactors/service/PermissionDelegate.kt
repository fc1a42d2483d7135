/*
 * Contract for attaching the activity that hosts permission request dialogs.
 */
package com.zalnono.f1.interactors.service

import androidx.appcompat.app.AppCompatActivity

interface PermissionDelegate {
    fun registerPermissionHostActivity(activity: AppCompatActivity)
}
