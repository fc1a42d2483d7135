package com.zalnono.f1.interactors.security

import android.content.Context

/**
 * This interface ensures that the device's security provider is kept up to date through Google Play services' ProviderInstaller
 */
fun interface SecurityPatcher {

    /**
     * Initial SSL context update, this call is async so you don't need to call it from background
     */
    fun startAsync(context: Context)
}
