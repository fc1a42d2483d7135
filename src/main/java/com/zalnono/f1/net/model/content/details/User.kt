/*
 * Gson-mapped user resume data for content details: playhead position, timestamp and device type,
 * all nullable.
 */
package com.zalnono.f1.net.model.content.details

import com.google.gson.annotations.SerializedName

data class User(
    val resume: Resume?
) {
    data class Resume(
        val playHeadPosition: Int?,
        val timestamp: Double?,
        @SerializedName("deciveType") val deviceType: String?
    )
}
