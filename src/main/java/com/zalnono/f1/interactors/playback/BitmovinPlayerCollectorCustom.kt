/*
 * Extends the Bitmovin player analytics collector so that analytics event data can be rewritten
 * once a player is attached. It attaches the player, then reads the analytics field declared in
 * DefaultCollector and that object's event data factory through reflection, and registers a
 * manipulator on the factory. The manipulator overwrites the platform field of each event it
 * receives with the Fire TV value, but only when the collector was built with isAmazonTvDevice
 * set.
 */
package com.zalnono.f1.interactors.playback

import android.content.Context

import com.bitmovin.analytics.BitmovinAnalytics
import com.bitmovin.analytics.BitmovinAnalyticsConfig
import com.bitmovin.analytics.DefaultCollector
import com.bitmovin.analytics.bitmovin.player.BitmovinPlayerCollector
import com.bitmovin.analytics.data.EventData
import com.bitmovin.analytics.data.EventDataFactory
import com.bitmovin.analytics.data.manipulators.EventDataManipulator
import com.bitmovin.player.api.Player

import java.lang.reflect.Field

class BitmovinPlayerCollectorCustom(
    bitmovinAnalyticsConfig: BitmovinAnalyticsConfig,
    private val isAmazonTvDevice: Boolean,
    context: Context
) : BitmovinPlayerCollector(bitmovinAnalyticsConfig, context) {
    /**
     * Names of library fields looked up by reflection; if the library renames one,
     * getDeclaredField throws NoSuchFieldException.
     */
    companion object {
        const val FIELD_ANALYTICS = "analytics"
        const val FIELD_EVENT_DATA_FACTORY = "eventDataFactory"
        const val FIELD_PLATFORM = "platform"

        const val AMAZON_FIRE_TV = "amazonfireTV"
    }

    fun attachPlayerWithDataModification(player: Player) {
        attachPlayer(player)

        // The event data factory is not exposed, so it is reached through reflection.
        val rootClass = DefaultCollector::class.java
        val analyticsField: Field = rootClass.getDeclaredField(FIELD_ANALYTICS)
        analyticsField.isAccessible = true
        val analytics: BitmovinAnalytics = analyticsField.get(this) as BitmovinAnalytics

        val analyticsClass = BitmovinAnalytics::class.java
        val eventDataFactoryField: Field = analyticsClass.getDeclaredField(
            FIELD_EVENT_DATA_FACTORY
        )
        eventDataFactoryField.isAccessible = true
        val componentInstance: EventDataFactory = eventDataFactoryField.get(analytics) as EventDataFactory

        // On Amazon TV devices, report the platform as Fire TV.
        componentInstance.registerEventDataManipulator(object : EventDataManipulator {
            override fun manipulate(data: EventData) {
                // The flag is read per event, so on other devices the manipulator is still
                // registered but leaves the data untouched.
                if (!isAmazonTvDevice) return

                val eventDataClass = EventData::class.java
                val platformField: Field = eventDataClass.getDeclaredField(FIELD_PLATFORM)
                platformField.isAccessible = true
                platformField.set(data, AMAZON_FIRE_TV)
            }
        })
    }
}
