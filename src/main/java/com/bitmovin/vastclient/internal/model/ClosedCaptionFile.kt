/*
 * Caption file location where only url is required, and type and language may be null.
 */
package com.bitmovin.vastclient.internal.model

data class ClosedCaptionFile(

    val url: String,

    val type: String?,

    val language: String?
)
