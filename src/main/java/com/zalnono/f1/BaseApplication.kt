package com.zalnono.f1

import android.content.Context
import com.zalnono.f1.extension.isAmazonDevice
import com.zalnono.f1.extension.isTvDevice
import com.bitmovin.player.casting.BitmovinCastManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Cast depends on google play services and without them is impossible to cast.
 * It is also not offered on Amazon and TV devices.
 */
fun BaseApplication.isChromecastAvailable(): Boolean =
    !isAmazonDevice && !isTvDevice && isCastServiceAvailable()

/**
 * Checks availability first so the cast manager is never queried where cast is not offered.
 */
fun BaseApplication.isChromecastConnected(): Boolean =
    isChromecastAvailable() && BitmovinCastManager.isInitialized() && BitmovinCastManager.getInstance().isConnected

fun Context.isCastServiceAvailable(): Boolean =
    try {
        // Any exception from the Play services check is treated as unavailable.
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
    } catch (e: Exception) {
        false
    }
