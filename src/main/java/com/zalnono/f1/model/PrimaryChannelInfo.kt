/*
 * Holds a channel's id, playback URL, title, reporting name and default flags; it implements
 * Serializable, so instances can be Java-serialized.
 */
package com.zalnono.f1.model

import java.io.Serializable

data class PrimaryChannelInfo(
    var channelId :Int = 0,
    var playbackUrl: String? = null,
    var title :String?=null,
    var isDefault:Boolean = false,
    var reportingName:String? = null,
    var audioDefault:String = ""
):Serializable{
}
