/*
 * Parameter order is url then id, unlike ClickThrough, so positional construction must follow this
 * order.
 */
package com.bitmovin.vastclient.internal.model

data class CompanionAdClickTrough(

    val url: String,

    val id: String?
)
