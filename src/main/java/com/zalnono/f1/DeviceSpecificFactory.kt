/*
 * Per-platform factory for the player layout holder, the Bitmovin player configuration and push
 * notification setup; in TvApplication, push notification setup always throws.
 */
package com.zalnono.f1

import com.zalnono.f1.config.Configuration
import com.zalnono.f1.ui.player.PlayerHostActivity
import com.zalnono.f1.ui.player.PlayerLayoutHolder
import com.bitmovin.player.api.PlayerConfig

interface DeviceSpecificFactory {
    fun createPlayerLayoutHolder(hostActivity: PlayerHostActivity): PlayerLayoutHolder
    fun createPlayerConfiguration(config: Configuration, isLive: Boolean): PlayerConfig
    fun initPushNotificationService()
}
