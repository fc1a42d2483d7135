/*
 * Contract for switching the player's channel or on-board camera and toggling its audio;
 * implementations decide what each call does.
 */
package com.zalnono.f1.ui.player

import com.zalnono.f1.model.DriverInfo
import com.zalnono.f1.model.PrimaryChannelType

interface PlayerSwitchingHandler {
    fun onChannelChoose(
        type: PrimaryChannelType,
        playbackUrl: String,
        reportingName: String?
    )
    fun onToggleOnBoardCameraAudioChannel(): Boolean
    fun isTeamRadioActive(): Boolean
    fun onSwitchToOnBoardCamera(item: DriverInfo)
}
