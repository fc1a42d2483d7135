/*
 * Initializes the service from Configuration plus the default FirebaseApp's sender id.
 */
@file:JvmName("SfmcAppServiceKt")

package com.zalnono.f1.interactors.service

import com.zalnono.f1.config.Configuration
import com.google.firebase.FirebaseApp

fun SfmcAppService?.initSfmcWith(
    config: Configuration,
    isCmpAnalyticsEnabled: Boolean = false
) {
    // A missing sender id returns early, before initialization.
    val senderId = FirebaseApp.getInstance()
        .options
        .gcmSenderId
        ?: return
    // A null receiver skips initialization; isCmpAnalyticsEnabled defaults to false here, unlike
    // initSfmc.
    this?.initSfmc(
        applicationId = config.sfmcApplicationId,
        accessToken = config.sfmcAccessToken,
        senderId = senderId,
        marketingCloudServerUrl = config.sfmcServerUrl,
        isSfAnalyticsEnabled = isCmpAnalyticsEnabled
    )
}
