@file:JvmName("ChannelsMetadataProviderKt")

package com.zalnono.f1.interactors.playback

/**
 * The channel explicitly marked as default, or the first channel if none is marked.
 */
val List<ChannelInfo>.defaultChannel: ChannelInfo
    get() = firstOrNull { it.isDefault } ?: first()
