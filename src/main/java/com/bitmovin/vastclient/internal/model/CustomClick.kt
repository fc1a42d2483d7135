/*
 * Optional id plus required url, in the same shape and order as ClickThrough and ClickTracking.
 */
package com.bitmovin.vastclient.internal.model

data class CustomClick(

    val id: String?,

    val url: String
)
