/*
 * Checks for Google accounts on the device and asks the system to add one.
 */
package com.zalnono.f1.ui.subscription

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings

object GoogleLoginHelper {

    private const val GOOGLE_ACCOUNT_TYPE = "com.google"

    /**
     * True when AccountManager lists at least one account of the Google type.
     */
    fun checkGoogleAccountAvailable(context: Context): Boolean =
        AccountManager.get(context).getAccountsByType(GOOGLE_ACCOUNT_TYPE).isNotEmpty()

    fun requestSignIn(activity: Activity, requestCode: Int) {
        // Opens the system add-account screen limited to Google accounts; the outcome returns to
        // the activity's onActivityResult under requestCode.
        val intent = Intent(Settings.ACTION_ADD_ACCOUNT)
            .putExtra(Settings.EXTRA_ACCOUNT_TYPES, arrayOf(GOOGLE_ACCOUNT_TYPE))
        activity.startActivityForResult(intent, requestCode)
    }
}
