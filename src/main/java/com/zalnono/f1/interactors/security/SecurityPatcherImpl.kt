/*
 * Asks Google Play services' ProviderInstaller to update the security provider in the background
 * and acts as its own listener for the outcome. Both callbacks only log through Timber; on failure
 * the log shows the error code and whether GoogleApiAvailability rates it as user-resolvable.
 */
package com.zalnono.f1.interactors.security

import android.content.Context
import android.content.Intent

import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller

import timber.log.Timber

class SecurityPatcherImpl : SecurityPatcher, ProviderInstaller.ProviderInstallListener {

    override fun startAsync(context: Context) {
        Timber.d("SecurityPatcher: START")
        ProviderInstaller.installIfNeededAsync(context, this)
    }

    override fun onProviderInstallFailed(
        errorCode: Int,
        recoveryIntent: Intent?
    ) {
        Timber.d("SecurityPatcher: FAILED. ErrorCode :$errorCode, isResolvableError :${GoogleApiAvailability.getInstance().isUserResolvableError(errorCode)}")
    }

    override fun onProviderInstalled() {
        Timber.d("SecurityPatcher: OK. Provider is up-to-date")
    }

}
