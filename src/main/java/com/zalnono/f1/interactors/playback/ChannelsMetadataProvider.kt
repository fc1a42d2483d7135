/*
 * Supplies channel metadata for the content currently being played.
 */
package com.zalnono.f1.interactors.playback

interface ChannelsMetadataProvider {
    val channelsInfo: List<ChannelInfo>
}
