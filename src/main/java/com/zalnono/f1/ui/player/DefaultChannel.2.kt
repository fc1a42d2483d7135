/*
 * Models the channel a player opens on as either a primary channel or a driver channel, each
 * exposing a channel id, and derives such a channel from a ContentItem. Lookups search primary
 * channels first and fall back to drivers. A lookup that matches nothing returns null.
 */
package com.zalnono.f1.ui.player

import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.DriverInfo
import com.zalnono.f1.model.PrimaryChannelInfo
import com.zalnono.f1.model.PrimaryChannelType

sealed class DefaultChannel {
    abstract val id: Int

    data class Primary(val type: PrimaryChannelType, val info: PrimaryChannelInfo) : DefaultChannel() {
        override val id: Int
            get() = info.channelId
    }
    data class Driver(val driverInfo: DriverInfo): DefaultChannel() {
        override val id: Int
            get() = driverInfo.channelId
    }

    companion object
}

val DefaultChannel.primaryChannelReportingName: String?
    get() = (this as? DefaultChannel.Primary)?.info?.reportingName

val DefaultChannel.driverChannelInfo: DriverInfo?
    get() = (this as? DefaultChannel.Driver)?.driverInfo

/**
 * A primary entry flagged default wins; drivers are searched only when no primary entry is default
 * or primaryChannels is null.
 */
val ContentItem.defaultChannel: DefaultChannel?
    get() = primaryChannels?.asSequence()?.firstOrNull { (_, info) -> info.isDefault }?.run { DefaultChannel.Primary(key, value) } ?: drivers.firstOrNull { it.isDefault }?.let { DefaultChannel.Driver(it) }
val ContentItem.defaultChannelId
    get() = defaultChannel?.id

/**
 * With a channelId it matches that id; with null it takes the entry flagged default. Only primary
 * channels are searched.
 */
fun ContentItem.primaryChannel(channelId: Int? = null) = primaryChannels?.asSequence()?.firstOrNull { (_, info) -> if(channelId != null) info.channelId == channelId else info.isDefault }?.run { DefaultChannel.Primary(key, value) }

/**
 * A null channelId matches nothing in either list, so the result is null.
 */
fun ContentItem.channelById(channelId: Int?) =
    primaryChannels?.asSequence()?.firstOrNull { (_, info) -> (channelId != null && info.channelId == channelId) }?.run { DefaultChannel.Primary(key, value) }
        ?: drivers.firstOrNull { (channelId != null && it.channelId == channelId) }?.let { DefaultChannel.Driver(it) }
