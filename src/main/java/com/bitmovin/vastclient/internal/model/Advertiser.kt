/*
 * Value holder where the advertiser name is required and id may be null.
 */
package com.bitmovin.vastclient.internal.model

data class Advertiser(

    val id: String?,

    val name: String
)
