/*
 * Gson model for the channel id in feed metadata JSON.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.google.gson.annotations.SerializedName

data class TmFeedMetadata(
@SerializedName("channel_id")
val channelId: Int,
)
