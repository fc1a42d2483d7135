/*
 * Checks ContentItem's channel lookups. defaultChannel prefers the default primary channel over a
 * default driver and turns its null playback URL into an empty string. channelById finds a driver
 * by its channel id and returns null for a null id.
 */
package com.zalnono.f1.ui.player

import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.DriverInfo
import com.zalnono.f1.model.PrimaryChannelInfo
import com.zalnono.f1.model.PrimaryChannelType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DefaultChannelTest {
    /**
     * The driver's id 7 differs from the primary channel's id 1, so each lookup shows which one it
     * found.
     */
    private val driver = DriverInfo().apply { channelId = 7; isDefault = true; playbackUrl = "drv" }
    private val item = ContentItem(
        primaryChannels = mapOf(PrimaryChannelType.WIF to PrimaryChannelInfo(channelId = 1, playbackUrl = null, isDefault = true)),
        drivers = mutableListOf(driver)
    )

    @Test
    fun defaultPrimaryChannelWinsOverDefaultDriverAndMissingUrlBecomesEmpty() {
        val channel = item.defaultChannel as DefaultChannel.Primary
        assertEquals(1, channel.id)
        assertEquals("", channel.playbackUrl)
    }

    @Test
    fun channelByIdFindsDriverAndNullIdFindsNothing() {
        val channel = item.channelById(7) as DefaultChannel.Driver
        assertEquals("drv", channel.playbackUrl)
        assertEquals(driver, channel.driverChannelInfo)
        assertNull(item.channelById(null))
    }
}
