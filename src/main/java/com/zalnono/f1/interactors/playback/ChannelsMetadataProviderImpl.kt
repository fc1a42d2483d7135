/*
 * Builds the channel list for the current content item on every read of channelsInfo, with no
 * caching. Primary channels come first, leaving out onboard-camera entries, and are followed by
 * one onboard-camera entry per driver. An entry is disabled when its playback URL is null or
 * blank.
 */
package com.zalnono.f1.interactors.playback

import com.zalnono.f1.model.PrimaryChannelType
import com.zalnono.f1.ui.player.defaultChannelId
import javax.inject.Inject

class ChannelsMetadataProviderImpl @Inject constructor(private val playbackUseCase: PlaybackUseCase) :
    ChannelsMetadataProvider {

    /**
     * Returns an empty list when playbackUseCase has no current content item. Each access builds
     * new ChannelInfo objects, so setting isDisabled on one result does not affect the next.
     */
    override val channelsInfo: List<ChannelInfo>
        get() = mutableListOf<ChannelInfo>().apply {

            val contentItem = playbackUseCase.currentContentItem ?: return@apply
            // With a null id, no entry is marked default. With id 3, every listed primary or
            // driver channel whose channelId is 3 is marked, so a shared id yields two defaults.
            val defaultChannelId = contentItem.defaultChannelId

            // Primary channels
            contentItem.primaryChannels
                ?.filterKeys { type -> type != PrimaryChannelType.ON_BOARD_CAMERA }
                ?.forEach { (type, channel) ->
                    add(
                        ChannelInfo(
                            channelId = channel.channelId,
                            type = type,
                            title = channel.title.orEmpty(),
                            isDefault = (defaultChannelId) != null && channel.channelId == defaultChannelId,
                            isDisabled = channel.playbackUrl.isNullOrBlank(),
                            playbackUrl = channel.playbackUrl,
                            reportingName = channel.reportingName
                        )
                    )
                }

            // Drivers channel
            contentItem.drivers.forEach { driver ->
                add(
                    ChannelInfo(
                        channelId = driver.channelId,
                        type = PrimaryChannelType.ON_BOARD_CAMERA,
                        title = driver.title.orEmpty(),
                        teamColor = driver.teamColor,
                        racingNumber = driver.racingNumber,
                        isDefault = (defaultChannelId) != null && driver.channelId == defaultChannelId,
                        isDisabled = driver.playbackUrl.isNullOrBlank(),
                        driverInfo = driver,
                        playbackUrl = driver.playbackUrl,
                        reportingName = driver.reportingName
                    )
                )
            }
        }
}
