/*
 * Converts the SDK's LogLevel into android.util.Log priority values. NONE maps to 0, which is
 * below every Log priority constant.
 */
@file:JvmName("SfmcAppServiceImplKt")

package com.zalnono.f1.interactors

import android.util.Log
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogLevel

internal fun LogLevel.toMarketingCloudSdkDebugLevel() = when (this) {
    LogLevel.NONE -> 0
    LogLevel.ERROR -> Log.ERROR
    LogLevel.WARN -> Log.WARN
    LogLevel.DEBUG -> Log.DEBUG
}
